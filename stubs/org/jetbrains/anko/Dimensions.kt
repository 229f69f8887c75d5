// Stand-in for Anko's dip (no registry here serves Anko): dp to pixels by the display density.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

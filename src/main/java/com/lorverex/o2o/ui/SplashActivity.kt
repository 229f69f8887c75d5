/*
 * Chooses at launch between a first-run guide and a short splash animation by comparing the
 * version saved in shared preferences with the installed version name. When no version is saved,
 * or the saved one differs, a ViewPager shows three full-screen images and then a final page whose
 * tap saves the current version and opens MainActivity. A row of dots marks the page the pager has
 * settled on. Otherwise the splash view grows slightly for 1.5 seconds, and MainActivity opens
 * when that animation ends. Both paths share one animator field, which each branch must set before
 * the common update listener and start call.
 */
package com.lorverex.o2o.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.lorverex.o2o.R
import com.lorverex.o2o.util.SharedPreferenceUtil

import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.dip

class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * Used both to build the pages and dots and to clear every other dot when the pager
         * settles.
         */
        val PAGE_SIZE = 4
    }

    private var objectAnimator: ObjectAnimator? = null
    /**
     * Pages in display order, read by the adapter by pager position.
     */
    private var splashViews = arrayListOf<View>()

    private val slideImages = intArrayOf(
        R.drawable.iv_splash_1,
        R.drawable.iv_splash_2,
        R.drawable.iv_splash_3
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val version = SharedPreferenceUtil.getString(this@SplashActivity, "version")
        // An empty saved version means the guide was never finished. A different one means the app
        // changed since then. For example, a saved 1.0.0 against an installed 1.1.0 shows the
        // guide again.
        if (TextUtils.isEmpty(version) || getCurrentAppVersion() != version) {
            splash.visibility = View.GONE
            splashSlide.visibility = View.VISIBLE
            splashIndicator.visibility = View.VISIBLE
            // This holds the scale at 1 for 2 seconds, so the shared update listener keeps the
            // splash at normal size. No end listener is added, so leaving this path depends on the
            // final page's tap.
            objectAnimator =
                    ObjectAnimator.ofFloat(splash, "alpha", 1f, 1f).setDuration(2000)

            // One dot and one page per index. Indices 0 to 2 use the three images in slideImages,
            // and index 3 (PAGE_SIZE - 1) gets the final layout, so a larger PAGE_SIZE needs more
            // entries in slideImages.
            for (i in 0 until PAGE_SIZE) {
                val imageView = ImageView(this@SplashActivity)
                // Only the first dot starts selected, which matches the pager's first page, 0.
                if (i == 0) {
                    imageView.isSelected = true
                } else {
                    imageView.isSelected = false
                }
                imageView.setBackgroundResource(R.drawable.indicator_circle_selector)
                val dotsParams =
                    LinearLayout.LayoutParams(dip(10), dip(10))
                // The margins are raw pixels while the dot size is 10 dp, so the spacing changes
                // with screen density.
                dotsParams.setMargins(10, 0, 10, 0)
                splashIndicator.addView(imageView, dotsParams)

                if (i != PAGE_SIZE - 1) {
                    val slideView = ImageView(this)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    slideView.layoutParams = layoutParams
                    slideView.setImageResource(slideImages[i])

                    slideView.scaleType = ImageView.ScaleType.FIT_XY

                    splashViews.add(slideView)
                } else {

                    val layoutFinal =
                        LayoutInflater.from(this@SplashActivity).inflate(R.layout.layout_final_splash, null)
                    // Saving the version here is what stops the guide from showing on the next
                    // launch of this same version. Leaving the guide any other way saves nothing.
                    layoutFinal.setOnClickListener {
                        SharedPreferenceUtil.setString(
                            this@SplashActivity, "version", getCurrentAppVersion()
                        )
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                    splashViews.add(layoutFinal)
                }
            }
            splashSlide.adapter = object : PagerAdapter() {
                // The prebuilt view itself is the page object, which is why isViewFromObject can
                // compare by identity.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    container.addView(splashViews[position])
                    return splashViews[position]
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // The view leaves the container but stays in splashViews, so it can be added
                    // again when the user swipes back.
                    container.removeView(splashViews[position])
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view === `object`
                }

                override fun getCount(): Int {
                    return splashViews.size
                }
            }
            splashSlide.adapter.notifyDataSetChanged()
        } else {
            // For returning users, the shared update listener scales the splash from 1.0 to 1.07
            // over 1.5 s, and the end callback then opens MainActivity.
            objectAnimator =
                    ObjectAnimator.ofFloat(splash, "1", 1.0f, 1.07f).setDuration(1500)
            objectAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

        // The animated value is applied straight to both scale axes on both paths, so each
        // animator's values are treated as scale factors.
        objectAnimator!!.addUpdateListener { animation ->
            splash.scaleX = animation.animatedValue as Float
            splash.scaleY = animation.animatedValue as Float
        }
        objectAnimator!!.start()

        splashSlide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means the pager has settled on page position. Dot indices match page
                // indices because one dot was added per page, in order.
                if (positionOffset == 0f) {
                    splashIndicator.getChildAt(position).isSelected = true

                    // This clears every other dot, so only one stays selected. For example,
                    // settling on page 2 selects dot 2 and clears dots 0, 1 and 3.
                    for (i in 0 until PAGE_SIZE) {
                        if (i != position) {
                            splashIndicator.getChildAt(i).isSelected = false
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun getCurrentAppVersion(): String {
        //获取packagemanager的实例
        var versionName = "1.0.0"
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}

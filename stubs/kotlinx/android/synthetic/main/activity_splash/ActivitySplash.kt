// Stand-in for the kotlin-android-extensions views of activity_splash.xml: each looks its view up by id.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorverex.o2o.R

val Activity.splash: ImageView get() = findViewById(R.id.splash)
val Activity.splashSlide: ViewPager get() = findViewById(R.id.splashSlide)
val Activity.splashIndicator: LinearLayout get() = findViewById(R.id.splashIndicator)

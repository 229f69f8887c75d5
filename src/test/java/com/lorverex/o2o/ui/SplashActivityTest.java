package com.lorverex.o2o.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.lorverex.o2o.R;
import com.lorverex.o2o.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static void assertOnlyDotSelected(LinearLayout dots, int selected) {
        assertEquals(SplashActivity.Companion.getPAGE_SIZE(), dots.getChildCount());
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(i == selected, dots.getChildAt(i).isSelected());
        }
    }

    private static void assertEntersMain(SplashActivity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsSlidesAndTheLastOneEntersTheApp() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        ViewPager pager = activity.findViewById(R.id.splashSlide);
        LinearLayout dots = activity.findViewById(R.id.splashIndicator);
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        assertOnlyDotSelected(dots, 0);

        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlyDotSelected(dots, 3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals("1.0", SharedPreferenceUtil.getString(activity, "version"));
        assertEntersMain(activity);
    }

    @Test
    public void storedVersionChoosesBetweenSplashAndSlides() {
        SharedPreferenceUtil.setString(RuntimeEnvironment.getApplication(), "version", "0.9");
        SplashActivity upgraded = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.VISIBLE, upgraded.findViewById(R.id.splashSlide).getVisibility());

        SharedPreferenceUtil.setString(RuntimeEnvironment.getApplication(), "version", "1.0");
        SplashActivity returning = Robolectric.setupActivity(SplashActivity.class);
        View splash = returning.findViewById(R.id.splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.GONE, returning.findViewById(R.id.splashSlide).getVisibility());
        assertEquals(1.07f, splash.getScaleX(), 0.001f);
        assertEntersMain(returning);
    }
}

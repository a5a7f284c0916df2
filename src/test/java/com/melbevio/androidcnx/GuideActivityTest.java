/*
 * Robolectric tests for the pager that GuideActivity builds and for the dp/px conversions, which
 * are called only after the activity has started.
 */
package com.melbevio.androidcnx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static Activity start() {
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @Test
    public void showsGuidePagesAndPagesToTheLast() {
        Activity activity = start();
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // ViewPager keeps the current page plus one neighbour on each side by default, so there
        // are two children on the first page and still two on the last.
        assertEquals(2, pager.getChildCount());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void dpAndPxAtMdpi() {
        start();
        // At mdpi the density is 1, so 10 dp is 10 px both ways.
        assertEquals(10, UIUtils.dp2Px(10));
        assertEquals(10, UIUtils.px2Dp(10));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndPxAtXhdpi() {
        start();
        // xhdpi has density 2, so 10 dp becomes 20 px and 10 px becomes 5 dp.
        assertEquals(20, UIUtils.dp2Px(10));
        assertEquals(5, UIUtils.px2Dp(10));
    }
}

/*
 * Shows a swipeable series of guide images. Each drawable in GUIDES is wrapped in its own
 * ImageView, and the list goes to a ViewPager through MyAdapter; the pager then becomes the
 * activity's content view.
 */
package com.melbevio.androidcnx;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    private static final int[] GUIDES = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UIUtils is given this activity before any view is built, and the tests call its dp/px
        // conversions only after the activity has started.
        UIUtils.init(this);
        List<ImageView> guides = new ArrayList<ImageView>();
        for (int guide : GUIDES) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(guide);
            guides.add(iv);
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new MyAdapter(this, guides));
        setContentView(pager);
    }
}

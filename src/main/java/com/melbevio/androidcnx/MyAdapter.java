/*
 * Pager adapter that shows a fixed list of ImageViews, one per page. It adds the stored view to
 * the container when a page is created and removes it when the page is destroyed. Each page object
 * is the view itself, which is why isViewFromObject compares by identity.
 */
package com.melbevio.androidcnx;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MyAdapter extends PagerAdapter {
    private List<ImageView> mGuides;

    public MyAdapter(Context ctx, List<ImageView> guides) {
        mGuides = guides;
    }

    @Override
    public int getCount() {
        return mGuides.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View itemView = mGuides.get(position);
        container.addView(itemView);
        return itemView;
    }
}

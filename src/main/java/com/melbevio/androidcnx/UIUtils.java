/*
 * Converts dp and pixels with the display density of the Context set by init, which must run
 * first; adding 0.5 rounds to nearest, e.g. 10 dp at density 1.5 gives 15.
 */
package com.melbevio.androidcnx;

import android.content.Context;

public class UIUtils {

    private static Context mContext;

    public static void init(Context ctx) {
        mContext = ctx;
    }

    public static int dp2Px(int dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int px2Dp(int px) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}

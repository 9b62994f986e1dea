package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

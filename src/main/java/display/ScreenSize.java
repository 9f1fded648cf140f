/*
 * Holds the screen size in pixels: 480 by 800 until readScreenSize overwrites both with the
 * context's DisplayMetrics values.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class ScreenSize {
    public static int screenWidth = 480;
    public static int screenHeight = 800;

    public static void readScreenSize(Context context) {
        //获取屏幕宽度,高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Both values are static, so every reader sees the last call's result.
        ScreenSize.screenHeight = dm.heightPixels;
        ScreenSize.screenWidth = dm.widthPixels;
    }
}

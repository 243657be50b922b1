/*
 * Converts dp with the display density, and sp with the scaled (font) density, into whole pixels.
 * Adding 0.5 before the int cast rounds positive values.
 */
package app.video.frames;

import android.content.Context;

/**
 * dp、sp 转像素
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        // Example: 54dp at density 2.75 is 148.5; adding 0.5 gives 149.0, which is cast to 149.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp(Context context, float sp) {
        return spToPx(context, sp);
    }
}

/*
 * Holds the track zoom in static fields shared by all callers. applyScale must run with a Context
 * before scale and the pixels-per-millisecond bounds mean anything; it also resets the zoom to 1
 * and the tick level to 1000.
 */
package app.video.frames;

import android.content.Context;

/**
 * 轨道缩放的全局状态。scaledValue 为当前每毫秒像素数，缩放倍数 currentZoom 取值 minZoom…maxZoom。
 */
public class ScaleConfig {
    // 缩放倍数为 1 时的每毫秒像素数：54dp 表示 2 秒
    public static float scale;
    // 当前每毫秒像素数
    public static float scaledValue;
    // 每毫秒像素数的上限与下限
    public static float maxScaledValue;
    public static float minScaledValue;
    // 缩放倍数的下限与上限
    public static float minZoom = 1.0f;
    public static float maxZoom = 24.0f;
    // 当前缩放倍数，以及按两秒一帧绘制时的缩放倍数
    public static float currentZoom = 1.0f;
    public static float zoom = 1.0f;
    // 刻度档位 1000…1006
    public static int tickLevel = 1000;
    // 拖动排序时暂停缩放
    public static boolean paused = false;
    // 是否允许双指缩放
    public static boolean enabled = true;

    public static void applyScale(Context context) {
        // Example: 54dp is 149 px at density 2.75, and 149/2000 is 0.0745, which is cut to 0.074
        // px per ms; the maximum is then 0.074 × 24 = 1.776.
        scale = DecimalUtil.truncateToThreeDecimals(DimenUtils.dpToPx(context, 54f) / 2000f);
        scaledValue = scale;
        maxScaledValue = scale * maxZoom;
        minScaledValue = scale * minZoom;
        currentZoom = 1.0f;
        tickLevel = 1000;
    }
}

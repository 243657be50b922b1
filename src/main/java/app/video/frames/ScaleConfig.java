package app.video.frames;

import android.content.Context;

/**
 * 轨道缩放的全局状态。scaledValue 为当前每毫秒像素数，缩放倍数 speed 取值 ratio…baseSize。
 */
public class ScaleConfig {
    // 缩放倍数为 1 时的每毫秒像素数：54dp 表示 2 秒
    public static float scale;
    // 当前每毫秒像素数
    public static float scaledValue;
    // 每毫秒像素数的上限与下限
    public static float scaledBase;
    public static float scaledRatio;
    // 缩放倍数的下限与上限
    public static float ratio = 1.0f;
    public static float baseSize = 24.0f;
    // 当前缩放倍数，以及按两秒一帧绘制时的缩放倍数
    public static float speed = 1.0f;
    public static float zoom = 1.0f;
    // 刻度档位 1000…1006
    public static int timeoutMs = 1000;
    // 拖动排序时暂停缩放
    public static boolean paused = false;
    // 是否允许双指缩放
    public static boolean enabled = true;

    public static void applyScale(Context context) {
        scale = DecimalUtil.truncateToThreeDecimals(DimenUtils.dpToPx(context, 54f) / 2000f);
        scaledValue = scale;
        scaledBase = scale * baseSize;
        scaledRatio = scale * ratio;
        speed = 1.0f;
        timeoutMs = 1000;
    }
}

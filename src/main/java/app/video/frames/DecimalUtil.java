/*
 * Cuts numbers to two or three decimal places, rounding toward zero. Each value goes through its
 * shortest decimal string first, so the float's binary error is never what gets cut.
 */
package app.video.frames;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 截断小数（不四舍五入）
 */
public class DecimalUtil {

    public static float truncateToTwoDecimals(float value) {
        // Example: 1.239f becomes "1.239", is cut to 1.23, and is returned as 1.23f; -1.239f gives
        // -1.23 because DOWN moves toward zero.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.DOWN).floatValue();
    }

    public static float truncateToThreeDecimals(float value) {
        return new BigDecimal(Float.toString(value)).setScale(3, RoundingMode.DOWN).floatValue();
    }

    public static double truncateToTwoDecimalsDouble(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}

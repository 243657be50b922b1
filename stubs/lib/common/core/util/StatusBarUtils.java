/*
 * Stand-in for the maker's SDK status bar helper (not served by any registry): colours the
 * activity's status bar.
 */
package lib.common.core.util;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtils {
    private final Activity activity;
    private int color = Color.TRANSPARENT;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setStatusBarColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        activity.getWindow().setStatusBarColor(color);
    }
}

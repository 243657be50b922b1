/*
 * Stand-in for the maker's statistics SDK (not rebuilt): records nothing.
 */
package sdk.core.extra.stat;

import android.content.Context;

public class StatHelper {
    public static boolean debug;

    public static String getChannel(Context context) {
        return "default";
    }

    public static void init(Context context, String appKey, String channel) {
    }
}

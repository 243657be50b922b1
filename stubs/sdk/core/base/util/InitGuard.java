/*
 * Stand-in for the maker's SDK start guard: the app runs in one process, so the SDK is never
 * skipped.
 */
package sdk.core.base.util;

import android.app.Application;

public class InitGuard {
    public static boolean shouldSkipInit(Application app) {
        return false;
    }
}

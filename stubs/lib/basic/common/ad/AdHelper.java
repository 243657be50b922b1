/*
 * Stand-in for the maker's ad SDK (not rebuilt): it is asked to show a banner in a container and
 * shows nothing.
 */
package lib.basic.common.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, ViewGroup container) {
    }
}

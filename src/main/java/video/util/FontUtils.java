/*
 * Applies asset fonts to text views and caches each Typeface in a static map keyed by asset path.
 * A cache hit is applied straight away. A miss loads the font in a ThreadUtils task, then applies
 * and caches it in accept.
 */
package video.util;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

import app.lib.core.util.ThreadUtils;

public class FontUtils {

    public static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Map<String, Typeface> getTypefaceCache() {
        return typefaceCache;
    }

    public static void applyFont(String fontPath, TextView... views) {
        // A null or empty path, or a null array, returns without touching any view.
        if (TextUtils.isEmpty(fontPath) || views == null) {
            return;
        }

        Typeface typeface = typefaceCache.get(fontPath);
        if (typeface != null) {
            for (TextView textView : views) {
                textView.setTypeface(typeface);
            }
            return;
        }

        // 在后台线程加载字体，加载完成后应用并缓存
        ThreadUtils.runTask(new ThreadUtils.Task<Typeface>()
        {
            @Override
            public void doInBackground(ObservableEmitter<Typeface> emitter) {
                // Takes the context from views[0], so at least one view is required.
                Typeface typeface = Typeface.createFromAsset(views[0].getContext().getAssets(), fontPath);
                emitter.onNext(typeface);
            }

            @Override
            public void accept(Typeface typeface) {
                if (typeface != null) {

                    for (TextView textView : views) {
                        textView.setTypeface(typeface);
                    }

                    // Only a non-null typeface is cached, so a load that yields null is tried
                    // again on the next call.
                    getTypefaceCache().put(fontPath, typeface);
                }
            }
        });
    }

    public static void applyDefaultFont(TextView... views) {
        //攸舍标题黑（标题，中文）
        applyFont("fonts/YouSheBiaoTiHei2.ttf", views);
    }
}

/*
 * A horizontal scroll container for the track that passes each change of horizontal scroll
 * position to one TrackSwapListener: a move toward smaller x goes to onScrollLeft, a move toward
 * larger x goes to onScrollRight, and both receive the new x and y.
 */
package app.track.core.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

import app.track.listener.TrackSwapListener;

/**
 * 轨道的横向滚动容器：每次滚动把位置报给监听（向左 onScrollLeft，向右 onScrollRight）
 */
public class TrackScrollView extends HorizontalScrollView {
    private TrackSwapListener scrollListener;

    public TrackScrollView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public void setOnCustomScrollChangeListener(TrackSwapListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // When l equals oldl, as in a purely vertical change, neither callback fires.
        if (l < oldl) {
            scrollListener.onScrollLeft(l, t);
        } else if (l > oldl) {
            scrollListener.onScrollRight(l, t);
        }
    }
}

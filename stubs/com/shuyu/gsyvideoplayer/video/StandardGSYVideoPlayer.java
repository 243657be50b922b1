/*
 * Stand-in for GSYVideoPlayer's standard player view (the library is not served by any registry):
 * a surface with a title, a back and a fullscreen button, playing one link through
 * android.media.MediaPlayer and reporting to a VideoAllCallBack. It does not cache streams or
 * rebuild the touch gestures.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final TextView titleTextView;
    private final TextView backButton;
    private final TextView fullscreenButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoAllCallBack callBack;
    private SurfaceHolder surface;
    private MediaPlayer player;
    private String url;
    private boolean touchWidget;
    private boolean prepared;
    // playing: the video should run (until it completes); held: the screen is paused.
    private boolean playing;
    private boolean held;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout topBar = new LinearLayout(context);
        backButton = label(context, "返回");
        titleTextView = label(context, null);
        topBar.addView(backButton);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = label(context, "全屏");
        fullscreenButton.setVisibility(VISIBLE);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * cacheWithPlay is ignored here, so every link is played straight from its source;
     * GSYVideoPlayer caches the stream while it plays when this is true.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The flag is stored but nothing here reads it; in GSYVideoPlayer, false turns off the
     * player's touch gestures for seeking, volume and brightness.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Prepares the link in the background and starts it once prepared; failures reach onPlayError. */
    public void startPlayLogic() {
        // No onStartPrepared reaches the callback before preparing, unlike GSYVideoPlayer, which
        // reports it as preparing starts; here only onPrepared, onAutoComplete and onPlayError are
        // ever sent.
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        prepared = false;
        playing = true;
        GSYVideoManager.play(mp);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (callBack != null) {
                callBack.onPrepared(url, titleTextView.getText(), this);
            }
            update();
        });
        mp.setOnCompletionListener(p -> {
            playing = false;
            if (callBack != null) {
                callBack.onAutoComplete(url, titleTextView.getText(), this);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            playError(mp);
            return true;
        });
        if (surface != null) {
            mp.setDisplay(surface);
        }
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            // Reported from the main loop, as MediaPlayer reports its own errors.
            handler.post(() -> playError(mp));
        }
    }

    private void playError(MediaPlayer mp) {
        if (GSYVideoManager.isCurrent(mp)) {
            GSYVideoManager.releaseAllVideos();
            if (callBack != null) {
                callBack.onPlayError(url, titleTextView.getText(), this);
            }
        }
    }

    public void onVideoPause() {
        held = true;
        update();
    }

    public void onVideoResume() {
        held = false;
        update();
    }

    private void update() {
        if (!prepared || !GSYVideoManager.isCurrent(player)) {
            return;
        }
        if (playing && !held && !player.isPlaying()) {
            player.start();
        } else if (held && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (GSYVideoManager.isCurrent(player)) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (GSYVideoManager.isCurrent(player)) {
            player.setDisplay(null);
        }
    }
}

/*
 * A screen that previews one video and exports a re-timed copy. initView reads the path and the
 * total-time label from the intent and loads the video. It also sets up a non-cancelable progress
 * dialog and a timer that asks the main-thread handler every second to refresh the elapsed/total
 * label. initData builds one choice per entry of SPEEDS and marks the current one. The confirm
 * button runs EpEditor.changePTS: onProgress feeds the dialog, and success or failure dismisses it
 * on the UI thread. Pausing the activity stops playback, and onDestroy cancels the timer.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import video.VideoExtras;
import video.util.VideoTimeUtils;

import flc.ast.databinding.ActivityVideoSpeedBinding;

import java.util.Timer;
import java.util.TimerTask;

import leaps.video.editor.R;

import app.lib.core.util.FileUtils;
import lib.basic.common.ad.AdHelper;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Previews a video, lets the user pick a playback speed, and exports a copy at that speed through
 * EpEditor. It then opens EditSuccessActivity with the output path.
 */
public class VideoSpeedActivity extends BaseNoModelActivity<ActivityVideoSpeedBinding> implements View.OnClickListener {

    /** The speeds offered, in the order of the row of choices. */
    public static final float[] SPEEDS = {0.5f, 1.5f, 2f, 3f};
    /**
     * The one message kind: the timer sends it and the handler acts on it.
     */
    public static final int MSG_UPDATE_TIME = 1;
    /**
     * The total-time text from the intent, shown after the slash.
     */
    public String videoTime;
    public String videoUrl;
    public boolean isPlay;
    /** The chosen speed; 2x until the user picks another. */
    public float speed = 2f;
    public ProgressDialog mProgressDialog;
    public Timer timer = new Timer();

    /**
     * A Handler built without a Looper binds to the creating thread's looper. Activities are
     * constructed on the main thread, so handleMessage can touch views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The label moves only while the video plays; when paused it keeps its last text.
            if (msg.what == MSG_UPDATE_TIME && mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvVideoSpeedTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        StatusBarUtils utils = StatusBarUtils.with(this);
        utils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        utils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;

        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        // Starts from zero. The total part is never recomputed and is shown exactly as the intent
        // sent it.
        mDataBinding.tvVideoSpeedTime.setText("00:00:00" + "/" + videoTime);
        Uri uri = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(uri);
        // Seeks to 1 ms so the view has a frame to show before play is pressed.
        mDataBinding.videoView.seekTo(1);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A max of 100 matches onProgress scaling the fraction by 100.
        mProgressDialog.setMax(100);
        // Not cancelable, so the dialog closes only when the export's success or failure callback
        // dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // TimerTask runs on the Timer's own thread, so it only sends a message and lets the
        // handler change the views. The first tick comes at once, then one every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }, 0, 1000);
        mDataBinding.videoView.requestFocus();
    }

    @Override
    public void initData() {
        mDataBinding.ivVideoSpeedBack.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        mDataBinding.tvVideoSpeedConfirm.setOnClickListener(this);

        // One choice per speed, e.g. "0.5x"; the chosen one is drawn in full white.
        for (float value : SPEEDS) {
            TextView choice = new TextView(mContext);
            // Example: 2f equals its int cast and prints "2x", 3f prints "3x", while 0.5f prints
            // "0.5x" and 1.5f prints "1.5x".
            choice.setText((value == (int) value ? String.valueOf((int) value) : String.valueOf(value)) + "x");
            choice.setGravity(Gravity.CENTER);
            choice.setTextSize(16);
            // Each pass of the loop captures its own value, so each choice sets its own speed.
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speed = value;
                    showSpeed();
                }
            });
            // Width 0 with weight 1 splits the row equally among the choices.
            mDataBinding.llVideoSpeed.addView(choice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The first call marks 2x, the default, which is also an entry of SPEEDS.
        showSpeed();
    }

    private void showSpeed() {
        for (int i = 0; i < SPEEDS.length; i++) {
            // Child i is taken to be the choice for SPEEDS[i], so the choices must be the first
            // children of llVideoSpeed, in the order added.
            TextView choice = (TextView) mDataBinding.llVideoSpeed.getChildAt(i);
            // Exact float equality works here because, within this class, speed is assigned only
            // from SPEEDS elements or the 2f literal.
            choice.setSelected(SPEEDS[i] == speed);
            choice.setTextColor(Color.parseColor(SPEEDS[i] == speed ? "#FFFFFF" : "#70FFFFFF"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedBack:
                finish();
                break;
            case R.id.ivVideoSpeedPlay:
                if (!isPlay) {
                    isPlay = true;
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    // A listener is set again on every play, and each one replaces the previous
                    // listener.
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mDataBinding.tvVideoSpeedTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                            // On completion, the icon and the flag go back to the stopped state,
                            // so the next tap starts playback again.
                            mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabof);
                            isPlay = false;
                        }
                    });
                } else {
                    isPlay = false;
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabof);
                    mDataBinding.videoView.pause();
                }
                break;
            default:
                // Other ids, including the confirm button, go to the base class's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvVideoSpeedConfirm) {
            mProgressDialog.setProgress(0);
            mProgressDialog.setTitle(getString(R.string.dialog_speed_tips));
            mProgressDialog.show();
            // The output goes under /videoEdit with a .mp4 extension, and FileUtils derives its
            // name from the source path.
            String outputPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
            EpEditor.changePTS(videoUrl, outputPath, speed, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise, so the toast, dialog and navigation run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.speed_success);
                            mProgressDialog.dismiss();
                            Intent intent = new Intent(mContext, EditSuccessActivity.class);
                            // The result path is passed under the extra key editSuccessUrl; this
                            // screen is not finished and stays underneath.
                            intent.putExtra("editSuccessUrl", outputPath);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.speed_fail);
                            mProgressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                    // Scales a 0–1 fraction to the dialog's 0–100 range. Example: 0.37 shows 37,
                    // and the cast drops the rest, so 0.999 shows 99.
                    mProgressDialog.setProgress((int) (progress * 100));
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen is left and puts the play icon and the flag back, so they
        // match the paused state.
        mDataBinding.videoView.pause();
        isPlay = false;
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabof);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to 1 ms on every resume, so playback starts from the beginning, not from where
        // it paused.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread. Without it, ticks would keep posting to the handler
        // after the screen is gone.
        timer.cancel();
    }
}

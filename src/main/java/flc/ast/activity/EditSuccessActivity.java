/*
 * Plays the mixed video from AddMusicActivity, with a seek bar and a time label refreshed once a
 * second, and lets the user save it to the gallery or share it. The path arrives as the
 * "editSuccessUrl" extra. isConfirm records whether the file has been saved, and finish() deletes
 * the file while it is unsaved, so leaving without confirming discards the output. After a save,
 * the path points at the saved copy and the temporary file is removed.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import app.lib.core.util.FileUtils;

import video.util.VideoTimeUtils;

import flc.ast.databinding.ActivityEditSuccessBinding;

import java.util.Timer;
import java.util.TimerTask;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.basic.common.util.FileShareUtils;
import lib.basic.common.util.MediaSaveUtils;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class EditSuccessActivity extends BaseNoModelActivity<ActivityEditSuccessBinding> implements View.OnClickListener {

    /**
     * Ticks every second from initData until onDestroy cancels it. Each tick only posts to the
     * handler.
     */
    public Timer timer = new Timer();

    public Handler handler;
    public static final int MSG_UPDATE_TIME = 1;

    public boolean isPlay;
    /**
     * 1 means not yet saved and 2 means saved. Only the value 1 makes the back button and finish()
     * delete editSuccessUrl.
     */
    public int isConfirm;
    /**
     * Starts as the temporary output path and is replaced by the saved path after a successful
     * confirm.
     */
    public String editSuccessUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_success;
    }

    /**
     * Wires the clicks, the seek bar and the once-a-second refresh. Seek bar values are
     * milliseconds throughout.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void initData() {
        mDataBinding.ivEditSuccessBack.setOnClickListener(this);
        mDataBinding.tvEditSuccessShare.setOnClickListener(this);
        mDataBinding.ivEditSuccessConfirm.setOnClickListener(this);
        mDataBinding.ivEditSuccessPlay.setOnClickListener(this);
        // Once the video is prepared, the seek bar max becomes the duration in ms; a 90-second
        // clip gives 90000. The handler then moves progress to the current position.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //更新进度条长度
                mDataBinding.sbEditSuccess.setMax(mediaPlayer.getDuration());
                mDataBinding.sbEditSuccess.setProgress(mediaPlayer.getCurrentPosition());
            }
        });
        mDataBinding.sbEditSuccess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // onProgressChanged does nothing, so the video seeks only once, on release. Halfway
            // along a 90000 bar seeks to 45000 ms.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //根据拖动的进度改变播放时间
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only while playing, and the label and seek bar are set from the same position.
                if (msg.what == MSG_UPDATE_TIME) {
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.tvEditSuccessTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + VideoTimeUtils.formatDuration(mDataBinding.videoView.getDuration()));
                        mDataBinding.sbEditSuccess.setProgress(mDataBinding.videoView.getCurrentPosition());
                    }
                }
            }
        };
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }, 0, 1000);
        mDataBinding.videoView.requestFocus();
    }

    /**
     * Marks the output unconfirmed, loads the path from the intent and moves the VideoView to 1 ms
     * in.
     */
    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        statusBarUtils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;
        //未确认
        isConfirm = 1;
        Intent intent = getIntent();
        editSuccessUrl = intent.getStringExtra("editSuccessUrl");
        mDataBinding.tvEditSuccessTime.setText("00:00:00" + "/" + VideoTimeUtils.formatDuration(mDataBinding.videoView.getDuration()));
        Uri uri = UriUtils.fromPath(mContext, editSuccessUrl);
        mDataBinding.videoView.setVideoURI(uri);
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEditSuccessBack:
                // The toolbar back button deletes an unsaved output; finish() also does this while
                // isConfirm is 1.
                if (isConfirm == 1) {
                    FileUtils.delete(editSuccessUrl);
                }
                finish();
                break;
            case R.id.ivEditSuccessPlay:
                // isPlay flips on each tap. The completion listener resets it and the icon when
                // the clip ends.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivEditSuccessPlay.setImageResource(R.drawable.aabof);
                    mDataBinding.videoView.pause();
                } else {
                    isPlay = true;
                    mDataBinding.ivEditSuccessPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    //视频播放完成监听
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mDataBinding.tvEditSuccessTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + VideoTimeUtils.formatDuration(mDataBinding.videoView.getDuration()));
                            mDataBinding.ivEditSuccessPlay.setImageResource(R.drawable.aabof);
                            isPlay = false;
                        }
                    });
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditSuccessConfirm:
                String path = MediaSaveUtils.saveVideo(mContext, editSuccessUrl);
                // On success the temporary file is deleted and isConfirm becomes 2, which stops
                // finish() from deleting the saved copy now held in editSuccessUrl. A null result
                // changes nothing and shows no toast.
                if (path != null) {
                    FileUtils.delete(editSuccessUrl);
                    // Share after saving sends the saved copy: the temporary file is gone.
                    editSuccessUrl = path;
                    //已确认
                    isConfirm = 2;
                    ToastUtils.showShort(R.string.edit_success_tips);
                }
                break;
            case R.id.tvEditSuccessShare:
                // Shares whatever editSuccessUrl points at: the temporary file before confirming,
                // the saved copy after.
                FileShareUtils.shareFile(mContext, editSuccessUrl);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoView.pause();
        isPlay = false;
        mDataBinding.ivEditSuccessPlay.setImageResource(R.drawable.aabof);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * super.finish() runs first and the deletion follows in the same call. Every exit through
     * finish(), including the back key via onBackPressed, removes an unsaved output.
     */
    @Override
    public void finish() {
        super.finish();
        //若销毁界面 未确认即要将文件删除
        if (isConfirm == 1) {
            FileUtils.delete(editSuccessUrl);
        }
    }
}

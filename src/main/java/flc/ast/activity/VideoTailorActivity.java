/*
 * Lets the user preview one video, pick a range on a crop-only bottom track, and export that range
 * as a new .mp4. initView reads the path and a time string from the Intent, puts the video on the
 * track and in the VideoView, and builds the EpVideo and a progress dialog. Crop changes arrive in
 * videoDurationChanged and are stored as whole seconds. onClickCallback, given the confirm view,
 * passes those seconds to EpVideo.clip and runs EpEditor. While playing, a Handler loop moves the
 * track with the video; while paused, scrolling the track seeks the video.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;
import com.blankj.utilcode.util.ToastUtils;

import app.track.VideoTrackView;

import video.VideoExtras;
import video.util.VideoTimeUtils;

import flc.ast.databinding.ActivityVideoTailorBinding;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import app.lib.core.util.FileUtils;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Trim screen. Previews the video in a VideoView, lets the user pick a range on the bottom track,
 * and writes that range to a new .mp4 with EpEditor. It listens to the track through
 * BottomTrackView.BottomTrackListener and only uses the crop and centre-time callbacks.
 */
public class VideoTailorActivity extends BaseNoModelActivity<ActivityVideoTailorBinding> implements BottomTrackView.BottomTrackListener, View.OnClickListener {
    /**
     * Source path from the Intent; it feeds the track, the VideoView URI, the EpVideo and the
     * output file path.
     */
    public String videoUrl;
    /**
     * Mirrors the play/pause icon, not the player itself; the completion listener sets it back to
     * false when playback ends.
     */
    public boolean isPlay;
    /**
     * Built with no Looper argument, so it uses the Looper of the thread that runs initView; it
     * drives the progress loop and is cleared in onDestroy.
     */
    public Handler handler;
    /**
     * Built once from videoUrl, so each confirm calls clip on this same object before exec.
     */
    public EpVideo epVideo;
    /**
     * Start of the chosen range in whole seconds, written only by videoDurationChanged.
     */
    public int tailorStartTime;
    /**
     * Length of the chosen range in whole seconds, also written only by videoDurationChanged.
     */
    public int tailorTotalTime;
    public BottomTrackView bottomTrackView;
    /**
     * Duration string from the Intent, shown on the right of the time label and parsed into the
     * track length in milliseconds.
     */
    public String videoTime;
    /**
     * Horizontal bar from 0 to 100 that the user cannot cancel; only the EpEditor callbacks
     * dismiss it.
     */
    public ProgressDialog mProgressDialog;
    
    // Updates the time label and the track position while the video plays
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Checks the player rather than isPlay, so while paused or after completion a pass
            // changes nothing and only reposts.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvVideoTailorTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                int curPosition = mDataBinding.videoView.getCurrentPosition();
                int totalDuration = mDataBinding.videoView.getDuration();
                // Fraction of the video played, for example 5000 / 20000 = 0.25.
                float percentage = (float) curPosition / totalDuration;
                int maxWidth = bottomTrackView.getVideoTrackView().getMaxVideoEditWidth();
                // Maps the fraction onto the track's full edit width, so 0.25 of a 1200-pixel
                // track scrolls to 300.
                int scrollX = Math.round(percentage * maxWidth);
                bottomTrackView.scrollTrack(scrollX, 0);
            }
            // Reposts whether or not the video is playing, so after the first play the loop runs
            // every 500 ms until onDestroy removes it.
            handler.postDelayed(runnable, 500);
        }
    };
    
    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }
    
    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        statusBarUtils.init();
        
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        
        isPlay = false;
        handler = new Handler();
        
        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        
        // Milliseconds parsed from the Intent's time string; the track is built with this length.
        long durationMs = VideoTimeUtils.parseTimeToMillis(videoTime);
        mDataBinding.tvVideoTailorTime.setText("00:00:00/" + videoTime);
        
        bottomTrackView = mDataBinding.bottomTrackView;
        // Routes track callbacks here; only videoDurationChanged and onCurrentCenterTimePosition
        // act on them.
        bottomTrackView.setBottomTrackListener(this);
        VideoTrackView videoTrackView = bottomTrackView.getVideoTrackView();
        bottomTrackView.addVideo(videoUrl, durationMs, 0, durationMs, 1, false);
        bottomTrackView.setVideoTrackModel(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP);
        // The track holds just this one video, so index 0 selects it.
        videoTrackView.setSelectVideo(0);
        
        Uri uri = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(uri);
        // Seeks 1 ms in so the view shows a frame before playback starts.
        mDataBinding.videoView.seekTo(1);
        
        epVideo = new EpVideo(videoUrl);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        // Neither back nor an outside touch closes the dialog, so it stays up until onSuccess or
        // onFailure dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(getString(R.string.dialog_tailor_tips));
    }
    
    @Override
    public void initData() {
        // Back and play are handled in onClick; confirm has no case there and reaches the base
        // class through the default branch.
        mDataBinding.ivVideoTailorBack.setOnClickListener(this);
        mDataBinding.ivVideoTailorPlay.setOnClickListener(this);
        mDataBinding.tvVideoTailorConfirm.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoTailorBack:
                finish();
                break;
            case R.id.ivVideoTailorPlay:
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabof);
                    // Pause is only called if the player is really running.
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.videoView.pause();
                    }
                } else {
                    isPlay = true;
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aazt);
                    // Starts the progress loop at once; it then reposts itself every 500 ms.
                    handler.postDelayed(runnable, 0);
                    mDataBinding.videoView.start();
                    // Set again on each play; on completion it writes the final time, resets the
                    // icon and isPlay, and leaves the progress loop running.
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mDataBinding.tvVideoTailorTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                            mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabof);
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
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvVideoTailorConfirm) {
            // Stays 0 until the user changes the crop. A crop shorter than half a second also rounds
            // to 0, and then the tip toast is shown instead.
            if (tailorTotalTime != 0) {
                // The same dialog is reused for each export, so the bar is reset before it is
                // shown.
                mProgressDialog.setProgress(0);
                mProgressDialog.show();
                //裁剪视频
                epVideo.clip(tailorStartTime, tailorTotalTime);
                // Asks FileUtils for a new .mp4 path, passing videoUrl along; the same path is
                // later sent to EditSuccessActivity.
                String outputPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
                EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outputPath);
                // onSuccess and onFailure wrap their work in runOnUiThread, since they show
                // toasts, dismiss the dialog and start an activity.
                EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(R.string.video_tailor_success);
                                mProgressDialog.dismiss();
    
                                // The output path travels under the editSuccessUrl key, and this
                                // screen is not finished, so back returns here.
                                Intent intent = new Intent(mContext, EditSuccessActivity.class);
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
                                ToastUtils.showShort(R.string.video_tailor_fail);
                                mProgressDialog.dismiss();
                            }
                        });
                    }
    
                    @Override
                    public void onProgress(float progress) {
                        // EpEditor gives a 0 to 1 fraction; scaling by the dialog's max of 100 and
                        // casting truncates, so 0.425 shows 42.
                        mProgressDialog.setProgress((int) (progress * 100));
                    }
                });
            } else {
                ToastUtils.showShort(R.string.video_tailor_tips);
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Seeks to 1 ms again on each resume, so the preview goes back to the start with a frame
        // shown.
        mDataBinding.videoView.seekTo(1);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending loop post, so the runnable stops reposting once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
    
    /**
     * Both values arrive in milliseconds and are stored in whole seconds for EpVideo.clip; for
     * example a cut start of 1400 and a duration of 5600 give start 1 and length 6. index and
     * videoSize are ignored, as the track holds one video.
     */
    @Override
    public void videoDurationChanged(int index, long duration, int videoSize, VideoTrackInfoEntity videoTrackInfoEntity) {
        // Milliseconds to whole seconds
        tailorTotalTime = Math.round(duration / 1000f);
        // Rounded to the nearest second, so 2999 ms gives 3.
        tailorStartTime = Math.round(videoTrackInfoEntity.getCutStartTime() / 1000f);
    }
    
    /**
     * Empty, like every other listener method below except onCurrentCenterTimePosition.
     */
    @Override
    public void haveVideoEdit(boolean isEdit) {
    
    }
    
    @Override
    public void clickEditEffect(EffectTrackInfoEntity effectTrackInfoEntity) {
    
    }
    
    @Override
    public void onVideoClick(int index, VideoTrackInfoEntity videoTrackInfoEntity) {
    
    }
    
    @Override
    public void effectTrimInChanged(int index, long trimIn, long trimOut, EffectTrackInfoEntity effectTrackInfoEntity) {
    
    }
    
    @Override
    public void durationChanged(int index, EffectTrackInfoEntity effectTrackInfoEntity, long duration, long totalDuration, long leftDuration, long rightDuration, long cutTime) {
    
    }
    
    @Override
    public void onCurrentCenterTimePosition(long time) {
        // Only acts while paused; during playback the progress loop moves the track from the
        // player instead, and the player is not sought.
        if (!mDataBinding.videoView.isPlaying()) {
            mDataBinding.videoView.seekTo((int) time);
        }
    }
    
    @Override
    public void onAddVideoClick() {
    
    }
    
    @Override
    public void addCover() {
    
    }
    
    @Override
    public void onInsertTimeChanged(AudioInfoEntity audioInfoEntity, long start, long end) {
    
    }
    
    @Override
    public void haveAudioEdit(boolean isEdit) {
    
    }
    
    @Override
    public void onPlayingTouchTrack() {
    
    }
    
    @Override
    public void clickAddMusic() {
    
    }
    
    @Override
    public void moveVideoCallBack(int from, int to) {
    
    }
    
    @Override
    public void audioDurationChanged(AudioInfoEntity audioInfoEntity, long cutStartTime, long cutEndTime, long leftDuration, long dragLeftDuration) {
    
    }
    
    @Override
    public void haveEffectEdit(boolean isEdit) {
    
    }
    
    @Override
    public void addTransition(int position, VideoTransitionInfo info) {
    
    }
}

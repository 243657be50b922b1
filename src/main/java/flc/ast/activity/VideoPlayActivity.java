/*
 * Plays one video in a GSY StandardGSYVideoPlayer, taking its title and URL from the launching
 * intent's VideoExtras keys. initView builds the player, wires its fullscreen and back buttons,
 * and starts playback. It then attaches a callback that shows a toast and closes the screen on a
 * play error. The lifecycle overrides keep the player in step with the activity: pause and resume
 * are forwarded, back detaches the callback, and destroy releases every GSY video and the
 * orientation listener.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import video.VideoExtras;

import flc.ast.databinding.ActivityVideoPlayBinding;

import leaps.video.editor.R;

import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class VideoPlayActivity extends BaseNoModelActivity<ActivityVideoPlayBinding> {
    /**
     * Created in initView and used by the fullscreen button and onDestroy; onDestroy dereferences
     * it, so it relies on initView having run.
     */
    public OrientationUtils orientationUtils;
    public StandardGSYVideoPlayer videoPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(getResources().getColor(R.color.color_black));
        statusBarUtils.init();

        // Either extra may be missing, in which case getStringExtra returns null and setUp
        // receives null for that argument.
        Intent intent = getIntent();
        String videoTitle = intent.getStringExtra(VideoExtras.videoTitleKey);
        String videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        videoPlayer = mDataBinding.gsyVv;

        // The second argument true asks GSY to cache the stream while it plays; the title goes to
        // the title view made visible just below.
        videoPlayer.setUp(videoUrl, true, videoTitle);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // OrientationUtils ties screen rotation to this player, and the fullscreen button's
        // resolveByClick switches orientation through it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);
        // The player's back button goes through onBackPressed, so the callback is cleared there
        // before the activity closes.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Playback starts before the callback is attached; of all the overrides below, only
        // onPlayError acts, showing video_play_fail_tips and finishing the activity.
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                ToastUtils.showShort(R.string.video_play_fail_tips);
                finish();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Clearing the callback first means a play error raised while the screen is closing no
        // longer shows a toast or calls finish a second time.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static GSYVideoManager call that stops and frees the shared
        // player; the orientation listener created in initView is then released.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so playback stops while the activity is hidden and
        // continues when it returns.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}

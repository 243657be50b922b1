/*
 * Builds a timeline editor. A horizontally scrolling container holds the time ruler and the
 * effect, video and audio tracks, while a centered playhead and an add-video button sit directly
 * in this layout and do not scroll. Scroll callbacks turn the scroll offset into a playback time,
 * using ScaleConfig.scaledValue as pixels per millisecond. They report it through one
 * BottomTrackListener, which also receives every callback forwarded from the child tracks.
 * Multi-finger events are intercepted in dispatchTouchEvent and fed to a ScaleGestureDetector,
 * which rescales the children through static ScaleConfig fields they all read. The video track is
 * created first because the ruler, audio and effect tracks register on it as size listeners.
 */
package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.TrackModel.VideoTrackModel;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;

import audio.trackview.AudioTrackView;
import effect.track.EffectTrackView;
import app.track.listener.AudioTrackListener;
import app.track.listener.EffectTrackListener;
import app.track.listener.TrackSwapListener;
import app.track.listener.VideoTrackListener;
import app.track.observer.TimeLengthListener;
import app.video.frames.DecimalUtil;
import app.video.frames.DimenUtils;
import app.video.frames.ScaleConfig;
import app.track.view.TimeRulerView;
import app.track.core.widget.TrackScrollView;
import app.track.VideoTrackView;

/**
 * 视频编辑轨道视图
 */
public class BottomTrackView extends RelativeLayout implements TrackSwapListener, TimeLengthListener {
    /**
     * Child views are assigned in initView during construction; the touch, scale and delete code
     * uses them without null checks, so they must stay non-null.
     */
    public Context context;
    public TrackScrollView scrollView;
    public VideoTrackView videoTrackView;
    public AudioTrackView audioTrackContainerView;
    public EffectTrackView effectTrackView;
    public RelativeLayout trackContainer;
    public TimeRulerView timeLineView;
    /**
     * Built in the constructor around scaleListener; it is only handed events while more than one
     * pointer is down.
     */
    public ScaleGestureDetector scaleDetector;

    // 底部轨道视图监听
    public BottomTrackListener bottomTrackListener;

    // 播放头
    public View playheadLine;

    // 屏幕宽度
    public int screenWidth;
    // 视频轨道宽度
    public int videoTrackWidth;

    // 当前时间
    public long currentTime = 0;
    // 当前滑动距离
    public int scrollPosition = 0;
    // 视频播放时
    public boolean videoPlaying = false;

    // 轨道过滤设置
    public VideoTrackModel videoTrackModel;

    // 整个轨道视图的缩放值,默认为1
    public float trackScale = 1.0f;
    // 缩放开始时的时间基准
    public long scaleTimeBase = -1;

    /**
     * First-finger position in this view's coordinates, recorded on ACTION_DOWN; the Y value
     * decides which row a tap belongs to on ACTION_UP.
     */
    public int touchDownY = 0;
    public int touchDownX;

    /**
     * True while the gesture has stayed within touch slop of the down point; each move re-tests
     * against the down position, so drifting out and back in counts as a click again.
     */
    public boolean isTouchClick = false;

    // 添加视频按钮
    public ImageView addVideoButton;

    /**
     * Fixed pixel height that onMeasure reports.
     */
    public int viewHeight;

    // 顶部轨道距离顶部
    public int trackTopMargin;

    // 视频轨道高度
    public int videoTrackHeight;

    public BottomTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // scaleListener is declared near the end of the class, but Java runs field initializers
        // before the constructor body, so it is already set here.
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        initView();
    }

    /**
     * Builds the tree in a fixed order: the scroll view and its container, then the video track,
     * then the tracks that call videoTrackView.addSizeListener, then the overlays added straight
     * to this layout. Views added after the scroll view are drawn above it. The model is set to
     * NORMAL first, so addVideoAddButton always creates the button here.
     */
    public final void initView(){
        // 设置默认轨道
        videoTrackModel = VideoTrackModel.NORMAL;
        initScreenWidth();
        setBackgroundColor(Color.parseColor("#0E0E0E"));

        // 顶部轨道距离顶部
        trackTopMargin = DimenUtils.dpToPx(context, 94);
        // 轨道高度
        videoTrackHeight = DimenUtils.dpToPx(context, 54);

        // 总高度
        viewHeight = DimenUtils.dpToPx(context,210);

        // RelativeLayout -> HorizontalScrollView -> RelativeLayout(视频、音频、特效轨道及时间线)
        scrollView = new TrackScrollView(context);
        LayoutParams scrollParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollParams);
        addView(scrollView);
        // Routes scroll changes to this view, whose onScrollLeft and onScrollRight overrides turn
        // them into currentTime.
        scrollView.setOnCustomScrollChangeListener(this);

        //轨道视图容器
        trackContainer = new RelativeLayout(context);
        // Wraps its content horizontally, so the container width, and with it the scroll range,
        // follows its widest child.
        LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        trackContainer.setLayoutParams(containerParams);
        scrollView.addView(trackContainer);

        // 创建视频轨道
        videoTrackView = new VideoTrackView(context);
        // Runs before the add* methods below, since each of them reads ScaleConfig.scaledValue to
        // size its track.
        ScaleConfig.applyScale(getContext());

        // 添加视频轨道
        addVideoTrack();

        // 添加音频轨道
        addAudioTrack(0);

        // 添加时间线
        addTimeLine();

        // 添加特效轨道
        addEffectTrack();

        // 添加视频添加按钮
        addVideoAddButton();

        // 添加播放头
        addPlayheadLine();
    }

    // 获取屏幕信息
    public final void initScreenWidth() {
        // Uses the default display size in pixels; screenWidth only feeds the effect track width
        // in addEffectTrack.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
    }

    // 添加播放头
    public final void addPlayheadLine() {
        playheadLine = new View(context);
        playheadLine.setBackgroundColor(Color.parseColor("#ffffff"));
        // 线的宽度和高度
        LayoutParams lineParams = new RelativeLayout.LayoutParams(DimenUtils.dpToPx(getContext(), 1.5f), LayoutParams.MATCH_PARENT);
        lineParams.topMargin = DimenUtils.dpToPx(getContext(), 25);
        lineParams.bottomMargin = DimenUtils.dpToPx(getContext(), 20);
        // Centered in this view rather than in the scrolling container, so the line stays put
        // while tracks scroll beneath it; the scroll handlers report their time through
        // onCurrentCenterTimePosition.
        lineParams.addRule(CENTER_HORIZONTAL);
        playheadLine.setLayoutParams(lineParams);
        addView(playheadLine);
    }

    // 添加视频轨道
    public final void addVideoTrack() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, videoTrackHeight);
        // Places the video row 94dp down. addAudioTrack and addVideoAddButton derive their
        // positions from trackTopMargin and videoTrackHeight, so changing either value moves those
        // views too.
        params.topMargin = trackTopMargin;
        videoTrackView.setLayoutParams(params);
        // Makes this view receive onLengthChanged, which keeps videoTrackWidth current for the
        // scroll handlers.
        videoTrackView.addSizeListener(this);
        videoTrackView.setScale(ScaleConfig.scaledValue);
        trackContainer.addView(videoTrackView);

        // Each callback is forwarded only when a BottomTrackListener is set; events raised before
        // setBottomTrackListener are dropped, not queued.
        videoTrackView.setVideoTrackListener(new VideoTrackListener() {
            @Override
            public void onVideoTrackRefresh() {
                if (bottomTrackListener != null) bottomTrackListener.addCover();
            }

            @Override
            public void onTransitionChanged(int adapterPosition, VideoTransitionInfo transitionInfo) {
                if (bottomTrackListener != null) bottomTrackListener.addTransition(adapterPosition, transitionInfo);
            }

            @Override
            public void haveVideoEdit(boolean isEdit) {
                if (bottomTrackListener != null)  bottomTrackListener.haveVideoEdit(isEdit);
            }

            @Override
            public void moveVideoCallBack(int fromPosition, int targetPosition) {
                if (bottomTrackListener != null)  bottomTrackListener.moveVideoCallBack(fromPosition, targetPosition);
            }

            @Override
            public void onVideoClick(int position, VideoTrackInfoEntity videoEntity) {
                if (bottomTrackListener != null)  bottomTrackListener.onVideoClick(position, videoEntity);
            }

            @Override
            public void videoDurationChanged(int position, long totalDuration, int trackWidth, VideoTrackInfoEntity videoTrackInfoEntity) {
                if (bottomTrackListener != null) bottomTrackListener.videoDurationChanged(position, totalDuration, trackWidth, videoTrackInfoEntity);
            }
        });

        // 关联底部轨道视图
        videoTrackView.setBottomTrackView(this);
    }

    // 添加时间线
    public void addTimeLine() {
        timeLineView = new TimeRulerView(context);
        LayoutParams timeLineParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, DimenUtils.dpToPx(context, 15));
        timeLineView.setLayoutParams(timeLineParams);
        trackContainer.addView(timeLineView);
        // The ruler starts from the same pixels-per-millisecond value as the tracks; setTrackScale
        // later updates it through setScale.
        timeLineView.setPxPerMs(ScaleConfig.scaledValue);
        videoTrackView.addSizeListener(timeLineView);
    }

    // 添加音频轨道
    public final void addAudioTrack(long duration) {
        // Creates a new audio view on each call; initView passes duration 0.
        audioTrackContainerView = new AudioTrackView(context);
        LayoutParams audioTrackParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, audioTrackContainerView.collapsedHeight);
        // The audio row starts 7dp below the video row: 94 + 54 + 7 = 155dp from the top, with
        // each part converted to pixels separately.
        audioTrackParams.topMargin = trackTopMargin + videoTrackHeight + DimenUtils.dpToPx(context, 7);
        audioTrackContainerView.setLayoutParams(audioTrackParams);
        trackContainer.addView(audioTrackContainerView);
        // 初始化
        audioTrackContainerView.setPixelsAndDuration(ScaleConfig.scaledValue, duration);
        // 添加宽度监听
        videoTrackView.addSizeListener(audioTrackContainerView);
        // Audio callbacks follow the same null-checked forwarding as the video track.
        audioTrackContainerView.setAudioTrackListener(new AudioTrackListener() {
            @Override
            public void audioDurationChanged(AudioInfoEntity audioEntity, long trimIn, long trimOut, long insertTime, long endTime) {
                if (bottomTrackListener != null)  bottomTrackListener.audioDurationChanged(audioEntity, trimIn, trimOut, insertTime, endTime);
            }

            @Override
            public void clickAddMusic() {
                if (bottomTrackListener != null)  bottomTrackListener.clickAddMusic();
            }

            @Override
            public void haveAudioEdit(boolean isEdit) {
                if (bottomTrackListener != null)  bottomTrackListener.haveAudioEdit(isEdit);
            }

            @Override
            public void onInsertTimeChanged(AudioInfoEntity audioEntity, long insertTime, long endTime) {
                if (bottomTrackListener != null)  bottomTrackListener.onInsertTimeChanged(audioEntity, insertTime, endTime);
            }
        });
    }

    // 添加特效轨道
    public final void addEffectTrack() {
        effectTrackView = new EffectTrackView(context);
        // Width is videoTrackWidth plus screenWidth, using whatever videoTrackWidth holds at
        // construction; later width changes arrive because the effect track is registered as a
        // size listener.
        LayoutParams effectTrackParams = new RelativeLayout.LayoutParams(
                videoTrackWidth + screenWidth, DimenUtils.dpToPx(context, 74));
        // The effect row sits at 15dp, just below the ruler's 0–15dp, and is 74dp tall, so it ends
        // at 89dp, above the video row at 94dp. The tap hit test in dispatchTouchEvent relies on
        // these rows not overlapping.
        effectTrackParams.topMargin = DimenUtils.dpToPx(context, 15);
        effectTrackView.setLayoutParams(effectTrackParams);
        effectTrackView.setZoom(ScaleConfig.scaledValue);
        trackContainer.addView(effectTrackView);
        videoTrackView.addSizeListener(effectTrackView);

        effectTrackView.setEffectChangeListener(new EffectTrackListener() {
            @Override
            public void clickEditEffect(EffectTrackInfoEntity effectTrackInfo) {
                if (bottomTrackListener != null) bottomTrackListener.clickEditEffect(effectTrackInfo);
            }

            @Override
            public void durationChanged(int index, EffectTrackInfoEntity effectTrackInfo, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration) {
                if (bottomTrackListener != null) bottomTrackListener.durationChanged(index, effectTrackInfo, oldInsertTime, oldEndTime, insertTime, endTime, cutDuration);
            }

            @Override
            public void effectTrimInChanged(int tag, long startTime, long endTime, EffectTrackInfoEntity effectTrackInfo) {
                // Values pass through by position: startTime and endTime arrive in the listener
                // parameters named oldInsertTime and oldEndTime.
                if (bottomTrackListener != null) bottomTrackListener.effectTrimInChanged(tag, startTime, endTime, effectTrackInfo);
            }

            @Override
            public void haveEffectEdit(boolean isEdit) {
                if (bottomTrackListener != null) bottomTrackListener.haveEffectEdit(isEdit);
            }
        });
    }

    // 添加视频添加按钮
    public void addVideoAddButton() {
        // At construction this is always true, because initView sets NORMAL first;
        // setVideoTrackModel can later hide the button, but none of its branches shows it again.
        if (videoTrackModel.equals(VideoTrackModel.NORMAL)){
            addVideoButton = new ImageView(context);
            LayoutParams addButtonParams = new LayoutParams(
                    DimenUtils.dpToPx(context, 32), DimenUtils.dpToPx(context, 32));
            // Vertically centers the 32dp button in the video row: 94dp + (54dp − 32dp) / 2 =
            // 105dp, with integer division on the pixel values.
            addButtonParams.topMargin = trackTopMargin + (videoTrackHeight - DimenUtils.dpToPx(context, 32)) / 2;
            addButtonParams.rightMargin = DimenUtils.dpToPx(context, 11);
            // Aligned to the end of this view, not the scrolling container, so it stays at the
            // right edge while tracks scroll.
            addButtonParams.addRule(ALIGN_PARENT_END);
            addVideoButton.setLayoutParams(addButtonParams);
            addVideoButton.setImageResource(R.mipmap.aa_icon_add_video);
            addView(addVideoButton);

            addVideoButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomTrackListener != null) bottomTrackListener.onAddVideoClick();
                }
            });
        }
    }

    /**
     * 设置轨道视图的缩放值
     *
     * @param newScale 新的缩放值
     */
    private void setTrackScale(float newScale) {
        // The value is clamped between minScaledValue and maxScaledValue. The lower bound is applied
        // last, so it wins if the two cross. For example, ScaleConfig.scale 40 with newScale 1.5
        // gives 60 before clamping.
        float scaledValue = DecimalUtil.truncateToTwoDecimals(ScaleConfig.scale * newScale);
        if (scaledValue > ScaleConfig.maxScaledValue) {
            scaledValue = ScaleConfig.maxScaledValue;
        }
        if (scaledValue < ScaleConfig.minScaledValue) {
            scaledValue = ScaleConfig.minScaledValue;
        }
        // Written to the static ScaleConfig so that any class reading scaledValue sees the new
        // pixels-per-millisecond value; the video track, ruler and audio track are then updated
        // explicitly.
        ScaleConfig.scaledValue = scaledValue;
        // Passes scaleTimeBase, the currentTime captured when the second finger landed, together
        // with the raw zoom and the clamped pixel scale.
        videoTrackView.seekToTime(scaleTimeBase, newScale, scaledValue);
        timeLineView.setScale(newScale, ScaleConfig.scaledValue);
        audioTrackContainerView.setZoom(newScale, ScaleConfig.scaledValue);
        //重置滚动位置
        int scrollX = (int) (timeLineView.pxPerMs * scaleTimeBase);
        scrollView.smoothScrollTo(scrollX, 0);
    }

    //关闭所有触摸功能
    private void setAllViewEnable(boolean enable) {
        // Switches touch handling for all three tracks together; dispatchTouchEvent turns it off
        // for multi-finger events and back on for single-finger ones.
        videoTrackView.setEnableTouch(enable);
        audioTrackContainerView.setEnableTouch(enable);
        effectTrackView.setEnableTouch(enable);
    }

    // 自动向右滚动
    public void autoScrollRight(int time, int scrollY, int maxScrollX) {
        if (scrollView != null && scrollView.getScrollX() < maxScrollX) {
            // Moves 4px per call and stops once scrollX reaches maxScrollX.
            scrollView.smoothScrollTo(scrollView.getScrollX() + 4, scrollY);
        }
    }

    // 自动向左滚动
    public void autoScrollLeft(int time, int scrollY, int minScrollX) {
        if (scrollView != null && scrollView.getScrollX() > minScrollX) {
            // Moves 4px per call and stops once scrollX falls to minScrollX.
            scrollView.smoothScrollTo(scrollView.getScrollX() - 4, scrollY);
        }
    }

    // 显示音频轨道
    public final void showAudioTrack(){
        if (audioTrackContainerView != null){
            audioTrackContainerView.setVisibility(VISIBLE);
        }
    }

    // 隐藏音频轨道
    public final void hideAudioTrack(){
        if (audioTrackContainerView != null){
            audioTrackContainerView.setVisibility(GONE);
        }
    }

    // 显示特效轨道
    public final void showEffectTrack(){
        if (effectTrackView != null){
            effectTrackView.setVisibility(VISIBLE);
        }
    }

    // 隐藏添加按钮
    public final void hideAddButton(){
        if (addVideoButton != null){
            addVideoButton.setVisibility(GONE);
        }
    }

    // 隐藏特效轨道
    public final void hideEffectTrack(){
        if (effectTrackView != null){
            effectTrackView.setVisibility(GONE);
        }
    }

    // 滚动轨道
    public void scrollTrack(int scrollX, int scrollY) {
        // Scrolls to an absolute pixel offset; a time t in ms corresponds to t ×
        // ScaleConfig.scaledValue pixels.
        if (scrollView != null){
            scrollView.smoothScrollTo(scrollX, scrollY);
        }
    }

    // 向左滚动时更新当前时间
    @Override
    public void onScrollLeft(int scrollX, int scrollY) {
        scrollPosition = scrollX;
        // Negative offsets are clamped to 0 before being converted to time.
        if (scrollX < 0) {
            scrollPosition = 0;
        }
        // videoTrackWidth − scrollPosition < videoTrackWidth holds exactly when scrollPosition >
        // 0. Offset 0 therefore gives time 0, and any other offset is divided by pixels per
        // millisecond: 300px at scaledValue 0.5 gives 600 ms.
        if (videoTrackWidth - scrollPosition < videoTrackWidth) {
            currentTime = (long) ((double) scrollPosition / ScaleConfig.scaledValue);
        } else {
            currentTime = 0;
        }
        if (bottomTrackListener != null) bottomTrackListener.onCurrentCenterTimePosition(currentTime);
        // Audio follows the scroll only when no video or effect clip is being edited and nothing
        // is playing; otherwise only the listener hears about the new time.
        if (!videoTrackView.isEditing() && !effectTrackView.isEditing() && !videoPlaying) {
            if (audioTrackContainerView != null) {
                audioTrackContainerView.timestamp = currentTime;
                // The audio view gets the raw scrollX, not the clamped scrollPosition.
                audioTrackContainerView.applyScroll(scrollX, scrollY);
            }
        }
    }

    // 向右滚动时更新当前时间，超出轨道宽度时取视频总时长
    @Override
    public void onScrollRight(int scrollX, int scrollY) {
        scrollPosition = scrollX;
        if (scrollX < 0) {
            scrollPosition = 0;
        }
        // Until onLengthChanged first runs, videoTrackWidth is 0, so every right scroll
        // reports the full video duration. Left scrolls have no such cap.
        if (scrollPosition >= videoTrackWidth) {
            // At or past the track end, the time is the video's full duration: with width 1000px,
            // an offset of 1000px reports getVideoDuration() rather than 1000 / scaledValue.
            currentTime = videoTrackView.getVideoDuration();
        } else {
            currentTime = (long) ((double) scrollPosition / ScaleConfig.scaledValue);
        }
        if (bottomTrackListener != null) bottomTrackListener.onCurrentCenterTimePosition(currentTime);
        if (!videoTrackView.isEditing() && !effectTrackView.isEditing() && !videoPlaying) {
            if (audioTrackContainerView != null) {
                audioTrackContainerView.timestamp = currentTime;
                // Right scrolls call updateScroll, while left scrolls call applyScroll.
                audioTrackContainerView.updateScroll(scrollX, scrollY);
            }
        }
    }

    // 视频轨道宽度变化
    @Override
    public void onLengthChanged(int trackWidth, long duration) {
        // Keeps the latest video track width in pixels; onScrollRight compares the offset against
        // it to decide when to report the full duration.
        this.videoTrackWidth = trackWidth;
    }

    // 底部轨道监听
    public interface BottomTrackListener {
        // 播放状态下触摸轨道时
        void onPlayingTouchTrack();

        // 点击音频轨道添加音乐
        void clickAddMusic();

        // 音频轨道发生了修改
        void haveAudioEdit(boolean edit);

        // 添加视频
        void onAddVideoClick();

        // 视频轨道发生了修改
        void haveVideoEdit(boolean edit);

        // 视频时长发生了修改
        void videoDurationChanged(int position, long totalDuration, int trackWidth, VideoTrackInfoEntity videoTrackInfoEntity);

        // 添加转场
        void addTransition(int position, VideoTransitionInfo transitionInfo);

        // 添加封面
        void addCover();

        // 编辑特效
        void clickEditEffect(EffectTrackInfoEntity effectTrackInfo);

        // 特效时长改变
        void durationChanged(int index, EffectTrackInfoEntity effectTrackInfo, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration);

        // 特效时长是否发生了修改
        void haveEffectEdit(boolean edit);

        // 特效起始时间改变
        void effectTrimInChanged(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity effectTrackInfo);

        // 预览视频当前停留时间点
        void onCurrentCenterTimePosition(long centerTimeMillis);

        // 预览视频轨道拖动发生改变，获取从哪个下标到哪个下标
        void moveVideoCallBack(int fromPosition, int targetPosition);

        // 点击视频片段
        void onVideoClick(int position, VideoTrackInfoEntity videoEntity);

        // 音频插入时间改变
        void onInsertTimeChanged(AudioInfoEntity audioEntity, long insertTime, long endTime);

        // 音频时长改变
        void audioDurationChanged(AudioInfoEntity audioEntity, long trimIn, long trimOut, long insertTime, long endTime);
    }

    // 底部轨道视图监听
    public void setBottomTrackListener(BottomTrackListener bottomTrackListener) {
        // Replaces any earlier listener; passing null stops all forwarding, since every forwarder
        // checks for null.
        this.bottomTrackListener = bottomTrackListener;
    }

    // 添加视频
    public void addVideo(String videoPath, long startTime, long endTime, long duration, float thumbWidth, boolean isInitial){
        // Forwards straight to the video track, which interprets thumbWidth and isInitial.
        videoTrackView.addVideoEntity(videoPath, startTime, endTime, duration, thumbWidth, isInitial);
    }

    /**
     * 设置 Video Play
     */
    public void setVideoPlay(boolean videoPlay) {
        // While true, dispatchTouchEvent skips tap and pinch handling, and the scroll handlers
        // stop moving the audio track.
        this.videoPlaying = videoPlay;
    }

    // 定义轨道视图过滤规则
    public void setVideoTrackModel(VideoTrackModel model) {
        // Stores the model, adjusts visibility, then passes the model to the video track. The
        // branches differ only in which of the effect track, audio track and add button they show
        // or hide; SIMPLE_AND_NO_AUDIO_TRACK leaves effect track visibility as it was.
        videoTrackModel = model;
        if (model.equals(VideoTrackModel.SIMPLE_AND_NO_AUDIO_TRACK)) {
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_STICKER)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_RECORD)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_FILTER)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            showEffectTrack();
            showAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else {
            // Any model not listed, NORMAL included, only shows the audio track and leaves the
            // effect track and add button as they are.
            showAudioTrack();
        }
        videoTrackView.setVideoTrackModel(model);
    }

    // 删除当前处于编辑状态的轨道内容
    public void delete(){
        // Deletes from at most one track, checked in the order audio, effect, video; if several
        // are editing, only the first match is affected.
        if (audioTrackContainerView.isEditing()){
            audioTrackContainerView.removeCurrentEntity();
        }else if (effectTrackView.isEditing()){
            effectTrackView.deleteSelected();
        }else if (videoTrackView.isEditing()){
            videoTrackView.deleteSelectedVideo();
        }
    }

    // 检测轨道点击与缩放手势
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 播放状态中通知监听后直接分发
        if (videoPlaying){
            // During playback, every event, including multi-finger ones, goes straight to the
            // children after the listener is told, so no tap detection or pinch zoom happens.
            if (bottomTrackListener != null) bottomTrackListener.onPlayingTouchTrack();
            return super.dispatchTouchEvent(ev);
        }
        //按下，放开，移动等事件
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // 获取当前坐标位置
        if (action == MotionEvent.ACTION_DOWN) {
            // Starts a possible tap; the slop test on each move may clear it.
            touchDownY = (int) ev.getY();
            touchDownX = (int) ev.getX();
            isTouchClick = true;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // -1 means unset, so only the first extra finger of a gesture captures currentTime; a
            // third finger does not move the anchor.
            if (scaleTimeBase == -1){
                scaleTimeBase = currentTime;
            }
            setAllViewEnable(false);
            // Cancels pending work in the children, such as a long press, so the pinch is not also
            // taken as a child gesture.
            prepareTrackEdit();
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // getPointerCount still includes the finger being lifted, so 2 means the gesture is
            // dropping to one finger; children are re-enabled and the anchor is cleared for the
            // next pinch.
            if (ev.getPointerCount() == 2) {
                setAllViewEnable(true);
                videoTrackView.setScaleRunning(false);
                scaleTimeBase = -1;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            isTouchClick = isClickGesture(ev.getX() - touchDownX, ev.getY() - touchDownY);
        } else if (action == MotionEvent.ACTION_UP && isTouchClick) {
            // 点击了特效轨道
            if (touchDownY >= effectTrackView.getTop() && touchDownY < effectTrackView.getBottom()) {
                // 重置其他轨道
                audioTrackContainerView.exitEditMode();

                // 视频轨道
                videoTrackView.setVideoStatusIsClose();
            } else if (touchDownY >= videoTrackView.getTop() && touchDownY < videoTrackView.getBottom()) {
                // The effect row was tested first, then this video row, then audio; a tap in a row
                // clears the other rows' selections. Child tops are relative to the container,
                // which starts at this view's top. A tap on the 0–15dp ruler row falls through to
                // resetTrackSelection.
                audioTrackContainerView.exitEditMode();
                effectTrackView.clearSelection();
            } else if (touchDownY >= audioTrackContainerView.getTop() && touchDownY < audioTrackContainerView.getBottom()) {
                effectTrackView.clearSelection();
                videoTrackView.setVideoStatusIsClose();
            } else {
                // 重置所有轨道
                resetTrackSelection();
            }
        }
        // While zoom is not paused, multi-finger events are consumed here and never reach the
        // children; when ScaleConfig.enabled is false, they are still swallowed, just without
        // zooming.
        if (ev.getPointerCount() > 1 && !ScaleConfig.paused) {
            if (ScaleConfig.enabled) {
                setAllViewEnable(false);
                //缩放过程不允许进行其他操作
                scaleDetector.onTouchEvent(ev);
            }
            return true;
        } else {
            // Every single-finger event re-enables child touch, undoing any disabling from the
            // pinch path.
            setAllViewEnable(true);
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Called when a second finger lands, before any scaling starts.
     */
    public final void prepareTrackEdit() {
        videoTrackView.cancelTasks();
        effectTrackView.cancelLongPress();
        audioTrackContainerView.resetTouch();
    }

    /**
     * 判断是否是点击事件
     *
     * @param xMove 移动坐标X
     * @param yMove 移动坐标Y
     */
    public boolean isClickGesture(float xMove, float yMove) {
        // Each axis is tested separately and inclusively against the system touch slop: with a
        // slop of 8px, a move of (5, −8) is a click and (9, 0) is not.
        return Math.abs(xMove) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && Math.abs(yMove) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    // 重置所有轨道
    public final void resetTrackSelection() {
        // Clears edit state in all three tracks; dispatchTouchEvent uses this for taps outside
        // every row.
        audioTrackContainerView.exitEditMode();
        videoTrackView.setVideoStatusIsClose();
        effectTrackView.clearSelection();
    }

    // 获取audioTrackView
    public AudioTrackView getAudioTrackContainerView() {
        return audioTrackContainerView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is always viewHeight, whatever height the parent's spec allows.
        setMeasuredDimension(widthMeasureSpec, viewHeight);
    }

    // 缩放过程中禁止触摸
    public boolean touchEnabled = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a pinch runs, touches that reach this view itself are declined and not handled.
        if (!touchEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public EffectTrackView getEffectTrackView() {
        return effectTrackView;
    }

    public TimeRulerView getTimeLineView() {
        return timeLineView;
    }

    /**
     * Holds the last detector factor; onScale resets it to 1 before dividing, so each event
     * multiplies trackScale by that event's factor alone.
     */
    public float gestureScale = 1.0f;

    public VideoTrackModel getVideoTrackModel() {
        return videoTrackModel;
    }

    public VideoTrackView getVideoTrackView() {
        return videoTrackView;
    }

    /**
     * Pinch callbacks; they only see events passed in from the multi-finger path of
     * dispatchTouchEvent.
     */
    public ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        public boolean onScale(ScaleGestureDetector detector) {
            setAllViewEnable(false);
            gestureScale = 1.0f;
            touchEnabled = false;
            videoTrackView.setScaleRunning(true);
            // Because gestureScale is 1 here, this multiplies by the factor since the previous
            // event. For example, 2.0 × 1.1 = 2.2, which survives clamping and truncation and
            // falls in the 2–4 tier, giving tickLevel 1001.
            trackScale = trackScale * detector.getScaleFactor() / gestureScale;
            gestureScale = detector.getScaleFactor();
            if (trackScale < ScaleConfig.minZoom) {
                trackScale = ScaleConfig.minZoom;
            }
            if (trackScale > ScaleConfig.maxZoom) {
                trackScale = ScaleConfig.maxZoom;
            }
            // 保留两位小数
            trackScale = DecimalUtil.truncateToTwoDecimals(trackScale);

            // currentZoom and tickLevel are static, so every class reading ScaleConfig sees the
            // new zoom.
            ScaleConfig.currentZoom = trackScale;
            // A scale below 1 or above 24 matches no tier, so tickLevel keeps its previous value.
            if (trackScale >= 1.0f && trackScale < 2.0f) {
                ScaleConfig.tickLevel = 1000;
            } else if (trackScale >= 2.0f && trackScale < 4.0f) {
                ScaleConfig.tickLevel = 1001;
            } else if (trackScale >= 4.0f && trackScale < 8.0f) {
                ScaleConfig.tickLevel = 1002;
            } else if (trackScale >= 8.0f && trackScale < 10.0f) {
                ScaleConfig.tickLevel = 1003;
            } else if (trackScale >= 10.0f && trackScale < 14.0f) {
                ScaleConfig.tickLevel = 1004;
            } else if (trackScale >= 14.0f && trackScale < 18.0f) {
                ScaleConfig.tickLevel = 1005;
            } else if (trackScale >= 18.0f && trackScale <= 24.0f) {
                ScaleConfig.tickLevel = 1006;
            }

            // 设置缩放大小
            setTrackScale(trackScale);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Blocks this view's touch handling and the children's from the start of the pinch.
            touchEnabled = false;
            setAllViewEnable(false);
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Restores touch and resets gestureScale; scaleTimeBase is cleared separately in
            // dispatchTouchEvent when a finger lifts.
            gestureScale = 1.0f;
            touchEnabled = true;
            setAllViewEnable(true);
            super.onScaleEnd(detector);
        }
    };
}

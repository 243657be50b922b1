/*
 * Draws and edits a horizontal track of video and image clips: each clip added becomes a
 * VideoTrackInfoEntity whose source cut times, speed-adjusted cut times and pixel span are kept in
 * step, and a VideoTransitionInfo marker is added between neighbours. Time maps to pixels through
 * scale, in pixels per millisecond, and the track's time zero is drawn at centerX, so a clip's
 * left edge is centerX plus the widths of the clips before it. Thumbnails are loaded off the main
 * thread through FrameExtractor, Glide and MediaMetadataRetriever, stored in each entity's frame
 * lists, and repainted through InvalidateHandler. onTouchEvent routes gestures by trackModel to
 * trimming, taps, long-press reordering or transition taps. After each edit the totals are summed
 * again from the entities, the layout width is reset, and every TimeLengthListener is told the new
 * width and duration.
 */
package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.R;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.entity.CoverEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;

import app.video.frames.BitmapLoader;
import app.video.frames.DecimalUtil;
import app.video.frames.DimenUtils;
import app.video.frames.FrameExtractor;
import app.video.frames.ScaleConfig;
import app.track.listener.VideoTrackListener;
import app.track.observer.TimeLengthListener;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State lives in public fields shared by the draw methods and the touch handlers. Rectangles
 * computed while drawing, such as the handle rects, transition rects and drag rects, are read back
 * by the next touch event. Hit tests therefore see exactly what the last onDraw produced, and
 * changing a draw method changes what can be touched.
 */
public class VideoTrackView extends RelativeLayout {
    public int coverTextSize;
    public int strokeWidth;
    public Bitmap addCoverIcon;
    public Bitmap addTransitionIcon;
    /**
     * Optional, and used only by handleDragTouch to scroll the bottom track while a dragged clip
     * nears a screen edge. A null value skips the scroll but the drag itself still moves.
     */
    public BottomTrackView bottomTrackView;
    public Bitmap filterIcon;
    //转场的宽度
    public int transitionWidth;
    public int transitionHeight;
    /**
     * Set on ACTION_DOWN, then moved to the latest x after every trim step and every dragVideo
     * call. Because of this, the deltaX those steps receive is the movement since the previous
     * event, not since the finger went down.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Null only between onDetachedFromWindow and the next onAttachedToWindow. addVideoEntity skips
     * enqueueing while it is null, and onAttachedToWindow treats null as the signal to rebuild the
     * loader and request frames for every clip.
     */
    public FrameExtractor frameLoader;
    /**
     * Kept in a field so that onAttachedToWindow can install the same routing on a freshly built
     * loader.
     */
    public FrameExtractor.Listener frameListener;
    public RectF trackRect;
    //选中的视频实体类
    public VideoTrackInfoEntity selectedEntity;
    public RectF animationRect; //动画的范围
    /**
     * Transition i is placed at the end time of clip i by relayoutVideos and
     * updateTransitionTimes. addVideoEntity adds one transition for every clip after the first.
     */
    public List<VideoTransitionInfo> transitions;//转场列表
    /**
     * Set on ACTION_DOWN inside the widened left hit zone and cleared on ACTION_UP or
     * ACTION_CANCEL. While it is true, ACTION_MOVE calls trimVideoStart.
     */
    public boolean draggingLeftHandle; //按下了左滑块
    /**
     * The right-handle counterpart: while it is true, ACTION_MOVE calls trimVideoEnd, or
     * trimImageEnd for an image clip.
     */
    public boolean draggingRightHandle; //按下了右滑块
    /**
     * Raised by every trim call. On ACTION_UP it makes handleTouch report videoDurationChanged
     * instead of treating the gesture as a tap. drawSelectedVideo reads it to move the duration
     * label next to the left handle while that handle is dragged.
     */
    public boolean cutChanged;
    public VideoTrackListener callback; //回调
    public int itemMargin;
    public int labelHeight;
    public int labelWidth;
    //所有视频的总时长
    public long totalDuration;
    public int trackHeight;
    public RectF labelRect;
    /**
     * Pixel width of one thumbnail tile, set to scale × 2000, which is two seconds of track. At
     * the default scale that is 0.081 × 2000 = 162 px. Only initView and setScale compute it.
     */
    public int frameWidth; //帧宽度
    public Rect frameRect;
    public Rect filterRect;
    public RectF leftHandleRect;
    public int labelBackgroundColor;
    public RectF rightHandleRect;
    public int labelMargin;
    public int handleWidth;
    public int filterIconSize;
    public Bitmap leftHandleIcon;
    /**
     * Observers told about width and duration changes through updateLayoutWidth.
     */
    public ArrayList<TimeLengthListener> sizeListeners;
    public Bitmap rightHandleIcon;
    public CoverEntity coverEntity;
    /**
     * maxEditWidth plus one screen width. Content runs from centerX to centerX + maxEditWidth, so
     * this leaves half a screen of blank space on each side of the clips.
     */
    public int trackWidth;//轨道宽度包含屏幕宽度
    /**
     * The transition last hit by hitTestTransition. It is cleared once a gesture moves beyond the
     * touch slop or is cancelled.
     */
    public VideoTransitionInfo pressedTransition;
    //当前的总宽度
    public int maxEditWidth;
    public Bitmap defaultTransitionIcon;
    //屏幕宽度
    public int screenWidth;
    /**
     * When it is non-null, the positions handed to callbacks are lowered by one, so a leading head
     * clip is not counted.
     */
    public VideoTrackInfoEntity headVideo;
    /**
     * The screen x, half the screen width, where time zero of the track is drawn. Clip positions,
     * handles, the progress bar and transitions are all offset from it.
     */
    public int centerX; //中心点
    public List<VideoTrackInfoEntity> videoEntities; //片段列表
    /**
     * Lets worker threads ask for a repaint: any message it receives calls invalidate on the view.
     */
    public InvalidateHandler handler;
    //画笔
    public Paint trackPaint;
    public Paint barPaint;
    public int transitionCornerRadius;
    public Rect progressRect;
    public RectF coverBgRect;
    public int defaultHeight;
    public Paint overflowPaint;
    public int coverHeight;
    public RectF overflowRect;
    public int coverIconSize;
    public int iconPadding;
    /**
     * Handle of the pending long-press timer. disposePendingTask cancels it.
     */
    public Disposable pendingTask;
    /**
     * The drag anchor x, set on long-press from touchDownX and moved by dragVideo on each swap.
     */
    public float dragAnchorX;
    public final String tag = VideoTrackView.class.getName();
    /**
     * Pixels per millisecond of speed-adjusted time. The default 0.081 gives 81 px per second.
     * seekToTime and setScale replace it.
     */
    public float scale = 0.081F;//缩放因子
    public int backgroundColorValue = Color.parseColor("#232323");//轨道背景颜色
    public int textColorValue = Color.parseColor("#ffffff");//底部文字颜色
    public boolean coverPressed = false;
    /**
     * True once two or more clips exist. It gates drawTransitions, and together with showBlank it
     * decides whether the first tile of a later clip is pushed right by that clip's left margin.
     */
    public boolean haveHeadVideoCover = false; //有两个视频的时候就出现
    public boolean transitionPressed = false;//按下了转场按钮
    public boolean videoPressed = false;
    public boolean editing = false;
    public TrackModel.VideoTrackModel trackModel = TrackModel.VideoTrackModel.NORMAL;
    public boolean editEnabled = true;
    public boolean transitionEnabled = true;
    public boolean coverEnabled = true;
    //历史最大值
    public long historyMaxDuration = 0L;
    public int historyMaxWidth = 0;
    /**
     * Switches the progress bar, the reported width and the width set on ACTION_UP from
     * maxEditWidth to historyMaxWidth.
     */
    public boolean showHistoryMax = false;
    //拖动排序模式
    public boolean dragMode = false;
    /**
     * List index of the clip picked up by the long press, or -1. ACTION_CANCEL puts the clip back
     * at this index.
     */
    public int editIndex = -1; //选中的视频
    /**
     * The dragged clip's current index in videoEntities, changed by every swap in dragVideo.
     * drawDraggingVideos leaves this slot empty because the dragged tile is drawn separately.
     */
    public int dragTargetIndex = -1; //移动到的目标位置
    public VideoTrackInfoEntity draggedEntity = null;
    /**
     * Field initialisers run before the constructor body, so centerX is still 0 here and
     * dragStartX starts at 0 until startDragging sets it.
     */
    public int dragStartX = centerX;
    public boolean touchEnabled = true;
    /**
     * Set through setScaleRunning. While it is true, drawVideoFrames fills the track with
     * previewBitmap and drawTransitions draws nothing.
     */
    public boolean scaleRunning = false;
    /**
     * Chosen by seekToTime from the clip under the play time and tiled across the whole track
     * during a zoom.
     */
    public Bitmap previewBitmap = null;
    /**
     * Scratch value overwritten by each frame-drawing call. It holds how many tiles one source
     * frame is repeated for.
     */
    public int frameRepeat = 1; //帧缩略图重复展示张数
    /**
     * Read by loadFrameList's worker to stop loading between frames once the view has left the
     * window.
     */
    public boolean detached = false;
    /**
     * The play time the current previewBitmap was chosen for. seekToTime picks a new frame only
     * when the time moves more than 500 ms away from it.
     */
    public long lastPlayTime = 0L;   //上一次更新时间
    public Paint overlayPaint = new Paint();
    /**
     * Colour of the overlay that drawAnimations paints over each clip's animated span.
     */
    public int overlayColor = Color.parseColor("#30FF235C"); //蒙层
    public Context appContext;
    /**
     * Receives the Disposable handles of the thumbnail, frame-list and preview loads so that
     * onDetachedFromWindow can cancel them together. A disposed CompositeDisposable disposes
     * anything added to it later, so onAttachedToWindow creates a new one.
     */
    public CompositeDisposable disposables;

    public VideoTrackView(Context context) {
        this(context, null);
    }

    public VideoTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // appContext must be set before initView, because initView reads it for the label, filter
        // and corner sizes.
        appContext = context;
        disposables = new CompositeDisposable();
        initView();
    }

    //获取所有视频的时长
    private long getAllVideoDuration() {
        long duration = 0;
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            duration += videoEntity.getSpeedCutDuration();
        }
        return duration;
    }

    /**
     * Reads the sync frame nearest time zero of coverEntity's path on an io thread, converts it to
     * RGB_565 and scales it to 130 × 130. It then pins the bitmap to coverBgRect for drawCover.
     * postInvalidate may be called from a worker thread, which is how the result reaches the
     * screen; the observer callbacks do nothing.
     */
    private void getFirstFrame() {
        if (coverEntity != null) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    metaRetriever.setDataSource(coverEntity.getPath());
                    Bitmap bitmap =
                            metaRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving the memory
                    // of the stored cover.
                    bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 130, 130, true);
                    // An integer copy of coverBgRect, so the cover bitmap is drawn exactly over
                    // the cover label background.
                    Rect rect = new Rect();
                    rect.left = (int) coverBgRect.left;
                    rect.right = (int) coverBgRect.right;
                    rect.top = (int) coverBgRect.top;
                    rect.bottom = (int) coverBgRect.bottom;
                    coverEntity.setCoverBitmap(bitmap);
                    coverEntity.setRect(rect);
                    postInvalidate();
                    emitter.onNext("");
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Decodes coverEntity's image in two passes on an io thread. The first pass reads only the
     * size and picks a power-of-two sample size; the second pass decodes at that size. The result
     * is then centre-cropped to a square, scaled to frameWidth × frameWidth and attached to the
     * cover rectangle. Nothing happens when coverEntity is null.
     */
    private void getImageFrame() {
        if (coverEntity == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapLoader.decodeBitmap(coverEntity.getPath(), options);
                // The target height keeps the aspect ratio at frameWidth wide. A 4000 × 3000 image
                // with frameWidth 162 asks for 162 × 121, and calculateSampleSize returns 32,
                // giving 125 × 93.
                int sampleSize = calculateSampleSize(options, frameWidth, options.outHeight * frameWidth / options.outWidth);
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                Bitmap decoded = BitmapLoader.decodeBitmap(coverEntity.getPath(), options);
                Bitmap copied = decoded.copy(Bitmap.Config.RGB_565, true);
                Bitmap cropped = cropToSquare(copied);
                Bitmap scaled = Bitmap.createScaledBitmap(cropped, frameWidth, frameWidth, true);
                Rect rect = new Rect();
                rect.left = (int) coverBgRect.left;
                rect.right = (int) coverBgRect.right;
                rect.top = (int) coverBgRect.top;
                rect.bottom = (int) coverBgRect.bottom;
                coverEntity.setCoverBitmap(scaled);
                coverEntity.setRect(rect);
                // The three intermediate bitmaps are recycled once scaled exists; only scaled
                // stays referenced by coverEntity.
                decoded.recycle();
                copied.recycle();
                cropped.recycle();
                postInvalidate();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                });
    }

    /**
     * Appends a clip after the existing ones. It computes the speed-adjusted length and the pixel
     * span, fills in both the source cut times and the speed cut times, and adds a transition
     * before the clip if one is needed. It then starts thumbnail loading and resizes the layout.
     * videoDuration is the source length in ms; for a video, cutInTime and cutOutTime are source
     * positions.
     */
    public void addVideoEntity(String videoPath, long videoDuration, long cutInTime, long cutOutTime, float speed, boolean isImage) {

        //计算变速后的时长
        long speedDuration = (long) (videoDuration / Math.abs(speed));

        Log.d("当前进行速度处理后的时长：", speedDuration + "当前速度：" + speed);

        Log.d(tag, "当前添加视频的出入点：" + cutInTime + "出点：" + cutOutTime + "速度：" + speed);
        //所有视频的时长（变速后）
        long allDuration = 0;
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            allDuration += videoEntity.getSpeedCutDuration();
        }
        long newTotalDuration = allDuration + speedDuration; //轨道总时长（变速处理后）
        // Pixel width of the new clip: 5000 ms × 0.081 gives 405 px.
        int videoTrackWidth = (int) (speedDuration * scale);
        int startPosition = centerX;
        // The clip starts right after the existing clips, at centerX plus the sum of their
        // getWidth(scale).
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            startPosition += videoEntity.getWidth(scale);
        }
        int endPosition = startPosition + videoTrackWidth;

        VideoTrackInfoEntity videoEntity = new VideoTrackInfoEntity(videoPath, videoDuration, videoTrackWidth);
        // Every clip except the first is given itemMargin as a left gap, which the draw methods
        // leave blank before its first tile.
        if (videoEntities.size() >= 1) {
            videoEntity.setLeftMargin(itemMargin);
        }
        videoEntity.setStartPositionPx(startPosition);
        videoEntity.setEndPositionPx(endPosition);
        // An image's source span is 0 to cutOutTime, while its origin end is fixed at 10000 ms.
        // That origin end is the 10-second limit that trimImageEnd keeps.
        if (isImage) {
            videoEntity.setCutStartTime(0);
            videoEntity.setCutEndTime(cutOutTime);
            videoEntity.setOriginCutStartTime(0);
            videoEntity.setOriginCutEndTime(10000);

            videoEntity.setSpeedCutStartTime(0);
            videoEntity.setSpeedCutEndTime(videoDuration);
            videoEntity.setSpeedOriginCutEndTime(10000);
            videoEntity.setSpeedOriginCutStartTime(0);
        } else {
            //视频（裁剪的时间，不是裁剪时长）
            videoEntity.setCutStartTime(cutInTime);
            videoEntity.setCutEndTime(cutOutTime);
            videoEntity.setOriginCutStartTime(cutInTime);
            videoEntity.setOriginCutEndTime(cutOutTime);

            // Speed cut times are measured from the clip's own start in speed-adjusted ms, so a
            // fresh video spans 0 to speedDuration.
            videoEntity.setSpeedCutStartTime(0);
            videoEntity.setSpeedCutEndTime(speedDuration);
            videoEntity.setSpeedOriginCutEndTime(speedDuration);
            videoEntity.setSpeedOriginCutStartTime(0);
        }
        // Equal to allDuration, so the clip is placed at the current end of the track.
        long insertTime = newTotalDuration - speedDuration;
        videoEntity.setInsertTime(insertTime); //插入的默认位置 = 所有视频的时长
        videoEntity.setImage(isImage); //是否是图片
        videoEntity.setHaveFilter(false); //是否有滤镜效果
        videoEntity.setSpeed(Math.abs(speed)); //设置速度
        totalDuration = newTotalDuration;
        //添加一个过渡
        if (videoEntities.size() > 0) {
            // The index is size − 1, taken before the clip is added, so the transition goes
            // between the previous last clip and the new one, at insertTime. When the list already
            // holds one transition per gap, this index equals transitions.size() and no existing
            // transition is shifted.
            addTransitionAt(videoEntities.size() - 1, insertTime, videoDuration);
        }
        videoEntities.add(videoEntity);
        // Image clips load one thumbnail directly. Video clips wait for frameLoader, whose
        // listener calls fetchFramesForPath or updatePreviewForPath. While detached, frameLoader
        // is null and onAttachedToWindow requests the frames instead.
        if (isImage) {
            loadVideoThumbnail(videoEntity, videoPath, speedDuration);
        } else {
            if (frameLoader != null) {
                //提交到帧提取队列
                frameLoader.enqueueVideo(videoPath);
            }
        }

        // Re-derived after every add so that transitions and margin offsets appear as soon as a
        // second clip exists.
        haveHeadVideoCover = videoEntities.size() >= 2;

        // refreshLayoutWidth sums the durations again from the entities and overwrites the
        // totalDuration set above with the curve-aware sum.
        refreshLayoutWidth();
    }

    /**
     * 删除视频位置（从0开始）
     */
    public final void removeVideoAt(int position) {
        // position must also be below videoEntities.size(), or get throws. A negative position
        // skips the removal but still resets the margins and repaints.
        if (position >= 0) {
            VideoTrackInfoEntity removedVideoEntity = videoEntities.get(position);
            // Each later clip moves back by the removed clip's duration and width. Removing a 3000
            // ms clip at index 1 from 5000/3000/4000 moves clip 2's insertTime from 8000 to 5000
            // and its pixels left by 243 at scale 0.081.
            for (int i = position + 1; i < videoEntities.size(); i++) {
                VideoTrackInfoEntity next = videoEntities.get(i);
                next.setInsertTime(next.getInsertTime() - getEntityDuration(removedVideoEntity));
                next.setStartPositionPx(next.getStartPositionPx() - removedVideoEntity.getWidth(scale));
                next.setEndPositionPx(next.getEndPositionPx(scale) - removedVideoEntity.getWidth(scale));
            }
            // Removes the transition at the same index and moves the later transitions back by the
            // same duration.
            removeTransitionAt(position, getEntityDuration(removedVideoEntity));
            videoEntities.remove(position);
            refreshLayoutWidth();
        }

        // Runs even when position is negative. It ensures the new first clip has no left gap after
        // the old first clip is removed.
        updateLeftMargins();
        invalidate();
    }

    //计算缩放
    public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 获取原始图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 宽或高除以inSampleSize后仍大于目标值时，继续增加inSampleSize的值
            while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Called while zooming. It picks the thumbnail for the clip under time to use as
     * previewBitmap, then applies the new scale and resizes the layout. The frame is re-chosen
     * only when time differs from lastPlayTime by more than 500 ms, so moving from 0 to 300 keeps
     * the old frame.
     */
    public void seekToTime(long time, float position, float scale) {
        //与上次的时间相差超过500毫秒才更新缩放时显示的帧
        if (lastPlayTime != time && Math.abs(time - lastPlayTime) > 500) {
            lastPlayTime = time;
            for (VideoTrackInfoEntity videoEntity : videoEntities) {
                // A clip covers time from insertTime inclusive up to getEndTime exclusive. The
                // loop stops at the first match that sets a bitmap.
                if (time >= videoEntity.getInsertTime() && time < videoEntity.getEndTime()) {

                    if (!videoEntity.isImage()) {
                        //计算播放位置
                        long playPosition = (long) ((time - videoEntity.getInsertTime()) * videoEntity.getSpeed() + videoEntity.getCutStartTime());
                        //计算时间所在帧
                        int frameIndex = 0;
                        LogUtils.i("当前的时间：" + playPosition);
                        //显示列表是每隔2秒一帧
                        if (ScaleConfig.tickLevel == 1000) {
                            // The display list holds one frame per two source seconds, so the
                            // frame index is floor(seconds) / 2: 7000 ms is second 7, which is
                            // frame 3. Below 2000 ms of source time frame 0 is used.
                            if (playPosition >= 2000) {
                                int index = (int) Math.floor(playPosition / 1000.0);
                                if (index % 2 != 0) {
                                    frameIndex = (index - 1) / 2;
                                } else {
                                    frameIndex = index / 2;
                                }
                            }
                            if (frameIndex < videoEntity.getVideoFrameInfoList().size()) {
                                previewBitmap = videoEntity.getVideoFrameInfoList().get(frameIndex).getBitmap();
                            }
                        } else {
                            // Per-second list: index = ceil(seconds) − 1, so 2500 ms gives index
                            // 2. Below 1000 ms index 0 is used.
                            if (playPosition >= 1000) {
                                frameIndex = (int) Math.ceil(playPosition / 1000.0) - 1;
                            }
                            if (frameIndex < videoEntity.getAllSecondsFrameList().size()) {
                                previewBitmap = videoEntity.getAllSecondsFrameList().get(frameIndex).getBitmap();
                            }
                        }
                        break;
                    } else {
                        //更新帧图片
                        if (videoEntity.getVideoFrameInfoList().size() > 0) {
                            // An image has a single thumbnail, so its first display frame is used.
                            previewBitmap = videoEntity.getVideoFrameInfoList().get(0).getBitmap();
                            break;
                        }
                    }
                }
            }

        }
        //更新位置和进度
        this.scale = scale;
        recalculateDuration();
        applyLayoutWidth();
        // A non-zero historyMaxDuration overrides the width just set. For example 20000 ms × 0.081
        // gives a historyMaxWidth of 1620 px plus screenWidth.
        if (historyMaxDuration != 0) {
            historyMaxWidth = (int) (historyMaxDuration * this.scale);
            trackWidth = historyMaxWidth + screenWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.width = trackWidth;
            setLayoutParams(params);
            updateLayoutWidth();
        }
        invalidate();
    }

    public final void disposePendingTask() {
        // pendingTask is not cleared after dispose(), so later calls act on the same handle again.
        if (pendingTask != null) {
            pendingTask.dispose();
        }
    }

    //长按500毫秒后进入拖动排序模式
    public final void startDragging() {
        // Only one long-press timer is kept: any earlier handle is disposed before a new one
        // starts.
        disposePendingTask();

        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long value) {
                        // This shared flag is cleared again by handleDragTouch on ACTION_UP or
                        // ACTION_CANCEL.
                        ScaleConfig.paused = true;
                        disposePendingTask();
                        // Uses the stored down point, not a later position. A down on a head or
                        // foot clip, or on empty space, gives -1 and no drag begins.
                        editIndex = findVideoIndexAt(touchDownX, touchDownY);
                        dragTargetIndex = editIndex;
                        if (editIndex != -1) {
                            dragAnchorX = touchDownX;
                            // Lays the slots out so that the picked clip's tile is centred under
                            // the finger. With touchDownX 600, frameWidth 162 and editIndex 2, the
                            // tile's left edge becomes 600 − 81 = 519 and its right edge 681,
                            // whatever itemMargin is.
                            dragStartX = (int) (dragAnchorX - frameWidth / 2 - (frameWidth + itemMargin) * editIndex);
                            draggedEntity = videoEntities.get(editIndex);
                            draggedEntity.getDragFrameRectF().left = dragStartX + editIndex * frameWidth + editIndex * itemMargin;
                            draggedEntity.getDragFrameRectF().right = draggedEntity.getDragFrameRectF().left + frameWidth;
                            draggedEntity.getDragFrameRectF().top = 0;
                            draggedEntity.getDragFrameRectF().bottom = trackHeight;

                            videoPressed = false;
                            dragMode = true;
                            vibrate();
                            invalidate();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeping the handle here lets disposePendingTask cancel the long press
                        // before it fires.
                        pendingTask = disposable;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Cancels only the long-press timer. Thumbnail loads are left running.
     */
    public void cancelTasks() {
        disposePendingTask();
    }

    /**
     * Loads one 100 × 100 centre-cropped thumbnail through Glide on an io thread and stores it in
     * both frame lists of the clip. It is used for images, which show a single picture tiled
     * across their width. duration is not read.
     */
    public final void loadVideoThumbnail(VideoTrackInfoEntity videoEntity, String thumbnailPath, long duration) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    if (videoEntity.getVideoFrameInfoList() != null && videoEntity.getVideoFrameInfoList().size() > 0) {
                        videoEntity.getVideoFrameInfoList().clear();
                    }
                    if (getContext() != null) {
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
                        requestBuilder.load(thumbnailPath);
                        // submit().get() blocks the io thread until Glide finishes. Any failure is
                        // caught and printed, so no frame is added and the clip draws nothing.
                        Bitmap bitmap = requestBuilder.centerCrop().override(100, 100).submit().get();
                        Rect rect = new Rect();
                        //裁剪到具体的位置
                        rect.left = 0;
                        rect.top = 0;
                        rect.bottom = trackHeight;
                        // Only top and bottom of this rectangle are read by the tile drawers,
                        // which compute horizontal positions themselves.
                        rect.right = rect.left + frameWidth;
                        VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                        videoEntity.addVideoFrame(videoFrameInfo);
                        videoEntity.addVideoAllSecondsFrame(videoFrameInfo);

                        // Posted rather than invalidating directly, because this runs on an io
                        // thread.
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered so that onDetachedFromWindow can cancel a load still in
                        // flight.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 按位置移动后面的视频
     *
     * @param fromPosition
     */
    public final void shiftNextVideos(int fromPosition) {
        if (selectedEntity != null) {
            if (videoEntities.size() > 1) {
                if (fromPosition + 1 < videoEntities.size()) {
                    for (int i = fromPosition + 1; i < videoEntities.size(); i++) {
                        VideoTrackInfoEntity prevEntity = videoEntities.get(i - 1);
                        VideoTrackInfoEntity nextEntity = videoEntities.get(i);
                        //设置插入的时间位置
                        nextEntity.setInsertTime(prevEntity.getEndTime());
                        nextEntity.setStartPositionPx(prevEntity.getEndPositionPx(scale));
                        nextEntity.setEndPositionPx(nextEntity.getStartPositionPx() + nextEntity.getWidth(scale));
                    }
                }
            }
        }
    }

    public void vibrate() {
        try {
            // Vibrates for 200 ms. Any exception from the service lookup or the call is printed
            // and ignored.
            Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新计算总时长和可编辑宽度
    public final void recalculateDuration() {
        // Sums curve-speed durations for curve clips and speed-cut durations for the others, then
        // derives maxEditWidth. Clips of 5000 and 3000 ms at scale 0.081 give 648 px. Unlike
        // refreshLayoutWidth it does not touch the layout params.
        long duration = 0;
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            duration += videoEntity.isHaveCurveSpeed() ? videoEntity.getCurveSpeedDuration() : videoEntity.getSpeedCutDuration();
        }
        totalDuration = duration;
        maxEditWidth = (int) (duration * scale);
        updateLayoutWidth();
    }

    //加载帧图片
    public final void loadFrameList(VideoTrackInfoEntity videoEntity, List<String> framePaths) {
        // Loads the extracted frame images through Glide on an io thread, one per source second.
        // Every frame goes to the per-second list and every even-numbered frame to the display
        // list, which gives the two-seconds-per-frame list. The view repaints after each frame so
        // that thumbnails appear as they arrive.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Only the display list is emptied before loading.
                    if (videoEntity.getVideoFrameInfoList() != null && videoEntity.getVideoFrameInfoList().size() > 0) {
                        videoEntity.getVideoFrameInfoList().clear();
                    }
                    // i counts the frames added to the display list and sets their x slot.
                    int i = 0;
                    for (int p = 0; p < framePaths.size(); p++) {
                        // Ends the load quietly once the view has left the window. No onNext is
                        // sent in that case.
                        if (detached) {
                            return;
                        }
                        String imagePath = framePaths.get(p);
                        if (getContext() != null) {
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
                            requestBuilder.load(imagePath);

                            Bitmap bitmap = requestBuilder.centerCrop().override(100, 100).submit().get();

                            Rect rect = new Rect();
                            //裁剪到具体的位置
                            rect.left = frameWidth * i;
                            rect.top = 0;
                            rect.bottom = trackHeight;
                            rect.right = rect.left + frameWidth;
                            VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                            //写入所有的帧备份数据
                            videoEntity.addVideoAllSecondsFrame(videoFrameInfo);
                            //偶数帧同时写入显示列表
                            if (p % 2 == 0) {
                                rect.left = frameWidth * i;
                                rect.top = 0;
                                rect.bottom = trackHeight;
                                rect.right = rect.left + frameWidth;
                                VideoTrackInfoEntity.VideoFrameInfo displayFrameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                                videoEntity.addVideoFrame(displayFrameInfo);
                                i++;
                            }
                            handler.sendEmptyMessage(0);
                        }
                    }
                    // Reached only after the whole loop, so onNext means every frame was
                    // processed.
                    emitter.onNext("");
                } catch (Exception e) {
                    // Caught here, so the observer's onError is not reached by these failures;
                    // frames added so far stay.
                    LogUtils.e("读取帧图片异常：" + e.toString());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d(tag, "帧图片获取完成--------");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(tag, "帧图片获取失败：" + throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same re-chaining as shiftNextVideos. The trim methods call one or the other depending on the
     * drag direction.
     */
    public final void shiftFollowingVideos(int fromPosition) {
        if (selectedEntity != null) {
            if (videoEntities.size() > 1) {
                if (fromPosition + 1 < videoEntities.size()) {
                    for (int i = fromPosition + 1; i < videoEntities.size(); i++) {
                        VideoTrackInfoEntity prevEntity = videoEntities.get(i - 1);
                        VideoTrackInfoEntity nextEntity = videoEntities.get(i);
                        //设置插入的时间位置
                        nextEntity.setInsertTime(prevEntity.getEndTime());
                        nextEntity.setStartPositionPx(prevEntity.getEndPositionPx(scale));
                        nextEntity.setEndPositionPx(nextEntity.getStartPositionPx() + nextEntity.getWidth(scale));
                    }
                }
            }
        }
    }

    /**
     * Called from the FrameExtractor listener. Every clip that uses the same source path gets its
     * own copy of the frame list.
     */
    public final void fetchFramesForPath(String videoPath, List<String> framePaths) {
        for (VideoTrackInfoEntity entity : videoEntities) {
            if (entity.getVideoPath().equals(videoPath)) {
                //绘制帧图片
                loadFrameList(entity, framePaths);
            }
        }
    }

    /**
     * Selects the first clip whose pixel span contains x; y is not read. It does not notify the
     * callback, which handleTouch does after calling it.
     */
    public final void selectVideoAt(float x, float y) {
        for (VideoTrackInfoEntity video : videoEntities) {
            if (x >= video.getStartPositionPx() && x <= video.getEndPositionPx(scale)) {
                setVideoStatusIsEdit(video);
                break;
            }
        }
    }

    /**
     * Reached from the extractor's onError callback, and gives each matching clip a single preview
     * frame instead of a frame list.
     */
    public final void updatePreviewForPath(String videoPath, String previewPath) {
        for (VideoTrackInfoEntity entity : videoEntities) {
            if (entity.getVideoPath().equals(videoPath)) {
                loadPreviewFrame(entity, previewPath);
            }
        }
    }

    /**
     * Only transitions marked as drawn by the last drawTransitions are hit-tested.
     */
    public final boolean hitTestTransition(float x, float y) {
        // Only transitions shown by the last draw (isDraw) can be hit. The first match wins and is
        // stored in pressedTransition; a miss leaves pressedTransition as it was.
        for (VideoTransitionInfo transition : transitions) {
            if (transition.isDraw() && x >= transition.getRect().left && x <= transition.getRect().right && y >= transition.getRect().top && y <= transition.getRect().bottom) {
                pressedTransition = transition;
                return true;
            }
        }
        return false;
    }

    /**
     * Loads one 100 × 100 preview thumbnail on an io thread into previewFrameInfo.
     * drawPreviewFrame tiles it while the clip's display list is empty.
     */
    public final void loadPreviewFrame(VideoTrackInfoEntity videoEntity, String previewPath) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    if (getContext() != null) {
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
                        requestBuilder.load(previewPath);
                        Bitmap bitmap = requestBuilder.centerCrop().override(100, 100).submit().get();
                        Rect rect = new Rect();
                        //裁剪到具体的位置
                        rect.left = frameWidth;
                        rect.top = 0;
                        rect.bottom = trackHeight;
                        rect.right = rect.left + frameWidth;
                        VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = new VideoTrackInfoEntity.VideoFrameInfo(rect, bitmap);
                        videoEntity.setPreviewFrameInfo(videoFrameInfo);
                        handler.sendEmptyMessage(0);
                        emitter.onNext("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d(tag, "帧图片获取完成--------");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(tag, "帧图片获取失败：" + throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True if x falls inside any clip other than a head or foot clip. The first match ends the
     * scan; y is not read.
     */
    public final boolean hitTestVideoBody(float x, float y) {
        for (VideoTrackInfoEntity entity : videoEntities) {
            if (x >= entity.getStartPositionPx() && x <= entity.getEndPositionPx(scale) && !entity.isHeadVideo() && !entity.isFootVideo()) {
                return true;
            }
        }
        return false;
    }

    //简易模式下只处理转场的点击
    public final boolean handleTransitionTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture so a scrolling parent does not take it at the first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownX = event.getX();
                touchDownY = event.getY();
                if (hitTestTransition(touchDownX, touchDownY)) {
                    transitionPressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX() - touchDownX;
                float moveY = event.getY() - touchDownY;
                // A move beyond the touch slop hands the gesture back to the parent so it can
                // scroll, and clears every pressed flag so the later ACTION_UP reports nothing.
                if (!isTapGesture(moveX, moveY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    videoPressed = false;
                    transitionPressed = false;
                    coverPressed = false;
                    pressedTransition = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float moveX = event.getX() - touchDownX;
                float moveY = event.getY() - touchDownY;
                // Only a release within the slop, after a down on a transition, reports the tap
                // with the transition's index in the list.
                if (isTapGesture(moveX, moveY) && transitionPressed) {
                    transitionPressed = false;
                    if (pressedTransition != null && callback != null) {
                        callback.onTransitionChanged(transitions.indexOf(pressedTransition), pressedTransition);
                    }
                }
                break;
            }
        }
        // Returns true for every action, so this view receives the whole gesture.
        return true;
    }

    //判断是否是点击（移动距离不超过触摸阈值）
    public boolean isTapGesture(float offsetX, float offsetY) {
        return Math.abs(offsetX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(offsetY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 设置视频关闭编辑
     */
    public void setVideoStatusIsClose() {
        editing = false;
        //将当前选中的视频实体类清空
        selectedEntity = null;
        if (callback != null) {
            callback.haveVideoEdit(false);
        }
        //触发重新绘制
        invalidate();
    }

    /**
     * Centre-crops to a square whose side is the shorter dimension. A 200 × 100 bitmap gives
     * xOffset 50, yOffset 0 and size 100; a 100 × 300 bitmap gives yOffset 100 and size 100.
     */
    public final Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap == null) {
            // A null input yields a blank 100 × 100 bitmap, so the scaling step that follows still
            // has something to work on.
            return Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = height > width ? width : height;
        int newHeight = height > width ? height - (height - width) / 2 : width;
        int xOffset = height > width ? 0 : (width - height) / 2;
        int yOffset = height > width ? (height - width) / 2 : 0;
        int size = (newWidth > newHeight) ? newHeight : newWidth;
        return Bitmap.createBitmap(bitmap, xOffset, yOffset, size, size, null, false);
    }

    /**
     * Removes the transition at position. If it is not the last one, the transitions from position
     * onward are first moved back by cutDuration. -1 and positions at or beyond the list size only
     * repaint.
     */
    public final void removeTransitionAt(int position, long cutDuration) {
        if (position == -1) {
            return;
        }
        if (position == transitions.size() - 1) {
            transitions.remove(transitions.size() - 1);
            Log.d(tag, "删除的是最后一个转场：" + transitions.size());
        } else if (position < transitions.size()) {
            for (int i = position; i < transitions.size(); i++) {
                VideoTransitionInfo transitionInfo = transitions.get(i);
                transitionInfo.setInsertTime(transitionInfo.getInsertTime() - cutDuration);
            }
            transitions.remove(position);
        }
        invalidate();
    }

    /**
     * Deletes the selected clip and clears the selection. With 3 clips and 2 transitions, deleting
     * clip 2 first removes transition 1 here. removeVideoAt then asks for transition 2, which is
     * past the end and ignored, so one transition remains.
     */
    public void deleteSelectedVideo() {
        if (selectedEntity == null) {
            return;
        }
        int position = videoEntities.indexOf(selectedEntity);
        if (position == videoEntities.size() - 1) {
            //如果是最后一个
            removeTransitionAt(transitions.size() - 1, 0);
        }
        removeVideoAt(position);
        // The clip count has changed, so the transition and margin gate is re-derived.
        haveHeadVideoCover = videoEntities.size() >= 2;

        selectedEntity = null;
        editing = false;
        updateLayoutWidth();
    }

    //拖动排序模式下的触摸处理
    public final boolean handleDragTouch(MotionEvent event) {
        // Touch handling while dragMode is on: moves follow the finger, ACTION_UP commits the
        // order, and ACTION_CANCEL puts the clip back.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_UP:
                dragMode = false;
                ScaleConfig.paused = false;
                // Rebuilds times, pixel positions, margins and transition times from the new list
                // order before the callback runs.
                relayoutVideos();
                invalidate();
                if (callback != null) {
                    // Reports raw list indices without the headVideo adjustment, and only when the
                    // clip actually moved.
                    if (editIndex != dragTargetIndex) {
                        callback.moveVideoCallBack(editIndex, dragTargetIndex);
                    } else {
                        Log.d(tag, "当前没有视频的位置发生改变不进行回调-------》" + editIndex + "目标：" + dragTargetIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                getParent().requestDisallowInterceptTouchEvent(true);
                float moveX = event.getX() - touchDownX;
                float moveY = event.getY() - touchDownY;
                float x = event.getX();
                float deltaX = x - touchDownX;
                if (!isTapGesture(moveX, moveY) && draggedEntity != null) {
                    //靠近屏幕边缘时让底部轨道自动滚动
                    if (event.getRawX() > screenWidth - 120) {
                        if (bottomTrackView != null) {
                            bottomTrackView.autoScrollRight(4, 0, maxEditWidth);
                        }
                        dragVideo(deltaX, x);
                    } else if (event.getRawX() < 120.0F) {
                        if (bottomTrackView != null) {
                            bottomTrackView.autoScrollLeft(4, 0, dragStartX - frameWidth * 2);
                        }
                        dragVideo(deltaX, x);
                    } else {
                        dragVideo(deltaX, x);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // CANCEL puts the dragged clip back at editIndex and leaves drag mode without
                // relayoutVideos or the move callback.
                ScaleConfig.paused = false;
                dragMode = false;
                // Works wherever draggedEntity currently sits: removing it and inserting at
                // editIndex restores the original order.
                videoEntities.remove(draggedEntity);
                videoEntities.add(editIndex, draggedEntity);
                draggedEntity = null;
                editIndex = -1;
                dragTargetIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    //移动拖动中的片段，越过相邻片段一半时交换位置
    public final void dragVideo(float deltaX, float touchX) {
        draggedEntity.getDragFrameRectF().left += deltaX;
        draggedEntity.getDragFrameRectF().right = draggedEntity.getDragFrameRectF().left + frameWidth;
        try {
            if (deltaX > 0) {
                for (int i = dragTargetIndex; i < videoEntities.size(); i++) {
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    // Moving right, a swap happens when the dragged tile's right edge passes the
                    // neighbour's centre. For a neighbour slot at 700 with frameWidth 162, that is
                    // right > 781.
                    if (!entity.equals(draggedEntity) && draggedEntity.getDragFrameRectF().right > entity.getDragFrameRectF().left + frameWidth / 2) {
                        Log.d(tag, "当前需要交换两个视频的位置：" + dragTargetIndex + "---->" + videoEntities.indexOf(entity));
                        int index = videoEntities.indexOf(entity);
                        videoEntities.set(dragTargetIndex, entity);
                        videoEntities.set(index, draggedEntity);
                        dragTargetIndex = index;
                        // Both sides swap places in the list, so after the loop the dragged clip
                        // still sits at dragTargetIndex.
                        dragAnchorX = draggedEntity.getDragFrameRectF().left - frameWidth / 2;
                        invalidate();
                    }
                }
            } else {
                for (int i = dragTargetIndex - 1; i >= 0; i--) {
                    VideoTrackInfoEntity entity = videoEntities.get(i);
                    // Moving left, a swap happens once the dragged tile's right edge is left of
                    // the neighbour's centre.
                    if (!entity.equals(draggedEntity) && draggedEntity.getDragFrameRectF().right < entity.getDragFrameRectF().left + frameWidth / 2) {
                        Log.d(tag, "当前左移需要交换两个视频的位置：" + dragTargetIndex + "---->" + videoEntities.indexOf(entity));
                        int index = videoEntities.indexOf(entity);
                        videoEntities.set(dragTargetIndex, entity);
                        videoEntities.set(index, draggedEntity);
                        dragTargetIndex = index;
                        dragAnchorX = draggedEntity.getDragFrameRectF().left - frameWidth / 2;
                        invalidate();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(tag, "拖动位置失败：" + e.toString());
        }
        // Storing the current x makes the next deltaX incremental.
        touchDownX = touchX;
        invalidate();
    }

    //简易模式下绘制片段边框和两侧滑块
    public final void drawProgressBar(Canvas canvas) {
        int outlineWidth = DimenUtils.dp(appContext, 3.0F);
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            trackPaint.setStrokeWidth(outlineWidth);
            trackPaint.setColor(Color.WHITE);
            trackRect = new RectF();
            // The outline starts after the clip's left gap, so neighbouring outlines do not touch.
            trackRect.left = videoEntity.getStartPositionPx() + videoEntity.getLeftMargin();
            trackRect.right = videoEntity.getEndPositionPx(scale);
            trackRect.top = 0;
            trackRect.bottom = getHeight();

            //左
            canvas.drawLine(trackRect.left + 2.0F, 0, trackRect.left + 2.0F, getHeight(), trackPaint);
            //右
            canvas.drawLine(trackRect.right - 2.0F, 0, trackRect.right - 2.0F, getHeight(), trackPaint);
            //上
            canvas.drawLine(trackRect.left, 0, trackRect.right, 0, trackPaint);
            //下
            canvas.drawLine(trackRect.left, getHeight(), trackRect.right, getHeight(), trackPaint);
        }

        //重新绘制左滑块
        leftHandleRect.left = centerX - handleWidth;
        leftHandleRect.right = centerX;
        leftHandleRect.top = 0;
        leftHandleRect.bottom = getHeight();

        //重置右滑块
        rightHandleRect.left = centerX + maxEditWidth;
        rightHandleRect.right = rightHandleRect.left + handleWidth;

        rightHandleRect.top = 0;
        rightHandleRect.bottom = getHeight();
        canvas.drawBitmap(leftHandleIcon, null, leftHandleRect, trackPaint);
        canvas.drawBitmap(rightHandleIcon, null, rightHandleRect, trackPaint);
    }

    //画动画区域
    public final void drawAnimations(Canvas canvas) {
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(overlayColor);
        for (VideoTrackInfoEntity videoTrackInfoEntity : videoEntities) {
            if (videoTrackInfoEntity.getAnimationType() != -1) {  //有动画
                animationRect = new RectF();
                long duration;
                // A curve-speed clip uses the animation duration as it is. Otherwise the duration
                // is divided by speed, so 2000 ms at speed 2 covers 1000 ms of track, or 81 px at
                // scale 0.081.
                if (videoTrackInfoEntity.isHaveCurveSpeed()) {  //有曲线变速
                    duration = videoTrackInfoEntity.getAnimationDuration();
                } else {
                    duration = (long) (videoTrackInfoEntity.getAnimationDuration() / Math.abs(videoTrackInfoEntity.getSpeed()));
                }
                // The tinted span is never longer than the clip itself.
                if (videoTrackInfoEntity.isHaveCurveSpeed()) {
                    if (duration > videoTrackInfoEntity.getCurveSpeedDuration()) {
                        duration = videoTrackInfoEntity.getCurveSpeedDuration();
                    }
                } else {
                    if (duration > videoTrackInfoEntity.getSpeedCutDuration()) {
                        duration = videoTrackInfoEntity.getSpeedCutDuration();
                    }
                }
                int animationWidth = (int) (duration * scale);
                int endX = videoTrackInfoEntity.getEndPositionPx(scale);
                int startX = videoTrackInfoEntity.getStartPositionPx() + videoTrackInfoEntity.getLeftMargin();

                // Type 24 tints from the clip's start, type 25 back from its end, and any other
                // type from the start.
                if (videoTrackInfoEntity.getAnimationType() == 24) { //入场
                    animationRect.left = startX;
                    animationRect.right = animationRect.left + animationWidth;
                } else if (videoTrackInfoEntity.getAnimationType() == 25) { //离场
                    animationRect.right = videoTrackInfoEntity.getEndPositionPx(scale);
                    animationRect.left = animationRect.right - animationWidth;
                } else {
                    animationRect.left = startX;
                    animationRect.right = animationRect.left + (duration * scale);
                }
                //不能超过最大值和小于最小值
                if (animationRect.right > endX) {
                    animationRect.right = endX;
                }
                if (animationRect.left < startX) {
                    animationRect.left = startX;
                }
                animationRect.top = 0;
                animationRect.bottom = trackHeight;
                canvas.drawRect(animationRect, overlayPaint);
            }
        }
    }

    public final void drawTrackProgress(Canvas canvas) {
        //绘制头到尾部的进度条
        progressRect.left = centerX;
        progressRect.top = 0;
        progressRect.bottom = getHeight();
        // With showHistoryMax the bar covers the historical maximum width, so it can extend past
        // the current clips.
        progressRect.right = centerX + (showHistoryMax ? historyMaxWidth : maxEditWidth);
        canvas.drawRect(progressRect, barPaint);
    }

    /**
     * 画选中视频的滑块，显示时长
     * @param canvas
     */
    public final void drawSelectedVideo(Canvas canvas) {
        if (selectedEntity != null) {
            trackPaint.setStrokeWidth(strokeWidth);
            trackPaint.setColor(Color.WHITE);
            // The handles sit outside the clip: the left one ends where the clip's frames begin
            // after the gap, and the right one starts at the clip's end.
            leftHandleRect.left = selectedEntity.getStartPositionPx() + selectedEntity.getLeftMargin() - handleWidth;
            leftHandleRect.right = selectedEntity.getStartPositionPx() + selectedEntity.getLeftMargin();
            leftHandleRect.top = 0;
            leftHandleRect.bottom = getHeight();

            rightHandleRect.left = selectedEntity.getEndPositionPx(scale);
            rightHandleRect.right = rightHandleRect.left + handleWidth;
            rightHandleRect.top = 0;
            rightHandleRect.bottom = getHeight();

            canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, trackPaint);
            canvas.drawLine(leftHandleRect.left, getHeight(), rightHandleRect.right, getHeight(), trackPaint);

            //绘制滑块
            canvas.drawBitmap(leftHandleIcon, null, leftHandleRect, trackPaint);
            canvas.drawBitmap(rightHandleIcon, null, rightHandleRect, trackPaint);
            labelRect.top = rightHandleRect.top + labelMargin;
            labelRect.bottom = labelRect.top + labelHeight;

            //绘制标签
            trackPaint.setColor(labelBackgroundColor);
            trackPaint.setTextAlign(Paint.Align.CENTER);
            trackPaint.setTextSize(DimenUtils.sp(appContext, 8));
            // While the left handle is being dragged the label sits inside the clip next to the
            // left handle. In every other case it sits next to the right handle.
            if (cutChanged) {
                if (draggingLeftHandle) {
                    labelRect.left = leftHandleRect.right + labelMargin;
                    labelRect.right = labelRect.left + labelWidth;

                    Paint.FontMetrics fontMetrics = trackPaint.getFontMetrics();
                    // Baseline offset that centres the text vertically in a box of labelHeight:
                    // half the text height, minus the descent, plus half the box.
                    float y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + labelHeight / 2.0F;

                    canvas.drawRoundRect(labelRect, 5, 5, trackPaint);
                    trackPaint.setColor(Color.WHITE);

                    // Shows the clip's getShowDuration in seconds, truncated to two decimals, with
                    // an s suffix.
                    canvas.drawText(DecimalUtil.truncateToTwoDecimalsDouble(selectedEntity.getShowDuration() / 1000d) + "s", labelRect.centerX(), y + labelRect.top, trackPaint);
                } else {
                    labelRect.left = rightHandleRect.left - labelWidth - labelMargin;
                    labelRect.right = rightHandleRect.left - labelMargin;

                    Paint.FontMetrics fontMetrics = trackPaint.getFontMetrics();
                    float y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + labelHeight / 2.0F;

                    canvas.drawRoundRect(labelRect, 5, 5, trackPaint);
                    trackPaint.setColor(Color.WHITE);

                    canvas.drawText(DecimalUtil.truncateToTwoDecimalsDouble(selectedEntity.getShowDuration() / 1000d) + "s", labelRect.centerX(), y + labelRect.top, trackPaint);
                }
            } else {
                labelRect.left = rightHandleRect.left - labelWidth - labelMargin;
                labelRect.right = rightHandleRect.left - labelMargin;

                Paint.FontMetrics fontMetrics = trackPaint.getFontMetrics();
                float y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + labelHeight / 2.0F;

                canvas.drawRoundRect(labelRect, 5, 5, trackPaint);
                trackPaint.setColor(Color.WHITE);

                canvas.drawText(DecimalUtil.truncateToTwoDecimalsDouble(selectedEntity.getShowDuration() / 1000d) + "s", labelRect.centerX(), y + labelRect.top, trackPaint);
            }
        }
    }

    public final void drawCover(Canvas canvas) {
        // Draws nothing until a cover bitmap has been loaded.
        if (coverEntity != null && coverEntity.getCoverBitmap() != null) {
            canvas.drawBitmap(coverEntity.getCoverBitmap(), null, coverEntity.getRect(), trackPaint);
        }
    }

    /**
     * Draws the cover button to the left of centerX: a rounded background, the add-cover icon and
     * a text label.
     */
    public final void drawCoverLabel(Canvas canvas) {
        //绘制底部背景
        trackPaint.setColor(backgroundColorValue);
        canvas.drawRoundRect(coverBgRect, 10, 10, trackPaint);
        Rect bitmapRect = new Rect();
        bitmapRect.left = (int) (coverBgRect.left + DimenUtils.dp(getContext(), 9));
        bitmapRect.right = bitmapRect.left + coverIconSize;
        bitmapRect.top = DimenUtils.dp(getContext(), 22);
        bitmapRect.bottom = bitmapRect.top + coverIconSize;

        //绘制图标
        canvas.drawBitmap(addCoverIcon, null, bitmapRect, trackPaint);
        //绘制文本
        trackPaint.setColor(textColorValue);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setTextAlign(Paint.Align.LEFT);
        trackPaint.setTextSize(coverTextSize);
        Paint.FontMetrics fontMetrics = trackPaint.getFontMetrics();
        //计算Y坐标操作
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + coverHeight / 2.0F;
        canvas.drawText("封面", bitmapRect.right + 10, baseline, trackPaint);
    }

    /**
     * Reorder-mode view: every clip becomes one square tile at a fixed slot, and the dragged clip
     * is drawn last at its own moving rect so it stays on top.
     */
    public final void drawDraggingVideos(Canvas canvas) {
        for (int i = 0; i < videoEntities.size(); i++) {
            if (dragTargetIndex != i) {  //拖动中的片段另外绘制
                VideoTrackInfoEntity videoEntity = videoEntities.get(i);
                // Slot i starts at dragStartX + i × (frameWidth + itemMargin). These rects are
                // also what dragVideo compares against.
                videoEntity.getDragFrameRectF().left = dragStartX + frameWidth * i + itemMargin * i;
                videoEntity.getDragFrameRectF().right = videoEntity.getDragFrameRectF().left + frameWidth;
                videoEntity.getDragFrameRectF().top = 0;
                videoEntity.getDragFrameRectF().bottom = trackHeight;

                if (videoEntity.getVideoFrameInfoList() != null && videoEntity.getVideoFrameInfoList().size() > 0) {
                    VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(0);
                    if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                        canvas.drawBitmap(videoFrameInfo.getBitmap(), null, videoEntity.getDragFrameRectF(), trackPaint);
                    }
                } else {
                    // A clip with no display frames yet is shown as a black tile.
                    trackPaint.setColor(Color.BLACK);
                    canvas.drawRect(videoEntity.getDragFrameRectF(), trackPaint);
                }
            }
        }
        //另外绘制一个拖动的内容
        if (draggedEntity != null) {
            if (draggedEntity.getVideoFrameInfoList() != null && draggedEntity.getVideoFrameInfoList().size() > 0) {
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = draggedEntity.getVideoFrameInfoList().get(0);
                if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                    canvas.drawBitmap(videoFrameInfo.getBitmap(), null, draggedEntity.getDragFrameRectF(), trackPaint);
                }
            } else {
                trackPaint.setColor(Color.BLACK);
                canvas.drawRect(draggedEntity.getDragFrameRectF(), trackPaint);
            }
        }
    }

    /**
     * Outlines the region between the current end and the historical maximum, when the history is
     * wider.
     */
    public final void drawHistoryMax(Canvas canvas) {
        //历史最大值
        if (historyMaxWidth > maxEditWidth) {
            Log.d(tag, "当前的历史最大值：" + historyMaxWidth + "----->目前的：" + maxEditWidth);
            // Inset by itemMargin at the left and twice that at the right, and by 10 px
            // vertically.
            overflowRect.left = maxEditWidth + centerX + itemMargin;
            overflowRect.right = historyMaxWidth + centerX - itemMargin * 2;
            overflowRect.top = 10;
            overflowRect.bottom = trackHeight - 10;
            canvas.drawRoundRect(overflowRect, 10, 10, overflowPaint);
        }
    }

    /**
     * Draws the filter icon in the bottom-left corner of every clip flagged by setVideoFilter.
     */
    public final void drawFilters(Canvas canvas) {
        for (int i = 0; i < videoEntities.size(); i++) {
            VideoTrackInfoEntity entity = videoEntities.get(i);
            if (entity.isHaveFilter()) {
                filterRect = new Rect();
                // Clips after the first are shifted by their left gap so the icon sits over the
                // frames, not over the gap.
                if (i > 0) {
                    filterRect.left = entity.getStartPositionPx() + labelMargin + entity.getLeftMargin();
                } else {
                    filterRect.left = entity.getStartPositionPx() + labelMargin;
                }
                filterRect.right = filterRect.left + filterIconSize;
                filterRect.bottom = trackHeight - labelMargin;
                filterRect.top = filterRect.bottom - filterIconSize;
                canvas.drawBitmap(filterIcon, null, filterRect, trackPaint);
            }
        }
    }

    /**
     * Used when editing is off: draws handles around the whole track and a label with
     * totalDuration in seconds.
     */
    public final void drawDurationLabel(Canvas canvas) {
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);
        leftHandleRect.left = centerX - handleWidth;
        leftHandleRect.right = centerX;
        leftHandleRect.top = 0;
        leftHandleRect.bottom = getHeight();

        rightHandleRect.left = maxEditWidth + centerX;
        rightHandleRect.right = rightHandleRect.left + handleWidth;
        rightHandleRect.top = 0;
        rightHandleRect.bottom = getHeight();

        canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, trackPaint);
        canvas.drawLine(leftHandleRect.left, getHeight(), rightHandleRect.right, getHeight(), trackPaint);

        //绘制滑块
        canvas.drawBitmap(leftHandleIcon, null, leftHandleRect, trackPaint);
        canvas.drawBitmap(rightHandleIcon, null, rightHandleRect, trackPaint);

        labelRect.top = rightHandleRect.top + labelMargin;
        labelRect.bottom = labelRect.top + labelHeight;
        labelRect.left = rightHandleRect.left - labelWidth - labelMargin;
        labelRect.right = rightHandleRect.left - labelMargin;

        trackPaint.setColor(labelBackgroundColor);
        canvas.drawRoundRect(labelRect, 5, 5, trackPaint);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setTextAlign(Paint.Align.CENTER);
        trackPaint.setTextSize(DimenUtils.sp(appContext, 8));

        Paint.FontMetrics fontMetrics = trackPaint.getFontMetrics();
        float y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + labelHeight / 2.0F;

        canvas.drawText(DecimalUtil.truncateToTwoDecimalsDouble(totalDuration / 1000d) + "s", labelRect.centerX(), y + labelRect.top, trackPaint);

    }

    /**
     * Tiles a clip's single thumbnail across its width. A 405 px clip at frameWidth 162 gives
     * count 405 / 162 + 1 = 3, drawn at 0–162, 162–324 and 324–405, with the last one cut at the
     * clip's end.
     */
    public final void drawImageFrames(Canvas canvas, VideoTrackInfoEntity videoEntity) {
        int count = videoEntity.getWidth(scale) / frameWidth;
        count++;
        for (int i = 0; i < count; i++) {
            frameRect = new Rect();
            // Returns at once while the thumbnail has not loaded.
            if (videoEntity.getVideoFrameInfoList().size() == 0) {
                return;
            } else {
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(0);

                frameRect.left = videoEntity.getStartPositionPx() + i * frameWidth;
                if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                    frameRect.top = videoFrameInfo.getRect().top;
                    frameRect.bottom = videoFrameInfo.getRect().bottom;

                    frameRect.right = i * frameWidth + frameWidth + videoEntity.getStartPositionPx();
                    if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                        frameRect.right = videoEntity.getEndPositionPx(scale);
                    }

                    //绘制帧图片
                    canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                }
            }
        }
    }

    /**
     * Thumbnail pass used when editing is disabled. It calls the same helpers with showBlank
     * false, so first tiles ignore the left gap.
     */
    public final void drawFrames(Canvas canvas) {
        // 绘制视频缩略图
        try {
            for (VideoTrackInfoEntity videoEntity : videoEntities) {
                // 图片类型特殊处理
                if (videoEntity.isImage()) {
                    drawImageFrames(canvas, videoEntity);
                } else {
                    if (videoEntity.getVideoFrameInfoList().isEmpty()) {
                        drawPreviewFrame(canvas, videoEntity, false);
                    } else {
                        drawSpeedCutFrames(canvas, videoEntity, false);
                    }

                }
            }
        } catch (Exception e) {
            Log.e(tag, "绘制帧图片异常：" + e.toString());
        }
    }

    /**
     * 绘制图片帧，第一帧留出左边距
     */
    public final void drawImageFramesWithMargin(Canvas canvas, VideoTrackInfoEntity videoEntity) {
        int count = videoEntity.getWidth(scale) / frameWidth;
        count++;
        for (int i = 0; i < count; i++) {
            frameRect = new Rect();
            if (videoEntity.getVideoFrameInfoList().size() == 0) {
                return;
            } else {
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(0);
                if (videoEntity.getLeftMargin() > 0 && i == 0 && haveHeadVideoCover) {
                    frameRect.left = videoEntity.getStartPositionPx() + i * frameWidth + videoEntity.getLeftMargin();
                } else {
                    frameRect.left = videoEntity.getStartPositionPx() + i * frameWidth;
                }
                if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                    frameRect.top = videoFrameInfo.getRect().top;
                    frameRect.bottom = videoFrameInfo.getRect().bottom;

                    frameRect.right = i * frameWidth + frameWidth + videoEntity.getStartPositionPx();
                    if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                        frameRect.right = videoEntity.getEndPositionPx(scale);
                    }
                    //绘制帧图片
                    if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                        canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                    }
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    //按显示列表（每两秒一帧）绘制帧图片
    public final void drawSpeedCutFrames(Canvas canvas, VideoTrackInfoEntity videoEntity, boolean showBlank) {
        if (videoEntity.getSpeedCutStartTime() > 0) {
            if (videoEntity.getSpeed() != 1.0F) {
                // The start second is rounded down here, while the untrimmed branch below rounds
                // it up.
                int startSecond = (int) (videoEntity.getCutStartTime() / 1000.0);
                int endSecond = (int) Math.ceil(videoEntity.getCutEndTime() / 1000.0);
                LogUtils.i("当前的开始时间：" + videoEntity.getCutStartTime() + "计算的position：" + startSecond + "帧图片结束的位置：" + endSecond);
                int startFramePosition;
                // Both branches give startSecond / 2 rounded down. For example cutStartTime 7500
                // ms gives second 7 and display frame 3.
                if (startSecond % 2 != 0) {
                    startFramePosition = (startSecond - 1) / 2;
                } else {
                    startFramePosition = startSecond / 2;
                }
                int endFrame;
                if (endSecond % 2 != 0) {
                    endFrame = (endSecond - 1) / 2;
                } else {
                    endFrame = endSecond / 2;
                }
                // Keeps the range within the frames loaded so far, so a partly loaded list draws
                // fewer frames.
                if (endFrame > videoEntity.getVideoFrameInfoList().size()) {
                    endFrame = videoEntity.getVideoFrameInfoList().size();
                }
                int frameCount = endFrame - startFramePosition;
                if (frameCount == 0) {
                    frameCount = 1;
                }
                // Integer division: a 7000 ms speed-cut length over 2 frames gives 7 / 2 = 3 tiles
                // per frame. A result of 0 becomes 1 below.
                frameRepeat = (int) Math.ceil(videoEntity.getSpeedCutDuration() / 1000.0) / frameCount;
                LogUtils.i("可显示的帧图片张数：" + frameCount + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + startFramePosition + "视频裁剪时间：" + videoEntity.getCutStartTime());
                if (frameRepeat == 0) {
                    frameRepeat = 1;
                }
                int slotIndex = 0;
                int frameFollowNumber = 0;
                for (int position = startFramePosition; position < endFrame; position++) {
                    //一共多少个可以展示的
                    int everyDrawWidth = videoEntity.getWidth(scale) / frameCount;
                    //每一帧计算绘制的图片在哪里才结束
                    int drawEndX = (slotIndex * everyDrawWidth) + everyDrawWidth + videoEntity.getStartPositionPx();
                    // Each source frame owns an equal slot of width / frameCount px, and drawEndX
                    // is where the slot of the slotIndex-th frame ends. Tiles that would start past it
                    // are left to the next frame.
                    frameRect = new Rect();
                    VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(position);
                    for (int i = 0; i < frameRepeat; i++) {
                        frameRect = new Rect();
                        // frameFollowNumber counts the tiles actually placed, so tiles run on
                        // without gaps across the frame changes.
                        int moveLocationX = frameWidth * frameFollowNumber;
                        if (videoEntity.getLeftMargin() > 0 && frameFollowNumber == 0 && haveHeadVideoCover && showBlank) {
                            frameRect.left = videoEntity.getStartPositionPx() + moveLocationX + videoEntity.getLeftMargin();
                        } else {
                            frameRect.left = videoEntity.getStartPositionPx() + moveLocationX;
                        }
                        //超过了当前可绘制的范围，下一张图片绘制
                        if (frameRect.left >= drawEndX) {
                            continue;
                        }
                        if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                            frameRect.top = videoFrameInfo.getRect().top;
                            frameRect.bottom = videoFrameInfo.getRect().bottom;
                            //绘制帧图片
                            frameRect.right = moveLocationX + frameWidth + videoEntity.getStartPositionPx();
                            if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                                frameRect.right = videoEntity.getEndPositionPx(scale);
                            }
                            if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                            }
                        }
                        frameFollowNumber++;
                    }
                    slotIndex++;
                }
            } else {
                // At speed 1 the trimmed-off part is removed as pixels. trackStartPosition = 4000
                // ms × 0.081 = 324 px gives startFrame 2, and display frame 2, stored at left 324,
                // is drawn starting at the clip's start.
                int trackStartPosition = (int) (videoEntity.getSpeedCutStartTime() * scale);
                int startFrame = trackStartPosition / frameWidth;
                for (int position = startFrame; position < videoEntity.getVideoFrameInfoList().size(); position++) {
                    frameRect = new Rect();
                    VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(position);
                    // With showBlank, the first tile's left edge snaps to the clip start plus its
                    // gap, while its right edge keeps the same pixel offset as the other tiles.
                    if (position == startFrame && showBlank) {
                        frameRect.left = videoFrameInfo.getRect().left - frameWidth * startFrame + videoEntity.getStartPositionPx() + videoEntity.getLeftMargin();
                        if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                            frameRect.top = videoFrameInfo.getRect().top;
                            frameRect.bottom = videoFrameInfo.getRect().bottom;
                            frameRect.right = videoFrameInfo.getRect().right - trackStartPosition + videoEntity.getStartPositionPx();
                            if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                                frameRect.right = videoEntity.getEndPositionPx(scale);
                            }
                            if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                            }
                        }
                    } else {
                        frameRect.left = videoFrameInfo.getRect().left - trackStartPosition + videoEntity.getStartPositionPx();
                        if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                            frameRect.top = videoFrameInfo.getRect().top;
                            frameRect.bottom = videoFrameInfo.getRect().bottom;
                            frameRect.right = videoFrameInfo.getRect().right - trackStartPosition + videoEntity.getStartPositionPx();
                            if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                                frameRect.right = videoEntity.getEndPositionPx(scale);
                            }
                            if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                                canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                            }
                        }
                    }
                }
            }
        } else if (videoEntity.getSpeed() != 1.0) {
            // Rounded up here. 7500 ms gives second 8 and display frame 4.
            int startSecond = (int) Math.ceil(videoEntity.getCutStartTime() / 1000.0);
            int endSecond = (int) Math.ceil(videoEntity.getCutEndTime() / 1000.0);
            LogUtils.i("当前的开始时间：" + videoEntity.getCutStartTime() + "计算的position：" + startSecond + "帧图片结束的位置：" + endSecond);
            int startFrameNumber;
            if (startSecond % 2 != 0) {
                startFrameNumber = (startSecond - 1) / 2;
            } else {
                startFrameNumber = startSecond / 2;
            }
            int endFrame;
            if (endSecond % 2 != 0) {
                endFrame = (endSecond - 1) / 2;
            } else {
                endFrame = endSecond / 2;
            }
            if (endFrame > videoEntity.getVideoFrameInfoList().size()) {
                endFrame = videoEntity.getVideoFrameInfoList().size();
            }
            int frameCount = endFrame - startFrameNumber;
            if (frameCount == 0) {
                frameCount = 1;
            }
            frameRepeat = (int) Math.ceil(videoEntity.getSpeedCutDuration() / 1000.0) / frameCount;
            LogUtils.i("可显示的帧图片张数：" + frameCount + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + startFrameNumber + "帧图片结束位置：" + endFrame);
            if (frameRepeat == 0) {
                frameRepeat = 1;
            }
            int slotIndex = 0;
            int frameFollowNumber = 0;
            for (int position = startFrameNumber; position < endFrame; position++) {
                int everyDrawWidth = videoEntity.getWidth(scale) / frameCount;
                //每一帧计算绘制的图片在哪里才结束
                int drawEndX = (slotIndex * everyDrawWidth) + everyDrawWidth + videoEntity.getStartPositionPx();
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(position);
                for (int i = 0; i < frameRepeat; i++) {
                    frameRect = new Rect();
                    int moveLocationX = frameWidth * frameFollowNumber;
                    if (videoEntity.getLeftMargin() > 0 && frameFollowNumber == 0 && haveHeadVideoCover && showBlank) {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX + videoEntity.getLeftMargin();
                    } else {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX;
                    }
                    //超过了当前可绘制的范围，下一张图片绘制
                    if (frameRect.left >= drawEndX) {
                        continue;
                    }
                    if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                        frameRect.top = videoFrameInfo.getRect().top;
                        frameRect.bottom = videoFrameInfo.getRect().bottom;
                        //绘制帧图片
                        frameRect.right = moveLocationX + frameWidth + videoEntity.getStartPositionPx();
                        if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                            frameRect.right = videoEntity.getEndPositionPx(scale);
                        }
                        if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                        }
                    }
                    frameFollowNumber++;
                }
                slotIndex++;
            }
        } else {
            // Speed 1 with no trimmed start: the display frames from the cut-in frame onward are
            // laid one tile each.
            int startSecond = (int) (videoEntity.getCutStartTime() / 1000.0);
            int start;
            if (startSecond % 2 != 0) {
                start = (startSecond - 1) / 2;
            } else {
                start = startSecond / 2;
            }
            // This branch runs only at speed 1, where ceil(1 / speed) is 1, so each frame is drawn
            // once.
            if ((frameRepeat = (int) Math.ceil(1.0F / videoEntity.getSpeed())) == 0) {
                frameRepeat = 1;
            }
            int frameFollowNumber = 0;
            for (int position = start; position < videoEntity.getVideoFrameInfoList().size(); position++) {
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getVideoFrameInfoList().get(position);
                for (int count = 0; count < frameRepeat; count++) {
                    frameRect = new Rect();
                    int moveLocationX = frameWidth * frameFollowNumber;
                    if (videoEntity.getLeftMargin() > 0 && frameFollowNumber == 0 && haveHeadVideoCover && showBlank) {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX + videoEntity.getLeftMargin();
                    } else {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX;
                    }
                    // Frames whose tile would start past the clip's end are still iterated but not
                    // drawn.
                    if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                        frameRect.top = videoFrameInfo.getRect().top;
                        frameRect.bottom = videoFrameInfo.getRect().bottom;
                        //绘制帧图片
                        frameRect.right = moveLocationX + frameWidth + videoEntity.getStartPositionPx();
                        if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                            frameRect.right = videoEntity.getEndPositionPx(scale);
                        }
                        if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                        }
                    }
                    frameFollowNumber++;
                }
            }
        }
    }

    /**
     * Tiles the single preview frame across the clip while its frame list is empty. Nothing is
     * drawn until the preview has loaded.
     */
    public final void drawPreviewFrame(Canvas canvas, VideoTrackInfoEntity videoEntity, boolean showBlank) {
        if (videoEntity.getPreviewFrameInfo() == null) {
            return;
        }
        //计算绘制的点有几个
        int tileCount = (int) Math.ceil(videoEntity.getWidth(scale) / (double) frameWidth);
        VideoTrackInfoEntity.VideoFrameInfo previewFrameInfo = videoEntity.getPreviewFrameInfo();
        for (int i = 0; i < tileCount; i++) {
            frameRect = new Rect();
            if (videoEntity.getLeftMargin() > 0 && i == 0 && haveHeadVideoCover && showBlank) {
                frameRect.left = videoEntity.getStartPositionPx() + i * frameWidth + videoEntity.getLeftMargin();
            } else {
                frameRect.left = videoEntity.getStartPositionPx() + i * frameWidth;
            }
            if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                frameRect.top = previewFrameInfo.getRect().top;
                frameRect.bottom = previewFrameInfo.getRect().bottom;
                //绘制帧图片
                frameRect.right = i * frameWidth + frameWidth + videoEntity.getStartPositionPx();
                if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                    frameRect.right = videoEntity.getEndPositionPx(scale);
                }
                if (previewFrameInfo.getBitmap() != null && !previewFrameInfo.getBitmap().isRecycled()) {
                    canvas.drawBitmap(previewFrameInfo.getBitmap(), null, frameRect, trackPaint);
                }
            }
        }
    }

    //按每秒一帧的列表绘制帧图片
    public final void drawAllSecondsFrames(Canvas canvas, VideoTrackInfoEntity videoEntity, boolean showBlank) {
        if (videoEntity.getSpeedCutStartTime() > 0) {
            int trackStartPosition = (int) (videoEntity.getSpeedCutStartTime() * scale);
            //视频裁剪入点所在的帧
            int startFramePosition = (int) (videoEntity.getCutStartTime() / 1000.0);
            //视频裁剪结束所在的帧
            int endFrame = (int) Math.ceil(videoEntity.getCutEndTime() / 1000.0);
            if (endFrame > videoEntity.getAllSecondsFrameList().size()) {
                endFrame = videoEntity.getAllSecondsFrameList().size();
            }
            int frameCount = endFrame - startFramePosition;
            if (frameCount == 0) {
                frameCount = 1;
            }
            // Repeats per frame are the tiles needed for the clip divided by the frame count,
            // rounded up. A 500 px clip with frameWidth 162 needs 4 tiles, and over 2 frames that
            // is 2 each.
            frameRepeat = (int) Math.ceil(Math.ceil(videoEntity.getWidth(scale) / (double) frameWidth) / frameCount);
            LogUtils.i("可显示的帧图片张数-----》：" + frameCount + "每一张需要重复：" + frameRepeat + "变速又裁剪后的帧图片开始位置：" + startFramePosition + "帧图片结束位置：" + endFrame);
            LogUtils.i("变速又裁剪后的帧图片开始位置：" + startFramePosition);
            int frameFollowNumber = 0;
            for (int position = startFramePosition; position < endFrame; position++) {
                //每一帧计算绘制的图片在哪里才结束
                int drawEndX = (int) (videoEntity.getStartPositionPx() + (position + 1) / videoEntity.getSpeed() * 1000.0F * scale) - trackStartPosition;
                frameRect = new Rect();
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getAllSecondsFrameList().get(position);
                for (int i = 0; i < frameRepeat; i++) {
                    frameRect = new Rect();
                    int moveLocationX = frameWidth * frameFollowNumber;
                    if (videoEntity.getLeftMargin() > 0 && frameFollowNumber == 0 && haveHeadVideoCover && showBlank) {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX + videoEntity.getLeftMargin();
                    } else {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX;
                    }
                    //超过了当前可绘制的范围，下一张图片绘制
                    if (frameRect.left >= drawEndX) {
                        continue;
                    }
                    if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                        frameRect.top = videoFrameInfo.getRect().top;
                        frameRect.bottom = videoFrameInfo.getRect().bottom;
                        //绘制帧图片
                        frameRect.right = moveLocationX + frameWidth + videoEntity.getStartPositionPx();
                        if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                            frameRect.right = videoEntity.getEndPositionPx(scale);
                        }
                        if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                        }
                    }
                    frameFollowNumber++;
                }
            }
        } else {
            int startFrameNumber = (int) (videoEntity.getCutStartTime() / 1000.0);
            int endFrame = (int) Math.ceil(videoEntity.getCutEndTime() / 1000.0);
            if (endFrame > videoEntity.getAllSecondsFrameList().size()) {
                endFrame = videoEntity.getAllSecondsFrameList().size();
            }
            int frameCount = endFrame - startFrameNumber;
            if (frameCount == 0) {
                frameCount = 1;
            }
            frameRepeat = (int) Math.ceil(Math.ceil(videoEntity.getWidth(scale) / (double) frameWidth) / frameCount);
            int frameFollowNumber = 0;
            for (int position = startFrameNumber; position < endFrame; position++) {
                //计算绘制的位置
                int drawEndX = (int) (videoEntity.getStartPositionPx() + (position + 1) / videoEntity.getSpeed() * 1000.0F * scale);
                VideoTrackInfoEntity.VideoFrameInfo videoFrameInfo = videoEntity.getAllSecondsFrameList().get(position);
                for (int i = 0; i < frameRepeat; i++) {
                    frameRect = new Rect();
                    int moveLocationX = frameWidth * frameFollowNumber;
                    if (videoEntity.getLeftMargin() > 0 && frameFollowNumber == 0 && haveHeadVideoCover && showBlank) {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX + videoEntity.getLeftMargin();
                    } else {
                        frameRect.left = videoEntity.getStartPositionPx() + moveLocationX;
                    }
                    //超过了当前可绘制的范围，下一张图片绘制
                    if (frameRect.left >= drawEndX) {
                        continue;
                    }
                    if (frameRect.left < videoEntity.getEndPositionPx(scale)) {
                        frameRect.top = videoFrameInfo.getRect().top;
                        frameRect.bottom = videoFrameInfo.getRect().bottom;
                        //绘制帧图片
                        frameRect.right = moveLocationX + frameWidth + videoEntity.getStartPositionPx();
                        if (frameRect.right >= videoEntity.getEndPositionPx(scale)) {
                            frameRect.right = videoEntity.getEndPositionPx(scale);
                        }
                        if (videoFrameInfo.getBitmap() != null && !videoFrameInfo.getBitmap().isRecycled()) {
                            canvas.drawBitmap(videoFrameInfo.getBitmap(), null, frameRect, trackPaint);
                        }
                    }
                    frameFollowNumber++;
                }
            }
        }
    }

    /**
     * Index of the selected clip, minus one when headVideo is set, or -1 with no selection.
     */
    public int getEditVideoPosition() {
        if (selectedEntity != null) {
            int position = videoEntities.indexOf(selectedEntity);
            return headVideo != null ? position - 1 : position;
        }
        return -1;
    }

    public VideoTrackInfoEntity getEditVideoTrackInfoEntity() {
        return selectedEntity;
    }

    public int getMaxVideoEditWidth() {
        return maxEditWidth;
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    public int getVideoCount() {
        return videoEntities.size();
    }

    /**
     * The speed-adjusted total in ms from the last summing pass.
     */
    public long getVideoDuration() {
        return totalDuration;
    }

    public int getVideoTrackWidth() {
        return trackWidth;
    }

    /**
     * Positions and draws the transition buttons centred on the gaps between clips. The stored
     * rects and draw flags are what hitTestTransition uses on the next touch.
     */
    public final void drawTransitions(Canvas canvas) {
        // Transitions need two or more clips and are hidden while a zoom gesture runs. Every
        // transition starts unhittable and is marked again only when drawn below.
        for (VideoTransitionInfo transitionInfo : transitions) {
            transitionInfo.setDraw(false);
        }
        if (!haveHeadVideoCover || scaleRunning) {
            return;
        }
        // With a clip selected, the two transitions touching it, at its own index and the one
        // before, are hidden so they do not cover the handles. A selectedEntity that is not in the
        // list hides transition 0.
        if (selectedEntity != null) {
            //选中视频两侧的转场不绘制
            int selectedVideoPosition = 0;
            for (VideoTrackInfoEntity entity : videoEntities) {
                if (entity.equals(selectedEntity)) {
                    selectedVideoPosition = videoEntities.indexOf(entity);
                    break;
                }
            }
            int leftPosition = selectedVideoPosition - 1;

            for (int i = 0; i < transitions.size(); i++) {
                VideoTransitionInfo transitionInfo = transitions.get(i);
                if (selectedVideoPosition != i && leftPosition != i) {
                    // The centre lands in the middle of the gap: the left edge is the boundary
                    // minus (transitionWidth − itemMargin) / 2, so the centre is the boundary plus
                    // itemMargin / 2. insertTime 5000 at scale 0.081 puts the boundary at centerX
                    // + 405.
                    transitionInfo.getRect().left = (int) (centerX + transitionInfo.getInsertTime() * scale) - (transitionWidth - itemMargin) / 2;
                    transitionInfo.getRect().right = transitionInfo.getRect().left + transitionWidth;
                    // transitionWidth is used for vertical centring while transitionHeight sets
                    // the bottom; initView gives both 20 dp.
                    transitionInfo.getRect().top = (trackHeight - transitionWidth) / 2;
                    transitionInfo.getRect().bottom = transitionInfo.getRect().top + transitionHeight;
                    transitionInfo.setDraw(true);
                    // A transition that has been set but has no id or bitmap shows the default
                    // icon. One with both shows its own bitmap inset by iconPadding on a white
                    // rounded square. An unset transition shows the add icon.
                    if (transitionInfo.isAddTransition()) {
                        //已经编辑过的转场就显示图标
                        if (TextUtils.isEmpty(transitionInfo.getTransitionId()) || transitionInfo.getTransitionBitmap() == null) {
                            canvas.drawBitmap(defaultTransitionIcon, null, transitionInfo.getRect(), trackPaint);
                        } else {
                            trackPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(transitionInfo.getRect(), transitionCornerRadius, transitionCornerRadius, trackPaint);
                            transitionInfo.getMinIconRectF().top = transitionInfo.getRect().top + iconPadding;
                            transitionInfo.getMinIconRectF().bottom = transitionInfo.getRect().bottom - iconPadding;
                            transitionInfo.getMinIconRectF().left = transitionInfo.getRect().left + iconPadding;
                            transitionInfo.getMinIconRectF().right = transitionInfo.getRect().right - iconPadding;
                            canvas.drawBitmap(transitionInfo.getTransitionBitmap(), null, transitionInfo.getMinIconRectF(), trackPaint);
                        }
                    } else {
                        //未编辑的转场显示添加图标
                        canvas.drawBitmap(addTransitionIcon, null, transitionInfo.getRect(), trackPaint);
                    }
                }
            }
        } else {
            for (int i = 0; i < transitions.size(); i++) {
                VideoTransitionInfo transitionInfo = transitions.get(i);
                transitionInfo.getRect().left = (int) (centerX + transitionInfo.getInsertTime() * scale) - (transitionWidth - itemMargin) / 2;
                transitionInfo.getRect().right = transitionInfo.getRect().left + transitionWidth;
                transitionInfo.getRect().top = (trackHeight - transitionWidth) / 2;
                transitionInfo.getRect().bottom = transitionInfo.getRect().top + transitionHeight;
                transitionInfo.setDraw(true);
                if (transitionInfo.isAddTransition()) {
                    //已经编辑过的转场就显示图标
                    if (TextUtils.isEmpty(transitionInfo.getTransitionId()) || transitionInfo.getTransitionBitmap() == null) {
                        canvas.drawBitmap(defaultTransitionIcon, null, transitionInfo.getRect(), trackPaint);
                    } else {
                        trackPaint.setColor(Color.WHITE);
                        canvas.drawRoundRect(transitionInfo.getRect(), transitionCornerRadius, transitionCornerRadius, trackPaint);
                        transitionInfo.getMinIconRectF().top = transitionInfo.getRect().top + iconPadding;
                        transitionInfo.getMinIconRectF().bottom = transitionInfo.getRect().bottom - iconPadding;
                        transitionInfo.getMinIconRectF().left = transitionInfo.getRect().left + iconPadding;
                        transitionInfo.getMinIconRectF().right = transitionInfo.getRect().right - iconPadding;
                        canvas.drawBitmap(transitionInfo.getTransitionBitmap(), null, transitionInfo.getMinIconRectF(), trackPaint);
                    }
                } else {
                    //未编辑的转场显示添加图标
                    canvas.drawBitmap(addTransitionIcon, null, transitionInfo.getRect(), trackPaint);
                }
            }
        }
    }

    /**
     * Main thumbnail pass with showBlank true. It uses the display list at the base zoom and the
     * per-second list at other zooms. While a zoom runs it tiles previewBitmap across the whole
     * track instead, which avoids per-clip layout.
     */
    public final void drawVideoFrames(Canvas canvas) {
        // 绘制视频缩略图
        try {
            if (!scaleRunning) {
                // Uses the display list, two seconds per frame, when ScaleConfig.currentZoom equals
                // ScaleConfig.zoom, and the per-second list otherwise; margins apply in both
                // cases.
                if (ScaleConfig.currentZoom == ScaleConfig.zoom) {
                    for (VideoTrackInfoEntity videoEntity : videoEntities) {
                        // 图片类型特殊处理
                        if (videoEntity.isImage()) {
                            drawImageFramesWithMargin(canvas, videoEntity);
                        } else {
                            if (videoEntity.getVideoFrameInfoList().isEmpty()) {
                                drawPreviewFrame(canvas, videoEntity, true);
                            } else {
                                drawSpeedCutFrames(canvas, videoEntity, true);
                            }
                        }
                    }
                } else {
                    for (VideoTrackInfoEntity videoEntity : videoEntities) {
                        // 图片类型特殊处理
                        if (videoEntity.isImage()) {
                            drawImageFramesWithMargin(canvas, videoEntity);
                        } else {
                            if (videoEntity.getVideoFrameInfoList().isEmpty()) {
                                drawPreviewFrame(canvas, videoEntity, true);
                            } else {
                                drawAllSecondsFrames(canvas, videoEntity, true);
                            }
                        }
                    }
                }
            } else {
                //当前处于缩放中，直接用一帧图片填满当前轨道
                int count = maxEditWidth / frameWidth;
                count++;
                for (int i = 0; i < count; i++) {
                    frameRect = new Rect();
                    frameRect.left = centerX + i * frameWidth;
                    if (frameRect.left < maxEditWidth + centerX) {
                        frameRect.top = 0;
                        frameRect.bottom = trackHeight;
                        //绘制每一帧之前要判断帧所在位置是否超过了总时长
                        frameRect.right = i * frameWidth + frameWidth + centerX;
                        if (frameRect.right >= maxEditWidth + centerX) {
                            frameRect.right = maxEditWidth + centerX;
                        }
                        //绘制帧图片
                        if (previewBitmap != null && !previewBitmap.isRecycled()) {
                            canvas.drawBitmap(previewBitmap, null, frameRect, trackPaint);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(tag, "绘制帧图片异常：" + e.toString());
        }
    }

    //查找触摸位置所在的视频（不含片头片尾）
    public final int findVideoIndexAt(float x, float y) {
        int index = -1;
        for (int i = 0; i < videoEntities.size(); i++) {
            VideoTrackInfoEntity entity = videoEntities.get(i);
            if (x >= entity.getStartPositionPx() && x <= entity.getEndPositionPx(scale) && !entity.isHeadVideo() && !entity.isFootVideo()) {
                index = i;
            }
        }
        return index;
    }

    //计算视频时长
    public final long getEntityDuration(VideoTrackInfoEntity entity) {
        // Curve-speed duration for curve clips, speed-cut duration otherwise. This matches the sum
        // in recalculateDuration.
        return entity.isHaveCurveSpeed() ? entity.getCurveSpeedDuration() : entity.getSpeedCutDuration();
    }

    /**
     * Order matters: screenWidth and centerX must be known before coverBgRect is placed, and
     * frameWidth is derived from the scale already set by the field initialiser.
     */
    public final void initView() {
        trackModel = TrackModel.VideoTrackModel.NORMAL;
        // Handler's no-argument constructor binds it to the looper of the thread running initView,
        // so repaints posted from workers run there.
        handler = new InvalidateHandler(this);
        sizeListeners = new ArrayList<>();
        // A fully transparent background, so only the track drawing is visible.
        setBackgroundColor(Color.parseColor("#00000000"));
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        leftHandleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_slide_left);
        rightHandleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding);
        handleWidth = DimenUtils.dp(getContext(), 20);
        strokeWidth = DimenUtils.dp(getContext(), 5);

        transitions = new ArrayList<>();

        screenWidth = size.x;
        centerX = screenWidth / 2;

        // Two seconds of track per tile, 162 px at the default scale, matching the display list's
        // two seconds per frame.
        frameWidth = (int) (scale * 2000);

        trackHeight = DimenUtils.dp(getContext(), 54);
        videoEntities = new ArrayList<>();

        //初始化画笔
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);

        barPaint = new Paint();
        barPaint.setColor(backgroundColorValue);
        barPaint.setAntiAlias(true);

        //初始化尺寸
        defaultHeight = DimenUtils.dp(getContext(), 54);
        coverHeight = DimenUtils.dp(getContext(), 54);
        iconPadding = DimenUtils.dp(getContext(), 4);
        coverTextSize = DimenUtils.sp(getContext(), 11);
        coverIconSize = DimenUtils.sp(getContext(), 10);
        itemMargin = DimenUtils.dp(getContext(), 4);

        transitionWidth = DimenUtils.dp(getContext(), 20);
        transitionHeight = DimenUtils.dp(getContext(), 20);

        labelHeight = DimenUtils.dp(appContext, 12);
        labelWidth = DimenUtils.dp(appContext, 32);
        labelMargin = DimenUtils.dp(appContext, 9);
        filterIconSize = DimenUtils.dp(appContext, 15);
        labelBackgroundColor = Color.parseColor("#80000000");
        transitionCornerRadius = DimenUtils.dp(appContext, 2);

        //--------------加载图标--------------
        addCoverIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_cover);
        addTransitionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_transitions);
        filterIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_filter_03);
        defaultTransitionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_flash_black);

        //------------进度条-------------
        progressRect = new Rect();
        //----------封面背景--------------
        coverBgRect = new RectF();
        // The cover button is a square of defaultHeight ending iconPadding left of centerX, just
        // before the first clip.
        coverBgRect.left = centerX - defaultHeight - iconPadding;
        coverBgRect.right = centerX - iconPadding;
        coverBgRect.top = 0;
        coverBgRect.bottom = coverHeight;

        leftHandleRect = new RectF();
        rightHandleRect = new RectF();
        labelRect = new RectF();

        //历史最大值绘制
        overflowPaint = new Paint();
        overflowPaint.setStyle(Paint.Style.STROKE);
        overflowPaint.setColor(Color.WHITE);
        overflowPaint.setAntiAlias(true);
        overflowPaint.setStrokeWidth(DimenUtils.dp(appContext, 1.5f));

        overflowRect = new RectF();

        // Completed extractions feed fetchFramesForPath, and failures fall back to a single
        // preview frame through updatePreviewForPath.
        frameLoader = new FrameExtractor(getContext().getApplicationContext());
        frameLoader.setListener(frameListener = new FrameExtractor.Listener() {
            @Override
            public void onError(String videoPath, String previewPath) {
                updatePreviewForPath(videoPath, previewPath);
            }

            @Override
            public void onFramesReady(String videoPath, List<String> framePaths) {
                fetchFramesForPath(videoPath, framePaths);
            }
        });
    }

    /**
     * Also rescales the tile width, so two seconds of track remain one tile.
     */
    public void setScale(float scale) {
        this.scale = scale;
        frameWidth = (int) (scale * 2000);
    }

    //当前是否在编辑中
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // After a detach the clips come back without frames: a new loader and disposables load
        // them again.
        if (frameLoader == null) {
            disposables = new CompositeDisposable();
            frameLoader = new FrameExtractor(getContext().getApplicationContext());
            frameLoader.setListener(frameListener);
            for (VideoTrackInfoEntity videoEntity : videoEntities) {
                if (videoEntity.isImage()) {
                    loadVideoThumbnail(videoEntity, videoEntity.getVideoPath(), videoEntity.getSpeedCutDuration());
                } else {
                    frameLoader.enqueueVideo(videoEntity.getVideoPath());
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        if (handler != null) {
            // Drops pending repaint messages so none reach the view after it has left the window.
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // dispose() is called on disposables, where loadVideoThumbnail, loadFrameList and
            // loadPreviewFrame register their handles. The long-press handle lives in pendingTask
            // instead.
            disposables.dispose();
            frameLoader.stop();
            frameLoader.setListener(null);
            frameLoader = null;

            for (VideoTrackInfoEntity videoEntity : videoEntities) {
                if (videoEntity.getAllSecondsFrameList() != null) {
                    for (VideoTrackInfoEntity.VideoFrameInfo frameInfo : videoEntity.getAllSecondsFrameList()) {
                        if (frameInfo.getBitmap() != null) {
                            // The bitmaps are recycled and the lists cleared, so the draw methods
                            // find empty lists and not recycled bitmaps.
                            frameInfo.getBitmap().recycle();
                            frameInfo.setBitmap(null);
                        }
                    }
                    videoEntity.getAllSecondsFrameList().clear();
                }
                if (videoEntity.getVideoFrameInfoList() != null) {
                    for (VideoTrackInfoEntity.VideoFrameInfo frameInfo : videoEntity.getVideoFrameInfoList()) {
                        if (frameInfo.getBitmap() != null) {
                            frameInfo.getBitmap().recycle();
                            frameInfo.setBitmap(null);
                        }
                    }
                    videoEntity.getVideoFrameInfoList().clear();
                }
            }

            // The clips stay in videoEntities; onAttachedToWindow loads their frames again.
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("视频轨bitmap回收异常：" + e.toString());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layers are drawn bottom to top: progress bar, cover label, history outline, thumbnails,
        // filter icons, transitions, cover image, then the selection or total-duration label.
        // Animation overlays are drawn last in every mode.
        super.onDraw(canvas);
        // Reorder mode shows only the cover and the slot tiles. Slot tiles are drawn only once a
        // clip has been picked up.
        if (dragMode) {
            // 拖动排序模式下只绘制封面和拖动中的片段
            drawCoverLabel(canvas);
            drawCover(canvas);
            if (editIndex != -1) {
                drawDraggingVideos(canvas);
            }
        } else {
            drawTrackProgress(canvas); //绘制轨道

            // The simple mode draws transitions without checking transitionEnabled, which
            // setVideoTrackModel turns off for this mode.
            if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
                //当前是个简易的模式
                drawVideoFrames(canvas);
                drawProgressBar(canvas);
                //画过渡
                drawTransitions(canvas);
            } else {
                //画封面
                if (coverEnabled) {
                    drawCoverLabel(canvas);
                }

                // 历史最大值
                if (showHistoryMax) {
                    drawHistoryMax(canvas);
                }
                if (editEnabled) {
                    //视频轨道帧
                    drawVideoFrames(canvas);
                } else {
                    drawFrames(canvas);
                }
                // 滤镜图标
                drawFilters(canvas);
                if (transitionEnabled) {
                    //画过渡
                    drawTransitions(canvas);
                }
                //画封面
                if (coverEnabled) {
                    drawCover(canvas);
                }
                if (editEnabled) {
                    //选中状态
                    drawSelectedVideo(canvas);
                } else {
                    //默认显示总时长
                    drawDurationLabel(canvas);
                }
            }
        }

        //绘制动画
        drawAnimations(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, or with editing off in the other modes, events are still consumed
        // by the return below and do nothing.
        if (touchEnabled) {
            if (trackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
                handleTransitionTouch(event);
            } else {
                if (editEnabled) {
                    if (dragMode) {
                        handleDragTouch(event);
                    } else {
                        handleTouch(event);
                    }
                }
            }

        }
        return true;
    }

    //裁剪图片的右滑块（图片最长10秒）
    public final void trimImageEnd(float touchX, float deltaX) {
        cutChanged = true;
        if (selectedEntity != null) {
            long maxDuration = 10000;
            if (deltaX > 0) {
                Log.d(tag, "图片裁剪向右拖动--------");
                if (selectedEntity.getSpeedCutEndTime() < 10000) {
                    int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                    // Converts pixels to ms at the current scale: 81 px at 0.081 gives 1000 ms.
                    int time = (int) (deltaX / scale);
                    long speedCutEndTime = selectedEntity.getSpeedCutEndTime() + time;

                    if (speedCutEndTime > 10000) {
                        //裁剪时长不能超过最大的
                        speedCutEndTime = 10000;
                    }
                    //获取实际改变的时长
                    long currentChangeTime = Math.abs((long) ((speedCutEndTime - selectedEntity.getSpeedCutEndTime()) * selectedEntity.getSpeed()));

                    long cutEndPosition = selectedEntity.getCutEndTime() + currentChangeTime;
                    // At the 10 s cap the source end snaps to 10000 so both time bases agree.
                    if (speedCutEndTime == 10000 || selectedEntity.getCutEndTime() + currentChangeTime > 10000) {
                        cutEndPosition = maxDuration;
                    }

                    Log.d(tag, "当前的速度裁剪时间：" + speedCutEndTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime() + "真实变化的时间：" + currentChangeTime);

                    selectedEntity.setSpeedCutEndTime(speedCutEndTime);
                    selectedEntity.setCutEndTime(cutEndPosition);
                    // The clip keeps its left pixel and only its right edge follows the new
                    // length.
                    int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);
                    Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());

                    //设置结束位置操作
                    selectedEntity.setEndPositionPx(endPosition);
                    //更新后面视频的位置
                    shiftNextVideos(selectedVideoPosition);
                    updateTransitionTimes(selectedVideoPosition);
                    touchDownX = touchX;
                    recalculateDuration();
                }
            } else {
                //出点大于入点
                if (selectedEntity.getSpeedCutEndTime() > selectedEntity.getSpeedCutStartTime()) {
                    int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                    int time = (int) (deltaX / scale); //左移在减少
                    long speedCutEndTime = selectedEntity.getSpeedCutEndTime() + time;
                    //限制大小
                    if (speedCutEndTime < selectedEntity.getSpeedCutStartTime()) {
                        speedCutEndTime = selectedEntity.getSpeedCutStartTime();
                    }
                    //最小为一秒
                    if (speedCutEndTime - selectedEntity.getSpeedCutStartTime() < 1000) {
                        speedCutEndTime = selectedEntity.getSpeedCutStartTime() + 1000;
                    }
                    // The source end is measured back from the fixed 10000 ms origin.
                    // speedCutEndTime 5000 at speed 1 gives cutEndTime 5000.
                    long currentChangeTime = Math.abs((long) ((10000 - speedCutEndTime) * selectedEntity.getSpeed()));

                    Log.d(tag, "当前的速度裁剪时间：左滑" + speedCutEndTime + "原来的速度裁剪时间：10000" + "真实变化的时间：" + currentChangeTime);

                    long cutEndPosition = 10000 - currentChangeTime;
                    if (cutEndPosition < selectedEntity.getCutStartTime()) {
                        cutEndPosition = selectedEntity.getCutStartTime();
                    }

                    if (speedCutEndTime == selectedEntity.getSpeedCutStartTime()) {
                        cutEndPosition = selectedEntity.getCutStartTime();
                    }

                    selectedEntity.setSpeedCutEndTime(speedCutEndTime);
                    selectedEntity.setCutEndTime(cutEndPosition);
                    int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);
                    //设置结束位置操作
                    selectedEntity.setEndPositionPx(endPosition);

                    Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());

                    //更新后面视频的位置
                    shiftFollowingVideos(selectedVideoPosition);
                    updateTransitionTimes(selectedVideoPosition);
                    touchDownX = touchX;
                    recalculateDuration();
                }
            }
            invalidate();
        }
    }

    /**
     * 裁剪左滑块
     *
     * @param touchX
     * @param deltaX
     */
    public final void trimVideoStart(float touchX, float deltaX) {
        cutChanged = true;

        if (selectedEntity != null) {
            if (deltaX > 0) {
                if (selectedEntity.isHaveCurveSpeed()) { //曲线变速裁剪
                    LogUtils.i("曲线变速当前的裁剪时间：" + selectedEntity.getCurveCutStartTime(), selectedEntity.getCurveCutEndTime());
                    // Dragging right is ignored once the in point has reached the out point.
                    if (selectedEntity.getCurveCutStartTime() < selectedEntity.getCurveCutEndTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity); //当前选中的视频位置
                        //移动的时间
                        int time = (int) (deltaX / scale);
                        long curveCutStartTime = selectedEntity.getCurveCutStartTime() + time;
                        //入点不能超过出点
                        if (curveCutStartTime > selectedEntity.getCurveCutEndTime()) {
                            curveCutStartTime = selectedEntity.getCurveCutEndTime();
                        }
                        //入点不能小于原始入点
                        if (curveCutStartTime < selectedEntity.getCurveOriginCutStartTime()) {
                            curveCutStartTime = selectedEntity.getCurveOriginCutStartTime();
                        }
                        if (curveCutStartTime < 0) {
                            curveCutStartTime = 0;
                        }

                        //根据新的开始时间计算真实的时间
                        long realSpeedTime = (long) ((curveCutStartTime - selectedEntity.getCurveOriginCutStartTime()) * selectedEntity.getCurveSpeedRate());

                        // With getOriginCutStartTime 1000, a curve in point 2000 past its origin
                        // and rate 1.5, this gives 1000 + 3000 = 4000.
                        long cutStartTime = selectedEntity.getOriginCutStartTime() + realSpeedTime;

                        // A curve in point of 0 falls back to the origin start as the source in
                        // point.
                        if (curveCutStartTime == 0) {
                            cutStartTime = selectedEntity.getOriginCutStartTime();
                        }

                        //如果入点等于出点
                        if (curveCutStartTime == selectedEntity.getCurveCutEndTime()) {
                            cutStartTime = selectedEntity.getCutEndTime();
                        }
                        // The new speed-adjusted length is measured up to the unchanged out point,
                        // floored at 0.
                        long curveSpeedDuration = selectedEntity.getCurveCutEndTime() - curveCutStartTime;

                        if (curveSpeedDuration < 0) {
                            curveSpeedDuration = 0;
                        }
                        LogUtils.i("当前曲线变速视频时长：" + curveSpeedDuration, time);
                        selectedEntity.setCurveSpeedDuration(curveSpeedDuration);
                        selectedEntity.setCurveCutStartTime(curveCutStartTime);
                        selectedEntity.setCutStartTime(cutStartTime);
                        // The length changes on the right edge, so shiftFollowingVideos then moves
                        // every later clip by the same amount.
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getCurveSpeedDuration() * scale);
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftFollowingVideos(selectedVideoPosition);

                        Log.d(tag, "右滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                } else {
                    // Plain-speed in-point trim, guarded so it runs only while the in point is
                    // before the out point.
                    if (selectedEntity.getSpeedCutStartTime() < selectedEntity.getSpeedCutEndTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity); //当前选中的视频位置
                        //移动的时间
                        int time = (int) (deltaX / scale);
                        long speedCutStartTime = selectedEntity.getSpeedCutStartTime() + time;
                        //入点不能超过出点
                        if (speedCutStartTime > selectedEntity.getSpeedCutEndTime()) {
                            speedCutStartTime = selectedEntity.getSpeedCutEndTime();
                        }

                        if (speedCutStartTime < selectedEntity.getSpeedOriginCutStartTime()) {
                            speedCutStartTime = selectedEntity.getSpeedOriginCutStartTime();
                        }
                        if (speedCutStartTime < 0) {
                            speedCutStartTime = 0;
                        }
                        //根据新的开始时间计算真实的时间
                        long realSpeedTime = (long) ((speedCutStartTime - selectedEntity.getSpeedOriginCutStartTime()) * selectedEntity.getSpeed());

                        long cutStartTime = selectedEntity.getOriginCutStartTime() + realSpeedTime;

                        if (speedCutStartTime == 0) {
                            cutStartTime = selectedEntity.getOriginCutStartTime();
                        }

                        //如果入点等于出点
                        if (speedCutStartTime == selectedEntity.getSpeedCutEndTime()) {
                            // When the in point reaches the out point, the source in point is set
                            // to the source out point, leaving a zero-length cut.
                            cutStartTime = selectedEntity.getCutEndTime();
                        }
                        selectedEntity.setSpeedCutStartTime(speedCutStartTime);
                        selectedEntity.setCutStartTime(cutStartTime);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftFollowingVideos(selectedVideoPosition);
                        Log.d(tag, "右滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                }
            } else {
                if (selectedEntity.isHaveCurveSpeed()) {
                    //曲线变速：当前入点大于原始入点时才能向左拖动
                    if (selectedEntity.getCurveCutStartTime() > selectedEntity.getCurveOriginCutStartTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        int time = (int) (deltaX / scale); //左移在减少
                        long curveCutStartTime = selectedEntity.getCurveCutStartTime() + time;
                        //入点不能大于出点
                        if (curveCutStartTime > selectedEntity.getCurveCutEndTime()) {
                            curveCutStartTime = selectedEntity.getCurveCutEndTime();
                        }
                        //入点不能小于原始入点
                        if (curveCutStartTime < selectedEntity.getCurveOriginCutStartTime()) {
                            curveCutStartTime = selectedEntity.getCurveOriginCutStartTime();
                        }
                        //换算成真实的时间
                        long realSpeedTime = (long) ((curveCutStartTime - selectedEntity.getCurveOriginCutStartTime()) * selectedEntity.getCurveSpeedRate());

                        long cutStartTime = selectedEntity.getOriginCutStartTime() + realSpeedTime;

                        if (curveCutStartTime == selectedEntity.getCurveCutEndTime()) {
                            cutStartTime = selectedEntity.getCutEndTime();
                        }
                        long curveSpeedDuration = selectedEntity.getCurveCutEndTime() - curveCutStartTime;

                        // The length after extending is capped at the original curve length.
                        if (curveSpeedDuration > selectedEntity.getOriginCurveDuration()) {
                            curveSpeedDuration = selectedEntity.getOriginCurveDuration();
                        }

                        LogUtils.i("当前曲线变速视频时长：" + curveSpeedDuration, time);
                        selectedEntity.setCurveSpeedDuration(curveSpeedDuration);
                        selectedEntity.setCurveCutStartTime(curveCutStartTime);
                        selectedEntity.setCutStartTime(cutStartTime);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getCurveSpeedDuration() * scale);
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftNextVideos(selectedVideoPosition);

                        Log.d(tag, "左滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());

                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }

                } else {
                    //当前入点大于原始入点时才能向左拖动
                    if (selectedEntity.getSpeedCutStartTime() > selectedEntity.getSpeedOriginCutStartTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        int time = (int) (deltaX / scale); //左移在减少
                        long speedCutStartTime = selectedEntity.getSpeedCutStartTime() + time;
                        //入点不能大于出点
                        if (speedCutStartTime > selectedEntity.getSpeedCutEndTime()) {
                            speedCutStartTime = selectedEntity.getSpeedCutEndTime();
                        }
                        //入点不能小于原始入点
                        if (speedCutStartTime < selectedEntity.getSpeedOriginCutStartTime()) {
                            speedCutStartTime = selectedEntity.getSpeedOriginCutStartTime();
                        }
                        //换算成真实的时间
                        long realSpeedTime = (long) ((speedCutStartTime - selectedEntity.getSpeedOriginCutStartTime()) * selectedEntity.getSpeed());

                        long cutStartTime = selectedEntity.getOriginCutStartTime() + realSpeedTime;

                        if (speedCutStartTime == selectedEntity.getSpeedCutEndTime()) {
                            cutStartTime = selectedEntity.getCutEndTime();
                        }

                        selectedEntity.setSpeedCutStartTime(speedCutStartTime);
                        selectedEntity.setCutStartTime(cutStartTime);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftNextVideos(selectedVideoPosition);
                        Log.d(tag, "左滑动原始的裁剪出入点：" + selectedEntity.getOriginCutStartTime() + "--->" + selectedEntity.getOriginCutEndTime() + "左滑块当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                }
            }
            invalidate();
        }
    }

    //裁剪右滑块
    public final void trimVideoEnd(float touchX, float deltaX) {
        cutChanged = true;
        if (selectedEntity != null) {
            if (deltaX > 0) { //向右移动
                if (selectedEntity.isHaveCurveSpeed()) { //曲线变速
                    // Extends only while the curve out point is short of its original value.
                    if (selectedEntity.getCurveCutEndTime() < selectedEntity.getCurveOriginCutEndTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        //曲线出点后移
                        int time = (int) (deltaX / scale);
                        long curveCutEndTime = selectedEntity.getCurveCutEndTime() + time;
                        if (curveCutEndTime > selectedEntity.getCurveOriginCutEndTime()) {
                            curveCutEndTime = selectedEntity.getCurveOriginCutEndTime();
                        }
                        long currentChangeTime = Math.abs((long) ((curveCutEndTime - selectedEntity.getCurveCutEndTime()) * selectedEntity.getCurveSpeedRate()));
                        //裁剪的出点+位移的
                        long cutEndPosition = selectedEntity.getCutEndTime() + currentChangeTime;
                        // At the original curve end the source end snaps to originCutEndTime, and
                        // it is never allowed past that value.
                        if (curveCutEndTime == selectedEntity.getCurveOriginCutEndTime()) {
                            cutEndPosition = selectedEntity.getOriginCutEndTime();
                        } else {
                            if (selectedEntity.getCutEndTime() + currentChangeTime > selectedEntity.getOriginCutEndTime()) {
                                cutEndPosition = selectedEntity.getOriginCutEndTime();
                            }
                        }

                        Log.d(tag, "当前的速度裁剪时间：" + curveCutEndTime + "原来的曲线速度裁剪时间：" + selectedEntity.getCurveOriginCutEndTime() + "真实变化的时间：" + currentChangeTime);
                        long curveSpeedDuration = curveCutEndTime - selectedEntity.getCurveCutStartTime();

                        // Extending never makes the length larger than the original curve length.
                        if (curveSpeedDuration > selectedEntity.getOriginCurveDuration()) {
                            curveSpeedDuration = selectedEntity.getOriginCurveDuration();
                        }

                        selectedEntity.setCurveSpeedDuration(curveSpeedDuration);
                        selectedEntity.setCurveCutEndTime(curveCutEndTime);
                        selectedEntity.setCutEndTime(cutEndPosition);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getCurveSpeedDuration() * scale);
                        Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        //设置结束位置操作
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftNextVideos(selectedVideoPosition);
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                } else {
                    if (selectedEntity.getSpeedCutEndTime() < selectedEntity.getSpeedOriginCutEndTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        //开始后移
                        int time = (int) (deltaX / scale);
                        long speedCutEndTime = selectedEntity.getSpeedCutEndTime() + time;
                        if (speedCutEndTime > selectedEntity.getSpeedOriginCutEndTime()) {
                            speedCutEndTime = selectedEntity.getSpeedOriginCutEndTime();
                        }

                        // The source end moves by the speed-adjusted change times speed. A change
                        // of 500 ms at speed 2 moves cutEndTime by 1000.
                        long currentChangeTime = Math.abs((long) ((speedCutEndTime - selectedEntity.getSpeedCutEndTime()) * selectedEntity.getSpeed()));
                        //裁剪的出点+位移的
                        long cutEndPosition = selectedEntity.getCutEndTime() + currentChangeTime;
                        if (speedCutEndTime == selectedEntity.getSpeedOriginCutEndTime()) {
                            cutEndPosition = selectedEntity.getOriginCutEndTime();
                        } else {
                            if (selectedEntity.getCutEndTime() + currentChangeTime > selectedEntity.getOriginCutEndTime()) {
                                cutEndPosition = selectedEntity.getOriginCutEndTime();
                            }
                        }

                        Log.d(tag, "当前的速度裁剪时间：" + speedCutEndTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime() + "真实变化的时间：" + currentChangeTime);

                        selectedEntity.setSpeedCutEndTime(speedCutEndTime);
                        selectedEntity.setCutEndTime(cutEndPosition);

                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);

                        Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        //设置结束位置操作
                        selectedEntity.setEndPositionPx(endPosition);
                        //更新后面视频的位置
                        shiftNextVideos(selectedVideoPosition);

                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                }

            } else {
                //向左拖动就缩短
                if (selectedEntity.isHaveCurveSpeed()) {
                    // Shortening stops at the curve in point.
                    if (selectedEntity.getCurveCutEndTime() > selectedEntity.getCurveCutStartTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        //向左滑动时间
                        int time = (int) (deltaX / scale);
                        long curveCutEndTime = selectedEntity.getCurveCutEndTime() + time; //裁剪出点减小
                        if (curveCutEndTime < selectedEntity.getCurveCutStartTime()) {
                            curveCutEndTime = selectedEntity.getCurveCutStartTime();
                        }

                        // Measured back from the original end. A curve out point 2000 short of the
                        // original at rate 1.5 moves the source end 3000 before originCutEndTime.
                        long currentChangeTime = Math.abs((long) ((selectedEntity.getCurveOriginCutEndTime() - curveCutEndTime) * selectedEntity.getCurveSpeedRate()));

                        Log.d(tag, "当前的速度裁剪时间：左滑" + curveCutEndTime + "原来的曲线速度裁剪时间：" + selectedEntity.getCurveOriginCutEndTime() + "真实变化的时间：" + currentChangeTime);

                        long cutEndPosition = selectedEntity.getOriginCutEndTime() - currentChangeTime;
                        if (selectedEntity.getOriginCutEndTime() - currentChangeTime < selectedEntity.getCutStartTime()) {
                            cutEndPosition = selectedEntity.getCutStartTime();
                        }
                        //出点不能越过入点
                        if (curveCutEndTime == selectedEntity.getCurveCutStartTime()) {
                            cutEndPosition = selectedEntity.getCutStartTime();
                        }
                        long curveSpeedDuration = curveCutEndTime - selectedEntity.getCurveCutStartTime();

                        if (curveSpeedDuration < 0) {
                            curveSpeedDuration = 0;
                        }
                        LogUtils.i("当前的曲线变速时间：" + curveSpeedDuration);
                        selectedEntity.setCurveSpeedDuration(curveSpeedDuration);
                        //结束点
                        selectedEntity.setCurveCutEndTime(curveCutEndTime);
                        selectedEntity.setCutEndTime(cutEndPosition);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getCurveSpeedDuration() * scale);
                        //设置结束位置操作
                        selectedEntity.setEndPositionPx(endPosition);
                        Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        //更新后面视频的位置
                        shiftFollowingVideos(selectedVideoPosition);
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                } else {
                    // Plain-speed shortening, down to but not past the speed-cut in point.
                    if (selectedEntity.getSpeedCutEndTime() > selectedEntity.getSpeedCutStartTime()) {
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        //向左滑动时间
                        int time = (int) (deltaX / scale);
                        long speedCutEndTime = selectedEntity.getSpeedCutEndTime() + time; //裁剪出点减小
                        if (speedCutEndTime < selectedEntity.getSpeedCutStartTime()) {
                            speedCutEndTime = selectedEntity.getSpeedCutStartTime();
                        }
                        // For example, speedOriginCutEndTime 5000, a new end of 4000 and speed 2
                        // give a change of 2000. With originCutEndTime 10000, cutEndTime becomes
                        // 8000.
                        long currentChangeTime = Math.abs((long) ((selectedEntity.getSpeedOriginCutEndTime() - speedCutEndTime) * selectedEntity.getSpeed()));

                        Log.d(tag, "当前的速度裁剪时间：左滑" + speedCutEndTime + "原来的速度裁剪时间：" + selectedEntity.getSpeedOriginCutEndTime() + "真实变化的时间：" + currentChangeTime);

                        long cutEndPosition = selectedEntity.getOriginCutEndTime() - currentChangeTime;
                        if (selectedEntity.getOriginCutEndTime() - currentChangeTime < selectedEntity.getCutStartTime()) {
                            cutEndPosition = selectedEntity.getCutStartTime();
                        }
                        //出点不能越过入点
                        if (speedCutEndTime == selectedEntity.getSpeedCutStartTime()) {
                            cutEndPosition = selectedEntity.getCutStartTime();
                        }
                        //结束点
                        selectedEntity.setSpeedCutEndTime(speedCutEndTime);
                        selectedEntity.setCutEndTime(cutEndPosition);
                        int endPosition = (int) (selectedEntity.getStartPositionPx() + selectedEntity.getSpeedCutDuration() * scale);
                        //设置结束位置操作
                        selectedEntity.setEndPositionPx(endPosition);
                        Log.d(tag, "当前的裁剪时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
                        //更新后面视频的位置
                        shiftFollowingVideos(selectedVideoPosition);
                        updateTransitionTimes(selectedVideoPosition);
                        touchDownX = touchX;
                        recalculateDuration();
                    }
                }
            }
            invalidate();
        }
    }

    public void setBottomTrackView(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

    public void setEnableTouch(boolean enable) {
        touchEnabled = enable;
    }

    //设置是否正在缩放
    public void setScaleRunning(boolean running) {
        // When a zoom ends, each clip's left pixel is re-derived from its time at the new scale.
        // insertTime 5000 at 0.081 gives centerX + 405.
        scaleRunning = running;
        if (!running) {
            for (VideoTrackInfoEntity videoTrackInfoEntity : videoEntities) {
                videoTrackInfoEntity.setStartPositionPx((int) (videoTrackInfoEntity.getInsertTime() * scale + centerX));
            }
            invalidate();
        }
    }

    public void setSelectVideo(int position) {
        // Selects the clip at position and reports haveVideoEdit(true). Out-of-range positions are
        // ignored.
        if (position >= 0 && position < videoEntities.size()) {
            selectedEntity = videoEntities.get(position);
            editing = true;
            if (callback != null) {
                callback.haveVideoEdit(true);
            }
            invalidate();
        }
    }

    public void setVideoFilter(int videoIndex) {
        // Out-of-range indexes are ignored, but the view still repaints.
        if (videoIndex >= 0 && videoIndex < videoEntities.size()) {
            videoEntities.get(videoIndex).setHaveFilter(true);
        }
        invalidate();
    }

    public void setVideoTrackListener(VideoTrackListener callback) {
        this.callback = callback;
    }

    //设置轨道模式
    public void setVideoTrackModel(TrackModel.VideoTrackModel videoTrackModel) {
        // Each named mode enables some of the three draw and touch features; any other mode
        // disables all three.
        this.trackModel = videoTrackModel;
        if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL)) {
            editEnabled = true;
            transitionEnabled = true;
            coverEnabled = true;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            editEnabled = true;
            transitionEnabled = false;
            coverEnabled = false;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            editEnabled = true;
            transitionEnabled = false;
            coverEnabled = false;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            editEnabled = true;
            transitionEnabled = false;
            coverEnabled = false;
        } else {
            transitionEnabled = false;
            editEnabled = false;
            coverEnabled = false;
        }
        invalidate();
    }

    /**
     * 处理普通模式的触摸：裁剪、点击封面、转场和视频
     *
     * @param event
     */
    public final boolean handleTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                //触发的位置
                touchDownX = event.getX();
                touchDownY = event.getY();
                // 如果当前已选择视频，检查点击位置是否在左右拖动柄上
                if (editing) {
                    // The handle hit zones are widened by 10 px on their outer sides and use the
                    // rects from the last drawSelectedVideo. They are only checked while a clip is
                    // selected.
                    if (touchDownX > leftHandleRect.left - 10 && touchDownX < leftHandleRect.right) {
                        draggingLeftHandle = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (touchDownX > rightHandleRect.left && touchDownX < rightHandleRect.right + 10) {
                        draggingRightHandle = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                //判断是否点击了封面位置
                if (touchDownX >= coverBgRect.left && touchDownX <= coverBgRect.right && touchDownY >= coverBgRect.top && touchDownY <= coverBgRect.bottom) {
                    coverPressed = true;
                }

                // 点击了转场
                if (hitTestTransition(touchDownX, touchDownY)) {
                    transitionPressed = true;
                }

                // 点击了视频本身
                if (hitTestVideoBody(touchDownX, touchDownY)) {
                    //普通模式且有多个视频时，长按进入拖动排序
                    if (trackModel == TrackModel.VideoTrackModel.NORMAL && videoEntities.size() > 1) {
                        startDragging();
                    }
                    videoPressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                //移动的距离
                float moveX = event.getX() - touchDownX;
                float motionY = event.getY() - touchDownY;
                float motionX = event.getX();
                float deltaX = motionX - touchDownX;
                // Movement inside the slop does nothing, so small jitters neither trim nor cancel
                // a pending tap or long press.
                if (!isTapGesture(moveX, motionY)) {
                    if (draggingLeftHandle) {
                        // 裁剪左把手
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (selectedEntity != null && !selectedEntity.isImage()) {
                            trimVideoStart(motionX, deltaX);
                        }
                    } else if (draggingRightHandle) {
                        // 裁剪右把手
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (selectedEntity != null) {
                            if (selectedEntity.isImage()) {
                                trimImageEnd(motionX, deltaX);
                            } else {
                                trimVideoEnd(motionX, deltaX);
                            }
                        }
                    } else {
                        // A move that is not a trim hands the gesture to the parent so it can
                        // scroll the track.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    videoPressed = false;
                    transitionPressed = false;
                    coverPressed = false;
                    pressedTransition = null;
                    // Any real move cancels the long-press timer, so a drag never turns into
                    // reordering.
                    disposePendingTask();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float moveX = event.getX() - touchDownX;
                float motionY = event.getY() - touchDownY;
                draggingRightHandle = false;
                draggingLeftHandle = false;
                disposePendingTask();
                if (cutChanged) {
                    // 裁剪发生了变化
                    cutChanged = false;

                    // 向外发送视频裁剪信息
                    if (callback != null && selectedEntity != null) {
                        long trackDuration = 0;
                        for (VideoTrackInfoEntity videoTrackInfoEntity : videoEntities) {
                            // The total reported here sums getCutDuration, whereas totalDuration
                            // sums the speed-cut or curve durations.
                            trackDuration += videoTrackInfoEntity.getCutDuration();
                        }
                        int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                        Log.d(tag, "视频裁剪回调：入点：" + selectedEntity.getCutStartTime() + "出点：" + selectedEntity.getCutEndTime());
                        callback.videoDurationChanged(headVideo != null ? selectedVideoPosition - 1 : selectedVideoPosition, trackDuration, maxEditWidth, selectedEntity);
                    }

                    if (callback != null) {
                        callback.haveVideoEdit(editing);
                    }

                } else {
                    // A tap on a clip selects the clip under the down point before reporting it.
                    // Any other release just reports whether a clip is still being edited.
                    if (isTapGesture(moveX, motionY)) {
                        //点击了封面
                        if (coverPressed) {
                            coverPressed = false;
                            if (callback != null) {
                                callback.onVideoTrackRefresh();
                            }
                        } else if (transitionPressed) {
                            transitionPressed = false;
                            if (pressedTransition != null && callback != null) {
                                callback.onTransitionChanged(transitions.indexOf(pressedTransition), pressedTransition);
                            }
                        } else if (videoPressed) {
                            //视频被点击
                            videoPressed = false;
                            //选中视频位置
                            selectVideoAt(touchDownX, touchDownY);
                            if (callback != null) {
                                int selectedVideoPosition = videoEntities.indexOf(selectedEntity);
                                callback.onVideoClick(headVideo != null ? selectedVideoPosition - 1 : selectedVideoPosition, selectedEntity);
                            }

                            if (callback != null) {
                                callback.haveVideoEdit(editing);
                            }
                        } else {
                            if (callback != null) {
                                callback.haveVideoEdit(editing);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.haveVideoEdit(editing);
                        }
                    }
                }
                // Sets the width to the history or current track width plus a screen width, and
                // only when it differs from the current width, which avoids a relayout on every
                // tap.
                int curWidth = getWidth();
                if (showHistoryMax) {
                    if (curWidth != historyMaxWidth + screenWidth) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                        params.width = historyMaxWidth + screenWidth;
                        setLayoutParams(params);
                    }
                } else {
                    if (curWidth != maxEditWidth + screenWidth) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                        params.width = maxEditWidth + screenWidth;
                        setLayoutParams(params);
                    }
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                draggingRightHandle = false;
                draggingLeftHandle = false;
                transitionPressed = false;
                cutChanged = false;
                coverPressed = false;
                videoPressed = false;
                pressedTransition = null;
                disposePendingTask();
                invalidate();
                break;
        }
        return true;

    }

    //通知监听者当前宽度和总时长
    public void updateLayoutWidth() {
        // Reports the history width instead of the current width while showHistoryMax is set.
        for (TimeLengthListener listener : sizeListeners) {
            listener.onLengthChanged(showHistoryMax ? historyMaxWidth : maxEditWidth, totalDuration);
        }
    }

    //更新过渡时间
    public final void updateTransitionTimes(int fromVideoPosition) {
        // Moves transitions fromVideoPosition onward to the end times of their clips. With one
        // clip or none, every transition is removed.
        if (videoEntities.size() > 1) {
            for (int i = fromVideoPosition; i < videoEntities.size() - 1; i++) {
                VideoTrackInfoEntity videoTrackInfoEntity = videoEntities.get(i);
                if (i < transitions.size()) {
                    Log.d(tag, "设置第：" + i + "位置的转场时间：" + videoTrackInfoEntity.getEndTime());
                    transitions.get(i).setInsertTime(videoTrackInfoEntity.getEndTime());
                }
            }
        } else {
            // 只有一个视频时没有过渡
            transitions.clear();
        }
        invalidate();
    }

    //按当前顺序重新排列视频和转场
    public final void relayoutVideos() {
        // Rebuilds time and pixel layout in list order after a reorder. The first clip starts at
        // time 0 and centerX with no gap; each later clip starts where the previous one ends,
        // after a gap of itemMargin.
        for (int i = 0; i < videoEntities.size(); i++) {
            VideoTrackInfoEntity videoEntity = videoEntities.get(i);
            if (i == 0) {
                videoEntity.setStartPositionPx(centerX);
                videoEntity.setLeftMargin(0);
                videoEntity.setInsertTime(0);
            } else {
                VideoTrackInfoEntity prevEntity = videoEntities.get(i - 1);
                videoEntity.setInsertTime(prevEntity.getEndTime());

                videoEntity.setLeftMargin(itemMargin);
                videoEntity.setStartPositionPx(prevEntity.getEndPositionPx(scale));
            }
        }
        // 调整过渡的位置
        for (int i = 0; i < transitions.size(); i++) {
            // Requires no more transitions than clips, or get throws.
            transitions.get(i).setInsertTime(videoEntities.get(i).getEndTime());
        }
    }

    // 刷新布局，使滚动条能正确工作
    public final void refreshLayoutWidth() {
        long duration = 0;
        for (VideoTrackInfoEntity videoEntity : videoEntities) {
            duration += videoEntity.isHaveCurveSpeed() ? videoEntity.getCurveSpeedDuration() : videoEntity.getSpeedCutDuration();
        }
        totalDuration = duration;
        //轨道的总长度+屏幕的宽度
        maxEditWidth = (int) (duration * scale);
        trackWidth = maxEditWidth + screenWidth;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = trackWidth;

        setLayoutParams(params);
        invalidate();
        updateLayoutWidth();
    }

    public void addSizeListener(TimeLengthListener listener) {
        sizeListeners.add(listener);
        // A new listener is told the current width and duration at once, using maxEditWidth even
        // while showHistoryMax is set.
        listener.onLengthChanged(maxEditWidth, totalDuration);
    }

    //第一个视频没有左边距，其余视频有间隙
    public final void updateLeftMargins() {
        // Gives the first clip no gap and every later clip itemMargin.
        for (int i = 0; i < videoEntities.size(); i++) {
            if (i == 0) {
                videoEntities.get(i).setLeftMargin(0);
            } else {
                videoEntities.get(i).setLeftMargin(itemMargin);
            }
        }
    }

    public final void addTransitionAt(int position, long insertTime, long duration) {
        // Transitions at or after position move later by duration before the new one is inserted.
        // position must not exceed the list size, or add throws.
        if (position < transitions.size()) {
            //后面的过渡增加添加的时长
            for (int i = position; i < transitions.size(); i++) {
                VideoTransitionInfo transitionInfo = transitions.get(i);
                transitionInfo.setInsertTime(transitionInfo.getInsertTime() + duration);
            }
        }
        Log.d(tag, "添加一个转场到列表：" + position + "插入时间：" + insertTime);
        transitions.add(position, new VideoTransitionInfo(insertTime));

        invalidate();
    }

    /**
     * Sets the width from maxEditWidth without summing the durations again, so it relies on the
     * caller having refreshed maxEditWidth first.
     */
    public final void applyLayoutWidth() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = maxEditWidth + screenWidth;
        setLayoutParams(params);
    }

    //设置选中视频进入编辑状态
    private void setVideoStatusIsEdit(VideoTrackInfoEntity videoEntity) {
        // Selects a clip without calling the callback; handleTouch reports the selection itself.
        editing = true;
        selectedEntity = videoEntity;
        invalidate();
    }

    /**
     * Holds the view only weakly, so a queued message does not keep a detached view in memory. The
     * message code is not read: every message just triggers a repaint.
     */
    public static class InvalidateHandler extends Handler {
        public final WeakReference<VideoTrackView> vtvReference;

        public InvalidateHandler(VideoTrackView view) {
            vtvReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (vtvReference.get() == null) {
                // 控件已销毁，不再处理UI消息
                return;
            }
            vtvReference.get().invalidate();
        }
    }
}

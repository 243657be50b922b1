package effect.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.R;
import com.selranor.bottomtrackviewlib.TrackModel.VideoTrackModel;
import com.selranor.bottomtrackviewlib.entity.CombinationSubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.DubbingEffectEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.SoundEffectEntity;
import com.selranor.bottomtrackviewlib.entity.StickerEffectEntity;
import com.selranor.bottomtrackviewlib.entity.SubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.TimelineFxEffectEntity;

import app.track.listener.EffectTrackListener;
import app.track.observer.TimeLengthListener;
import app.video.frames.DecimalUtil;
import app.video.frames.DimenUtils;
import app.video.frames.ScaleConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements TimeLengthListener so the main video track can push its pixel length and total
 * duration through onLengthChanged; all state sits in public fields that drawing and touch
 * handling share.
 */
public class EffectTrackView extends RelativeLayout implements TimeLengthListener {
    public final String logTag = EffectTrackView.class.getName();
    /**
     * 特效的数据源
     */
    public List<EffectTrackInfoEntity> allEffects;
    /**
     * One list per effect type, each a subset of allEffects. The selected entity's position in its
     * type list is the index the listener receives, and for dubbing and sound its neighbours in
     * that list bound moves and trims.
     */
    public List<EffectTrackInfoEntity> subtitleEffects;
    public List<EffectTrackInfoEntity> dubbingEffects;
    public List<EffectTrackInfoEntity> soundEffects;
    public List<EffectTrackInfoEntity> stickerEffects;
    /*贴纸*/
    public List<EffectTrackInfoEntity> combinationSubtitleEffects;
    public List<EffectTrackInfoEntity> timelineFxEffects;
    /**
     * Keyed by insert time, each value holds the entities of allEffects that start at that time,
     * in allEffects order except that rebuildTimeIndex moves the selected entity last. The last
     * entry of a group is painted on top and is the one findEntityAt tests; as a LinkedHashMap,
     * groups iterate in the order their first entity appears in allEffects.
     */
    public LinkedHashMap<Long, List<EffectTrackInfoEntity>> entriesByInsertTime;
    /**
     * One Paint serves all drawing; colour is set before each shape, and the text size and
     * alignment set for the duration label stay on it afterwards.
     */
    public Paint paint;
    /**
     * Display width in pixels, read in initViews; half of it becomes startOffset, so insert time 0
     * lines up with the screen centre.
     */
    public int screenWidth;
    /**
     * Pixel length of the main track, set by setTrackLength; trimStart and trimEnd also clamp a
     * single move delta to plus or minus this value.
     */
    public int trackWidth;
    //特效轨道的宽度，跟着主轨走
    public int startOffset;
    //偏移量，由于开始游标在轨道的中点
    public int expandedHeight;
    //放大时最顶上的高度
    public int itemWidth;
    /**
     * Height of an entity icon, while itemWidth is its width; findEntityAt measures the stacked
     * hit area with itemWidth.
     */
    public int itemHeight;
    /**
     * Gap between an icon and the line under it, and the inset of the duration label inside the
     * selected bar.
     */
    public int padding;
    /**
     * Thickness of the duration line drawn under each icon.
     */
    public int lineHeight;
    /**
     * Screen rectangles of the two trim handles, rewritten on each draw beside the selected bar;
     * onTouchEvent tests the values from the most recent draw.
     */
    public RectF rightHandleRect, leftHandleRect;
    /**
     * Width of each handle; half of it widens the touch zones around the bar and the handles.
     */
    public int handleWidth;
    //切割手柄宽度
    public Bitmap leftHandleBitmap, rightHandleBitmap;
    /**
     * Size of the rounded duration label drawn inside the right end of the selected bar.
     */
    public int tagHeight;
    public int tagWidth;
    /**
     * Reused for the label on every draw instead of allocating a rectangle per frame.
     */
    public RectF durationTagRect;
    public int durationTagColor;
    /**
     * Decoded once in initViews; dubbingBitmap fills the selected bar when the selection is a
     * dubbing entity.
     */
    public Bitmap subtitleIcon, dubbingIcon, stickerIcon, soundIcon, timelineFxIcon, dubbingBitmap;
    /*配音的背景*/
    public Rect sourceRect = new Rect();
    /*是否正处于编辑状态*/
    public boolean editing = false;
    /**
     * 是否允许触摸
     */
    public boolean touchEnabled = true;
    /**
     * 是否正在拖动特效轨
     */
    public boolean dragging = false;
    /*主轨长度*/
    public long maxDuration;
    /**
     * 最小的持续时间
     */
    public long minDuration;
    /**
     * X of the last processed touch. ACTION_DOWN sets it and only the slide and trim methods
     * advance it, so before a drag starts the move delta is the distance from the down point,
     * which is what the 8 pixel long-press cancel measures; ACTION_UP resets it to 0.
     */
    public float lastTouchX;
    /**
     * Only ACTION_DOWN sets this, so the tap test on ACTION_UP uses the down position.
     */
    public float touchY;
    /**
     * Set when ACTION_DOWN lands on the left handle, and cleared with dragRight on ACTION_UP or
     * ACTION_CANCEL.
     */
    public boolean dragLeft;
    /*在左边尾部拖动*/
    public boolean dragRight;
    /**
     * 要显示的特效内容
     * 字幕，贴纸，配音，音效，时间轴特效
     */
    public boolean showSubtitle = true;
    /**
     * These flags are set by setVideoTrackModel; a hidden type is neither drawn nor given a
     * vertical slot in its group.
     */
    public boolean showSticker = true;
    public boolean showDubbing = true;
    public boolean showSound = true;

    /**
     * Kept for the dp and sp conversions, which initViews and drawTracks pass this field.
     */
    public Context context;
    public boolean showTimelineFx = true;

    /**
     * 长按定时器
     */
    public Disposable longPressDisposable;
    /**
     * Insert and end time captured when a drag or trim begins; on ACTION_UP they go to the
     * listener as the values before the change.
     */
    public long dragStartInsertTime;
    public long dragStartEndTime;
    /**
     * Receives selection, edit-state and timing callbacks; each call site checks it for null
     * first.
     */
    public EffectTrackListener effectListener;
    /**
     * 当前选中特效
     */
    public EffectTrackInfoEntity selectedEntity;
    public EffectTrackView(Context context) {
        this(context, null);
    }

    public EffectTrackView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EffectTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field has to be set before initViews, which passes it to DimenUtils for every dp
        // conversion.
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Giving this ViewGroup a background, even a fully transparent one, makes it run onDraw,
        // where all the tracks are painted.
        setBackgroundColor(Color.parseColor("#00000000"));
        // The size comes from the default display, so screenWidth is the whole display width, not
        // the width of this view's parent.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        allEffects = new ArrayList<>();
        subtitleEffects = new ArrayList<>();
        stickerEffects = new ArrayList<>();
        dubbingEffects = new ArrayList<>();
        soundEffects = new ArrayList<>();
        combinationSubtitleEffects = new ArrayList<>();
        timelineFxEffects = new ArrayList<>();
        entriesByInsertTime = new LinkedHashMap<>();
        screenWidth = size.x;
        startOffset = screenWidth / 2;
        durationTagRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Sizes are given in dp and converted to pixels, so the layout scales with screen density.
        itemWidth = DimenUtils.dpToPx(context, 24);
        expandedHeight = DimenUtils.dpToPx(context, 24);
        itemHeight = DimenUtils.dpToPx(context, 30);
        padding = DimenUtils.dpToPx(context, 5);
        lineHeight = DimenUtils.dpToPx(context, 3);
        tagHeight = DimenUtils.dpToPx(context, 12);
        tagWidth = DimenUtils.dpToPx(context, 32);
        durationTagColor = Color.parseColor("#80000000");
        subtitleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_text_labels_01);
        dubbingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_recording_01);
        stickerIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_stickers_01);
        soundIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_sound_01);
        timelineFxIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_special_01);
        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding_01);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding_02);
        dubbingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_track);
        leftHandleRect = new RectF();
        rightHandleRect = new RectF();
        handleWidth = DimenUtils.dpToPx(context, 20);
    }

    /**
     * Zoom needs no work here because drawItem multiplies by ScaleConfig.scaledValue on every
     * draw; nothing here invalidates, so the new scale shows on the next redraw.
     */
    public void setZoom(float zoom) {
        //缩放变化在此不做处理
    }

    /**
     * 1、设置轨道的长度,告诉轨道长度和主轨的总时长
     *
     * @param length
     * @param duration
     */
    public void setTrackLength(int length, long duration) {
        // The view is screenWidth + trackWidth wide, leaving half a screen before time 0 and after
        // the track end so both ends can reach the centre. Example: a 1080 pixel screen and a 3000
        // pixel track give 4080 pixels, with time 0 at x 540 and the track end at 3540.
        trackWidth = length;
        maxDuration = duration;
        // The cast needs RelativeLayout.LayoutParams, so the view must already have layout params
        // from a RelativeLayout parent; the width check avoids a relayout when nothing changed.
        if (getWidth() != screenWidth + trackWidth) {
            RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
            params.width = screenWidth + trackWidth;
            Log.d(logTag,"设置特效轨的宽度："+params.width);
            setLayoutParams(params);
        }
    }

    /**
     * Moves one element by swapping it step by step with its neighbour, so every element in
     * between shifts one place. Example: [a, b, c] moved from 2 to 0 becomes [c, a, b]. Equal
     * positions leave the list as it was, and a null list throws IllegalStateException.
     */
    public static <T> void moveItem(List<T> list, int fromPosition, int toPosition) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        }
        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }


    /**
     * Stops a pending long-press timer; the field keeps the disposed reference.
     */
    public void cancelLongPress() {
        if (longPressDisposable != null) {
            longPressDisposable.dispose();
        }
    }

    /**
     * Returns the entity whose icon contains the point, using the rectangles drawItem wrote during
     * the last draw, or null when none does.
     */
    public final EffectTrackInfoEntity findEntityAt(float x, float y) {
        //Iterate through sub-tracks to check where finger was touched
        EffectTrackInfoEntity hit = null;
        for (Map.Entry<Long, List<EffectTrackInfoEntity>> entry : entriesByInsertTime.entrySet()) {
            List<EffectTrackInfoEntity> nodes = entry.getValue();
            // A single-entity group tests the full icon rectangle. The break leaves only the inner
            // loop, so later groups are still checked, and one that also contains the point
            // replaces the hit.
            if (nodes.size() <= 1) {
                for (EffectTrackInfoEntity node : nodes) {
                    if (x >= node.getRect().left && x <= node.getRect().right &&
                            y >= node.getRect().top && y <= node.getRect().bottom) {
                        hit = node;
                        break;
                    }
                }
            } else {
                //判断最上面的特效的位置
                int selectedIndex = nodes.size() - 1;
                EffectTrackInfoEntity topNode = nodes.get(selectedIndex);
                //特效的开始位置
                int nodeStartY = topNode.getRect().bottom - itemWidth - selectedIndex * 15;
                if (x >= topNode.getRect().left && x <= topNode.getRect().right &&
                        y >= nodeStartY && y <= topNode.getRect().bottom) {
                    // With nothing selected, a tap on a stack returns its top entity without
                    // reordering.
                    if (selectedEntity == null) {
                        hit = topNode;
                        break;
                    }
                    // With a selection, the top entity is rotated to the front and the one that
                    // was second from last is returned, so repeated taps cycle through a stack.
                    // Example: [a, b, c] becomes [c, a, b] and b is returned; the new order also
                    // changes which icon is painted last.
                    moveItem(nodes, selectedIndex, 0);
                    hit = nodes.get(selectedIndex);
                    break;
                }
            }
        }
        return hit;
    }

    /**
     * 清除当前的编辑状态
     */
    public void clearSelection() {
        // Unlike deleteSelected, this also tells the listener that editing has ended.
        selectedEntity = null;
        editing = false;
        if (effectListener != null) {
            effectListener.haveEffectEdit(false);
        }
        invalidate();
    }

    public EffectTrackInfoEntity getCurrentEffectTrackInfoEntity() {
        return selectedEntity;
    }

    @Override
    public void onLengthChanged(int length, long duration) {
        // Called when the main track length changes; both values go straight to setTrackLength.
        Log.d(logTag, "观察者模式回调：" + length + "----" + duration);
        setTrackLength(length, duration);
    }

    /**
     * 获取编辑的文字的position
     */
    public int getSubtitleEditPosition(){
        // Returns the selected entity's index in its own type list, or -1 when nothing is
        // selected, the type differs, or the list lacks it; the getters below apply the same rule
        // to their own types.
        if(selectedEntity==null){
            return -1;
        }
        if(selectedEntity.getEffectType().equals(EffectType.SUBTITLE)){
            return subtitleEffects.indexOf(selectedEntity);
        }
        return -1;
    }
    /**
     * 获取编辑的贴纸的position
     */
    public int getStickerEditPosition(){
        if(selectedEntity==null){
            return -1;
        }
        if(selectedEntity.getEffectType().equals(EffectType.STICKER)){
            return stickerEffects.indexOf(selectedEntity);
        }
        return -1;
    }
    /**
     * 获取编辑的配音的position
     */
    public int getDubbingEditPosition(){
        if(selectedEntity==null){
            return -1;
        }
        if(selectedEntity.getEffectType().equals(EffectType.DUBBING)){
            return dubbingEffects.indexOf(selectedEntity);
        }
        return -1;
    }
    /**
     * 获取编辑的音效的position
     */
    public int getSoundEffectEditPosition(){
        if(selectedEntity==null){
            return -1;
        }
        if(selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)){
            return soundEffects.indexOf(selectedEntity);
        }
        return -1;
    }
    /**
     * 获取编辑的时间轴特效的position
     */
    public int getTimelineFxEditPosition(){
        if(selectedEntity==null){
            return -1;
        }
        if(selectedEntity.getEffectType().equals(EffectType.TIMELINE_FX)){
            return timelineFxEffects.indexOf(selectedEntity);
        }
        return -1;
    }

    /**
     * 获取编辑的字幕特效的position
     */
    public int getCombinationSubtitleEditPosition(){
        if(selectedEntity==null){
            return -1;
        }
        // Combination subtitles live in their own list, so getSubtitleEditPosition gives -1 for
        // them and this getter has to be used instead.
        if(selectedEntity.getEffectType().equals(EffectType.COMBINATION_SUBTITLE)){
            return combinationSubtitleEffects.indexOf(selectedEntity);
        }
        return -1;
    }

    /**
     * 获取结束时的最大的时间
     * @return
     */
    public long getMaxEndTime(){
        // Scans allEffects for the latest end time and returns 0 when the list is empty.
        long end = 0;
        if(allEffects!=null){
            for (EffectTrackInfoEntity effectEntity:allEffects){
                if(effectEntity.getEndTime()>end){
                    end = effectEntity.getEndTime();
                }
            }
            Log.d(logTag,"特效轨上最大的结束时间为："+end);
        }
        return end;
    }

    /**
     * 获取选中的音效特效
     * @return
     */
    public SoundEffectEntity getSoundEffectEntity(){
        // Returns the selection cast to its class only while editing and the type matches, else
        // null; the two getters below do the same. The editing check keeps selectedEntity non-null
        // here because both are set and cleared together.
        if(editing&&selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)){
            return (SoundEffectEntity) selectedEntity;
        }
        return null;
    }

    /**
     * 获取编辑的字幕
     * @return
     */
    public SubtitleEffectEntity getEditSubtitleEntity(){
        if(editing&&selectedEntity.getEffectType().equals(EffectType.SUBTITLE)){
            return (SubtitleEffectEntity) selectedEntity;
        }
        return null;
    }
    /**
     * 获取编辑的字幕
     * @return
     */
    public CombinationSubtitleEffectEntity getEditCombinationSubtitleEntity(){
        if(editing&&selectedEntity.getEffectType().equals(EffectType.COMBINATION_SUBTITLE)){
            return (CombinationSubtitleEffectEntity) selectedEntity;
        }
        return null;
    }
    /**
     * 删除当前选中的item
     */
    public void deleteSelected() {
        // Removes the selection from its insert-time group and from every type list, then
        // leaves edit mode without calling the listener. An emptied group list stays in the map
        // and draws nothing.
        if (selectedEntity != null) {
            //Clear selection
            for (Map.Entry<Long, List<EffectTrackInfoEntity>> entry : entriesByInsertTime.entrySet()) {
                if (entry.getValue().contains(selectedEntity)) {
                    entry.getValue().remove(selectedEntity);
                    break;
                }
            }
            // The entity is removed from every type list without checking its type; remove changes
            // nothing on a list that does not hold it.
            allEffects.remove(selectedEntity);
            stickerEffects.remove(selectedEntity);
            subtitleEffects.remove(selectedEntity);
            dubbingEffects.remove(selectedEntity);
            soundEffects.remove(selectedEntity);
            combinationSubtitleEffects.remove(selectedEntity);
            timelineFxEffects.remove(selectedEntity);
            selectedEntity = null;
            editing = false;
            invalidate();
        }
    }

    /**
     * 绘制特效
     */
    public final void drawTracks(Canvas canvas) {
        //遍历每一个成员
        for (Map.Entry<Long, List<EffectTrackInfoEntity>> track : entriesByInsertTime.entrySet()) {
            List<EffectTrackInfoEntity> nodesInTrack = track.getValue();
            int trackSize = nodesInTrack.size();
            // A group of more than four entities uses the compact layout, whose fan stops at four
            // slots; smaller groups fan out by 15 pixels per entity.
            if (trackSize > 4) {
                drawCompactTrack(nodesInTrack, canvas);
            } else {
                drawStackedTrack(nodesInTrack, canvas);
            }
        }
        // The selected bar, its handles and its label are painted after all groups, so they sit
        // above every icon and line.
        if (selectedEntity != null) {
            paint.setColor(selectedEntity.getLineColor());
            //绘制选中的背景
            canvas.drawRect(selectedEntity.getExpRoundRect(), paint);
            //绘制配音的缩略图
            if (selectedEntity.getEffectType() == EffectType.DUBBING) {
                // For dubbing, the source rectangle takes the left part of dubbingBitmap, no wider
                // than the bar, and draws it into the bar. Example: a 300 pixel bitmap and a 120
                // pixel bar copy columns 0 to 120 with no horizontal scaling; a bar wider than the
                // bitmap stretches the whole bitmap.
                sourceRect.left = 0;
                sourceRect.top = 0;
                sourceRect.bottom = dubbingBitmap.getHeight();
                int cutWidth = selectedEntity.getExpRoundRect().right - selectedEntity.getExpRoundRect().left;
                sourceRect.right = Math.min(cutWidth, dubbingBitmap.getWidth());
                canvas.drawBitmap(dubbingBitmap, sourceRect, selectedEntity.getExpRoundRect(), paint);
            }
            /**
             * 绘制手柄
             */
            leftHandleRect.left = selectedEntity.getExpRoundRect().left - handleWidth;
            leftHandleRect.right = selectedEntity.getExpRoundRect().left;
            leftHandleRect.top = selectedEntity.getExpRoundRect().top;
            leftHandleRect.bottom = selectedEntity.getExpRoundRect().bottom;
            rightHandleRect.left = selectedEntity.getExpRoundRect().right;
            rightHandleRect.right = selectedEntity.getExpRoundRect().right + handleWidth;
            rightHandleRect.top = selectedEntity.getExpRoundRect().top;
            rightHandleRect.bottom = selectedEntity.getExpRoundRect().bottom;
            canvas.drawBitmap(leftHandleBitmap, null, leftHandleRect, paint);
            canvas.drawBitmap(rightHandleBitmap, null, rightHandleRect, paint);
            /**
             * 设置时间
             */
            durationTagRect.top = selectedEntity.getExpRoundRect().top + padding;
            durationTagRect.bottom = durationTagRect.top + tagHeight;
            durationTagRect.left = selectedEntity.getExpRoundRect().right - tagWidth - padding;
            durationTagRect.right = selectedEntity.getExpRoundRect().right - padding;
            paint.setColor(durationTagColor);
            canvas.drawRoundRect(durationTagRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(DimenUtils.spToPx(context, 8));
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // This is the distance from the middle of the font box down to the baseline; adding
            // half the tag height and the tag top centres the text vertically in the label.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;
            float baseline = distance + tagHeight / 2.0f;
            // The cut duration is divided by 1000.0 and labelled in seconds. Example: 2345 becomes
            // 2.345 before DecimalUtil formats it with two decimals.
            canvas.drawText(DecimalUtil.truncateToTwoDecimalsDouble(selectedEntity.getCutDuration() / 1000.0) + "s", durationTagRect.centerX(), baseline + durationTagRect.top, paint);
        }
    }

    /**
     * 绘制堆在一起的特效
     *
     * @param nodesInTrack
     * @param canvas
     */
    public final void drawStackedTrack(List<EffectTrackInfoEntity> nodesInTrack, Canvas canvas) {
        // A group of n > 1 starts y at n * 15, and each drawn entity first takes 15 off, so the
        // offsets run from (n - 1) * 15 down to 0. Example: three visible entities get 30, 15 and
        // 0, the last sits lowest and is painted over the others, and a single entity gets 0.
        int y = 0;
        if (nodesInTrack.size() > 1) {
            y = nodesInTrack.size() * 15;
        }
        //分别绘制每个特效的item
        for (EffectTrackInfoEntity node : nodesInTrack) {
            // The branch follows the entity's class, not getEffectType; combination subtitles
            // reuse the subtitle icon and the showSubtitle flag.
            if (node instanceof SubtitleEffectEntity) {
                if (showSubtitle) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, subtitleIcon, canvas, node);
                }
            } else if (node instanceof StickerEffectEntity) {
                if (showSticker) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, stickerIcon, canvas, node);
                }
            } else if (node instanceof CombinationSubtitleEffectEntity) {
                if (showSubtitle) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, subtitleIcon, canvas, node);
                }
            } else if (node instanceof DubbingEffectEntity) {
                if (showDubbing) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, dubbingIcon, canvas, node);
                }
            } else if (node instanceof SoundEffectEntity) {
                if (showSound) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, soundIcon, canvas, node);
                }
            } else if (node instanceof TimelineFxEffectEntity) {
                if (showTimelineFx) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, timelineFxIcon, canvas, node);
                }
            }
        }
    }

    /**
     * 绘制紧凑型特效
     *
     * @param nodesInTrack
     * @param canvas
     */
    public final void drawCompactTrack(List<EffectTrackInfoEntity> nodesInTrack, Canvas canvas) {
        // y starts at 60 and stops at 0, so the first four visible entities get 45, 30, 15 and 0,
        // and every later one also gets 0 and is drawn in the same bottom slot.
        int y = 60;
        //Drawing 1 node at top of the other
        for (EffectTrackInfoEntity node : nodesInTrack) {
            if (node instanceof SubtitleEffectEntity) {
                if (showSubtitle) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, subtitleIcon, canvas, node);
                }
            } else if (node instanceof StickerEffectEntity) {
                if (showSticker) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, stickerIcon, canvas, node);
                }

            } else if (node instanceof CombinationSubtitleEffectEntity) {
                if (showSubtitle) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, subtitleIcon, canvas, node);
                }
            } else if (node instanceof DubbingEffectEntity) {
                if (showDubbing) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, dubbingIcon, canvas, node);
                }
            } else if (node instanceof SoundEffectEntity) {
                if (showSound) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, soundIcon, canvas, node);
                }
            } else if (node instanceof TimelineFxEffectEntity) {
                if (showTimelineFx) {
                    if (y > 0) {
                        y = y - 15;
                    }
                    drawItem(y, timelineFxIcon, canvas, node);
                }
            }
        }
    }

    /**
     * 绘制item
     *
     * @param y
     * @param bitmap
     * @param canvas
     * @param node
     */
    public final void drawItem(int y, Bitmap bitmap, Canvas canvas, EffectTrackInfoEntity node) {
        //计算左边右边的距离
        node.getRect().left = (int) (startOffset + node.getInsertTime() * ScaleConfig.scaledValue) - itemWidth / 2;
        node.getRect().right = node.getRect().left + itemWidth;
        paint.setColor(node.getLineColor());
        // In edit mode each icon is first raised by expandedHeight, leaving room at the bottom for
        // the selected bar; y lifts stacked icons further.
        if (editing) {
            //最上面的线的顶部在最底严
            node.getRect().top = getHeight() - itemHeight - expandedHeight - padding - y;
            node.getRect().bottom = node.getRect().top + itemHeight;
            // The selected entity's bar starts at its insert time, is cutDuration * scaledValue
            // wide and fills the bottom expandedHeight strip; drawTracks paints it after all
            // groups.
            if (node.equals(selectedEntity)) {
                //绘制最上面的线
                node.getExpRoundRect().left = (int) (startOffset + node.getInsertTime() * ScaleConfig.scaledValue);
                //距离右边的距离
                node.getExpRoundRect().right = node.getExpRoundRect().left + (int) (node.getCutDuration() * ScaleConfig.scaledValue);
                node.getExpRoundRect().top = getHeight() - expandedHeight;
                node.getExpRoundRect().bottom = node.getExpRoundRect().top + expandedHeight;
            } else {
                // An entity that shares the selected one's insert time gets a thin line at the top
                // of the expanded strip and keeps its raised icon; reading selectedEntity here
                // relies on editing meaning a selection exists.
                if (node.getInsertTime() == selectedEntity.getInsertTime()) {
                    //绘制最下面的线
                    node.getLineExpRect().left = (int) (startOffset + node.getInsertTime() * ScaleConfig.scaledValue);
                    node.getLineExpRect().right = node.getLineExpRect().left + (int) (node.getCutDuration() * ScaleConfig.scaledValue);
                    node.getLineExpRect().top = getHeight() - expandedHeight;
                    node.getLineExpRect().bottom = node.getLineExpRect().top + lineHeight;
                    canvas.drawRect(node.getLineExpRect(), paint);
                } else {
                    //绘制地下的标记
                    node.getLineExpRect().left = (int) (startOffset + node.getInsertTime() * ScaleConfig.scaledValue);
                    node.getLineExpRect().right = node.getLineExpRect().left + (int) (node.getCutDuration() * ScaleConfig.scaledValue);
                    node.getLineExpRect().top = getHeight() - lineHeight;
                    node.getLineExpRect().bottom = getHeight();
                    canvas.drawRect(node.getLineExpRect(), paint);
                    //改变下图标
                    node.getRect().top = getHeight() - itemHeight - padding - lineHeight - y;
                    node.getRect().bottom = node.getRect().top + itemHeight;
                }
            }
        } else {
            //退出编辑模式则缩小面积
            node.getLineShrinkRect().left = (int) (startOffset + node.getInsertTime() * ScaleConfig.scaledValue);
            node.getLineShrinkRect().right = node.getLineShrinkRect().left + (int) (node.getCutDuration() * ScaleConfig.scaledValue);
            node.getLineShrinkRect().top = getHeight() - lineHeight;
            node.getLineShrinkRect().bottom = getHeight();
            canvas.drawRect(node.getLineShrinkRect(), paint);
            //改变下图标
            node.getRect().top = getHeight() - itemHeight - padding - lineHeight - y;
            node.getRect().bottom = node.getRect().top + itemHeight;
        }
        //绘制图标
        canvas.drawBitmap(bitmap, null, node.getRect(), paint);
    }
    /**
     * 根据当前索引获取可移动的范围
     */
    public final long getPreviousDubbingEndTime(int index){
        // Bounds for moving a dubbing entity come from its neighbours in dubbingEffects, so that
        // list has to stay sorted by insert time; the first entry, or an index of -1 from indexOf,
        // may go back to 0.
        if(index>0){
            EffectTrackInfoEntity effectEntity = dubbingEffects.get(index-1);
            return effectEntity.getEndTime();
        }
        return 0;
    }

    public final long getNextDubbingInsertTime(int index){
        // The next entry's insert time caps the end; the last entry may run to maxDuration.
        if(index<dubbingEffects.size()-1){
            EffectTrackInfoEntity effectEntity = dubbingEffects.get(index+1);
            return effectEntity.getInsertTime();
        }
        return maxDuration;
    }

    public final long getPreviousSoundEndTime(int index){
        // Same bounds for sound effects, taken from their neighbours in soundEffects.
        if(index>0){
            EffectTrackInfoEntity effectEntity = soundEffects.get(index-1);
            return effectEntity.getEndTime();
        }
        return 0;
    }

    public final long getNextSoundInsertTime(int index){
        if(index<soundEffects.size()-1){
            EffectTrackInfoEntity effectEntity = soundEffects.get(index+1);
            return effectEntity.getInsertTime();
        }
        return maxDuration;
    }


    /**
     * Child views are drawn after onDraw, so any child would cover the tracks.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTracks(canvas);
    }

    /**
     * Every path returns true, even with touch disabled, so this view receives and consumes the
     * whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //是否允许触摸
        if (touchEnabled) {
            // Masking drops the pointer index bits; ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match none of the cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    touchY = event.getY();
                    //左右两侧的边触摸限制
                    if (editing) {
                        if (lastTouchX >= selectedEntity.getExpRoundRect().left && lastTouchX <= (selectedEntity.getExpRoundRect().right+handleWidth/2) &&
                                touchY >= selectedEntity.getExpRoundRect().top && touchY <= selectedEntity.getExpRoundRect().bottom) {
                            //在内容区域，长按拖动时间
                            Log.d(logTag, "当前触摸的是内容区域--------");
                            //如果正在拖动,则取消掉
                            if (longPressDisposable != null) {
                                longPressDisposable.dispose();
                            }
                            //开启拖动的时候，没有触抬起来或者移动取消了。就要开启拖动模式了
                            longPressDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    longPressDisposable.dispose();
                                    //设置最小的时长
                                    minDuration = selectedEntity.getCutDuration();
                                    longPressDisposable = null;
                                    dragging = true;
                                    dragStartInsertTime = selectedEntity.getInsertTime();
                                    dragStartEndTime = selectedEntity.getEndTime();
                                    vibrate();
                                }
                            });
                        } else if ((lastTouchX > leftHandleRect.left - handleWidth / 2 && lastTouchX < leftHandleRect.right+handleWidth/2) &&
                                (touchY >= leftHandleRect.top - handleWidth / 2) && (touchY <= leftHandleRect.bottom + handleWidth / 2)) {
                            //在左边二侧拖动
                            dragLeft = true;
                            // Stops a parent from intercepting the moves that follow, such as a
                            // scrolling container taking over the horizontal drag.
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            //设置拖动到的时长为开始时间
                            dragStartInsertTime = selectedEntity.getInsertTime();
                            return true;
                        } else if ((lastTouchX > rightHandleRect.left - handleWidth / 2 && lastTouchX < rightHandleRect.right + handleWidth / 2)
                                &&
                                (touchY >= rightHandleRect.top - handleWidth / 2) && (touchY <= rightHandleRect.bottom + handleWidth / 2)) {
                            //记录拖动前的结束时间
                            dragRight = true;
                            // Only the end time is recorded, because a right trim leaves the
                            // insert time alone.
                            dragStartEndTime = selectedEntity.getEndTime();
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // Outside edit mode a down only clears the trim flags; the tap itself is
                        // handled on ACTION_UP.
                        dragLeft = false;
                        dragRight = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dragX = event.getX();
                    float xdiff = dragX - lastTouchX;
                    // A move of more than 8 pixels cancels the long-press timer, so a swipe across
                    // the bar does not turn into a drag.
                    if (Math.abs(xdiff) > 8) {
                        if (longPressDisposable != null) {
                            longPressDisposable.dispose();
                        }
                    }
                    // Once a mode is active, each move passes the pixel delta to a trim or slide
                    // method, which advances lastTouchX to the new x so the next delta counts only
                    // the new movement.
                    if (editing) {
                        if (dragLeft) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            trimStart(dragX, xdiff);
                        } else if (dragRight) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            trimEnd(dragX, xdiff);
                        } else if (dragging) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            // The sign of the delta picks the direction; a zero delta goes to
                            // slideLeft.
                            if (xdiff > 0) {
                                slideRight(dragX, xdiff);
                            } else {
                                slideLeft(dragX, xdiff);
                            }
                        } else {
                            // In edit mode without an active mode, touch goes back to the parent
                            // so it can scroll.
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                // CANCEL ends any mode without a listener callback; times already changed by
                // earlier moves stay on the entity and the index is not rebuilt.
                case MotionEvent.ACTION_CANCEL:
                    //取消拖动计时器
                    if(longPressDisposable!=null){
                        longPressDisposable.dispose();
                    }
                    dragging = false;
                    dragLeft = false;
                    dragRight = false;
                    break;
                case MotionEvent.ACTION_UP:
                    //取消拖动计时器
                    if(longPressDisposable!=null){
                        longPressDisposable.dispose();
                    }
                    // After a trim the listener gets the index in the type list and the times
                    // before and after; rebuildTimeIndex follows whether or not a listener is set,
                    // because a left trim moves the insert time.
                    if (dragRight || dragLeft) {
                        dragLeft = false;
                        dragRight = false;
                        //通知时长的变化
                        if (effectListener != null) {
                            if (selectedEntity.getEffectType() == EffectType.STICKER) {
                                effectListener.durationChanged(stickerEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            } else if (selectedEntity.getEffectType() == EffectType.SUBTITLE) {
                                effectListener.durationChanged(subtitleEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            } else if (selectedEntity.getEffectType() == EffectType.COMBINATION_SUBTITLE) {
                                effectListener.durationChanged(combinationSubtitleEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            } else if (selectedEntity.getEffectType() == EffectType.DUBBING) {
                                effectListener.durationChanged(dubbingEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            }else if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT) {
                                effectListener.durationChanged(soundEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            }else if (selectedEntity.getEffectType()==EffectType.TIMELINE_FX){
                                effectListener.durationChanged(timelineFxEffects.indexOf(selectedEntity), selectedEntity, dragStartInsertTime, dragStartEndTime, selectedEntity.getInsertTime(), selectedEntity.getEndTime(), selectedEntity.getCutDuration());
                            }
                            Log.d(logTag, "当前插入点时间："+selectedEntity.getInsertTime()+"结束时间："+selectedEntity.getEndTime());
                        }
                        rebuildTimeIndex();
                    } else if (dragging) {
                        // After a drag the index is rebuilt for the new insert time; dubbing and
                        // sound lists are sorted again before their index is read, since neighbour
                        // bounds depend on that order.
                        dragging = false;
                        rebuildTimeIndex();
                        if (effectListener != null&&selectedEntity!=null) {
                            if (selectedEntity.getEffectType() == EffectType.STICKER) {
                                effectListener.effectTrimInChanged(stickerEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            } else if (selectedEntity.getEffectType() == EffectType.SUBTITLE) {
                                effectListener.effectTrimInChanged(subtitleEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            } else if (selectedEntity.getEffectType() == EffectType.COMBINATION_SUBTITLE) {
                                effectListener.effectTrimInChanged(combinationSubtitleEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            } else if (selectedEntity.getEffectType() == EffectType.DUBBING) {
                                sortDubbingEffects();
                                effectListener.effectTrimInChanged(dubbingEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            }else if (selectedEntity.getEffectType() == EffectType.SOUND_EFFECT) {
                                sortSoundEffects();
                                effectListener.effectTrimInChanged(soundEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            }else if (selectedEntity.getEffectType()==EffectType.TIMELINE_FX){
                                effectListener.effectTrimInChanged(timelineFxEffects.indexOf(selectedEntity), dragStartInsertTime, dragStartEndTime, selectedEntity);
                            }
                        }
                    }else {
                        //当前拖动选中的item,必须要在编辑的状态下，且有选中的特效。否则不会消失的
                        EffectTrackInfoEntity selected = findEntityAt(lastTouchX, touchY);
                        // A plain tap hit-tests the down position; a hit selects that entity even
                        // while another one is being edited.
                        if (selected != null) {
                            editing = true;
                            this.selectedEntity = selected;
                            if (effectListener != null) {
                                effectListener.haveEffectEdit(true);
                                effectListener.clickEditEffect(selectedEntity);
                            }
                            invalidate();
                        } else {
                            //如果正在编辑，且点击触摸位置没有在内容区域，则默认退出编辑
                            if(editing){
                                // A miss that still lands on the selected bar, or within half a
                                // handle to its right, repeats clickEditEffect; any other miss
                                // leaves edit mode.
                                int barLeft = selectedEntity.getExpRoundRect().left;
                                int barRight = selectedEntity.getExpRoundRect().right;
                                int barTop = selectedEntity.getExpRoundRect().top;
                                int barBottom = selectedEntity.getExpRoundRect().bottom;
                                if(lastTouchX>=barLeft&&lastTouchX<=(barRight+handleWidth/2)&&touchY>=barTop&&touchY<=barBottom){
                                    if(effectListener!=null){
                                        effectListener.clickEditEffect(selectedEntity);
                                    }
                                }else {
                                    //退出编辑
                                    editing = false;
                                    selectedEntity = null;
                                    invalidate();
                                }
                            }
                        }
                    }
                    /**
                     * 通知当前的编辑状态
                     */
                    if(effectListener!=null){
                        // Sent on every ACTION_UP while touch is enabled, so the listener can
                        // receive true again after a trim or drag.
                        effectListener.haveEffectEdit(editing);
                    }
                    lastTouchX = 0;
                    break;
            }
        }
        return true;
    }

    /**
     * 设置新的字幕编辑
     * @param zValue
     */
    public void setSubtitleEdit(float zValue) {
        // Selects the first subtitle whose z value equals zValue exactly and does nothing when
        // none matches; each element is cast to SubtitleEffectEntity, so the list may hold only
        // that class.
        if(subtitleEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:subtitleEffects){
            if(((SubtitleEffectEntity)entity).getzValue()==zValue){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * Selects the first dubbing entity whose insert time equals insertTime exactly; with no match
     * the selection stays as it was.
     */
    public void setRecordEdit(long insertTime){
        if(dubbingEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:dubbingEffects){
            if(entity.getInsertTime()==insertTime){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * Same lookup by exact insert time, over the sound effects.
     */
    public void setSoundEffectEdit(long insertTime){
        if(soundEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:soundEffects){
            if(entity.getInsertTime()==insertTime){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }


    /**
     * Matches on getZValue of CombinationSubtitleEffectEntity, with the same first-match rule as
     * setSubtitleEdit.
     */
    public void setCombinationSubtitleEdit(float zValue) {
        if(combinationSubtitleEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:combinationSubtitleEffects){
            if(((CombinationSubtitleEffectEntity)entity).getZValue()==zValue){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * Each element is cast to TimelineFxEffectEntity, and the first exact z value match is
     * selected.
     */
    public void setTimelineFxEdit(float zValue){
        if(timelineFxEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:timelineFxEffects){
            if(((TimelineFxEffectEntity)entity).getzValue()==zValue){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * Each element is cast to StickerEffectEntity, and the first exact z value match is selected.
     */
    public void setStickerEdit(float zValue) {
        if(stickerEffects.size()==0){
            return;
        }
        for (EffectTrackInfoEntity entity:stickerEffects){
            if(((StickerEffectEntity)entity).getzValue()==zValue){
                this.selectedEntity = entity;
                editing = true;
                invalidate();
                if (effectListener != null) {
                    effectListener.haveEffectEdit(true);
                    effectListener.clickEditEffect(selectedEntity);
                }
                break;
            }
        }
    }

    /**
     * 往左边拖动
     *
     * @param dragX
     * @param xdiff
     */
    public final void slideLeft(float dragX, float xdiff) {
        // The lower bound is the previous neighbour's end time for sound and dubbing, and 0 for
        // the other types.
        long minInsertTime = 0;
        if(selectedEntity.getEffectType()==EffectType.SOUND_EFFECT){
            minInsertTime = getPreviousSoundEndTime(soundEffects.indexOf(selectedEntity));
            Log.d(logTag, "向左可拖动的最小范围："+minInsertTime);
        }else if(selectedEntity.getEffectType()==EffectType.DUBBING){
            minInsertTime = getPreviousDubbingEndTime(dubbingEffects.indexOf(selectedEntity));
            Log.d(logTag, "向左可拖动的最小范围："+minInsertTime);
        }
        // The entity moves only while it is still after its lower bound; once clamped there,
        // further left moves change nothing.
        if (selectedEntity.getInsertTime() > minInsertTime) {
            //当前可拖动的距离
            long duration = (long) (Math.abs(xdiff) / ScaleConfig.scaledValue);
            Log.d(logTag, "当前拖动向左滑动：" + duration + "移动的x：" + xdiff);
            // Both times shift by the delta divided by scaledValue. The cast drops fractions, and
            // lastTouchX still advances, so a fraction is not carried into the next move.
            selectedEntity.setInsertTime(selectedEntity.getInsertTime() - duration);
            selectedEntity.setEndTime(selectedEntity.getEndTime() - duration);
            // Example: insert 1200, end 3200, bound 1000 and minDuration 2000 with a 300 shift
            // give 900 and 2900; the insert is raised to 1000, the span of 1900 is too short, and
            // the end becomes 3000.
            if (selectedEntity.getInsertTime() < minInsertTime) {
                selectedEntity.setInsertTime(minInsertTime);
            }
            if ((selectedEntity.getEndTime() - selectedEntity.getInsertTime()) < minDuration) {
                selectedEntity.setEndTime(selectedEntity.getInsertTime() + minDuration);
            }
            invalidate();
        }
        lastTouchX = dragX;
    }

    /**
     * 往右边拖动
     *
     * @param dragX
     * @param xdiff
     */
    public final void slideRight(float dragX, float xdiff) {
        // The upper bound is the next neighbour's insert time for sound and dubbing, and
        // maxDuration otherwise.
        long maxEndTime = maxDuration;

        if(selectedEntity.getEffectType()==EffectType.SOUND_EFFECT){
            maxEndTime = getNextSoundInsertTime(soundEffects.indexOf(selectedEntity));
        }else if(selectedEntity.getEffectType()==EffectType.DUBBING) {
            maxEndTime = getNextDubbingInsertTime(dubbingEffects.indexOf(selectedEntity));
            Log.d(logTag, "向右可拖动的最大范围：" + maxEndTime);
        }

        if (selectedEntity.getEndTime() < maxEndTime) {
            long duration = (long) (Math.abs(xdiff) / ScaleConfig.scaledValue);
            Log.d(logTag, "当前拖动向右滑动：" + duration + "移动的x：" + xdiff);
            selectedEntity.setInsertTime(selectedEntity.getInsertTime() + duration);
            selectedEntity.setEndTime(selectedEntity.getEndTime() + duration);
            // Example: insert 5000, end 7000, bound 7200 and minDuration 2000 with a 500 shift
            // give 5500 and 7500; the end is capped at 7200, and the insert moves back to 5200 to
            // keep the length.
            if (selectedEntity.getEndTime() > maxEndTime) {
                selectedEntity.setEndTime(maxEndTime);
            }
            if ((selectedEntity.getEndTime() - selectedEntity.getInsertTime()) < minDuration) {
                selectedEntity.setInsertTime(selectedEntity.getEndTime() - minDuration);
            }
            invalidate();
        }
        lastTouchX = dragX;
    }

    /**
     * Vibrates for 200 milliseconds; any exception, such as a SecurityException without the
     * VIBRATE permission or a null service, is printed and ignored.
     */
    public void vibrate() {
        try {
            Vibrator vibrator = (Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重新排序配音
     */
    public final void sortDubbingEffects(){
        // Sorts ascending by insert time by returning the sign of the difference, not a long cast
        // to int; Collections.sort is stable, so equal times keep their order.
        Collections.sort(dubbingEffects,(EffectTrackInfoEntity entity1,EffectTrackInfoEntity entity2)->{
            long first = entity1.getInsertTime();
            long second = entity2.getInsertTime();
            long res = first - second;
            if (res > 0) {
                return 1;
            } else if (res < 0) {
                return -1;
            }
            return 0;
        });
    }
    /**
     * 重新排序音效
     */
    public final void sortSoundEffects(){
        // The same order for soundEffects, which the sound neighbour bounds depend on.
        Collections.sort(soundEffects,(EffectTrackInfoEntity entity1,EffectTrackInfoEntity entity2)->{
            long first = entity1.getInsertTime();
            long second = entity2.getInsertTime();
            long res = first - second;
            if (res > 0) {
                return 1;
            } else if (res < 0) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * SIMPLE_ONLY_VIDEO_AND_MUSIC and SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT both show only sound
     * effects, and any other model shows every type. Only the draw methods read these flags;
     * findEntityAt does not.
     */
    public void setVideoTrackModel(VideoTrackModel model) {
        if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE)) {
            showDubbing = false;
            showSticker = false;
            showSubtitle = true;
            showSound = false;
            showTimelineFx = false;
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_RECORD)) {
            showDubbing = true;
            showSticker = false;
            showSubtitle = false;
            showSound = false;
            showTimelineFx = false;
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_STICKER)) {
            showDubbing = false;
            showSticker = true;
            showSubtitle = false;
            showSound = false;
            showTimelineFx = false;
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT)) {
            showDubbing = false;
            showSticker = false;
            showSubtitle = false;
            showSound = true;
            showTimelineFx = false;
        } else if (model.equals(VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            showDubbing = false;
            showSticker = false;
            showSubtitle = false;
            showSound = true;
            showTimelineFx = false;
        } else {
            showDubbing = true;
            showSticker = true;
            showSubtitle = true;
            showSound = true;
            showTimelineFx = true;
        }
        invalidate();
    }

    public final void trimStart(float dragX, float xdiff) {
        // The delta is clamped to the track width before any branch reads it.
        if (Math.abs(xdiff) >= trackWidth) {
            xdiff = xdiff < 0 ? -trackWidth : trackWidth;
        }

        // For dubbing, moving the left edge changes where the clip starts in its source while
        // endTime stays, so the insert time follows the cut start.
        if (selectedEntity != null) {
            //如果是配音，修改配音的切割的时长，但是配音的插入时间无需改变，或者修改配音的插入时间和配音的结束时间，但是结束时间不能超出主轨的距离，在配音轨的最右边
            if (selectedEntity.getEffectType().equals(EffectType.DUBBING)) {
                //更改当前的切割的开始时间
                long start = (int) (xdiff / ScaleConfig.scaledValue);
                //首先原值上面加上新增的变化的区域,同时需要改变配音的配音插入时间
                start = selectedEntity.getCutStartTime() + start;
                //如果切割的开始时间大于结束时间，则取结束时间
                if(start>selectedEntity.getCutEndTime()){
                    // A start equal to the cut end leaves a zero-length clip; the floor below
                    // keeps the start inside the source. Example: cut start 200 and a move of -500
                    // give -300, which is raised to 0.
                    start = selectedEntity.getCutEndTime();
                }
                if (start < 0) {
                    start = 0;
                }
                //获取当前的配音的位置
                long startRange = getPreviousDubbingEndTime(dubbingEffects.indexOf(selectedEntity));
                // The new insert time is endTime - (cutEnd - cutStart).
                // Example: endTime 10000, cutEnd 6000, cut start moved to 0 gives an insert time
                // of 4000. If the previous dubbing ends at 4500, the start becomes 6000 - (10000 -
                // 4500) = 500 and the insert time becomes 4500.
                long newInsertTime = selectedEntity.getEndTime() - (selectedEntity.getCutEndTime() - start);
                if (newInsertTime < startRange) {
                    //最终的start，endTime值
                    start = selectedEntity.getCutEndTime() - (selectedEntity.getEndTime() - startRange);
                    newInsertTime = startRange;
                }
                selectedEntity.setCutStartTime(start);
                selectedEntity.setInsertTime(newInsertTime);
                Log.d(logTag, "当前裁剪开始时间：" + start + "结束时间：" + selectedEntity.getCutEndTime());
            } else if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)) {
                //更改当前的切割的开始时间
                long start = (int) (xdiff / ScaleConfig.scaledValue);
                //首先原值上面加上新增的变化的区域,同时需要改变音效的插入时间
                start = selectedEntity.getCutStartTime() + start;
                //如果切割的开始时间大于结束时间，则取结束时间
                if(start>selectedEntity.getCutEndTime()){
                    start = selectedEntity.getCutEndTime();
                }
                if (start < 0) {
                    start = 0;
                }
                //获取当前的音效的位置
                long startRange = getPreviousSoundEndTime(soundEffects.indexOf(selectedEntity));
                long newInsertTime = selectedEntity.getEndTime() - (selectedEntity.getCutEndTime() - start);
                if (newInsertTime < startRange) {
                    //最终的start，endTime值
                    start = selectedEntity.getCutEndTime() - (selectedEntity.getEndTime() - startRange);
                    newInsertTime = startRange;
                }
                selectedEntity.setCutStartTime(start);
                selectedEntity.setInsertTime(newInsertTime);
                Log.d(logTag, "当前裁剪开始时间：" + start + "结束时间：" + selectedEntity.getCutEndTime());
            }else {
                //特效的拖动逻辑
                if (xdiff > 0) {
                    /**
                     * 原来的特效的插入时间+增加的时间
                     */
                    long duration = (int) (xdiff / ScaleConfig.scaledValue);
                    // For the other types only the insert time moves and the end stays, so
                    // dragging right can shrink the span to zero at endTime. Example: insert 1000
                    // and a 30 pixel move at scale 0.1 give 1300.
                    long insertTime = selectedEntity.getInsertTime() + duration;
                    //增加时间之后的插入时间大于原本的时间的时候
                    if (insertTime > selectedEntity.getEndTime()) {
                        insertTime = selectedEntity.getEndTime();
                    }
                    selectedEntity.setInsertTime(insertTime);
                } else {
                    // Left moves stop at 0 with no neighbour limit. Example: insert 1000 and a -40
                    // pixel move at scale 0.1 give 600.
                    long duration = (int) (Math.abs(xdiff) / ScaleConfig.scaledValue);
                    long insertTime = selectedEntity.getInsertTime() - duration;
                    if (insertTime > 0) {
                        selectedEntity.setInsertTime(insertTime);
                    } else {
                        selectedEntity.setInsertTime(0);
                    }
                }
            }
        }
        // Redraws and advances lastTouchX even when nothing is selected.
        invalidate();
        lastTouchX = dragX;
    }

    public final void trimEnd(float dragX, float xdiff) {
        if (selectedEntity != null) {
            // For dubbing, the right edge moves the cut end within the range from cut start to
            // getDuration, and the end time follows as insert + (cutEnd - cutStart), capped at the
            // next dubbing's insert. Example: insert 2000, cut 500 to 3000, duration 8000 and a
            // move of 1500 give cut end 4500 and end 6000; a next insert of 5000 cuts this to cut
            // end 3500 and end 5000.
            if (selectedEntity.getEffectType().equals(EffectType.DUBBING)) {
                long end = (int) (xdiff / ScaleConfig.scaledValue);
                end += selectedEntity.getCutEndTime();
                if (end > selectedEntity.getDuration()) {
                    end = selectedEntity.getDuration();
                }
                if (end < selectedEntity.getCutStartTime()) {
                    end = selectedEntity.getCutStartTime();
                }
                //增加到最大值的情况,同时要改变最终的时间
                selectedEntity.setCutEndTime(end);
                long newEndTime = selectedEntity.getInsertTime() + (end - selectedEntity.getCutStartTime());
                long endRange = getNextDubbingInsertTime(dubbingEffects.indexOf(selectedEntity));
                if (newEndTime > endRange) {
                    end = selectedEntity.getCutStartTime() + (endRange - selectedEntity.getInsertTime());
                    newEndTime = endRange;
                }
                selectedEntity.setCutEndTime(end);
                selectedEntity.setEndTime(newEndTime);
                Log.d(logTag, "当前裁剪开始时间：" + selectedEntity.getCutStartTime() + "结束时间：" + selectedEntity.getCutEndTime());
            } else if (selectedEntity.getEffectType().equals(EffectType.SOUND_EFFECT)) {
                // The same rule for sound effects, against the next entry in soundEffects.
                long end = (int) (xdiff / ScaleConfig.scaledValue);
                end += selectedEntity.getCutEndTime();
                if (end > selectedEntity.getDuration()) {
                    end = selectedEntity.getDuration();
                }
                if (end < selectedEntity.getCutStartTime()) {
                    end = selectedEntity.getCutStartTime();
                }
                //增加到最大值的情况,同时要改变最终的时间
                selectedEntity.setCutEndTime(end);
                long newEndTime = selectedEntity.getInsertTime() + (end - selectedEntity.getCutStartTime());
                long endRange = getNextSoundInsertTime(soundEffects.indexOf(selectedEntity));
                if (newEndTime > endRange) {
                    end = selectedEntity.getCutStartTime() + (endRange - selectedEntity.getInsertTime());
                    newEndTime = endRange;
                }
                selectedEntity.setCutEndTime(end);
                selectedEntity.setEndTime(newEndTime);
                Log.d(logTag, "当前裁剪开始时间：" + selectedEntity.getCutStartTime() + "结束时间：" + end);
            } else {
                // Only this branch clamps the delta to the track width; the dubbing and sound
                // branches are held in by source duration and neighbours.
                if (Math.abs(xdiff) >= trackWidth) {
                    xdiff = xdiff < 0 ? -trackWidth : trackWidth;
                }
                // Extending stops at maxDuration, and shortening stops at the insert time, so the
                // span can reach zero.
                if (xdiff > 0) {
                    long duration = (int) (xdiff / ScaleConfig.scaledValue);
                    long endTime = selectedEntity.getEndTime() + duration;
                    if (endTime > maxDuration) {
                        endTime = maxDuration;
                    }
                    selectedEntity.setEndTime(endTime);
                } else {
                    long duration = (int) (Math.abs(xdiff) / ScaleConfig.scaledValue);
                    long endTime = selectedEntity.getEndTime() - duration;
                    if (endTime <= selectedEntity.getInsertTime()) {
                        endTime = selectedEntity.getInsertTime();
                    }
                    selectedEntity.setEndTime(endTime);
                }
            }
        }
        invalidate();
        lastTouchX = dragX;
    }

    /**
     * Rebuilds the groups from allEffects and redraws. Example: [a, s, b], all at 1000 with s
     * selected, gives [a, b, s], so the selection is on top.
     */
    public final void rebuildTimeIndex() {
        entriesByInsertTime.clear();
        boolean containsSelected = false;
        long originalTime = 0;
        for (EffectTrackInfoEntity node : allEffects) {
            if (!entriesByInsertTime.containsKey(node.getInsertTime())) {
                List<EffectTrackInfoEntity> nodes = new ArrayList<>();
                nodes.add(node);
                entriesByInsertTime.put(node.getInsertTime(), nodes);
            } else {
                // A selected entity that is the first at its time opens the group and stays at the
                // front.
                if (selectedEntity != null) {
                    if (node.equals(selectedEntity)) {
                        containsSelected = true;
                        originalTime = node.getInsertTime();
                    } else {
                        entriesByInsertTime.get(node.getInsertTime()).add(node);
                    }
                } else {
                    entriesByInsertTime.get(node.getInsertTime()).add(node);
                }
            }
        }
        // Adding the selected entity after the loop puts it at the end of its group.
        if (containsSelected) {
            entriesByInsertTime.get(originalTime).add(selectedEntity);
        }
        invalidate();
    }

    public void setEffectChangeListener(EffectTrackListener listener) {
        this.effectListener = listener;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Disabling does not clear dragging, dragLeft, dragRight or a pending long-press timer.
     */
    public void setEnableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    /**
     * 特效轨的类型
     */
    public enum EffectType {
        /**
         * These values choose the type list, the neighbour rules and the listener index; drawing
         * picks icons by class instead.
         */
        SUBTITLE, DUBBING, STICKER,SOUND_EFFECT,COMBINATION_SUBTITLE,TIMELINE_FX
    }
}

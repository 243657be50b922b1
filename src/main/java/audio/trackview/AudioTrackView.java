/*
 * Draws a horizontally scrolling track of audio clips and lets the user select a clip, trim it
 * with two edge handles, or long-press it and move it as a block, reporting results through
 * AudioTrackListener. Each clip's RectF holds its pixel span, computed as time * pxPerMs +
 * startPadding. Drawing, hit testing and drag limits all read that span. onTouchEvent sends
 * gestures to handleEditTouch while a clip is selected (editing) and to handleViewTouch otherwise.
 * Both handlers share touchDownX/Y, the drag flags and currentEntity. Scroll callbacks from the
 * host move the playhead and reselect whichever clip lies under it.
 */
package audio.trackview;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.track.listener.AudioTrackListener;
import app.track.observer.TimeLengthListener;
import app.video.frames.DimenUtils;

import com.selranor.bottomtrackviewlib.R;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AudioTrackView extends RelativeLayout implements TimeLengthListener {
    /**
     * Y of the last ACTION_DOWN; isTap compares the ACTION_UP position against it and touchDownX.
     */
    public float touchDownY;
    public Paint paint;

    public Bitmap leftHandleBitmap;

    /**
     * Neighbour limits recorded when the long press fires; the block move itself recomputes them
     * on each step through getCanDragMinX/getCanDragMaxX.
     */
    public int canDragMin;
    public int canDragMax;
    /**
     * Width of each handle in px (20dp); the handle hit test also uses it as slop, half a width on
     * each side.
     */
    public int handleWidth;

    public Bitmap rightHandleBitmap;
    /**
     * Minimum px kept between the left handle's inner edge and the right handle's inner edge, so a
     * clip cannot be trimmed to zero width.
     */
    public int gap = 10;
    /**
     * True while a clip is selected; onTouchEvent then routes touches to handleEditTouch.
     */
    public boolean editing = false;
    /**
     * Set when a down in edit mode lands outside the track; a following tap on ACTION_UP leaves
     * edit mode.
     */
    public boolean pendingExit = false;
    /**
     * Set when a down in edit mode lands on track space with no clip; a following tap asks the
     * listener to add music.
     */
    public boolean pendingAddMusic = false;
    /**
     * While true, onTouchEvent ignores input and updateScroll does not change the selection.
     */
    public boolean videoPlaying = false;
    public final String tag = AudioTrackView.class.getName();
    /**
     * Timeline scale; 0.081 px per ms means one second of audio spans 81 px.
     */
    public float pxPerMs = 0.081f;
    public Rect labelRect = new Rect();
    public int scrollX = 0;
    /**
     * Track width in px as supplied by the host; updateMeasuredSize copies it into trackWidth.
     */
    public int fullWidth;
    public int screenWidth;
    public boolean draggingLeft;
    public int trackWidth;
    /**
     * Half the screen width, so time 0 sits at the horizontal centre when nothing is scrolled;
     * every time-to-pixel conversion adds it.
     */
    public int startPadding;
    public Paint backgroundPaint;


    public Bitmap entityIcon;



    public boolean draggingRight;

    public float touchDownX;
    public int iconWidth;
    public int iconHeight;
    /**
     * Timeline length in ms; clips whose insert time is at or beyond it are not drawn, and 0 hides
     * the track background.
     */
    public long duration;
    /**
     * Clips in list order; the trim and move limits treat the previous and next list items as the
     * left and right neighbours.
     */
    public List<AudioInfoEntity> entities;

    public int innerPadding;
    public Paint labelPaint;
    public Bitmap addMusicBitmap;
    /**
     * Semi-transparent black drawn over each clip bar after its waveform, which dims the waveform.
     */
    public int overlayColor = Color.parseColor("#60000000");

    /**
     * Both heights are 36dp in init, so switching between them does not change the size unless one
     * is reassigned.
     */
    public int collapsedHeight;
    public int expandedHeight;

    public int entityIconWidth;
    public int entityIconHeight;

    /**
     * Set by the handle drags; on ACTION_UP a true value means a trim finished, and the listener
     * gets the new trim window instead of tap handling.
     */
    public boolean dragChanged;
    /**
     * Selected clip; handles, trim math and block moves all operate on it.
     */
    public AudioInfoEntity currentEntity;
    public boolean labelHidden = false;

    /**
     * Result of the last hasAudioAt call; on ACTION_UP a tap selects the clip under touchDownX
     * only when this is set.
     */
    public boolean audioHit = false;

    public boolean expanded = true;
    /**
     * True when the view-mode down landed inside the track span; ACTION_UP uses it to choose
     * between selecting and collapsing.
     */
    public boolean trackTouched = false;

    // set once a long press has turned the selected entity into a draggable block
    public boolean longPressDragging = false;
    /**
     * Timer subscription for the long press; cancelLongPress disposes it.
     */
    public Disposable longPressDisposable;



    /**
     * Current view width from onLayout; dragRightHandle keeps the right handle inside it.
     */
    public int viewWidth;

    /**
     * Direction of the latest long-press step; ACTION_UP then recomputes the direction from the
     * block's final position.
     */
    public boolean movingRight = false;

    public boolean movingLeft = false;

    /**
     * Right-handle limit in px: the clip's untrimmed end (originEndTime) converted to px, but not
     * past the next clip's left edge. For the last clip it is capped at fullWidth + startPadding.
     * Example: originEndTime 10000 at 0.081 with startPadding 540 gives 810 + 540 = 1350; if the
     * next clip starts at 1200, 1200 is returned. When currentEntity is not in a non-empty list, 0
     * is returned.
     */
    private int getMoveMaxRight(){
        int pos = entities.indexOf(currentEntity);

        if(pos >=0&&pos<entities.size()-1)
        {
            AudioInfoEntity nextEntity = entities.get(pos + 1);

            int endPx = (int) (currentEntity.getOriginEndTime() * pxPerMs)+startPadding;
            if((int) nextEntity.getRectF().left>endPx){
                return endPx;
            }else {
                return (int) nextEntity.getRectF().left;
            }

        }else if(pos == entities.size()-1){
            int canEndPx = (int) (currentEntity.getOriginEndTime() * pxPerMs)+startPadding;
            if(canEndPx>(fullWidth+startPadding)){
                Log.d(tag,"当前是最后一个，拖动过右边的最大范围超过了视频长度了------》限制为："+(fullWidth+startPadding));
                canEndPx = fullWidth+startPadding;
            }
            return canEndPx;
        }

            return 0;
    }

    /**
     * Left-handle limit in px: the clip's untrimmed start (originInsertTime) converted to px, but
     * not before the previous clip's right edge. Example: originInsertTime 2000 gives 162 + 540 =
     * 702; if the previous clip ends at 750, 750 is returned. The first clip has no neighbour, so
     * only its own untrimmed start applies.
     */
    private int getMoveMinLeft(){
        int pos = entities.indexOf(currentEntity);

        if(pos >0)
        {
            AudioInfoEntity previousEntity = entities.get(pos-1);

            int startPx = (int) (currentEntity.getOriginInsertTime() * pxPerMs)+startPadding;

            if(startPx>(int) previousEntity.getRectF().right){
                return startPx;
            }else {
                return (int) previousEntity.getRectF().right;
            }


        }else {
           return  (int) (currentEntity.getOriginInsertTime() * pxPerMs) + startPadding;
        }
    }

    public AudioTrackView(Context context) {
        this(context, null);
    }

    public AudioTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor chain ends here, so init runs exactly once per view.
     */
    public AudioTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Moves the playhead to scrollX, which is in track coordinates, so startPadding is subtracted
     * from each clip rect before comparing. The selection stays while the playhead is inside the
     * selected clip. Otherwise the selection is cleared and the clip under the playhead, if any,
     * is selected. The label hides once scrollX reaches trackWidth.
     */
    public void updateScroll(int scrollX, int scrollY) {
        this.scrollX = scrollX;
        labelHidden = scrollX >= this.trackWidth;

        if (expanded && !videoPlaying) {
            if (currentEntity != null) {
                if (scrollX >= currentEntity.getRectF().left - startPadding && scrollX <= currentEntity.getRectF().right - startPadding) {
                } else {
                    currentEntity = null;
                    editing = false;
                    selectEntityAt(scrollX);
                }
            } else {
                selectEntityAt(scrollX);
            }
        }
        invalidate();
    }

    /**
     * Gives the view trackWidth plus one screen width, which leaves startPadding of empty room on
     * both ends so either end of the track can scroll to the centre. Example: fullWidth 2000 on a
     * 1080 px screen measures 3080 wide.
     */
    public final void updateMeasuredSize() {
        trackWidth = fullWidth;
        int totalWidth = trackWidth + screenWidth;
        int h = expanded ? expandedHeight : collapsedHeight;
        setMeasuredDimension(totalWidth, h);
    }

    /**
     * Touch handling while a clip is selected. ACTION_DOWN decides the mode: left handle, right
     * handle, clip body (long-press candidate), empty track (add music) or outside (exit).
     * ACTION_MOVE performs handle drags or block moves, ACTION_UP commits them or handles taps,
     * and the method always consumes the event.
     */
    public final boolean handleEditTouch(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressDragging = false;

                // Each handle accepts touches up to half a handle width beyond its rect, so a 60
                // px handle grabs a 120 px band. The left handle is tested first and wins where
                // the two bands overlap on a narrow clip.
                if (touchDownX > leftHandleRect.left - handleWidth / 2 &&
                        touchDownX < leftHandleRect.right + handleWidth / 2) {
                    draggingLeft = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (touchDownX > rightHandleRect.left - handleWidth / 2 &&
                        touchDownX < rightHandleRect.right + handleWidth / 2) {
                    draggingRight = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    draggingLeft = false;
                    draggingRight = false;

                    // The track test allows one handle width of slack at each end. Inside it, a
                    // down between the handles' outer edges starts the long-press timer, and a
                    // down elsewhere with no clip underneath marks add-music.
                    if (touchDownX > startPadding - handleWidth && touchDownX < startPadding + trackWidth + handleWidth) {
                        if (touchDownX >= leftHandleRect.left &&
                                touchDownX <= rightHandleRect.right) {

                            getParent().requestDisallowInterceptTouchEvent(true);

                            if (currentEntity != null) {
                                startLongPressDelay();
                            }
                        } else {
                            // hasAudioAt also records audioHit, which ACTION_UP reads to select a
                            // different clip on tap.
                            if (!hasAudioAt((int) touchDownX)) {
                                pendingAddMusic = true;
                            }
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        pendingAddMusic = false;
                        pendingExit = true;
                    }
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final float currX = event.getX();
                // moveX is measured from touchDownX; the drag helpers reset touchDownX to currX on
                // each call, so during drags it is the per-event delta.
                final float moveX = currX - touchDownX;

                if (draggingLeft) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragLeftHandle(currX, moveX);
                } else if (draggingRight) {
                    // A right-handle drag disposes any pending long-press timer so the clip does
                    // not switch into block moving mid-trim.
                    if (currentEntity != null) {
                        cancelLongPress();
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragRightHandle(currX, moveX);
                } else {

                    // Once the timer has fired, finger motion moves the whole clip instead of
                    // trimming it.
                    if (currentEntity != null && longPressDragging) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        handleLongPressDrag(currX, moveX);

                    } else {

                        // Before the timer fires, 8 px of travel from the down point cancels the
                        // long press, and the parent may take over the gesture as a scroll.
                        if (Math.abs(moveX) >= 8.0F && currentEntity != null) {
                            cancelLongPress();
                        }

                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Cleared on every non-handle move, so ACTION_UP takes the tap or block-move
                    // branch rather than reporting a trim.
                    dragChanged = false;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL: {
                cancelLongPress();
                draggingLeft = false;
                draggingRight = false;
                dragChanged = false;
            }
            break;

            // The timer is disposed first so it cannot fire after the finger lifts.
            case MotionEvent.ACTION_UP: {
                cancelLongPress();

                if (!dragChanged) {
                    draggingLeft = false;
                    draggingRight = false;
                    float upX = event.getX();
                    float upY = event.getY();

                    if (longPressDragging) {

                        // Decides the direction by comparing the block's left edge with the pixel
                        // position of its previous insert time. Example: insertTime 2000 maps to
                        // 702; a left edge of 750 means the block went right.
                        if((long) (currentEntity.getInsertTime() * pxPerMs)+startPadding<currentEntity.getRectF().left){

                            movingRight = true;
                            movingLeft = false;

                        }else {
                            movingRight = false;
                            movingLeft = true;
                        }


                        longPressDragging = false;
                        if (movingLeft) {
                            // For a leftward move the new start comes from the block's left edge
                            // and the end is the start plus cutDuration. The original end is the
                            // start plus the span from trimIn to originTrimOut, so the original
                            // trim window moves with the block.
                            long startTime = (long) ((currentEntity.getRectF().left - startPadding) / pxPerMs);
                            long endTime = startTime + (currentEntity.getOriginTrimOut() - currentEntity.getTrimIn());
                            if (startTime < 0) {
                                startTime = 0;
                            }
                            currentEntity.setOriginEndTime(endTime);
                            currentEntity.setOriginInsertTime(startTime);
                            currentEntity.setInsertTime(startTime);
                            currentEntity.setEndTime(startTime + currentEntity.getCutDuration());
                            currentEntity.setOriginTrimIn(currentEntity.getTrimIn());
                            Log.d(tag, "长按向左拖动的参数：" + currentEntity.getTrimIn() + "---" + currentEntity.getTrimOut() + "原始裁剪：" + currentEntity.getOriginTrimIn() +"----"+ currentEntity.getOriginTrimOut() + "插入时间：" + startTime);

                        } else if (movingRight) {
                            // For a rightward move, the end comes from the block's right edge and
                            // the start is the end minus cutDuration. The untrimmed start is
                            // shifted so that the span from originTrimIn to trimOut still ends at
                            // the new end. Example: right edge 1350 gives 10000 ms; cutDuration
                            // 4000 gives start 6000; trimOut 7000 and originTrimIn 1000 give
                            // origin start 4000.
                            long endTime = (long) ((currentEntity.getRectF().right - startPadding) / pxPerMs);
                            long startTime = endTime - currentEntity.getCutDuration();
                            long originStartTime = endTime - (currentEntity.getTrimOut() - currentEntity.getOriginTrimIn());
                            if (endTime < 0) {
                                endTime = 0;
                            }

                            currentEntity.setEndTime(endTime);
                            currentEntity.setOriginEndTime(endTime);
                            currentEntity.setInsertTime(startTime);
                            currentEntity.setOriginInsertTime(originStartTime);
                            currentEntity.setOriginTrimOut(currentEntity.getTrimOut());
                            Log.d(tag, "长按向右拖动的参数：" + currentEntity.getTrimIn() + "---" + currentEntity.getTrimOut() + "原始裁剪：" + currentEntity.getOriginTrimIn() +"----"+ currentEntity.getOriginTrimOut() + "插入时间：" + startTime);
                        }

                        // The listener receives the moved clip's new insert and end times once per
                        // long-press gesture, on release.
                        notifyInsertTimeChanged();
                    }
                    else {
                        // Taps only: movement within the system touch slop on both axes. The
                        // pending flags set on ACTION_DOWN act only here and are cleared when they
                        // act.
                        if (isTap((int) (upX - touchDownX), (int) (upY - touchDownY)) ) {

                            if (pendingExit) {
                                pendingExit = false;
                                exitEditMode();
                            }

                            if (pendingAddMusic) {
                                pendingAddMusic = false;
                                listener.clickAddMusic();
                            }

                           if (audioHit) {
                                audioHit = false;
                                AudioInfoEntity entity = findEntityAt((int) touchDownX);
                                if (entity != null) {
                                    selectEntity(entity);
                                }
                            }
                        }

                        // Hands touch interception back to the parent once a non-drag gesture
                        // ends.
                        getParent().requestDisallowInterceptTouchEvent(false);

                        if (listener != null) {
                            listener.haveAudioEdit(editing);
                        }
                    }
                } else {
                    // A finished trim reports the new trim window together with the insert and end
                    // times that the handle drags wrote into the clip.
                    if (draggingLeft) {
                        Log.d(tag, "裁剪音频参数：原始长度：" + currentEntity.getDuration()+ "裁剪过后的长度：" + currentEntity.getCutDuration()+ "音频裁剪的开始时间：" + currentEntity.getTrimIn() + "音频裁剪结束的时间：" + currentEntity.getTrimOut());
                        listener.audioDurationChanged(currentEntity, currentEntity.getTrimIn(), currentEntity.getTrimOut(), currentEntity.getInsertTime(), currentEntity.getEndTime());
                    } else if (draggingRight) {
                        Log.d(tag, "裁剪音频参数：原始长度：" + currentEntity.getDuration()+ "裁剪过后的长度：" + currentEntity.getCutDuration()+ "音频裁剪的开始时间：" + currentEntity.getTrimIn() + "音频裁剪结束的时间：" + currentEntity.getTrimOut());
                        listener.audioDurationChanged(currentEntity, currentEntity.getTrimIn(), currentEntity.getTrimOut(), currentEntity.getInsertTime(), currentEntity.getEndTime());

                    }
                    draggingLeft = false;
                    draggingRight = false;
                    dragChanged = false;
                }
                // Reset so a stale down position does not leak into the next gesture.
                touchDownX = 0;
            }
            break;
        }
        return true;

    }

    /**
     * Moves the left handle's inner edge by the incremental moveX and then clamps it in turn: not
     * before the track start, at least gap before the right handle, and not before getMoveMinLeft.
     * The outer edge is rebuilt from the inner one, and the clip's left edge follows it. The edge
     * is converted to ms, clamped to the untrimmed start, and turned into a trim-in offset within
     * the source audio.
     */
    public final void dragLeftHandle(float currX, float moveX) {
        leftHandleRect.right += moveX;

        if (leftHandleRect.right < startPadding) {
            leftHandleRect.right = startPadding;
            leftHandleRect.left = startPadding - handleWidth;
        }

        if (leftHandleRect.right > rightHandleRect.left - gap) {
            leftHandleRect.right = rightHandleRect.left - gap;
        }

        int pxMinLeft = getMoveMinLeft();
        if (leftHandleRect.right < pxMinLeft) {
            leftHandleRect.right = pxMinLeft;
        }

        leftHandleRect.left = leftHandleRect.right - handleWidth;

        currentEntity.getRectF().left = leftHandleRect.right;

        // Pixel-to-time conversion is the inverse of time * pxPerMs + startPadding.
        // Example: left edge 702 with startPadding 540 at 0.081 gives (702 - 540) / 0.081 = 2000.
        long startTime = (long) ((currentEntity.getRectF().left - startPadding) / pxPerMs);

        if (startTime < currentEntity.getOriginInsertTime()) {
            startTime = currentEntity.getOriginInsertTime();
        }

        // Trim-in grows by as much as the start moved past the untrimmed start. Example:
        // originInsertTime 1000, originTrimIn 0 and a new start of 2000 give trimIn 1000, which is
        // then capped at trimOut.
        long newTrimIn = currentEntity.getOriginTrimIn() + Math.abs(startTime - currentEntity.getOriginInsertTime());

        if (newTrimIn < currentEntity.getOriginTrimIn()) {
            newTrimIn = currentEntity.getOriginTrimIn();
        }

        if (newTrimIn > currentEntity.getTrimOut()) {
            newTrimIn = currentEntity.getTrimOut();
        }

        currentEntity.setInsertTime(startTime);
        currentEntity.setTrimIn(newTrimIn);

        Log.d(tag, "左滑块裁剪过后的插入时间：" + startTime + "裁剪的起点：" + currentEntity.getTrimIn() + "出点：" + currentEntity.getTrimOut());

        dragChanged = true;
        invalidate();
        // Storing currX makes the next ACTION_MOVE deliver only the new delta.
        touchDownX = currX;
    }

    /**
     * Mirror of dragLeftHandle for the right edge. The handle is clamped inside the view width,
     * kept at least gap after the left handle and held at or before getMoveMaxRight. The clip's
     * right edge follows the handle's inner edge. The edge is converted to an end time, capped at
     * the untrimmed end, and trim-out is reduced by the same amount. Example: originEndTime 10000,
     * new end 8000 and originTrimOut 10000 give trimOut 8000, but never less than trimIn.
     */
    public final void dragRightHandle(float currX, float moveX) {
        rightHandleRect.left += moveX;
        rightHandleRect.right += moveX;
        if (rightHandleRect.right > viewWidth) {
            rightHandleRect.right = viewWidth;
            rightHandleRect.left = rightHandleRect.right - handleWidth;
        }

        if (rightHandleRect.left < leftHandleRect.right + gap) {
            rightHandleRect.right = leftHandleRect.right + handleWidth + gap;
            rightHandleRect.left = leftHandleRect.right + gap;
        }

        int pxMaxRight = getMoveMaxRight();
        if (rightHandleRect.left > pxMaxRight) {
            rightHandleRect.right = pxMaxRight + handleWidth;
            rightHandleRect.left = pxMaxRight;
        }

        currentEntity.getRectF().right = rightHandleRect.left;

        long endTime = (long) ((currentEntity.getRectF().right - startPadding) / pxPerMs);

        if (endTime > currentEntity.getOriginEndTime()) {
            endTime = currentEntity.getOriginEndTime();
        }

        long newTrimOut = currentEntity.getOriginTrimOut() - Math.abs(endTime - currentEntity.getOriginEndTime());

        if (newTrimOut > currentEntity.getOriginTrimOut()) {
            newTrimOut = currentEntity.getOriginTrimOut();
        }

        if (newTrimOut < currentEntity.getTrimIn()) {
            newTrimOut = currentEntity.getTrimIn();
        }

        currentEntity.setEndTime(endTime);
        currentEntity.setTrimOut(newTrimOut);

        Log.d(tag, "右滑块裁剪过后的插入结束时间：" + endTime + "裁剪的起点：" + currentEntity.getTrimIn() + "出点：" + currentEntity.getTrimOut());

        dragChanged = true;
        invalidate();
        touchDownX = currX;
    }

    /**
     * Reports the selected clip's current insert and end times; it does nothing without a
     * selection or a listener.
     */
    public void notifyInsertTimeChanged() {
        if (currentEntity != null && listener != null) {
            listener.onInsertTimeChanged(currentEntity, currentEntity.getInsertTime(), currentEntity.getEndTime());
        }
    }

    /**
     * Stores the new timeline length and width, remeasures, and widens the layout params to
     * trackWidth + screenWidth. The cast requires the view's parent to give it
     * RelativeLayout.LayoutParams.
     */
    public void setTrackDuration(long totalMs, int viewWidthPx) {
        this.duration = totalMs;
        this.fullWidth = viewWidthPx;
        this.trackWidth = viewWidthPx;
        updateMeasuredSize();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.width = trackWidth + screenWidth;
        setLayoutParams(lp);
        invalidate();
    }

    /**
     * Like updateScroll but clamps negative scroll to 0 for drawing, and reselects even while
     * video plays. The label hides when less than three icon widths plus innerPadding of track
     * remain right of the playhead. Example: iconWidth 54 and innerPadding 48 give 210; trackWidth
     * 2000 with scrollX 1800 leaves 200, so the label hides.
     */
    public void applyScroll(int scrollX, int scrollY) {
        this.scrollX = scrollX;
        if (scrollX < 0) {
            this.scrollX = 0;
        }

        final int iconRectWidth = iconWidth * 3 + innerPadding;
        labelHidden = trackWidth-scrollX<iconRectWidth;
        if (expanded) {
            if (currentEntity != null) {
                if (scrollX >= currentEntity.getRectF().left - startPadding &&
                        scrollX <= currentEntity.getRectF().right - startPadding) {
                } else {
                    currentEntity = null;
                    editing = false;
                    selectEntityAt(scrollX);
                }
            } else {
                selectEntityAt(scrollX);
            }
        }

        invalidate();
    }

    /**
     * Recomputes every clip's pixel span from its insert time and cutDuration at the new scale,
     * then realigns the handles to the selected clip. Example: insertTime 2000 at 0.162 px per ms
     * gives left 324 + 540 = 864.
     */
    public void setZoom(float zoom, float pxPerMs) {
        this.pxPerMs = pxPerMs;
        this.trackWidth = (int) (duration * pxPerMs);

        for (AudioInfoEntity entity : entities) {
            entity.getRectF().left = entity.getInsertTime() * this.pxPerMs + startPadding;
            entity.getRectF().right = entity.getRectF().left + entity.getCutDuration() * this.pxPerMs;
        }
        if (currentEntity != null) {
            leftHandleRect.left = currentEntity.getRectF().left - handleWidth;
            leftHandleRect.top = 0;
            leftHandleRect.right = currentEntity.getRectF().left;
            leftHandleRect.bottom = expandedHeight;
            rightHandleRect.left = currentEntity.getRectF().right;
            rightHandleRect.top = 0;
            rightHandleRect.right = currentEntity.getRectF().right + handleWidth;
            rightHandleRect.bottom = expandedHeight;
        }
        invalidate();
    }

    /**
     * Drops the selection and shrinks the layout to collapsedHeight when the current height
     * differs.
     */
    public final void collapse() {
        expanded = true;
        editing = false;
        currentEntity = null;
        if (getHeight() != collapsedHeight) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
            lp.height = collapsedHeight;
            setLayoutParams(lp);
        }

        invalidate();
    }

    // after the delay the selected entity can be moved as a whole
    public final void startLongPressDelay() {
        // Observable.timer emits once after LONG_PRESS_DELAY ms and is observed on the main
        // thread, so the fields it sets are touched only on the UI thread. On firing it enables
        // block moving, disposes its own subscription, vibrates and records the neighbour limits.
        longPressDisposable = Observable.timer(LONG_PRESS_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) {
                        Log.d(tag, "通过长按进入了拖动模式-------------");
                        longPressDragging = true;
                        longPressDisposable.dispose();
                        vibrate();
                        canDragMin = getCanDragMinX();
                        canDragMax = getCanDragMaxX();
                        Log.d(tag, "当前可以拖动的范围：" + canDragMin + "最大值：" + canDragMax);
                    }
                });
    }

    /**
     * Vibrates for 200 ms; any exception, such as a SecurityException when the VIBRATE permission
     * is absent, is printed and swallowed.
     */
    public void vibrate() {
        try {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLengthChanged(int trackWidth, long totalTimestamp) {
        Log.d(tag,"观察者模式回调："+trackWidth+"----"+totalTimestamp);
        setTrackDuration(totalTimestamp,trackWidth);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }



    /**
     * Stops a pending long-press timer; disposing an already disposed subscription has no effect,
     * and longPressDragging is left unchanged.
     */
    public final void cancelLongPress() {
        if (longPressDisposable != null) {
            longPressDisposable.dispose();
        }
    }

    public void resetTouch() {
        cancelLongPress();
    }


    /**
     * Right limit for a block move: the next clip's left edge, or the track end in view
     * coordinates for the last clip.
     */
    public int getCanDragMaxX() {
        int pos = entities.indexOf(currentEntity);
        if ((pos + 1) < entities.size()) {
            return (int) (entities.get(pos + 1).getRectF().left);
        }
        return trackWidth + startPadding;
    }

    /**
     * Left limit for a block move: the previous clip's right edge, or startPadding, where time 0
     * is drawn, for the first clip.
     */
    public int getCanDragMinX() {
        int pos = entities.indexOf(currentEntity);
        if (pos > 0) {
            return (int) (entities.get(pos - 1).getRectF().right);
        }
        return startPadding;
    }

    public AudioInfoEntity getCurrentEditAudioInfoEntity() {
        return currentEntity;
    }

    /**
     * Index of the selected clip in entities, or -1 when not editing.
     */
    public int getCurrentEditPosition() {
        int position = -1;
        if (editing) {
            position = entities.indexOf(currentEntity);
        }

        return position;
    }

    /**
     * Outer left x of the left handle, in view coordinates.
     */
    public float getLeftInterval() {
        return leftHandleRect.left;
    }

    /**
     * Latest end time across all clips, in ms; 0 when there are no clips.
     */
    public long getMaxEndTime() {

        long maxEndTime = 0;
        if (entities != null) {
            for (AudioInfoEntity entity : entities) {
                if (entity.getEndTime() > maxEndTime) {
                    maxEndTime = entity.getEndTime();
                }
            }
            Log.d(tag, "音乐轨上最大的结束时间为：" + maxEndTime);
        }
        return maxEndTime;
    }

    public float getPxPerMs() {
        return pxPerMs;
    }

    public float getRightInterval() {
        return rightHandleRect.right;
    }

    /**
     * Width from the last layout pass; 0 before the first layout.
     */
    public float getTotalWidth() {
        return viewWidth;
    }

    /**
     * Marks the clip as selected and places both handles flush against its edges, outside the
     * clip, at full expanded height.
     */
    public void selectEntity(AudioInfoEntity selectedEntity) {
        this.editing = true;
        expanded = true;
        currentEntity = selectedEntity;

        leftHandleRect.left = currentEntity.getRectF().left - handleWidth;
        leftHandleRect.top = 0;
        leftHandleRect.right = currentEntity.getRectF().left;
        leftHandleRect.bottom = expandedHeight;
        rightHandleRect.left = currentEntity.getRectF().right;
        rightHandleRect.top = 0;
        rightHandleRect.right = currentEntity.getRectF().right + handleWidth;
        rightHandleRect.bottom = expandedHeight;

        invalidate();
    }

    /**
     * Strict bounds, so a touch exactly on a clip edge counts as no hit. The result is also left
     * in audioHit for ACTION_UP.
     */
    public final boolean hasAudioAt(int x) {
        audioHit = false;
        for (AudioInfoEntity entity : entities) {
            if (x > entity.getRectF().left && x < entity.getRectF().right) {
                audioHit = true;
                break;
            }
        }
        return audioHit;
    }

    /**
     * Hold time in ms before a press on the selected clip starts a block move.
     */
    private static final int LONG_PRESS_DELAY = 600;

    /**
     * A gesture counts as a tap when both offsets stay within the system touch slop for this
     * context.
     */
    public boolean isTap(float diffX, float diffY) {
        return Math.abs(diffX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(diffY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    /**
     * Touch handling while no clip is selected. A tap on a clip selects it, a tap on empty track
     * asks for new music, and a tap off the track or any drag collapses the view.
     */
    public final void handleViewTouch(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);

                // Only a down strictly inside the track span counts; hasAudioAt is called for its
                // side effect on audioHit, which ACTION_UP reads.
                if (touchDownX > startPadding && touchDownX < startPadding + trackWidth) {
                    trackTouched = true;

                    if (!hasAudioAt((int) touchDownX)) {
                        expanded = true;
                        Log.d(tag, "点击选择音乐区域---------------------------未编辑时的模式");
                    } else {
                        Log.d(tag, "没有触摸音频中心-------");
                        expanded = true;
                    }
                } else {
                    trackTouched = false;
                    Log.d(tag, "触摸了音轨外的区域-------------------------未编辑时的模式");
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {

                float currX = event.getX();
                float currY = event.getY();
                float diffX = currX - touchDownX;
                float diffY = currY - touchDownY;
                if (isTap(diffX, diffY)) {

                    getParent().requestDisallowInterceptTouchEvent(true);

                } else {
                    // Past the slop the gesture is a scroll, so the parent may intercept it and
                    // the pending track tap is dropped.
                    expanded = true;
                    trackTouched = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL: {
                cancelLongPress();
                draggingLeft = false;
                draggingRight = false;
                dragChanged = false;
            }
            break;

            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(true);

                float upX = event.getX();
                float upY = event.getY();
                int diffX = (int) (upX - touchDownX);
                int diffY = (int) (upY - touchDownY);
                if (isTap(diffX, diffY)) {
                    if (trackTouched) {
                        if (expanded) {
                            // Selection and add-music act only when the view already has its
                            // expanded height; a shorter view is first grown to expandedHeight.
                            if(getHeight() == expandedHeight){
                                if (audioHit) {
                                    audioHit = false;
                                    AudioInfoEntity entity = findEntityAt((int) touchDownX);
                                    if (entity != null) {
                                        selectEntity(entity);
                                    }
                                } else {
                                    listener.clickAddMusic();
                                }
                            }

                            if(getHeight() != expandedHeight){
                                if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) getLayoutParams();
                                    rlp.height = expandedHeight;
                                    setLayoutParams(rlp);
                                }
                            }
                        }
                    } else {
                        collapse();
                    }
                } else {
                    collapse();
                }
                // The listener learns the editing state after every view-mode gesture, including
                // when nothing was selected.
                if (listener != null) {
                    listener.haveAudioEdit(editing);
                }
                touchDownX = 0;
            }
            break;
        }
    }

    /**
     * Leaves edit mode: clears the selection, tells the listener editing has ended, shrinks the
     * layout if needed and lowers the handle rects to collapsedHeight.
     */
    public void exitEditMode() {
        this.editing = false;
        this.expanded = true;
        this.currentEntity = null;

        if (listener != null) {
            listener.haveAudioEdit(false);
        }

        if (getHeight() != collapsedHeight) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
            lp.height = collapsedHeight;
            setLayoutParams(lp);
        }

        if (leftHandleRect != null && rightHandleRect != null) {
            leftHandleRect.bottom = collapsedHeight;
            rightHandleRect.bottom = collapsedHeight;
        }

        invalidate();
    }

    /**
     * Flags the selected clip as removed and drops it from entities; the listener is not notified
     * here.
     */
    public void removeCurrentEntity() {
        if (currentEntity != null) {
            currentEntity.setRemove(true);
            editing = false;
            entities.remove(currentEntity);
            currentEntity = null;
            invalidate();
        }
    }

    /**
     * Moves the selected clip by the incremental moveX while keeping its width at cutDuration *
     * pxPerMs. Leftward moves clamp the left edge to getCanDragMinX, and rightward moves clamp the
     * right edge to getCanDragMaxX; the handles follow both edges. Example: left 800, moveX -50
     * and previous clip ending at 760 give left 760; a width of 324 puts the right edge at 1084.
     */
    public final void handleLongPressDrag(float currX, float moveX) {

        if (moveX < 0) {
            Log.d(tag, "正在长按向左拖动-----------");
            movingRight = false;
            movingLeft = true;
            int width = (int) (currentEntity.getCutDuration() * pxPerMs);
            int newLeft = (int) (currentEntity.getRectF().left - Math.abs(moveX));
            if (newLeft < getCanDragMinX()) {
                newLeft = getCanDragMinX();

            }
            int newRight = newLeft + width;

            currentEntity.getRectF().left = newLeft;
            currentEntity.getRectF().right = newRight;

            leftHandleRect.right = newLeft;
            leftHandleRect.left = newLeft - handleWidth;
            rightHandleRect.left = newRight;
            rightHandleRect.right = newRight + handleWidth;
            invalidate();

        } else {
            movingRight = true;
            movingLeft = false;
            Log.d(tag, "正在长按向右拖动-----------");
            int width = (int) (currentEntity.getCutDuration() * pxPerMs);
            int newRight = (int) (currentEntity.getRectF().right + Math.abs(moveX));
            if (newRight > getCanDragMaxX()) {
                newRight = getCanDragMaxX();


            }
            int newLeft = newRight - width;

            currentEntity.getRectF().left = newLeft;
            currentEntity.getRectF().right = newRight;

            leftHandleRect.right = newLeft;
            leftHandleRect.left = newLeft - handleWidth;
            rightHandleRect.left = newRight;
            rightHandleRect.right = newRight + handleWidth;

            invalidate();


        }

        touchDownX = currX;
    }

    /**
     * Draws labels only for clips that start before the timeline end.
     */
    public final void drawEntities(Canvas canvas) {
        for (AudioInfoEntity entity : entities) {

            if(entity.getInsertTime()<duration){
                drawEntityLabel(canvas, entity);

            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrackBackground(canvas);
        drawEntityBars(canvas);
        drawWaveforms(canvas);
        drawOverlays(canvas);
        drawEntities(canvas);
        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMeasuredSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && !videoPlaying) {
            if (editing) {
                handleEditTouch(event);
            } else {
                Log.d(tag, "当前的模式是否展开：" + expanded + "是否是编辑模式：" + editing);
                handleViewTouch(event);
            }
        }
        return true;
    }


    public AudioTrackListener listener;
    public long timestamp;


    public void setAudioTrackListener(AudioTrackListener listener) {
        this.listener = listener;
    }

    public boolean touchEnabled = true;


    public void setEnableTouch(boolean enable) {
        touchEnabled = enable;
    }

    /**
     * Stores the mode and resizes the layout height to match, skipping the layout pass when the
     * height already matches.
     */
    public void setModeExp(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            if (getHeight() != expandedHeight) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) getLayoutParams();
                rlp.height = expandedHeight;
                setLayoutParams(rlp);
            }
        } else {
            if (getHeight() != collapsedHeight) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) getLayoutParams();
                rlp.height = collapsedHeight;
                setLayoutParams(rlp);
            }
        }
    }

    public void setVideoPlay(boolean playing) {
        this.videoPlaying = playing;

    }

    /**
     * For each drawable clip with a waveform bitmap, draws a grey centre line across the clip's
     * trimmed width. The whole bitmap is then scaled into a box of that width and collapsedHeight,
     * centred vertically in the view.
     */
    public void drawWaveforms(Canvas canvas) {
        int centerY = getHeight() >> 1;
        for (AudioInfoEntity waveformEntity : entities) {
            if (waveformEntity.getInsertTime() >= duration) {
                continue;
            }
            if (waveformEntity.getFftImgBitmap() == null) {
                continue;
            }
            int waveformWidth = (int) (waveformEntity.getCutDuration() * pxPerMs);

            paint.setColor(Color.parseColor("#B2B2B2"));
            paint.setStrokeWidth(2);
            canvas.drawLine((int) waveformEntity.getRectF().left, centerY,
                    (int) waveformEntity.getRectF().left + waveformWidth, centerY, paint);

            Rect src = new Rect();
            src.left = 0;
            src.right = getWidth();
            src.top = 0;
            src.bottom = waveformEntity.getFftImgBitmap().getHeight();

            Rect dst = new Rect();
            dst.left = (int) (waveformEntity.getRectF().left);
            dst.top = (getHeight() - collapsedHeight) >> 1;
            dst.right = dst.left + waveformWidth;
            dst.bottom = dst.top + collapsedHeight;

            canvas.drawBitmap(waveformEntity.getFftImgBitmap(), null, dst, paint);

        }
    }

    /**
     * Also resets each clip rect to full view height before drawing, because hit tests and later
     * layers reuse the same RectF.
     */
    public final void drawOverlays(Canvas canvas) {
        for (AudioInfoEntity overlayEntity : entities) {
            overlayEntity.getRectF().top = 0;
            overlayEntity.getRectF().bottom = getHeight();
            paint.setColor(overlayColor);
            if (overlayEntity.getInsertTime() < duration) {
                canvas.drawRect(overlayEntity.getRectF(), paint);
            }
        }
    }

    /**
     * Skips clips without a name and clips no wider than padding, icon and 10 px. The icon sits
     * innerPadding from the clip's left edge and is centred vertically. The baseline is centerY +
     * (bottom - top) / 2 - bottom, which centres the font box. Example: top -30 and bottom 8 put
     * the baseline 11 px below centre.
     */
    public final void drawEntityLabel(Canvas canvas, AudioInfoEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getName())) {
            return;
        }
        if ((entity.getRectF().right - entity.getRectF().left) <= innerPadding + entityIconWidth + 10) {
            return;
        }
        paint.setColor(Color.parseColor("#ffffff"));

        entity.getIconRect().left = (int) (entity.getRectF().left + innerPadding);
        entity.getIconRect().right = entity.getIconRect().left + entityIconWidth;
        entity.getIconRect().top = (getHeight() - entityIconHeight) / 2;
        entity.getIconRect().bottom = entity.getIconRect().top + entityIconHeight;
        canvas.drawBitmap(entityIcon, null, entity.getIconRect(), paint);


        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        entity.getTextRect().left = 0;
        entity.getTextRect().right = entity.getIconRect().right;
        entity.getTextRect().top = 0;
        entity.getTextRect().bottom = getHeight();

        float fontTotalHeight = fm.bottom - fm.top;
        float offY = fontTotalHeight / 2 - fm.bottom;
        float newY = entity.getTextRect().centerY() + offY;

        Rect textBounds = new Rect();
        paint.getTextBounds(entity.getName(), 0, entity.getName().length(), textBounds);

        // Room left for text inside the clip. When the full name is too wide, the cut keeps a
        // proportional share of characters. Example: 100 px of room for a 250 px wide,
        // 20-character name keeps 8 characters.
        int maxShowWidth = (int) (entity.getRectF().right - entity.getRectF().left - innerPadding - entityIconWidth - 10.0F);
        if (maxShowWidth > textBounds.right - textBounds.left) {
            canvas.drawText(entity.getName(), entity.getIconRect().right + NAME_PADDING, newY, paint);
        } else {
            // cut the name to the characters that fit into the visible width
            int maxTextLen = (int) ((double) maxShowWidth / (textBounds.right - textBounds.left) * entity.getName().length());
            if (maxTextLen < 0) {
                maxTextLen = 0;
            }
            if (maxTextLen > entity.getName().length()) {
                maxTextLen = entity.getName().length();
            }
            canvas.drawText(entity.getName(), 0, maxTextLen, entity.getIconRect().right + NAME_PADDING, newY, paint);
        }
    }

    private final static int NAME_PADDING = 10;

    /**
     * Fills each drawable clip's span with audioColor at full view height.
     */
    public void drawEntityBars(Canvas canvas) {
        for (AudioInfoEntity barEntity : entities) {
            barEntity.getRectF().top = 0;
            barEntity.getRectF().bottom = getHeight();
            paint.setColor(audioColor);
            if (barEntity.getInsertTime() < duration) {
                canvas.drawRect(barEntity.getRectF(), paint);
            }
        }
    }

    /**
     * Fills the track span with the background colour. Unless hidden, it draws the add-music icon
     * and the label text offset by scrollX, so they move along with the scroll position, with the
     * text 20 px right of the icon.
     */
    public final void drawTrackBackground(Canvas canvas) {
        if (duration == 0) {
            return;
        }

        Rect drawRect = new Rect();
        drawRect.left = startPadding;
        drawRect.top = 0;
        drawRect.bottom = getHeight();
        drawRect.right = trackWidth + startPadding;
        canvas.drawRect(drawRect, backgroundPaint);


        if (!labelHidden) {
            labelRect.left = startPadding + innerPadding + Math.abs(scrollX);
            labelRect.right = labelRect.left + iconWidth;
            labelRect.top = (getHeight() - iconHeight) / 2;
            labelRect.bottom = labelRect.top + iconHeight;
            canvas.drawBitmap(addMusicBitmap, null, labelRect, labelPaint);

            labelPaint.setTextAlign(Paint.Align.LEFT);
            String labelText = "音乐";
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            float totalHeight = fm.bottom - fm.top;
            float offY = totalHeight / 2 - fm.bottom;
            float newY = drawRect.centerY() + offY;
            canvas.drawText(labelText, labelRect.right + 20, newY, labelPaint);
        }
    }

    /**
     * Handle rects in view coordinates; the left handle's right edge and the right handle's left
     * edge coincide with the selected clip's edges.
     */
    public RectF leftHandleRect, rightHandleRect;

    public int audioColor = Color.parseColor("#FF2454");

    /**
     * Draws both handle bitmaps and white lines along the top and the expanded-height bottom,
     * spanning from the left handle's outer edge to the right handle's outer edge.
     */
    public final void drawHandles(Canvas canvas) {
        if (currentEntity != null && expanded) {
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStrokeWidth(DimenUtils.dpToPx(getContext(), 5));

            Rect leftRect = new Rect();
            leftRect.left = (int) (leftHandleRect.left);
            leftRect.top = (int) (leftHandleRect.top);
            leftRect.right = (int) (leftHandleRect.right);
            leftRect.bottom = (int) (leftHandleRect.bottom);
            canvas.drawBitmap(leftHandleBitmap, null, leftRect, paint);

            Rect rightRect = new Rect();
            rightRect.left = (int) (rightHandleRect.left);
            rightRect.top = (int) (rightHandleRect.top);
            rightRect.right = (int) (rightHandleRect.right);
            rightRect.bottom = (int) (rightHandleRect.bottom);
            canvas.drawBitmap(rightHandleBitmap, null, rightRect, paint);


            canvas.drawLine(leftHandleRect.left, 0, rightHandleRect.right, 0, paint);
            canvas.drawLine(leftHandleRect.left, expandedHeight, rightHandleRect.right, expandedHeight, paint);

        }
    }

    /**
     * Returns the first clip, in list order, whose span strictly contains x in view coordinates,
     * or null.
     */
    public AudioInfoEntity findEntityAt(int x) {
        for (AudioInfoEntity entity : entities) {
            if (x > entity.getRectF().left && x < entity.getRectF().right) {
                return entity;
            }
        }
        return null;
    }

    /**
     * x is in track coordinates, so startPadding is subtracted from each rect and the bounds are
     * inclusive. The first matching clip is selected, and the listener hears the editing state
     * even when nothing matched.
     */
    public void selectEntityAt(int x) {
        for (AudioInfoEntity entity : entities) {
            if (x >= entity.getRectF().left-startPadding && x <= entity.getRectF().right-startPadding) {
                selectEntity(entity);

                break;
            }
        }

        if (listener != null) {
            listener.haveAudioEdit(editing);
        }
    }

    /**
     * readScreenWidth runs first because startPadding and screenWidth depend on it. The method
     * then builds the paints, decodes the bitmaps, converts sizes from dp and sp, and creates the
     * empty clip list and handle rects.
     */
    public final void init() {
        readScreenWidth();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DimenUtils.dpToPx(getContext(), 5));
        paint.setTextSize(DimenUtils.spToPx(getContext(), 12));

        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_slide_left);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding);
        handleWidth = DimenUtils.dpToPx(getContext(), 20);

        setBackgroundColor(Color.parseColor("#00000000"));

        collapsedHeight = DimenUtils.dpToPx(getContext(), 36);
        expandedHeight = DimenUtils.dpToPx(getContext(), 36);
        iconHeight = DimenUtils.dpToPx(getContext(), 19);
        iconWidth = DimenUtils.dpToPx(getContext(), 18);
        innerPadding = DimenUtils.dpToPx(getContext(), 16);
        entities = new ArrayList<>();
        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#AAAAAA"));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DimenUtils.spToPx(getContext(), 10));
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#232323"));
        backgroundPaint.setAntiAlias(true);
        addMusicBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_music);

        entityIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_add_music_02);
        entityIconWidth = DimenUtils.dpToPx(getContext(), 14);
        entityIconHeight = DimenUtils.dpToPx(getContext(), 15);

        leftHandleRect = new RectF();
        rightHandleRect = new RectF();


    }

    /**
     * Sets scale and length and derives the track width from them. Example: 60000 ms at 0.081
     * gives 4860 px. Clip rects and layout size are not touched here.
     */
    public void setPixelsAndDuration(float pxPerMs, long duration) {
        this.pxPerMs = pxPerMs;
        this.duration = duration;
        this.trackWidth = (int) (duration * pxPerMs);
        this.fullWidth = this.trackWidth;
        invalidate();
    }

    /**
     * Reads the default display's width and sets startPadding to half of it, which is where time 0
     * is drawn.
     */
    public final void readScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point point = new Point();

        display.getSize(point);

        screenWidth = point.x;
        startPadding = screenWidth / 2;
    }

}

/*
 * Draws a horizontal time ruler in which each mark sits at x = left padding + milliseconds ×
 * pxPerMs, with the left padding being halfScreenWidth or fullScreenMargin. The view measures
 * itself as maxWidth plus extra width (screenWidth, or twice fullScreenMargin) and rulerHeight
 * tall. Length reports arrive through onLengthChanged, which calls updateTrackWidth to store the
 * duration, recompute maxWidth and resize the layout params. setScale and setPxPerMs change the
 * scale later. onDraw picks a drawing style from ScaleConfig.enabled, simpleDrawing and
 * ScaleConfig.tickLevel; every style reads the shared pxPerMs, videoDuration, maxWidth and
 * addDefaultMargin.
 */
package app.track.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.track.observer.TimeLengthListener;
import app.video.frames.DecimalUtil;
import app.video.frames.DimenUtils;
import app.video.frames.ScaleConfig;
import app.video.frames.TimeFormat;

/**
 * 时间刻度
 */

public class TimeRulerView extends View implements TimeLengthListener {
    /**
     * Time ruler drawn as x = left padding + milliseconds × pxPerMs. Its width follows the
     * longest track reported through onLengthChanged.
     */
    public final String TAG = TimeRulerView.class.getName();
    /**
     * One paint serves both labels and dots; its CENTER text alignment makes each label's x the
     * middle of the text, so labels line up with the dots.
     */
    public Paint paint;
    public int rulerHeight;
    /**
     * Vertical middle of the ruler, set in init to rulerHeight / 2; dots are drawn on it and label
     * baselines are offset from it.
     */
    public int centerY = 0;
    /**
     * Pixels per millisecond. Every x position is computed from it, and so is maxWidth.
     */
    public float pxPerMs;
    /**
     * Display width in pixels, read once in init; used as the total extra width when
     * addDefaultMargin is true.
     */
    public int screenWidth;
    public int halfScreenWidth;
    /**
     * Padding on each side when addDefaultMargin is false, in place of half a screen.
     */
    public int fullScreenMargin;
    public int textColor = Color.parseColor("#AAAAAA");
    /**
     * Number of whole seconds to mark, recomputed on each draw as the duration rounded up, e.g.
     * 2500 ms gives 3.
     */
    public int maxSecond = 0;
    public long videoDuration;        // 视频总时长
    /**
     * In the whole-second styles, seconds whose index is divisible by this get a text label and
     * the rest get a dot; with 2, labels fall at 0 s, 2 s, 4 s.
     */
    public int scaleStep = 2;      // 数字间隔
    public int maxWidth = 0;       // 用于适配视频轨道的宽度
    /**
     * True: marks start half a screen in and the view is a full screen wider than the track.
     * False: fullScreenMargin is used on each side instead.
     */
    public boolean addDefaultMargin = true;    // 是否重新适配宽度
    /**
     * When ScaleConfig is enabled, true forces the whole-second style over drawScale;
     * updateTrackWidth resets it to false.
     */
    public boolean simpleDrawing = false;

    /**
     * All constructors chain to the three-argument one, so init runs exactly once per instance.
     */
    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fills screen size, paint, ruler height, margin and starting scale. It must run before any
     * measure or draw, since those read these fields.
     */
    public final void init() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        halfScreenWidth = screenWidth / 2;
        paint = new Paint();
        paint.setTextSize(DimenUtils.spToPx(getContext(), 10));
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        // 刻度尺高度
        rulerHeight = DimenUtils.dpToPx(getContext(), 15);
        // 每秒所占像素
        pxPerMs = DimenUtils.dpToPx(getContext(),27f);
        // 缩放的最小边距
        fullScreenMargin = DimenUtils.dpToPx(getContext(), 26);
        // The scale that is kept is 54 dp spread over 2000 ms, truncated to three decimals; if 54
        // dp is 108 px, pxPerMs is 108 / 2000 = 0.054.
        pxPerMs = DecimalUtil.truncateToThreeDecimals(DimenUtils.dpToPx(getContext(),54f) / 2000f);
        centerY = rulerHeight / 2;
    }

    /**
     * 同步缩放比例
     * @param zoom
     * @param pxPerMs
     */
    public void setScale(float zoom, float pxPerMs) {
        // The zoom argument is not read; only the pixels-per-millisecond value is applied.
        this.pxPerMs = pxPerMs;
        // maxWidth is rebuilt from the stored duration so the ruler's extent matches the new
        // scale, e.g. 10000 ms × 0.054 = 540 px.
        this.maxWidth = (int) (videoDuration * pxPerMs);
        invalidate();
    }

    public int getFullScreenMargin(){
        return fullScreenMargin;
    }

    public int getMaxWidth(){
        return maxWidth;
    }

    /**
     * 获取缩放比例
     * @return
     */
    public float getPxPerMs(){
        return pxPerMs;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the track extent plus padding, e.g. 540 + 1080 = 1620 px when addDefaultMargin
        // is true; height is always rulerHeight.
        setMeasuredDimension(maxWidth + (addDefaultMargin ? screenWidth : fullScreenMargin * 2), rulerHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounded up so a partial last second still gets a mark.
        maxSecond = (int) Math.ceil(videoDuration / 1000.0);
        if (ScaleConfig.enabled) {
            if (simpleDrawing) {
                // drawText takes a baseline y. Adding half the text height minus the descent to
                // centerY centers the label's glyphs vertically on the dot line.
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
                float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
                float newTextCenterY = centerY + offset;
                // Inclusive bound, so both 0 s and the last rounded-up second are marked.
                for (int i = 0; i <= maxSecond; i++) {
                    int milliseconds = i * 1000;
                    // E.g. i = 3, pxPerMs 0.054, half screen 540: 3000 × 0.054 + 540 = 702 px.
                    int startX = (int) (milliseconds * pxPerMs  + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                    if (i % this.scaleStep == 0) {
                        String text = TimeFormat.formatDuration(milliseconds);
                        canvas.drawText(text, startX, newTextCenterY, paint);
                    } else {
                        canvas.drawCircle(startX, centerY, 2, paint);
                    }
                }
            } else {
                drawScale(canvas);
            }
        } else {
            // With ScaleConfig disabled, the same whole-second style is used no matter what
            // simpleDrawing or tickLevel hold.
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (i % this.scaleStep == 0) {
                    String text = TimeFormat.formatDuration(milliseconds);
                    canvas.drawText(text, startX, newTextCenterY, paint);
                } else {
                    canvas.drawCircle(startX, centerY, 2, paint);
                }
            }
        }
    }

    //时间刻度绘制
    public final void drawScale(Canvas canvas) {
        // tickLevel picks how many marks fall within each second; a value outside 1000 to 1006
        // draws nothing.
        int type = ScaleConfig.tickLevel;
        // Same output as the whole-second style: a label every scaleStep seconds and a dot
        // elsewhere, with no right-edge clipping.
        if (type == 1000) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (i % this.scaleStep == 0) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                } else {
                    canvas.drawCircle(startX, centerY, 2, paint);
                }
            }
        } else if (type == 1001) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                // From this style on, marks whose x passes maxWidth + halfScreenWidth are skipped,
                // which keeps them inside the track end plus half a screen.
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                // Sub-marks fill the second before i, so index 0 has none.
                if (i != 0) {
                    // (i − 0.5) s is the middle of the previous second, e.g. i = 1 → 500 ms ×
                    // 0.054 + 540 = 567 px.
                    int startX1 = (int) ((i - 0.5f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                    if (startX1 <= (maxWidth + halfScreenWidth)) {
                        canvas.drawCircle(startX1, centerY, 2, paint);
                    }
                }
            }
        } else if (type == 1002) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                if (i != 0) {
                    int startX2 = (int) ((i - 0.5f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                    if (startX2 <= (maxWidth + halfScreenWidth)) {
                        canvas.drawText("15f", startX2, newTextCenterY, paint);
                    }
                    int startX1 = (int) ((i - 0.75f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                    if (startX1 <= (maxWidth + halfScreenWidth)) {
                        canvas.drawCircle(startX1, centerY, 2, paint);
                    }
                    int startX3 = (int) ((i - 0.25f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                    if (startX3 <= (maxWidth + halfScreenWidth)) {
                        canvas.drawCircle(startX3, centerY, 2, paint);
                    }
                }
            }
        } else if (type == 1003) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                if (i != 0) {
                    // The label counter restarts for each second, so every second shows the same
                    // sub-labels.
                    int step = 10;
                    for (int j = 0; j < 5; j++) {
                        int startX1 = (int) ((i - 1 + (j + 1) * 0.167f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                        if (startX1 <= (maxWidth + halfScreenWidth)) {
                            if (j % 2 == 1) {
                                canvas.drawText(step + "f", startX1, newTextCenterY, paint);
                                step += 10;
                            } else {
                                canvas.drawCircle(startX1, centerY, 2, paint);
                            }
                        }
                    }
                }
            }
        } else if (type == 1004) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                if (i != 0) {
                    int step = 5;
                    for (int j = 0; j < 11; j++) {
                        int startX1 = (int) ((i - 1 + (j + 1) * 0.083f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                        if (startX1 <= (maxWidth + halfScreenWidth)) {
                            if (j % 2 == 1) {
                                canvas.drawText(step + "f", startX1, newTextCenterY, paint);
                                step += 5;
                            } else {
                                canvas.drawCircle(startX1, centerY, 2, paint);
                            }
                        }
                    }
                }
            }
        } else if (type == 1005) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                if (i != 0) {
                    int step = 3;
                    for (int j = 0; j < 19; j++) {
                        int startX1 = (int) ((i - 1 + (j + 1) * 0.05f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                        if (startX1 <= (maxWidth + halfScreenWidth)) {
                            if (j % 2 == 1) {
                                canvas.drawText(step + "f", startX1, newTextCenterY, paint);
                                step += 3;
                            } else {
                                canvas.drawCircle(startX1, centerY, 2, paint);
                            }
                        }
                    }
                }
            }
        } else if (type == 1006) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontMetricsHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = fontMetricsHeight / 2 - fontMetrics.bottom;
            float newTextCenterY = centerY + offset;
            for (int i = 0; i <= maxSecond; i++) {
                int milliseconds = i * 1000;
                int startX = (int) (milliseconds * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                if (startX <= (maxWidth + halfScreenWidth)) {
                    canvas.drawText(TimeFormat.formatDuration(milliseconds), startX, newTextCenterY, paint);
                }
                if (i != 0) {
                    int step = 2;
                    for (int j = 0; j < 29; j++) {
                        int startX1 = (int) ((i - 1 + (j + 1) * 0.033f) * 1000 * pxPerMs + (addDefaultMargin ? halfScreenWidth : fullScreenMargin));
                        if (startX1 <= (maxWidth + halfScreenWidth)) {
                            if (j % 2 == 1) {
                                canvas.drawText(step + "f", startX1, newTextCenterY, paint);
                                step += 2;
                            } else {
                                canvas.drawCircle(startX1, centerY, 2, paint);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新视频所属轨道长度
     *
     * @param trackWidth
     * @param length
     */
    public void updateTrackWidth(int trackWidth, long length) {
        // The drawing extent comes from the duration times the current scale, while the layout
        // width below comes from trackWidth. They match only when the caller's trackWidth uses the
        // same pxPerMs.
        maxWidth = (int) (length * pxPerMs);
        this.videoDuration = length;
        // Any length update sends drawing back to drawScale when ScaleConfig is enabled.
        this.simpleDrawing = false;
        // Layout params are reassigned, and the view redrawn, only when the requested width
        // differs from the current one. The width is built from trackWidth plus the padding.
        if (trackWidth + (addDefaultMargin ? screenWidth : fullScreenMargin * 2) != getWidth()) {
            // Both branches set the same width; the RelativeLayout cast keeps that subclass's rule
            // fields on the object passed back to setLayoutParams.
            if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.width = trackWidth + (addDefaultMargin ? screenWidth : fullScreenMargin * 2);
                setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = trackWidth + (addDefaultMargin ? screenWidth : fullScreenMargin * 2);
                setLayoutParams(layoutParams);
            }
            // Redraw happens only when the width changes; a new duration at an unchanged width
            // skips this call.
            invalidate();
        }
    }

    /**
     * Only stores the flag; it takes effect at the next measure and draw, and updateTrackWidth
     * uses it to size the width.
     */
    public void setAddDefaultMargin(boolean addDefaultMargin) {
        this.addDefaultMargin = addDefaultMargin;
    }

    /**
     * 同步缩放
     *
     * @param pxPerMs
     */
    public void setPxPerMs(float pxPerMs) {
        // Unlike setScale, this leaves maxWidth unchanged and does not trigger a redraw, so it
        // shows at the next draw or length update.
        this.pxPerMs = pxPerMs;
    }

    /**
     *
     * @param trackWidth
     * @param duration 最大的长度（最大的轨道）
     */
    @Override
    public void onLengthChanged(int trackWidth, long duration) {
        // Observer entry. trackWidth is passed on as the width base, and duration as the length
        // in milliseconds.
        Log.d(TAG,"观察者模式回调长度："+trackWidth +"----"+duration);
        updateTrackWidth(trackWidth, duration);
    }
}

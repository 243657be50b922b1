/*
 * Draws a keypad of digits 0 to 9 and a cancel label in three columns, placed from the screen
 * size, and turns taps into key numbers. initLayout computes the column and row centre points
 * once, at construction. onDraw places the labels from columnWidth and rowHeight, while pressAt
 * hit-tests touches against the stored points. A down records pressedKey, an up reports it to the
 * listener and resets it, and each step announces a string to accessibility services.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import leaps.video.editor.R;

public class NumericKeyboard extends View {
    /**
     * Reads the default display's full metrics, not the view's size, so the layout follows the
     * screen rather than the space the view is given.
     */
    private static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    private NumberClickListener numberClickListener;
    private int width = 0;//屏幕宽度
    //列宽
    private float columnWidth = 0;
    //行高
    private float rowHeight = 0;
    //X轴和Y轴
    private float[] columnPoints = new float[3];
    private float[] rowPoints = new float[4];

    /**
     * -1 means no key; 0 to 9 are digits, and 10 is the cancel key at the bottom right.
     */
    private int pressedKey = -1;

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void pressAt(float x, float y) {
        // Each key is hit-tested as a 140-pixel square around its centre, in raw pixels whatever
        // the density. A touch outside every square leaves pressedKey unchanged, which after any
        // up or cancel is -1. The left column has no fourth row, so a tap there records nothing.
        float halfKeySize = 70;
        if (columnPoints[0] - halfKeySize <= x && x <= columnPoints[0] + halfKeySize) {
            if (rowPoints[0] - halfKeySize <= y && rowPoints[0] + halfKeySize >= y) {
                pressedKey = 1;
            } else if (rowPoints[1] - halfKeySize <= y && rowPoints[1] + halfKeySize >= y) {
                pressedKey = 4;
            } else if (rowPoints[2] - halfKeySize <= y && rowPoints[2] + halfKeySize >= y) {
                pressedKey = 7;
            }

        } else if (columnPoints[1] - halfKeySize <= x && x <= columnPoints[1] + halfKeySize) {
            if (rowPoints[0] - halfKeySize <= y && rowPoints[0] + halfKeySize >= y) {
                pressedKey = 2;
            } else if (rowPoints[1] - halfKeySize <= y && rowPoints[1] + halfKeySize >= y) {
                pressedKey = 5;
            } else if (rowPoints[2] - halfKeySize <= y && rowPoints[2] + halfKeySize >= y) {
                pressedKey = 8;
            } else if (rowPoints[3] - halfKeySize <= y && rowPoints[3] + halfKeySize >= y) {
                pressedKey = 0;
            }

        } else if (columnPoints[2] - halfKeySize <= x && x <= columnPoints[2] + halfKeySize) {
            if (rowPoints[0] - halfKeySize <= y && rowPoints[0] + halfKeySize >= y) {
                pressedKey = 3;
            } else if (rowPoints[1] - halfKeySize <= y && rowPoints[1] + halfKeySize >= y) {
                pressedKey = 6;
            } else if (rowPoints[2] - halfKeySize <= y && rowPoints[2] + halfKeySize >= y) {
                pressedKey = 9;
            } else if (rowPoints[3] - halfKeySize <= y && rowPoints[3] + halfKeySize >= y) {
                pressedKey = 10;
            }
        }

        announce(R.string.numeric_keyboard_down);
    }

    private void initLayout(Context context) {
        //X轴坐标
        width = getScreenSize(context)[0];//获得屏幕宽度
        // Integer division: on a 1080-pixel-wide screen columnWidth is 270, so with the 10-pixel
        // left offset the key centres sit at x 280, 550 and 820.
        columnWidth = width / 4;
        int spacing_top = 40;//上边距
        float spacing_left = 10;//左边距
        int marginTop = 15;//行数字和符号分割间隔

        int height = getScreenSize(context)[1] / 3;//软件盘的高度
        int infoHeight = getScreenSize(context)[1] - height;//屏幕可用高度
        // For a 1920-pixel-tall screen: height 640, infoHeight 1280, rowHeight 142 after integer
        // division. Rows below the first are spaced by columnWidth, so on 1080 by 1920 the row
        // centres are at 167, 437, 707 and 977.
        rowHeight = infoHeight / 9;//行高
        columnPoints[0] = spacing_left + columnWidth;//按键的x坐标
        columnPoints[1] = spacing_left + columnWidth * 2;
        columnPoints[2] = spacing_left + columnWidth * 3;
        rowPoints[0] = spacing_top + rowHeight - marginTop;//按键的y坐标
        rowPoints[1] = spacing_top + rowHeight + columnWidth - marginTop;
        rowPoints[2] = spacing_top + rowHeight + 2 * columnWidth - marginTop;
        rowPoints[3] = spacing_top + rowHeight + 3 * columnWidth - marginTop;
    }

    private void announce(int strId) {
        // The description is set only for the time of the event, so the announcement carries the
        // message, and is then cleared.
        setContentDescription(getContext().getString(strId));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }


    private void cancelPress() {
        pressedKey = -1;
        announce(R.string.numeric_keyboard_cancel);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(56);
        paint.setStrokeWidth(2);
        //1,2,3
        canvas.drawText("1", columnWidth, rowHeight + 20, paint);
        canvas.drawText("2", columnWidth * 2, rowHeight + 20, paint);
        canvas.drawText("3", columnWidth * 3, rowHeight + 20, paint);
        //4,5,6
        canvas.drawText("4", columnWidth, rowHeight + 20 + columnWidth, paint);
        canvas.drawText("5", columnWidth * 2, rowHeight + 20 + columnWidth, paint);
        canvas.drawText("6", columnWidth * 3, rowHeight + 20 + columnWidth, paint);
        //7,8,9
        canvas.drawText("7", columnWidth, rowHeight + 20 + 2 * columnWidth, paint);
        canvas.drawText("8", columnWidth * 2, rowHeight + 20 + 2 * columnWidth, paint);
        canvas.drawText("9", columnWidth * 3, rowHeight + 20 + 2 * columnWidth, paint);
        //0,取消
        canvas.drawText("0", columnWidth * 2, rowHeight + 20 + 3 * columnWidth, paint);
        canvas.drawText("取消", columnWidth * 3, rowHeight + 20 + 3 * columnWidth, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what lets the view receive the following up or cancel.
                pressAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                //释放按钮
                invalidate();
                // The listener fires only when the down landed on a key. pressedKey is then reset,
                // so the next tap starts from -1; only a cancel announces the cancel message.
                if (numberClickListener != null && pressedKey != -1) {
                    numberClickListener.onNumberClick(pressedKey);
                }
                pressedKey = -1;
                announce(R.string.numeric_keyboard_up);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears pressedKey and never notifies the listener.
                cancelPress();
                return true;
            default:
                // Other actions, such as moves, are not consumed.
                return false;
        }
    }

    public void setOnNumberClick(NumberClickListener listener) {
        numberClickListener = listener;
    }

    public interface NumberClickListener {
        void onNumberClick(int number);
    }
}

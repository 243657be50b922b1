/*
 * Keeps a text value apart from the displayed text and reflects whether it is empty through the
 * view's selected state. setTextContent stores the value; for a non-empty value it posts a
 * message, and the handler then selects the view and passes the stored content to the listener.
 */
package flc.ast.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyPasswordTextView extends TextView {
    /**
     * Starts as an empty string, so getTextContent returns null only if null was set.
     */
    private String textContent = "";
    private OnTextChangedListener textChangedListener;

    public String getTextContent() {
        return textContent;
    }

    /**
     * Created with the no-argument Handler, which binds to the constructing thread's looper.
     * handleMessage reads textContent when the message is delivered, so two quick non-empty sets
     * of "1" and then "12" notify the listener twice with "12".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyPasswordTextView.this.setSelected(true);
            if (textChangedListener != null) {
                textChangedListener.onTextChanged(textContent);
            }
        }
    };

    public void setOnMyTextChangedListener(OnTextChangedListener listener) {
        textChangedListener = listener;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
        if (!TextUtils.isEmpty(textContent)) {
            // Non-empty content selects the view and notifies the listener asynchronously. Empty
            // content deselects at once, drops a notice still pending and never notifies.
            handler.sendEmptyMessage(0);
        } else {
            handler.removeMessages(0);
            this.setSelected(false);
        }
    }

    public MyPasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTextChangedListener {

        /**
         * 设置了非空的文本内容后回调此方法
         */
        void onTextChanged(String text);
    }

}

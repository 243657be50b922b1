/*
 * A TextView that picks its font from the custom typefaceName attribute at inflation. One named
 * value applies FontUtils' default font, "systemDefault" sets Typeface.DEFAULT, and a missing or
 * unknown value keeps the inherited typeface.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import video.util.FontUtils;

import leaps.video.editor.R;

public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String face = styledAttrs.getString(R.styleable.TypefaceTextView_typefaceName);
        // The TypedArray is recycled on the early-return path and again after the switch, so it is
        // released on every path.
        if (face == null) {
            styledAttrs.recycle();
            return;
        }
        // A switch on a String compares with equals, so names must match exactly and case counts;
        // any other value falls through with no change.
        switch (face) {
            case "PingFangLight":
                FontUtils.applyDefaultFont(this);
                break;
            case "systemDefault":
                setTypeface(Typeface.DEFAULT);
                break;
        }
        if (styledAttrs != null) {
            styledAttrs.recycle();
        }
    }
}

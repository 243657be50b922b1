/*
 * Finds the split layout's ten views by id, passes them to the abstract base in its parameter
 * order and tracks whether a rebind is pending in mDirtyFlags. Construction maps the views into an
 * 11-slot array, clears the root tag, records this binding on the root and calls invalidateAll to
 * schedule a first pass. executeBindings only resets the flags, since no view is written from the
 * activity reference. setVariable accepts a single variable id and returns false for any other.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 10 because slot 0 is reserved for the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoSplitBack, 1);
        sViewsWithIds.put(R.id.tvVideoSplitConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvVideoSplitTime, 5);
        sViewsWithIds.put(R.id.ivVideoSplitPlay, 6);
        sViewsWithIds.put(R.id.ivVideoSplitOne, 7);
        sViewsWithIds.put(R.id.ivVideoSplitExchange, 8);
        sViewsWithIds.put(R.id.tvVideoSplitAdd, 9);
        sViewsWithIds.put(R.id.ivVideoSplitTwo, 10);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityVideoSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and constructor order differ: for example, videoView sits in slot 4 but is
        // the last argument, while ivVideoSplitExchange in slot 8 comes third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (stark.common.basic.view.RoundImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (stark.common.basic.view.RoundImageView) bindings[10]
            , (stark.common.basic.view.RoundTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        // Slot 0 is the root, cast to LinearLayout, so the layout's top element has to be a
        // LinearLayout or the cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value before any caller
        // sees the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; the cast throws if the value is not a VideoSplitActivity.
        if (21 == variableId) {
            setVideoSplitActivity((flc.ast.activity.VideoSplitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSplitActivity(@Nullable flc.ast.activity.VideoSplitActivity VideoSplitActivity) {
        // Stores the reference without changing flags or requesting a rebind.
        this.mVideoSplitActivity = VideoSplitActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no views; it only clears the pending state under the same lock that invalidateAll
     * uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}

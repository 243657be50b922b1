/*
 * Produces the video-speed binding. The library's mapBindings fills eight slots from
 * sViewsWithIds, and the array constructor hands seven of them to the base class while keeping
 * slot 0 as the root. With no expressions, the binding's only state is one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same monitor. setVariable recognises a single id.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * No binding expressions exist here; this class only finds views and tracks a dirty flag.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root LinearLayout, so the seven id'd views take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoSpeedBack, 1);
        sViewsWithIds.put(R.id.tvVideoSpeedConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvVideoSpeedTime, 5);
        sViewsWithIds.put(R.id.ivVideoSpeedPlay, 6);
        sViewsWithIds.put(R.id.llVideoSpeed, 7);
    }

    /**
     * The slot-0 root, which must be a LinearLayout or the cast in the constructor throws.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past the highest slot used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * For instance, container is the first base parameter but comes from slot 3, and the play
     * button, slot 6, is third.
     */
    public ActivityVideoSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the mapper has already checked.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Kept last so the rebind request sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending until executeBindings.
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
        // 20 selects videoSpeedActivity; an object of the wrong type under this id throws
        // ClassCastException.
        if (20 == variableId) {
            setVideoSpeedActivity((flc.ast.activity.VideoSpeedActivity) variable);
        }
        else {
            // Every other id is refused without changing state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSpeedActivity(@Nullable flc.ast.activity.VideoSpeedActivity VideoSpeedActivity) {
        this.mVideoSpeedActivity = VideoSpeedActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x2 by invalidateAll during construction.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the video-background binding. mapBindings walks the inflated tree into twelve slots, the
 * array constructor reorders them into the base constructor's parameters, and the root
 * LinearLayout is kept in mboundView0. A single long dirty flag stands in for binding state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it under the same monitor. setVariable accepts one variable id and returns false for all
 * others.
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
public class ActivityVideoBackgroundBindingImpl extends ActivityVideoBackgroundBinding {

    /**
     * Null because nothing is included from other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root LinearLayout, so the eleven id'd views take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBackgroundBack, 1);
        sViewsWithIds.put(R.id.tvVideoBackgroundConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rlVideoBackground, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.tvVideoBackgroundTime, 6);
        sViewsWithIds.put(R.id.ivVideoBackgroundPlay, 7);
        sViewsWithIds.put(R.id.tvSolidBackground, 8);
        sViewsWithIds.put(R.id.tvStyleBackground, 9);
        sViewsWithIds.put(R.id.rvVideoBackground, 10);
        sViewsWithIds.put(R.id.rvStyleBackground, 11);
    }

    /**
     * The root from slot 0, kept apart from the base class's fields.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one past the highest slot used; that slot is 11, so the count is
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * For example, container is the first base parameter but slot 3, and videoView is slot 5 but
     * comes last. Swapping the TextViews at slots 2 and 6 would still compile.
     */
    public ActivityVideoBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag once the mapper has used it to choose this class.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later binding lookup on the view returns it.
        setRootTag(root);
        // Left until the end so the rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run executeBindings later, outside the lock.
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
        // 16 selects videoBackgroundActivity. The cast throws ClassCastException if an object of
        // another type arrives under that id.
        if (16 == variableId) {
            setVideoBackgroundActivity((flc.ast.activity.VideoBackgroundActivity) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoBackgroundActivity(@Nullable flc.ast.activity.VideoBackgroundActivity VideoBackgroundActivity) {
        this.mVideoBackgroundActivity = VideoBackgroundActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates happen; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x2 before
     * construction ends.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wires the video-play binding from a two-slot array: slot 0 is the root LinearLayout and slot 1
 * is the player found through sViewsWithIds. Nothing is bound from the layout, so invalidateAll
 * sets the dirty flag and executeBindings clears it, with no view updates in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the player is found by id and videoPlayActivity is only stored.
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The player gets slot 1 because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.gsyVv, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange never has anything to observe.
        super(bindingComponent, root, 0
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag after the mapper has matched it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // Last, so the rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a rebind as pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 17 is videoPlayActivity's id in the module's variable table.
        if (17 == variableId) {
            setVideoPlayActivity((flc.ast.activity.VideoPlayActivity) variable);
            return true;
        }
        // Returning false signals that the id is not a variable of this layout.
        return false;
    }

    @Override
    public void setVideoPlayActivity(@Nullable flc.ast.activity.VideoPlayActivity VideoPlayActivity) {
        this.mVideoPlayActivity = VideoPlayActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

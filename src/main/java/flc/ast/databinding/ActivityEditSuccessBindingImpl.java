/*
 * Concrete edit-success binding that resolves nine view slots from the tree and passes the typed
 * views to its parent. A dirty-flag word tracks whether bindings are pending. No view depends on
 * the bound activity, so executeBindings does nothing beyond clearing the flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import leaps.video.editor.R;

public class ActivityEditSuccessBindingImpl extends ActivityEditSuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEditSuccessBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.tvEditSuccessTime, 4);
        sViewsWithIds.put(R.id.ivEditSuccessPlay, 5);
        sViewsWithIds.put(R.id.sbEditSuccess, 6);
        sViewsWithIds.put(R.id.tvEditSuccessShare, 7);
        sViewsWithIds.put(R.id.ivEditSuccessConfirm, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityEditSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-entry array from the tree before the second constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityEditSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observed fields. Slots are reordered into parameter order, e.g.
        // ivEditSuccessConfirm is slot 8 and sbEditSuccess is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag now that slot 0 holds the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view.
        setRootTag(root);
        // Marks the binding dirty and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used. hasPendingBindings stays true until executeBindings writes
                // 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 4, and other ids return false. Passing something other than an
        // EditSuccessActivity under id 4 throws ClassCastException.
        if (4 == variableId) {
            setEditSuccessActivity((flc.ast.activity.EditSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditSuccessActivity(@Nullable flc.ast.activity.EditSuccessActivity EditSuccessActivity) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.mEditSuccessActivity = EditSuccessActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the selector layout's views by id, hands them to the abstract base and keeps a dirty-flag
 * word that shows whether a rebind is pending. The constructor maps the views, tags the root and
 * then calls invalidateAll, which sets the flags and schedules a rebind. executeBindings later
 * only clears the flags, because no view is written from the bound activity. setVariable sends the
 * one variable id it recognises to the typed setter.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

public class ActivityVideoSelectorBindingImpl extends ActivityVideoSelectorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to a slot in the bindings array; slot 0 is kept for the root, so the
        // root plus slots 1 to 5 need an array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoSelectorBack, 1);
        sViewsWithIds.put(R.id.tvVideoSelectorConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvVideoSelector, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6 slots from the table above; for example, rvVideoSelector lands
        // in slot 4, which the next constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVideoSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so its all-ones starting value is
        // replaced here before construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setVideoSelectorActivity((flc.ast.activity.VideoSelectorActivity) variable);
        }
        else {
            // Any other id returns false and leaves every variable as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSelectorActivity(@Nullable flc.ast.activity.VideoSelectorActivity VideoSelectorActivity) {
        // Only stores the reference; the flags stay as they are and no rebind is requested.
        this.mVideoSelectorActivity = VideoSelectorActivity;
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

    /**
     * Each access inside the methods above takes the lock on this instance.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

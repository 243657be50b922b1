/*
 * Concrete binding for the add-filter layout, which maps the inflated view tree into an indexed
 * array and casts each slot into the parent's typed fields. Rebinding is tracked by a single
 * dirty-flag word. No view reads from the bound activity, so executeBindings only clears the
 * flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import leaps.video.editor.R;

public class ActivityAddFilterBindingImpl extends ActivityAddFilterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAddFilterBack, 1);
        sViewsWithIds.put(R.id.tvAddFilterConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivAddFilterPlay, 5);
        sViewsWithIds.put(R.id.tvAddFilterTime, 6);
        sViewsWithIds.put(R.id.rvAddFilter, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityAddFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAddFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which is why onFieldChange returns false. Each cast
        // picks its slot by id: for example, container comes from slot 3 and videoView from slot
        // 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root has been captured in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets the word to 0.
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
        // Only id 1 is accepted, and any other id returns false. Under id 1, a value that is not
        // an AddFilterActivity throws ClassCastException.
        if (1 == variableId) {
            setAddFilterActivity((flc.ast.activity.AddFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddFilterActivity(@Nullable flc.ast.activity.AddFilterActivity AddFilterActivity) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mAddFilterActivity = AddFilterActivity;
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

/*
 * Fills the base class's view fields from a slot array that the library builds by walking the
 * inflated tree, then keeps a dirty flag that no expression reads. The public constructor runs
 * mapBindings with sViewsWithIds and chains to the array constructor, which casts each slot to its
 * field's type. invalidateAll marks the binding dirty and schedules a rebind, executeBindings only
 * clears the flag, and hasPendingBindings reports whether the flag is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the views are found by id and systemAlbumActivity is only stored.
 */
public class ActivitySystemAlbumBindingImpl extends ActivitySystemAlbumBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the id'd views take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivSystemAlbumBack, 2);
        sViewsWithIds.put(R.id.llControl, 3);
        sViewsWithIds.put(R.id.rvSystemAlbum, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.tvSystemAlbumCopy, 6);
        sViewsWithIds.put(R.id.tvSystemAlbumSelectAll, 7);
        sViewsWithIds.put(R.id.tvSystemAlbumSelector, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySystemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 for the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySystemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked; the check has already passed by this
        // point.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later binding lookup on that view finds this
        // instance.
        setRootTag(root);
        // Runs last so the rebind is requested only once every field is set. It also replaces the
        // all-ones value that the field initializer wrote after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; in this class only executeBindings sets it
                // back to 0.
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
        // 14 is systemAlbumActivity's id in the module's variable table.
        if (14 == variableId) {
            setSystemAlbumActivity((flc.ast.activity.SystemAlbumActivity) variable);
            return true;
        }
        // False tells the caller that the id names no variable of this layout.
        return false;
    }

    @Override
    public void setSystemAlbumActivity(@Nullable flc.ast.activity.SystemAlbumActivity SystemAlbumActivity) {
        this.mSystemAlbumActivity = SystemAlbumActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here ever triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to push into the views, so a rebind only clears
            // the flag.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}

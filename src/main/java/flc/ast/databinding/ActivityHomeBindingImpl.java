/*
 * Builds the home screen's binding from an inflated view tree. The first constructor collects the
 * root and the seven id'd views into an 8-slot array through mapBindings, and the second casts
 * each slot into the parent's typed fields. It then tags the root and marks a bind as pending.
 * Because the layout has no expressions, executeBindings only clears that pending flag, and
 * homeActivity is simply kept in a field.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the views are found by id and homeActivity is only stored.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * With no included layouts, mapBindings resolves only the root and the views listed by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the id'd views take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.flHomeFragment, 2);
        sViewsWithIds.put(R.id.llHomeEntries, 3);
        sViewsWithIds.put(R.id.tvComputerTab, 4);
        sViewsWithIds.put(R.id.tvHomeTab, 5);
        sViewsWithIds.put(R.id.tvHomeTitle, 6);
        sViewsWithIds.put(R.id.tvLinkTab, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root's slot 0 plus the seven id'd views in slots 1 to 7, so it must
        // grow whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // here; the 0 passed up means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root view, so a later bind on the same view
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, because hasPendingBindings only compares
                // against 0.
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
        // 6 is homeActivity's id in the module's variable table.
        if (6 == variableId) {
            setHomeActivity((flc.ast.activity.HomeActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeActivity(@Nullable flc.ast.activity.HomeActivity HomeActivity) {
        this.mHomeActivity = HomeActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to views, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run right after super() returns, so invalidateAll overwrites this
     * all-ones value before the constructor ends.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the set-password screen's binding from an inflated view tree. The first constructor
 * collects the root and the nine id'd views into a 10-slot array through mapBindings, and the
 * second casts each slot into the parent's typed fields. It then tags the root and marks a bind as
 * pending. Because the layout has no expressions, executeBindings only clears that pending flag,
 * and setPasswordActivity is simply kept in a field.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the views are found by id and setPasswordActivity is only stored.
 */
public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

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
        sViewsWithIds.put(R.id.et_set_password, 2);
        sViewsWithIds.put(R.id.et_set_password_again, 3);
        sViewsWithIds.put(R.id.et_set_password_answer, 4);
        sViewsWithIds.put(R.id.iv_set_password_back, 5);
        sViewsWithIds.put(R.id.iv_set_password_refresh, 6);
        sViewsWithIds.put(R.id.iv_set_password_see, 7);
        sViewsWithIds.put(R.id.tv_set_password_confirm, 8);
        sViewsWithIds.put(R.id.tv_set_password_problem, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root's slot 0 plus the nine id'd views in slots 1 to 9, so it must
        // grow whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // here; the 0 passed up means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
        // 13 is setPasswordActivity's id in the module's variable table.
        if (13 == variableId) {
            setSetPasswordActivity((flc.ast.activity.SetPasswordActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSetPasswordActivity(@Nullable flc.ast.activity.SetPasswordActivity SetPasswordActivity) {
        this.mSetPasswordActivity = SetPasswordActivity;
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

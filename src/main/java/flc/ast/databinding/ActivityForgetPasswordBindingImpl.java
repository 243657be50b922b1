/*
 * Builds the forgot-password screen's binding from an inflated view tree. The first constructor
 * collects the root and the eight id'd views into a 9-slot array through mapBindings, and the
 * second casts each slot into the parent's typed fields. It then tags the root and marks a bind as
 * pending. Because the layout has no expressions, executeBindings only clears that pending flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the views are found by id and forgetPasswordActivity is only stored.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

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
        sViewsWithIds.put(R.id.et_forget_password_answer, 2);
        sViewsWithIds.put(R.id.et_set_new_password, 3);
        sViewsWithIds.put(R.id.et_set_new_password_again, 4);
        sViewsWithIds.put(R.id.iv_forget_password_back, 5);
        sViewsWithIds.put(R.id.iv_set_new_password_see, 6);
        sViewsWithIds.put(R.id.tv_forget_password_confirm, 7);
        sViewsWithIds.put(R.id.tv_forget_password_problem, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root's slot 0 plus the eight id'd views in slots 1 to 8, so it must
        // grow whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // 5 is forgetPasswordActivity's id in the module's variable table.
        if (5 == variableId) {
            setForgetPasswordActivity((flc.ast.activity.ForgetPasswordActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setForgetPasswordActivity(@Nullable flc.ast.activity.ForgetPasswordActivity ForgetPasswordActivity) {
        this.mForgetPasswordActivity = ForgetPasswordActivity;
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

/*
 * Builds the password-entry screen's binding from an inflated view tree. The first constructor
 * collects the root and the nine id'd views into a 10-slot array through mapBindings, and the
 * second casts each slot into the parent's typed fields, including the custom MyPasswordTextView
 * and NumericKeyboard views. It then tags the root and marks a bind as pending. Because the layout
 * has no expressions, executeBindings only clears that pending flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import leaps.video.editor.R;

/**
 * The layout has no binding expressions: the views are found by id and inputPasswordActivity is only stored.
 */
public class ActivityInputPasswordBindingImpl extends ActivityInputPasswordBinding {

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
        sViewsWithIds.put(R.id.et_pwd1, 1);
        sViewsWithIds.put(R.id.et_pwd2, 2);
        sViewsWithIds.put(R.id.et_pwd3, 3);
        sViewsWithIds.put(R.id.et_pwd4, 4);
        sViewsWithIds.put(R.id.et_pwd5, 5);
        sViewsWithIds.put(R.id.et_pwd6, 6);
        sViewsWithIds.put(R.id.iv_input_password_back, 7);
        sViewsWithIds.put(R.id.nk, 8);
        sViewsWithIds.put(R.id.tv_input_password_forget, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root's slot 0 plus the nine id'd views in slots 1 to 9, so it must
        // grow whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // here; the 0 passed up means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (flc.ast.view.MyPasswordTextView) bindings[1]
            , (flc.ast.view.MyPasswordTextView) bindings[2]
            , (flc.ast.view.MyPasswordTextView) bindings[3]
            , (flc.ast.view.MyPasswordTextView) bindings[4]
            , (flc.ast.view.MyPasswordTextView) bindings[5]
            , (flc.ast.view.MyPasswordTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (flc.ast.view.NumericKeyboard) bindings[8]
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
        // 8 is inputPasswordActivity's id in the module's variable table.
        if (8 == variableId) {
            setInputPasswordActivity((flc.ast.activity.InputPasswordActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInputPasswordActivity(@Nullable flc.ast.activity.InputPasswordActivity InputPasswordActivity) {
        this.mInputPasswordActivity = InputPasswordActivity;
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

/*
 * Exposes the views of the activity_forget_password layout as typed fields and keeps one bindable
 * ForgetPasswordActivity reference. The views are three EditText inputs, a problem TextView and
 * three ImageViews inside a RelativeLayout. Static inflate overloads all reach inflateInternal
 * with this layout id, and the bind overloads attach to a view tree that is already inflated. A
 * subclass provides the views through the constructor and implements setForgetPasswordActivity.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.ForgetPasswordActivity;

import leaps.video.editor.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etForgetPasswordAnswer;

  @NonNull
  public final EditText etSetNewPassword;

  @NonNull
  public final EditText etSetNewPasswordAgain;

  @NonNull
  public final ImageView ivForgetPasswordBack;

  @NonNull
  public final ImageView ivSetNewPasswordSee;

  /**
   * Declared as an ImageView despite its tv prefix, so it offers no text methods.
   */
  @NonNull
  public final ImageView tvForgetPasswordConfirm;

  @NonNull
  public final TextView tvForgetPasswordProblem;

  /**
   * Returned by getForgetPasswordActivity, and stays null until the subclass setter stores it.
   */
  @Bindable
  public ForgetPasswordActivity mForgetPasswordActivity;

  /**
   * The eight views follow alphabetical field order, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, EditText etForgetPasswordAnswer,
      EditText etSetNewPassword, EditText etSetNewPasswordAgain, ImageView ivForgetPasswordBack,
      ImageView ivSetNewPasswordSee, ImageView tvForgetPasswordConfirm,
      TextView tvForgetPasswordProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etForgetPasswordAnswer = etForgetPasswordAnswer;
    this.etSetNewPassword = etSetNewPassword;
    this.etSetNewPasswordAgain = etSetNewPasswordAgain;
    this.ivForgetPasswordBack = ivForgetPasswordBack;
    this.ivSetNewPasswordSee = ivSetNewPasswordSee;
    this.tvForgetPasswordConfirm = tvForgetPasswordConfirm;
    this.tvForgetPasswordProblem = tvForgetPasswordProblem;
  }

  public abstract void setForgetPasswordActivity(@Nullable ForgetPasswordActivity forgetPasswordActivity);

  @Nullable
  public ForgetPasswordActivity getForgetPasswordActivity() {
    return mForgetPasswordActivity;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller adds the root to a window or
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single path every inflate call takes. Attachment happens only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above but with root fixed to null and attachToRoot false, so the component
    // is the only choice left to the caller.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from
    // activity_forget_password for this to succeed.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}

/*
 * Declares the typed view fields for activity_set_password: three text inputs, three image buttons
 * and two text labels inside a container. The concrete subclass finds these views and passes them
 * to the constructor in a fixed order. inflate creates the view tree and the binding together,
 * while bind wraps a tree that was already inflated from the same layout; both use the default
 * binding component. The activity is held as a layout variable through setSetPasswordActivity and
 * is read back with getSetPasswordActivity.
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

import flc.ast.activity.SetPasswordActivity;

import leaps.video.editor.R;

/**
 * Holds the views of R.layout.activity_set_password that have ids, plus the activity as a layout variable.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etSetPassword;

  @NonNull
  public final EditText etSetPasswordAgain;

  @NonNull
  public final EditText etSetPasswordAnswer;

  @NonNull
  public final ImageView ivSetPasswordBack;

  @NonNull
  public final ImageView ivSetPasswordRefresh;

  @NonNull
  public final ImageView ivSetPasswordSee;

  @NonNull
  public final TextView tvSetPasswordConfirm;

  @NonNull
  public final TextView tvSetPasswordProblem;

  @Bindable
  public SetPasswordActivity mSetPasswordActivity;

  /**
   * The nine views must come in this parameter order, which the subclass follows when it reads
   * slots 1 to 9.
   */
  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container,
      EditText etSetPassword,
      EditText etSetPasswordAgain,
      EditText etSetPasswordAnswer,
      ImageView ivSetPasswordBack,
      ImageView ivSetPasswordRefresh,
      ImageView ivSetPasswordSee,
      TextView tvSetPasswordConfirm,
      TextView tvSetPasswordProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etSetPassword = etSetPassword;
    this.etSetPasswordAgain = etSetPasswordAgain;
    this.etSetPasswordAnswer = etSetPasswordAnswer;
    this.ivSetPasswordBack = ivSetPasswordBack;
    this.ivSetPasswordRefresh = ivSetPasswordRefresh;
    this.ivSetPasswordSee = ivSetPasswordSee;
    this.tvSetPasswordConfirm = tvSetPasswordConfirm;
    this.tvSetPasswordProblem = tvSetPasswordProblem;
  }

  public abstract void setSetPasswordActivity(@Nullable SetPasswordActivity setPasswordActivity);

  @Nullable
  public SetPasswordActivity getSetPasswordActivity() {
    return mSetPasswordActivity;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the new tree is not attached anywhere, whatever attachToRoot says.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    // The view must come from activity_set_password, because the binding looks up views laid out
    // by that layout.
    return (ActivitySetPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_password);
  }
}

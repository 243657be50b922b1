/*
 * Declares the typed view fields for activity_input_password: six password cells, a back button, a
 * numeric keyboard and a forgot-password link. The concrete subclass finds these views and passes
 * them to the constructor in a fixed order. inflate creates the view tree and the binding
 * together, while bind wraps a tree that was already inflated from the same layout; both use the
 * default binding component. The activity is held as a layout variable through
 * setInputPasswordActivity and is read back with getInputPasswordActivity.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.InputPasswordActivity;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import leaps.video.editor.R;

/**
 * Holds the views of R.layout.activity_input_password that have ids, plus the activity as a layout variable.
 */
public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MyPasswordTextView etPwd1;

  @NonNull
  public final MyPasswordTextView etPwd2;

  @NonNull
  public final MyPasswordTextView etPwd3;

  @NonNull
  public final MyPasswordTextView etPwd4;

  @NonNull
  public final MyPasswordTextView etPwd5;

  @NonNull
  public final MyPasswordTextView etPwd6;

  @NonNull
  public final ImageView ivInputPasswordBack;

  @NonNull
  public final NumericKeyboard nk;

  @NonNull
  public final TextView tvInputPasswordForget;

  @Bindable
  public InputPasswordActivity mInputPasswordActivity;

  /**
   * The views must come in this parameter order, which the subclass follows when it reads its slot
   * array.
   */
  public ActivityInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyPasswordTextView etPwd1,
      MyPasswordTextView etPwd2,
      MyPasswordTextView etPwd3,
      MyPasswordTextView etPwd4,
      MyPasswordTextView etPwd5,
      MyPasswordTextView etPwd6,
      ImageView ivInputPasswordBack,
      NumericKeyboard nk,
      TextView tvInputPasswordForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.etPwd3 = etPwd3;
    this.etPwd4 = etPwd4;
    this.etPwd5 = etPwd5;
    this.etPwd6 = etPwd6;
    this.ivInputPasswordBack = ivInputPasswordBack;
    this.nk = nk;
    this.tvInputPasswordForget = tvInputPasswordForget;
  }

  public abstract void setInputPasswordActivity(@Nullable InputPasswordActivity inputPasswordActivity);

  @Nullable
  public InputPasswordActivity getInputPasswordActivity() {
    return mInputPasswordActivity;
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the new tree is not attached anywhere, whatever attachToRoot says.
    return ViewDataBinding.<ActivityInputPasswordBinding>inflateInternal(inflater, R.layout.activity_input_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInputPasswordBinding bind(@NonNull View view) {
    // The view must come from activity_input_password, because the binding looks up views laid out
    // by that layout.
    return (ActivityInputPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_input_password);
  }
}

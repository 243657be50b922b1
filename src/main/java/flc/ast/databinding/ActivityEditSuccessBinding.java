/*
 * Wraps the activity_edit_success layout in typed fields: a VideoView, a SeekBar, a time TextView
 * and several ImageViews inside a RelativeLayout. It also holds one bindable EditSuccessActivity.
 * The inflate overloads route to inflateInternal with that layout id, and the bind overloads
 * attach to a view tree that already exists. A subclass passes the views to the constructor and
 * implements the setter.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.EditSuccessActivity;

import leaps.video.editor.R;

public abstract class ActivityEditSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivEditSuccessBack;

  @NonNull
  public final ImageView ivEditSuccessConfirm;

  @NonNull
  public final ImageView ivEditSuccessPlay;

  @NonNull
  public final SeekBar sbEditSuccess;

  /**
   * Typed as an ImageView even though its name carries a tv prefix, so TextView methods are
   * unavailable on it.
   */
  @NonNull
  public final ImageView tvEditSuccessShare;

  @NonNull
  public final TextView tvEditSuccessTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Returned by getEditSuccessActivity, and null until the subclass setter runs.
   */
  @Bindable
  public EditSuccessActivity mEditSuccessActivity;

  /**
   * Takes its eight views in alphabetical field order and passes the field count through to
   * ViewDataBinding.
   */
  public ActivityEditSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivEditSuccessBack, ImageView ivEditSuccessConfirm,
      ImageView ivEditSuccessPlay, SeekBar sbEditSuccess, ImageView tvEditSuccessShare,
      TextView tvEditSuccessTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivEditSuccessBack = ivEditSuccessBack;
    this.ivEditSuccessConfirm = ivEditSuccessConfirm;
    this.ivEditSuccessPlay = ivEditSuccessPlay;
    this.sbEditSuccess = sbEditSuccess;
    this.tvEditSuccessShare = tvEditSuccessShare;
    this.tvEditSuccessTime = tvEditSuccessTime;
    this.videoView = videoView;
  }

  public abstract void setEditSuccessActivity(@Nullable EditSuccessActivity editSuccessActivity);

  @Nullable
  public EditSuccessActivity getEditSuccessActivity() {
    return mEditSuccessActivity;
  }

  @NonNull
  public static ActivityEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the returned root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends here. The layout is attached only if root is non-null and attachToRoot is
    // true.
    return ViewDataBinding.<ActivityEditSuccessBinding>inflateInternal(inflater, R.layout.activity_edit_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditSuccessBinding>inflateInternal(inflater, R.layout.activity_edit_success, null, false, component);
  }

  public static ActivityEditSuccessBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view tree inflated from activity_edit_success.
    return (ActivityEditSuccessBinding)bind(component, view, R.layout.activity_edit_success);
  }
}

/*
 * Gives typed access to the views of the activity_video_selector layout and holds one bindable
 * VideoSelectorActivity reference. Instances come from the static inflate overloads, which inflate
 * R.layout.activity_video_selector, or from bind, which attaches to a view that is already
 * inflated. Every overload ends in ViewDataBinding, using DataBindingUtil's default component
 * unless the caller passes one. The concrete subclass finds the views, hands them to the
 * constructor and implements the setter, while the getter here only reads the stored field.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.VideoSelectorActivity;

import leaps.video.editor.R;

public abstract class ActivityVideoSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivVideoSelectorBack;

  @NonNull
  public final RecyclerView rvVideoSelector;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvVideoSelectorConfirm;

  /**
   * Holds whatever the last setVideoSelectorActivity call stored, and is null until the first
   * call.
   */
  @Bindable
  public VideoSelectorActivity mVideoSelectorActivity;

  /**
   * Only stores the views it is given, because finding them by id is the subclass's job;
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public ActivityVideoSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivVideoSelectorBack, RecyclerView rvVideoSelector,
      TextView tvNoData, TextView tvVideoSelectorConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSelectorBack = ivVideoSelectorBack;
    this.rvVideoSelector = rvVideoSelector;
    this.tvNoData = tvNoData;
    this.tvVideoSelectorConfirm = tvVideoSelectorConfirm;
  }

  public abstract void setVideoSelectorActivity(
      @Nullable VideoSelectorActivity videoSelectorActivity);

  @Nullable
  public VideoSelectorActivity getVideoSelectorActivity() {
    return mVideoSelectorActivity;
  }

  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload it calls passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSelectorBinding>inflateInternal(inflater, R.layout.activity_video_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSelectorBinding>inflateInternal(inflater, R.layout.activity_video_selector, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityVideoSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base can check the view against activity_video_selector and
    // return the matching binding.
    return (ActivityVideoSelectorBinding)bind(component, view, R.layout.activity_video_selector);
  }
}

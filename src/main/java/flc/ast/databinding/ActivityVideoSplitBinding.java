/*
 * Gives typed access to the ten views of the activity_video_split layout and holds one bindable
 * VideoSplitActivity reference. The views include a VideoView, a play button, two RoundImageView
 * slots with an exchange button between them, and a RoundTextView add button from the stark common
 * view package. Static inflate overloads inflate R.layout.activity_video_split, and bind attaches
 * to a view that is already inflated. Both go through ViewDataBinding with the default component
 * unless the caller passes one. The concrete subclass finds the views by id and implements the
 * setter, and the getter here returns the stored field.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoSplitActivity;

import leaps.video.editor.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.RoundTextView;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivVideoSplitBack;

  @NonNull
  public final ImageView ivVideoSplitExchange;

  @NonNull
  public final RoundImageView ivVideoSplitOne;

  @NonNull
  public final ImageView ivVideoSplitPlay;

  @NonNull
  public final RoundImageView ivVideoSplitTwo;

  @NonNull
  public final RoundTextView tvVideoSplitAdd;

  @NonNull
  public final TextView tvVideoSplitConfirm;

  @NonNull
  public final TextView tvVideoSplitTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the value from the last setVideoSplitActivity call, or null if the setter has not been
   * called.
   */
  @Bindable
  public VideoSplitActivity mVideoSplitActivity;

  /**
   * Stores views that the subclass has already found. The parameters are in alphabetical order,
   * not layout order, so the subclass must cast each array slot to the matching parameter
   * position.
   */
  public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivVideoSplitBack, ImageView ivVideoSplitExchange,
      RoundImageView ivVideoSplitOne, ImageView ivVideoSplitPlay, RoundImageView ivVideoSplitTwo,
      RoundTextView tvVideoSplitAdd, TextView tvVideoSplitConfirm, TextView tvVideoSplitTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSplitBack = ivVideoSplitBack;
    this.ivVideoSplitExchange = ivVideoSplitExchange;
    this.ivVideoSplitOne = ivVideoSplitOne;
    this.ivVideoSplitPlay = ivVideoSplitPlay;
    this.ivVideoSplitTwo = ivVideoSplitTwo;
    this.tvVideoSplitAdd = tvVideoSplitAdd;
    this.tvVideoSplitConfirm = tvVideoSplitConfirm;
    this.tvVideoSplitTime = tvVideoSplitTime;
    this.videoView = videoView;
  }

  /**
   * The implementing subclass decides whether setting this value triggers a rebind.
   */
  public abstract void setVideoSplitActivity(@Nullable VideoSplitActivity videoSplitActivity);

  @Nullable
  public VideoSplitActivity getVideoSplitActivity() {
    return mVideoSplitActivity;
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so the four-argument overload gets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the layout is inflated detached, as the called overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached root means layout parameters from a parent are not applied at inflation.
    return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating, for callers that already set the content view.
   */
  public static ActivityVideoSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base returns a general binding type; the layout id selects
    // which binding is built for the view.
    return (ActivityVideoSplitBinding)bind(component, view, R.layout.activity_video_split);
  }
}

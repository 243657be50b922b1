/*
 * Gives typed access to the activity_video_tailor layout, whose seven views include a VideoView, a
 * play button, a time label and a BottomTrackView, and holds one bindable VideoTailorActivity
 * reference. Instances come from the static inflate overloads for R.layout.activity_video_tailor
 * or from bind on a view that is already inflated. Every path reaches ViewDataBinding, with
 * DataBindingUtil's default component when none is given. The concrete subclass locates the views
 * by id and implements the setter.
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

import com.selranor.bottomtrackviewlib.BottomTrackView;

import flc.ast.activity.VideoTailorActivity;

import leaps.video.editor.R;

public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final BottomTrackView bottomTrackView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivVideoTailorBack;

  @NonNull
  public final ImageView ivVideoTailorPlay;

  @NonNull
  public final TextView tvVideoTailorConfirm;

  @NonNull
  public final TextView tvVideoTailorTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Stays null until setVideoTailorActivity runs; the getter below returns it as stored.
   */
  @Bindable
  public VideoTailorActivity mVideoTailorActivity;

  /**
   * Only assigns the supplied views. bottomTrackView is the first parameter here, although it is
   * the last view in the id table the subclass uses.
   */
  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTrackView bottomTrackView, RelativeLayout container, ImageView ivVideoTailorBack,
      ImageView ivVideoTailorPlay, TextView tvVideoTailorConfirm, TextView tvVideoTailorTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTrackView = bottomTrackView;
    this.container = container;
    this.ivVideoTailorBack = ivVideoTailorBack;
    this.ivVideoTailorPlay = ivVideoTailorPlay;
    this.tvVideoTailorConfirm = tvVideoTailorConfirm;
    this.tvVideoTailorTime = tvVideoTailorTime;
    this.videoView = videoView;
  }

  /**
   * The subclass implements this and decides whether a rebind follows.
   */
  public abstract void setVideoTailorActivity(@Nullable VideoTailorActivity videoTailorActivity);

  @Nullable
  public VideoTailorActivity getVideoTailorActivity() {
    return mVideoTailorActivity;
  }

  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters from the layout are not resolved against
    // any container.
    return ViewDataBinding.<ActivityVideoTailorBinding>inflateInternal(inflater, R.layout.activity_video_tailor, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoTailorBinding>inflateInternal(inflater, R.layout.activity_video_tailor, root, attachToRoot, component);
  }

  /**
   * Reuses a view already inflated from activity_video_tailor instead of inflating a new one.
   */
  public static ActivityVideoTailorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTailorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build; the cast narrows the general return
    // type.
    return (ActivityVideoTailorBinding)bind(component, view, R.layout.activity_video_tailor);
  }
}

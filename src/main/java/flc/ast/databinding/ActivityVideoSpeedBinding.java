/*
 * Exposes the video-speed screen's seven id'd views plus one bindable activity reference. The
 * views are fixed at construction in the order container, back, play, speed row, confirm, time,
 * video, and the subclass supplies them from its slots. inflate, with or without parent arguments,
 * and bind all route activity_video_speed through the library to build that subclass.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoSpeedActivity;

import leaps.video.editor.R;

/**
 * Holds the speed screen's id'd views: the preview, its time and play button, and the row the
 * speed choices go into, plus the activity as a layout variable.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * ivVideoSpeedBack and ivVideoSpeedPlay share a type, so mixing up their slots (1 and 6) would
   * compile but wire the wrong views.
   */
  @NonNull
  public final ImageView ivVideoSpeedBack;

  @NonNull
  public final ImageView ivVideoSpeedPlay;

  @NonNull
  public final LinearLayout llVideoSpeed;

  @NonNull
  public final TextView tvVideoSpeedConfirm;

  @NonNull
  public final TextView tvVideoSpeedTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Null until setVideoSpeedActivity stores an activity.
   */
  @Bindable
  public VideoSpeedActivity mVideoSpeedActivity;

  /**
   * The subclass passes 0 local fields, since nothing here is observed.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivVideoSpeedBack, ImageView ivVideoSpeedPlay,
      LinearLayout llVideoSpeed, TextView tvVideoSpeedConfirm, TextView tvVideoSpeedTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSpeedBack = ivVideoSpeedBack;
    this.ivVideoSpeedPlay = ivVideoSpeedPlay;
    this.llVideoSpeed = llVideoSpeed;
    this.tvVideoSpeedConfirm = tvVideoSpeedConfirm;
    this.tvVideoSpeedTime = tvVideoSpeedTime;
    this.videoView = videoView;
  }

  /**
   * The Impl stores the value unchanged; null clears it.
   */
  public abstract void setVideoSpeedActivity(@Nullable VideoSpeedActivity videoSpeedActivity);

  @Nullable
  public VideoSpeedActivity getVideoSpeedActivity() {
    return mVideoSpeedActivity;
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false only lends layout params.
    return ViewDataBinding.<ActivityVideoSpeedBinding>inflateInternal(inflater, R.layout.activity_video_speed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoSpeedBinding bind(@NonNull View view) {
    // Needs the view's tag to be layout/activity_video_speed_0, or the mapper throws.
    return (ActivityVideoSpeedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_speed);
  }
}

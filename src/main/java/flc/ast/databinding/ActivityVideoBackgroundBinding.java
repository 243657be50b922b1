/*
 * Exposes the video-background screen's eleven id'd views as final fields, plus one bindable
 * activity reference. inflate, in its full or one-argument form, and bind all pass the
 * activity_video_background layout id to the library, which finds the concrete subclass from the
 * root's tag. The fields are set once in the constructor, in a parameter order that the subclass
 * must match. The activity variable changes only through the abstract setter.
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
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.VideoBackgroundActivity;

import leaps.video.editor.R;

/**
 * Holds the background screen's id'd views: the preview, the two tabs with their lists and the
 * frame whose background previews the choice, plus the activity as a layout variable.
 */
public abstract class ActivityVideoBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivVideoBackgroundBack;

  @NonNull
  public final ImageView ivVideoBackgroundPlay;

  @NonNull
  public final RelativeLayout rlVideoBackground;

  /**
   * rvStyleBackground comes before rvVideoBackground among the parameters, although the subclass
   * holds them in slots 11 and 10.
   */
  @NonNull
  public final RecyclerView rvStyleBackground;

  @NonNull
  public final RecyclerView rvVideoBackground;

  @NonNull
  public final TextView tvSolidBackground;

  @NonNull
  public final TextView tvStyleBackground;

  @NonNull
  public final TextView tvVideoBackgroundConfirm;

  @NonNull
  public final TextView tvVideoBackgroundTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Null until setVideoBackgroundActivity stores an activity.
   */
  @Bindable
  public VideoBackgroundActivity mVideoBackgroundActivity;

  /**
   * Both RecyclerViews and all four TextViews share their types, so passing them in the wrong
   * order compiles and silently mislabels views.
   */
  public ActivityVideoBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivVideoBackgroundBack, ImageView ivVideoBackgroundPlay,
      RelativeLayout rlVideoBackground, RecyclerView rvStyleBackground,
      RecyclerView rvVideoBackground, TextView tvSolidBackground, TextView tvStyleBackground,
      TextView tvVideoBackgroundConfirm, TextView tvVideoBackgroundTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoBackgroundBack = ivVideoBackgroundBack;
    this.ivVideoBackgroundPlay = ivVideoBackgroundPlay;
    this.rlVideoBackground = rlVideoBackground;
    this.rvStyleBackground = rvStyleBackground;
    this.rvVideoBackground = rvVideoBackground;
    this.tvSolidBackground = tvSolidBackground;
    this.tvStyleBackground = tvStyleBackground;
    this.tvVideoBackgroundConfirm = tvVideoBackgroundConfirm;
    this.tvVideoBackgroundTime = tvVideoBackgroundTime;
    this.videoView = videoView;
  }

  /**
   * The Impl stores the argument unchanged, null included.
   */
  public abstract void setVideoBackgroundActivity(@Nullable VideoBackgroundActivity videoBackgroundActivity);

  @Nullable
  public VideoBackgroundActivity getVideoBackgroundActivity() {
    return mVideoBackgroundActivity;
  }

  @NonNull
  public static ActivityVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a parent given, the parent only provides layout params.
    return ViewDataBinding.<ActivityVideoBackgroundBinding>inflateInternal(inflater, R.layout.activity_video_background, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with no parent and attachToRoot false, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoBackgroundBinding bind(@NonNull View view) {
    // The view must carry the tag layout/activity_video_background_0, or the mapper throws.
    return (ActivityVideoBackgroundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_background);
  }
}

/*
 * Exposes the video-play screen's single id'd view, a StandardGSYVideoPlayer, plus one bindable
 * activity reference. inflate and bind pass activity_video_play to the library, which builds the
 * subclass that fills gsyVv.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.activity.VideoPlayActivity;

import leaps.video.editor.R;

/**
 * Holds the player screen's video view, plus the activity as a layout variable.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer gsyVv;

  /**
   * Null until the subclass setter stores an activity.
   */
  @Bindable
  public VideoPlayActivity mVideoPlayActivity;

  /**
   * The only view parameter; the subclass takes it from slot 1.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer gsyVv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVv = gsyVv;
  }

  public abstract void setVideoPlayActivity(@Nullable VideoPlayActivity videoPlayActivity);

  @Nullable
  public VideoPlayActivity getVideoPlayActivity() {
    return mVideoPlayActivity;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the background and speed bindings, this class has no one-argument inflate, so callers
    // must pass root and attachToRoot.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    // Requires the view's tag to be layout/activity_video_play_0, as the mapper checks.
    return (ActivityVideoPlayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_play);
  }
}

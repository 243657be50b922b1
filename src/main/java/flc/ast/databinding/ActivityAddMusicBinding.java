/*
 * Gives typed access to the views of the activity_add_music layout and carries one bindable
 * AddMusicActivity reference. The static inflate and bind factories resolve that layout id through
 * ViewDataBinding, using the default component unless one is passed. A subclass supplies the views
 * to the constructor and implements setAddMusicActivity.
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

import flc.ast.activity.AddMusicActivity;

import leaps.video.editor.R;

public abstract class ActivityAddMusicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAddMusicBack;

  @NonNull
  public final ImageView ivAddMusicPlay;

  @NonNull
  public final RecyclerView rvAddMusic;

  @NonNull
  public final TextView tvAddMusicConfirm;

  @NonNull
  public final TextView tvAddMusicTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Returned by getAddMusicActivity, and null until a subclass setter assigns it.
   */
  @Bindable
  public AddMusicActivity mAddMusicActivity;

  /**
   * Parameters are ordered alphabetically by field name, and _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  public ActivityAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivAddMusicBack, ImageView ivAddMusicPlay,
      RecyclerView rvAddMusic, TextView tvAddMusicConfirm, TextView tvAddMusicTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAddMusicBack = ivAddMusicBack;
    this.ivAddMusicPlay = ivAddMusicPlay;
    this.rvAddMusic = rvAddMusic;
    this.tvAddMusicConfirm = tvAddMusicConfirm;
    this.tvAddMusicTime = tvAddMusicTime;
    this.videoView = videoView;
  }

  public abstract void setAddMusicActivity(@Nullable AddMusicActivity addMusicActivity);

  @Nullable
  public AddMusicActivity getAddMusicActivity() {
    return mAddMusicActivity;
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point of every inflate overload. Attaching happens only with a non-null root and
    // attachToRoot true.
    return ViewDataBinding.<ActivityAddMusicBinding>inflateInternal(inflater, R.layout.activity_add_music, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMusicBinding>inflateInternal(inflater, R.layout.activity_add_music, null, false, component);
  }

  public static ActivityAddMusicBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from activity_add_music.
    return (ActivityAddMusicBinding)bind(component, view, R.layout.activity_add_music);
  }
}

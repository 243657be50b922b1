/*
 * Exposes the views of the activity_add_filter layout as typed final fields and holds one bindable
 * AddFilterActivity reference. Every inflate overload funnels into inflateInternal with the layout
 * id, while the bind overloads attach to a view tree that is already inflated. Subclasses
 * implement the setter and pass in the views, so callers get instances from these static factories
 * rather than from the constructor.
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

import flc.ast.activity.AddFilterActivity;

import leaps.video.editor.R;

public abstract class ActivityAddFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAddFilterBack;

  @NonNull
  public final ImageView ivAddFilterPlay;

  @NonNull
  public final RecyclerView rvAddFilter;

  @NonNull
  public final TextView tvAddFilterConfirm;

  @NonNull
  public final TextView tvAddFilterTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Read back by getAddFilterActivity; it stays null until the subclass setter stores a value.
   */
  @Bindable
  public AddFilterActivity mAddFilterActivity;

  /**
   * The views arrive in alphabetical field order, not layout order, and the local field count is
   * forwarded unchanged to ViewDataBinding.
   */
  public ActivityAddFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivAddFilterBack, ImageView ivAddFilterPlay,
      RecyclerView rvAddFilter, TextView tvAddFilterConfirm, TextView tvAddFilterTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAddFilterBack = ivAddFilterBack;
    this.ivAddFilterPlay = ivAddFilterPlay;
    this.rvAddFilter = rvAddFilter;
    this.tvAddFilterConfirm = tvAddFilterConfirm;
    this.tvAddFilterTime = tvAddFilterTime;
    this.videoView = videoView;
  }

  public abstract void setAddFilterActivity(@Nullable AddFilterActivity addFilterActivity);

  @Nullable
  public AddFilterActivity getAddFilterActivity() {
    return mAddFilterActivity;
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, and the layout is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAddFilterBinding>inflateInternal(inflater, R.layout.activity_add_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFilterBinding>inflateInternal(inflater, R.layout.activity_add_filter, null, false, component);
  }

  public static ActivityAddFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so this works only on a view tree inflated from activity_add_filter.
    return (ActivityAddFilterBinding)bind(component, view, R.layout.activity_add_filter);
  }
}

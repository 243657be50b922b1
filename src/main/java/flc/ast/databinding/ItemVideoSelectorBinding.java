/*
 * Declares the binding for the item_video_selector layout, which has no view fields, only a
 * bindable SelectMediaEntity that subclasses store through setVideoSelectorBean. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_video_selector. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.stark.picselect.entity.SelectMediaEntity;

import leaps.video.editor.R;

public abstract class ItemVideoSelectorBinding extends ViewDataBinding {
  /**
   * The selector row's media entry, returned unchanged by getVideoSelectorBean.
   */
  @Bindable
  public SelectMediaEntity mVideoSelectorBean;

  /**
   * Takes only the local field count because the layout exposes no views as fields.
   */
  public ItemVideoSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide how storing the entity updates the row.
   */
  public abstract void setVideoSelectorBean(@Nullable SelectMediaEntity videoSelectorBean);

  @Nullable
  public SelectMediaEntity getVideoSelectorBean() {
    return mVideoSelectorBean;
  }

  @NonNull
  public static ItemVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root, which
    // only supplies layout parameters.
    return ViewDataBinding.<ItemVideoSelectorBinding>inflateInternal(inflater, R.layout.item_video_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters.
    return ViewDataBinding.<ItemVideoSelectorBinding>inflateInternal(inflater, R.layout.item_video_selector, null, false, component);
  }

  public static ItemVideoSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_video_selector layout for the cast to hold.
    return (ItemVideoSelectorBinding)bind(component, view, R.layout.item_video_selector);
  }
}

/*
 * Declares the binding for the item_system_album layout, exposing its RoundImageView as ivImage
 * and a bindable SelectMediaEntity that subclasses store through setSystemAlbumBean. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_system_album. The forms without a component use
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

import stark.common.basic.view.RoundImageView;

public abstract class ItemSystemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivImage;

  /**
   * The row's media entry; ItemSystemAlbumBindingImpl accepts it under variable ID 15 and reads
   * its fields during executeBindings.
   */
  @Bindable
  public SelectMediaEntity mSystemAlbumBean;

  /**
   * _localFieldCount counts watched observable fields; ItemSystemAlbumBindingImpl passes 0.
   */
  public ItemSystemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * Implementations store the entity and schedule a refresh of the row's views.
   */
  public abstract void setSystemAlbumBean(@Nullable SelectMediaEntity systemAlbumBean);

  @Nullable
  public SelectMediaEntity getSystemAlbumBean() {
    return mSystemAlbumBean;
  }

  @NonNull
  public static ItemSystemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ItemSystemAlbumBinding>inflateInternal(inflater, R.layout.item_system_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSystemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemSystemAlbumBinding>inflateInternal(inflater, R.layout.item_system_album, null, false, component);
  }

  public static ItemSystemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_system_album layout for the cast to succeed.
    return (ItemSystemAlbumBinding)bind(component, view, R.layout.item_system_album);
  }
}

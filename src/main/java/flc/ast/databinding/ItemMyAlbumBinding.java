/*
 * Declares the binding for the item_my_album layout, exposing its RoundImageView as ivImage and a
 * bindable MyLoveBean that subclasses store through setMyAlbumBean. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.item_my_album. The
 * variants without a component use DataBindingUtil.getDefaultComponent().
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

import video.model.MyLoveBean;

import leaps.video.editor.R;

import stark.common.basic.view.RoundImageView;

public abstract class ItemMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivImage;

  /**
   * The row's data; ItemMyAlbumBindingImpl accepts it under variable ID 12 and reads its fields in
   * executeBindings.
   */
  @Bindable
  public MyLoveBean mMyAlbumBean;

  public ItemMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * Implementations store the bean and schedule the views to refresh from it.
   */
  public abstract void setMyAlbumBean(@Nullable MyLoveBean myAlbumBean);

  @Nullable
  public MyLoveBean getMyAlbumBean() {
    return mMyAlbumBean;
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, null, false, component);
  }

  public static ItemMyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_my_album layout for the cast to succeed.
    return (ItemMyAlbumBinding)bind(component, view, R.layout.item_my_album);
  }
}

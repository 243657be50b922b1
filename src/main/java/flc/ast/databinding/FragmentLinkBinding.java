/*
 * Declares the binding for the fragment_link layout: a RelativeLayout container, an EditText for
 * link input and a TypefaceTextView, plus a bindable LinkFragment that subclasses store through
 * setLinkFragment. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_link. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.fragment.LinkFragment;
import flc.ast.view.TypefaceTextView;

import leaps.video.editor.R;

public abstract class FragmentLinkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etLinkContent;

  @NonNull
  public final TypefaceTextView tvLinkJump;

  /**
   * Holds the fragment given through setLinkFragment; FragmentLinkBindingImpl accepts it under
   * variable ID 9.
   */
  @Bindable
  public LinkFragment mLinkFragment;

  /**
   * _localFieldCount is how many observable fields the subclass watches; FragmentLinkBindingImpl
   * passes 0.
   */
  public FragmentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, EditText etLinkContent, TypefaceTextView tvLinkJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etLinkContent = etLinkContent;
    this.tvLinkJump = tvLinkJump;
  }

  /**
   * Subclasses decide whether storing the fragment also schedules a rebind.
   */
  public abstract void setLinkFragment(@Nullable LinkFragment linkFragment);

  @Nullable
  public LinkFragment getLinkFragment() {
    return mLinkFragment;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, null, false, component);
  }

  public static FragmentLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_link layout for the cast to hold.
    return (FragmentLinkBinding)bind(component, view, R.layout.fragment_link);
  }
}

/*
 * Gives typed access to the three views of the fragment_computer layout, a RelativeLayout
 * container, a ProgressBar and a WebView, and holds one bindable ComputerFragment reference.
 * Instances come from the static inflate overloads, which inflate R.layout.fragment_computer, or
 * from bind, which wraps a view that is already inflated. Each path ends in ViewDataBinding and
 * uses DataBindingUtil's default component when none is passed. A concrete subclass supplies the
 * views and implements setComputerFragment.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.fragment.ComputerFragment;

import leaps.video.editor.R;

public abstract class FragmentComputerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  /**
   * Holds the value from the last setComputerFragment call, and is null before it.
   */
  @Bindable
  public ComputerFragment mComputerFragment;

  /**
   * Stores the views found by the subclass; _localFieldCount goes to ViewDataBinding to size its
   * tracking of observable fields.
   */
  public FragmentComputerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ProgressBar progressbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  public abstract void setComputerFragment(@Nullable ComputerFragment computerFragment);

  @Nullable
  public ComputerFragment getComputerFragment() {
    return mComputerFragment;
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment, callers usually pass the container with attachToRoot false, so the view is
    // returned for the fragment to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the called overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComputerBinding>inflateInternal(inflater, R.layout.fragment_computer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComputerBinding>inflateInternal(inflater, R.layout.fragment_computer, root, attachToRoot, component);
  }

  /**
   * Wraps an existing fragment_computer view instead of inflating a new one.
   */
  public static FragmentComputerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComputerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view; the cast narrows the general result.
    return (FragmentComputerBinding)bind(component, view, R.layout.fragment_computer);
  }
}

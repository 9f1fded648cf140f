/*
 * Produces a binding for the fragment_mine layout, from an existing view or by inflating it. The
 * component-free overloads look up DataBindingUtil's default component and forward to the
 * deprecated Object-typed overloads. Those overloads call ViewDataBinding and cast the result to
 * this class. No views of this layout are exposed as fields.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The observed-field count is forwarded unchanged. The subclass shown for this layout passes 0.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved by the layout id R.layout.fragment_mine and cast to this type.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only shapes the root's layout parameters. With true, the
    // root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to passing a null parent and false, so the root is not attached and gets no
    // parent layout parameters.
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }
}

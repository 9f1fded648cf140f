/*
 * Produces a binding for the fragment_accept layout, either by wrapping an already inflated view
 * or by inflating the layout. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated Object-typed overloads. Those overloads do the
 * work through ViewDataBinding and cast the result to this type. The layout exposes no views as
 * fields, so the binding carries only what ViewDataBinding itself holds.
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

public abstract class FragmentAcceptBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the slots for observed fields. The subclass shown for this layout
   * passes 0.
   */
  public FragmentAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAcceptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved by the layout id R.layout.fragment_accept, and the result is cast to
    // this type.
    return (FragmentAcceptBinding)bind(bindingComponent, view, R.layout.fragment_accept);
  }

  @NonNull
  public static FragmentAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater. When attachToParent is false, parent only supplies layout
    // parameters and the root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentAcceptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return (FragmentAcceptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept, null, false, bindingComponent);
  }
}

/*
 * Produces a binding for the fragment_home layout that exposes its button as a typed field. The
 * binding comes either from an existing view or from inflating the layout. The component-free
 * overloads fetch DataBindingUtil's default component and forward to the deprecated Object-typed
 * overloads. Those overloads call ViewDataBinding and cast the result to this type.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    // The base first stores the binding component, root and observed-field count, and then the
    // button is kept. The shown subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved using R.layout.fragment_home as the layout id, then cast to this
    // type.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only provides layout parameters for the root. When it
    // is true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // derived from a container.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }
}

/*
 * Gives typed access to an LImageView and a TextView in the item_adapter_partner_home_function
 * layout, plus static factories that inflate the layout or wrap an existing view of it. Every
 * short overload fills in DataBindingUtil's default component and forwards to an overload that
 * takes a component. That overload asks ViewDataBinding for a binding of the layout id and casts
 * it to this type. The concrete subclass sets the two view fields once, through this constructor.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.view.LImageView;
import com.lanrivik.ralvolix.R;

public abstract class ItemAdapterRalvoLixFunctionBinding extends ViewDataBinding {
    @NonNull
    public final LImageView functionImg;

    @NonNull
    public final TextView functionName;

    /**
     * _localFieldCount goes straight to ViewDataBinding. ItemAdapterRalvoLixFunctionBindingImpl
     * passes 0 because its layout observes nothing.
     */
    public ItemAdapterRalvoLixFunctionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LImageView functionImg, TextView functionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.functionImg = functionImg;
        this.functionName = functionName;
    }

  @NonNull
  public static ItemAdapterRalvoLixFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back unattached and its root layout parameters
    // are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent with attachToRoot false gives the item correct layout parameters
    // while leaving attachment to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdapterRalvoLixFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a subtype of this class for
    // item_adapter_partner_home_function. Otherwise it throws ClassCastException.
    return (ItemAdapterRalvoLixFunctionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAdapterRalvoLixFunctionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_function, null, false, component);
  }

  @Deprecated
  public static ItemAdapterRalvoLixFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists instead of creating one. The view must come from this
    // layout.
    return (ItemAdapterRalvoLixFunctionBinding) ViewDataBinding.bind(component, view,
        R.layout.item_adapter_partner_home_function);
  }
}

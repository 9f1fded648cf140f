/*
 * Wraps the item_adapter_partner_home_rotation layout, whose only exposed view is a Banner from
 * the com.youth.banner library. Static factories either inflate the layout or bind an existing
 * view of it. The short overloads add DataBindingUtil's default component and forward to overloads
 * that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, then cast
 * the result to this type. A concrete subclass supplies the banner once, through the constructor.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;
import com.youth.banner.Banner;

public abstract class ItemAdapterRalvoLixRotationBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    /**
     * Passes the component, root and local field count up to ViewDataBinding, then keeps the given
     * Banner in the final banner field.
     */
    public ItemAdapterRalvoLixRotationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

  @NonNull
  public static ItemAdapterRalvoLixRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. With true, the banner layout
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdapterRalvoLixRotationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, without creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id mapping to ItemAdapterRalvoLixRotationBindingImpl.
    return (ItemAdapterRalvoLixRotationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_rotation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload, with no parent and no attachment.
    return (ItemAdapterRalvoLixRotationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_rotation, null, false, component);
  }

  @Deprecated
  public static ItemAdapterRalvoLixRotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_adapter_partner_home_rotation, or the cast fails.
    return (ItemAdapterRalvoLixRotationBinding) ViewDataBinding.bind(component, view,
        R.layout.item_adapter_partner_home_rotation);
  }
}

/*
 * Holds a typed reference to the Banner view of the item_adapter_partner_home_banner layout and
 * offers static ways to get it. Inflate overloads build the layout and return the binding; bind
 * overloads wrap a view already inflated. Each shorter overload supplies the default component and
 * forwards, so all of them end in inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;
import com.youth.banner.Banner;

public abstract class ItemAdapterRalvoLixBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * The single view argument is the Banner, the only view that subclasses pass.
   */
  public ItemAdapterRalvoLixBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemAdapterRalvoLixBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the new view and is attached to only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRalvoLixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRalvoLixBannerBinding>inflateInternal(inflater, R.layout.item_adapter_partner_home_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRalvoLixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRalvoLixBannerBinding>inflateInternal(inflater, R.layout.item_adapter_partner_home_banner, null, false, component);
  }

  public static ItemAdapterRalvoLixBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRalvoLixBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so view must come from item_adapter_partner_home_banner.
    return (ItemAdapterRalvoLixBannerBinding)bind(component, view, R.layout.item_adapter_partner_home_banner);
  }
}

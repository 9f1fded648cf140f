/*
 * Holds typed references to four image views of the item_adapter_partner_home_equity layout and
 * gives static ways to obtain that holder. Inflate overloads build the layout and return its
 * binding; bind overloads wrap a view already inflated. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to a longer one, so all paths end in
 * inflateInternal or ViewDataBinding.bind with that layout id. The four fields are final and set
 * once, so a holder keeps pointing at the views it was built with.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public abstract class ItemAdapterRalvoLixEquityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstEquityIcon;

  @NonNull
  public final AppCompatImageView secondEquityIcon;

  @NonNull
  public final AppCompatImageView thirdEquityIcon;

  @NonNull
  public final AppCompatImageView fourthEquityIcon;

  /**
   * The four icons arrive in first, second, third, fourth order, and a subclass must pass them in
   * exactly that order so each field gets its matching view.
   */
  public ItemAdapterRalvoLixEquityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstEquityIcon,
      AppCompatImageView secondEquityIcon, AppCompatImageView thirdEquityIcon,
      AppCompatImageView fourthEquityIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEquityIcon = firstEquityIcon;
    this.secondEquityIcon = secondEquityIcon;
    this.thirdEquityIcon = thirdEquityIcon;
    this.fourthEquityIcon = fourthEquityIcon;
  }

  @NonNull
  public static ItemAdapterRalvoLixEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, which inflates with no parent and attachToRoot false, so the
    // caller must add the returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the new view, and attachToRoot true also adds
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRalvoLixEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component in place of the default and passes it to inflateInternal along
    // with the layout id.
    return ViewDataBinding.<ItemAdapterRalvoLixEquityBinding>inflateInternal(inflater, R.layout.item_adapter_partner_home_equity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRalvoLixEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRalvoLixEquityBinding>inflateInternal(inflater, R.layout.item_adapter_partner_home_equity, null, false, component);
  }

  public static ItemAdapterRalvoLixEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRalvoLixEquityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class build the matching binding; the cast holds only if view
    // was inflated from item_adapter_partner_home_equity.
    return (ItemAdapterRalvoLixEquityBinding)bind(component, view, R.layout.item_adapter_partner_home_equity);
  }
}

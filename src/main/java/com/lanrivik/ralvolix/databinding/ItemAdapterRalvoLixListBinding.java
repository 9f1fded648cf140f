/*
 * Exposes thirteen views of the item_adapter_partner_home_list layout: three ImageViews, eight
 * TextViews and two ConstraintLayout containers. The final fields are filled once by a subclass
 * constructor. Static factories either inflate that layout or bind a view already inflated from
 * it. The short overloads supply DataBindingUtil's default component and forward to the
 * component-taking overloads. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type, so callers reach each view through a
 * field instead of a findViewById lookup.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ItemAdapterRalvoLixListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView occupyIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView cardType;

    @NonNull
    public final TextView lowCharge;

    @NonNull
    public final TextView phoneAddress;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView preStore;

    @NonNull
    public final ConstraintLayout occupyLayout;

    @NonNull
    public final TextView marketPrice;

    @NonNull
    public final ImageView occupyShare;

    @NonNull
    public final TextView percentPrice;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final TextView occupyData;

    /**
     * Takes the thirteen views in the same order as the fields and stores each unchanged.
     * Neighbouring parameters such as lowCharge, phoneAddress, phoneNumber and preStore share the
     * TextView type, so a subclass that passes them in the wrong order still compiles but points
     * fields at the wrong views.
     */
    public ItemAdapterRalvoLixListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView occupyIcon, ImageView shareIcon, TextView cardType,
        TextView lowCharge, TextView phoneAddress, TextView phoneNumber, TextView preStore,
        ConstraintLayout occupyLayout, TextView marketPrice, ImageView occupyShare,
        TextView percentPrice, ConstraintLayout priceLayout, TextView occupyData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.occupyIcon = occupyIcon;
        this.shareIcon = shareIcon;
        this.cardType = cardType;
        this.lowCharge = lowCharge;
        this.phoneAddress = phoneAddress;
        this.phoneNumber = phoneNumber;
        this.preStore = preStore;
        this.occupyLayout = occupyLayout;
        this.marketPrice = marketPrice;
        this.occupyShare = occupyShare;
        this.percentPrice = percentPrice;
        this.priceLayout = priceLayout;
        this.occupyData = occupyData;
    }

  @NonNull
  public static ItemAdapterRalvoLixListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller must place it in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdapterRalvoLixListBinding bind(@NonNull View view) {
    // Wraps an existing view, such as one being reused, without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only because the layout id maps to ItemAdapterRalvoLixListBindingImpl.
    return (ItemAdapterRalvoLixListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the four-argument overload, with a null parent and attachToRoot
    // false.
    return (ItemAdapterRalvoLixListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_list, null, false, component);
  }

  @Deprecated
  public static ItemAdapterRalvoLixListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_adapter_partner_home_list. A view from another
    // layout makes the cast fail.
    return (ItemAdapterRalvoLixListBinding) ViewDataBinding.bind(component, view,
        R.layout.item_adapter_partner_home_list);
  }
}

/*
 * Gives typed access to six views of item4_adapter_home_fragment by inflating the layout or by
 * binding a view already inflated from it. Five are text views for money, old price, phone, price
 * and standard, plus the itemShare AppCompatImageView. The overloads without a component fill in
 * DataBindingUtil's default one and delegate to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public abstract class Item4AdapterHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemOldPrice;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final AppCompatImageView itemShare;

  @NonNull
  public final TextView itemStandard;

  /**
   * Arguments follow the alphabetical field order; itemShare sits between itemPrice and
   * itemStandard and is the only one that is not a TextView.
   */
  public Item4AdapterHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemMoney, TextView itemOldPrice, TextView itemPhone,
      TextView itemPrice, AppCompatImageView itemShare, TextView itemStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMoney = itemMoney;
    this.itemOldPrice = itemOldPrice;
    this.itemPhone = itemPhone;
    this.itemPrice = itemPrice;
    this.itemShare = itemShare;
    this.itemStandard = itemStandard;
  }

  @NonNull
  public static Item4AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null parent and attachToRoot false, so
    // the view is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item4AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item4AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item4AdapterHomeFragmentBinding>inflateInternal(inflater, R.layout.item4_adapter_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item4AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item4AdapterHomeFragmentBinding>inflateInternal(inflater, R.layout.item4_adapter_home_fragment, null, false, component);
  }

  @Deprecated
  public static Item4AdapterHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from item4_adapter_home_fragment; the layout id tells
    // ViewDataBinding.bind which binding to build.
    return (Item4AdapterHomeFragmentBinding)bind(component, view, R.layout.item4_adapter_home_fragment);
  }

  public static Item4AdapterHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

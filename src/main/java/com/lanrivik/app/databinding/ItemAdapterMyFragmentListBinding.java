/*
 * Holds typed references to the views of the item_adapter_my_fragment_list layout: a plain view,
 * two text views and an image view. Static inflate overloads build the layout and return its
 * binding; bind overloads wrap a view already inflated. Shorter overloads add the default
 * component and forward, so all of them reach inflateInternal or ViewDataBinding.bind with this
 * one layout id.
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

public abstract class ItemAdapterMyFragmentListBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get the base view methods without a cast.
   */
  @NonNull
  public final View live;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView selectRoleImg;

  @NonNull
  public final TextView state;

  /**
   * Parameters follow alphabetical field order, live, name, selectRoleImg, state, which subclasses
   * must match.
   */
  public ItemAdapterMyFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View live, TextView name, AppCompatImageView selectRoleImg,
      TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.live = live;
    this.name = name;
    this.selectRoleImg = selectRoleImg;
    this.state = state;
  }

  @NonNull
  public static ItemAdapterMyFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterMyFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterMyFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyFragmentListBinding>inflateInternal(inflater, R.layout.item_adapter_my_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterMyFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyFragmentListBinding>inflateInternal(inflater, R.layout.item_adapter_my_fragment_list, null, false, component);
  }

  public static ItemAdapterMyFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterMyFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so view must come from item_adapter_my_fragment_list.
    return (ItemAdapterMyFragmentListBinding)bind(component, view, R.layout.item_adapter_my_fragment_list);
  }
}

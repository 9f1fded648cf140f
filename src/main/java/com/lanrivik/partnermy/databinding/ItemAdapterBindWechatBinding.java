/*
 * Holds typed references to three views of the item_adapter_bind_wechat list item and offers
 * static factories that inflate that layout or bind an existing view to it. Each public inflate or
 * bind method passes the default binding component to its component-taking variant. That variant
 * hands the layout id to the ViewDataBinding helpers and casts the result.
 * ItemAdapterBindWechatBindingImpl supplies the actual views.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.view.LImageView;
import com.lanrivik.partnermy.R;

public abstract class ItemAdapterBindWechatBinding extends ViewDataBinding {
  @NonNull
  public final LImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView settingText;

  /**
   * The parameter order is headImage, settingText, nameText, which differs from the field order.
   * Callers must pass the views by position in this order.
   */
  public ItemAdapterBindWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LImageView headImage, TextView settingText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
    this.settingText = settingText;
  }

  @NonNull
  public static ItemAdapterBindWechatBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until it is added to one.
    return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterBindWechatBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterBindWechatBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterBindWechatBinding>inflateInternal(inflater, R.layout.item_adapter_bind_wechat, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterBindWechatBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterBindWechatBinding>inflateInternal(inflater, R.layout.item_adapter_bind_wechat, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_adapter_bind_wechat instead of inflating a new one,
   * using the default component.
   */
  public static ItemAdapterBindWechatBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterBindWechatBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdapterBindWechatBinding)bind(component, view, R.layout.item_adapter_bind_wechat);
  }
}

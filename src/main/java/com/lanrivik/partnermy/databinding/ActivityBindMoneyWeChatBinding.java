/*
 * Holds typed references to the seven views of the activity_bind_money_we_chat layout, filled once
 * through the constructor. The static inflate overloads build a new tree for the layout, the bind
 * overloads wrap an existing one, and each shorter overload forwards to a longer one with the
 * library's default component.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ActivityBindMoneyWeChatBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatButton bindWeChatButton;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView editPhoneClean;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Plain TextView, unlike titleText; the type must agree with the cast made when the view is
   * mapped.
   */
  @NonNull
  public final TextView titleName;

  /**
   * Arguments are positional: the subclass passes them from its mapped array in this order, so
   * reordering parameters requires the same change there.
   */
  public ActivityBindMoneyWeChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, AppCompatButton bindWeChatButton,
      AppCompatEditText editPass, AppCompatEditText editPhone, AppCompatImageView editPhoneClean,
      AppCompatTextView titleText, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bindWeChatButton = bindWeChatButton;
    this.editPass = editPass;
    this.editPhone = editPhone;
    this.editPhoneClean = editPhoneClean;
    this.titleText = titleText;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityBindMoneyWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMoneyWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bind_money_we_chat and returns the binding created for it.
    return ViewDataBinding.<ActivityBindMoneyWeChatBinding>inflateInternal(inflater, R.layout.activity_bind_money_we_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindMoneyWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMoneyWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityBindMoneyWeChatBinding>inflateInternal(inflater, R.layout.activity_bind_money_we_chat, null, false, component);
  }

  public static ActivityBindMoneyWeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMoneyWeChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of this layout; the cast relies on the library returning this
    // layout's binding type.
    return (ActivityBindMoneyWeChatBinding)bind(component, view, R.layout.activity_bind_money_we_chat);
  }
}

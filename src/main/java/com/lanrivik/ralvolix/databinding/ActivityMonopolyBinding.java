/*
 * Gives typed access to the views of the activity_monopoly layout: a back image, a pay button and
 * seven text views. Inflation with or without a parent and binding of an existing view all route
 * to ViewDataBinding with R.layout.activity_monopoly, and the library constructs the registered
 * subclass. That subclass supplies the nine views to the constructor, which stores them in final
 * fields for direct use by the screen. The component-free factories fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityMonopolyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView moneyTitle;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView numberTitle;

  @NonNull
  public final AppCompatButton pay;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView phoneTs;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only through the subclass; the argument order must match the order in which the
   * subclass passes its looked-up views, or fields of the same type, such as the text views, would
   * silently swap.
   */
  public ActivityMonopolyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView money, AppCompatTextView moneyTitle,
      AppCompatTextView number, AppCompatTextView numberTitle, AppCompatButton pay,
      AppCompatTextView phone, AppCompatTextView phoneTs, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.money = money;
    this.moneyTitle = moneyTitle;
    this.number = number;
    this.numberTitle = numberTitle;
    this.pay = pay;
    this.phone = phone;
    this.phoneTs = phoneTs;
    this.title = title;
  }

  @NonNull
  public static ActivityMonopolyBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller typically hands
    // binding.getRoot() to setContentView.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonopolyBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real container lets its layout params apply; attachToParent decides whether the
    // root is also added to it.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonopolyBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast is valid because the library instantiates the binding that is registered for
    // activity_monopoly.
    return (ActivityMonopolyBinding)ViewDataBinding.<ActivityMonopolyBinding>inflateInternal(inflater, R.layout.activity_monopoly, parent, attachToParent, component);
  }

  public static ActivityMonopolyBinding bindView(@NonNull View view) {
    // Use this when the view hierarchy already exists; the view has to be inflated from
    // activity_monopoly.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonopolyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMonopolyBinding)ViewDataBinding.bind(component, view, R.layout.activity_monopoly);
  }

  @Deprecated
  @NonNull
  public static ActivityMonopolyBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the attached form with no parent and no attachment.
    return (ActivityMonopolyBinding)ViewDataBinding.<ActivityMonopolyBinding>inflateInternal(inflater, R.layout.activity_monopoly, null, false, component);
  }
}

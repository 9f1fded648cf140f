/*
 * Declares typed, final references to the fourteen views of the activity_voucher_center layout.
 * These include a back image, a title, two edit texts, a submit button, a RecyclerView, divider
 * views and several text views. Static factories either inflate that layout or attach to a view
 * already inflated from it. All of them resolve through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, then cast the result to this type. A subclass
 * supplies the looked-up views through the constructor.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class ActivityVoucherCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView ruleText;

  /**
   * Views are assigned strictly by parameter position. A subclass's super call must follow this
   * order; for example, codeEdit comes fourth and amountEdit eleventh.
   */
  public ActivityVoucherCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, AppCompatTextView titleText,
      AppCompatButton submitButton, AppCompatEditText codeEdit, View divider,
      AppCompatImageView iconImage, AppCompatTextView descText, AppCompatTextView valueText,
      AppCompatTextView tipText, RecyclerView recordRecycler, AppCompatEditText amountEdit,
      View lineTop, View lineBottom, AppCompatTextView ruleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.codeEdit = codeEdit;
    this.divider = divider;
    this.iconImage = iconImage;
    this.descText = descText;
    this.valueText = valueText;
    this.tipText = tipText;
    this.recordRecycler = recordRecycler;
    this.amountEdit = amountEdit;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.ruleText = ruleText;
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false. The cast holds only if
    // activity_voucher_center yields this binding type.
    return (ActivityVoucherCenterBinding)inflateInternal(inflater, R.layout.activity_voucher_center, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent lets the inflated root take that parent's layout params. Its children are
    // added to root only when attachToRoot is true.
    return (ActivityVoucherCenterBinding)inflateInternal(inflater, R.layout.activity_voucher_center, root, attachToRoot, bindingComponent);
  }

  public static ActivityVoucherCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherCenterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to an existing view; the cast assumes it came from activity_voucher_center.
    return (ActivityVoucherCenterBinding)bind(bindingComponent, view, R.layout.activity_voucher_center);
  }
}

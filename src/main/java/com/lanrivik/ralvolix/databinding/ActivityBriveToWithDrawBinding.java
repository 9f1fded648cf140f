/*
 * Exposes fifteen views of the activity_virtual_number_list_with_draw layout as final typed
 * fields. These include a toolbar, an edit text for input, a button, a ConstraintLayout and a
 * plain View. Static factories either inflate activity_virtual_number_with_draw or attach to a
 * view already inflated from it. All factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id and cast the result. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityBriveToWithDrawBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commissionSign;

  @NonNull
  public final AppCompatImageView headIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView inviteMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView withDrawAll;

  @NonNull
  public final AppCompatButton withDrawBtn;

  @NonNull
  public final ConstraintLayout withDrawCl;

  @NonNull
  public final AppCompatEditText withDrawEt;

  @NonNull
  public final AppCompatTextView withDrawLess;

  @NonNull
  public final AppCompatTextView withDrawSum;

  @NonNull
  public final AppCompatTextView withDrawSumTv;

  @NonNull
  public final AppCompatTextView withDrawSymbol;

  @NonNull
  public final AppCompatTextView withDrawTotal;

  /**
   * Assigns each view in parameter order. ActivityBriveToWithDrawBindingImpl supplies them from
   * mapped slots, for example withDrawBtn from slot 15 and the field named view from slot 13.
   * Reordering these parameters would therefore hand the wrong view to a field, or fail a cast.
   */
  public ActivityBriveToWithDrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView commissionSign, AppCompatImageView headIv,
      AppCompatTextView titleTv, AppCompatTextView inviteMenu, Toolbar toolbar, View view,
      AppCompatTextView withDrawAll, AppCompatButton withDrawBtn, ConstraintLayout withDrawCl,
      AppCompatEditText withDrawEt, AppCompatTextView withDrawLess, AppCompatTextView withDrawSum,
      AppCompatTextView withDrawSumTv, AppCompatTextView withDrawSymbol,
      AppCompatTextView withDrawTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commissionSign = commissionSign;
    this.headIv = headIv;
    this.titleTv = titleTv;
    this.inviteMenu = inviteMenu;
    this.toolbar = toolbar;
    this.view = view;
    this.withDrawAll = withDrawAll;
    this.withDrawBtn = withDrawBtn;
    this.withDrawCl = withDrawCl;
    this.withDrawEt = withDrawEt;
    this.withDrawLess = withDrawLess;
    this.withDrawSum = withDrawSum;
    this.withDrawSumTv = withDrawSumTv;
    this.withDrawSymbol = withDrawSymbol;
    this.withDrawTotal = withDrawTotal;
  }

  @NonNull
  public static ActivityBriveToWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriveToWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached. The caller,
    // typically an activity passing getRoot to setContentView, has to place it.
    return (ActivityBriveToWithDrawBinding)inflateInternal(inflater, R.layout.activity_virtual_number_with_draw, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBriveToWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriveToWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is non-null and attachToRoot is false, the parent only supplies layout params and
    // the view stays detached.
    return (ActivityBriveToWithDrawBinding)inflateInternal(inflater, R.layout.activity_virtual_number_with_draw, root, attachToRoot, bindingComponent);
  }

  public static ActivityBriveToWithDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBriveToWithDrawBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to an existing view; the cast assumes it came from
    // activity_virtual_number_with_draw.
    return (ActivityBriveToWithDrawBinding)bind(bindingComponent, view, R.layout.activity_virtual_number_with_draw);
  }
}

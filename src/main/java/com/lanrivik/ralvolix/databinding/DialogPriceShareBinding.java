/*
 * Gives typed access to the twelve views with ids in the dialog_price_share layout: a share
 * button, a close image, an inner ConstraintLayout, text views for phone, phone price, price
 * title, sm and the title, an EditText for price, and three plain View fields named with Live.
 * Factories resolve through ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.dialog_price_share, and the subclass that comes back fills the fields. The top-level
 * view has no field here and is reached through getRoot().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class DialogPriceShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton allShare;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final View phoneLive;

  @NonNull
  public final TextView phonePrice;

  /**
   * The only EditText among the fields, so it is the view whose text the user can change.
   */
  @NonNull
  public final EditText price;

  @NonNull
  public final View priceLive;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView sm;

  @NonNull
  public final View titleLive;

  /**
   * Filled from the view with id tv_title_SiteSelectFragment, not tv_title, so that id must stay
   * on the title view in the layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot
   * numbers the subclass uses to find each view.
   */
  public DialogPriceShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton allShare, ImageView close, ConstraintLayout layout, TextView phone,
      View phoneLive, TextView phonePrice, EditText price, View priceLive, TextView priceTitle,
      TextView sm, View titleLive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allShare = allShare;
    this.close = close;
    this.layout = layout;
    this.phone = phone;
    this.phoneLive = phoneLive;
    this.phonePrice = phonePrice;
    this.price = price;
    this.priceLive = priceLive;
    this.priceTitle = priceTitle;
    this.sm = sm;
    this.titleLive = titleLive;
    this.tvTitle = tvTitle;
  }

  public static DialogPriceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPriceShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The layout id decides which binding the library builds, so
    // view must be the root of a dialog_price_share layout.
    return (DialogPriceShareBinding)ViewDataBinding.bind(component, view, R.layout.dialog_price_share);
  }

  @NonNull
  public static DialogPriceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If it is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static DialogPriceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPriceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPriceShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_price_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPriceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach getRoot() before it can
    // be shown.
    return (DialogPriceShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_price_share, null, false, component);
  }
}

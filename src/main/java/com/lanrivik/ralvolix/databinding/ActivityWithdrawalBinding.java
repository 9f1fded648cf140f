/*
 * Holds final references to the sixteen views of the activity_withdrawal layout. These include a
 * price input, several text views, an agreement row with an image and text, a confirm button and a
 * time row with a trailing image. The constructor passes the root and local field count to
 * ViewDataBinding, then stores each view once. Static inflateView overloads reach inflateInternal
 * with that layout id, and bindView overloads reach bind. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View live;

  @NonNull
  public final TextView registerTxt;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final View state;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleExplain;

  /**
   * The subclass fills withdrawalButton from the view whose id is R.id.withdrawal, not from an id
   * matching the field name.
   */
  @NonNull
  public final AppCompatButton withdrawalButton;

  /**
   * The one editable field in this binding; it is typed AppCompatEditText where its neighbours are
   * text views.
   */
  @NonNull
  public final AppCompatEditText withdrawalPrice;

  @NonNull
  public final TextView withdrawalPriceDw;

  @NonNull
  public final View withdrawalPriceLive;

  @NonNull
  public final AppCompatTextView withdrawalPriceTitle;

  @NonNull
  public final AppCompatTextView withdrawalPriceTs;

  @NonNull
  public final AppCompatTextView withdrawalTime;

  @NonNull
  public final AppCompatImageView withdrawalTimeRight;

  /**
   * All sixteen views are positional. Three are plain View (live, state, withdrawalPriceLive), and
   * seven are AppCompatTextView. Swapping two views of the same type compiles but binds the wrong
   * view to a field.
   */
  public ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat agreementLayout, AppCompatImageView back, View live,
      TextView registerTxt, ImageView selectImg, View state, AppCompatTextView title,
      AppCompatTextView titleExplain, AppCompatButton withdrawalButton,
      AppCompatEditText withdrawalPrice, TextView withdrawalPriceDw, View withdrawalPriceLive,
      AppCompatTextView withdrawalPriceTitle, AppCompatTextView withdrawalPriceTs,
      AppCompatTextView withdrawalTime, AppCompatImageView withdrawalTimeRight) {
    super(_bindingComponent, _root, _localFieldCount );
    this.agreementLayout = agreementLayout;
    this.back = back;
    this.live = live;
    this.registerTxt = registerTxt;
    this.selectImg = selectImg;
    this.state = state;
    this.title = title;
    this.titleExplain = titleExplain;
    this.withdrawalButton = withdrawalButton;
    this.withdrawalPrice = withdrawalPrice;
    this.withdrawalPriceDw = withdrawalPriceDw;
    this.withdrawalPriceLive = withdrawalPriceLive;
    this.withdrawalPriceTitle = withdrawalPriceTitle;
    this.withdrawalPriceTs = withdrawalPriceTs;
    this.withdrawalTime = withdrawalTime;
    this.withdrawalTimeRight = withdrawalTimeRight;
  }
  @NonNull
  public static ActivityWithdrawalBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    // Ends in the component overload with a null parent and attach false, so the root is returned
    // unattached.
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithdrawalBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold) {
    // hold becomes LayoutInflater's attach-to-root flag; a null viewGroup leaves nothing to attach
    // to.
    return inflateView(layoutInflater, viewGroup, hold, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWithdrawalBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    return (ActivityWithdrawalBinding)inflateInternal(layoutInflater, R.layout.activity_withdrawal, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ActivityWithdrawalBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold, @Nullable Object bindingComponent) {
    return (ActivityWithdrawalBinding)inflateInternal(layoutInflater, R.layout.activity_withdrawal, viewGroup, hold, bindingComponent);
  }
  public static ActivityWithdrawalBinding bindView(@NonNull View target) {
    return bindView(target, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWithdrawalBinding bindView(@NonNull View target,
      @Nullable Object bindingComponent) {
    // bind takes a view already inflated from activity_withdrawal, and the cast assumes the
    // binding it returns is of this type.
    return (ActivityWithdrawalBinding)bind(bindingComponent, target, R.layout.activity_withdrawal);
  }
}

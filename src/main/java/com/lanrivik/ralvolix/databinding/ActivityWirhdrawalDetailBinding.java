/*
 * Holds final references to the views of the activity_wirhdrawal_detail layout: a back image, a
 * background view, price, time and title texts, and a recycler view. It also offers static ways to
 * obtain an instance. Each inflateView overload ends in inflateInternal with that layout id, and
 * each bindView overload ends in bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent. The constructor hands the root and the local field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class ActivityWirhdrawalDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceTs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. Five of them
   * share the AppCompatTextView type, so a swap would still compile and wire the wrong view to a
   * field.
   */
  public ActivityWirhdrawalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View background, AppCompatTextView price,
      AppCompatTextView priceTs, RecyclerView recyclerView, AppCompatTextView time,
      AppCompatTextView timeTitle, AppCompatTextView title) {
    // _localFieldCount sizes the base class's tracking of observed fields; a subclass that passes
    // zero observes none.
    super(_bindingComponent, _root, _localFieldCount );
    this.backButton = backButton;
    this.background = background;
    this.price = price;
    this.priceTs = priceTs;
    this.recyclerView = recyclerView;
    this.time = time;
    this.timeTitle = timeTitle;
    this.title = title;
  }
  @NonNull
  public static ActivityWirhdrawalDetailBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    // Ends in the component overload below with no parent and attach set to false, so the inflated
    // root comes back unattached.
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWirhdrawalDetailBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold) {
    // hold is forwarded as LayoutInflater's attach-to-root flag. With a null viewGroup there is
    // nothing to attach to, and the flag has no effect.
    return inflateView(layoutInflater, viewGroup, hold, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWirhdrawalDetailBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    return (ActivityWirhdrawalDetailBinding)inflateInternal(layoutInflater, R.layout.activity_wirhdrawal_detail, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ActivityWirhdrawalDetailBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold, @Nullable Object bindingComponent) {
    return (ActivityWirhdrawalDetailBinding)inflateInternal(layoutInflater, R.layout.activity_wirhdrawal_detail, viewGroup, hold, bindingComponent);
  }
  public static ActivityWirhdrawalDetailBinding bindView(@NonNull View target) {
    return bindView(target, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWirhdrawalDetailBinding bindView(@NonNull View target,
      @Nullable Object bindingComponent) {
    // bind works on a view that is already inflated, and the cast expects the binding it returns
    // to belong to this layout.
    return (ActivityWirhdrawalDetailBinding)bind(bindingComponent, target, R.layout.activity_wirhdrawal_detail);
  }
}

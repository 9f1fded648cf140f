/*
 * Holds typed references to the eight views of layout item_adapter_agent_select_meal, which are
 * seven TextViews and one ImageView. It offers static methods that inflate that layout or bind an
 * existing view of it. The short overloads substitute DataBindingUtil's default component and
 * delegate to deprecated ones that call inflateInternal or bind with the layout id. A concrete
 * subclass supplies the views through the constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ItemAdapterAgentSelectMealBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Sits between thirdText and fourthText in both field and constructor order, so a subclass must
   * pass the ImageView fourth.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * Seven parameters share the TextView type, so a swapped pair still compiles; views are matched
   * to fields only by position.
   */
  public ItemAdapterAgentSelectMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
      ImageView image, TextView fourthText, TextView fifthText, TextView sixthText,
      TextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.image = image;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @NonNull
  public static ItemAdapterAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemAdapterAgentSelectMealBinding)ViewDataBinding.<ItemAdapterAgentSelectMealBinding>inflateInternal(inflater, R.layout.item_adapter_agent_select_meal, null, false, bindingComponent);
  }

  /**
   * With the item's parent and attachToRoot false, the root gets layout params from that parent
   * without being added to it, which leaves attaching to the caller.
   */
  @NonNull
  public static ItemAdapterAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding that inflateInternal builds for
    // R.layout.item_adapter_agent_select_meal.
    return (ItemAdapterAgentSelectMealBinding)ViewDataBinding.<ItemAdapterAgentSelectMealBinding>inflateInternal(inflater, R.layout.item_adapter_agent_select_meal, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from item_adapter_agent_select_meal, for example one being
   * reused, instead of inflating a new one.
   */
  public static ItemAdapterAgentSelectMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterAgentSelectMealBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemAdapterAgentSelectMealBinding)bind(bindingComponent, view, R.layout.item_adapter_agent_select_meal);
  }
}

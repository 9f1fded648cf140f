/*
 * Gives typed access to six TextViews of the item_adapter_radio_order layout, and supplies static
 * factories that either inflate that layout or bind a view already inflated from it. The short
 * inflate and bind overloads pass DataBindingUtil's default component to the overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id and cast the result to this type. The class is abstract, so a concrete subclass's
 * constructor supplies the six views, and the final fields keep them for the binding's life.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ItemAdapterEvnoDexBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * The six TextView parameters are stored positionally as first through sixth. Swapping two
     * arguments silently swaps which field refers to which view, because all six share one type.
     */
    public ItemAdapterEvnoDexBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
        TextView fourthText, TextView fifthText, TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

  @NonNull
  public static ItemAdapterEvnoDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterEvnoDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view. When
    // it is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Nothing is inflated here. The view passed in must already have been inflated from
   * item_adapter_radio_order.
   */
  public static ItemAdapterEvnoDexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterEvnoDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the binding returned for this layout id is not a subtype of this class, the cast throws
    // ClassCastException.
    return (ItemAdapterEvnoDexBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_radio_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterEvnoDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAdapterEvnoDexBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_radio_order, null, false, component);
  }

  @Deprecated
  public static ItemAdapterEvnoDexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterEvnoDexBinding) ViewDataBinding.bind(component, view, R.layout.item_adapter_radio_order);
  }
}

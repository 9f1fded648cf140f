/*
 * Exposes typed fields for the sixteen id-bearing views of activity_modity_set_meal: a back image,
 * a title, a submit button, twelve AppCompatTextView labels and a RecyclerView. The static
 * factories inflate the layout or bind a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.activity_modity_set_meal. A
 * concrete subclass extracts the views and passes them to the constructor, and from then on each
 * field holds one fixed view.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetec.agent.R;

public abstract class ActivityModitySetMealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView labelOneText;

  @NonNull
  public final AppCompatTextView labelTwoText;

  @NonNull
  public final AppCompatTextView labelThreeText;

  @NonNull
  public final AppCompatTextView labelFourText;

  @NonNull
  public final AppCompatTextView labelFiveText;

  @NonNull
  public final AppCompatTextView labelSixText;

  @NonNull
  public final AppCompatTextView labelSevenText;

  @NonNull
  public final AppCompatTextView labelEightText;

  @NonNull
  public final AppCompatTextView labelNineText;

  @NonNull
  public final AppCompatTextView labelTenText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView labelElevenText;

  @NonNull
  public final AppCompatTextView labelTwelveText;

  /**
   * Declared as TextView rather than AppCompatTextView, so an AppCompatTextView can still be
   * assigned here, but through this field only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The twelve label parameters are consecutive AppCompatTextViews, with recyclerView placed
   * between labelTenText and labelElevenText. Because the labels share a type, passing two of them
   * in swapped order still compiles and binds the wrong text view, so the subclass's argument list
   * must follow this exact order.
   */
  public ActivityModitySetMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatButton submitButton, AppCompatTextView labelOneText,
      AppCompatTextView labelTwoText, AppCompatTextView labelThreeText,
      AppCompatTextView labelFourText, AppCompatTextView labelFiveText,
      AppCompatTextView labelSixText, AppCompatTextView labelSevenText,
      AppCompatTextView labelEightText, AppCompatTextView labelNineText,
      AppCompatTextView labelTenText, RecyclerView recyclerView, AppCompatTextView labelElevenText,
      AppCompatTextView labelTwelveText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.labelSevenText = labelSevenText;
    this.labelEightText = labelEightText;
    this.labelNineText = labelNineText;
    this.labelTenText = labelTenText;
    this.recyclerView = recyclerView;
    this.labelElevenText = labelElevenText;
    this.labelTwelveText = labelTwelveText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityModitySetMealBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil holds when this runs; the deprecated
    // overload then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityModitySetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the inflated root detached; the caller attaches it,
    // for instance with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityModitySetMealBinding>inflateInternal(inflater, R.layout.activity_modity_set_meal, null, false, component);
  }

  @NonNull
  public static ActivityModitySetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityModitySetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, parent must be non-null so the root can be added to it during
    // inflation.
    return ViewDataBinding.<ActivityModitySetMealBinding>inflateInternal(inflater, R.layout.activity_modity_set_meal, parent, attachToParent, component);
  }

  public static ActivityModitySetMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  public static ActivityModitySetMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view comes from activity_modity_set_meal, so ViewDataBinding.bind
    // returns the binding for that layout.
    return (ActivityModitySetMealBinding)bind(component, view, R.layout.activity_modity_set_meal);
  }
}

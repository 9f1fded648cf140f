/*
 * Holds typed references to thirteen views of layout activity_salesman. These are four
 * AppCompatEditText inputs (name, phone, card, address), a TextView provinceName, six title
 * labels, a back image and a commit button. Static inflate and bind methods produce an instance
 * for that layout. The short overloads substitute DataBindingUtil's default component and delegate
 * to deprecated ones that call inflateInternal or bind with R.layout.activity_salesman.
 * ActivitySalesmanBindingImpl supplies every view through the constructor.
 */
package com.lanmetec.agent.databinding;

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

import com.lanmetec.agent.R;

public abstract class ActivitySalesmanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText address;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText card;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView phoneTitle;

  /**
   * A plain TextView, not an AppCompatEditText like the other four input fields, so code using it
   * cannot rely on edit-text methods.
   */
  @NonNull
  public final TextView provinceName;

  @NonNull
  public final AppCompatTextView provinceNameTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters are in alphabetical field order, not screen order. Many adjacent parameters share a
   * type, so passing two of them in swapped places would still compile and leave the fields
   * pointing at the wrong views.
   */
  public ActivitySalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText address, AppCompatTextView addressTitle, AppCompatImageView back,
      AppCompatEditText card, AppCompatTextView cardTitle, AppCompatButton commit,
      AppCompatEditText name, AppCompatTextView nameTitle, AppCompatEditText phone,
      AppCompatTextView phoneTitle, TextView provinceName, AppCompatTextView provinceNameTitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressTitle = addressTitle;
    this.back = back;
    this.card = card;
    this.cardTitle = cardTitle;
    this.commit = commit;
    this.name = name;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.provinceName = provinceName;
    this.provinceNameTitle = provinceNameTitle;
    this.title = title;
  }

  @NonNull
  public static ActivitySalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySalesmanBinding)ViewDataBinding.<ActivitySalesmanBinding>inflateInternal(inflater, R.layout.activity_salesman, null, false, bindingComponent);
  }

  /**
   * With a parent and attachToRoot false, root is used only for layout params, and adding the view
   * is left to the caller.
   */
  @NonNull
  public static ActivitySalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding that inflateInternal builds for R.layout.activity_salesman.
    return (ActivitySalesmanBinding)ViewDataBinding.<ActivitySalesmanBinding>inflateInternal(inflater, R.layout.activity_salesman, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_salesman instead of inflating a new one.
   */
  public static ActivitySalesmanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesmanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySalesmanBinding)bind(bindingComponent, view, R.layout.activity_salesman);
  }
}

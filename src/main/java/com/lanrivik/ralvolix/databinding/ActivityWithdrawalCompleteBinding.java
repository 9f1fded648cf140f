/*
 * Holds final references to the twelve views of the activity_withdrawal_complete layout: a back
 * image, an action button, an icon image and nine text views. It also provides static ways to
 * create or find an instance. Each inflateView overload reaches inflateInternal with that layout
 * id, and each bindView overload reaches bind. Overloads that omit the component argument use
 * DataBindingUtil.getDefaultComponent. The constructor hands the root and local field count to
 * ViewDataBinding before storing each view once.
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

public abstract class ActivityWithdrawalCompleteBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Views are positional. The nine AppCompatTextView arguments run from titleText to footerText,
   * so passing two of them in swapped order compiles but shows text in the wrong place.
   */
  public ActivityWithdrawalCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatButton actionButton,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView descText,
      AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView accountText,
      AppCompatTextView statusText, AppCompatTextView hintText, AppCompatTextView noteText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount );
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descText = descText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.accountText = accountText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
  @NonNull
  public static ActivityWithdrawalCompleteBinding inflateView(@NonNull LayoutInflater layoutInflater)
  {
    // Ends in the component overload with a null parent and attach false, returning the inflated
    // root unattached.
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithdrawalCompleteBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold) {
    // hold is passed through as LayoutInflater's attach-to-root flag. It only matters when
    // viewGroup is not null.
    return inflateView(layoutInflater, viewGroup, hold, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWithdrawalCompleteBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout parameters are not generated from a parent, and nothing is
    // attached.
    return (ActivityWithdrawalCompleteBinding)inflateInternal(layoutInflater, R.layout.activity_withdrawal_complete, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ActivityWithdrawalCompleteBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold, @Nullable Object bindingComponent) {
    // With a parent, LayoutInflater builds the root's layout parameters from it, and with hold
    // true it also adds the root to it.
    return (ActivityWithdrawalCompleteBinding)inflateInternal(layoutInflater, R.layout.activity_withdrawal_complete, viewGroup, hold, bindingComponent);
  }
  public static ActivityWithdrawalCompleteBinding bindView(@NonNull View target) {
    return bindView(target, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWithdrawalCompleteBinding bindView(@NonNull View target,
      @Nullable Object bindingComponent) {
    // bind works on a view already inflated from activity_withdrawal_complete, and the result is
    // cast to this binding type.
    return (ActivityWithdrawalCompleteBinding)bind(bindingComponent, target, R.layout.activity_withdrawal_complete);
  }
}

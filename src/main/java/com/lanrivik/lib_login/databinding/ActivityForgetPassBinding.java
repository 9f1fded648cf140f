/*
 * Holds direct references to the nineteen id-carrying views of the activity_forget_pass layout,
 * plus static entry points that either inflate that layout or attach to a root that is already
 * inflated. Every inflate overload ends in one of the two deprecated inflate forms, and every bind
 * overload ends in the deprecated bind form. Those forms hand the fixed layout id and a binding
 * component to ViewDataBinding. The shorter forms only fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so callers receive a subclass
 * whose constructor finds each view and passes it to the constructor here.
 */
package com.lanrivik.lib_login.databinding;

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

import com.lanrivik.lib_login.R;

/**
 * ActivityForgetPassBindingImpl is the concrete subclass here; it reads the views out of a slot
 * array and forwards them to this constructor.
 */
public abstract class ActivityForgetPassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  /**
   * cardLive, forgetState, nextPassLive, passLive, phoneLive and smsLive are typed as plain View,
   * so callers need a cast for anything beyond the View API.
   */
  @NonNull
  public final View cardLive;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final AppCompatEditText editCard;

  @NonNull
  public final AppCompatImageView editCardClean;

  @NonNull
  public final AppCompatEditText editNextPass;

  @NonNull
  public final AppCompatImageView editNextPassClean;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatImageView editPassClean;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView editPhoneClean;

  @NonNull
  public final AppCompatEditText editSms;

  @NonNull
  public final View forgetState;

  @NonNull
  public final AppCompatTextView forgetTitle;

  @NonNull
  public final AppCompatTextView getSms;

  @NonNull
  public final View nextPassLive;

  @NonNull
  public final View passLive;

  @NonNull
  public final View phoneLive;

  @NonNull
  public final View smsLive;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the field names, not
   * the order of the views in the layout. Five are AppCompatEditText, five are AppCompatImageView
   * and six are View, so two swapped arguments of the same type would still compile.
   */
  public ActivityForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, View cardLive, AppCompatButton commit, AppCompatEditText editCard,
      AppCompatImageView editCardClean, AppCompatEditText editNextPass,
      AppCompatImageView editNextPassClean, AppCompatEditText editPass,
      AppCompatImageView editPassClean, AppCompatEditText editPhone,
      AppCompatImageView editPhoneClean, AppCompatEditText editSms, View forgetState,
      AppCompatTextView forgetTitle, AppCompatTextView getSms, View nextPassLive, View passLive,
      View phoneLive, View smsLive) {
    // _localFieldCount tells the base class how many observable slots to reserve; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cardLive = cardLive;
    this.commit = commit;
    this.editCard = editCard;
    this.editCardClean = editCardClean;
    this.editNextPass = editNextPass;
    this.editNextPassClean = editNextPassClean;
    this.editPass = editPass;
    this.editPassClean = editPassClean;
    this.editPhone = editPhone;
    this.editPhoneClean = editPhoneClean;
    this.editSms = editSms;
    this.forgetState = forgetState;
    this.forgetTitle = forgetTitle;
    this.getSms = getSms;
    this.nextPassLive = nextPassLive;
    this.passLive = passLive;
    this.phoneLive = phoneLive;
    this.smsLive = smsLive;
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and does not add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is a constant, so whatever arguments are passed, the result is the binding for
    // activity_forget_pass.
    return ViewDataBinding.<ActivityForgetPassBinding>inflateInternal(inflater, R.layout.activity_forget_pass, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned root
    // view has no parent.
    return ViewDataBinding.<ActivityForgetPassBinding>inflateInternal(inflater, R.layout.activity_forget_pass, null, false, component);
  }

  public static ActivityForgetPassBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere; view should be the root of an inflated
    // activity_forget_pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPassBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it; the layout id tells the
    // library which binding to build.
    return (ActivityForgetPassBinding)bind(component, view, R.layout.activity_forget_pass);
  }
}

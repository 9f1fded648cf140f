/*
 * Holds direct references to the twenty-five id-carrying views of the activity_login layout, plus
 * static entry points that inflate the layout or attach to a root that is already inflated. The
 * inflate overloads end in one of the two deprecated inflate forms, and the bind overloads end in
 * the deprecated bind form. Both pass the fixed layout id and a binding component to
 * ViewDataBinding, and the shorter overloads only supply DataBindingUtil.getDefaultComponent().
 * The view types are mixed: AppCompat widgets, plain framework EditText, TextView and ImageView,
 * two LinearLayoutCompat containers and several bare View fields. Instances come from a subclass
 * that finds each view and passes it to the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.lanrivik.lib_login.R;

/**
 * ActivityLoginBindingImpl is the concrete subclass here and fills every field from its slot
 * array.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatImageView editPassClean;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView editPhoneClean;

  /**
   * editPhoneYz is a framework EditText rather than AppCompatEditText, like the other
   * framework-typed fields here, so code that handles all the edit fields must accept the wider
   * EditText type.
   */
  @NonNull
  public final EditText editPhoneYz;

  @NonNull
  public final AppCompatEditText editSms;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final AppCompatTextView getLoginTitle;

  @NonNull
  public final AppCompatTextView getSms;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayoutCompat loginRegister;

  /**
   * loginState, passLive, phoneLive, phoneYzLive and smsLive are plain View, so only the View API
   * is available without a cast.
   */
  @NonNull
  public final View loginState;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final View passLive;

  @NonNull
  public final View phoneLive;

  @NonNull
  public final ImageView phoneYz;

  @NonNull
  public final View phoneYzLive;

  @NonNull
  public final TextView registerTxt;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final View smsLive;

  @NonNull
  public final AppCompatImageView wxLogin;

  @NonNull
  public final TextView wxLoginTitle;

  @NonNull
  public final TextView ysTxt;

  /**
   * The view parameters follow the alphabetical order of the field names rather than the order of
   * the layout. Many share a type, so misordered arguments of the same type would compile and bind
   * the wrong views.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat agreementLayout, AppCompatImageView back, AppCompatEditText editPass,
      AppCompatImageView editPassClean, AppCompatEditText editPhone,
      AppCompatImageView editPhoneClean, EditText editPhoneYz, AppCompatEditText editSms,
      TextView forgetPass, AppCompatTextView getLoginTitle, AppCompatTextView getSms,
      AppCompatButton login, LinearLayoutCompat loginRegister, View loginState,
      AppCompatTextView loginTitle, View passLive, View phoneLive, ImageView phoneYz,
      View phoneYzLive, TextView registerTxt, ImageView selectImg, View smsLive,
      AppCompatImageView wxLogin, TextView wxLoginTitle, TextView ysTxt) {
    // The subclass passes 0, so no observable slots are reserved.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.back = back;
    this.editPass = editPass;
    this.editPassClean = editPassClean;
    this.editPhone = editPhone;
    this.editPhoneClean = editPhoneClean;
    this.editPhoneYz = editPhoneYz;
    this.editSms = editSms;
    this.forgetPass = forgetPass;
    this.getLoginTitle = getLoginTitle;
    this.getSms = getSms;
    this.login = login;
    this.loginRegister = loginRegister;
    this.loginState = loginState;
    this.loginTitle = loginTitle;
    this.passLive = passLive;
    this.phoneLive = phoneLive;
    this.phoneYz = phoneYz;
    this.phoneYzLive = phoneYzLive;
    this.registerTxt = registerTxt;
    this.selectImg = selectImg;
    this.smsLive = smsLive;
    this.wxLogin = wxLogin;
    this.wxLoginTitle = wxLoginTitle;
    this.ysTxt = ysTxt;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on; the layout inflates with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. A non-null root provides layout parameters, and the view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is a constant, so the result is always the activity_login binding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Used when activity_login was inflated elsewhere; view should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-type result of ViewDataBinding.bind; the layout id tells the library which
    // binding to build.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

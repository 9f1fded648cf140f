/*
 * Keeps typed references to the 46 id'd views of the activity_open_crad layout, plus static
 * inflate and bind entry points that create or attach a binding for that layout. Many fields have
 * names that differ from the constructor parameters that fill them, so the view behind a field is
 * found by following its parameter to a slot in ActivityOpenCradBindingImpl's id table, not by
 * reading the field name. The overloads without a component add DataBindingUtil's default
 * component and pass on to the deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.lanrivik.channel.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityOpenCradBinding extends ViewDataBinding {
  /**
   * Filled from the address parameter, which is the view with id R.id.address in slot 9.
   */
  @NonNull
  public final TextView numberLocation;

  @NonNull
  public final View addressLive;

  /**
   * Filled from the agreement parameter, the R.id.agreement view in slot 45.
   */
  @NonNull
  public final AppCompatTextView networkAgreement;

  @NonNull
  public final AppCompatTextView agreementTitle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View backLive;

  /**
   * Filled from backUploadPhoto, the R.id.back_upload_photo view.
   */
  @NonNull
  public final AppCompatTextView realNameBackStatus;

  @NonNull
  public final AppCompatButton commit;

  /**
   * Filled from editPhone, the R.id.edit_phone view in slot 14; puk and smsCode below come
   * likewise from edit_puk and edit_sms.
   */
  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatImageView editPhoneClean;

  @NonNull
  public final AppCompatEditText puk;

  @NonNull
  public final AppCompatEditText smsCode;

  @NonNull
  public final View faceLive;

  @NonNull
  public final AppCompatTextView realNameFaceStatus;

  /**
   * Filled from fraud, the R.id.fraud view; businessNoticeTitle below comes from fraud_title.
   */
  @NonNull
  public final AppCompatTextView businessNotice;

  @NonNull
  public final AppCompatTextView businessNoticeTitle;

  @NonNull
  public final AppCompatTextView getSms;

  @NonNull
  public final View handHeldLive;

  @NonNull
  public final AppCompatTextView handHeldStatus;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView realNameJustStatus;

  /**
   * Filled from nfc, the R.id.nfc view; identifyHint and identify come from nfc_live and
   * nfc_title.
   */
  @NonNull
  public final TextView identifyStatus;

  @NonNull
  public final View identifyHint;

  @NonNull
  public final TextView identify;

  @NonNull
  public final TextView number;

  @NonNull
  public final View numberLive;

  /**
   * Filled from phoneLive, the R.id.phone_live view; pukLayout and smsCodeLayout come from
   * puk_live and sms_live.
   */
  @NonNull
  public final View phoneLayout;

  @NonNull
  public final View pukLayout;

  @NonNull
  public final TextView query;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  /**
   * Filled from select, the R.id.select view in slot 4.
   */
  @NonNull
  public final EditText iccid;

  /**
   * Filled from selectAgreement (R.id.select_agreement); antiFraudCheck comes from select_fraud
   * and scan from select_icm.
   */
  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final ImageView antiFraudCheck;

  @NonNull
  public final ImageView scan;

  /**
   * Filled from setMeal, the R.id.set_meal view in slot 11.
   */
  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView setMealTs;

  @NonNull
  public final View setMealTsLive;

  @NonNull
  public final View smsCodeLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Filled from titleSelect (R.id.title_select); signTypeTitle comes from title_select_ts.
   */
  @NonNull
  public final ImageView signTypeCheck;

  @NonNull
  public final TextView signTypeTitle;

  @NonNull
  public final TextView ts;

  @NonNull
  public final TextView ts1;

  /**
   * Positional with 46 views after the first three arguments: each parameter is assigned to the
   * field listed below it, whose name can differ, so a subclass must keep this order exactly or
   * views land in the wrong fields.
   */
  public ActivityOpenCradBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, View addressLive, AppCompatTextView agreement,
      AppCompatTextView agreementTitle, AppCompatImageView back, View backLive,
      AppCompatTextView backUploadPhoto, AppCompatButton commit, AppCompatEditText editPhone,
      AppCompatImageView editPhoneClean, AppCompatEditText editPuk, AppCompatEditText editSms,
      View faceLive, AppCompatTextView faceUploadPhoto, AppCompatTextView fraud,
      AppCompatTextView fraudTitle, AppCompatTextView getSms, View handHeldLive,
      AppCompatTextView handHeldPhoto, AppCompatTextView handHeldTitle, View justLive,
      AppCompatTextView justUploadPhoto, TextView nfc, View nfcLive, TextView nfcTitle,
      TextView number, View numberLive, View phoneLive, View pukLive, TextView query,
      AppCompatTextView realNameBackTitle, AppCompatTextView realNameFaceTitle,
      AppCompatTextView realNameJustTitle, EditText select, ImageView selectAgreement,
      ImageView selectFraud, ImageView selectIcm, TextView setMeal, TextView setMealTs,
      View setMealTsLive, View smsLive, AppCompatTextView title, ImageView titleSelect,
      TextView titleSelectTs, TextView ts, TextView ts1) {
    // The component, root and local field count go unchanged to ViewDataBinding before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.numberLocation = address;
    this.addressLive = addressLive;
    this.networkAgreement = agreement;
    this.agreementTitle = agreementTitle;
    this.back = back;
    this.backLive = backLive;
    this.realNameBackStatus = backUploadPhoto;
    this.commit = commit;
    this.phone = editPhone;
    this.editPhoneClean = editPhoneClean;
    this.puk = editPuk;
    this.smsCode = editSms;
    this.faceLive = faceLive;
    this.realNameFaceStatus = faceUploadPhoto;
    this.businessNotice = fraud;
    this.businessNoticeTitle = fraudTitle;
    this.getSms = getSms;
    this.handHeldLive = handHeldLive;
    this.handHeldStatus = handHeldPhoto;
    this.handHeldTitle = handHeldTitle;
    this.justLive = justLive;
    this.realNameJustStatus = justUploadPhoto;
    this.identifyStatus = nfc;
    this.identifyHint = nfcLive;
    this.identify = nfcTitle;
    this.number = number;
    this.numberLive = numberLive;
    this.phoneLayout = phoneLive;
    this.pukLayout = pukLive;
    this.query = query;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.iccid = select;
    this.agreementCheck = selectAgreement;
    this.antiFraudCheck = selectFraud;
    this.scan = selectIcm;
    this.packageText = setMeal;
    this.setMealTs = setMealTs;
    this.setMealTsLive = setMealTsLive;
    this.smsCodeLayout = smsLive;
    this.title = title;
    this.signTypeCheck = titleSelect;
    this.signTypeTitle = titleSelectTs;
    this.ts = ts;
    this.ts1 = ts1;
  }

  @NonNull
  public static ActivityOpenCradBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenCradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenCradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenCradBinding>inflateInternal(inflater, R.layout.activity_open_crad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenCradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityOpenCradBinding>inflateInternal(inflater, R.layout.activity_open_crad, null, false, component);
  }

  public static ActivityOpenCradBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_open_crad instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenCradBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding the library returns for this layout id is narrowed by the cast.
    return (ActivityOpenCradBinding)bind(component, view, R.layout.activity_open_crad);
  }
}

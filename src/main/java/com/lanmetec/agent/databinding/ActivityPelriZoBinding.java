/*
 * Holds typed references to 37 views of the activity_agent_commit layout, mostly text views, plus
 * edit texts, image views, one button and four plain View instances. It offers static factories
 * that inflate that layout or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * R.layout.activity_agent_commit. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view under the matching field
 * and does nothing else, so the subclass alone decides which inflated view fills which field.
 */
package com.lanmetec.agent.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ActivityPelriZoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agreement;

  @NonNull
  public final AppCompatTextView agreementTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * backLive, faceLive, handHeldLive and justLive are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final View faceLive;

  @NonNull
  public final AppCompatTextView faceUploadPhoto;

  @NonNull
  public final AppCompatTextView getSms;

  @NonNull
  public final View handHeldLive;

  @NonNull
  public final AppCompatTextView handHeldPhoto;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  /**
   * The five inputs idCard, idCardAddress, idPhone, idSms and name are AppCompatEditText, and each
   * is paired with a text view field whose name adds Title.
   */
  @NonNull
  public final AppCompatEditText idCard;

  @NonNull
  public final AppCompatEditText idCardAddress;

  @NonNull
  public final AppCompatTextView idCardAddressTitle;

  @NonNull
  public final AppCompatTextView idCardTitle;

  @NonNull
  public final AppCompatEditText idPhone;

  @NonNull
  public final AppCompatTextView idPhoneTitle;

  @NonNull
  public final AppCompatEditText idSms;

  @NonNull
  public final AppCompatTextView idSmsTitle;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final TextView query;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  /**
   * select is a plain ImageView, unlike backIcon and selectWhiteIccidRight, which are
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView select;

  @NonNull
  public final AppCompatTextView wellaNex;

  @NonNull
  public final TextView selectScanEdit;

  @NonNull
  public final AppCompatTextView selectWhiteIccid;

  @NonNull
  public final AppCompatImageView selectWhiteIccidRight;

  @NonNull
  public final TextView selectWhiteIccidTs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tsText;

  @NonNull
  public final TextView secondTsText;

  /**
   * Takes the 37 views in exactly the order the fields are declared. That order is alphabetical
   * except that wellaNex sits after select and secondTsText comes last. Many neighbors share a
   * type, such as idCard and idCardAddress, so a swapped argument compiles and silently puts a
   * view in the wrong field.
   */
  public ActivityPelriZoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreement, AppCompatTextView agreementTitle,
      AppCompatImageView backIcon, View backLive, AppCompatTextView backUploadPhoto,
      AppCompatButton commitButton, View faceLive, AppCompatTextView faceUploadPhoto,
      AppCompatTextView getSms, View handHeldLive, AppCompatTextView handHeldPhoto,
      AppCompatTextView handHeldTitle, AppCompatEditText idCard, AppCompatEditText idCardAddress,
      AppCompatTextView idCardAddressTitle, AppCompatTextView idCardTitle,
      AppCompatEditText idPhone, AppCompatTextView idPhoneTitle, AppCompatEditText idSms,
      AppCompatTextView idSmsTitle, View justLive, AppCompatTextView justUploadPhoto,
      AppCompatEditText name, AppCompatTextView nameTitle, TextView query,
      AppCompatTextView realNameBackTitle, AppCompatTextView realNameFaceTitle,
      AppCompatTextView realNameJustTitle, ImageView select, AppCompatTextView wellaNex,
      TextView selectScanEdit, AppCompatTextView selectWhiteIccid,
      AppCompatImageView selectWhiteIccidRight, TextView selectWhiteIccidTs,
      AppCompatTextView title, TextView tsText, TextView secondTsText) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.agreementTitle = agreementTitle;
    this.backIcon = backIcon;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.commitButton = commitButton;
    this.faceLive = faceLive;
    this.faceUploadPhoto = faceUploadPhoto;
    this.getSms = getSms;
    this.handHeldLive = handHeldLive;
    this.handHeldPhoto = handHeldPhoto;
    this.handHeldTitle = handHeldTitle;
    this.idCard = idCard;
    this.idCardAddress = idCardAddress;
    this.idCardAddressTitle = idCardAddressTitle;
    this.idCardTitle = idCardTitle;
    this.idPhone = idPhone;
    this.idPhoneTitle = idPhoneTitle;
    this.idSms = idSms;
    this.idSmsTitle = idSmsTitle;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.name = name;
    this.nameTitle = nameTitle;
    this.query = query;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.select = select;
    this.wellaNex = wellaNex;
    this.selectScanEdit = selectScanEdit;
    this.selectWhiteIccid = selectWhiteIccid;
    this.selectWhiteIccidRight = selectWhiteIccidRight;
    this.selectWhiteIccidTs = selectWhiteIccidTs;
    this.title = title;
    this.tsText = tsText;
    this.secondTsText = secondTsText;
  }

  @NonNull
  public static ActivityPelriZoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPelriZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPelriZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityPelriZoBinding>inflateInternal(inflater, R.layout.activity_agent_commit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPelriZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPelriZoBinding>inflateInternal(inflater, R.layout.activity_agent_commit, null, false, component);
  }

  public static ActivityPelriZoBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_agent_commit root using the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPelriZoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_agent_commit layout.
    return (ActivityPelriZoBinding)bind(component, view, R.layout.activity_agent_commit);
  }
}

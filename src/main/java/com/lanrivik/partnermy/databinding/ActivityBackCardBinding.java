/*
 * Exposes the views of the activity_back_card layout as typed final fields, so callers reach each
 * input, label and button without looking it up by id. The constructor only stores the references
 * it is handed, in a fixed parameter order supplied by the concrete subclass. The static inflate
 * overloads build a new view tree for the layout, and the bind overloads wrap a tree that already
 * exists. Each shorter overload only adds the library's default component before forwarding to a
 * longer one.
 */
package com.lanrivik.partnermy.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ActivityBackCardBinding extends ViewDataBinding {

  /**
   * Typed as LinearLayoutCompat, so the layout must keep that class or the cast made when views
   * are mapped fails.
   */
  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatEditText backCardIdInput;

  /**
   * Declared as a plain View rather than a widget type, so only View methods are available;
   * justLive, handHeldLive and realNameFaceLive follow the same pattern.
   */
  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final AppCompatTextView faceUploadPhoto;

  @NonNull
  public final View handHeldLive;

  @NonNull
  public final AppCompatTextView handHeldPhoto;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  @NonNull
  public final AppCompatTextView handSignature;

  @NonNull
  public final AppCompatTextView handSignatureTitle;

  @NonNull
  public final AppCompatEditText idCardInput;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final View realNameFaceLive;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tsText;

  /**
   * Arguments are positional: the subclass passes them from its mapped array in exactly this
   * order, for example agreementLayout from slot 22, so reordering parameters requires the same
   * change there.
   */
  public ActivityBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat agreementLayout, AppCompatImageView backImage,
      AppCompatEditText backCardIdInput, View backLive, AppCompatTextView backUploadPhoto,
      AppCompatButton commitButton, AppCompatTextView faceUploadPhoto, View handHeldLive,
      AppCompatTextView handHeldPhoto, AppCompatTextView handHeldTitle,
      AppCompatTextView handSignature, AppCompatTextView handSignatureTitle,
      AppCompatEditText idCardInput, View justLive, AppCompatTextView justUploadPhoto,
      AppCompatEditText nameInput, AppCompatEditText phoneInput,
      AppCompatTextView realNameBackTitle, View realNameFaceLive,
      AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle,
      TextView registerText, ImageView selectImage, AppCompatTextView titleText, TextView tsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.backImage = backImage;
    this.backCardIdInput = backCardIdInput;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.commitButton = commitButton;
    this.faceUploadPhoto = faceUploadPhoto;
    this.handHeldLive = handHeldLive;
    this.handHeldPhoto = handHeldPhoto;
    this.handHeldTitle = handHeldTitle;
    this.handSignature = handSignature;
    this.handSignatureTitle = handSignatureTitle;
    this.idCardInput = idCardInput;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceLive = realNameFaceLive;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.registerText = registerText;
    this.selectImage = selectImage;
    this.titleText = titleText;
    this.tsText = tsText;
  }

  @NonNull
  public static ActivityBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_back_card under the given parent and returns the
    // binding created for that layout, typed through the explicit generic argument.
    return ViewDataBinding.<ActivityBackCardBinding>inflateInternal(inflater, R.layout.activity_back_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any parent, and the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBackCardBinding>inflateInternal(inflater, R.layout.activity_back_card, null, false, component);
  }

  public static ActivityBackCardBinding bind(@NonNull View view) {
    // Wraps an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a ViewDataBinding for the layout id; the cast holds only when the
    // view is the root of activity_back_card.
    return (ActivityBackCardBinding)bind(component, view, R.layout.activity_back_card);
  }
}

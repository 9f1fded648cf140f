/*
 * Exposes the views of the activity_store_real_name layout as typed final fields, and supplies
 * static factories that inflate that layout or bind to a root already inflated from it. The layout
 * mixes text views, edit fields, image views, plain Views, a button and a LinearLayoutCompat. The
 * fields keep those exact types, so code using them gets EditText or button methods without casts.
 * Each factory without a component argument substitutes the default component and casts the
 * library result to this class. The fields are filled once, by position, when a subclass calls the
 * constructor after locating the views.
 */
package com.lanrivik.lib_login.databinding;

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

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class ActivityStoreRealNameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addressText;
    /**
     * addressDetailInput and channelInput are the two AppCompatEditText fields; numberInput is
     * declared as a plain TextView, so callers get only TextView methods on it.
     */
    @NonNull
    public final AppCompatEditText addressDetailInput;
    /**
     * Every field whose name ends in LiveView, and stateView, is typed only as View, so only View
     * methods such as visibility changes apply without a cast.
     */
    @NonNull
    public final View addressDetailLiveView;
    @NonNull
    public final AppCompatImageView addressRightIcon;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final View backLiveView;
    @NonNull
    public final AppCompatTextView backUploadPhoto;
    @NonNull
    public final View channelLiveView;
    @NonNull
    public final TextView channelTsText;
    @NonNull
    public final AppCompatEditText channelInput;
    @NonNull
    public final View faceLiveView;
    @NonNull
    public final AppCompatTextView faceUploadPhoto;
    @NonNull
    public final View handHeldLiveView;
    @NonNull
    public final AppCompatTextView handHeldPhoto;
    @NonNull
    public final AppCompatTextView handHeldTitle;
    @NonNull
    public final View justLiveView;
    @NonNull
    public final AppCompatTextView justUploadPhoto;
    @NonNull
    public final View legalPersonBackLiveView;
    @NonNull
    public final AppCompatTextView legalPersonBackUploadPhoto;
    @NonNull
    public final View legalPersonJustLiveView;
    @NonNull
    public final AppCompatTextView legalPersonJustUploadPhoto;
    @NonNull
    public final AppCompatTextView legalPersonLicenseText;
    @NonNull
    public final AppCompatTextView legalPersonLicenseTitle;
    @NonNull
    public final AppCompatTextView legalPersonPhoto;
    @NonNull
    public final View legalPersonPhotoLiveView;
    @NonNull
    public final AppCompatTextView legalPersonPhotoTitle;
    @NonNull
    public final AppCompatTextView legalPersonRealNameBackTitle;
    @NonNull
    public final AppCompatTextView legalPersonRealNameJustTitle;
    /**
     * locationIcon and tsSelectImage use the framework ImageView rather than AppCompatImageView,
     * unlike addressRightIcon and backIcon; a change to either widget type must be matched here
     * and in the subclass's casts.
     */
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView numberInput;
    @NonNull
    public final TextView numberTitle;
    @NonNull
    public final AppCompatTextView realNameBackTitle;
    @NonNull
    public final AppCompatTextView realNameFaceTitle;
    @NonNull
    public final AppCompatTextView realNameJustTitle;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final TextView selectTypeText;
    @NonNull
    public final View selectTypeLiveView;
    @NonNull
    public final TextView selectTypeTitle;
    @NonNull
    public final View smsLiveView;
    @NonNull
    public final View stateView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * tsLayout is the only field typed as a view group.
     */
    @NonNull
    public final LinearLayoutCompat tsLayout;
    @NonNull
    public final ImageView tsSelectImage;
    @NonNull
    public final TextView tsText2;
    public ActivityStoreRealNameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView addressText,
        AppCompatEditText addressDetailInput, View addressDetailLiveView,
        AppCompatImageView addressRightIcon, AppCompatImageView backIcon, View backLiveView,
        AppCompatTextView backUploadPhoto, View channelLiveView, TextView channelTsText,
        AppCompatEditText channelInput, View faceLiveView, AppCompatTextView faceUploadPhoto,
        View handHeldLiveView, AppCompatTextView handHeldPhoto, AppCompatTextView handHeldTitle,
        View justLiveView, AppCompatTextView justUploadPhoto, View legalPersonBackLiveView,
        AppCompatTextView legalPersonBackUploadPhoto, View legalPersonJustLiveView,
        AppCompatTextView legalPersonJustUploadPhoto, AppCompatTextView legalPersonLicenseText,
        AppCompatTextView legalPersonLicenseTitle, AppCompatTextView legalPersonPhoto,
        View legalPersonPhotoLiveView, AppCompatTextView legalPersonPhotoTitle,
        AppCompatTextView legalPersonRealNameBackTitle,
        AppCompatTextView legalPersonRealNameJustTitle, ImageView locationIcon, TextView numberInput,
        TextView numberTitle, AppCompatTextView realNameBackTitle,
        AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle,
        AppCompatButton registerButton, TextView selectTypeText, View selectTypeLiveView,
        TextView selectTypeTitle, View smsLiveView, View stateView, AppCompatTextView titleText,
        LinearLayoutCompat tsLayout, ImageView tsSelectImage, TextView tsText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.addressDetailInput = addressDetailInput;
        this.addressDetailLiveView = addressDetailLiveView;
        this.addressRightIcon = addressRightIcon;
        this.backIcon = backIcon;
        this.backLiveView = backLiveView;
        this.backUploadPhoto = backUploadPhoto;
        this.channelLiveView = channelLiveView;
        this.channelTsText = channelTsText;
        this.channelInput = channelInput;
        this.faceLiveView = faceLiveView;
        this.faceUploadPhoto = faceUploadPhoto;
        this.handHeldLiveView = handHeldLiveView;
        this.handHeldPhoto = handHeldPhoto;
        this.handHeldTitle = handHeldTitle;
        this.justLiveView = justLiveView;
        this.justUploadPhoto = justUploadPhoto;
        this.legalPersonBackLiveView = legalPersonBackLiveView;
        this.legalPersonBackUploadPhoto = legalPersonBackUploadPhoto;
        this.legalPersonJustLiveView = legalPersonJustLiveView;
        this.legalPersonJustUploadPhoto = legalPersonJustUploadPhoto;
        this.legalPersonLicenseText = legalPersonLicenseText;
        this.legalPersonLicenseTitle = legalPersonLicenseTitle;
        this.legalPersonPhoto = legalPersonPhoto;
        this.legalPersonPhotoLiveView = legalPersonPhotoLiveView;
        this.legalPersonPhotoTitle = legalPersonPhotoTitle;
        this.legalPersonRealNameBackTitle = legalPersonRealNameBackTitle;
        this.legalPersonRealNameJustTitle = legalPersonRealNameJustTitle;
        this.locationIcon = locationIcon;
        this.numberInput = numberInput;
        this.numberTitle = numberTitle;
        this.realNameBackTitle = realNameBackTitle;
        this.realNameFaceTitle = realNameFaceTitle;
        this.realNameJustTitle = realNameJustTitle;
        this.registerButton = registerButton;
        this.selectTypeText = selectTypeText;
        this.selectTypeLiveView = selectTypeLiveView;
        this.selectTypeTitle = selectTypeTitle;
        this.smsLiveView = smsLiveView;
        this.stateView = stateView;
        this.titleText = titleText;
        this.tsLayout = tsLayout;
        this.tsSelectImage = tsSelectImage;
        this.tsText2 = tsText2;
    }

    /**
     * Inflates with no parent through inflateViewNoParent, so the XML layout params of the root
     * are not resolved against a container; the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityStoreRealNameBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the inflated tree to root when attachToRoot is true; otherwise root is only used to
     * resolve layout params.
     */
    @NonNull
    public static ActivityStoreRealNameBinding inflateViewWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_store_real_name with the given component; the cast throws
     * ClassCastException if the library returns a binding of another class for that layout.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityStoreRealNameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityStoreRealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_real_name, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as inflateViewWithComponent with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityStoreRealNameBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityStoreRealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_real_name, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component; the view is
     * expected to be that layout's root.
     */
    public static ActivityStoreRealNameBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityStoreRealNameBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityStoreRealNameBinding)bind(bindingComponent, view, R.layout.activity_store_real_name);
    }
}

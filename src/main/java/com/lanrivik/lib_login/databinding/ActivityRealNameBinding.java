/*
 * Holds the views of the activity_real_name layout as eighteen typed final fields and offers
 * static inflate and bind entry points for it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_real_name, either directly or via another
 * overload. The bind overloads reach ViewDataBinding.bind with the same id. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). ActivityRealNameBindingImpl
 * hands the views to the constructor, and callers then read the fields directly.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public abstract class ActivityRealNameBinding extends ViewDataBinding {

    /**
     * Every view field here is final and assigned once in the constructor.
     */
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Five fields, this one, businessLicenseLiveView, faceLiveView, justLiveView and
     * realStateView, are typed as plain View. Their casts accept any view, so changing the view
     * class in the layout does not break them.
     */
    @NonNull
    public final View backLiveView;

    @NonNull
    public final AppCompatTextView backUploadText;

    /**
     * Most fields share the AppCompatTextView type, which means a subclass that swaps two of them
     * in the constructor call still compiles and silently wires the wrong view.
     */
    @NonNull
    public final AppCompatTextView businessLicenseText;

    @NonNull
    public final View businessLicenseLiveView;

    @NonNull
    public final AppCompatTextView businessLicenseTitleText;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final View faceLiveView;

    @NonNull
    public final AppCompatTextView faceUploadText;

    @NonNull
    public final View justLiveView;

    @NonNull
    public final AppCompatTextView justUploadText;

    @NonNull
    public final ImageView nextRealNameIcon;

    @NonNull
    public final AppCompatTextView nextRealNameTitleText;

    @NonNull
    public final AppCompatTextView realNameBackTitleText;

    @NonNull
    public final AppCompatTextView realNameFaceTitleText;

    @NonNull
    public final AppCompatTextView realNameJustTitleText;

    @NonNull
    public final AppCompatTextView realNameTitleText;

    @NonNull
    public final View realStateView;

    /**
     * Takes the eighteen views in roughly alphabetical order of field name, which is not the order
     * they are numbered in the bindings array. A subclass has to match this parameter list
     * exactly. _localFieldCount is forwarded so the base class knows how many observable fields to
     * track.
     */
    public ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView backButton, View backLiveView, AppCompatTextView backUploadText,
                                   AppCompatTextView businessLicenseText, View businessLicenseLiveView,
                                   AppCompatTextView businessLicenseTitleText, AppCompatButton commitButton,
                                   View faceLiveView, AppCompatTextView faceUploadText, View justLiveView,
                                   AppCompatTextView justUploadText, ImageView nextRealNameIcon,
                                   AppCompatTextView nextRealNameTitleText, AppCompatTextView realNameBackTitleText,
                                   AppCompatTextView realNameFaceTitleText, AppCompatTextView realNameJustTitleText,
                                   AppCompatTextView realNameTitleText, View realStateView) {
        // The base class has to be initialised first; only then are the view fields filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backLiveView = backLiveView;
        this.backUploadText = backUploadText;
        this.businessLicenseText = businessLicenseText;
        this.businessLicenseLiveView = businessLicenseLiveView;
        this.businessLicenseTitleText = businessLicenseTitleText;
        this.commitButton = commitButton;
        this.faceLiveView = faceLiveView;
        this.faceUploadText = faceUploadText;
        this.justLiveView = justLiveView;
        this.justUploadText = justUploadText;
        this.nextRealNameIcon = nextRealNameIcon;
        this.nextRealNameTitleText = nextRealNameTitleText;
        this.realNameBackTitleText = realNameBackTitleText;
        this.realNameFaceTitleText = realNameFaceTitleText;
        this.realNameJustTitleText = realNameJustTitleText;
        this.realNameTitleText = realNameTitleText;
        this.realStateView = realStateView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, through the two-argument overload, so
     * the result is detached.
     */
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here. With attachToRoot false, root only supplies layout
     * params; with true, the new tree is added under it.
     */
    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
    }

    /**
     * Target of the single-argument inflate; its fixed null and false leave the tree parentless.
     */
    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
    }

    /**
     * Attaches the default component and delegates, for callers inflating into a known parent.
     */
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding around a tree that already exists instead of inflating; the view is
     * expected to be an activity_real_name root.
     */
    public static ActivityRealNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The general result is narrowed here, and a binding of another type makes the cast throw
        // ClassCastException.
        return (ActivityRealNameBinding) bind(component, view, R.layout.activity_real_name);
    }
}

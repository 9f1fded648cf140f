/*
 * Holds the views of the activity_register layout as twenty-six typed final fields and gives
 * static inflate and bind entry points for it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_register, either directly or via another
 * overload. Both bind overloads reach ViewDataBinding.bind with the same id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). A subclass provides the views
 * through the constructor, after which callers read the fields directly.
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

/**
 * Abstract, so instances come back from the inflate and bind helpers rather than from a direct
 * constructor call.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Two fields, containerLayout and subLayout, are typed as LinearLayoutCompat, so a different
     * container class under those ids would break the subclass's casts.
     */
    @NonNull
    public final LinearLayoutCompat containerLayout;

    /**
     * The four icon and input pairs share types (AppCompatImageView and AppCompatEditText), so a
     * mix-up between pairs in the constructor call would compile and wire the wrong view.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatEditText thirdInput;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatEditText fourthInput;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * The five divider-style fields (this one, secondDivider, thirdDivider, infoDivider, and the
     * two bottom dividers) are typed as plain View, so any view class in the layout satisfies
     * them.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final LinearLayoutCompat subLayout;

    @NonNull
    public final AppCompatTextView noteText;

    /**
     * infoText and bottomText are plain TextView while the other labels are AppCompatTextView;
     * their types must match the views the subclass casts to.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final View infoDivider;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final View bottomDividerOne;

    @NonNull
    public final View bottomDividerTwo;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final TextView bottomText;

    /**
     * Takes twenty-six views in this exact order, which a subclass must follow argument by
     * argument. _localFieldCount is forwarded so the base class knows how many observable fields
     * to track.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayoutCompat containerLayout, AppCompatImageView firstIcon,
                                   AppCompatEditText firstInput, AppCompatImageView secondIcon,
                                   AppCompatEditText secondInput, AppCompatImageView thirdIcon,
                                   AppCompatEditText thirdInput, AppCompatImageView fourthIcon,
                                   AppCompatEditText fourthInput, AppCompatTextView firstLabel,
                                   AppCompatTextView secondLabel, View firstDivider, View secondDivider,
                                   View thirdDivider, AppCompatButton submitButton,
                                   LinearLayoutCompat subLayout, AppCompatTextView noteText, TextView infoText,
                                   ImageView infoIcon, View infoDivider, AppCompatTextView actionText,
                                   AppCompatImageView actionIcon, View bottomDividerOne, View bottomDividerTwo,
                                   ImageView bottomIcon, TextView bottomText) {
        // Initialises the base binding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.firstIcon = firstIcon;
        this.firstInput = firstInput;
        this.secondIcon = secondIcon;
        this.secondInput = secondInput;
        this.thirdIcon = thirdIcon;
        this.thirdInput = thirdInput;
        this.fourthIcon = fourthIcon;
        this.fourthInput = fourthInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.submitButton = submitButton;
        this.subLayout = subLayout;
        this.noteText = noteText;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.infoDivider = infoDivider;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.bottomDividerOne = bottomDividerOne;
        this.bottomDividerTwo = bottomDividerTwo;
        this.bottomIcon = bottomIcon;
        this.bottomText = bottomText;
    }

    /**
     * Inflates detached by going through the two-argument overload, which fixes the parent to null
     * and attachToRoot to false.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Full form behind the three-argument overload. root supplies layout params, and the tree is
     * added to root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot,
                component);
    }

    /**
     * Reached from the single-argument inflate; with a null parent, the returned tree stays
     * unattached.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false,
                component);
    }

    /**
     * Use this to inflate into a known parent; it fills in the default component and delegates.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing activity_register tree instead of inflating a new one, using the default
     * component.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // Narrows the general ViewDataBinding result; if that result is another layout's binding
        // type, the cast throws ClassCastException.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}

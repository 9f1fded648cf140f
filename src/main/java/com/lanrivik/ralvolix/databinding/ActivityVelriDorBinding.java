/*
 * Holds typed references to the five id'd views of the activity_white_card_write layout and offers
 * static factories that either bind an existing view tree or inflate that layout. Every factory
 * ends in ViewDataBinding.bind or inflateInternal with the same layout id and casts the result to
 * this abstract type. The concrete binding object therefore comes from whatever data binding maps
 * to that layout. The non-deprecated entry points fill in DataBindingUtil's default component, and
 * the deprecated ones let a caller supply a component of its own.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityVelriDorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView tvHint;

    /**
     * Only stores views that a subclass has already located. title and tvHint share the
     * AppCompatTextView type, so swapping them at the call site would still compile but bind the
     * wrong views. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityVelriDorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatButton submitButton, TextView textHint, AppCompatTextView title, AppCompatTextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.submitButton = submitButton;
        this.textHint = textHint;
        this.title = title;
        this.tvHint = tvHint;
    }

    public static ActivityVelriDorBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVelriDorBinding bindViewWithComponent(@NonNull View view,
                                                                      @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for this layout is not an
        // ActivityVelriDorBinding.
        return (ActivityVelriDorBinding)bind(bindingComponent, view, R.layout.activity_white_card_write);
    }

    @NonNull
    public static ActivityVelriDorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view the caller gets back is
        // detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVelriDorBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater rules apply: with attachToRoot true the tree is added to root, and with
        // false root only supplies layout parameters.
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVelriDorBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                                      @Nullable Object bindingComponent) {
        return (ActivityVelriDorBinding)inflateInternal(inflater, R.layout.activity_white_card_write, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityVelriDorBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVelriDorBinding)inflateInternal(inflater, R.layout.activity_white_card_write, null, false, bindingComponent);
    }
}

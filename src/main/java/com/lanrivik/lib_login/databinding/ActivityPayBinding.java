/*
 * Holds the views of the activity_pay layout as typed final fields and provides static inflate and
 * bind entry points for it. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_pay, either directly or via another overload. The bind overloads go through
 * ViewDataBinding.bind with the same id. Wherever a caller omits the component,
 * DataBindingUtil.getDefaultComponent() is used. ActivityPayBindingImpl feeds the view references
 * in through the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.lib_login.R;

public abstract class ActivityPayBinding extends ViewDataBinding {

    /**
     * All eight view fields are final and set only in the constructor. payStateView is typed as
     * plain View, so any view type in the layout satisfies it.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceTsText;

    @NonNull
    public final RecyclerView payRecyclerView;

    @NonNull
    public final View payStateView;

    @NonNull
    public final TextView payTitleText;

    @NonNull
    public final TextView payTypeTitleText;

    /**
     * Assigns fields straight from the arguments. A subclass must pass views in this parameter
     * order, because swapping two same-typed arguments would compile yet wire the wrong view.
     */
    public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView backButton, AppCompatButton commitButton, TextView priceText,
                              TextView priceTsText, RecyclerView payRecyclerView,
                              View payStateView, TextView payTitleText, TextView payTypeTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.commitButton = commitButton;
        this.priceText = priceText;
        this.priceTsText = priceTsText;
        this.payRecyclerView = payRecyclerView;
        this.payStateView = payStateView;
        this.payTitleText = payTitleText;
        this.payTypeTitleText = payTypeTitleText;
    }

    /**
     * Inflates detached: the two-argument overload passes a null parent with attachToRoot false.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here. root is used for layout params, and the tree is added
     * to root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
    }

    /**
     * Called by the single-argument inflate; the tree it returns has no parent.
     */
    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay, null, false, component);
    }

    /**
     * Use this when the tree should go under a given parent; it supplies the default component and
     * delegates.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing activity_pay tree rather than inflating a new one.
     */
    public static ActivityPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // Narrows the general ViewDataBinding result, throwing ClassCastException if it belongs to
        // another layout's binding type.
        return (ActivityPayBinding) bind(component, view, R.layout.activity_pay);
    }
}

/*
 * Gives typed, final access to the views of R.layout.activity_integral and the static entry points
 * that produce it. Every bindView and inflateView overload ends in one of two ViewDataBinding
 * calls: bind for a view tree that already exists, or inflateInternal for a new one. When the
 * caller gives no component, the overloads pass DataBindingUtil's default component. The concrete
 * subclass finds the views and hands them to the constructor. This abstract type only stores them,
 * so the fields stay fixed for the life of the binding.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityIntegralBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView allIntegralText;
    @NonNull
    public final View allIntegralBackgroundView;
    @NonNull
    public final AppCompatTextView allIntegralTitleText;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatTextView integralText;
    @NonNull
    public final AppCompatTextView integralDetailText;
    @NonNull
    public final AppCompatTextView integralExchangeText;
    @NonNull
    public final AppCompatTextView integralTitleText;
    @NonNull
    public final AppCompatTextView integralTsText;
    /**
     * This is the only field typed as RecyclerView. It is named with its full package rather than
     * an import.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final View stateView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The view arguments after it are assigned by position to the fields of the same
     * name, so the subclass must pass them in exactly this order.
     */
    public ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView allIntegralText, View allIntegralBackgroundView,
        AppCompatTextView allIntegralTitleText, AppCompatImageView backButton,
        View backgroundView, AppCompatTextView integralText, AppCompatTextView integralDetailText,
        AppCompatTextView integralExchangeText, AppCompatTextView integralTitleText,
        AppCompatTextView integralTsText,
        androidx.recyclerview.widget.RecyclerView recyclerView, View stateView,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allIntegralText = allIntegralText;
        this.allIntegralBackgroundView = allIntegralBackgroundView;
        this.allIntegralTitleText = allIntegralTitleText;
        this.backButton = backButton;
        this.backgroundView = backgroundView;
        this.integralText = integralText;
        this.integralDetailText = integralDetailText;
        this.integralExchangeText = integralExchangeText;
        this.integralTitleText = integralTitleText;
        this.integralTsText = integralTsText;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.titleText = titleText;
    }
    /**
     * Use this overload for a tree already inflated from activity_integral. The object returned is
     * whatever bind produced for that layout id, cast to this type.
     */
    public static ActivityIntegralBinding bindView(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntegralBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
      return (ActivityIntegralBinding)bind(_bindingComponent, view, R.layout.activity_integral);
    }
    /**
     * Inflates with no parent and no attach. It delegates to the two-argument overload, which
     * passes null and false to inflateInternal.
     */
    @NonNull
    public static ActivityIntegralBinding inflateView(@NonNull LayoutInflater inflater) {
      return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot false, root only supplies layout params for the
     * inflated top view, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityIntegralBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take an explicit component are the deprecated ones. The others reach them
     * by passing DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityIntegralBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
      return (ActivityIntegralBinding)inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityIntegralBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
      return (ActivityIntegralBinding)inflateInternal(inflater, R.layout.activity_integral, null, false, _bindingComponent);
    }
}

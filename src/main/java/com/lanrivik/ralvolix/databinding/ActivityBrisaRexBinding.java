/*
 * Gives typed, non-null handles to eleven views of the activity_points_exchange layout, so callers
 * never look views up by id. An instance comes either from inflating the layout through an
 * inflateView overload or from wrapping an already inflated root with bindView. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the matching
 * deprecated variant. Every path therefore ends in ViewDataBinding.inflateInternal or bind with
 * the same layout resource. ActivityBrisaRexBindingImpl extends this class and supplies the actual
 * view references to its constructor.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityBrisaRexBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View exchangeContainer;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final AppCompatTextView exchangeNewText;

    @NonNull
    public final AppCompatImageView exchangeNewRightImage;

    @NonNull
    public final AppCompatEditText exchangeNumberInput;

    @NonNull
    public final AppCompatTextView exchangeNumberTitle;

    @NonNull
    public final AppCompatTextView exchangeTsText;

    /**
     * Like exchangeContainer, this is typed only as View, so code needing a specific widget type
     * must cast it itself.
     */
    @NonNull
    public final View liveView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView titleExplainText;

    /**
     * Only a subclass can call this, because the class is abstract. The three leading arguments go
     * straight to ViewDataBinding, and the rest are stored unchanged in the final fields. The Impl
     * passes 0 for _localFieldCount because it observes no fields.
     */
    public ActivityBrisaRexBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backButton, View exchangeContainer,
            AppCompatButton commitButton, AppCompatTextView exchangeNewText,
            AppCompatImageView exchangeNewRightImage, AppCompatEditText exchangeNumberInput,
            AppCompatTextView exchangeNumberTitle, AppCompatTextView exchangeTsText, View liveView,
            AppCompatTextView titleView, AppCompatTextView titleExplainText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.exchangeContainer = exchangeContainer;
        this.commitButton = commitButton;
        this.exchangeNewText = exchangeNewText;
        this.exchangeNewRightImage = exchangeNewRightImage;
        this.exchangeNumberInput = exchangeNumberInput;
        this.exchangeNumberTitle = exchangeNumberTitle;
        this.exchangeTsText = exchangeTsText;
        this.liveView = liveView;
        this.titleView = titleView;
        this.titleExplainText = titleExplainText;
    }

    @NonNull
    public static ActivityBrisaRexBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not resolve the root element's layout_* attributes
        // against any container, so the caller must set layout params if it adds the root
        // somewhere later.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrisaRexBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent at once. With false, parent only
        // supplies layout params and the caller adds the view itself.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBrisaRexBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for activity_points_exchange is a subclass of
        // this type; otherwise it throws ClassCastException.
        return (ActivityBrisaRexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_points_exchange, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityBrisaRexBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityBrisaRexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_points_exchange, parent, attachToParent, bindingComponent);
    }

    public static ActivityBrisaRexBinding bindView(@NonNull View view) {
        // The view must be the root inflated from activity_points_exchange, because the layout id
        // passed to bind decides which binding class is built for it.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrisaRexBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityBrisaRexBinding)bind(bindingComponent, view, R.layout.activity_points_exchange);
    }
}

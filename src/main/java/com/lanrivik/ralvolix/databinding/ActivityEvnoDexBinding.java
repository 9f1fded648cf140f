/*
 * Gives typed handles to the nine views of the activity_radio_order layout: a title, a back
 * button, an empty-state view, a filter row with an input and two text labels, and a RecyclerView
 * wrapped in a SmartRefreshLayout. Callers either inflate the layout through an inflateView
 * overload or wrap an existing root with bindView. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which call
 * ViewDataBinding.inflateInternal or bind with activity_radio_order. ActivityEvnoDexBindingImpl
 * extends this class and fills in the fields.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityEvnoDexBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Typed only as View, so callers can toggle its visibility but must cast it to reach anything
     * more specific.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView orderStateText;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayoutCompat selectLayout;

    @NonNull
    public final EditText selectOrderInput;

    @NonNull
    public final AppCompatTextView titleView;

    public ActivityEvnoDexBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backButton, View emptyView,
            TextView orderStateText, TextView orderTimeText, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, LinearLayoutCompat selectLayout,
            EditText selectOrderInput, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.orderStateText = orderStateText;
        this.orderTimeText = orderTimeText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectLayout = selectLayout;
        this.selectOrderInput = selectOrderInput;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityEvnoDexBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against a container,
        // which matters if the view is added to one later.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvnoDexBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent during inflation; false uses parent only to
        // build layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEvnoDexBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding built for activity_radio_order is a subclass of
        // this type; a mismatch throws ClassCastException.
        return (ActivityEvnoDexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_radio_order, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityEvnoDexBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityEvnoDexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_radio_order, parent, attachToParent, bindingComponent);
    }

    public static ActivityEvnoDexBinding bindView(@NonNull View view) {
        // The view passed in should be the root of an activity_radio_order inflation, because bind
        // picks the binding class by that layout id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEvnoDexBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityEvnoDexBinding)bind(bindingComponent, view, R.layout.activity_radio_order);
    }
}

/*
 * Holds the views of the activity_login_map layout as typed final fields and gives static ways to
 * obtain one, either by inflating that layout or by wrapping a view tree that already holds it.
 * Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.activity_login_map, and
 * both bind paths end in ViewDataBinding.bind with that same layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). A subclass such as
 * ActivityLoginMapBindingImpl supplies the actual view references through the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.lib_login.R;

public abstract class ActivityLoginMapBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores each view the subclass hands in. Parameter order, not layout order, decides which
     * view lands in which field, so a subclass must pass arguments in exactly this sequence.
     * _localFieldCount tells the base class how many observable fields it has to track.
     */
    public ActivityLoginMapBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, AppCompatImageView backButton, ImageView emptyView,
                                   RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView searchButton,
                                   AppCompatEditText searchEdit,
                                   RecyclerView searchRecyclerView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.searchRecyclerView = searchRecyclerView;
        this.titleText = titleText;
    }

    /**
     * Goes through the two-argument overload, which inflates with a null parent and attachToRoot
     * false, so the returned tree is detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityLoginMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload funnels into this one. With attachToRoot true the new tree is
     * added under root; with false, root is only used for layout params.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginMapBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_map, root, attachToRoot,
                component);
    }

    /**
     * Backs the single-argument inflate; the fixed null parent and false flag keep the new tree
     * detached.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginMapBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_map, null, false,
                component);
    }

    /**
     * Use this when the view should sit under a parent; it adds the default component and defers
     * to the four-argument form.
     */
    @NonNull
    public static ActivityLoginMapBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated tree instead of building a new one. The view is expected to be the
     * root of an activity_login_map tree, since that layout id is what gets passed on.
     */
    public static ActivityLoginMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginMapBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it and throws
        // ClassCastException if the result is some other binding type.
        return (ActivityLoginMapBinding) bind(component, view, R.layout.activity_login_map);
    }
}

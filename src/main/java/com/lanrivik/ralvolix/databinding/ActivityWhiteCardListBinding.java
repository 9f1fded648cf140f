/*
 * Gives code direct access to the eight id'd views of activity_white_card_list, among them a
 * RecyclerView, a SmartRefreshLayout from the scwang library, an empty-state View and a commit
 * button. A binding is obtained either by binding an already inflated tree or by inflating the
 * layout. Every path ends in ViewDataBinding.bind or inflateInternal with that one layout id and
 * casts the result to this type. Overloads without a component argument fill in DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityWhiteCardListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final TextView countText;

    /**
     * Declared as a plain View, so only View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView selectStateText;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The views are stored exactly as given. selectStateText and title are both AppCompatTextView,
     * and back is the only image view, so a swap of the two text views would compile but mix up
     * those fields.
     */
    public ActivityWhiteCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back, AppCompatButton commitButton, TextView countText, View emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView selectStateText, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.commitButton = commitButton;
        this.countText = countText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectStateText = selectStateText;
        this.title = title;
    }

    public static ActivityWhiteCardListBinding bind(@NonNull View view) {
        // Goes through the deprecated variant, which supplies the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWhiteCardListBinding bindViewWithComponent(@NonNull View view,
                                                                     @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for the view is not of this
        // type.
        return (ActivityWhiteCardListBinding)bind(bindingComponent, view, R.layout.activity_white_card_list);
    }

    @NonNull
    public static ActivityWhiteCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the returned root has no parent and is not attached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteCardListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only contributes
        // layout parameters.
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardListBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object bindingComponent) {
        return (ActivityWhiteCardListBinding)inflateInternal(inflater, R.layout.activity_white_card_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardListBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null root and false attach flag mirror what LayoutInflater.inflate(id, null, false)
        // produces.
        return (ActivityWhiteCardListBinding)inflateInternal(inflater, R.layout.activity_white_card_list, null, false, bindingComponent);
    }
}

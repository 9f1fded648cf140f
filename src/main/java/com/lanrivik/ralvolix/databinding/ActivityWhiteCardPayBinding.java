/*
 * Holds fifteen typed view references for the activity_white_card_pay layout: image buttons, text
 * labels and three editable fields, down to a pay button. It also provides the standard static
 * factories for getting a binding of that layout. bind wraps a tree that is already inflated, and
 * the inflate overloads create the tree. Both hand the one layout id to ViewDataBinding and cast
 * the result to this type. The deprecated variants take an explicit component, while the others
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityWhiteCardPayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView add;

    @NonNull
    public final AppCompatTextView address;

    /**
     * One of the three AppCompatEditText fields; addressDetail, editPhone and name are the only
     * views here whose text the user can edit.
     */
    @NonNull
    public final AppCompatEditText addressDetail;

    @NonNull
    public final AppCompatImageView addressRight;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final TextView count;

    @NonNull
    public final AppCompatEditText editPhone;

    @NonNull
    public final AppCompatTextView express;

    @NonNull
    public final AppCompatEditText name;

    @NonNull
    public final AppCompatButton pay;

    @NonNull
    public final TextView price;

    @NonNull
    public final AppCompatTextView selectExpress;

    @NonNull
    public final AppCompatImageView selectExpressRight;

    @NonNull
    public final AppCompatImageView sum;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes the fifteen views in alphabetical field order, from add to title, not in layout order.
     * Several parameters share a type: five AppCompatImageView, four AppCompatTextView and three
     * AppCompatEditText. A misordered call would therefore compile and silently bind the wrong
     * views.
     */
    public ActivityWhiteCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView add, AppCompatTextView address, AppCompatEditText addressDetail, AppCompatImageView addressRight, AppCompatImageView back, TextView count, AppCompatEditText editPhone, AppCompatTextView express, AppCompatEditText name, AppCompatButton pay, TextView price, AppCompatTextView selectExpress, AppCompatImageView selectExpressRight, AppCompatImageView sum, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.address = address;
        this.addressDetail = addressDetail;
        this.addressRight = addressRight;
        this.back = back;
        this.count = count;
        this.editPhone = editPhone;
        this.express = express;
        this.name = name;
        this.pay = pay;
        this.price = price;
        this.selectExpress = selectExpress;
        this.selectExpressRight = selectExpressRight;
        this.sum = sum;
        this.title = title;
    }

    public static ActivityWhiteCardPayBinding bind(@NonNull View view) {
        // Delegates with the default component, so DataBindingUtil.setDefaultComponent settings
        // take effect.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWhiteCardPayBinding bindViewWithComponent(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not an
        // ActivityWhiteCardPayBinding.
        return (ActivityWhiteCardPayBinding)bind(bindingComponent, view, R.layout.activity_white_card_pay);
    }

    @NonNull
    public static ActivityWhiteCardPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent, which the caller must attach through getRoot().
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteCardPayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater, attachToRoot true adds the tree to root, while false uses root only
        // for layout parameters.
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardPayBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                                    @Nullable Object bindingComponent) {
        // Same layout id as every other factory here, so all paths produce bindings for one
        // layout.
        return (ActivityWhiteCardPayBinding)inflateInternal(inflater, R.layout.activity_white_card_pay, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardPayBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false attach flag inflate the layout as a standalone tree.
        return (ActivityWhiteCardPayBinding)inflateInternal(inflater, R.layout.activity_white_card_pay, null, false, bindingComponent);
    }
}

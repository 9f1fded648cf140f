/*
 * Concrete binding for the activity_salesman_real_name layout: it finds the layout's views once,
 * through a table of view ids, and hands them to the parent's constructor in field order. Nothing
 * is bound to variables or observed fields, so the rebind cycle tracks only one dirty bit. The
 * constructor sets it through invalidateAll, requestRebind schedules executeBindings, and
 * executeBindings clears it without touching any view.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.lib_login.R;

public class ActivitySalesmanRealNameBindingImpl extends ActivitySalesmanRealNameBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1, with all bits set, and is replaced by 1 in the constructor's invalidateAll;
     * any non-zero value means a binding pass is pending.
     */
    public long dirtyFlags = -1L;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so 16 ids plus the root give the size 17 passed below. Example: R.id.register
        // sits in slot 16, which becomes registerButton.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.state, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.back, 3);
        VIEWS_WITH_IDS.put(R.id.real_name_just_title, 4);
        VIEWS_WITH_IDS.put(R.id.just_upload_photo, 5);
        VIEWS_WITH_IDS.put(R.id.just_live, 6);
        VIEWS_WITH_IDS.put(R.id.real_name_back_title, 7);
        VIEWS_WITH_IDS.put(R.id.back_upload_photo, 8);
        VIEWS_WITH_IDS.put(R.id.back_live, 9);
        VIEWS_WITH_IDS.put(R.id.hand_held_title, 10);
        VIEWS_WITH_IDS.put(R.id.hand_held_photo, 11);
        VIEWS_WITH_IDS.put(R.id.hand_held_live, 12);
        VIEWS_WITH_IDS.put(R.id.real_name_face_title, 13);
        VIEWS_WITH_IDS.put(R.id.face_upload_photo, 14);
        VIEWS_WITH_IDS.put(R.id.face_live, 15);
        VIEWS_WITH_IDS.put(R.id.register, 16);
    }
    public ActivitySalesmanRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivitySalesmanRealNameBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: backIcon
        // takes slot 3 (R.id.back) and stateView takes slot 1. A slot holding a view of another
        // type makes its cast throw, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout once mapping is done; setRootTag then
        // records this binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

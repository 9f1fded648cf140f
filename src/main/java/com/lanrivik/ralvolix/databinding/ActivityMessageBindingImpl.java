/*
 * Concrete binding for activity_message. A static table gives each of the 36 view ids a slot from
 * 1 to 36, and mapBindings fills a 37-slot array from the inflated tree. The array constructor
 * then casts each slot into the parent's constructor in field order, keeping slot 0 as rootLayout.
 * After construction the binding has nothing to compute. mDirtyFlags, guarded by the binding's own
 * lock, only tracks whether a rebind is pending: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
      includedLayouts = null;
      // Slot numbers follow the id order below, not the parent's field order. The array
      // constructor is the only place that ties the two together, so a new id needs both an entry
      // here and a cast there.
      viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.ts, 3);
        viewIdMap.put(R.id.real_name_just_title, 4);
        viewIdMap.put(R.id.just_upload_photo, 5);
        viewIdMap.put(R.id.just_live, 6);
        viewIdMap.put(R.id.real_name_back_title, 7);
        viewIdMap.put(R.id.back_upload_photo, 8);
        viewIdMap.put(R.id.back_live, 9);
        viewIdMap.put(R.id.hand_held_title, 10);
        viewIdMap.put(R.id.hand_held_photo, 11);
        viewIdMap.put(R.id.hand_held_live, 12);
        viewIdMap.put(R.id.real_name_face_title, 13);
        viewIdMap.put(R.id.face_upload_photo, 14);
        viewIdMap.put(R.id.face_live, 15);
        // Field names can differ from their ids. R.id.select_iccid gets slot 16, which the
        // constructor passes as wellaNexText. R.id.select_iccid_right, slot 18, becomes
        // wellaNexRightIcon.
        viewIdMap.put(R.id.select_iccid, 16);
        viewIdMap.put(R.id.iccid, 17);
        viewIdMap.put(R.id.select_iccid_right, 18);
        viewIdMap.put(R.id.select_white_iccid, 19);
        viewIdMap.put(R.id.select_white_iccid_ts, 20);
        viewIdMap.put(R.id.select_white_iccid_right, 21);
        viewIdMap.put(R.id.name, 22);
        viewIdMap.put(R.id.id_card, 23);
        viewIdMap.put(R.id.id_card_address, 24);
        // message_layout takes slot 25 and is passed as messageLayout. It is distinct from slot 0,
        // which holds the root.
        viewIdMap.put(R.id.message_layout, 25);
        viewIdMap.put(R.id.edit_phone, 26);
        viewIdMap.put(R.id.address, 27);
        viewIdMap.put(R.id.address_right, 28);
        viewIdMap.put(R.id.address_detail, 29);
        viewIdMap.put(R.id.select_express, 30);
        viewIdMap.put(R.id.select_express_right, 31);
        viewIdMap.put(R.id.express, 32);
        viewIdMap.put(R.id.select, 33);
        viewIdMap.put(R.id.agreement_title, 34);
        viewIdMap.put(R.id.agreement, 35);
        viewIdMap.put(R.id.pay, 36);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is 36 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includedLayouts, viewIdMap));
    }
    public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order. Slot 27 (R.id.address) comes first as
      // addressText, and slot 29 (R.id.address_detail) comes second as addressDetailEdit. If a
      // view in the tree has a different class than its slot's cast, for example slot 36 not being
      // an AppCompatButton, construction throws ClassCastException.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared. setRootTag then stores this binding on root so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once all fields are set. It drops mDirtyFlags from its all-ones initial
        // value to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind from construction until executeBindings runs. Only
            // invalidateAll sets the flags and only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any variable id and value are reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to report changes, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there are no binding expressions to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}

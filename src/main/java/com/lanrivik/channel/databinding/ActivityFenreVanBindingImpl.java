/*
 * Fills the fields of ActivityFenreVanBinding from a view tree and keeps the dirty-flag
 * bookkeeping the data binding runtime expects. A static table gives each view id an array slot.
 * mapBindings walks the tree into a 28-slot array, and the second constructor hands the slots to
 * the superclass in its parameter order, keeping slot 0, the root ConstraintLayout, for itself.
 * executeBindings writes nothing to the views. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one flag word.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.channel.R;

public class ActivityFenreVanBindingImpl extends ActivityFenreVanBinding  {

    /**
     * Null: this binding declares no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to an array slot. Slots run from 1 to 27 with no gaps, and slot 0 is
        // reserved for the root. Adding a view needs a new entry here, the array size in the first
        // constructor raised by one, and a matching argument in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.ts, 4);
        sViewsWithIds.put(R.id.select_phone_title, 5);
        sViewsWithIds.put(R.id.select_phone, 6);
        sViewsWithIds.put(R.id.select, 7);
        sViewsWithIds.put(R.id.scan, 8);
        sViewsWithIds.put(R.id.number_pack, 9);
        sViewsWithIds.put(R.id.number_name, 10);
        sViewsWithIds.put(R.id.number_id_card, 11);
        sViewsWithIds.put(R.id.number_address, 12);
        sViewsWithIds.put(R.id.real_name_just_title, 13);
        sViewsWithIds.put(R.id.just_upload_photo, 14);
        sViewsWithIds.put(R.id.just_live, 15);
        sViewsWithIds.put(R.id.real_name_back_title, 16);
        sViewsWithIds.put(R.id.back_upload_photo, 17);
        sViewsWithIds.put(R.id.back_live, 18);
        sViewsWithIds.put(R.id.hand_held_title, 19);
        sViewsWithIds.put(R.id.hand_held_photo, 20);
        sViewsWithIds.put(R.id.hand_held_live, 21);
        sViewsWithIds.put(R.id.real_name_face_title, 22);
        sViewsWithIds.put(R.id.face_upload_photo, 23);
        sViewsWithIds.put(R.id.name, 24);
        sViewsWithIds.put(R.id.id_card, 25);
        sViewsWithIds.put(R.id.id_card_address, 26);
        sViewsWithIds.put(R.id.commit, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFenreVanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: 27 id slots plus slot 0 for the root. The length must be at
        // least the highest slot plus one, so R.id.commit at slot 27 still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityFenreVanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the id table gives its view. For example, backButton takes
        // bindings[3] because R.id.back maps to 3. If a view's type in the layout differs from its
        // cast, construction throws ClassCastException. The 0 passed first means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 always holds the root, so it never appears in the id table.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view. That
        // tag is how the binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one bind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the same object lock in hasPendingBindings and
        // executeBindings, so updates from different threads do not interleave.
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it replaces the all-ones start value from
                // the field initializer.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports it as set, while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind: no view is written. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

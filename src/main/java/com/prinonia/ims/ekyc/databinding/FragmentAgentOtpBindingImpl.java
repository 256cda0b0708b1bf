/*
 * Builds the concrete binding for fragment_agent_otp. The tree is mapped into an array by index,
 * ten views go to the parent constructor and the root ConstraintLayout is kept here. The layout
 * binds no variables and observes no fields, so a rebind only resets the dirty flag. mDirtyFlags
 * is accessed while synchronized on this, and it tracks whether a rebind is pending from
 * invalidateAll until executeBindings runs.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.ims.ekyc.R;

public class FragmentAgentOtpBindingImpl extends FragmentAgentOtpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot in the bindings array. Slot 0 holds the root, so the ten ids use
     * slots 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_agent_otp_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_agent_number_bkash_logo, 2);
        sViewsWithIds.put(R.id.fragment_agent_otp_overlay_segment, 3);
        sViewsWithIds.put(R.id.fragment_agent_otp_top_banner, 4);
        sViewsWithIds.put(R.id.fragment_agent_otp_top_sub_banner, 5);
        sViewsWithIds.put(R.id.fragment_agent_otp_input_container, 6);
        sViewsWithIds.put(R.id.fragment_agent_otp_lock_image, 7);
        sViewsWithIds.put(R.id.fragment_agent_otp_next_button, 8);
        sViewsWithIds.put(R.id.fragment_agent_otp_input, 9);
        sViewsWithIds.put(R.id.fragment_agent_otp_resend_otp, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAgentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus ten mapped ids. Adding an id to the map means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAgentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are passed, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was there, including the initial all-ones value. For example,
                // -1 goes to 1 here, then to 0 in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, because no view property is bound to a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

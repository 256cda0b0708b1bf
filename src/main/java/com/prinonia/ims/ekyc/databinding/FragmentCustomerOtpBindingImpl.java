/*
 * Connects the customer OTP layout's views to the fields of FragmentCustomerOtpBinding and tracks
 * whether a rebind is pending. The constructor has mapBindings walk the inflated tree into a
 * ten-slot array. It hands nine of those slots to the superclass by position, keeps slot 0 as the
 * root layout, and then marks itself dirty. No variables or observed fields exist, so a binding
 * pass does nothing but clear the dirty flag.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class FragmentCustomerOtpBindingImpl extends FragmentCustomerOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array, so the nine ids fill slots 1 to 9. Slot 0
     * is left for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_customer_otp_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_agent_number_bkash_logo, 2);
        sViewsWithIds.put(R.id.fragment_customer_otp_overlay_segment, 3);
        sViewsWithIds.put(R.id.fragment_customer_otp_header, 4);
        sViewsWithIds.put(R.id.fragment_customer_otp_input_container, 5);
        sViewsWithIds.put(R.id.fragment_customer_otp_lock_image, 6);
        sViewsWithIds.put(R.id.fragment_customer_otp_next_button, 7);
        sViewsWithIds.put(R.id.fragment_customer_otp_input, 8);
        sViewsWithIds.put(R.id.fragment_customer_otp_resend_otp, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCustomerOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length: the root at index 0 plus the nine mapped ids. Adding an id
        // to sViewsWithIds without raising this number would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not the slot
        // numbers. For example, slot 2 is passed first and slot 1 second, so reordering either
        // side would put views into the wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true from
        // construction until executeBindings runs.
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
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag to 0 is the whole pass. After it, hasPendingBindings returns false
        // until invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

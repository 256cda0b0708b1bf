/*
 * Builds the concrete binding for fragment_customer_number. It maps the inflated tree into an
 * array by index, gives nine views to the parent constructor and keeps the root ConstraintLayout
 * in its own field. No variables or observed fields exist, so a rebind only clears the dirty flag.
 * mDirtyFlags is guarded by synchronizing on this, and it shows whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.ims.ekyc.R;

public class FragmentCustomerNumberBindingImpl extends FragmentCustomerNumberBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the bindings array. The root takes slot 0, so the nine ids use
     * slots 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_customer_number_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_agent_number_bkash_logo, 2);
        sViewsWithIds.put(R.id.fragment_customer_number_overlay_segment, 3);
        sViewsWithIds.put(R.id.fragment_customer_number_header, 4);
        sViewsWithIds.put(R.id.fragment_customer_number_input_container, 5);
        sViewsWithIds.put(R.id.fragment_customer_number_silhouette_image, 6);
        sViewsWithIds.put(R.id.fragment_customer_number_next_button, 7);
        sViewsWithIds.put(R.id.fragment_customer_number_input, 8);
        sViewsWithIds.put(R.id.fragment_customer_number_version_number, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCustomerNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10: one slot for the root at index 0 and nine for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the earlier value, including the initial all-ones mask. For example,
                // -1 becomes 1 here and later 0 in executeBindings.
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
        // No variable is kept, and true is returned for any variableId.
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
            // Resetting the flags is all a rebind does, since no view property reads a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for fragment_agent_number. It maps the inflated tree into an array
 * of views by index, passes nine of them to the parent constructor and keeps the root
 * ConstraintLayout itself. Nothing in it holds variables or observed fields, so a rebind only
 * clears the dirty flag. mDirtyFlags is read and written while synchronized on this, and it
 * records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.ims.ekyc.R;

public class FragmentAgentNumberBindingImpl extends FragmentAgentNumberBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * nine ids take slots 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_agent_number_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_agent_number_bkash_logo, 2);
        sViewsWithIds.put(R.id.fragment_agent_number_overlay_segment, 3);
        sViewsWithIds.put(R.id.fragment_agent_number_header, 4);
        sViewsWithIds.put(R.id.fragment_agent_number_input_container, 5);
        sViewsWithIds.put(R.id.fragment_agent_number_silhouette_image, 6);
        sViewsWithIds.put(R.id.fragment_agent_number_next_button, 7);
        sViewsWithIds.put(R.id.fragment_agent_number_input, 8);
        sViewsWithIds.put(R.id.fragment_agent_number_version_number, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAgentNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAgentNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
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
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the initial all-ones mask. For example,
                // -1 becomes 1 here, and executeBindings then sets 0.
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
        // No field stores variables, so the argument is dropped and the result is true for every
        // variableId.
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
            // Resetting to 0 is the whole rebind, since no view value here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

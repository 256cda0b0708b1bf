/*
 * Connects the operator selection layout's views, including its grid, to the fields of
 * FragmentOperatorSelectionBinding. The constructor fills a ten-slot array from the tree, passes
 * nine slots up in the superclass's parameter order, keeps slot 0 as the root, and then calls
 * invalidateAll. No variables or observables are bound, so the dirty flag is the only state. It is
 * set to 1 on invalidation and cleared to 0 by executeBindings.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class FragmentOperatorSelectionBindingImpl extends FragmentOperatorSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 1 to 9, leaving slot 0 for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_operator_selection_header, 1);
        sViewsWithIds.put(R.id.fragment_operator_selection_grid_view_top_margin, 2);
        sViewsWithIds.put(R.id.fragment_operator_selection_header_text, 3);
        sViewsWithIds.put(R.id.fragment_operator_selection_sub_header_text, 4);
        sViewsWithIds.put(R.id.fragment_operator_selection_cancel, 5);
        sViewsWithIds.put(R.id.fragment_operator_selection_grid_view, 6);
        sViewsWithIds.put(R.id.fragment_operator_selection_bottom_bar, 7);
        sViewsWithIds.put(R.id.fragment_operator_selection_confirm, 8);
        sViewsWithIds.put(R.id.fragment_operator_selection_next_button, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOperatorSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 10 entries: index 0 for the root and indexes 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOperatorSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not numeric order. For example, the bottom bar in
        // slot 7 is first and the grid in slot 6 is fourth, matching the fields they fill.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.GridView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until the first
        // pass has run.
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
        // The only work of a pass is to zero the flag. Until invalidateAll runs again,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

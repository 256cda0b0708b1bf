/*
 * Connects the terms and conditions layout's views, including its WebView, to the fields of
 * FragmentTermsAndConditionsBinding. The constructor fills a ten-slot array from the tree and
 * passes nine slots up in parameter order. It keeps slot 0 as the root and finishes with
 * invalidateAll, so the first pass is pending at once. There are no variables or observed fields,
 * so executeBindings touches no view and only clears the dirty flag.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the nine view ids in slots 1 to 9; slot 0 is always the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_overlay_segment, 2);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_text, 3);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_bottom_bar, 4);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_top_bar, 5);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_agree, 6);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_next_button, 7);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_back_button, 8);
        sViewsWithIds.put(R.id.fragment_terms_and_conditions_top_banner, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root plus nine ids. An id added above without raising this count would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, the agree text in slot 6 comes
        // first and the back button in slot 8 second, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so the binding reports pending work
        // straight after construction.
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
        // Zeroing the flag ends the pass, and hasPendingBindings stays false until invalidateAll
        // is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds a FragmentWelcomeBinding from an inflated fragment_welcome tree by mapping views to fixed
 * slots. Slot 0 is the root ConstraintLayout, and slots 1 to 10 come from the id table in the
 * static block. The constructor hands those slots to the superclass in its parameter order and
 * marks everything for rebinding. Because the layout has no variables or observed fields, a rebind
 * only clears the dirty flags.
 */
package com.prinonia.ims.ekyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 10 are each used
        // once and must stay below the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_welcome_bg_upper_segment, 1);
        sViewsWithIds.put(R.id.fragment_welcome_bkash_logo, 2);
        sViewsWithIds.put(R.id.fragment_welcome_overlay_segment, 3);
        sViewsWithIds.put(R.id.fragment_welcome_top_banner, 4);
        sViewsWithIds.put(R.id.fragment_welcome_image_container, 5);
        sViewsWithIds.put(R.id.fragment_welcome_mid_image, 6);
        sViewsWithIds.put(R.id.fragment_welcome_bottom_banner, 7);
        sViewsWithIds.put(R.id.fragment_welcome_bottom_bar, 8);
        sViewsWithIds.put(R.id.fragment_welcome_bottom_bar_text, 9);
        sViewsWithIds.put(R.id.fragment_welcome_next_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first, so a pending rebind is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's parameters. For example, the bottom banner
        // in slot 7 goes third, after slot 1 and slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept in a private field because the superclass has no field for it, and its
        // tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id as set without storing a value.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Connects the language selection layout's views to the fields of FragmentLanguageSelectionBinding
 * and keeps a single dirty flag. The constructor maps the tree into a nine-slot array, passes
 * eight slots to the superclass in parameter order, keeps slot 0 as the root, and then requests a
 * first rebind. Nothing is bound from variables, so executeBindings only resets the flag that
 * hasPendingBindings reads.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class FragmentLanguageSelectionBindingImpl extends FragmentLanguageSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the eight view ids to slots 1 to 8; slot 0 always holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_language_selection_header, 1);
        sViewsWithIds.put(R.id.fragment_language_selection_text, 2);
        sViewsWithIds.put(R.id.fragment_language_selection_bangla, 3);
        sViewsWithIds.put(R.id.fragment_language_selection_bangla_text, 4);
        sViewsWithIds.put(R.id.fragment_language_selection_next_button_bangla, 5);
        sViewsWithIds.put(R.id.fragment_language_selection_english, 6);
        sViewsWithIds.put(R.id.fragment_language_selection_english_text, 7);
        sViewsWithIds.put(R.id.fragment_language_selection_next_button_english, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLanguageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the root slot plus eight ids. The array length must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass parameter list. For example, the Bangla view in slot
        // 3 comes first, while the header in slot 1 is fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so a rebind is pending as soon as construction ends.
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
        // Resets the flag to 0, which makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

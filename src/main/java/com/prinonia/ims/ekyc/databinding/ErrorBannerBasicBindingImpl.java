/*
 * Concrete binding for error_banner_basic. The static block maps the message TextView to index 1
 * and the cancel ImageView to index 2, with index 0 for the RelativeLayout root. mapBindings fills
 * a three-slot array, and the private constructor passes slot 2 and then slot 1 to match the
 * parent's parameter order. With no variables or observed fields, rebinding only clears the dirty
 * flag.
 */
package com.prinonia.ims.ekyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public class ErrorBannerBasicBindingImpl extends ErrorBannerBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_message, 1);
        // These indexes must match the casts below; swapping them would cast the TextView to
        // ImageView and throw a ClassCastException.
        sViewsWithIds.put(R.id.iv_error_cancel, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ErrorBannerBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ErrorBannerBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x1 and requests a rebind, so hasPendingBindings is
        // true until executeBindings zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is accessed only under this binding's lock so the three methods see one value.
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
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

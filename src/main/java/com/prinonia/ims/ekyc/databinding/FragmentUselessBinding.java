/*
 * Holds a typed reference to the one ImageView of the fragment_useless layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.fragment_useless, and the overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

/**
 * FragmentUselessBindingImpl extends this class and supplies the image view from its mapped
 * bindings.
 */
public abstract class FragmentUselessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView uselessFragmentImage;

    /**
     * The image view is stored once in a final field, so callers may keep the reference for the
     * binding's lifetime.
     */
    protected FragmentUselessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView uselessFragmentImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uselessFragmentImage = uselessFragmentImage;
    }

    @NonNull
    public static FragmentUselessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUselessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUselessBinding>inflateInternal(inflater, R.layout.fragment_useless, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUselessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUselessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned root has no parent until
        // the caller adds it.
        return ViewDataBinding.<FragmentUselessBinding>inflateInternal(inflater, R.layout.fragment_useless, null, false, component);
    }

    @NonNull
    public static FragmentUselessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUselessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_useless.
        return (FragmentUselessBinding)bind(component, view, R.layout.fragment_useless);
    }
}

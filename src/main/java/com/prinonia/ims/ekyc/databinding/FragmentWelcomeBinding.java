/*
 * Exposes the ten views of the fragment_welcome layout that carry ids as final typed fields and
 * supplies the same static inflate and bind factories as the other layout bindings, all routed
 * through ViewDataBinding with R.layout.fragment_welcome. The constructor only stores the views it
 * is given. FragmentWelcomeBindingImpl extends this class and decides which mapped view goes into
 * each parameter, so the parameter order here must match the order in which it passes them.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    /**
     * The upper segment, the image container and the bottom bar are typed as plain View, so only
     * View methods are available on them without a cast.
     */
    @NonNull
    public final View fragmentWelcomeBgUpperSegment;
    @NonNull
    public final ImageView fragmentWelcomeBkashLogo;
    @NonNull
    public final TextView fragmentWelcomeBottomBanner;
    @NonNull
    public final View fragmentWelcomeBottomBar;
    @NonNull
    public final TextView fragmentWelcomeBottomBarText;
    @NonNull
    public final View fragmentWelcomeImageContainer;
    @NonNull
    public final ImageView fragmentWelcomeMidImage;
    @NonNull
    public final ImageView fragmentWelcomeNextButton;
    /**
     * The overlay segment is the one field of type CardView from androidx.cardview.
     */
    @NonNull
    public final CardView fragmentWelcomeOverlaySegment;
    @NonNull
    public final TextView fragmentWelcomeTopBanner;

    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View fragmentWelcomeBgUpperSegment, ImageView fragmentWelcomeBkashLogo,
                                     TextView fragmentWelcomeBottomBanner, View fragmentWelcomeBottomBar,
                                     TextView fragmentWelcomeBottomBarText, View fragmentWelcomeImageContainer,
                                     ImageView fragmentWelcomeMidImage, ImageView fragmentWelcomeNextButton,
                                     CardView fragmentWelcomeOverlaySegment, TextView fragmentWelcomeTopBanner) {
        // The super call records the root and local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentWelcomeBgUpperSegment = fragmentWelcomeBgUpperSegment;
        this.fragmentWelcomeBkashLogo = fragmentWelcomeBkashLogo;
        this.fragmentWelcomeBottomBanner = fragmentWelcomeBottomBanner;
        this.fragmentWelcomeBottomBar = fragmentWelcomeBottomBar;
        this.fragmentWelcomeBottomBarText = fragmentWelcomeBottomBarText;
        this.fragmentWelcomeImageContainer = fragmentWelcomeImageContainer;
        this.fragmentWelcomeMidImage = fragmentWelcomeMidImage;
        this.fragmentWelcomeNextButton = fragmentWelcomeNextButton;
        this.fragmentWelcomeOverlaySegment = fragmentWelcomeOverlaySegment;
        this.fragmentWelcomeTopBanner = fragmentWelcomeTopBanner;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; with attachToRoot true
        // the new views are added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent and false for attaching give a root with no parent and no layout
        // parameters taken from a container.
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View view) {
        // Used for a view tree that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_welcome.
        return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
    }
}

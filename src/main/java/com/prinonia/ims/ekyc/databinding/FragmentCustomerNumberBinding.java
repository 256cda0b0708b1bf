/*
 * Holds typed references to the nine views of the fragment_customer_number layout. An instance
 * comes either from an inflate overload, which inflates R.layout.fragment_customer_number, or from
 * bind on an already inflated root. In both cases ViewDataBinding creates
 * FragmentCustomerNumberBindingImpl, which hands the views to the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, so the layout id appears only in those.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

/**
 * All fields are final and set once by the constructor, so a binding refers to the same views for
 * its lifetime.
 */
public abstract class FragmentCustomerNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentAgentNumberBkashLogo;

  @NonNull
  public final View fragmentCustomerNumberBgUpperSegment;

  @NonNull
  public final TextView fragmentCustomerNumberHeader;

  @NonNull
  public final EditText fragmentCustomerNumberInput;

  @NonNull
  public final CardView fragmentCustomerNumberInputContainer;

  @NonNull
  public final ImageView fragmentCustomerNumberNextButton;

  @NonNull
  public final CardView fragmentCustomerNumberOverlaySegment;

  @NonNull
  public final ImageView fragmentCustomerNumberSilhouetteImage;

  @NonNull
  public final TextView fragmentCustomerNumberVersionNumber;

  /**
   * The parameters come in this fixed order, and the subclass picks each from its mapped array by
   * index to match. If the two drift apart, views are stored in the wrong fields or a cast throws
   * ClassCastException.
   */
  protected FragmentCustomerNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentAgentNumberBkashLogo,
      View fragmentCustomerNumberBgUpperSegment, TextView fragmentCustomerNumberHeader,
      EditText fragmentCustomerNumberInput, CardView fragmentCustomerNumberInputContainer,
      ImageView fragmentCustomerNumberNextButton, CardView fragmentCustomerNumberOverlaySegment,
      ImageView fragmentCustomerNumberSilhouetteImage,
      TextView fragmentCustomerNumberVersionNumber) {
    // _localFieldCount is how many observed fields the base class tracks, and the subclass gives
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentNumberBkashLogo = fragmentAgentNumberBkashLogo;
    this.fragmentCustomerNumberBgUpperSegment = fragmentCustomerNumberBgUpperSegment;
    this.fragmentCustomerNumberHeader = fragmentCustomerNumberHeader;
    this.fragmentCustomerNumberInput = fragmentCustomerNumberInput;
    this.fragmentCustomerNumberInputContainer = fragmentCustomerNumberInputContainer;
    this.fragmentCustomerNumberNextButton = fragmentCustomerNumberNextButton;
    this.fragmentCustomerNumberOverlaySegment = fragmentCustomerNumberOverlaySegment;
    this.fragmentCustomerNumberSilhouetteImage = fragmentCustomerNumberSilhouetteImage;
    this.fragmentCustomerNumberVersionNumber = fragmentCustomerNumberVersionNumber;
  }

  @NonNull
  public static FragmentCustomerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree joins root only when root is non-null and attachToRoot is true. A non-null root
    // with false just supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentCustomerNumberBinding>inflateInternal(inflater, R.layout.fragment_customer_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back unattached and the root's XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentCustomerNumberBinding>inflateInternal(inflater, R.layout.fragment_customer_number, null, false, component);
  }

  /**
   * Wraps an existing tree whose root must come from fragment_customer_number, using the default
   * component.
   */
  @NonNull
  public static FragmentCustomerNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library yields a binding for R.layout.fragment_customer_number.
    return (FragmentCustomerNumberBinding)bind(component, view, R.layout.fragment_customer_number);
  }
}

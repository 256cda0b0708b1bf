/*
 * Exposes the nine views of the fragment_customer_otp layout as typed public fields. Callers
 * obtain one by inflating R.layout.fragment_customer_otp through an inflate overload, or by
 * wrapping an existing root through bind. Both routes go through ViewDataBinding, which creates
 * the concrete binding and passes the views to the protected constructor. The overloads without a
 * component argument look up DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which alone name the layout id.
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
 * Fields are final and assigned once in the constructor, so their view references stay fixed.
 */
public abstract class FragmentCustomerOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentAgentNumberBkashLogo;

  @NonNull
  public final View fragmentCustomerOtpBgUpperSegment;

  @NonNull
  public final TextView fragmentCustomerOtpHeader;

  @NonNull
  public final EditText fragmentCustomerOtpInput;

  @NonNull
  public final CardView fragmentCustomerOtpInputContainer;

  @NonNull
  public final ImageView fragmentCustomerOtpLockImage;

  @NonNull
  public final ImageView fragmentCustomerOtpNextButton;

  @NonNull
  public final CardView fragmentCustomerOtpOverlaySegment;

  @NonNull
  public final TextView fragmentCustomerOtpResendOtp;

  /**
   * Views must arrive in this parameter order, and the concrete binding reads them from its mapped
   * array by index. A different order would put views in the wrong fields or fail a cast.
   */
  protected FragmentCustomerOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentAgentNumberBkashLogo, View fragmentCustomerOtpBgUpperSegment,
      TextView fragmentCustomerOtpHeader, EditText fragmentCustomerOtpInput,
      CardView fragmentCustomerOtpInputContainer, ImageView fragmentCustomerOtpLockImage,
      ImageView fragmentCustomerOtpNextButton, CardView fragmentCustomerOtpOverlaySegment,
      TextView fragmentCustomerOtpResendOtp) {
    // _localFieldCount sets how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentNumberBkashLogo = fragmentAgentNumberBkashLogo;
    this.fragmentCustomerOtpBgUpperSegment = fragmentCustomerOtpBgUpperSegment;
    this.fragmentCustomerOtpHeader = fragmentCustomerOtpHeader;
    this.fragmentCustomerOtpInput = fragmentCustomerOtpInput;
    this.fragmentCustomerOtpInputContainer = fragmentCustomerOtpInputContainer;
    this.fragmentCustomerOtpLockImage = fragmentCustomerOtpLockImage;
    this.fragmentCustomerOtpNextButton = fragmentCustomerOtpNextButton;
    this.fragmentCustomerOtpOverlaySegment = fragmentCustomerOtpOverlaySegment;
    this.fragmentCustomerOtpResendOtp = fragmentCustomerOtpResendOtp;
  }

  @NonNull
  public static FragmentCustomerOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only if it is non-null and attachToRoot is true. A non-null root
    // with false only provides layout parameters, following LayoutInflater.
    return ViewDataBinding.<FragmentCustomerOtpBinding>inflateInternal(inflater, R.layout.fragment_customer_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false mean the tree is returned detached, with its root layout parameters left
    // unresolved against a parent.
    return ViewDataBinding.<FragmentCustomerOtpBinding>inflateInternal(inflater, R.layout.fragment_customer_otp, null, false, component);
  }

  /**
   * Wraps a view that must be the root of a fragment_customer_otp tree, passing the default
   * component.
   */
  @NonNull
  public static FragmentCustomerOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding for R.layout.fragment_customer_otp.
    return (FragmentCustomerOtpBinding)bind(component, view, R.layout.fragment_customer_otp);
  }
}

/*
 * Exposes the ten views of the fragment_agent_otp layout as typed public fields. Callers get an
 * instance by inflating R.layout.fragment_agent_otp through an inflate overload, or by wrapping an
 * existing tree through bind. Either way ViewDataBinding builds FragmentAgentOtpBindingImpl, which
 * fills the fields through the protected constructor. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which hold the
 * only calls naming the layout id.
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
 * Each field is final and assigned once in the constructor, so the view references never change
 * after construction.
 */
public abstract class FragmentAgentOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentAgentNumberBkashLogo;

  @NonNull
  public final View fragmentAgentOtpBgUpperSegment;

  @NonNull
  public final EditText fragmentAgentOtpInput;

  @NonNull
  public final CardView fragmentAgentOtpInputContainer;

  @NonNull
  public final ImageView fragmentAgentOtpLockImage;

  @NonNull
  public final ImageView fragmentAgentOtpNextButton;

  @NonNull
  public final CardView fragmentAgentOtpOverlaySegment;

  @NonNull
  public final TextView fragmentAgentOtpResendOtp;

  @NonNull
  public final TextView fragmentAgentOtpTopBanner;

  @NonNull
  public final TextView fragmentAgentOtpTopSubBanner;

  /**
   * Parameter order is fixed here, and the subclass passes the entries of its mapped array in this
   * order. A mismatch between the two puts a view in the wrong field or fails a cast.
   */
  protected FragmentAgentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentAgentNumberBkashLogo, View fragmentAgentOtpBgUpperSegment,
      EditText fragmentAgentOtpInput, CardView fragmentAgentOtpInputContainer,
      ImageView fragmentAgentOtpLockImage, ImageView fragmentAgentOtpNextButton,
      CardView fragmentAgentOtpOverlaySegment, TextView fragmentAgentOtpResendOtp,
      TextView fragmentAgentOtpTopBanner, TextView fragmentAgentOtpTopSubBanner) {
    // _localFieldCount tells the base class how many observed fields to track, and 0 is passed by
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentNumberBkashLogo = fragmentAgentNumberBkashLogo;
    this.fragmentAgentOtpBgUpperSegment = fragmentAgentOtpBgUpperSegment;
    this.fragmentAgentOtpInput = fragmentAgentOtpInput;
    this.fragmentAgentOtpInputContainer = fragmentAgentOtpInputContainer;
    this.fragmentAgentOtpLockImage = fragmentAgentOtpLockImage;
    this.fragmentAgentOtpNextButton = fragmentAgentOtpNextButton;
    this.fragmentAgentOtpOverlaySegment = fragmentAgentOtpOverlaySegment;
    this.fragmentAgentOtpResendOtp = fragmentAgentOtpResendOtp;
    this.fragmentAgentOtpTopBanner = fragmentAgentOtpTopBanner;
    this.fragmentAgentOtpTopSubBanner = fragmentAgentOtpTopSubBanner;
  }

  @NonNull
  public static FragmentAgentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent only when it is non-null and attachToRoot is true. A non-null
    // root with false only lends layout parameters, following LayoutInflater.
    return ViewDataBinding.<FragmentAgentOtpBinding>inflateInternal(inflater, R.layout.fragment_agent_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned unattached and its root layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentAgentOtpBinding>inflateInternal(inflater, R.layout.fragment_agent_otp, null, false, component);
  }

  /**
   * Wraps a view that must be the root of a fragment_agent_otp tree, using the default component.
   */
  @NonNull
  public static FragmentAgentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for R.layout.fragment_agent_otp.
    return (FragmentAgentOtpBinding)bind(component, view, R.layout.fragment_agent_otp);
  }
}

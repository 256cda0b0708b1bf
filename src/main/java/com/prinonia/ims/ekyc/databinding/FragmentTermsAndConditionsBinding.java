/*
 * Declares typed handles for the terms and conditions screen's views, among them a WebView and a
 * CardView, plus static factories for the fragment_terms_and_conditions layout. A subclass hands
 * every view to the protected constructor, which calls the ViewDataBinding constructor first and
 * then fills the final fields. Callers get an instance either by inflating, which builds views and
 * binding at once, or by binding to an existing tree. The non-deprecated overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which alone name the
 * layout to ViewDataBinding.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentTermsAndConditionsAgree;

  @NonNull
  public final ImageView fragmentTermsAndConditionsBackButton;

  @NonNull
  public final View fragmentTermsAndConditionsBgUpperSegment;

  @NonNull
  public final View fragmentTermsAndConditionsBottomBar;

  @NonNull
  public final ImageView fragmentTermsAndConditionsNextButton;

  @NonNull
  public final CardView fragmentTermsAndConditionsOverlaySegment;

  @NonNull
  public final WebView fragmentTermsAndConditionsText;

  @NonNull
  public final TextView fragmentTermsAndConditionsTopBanner;

  @NonNull
  public final View fragmentTermsAndConditionsTopBar;

  /**
   * The views arrive positionally. Several share a type, such as the two ImageViews and the three
   * plain Views, so an argument out of place would compile and bind the wrong view.
   */
  protected FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentTermsAndConditionsAgree,
      ImageView fragmentTermsAndConditionsBackButton,
      View fragmentTermsAndConditionsBgUpperSegment, View fragmentTermsAndConditionsBottomBar,
      ImageView fragmentTermsAndConditionsNextButton,
      CardView fragmentTermsAndConditionsOverlaySegment,
      WebView fragmentTermsAndConditionsText, TextView fragmentTermsAndConditionsTopBanner,
      View fragmentTermsAndConditionsTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTermsAndConditionsAgree = fragmentTermsAndConditionsAgree;
    this.fragmentTermsAndConditionsBackButton = fragmentTermsAndConditionsBackButton;
    this.fragmentTermsAndConditionsBgUpperSegment = fragmentTermsAndConditionsBgUpperSegment;
    this.fragmentTermsAndConditionsBottomBar = fragmentTermsAndConditionsBottomBar;
    this.fragmentTermsAndConditionsNextButton = fragmentTermsAndConditionsNextButton;
    this.fragmentTermsAndConditionsOverlaySegment = fragmentTermsAndConditionsOverlaySegment;
    this.fragmentTermsAndConditionsText = fragmentTermsAndConditionsText;
    this.fragmentTermsAndConditionsTopBanner = fragmentTermsAndConditionsTopBanner;
    this.fragmentTermsAndConditionsTopBar = fragmentTermsAndConditionsTopBar;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component; the inflation that follows has no parent and leaves the
    // root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the caller must put the returned root into a
    // container before it can be shown.
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true, in which case the root
    // is also added to it.
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object component) {
    // This overload and the one above name the layout for inflation, so this id decides which
    // layout both inflate forms produce.
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, viewGroup, attachToParent, component);
  }

  /**
   * For a tree already inflated from fragment_terms_and_conditions; the view passed should be that
   * layout's root.
   */
  public static FragmentTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the shared bind routine builds. The cast assumes it is
    // this class.
    return (FragmentTermsAndConditionsBinding)bind(component, view, R.layout.fragment_terms_and_conditions);
  }
}

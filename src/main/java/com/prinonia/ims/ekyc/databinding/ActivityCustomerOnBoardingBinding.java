/*
 * Gives typed access to the activity_customer_on_boarding layout through one final field, a
 * placeholder FrameLayout. The inflate methods build a new tree from that layout, while bind wraps
 * an existing view. Every overload ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. Overloads without a component argument use DataBindingUtil.getDefaultComponent(), and
 * those that take one are marked deprecated.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class ActivityCustomerOnBoardingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout layoutPlaceholder;

  /**
   * The subclass passes in the FrameLayout it found, and the field is set once here.
   */
  protected ActivityCustomerOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlaceholder = layoutPlaceholder;
  }

  @NonNull
  public static ActivityCustomerOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCustomerOnBoardingBinding>inflateInternal(inflater, R.layout.activity_customer_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCustomerOnBoardingBinding>inflateInternal(inflater, R.layout.activity_customer_on_boarding, null, false, component);
  }

  public static ActivityCustomerOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_customer_on_boarding.
    return (ActivityCustomerOnBoardingBinding)bind(component, view, R.layout.activity_customer_on_boarding);
  }
}

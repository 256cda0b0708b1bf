/*
 * Gives typed access to the error_banner_basic layout through two final fields, a cancel ImageView
 * and an error message TextView. The inflate methods build a new tree from that layout, and bind
 * wraps a view already inflated from it. Each overload ends in ViewDataBinding.inflateInternal or
 * bind with the same layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class ErrorBannerBasicBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivErrorCancel;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * The image view comes first and the text view second, and the subclass must pass them in this
   * order.
   */
  protected ErrorBannerBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorCancel, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorCancel = ivErrorCancel;
    this.tvErrorMessage = tvErrorMessage;
  }

  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the banner is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ErrorBannerBasicBinding>inflateInternal(inflater, R.layout.error_banner_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the banner view itself.
    return ViewDataBinding.<ErrorBannerBasicBinding>inflateInternal(inflater, R.layout.error_banner_basic, null, false, component);
  }

  public static ErrorBannerBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBannerBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from error_banner_basic.
    return (ErrorBannerBasicBinding)bind(component, view, R.layout.error_banner_basic);
  }
}

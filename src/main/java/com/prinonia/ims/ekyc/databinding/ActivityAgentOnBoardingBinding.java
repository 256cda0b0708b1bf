/*
 * Gives typed access to the activity_agent_on_boarding layout through two final fields, a version
 * number TextView and a placeholder FrameLayout. The inflate methods build a new view tree from
 * that layout, while bind wraps a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), and those that take a component are
 * marked deprecated.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class ActivityAgentOnBoardingBinding extends ViewDataBinding {

  @NonNull
  public final TextView agentOnBoardingVersionNumber;

  @NonNull
  public final FrameLayout layoutPlaceholder;

  /**
   * Subclasses pass in the views they have already found in the tree, so both fields are set once
   * and never change.
   */
  protected ActivityAgentOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agentOnBoardingVersionNumber, FrameLayout layoutPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentOnBoardingVersionNumber = agentOnBoardingVersionNumber;
    this.layoutPlaceholder = layoutPlaceholder;
  }

  @NonNull
  public static ActivityAgentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAgentOnBoardingBinding>inflateInternal(inflater, R.layout.activity_agent_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityAgentOnBoardingBinding>inflateInternal(inflater, R.layout.activity_agent_on_boarding, null, false, component);
  }

  public static ActivityAgentOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_agent_on_boarding, since the lookup
    // uses that layout id.
    return (ActivityAgentOnBoardingBinding)bind(component, view, R.layout.activity_agent_on_boarding);
  }
}

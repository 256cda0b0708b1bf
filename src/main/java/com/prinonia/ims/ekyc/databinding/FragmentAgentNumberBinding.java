/*
 * Gives typed access to the nine views of the fragment_agent_number layout, so fragment code can
 * reach them without findViewById. An instance comes from an inflate overload, which builds a new
 * tree from R.layout.fragment_agent_number, or from bind, which wraps a tree that is already
 * inflated. Both paths go through ViewDataBinding, which creates FragmentAgentNumberBindingImpl
 * and passes each view to the protected constructor. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one, so every path uses the same layout id.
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
 * The fields are final and set once in the constructor, so a binding keeps the same view objects
 * for its whole life.
 */
public abstract class FragmentAgentNumberBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentAgentNumberBgUpperSegment;

  @NonNull
  public final ImageView fragmentAgentNumberBkashLogo;

  @NonNull
  public final TextView fragmentAgentNumberHeader;

  @NonNull
  public final EditText fragmentAgentNumberInput;

  @NonNull
  public final CardView fragmentAgentNumberInputContainer;

  @NonNull
  public final ImageView fragmentAgentNumberNextButton;

  @NonNull
  public final CardView fragmentAgentNumberOverlaySegment;

  @NonNull
  public final ImageView fragmentAgentNumberSilhouetteImage;

  @NonNull
  public final TextView fragmentAgentNumberVersionNumber;

  /**
   * The views arrive in parameter-list order, not layout order. The subclass picks each one from
   * its mapped array by index, so both sides must agree, or a view lands in the wrong field or a
   * cast fails.
   */
  protected FragmentAgentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentAgentNumberBgUpperSegment, ImageView fragmentAgentNumberBkashLogo,
      TextView fragmentAgentNumberHeader, EditText fragmentAgentNumberInput,
      CardView fragmentAgentNumberInputContainer, ImageView fragmentAgentNumberNextButton,
      CardView fragmentAgentNumberOverlaySegment, ImageView fragmentAgentNumberSilhouetteImage,
      TextView fragmentAgentNumberVersionNumber) {
    // _localFieldCount is the number of observed fields the binding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentNumberBgUpperSegment = fragmentAgentNumberBgUpperSegment;
    this.fragmentAgentNumberBkashLogo = fragmentAgentNumberBkashLogo;
    this.fragmentAgentNumberHeader = fragmentAgentNumberHeader;
    this.fragmentAgentNumberInput = fragmentAgentNumberInput;
    this.fragmentAgentNumberInputContainer = fragmentAgentNumberInputContainer;
    this.fragmentAgentNumberNextButton = fragmentAgentNumberNextButton;
    this.fragmentAgentNumberOverlaySegment = fragmentAgentNumberOverlaySegment;
    this.fragmentAgentNumberSilhouetteImage = fragmentAgentNumberSilhouetteImage;
    this.fragmentAgentNumberVersionNumber = fragmentAgentNumberVersionNumber;
  }

  @NonNull
  public static FragmentAgentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when root is non-null and attachToRoot is true. Otherwise
    // root, if given, only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentAgentNumberBinding>inflateInternal(inflater, R.layout.fragment_agent_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root is inflated detached and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentAgentNumberBinding>inflateInternal(inflater, R.layout.fragment_agent_number, null, false, component);
  }

  public static FragmentAgentNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgentNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_agent_number tree, and the cast assumes the library
    // returns a binding for that layout id.
    return (FragmentAgentNumberBinding)bind(component, view, R.layout.fragment_agent_number);
  }
}

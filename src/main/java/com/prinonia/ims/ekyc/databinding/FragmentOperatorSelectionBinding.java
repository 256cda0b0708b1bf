/*
 * Declares typed handles for the operator selection screen's views, among them a GridView, plus
 * static factories bound to the fragment_operator_selection layout. The protected constructor
 * passes the component, root and local field count to ViewDataBinding and keeps each supplied view
 * in a final field. inflate creates the layout and its binding in one step, while bind wraps a
 * tree that already exists. Every non-deprecated overload adds DataBindingUtil's default component
 * and calls its deprecated twin. Only the twins reach ViewDataBinding with the layout id, so that
 * id is the one place that ties this class to its layout.
 */
package com.prinonia.ims.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;

public abstract class FragmentOperatorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentOperatorSelectionBottomBar;

  @NonNull
  public final TextView fragmentOperatorSelectionCancel;

  @NonNull
  public final TextView fragmentOperatorSelectionConfirm;

  @NonNull
  public final GridView fragmentOperatorSelectionGridView;

  @NonNull
  public final View fragmentOperatorSelectionGridViewTopMargin;

  @NonNull
  public final View fragmentOperatorSelectionHeader;

  @NonNull
  public final TextView fragmentOperatorSelectionHeaderText;

  @NonNull
  public final ImageView fragmentOperatorSelectionNextButton;

  @NonNull
  public final TextView fragmentOperatorSelectionSubHeaderText;

  /**
   * The arguments must come from the inflated tree in the parameter order shown. The subclass's
   * casts depend on that order, and swapping two parameters of the same type would compile but
   * store the wrong view.
   */
  protected FragmentOperatorSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fragmentOperatorSelectionBottomBar,
      TextView fragmentOperatorSelectionCancel, TextView fragmentOperatorSelectionConfirm,
      GridView fragmentOperatorSelectionGridView, View fragmentOperatorSelectionGridViewTopMargin,
      View fragmentOperatorSelectionHeader, TextView fragmentOperatorSelectionHeaderText,
      ImageView fragmentOperatorSelectionNextButton,
      TextView fragmentOperatorSelectionSubHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOperatorSelectionBottomBar = fragmentOperatorSelectionBottomBar;
    this.fragmentOperatorSelectionCancel = fragmentOperatorSelectionCancel;
    this.fragmentOperatorSelectionConfirm = fragmentOperatorSelectionConfirm;
    this.fragmentOperatorSelectionGridView = fragmentOperatorSelectionGridView;
    this.fragmentOperatorSelectionGridViewTopMargin = fragmentOperatorSelectionGridViewTopMargin;
    this.fragmentOperatorSelectionHeader = fragmentOperatorSelectionHeader;
    this.fragmentOperatorSelectionHeaderText = fragmentOperatorSelectionHeaderText;
    this.fragmentOperatorSelectionNextButton = fragmentOperatorSelectionNextButton;
    this.fragmentOperatorSelectionSubHeaderText = fragmentOperatorSelectionSubHeaderText;
  }

  @NonNull
  public static FragmentOperatorSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload below then inflates with no parent,
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach mean the caller owns placing the returned root into a
    // hierarchy.
    return ViewDataBinding.<FragmentOperatorSelectionBinding>inflateInternal(inflater, R.layout.fragment_operator_selection, null, false, component);
  }

  @NonNull
  public static FragmentOperatorSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. With attachToParent false it is still
    // left for the caller to add, as a fragment's view usually is.
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object component) {
    // This overload and the one above are the only places that name the layout for inflation;
    // changing the layout id here changes what both inflate forms build.
    return ViewDataBinding.<FragmentOperatorSelectionBinding>inflateInternal(inflater, R.layout.fragment_operator_selection, viewGroup, attachToParent, component);
  }

  /**
   * For a view already inflated from fragment_operator_selection; the view should be that layout's
   * root.
   */
  public static FragmentOperatorSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperatorSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind routine picks the binding from the layout id. The cast expects it to return
    // this class for this layout.
    return (FragmentOperatorSelectionBinding)bind(component, view, R.layout.fragment_operator_selection);
  }
}

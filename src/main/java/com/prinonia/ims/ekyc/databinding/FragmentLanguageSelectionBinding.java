/*
 * Declares typed handles for the language selection screen's views, plus the static ways to obtain
 * them from the fragment_language_selection layout. A subclass supplies each view through the
 * protected constructor, which passes the component, root and local field count up to
 * ViewDataBinding. The views then go into final fields. Callers either inflate the layout, which
 * creates views and binding together, or bind to a tree that was inflated elsewhere. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * hold the only calls into ViewDataBinding.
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

public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentLanguageSelectionBangla;

  @NonNull
  public final TextView fragmentLanguageSelectionBanglaText;

  @NonNull
  public final View fragmentLanguageSelectionEnglish;

  @NonNull
  public final TextView fragmentLanguageSelectionEnglishText;

  @NonNull
  public final View fragmentLanguageSelectionHeader;

  @NonNull
  public final ImageView fragmentLanguageSelectionNextButtonBangla;

  @NonNull
  public final ImageView fragmentLanguageSelectionNextButtonEnglish;

  @NonNull
  public final TextView fragmentLanguageSelectionText;

  /**
   * Each view argument must be the instance found in the inflated tree. The fields are final, so
   * they keep those views for the binding's whole life.
   */
  protected FragmentLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fragmentLanguageSelectionBangla,
      TextView fragmentLanguageSelectionBanglaText, View fragmentLanguageSelectionEnglish,
      TextView fragmentLanguageSelectionEnglishText, View fragmentLanguageSelectionHeader,
      ImageView fragmentLanguageSelectionNextButtonBangla,
      ImageView fragmentLanguageSelectionNextButtonEnglish,
      TextView fragmentLanguageSelectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLanguageSelectionBangla = fragmentLanguageSelectionBangla;
    this.fragmentLanguageSelectionBanglaText = fragmentLanguageSelectionBanglaText;
    this.fragmentLanguageSelectionEnglish = fragmentLanguageSelectionEnglish;
    this.fragmentLanguageSelectionEnglishText = fragmentLanguageSelectionEnglishText;
    this.fragmentLanguageSelectionHeader = fragmentLanguageSelectionHeader;
    this.fragmentLanguageSelectionNextButtonBangla = fragmentLanguageSelectionNextButtonBangla;
    this.fragmentLanguageSelectionNextButtonEnglish = fragmentLanguageSelectionNextButtonEnglish;
    this.fragmentLanguageSelectionText = fragmentLanguageSelectionText;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component. The next overload passes a null parent and false for
    // attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the binding's root to a container itself.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, null, false, component);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Giving a parent lets the inflater build layout params for the root from that container.
    // attachToParent decides whether the root is added to it at once.
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, viewGroup, attachToParent, component);
  }

  /**
   * For a tree already inflated from fragment_language_selection; the view passed in should be
   * that layout's root.
   */
  public static FragmentLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind routine which binding to build for the view. The cast
    // assumes the result is this class.
    return (FragmentLanguageSelectionBinding)bind(component, view, R.layout.fragment_language_selection);
  }
}

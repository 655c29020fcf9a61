/*
 * Gives typed access to the views of the fragment_scanning_issurs_instructions layout: a close
 * image, a fill-form button, three step rows, a card-access row, a title and a sub-text. The
 * static inflate and bind factories resolve the layout through ViewDataBinding, which returns the
 * generated implementation with these fields already filled. The one-argument inflate, the
 * three-argument inflate and the one-argument bind read DataBinderMapperHolder.mapper first. They
 * then delegate to the deprecated overloads with a null component. The binding exposes no
 * variables, so callers only read the public view fields.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentScanningIssursInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final SvImageView scanInstructionsCloseBtn;

  @NonNull
  public final SvButton scanInstructionsFillFormBtn;

  @NonNull
  public final LinearLayout scanInstructionsMyCardAccessLayout;

  @NonNull
  public final LinearLayout scanInstructionsStep1Layout;

  @NonNull
  public final LinearLayout scanInstructionsStep2Layout;

  @NonNull
  public final LinearLayout scanInstructionsStep3Layout;

  @NonNull
  public final SvTextView scanInstructionsSubText;

  @NonNull
  public final SvTextView scanInstructionsTitle;

  /**
   * Receives views the implementation has already located, in this parameter order, and stores
   * each once in the final field of the same name.
   */
  public FragmentScanningIssursInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SvImageView scanInstructionsCloseBtn,
      SvButton scanInstructionsFillFormBtn, LinearLayout scanInstructionsMyCardAccessLayout,
      LinearLayout scanInstructionsStep1Layout, LinearLayout scanInstructionsStep2Layout,
      LinearLayout scanInstructionsStep3Layout, SvTextView scanInstructionsSubText,
      SvTextView scanInstructionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanInstructionsCloseBtn = scanInstructionsCloseBtn;
    this.scanInstructionsFillFormBtn = scanInstructionsFillFormBtn;
    this.scanInstructionsMyCardAccessLayout = scanInstructionsMyCardAccessLayout;
    this.scanInstructionsStep1Layout = scanInstructionsStep1Layout;
    this.scanInstructionsStep2Layout = scanInstructionsStep2Layout;
    this.scanInstructionsStep3Layout = scanInstructionsStep3Layout;
    this.scanInstructionsSubText = scanInstructionsSubText;
    this.scanInstructionsTitle = scanInstructionsTitle;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the result is never attached.
   */
  public static FragmentScanningIssursInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentScanningIssursInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attach, so the returned binding's root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentScanningIssursInstructionsBinding>inflateInternal(inflater, R.layout.fragment_scanning_issurs_instructions, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated view is added to root, which then must be non-null for
   * the attachment to happen.
   */
  public static FragmentScanningIssursInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentScanningIssursInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanningIssursInstructionsBinding>inflateInternal(inflater, R.layout.fragment_scanning_issurs_instructions, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from this layout rather than inflating a new one.
   */
  public static FragmentScanningIssursInstructionsBinding bind(@NonNull View view) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentScanningIssursInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type, so the view must come
    // from fragment_scanning_issurs_instructions.
    return (FragmentScanningIssursInstructionsBinding)bind(component, view, R.layout.fragment_scanning_issurs_instructions);
  }
}

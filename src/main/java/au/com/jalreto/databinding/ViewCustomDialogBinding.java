/*
 * Gives typed access to the views of the view_custom_dialog layout: a title, a message, several
 * action views and the spacer views that sit beside them. It has no bindable variables, so it only
 * holds view references, which the constructor assigns once and which never change. Instances come
 * from the static inflate and bind methods, each of which ends in a ViewDataBinding call with this
 * layout id and a cast to this type. The non-deprecated overloads first read the shared mapper and
 * then pass a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ViewCustomDialogBinding extends ViewDataBinding {

  @NonNull
  public final SvButton dialogAlertButton;

  @NonNull
  public final SvTextView dialogMessage;

  @NonNull
  public final SvButton dialogNeutralButton;

  @NonNull
  public final SvButton dialogPrimaryButton;

  /**
   * Typed as SvTextView, while the other action fields are SvButton, so code that handles all
   * actions alike must allow for the different class.
   */
  @NonNull
  public final SvTextView dialogSecondaryButton;

  @NonNull
  public final View dialogSpacerView16dp;

  @NonNull
  public final View dialogSpacerView16dpAlertBtn;

  @NonNull
  public final View dialogSpacerView16dpNtrlBtn;

  @NonNull
  public final View dialogSpacerView16dpPriBtn;

  @NonNull
  public final View dialogSpacerView16dpSecoBtn;

  @NonNull
  public final SvTextView dialogTitle;

  /**
   * Assigns the eleven views unchanged. _localFieldCount is passed through to ViewDataBinding.
   */
  public ViewCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvButton dialogAlertButton, SvTextView dialogMessage, SvButton dialogNeutralButton,
      SvButton dialogPrimaryButton, SvTextView dialogSecondaryButton, View dialogSpacerView16dp,
      View dialogSpacerView16dpAlertBtn, View dialogSpacerView16dpNtrlBtn,
      View dialogSpacerView16dpPriBtn, View dialogSpacerView16dpSecoBtn,
      SvTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAlertButton = dialogAlertButton;
    this.dialogMessage = dialogMessage;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogPrimaryButton = dialogPrimaryButton;
    this.dialogSecondaryButton = dialogSecondaryButton;
    this.dialogSpacerView16dp = dialogSpacerView16dp;
    this.dialogSpacerView16dpAlertBtn = dialogSpacerView16dpAlertBtn;
    this.dialogSpacerView16dpNtrlBtn = dialogSpacerView16dpNtrlBtn;
    this.dialogSpacerView16dpPriBtn = dialogSpacerView16dpPriBtn;
    this.dialogSpacerView16dpSecoBtn = dialogSpacerView16dpSecoBtn;
    this.dialogTitle = dialogTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if this layout id resolves to a different binding class.
   */
  @Deprecated
  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCustomDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as a null root and false.
   */
  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCustomDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. Delegates with
   * a null component.
   */
  public static ViewCustomDialogBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout id; the cast can throw
    // ClassCastException just as in inflate.
    return (ViewCustomDialogBinding)bind(component, view, R.layout.view_custom_dialog);
  }
}

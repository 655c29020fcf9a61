/*
 * Typed handle on the views of R.layout.fragment_pap_instructions, plus a PreAuthViewModel2
 * variable. The views are three numbered steps, each with a description and image, along with a
 * checkbox, a start button, and a toolbar label, number and icon. The static factories either
 * inflate that layout or wrap an existing tree, and a subclass supplied through the mapper passes
 * the located views to the constructor. The model is set through the abstract setModel so the
 * subclass can act on it, while getModel only returns the stored reference.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.DataBinderMapperHolder;
import unnamed.PreAuthViewModel2;
import au.com.jalreto.R;

public abstract class FragmentPapInstructionsBinding extends ViewDataBinding {
  public final MaterialCheckBox papInstructionsCheckbox;

  public final ConstraintLayout papInstructionsContainer;

  public final TextView papInstructionsHeader;

  public final TextView instructionsPapToolbarLabelTxtview;

  public final TextView instructionsPapToolbarNumberTxtview;

  public final ImageView instructionsPapToolbarNumberIconImgview;

  public final SvButton papInstructionsStartFillingButton;

  public final TextView papInstructionsStep1Description;

  public final View papInstructionsStep1Divider;

  public final SvImageView papInstructionsStep1Image;

  public final RelativeLayout papInstructionsStep1InfoButton;

  public final TextView papInstructionsStep2Description;

  public final View papInstructionsStep2Divider;

  public final SvImageView papInstructionsStep2Image;

  public final RelativeLayout papInstructionsStep2InfoButton;

  public final TextView papInstructionsStep3Description;

  public final TextView papInstructionsStep3Footnote;

  public final SvImageView papInstructionsStep3Image;

  /**
   * Stays null until setModel stores a model.
   */
  protected PreAuthViewModel2 mModel;

  /**
   * Constructor parameters do not follow the field declaration order: the three toolbar views come
   * last, after papInstructionsStep3Image, so a subclass must pass them in that position. The
   * base-class call stays first, as Java requires, before any field is assigned.
   */
  public FragmentPapInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox papInstructionsCheckbox,
      ConstraintLayout papInstructionsContainer, TextView papInstructionsHeader,
      SvButton papInstructionsStartFillingButton, TextView papInstructionsStep1Description,
      View papInstructionsStep1Divider, SvImageView papInstructionsStep1Image,
      RelativeLayout papInstructionsStep1InfoButton, TextView papInstructionsStep2Description,
      View papInstructionsStep2Divider, SvImageView papInstructionsStep2Image,
      RelativeLayout papInstructionsStep2InfoButton, TextView papInstructionsStep3Description,
      TextView papInstructionsStep3Footnote, SvImageView papInstructionsStep3Image,
      TextView instructionsPapToolbarLabelTxtview, TextView instructionsPapToolbarNumberTxtview,
      ImageView instructionsPapToolbarNumberIconImgview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view goes into its same-named final field; the order of these assignments does not
    // matter because no field depends on another.
    this.instructionsPapToolbarLabelTxtview = instructionsPapToolbarLabelTxtview;
    this.instructionsPapToolbarNumberTxtview = instructionsPapToolbarNumberTxtview;
    this.instructionsPapToolbarNumberIconImgview = instructionsPapToolbarNumberIconImgview;
    this.papInstructionsCheckbox = papInstructionsCheckbox;
    this.papInstructionsContainer = papInstructionsContainer;
    this.papInstructionsHeader = papInstructionsHeader;
    this.papInstructionsStartFillingButton = papInstructionsStartFillingButton;
    this.papInstructionsStep1Description = papInstructionsStep1Description;
    this.papInstructionsStep1Divider = papInstructionsStep1Divider;
    this.papInstructionsStep1Image = papInstructionsStep1Image;
    this.papInstructionsStep1InfoButton = papInstructionsStep1InfoButton;
    this.papInstructionsStep2Description = papInstructionsStep2Description;
    this.papInstructionsStep2Divider = papInstructionsStep2Divider;
    this.papInstructionsStep2Image = papInstructionsStep2Image;
    this.papInstructionsStep2InfoButton = papInstructionsStep2InfoButton;
    this.papInstructionsStep3Description = papInstructionsStep3Description;
    this.papInstructionsStep3Footnote = papInstructionsStep3Footnote;
    this.papInstructionsStep3Image = papInstructionsStep3Image;
  }

  /**
   * Abstract, so the concrete subclass defines how a new model is stored and when the views pick
   * it up.
   */
  public abstract void setModel(PreAuthViewModel2 model);

  /**
   * Returns whatever was last stored, which may be null.
   */
  public PreAuthViewModel2 getModel() {
    return mModel;
  }

  /**
   * Inflates with no binding component; attachToRoot decides whether the tree is added to root.
   */
  public static FragmentPapInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPapInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the layout id so the base class can find the binding class that matches the inflated
    // tree.
    return inflateInternal(inflater, R.layout.fragment_pap_instructions, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no parent layout params apply and the tree stays detached.
   */
  public static FragmentPapInstructionsBinding inflate(LayoutInflater inflater) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPapInstructionsBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_pap_instructions, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the two-argument form expects a tree from this
   * layout.
   */
  public static FragmentPapInstructionsBinding bind(View view) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPapInstructionsBinding bind(View view,
      Object component) {
    return (FragmentPapInstructionsBinding)bind(component, view, R.layout.fragment_pap_instructions);
  }
}

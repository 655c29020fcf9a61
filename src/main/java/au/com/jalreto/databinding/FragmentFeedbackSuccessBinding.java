/*
 * Declares the view references for the feedback success layout and the static ways to obtain a
 * binding for it. The non-deprecated bind and inflate overloads pass a null component on to the
 * deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_feedback_success. The concrete binding's constructor then fills the four final
 * view fields.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentFeedbackSuccessBinding extends ViewDataBinding {

  /**
   * Like the other view fields, final and assigned once in the constructor, so it refers to the
   * same view for the binding's whole life.
   */
  public final au.com.jalreto.uicomponent.base.SvImageView successImg;
  
  public final au.com.jalreto.uicomponent.base.SvTextView successMsgTxt;
  
  public final au.com.jalreto.uicomponent.base.SvButton successOkBtn;
  
  public final au.com.jalreto.uicomponent.base.SvTextView successTitleTxt;
  

  public static FragmentFeedbackSuccessBinding bind(View rootView) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Binds a view tree that is already inflated rather than creating a new one; the tree has to
    // come from fragment_feedback_success.
    return bind(rootView, null);
  }
  public static FragmentFeedbackSuccessBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Inflates with no parent and no attaching, through the overload that passes a null root and
    // false.
    return inflate(inflater, null);
  }
  public static FragmentFeedbackSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // When parent is non-null the inflater uses its layout params, and attachToParent true also
    // adds the new root to it.
    return inflate(inflater, parent, attachToParent, null);
  }
  @Deprecated
  public static FragmentFeedbackSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object unused) {
    return (FragmentFeedbackSuccessBinding)ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, root, attachToRoot, unused);
  }
  @Deprecated
  public static FragmentFeedbackSuccessBinding inflate(LayoutInflater inflater, Object unused) {
    return (FragmentFeedbackSuccessBinding)ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, null, false, unused);
  }
  @Deprecated
  public static FragmentFeedbackSuccessBinding bind(View rootView, Object unused) {
    return (FragmentFeedbackSuccessBinding)ViewDataBinding.<FragmentFeedbackSuccessBinding>bind(unused, rootView, R.layout.fragment_feedback_success);
  }
  /**
   * Called by the concrete binding with views it has already found. localFieldCount tells the base
   * class how many observed fields to track.
   */
  public FragmentFeedbackSuccessBinding(Object unused, View root, int localFieldCount,
      au.com.jalreto.uicomponent.base.SvImageView successImg,
      au.com.jalreto.uicomponent.base.SvTextView successMsgTxt,
      au.com.jalreto.uicomponent.base.SvButton successOkBtn,
      au.com.jalreto.uicomponent.base.SvTextView successTitleTxt) {
    super(unused, root, localFieldCount);
    this.successImg = successImg;
    this.successMsgTxt = successMsgTxt;
    this.successOkBtn = successOkBtn;
    this.successTitleTxt = successTitleTxt;
  }
}

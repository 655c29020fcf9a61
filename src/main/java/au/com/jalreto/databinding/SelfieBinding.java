/*
 * Gives typed access to the selfie layout's three image views and two guidelines, and keeps a
 * ProfilePhotoViewModel in mViewModel. Static factories bind an existing root or inflate
 * R.layout.selfie. The non-deprecated ones read DataBinderMapperHolder.mapper and then defer to
 * deprecated overloads with a null binding component. setViewModel is abstract, so the subclass
 * decides how a new model marks bindings dirty and refreshes the views.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvImageView;

import unnamed.DataBinderMapperHolder;
import unnamed.ProfilePhotoViewModel;
import au.com.jalreto.R;

public abstract class SelfieBinding extends ViewDataBinding {
   public final SvImageView emptyBorder;
   public final Guideline horizontalGuidelineCameraButton;
   public final SvImageView imageBorder;
   public final SvImageView selfieImageView;
   public final Guideline verticalGuidelineCameraButton;
   /**
    * Null until setViewModel records a model. getViewModel returns it as it is.
    */
   protected ProfilePhotoViewModel mViewModel;

   /**
    * The views arrive already looked up. localFieldCount is the number of observable fields the
    * subclass watches.
    */
   public SelfieBinding(Object bindingComponent, View root, int localFieldCount, SvImageView emptyBorder, Guideline horizontalGuidelineCameraButton, SvImageView imageBorder, SvImageView selfieImageView, Guideline verticalGuidelineCameraButton) {
      super(bindingComponent, root, localFieldCount);
      this.emptyBorder = emptyBorder;
      this.horizontalGuidelineCameraButton = horizontalGuidelineCameraButton;
      this.imageBorder = imageBorder;
      this.selfieImageView = selfieImageView;
      this.verticalGuidelineCameraButton = verticalGuidelineCameraButton;
   }

   public static SelfieBinding bind(View root) {
      // Reading the shared mapper makes sure it is initialised before binding.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(root, null);
   }

   @Deprecated
   public static SelfieBinding bind(View root, Object bindingComponent) {
      // R.layout.selfie selects the binding that ViewDataBinding builds for root.
      return (SelfieBinding)bind(bindingComponent, root, R.layout.selfie);
   }

   public static SelfieBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // This resolves to the deprecated two-argument overload: no parent, and the result is not
      // attached.
      return inflate(inflater, null);
   }

   public static SelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static SelfieBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (SelfieBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selfie, null, false, bindingComponent);
   }

   @Deprecated
   public static SelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // When attachToParent is true the inflated root is added to parent.
      return (SelfieBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selfie, parent, attachToParent, bindingComponent);
   }

   public ProfilePhotoViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Left to the subclass, which must record the model so that getViewModel returns it.
    */
   public abstract void setViewModel(ProfilePhotoViewModel viewModel);
}

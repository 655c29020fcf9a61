/*
 * Declares the typed binding for the fragment_camera layout: six view references set by the
 * constructor, a bindable SelfieCaptureViewModel variable with an abstract setter, and static
 * factories that inflate the layout or bind an existing view. The subclass maps layout slots to
 * these fields and supplies setViewModel, which drives rebinding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.DataBinderMapperHolder;
import unnamed.SelfieCaptureViewModel;

public abstract class FragmentCameraBinding extends ViewDataBinding {

  /**
   * Written by the subclass setter and read by getViewModel and by the binding pass; null until a
   * view model is set.
   */
  @Bindable
  protected SelfieCaptureViewModel mViewModel;

  /**
   * Each view field is final and assigned once in the constructor from the mapped layout slots.
   */
  @NonNull
  public final ImageButton cameraCaptureButton;
  @NonNull
  public final ImageButton cameraSwitchButton;
  @NonNull
  public final ImageButton flashButton;
  @NonNull
  public final LoadingOverlayView loadingOverlayView;
  @NonNull
  public final PreviewView previewView;
  @NonNull
  public final PreviewView previewViewFeedback;

  @Deprecated
  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // Routes through the deprecated four-argument overload, so inflation always uses the
    // fragment_camera layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentCameraBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCameraBinding bind(View view, Object component) {
    return (FragmentCameraBinding) ViewDataBinding.bind(component, view, R.layout.fragment_camera);
  }

  public static FragmentCameraBinding bind(View view) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass its slots
   * in exactly this sequence.
   */
  public FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton cameraCaptureButton, ImageButton cameraSwitchButton, ImageButton flashButton,
      LoadingOverlayView loadingOverlayView, PreviewView previewView,
      PreviewView previewViewFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.flashButton = flashButton;
    this.loadingOverlayView = loadingOverlayView;
    this.previewView = previewView;
    this.previewViewFeedback = previewViewFeedback;
  }

  /**
   * The shown subclass stores the model, sets its dirty bit and requests a rebind so the views
   * follow it.
   */
  public abstract void setViewModel(@Nullable SelfieCaptureViewModel viewModel);


  /**
   * Returns the stored model, or null before setViewModel is called.
   */
  @Nullable
  public SelfieCaptureViewModel getViewModel() {
    return mViewModel;
  }
}

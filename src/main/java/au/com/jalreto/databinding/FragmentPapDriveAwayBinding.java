/*
 * Typed handle on the views of R.layout.fragment_pap_drive_away: a title, store name, thumbs-up
 * image, a reference-number row with its description and two borders, and a button. It declares no
 * binding variables, so callers only read the final view fields after one of the static factories
 * has inflated the layout or bound an existing tree. A subclass supplied through the mapper passes
 * the located views to the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentPapDriveAwayBinding extends ViewDataBinding {
  public final View papDriveAwayBorderBottom;

  public final View papDriveAwayBorderTop;

  public final SvButton papDriveAwayButton;

  public final SvTextView papDriveAwayRefNo;

  public final SvTextView papDriveAwayRefNoDescription;

  public final LinearLayout papDriveAwayRefNoLayout;

  public final SvTextView papDriveAwayStoreName;

  public final SvImageView papDriveAwayThumbsUp;

  public final SvTextView papDriveAwayTitle;

  /**
   * The parameter order, bottom border first and title last, is the order a subclass must pass the
   * views in; each lands in the field of the same name.
   */
  public FragmentPapDriveAwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View papDriveAwayBorderBottom, View papDriveAwayBorderTop, SvButton papDriveAwayButton,
      SvTextView papDriveAwayRefNo, SvTextView papDriveAwayRefNoDescription,
      LinearLayout papDriveAwayRefNoLayout, SvTextView papDriveAwayStoreName,
      SvImageView papDriveAwayThumbsUp, SvTextView papDriveAwayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.papDriveAwayBorderBottom = papDriveAwayBorderBottom;
    this.papDriveAwayBorderTop = papDriveAwayBorderTop;
    this.papDriveAwayButton = papDriveAwayButton;
    this.papDriveAwayRefNo = papDriveAwayRefNo;
    this.papDriveAwayRefNoDescription = papDriveAwayRefNoDescription;
    this.papDriveAwayRefNoLayout = papDriveAwayRefNoLayout;
    this.papDriveAwayStoreName = papDriveAwayStoreName;
    this.papDriveAwayThumbsUp = papDriveAwayThumbsUp;
    this.papDriveAwayTitle = papDriveAwayTitle;
  }

  /**
   * Inflates with no binding component; when attachToRoot is false, root only supplies layout
   * params and the tree stays detached.
   */
  public static FragmentPapDriveAwayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPapDriveAwayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_pap_drive_away, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no parent layout params are applied and the tree is not
   * attached anywhere.
   */
  public static FragmentPapDriveAwayBinding inflate(LayoutInflater inflater) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPapDriveAwayBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_pap_drive_away, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout; the two-argument form casts the
   * base-class result to this type.
   */
  public static FragmentPapDriveAwayBinding bind(View view) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPapDriveAwayBinding bind(View view,
      Object component) {
    return (FragmentPapDriveAwayBinding)bind(component, view, R.layout.fragment_pap_drive_away);
  }
}

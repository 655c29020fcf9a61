/*
 * Gives typed access to the two views of the section_we_accept layout, a GridLayout and a text
 * view, and provides static bind and inflate factories for that layout. The non-deprecated
 * factories read DataBinderMapperHolder.mapper and then call the deprecated overloads with a null
 * binding component. Those overloads pass the layout id to ViewDataBinding, which builds the
 * binding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class SectionWeAcceptBinding extends ViewDataBinding {
   public final GridLayout containerCards;
   public final SvTextView textWeAccept;

   /**
    * The subclass passes containerCards first and textWeAccept second, matching this parameter
    * order.
    */
   public SectionWeAcceptBinding(Object bindingComponent, View root, int localFieldCount, GridLayout containerCards, SvTextView textWeAccept) {
      super(bindingComponent, root, localFieldCount);
      this.containerCards = containerCards;
      this.textWeAccept = textWeAccept;
   }

   public static SectionWeAcceptBinding bind(View root) {
      // Reading the shared mapper makes sure it is initialised before binding.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(root, null);
   }

   @Deprecated
   public static SectionWeAcceptBinding bind(View root, Object bindingComponent) {
      // The layout id selects which binding ViewDataBinding builds for root.
      return (SectionWeAcceptBinding)bind(bindingComponent, root, R.layout.section_we_accept);
   }

   public static SectionWeAcceptBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // This resolves to the deprecated two-argument overload: no parent, and the result is not
      // attached.
      return inflate(inflater, null);
   }

   public static SectionWeAcceptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static SectionWeAcceptBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (SectionWeAcceptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_we_accept, null, false, bindingComponent);
   }

   @Deprecated
   public static SectionWeAcceptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // When attachToParent is true the inflated root is added to parent.
      return (SectionWeAcceptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_we_accept, parent, attachToParent, bindingComponent);
   }
}

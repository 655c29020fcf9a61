/*
 * Base binding for the settings_mobile_phone layout. It holds the layout's three named views and
 * two bindable models. Its static factories either bind an existing view or inflate the layout,
 * and they cast the ViewDataBinding result to this type. Subclasses implement the two setters,
 * while the getters read the protected fields.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.SettingsViewModel;
import unnamed.VelocityViewModel;
import au.com.jalreto.R;

public abstract class SettingsMobilePhoneBinding extends ViewDataBinding {

    /**
     * The layout's views, handed in through the constructor once the hierarchy has been mapped.
     */
    public final SvTextView mobileNumber;
    public final SvTextView mobileNumberTitle;
    public final LinearLayout settingsMobilePhoneContainer;
    /**
     * Nothing in this class assigns these fields, so the getters return whatever a subclass has
     * stored, or null before that.
     */
    protected SettingsViewModel mAccountAndSettingsViewModel;
    protected VelocityViewModel mViewModel;

    public SettingsMobilePhoneBinding(Object bindingComponent, View root, int localFieldCount, SvTextView mobileNumber, SvTextView mobileNumberTitle, LinearLayout settingsMobilePhoneContainer) {
        super(bindingComponent, root, localFieldCount);
        this.mobileNumber = mobileNumber;
        this.mobileNumberTitle = mobileNumberTitle;
        this.settingsMobilePhoneContainer = settingsMobilePhoneContainer;
    }

    /**
     * Binds a view that was already inflated; the cast assumes the view came from
     * settings_mobile_phone.
     */
    public static SettingsMobilePhoneBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * The deprecated overloads take the binding component. The non-deprecated ones pass
     * null.
     */
    @Deprecated
    public static SettingsMobilePhoneBinding bind(View view, Object bindingComponent) {
        // The layout ID is used to look up the binding class; the cast then narrows the result to
        // this type.
        return (SettingsMobilePhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.settings_mobile_phone);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload with a null
     * component.
     */
    public static SettingsMobilePhoneBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SettingsMobilePhoneBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (SettingsMobilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings_mobile_phone, null, false, bindingComponent);
    }

    @Deprecated
    public static SettingsMobilePhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SettingsMobilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings_mobile_phone, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup; the binding is returned
     * in both cases.
     */
    public static SettingsMobilePhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public SettingsViewModel getAccountAndSettingsViewModel() {
        return this.mAccountAndSettingsViewModel;
    }

    public abstract void setAccountAndSettingsViewModel(SettingsViewModel accountAndSettingsViewModel);

    public VelocityViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(VelocityViewModel profileViewModel);
}

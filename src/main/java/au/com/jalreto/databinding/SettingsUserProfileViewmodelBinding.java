/*
 * Base binding for the settings_user_profile_viewmodel layout. It exposes the profile container
 * and its two text views and holds a SettingsViewModel and a UserProfileViewModel. The static
 * factories bind an existing view or inflate the layout, and they cast the ViewDataBinding result
 * to this type. Subclasses implement the two setters, while the getters read the protected fields.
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
import unnamed.UserProfileViewModel;
import au.com.jalreto.R;

public abstract class SettingsUserProfileViewmodelBinding extends ViewDataBinding {

    /**
     * The layout's views, handed in through the constructor once the hierarchy has been mapped.
     */
    public final LinearLayout profileDataLayout;
    public final SvTextView profileDataText1;
    public final SvTextView profileDataText2;
    /**
     * Nothing in this class assigns these fields, so the getters return whatever a subclass has
     * stored, or null before that.
     */
    protected SettingsViewModel mAccountAndSettingsViewModel;
    protected UserProfileViewModel mViewModel;

    public SettingsUserProfileViewmodelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout profileDataLayout, SvTextView profileDataText1, SvTextView profileDataText2) {
        super(bindingComponent, root, localFieldCount);
        this.profileDataLayout = profileDataLayout;
        this.profileDataText1 = profileDataText1;
        this.profileDataText2 = profileDataText2;
    }

    /**
     * Binds a view that was already inflated; the cast assumes the view came from
     * settings_user_profile_viewmodel.
     */
    public static SettingsUserProfileViewmodelBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * The deprecated overloads take the binding component. The non-deprecated ones pass
     * null.
     */
    @Deprecated
    public static SettingsUserProfileViewmodelBinding bind(View view, Object bindingComponent) {
        // The layout ID is used to look up the binding class; the cast then narrows the result to
        // this type.
        return (SettingsUserProfileViewmodelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.settings_user_profile_viewmodel);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload with a null
     * component.
     */
    public static SettingsUserProfileViewmodelBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SettingsUserProfileViewmodelBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (SettingsUserProfileViewmodelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings_user_profile_viewmodel, null, false, bindingComponent);
    }

    @Deprecated
    public static SettingsUserProfileViewmodelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SettingsUserProfileViewmodelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings_user_profile_viewmodel, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup; the binding is returned
     * in both cases.
     */
    public static SettingsUserProfileViewmodelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public SettingsViewModel getAccountAndSettingsViewModel() {
        return this.mAccountAndSettingsViewModel;
    }

    public abstract void setAccountAndSettingsViewModel(SettingsViewModel accountAndSettingsViewModel);

    public UserProfileViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(UserProfileViewModel userProfileViewModel);
}

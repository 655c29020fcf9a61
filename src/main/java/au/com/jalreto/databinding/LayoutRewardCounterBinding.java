/*
 * Holds typed references to the eleven views of the reward counter layout and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in a call to ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding's protected bind with the same id. The class is
 * abstract, so the object returned is a concrete subclass. That subclass passes the views to the
 * constructor, which sets each final field once.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutRewardCounterBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are ordered alphabetically by name, so the bars run Five,
     * Four, One, Six, Three, Two. Positional arguments must follow that order, not the numeric
     * one.
     */
    @NonNull
    public final ProgressBar rewardCounterBarFive;

    @NonNull
    public final ProgressBar rewardCounterBarFour;

    @NonNull
    public final ProgressBar rewardCounterBarOne;

    @NonNull
    public final ProgressBar rewardCounterBarSix;

    @NonNull
    public final ProgressBar rewardCounterBarThree;

    @NonNull
    public final ProgressBar rewardCounterBarTwo;

    @NonNull
    public final SvImageView rewardCounterChevron;

    @NonNull
    public final ConstraintLayout rewardCounterContainer;

    @NonNull
    public final SvTextView rewardCounterDescription;

    @NonNull
    public final LinearLayout rewardCounterLoadingContainer;

    @NonNull
    public final SvTextView rewardCounterTitle;

    @NonNull
    @Deprecated
    public static LayoutRewardCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot follow LayoutInflater's rules: with attachToRoot true and a
        // non-null root, the tree is added to root, and a null root means nothing is attached. The
        // cast relies on this layout id resolving to a subclass of this type.
        return (LayoutRewardCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_counter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRewardCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With a null second argument, the only two-parameter inflate is inflate(LayoutInflater,
        // Object), so this goes to the component form below and inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutRewardCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LayoutRewardCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutRewardCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_counter, null, false, component);
    }

    @Deprecated
    public static LayoutRewardCounterBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified three-argument bind resolves to ViewDataBinding's static bind(Object,
        // View, int), which takes the component first and uses the layout id to build the binding
        // for view.
        return (LayoutRewardCounterBinding)bind(component, view, R.layout.layout_reward_counter);
    }

    public static LayoutRewardCounterBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialised before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // A null second argument selects bind(View, Object), the only two-parameter bind, so this
        // is the component form with no component.
        return bind(view, null);
    }

    public LayoutRewardCounterBinding(Object component, View root, int localFieldCount, ProgressBar rewardCounterBarFive, ProgressBar rewardCounterBarFour, ProgressBar rewardCounterBarOne, ProgressBar rewardCounterBarSix, ProgressBar rewardCounterBarThree, ProgressBar rewardCounterBarTwo, SvImageView rewardCounterChevron, ConstraintLayout rewardCounterContainer, SvTextView rewardCounterDescription, LinearLayout rewardCounterLoadingContainer, SvTextView rewardCounterTitle) {
        super(component, root, localFieldCount);
        this.rewardCounterBarFive = rewardCounterBarFive;
        this.rewardCounterBarFour = rewardCounterBarFour;
        this.rewardCounterBarOne = rewardCounterBarOne;
        this.rewardCounterBarSix = rewardCounterBarSix;
        this.rewardCounterBarThree = rewardCounterBarThree;
        this.rewardCounterBarTwo = rewardCounterBarTwo;
        this.rewardCounterChevron = rewardCounterChevron;
        this.rewardCounterContainer = rewardCounterContainer;
        this.rewardCounterDescription = rewardCounterDescription;
        this.rewardCounterLoadingContainer = rewardCounterLoadingContainer;
        this.rewardCounterTitle = rewardCounterTitle;
    }
}

/*
 * Dialog listing fuel types to choose from, backed by the HomeViewModel built with the injected
 * factory. The list comes from a parcelable array argument and is submitted to the adapter once
 * the view exists. The adapter's click listener, a type 2 ClickHandler, stores the checked item in
 * the view model and preferences, then dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment as BaseFragment
import androidx.fragment.app.createViewModelLazy
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelTypeBinding
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.ui.home.HomeViewModel

class FuelTypeFragment(
    viewModelFactory: ViewModelFactory2,
) : BaseFragment() {

    /**
     * Created lazily on first access, with the store, extras and factory supplied by the helper
     * lambdas.
     */
    val viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        ViewModelStoreLambda(this, 24),
        CreationExtrasLambda(this, 10),
        ViewModelFactoryLambda(viewModelFactory, 1),
    )

    lateinit var viewBinding: au.com.jalreto.databinding.FragmentFuelTypeBinding
    val adapter = FuelTypeAdapter().apply {
        itemClickListener = ClickHandler(2, this@FuelTypeFragment, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DataBindingUtil.inflate<FragmentFuelTypeBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ R.layout.fragment_fuel_type,
            /* container = */ container,
            /* attachToParent = */ false,
        ) as FragmentFuelTypeBinding
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.fuelTypeList.adapter = adapter

        // Without a fuel_types argument the list stays empty.
        if (arguments?.containsKey("fuel_types") == true) {
            val array = requireArguments().getParcelableArray("fuel_types")!!
            val fuelTypes = (array as Array<FuelType>).toList()
            adapter.differ.submitList(fuelTypes, null)
        }
    }
}

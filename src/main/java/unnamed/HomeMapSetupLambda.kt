/*
 * A two-argument suspend lambda for the home screen. When it runs, it asks the child
 * SupportMapFragment for its map and sets the binding's map visibility from the view model's
 * location flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.MutableLiveData
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class HomeMapSetupLambda(
    val homeFragment: HomeFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return HomeMapSetupLambda(homeFragment, completion as Continuation<Any?>)
    }

    /**
     * Runs a fresh copy straight through. invokeSuspend never suspends, so the Unit it returns is
     * the final result, and both arguments go unused.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as HomeMapSetupLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    /**
     * The cast fails if no SupportMapFragment is registered under R.id.mapFragment. The map
     * callback runs only once the map is ready.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        (homeFragment.getChildFragmentManager().findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(
            MapReadyCallback(homeFragment, 0)
        )
        // The flag is read once and wrapped in a new MutableLiveData, so later changes to
        // areLocationAvailable do not reach this binding.
        homeFragment.viewBinding.setMapVisibility(MutableLiveData(homeFragment.viewModel.areLocationAvailable))
        return Unit
    }
}

package unnamed

import android.view.View
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.transition.TransitionManager
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.domain.models.orders.Orders
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment
import au.com.jalreto.ui.home.fuels.FuelsFragment

// Cases of CallbackLambda that no code of this app constructs: R8 copies of library internals that
// reach private library members (a navOptions builder with its static lambdas, a Room callback,
// the coroutines Handler dispatcher) / screens of another version (fuel saving launch block, an
// orders list adapter, the store details panel; the fuel screen's selection tracking, built only by
// ResultObserver kind 2, which nothing constructs, reading a view model this version doesn't have).
// Kept as they were; this file stays out of the build.

// invoke, kind 1
private fun CallbackLambda.case1(p1: Any?): Any? {
    return when (kind) {
            1 -> {
                val config = p1 as NavOptionsConfig
                val anim = AnimConfig()
                // Both start at -1, so a value the builder leaves unset stays -1.
                anim.enter = -1
                anim.exit = -1
                NavBuilderLambda.animBuilder.invoke(anim)
                config.options.apply {
                    enterAnim = anim.enter
                    exitAnim = anim.exit
                    // Pop animations are always -1 here, whatever the builder sets.
                    popEnterAnim = -1
                    popExitAnim = -1
                }
                val destination = target as NavNode
                // Only a group destination can add popUpTo settings.
                if (destination is NavNodeGroup) {
                    val controller = argument as RouteController
                    // Pop up to the graph's start node unless the current node's parent is in this hierarchy.
                    val inHierarchy = generateSequence(destination, NavBuilderLambda.parentSelector as (NavNode) -> NavNode?)
                            .any { it == controller.currentNode()?.parent }
                    if (!inHierarchy) {
                        // Pops back to the current graph's start node. Whether that node is also
                        // popped comes from popUpToBuilder.
                        config.popUpToId = NavGraphUtils.findStartNode(controller.graph()).nodeId
                        val popUpTo = PopUpConfig()
                        NavBuilderLambda.popUpToBuilder.invoke(popUpTo)
                        config.popUpToInclusive = popUpTo.inclusive
                    }
                }
                Unit
            }
        else -> null
    }
}

// runOnDatabase, kind 4 (and every kind but 3)
private fun CallbackLambda.case4(db: SupportSQLiteDatabase): Any? {
    when (kind) {
            else -> {
                target as DatabaseCallback
                db.prepare(null)
                throw NullPointerException()
            }
    }
}

// invoke(Throwable?), kind 17
private fun CallbackLambda.case17(p1: Throwable?) {
    when (kind) {
            // Drops the pending runnable from the handler.
            17 -> (target as HandlerHolder).handler.removeCallbacks(argument as Runnable)
    }
}

// invoke(View), kinds 7, 12 and else (13 and the other kinds sent there)
private fun CallbackLambda.case7(p1: View) {
    when (kind) {
            7 -> {
                val fragment = target as FuelSavingDialogFragment
                val notification = argument as FuelPriceLockNotification?
                CoroutineLauncher.launch(LifecycleScopes.of(fragment), null,
                        FuelSavingLaunchBlock(fragment, notification, null), 3)
            }

            12 -> {
                (target as QuickTourAdapter).onItemClickListener.invoke(argument as Orders)
            }

            else -> {
                (target as StoreDetailsPanel).run {
                    // Each click flips the state and rotates the arrow by 180 degrees, so it
                    // alternates direction.
                    hoursExpanded = !hoursExpanded
                    p1.animate().rotationBy(180f).start()
                    // The delayed transition must begin before the visibility change so that the
                    // change is animated.
                    TransitionManager.beginDelayedTransition(binding.storeLocatorDetailsSuccessContainer, null)
                    binding.storeLocatorDetailsStoreHours.visibility = if (hoursExpanded) View.VISIBLE else View.GONE
                }
                (argument as Function0<*>).invoke()
            }
    }
}

// invoke(ResultWrapper), kind 8
private fun CallbackLambda.case8(result: ResultWrapper) {
    when(kind) {
            8 -> {
                // Only a successful result is tracked.
                if (result is ResultWrapper.SuccessResult) {
                    val fuelsFragment = target as FuelsFragment
                    fuelsFragment.analytics.track(
                            FuelTypeSelectedEvent(
                                    (argument as FuelType).name,
                                    "${fuelsFragment.viewModel().selectedValue.currentValue()}",
                                    "${fuelsFragment.viewModel().loadedItems.size}",
                                    if ((fuelsFragment.viewModel().extraItems as Collection<*>).isNotEmpty()) "yes" else "no"
                            )
                    )
                }
            }
    }
}

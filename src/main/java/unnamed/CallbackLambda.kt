/*
 * A one-argument function object whose behaviour is fixed by the kind passed at construction, with
 * target and argument holding whatever that kind needs, such as a LiveData and mapper, a future
 * completer, fragments, view models or an SQL statement. invoke casts the incoming value to the
 * type its kind expects and hands it to a typed helper, which branches on kind again. Kinds 19 to
 * 21 and any unlisted kind go through the keyed dispatch methods instead, and fillJson routes back
 * into them. None of the casts are checked against kind, so a kind paired with target or argument
 * values of other types fails with ClassCastException on the first call.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.CancellationSignal
import android.view.View
import au.com.jalreto.domain.models.fuels.FuelPrice
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.orders.Orders
import au.com.jalreto.ui.ViewPagerIndicator
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment
import au.com.jalreto.ui.home.fuels.FuelsFragment
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.home.settings.storelocator.fuel.StoreLocatorDetailsContentFuelView
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.transition.TransitionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import ua.KeyProvider
import au.com.jalreto.R

@OptIn(ExperimentalCoroutinesApi::class)
class CallbackLambda(val kind: Int, val target: Any?, val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when(kind) {
            0 -> {
                // Kind 0 pushes the mapped value into target; LiveData.setValue must be called on
                // the main thread, so this kind is only usable from there.
                val liveData = target as androidx.lifecycle.MutableLiveData<Any?>
                val map = argument  as Function1<Any?, Any?>
                // Stores the result of applying the argument function to value.
                liveData.setValue(map.invoke(value))
                Unit
            }
            2 -> {
                // Kinds 2, 5, 17 and 18 read value as an optional Throwable, and
                // invoke(Throwable?) decides per kind what null and non-null mean.
                invoke(value as Throwable?)
                Unit
            }
            3 -> {
                runOnDatabase(value as SupportSQLiteDatabase)
            }
            4 -> {
                runOnDatabase(value as SupportSQLiteDatabase)
            }
            5 -> {
                invoke(value as Throwable?)
                Unit
            }
            6 -> {
                // Converting through Number accepts any boxed numeric position, not only an Int.
                onPageSelected((value as Number).toInt())
                Unit
            }
            7 -> {
                invoke(value as View)
                Unit
            }
            8 -> {
                // Kinds 8, 9 and 10 share invoke(ResultWrapper), where kind 9 has its own branch
                // and the other two kinds share the fallback.
                invoke(value as ResultWrapper<*>)
                Unit
            }
            9 -> {
                invoke(value as ResultWrapper<*>)
                Unit
            }
            10 -> {
                invoke(value as ResultWrapper<*>)
                Unit
            }
            11 -> {
                // A null store skips tracking, and a NoSuchElementException thrown while tracking
                // is printed rather than passed to the caller.
                val storeInfo: StoreInfo? = value as StoreInfo?
                if (storeInfo != null) {
                    val fragment = target as PapTrxDetailFragment
                    val orders = argument as Orders
                    try {
                        fragment.trackTransaction(orders, storeInfo.id)
                    } catch (e: NoSuchElementException) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            12 -> {
                invoke(value as View)
                Unit
            }
            13 -> {
                invoke(value as View)
                Unit
            }
            14 -> {
                // Kinds 14 and 15 share onError, which ignores a null exception for both.
                onError(value as Exception?)
                Unit
            }
            15 -> {
                onError(value as Exception?)
                Unit
            }
            16 -> {
                onPageSelected((value as Number).toInt())
                Unit
            }
            17  ->  {
                invoke(value as Throwable?)
                Unit
            }
            18 -> {
                invoke(value as Throwable?)
                Unit
            }
            19 -> {
                putScanResult(29162, value)
            }
            20 -> {
                putPermission(58322, value)
            }
            21 -> {
                parseLines(65882, value)
            }
            else -> {
                // Every kind without its own branch, including 1, ends here, so the result is a
                // Boolean or null.
                checkProviderEnabled(48603, value)
            }
        }
    }

    /**
     * The SSID string becomes argument and the ScanResult becomes target, which is the layout
     * putScanResult reads them in.
     */
    constructor(target: String, argument: ScanResult) : this(kind = 19, target = argument, argument = target)

    // The branches of the following dispatch methods are selected by i modulo a key supplied at runtime.
    fun parseLines(i: Int, vararg p: Any?): Map<*, *>? = when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
        2 -> parseLines(54003, p[0] as Sequence<*>)
        3 -> {
            val lineSeq = p[0] as Sequence<Any?>
            // Lines for which the mapper returns null are dropped, and when target holds a key set
            // the pairs also pass through KeyFilter; toMap keeps the last pair when a key repeats.
            val pairs = lineSeq.mapNotNull(RegexLineMapper(argument as Regex, 0) as (Any?) -> Pair<Any?, Any?>?)
            val keys = target as Set<*>?
            (if (keys != null) pairs.filter(KeyFilter(keys, 1) as (Pair<Any?, Any?>) -> Boolean) else pairs).toMap()
        }
        else -> null
    }

    fun putPermission(i: Int, vararg p: Any?): Unit? = when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
        2 -> fillJson(p[0] as JsonObjectBuilder)
        3 -> {
            val builder = p[0] as JsonObjectBuilder
            val permission = target as String
            builder.put("permission", permission)
            // is_granted is true only when checkSelfPermission returns PERMISSION_GRANTED, and the
            // Context for the check comes from the DeviceInfoCollector held in argument.
            builder.put("is_granted",
                    ContextCompat.checkSelfPermission(DeviceInfoCollector.staticDispatch(60483, argument as DeviceInfoCollector) as Context, permission) == PackageManager.PERMISSION_GRANTED)
            null
        }
        else -> null
    }

    fun putScanResult(i: Int, vararg p: Any?): Unit? = when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
        2 -> fillJson(p[0] as JsonObjectBuilder)
        3 -> {
            val builder = p[0] as JsonObjectBuilder
            // A null SSID is written as a JSON null; frequency and level below are written as
            // strings, not numbers.
            builder.put("ssid", argument as String?)
            val scanResult = target as ScanResult
            builder.put("capabilities", scanResult.capabilities)
            builder.put("frequency", "${scanResult.frequency}")
            builder.put("level", "${scanResult.level}")
            null
        }
        else -> null
    }

    fun checkProviderEnabled(i: Int, vararg p: Any?): Boolean? = when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
        2 -> {
            val provider = p[0] as String
            val manager = argument as LocationManager
            // Any exception thrown by isProviderEnabled is swallowed and reported as false.
            runCatching { manager.isProviderEnabled(provider) }.getOrDefault(false)
        }
        3 -> checkProviderEnabled(93962, p[0] as String)
        else -> null
    }


    /**
     * The bind arguments in argument must match the placeholders in the SQL held in target, or
     * execSQL fails.
     */
    fun runOnDatabase(db: SupportSQLiteDatabase): Any? {
        when (kind) {
            3 -> {
                db.execSQL(target as String, argument as Array<Any?>)
                return null
            }
        }
        return null
    }

    /**
     * For kind 9 an error is shown on the fragment and a success records the claim event and then
     * launches selectReward in the fragment's lifecycle scope. Other kinds read data as a view
     * count and send nothing when it is null.
     */
    fun invoke(result: ResultWrapper<*>) {
        when(kind) {
            9 -> {
                if (result is ErrorResult<*>) {
                    result.error?.let {
                        (argument as RewardSelectionFragment).displayError(it)
                    }
                } else if (result is SuccessResult<*>) {
                    val offer = target as GenericOffer
                    (argument as RewardSelectionFragment).run {
                        analytics.trackEvent(RewardClaimEvent(offer.title, offer.propositionId))
                        CoroutineLauncher.launch(LifecycleScopes.of(this), null,
                                { selectReward(offer) }, 3)
                    }
                }
            }
            else -> {
                val count = result.data as Int?
                if (count != null) {
                    val fragment = target as RewardSelectionFragment
                    val offer = argument as GenericOffer?
                    val ids = arrayOf((offer?.id).toString())
                    val titles = arrayOf(offer?.title ?: "")
                    fragment.analytics.track(RewardViewedEvent(count, ids, titles))
                    fragment.viewEventSent = true
                }
            }
        }
    }

    /**
     * Kind 2 completes a future from a finished Deferred: a null error sets its completed value,
     * which getCompleted throws on if the Deferred has not finished. A CancellationException
     * cancels the future and any other error fails it. Other unlisted kinds ignore the error and
     * pass argument to the consumer.
     */
    fun invoke(error: Throwable?) {
        when (kind) {
            2 -> {
                if (error != null) {
                    if (error is CancellationException) {
                        val completer = target as CallbackToFutureAdapter.Completer<Any?>
                        completer.setCancelled()
                    } else {
                        (target as CallbackToFutureAdapter.Completer<Any?>).setException(error)
                    }
                } else {
                    (target as CallbackToFutureAdapter.Completer<Any?>).set((argument as Deferred<Any?>).getCompleted())
                }
            }
            // The signal is cancelled first, if present, and the job is cancelled after it.
            5 -> {
                val signal = target as CancellationSignal?
                signal?.cancel()
                val job = argument as Job
                job.cancel(null)
            }
            else -> {
                (target as androidx.core.util.Consumer<Any?>).accept(argument)
            }
        }
    }

    fun invoke(view: View) {
        when (kind) {
        }
    }


    fun onPageSelected(position: Int) {
        when (kind) {
            // The indicator is updated before the callback runs, so the callback always sees the
            // new selection.
            6 -> {
                (target as ViewPagerIndicator?)?.run {
                    setSelectedIndicator(position)
                }

                (argument as Function1<Any?, Any?>).invoke(position)
            }
            else -> {
                val view = target as StoreLocatorDetailsContentFuelView
                val list = argument as List<*>
                // position must be a valid index into the list, or an index exception is thrown.
                val price = list[position] as FuelPrice
                // An incomplete price shows the incomplete dot, and any other price shows the
                // updated dot.
                view.binding.storeLocatorDetailsFuelCarouselIndicator.setBackground(
                    ContextCompat.getDrawable(view.context,
                            if (AppHelpers.isPriceIncomplete(price)) R.drawable.fuel_carousel_dot_incomplete else R.drawable.fuel_carousel_dot_updated)
                )
                view.showUpdatedTime(list[position] as FuelPrice)
            }
        }
    }

    fun onError(exception: Exception?) {
        when (kind) {
            // A non-null error is handled before the search query is cleared, which drops the
            // failed search.
            14 -> {
                exception?.let {
                    (target as StoreLocatorFragment).apply {
                        (argument as StoreLocatorViewModel).run {
                            errorManager.handle(it)
                            searchQuery.setValue(null)
                        }
                    }
                }
            }

            else -> {
                // On a details failure, analytics are turned off and the selected store is cleared
                // before loading stops and any pending details job is cancelled. The error is then
                // handled and the opening hours are reset.
                exception?.let {
                    (target as StoreLocatorFragment).run {
                        analyticsEnabled = false
                        storeLocatorViewModel.selectedStore.setValue(null)

                        (argument as StoreLocatorDetailsViewModel).apply {
                            isLoading.value = false
                            storeDetails?.run { cancel(null) }
                        }.run {
                            errorManager.handle(it)
                            hoursLiveData.value = null
                        }
                    }

                }
            }
        }
    }

    /**
     * Both routes go back through the keyed dispatch methods, so the runtime key decides which
     * branch writes the JSON.
     */
    fun fillJson(builder: JsonObjectBuilder) {
        when(kind) {
            19 -> putScanResult(34563, builder)
            else -> putPermission(91803, builder)
        }
    }

}

/*
 * One SuspendAction whose behaviour is chosen by caseIndex, with receiver and state cast to the
 * types that case needs. Cases 0–3 take a ResultWrapper and pass it to a matching step that sends
 * or posts a derived value. Cases 4–6 transform the input and pass it to the receiver action. Any
 * other index runs the state function and then forwards the same input.
 */
package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse
import au.com.jalreto.domain.models.pap.Pap3DSParam
import au.com.jalreto.domain.models.storelocator.LocationMatch
import au.com.jalreto.domain.models.storelocator.StoreLocation

@Suppress("UNCHECKED_CAST")
class MultiStepSuspendFunction<T>(
    val caseIndex: Int,
    val receiver: Any?,
    val state: Any?
) : SuspendAction<T> {

    /**
     * Takes the arguments in the order state, receiver, index and reorders them for the primary
     * constructor.
     */
    constructor(state: CollectorOwner, receiver: ValueSink, caseIndex: Int) : this(caseIndex, receiver, state)

    /**
     * Any index other than 0, 1 or 2 falls through to runStep3.
     */
    suspend fun handleResult(result: ResultWrapper<*>) {
        when (caseIndex) {
            0 -> runStep0(result)
            1 -> runStep1(result)
            2 -> runStep2(result)
            else -> runStep3(result)
        }
    }

    override suspend fun invoke(data: T): Any? {
        when (caseIndex) {
            0, 1, 2, 3 -> handleResult(data as ResultWrapper<*>)
            4 -> {
                val v = data as String
                // Strings shorter than three characters stop here; "ab" forwards nothing, and
                // "abc" is forwarded only when searchEnabled is true.
                if (v.length < 3) return Unit

                val sm = state as SessionManager
                if (sm.searchEnabled) {
                    (receiver as SuspendAction<String>).invoke(v)
                }
            }
            5 -> {
                val locations = data as List<StoreLocation>

                val markers = locations.map {
                    MapMarker(
                        lat = it.latitude,
                        long = it.longitude,
                        icon = when (it.hasFuel) {
                            // Locations with fuel get the fuel pin, and all others get the shop
                            // pin; every marker shares the same anchor.
                            true -> R.drawable.ic_pin_fuel_open_v2
                            false -> R.drawable.ic_pin_shop_open_v2
                        },
                        anchor = Pair(0.5f, 0.9f)
                    )
                }

                (receiver as SuspendAction<List<MapMarker>>).invoke(markers)
            }
            6 -> {
                val preferences = data as Preferences
                // Casts the stored value to String?, so a missing preference yields a setting that
                // holds null.
                val setting = StringSetting(preferences.get(SettingsKeys.primaryKey) as String?)
                (receiver as SuspendAction<StringSetting>).invoke(setting)
            }
            else -> {
                // runs the action first, then passes the original value on
                (state as suspend (Any?) -> Any?).invoke(data)
                (receiver as SuspendAction<T>).invoke(data)
            }
        }
        return Unit
    }

    /**
     * Sends true only when the Velocity flag is on and the result is a success; when the flag is
     * off, the result is not checked at all.
     */
    private suspend fun runStep0(result: ResultWrapper<*>) {
        (receiver as ValueSink).send(
            (state as FeatureUseCase).invoke(FeatureFlag.Velocity) && isSuccessResult(result)
        )
    }

    /**
     * Copies the cart id from the state onto the view model, then posts the unchanged result
     * wrapper.
     */
    private suspend fun runStep1(result: ResultWrapper<*>) {
        (receiver as PaymentMethodViewModel).cartId =
            (state as Pap3DSParam).cartId
        (receiver as PaymentMethodViewModel)._paymentConfig
            .postValue(result)
    }

    private suspend fun runStep2(result: ResultWrapper<*>) {
        // There are three outcomes: any non-success gives fail, a success with a null response or
        // a null or empty velocityId gives dontCollectLabel, and any other success gives success.
        val step2 = if (result is SuccessResult<*>) {
            val resp = result.data as SvVelocityResponse?
            if (resp?.velocityId.isNullOrEmpty()) {
                (state as VelocityViewModel).velocityResultsConfig.dontCollectLabel
            } else {
                (state as VelocityViewModel).velocityResultsConfig.success
            }
        } else {
            (state as VelocityViewModel).velocityResultsConfig.fail
        }
        (receiver as ValueSink).send(step2)
    }

    private suspend fun runStep3(result: ResultWrapper<*>) {
        // Non-success results send nothing and leave the search state unchanged. A success first
        // sets PendingState on both the field and the flow before it builds any items.
        if (result is SuccessResult<*>) {
            (state as SessionManager).searchState =
                PendingState
            (state as SessionManager)
                .searchStateData.update(PendingState)
            val list = result.data as List<LocationMatch>?
            if (!list.isNullOrEmpty()) {
                val matched = list.map { sl: LocationMatch ->
                    StoreMatchItem(
                        sl
                    )
                }
                // Two matches produce three items, with the footer last; a null or empty list
                // sends a single NoResultsItem instead.
                val d1 = matched + ResultsFooterItem
                (receiver as ValueSink).send(d1)
            } else {
                (receiver as ValueSink).send(listOf(NoResultsItem))
            }
        }
    }
}

/*
 * Builds one of many dependency objects from a single injected provider, with an index choosing
 * which one. Each get() call reads provider.get() once, casts the value to the type the chosen
 * constructor needs and returns a new instance. The index is fixed at construction, so the
 * provider must supply the type that its branch expects.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

import au.com.jalreto.boost.JniBridge
import au.com.jalreto.data.repositories.log.LogRepo

import com.google.android.libraries.places.api.net.PlacesClient

import javax.inject.Provider

/**
 * The same class serves every binding. The index decides the product type, and the provider
 * supplies that product's single constructor argument.
 */
open class DelegatingFactory(private val provider: Provider<Any>, private val index: Int) : InstanceFactory {

    /**
     * A provider value of the wrong type fails the cast with ClassCastException, and nothing is
     * built.
     */
    override fun get(): Any {
        return when (index) {
            // Several indices share an input type yet build different products. For example, 0, 5,
            // 10 and 11 all take a Context, so only the index separates them.
            0 -> (provider.get() as Context).let {
                ResourceProvider2(
                    it
                )
            }
            1 -> (provider.get() as JniBridge).let { JniBridgeHolder(it) }
            2 -> (provider.get() as AppPreferences).let { AttestationStore(it) }
            3 -> (provider.get() as AppPreferences).let { TealiumIdentifierStore(it) }
            4 -> (provider.get() as AppPreferences).let { SharedPrefsHolder(it) }
            5 -> (provider.get() as Context).let { HttpCacheHolder(it) }
            6 -> (provider.get() as LogDao).let { LogRepo(it) }
            7 -> (provider.get() as LoyaltyTrackerService).let { LoyaltyTrackerRepository(it) }
            8 -> (provider.get() as AppPreferences).let { McoTermsCondRepo(it) }
            9 -> (provider.get() as AppPreferences).let { RatingPreferences(it) }
            10 -> (provider.get() as Context).let { WorkManagerHolder(it) }
            11 -> (provider.get() as Context).let { NotificationHelper(it) }
            12 -> (provider.get() as Context).let { QuickTourItemsProvider(it) }
            13 -> (provider.get() as SharedPreferences).let { SharedPrefsStore(it) }
            14 -> (provider.get() as PlacesClient).let { PlacesLocator(it) }
            15 -> (provider.get() as AppPreferences).let { UuidStore(it) }
            16 -> (provider.get() as VelocityResponseStore).let { VelocityStateHolder(it) }
            // This map cast is unchecked at runtime, so a map with other key or value types gets
            // through here. It only fails later, when an entry is used.
            17 -> (provider.get() as Map<Class<*>, Provider<Fragment>>).let { ProviderFragmentFactory(it) }
            18 -> (provider.get() as Map<Class<*>, Provider<*>>).let { ViewModelFactory(it) }
            19 -> (provider.get() as SyviRiaApi).let { ResponseRepository(it) }
            // This branch takes an already built TealiumIdentifierStore, which index 3 also
            // produces. Two bindings can therefore chain together.
            20 -> (provider.get() as TealiumIdentifierStore).let { AnalyticsEventBuffer(it) }
            21 -> (provider.get() as PendingRequestHolder).let { ReAuthFunction(it) }
            22 -> (provider.get() as ConfigSyncScope).let { SvConfigTimeoutHandler(it) }
            23 -> (provider.get() as Context).let { MockLocationErrorFactory(it) }
            24 -> (provider.get() as Context).let { RootDetectionLoggerFactory(it) }
            25 -> (provider.get() as Context).let { NetworkErrorLoggerFactory(it) }
            26 -> (provider.get() as Context).let { ErrorLoggerFactory(it) }
            27 -> (provider.get() as Context).let { SystemInfoHolder(it) }
            // Indices 0 to 28 are matched explicitly. Any other value, including a negative one,
            // falls through to SelfieRepo.
            28 -> (provider.get() as ConfigSyncScope).let { FeatureUseCase(it) }
            else -> (provider.get() as SelfieService).let { SelfieRepo(it) }
        }
    }
}

/*
 * Holds the state for a bonus-offer and loyalty-tracker screen and exposes it as LiveData and
 * events for the view to observe. Selecting or closing a bonus goes through `currentBonus`, which
 * reads and writes `currentlySelectedBonusOffer`. Showing an offer also posts an
 * `EventBonusScreen` built from `currentOffer`. Status texts reach the view as `TrackerViewStatus`
 * values posted to `messages`, most of them carrying the first name fetched from the user profile.
 * `updateTracker` copies the repository's tracker count into the shared
 * `LoyaltyTrackerRepository.itemCount`, then pushes an `UpdateTracker` through the repository's
 * events channel.
 */
package unnamed

import au.com.jalreto.data.models.loyalty.UpdateTracker
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.users.UserProfile
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import au.com.jalreto.domain.models.loyalty.AnimateBehaviour
import java.util.Objects
import kotlinx.coroutines.flow.Flow

class BonusOfferViewModel internal constructor(
    val activateOfferUseCase: OfferSyncScope,
    private val trackerUseCase: LoyaltyTrackerFlow,
    val trackerRepo: LoyaltyTrackerRepository,
    val userProfileUseCase: UserProfileUseCase,
    val analytics: Analytics
) : BaseViewModel2() {

    val maxItems = LoadingVisibilityObservable(View.GONE)
    val loadingState = LoadingVisibilityObservable<Any>()
    val errorState = LoadingVisibilityObservable<Any>()
    val offerState = LoadingVisibilityObservable<Any>()
    val navigationEvents = LoadingVisibilityObservable<Any>()
    val offerEvents = SingleLiveEvent<OfferEvent>()
    val clickEvents = SingleLiveEvent<Long>()
    val bonusEvents = SingleLiveEvent<Any>()
    val dismissEvents = SingleLiveEvent<Any>()
    val bonusOfferEvents = SingleLiveEvent<EventBonusScreen>()
    val messages = LoadingVisibilityObservable<TrackerViewStatus>()

    /**
     * The tracker's animation steps, as the tracker flow produces them while observed.
     */
    val scope: LiveData<AnimateBehaviour> = liveData {
        (trackerUseCase() as Flow<AnimateBehaviour>).collect { emit(it) }
    }

    /** The loaded bonus offers, and the one open in the bonus view (null while none is open). */
    val bonusOffers = MutableLiveData<List<BonusOffer>>()
    /**
     * Null until something sets `bonusOffers`, so callers such as `onItemClick` may pass a null
     * list.
     */
    val bonuses: List<BonusOffer>?
        get() = bonusOffers.value
    /**
     * Has no backing field; `currentlySelectedBonusOffer` is the only storage, so its later
     * declaration is already initialised before any call.
     */
    var currentBonus: BonusOffer?
        get() = currentlySelectedBonusOffer.value
        set(value) {
            // This uses `value`, not `postValue`, so the setter, `onItemClick` and `closeBonus`
            // must run on the main thread.
            currentlySelectedBonusOffer.value = value
        }

    /** What the bonus view binds: the open bonus, the state of its activation and its texts' opacity. */
    val currentlySelectedBonusOffer = MutableLiveData<BonusOffer?>()
    val activateBonusOfferState = MutableLiveData<ResultWrapper<*>?>()
    val opacity = MutableLiveData(1f)
    val hasOpenBonus: Boolean
        get() = currentBonus != null

    /** Opens [offer], at [position] of the bonuses, in the bonus view and reports it as seen. */
    fun onItemClick(offer: BonusOffer, position: Int) {
        currentBonus = offer
        // The position is passed as the visit number. The event that is posted names
        // `currentOffer`, which is filled from the first bonus only while it is null, so this
        // click does not change it.
        postBonusOffer(position, bonuses)
    }

    /**
     * Opens [offer]'s details: it goes out as an offer event, as the bonus view's details do.
     */
    fun onOfferClicked(offer: GenericOffer) {
        offerEvents.value = offer
    }

    /**
     * Reports that [bonus] was seen at [carouselIndex] of the bonuses, at visit [rewardVisitNumber].
     */
    fun trackBonusOfferImpression(bonus: BonusOffer, carouselIndex: Int, rewardVisitNumber: Int) {
        // Argument order is index, visit number, id, title; for example, the third card at visit 2
        // gives (2, 2, id, title).
        analytics.track(EventBonusScreen(carouselIndex, rewardVisitNumber, bonus.id, bonus.title))
    }

    fun closeBonus() {
        // After this, `hasOpenBonus` is false and observers of `currentlySelectedBonusOffer`
        // receive null.
        currentBonus = null
    }

    var initialized = true
    var currentOffer: BonusOffer? = null
    /**
     * Nothing in this class changes it, so the first value of every `EventBonusScreen` from
     * `postBonusOffer` is 1.
     */
    private var offerCount = 0
    var pending = false

    init {
        // Passing false means the starting animating status, with an empty name, is always posted
        // on creation.
        postEmptyMessage(false)
    }

    /**
     * On error, loading and tracker are hidden (GONE) and the status carries the user's first name.
     */
    suspend fun refreshOffer(error: Boolean) {
        // Suspends until the profile result arrives, so callers must be in a coroutine.
        val firstName = getFirstName()
        if (error) {
            CrashReporter.report()
            messages.postValue(
                TrackerViewStatus(
                    firstName = firstName,
                    errorTitleVisibility = View.GONE,
                    errorMessageVisibility = View.GONE,
                    isError = false,
                    isAnimating = false,
                )
            )
        } else {
            // Posts the animating status only while `scope` has not emitted yet; once a tracker
            // step has arrived, nothing is posted.
            postEmptyMessage(scope.value != null)
        }
    }

    /**
     * Posts only when `error` is false: a status with the title and message VISIBLE, `isError`
     * true and no animation. When `error` is true, nothing is posted.
     */
    suspend fun showWelcomeMessage(error:Boolean){
        val firstName = getFirstName()
        if(!error){
            CrashReporter.report()
            messages.postValue(
                TrackerViewStatus(
                    firstName = firstName,
                    errorTitleVisibility = View.VISIBLE,
                    errorMessageVisibility = View.VISIBLE,
                    isError = true,
                    isAnimating = false,
                )
            )
        }
    }

    suspend fun getFirstName(): String {
        val deferred = userProfileUseCase.execute(arrayOf(false))
        val wrapper = deferred.await()
        // A non-null `data` of another type would throw `ClassCastException` here; null `data`
        // gives the empty name.
        val userProfile = wrapper.data as UserProfile?
        return if (userProfile != null) {
            userProfile.firstName ?: ""
        } else {
            ""
        }
    }

    fun postBonusOffer(visitNumber: Int, list: List<*>?) {
        var eventBonusScreen: EventBonusScreen? = null
        if (this.currentOffer == null) {
            // `getOrNull(0)` yields null for an empty list, and the safe call yields null for a
            // null list, so `currentOffer` can stay null and no event is posted.
            this.currentOffer = list?.getOrNull(0) as BonusOffer?
        }
        // A local copy of the mutable property lets Kotlin smart-cast it to non-null.
        val currentOffer = this.currentOffer
        if (currentOffer != null) {
            eventBonusScreen = EventBonusScreen(
                this.offerCount + 1,
                visitNumber,
                currentOffer.id,
                currentOffer.title
            )
        }
        val currentOffer2 = this.currentOffer
        Objects.toString(eventBonusScreen)
        Objects.toString(currentOffer2)
        CrashReporter.report()
        if (eventBonusScreen != null) {
            // `postValue` lets this run off the main thread; the event reaches observers later, on
            // the main thread.
            this.bonusOfferEvents.postValue(eventBonusScreen)
        }
    }

    fun postEmptyMessage(canceled: Boolean) {
        // True skips posting entirely; `refreshOffer` passes true once `scope` holds a value.
        if (canceled) {
            return
        }
        val name = ""
        CrashReporter.report()
        val trackerViewStatus = TrackerViewStatus(
            firstName = name,
            errorTitleVisibility = View.VISIBLE,
            errorMessageVisibility = View.VISIBLE,
            isError = false,
            isAnimating = true,
        )
        messages.postValue(trackerViewStatus)
    }

    fun updateTracker(animated: Boolean) {
        // `itemCount` lives on the repository's companion, so every instance shares it; it is
        // refreshed before each comparison below.
        LoyaltyTrackerRepository.itemCount.set(trackerRepo.tracker.count())
        // At six items the tracker update resets
        val updateTracker = if (LoyaltyTrackerRepository.itemCount.get() == 6) {
            // For example, with 6 items and `animated` true, the update carries count 6, a loyalty
            // offer and the sixth-visit flag. With 5 items, `hasLoyaltyOffer` is always false.
            UpdateTracker(
                newTrackerCount = LoyaltyTrackerRepository.itemCount.get(),
                hasLoyaltyOffer = animated,
                isSixthVisit = true
            )
        } else {
            UpdateTracker(
                newTrackerCount = LoyaltyTrackerRepository.itemCount.get(),
                hasLoyaltyOffer = false,
            )
        }
        // `trySend` returns at once instead of suspending, which is why this method need not be a
        // suspend function.
        trackerRepo.events.channel.trySend(updateTracker)
    }


}

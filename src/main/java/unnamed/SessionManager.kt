package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.jalreto.domain.models.storelocator.PlaceGeoLocation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A store locator search session: what is typed, the state of the search and the place found.
 */
class SessionManager : ViewModel() {
    /** The search state shown. */
    var state: Status2 = IdleState

    /** Whether the search field has focus. */
    var isActive = false

    /** Set once the session has ended; a closed session is reset before it is used again. */
    var isClosed = false

    /** Whether typed text is searched for. */
    var searchEnabled = true

    /** The state of the current lookup: pending while searching, FOUND once the place is known. */
    var searchState: Any? = null
    val searchStateData = MutableStateFlow<Any?>(null)
    val searchStateEvents = MutableLiveData<LocationSearchState>()

    /** The text typed in the search field. */
    val textState = MutableStateFlow("")

    /** The place picked from the results. */
    val selectedLocation = MutableLiveData<PlaceGeoLocation>()

    /** Back to an open, idle session with nothing typed. */
    fun resetSession() {
        isClosed = false
        state = IdleState
        searchState = null
        searchStateData.value = null
        textState.value = ""
    }

    /** Shows the results again while text is typed; otherwise the search goes idle. */
    fun checkSession() {
        state = if (textState.value.isEmpty()) IdleState else ResultsState
    }
}

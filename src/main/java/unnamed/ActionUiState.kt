package unnamed

import au.com.jalreto.enums.InAppAction

/**
 * The in-app action the home screen is carrying out, if any; the empty state means none.
 */
data class ActionUiState(
    val action: InAppAction? = null,
    val data: Any? = null,
    val inProgress: Boolean = false,
)

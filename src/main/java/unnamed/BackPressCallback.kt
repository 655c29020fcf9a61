package unnamed

import androidx.activity.OnBackPressedCallback

/** The back-press callback a screen registers with the activity's dispatcher. */
typealias BackPressCallback = OnBackPressedCallback

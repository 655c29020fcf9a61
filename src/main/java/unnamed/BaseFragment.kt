package unnamed

/**
 * The plain fragment base of screens that inflate their own view.
 */
typealias BaseFragment = androidx.fragment.app.Fragment

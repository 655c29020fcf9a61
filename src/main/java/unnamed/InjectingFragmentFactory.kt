package unnamed

/**
 * The fragment factory a screen hands to its child fragment manager.
 */
typealias InjectingFragmentFactory = androidx.fragment.app.FragmentFactory

package unnamed

/**
 * The injected factory that builds fragments with their dependencies.
 */
typealias AppFragmentFactory = androidx.fragment.app.FragmentFactory

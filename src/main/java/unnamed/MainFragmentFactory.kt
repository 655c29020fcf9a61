package unnamed

typealias MainFragmentFactory = androidx.fragment.app.FragmentFactory

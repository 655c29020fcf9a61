package unnamed

typealias ViewModelProviderFactory = ViewModelFactory

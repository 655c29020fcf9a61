package unnamed

/** The error manager, under the name the screens and its log job take it by. */
typealias ErrorStore = ErrorManager

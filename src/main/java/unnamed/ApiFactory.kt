package unnamed

/**
 * Builds the config API of the short-timeout host: RetrofitApiFactory, under the name the
 * notification service's injection calls it by.
 */
typealias ApiFactory = RetrofitApiFactory

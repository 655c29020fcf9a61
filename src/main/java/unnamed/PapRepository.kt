package unnamed

/**
 * The pay-at-pump repository: transactions and the store at the pump.
 */
typealias PapRepository = PapTransactionRepository

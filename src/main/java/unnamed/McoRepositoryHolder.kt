package unnamed

/**
 * Adds nothing to BaseViewModel2 except holding the McoRepository passed in.
 */
class McoRepositoryHolder(
    val mcoRepo: McoRepository
):BaseViewModel2()

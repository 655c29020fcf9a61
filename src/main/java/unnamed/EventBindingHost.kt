package unnamed

/**
 * A screen that binds its event observers in one place.
 */
interface EventBindingHost {
    fun bindEvents()
}

package unnamed

class ViewModelStoreProvider(
    private val extrasProducer: Lazy<*>,
    private val variant: Int,
) : Function0<ScopedViewModelStore> {

    override fun invoke(): ScopedViewModelStore {
        return when (this.variant) {
            // Variants 10 and 13 read the store through ViewModelStoreSource; every other variant
            // goes through HasViewModelStore.
            10, 13 -> {
                (extrasProducer.value as ViewModelStoreSource).viewModelStore
            }
            else -> {
                (extrasProducer.value as HasViewModelStore).viewModelStore
            }
        }
    }
}

package unnamed

class ViewModelExtrasLambda(
    private val owner: Lazy<StoreOwner>,
    // Variant index; every variant yields the same extras.
    private val id: Int
) : Function0<ViewModelExtras> {

    override fun invoke(): ViewModelExtras {
        // Owners without default extras fall back to empty extras rather than null.
        val store = owner.value
        return (store as? DefaultExtrasOwner)?.defaultViewModelCreationExtras
            ?: Extras.EMPTY
    }
}

/*
 * A view model whose init subscribes two loading-visibility observables through TransformHelper,
 * binding FuelLambda to this with index 0 and 1.
 */
package unnamed

class StoreSignOutViewModel(
    offerRepo: LoyaltyOffersRepository,
    private val storeApi: StoreApi,
    private val signOutUseCase: AppStartupTask
) : BaseViewModel2() {
    init {
        TransformHelper.transform(
            LoadingVisibilityObservable(),
            FuelLambda(this, 0)
        )
        TransformHelper.transform(
            LoadingVisibilityObservable(),
            FuelLambda(this, 1)
        )
    }
}

package unnamed

class GoogleWalletViewModel(
    private val googleWalletTokenUseCase: GoogleWalletTokenUseCase,
    private val velocityAPIUseCase: ServiceOwner,
    resourceProvider: SettingsItemStrings,
    userProfileUseCase: CommPreferencesUpdater,
    featureUseCase: FeatureUseCase,
    velocityData: VelocityStateHolder,
    private val configLocalDataSource: ConfigLoader,
) : BaseViewModel2() {

    private val _status = LoadingVisibilityObservable()
    val status = _status
    /**
     * loading and error start at 8, while status uses the constructor default.
     */
    private val _loading = LoadingVisibilityObservable(8)
    val loading = _loading
    private val _error = LoadingVisibilityObservable(8)
    val error = _error
    val walletTitle = resourceProvider.title
    /**
     * Computed on first access, not at construction.
     */
    private val rawJsonString by lazy(LazyValueProvider(this, 22))
    private val consumeUserProfileUseCase =
        PaymentDialogListener(x31.d, UserProfileCollector(userProfileUseCase, null), 2)
    private val consumeFeatureUseCase = PaymentDialogListener(
        x31.d,
        FeatureCollector(featureUseCase, null),
        2
    )
    /**
     * Unlike the two collectors above, this one passes null first and 3 last.
     */
    private val consumeVelocityTransactionData = PaymentDialogListener(
        null,
        VelocityCollector(velocityData, featureUseCase, null),
        3
    )
}

package unnamed

private suspend fun McoScanViewModel.collectMcoStatus() {
    // Suspends until the store flow ends; each emitted value goes to the handler built with 3.
    fetchStoreUseCase.callWithArgs()
        .collect(PapLocationHandler(this, 3))
}

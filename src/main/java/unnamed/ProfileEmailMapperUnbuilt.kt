// The case of ProfileEmailMapper that no code of this app constructs: a beacon toggle's results,
// collected through a settings view model of another version (its toggleBeaconUseCase). Kept as it
// was; this file stays out of the build.
package unnamed

private fun ProfileEmailMapper.case2(viewModel: SettingsViewModel, observer: Any?): Any? {
    return when (2) {
            else -> {
                CoroutineBuilders.start(CoroutineDispatchers.background, CollectFlagLambda(viewModel, observer as Boolean?, null), 2)
            }
    }
}

package unnamed

import au.com.jalreto.data.models.mco.TilesVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Emits whether the MCO or Grabango tiles are shown, together with the PAP flag. */
private suspend fun McoScanViewModel.collectTilesVisibility(
    collector: FlowCollector<TilesVisibility>,
) {
    // Either MCO or Grabango being enabled is enough to show the tiles.
    val flags =
        featureUseCase(FeatureFlag.MCO) || featureUseCase(FeatureFlag.Grabango)
    val pap = featureUseCase(FeatureFlag.PAP)
    collector.emit(TilesVisibility(flags, pap))
}

/** The options' tiles, as the feature flags turn them on (collectTilesVisibility). */
val McoScanViewModel.tilesVisibility: Flow<TilesVisibility>
    get() = flow { collectTilesVisibility(this) }

package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import kotlin.random.Random

/**
 * Emits a message resource for the fuel price lock notification: a fixed one when
 * nothing was saved, otherwise a random one from the small or the larger savings set,
 * depending on the configured minimum fuel saving.
 */
class FuelPriceLockMessageLambda(
    private val handler: FuelPriceLockHandler,
    private val notification: FuelPriceLockNotification
) {
    suspend operator fun invoke(collector: ValueCollector) {

        // The result must be a non-null RemoteConfig, or the !! or the cast throws.
        val remoteConfig = UseCaseRunner.execute(handler.remoteConfigLoadUseCase, null, 2)
            .deferred.await().value!! as RemoteConfig
        val fuelSavingMinAmountCents = remoteConfig.fuelSavingMinCents

        val message = when {
            // Zero is checked first so it never reaches the inclusive small-savings branch. With a
            // minimum of 50: savings 0 gives the fixed message, 30 or 50 a small one, 80 a larger
            // one.
            notification.fplSavings == 0 -> {
                2132017563
            }
            notification.fplSavings <= fuelSavingMinAmountCents -> {
                listOf(2132017560, 2132017561, 2132017562).random(Random)
            }
            else -> {
                listOf(2132017557, 2132017558, 2132017559).random(Random)
            }
        }
        collector.emit(message)
    }

}

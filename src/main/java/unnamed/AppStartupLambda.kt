/*
 * Launched in a coroutine scope: refreshes the common feature cache, reads the screen width and
 * two dimension sizes, then installs a disabled loader as the registry default.
 */
package unnamed

import au.com.jalreto.application.JalreTo

class AppStartupLambda(private val app: JalreTo) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        app.featureCacheUseCase.refresh(arrayOf(FeatureType.Common))
        val widthPixels = app.resources.displayMetrics.widthPixels
        app.resources.getDimensionPixelSize(2131165868)
        app.resources.getDimensionPixelSize(2131165293)
        val builder = LoaderBuilder(app)
        builder.enabled = false
        LoaderRegistry.defaultLoader = builder.build()
    }
}

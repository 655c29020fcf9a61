package unnamed

import android.app.Application
import au.com.jalreto.application.JalreTo

/**
 * The application base: builds the component on first use and injects the application from it
 * once, before the application's fields are read.
 */
abstract class InjectableApplication : Application(), InjectorHost, ComponentProvider {

    val component: Lazy<DependencyGraph> = lazy { createComponent() }

    @Volatile
    private var needToInject = true

    /**
     * Injects the application's fields from the component, once.
     */
    fun createLogUseCase() {
        if (needToInject) {
            synchronized(this) {
                if (needToInject) {
                    component.value.injectApplication(this as JalreTo)
                    needToInject = false
                }
            }
        }
    }

    override fun androidInjector(): Injector {
        createLogUseCase()
        return component.value.createActivityInjector()
    }
}

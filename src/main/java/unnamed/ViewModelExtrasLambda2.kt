/*
 * Zero-argument lambda that returns the activity's default view-model creation extras; every tag
 * value in both when expressions leads to that same defaultViewModelCreationExtras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda2(
    val owner: androidx.activity.ComponentActivity,
    val tag:   Int
) : Lambda<Any?>(0), Function0<Any?> {

    fun createExtras(): CreationExtras = when (tag) {
        0    -> owner.defaultViewModelCreationExtras
        1    -> owner.defaultViewModelCreationExtras
        2    -> owner.defaultViewModelCreationExtras
        else -> owner.defaultViewModelCreationExtras
    }

    override fun invoke(): Any? = when (tag) {
        0    -> createExtras()
        1    -> createExtras()
        2    -> createExtras()
        else -> createExtras()
    }
}

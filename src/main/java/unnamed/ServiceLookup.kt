/*
 * Supplies one dependency from the root scope of the registry held by the SDK component. The type
 * is picked by kind, and the qualifier and parameter supplier are passed straight to resolve. The
 * key and the component are fetched anew on every call, and a kind whose guard fails yields null
 * rather than throwing.
 */
package unnamed

import android.content.Context
import com.belnevio.MMENetworking
import keys.KeyProvider
import kotlinx.coroutines.CoroutineScope

// Each kind resolves one dependency type; the lookup only happens when the runtime key check passes.
class ServiceLookup(private val qualifier: RootName?, private val parameters: (() -> Any?)?, private val kind: Int) : () -> Any? {
    /**
     * The guard for a kind holds when its constant modulo (key xor the fixed constant) is exactly
     * 2. Kotlin's % takes the dividend's sign, so with these positive constants the remainder is
     * never negative.
     */
    override fun invoke(): Any? {
        var component: Any? = null
        when (kind) {
            // Kinds 0 and 15 use the same constant and type, so they always give the same result.
            // Kinds 2 and 10 share a constant but resolve different types, so their guards pass or
            // fail together.
            0 -> if (75602 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, Context::class, qualifier)
            // Kinds 1 and 2 both resolve PipelineImpl but with different constants, so for a given
            // key one may resolve while the other returns null. The same holds for
            // MmeConfigFactory in kinds 4, 5 and 12, and for InMobileManager in kinds 8 and 9.
            1 -> if (71282 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, PipelineImpl::class, qualifier)
            2 -> if (77762 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, PipelineImpl::class, qualifier)
            3 -> if (11882 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, ApiClientHolder::class, qualifier)
            4 -> if (62642 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, MmeConfigFactory::class, qualifier)
            5 -> if (15122 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, MmeConfigFactory::class, qualifier)
            6 -> if (35642 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, MMENetworking::class, qualifier)
            7 -> if (37802 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, JsonSerializer::class, qualifier)
            8 -> if (52922 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, InMobileManager::class, qualifier)
            9 -> if (48602 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, InMobileManager::class, qualifier)
            10 -> if (77762 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, InMobileClient::class, qualifier)
            11 -> if (18362 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, CoroutineScope::class, qualifier)
            // With a dividend of 2, the remainder is 2 whenever the divisor's magnitude exceeds 2,
            // and it is 0 for divisors ±1 or ±2. So kinds 12 and 13 fail only when the divisor
            // lies between -2 and 2, and a divisor of 0 throws ArithmeticException.
            12 -> if (2 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, MmeConfigFactory::class, qualifier)
            13 -> if (2 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, ApiProvider::class, qualifier)
            14 -> if (22682 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, ApiClientHolder::class, qualifier)
            15 -> if (75602 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, Context::class, qualifier)
            16 -> if (101522 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, InMobileClient::class, qualifier)
            // Kinds 16 and 17 both resolve InMobileClient with different constants. Any kind not
            // listed, including negative ones, reaches the else branch and resolves with
            // Any::class.
            17 -> if (14042 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, InMobileClient::class, qualifier)
            else -> if (43202 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) component = InMobileSdkInitializer.getComponent().registry.rootScope.resolve(parameters, Any::class, qualifier)
        }
        // null here means either that the guard failed or that resolve itself returned null, and
        // callers cannot tell which.
        return component
    }
}

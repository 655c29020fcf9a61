/*
 * Keeps instance factories in a keyed map and in sets, under a UUID drawn once per registry.
 * Equality and the hash code rest on that UUID alone.
 */
package unnamed

import java.util.UUID

class InstanceRegistry(val debugMode: Boolean) {
    val uuid: String = UUID.randomUUID().toString()
    val singletonFactories: HashSet<Factory> = hashSetOf()
    val keyedFactories: HashMap<String, Factory> = hashMapOf()
    val scopedFactories: HashSet<Factory> = hashSetOf()
    val instances: ArrayList<Any> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || InstanceRegistry::class.java != other.javaClass) return false

        val that = other as InstanceRegistry
        return uuid == that.uuid
    }

    override fun hashCode(): Int = uuid.hashCode()

    fun registerMapped(instanceFactory: Factory) {
        val beanDefinition = instanceFactory.beanDefinition
        // The key is built from type and scope with a null qualifier. A second factory for the
        // same type and scope therefore replaces the first in the map.
        keyedFactories.put(buildInstanceKey(beanDefinition.type, null, beanDefinition.scope), instanceFactory)
    }

    fun registerFactory(instanceFactory: Factory) {
        singletonFactories.add(instanceFactory)
    }
}

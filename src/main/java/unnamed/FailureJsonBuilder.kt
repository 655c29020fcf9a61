/*
 * Builds kotlinx JsonObjects by running a suspending block against an AttributeCollector that
 * writes into a fresh JsonObjectBuilder. It also turns a list of AttributeFailure values into a
 * "failures" array grouped by error code and test name. Both operations, and the companion's
 * accessors, are reached through integer selectors. The branch that runs is the selector's
 * remainder by a divisor derived from KeyProvider.seed(). addFailures and defaultJson pass fixed
 * selectors to dispatch, and buildJsonWith passes one to buildJson.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ua.KeyProvider

/**
 * Builds JSON objects through an [AttributeCollector] and groups attribute failures
 * into a "failures" array.
 */
class FailureJsonBuilder(val context: Context, nullContent: Boolean) {

    companion object {

        /**
         * encodeDefaults writes properties that still hold their default values, and
         * ignoreUnknownKeys lets decoding skip JSON keys that have no matching property.
         */
        @JvmField
        val json: Json = Json {
            this.encodeDefaults = true
            this.ignoreUnknownKeys = true
        }

        @JvmStatic
        fun dispatch(i: Int, vararg args: Any?): Any? {
            // Remainder 5 returns the builder's context and 6 the shared Json. Remainder 7 runs
            // buildJson on the given builder and list with a fixed selector. Any other remainder
            // returns null.
            when (i % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
                5 -> return (args[0] as FailureJsonBuilder).context

                6 -> return json

                7 -> {
                    (args[0] as FailureJsonBuilder).buildJson(
                        66968, args[1] as JsonObjectBuilder, args[2] as List<*>,
                    )
                    return null
                }

                else -> return null
            }
        }

        @JvmStatic
        fun addFailures(builder: FailureJsonBuilder, receiver: JsonObjectBuilder, list: List<*>) {
            dispatch(36727, builder, receiver, list)
        }

        @JvmStatic
        fun defaultJson(): Json? {
            return dispatch(48606) as Json?
        }
    }

    /**
     * Created with an empty pair array; each JSON build derives its collector's store from this
     * one through StoreFactory.
     */
    val store = StoreFactory.create(103682, arrayOf<Pair<String, String>>())

    suspend fun buildJsonWith(
        block: suspend AttributeCollector.() -> Unit,
    ): JsonObject {
        // Hands the caller's continuation to buildJson, so the block's coroutine resumes the
        // caller with the built object when it suspends, or the object is returned directly if
        // nothing suspends.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            buildJson(76681, block, continuation)
        }
    }

    fun buildJson(i: Int, vararg args: Any?): Any? {
        when (i % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                val block = args[0] as suspend AttributeCollector.() -> Unit
                val continuation = args[1] as Continuation<JsonObject>

                // Each call gets its own JsonObjectBuilder. build() runs only after the block
                // returns, so everything the block writes through the collector is included.
                return suspend {
                    val receiver = JsonObjectBuilder()

                    val collector = AttributeCollector(this, receiver, StoreFactory.create(36723, this.store))
                    block.invoke(collector)
                    receiver.build()
                }.startCoroutineUninterceptedOrReturn(continuation)
            }

            8 -> {
                val receiver = args[0] as JsonObjectBuilder
                val failures = args[1] as List<AttributeFailure>

                // Groups keep first-seen order. A failure joins a group only when its error code
                // is the same instance (===) and its test name is equal; otherwise a new group
                // with an empty message list is appended. Example: (A,"t1","m1"), (A,"t1","m2"),
                // (B,"t1","m3") give two groups, with [m1,m2] and [m3].
                val grouped = mutableListOf<FailureGroup>()

                failures.forEach { failure ->
                    val group = grouped.find {
                        it.property(60486) === failure.property(8646) &&
                            it.property(5407) == failure.property(63727)
                    }

                    ((group ?: run {
                        FailureGroup(
                            failure.property(8646) as ErrorCode,
                            failure.property(63727) as String,
                            mutableListOf<String>(),
                        ).apply {
                            grouped.add(this)
                        }
                    })
                        .property(12965) as MutableList<String>)
                        .add(failure.property(62645) as String)
                }

                // Each group becomes one object holding category (the error code's toString),
                // errors (its messages in insertion order) and testName. An empty failure list
                // still writes an empty "failures" array.
                receiver.putJsonArray(
                    key = "failures",
                    builderAction = {

                        grouped.forEach { group ->
                            addJsonObject {
                                put("category", group.property(60486).toString())
                                putJsonArray(
                                    key = "errors",
                                    builderAction = {
                                        (group.property(12965) as List<String>).forEach { message ->
                                            add(message)
                                        }
                                    },
                                )
                                put("testName", group.property(5407) as String)
                            }
                        }
                    },
                )
                return null
            }

            else -> return null
        }
    }
}

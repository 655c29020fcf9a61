/*
 * Abstract preference store that keeps its values in one secure-storage namespace. putValue and
 * getValue go through the id-based dispatch, which reduces each id to a selector and then to a
 * storage call.
 */
package unnamed

import runtime.DispatchKey

abstract class PreferenceStoreBase(
	val store: SecureStorage,
	val namespace: ColorBoxColor,
) : PreferenceStore() {
	override fun putValue(key: String, value: String) {
		dispatch(40069, key, value)
	}

	override fun getValue(key: String): String? = dispatch(42296, key) as String?

	// Routes a call by its id; ids not handled here go to the base class.
	override fun dispatch(id: Int, vararg args: Any?): Any? {
		// Only selectors 62, 65, 109 and 176 are handled here; any other is passed on as the
		// reduced selector, not the raw id.
		val selector = id % (DispatchKey.value() xor 0x8ee9e2e1.toInt())
		return when (selector) {
			62 -> {
				val key = args[0] as String
				store.dispatch(66963, namespace, key) as Boolean
			}
			65 -> {
				val key = args[0] as String
				store.dispatch(77776, namespace, key)
				null
			}
			109 -> {
				val key = args[0] as String
				val value = args[1] as String
				store.putString(namespace, key, value)
				null
			}
			176 -> {
				val key = args[0] as String
				SecureStorage.readString(store, namespace, key)
			}
			else -> dispatchFallback(selector, *args)
		}
	}
}

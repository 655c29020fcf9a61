/*
 * Reads integers from a React Native ReadableMap, falling back to a caller-supplied default when
 * the map reports the key's value as null.
 */
package unnamed;

import com.facebook.react.bridge.ReadableMap;

public final class MapIntReader {
	public final ReadableMap map;

	public MapIntReader(final ReadableMap map) {
		this.map = map;
	}

	public final int getIntOrDefault(final String key, int defValue) {
		final int value;
		if (map.isNull(key)) {
			value = defValue;
		} else {
			value = map.getInt(key);
		}
		return value;
	}

	@Override
	public final String toString() {
		// Prints the class name around the map's own text, as in { MapIntReader: ... }.
		return "{ " + MapIntReader.class.getSimpleName() + ": " + map.toString() + " }";
	}
}

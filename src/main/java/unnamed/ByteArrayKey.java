package unnamed;

import java.util.Arrays;

/** Wraps a byte array with content-based equality and a precomputed hash. */
public final class ByteArrayKey{
	
	public final int hash;
	public final byte[] bytes;
	
	/**
	 * The hash is computed once here, so the array must not change afterwards.
	 */
	public ByteArrayKey(byte[] ebytes) {
		this.hash = HashUtils.hashBytes(ebytes);
		this.bytes = ebytes;
	}
	
	@Override public final boolean equals(Object o) {
		if (o instanceof ByteArrayKey) {
			ByteArrayKey that = (ByteArrayKey) o;
			return Arrays.equals(this.bytes, that.bytes);
		} else return false;
	}
	
	@Override public final int hashCode() {
		return this.hash;
	}
}

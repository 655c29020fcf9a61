/*
 * Enumerates a ChunkSource either as byte chunks copied from its data array (kind 0) or one by one
 * from its elements array (any other kind), with one position cursor shared by both checks.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class ChunkEnumeration implements Enumeration {

	public final ChunkSource source;
	public int position;
	public final int kind;

	public ChunkEnumeration(ChunkSource source,int kind) {
		this.kind = kind;
		this.source = source;
		this.position = 0;
	}

	@Override
	public final boolean hasMoreElements() {
		switch (kind) {
			case 0:return position < source.data.length;
			default:return position < source.elements.length;
		}
	}

	@Override
	public final Object nextElement() {
		switch (kind) {
			case 0:if (position >= source.data.length) {
				throw new NoSuchElementException();
			}
				int remaining = source.data.length - position;
				// The last chunk may be shorter than chunkSize: 10 bytes with chunkSize 4 give
				// chunks of 4, 4 and 2 bytes.
				int chunkSize = Math.min(remaining, source.chunkSize);
				byte[] data = new byte[chunkSize];
				System.arraycopy(source.data, position, data, 0, chunkSize);
				// The cursor moves by bytes, not by chunks.
				position += chunkSize;
				return new ByteChunk(data);
			default:if(position>=source.elements.length) {
				throw new NoSuchElementException();
			}
				return source.elements[position++];
		}
	}
}

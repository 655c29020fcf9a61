package unnamed;

/**
 * What a ChunkEnumeration walks: bytes cut into chunks of chunkSize (kind 0), or elements one by
 * one (any other kind).
 */
public final class ChunkSource {
    public final byte[] data;
    public final int chunkSize;
    public final Object[] elements;

    public ChunkSource(byte[] data, int chunkSize, Object[] elements) {
        this.data = data;
        this.chunkSize = chunkSize;
        this.elements = elements;
    }
}

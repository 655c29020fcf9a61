package unnamed;

/**
 * One chunk of bytes handed out by a ChunkEnumeration.
 */
public final class ByteChunk {
    public final byte[] data;

    public ByteChunk(byte[] data) {
        this.data = data;
    }
}

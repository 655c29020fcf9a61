/*
 * One constant pool entry, linkable to another through next, that records pool indexes for its
 * strings and value. The constructor always adds the first two strings to the pool. It adds the
 * third string and the value object only when they are non-null, so otherwise descriptorIndex or
 * valueIndex stays 0.
 */
package unnamed;

public final class ConstantPoolEntry {
    public final ConstantPool pool;
    public final int tag;
    public final int ownerIndex;
    public final int nameIndex;
    public int descriptorIndex;
    public int valueIndex;
    public EntryHandle primaryHandle;
    public EntryHandle secondaryHandle;
    public EntryHandle tertiaryHandle;
    public EntryHandle quaternaryHandle;
    public ProtoWriter pendingValue;
    public ConstantPoolEntry next;

    public ConstantPoolEntry(final ConstantPool pool, final int n, final String s, final String s2, final String s3, final Object o) {
        this.next = null;
        this.pool = pool;
        this.tag = n;
        this.ownerIndex = pool.addUtf8(s);
        this.nameIndex = pool.addUtf8(s2);
        if (s3 != null) {
            this.descriptorIndex = pool.addUtf8(s3);
        }
        if (o != null) {
            this.valueIndex = pool.addConstant(o).index;
        }
    }
}

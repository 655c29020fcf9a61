/*
 * Pretty-printing indenter that writes a newline and then two spaces per nesting level, taking the
 * spaces from a prebuilt 32-character buffer. DEFAULT uses the system line separator, or "\n" if
 * reading that property throws.
 */
package unnamed;

public final class IndentWriter extends Indenter {
    public final int indentSize;
    public final String newline;
    public final char[] spaces;

    static {
        String sysNl;
        try {
            sysNl = System.getProperty("line.separator");
        } catch (Throwable e) {
            sysNl = "\n";
        }
        DEFAULT = new IndentWriter(sysNl);
    }

    public IndentWriter(String nl) {
        this.indentSize = 2;
        this.spaces = new char[2 * 16];
        char[] chars = "  ".toCharArray();
        int offset = 0;
        for (int i = 0; i < 16; i++) {
            System.arraycopy(chars, 0, this.spaces, offset, chars.length);
            offset += chars.length;
        }
        this.newline = nl;
    }

    @Override
    public final void writeIndentation(JsonGenerator g, int level) {
        g.writeRawString(this.newline);
        if (level > 0) {
            int max = level * this.indentSize;
            // Deep levels are written in full 32-space blocks; level 20 needs 40 spaces, so one
            // block of 32 is written and then 8 more.
            while (max > this.spaces.length) {
                g.writeRawChars(this.spaces, this.spaces.length);
                max -= this.spaces.length;
            }
            g.writeRawChars(this.spaces, max);
        }
    }

    public static final IndentWriter DEFAULT;
}

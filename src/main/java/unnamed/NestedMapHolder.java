package unnamed;

import java.util.Map;

/**
 * A read-only snapshot of grouped entries (group name to its key/value map), as
 * {@link ResourceResolver#snapshot()} hands it out.
 */
public final class NestedMapHolder {
    public final int kind;
    public Map values;

    public NestedMapHolder(final int kind) {
        this.kind = kind;
    }
}

/*
 * Base holder for a key's UUID, format and id set; the constructor keeps the given set itself
 * rather than a copy.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class AbstractKeyInfo {
    public final Set keyIds;
    public final KeyFormat format;
    public final UUID uuid;

    public AbstractKeyInfo(final UUID uuid, final KeyFormat format, final HashSet keyIds) {
        this.uuid = uuid;
        this.format = format;
        this.keyIds = keyIds;
    }
}

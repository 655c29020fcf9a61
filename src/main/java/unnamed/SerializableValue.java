package unnamed;

import java.io.Serializable;

/**
 * A value that a ValueHolder2 keeps as a Serializable.
 */
public interface SerializableValue extends Serializable {
}

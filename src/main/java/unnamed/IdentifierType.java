package unnamed;

/**
 * A named constant of the checkout's messages: the name it is sent under (read as version, e.g.
 * the Accept value of a 3DS payload) and the two numbers it was declared with.
 */
public abstract class IdentifierType {
    public final String version;
    public final int identifier;
    public final int value;

    public IdentifierType(String version, int identifier, int value) {
        this.version = version;
        this.identifier = identifier;
        this.value = value;
    }
}

package unnamed;

public final class ThreeDsVersion extends IdentifierType {
    public ThreeDsVersion(String str, int identifier, int value) {
        super(str, identifier, value);
    }

    /**
     * The only identifier defined; its arguments are passed unchanged to IdentifierType.
     */
    public static final ThreeDsVersion THREE_DS = new ThreeDsVersion("ThreeDS", 0, 0);
}

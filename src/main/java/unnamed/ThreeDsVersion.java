/*
 * Identifier type with one predefined constant, THREE_DS, named "ThreeDS" with both numbers 0.
 */
package unnamed;

public final class ThreeDsVersion extends IdentifierType {
    public ThreeDsVersion(String version, int identifier, int value) {
        super(version, identifier, value);
    }

    public static final ThreeDsVersion THREE_DS = new ThreeDsVersion("ThreeDS", 0, 0);
}

/*
 * Identifier type with one shared constant, THREE_DS, built with the name "threeDS".
 */
package unnamed;

public final class ThreeDsVersion2 extends IdentifierType {
  public static final ThreeDsVersion2 THREE_DS = new ThreeDsVersion2("threeDS", 3, 0);

  public ThreeDsVersion2(String version, int identifier, int value) {
    super(version, identifier, value);
  }
}

/*
 * A single named identifier constant whose name and two ints go straight to IdentifierType.
 */
package unnamed;

public final class ActionType extends IdentifierType {
    public static final ActionType ACTION_TYPE = new ActionType("actionType", 3, 0);

    public ActionType(final String s, final int n, final int n2) {
        super(s, n, n2);
    }
}

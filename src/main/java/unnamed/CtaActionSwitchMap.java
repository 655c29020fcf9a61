/*
 * Maps CtaAction ordinals to switch case numbers: VisitAppStore to 1, SignOut to 2, every other
 * constant 0.
 */
package unnamed;

import au.com.jalreto.enums.CtaAction;

public abstract class CtaActionSwitchMap
{
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[CtaAction.values().length];
		try {
			mapping[CtaAction.VisitAppStore.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[CtaAction.SignOut.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}

}

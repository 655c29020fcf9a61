package au.com.syviria.domain.models;

/**
 * An UpdatedFuelCandidate holds information about a candidate that the user can choose from
 */
public class UpdatedFuelCandidate extends BaseFuelCandidate {

	/**
	 * Constructs a new UpdatedFuelCandidate
	 * @param ean the ean of the fuel option
	 * @param shortName a short name of the fuel option
	 * @param longName a long name of the fuel option
	 */
	public UpdatedFuelCandidate(int ean, String shortName, String longName) {
		// All state lives in BaseFuelCandidate; the three values pass through unchanged.
		super(ean, shortName, longName);
	}
}

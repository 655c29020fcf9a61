package au.com.syviria.contants;

/**
 * Enum of tabs to display
 *
 */
public enum TabType {
    /**
     * Each index equals the tab's position and its declaration order. fromIndex repeats these
     * numbers, so change both together.
     */
    StoreFinder(0),
    MyOffers(1),
    FuelLock(2),
    OurFuels(3),
    Profile(4);

    /**
     * The tab index value where the fragment tab is placed
     */
    public final int index;

    TabType(int index) {
        this.index = index;
    }

    /**
     * Retrieve the right {@link TabType} based on the index provided
     *
     * @param index The index of the Tab
     * @return The TabType
     */
    public static TabType fromIndex(int index) {
        TabType tab;

        // Unknown indexes, including negative ones, fall back to FuelLock rather than failing. For
        // example, fromIndex(7) returns FuelLock.
        switch (index) {
            case 0:
                tab = StoreFinder;
                break;
            case 1:
                tab = MyOffers;
                break;
            case 2:
                tab = FuelLock;
                break;
            case 3:
                tab = OurFuels;
                break;
            case 4:
                tab = Profile;
                break;
            default:
                tab = FuelLock;
                break;
        }

        return tab;
    }
}

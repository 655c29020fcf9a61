package unnamed

/**
 * How a pay-at-pump amount shows in the amount list.
 */
enum class AmountState {
    SELECTED,
    UNSELECTED,
    DISABLED
}

package unnamed

/**
 * The row kinds of the activated rewards list; the ordinal is the view type.
 */
enum class RewardItemType {
    EMPTY,
    ACTIVATED
}

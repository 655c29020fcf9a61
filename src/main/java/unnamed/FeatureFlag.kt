package unnamed

/**
 * The app's features. A constant's name is the id of its flag in the remote config's feature list
 * (e.g. "MCO"), and quick-tour rows store it by name.
 */
enum class FeatureFlag {
    Common,
    Loyalty,
    Velocity,
    StoreLocator,
    MCO,
    MCOActive,
    PAP,
    PAG_REGO,
    Grabango,
    GrabangoActive,
    FplCapReminderActive,
    FplCapMaxActive,
    FplCapMinActive
}

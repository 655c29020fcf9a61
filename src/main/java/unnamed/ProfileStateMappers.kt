package unnamed

import au.com.jalreto.domain.models.users.UserProfile

/**
 * The views the settings screen derives from its loaded state.
 */
object ProfileStateMappers {
    // The settings menu entries, in order.
    @JvmField
    val settingsItems: (Any?) -> Any? = { state ->
        (state as SettingsItemStrings?)?.run { listOf(first, second, third, fourth, fifth, sixth, seventh) }
    }

    @JvmField
    val settingsHeader: (Any?) -> Any? = { state -> (state as SettingsItemStrings?)?.title }

    // The two icons shown under the menu.
    @JvmField
    val settingsFooter: (Any?) -> Any? = { state ->
        (state as SettingsItemStrings?)?.run { listOf(primaryIcon, secondaryIcon) }
    }

    // The user's full name, or null without a profile.
    @JvmField
    val profileSummary: (Any?) -> Any? = { state ->
        (state as UserProfile?)?.run { listOfNotNull(firstName, lastName).joinToString(" ") }
    }
}

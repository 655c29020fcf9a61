/*
 * Immutable value holding one bottom navigation menu entry and its ordering.
 */
package au.com.jalreto.domain.models.bottommenus

data class BottomNavMenu(
    val groupId: Int,
    val itemId: Int,
    val order: Int,
    val title: String,
    val isDefaultMenu: Boolean,
    val drawable: Int,
)

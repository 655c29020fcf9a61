package unnamed

/**
 * The page the React Native shop shows: its main page or one of its sub-pages.
 */
sealed class ShopPage

object ShopMainPage : ShopPage()

class ShopSubPage(val path: String) : ShopPage()

/**
 * A step of the shop's own navigation: the route path it goes to.
 */
data class NavigationStep(val path: String)

/** The routes of the shop. */
object ShopRoutes {
    val root = NavigationStep("/")
}

/**
 * Tells the React Native shop to navigate through [steps] (the last is where it lands), with
 * [options] for the shop, if any.
 */
class NavigationCommand(val steps: List<NavigationStep>, val options: String?) : Selector(
    listOf(
        AcceptHeader(ContentTypes.JSON.value),
        ShopNavigationHeader(steps.lastOrNull()?.path.orEmpty()),
    ),
)

class ShopNavigationHeader(path: String) : HeaderBase("navigate", path)

/**
 * The navigation of the React Native shop the screen drives: its commands go to the shop through
 * the bridge.
 */
class ShopNavigator(val commands: ReactBridgeViewModel) {

    /** Takes the shop back to its root page. */
    fun reset() {
        commands.dispatch(NavigationCommand(listOf(ShopRoutes.root), null))
    }
}

package unnamed

/**
 * What an injected activity shares with its screens: the application component and the activity.
 */
class ActivityScope(
    @JvmField val component: DependencyGraph,
    @JvmField val activity: InjectableActivity,
)

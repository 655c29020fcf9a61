package unnamed

/**
 * An action a screen asks its view model to run.
 */
sealed class ExecutableAction {
    class Logout : ExecutableAction()
}

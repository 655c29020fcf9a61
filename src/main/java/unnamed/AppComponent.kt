package unnamed

/**
 * The component that injects MainActivity and builds its fragments.
 */
interface AppComponent {
    fun injectMainActivity(`object`: Any)
}

package unnamed

class ReactModuleInfoMapHolder(
    private val reactModuleInfoMap: HashMap<*, *>,
    private val index: Int
) : ModuleInfoMapSource {

    /**
     * Returns the held map itself, not a copy, on every call.
     */
    override fun getModuleInfoMap(): Map<*, *> = reactModuleInfoMap
}

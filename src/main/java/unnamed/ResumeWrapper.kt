package unnamed

class ResumeWrapper(@JvmField val owner: ErrorMappingCollector) {
    @JvmField
    var result: Result<*>? = null

    /**
     * Resume sets the sign bit; the or keeps the lower bits.
     */
    @JvmField
    var label: Int = 0

    suspend fun resume(result: Result<*>?): Any? {
        this.result = result
        // Flags this call as resumed before re-entering the owner
        label = label or Int.MIN_VALUE
        return owner.emit(null)
    }
}

/*
 * React Native shadow node that merges user-set padding or margin with safe-area insets. The prop
 * setters record raw values per spacing slot and mark the node dirty. Then optimize, or new
 * safe-area local data, runs applySpacing. That method resolves each edge through fallbacks and
 * writes the final padding or margin on the four edges for the current mode.
 */
package unnamed

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType

class SpacingShadowNode : ShadowLayout() {
    private var style: SafeAreaViewLocalData? = null
    /**
     * Set by the prop setters so that optimize recomputes once; cleared whenever spacing is
     * recomputed.
     */
    private var dirty: Boolean = false
    /**
     * Indexed by spacing slot; NaN marks a value that the user did not set as a number.
     */
    private val paddings = FloatArray(9) { Float.NaN }
    private val margins = FloatArray(9) { Float.NaN }

    /**
     * Reapplies spacing only if a setter ran since the last application.
     */
    override fun optimize(nativeViewHierarchyOptimizer: ViewHierarchyOptimizer) {
        if (dirty) {
            dirty = false
            applySpacing()
        }
    }

    @PropGroup(
        names = [
            "padding",
            "paddingVertical",
            "paddingHorizontal",
            "paddingStart",
            "paddingEnd",
            "paddingTop",
            "paddingBottom",
            "paddingLeft",
            "paddingRight",
        ],
    )
    override fun setPaddings(
        index: Int,
        padding: Dynamic,
    ) {
        // Maps the prop's position in the group to its spacing slot before storing the value, then
        // lets the base class apply the raw value as usual.
        val spacingEdgeIndex = SpacingProps.SPACING_TYPES[index]
        paddings[spacingEdgeIndex] = if (padding.type == ReadableType.Number) padding.asDouble().toFloat() else Float.NaN
        super.setPaddings(index, padding)
        dirty = true
    }

    @PropGroup(
        names = [
            "margin",
            "marginVertical",
            "marginHorizontal",
            "marginStart",
            "marginEnd",
            "marginTop",
            "marginBottom",
            "marginLeft",
            "marginRight",
        ],
    )
    override fun setMargins(
        index: Int,
        margin: Dynamic,
    ) {
        val spacingEdgeIndex = SpacingProps.SPACING_TYPES[index]
        margins[spacingEdgeIndex] = if (margin.type == ReadableType.Number) margin.asDouble().toFloat() else Float.NaN
        super.setMargins(index, margin)
        dirty = true
    }

    override fun setLocalData(data: Any) {
        if (data !is SafeAreaViewLocalData) return

        val currentData = style
        // The old mode's edges still hold inset-adjusted values. They are reset to the stored user
        // values before the new mode is applied, so no inset stays on the wrong property.
        if (currentData != null && currentData.mode != data.mode) {
            // Restore the user-set spacing of the previous mode before switching
            if (currentData.mode == SafeAreaViewMode.PADDING) {
                paddings.run {
                    setPaddingAt(get(EDGE_TOP), EDGE_TOP)
                    setPaddingAt(get(EDGE_RIGHT), EDGE_RIGHT)
                    setPaddingAt(get(EDGE_BOTTOM), EDGE_BOTTOM)
                    setPaddingAt(get(EDGE_LEFT), EDGE_LEFT)
                }
            } else {
                margins.run {
                    setMarginAt(get(EDGE_TOP), EDGE_TOP)
                    setMarginAt(get(EDGE_RIGHT), EDGE_RIGHT)
                    setMarginAt(get(EDGE_BOTTOM), EDGE_BOTTOM)
                    setMarginAt(get(EDGE_LEFT), EDGE_LEFT)
                }
            }
            resetSpacing()
        }

        style = data
        // Spacing is recomputed right here, so no pending optimize pass is needed.
        dirty = false
        applySpacing()
    }

    fun applySpacing() {
        val currentData = style ?: return
        val spacings = if (currentData.mode == SafeAreaViewMode.PADDING) paddings else margins
        // Each edge falls back to its axis value, then to the all value, then to 0. Example: all
        // 4, vertical unset and top 10 gives top 10 and bottom 4.
        val globalSpacing = spacings[ALL].takeIf { !it.isNaN() } ?: 0f
        val verticalSpacing = spacings[VERTICAL].takeIf { !it.isNaN() } ?: globalSpacing
        val horizontalSpacing = spacings[HORIZONTAL].takeIf { !it.isNaN() } ?: globalSpacing
        val topSpacing = spacings[EDGE_TOP].takeIf { !it.isNaN() } ?: verticalSpacing
        val rightSpacing = spacings[EDGE_RIGHT].takeIf { !it.isNaN() } ?: horizontalSpacing
        val bottomSpacing = spacings[EDGE_BOTTOM].takeIf { !it.isNaN() } ?: verticalSpacing
        val leftSpacing = spacings[EDGE_LEFT].takeIf { !it.isNaN() } ?: horizontalSpacing
        // Spacing is rounded to pixels before it is combined; the insets are used as given.
        val topInset = MapUtilsKt.roundToPixel(topSpacing)
        val rightInset = MapUtilsKt.roundToPixel(rightSpacing)
        val bottomInset = MapUtilsKt.roundToPixel(bottomSpacing)
        val leftInset = MapUtilsKt.roundToPixel(leftSpacing)
        val edges = currentData.edges
        val insets = currentData.insets
        if (currentData.mode == SafeAreaViewMode.PADDING) {
            setPaddingAt(resolveSpacing(edges.topEdge, insets.top, topInset), EDGE_TOP)
            setPaddingAt(resolveSpacing(edges.rightEdge, insets.right, rightInset), EDGE_RIGHT)
            setPaddingAt(resolveSpacing(edges.bottomEdge, insets.bottom, bottomInset), EDGE_BOTTOM)
            setPaddingAt(resolveSpacing(edges.leftEdge, insets.left, leftInset), EDGE_LEFT)
        } else {
            setMarginAt(resolveSpacing(edges.topEdge, insets.top, topInset), EDGE_TOP)
            setMarginAt(resolveSpacing(edges.rightEdge, insets.right, rightInset), EDGE_RIGHT)
            setMarginAt(resolveSpacing(edges.bottomEdge, insets.bottom, bottomInset), EDGE_BOTTOM)
            setMarginAt(resolveSpacing(edges.leftEdge, insets.left, leftInset), EDGE_LEFT)
        }
    }

    /**
     * Slot indices into the spacing arrays. The setters may store values in slots 4 and 5, but
     * nothing here reads them.
     */
    companion object {
        private const val EDGE_LEFT = 0
        private const val EDGE_TOP = 1
        private const val EDGE_RIGHT = 2
        private const val EDGE_BOTTOM = 3
        private const val HORIZONTAL = 6
        private const val VERTICAL = 7
        private const val ALL = 8

        /**
         * Combines inset and spacing according to the edge mode. Example with inset 24 and spacing
         * 10: OFF gives 10, MAXIMUM gives 24, and any other mode gives 34.
         */
        @JvmStatic
        fun resolveSpacing(
            edgeMode: EdgeMode,
            insetValue: Float,
            spacing: Float,
        ): Float = when (edgeMode) {
            EdgeMode.OFF -> spacing
            EdgeMode.MAXIMUM -> maxOf(insetValue, spacing)
            else -> insetValue + spacing
        }
    }
}

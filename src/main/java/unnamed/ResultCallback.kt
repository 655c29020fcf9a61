package unnamed

import com.google.firebase.components.ComponentContainer

/**
 * The callbacks AppUtils answers: an image that is ready, a scaled point read from JSON, and the
 * component built from a component container.
 */
interface ResultCallback {
    fun onImageReady(result: Any?)

    fun readScaledPoint(reader: JsonValueReader, scale: Float): Any

    fun provideComponent(container: ComponentContainer): Any
}

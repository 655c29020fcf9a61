package unnamed

import com.facebook.react.common.mapbuffer.ReadableMapBuffer

internal class MapBufferIterator(
  private val buffer: ReadableMapBuffer,
) : Iterator<MapBufferEntry> {

  /**
   * Holds the last valid index, so hasNext accepts an index equal to it; a b of 3 yields indices
   * 0, 1 and 2.
   */
  private val size = buffer.b - 1
  private var index = 0

  override fun hasNext(): Boolean {
    return index <= size
  }

  override fun next(): MapBufferEntry {
    val position = ReadableMapBuffer.e(index++)
    return MapBufferEntry(buffer, position)
  }
}

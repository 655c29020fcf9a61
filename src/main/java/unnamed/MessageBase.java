/*
 * Base for serializable messages that caches the computed serialized size on the SerializedMessage
 * view of itself.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageBase
{


		protected  int memoizedHashCode;




		/**
		 * Casts this to SerializedMessage, so only such subclasses may call it; the schema
		 * computes the size on the first call only.
		 */
		public final int getSerializedSize(MessageSchema s) {
			SerializedMessage c = ((SerializedMessage) this);
			int size = c.memoizedSerializedSize;
			// -1 marks a size that has not been computed yet
			if (size == -1) {
				size = s.computeSize(this);
				c.memoizedSerializedSize = size;
			}
			return size;
		}

	public abstract int computeSerializedSize();
	public abstract void writeTo(MessageOutput output) throws IOException;
}

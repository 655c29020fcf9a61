/*
 * Unchecked exception carrying only a message; a null message fails with a NullPointerException
 * from the toString call.
 */
package unnamed;

public final class SdkException extends RuntimeException {
	public SdkException(String message) {
		super(message.toString());
	}
}

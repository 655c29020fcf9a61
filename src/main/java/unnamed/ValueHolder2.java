/*
 * Holds either a Parcelable or a Serializable value as a plain Object, and passes the enabled flag
 * to the base class.
 */
package unnamed;

public abstract class ValueHolder2 extends ValueHolderBase {
  public final Object value;

  public ValueHolder2(boolean enabled, ParcelableValue value) {
    super(enabled);
    this.value = value;
  }

  public ValueHolder2(boolean enabled, SerializableValue value) {
    super(enabled);
    this.value = value;
  }
}

/*
 * Pairs a payload with an integer type code; only type 23 gets a custom string form.
 */
package unnamed;

public final class MultiTypeHolder {
  public int type;
  public Object payload;

  public MultiTypeHolder(Object payload, int type) {
    this.type = type;
    this.payload = payload;
  }

  @Override
  public final String toString() {
    switch (type) {
      default:
        return super.toString();
      case 23:
        // The payload is cast to String, so a non-String payload under type 23 throws
        // ClassCastException; "abc" renders as "<abc>".
        StringBuilder out = new StringBuilder();
        out.append('<');
        String string = (String) payload;
        out.append(string);
        out.append('>');
        return out.toString();
    }
  }
}

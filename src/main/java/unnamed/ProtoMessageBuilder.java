/*
 * Message builder whose clone delegates to cloneMessage and whose default instance is the
 * inherited DEFAULT.
 */
package unnamed;

public final class ProtoMessageBuilder
    extends MessageBase
    implements KeyHolder {
  @Override
  public final Object clone() {
    return cloneMessage();
  }

  @Override
  public final KeyConfig getDefaultInstanceForType() {
    return DEFAULT;
  }

  public ProtoMessageBuilder(KeyConfig messageBaseCreator) {
    super(messageBaseCreator);
  }
}

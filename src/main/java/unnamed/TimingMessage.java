/*
 * A message with three nanosecond timing fields that start at -1, whose default instance is
 * registered once when the class loads.
 */
package unnamed;

public final class TimingMessage extends MessageBase {
  private static final TimingMessage DEFAULT_INSTANCE;
  private int bitField0;
  private long timeoutNanos_ = -1L;
  private long intervalNanos_ = -1L;
  private long windowNanos_ = -1L;

  static {
    TimingMessage timingMessage = new TimingMessage();
    DEFAULT_INSTANCE = timingMessage;
    MessageBase.registerDefaultInstance(TimingMessage.class, timingMessage);
  }

  @Override
  public final Object dynamicMethod(int method, MessageBase other) {
    // Only ordinals 2 to 4 are handled, giving schema info, a new message or a builder; any other
    // returns null.
    switch (CommonHelpers.ordinalOf(method)) {
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
      case 3:
        return new TimingMessage();
      case 4:
        return new TimingMessageBuilder(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }
}

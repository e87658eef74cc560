/*
 * Holds three enum settings (format, mode and kind) in a lite message and marks which have been
 * set through bits in bitField0: 1 for format, 2 for mode, 4 for kind. Setters store a shifted or
 * encoded value, and getters map it back, falling back to 1 when the stored value is unknown.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessageBase {
  private static final ConfigMessage2 DEFAULT_INSTANCE;
  private int bitField0;
  private int format_;
  private int mode_;
  private int kind_;

  static {
    LiteMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
  }

  public static ConfigMessage2Builder newBuilder() {
    return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ConfigMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final void setKind(int i) {
    // The value is stored one lower than given: setKind(3) stores 2, which getKind maps back to 3.
    i -= 1;
    kind_ = i;
    bitField0 |= 4;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // After the shift, only methods 3 to 7 are handled, and any other returns null.
    switch (method -1) {
      case 2:
        return new LiteMessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", EnumVerifiers.FORMAT, "", EnumVerifiers.MODE, "", EnumVerifiers.KIND});
      case 3:
        return new ConfigMessage2();
      case 4:
        return new ConfigMessage2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return LiteMessageBase.createParser(ConfigMessage2.class);
    }
    return null;
  }

  public final int getMode() {
    // A decoded 0 is reported as 1, so callers never get 0 from this getter.
    int v = ModeCodec.decode(mode_);
    if (v == 0) {
      return 1;
    }
    return v;
  }

  public final void setMode(int value) {
    mode_ = ModeCodec.encode(value);
    bitField0 |= 2;
  }

  public final int getFormat() {
    int value;
    switch (format_) {
      case 0:
        value = 1;
        break;
      case 1:
        value = 2;
        break;
      case 2:
        value = 3;
        break;
      case 3:
        value = 4;
        break;
      case 4:
        value = 5;
        break;
      default:
        value = 0;
    }
    // Stored values outside 0 to 4 reach the default branch and come back as 1. For example,
    // setFormat(0) stores -1, which reads as 1.
    if (value == 0) {
      return 1;
    }
    return value;
  }

  public final int getKind() {
    int v;
    switch (kind_) {
      case 0:
        v = 1;
        break;
      case 1:
        v = 2;
        break;
      case 2:
        v = 3;
        break;
      case 3:
        v = 4;
        break;
      case 4:
        v = 5;
        break;
      case 5:
        v = 6;
        break;
      default:
        v = 0;
    }
    if (v == 0) {
      return 1;
    }
    return v;
  }

  public final void setFormat(int i) {
    i -= 1;
    format_ = i;
    bitField0 |= 1;
  }
}

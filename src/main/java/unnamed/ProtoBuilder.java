package unnamed;

public final class ProtoBuilder extends Editor {
  public ProtoBuilder(MessageBase defaultInstance) {
    super(defaultInstance);
  }
}

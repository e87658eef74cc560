// Stands in for the licence code row's graphicsLayer block (r00): the row shakes by the shake animatable; nothing
// draws here, so it is only kept on the modifier chain.
package unnamed;

public final class r00 {
    public final FloatAnimatable shake;

    public r00(FloatAnimatable shake) {
        this.shake = shake;
    }
}

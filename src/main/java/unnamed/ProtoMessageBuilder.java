/*
 * Builder over a LiteMessage that reports the inherited default instance and implements clone
 * through copyBuilder().
 */
package unnamed;

public final class ProtoMessageBuilder extends LiteBuilderBase implements DefaultInstanceSource {
    public ProtoMessageBuilder(LiteMessage message) {
        super(message);
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}

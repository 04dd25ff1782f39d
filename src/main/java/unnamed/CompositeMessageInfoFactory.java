package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoSource {
    public MessageInfoSource[] factories;

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoSource messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageLayoutInfo messageInfoFor(Class cls) {
        for (MessageInfoSource messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        ComposeErrors.reportError("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }
}

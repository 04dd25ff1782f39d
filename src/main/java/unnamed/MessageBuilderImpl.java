/*
 * Builder subclass that only passes the given default message instance to EditSession.
 */
package unnamed;

public final class MessageBuilderImpl extends EditSession {
    public MessageBuilderImpl(LiteMessage defaultInstanceBasedOnBuilderType) {
        super(defaultInstanceBasedOnBuilderType);
    }
}

/*
 * Message type with three int fields whose dynamicMethod answers requests by code, sharing the
 * single default instance registered when the class loads.
 */
package unnamed;

public final class TripleValueMessage extends LiteMessage {
    private static final TripleValueMessage DEFAULT_INSTANCE;
    private int valueOne_;
    private int valueTwo_;
    private int valueThree_;

    static {
        TripleValueMessage message = new TripleValueMessage();
        DEFAULT_INSTANCE = message;
        LiteMessage.registerDefaultInstance(TripleValueMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage other) {
        // Codes are shifted down by one: 1 returns byte 1, 3 schema info, 4 a new message, 5 a
        // builder and 6 the default instance, while anything else throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueTwoVerifier.INSTANCE, ""});
        }
        if (i2 == 3) {
            return new TripleValueMessage();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}

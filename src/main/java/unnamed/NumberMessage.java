/*
 * Holds a kind and an integer value, each marked in its own presence bit when set, behind a single
 * default instance that the class registers with MessageBase when it loads. newBuilder and
 * dispatchMethod both start from that shared instance.
 */
package unnamed;

public final class NumberMessage extends MessageBase {
    private static final NumberMessage DEFAULT_INSTANCE;
    private int kind_;
    private int presenceBits_;
    private int value_;

    public static NumberMessageBuilder newBuilder() {
        return (NumberMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        NumberMessage numberMessage = new NumberMessage();
        DEFAULT_INSTANCE = numberMessage;
        // Registration runs once, before any static method, so DEFAULT_INSTANCE exists when
        // newBuilder calls createBuilder.
        MessageBase.registerDefaultInstance(NumberMessage.class, numberMessage);
    }

    public static void setValue(NumberMessage message, int value) {
        // Bit 2 records the value and bit 1 the kind, so each can be marked independently.
        message.presenceBits_ |= 2;
        message.value_ = value;
    }

    // Stores the kind's number shifted down by one.
    public static void setKind(NumberMessage message, int kind) {
        message.kind_ = kind - 1;
        message.presenceBits_ |= 1;
    }

    @Override
    public final Object dispatchMethod(int i, MessageBase message) {
        // Codes are one-based; for example, code 5 becomes case 4 and returns a builder, while
        // code 2 reaches the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", KindVerifier.INSTANCE, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NumberMessage();
            case 4:
                return new NumberMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

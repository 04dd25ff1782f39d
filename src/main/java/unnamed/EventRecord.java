/*
 * Lite message with a single shared default instance, registered once in the static initializer,
 * which answers the runtime's requests through newMessage.
 */
package unnamed;

public final class EventRecord extends LiteMessage {
    private static final EventRecord DEFAULT_INSTANCE;
    private int presenceBits;
    private int primaryField;
    private int secondaryField;
    private int tertiaryField;

    static {
        DEFAULT_INSTANCE = new EventRecord();
        LiteMessage.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public EventRecord() {
    }

    @Override
    public final Object newMessage(int i, LiteMessage mt) {
        // The request code is shifted down by one. Codes 1, 3, 4, 5 and 6 return the byte 1, the
        // schema info, a fresh instance, a builder and the default instance, and any other code
        // reaches the throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new EventRecord();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

/*
 * Message type whose dispatch method answers generic operations chosen by GroupUpdater.kindOf.
 * Depending on the kind it returns a byte 1, a RawMessageInfo built on the default instance, a
 * fresh instance, a builder, the shared default instance or a parser. The default instance is
 * created and registered with MessageBase when the class loads. The parser is created on first
 * request and then shared.
 */
package unnamed;

public final class ProtoMessage2 extends MessageBase {
    private int bitField;
    private long sequence = -1;

    private static final ProtoMessage2 defaultInstance;
    /**
     * volatile so that the double-checked creation in dispatch publishes a fully constructed
     * parser to other threads.
     */
    private volatile static MessageParser parser;

    static {
        defaultInstance = new ProtoMessage2();
        // Registration happens during class loading, before any dispatch call can ask for the
        // default instance.
        MessageBase.registerDefault(ProtoMessage2.class, ProtoMessage2.defaultInstance);
    }

    @Override
    public final Object dispatch(int operation, MessageBase messageBase) {
        MessageParser parserRef;
        Object object;
        done: {
            switch (GroupUpdater.kindOf(operation)) {
                case 0:
                    object = (byte) 1;
                    break done;
                case 2:
                    object = new RawMessageInfo(ProtoMessage2.defaultInstance, "", new Object[]{"", ""});
                    break done;
                case 3:
                    object = new ProtoMessage2();
                    break done;
                case 4:
                    object = new NewMessageBuilder(ProtoMessage2.defaultInstance);
                    break done;
                case 5:
                    object = ProtoMessage2.defaultInstance;
                    break done;
                case 6:
                    // lazily create the parser once, double-checked under the class lock
                    parserRef = ProtoMessage2.parser;
                    if (parserRef == null) {
                        synchronized (ProtoMessage2.class) {
                            // Re-read under the lock so that two threads racing past the first
                            // check build only one parser.
                            parserRef = ProtoMessage2.parser;
                            if (parserRef == null) {
                                parserRef = new ReflectionParser(ProtoMessage2.defaultInstance);
                                ProtoMessage2.parser = parserRef;
                            }
                        }
                    }

                    return parserRef;
            }

            // Kinds not listed, such as 1, reach throw null, which throws NullPointerException.
            throw null;
        }

        return object;
    }
}

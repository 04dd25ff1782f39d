/*
 * Lite protobuf message with a label, a name and a repeated list, all empty by default.
 * dynamicMethod answers the runtime's requests by index, creating instances, builders, schema info
 * or the shared parser. The default instance is registered when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage {
    /**
     * Created lazily with double-checked locking; volatile makes the published parser visible to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private String label;
    private ProtoList items;
    private ProtoList itemsCopy;
    private String name;

    static {
        DEFAULT_INSTANCE = new ProtoMessage3();
        LiteMessage.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage3() {
        this.label = "";
        this.items = ArrayProtoList.EMPTY;
        // Both list fields start on the same shared empty list.
        this.itemsCopy = this.items;
        this.name = "";
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        switch(IntEnums.toIndex(method)) {
            case 0: {
                // Index 0 returns 1 as a byte.
                return (byte)1;
            }
            case 2: {
                return new MessageSchemaInfo(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 4: {
                return new ProtoMessage3Builder(ProtoMessage3.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage3.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = ProtoMessage3.PARSER;
                if(parser == null) {
                    synchronized(ProtoMessage3.class) {
                        parser = ProtoMessage3.PARSER;
                        if(parser == null) {
                            parser = new DefaultMessageParser(ProtoMessage3.DEFAULT_INSTANCE);
                            ProtoMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Any other index, including 1, raises a NullPointerException through throw null.
            default: {
                throw null;
            }
        }
    }
}

package unnamed;

public final class GeneratedMessageDefault extends GeneratedMessageBase {
    private static final GeneratedMessageDefault DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField$;
    private int version_;
    private String name_ = "";

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        switch (GroupUpdater.dispatchKind(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", MessageStrings.VERIFIER, ""};
                GeneratedMessageDefault generatedMessageDefault = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(generatedMessageDefault, "", objects);
            case 3:
                return new GeneratedMessageDefault();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser cached = PARSER;
                if (cached == null) {
                    MessageParser parser;
                    synchronized (GeneratedMessageDefault.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    static {
        GeneratedMessageDefault generatedMessageDefault = new GeneratedMessageDefault();
        DEFAULT_INSTANCE = generatedMessageDefault;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessageDefault.class, generatedMessageDefault);
    }
}

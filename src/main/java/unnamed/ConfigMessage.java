/*
 * Holds a timeout (starting at 5000 ms), four boolean flags and a revision number, with read-only
 * getters for the timeout and flags. One default instance is built when the class loads and is
 * registered with BaseMessage under this class. dynamicMethod turns its mode argument into an
 * operation index through GroupUpdater and returns the matching object: a layout, a new instance,
 * a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ConfigMessage extends BaseMessage {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance;
        defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned first, so it is already set when the instance is
        // registered.
        BaseMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    private int timeoutMillis = 5000;
    private boolean compressed;
    private boolean secure;
    private boolean verbose;
    private boolean trackingEnabled;
    private int revision;

    /**
     * Getter for the shared default instance.
     */
    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Generic message dispatch by operation index.
     */
    @Override
    public final Object dynamicMethod(int mode, BaseMessage argument) {
        switch (GroupUpdater.operationIndex(mode)) {
            case 0: // always initialized
                return (byte) 1;
            case 1: // unsupported
                break;
            case 2: // message layout
                return new MessageLayout(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ""}
                );
            case 3: // new mutable instance
                return new ConfigMessage();
            case 4: // new builder
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // lazily created parser
                // Double-checked locking: the volatile field is read once into a local, then
                // checked again under the class lock, so racing threads create one parser and
                // later calls skip the lock.
                MessageParser method = PARSER;
                if (method == null) {
                    synchronized (ConfigMessage.class) {
                        method = PARSER;
                        if (method == null) {
                            method = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = method;
                        }
                    }
                }
                return method;
            default:
                break;
        }
        // Case 1 and unknown indices end here; throwing null raises a NullPointerException.
        throw null;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean isCompressed() {
        return this.compressed;
    }

    public final boolean isSecure() {
        return this.secure;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }
}

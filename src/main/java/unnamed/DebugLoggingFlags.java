/*
 * Holds two static Flag constants, each built by Flag.of from a string key and true.
 */
package unnamed;

public abstract class DebugLoggingFlags {
    public static final Flag debugLoggingFeature = Flag.of("gads:debug_logging_feature:enable", true);
    public static final Flag interceptWebViewFeature = Flag.of("gads:debug_logging_feature:intercept_web_view", true);
}

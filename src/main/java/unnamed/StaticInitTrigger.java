package unnamed;

/**
 * Initializing this class runs StaticInitBase's constructor once through an instance that is then
 * discarded.
 */
public final class StaticInitTrigger extends StaticInitBase {
    static {
        new StaticInitTrigger();
    }
}

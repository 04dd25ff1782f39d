/*
 * Lazily picks one process-wide registry by double-checked locking. It first calls the static
 * getEmptyRegistry on RegistryLoaderHolder.loaderClass by reflection, and uses EMPTY_INSTANCE if
 * that class is null or the call fails. Once instance is set it is never recomputed.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLoader {

    /**
     * volatile so that a thread reading it outside the lock sees a fully built object.
     */
    public static volatile ExtensionRegistryLoader instance;

    public final Map entries;

    public static final ExtensionRegistryLoader EMPTY_INSTANCE = new ExtensionRegistryLoader();

    public ExtensionRegistryLoader() {
        // Every registry built by this constructor holds an empty map.
        this.entries = Collections.EMPTY_MAP;
    }

    public static ExtensionRegistryLoader getInstance() {
        ExtensionRegistryLoader extensionRegistryLoader = instance;
        if (extensionRegistryLoader == null) {
            synchronized (ExtensionRegistryLoader.class) {
                extensionRegistryLoader = instance;
                if (extensionRegistryLoader == null) {
                    Class<?> cls = RegistryLoaderHolder.loaderClass;
                    extensionRegistryLoader = null;
                    if (cls != null) {
                        try {
                            // The cast sits inside the try, so a wrong return type is caught like
                            // any other reflective failure and EMPTY_INSTANCE is used.
                            extensionRegistryLoader = (ExtensionRegistryLoader) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    if (extensionRegistryLoader == null) {
                        extensionRegistryLoader = EMPTY_INSTANCE;
                    }
                    instance = extensionRegistryLoader;
                }
            }
        }
        return extensionRegistryLoader;
    }
}

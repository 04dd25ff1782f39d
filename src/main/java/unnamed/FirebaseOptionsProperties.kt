/*
 * Typed access to the apiKey, appId and projectId entries of a PropertyStore built from the given
 * store and name. Each getter falls back to a supplier that returns null.
 */
package unnamed

class FirebaseOptionsProperties(store: PropertyStore, name: String) :
    PropertyStore(store, name) {
    var apiKey: String?
        get() = getOptStringProperty("apiKey", ApiKeyDefault)
        set(value) {
            setOptStringProperty("apiKey", value)
        }
    var appId: String?
        get() = getOptStringProperty("appId", AppIdDefault)
        set(value) {
            setOptStringProperty("appId", value)
        }
    var projectId: String?
        get() = getOptStringProperty("projectId", ProjectIdDefault)
        set(value) {
            setOptStringProperty("projectId", value)
        }
}

/*
 * Holds a single string key; as a data class it compares, hashes and prints by that string.
 */
package unnamed

data class OpaqueKey(val key: String)

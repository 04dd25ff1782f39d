/*
 * Plain value holder pairing a server address with a login username and password.
 */
package unnamed

data class DemoCredentials(
    val serverUrl: String,
    val username: String,
    val password: String
)

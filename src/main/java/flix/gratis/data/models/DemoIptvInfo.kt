/*
 * Gson model of demo IPTV credentials whose server address may arrive under a camelCase or
 * snake_case key.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class DemoIptvInfo(
    @SerializedName("serverUrl")
    private val serverUrlCamel: String? = null,
    @SerializedName("server_url")
    private val serverUrlSnake: String? = null,
    val username: String,
    val password: String
) {
    /**
     * Tries the camelCase value, then snake_case, else an empty string, so it is never null.
     */
    val serverUrl: String
        get() = serverUrlCamel ?: serverUrlSnake ?: ""
}

/*
 * Exposes a native function that returns a key as a String.
 */
package flix.gratis.data.api

object ApiSecurity {
    init {
        // The library loads once, when the object is first accessed, so it is present before any
        // getApiKey call.
        System.loadLibrary("telamax_security")
    }

    external fun getApiKey(): String
}

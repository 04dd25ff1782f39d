/*
 * Envelope pairing a success flag with an optional message, data and error.
 */
package flix.gratis.data.models

data class AuthResponse(val success: Boolean, val message: String?, val data: AuthData?, val error: String?)

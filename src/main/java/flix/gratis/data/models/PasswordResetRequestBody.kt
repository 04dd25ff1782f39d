/*
 * Request body carrying only an email, serialized under its property name.
 */
package flix.gratis.data.models

data class PasswordResetRequestBody(val email: String)

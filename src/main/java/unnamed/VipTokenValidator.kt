package unnamed

import android.util.Base64
import flix.gratis.security.NativeSecurity
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject

/**
 * Checks a VIP token from the server (JWT form, header.payload.signature, RS256) against the VIP
 * public key of the native security library: the signature must verify with that key, the token
 * must not have expired, and a token bound to a device must name this device. Anything else,
 * including no key at all, gives VipClaims.EMPTY, so VIP stays off.
 */
object VipTokenValidator {
    fun validate(token: String?, deviceId: String?): VipClaims {
        if (token.isNullOrBlank()) return VipClaims.EMPTY
        val publicKey = try {
            NativeSecurity.getVipPublicKey()
        } catch (e: UnsatisfiedLinkError) {
            null
        }
        if (publicKey.isNullOrBlank()) return VipClaims.EMPTY
        return try {
            val parts = token.split(".")
            if (parts.size != 3) return VipClaims.EMPTY
            val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA256withRSA")
            verifier.initVerify(key)
            verifier.update("${parts[0]}.${parts[1]}".toByteArray(Charsets.UTF_8))
            if (!verifier.verify(Base64.decode(parts[2], flags))) return VipClaims.EMPTY
            val claims = JSONObject(String(Base64.decode(parts[1], flags), Charsets.UTF_8))
            val expiresAt = claims.optLong("exp", 0L)
            if (expiresAt * 1000 <= System.currentTimeMillis()) return VipClaims.EMPTY
            val boundTo = claims.optString("device_id", "")
            if (boundTo.isNotEmpty() && boundTo != deviceId) return VipClaims.EMPTY
            VipClaims(
                isValid = true,
                isVip = claims.optBoolean("vip", false),
                userId = claims.optInt("sub", 0),
                planId = claims.optInt("plan_id", 0),
                daysRemaining = claims.optInt("days_remaining", 0),
                subscriptionExpiresAt = claims.optString("subscription_expires_at", ""),
                tokenExpiresAt = expiresAt
            )
        } catch (e: Exception) {
            VipClaims.EMPTY
        }
    }
}

/** A valid token's VIP flag, under the name AuthRepository reads. */
val VipClaims.isActive: Boolean
    get() = isVip

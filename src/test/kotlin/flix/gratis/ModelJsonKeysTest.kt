/*
 * Parses snake_case JSON literals with a default Gson into AuthResponse and UserSubscription. It
 * then checks that the camelCase fields received the values. If a key mapping is lost, Gson leaves
 * that field at its default, and the assertions fail.
 */
package flix.gratis

import com.google.gson.Gson
import flix.gratis.data.models.AuthResponse
import flix.gratis.data.models.UserSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The models bind their snake_case keys through the annotation names the sources give Gson's. */
class ModelJsonKeysTest {
    private val gson = Gson()

    @Test
    fun modelsReadTheirSnakeCaseKeys() {
        val auth = gson.fromJson(
            """{"success":true,"data":{"token":"t","selected_profile_id":3,"user":{"id":7,"username":"ana",
            "email":"a@x","avatar_url":"http://a/p.png","is_verified":true,"plan_id":2,"subscription_end":"2030-01-01",
            "has_active_subscription":true,"device_count":1,"created_at":"2026-01-01","is_demo":true}}}""",
            AuthResponse::class.java
        )
        val user = auth.data!!.user!!
        // selected_profile_id 3 in the literal must arrive here. A 0 or null would mean the key
        // was not bound.
        assertEquals(3, auth.data!!.selectedProfileId)
        assertEquals("http://a/p.png", user.avatarUrl)
        assertEquals(2, user.planId)
        assertTrue(user.isDemo && user.hasActiveSubscription)

        // Only plan_id and expires_at are asserted; the other keys only need to parse.
        val sub = gson.fromJson(
            """{"id":1,"plan_id":4,"plan_name":"VIP","status":"active","starts_at":"s","expires_at":"e","created_at":"c"}""",
            UserSubscription::class.java
        )
        assertEquals(4, sub.planId)
        assertEquals("e", sub.expiresAt)
    }
}

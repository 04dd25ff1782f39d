package flix.gratis.data.api

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.DeviceIdProvider
import unnamed.LegacyPreferences
import unnamed.PreferenceEditor

@Singleton
class AuthInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val securityPrefs: PreferenceEditor,
    private val tvSecurityPrefs: LegacyPreferences
) : Interceptor {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("auth_check_prefs", Context.MODE_PRIVATE)
    }

    private val deviceId: String by lazy {
        DeviceIdProvider.getDeviceId(context)
    }

    private val CUSTOM_DNS_KEY = "custom_dns"

    /**
     * Same file as prefs, so both read the same active_profile_id.
     */
    private val authPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("auth_check_prefs", Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Shared by all instances. When null, a 401 is only passed through to the caller.
         */
        var onSessionExpired: (() -> Unit)? = null
    }

    /**
     * Matching is by substring, so any path containing a listed word counts as protected.
     */
    private fun isProtectedRoute(path: String): Boolean {
        // Rotas públicas (login, cadastro e recuperação de senha)
        val publicRoutes = listOf(
            "auth.php?action=login",
            "auth.php?action=register",
            "auth.php?action=forgot-password",
            "auth.php?action=reset-password"
        )

        // Se for rota pública, retorna false
        if (publicRoutes.any { path.contains(it) }) {
            return false
        }

        // Rotas protegidas
        val protectedRoutes = listOf(
            "profile",
            "devices",
            "logout",
            "change-password",
            "update-profile"
        )

        return protectedRoutes.any { path.contains(it) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        // auth_token wins; tv_token is used only when auth_token is null or blank.
        var authToken = securityPrefs.read("auth_token")
        if (authToken.isNullOrBlank()) {
            authToken = tvSecurityPrefs.read("tv_token")
        }

        // ✅ Usar encodedPath com a query string (as rotas são escolhidas pelo parâmetro action)
        val path = original.url.encodedPath + (original.url.encodedQuery?.let { "?$it" } ?: "")

        // Ler perfil ativo das preferências
        val activeProfileId = authPrefs.getString("active_profile_id", null)

        // header() replaces any value the caller already set for these names.
        val requestBuilder = original.newBuilder()
            .header("X-Device-Id", deviceId)
            .header("X-Platform",  "mobile")

        // Só adiciona Authorization se não estiver vazio e ainda não existir
        if (!authToken.isNullOrBlank() && original.header("Authorization") == null) {
            // A caller-supplied Authorization header is never overwritten.
            requestBuilder.header("Authorization", "Bearer $authToken")
        }

        // Adiciona perfil ativo em todas as requests quando houver perfil selecionado
        if (activeProfileId != null) {
            // Sent whenever an id is stored, even an empty string.
            requestBuilder.header("X-Profile-Id", activeProfileId)
        }

        val request = requestBuilder.build()
        val response = chain.proceed(request)

        // 🔥 TRATAMENTO GLOBAL DE ERROS DE AUTENTICAÇÃO
        if (response.code == 401 && isProtectedRoute(path)) {
            // Runs on the thread executing the request, and the 401 response is still returned
            // unchanged.
            onSessionExpired?.invoke()
        }

        return response
    }
}

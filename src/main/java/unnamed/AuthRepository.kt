/*
 * Keeps the signed-in account's session on the device and wraps the account API: login,
 * registration, subscription checks, profiles, avatars, passwords and plans. Session fields go to
 * three stores: the secure preferences, which getAuthToken and most reads use; the DataStore
 * behind sessionFlow; and an auth_check_prefs SharedPreferences file holding the DNS host and the
 * active profile id. A background job started at construction copies old DataStore or auth_prefs
 * values into the secure preferences once, and getAuthToken and isDemoMode wait for it before
 * reading. API calls send the token as a Bearer header and return Result, while a 401 from the
 * subscription check or the profile fetch wipes the session through clearSession.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.AuthResponse
import flix.gratis.data.models.ChangePasswordRequest
import flix.gratis.data.models.CreateOfflineReportRequest
import flix.gratis.data.models.LoginRequest
import flix.gratis.data.models.PasswordResetBody
import flix.gratis.data.models.PasswordResetRequestBody
import flix.gratis.data.models.PasswordResetVerifyBody
import flix.gratis.data.models.ProfileActionRequest
import flix.gratis.data.models.RegisterRequest
import flix.gratis.data.models.UpdateProfileRequest
import flix.gratis.data.models.User
import flix.gratis.data.models.UserProfile
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// ================================
// Auth Repository
// ================================

class AuthRepository(
    private val apiService: ApiService,
    private val securePrefs: PreferenceEditor,
    private val legacyPrefs: AppPreferences,
    private val context: Context
) {
    // Migração: copia dados do DataStore/SharedPreferences legado para as preferências seguras
    private val initJob = CoroutineScope(Dispatchers.IO).launch { migrateLegacyData() }

    /** What the last subscription check said; ExpiredState sends the app to vip_blocked. */
    val subscriptionState = MutableStateFlow<SubscriptionState>(SubscriptionState.NotExpired)

    /**
     * Emits null whenever the DataStore token is missing or blank, so observers see a logged-out
     * state as soon as clearSession empties the store. Other missing fields become empty strings
     * and the plan id falls back to "1". hasActiveSubscription is true only for the exact string
     * "true", and saveSession removes that key, which nothing in this class writes, so after a
     * login it reads false.
     */
    val sessionFlow: Flow<AuthSession?> = context.dataStore.data.map { prefs ->
        val token = prefs[AUTH_TOKEN_KEY]
        if (token.isNullOrBlank()) null
        else AuthSession(
            token = token,
            name = prefs[USER_NAME_KEY] ?: "",
            email = prefs[USER_EMAIL_KEY] ?: "",
            userId = prefs[USER_ID_KEY] ?: "",
            planId = prefs[USER_PLAN_ID_KEY] ?: "1",
            hasActiveSubscription = prefs[HAS_ACTIVE_SUBSCRIPTION_KEY] == "true",
            subscriptionEnd = prefs[SUBSCRIPTION_END_KEY] ?: ""
        )
    }

    // Perfil atualmente selecionado
    val selectedProfileFlow: Flow<UserProfile?> = context.dataStore.data.map {
        // The flow is driven by DataStore emissions but reads its values from the secure
        // preferences. It therefore re-emits when saveSelectedProfile's final DataStore edit
        // lands, which comes after the secure writes. A missing or non-numeric id yields null.
        val profileId = securePrefs.get("selected_profile_id")?.toIntOrNull() ?: return@map null
        // A null avatar is saved as "", so avatarUrl reads back as "" rather than null. Maturity
        // falls back to 18 and both flags fall back to false when absent.
        UserProfile(
            id = profileId,
            name = securePrefs.get("selected_profile_name") ?: "",
            avatarUrl = securePrefs.get("selected_profile_avatar"),
            isKids = securePrefs.sharedPref.getBoolean("selected_profile_is_kids", false),
            maturityLevel = securePrefs.get("selected_profile_maturity")?.toIntOrNull() ?: 18,
            isAdmin = securePrefs.sharedPref.getBoolean("selected_profile_is_admin", false)
        )
    }

    /**
     * Joining the migration job means a token still being copied from legacy storage is not
     * missed; once the job has finished, the join returns at once. A blank value counts as absent
     * in both stores, so a blank secure token still lets the legacy tv_token through.
     */
    suspend fun getAuthToken(): String? {
        // Aguarda a migração terminar
        initJob.join()

        // 1. Prioridade: Token Seguro (Conta Real)
        val secureToken = securePrefs.get("auth_token")
        if (!secureToken.isNullOrBlank()) return secureToken

        // 2. Fallback: Token Legado (Compatibilidade)
        val legacyToken = legacyPrefs.get("tv_token")
        if (!legacyToken.isNullOrBlank()) return legacyToken

        // 3. Sem token
        return null
    }

    /**
     * Builds the user synchronously from the secure preferences alone and does not wait for the
     * migration job, so right after construction it can return null even though a legacy token
     * exists. Fields that are not kept locally get fixed placeholder values.
     */
    fun getCurrentUser(): flix.gratis.data.models.User? {
        val prefs = securePrefs.sharedPref
        // A missing or non-numeric user_id means there is no user. For example, migration writes
        // "" when neither old store held an id, and "".toIntOrNull() gives null here.
        val userId = securePrefs.get("user_id")?.toIntOrNull() ?: return null
        
        return flix.gratis.data.models.User(
            id = userId,
            username = prefs.getString("user_name", null) ?: "",
            email = prefs.getString("user_email", null) ?: "",
            avatarUrl = null, isVerified = true, plan = null, subscriptionStart = null, hasActiveSubscription = hasVipToken(),
            deviceCount = 0, createdAt = "",
            planId = prefs.getString("user_plan_id", null)?.toIntOrNull() ?: 1,
            subscriptionEnd = prefs.getString("subscription_end", null),
            isDemo = prefs.getBoolean("is_demo", false)
        )
    }

    /**
     * Returns false without any network call when no token is stored. On a response, the VIP token
     * is checked locally against the custom DNS sent with the request, and only a token that is
     * both valid and active counts as active. This holds whatever else the response carries.
     */
    suspend fun checkSubscriptionStatus(): Boolean {
        val token = getAuthToken() ?: return false
        
        return try {
            val customDns = CustomDnsStore.getCustomDns(context)
            
            // O customDns vai no header da requisição
            val response = apiService.checkSubscriptionStatus("Bearer $token", customDns)
            
            val vipData = VipTokenValidator.validate(response.vipToken, customDns)
            val isActive = if (vipData.isValid) vipData.isActive else false
            
            if (!isActive) {
                response.reason
                response.message
            }
            // For example, an inactive result with reason "expired" gives ExpiredState. An
            // inactive result with reason null or any other text gives NotExpired, and so does
            // every active result.
            subscriptionState.value = if (!isActive && response.reason == "expired") ExpiredState() else SubscriptionState.NotExpired

            // Only a token that validated is stored, so a rejected token from the server leaves
            // the previously saved one in place.
            if (vipData.isValid && response.vipToken != null) {
                securePrefs.putString("vip_token", response.vipToken)
            }
            
            // A missing planId is stored as "1", and a missing expiresAt leaves the old
            // subscription_end untouched.
            securePrefs.putString("user_plan_id", (response.planId ?: 1).toString())
            response.expiresAt?.let { securePrefs.putString("subscription_end", it) }
            
            // Limpa caches antigos
            securePrefs.remove("has_active_subscription")
            // Both keys are removed after every completed check, so no cached active flag or check
            // time stays in the secure preferences.
            securePrefs.remove("last_vip_check_timestamp")
            
            isActive
        } catch (e: Exception) {
            e.message
            
            // A 401 means the server refused the token, so the whole session is wiped and the
            // check returns false. Any other failure, including a network error, falls back to the
            // last stored VIP token.
            if (e is ApiHttpException && e.code == 401) {
                clearSession()
                return false
            }
            val existingVip = securePrefs.get("vip_token")
            // If the stored token still validates, its own active flag decides the result. If it
            // no longer validates, it is overwritten with an empty string, which hasVipToken
            // treats as blank from then on.
            if (!existingVip.isNullOrBlank()) {
                val result = VipTokenValidator.validate(existingVip, CustomDnsStore.getCustomDns(context))
                if (result.isValid) {
                    result.isActive
                } else {
                    securePrefs.putString("vip_token", "")
                    false
                }
            } else {
                false
            }
        }
    }
    
    /**
     * Wipes, in order: the secure preferences, the whole DataStore, the DNS host and active
     * profile id in auth_check_prefs, and the legacy preferences. Failures in the last two steps
     * are swallowed so they cannot stop the wipe from returning.
     */
    suspend fun clearSession() {
        securePrefs.clear()
        // The migration marker is kept so legacy data is not copied back on the next start
        securePrefs.putBoolean("data_migrated_to_secure", true)
        
        // The secure profile id is already gone at this point. So when the cleared DataStore makes
        // sessionFlow emit null, selectedProfileFlow re-emits null as well.
        context.dataStore.edit { it.clear() }
        
        try {
            // Limpa DNS da sessão anterior explicitamente
            context.getSharedPreferences("auth_check_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("custom_dns_host")
                .remove("active_profile_id")
                .apply()
        } catch (_: Exception) {}

        try {
            legacyPrefs.clear()
        } catch (_: Exception) {}
    }

    /**
     * Purely local: no network call, just a fresh validation of the stored token against the
     * current custom DNS on each call. Both the valid and the active flags must be set.
     */
    fun hasVipToken(): Boolean {
        val vipToken = securePrefs.get("vip_token")
        if (!vipToken.isNullOrBlank()) {
            val dns = CustomDnsStore.getCustomDns(context)
            val result = VipTokenValidator.validate(vipToken, dns)
            return result.isValid && result.isActive
        }
        return false
    }

    suspend fun login(email: String, password: String, deviceId: String, deviceName: String, deviceModel: String, androidVersion: String, appVersion: String, fcmToken: String?): Result<User> {
        return try {
            val isEmail = email.contains("@")
            val request = LoginRequest(if (!isEmail) email else null, if (isEmail) email else null, password, deviceId, deviceName, deviceModel, androidVersion, appVersion, fcmToken)

            val response: AuthResponse = apiService.login(request)
            
            // Success needs the flag plus both a token and a user; a success response missing
            // either one is still reported as a failure.
            if (response.success && response.data?.token != null && response.data?.user != null) {
                val loginUser = response.data!!.user!!
                val loginDns = response.data!!.dns
                // Só é demo se o backend marcar como demo e enviar um DNS
                val isActuallyDemo = loginUser.isDemo && !loginDns.isNullOrEmpty()
                
                // The corrected flag is the one saveSession stores as is_demo and the one the
                // caller receives.
                val user = loginUser.copy(isDemo = isActuallyDemo)
                
                // saveSession runs before the legacy preferences are cleared below. The demo
                // values are written only after that clear, so they survive it.
                saveSession(response.data!!.token!!, user, loginDns)
                
                // Limpa prefs legadas se logou com sucesso
                try {
                    legacyPrefs.clear()
                } catch (_: Exception) {}
                
                // These writes must follow the clear above or they would be erased. The server URL
                // is the login DNS, which the isActuallyDemo test guarantees is non-empty here.
                if (isActuallyDemo) {
                    legacyPrefs.setDemoMode(true)
                    legacyPrefs.putString("demo_server_url", response.data!!.dns)
                    legacyPrefs.putString("demo_username", user.username)
                    legacyPrefs.putString("demo_password", password)
                }
                Result.success(user)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao fazer login"))
            }
        } catch (e: ApiHttpException) {
            // The server's JSON error field is preferred. A missing body, unparsable JSON or a
            // null error field throws into the fallback, which maps the HTTP code to fixed text.
            // For example, 429 gives the rate-limit message, and 500 gives the generic message
            // with "(500)" appended.
            val errorBody = e.response?.errorBody?.string()
            val errorMsg = try {
                com.google.gson.Gson().fromJson(errorBody, AuthResponse::class.java).error ?: throw Exception("Fallback")
            } catch (ex: Exception) {
                when (e.code) {
                    401 -> "Usuário ou senha incorretos"
                    403 -> "Acesso negado"
                    429 -> "Limite de tentativas excedido. Tente novamente mais tarde."
                    else -> "Erro ao fazer login (${e.code})"
                }
            }
            Result.failure(Exception(errorMsg))
        } catch (e: Exception) {
            // Errors that are not HTTP errors, such as connection failures, are passed on
            // unchanged.
            Result.failure(e)
        }
    }

    /**
     * The server logout is best effort: its errors are swallowed and the local session is cleared
     * either way. The call reports success whether or not the server call worked.
     */
    suspend fun logout(): Result<Unit> {
        return try {
            val token = getAuthToken()
            if (token != null) {
                try { apiService.logout("Bearer $token", token) } catch (_: Exception) {}
            }
            clearSession()
            Result.success(Unit)
        } catch (_: Exception) {
            clearSession()
            Result.success(Unit)
        }
    }

    /**
     * Returns the new user but saves neither a token nor any session fields, so the local
     * logged-in state does not change.
     */
    suspend fun register(username: String, email: String, password: String, deviceId: String, deviceName: String, deviceBrand: String, androidVersion: String, apkVersion: String, fcmToken: String?): Result<User> {
        return try {
            val request = RegisterRequest(username, email, password, deviceId, deviceName, deviceBrand, androidVersion, apkVersion, fcmToken)
            val response = apiService.register(request)
            if (response.success && response.data?.user != null) {
                Result.success(response.data!!.user!!)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao criar conta"))
            }
        } catch (e: ApiHttpException) {
            val err = try {
                // This error body is parsed with org.json rather than Gson. An absent body, or an
                // empty or missing error field, falls back to a message chosen only by whether the
                // code is 429.
                val s = e.response?.errorBody?.string() ?: throw Exception("Fallback")
                JSONObject(s).optString("error", "").takeIf { it.isNotEmpty() } ?: throw Exception("Fallback")
            } catch (_: Exception) {
                if (e.code == 429) "Inscrições temporariamente bloqueadas. Tente novamente mais tarde." else "Erro ao criar conta"
            }
            Result.failure(Exception(err))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The secure preferences hold the token and user fields. DataStore keeps the DNS and the
     * session fields sessionFlow reads, and the old subscription keys there are removed so stale
     * values from another account are not read.
     */
    private suspend fun saveSession(token: String, user: User, customDns: String?) {
        // 1. Salva Token e Dados nas preferências seguras
        securePrefs.putString("auth_token", token)
        securePrefs.putString("user_name", user.username)
        securePrefs.putString("user_email", user.email)
        securePrefs.putString("user_id", user.id.toString())
        // A null plan id is stored as "1", matching the default sessionFlow and getCurrentUser
        // use.
        securePrefs.putString("user_plan_id", (user.planId ?: 1).toString())
        // A null subscription end is stored as "", which getCurrentUser returns as is rather than
        // as null.
        securePrefs.putString("subscription_end", user.subscriptionEnd ?: "")
        securePrefs.putBoolean("is_demo", user.isDemo)
        
        // 2. Salva Dados no DataStore
        if (customDns == null) {
            // Each edit is a separate DataStore transaction, so sessionFlow may emit between them.
            // The token and user fields come in the last edit, after the DNS and subscription keys
            // are settled, so the new token only appears once those changes are in place.
            context.dataStore.edit { prefs -> prefs.remove(CUSTOM_DNS_KEY) }
        } else {
            context.dataStore.edit { prefs -> prefs[CUSTOM_DNS_KEY] = customDns }
        }
        context.dataStore.edit { prefs -> prefs.remove(HAS_ACTIVE_SUBSCRIPTION_KEY) }
        context.dataStore.edit { prefs -> prefs.remove(SUBSCRIPTION_END_KEY) }
        context.dataStore.edit { prefs ->
            prefs[AUTH_TOKEN_KEY] = token; prefs[USER_NAME_KEY] = user.username; prefs[USER_EMAIL_KEY] = user.email
            prefs[USER_ID_KEY] = user.id.toString(); prefs[USER_PLAN_ID_KEY] = (user.planId ?: 1).toString()
        }

        // 3. Salva o DNS no SharedPreferences
        try {
            // The DNS is mirrored under custom_dns_host, the same key clearSession removes. A
            // failure here is only logged, since DataStore and the secure store were already
            // written.
            val sp = context.getSharedPreferences("auth_check_prefs", Context.MODE_PRIVATE)
            if (customDns != null) {
                sp.edit().putString("custom_dns_host", customDns).apply()
            } else {
                sp.edit().remove("custom_dns_host").apply()
            }
        } catch (e: Exception) {
            Log.e("AuthRepository", "Error saving DNS to SP", e)
        }

        // Legacy preferences are cleared only for non-demo users here; login clears them again
        // after this returns.
        if (!user.isDemo) {
            try {
                legacyPrefs.clear()
            } catch (_: Exception) {}
        }
    }

    /**
     * The report id is passed on exactly as the server sent it and may be null. A missing token
     * fails before any request is made.
     */
    suspend fun createOfflineReport(request: CreateOfflineReportRequest): Result<Int?> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val response = apiService.createOfflineReport("Bearer $token", request)
            if (response.success && response.data != null) {
                Result.success(response.data!!.reportId)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao enviar report"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    // ================================
    // Multi-Profile Profile Methods
    // ================================

    suspend fun fetchProfiles(): Result<List<UserProfile>> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val response = apiService.getProfiles("Bearer $token")
            // As in the other profile calls, a success flag without the expected payload is still
            // reported as a failure.
            if (response.success && response.profiles != null) Result.success(response.profiles)
            else Result.failure(Exception(response.error ?: "Erro ao carregar perfis"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun createProfile(name: String, email: String?, isKids: Boolean, maturityLevel: Int?): Result<UserProfile> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            // Creation goes through the shared profileAction endpoint with action "create";
            // isAdmin is always sent as null.
            val response = apiService.profileAction("Bearer $token", ProfileActionRequest(
                action = "create",
                name = name,
                pin = email ?: "",
                isKids = isKids,
                maturityLevel = maturityLevel,
                isAdmin = null
            ))
            if (response.success && response.profile != null) Result.success(response.profile)
            else Result.failure(Exception(response.error ?: "Erro ao criar perfil"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun deleteProfile(profileId: Int): Result<Unit> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            // Deleting does not touch the stored selected profile, even when the deleted id is the
            // selected one.
            val response = apiService.deleteProfile("Bearer $token", profileId)
            if (response.success) Result.success(Unit)
            else Result.failure(Exception(response.error ?: "Erro ao remover perfil"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun updateProfile(profileId: Int, name: String, email: String, isKids: Boolean, avatarUrl: String?, maturityLevel: Int?, isAdmin: Boolean?): Result<UserProfile> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val response = apiService.updateProfile("Bearer $token", ProfileActionRequest(
                profileId = profileId,
                name = name,
                pin = email,
                avatarUrl = avatarUrl,
                isKids = isKids,
                maturityLevel = maturityLevel,
                isAdmin = isAdmin
            ))
            // The stored copy is replaced only when the edited profile is the one selected
            // locally, so selectedProfileFlow shows the new name and flags. Edits to other
            // profiles leave local storage alone.
            if (response.success && response.profile != null) {
                // Sincronização: verifica se atualizamos o perfil ativo
                val currentSelectedId = selectedProfileFlow.first()?.id
                if (currentSelectedId == profileId) {
                    saveSelectedProfile(response.profile)
                }
                Result.success(response.profile)
            } else Result.failure(Exception(response.error ?: "Erro ao atualizar perfil"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun uploadProfileAvatar(profileId: Int, uri: Uri): Result<UserProfile> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val inputStream = context.contentResolver.openInputStream(uri) ?: return Result.failure(Exception("Não foi possível ler a imagem"))
            // For example, image/png gives .png, while image/gif, image/heic or any unknown type
            // gives .jpg. The part's media type stays the resolver's actual type.
            val extension = when { mimeType == "image/png" -> "png"; mimeType == "image/webp" -> "webp"; else -> "jpg" }
            // The stream is closed and the temp file deleted whether the upload succeeds or throws.
            val response = inputStream.use {
                // The image is copied to a file in the cache directory because asRequestBody reads
                // from a File. The temp name includes the profile id.
                val tempFile = File.createTempFile("profile_avatar_$profileId", ".$extension", context.cacheDir)
                try {
                    FileOutputStream(tempFile).use { inputStream.copyTo(it) }
                    val requestBody = tempFile.asRequestBody(mimeType.toMediaTypeOrNull())
                    val filePart = MultipartBody.Part.createFormData("avatar", "avatar.$extension", requestBody)
                    // The profile id travels as a plain form-data text part next to the file part.
                    val profileIdPart = profileId.toString().toRequestBody(okhttp3.MultipartBody.FORM)
                    apiService.uploadProfileAvatar("Bearer $token", profileIdPart, filePart)
                } finally {
                    tempFile.delete()
                }
            }
            if (response.success && response.profile != null) {
                // The same selected-profile sync as updateProfile, so a new avatar shows at once
                // in selectedProfileFlow.
                val currentSelectedId = selectedProfileFlow.first()?.id
                if (currentSelectedId == profileId) saveSelectedProfile(response.profile)
                Result.success(response.profile)
            } else Result.failure(Exception(response.error ?: "Erro ao fazer upload do avatar do perfil"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun selectProfile(profileId: Int, profileName: String?): Result<UserProfile> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            // Nothing is stored until the server confirms. The saved profile is the server's
            // returned copy, not the name passed in.
            val response = apiService.profileAction("Bearer $token", ProfileActionRequest(action = "select", profileId = profileId, name = profileName))
            if (response.success && response.profile != null) {
                saveSelectedProfile(response.profile)
                Result.success(response.profile)
            } else Result.failure(Exception(response.error ?: "Erro ao selecionar perfil"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun getAvatarPresets(): Result<List<String>> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val response = apiService.getAvatarPresets("Bearer $token")
            // Only the URL of each preset is kept; a failed response gets a fixed message rather
            // than the server's error.
            if (response.success) Result.success(response.avatars.map { it.url })
            else Result.failure(Exception("Erro ao buscar avatares"))
        } catch (e: Exception) { Result.failure(e) }
    }
    
    // Salva os dados completos do perfil selecionado
    private suspend fun saveSelectedProfile(profile: UserProfile) {
        // Writes the secure copy first, then the active id in auth_check_prefs, and the DataStore
        // id last. That last edit is what makes selectedProfileFlow re-emit, so by then every
        // secure value it reads is in place.
        val idStr = profile.id.toString()

        // 1. Preferências seguras
        securePrefs.putString("selected_profile_id", idStr)
        securePrefs.putString("selected_profile_name", profile.name)
        securePrefs.putString("selected_profile_avatar", profile.avatarUrl ?: "")
        securePrefs.putBoolean("selected_profile_is_kids", profile.isKids)
        securePrefs.putString("selected_profile_maturity", profile.maturityLevel.toString())
        securePrefs.putBoolean("selected_profile_is_admin", profile.isAdmin)

        // 2. SharedPreferences síncrono
        try {
            // Plain SharedPreferences, so the active profile id can be read without suspending;
            // errors here are ignored.
            context.getSharedPreferences("auth_check_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("active_profile_id", profile.id.toString())
                .apply()
        } catch (e: Exception) {
        }
        
        // 3. DataStore
        context.dataStore.edit { prefs ->
            prefs[SELECTED_PROFILE_ID_KEY] = idStr
        }
    }

    // ================================
    // User Methods
    // ================================

    suspend fun fetchUserProfile(): Result<User> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))

            // Name, email and plan are updated in both DataStore and the secure preferences, and
            // subscription end goes to the secure preferences, matching where each is read.
            val response = apiService.getProfile("Bearer $token", token)
            
            if (response.success && response.data?.user != null) {
                val user = response.data!!.user!!
                context.dataStore.edit { prefs ->
                    prefs[USER_NAME_KEY] = user.username
                    prefs[USER_EMAIL_KEY] = user.email
                    prefs[USER_PLAN_ID_KEY] = (user.planId ?: 1).toString()
                }
                securePrefs.putString("user_name", user.username)
                securePrefs.putString("user_email", user.email)
                
                securePrefs.putString("user_plan_id", (user.planId ?: 1).toString())
                securePrefs.putString("subscription_end", user.subscriptionEnd ?: "")
                
                Result.success(user)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao carregar perfil"))
            }
        } catch (e: ApiHttpException) {
            // A 401 wipes the session, but the HTTP exception is still returned as the failure
            // rather than being mapped to a message.
            if (e.code == 401) clearSession()
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun updateUserName(newName: String): Result<User> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))

            // The token is sent both as the Bearer header and as a separate argument. Only the
            // user name is refreshed locally from the response.
            val response = apiService.updateProfile("Bearer $token", token, UpdateProfileRequest(newName))
            
            if (response.success && response.data?.user != null) {
                context.dataStore.edit { prefs -> prefs[USER_NAME_KEY] = response.data!!.user!!.username }
                securePrefs.putString("user_name", response.data!!.user!!.username)
                Result.success(response.data!!.user!!)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao atualizar perfil"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun changePassword(currentPassword: String, newPassword: String): Result<String> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))

            // Nothing local changes after a password change; the stored token is kept as it is.
            val response = apiService.changePassword("Bearer $token", token, ChangePasswordRequest(currentPassword, newPassword))
            
            if (response.success) {
                Result.success(response.message ?: "Senha alterada com sucesso")
            } else {
                Result.failure(Exception(response.error ?: "Erro ao alterar senha"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun deleteAccount(): Result<Unit> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))

            // Local data is cleared only after the server confirms the deletion; on failure the
            // session stays intact.
            val response = apiService.deleteAccount("Bearer $token", token)
            
            if (response.success) {
                clearSession()
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao excluir conta"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * The Context parameter shadows the repository's field, so the resolver and cache directory
     * used here are the caller's. GIF is accepted here, unlike in uploadProfileAvatar.
     */
    suspend fun uploadAvatar(context: Context, uri: Uri): Result<String> {
        return try {
            val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val inputStream = context.contentResolver.openInputStream(uri) ?: return Result.failure(Exception("Não foi possível ler a imagem"))
            val extension = when { mimeType == "image/png" -> "png"; mimeType == "image/webp" -> "webp"; mimeType == "image/gif" -> "gif"; else -> "jpg" }
            val response = inputStream.use {
                val tempFile = File.createTempFile("avatar", ".$extension", context.cacheDir)
                try {
                    FileOutputStream(tempFile).use { inputStream.copyTo(it) }
                    val requestBody = tempFile.asRequestBody(mimeType.toMediaTypeOrNull())
                    val filePart = MultipartBody.Part.createFormData("avatar", "avatar.$extension", requestBody)
                    apiService.uploadAvatar("Bearer $token", filePart)
                } finally {
                    tempFile.delete()
                }
            }
            // A success without an avatar URL is returned as an empty string rather than as a
            // failure.
            if (response.success && response.data != null) Result.success(response.data!!.avatarUrl ?: "")
            else Result.failure(Exception(response.error ?: "Erro ao fazer upload do avatar"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * None of the password-reset calls needs a stored session token; they are keyed by email
     * alone.
     */
    suspend fun requestPasswordReset(email: String): Result<flix.gratis.data.models.PasswordResetRequestResponse> {
        return try {
            val response = apiService.requestPasswordReset(PasswordResetRequestBody(email))
            if (response.success && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.error ?: "Erro ao solicitar recuperação"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun verifyPasswordResetCode(email: String, code: String): Result<flix.gratis.data.models.PasswordResetVerifyResponse> {
        return try {
            val response = apiService.verifyPasswordResetCode(PasswordResetVerifyBody(email, code))
            if (response.success && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.error ?: "Código inválido ou expirado"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun resetPassword(email: String, token: String, newPassword: String): Result<String> {
        return try {
            val response = apiService.resetPasswordWithToken(PasswordResetBody(email, token, newPassword))
            // The success text is fixed here, not taken from the server.
            if (response.success) Result.success("Senha alterada com sucesso")
            else Result.failure(Exception(response.error ?: "Erro ao redefinir senha"))
        } catch (e: Exception) { Result.failure(e) }
    }

    // ================================
    // Plans & Subscription Methods
    // ================================

    suspend fun downgradeToFree(): Result<Boolean> {
        // The token check sits outside the try, so a missing token fails before the DNS is read.
        val token = getAuthToken() ?: return Result.failure(Exception("Não autenticado"))

        // Injeta DNS no endpoint de plano gratuito
        val customDns = CustomDnsStore.getCustomDns(context)
        return try {
            val response = apiService.downgradeToFree("Bearer $token", customDns)
            
            if (response.success) {
                // Re-running the subscription check refreshes the stored VIP token, plan and
                // subscriptionState. Its own Boolean result is ignored, and the call reports true.
                checkSubscriptionStatus() // Recarrega status
                Result.success(true)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao converter para plano gratuito"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun getPlans(): Result<Any> {
        return try {
            val response = apiService.getPlans()
            if (response.success && response.data != null) Result.success(response.data!!.plans)
            else Result.failure(Exception(response.error ?: "Erro ao carregar planos"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /** The plans as a typed list (getPlans gives them untyped). */
    suspend fun getPlans2(): Result<List<flix.gratis.data.models.SubscriptionPlan>> = getPlans().map {
        // Because of type erasure, the cast only checks that the value is a List. A wrong element
        // type would surface later, where an element is used.
        @Suppress("UNCHECKED_CAST")
        (it as List<flix.gratis.data.models.SubscriptionPlan>)
    }

    /** getAuthToken under the name the activity and view models call. */
    suspend fun getToken(): String? = getAuthToken()

    /** MainActivity's periodic re-check: the same networked subscription check. */
    suspend fun refreshSubscriptionStatus(): Boolean = checkSubscriptionStatus()

    suspend fun isSubscriptionActive(): Boolean {
        // Without a token this returns false; otherwise it makes the same networked check as
        // checkSubscriptionStatus.
        getAuthToken() ?: return false
        return checkSubscriptionStatus()
    }

    suspend fun isDemoMode(): Boolean {
        // Waiting for migration ensures a migrated is_demo flag is seen. Demo mode holds if either
        // store says so.
        initJob.join()
        val legacyDemo = legacyPrefs.isDemo()
        val secureDemo = securePrefs.sharedPref.getBoolean("is_demo", false)
        return legacyDemo || secureDemo
    }

    // Migração: chamada no init
    private suspend fun migrateLegacyData() {
        // Returns at once when the marker is set, so migration runs only until the secure
        // preferences hold the marker.
        if (securePrefs.sharedPref.getBoolean("data_migrated_to_secure", false)) return

        // 1. Lê do DataStore legado
        val prefs = context.dataStore.data.first()
        val tokenDS = prefs[AUTH_TOKEN_KEY]

        // 2. Lê do SharedPreferences legado (auth_prefs)
        val legacyAuthPrefs = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE)
        val tokenSP = legacyAuthPrefs.getString("auth_token", null)

        // Prioridade: DataStore -> SP Legado -> Nulo
        val finalToken = tokenDS.takeIf { !it.isNullOrBlank() } ?: tokenSP

        // Fields are copied only when a token was found. With no token nothing is copied, yet the
        // marker is still set below, so later starts skip the migration.
        if (!finalToken.isNullOrBlank()) {
            securePrefs.putString("auth_token", finalToken)

            // DataStore values win field by field over auth_prefs. For example, a DataStore name
            // with no DataStore email takes the email from auth_prefs.
            securePrefs.putString("user_name", prefs[USER_NAME_KEY] ?: legacyAuthPrefs.getString("user_name", ""))
            securePrefs.putString("user_email", prefs[USER_EMAIL_KEY] ?: legacyAuthPrefs.getString("user_email", ""))
            securePrefs.putString("user_id", prefs[USER_ID_KEY] ?: legacyAuthPrefs.getString("user_id", ""))
            securePrefs.putString("user_plan_id", prefs[USER_PLAN_ID_KEY] ?: legacyAuthPrefs.getString("user_plan_id", "1"))
            securePrefs.putString("subscription_end", prefs[SUBSCRIPTION_END_KEY] ?: legacyAuthPrefs.getString("subscription_end", ""))
            // DataStore booleans are stored as strings and parsed with toBoolean, so anything
            // other than "true" in any case reads as false.
            securePrefs.putBoolean("is_demo", prefs[IS_DEMO_KEY]?.toBoolean() ?: legacyAuthPrefs.getBoolean("is_demo", false))

            // Migra Perfil Selecionado
            val profileId = prefs[SELECTED_PROFILE_ID_KEY] ?: legacyAuthPrefs.getString("selected_profile_id", null)
            // Profile fields are copied only when either store holds a selected profile id.
            if (profileId != null) {
                securePrefs.putString("selected_profile_id", profileId)
                securePrefs.putString("selected_profile_name", prefs[SELECTED_PROFILE_NAME_KEY] ?: legacyAuthPrefs.getString("selected_profile_name", ""))
                securePrefs.putString("selected_profile_avatar", prefs[SELECTED_PROFILE_AVATAR_KEY] ?: legacyAuthPrefs.getString("selected_profile_avatar", ""))
                securePrefs.putBoolean("selected_profile_is_kids", prefs[SELECTED_PROFILE_IS_KIDS_KEY]?.toBoolean() ?: legacyAuthPrefs.getBoolean("selected_profile_is_kids", false))
                // The "18" default matches the maturity fallback in selectedProfileFlow.
                securePrefs.putString("selected_profile_maturity", prefs[SELECTED_PROFILE_MATURITY_KEY] ?: legacyAuthPrefs.getString("selected_profile_maturity", "18"))
                securePrefs.putBoolean("selected_profile_is_admin", prefs[SELECTED_PROFILE_IS_ADMIN_KEY]?.toBoolean() ?: legacyAuthPrefs.getBoolean("selected_profile_is_admin", false))
            }
        } else {
            Log.d("AuthRepository", "Nenhum dado legado encontrado para migração.")
        }
        // The marker is written last, so if the job stops before here, the next construction runs
        // the migration again.
        securePrefs.putBoolean("data_migrated_to_secure", true)
    }
    
    /**
     * DataStore keys, all string-typed, so flags such as is_demo are stored as text.
     * HAS_ACTIVE_SUBSCRIPTION_KEY is read by sessionFlow but only ever removed in this class.
     */
    companion object {
        val AUTH_TOKEN_KEY = stringPreferencesKey("auth_token")
        val USER_NAME_KEY = stringPreferencesKey("user_name")
        val USER_EMAIL_KEY = stringPreferencesKey("user_email")
        val USER_ID_KEY = stringPreferencesKey("user_id")
        val USER_PLAN_ID_KEY = stringPreferencesKey("user_plan_id")
        val HAS_ACTIVE_SUBSCRIPTION_KEY = stringPreferencesKey("has_active_subscription")
        val SUBSCRIPTION_END_KEY = stringPreferencesKey("subscription_end")
        val CUSTOM_DNS_KEY = stringPreferencesKey("custom_dns")
        val IS_DEMO_KEY = stringPreferencesKey("is_demo")
        val SELECTED_PROFILE_ID_KEY = stringPreferencesKey("selected_profile_id")
        val SELECTED_PROFILE_NAME_KEY = stringPreferencesKey("selected_profile_name")
        val SELECTED_PROFILE_AVATAR_KEY = stringPreferencesKey("selected_profile_avatar")
        val SELECTED_PROFILE_IS_KIDS_KEY = stringPreferencesKey("selected_profile_is_kids")
        val SELECTED_PROFILE_MATURITY_KEY = stringPreferencesKey("selected_profile_maturity")
        val SELECTED_PROFILE_IS_ADMIN_KEY = stringPreferencesKey("selected_profile_is_admin")
    }
}

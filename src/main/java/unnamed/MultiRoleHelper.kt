/*
 * Bundles many small interface implementations into one class whose instances differ only by the
 * integer role, kept as shared companion singletons. Most overrides return fixed answers whatever
 * the role. Only then and toString branch on it: role 14 turns a finished Task into a Bundle,
 * while other roles pull a notification Intent out of the result. The companion also maps
 * throwables to Portuguese user messages. Three composable functions draw a sheet drag handle and
 * a thin bar, each inside a restart group whose scope stores a lambda that replays the call with
 * the resolved arguments.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.youfan.R

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import org.json.JSONObject
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

class MultiRoleHelper(@JvmField val role: Int) : IndexLookup, DrawCacheParams, BodyConverter, MutationPolicy, ContentsClearer, EquivalenceCheck, Continuation<Any?, Any?>, ProtoMessageInfoFactory {
    /**
     * Uses elapsed time since boot, which does not jump when the wall clock is changed, so
     * intervals measured with it stay monotonic.
     */
    fun now(): Long {
        return SystemClock.elapsedRealtime()
    }
    fun createHandler(looper: Looper, callback: Handler.Callback): LooperHandler {
        return LooperHandler(Handler(looper, callback))
    }

    companion object {
        @JvmField
        var instance: MultiRoleHelper? = null

        @JvmField
        var errorMessage: String? = null

        @JvmField
        val ROLE_2 = MultiRoleHelper(2)

        @JvmField
        val ROLE_3 = MultiRoleHelper(3)

        @JvmField
        val ROLE_4 = MultiRoleHelper(4)

        @JvmField
        val ROLE_5 = MultiRoleHelper(5)

        @JvmField
        val UNIT_SCALE = FixedDensity(1.0f, 1.0f)

        @JvmField
        val ROLE_6 = MultiRoleHelper(6)

        @JvmField
        val ROLE_7 = MultiRoleHelper(7)

        @JvmField
        val ROLE_8 = MultiRoleHelper(8)

        @JvmField
        val ROLE_9 = MultiRoleHelper(9)

        @JvmField
        val ROLE_10 = MultiRoleHelper(10)

        @JvmField
        val FACTORY_9 = RoleProvider(9)

        @JvmField
        val FACTORY_10 = RoleProvider(10)

        @JvmField
        val FACTORY_11 = RoleProvider(11)

        @JvmField
        val FACTORY_12 = RoleProvider(12)

        @JvmField
        val ROLE_12 = MultiRoleHelper(12)

        @JvmField
        val ROLE_13 = MultiRoleHelper(13)

        /**
         * Only this role makes then unwrap a Bundle or throw IOException; every other role takes
         * the notification branch.
         */
        @JvmField
        val ROLE_14 = MultiRoleHelper(14)

        @JvmField
        val ROLE_15 = MultiRoleHelper(15)

        @JvmField
        val ROLE_16 = MultiRoleHelper(16)

        @JvmField
        val ROLE_17 = MultiRoleHelper(17)

        @JvmField
        val ROLE_18 = MultiRoleHelper(18)

        @JvmField
        val ROLE_19 = MultiRoleHelper(19)

        @JvmField
        val ROLE_20 = MultiRoleHelper(20)

        @JvmField
        val ROLE_21 = MultiRoleHelper(21)

        @JvmField
        val ROLE_22 = MultiRoleHelper(22)

        @JvmField
        val ROLE_23 = MultiRoleHelper(23)

        @JvmField
        val ROLE_24 = MultiRoleHelper(24)

        @JvmField
        val ROLE_25 = MultiRoleHelper(25)

        @JvmField
        val ROLE_26 = MultiRoleHelper(26)

        @JvmField
        val ROLE_27 = MultiRoleHelper(27)

        @JvmField
        val ROLE_28 = MultiRoleHelper(28)

        @JvmField
        val ROLE_29 = MultiRoleHelper(29)

        /**
         * Tries sources in order: server-supplied text, then HTTP status text, then
         * network-failure text, then the throwable's own message, with subscriptionPrompt as the
         * last fallback. The chosen text is then passed with subscriptionPrompt through
         * ErrorText.sanitize, and that result is what is returned.
         */
        @JvmStatic
        fun toUserErrorMessage(subscriptionPrompt: String?, throwable: Throwable): String? {
            var message: String? = null
            if (throwable is ApiHttpException) {
                try {
                    // The error body may be absent; a null or blank string skips JSON parsing and
                    // falls through to the status-code table.
                    val errBodyStr = throwable.response?.errorBody?.string()
                    if (errBodyStr != null && !errBodyStr.isBlank()) {
                        val json = JSONObject(errBodyStr)
                        // When both keys exist, 'error' wins: a body {"error":"x","message":"y"}
                        // yields x.
                        if (json.has("error")) {
                            message = json.getString("error")
                        } else if (json.has("message")) {
                            message = json.getString("message")
                        }
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                // Blank server text counts as absent. Example: code 503 matches none of the
                // explicit cases and falls in 500..599, giving the server-problem text ending in
                // 'Erro 503'; code 418 gets 'Falha com o servidor (Erro 418).'.
                if (message == null || message.isBlank()) {
                    val code = throwable.code
                    message = when (code) {
                        400 -> { "Dados enviados são inválidos (Erro 400)." }
                        401 -> { "Sessão expirada ou credenciais inválidas (Erro 401)." }
                        403 -> { "Acesso bloqueado ou requisição recusada (Erro 403)." }
                        404 -> { "Conteúdo ou recurso não encontrado no servidor (Erro 404)." }
                        429 -> { "Muitas requisições. Você ultrapassou o limite ou deve aguardar um momento (Erro 429)." }
                        else -> {
                            when {
                                code in 500..599 -> { "Problema interno em nosso servidor. Voltaremos logo (Erro $code)." }
                                else -> { "Falha com o servidor (Erro $code)." }
                            }
                        }
                    }
                }
            } else if (throwable is UnknownHostException || throwable is ConnectException) {
                message = "Verifique sua conexão. Nosso app não conseguiu se comunicar com a nuvem."
            } else if (throwable is SocketTimeoutException) {
                // SocketTimeoutException is an IOException, so its branch has to be tested before
                // the generic IOException one, or it would get the generic text.
                message = "Tempo limite esgotado. Nossa plataforma ou sua internet podem estar lentos."
            } else if (throwable is IOException) {
                message = "Falha de comunicação no servidor. Tente novamente em breve."
            } else {
                // For non-network failures a null message falls back to subscriptionPrompt, which
                // may itself be null.
                message = throwable.message ?: subscriptionPrompt
            }

            val pattern = ErrorText.pattern
            return ErrorText.sanitize(message, subscriptionPrompt)
        }
    }

    override fun indexOf(p1: Any?): Int = -1

    /**
     * True for LiteMessage itself and any subclass of it.
     */
    override fun isMessageClass(c: Class<*>): Boolean = LiteMessage::class.java.isAssignableFrom(c)

    /**
     * A null argument passes through; any object that is not a ResponseBody throws
     * ClassCastException.
     */
    override fun convert(obj: Any?): Any? {
        return obj as ResponseBody?
    }

    /**
     * Reads the schema info from the type's default instance by calling its dynamicMethod and
     * casting the result. Reflection or cast failures are reported through Failures.reportFailure
     * and give null. Types outside LiteMessage go to Errors.unsupported instead.
     */
    override fun getMessageInfo(messageType: Class<*>): ProtoMessageInfo? {
        if (LiteMessage::class.java.isAssignableFrom(messageType)) {
            try {
                return LiteMessage.defaultInstanceOf(messageType.asSubclass(LiteMessage::class.java)).dynamicMethod(3, null) as ProtoMessageInfo?
            } catch (e: Exception) {
                Failures.reportFailure("Unable to get message info for " + messageType.name, e)
                return null
            }
        }
        Errors.unsupported("Unsupported message type: " + messageType.name)
        return null
    }

    override fun getSpec(): DensityScale {
        return UNIT_SCALE
    }

    // Packed "unspecified" size value
    override fun getSentinel(): Long {
        return 9205357640488583168L
    }

    override fun clearContents(pj: ClearableStore) {
        pj.clear()
    }

    /**
     * Answers false for every pair, identical ones included, so no two values are ever treated as
     * equivalent; isSameKind below does the same.
     */
    override fun areInterchangeable(pj: Any?, pj2: Any?): Boolean {
        return false
    }

    override fun getLayoutDirection(): LayoutDir {
        return LayoutDir.Ltr
    }

    override fun isSameKind(pj: Any?, pj2: Any?): Boolean {
        return false
    }

    /**
     * Draws the handle as a surface sized resolvedWidth by resolvedHeight. When bit 1 of changed
     * is clear, every parameter is replaced by the defaults, including ones the caller passed: 32
     * by 4, the extraLarge shape and colour token 19.
     */
    fun BottomSheetDragHandle(modifier: UiModifier, width: Float, height: Float, shape: SurfaceShape, color: Long, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1364277227)
        var resolvedWidth = width
        var resolvedHeight = height
        var resolvedColor = color
        val resolvedModifier: UiModifier
        val resolvedShape: SurfaceShape
        // The whole body is skipped only when the masked flags match and the composer allows
        // skipping. The caller's arguments are then kept as they are for the restart lambda.
        if (((changed or 0x25b6) and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedShape = shape
        } else {
            composerImpl.startDefaults()
            // A caller that already resolved defaults keeps its values unless the composer marks
            // the defaults invalid.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedShape = shape
            } else {
                val extraLarge = (composerImpl.consume(ShapeLocals.localShapes) as ShapeScheme).extraLarge
                resolvedColor = SchemeColors.tokenColor(composerImpl, 19)
                resolvedModifier = ModifierCompanion.INSTANCE
                resolvedWidth = 32.0f
                resolvedHeight = 4.0f
                resolvedShape = extraLarge
            }
            composerImpl.endDefaults()
            val description = StringLookup.getString(composerImpl, R.string.m3c_bottom_sheet_drag_handle_description)
            val sheetDefaults = SheetDefaults.INSTANCE
            val padded = androidx.compose.foundation.layout.a.l(resolvedModifier, 0.0f, 22.0f, 1)
            val changedDescription = composerImpl.changed(description)
            var rememberedValue = composerImpl.rememberedValue()
            // The semantics lambda is rebuilt only when the description changes or the slot is
            // still empty, so the same lambda object is otherwise reused.
            if (changedDescription || rememberedValue === SlotMarkers.EMPTY) {
                rememberedValue = SemanticsAction(description, 1)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            SurfaceLayout.surface(
                SemanticsModifiers.semantics(padded, false, rememberedValue as (Any?) -> Unit),
                resolvedShape,
                resolvedColor,
                0L,
                0.0f,
                0.0f,
                null,
                ComposeUiUtils.composableLambda(-1039573072, DragHandleContent(resolvedWidth, resolvedHeight), composerImpl),
                composerImpl,
                12582912,
                120,
            )
        }
        // When a scope is returned, its block replays this call with the resolved values and the
        // original changed flags.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = DragHandleRestart(this, resolvedModifier, resolvedWidth, resolvedHeight, resolvedShape, resolvedColor, changed)
        }
    }

    /**
     * Draws a full-width bar on a rectangle, filled with the caller's colour. When defaults are
     * resolved here, thickness is forced to 3.0 whatever the caller passed.
     */
    fun LoadingIndicatorWithDefaults(modifier: UiModifier, thickness: Float, color: Long, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1454716052)
        var resolvedThickness = thickness
        if ((((if (composerImpl.changed(modifier)) 4 else 2) or changed or 0x30) and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            } else {
                val defaultThickness = IndicatorDefaults.thickness
                resolvedThickness = 3.0f
            }
            composerImpl.endDefaults()
            BoxLayout.box(
                androidx.compose.foundation.a.b(
                    modifier.fillMaxWidth(1.0f).height(Dp(resolvedThickness)),
                    color,
                    ArrowBackIcons.rectangleShape,
                ),
                composerImpl,
                0,
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = IndicatorRestart(this, modifier, resolvedThickness, color, changed)
        }
    }

    /**
     * Works like the function above, except that bit 4 of defaults marks the colour as not
     * supplied. In that case the colour is left out of the skip test and replaced by token 26.
     * Example: defaults = 4 gives token 26; defaults = 0 keeps the passed colour and feeds
     * composerImpl.changed(color) into the skip test.
     */
    fun LoadingIndicator(modifier: UiModifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1498258020)
        var resolvedThickness = thickness
        var resolvedColor = color
        // The composer is asked about modifier changes only when the bits of changed masked by 6
        // are clear; otherwise the caller's bits are used as given.
        val flags = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x30
        if (((if ((changed and 0x180) == 0) flags or (if ((defaults and 4) == 0 && composerImpl.changed(color)) 256 else 128) else flags) and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            } else {
                val defaultThickness = IndicatorDefaults.thickness
                if ((defaults and 4) != 0) {
                    resolvedColor = SchemeColors.tokenColor(composerImpl, 26)
                }
                resolvedThickness = 3.0f
            }
            composerImpl.endDefaults()
            BoxLayout.box(
                androidx.compose.foundation.a.b(
                    modifier.fillMaxWidth(1.0f).height(Dp(resolvedThickness)),
                    resolvedColor,
                    ArrowBackIcons.rectangleShape,
                ),
                composerImpl,
                0,
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // defaults is captured too, so a replay resolves the colour the same way.
            scope.block = DefaultIndicatorRestart(this, modifier, resolvedThickness, resolvedColor, changed, defaults)
        }
    }

    @Throws(IOException::class)
    override fun then(arg0: Task<Any?>): Any? {
        // Only role 14 checks success. A successful task returns its result as a Bundle, which may
        // be null. A failed one is rethrown as IOException with message SERVICE_NOT_AVAILABLE and
        // the task's exception as cause.
        when (role) {
            14 -> {
                if (arg0.isSuccessful) {
                    return arg0.result as Bundle?
                }
                if (Log.isLoggable("Rpc", 3)) {
                    "Error making request: " + arg0.exception.toString()
                }
                throw IOException("SERVICE_NOT_AVAILABLE", arg0.exception)
            }
            else -> {
                // Other roles read result without a success check, so a failed task throws from
                // result, and a null result fails the Bundle cast. A missing notification_data
                // entry gives null instead of a payload.
                val intent = (arg0.result as Bundle).getParcelable<Parcelable>("notification_data") as Intent?
                return if (intent != null) NotificationPayload(intent) else null
            }
        }
    }

    override fun toString(): String {
        // Only role 7 reports a custom name; all other roles use the default text from Any.
        return when (role) {
            7 -> { "NeverEqualPolicy" }
            else -> super.toString()
        }
    }
}

/*
 * Draws one of two pieces of the live TV screen, chosen by the mode each constructor fixes. In
 * mode 0 invoke gets padding, a composer and change flags. It shows a centred progress indicator
 * or the list content, depending on the isLoading flag of statusState. When isCheckingStatus is
 * set, a dimmed overlay with a message is drawn on top. In mode 1 it builds a retry action and a
 * TvLiveScaffoldContentLambda from the same fields and passes both, with the title text, to ry5.e.
 * Either mode returns Unit after running its steps against the composer.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3

/**
 * Implements a raw three-argument function, so invoke casts each argument itself; passing other
 * argument types throws ClassCastException.
 */
class TvLiveContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // 0: scaffold body content, 1: screen with title bar
    @JvmField
    val mode: Int

    @JvmField
    val activity: Activity

    /**
     * Read as TvLiveUiState in both modes; in mode 0 its isLoading and isCheckingStatus flags pick
     * which parts are drawn.
     */
    @JvmField
    val statusState: iv2

    @JvmField
    val onRetry: AnalyticsTracker

    @JvmField
    val tvState: lh4

    @JvmField
    val errorState: lh4

    @JvmField
    val contentPolicy: FavoritesRepository

    @JvmField
    val viewModel: TvViewModel

    @JvmField
    val navigator: ContinueWatchingViewModel

    @JvmField
    val onClose: RequestGate

    @JvmField
    val isLoading: iv2

    @JvmField
    val hasError: iv2

    /**
     * Fixes mode 1 and stores every argument under the field of the same name.
     */
    constructor(
        viewModel: TvViewModel,
        contentPolicy: FavoritesRepository,
        navigator: ContinueWatchingViewModel,
        statusState: iv2,
        isLoading: iv2,
        hasError: iv2,
        onRetry: AnalyticsTracker,
        onClose: RequestGate,
        tvState: lh4,
        errorState: lh4,
        activity: Activity
    ) {
        mode = 1
        this.activity = activity
        this.statusState = statusState
        this.onRetry = onRetry
        this.tvState = tvState
        this.errorState = errorState
        this.contentPolicy = contentPolicy
        this.viewModel = viewModel
        this.navigator = navigator
        this.onClose = onClose
        this.isLoading = isLoading
        this.hasError = hasError
    }

    /**
     * Fixes mode 0; the parameter order differs from the other constructor, so a call with
     * arguments in the wrong order may still compile when neighbouring types match.
     */
    constructor(
        onRetry: AnalyticsTracker,
        statusState: iv2,
        viewModel: TvViewModel,
        navigator: ContinueWatchingViewModel,
        activity: Activity,
        tvState: iv2,
        errorState: iv2,
        contentPolicy: FavoritesRepository,
        isLoading: iv2,
        onClose: RequestGate,
        hasError: iv2
    ) {
        mode = 0
        this.onRetry = onRetry
        this.statusState = statusState
        this.viewModel = viewModel
        this.navigator = navigator
        this.activity = activity
        this.tvState = tvState
        this.errorState = errorState
        this.contentPolicy = contentPolicy
        this.isLoading = isLoading
        this.onClose = onClose
        this.hasError = hasError
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Sentinel that L() results are compared against with ===, to tell whether a stored value
        // exists yet.
        val empty = sd0.a
        when (mode) {
            0 -> {
                val padding = arg1 as z93
                val composer = arg2 as Composer
                // A var because the padding check below may OR extra bits into it.
                var changed = arg3 as Int
                val center = q00.g
                // Runs only when bits 2 and 4 are both clear: with changed = 0 and f(padding)
                // true, changed becomes 4; if false, it becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).f(padding)) 4 else 2
                }
                // Skips drawing only when the masked flags equal exactly 18 and C() is true; with
                // changed = 4, 4 and 0x13 is 4, so the body always runs.
                if ((changed and 0x13) == 18 && (composer as Composer).C()) {
                    (composer as Composer).P()
                } else {
                    val ui = composer as Composer
                    val statusState = this.statusState
                    // Loading replaces the list entirely; the two branches never draw together.
                    if ((statusState.value as TvLiveUiState).isLoading) {
                        // Centered progress indicator inside the padded area
                        ui.V(-1127578401)
                        val modifier = Modifier.fillMaxSize().padding(padding)
                        val measurePolicy = zy.e(center, false)
                        val hash = ui.P
                        val locals = ui.m()
                        val materialized = vp3.z(ui, modifier)
                        val factory = od0.b
                        ui.Z()
                        if (ui.O) {
                            ui.l(factory)
                        } else {
                            ui.h0()
                        }
                        uq3.e(ui, measurePolicy, od0.e)
                        uq3.e(ui, locals, od0.d)
                        val setHash = od0.f
                        // The hash step runs while inserting, or when the value read by L()
                        // differs from the current hash P.
                        if (ui.O || ui.L() != hash) {
                            kk2.u(hash, ui, hash, setHash)
                        }
                        uq3.e(ui, materialized, od0.c)
                        // The same call with the same arguments draws the indicator in the overlay
                        // below.
                        kp3.b(null, n80.a, 0.0f, 0L, 0, ui, 48, 29)
                        ui.p(true)
                        ui.p(false)
                    } else {
                        // Each V call in this method is matched later on its branch by p(false) or
                        // by kk2.w.
                        ui.V(-1126820265)
                        val modifier = Modifier.fillMaxSize().padding(padding)
                        val arrangement = uo(0.0f, true, cd.l)
                        val onRetry = this.onRetry
                        val viewModel = this.viewModel
                        val navigator = this.navigator
                        val activity = this.activity
                        val tvState = this.tvState
                        val errorState = this.errorState
                        val contentPolicy = this.contentPolicy
                        // Uses non-short-circuit or, so all eight checks run even after one
                        // returns true; isLoading, hasError and onClose are not among them.
                        val invalid = ui.h(onRetry) or ui.f(statusState) or ui.h(viewModel) or ui.h(navigator) or
                            ui.h(activity) or ui.f(tvState) or ui.f(errorState) or ui.h(contentPolicy)
                        var content = ui.L()
                        // A new TvLiveListContentLambda is made and stored with e0 when any check
                        // returned true or nothing was stored yet; otherwise the stored one is
                        // reused.
                        if (invalid || content === empty) {
                            content = TvLiveListContentLambda(
                                viewModel, contentPolicy, navigator, statusState, isLoading, hasError,
                                onRetry, onClose, tvState, errorState, activity
                            )
                            ui.e0(content)
                        }
                        @Suppress("UNCHECKED_CAST")
                        mn0.d(modifier, null, null, arrangement, null, null, false, content as (Any?) -> Unit, ui, 24576, 238)
                        ui.p(false)
                    }
                    // Checked after the loading branch, so the overlay can appear over either the
                    // indicator or the list.
                    if ((statusState.value as TvLiveUiState).isCheckingStatus) {
                        // Dimmed overlay that swallows clicks while the status is verified
                        ui.V(-1111943861)
                        // Black at alpha 0.5 fills the whole area.
                        val dimmed = Modifier.fillMaxSize().background((i80.b(Color.Black, 0.5f)).asColor(), cr6.K)
                        var onClick = ui.L()
                        // Nothing is checked for change here, so the click lambda is made once and
                        // reused on later runs.
                        if (onClick === empty) {
                            onClick = IndexedActionLambda(6)
                            ui.e0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = androidx.compose.foundation.c.c(dimmed, false, null, onClick as () -> Unit, 6)
                        val boxPolicy = zy.e(center, false)
                        val boxHash = ui.P
                        val boxLocals = ui.m()
                        val boxModifier = vp3.z(ui, clickable)
                        val factory = od0.b
                        ui.Z()
                        if (ui.O) {
                            ui.l(factory)
                        } else {
                            ui.h0()
                        }
                        val setMeasurePolicy = od0.e
                        uq3.e(ui, boxPolicy, setMeasurePolicy)
                        val setLocals = od0.d
                        uq3.e(ui, boxLocals, setLocals)
                        val setHash = od0.f
                        if (ui.O || ui.L() != boxHash) {
                            kk2.u(boxHash, ui, boxHash, setHash)
                        }
                        val setModifier = od0.c
                        uq3.e(ui, boxModifier, setModifier)
                        val horizontal = q00.p
                        // Column inside the overlay box: progress indicator, a 16 dp spacer, then
                        // the bold "Verificando status..." text.
                        val columnPolicy = e90.a(wo.c, horizontal, ui, 48)
                        val columnHash = ui.P
                        val columnLocals = ui.m()
                        val base = Modifier
                        val columnModifier = vp3.z(ui, base)
                        ui.Z()
                        if (ui.O) {
                            ui.l(factory)
                        } else {
                            ui.h0()
                        }
                        uq3.e(ui, columnPolicy, setMeasurePolicy)
                        uq3.e(ui, columnLocals, setLocals)
                        if (ui.O || ui.L() != columnHash) {
                            kk2.u(columnHash, ui, columnHash, setHash)
                        }
                        uq3.e(ui, columnModifier, setModifier)
                        kp3.b(null, n80.a, 0.0f, 0L, 0, ui, 48, 29)
                        or3.a(ui, base.height(Dp(16.0f)))
                        ds4.b(
                            "Verificando status...", null, i80.d, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                            null, ui, 196998, 0, 131034
                        )
                        // Closes the nested column and box opened above in one call.
                        kk2.w(ui, true, true, false)
                    } else {
                        // When no status check is in progress, only an empty V and p(false) pair
                        // runs.
                        ui.V(-1137801953)
                        ui.p(false)
                    }
                }
                return Unit
            }
            else -> {
                // The cast only checks the type; the value itself is not used afterwards.
                arg1 as a82
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Mask 0x11 here: with changed = 16 and C() true, P() runs and nothing else; with
                // changed = 17, the body runs.
                if ((changed and 0x11) == 16 && (composer as Composer).C()) {
                    (composer as Composer).P()
                } else {
                    val ui = composer as Composer
                    val activity = this.activity
                    val statusState = this.statusState
                    val onRetry = this.onRetry
                    // Only activity, statusState and onRetry decide whether the action lambda is
                    // rebuilt.
                    val invalid = ui.h(activity) or ui.f(statusState) or ui.h(onRetry)
                    var action = ui.L()
                    if (invalid || action === empty) {
                        // The trailing 4 is passed unchanged into TvLiveActionLambda along with
                        // the three checked inputs.
                        action = TvLiveActionLambda(activity, onRetry, statusState, 4)
                        ui.e0(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ry5.e(
                        "\ud83d\udcfa TV ao Vivo", action as () -> Unit,
                        ry5.T(
                            1074195689,
                            TvLiveScaffoldContentLambda(
                                statusState, tvState, errorState, contentPolicy, viewModel, navigator,
                                onRetry, onClose, isLoading, hasError
                            ),
                            ui
                        ),
                        ui, 390
                    )
                }
                // Both modes return Unit, which satisfies the Any? result of Function3.
                return Unit
            }
        }
    }
}

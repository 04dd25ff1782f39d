/*
 * Shows popup content through a PopupState built once per call site. SecurePopup gathers the
 * current view, density, locale and layout direction and composes the content into that state
 * under the caller's composition context. Effects keep the state in step with changing callbacks,
 * properties and modifier. An empty Layout leaves its positioning and measuring to callbacks that
 * hold popupState. isFlagSecure reports whether the root window carries FLAG_SECURE.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.a
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Composition local whose default comes from DefaultLocaleSource; SecurePopup reads it and passes
 * the locale into PopupState and its effects.
 */
val localeLocal = LocalStringProvider(DefaultLocaleSource.defaultValue)

@Composable
fun SecurePopup(
    modifier: ModifierHolder,
    onDismiss: (() -> Unit)? = null,
    properties: PopupProperties,
    content: BrushHolder,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val locale = localeLocal.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCompositionContext()
    val visible = rememberMutableState(content)
    // A random UUID kept by rememberSaveable, so it stays the same across activity recreation, and
    // then given to PopupState.
    val maxWidth = rememberSaveable { UUID.randomUUID() }
    // PopupState is created once, and its content is set right away with this composition's
    // context so the popup content joins the caller's composition; visible reaches it through
    // PopupAnchorLambda.
    val popupState = remember {
        PopupState(onDismiss, properties, locale, view, density, modifier, maxWidth)
            .also { it.setContent(scope, BrushHolder(1302892335, PopupAnchorLambda(it, visible, 2), true)) }
    }
    DisposableEffect(popupState, PopupDismissCallback(popupState, onDismiss, properties, locale, layoutDirection))
    // Runs after every successful recomposition and pushes the latest onDismiss, properties,
    // locale and layout direction. The DisposableEffect above re-runs only when popupState
    // changes.
    SideEffect(PopupEffectHandler(popupState, onDismiss, properties, locale, layoutDirection))
    // Re-run whenever modifier changes.
    DisposableEffect(modifier, PopupPositionLambda(popupState, modifier, 5))
    LaunchedEffect(popupState, PopupCoroutineLambda(popupState, null, 7))
    // Leaf layout node: the popup content itself is composed into its own window via setContent.
    Layout(
        modifier = a.d(Modifier, PopupPositionedCallback(popupState, 0)),
        measurePolicy = PopupMeasurePolicy(popupState, layoutDirection, 0),
    )
}

// True when the root window of this view has FLAG_SECURE set.
val View.isFlagSecure: Boolean
    get() = ((this.rootView.layoutParams as? WindowManager.LayoutParams)
        ?.flags
        ?.and(WindowManager.LayoutParams.FLAG_SECURE) ?: 0) != 0

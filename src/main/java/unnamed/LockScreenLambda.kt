/*
 * Renders one of fifteen composable bodies from a single Function2 class, chosen by the index
 * fixed at construction. Most branches call ur3.i, ur3.b or ur3.f with content as the first
 * argument, a label object and fixed integer flags. Branch 2 instead builds a padded node around a
 * lock icon, two texts and a rounded ur3.f call. Branches 3, 11 and the fallback hand content to
 * named composables. The two constructors differ only in an ignored middle parameter.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import kotlin.Unit

/**
 * Implements Function2 directly, so an instance is invoked with a Composer and an Int and returns
 * Unit.
 */
class LockScreenLambda : Function2<Composer, Int, Unit> {

    /**
     * Selects the branch in invoke. Values 0 through 13 have their own bodies, and any other
     * value, negative included, reaches the else branch.
     */
    val index: Int
    /**
     * Passed unchanged as the first argument of whichever call a branch makes; invoke never calls
     * it itself.
     */
    val content: () -> Unit

    constructor(content: () -> Unit, index: Int) : super() {
        this.index = index
        this.content = content
    }

    // The middle argument is not used; the variant is chosen by the last one.
    constructor(content: () -> Unit, ignored: Int, index: Int) : super() {
        this.index = index
        this.content = content
    }

    // Each variant skips to the group end when the composer can skip and nothing changed.
    override fun invoke(composer: Composer, changed: Int): Unit {
        return when (index) {
            0 -> {
                val activeComposer = composer
                val changedFlags = changed
                // The bit test runs first, so C() and the cast are reached only when the low two
                // bits of changed equal 2. A composer that is not a Composer then throws
                // ClassCastException.
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    // Branch 0 differs from branches 5, 6, 7, 9, 10, 12 and 13 only in which label
                    // object is read. All of them pass a null modifier and the same trailing
                    // 805306368 and 510.
                    val label = ActionLabels.textButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            1 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    // Branch 1 adds a full-width modifier as the second argument, and its trailing
                    // ints are 805306416 and 508 rather than 805306368 and 510.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = ur3.c_3
                    ur3.i(content, modifier, false, null, null,
                        null, label, activeComposer, 805306416, 508)
                }
                Unit
            }
            2 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    // Padding of 24 dp on all sides, applied later through vp3.z, wraps the whole
                    // lock panel.
                    val modifier = Modifier.padding(Dp(24.0f))
                    val alignment = q00.p
                    // The measure policy is built from wo.c and the alignment q00.p before any
                    // node calls, so it exists when uq3.e stores it below.
                    val measurePolicy = e90.a(wo.c, alignment, activeComposer, 48)
                    // Read before Z(), so the check guarding kk2.u compares L() against the value
                    // taken from outside this node.
                    val compoundKeyHash = (activeComposer as Composer).P
                    val localCompositionLocalMap = activeComposer.m()
                    val materializedModifier = vp3.z(activeComposer, modifier)
                    val factory = od0.b
                    (activeComposer as Composer).Z()
                    if (activeComposer.O) {
                        activeComposer.l(factory)
                    } else {
                        activeComposer.h0()
                    }
                    // uq3.e is called three times, with the measure policy, the local map and the
                    // materialized modifier, and each call is paired with a different od0 value.
                    uq3.e(composer, measurePolicy, od0.e)
                    uq3.e(composer, localCompositionLocalMap, od0.d)
                    val setCompositeKeyHash = od0.f
                    // kk2.u runs only when O is true or when L() no longer equals the hash read
                    // earlier.
                    if (activeComposer.O || activeComposer.L() != compoundKeyHash) {
                        kk2.u(compoundKeyHash, activeComposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    uq3.e(composer, materializedModifier, od0.c)
                    val icon = Icons.Filled.Lock
                    val tint = n80.s
                    // The icon has a null description, a 48 dp size and tint n80.s.
                    jt1.a(icon, null, Modifier.size(Dp(48.0f)), tint, activeComposer, 3504, 0)
                    // or3.a receives height-only modifiers of 12, 8 and 16 dp between the icon,
                    // the title, the subtitle and the button.
                    or3.a(activeComposer, Modifier.height(Dp(12.0f)))
                    val titleColor = n80.i
                    val fontWeight = FontWeight.Bold
                    // Title text uses size pl3.e(18), bold weight and color n80.i.
                    ds4.b("Tela Bloqueada", null, titleColor, pl3.e(18),
                        fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, activeComposer, 200070, 0, 131026)
                    or3.a(activeComposer, Modifier.height(Dp(8.0f)))
                    val subtitleColor = n80.j
                    // Despite its name, this value is TextAlign.Center. It goes in the slot where
                    // the title call passes null, so only the subtitle gets it.
                    val textOverflowSpec = TextAlign.Center
                    ds4.b("Toque duas vezes para desbloquear", null, subtitleColor, pl3.e(14),
                        null, 0L, null, textOverflowSpec, 0L, 0, false, 0, 0, null, activeComposer, 3462,
                        0, 130546)
                    or3.a(activeComposer, Modifier.height(Dp(16.0f)))
                    // dz3.a(20.0f) supplies the shape passed as the fourth argument of ur3.f.
                    val roundedCornerShape = dz3.a(20.0f)
                    val label = LockScreenLabels.unlockButtonLabel
                    ur3.f(content, null, false, roundedCornerShape,
                        null, null, null, label, composer, 805306368, 502)
                    (activeComposer as Composer).p(true)
                }
                Unit
            }
            3 -> {
                // Branch 3 does no bit test here, and ListScreen receives es3.p(7) rather than
                // changed.
                ListScreenKt.ListScreen(content, composer, es3.p(7))
                Unit
            }
            4 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val containerColor = n80.q
                    // v00.a turns the container color n80.q into the colors object passed as the
                    // fifth argument of ur3.b.
                    val buttonColors = v00.a(containerColor, 0L, activeComposer, 14)
                    val label = ButtonLabels.filledButtonLabel
                    ur3.b(content, null, false, null, buttonColors, null, null, null,
                        label, composer, 805306368, 494)
                }
                Unit
            }
            5 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = ButtonLabels.textButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            6 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = ButtonLabels.secondTextButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            7 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = ButtonLabels.thirdTextButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            8 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    // Unlike branch 4, the container color here is field w of the value returned
                    // by k(r80.a), cast to q80. A value of another type throws ClassCastException.
                    val colorScheme = (activeComposer as Composer).k(r80.a) as q80
                    val containerColor = colorScheme.w
                    val buttonColors = v00.a(containerColor, 0L, activeComposer, 14)
                    val label = LoginIconCache.filledButtonLabel
                    ur3.b(content, null, false, null, buttonColors, null, null, null, label, composer, 805306368, 494)
                }
                Unit
            }
            9 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = LoginIconCache.textButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            10 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = LoginIconCache.secondTextButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            11 -> {
                // Like branch 3, Item is given es3.p(7) and no skip check is done.
                AvatarPresetItem.Item(content, composer, es3.p(7))
                Unit
            }
            12 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = ArrowBackIcons.textButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            13 -> {
                val activeComposer = composer
                val changedFlags = changed
                if (changedFlags and 3 == 2 && (activeComposer as Composer).C()) activeComposer.P() else {
                    val label = AppHelpers.textButtonLabel
                    ur3.i(content, null, false, null, null,
                        null, label, activeComposer, 805306368, 510)
                }
                Unit
            }
            else -> {
                // The fallback passes es3.p(1), not es3.p(7).
                UiHelpers.ActionButton(content, composer, es3.p(1))
                Unit
            }
        }
    }
    
}

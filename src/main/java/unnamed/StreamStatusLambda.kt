/*
 * Draws one of four status panels, chosen by caseIndex, and passes the stored onClick callback to
 * the button that ends each panel. Every branch runs the same sequence: open a padded outer
 * column, optionally open a 64 dp tinted box holding a 36 dp icon, then emit heading and body
 * text, spacers and the button. The title string lands in a different slot per branch: the boxed
 * content block in case 0, a sentence prefix in case 1, and plain body text in case 2 and the
 * fallback. Each branch also has its own skip path, which calls P() instead of drawing anything.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * Holds the three values that invoke reads. Any caseIndex other than 0, 1 or 2 falls to the else
 * branch, so negative or large indexes still draw the fallback panel. All three are vals, so
 * showing a different panel or text needs a new instance.
 */
class StreamStatusLambda(
    val title: String,
    val onClick: () -> Unit,
    val caseIndex: Int,
) : Function3<h90, Composer, Int, Unit> {

    /**
     * Fixes caseIndex at 0, so instances built with only a title and a callback always take the
     * first branch and show title inside the boxed block.
     */
    constructor(title: String, onClick: () -> Unit) : this(title, onClick, 0)

    // 0: recording saved, 1: VIP-only feature, 2: stream ended, otherwise: message with a single button
    override operator fun invoke(scope: h90, composer: Composer, changed: Int) {
        // Case 2 and the fallback read this.title directly instead of this local, but it is the
        // same val, so every branch sees the same text.
        val title = this.title
        // Named onRetry but holds whatever onClick was given; every branch passes it as the first
        // argument of ur3.b, so this one callback serves all four buttons.
        val onRetry = this.onClick
        // The branches share nothing but the two locals above, so a layout change meant to apply
        // to every panel has to be repeated in each case.
        when (this.caseIndex) {
            0 -> {
                // The body runs unless the masked value equals exactly 16 and C() also returns
                // true. Example: changed = 16 gives 16 and 0x11 = 16, so C() is consulted; changed
                // = 17 gives 17 and changed = 0 gives 0, both unequal to 16, so drawing starts
                // without calling C().
                if ((changed and 0x11) != 16 || !(composer as Composer).C()) {
                    // Outer padding is 24 dp here and in cases 1 and 2, against 16 dp in the
                    // fallback.
                    val paddedModifier = Modifier.padding(Dp(24f))
                    val columnPolicy = e90.a(
                        wo.c,
                        q00.p,
                        composer,
                        48
                    )
                    val composerImpl = composer as Composer
                    // From here to the uq3.e call with od0.c the order is fixed: read P and m(),
                    // build the modifier with vp3.z, call Z(), then call l(od0.b) or h0()
                    // depending on O, then write policy, locals, key hash and modifier. The box
                    // block below repeats this order.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = vp3.z(composer, paddedModifier)
                    composerImpl.Z()
                    // Exactly one of l(od0.b) or h0() runs for each node, chosen by O; the same O
                    // also forces the setCompositeKeyHash call below whatever L() returns.
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, columnPolicy, od0.e)
                    uq3.e(composer, columnLocals, od0.d)
                    val setKeyHash = od0.f
                    // Runs when O is true or when L() differs from the hash read before Z(); if
                    // neither holds, the call is skipped. columnKeyHash is passed in both hash
                    // positions.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            columnKeyHash,
                            composerImpl,
                            columnKeyHash,
                            setKeyHash
                        )
                    }
                    // The modifier built by vp3.z is written last, after policy, locals and key
                    // hash.
                    uq3.e(composer, columnModifier, od0.c)
                    // The 64 dp size goes through cr6.g with dz3.a, then gets a background from
                    // i80.b applied to the icon colour and 0.2, with cr6.K. Cases 1 and 2 build
                    // the same box with Colors.vip and Colors.alert.
                    val boxModifier = cr6.g(
                            Modifier.size(Dp(64f)),
                            dz3.a
                        ).background((i80.b(Color(4283215696L), 0.2f)).asColor(), cr6.K)
                    // Unlike columnPolicy, the box policy is built from q00.g and false only, with
                    // no composer argument.
                    val boxPolicy =
                        zy.e(q00.g, false)
                    // The box repeats the column's open sequence with its own key hash and locals,
                    // but reuses setKeyHash from the column block.
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = vp3.z(composer, boxModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, boxPolicy, od0.e)
                    uq3.e(composer, boxLocals, od0.d)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            boxKeyHash,
                            composerImpl,
                            boxKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, boxMaterialized, od0.c)
                    // Case 0 takes its icon from vp3.q(), while cases 1 and 2 use
                    // Icons.Filled.Star and Icons.Filled.Warning; iconTint repeats the Color
                    // literal used for the box background, so both need to change together.
                    val icon = vp3.q()
                    val iconTint = Color(4283215696L)
                    jt1.a(
                        icon,
                        null,
                        Modifier.size(Dp(36f)),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    // Cases 0 to 2 call this after the icon and before the heading, with true,
                    // Modifier and 16f; the fallback has no box and uses or3.a with 12 dp there
                    // instead.
                    Strings.endNodeWithSpacer(composerImpl, true, Modifier, 16f, composer)
                    // The trailing ints 200070, 0, 131026 belong to this exact argument set, which
                    // includes the FontWeight.Bold weight. Body texts pass null there and use other ints.
                    // Change arguments and ints together.
                    ds4.b("Gravação Salva!", null, Colors.textPrimary, pl3.e(20), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    or3.a(composer, Modifier.height(Dp(8f)))
                    // A fixed label above the path; the title itself is drawn inside the wl4.a
                    // block below, not by this call.
                    ds4.b("O vídeo foi salvo em:", null, Colors.textSecondary, pl3.e(14), null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546)
                    or3.a(composer, Modifier.height(Dp(8f)))
                    // Black passed through i80.b with 0.3 becomes the third argument of wl4.a,
                    // next to dz3.a(8.0f) in the second slot.
                    val pathBackground = i80.b(Color.Black, 0.3f)
                    // The content slot is ry5.T with key -863056324 wrapping
                    // StringComposableLambda(title, 4), so the title text is produced by that
                    // lambda rather than by a ds4.b call in this branch.
                    wl4.a(
                        null,
                        dz3.a(8.0f),
                        pathBackground,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ry5.T(-863056324, StringComposableLambda(title, 4), composer),
                        composer,
                        12583296,
                        121
                    )
                    // A 24 dp gap before the button in cases 0 to 2; the fallback uses 16 dp.
                    or3.a(composer, Modifier.height(Dp(24f)))
                    val buttonDefault = v00.a_3
                    // Button colours come from Colors.accent in cases 0 and 2 and in the fallback,
                    // and from vipColor in case 1.
                    val buttonColors = v00.a(
                        Colors.accent,
                        0L,
                        composer,
                        14
                    )
                    // Full width with dz3.a(24.0f) in the fourth slot;
                    // StatusDialogContents.recordingSavedButtonContent supplies the content drawn
                    // inside the button.
                    ur3.b(
                        onRetry,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        dz3.a(24.0f),
                        buttonColors,
                        null,
                        null,
                        null,
                        StatusDialogContents.recordingSavedButtonContent,
                        composer,
                        805306416,
                        484
                    )
                    // Called once per drawn branch, after the button and as the last step; the
                    // skip path calls P() instead.
                    composerImpl.p(true)
                } else {
                    (composer as Composer).P()
                }
            }
            // Same layout as case 0, but the box background, icon tint and button colours all come
            // from Colors.vip.
            1 -> {
                if ((changed and 0x11) != 16 || !(composer as Composer).C()) {
                    val paddedModifier = Modifier.padding(Dp(24f))
                    val columnPolicy = e90.a(
                        wo.c,
                        q00.p,
                        composer,
                        48
                    )
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = vp3.z(composer, paddedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, columnPolicy, od0.e)
                    uq3.e(composer, columnLocals, od0.d)
                    val setKeyHash = od0.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            columnKeyHash,
                            composerImpl,
                            columnKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, columnModifier, od0.c)
                    val clippedModifier = cr6.g(
                        Modifier.size(Dp(64f)),
                        dz3.a
                    )
                    // Read once and reused for the box background, the icon tint and the button
                    // colours, so all three always match.
                    val vipColor = Colors.vip
                    val boxModifier = clippedModifier.background((i80.b(vipColor, 0.2f)).asColor(), cr6.K)
                    val boxPolicy =
                        zy.e(q00.g, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = vp3.z(composer, boxModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, boxPolicy, od0.e)
                    uq3.e(composer, boxLocals, od0.d)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            boxKeyHash,
                            composerImpl,
                            boxKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, boxMaterialized, od0.c)
                    jt1.a(
                        Icons.Filled.Star,
                        null,
                        Modifier.size(Dp(36f)),
                        vipColor,
                        composer,
                        3504,
                        0
                    )
                    // The heading that follows uses the same bold call shape and trailing ints as
                    // case 0, only the string differs.
                    Strings.endNodeWithSpacer(composerImpl, true, Modifier, 16f, composer)
                    ds4.b("Função VIP", null, Colors.textPrimary, pl3.e(20), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    or3.a(composer, Modifier.height(Dp(8f)))
                    // The title is placed in front of a fixed sentence. Example: title "Gravar"
                    // yields "Gravar é uma função exclusiva para assinantes VIP.".
                    val vipMessage = title + " é uma função exclusiva para assinantes VIP."
                    ds4.b(
                        vipMessage,
                        null,
                        Colors.textSecondary,
                        pl3.e(14),
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        130546
                    )
                    // Same 24 dp gap as case 0, then a full-width button.
                    or3.a(composer, Modifier.height(Dp(24f)))
                    val buttonColors = v00.a(
                        vipColor,
                        0L,
                        composer,
                        14
                    )
                    // Same call shape as case 0, with StatusDialogContents.vipButtonContent as the
                    // content.
                    ur3.b(
                        onRetry,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        dz3.a(24.0f),
                        buttonColors,
                        null,
                        null,
                        null,
                        StatusDialogContents.vipButtonContent,
                        composer,
                        805306416,
                        484
                    )
                    composerImpl.p(true)
                } else {
                    (composer as Composer).P()
                }
            }
            // An alert-coloured box and a warning icon, with the title shown as the body text
            // below a fixed heading.
            2 -> {
                if ((changed and 0x11) != 16 || !(composer as Composer).C()) {
                    val paddedModifier = Modifier.padding(Dp(24f))
                    val columnPolicy =
                        e90.a(wo.c, q00.p, composer, 48)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = vp3.z(composer, paddedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, columnPolicy, od0.e)
                    uq3.e(composer, columnLocals, od0.d)
                    val setKeyHash = od0.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            columnKeyHash,
                            composerImpl,
                            columnKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, columnModifier, od0.c)
                    val clippedModifier = cr6.g(Modifier.size(Dp(64f)), dz3.a)
                    // Used for the box background and the icon tint only; the button in this
                    // branch still takes Colors.accent.
                    val alertColor = Colors.alert
                    val boxModifier =
                        clippedModifier.background((i80.b(alertColor, 0.2f)).asColor(), cr6.K)
                    val boxPolicy =
                        zy.e(q00.g, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = vp3.z(composer, boxModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, boxPolicy, od0.e)
                    uq3.e(composer, boxLocals, od0.d)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            boxKeyHash,
                            composerImpl,
                            boxKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, boxMaterialized, od0.c)
                    jt1.a(
                        Icons.Filled.Warning,
                        null,
                        Modifier.size(Dp(36f)),
                        alertColor,
                        composer,
                        3504,
                        0
                    )
                    Strings.endNodeWithSpacer(composerImpl, true, Modifier, 16f, composer)
                    ds4.b("Stream Encerrada", null, Colors.textPrimary, pl3.e(20), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    or3.a(composer, Modifier.height(Dp(8f)))
                    // Unlike case 1, the title is shown here as given, with nothing added.
                    ds4.b(
                        this.title,
                        null,
                        Colors.textSecondary,
                        pl3.e(14),
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        130546
                    )
                    or3.a(composer, Modifier.height(Dp(24f)))
                    val buttonDefault = v00.a_3
                    val buttonColors = v00.a(
                        Colors.accent,
                        0L,
                        composer,
                        14
                    )
                    // Same full-width call as cases 0 and 1, with
                    // StatusDialogContents.streamEndedButtonContent as the content.
                    ur3.b(
                        onRetry,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        dz3.a(24.0f),
                        buttonColors,
                        null,
                        null,
                        null,
                        StatusDialogContents.streamEndedButtonContent,
                        composer,
                        805306416,
                        484
                    )
                    composerImpl.p(true)
                } else {
                    (composer as Composer).P()
                }
            }
            else -> {
                // No tinted box and no bold heading: the icon sits directly in the column at 48
                // dp, followed by the title as centred 14 sp text in the primary colour.
                if ((changed and 0x11) != 16 || !(composer as Composer).C()) {
                    val paddedModifier = Modifier.padding(Dp(16f))
                    val columnPolicy =
                        e90.a(wo.c, q00.p, composer, 48)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = vp3.z(composer, paddedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(od0.b)
                    } else {
                        composerImpl.h0()
                    }
                    uq3.e(composer, columnPolicy, od0.e)
                    uq3.e(composer, columnLocals, od0.d)
                    val setKeyHash = od0.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        ButtonComposables.setCompositeKeyHash(
                            columnKeyHash,
                            composerImpl,
                            columnKeyHash,
                            setKeyHash
                        )
                    }
                    uq3.e(composer, columnModifier, od0.c)
                    // The icon comes from vm3.h() and is tinted with Colors.alert, just as in case
                    // 2.
                    val icon = vm3.h()
                    val iconTint = Colors.alert
                    jt1.a(
                        icon,
                        null,
                        Modifier.size(Dp(48f)),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    or3.a(composer, Modifier.height(Dp(12f)))
                    // The title is the only text in this branch and uses Colors.textPrimary, where
                    // the other branches use textSecondary for body text.
                    ds4.b(this.title, null, Colors.textPrimary, pl3.e(14), null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 3456, 0, 130546)
                    or3.a(composer, Modifier.height(Dp(16f)))
                    val buttonDefault = v00.a_3
                    val buttonColors = v00.a(
                        Colors.accent,
                        0L,
                        composer,
                        14
                    )
                    // Unlike the other branches, the modifier and the fourth argument are null and
                    // the trailing ints are 805306368 and 494, so no fillMaxWidth is applied;
                    // change those nulls and ints together. DeleteIcons.buttonContent supplies the
                    // content.
                    ur3.b(
                        onRetry,
                        null,
                        false,
                        null,
                        buttonColors,
                        null,
                        null,
                        null,
                        DeleteIcons.buttonContent,
                        composer,
                        805306368,
                        494
                    )
                    // As in the other branches, this is the last call once the button has been
                    // emitted.
                    composerImpl.p(true)
                } else {
                    (composer as Composer).P()
                }
            }
        }
    }
}

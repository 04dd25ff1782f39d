/*
 * Renders one of several fixed pieces of composable content, chosen by an integer variant, as a
 * two-argument lambda that takes a composer and an Int of change flags. invoke first checks
 * whether the group can be skipped, then dispatches on variant. Most branches hand a Portuguese
 * label to ds4.b or an icon to jt1.a. Others open a horizontal node with startRow, then emit an
 * icon, a spacer via or3.a and a label into it before closing it. Values from 0 to 28 each map to
 * exactly one branch, and any other value, such as 29 or -1, falls to the warning row. The
 * settings vector for variant 6 is built on its first use and kept in the shared field fq3.b.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * variant is fixed at construction, so a given instance emits the same branch on every
 * composition; only the skip check can suppress it.
 */
class SectionContentLambda(val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The cast throws ClassCastException unless the composer is a Composer; the skip check below
        // also casts it to Composer.
        val composer = composerArg as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            // Worked example: changedArg 6 masks to 2, so when the composer allows skipping the
            // group ends here and nothing is emitted; changedArg 7 masks to 3, and rendering
            // proceeds even if skipping is allowed.
            composer.skipToGroupEnd()
            return Unit
        }
        when (variant) {
            0, 13, 25 -> {
                // Label-only branches differ in text, color and the trailing ints. Colored labels
                // pass a Colors entry with 390 and 131066, while uncolored ones such as variant 12
                // pass 0L with 6 and 131070.
                ds4.b("Faça login", null, Colors.Primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066)
            }
            1 -> {
                ds4.b("Para adicionar conteúdo aos favoritos, você precisa estar logado.", null,
                    Colors.Secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            }
            2 -> {
                // Branches that call startRow must end with row.end(true) after their children, or
                // the opened node is never closed.
                val row = startRow(composer)
                // This icon passes the description "Erro", no modifier and trailing ints 3120 and
                // 4. The row icons of variants 4, 6 and 20 pass a null description, a 24 dp size
                // modifier, 3504 and 0.
                jt1.a(Icons.Filled.Error, "Erro", null, Colors.Error, composer, 3120, 4)
                // Gap between the icon and the label. Variants 2, 4, 6 and 20 use 8 dp, while the
                // warning row in the else branch uses 12 dp.
                or3.a(composer, Modifier.width(Dp(8.0f)))
                ds4.b("Indisponível", null, Colors.Primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066)
                row.end(true)
            }
            3 -> {
                ds4.b("Este conteúdo está temporariamente offline. Por favor, tente outro canal ou filme.",
                    null, Colors.Secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    131066)
            }
            4 -> {
                // The node is opened before any child is emitted, so the icon, spacer and label
                // become its children in that order.
                val row = startRow(composer)
                val icon = Icons.Filled.ManageAccounts
                val tint = Colors.Primary
                // Icon and label read the same tint value, so changing it recolors both together.
                jt1.a(icon, null, Modifier.size(Dp(24.0f)), tint, composer, 3504, 0)
                or3.a(composer, Modifier.width(Dp(8.0f)))
                ds4.b("Gerenciar Perfis", null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    390, 0, 131066)
                row.end(true)
            }
            5, 11, 27 -> {
                // Emitted on its own, with no surrounding row, unlike the icon branches that call
                // startRow.
                jt1.a(Icons.Filled.Search, "Buscar", null, Colors.Primary, composer, 3120, 4)
            }
            6 -> {
                val row = startRow(composer)
                // Built once, then cached in fq3.b
                var settingsIcon: ImageVector? = fq3.b
                // On the first call fq3.b is null, so the vector is built and stored. Every later
                // call, from this instance or any other, reuses the stored object.
                if (settingsIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = PathFillType.NonZero
                    val fill = SolidColor(Color.Black)
                    // Two closed contours follow. The outer outline starts and ends at (19.14,
                    // 12.94). The inner circle starts at (12, 15.6) and runs through (8.4, 12),
                    // (12, 8.4) and (15.6, 12), giving a centre of (12, 12) and a radius of 3.6.
                    val path = PathBuilder().moveTo(19.14f, 12.94f)
                    path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                    path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                    path.lineToRelative(2.03f, -1.58f)
                    path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                    path.lineToRelative(-1.92f, -3.32f)
                    path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                    path.lineToRelative(-2.39f, 0.96f)
                    path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                    path.lineTo(14.4f, 2.81f)
                    path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                    path.horizontalLineToRelative(-3.84f)
                    path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                    path.lineTo(9.25f, 5.35f)
                    path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                    path.lineTo(5.24f, 5.33f)
                    path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                    path.lineTo(2.74f, 8.87f)
                    path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                    path.lineToRelative(2.03f, 1.58f)
                    path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                    path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
                    path.lineToRelative(-2.03f, 1.58f)
                    path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                    path.lineToRelative(1.92f, 3.32f)
                    path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                    path.lineToRelative(2.39f, -0.96f)
                    path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                    path.lineToRelative(0.36f, 2.54f)
                    path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                    path.horizontalLineToRelative(3.84f)
                    path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                    path.lineToRelative(0.36f, -2.54f)
                    path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                    path.lineToRelative(2.39f, 0.96f)
                    path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                    path.lineToRelative(1.92f, -3.32f)
                    path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                    path.lineTo(19.14f, 12.94f)
                    path.close()
                    // Closing the outer contour first makes this moveTo begin a separate contour
                    // for the inner circle.
                    path.moveTo(12.0f, 15.6f)
                    path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                    path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
                    path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
                    path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
                    path.close()
                    // Only the fill is set on the path; every other path attribute keeps the
                    // default of addPath.
                    builder.addPath(path.nodes, fill = fill)
                    settingsIcon = builder.build()
                    // The vector is stored only after build returns, so if building throws, fq3.b
                    // stays null and the next call tries again.
                    fq3.b = settingsIcon
                }
                val tint = Colors.Primary
                // This draws the same vector whether it was just built or taken from the cache.
                jt1.a(settingsIcon, null, Modifier.size(Dp(24.0f)), tint, composer, 3504, 0)
                or3.a(composer, Modifier.width(Dp(8.0f)))
                ds4.b("Configurações", null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066)
                row.end(true)
            }
            7 -> {
                val icon = Icons.Filled.Star
                // The tint is a literal Long rather than a Colors entry. At 48 dp, the icon is
                // twice the size of the row icons.
                val tint = Color(4294956800L)
                jt1.a(icon, null, Modifier.size(Dp(48.0f)), tint, composer, 3504, 0)
            }
            8 -> {
                // Passing FontWeight.Bold and TextAlign.Center changes the trailing ints to 196998 and 130522, where
                // plain labels use 390 and 131066. Edit those ints together with the arguments.
                ds4.b("Conteúdo VIP", null, Colors.Primary, 0L, FontWeight.Bold, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, composer, 196998, 0, 130522)
            }
            9 -> {
                // The text contains two newline characters, leaving a blank line between the
                // sentences. Center alignment without bold gives the trailing ints 390 and 130554.
                ds4.b("Este canal é exclusivo para assinantes VIP.\n\nAdquira um plano para ter acesso ilimitado a todos os canais, filmes e séries sem anúncios!",
                    null, Colors.Secondary, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    130554)
            }
            10 -> {
                // The label begins with an escaped surrogate pair and is passed with color 0L and
                // bold weight, which gives 196614 and 131038; variant 26 uses the same pattern.
                ds4.b("\uD83D\uDCFA TV ao Vivo", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 196614, 0, 131038)
            }
            12, 28 -> {
                ds4.b("Todos", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
            14 -> {
                ds4.b("Para adicionar canais aos favoritos, você precisa estar logado.", null, Colors.Secondary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            }
            15 -> {
                ds4.b("Usuário ou Email", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070)
            }
            16 -> {
                // Variants 16 and 18 pass no description, modifier or tint (0L), with trailing
                // ints 48 and 12.
                jt1.a(Icons.Filled.Person, null, null, 0L, composer, 48, 12)
            }
            17 -> {
                ds4.b("Senha", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
            18 -> {
                jt1.a(Icons.Filled.Lock, null, null, 0L, composer, 48, 12)
            }
            19 -> {
                ds4.b("Para adicionar filmes aos favoritos, você precisa estar logado.", null, Colors.Secondary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            }
            20 -> {
                val row = startRow(composer)
                val icon = Icons.Filled.Star
                // Colors.Accent appears only in this branch, and it tints both the star and the
                // label.
                val tint = Colors.Accent
                jt1.a(icon, null, Modifier.size(Dp(24.0f)), tint, composer, 3504, 0)
                or3.a(composer, Modifier.width(Dp(8.0f)))
                ds4.b("Recurso VIP", null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 131066)
                row.end(true)
            }
            21 -> {
                ds4.b("Esta funcionalidade é exclusiva para assinantes VIP. Assine agora e tenha acesso a todos os recursos premium!",
                    null, Colors.Secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    131066)
            }
            22 -> {
                // Because the icon is auto-mirrored, it flips in right-to-left layouts; the
                // description "Voltar" matches the pattern of variant 2.
                jt1.a(Icons.AutoMirrored.Filled.ArrowBack, "Voltar", null, Colors.Primary, composer, 3120, 4)
            }
            23 -> {
                ds4.b("Descrição adicional (opcional)", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070)
            }
            24 -> {
                ds4.b("Descreva o problema...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070)
            }
            26 -> {
                ds4.b("\uD83C\uDFAC Filmes", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 196614, 0, 131038)
            }
            else -> {
                // This branch catches every variant outside 0 to 28 and draws a warning row.
                val row = startRow(composer)
                jt1.a(Icons.Filled.Warning, null, null, Colors.Error, composer, 3120, 4)
                or3.a(composer, Modifier.width(Dp(12.0f)))
                // Bold with a color gives 196998, as in variant 8, but without TextAlign the last
                // int is 131034 instead of 130522.
                ds4.b("Aviso Importante", null, Colors.Primary, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 196998, 0, 131034)
                row.end(true)
            }
        }
        // Both this exit and the early skip return Unit, so the result never tells a caller
        // whether anything was emitted.
        return Unit
    }

    /**
     * Opens a layout node measured by the policy from kz3 and returns the composer;
     * the caller closes the node with p(true).
     */
    private fun startRow(composer: Composer): Composer {
        // The arrangement and the vertical alignment go to kz3.a, and its result is written into
        // the node through uq3.e with od0.e.
        val measurePolicy = kz3.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val impl = composer as Composer
        // The key hash and the composition locals are read before the node is entered, so both
        // come from the enclosing group.
        val keyHash = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val modifier = vp3.z(composer, Modifier)
        val factory = od0.b
        // startReusableNode must come before the choice below. While inserting, a new node is made
        // from od0.b; otherwise the existing node is reused.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        // The values are written in a fixed order after the node is entered: measure policy with
        // od0.e, locals with od0.d, and the modifier with od0.c last.
        uq3.e(composer, measurePolicy, od0.e)
        uq3.e(composer, locals, od0.d)
        val setKeyHash = od0.f
        // kk2.u runs only on insertion or when the remembered value differs from the current hash.
        // On a recomposition with an unchanged hash, the call is skipped.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            kk2.u(keyHash, impl, keyHash, setKeyHash)
        }
        uq3.e(composer, modifier, od0.c)
        // The returned object is the composer that was passed in, so the caller ends the node on
        // the same composer.
        return impl
    }
}

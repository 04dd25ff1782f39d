/*
 * Emits one piece of profile, favourites, password-reset or history UI each time the composer
 * invokes it, chosen by the sceneIndex fixed at construction. Indices 0 to 28 each make a single
 * icon, styled-text or surface call with fixed strings, colors and sizes. Any other index builds a
 * padded row node directly through the composer and fills it with a cached trending icon and an
 * "Em Alta" label. Several indices render identical content, so editing one branch leaves its
 * twins unchanged.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

/**
 * The composer and change flags arrive as invoke's two parameters; sceneIndex is the only state
 * the instance holds.
 */
class ProfileSettingsLambda(@JvmField val sceneIndex: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Every size and padding below is chained onto this shared base modifier.
        val modifier = BaseModifier.instance
        // Nothing to recompose: let the composer skip this group.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Dispatch uses the constructor index alone; anything outside 0 to 28, negatives included,
        // falls to the else branch.
        when (sceneIndex) {
            // Branches 0 to 2 form the success message: a 48 dp success-tinted icon, then bold
            // title and body text that share TextAlignment(3).
            0 -> ButtonComposables.Icon(
                ComposeHelpers.largeIcon(),
                null,
                modifier.size(Dp(48.0f)),
                Colors.successTint,
                composer, 3504, 0
            )
            1 -> ComposeStyles.StyledText(
                "Perfil Atualizado!",
                null,
                Colors.primaryText,
                0L,
                FontWeights.bold,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 196998, 0, 130522
            )
            2 -> ComposeStyles.StyledText(
                "Suas informações foram atualizadas com sucesso.",
                null,
                Colors.secondaryText,
                0L,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 390, 0, 130554
            )
            3 -> ComposeStyles.StyledText(
                "Editar Perfil",
                null,
                Colors.primaryText,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 390, 0, 131066
            )
            // Branches 4, 12 and 18 emit the identical "Voltar" back icon, so a change here must
            // be repeated in the other two.
            4 -> ButtonComposables.Icon(
                ArrowBackIcons.icon(),
                "Voltar",
                null,
                Colors.primaryText,
                composer, 3120, 4
            )
            // Form labels in branches 5, 8, 20, 22, 24 and 26 pass 0L for color and nothing else
            // but the text.
            5 -> ComposeStyles.StyledText(
                "Nome de usuário",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            // Icons in branches 6, 9, 19, 21, 23 and 25 pass a null modifier and 0L tint, unlike
            // the tinted, sized icons elsewhere.
            6 -> ButtonComposables.Icon(
                HomeIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            7 -> ComposeStyles.StyledText(
                "Apenas letras, números e underscore",
                null,
                Colors.secondaryText,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 390, 0, 131066
            )
            // The same "Email" label appears again in branch 20 with identical arguments.
            8 -> ComposeStyles.StyledText(
                "Email",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            9 -> ButtonComposables.Icon(
                DeleteIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            // A 48 dp muted icon with the bold "Meus Favoritos" title in branch 11.
            10 -> ButtonComposables.Icon(
                DeviceItem.icon(),
                null,
                modifier.size(Dp(48.0f)),
                Colors.mutedTint,
                composer, 3504, 0
            )
            11 -> ComposeStyles.StyledText(
                "Meus Favoritos",
                null,
                0L,
                0L,
                FontWeights.bold,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 196614, 0, 131038
            )
            12 -> ButtonComposables.Icon(
                ArrowBackIcons.icon(),
                "Voltar",
                null,
                Colors.primaryText,
                composer, 3120, 4
            )
            // This 16 dp remove icon differs from the 24 dp, 4 dp-padded white variants in
            // branches 14 and 16.
            13 -> ButtonComposables.Icon(
                RemoveIcons.icon(),
                "Remover",
                modifier.size(Dp(16.0f)),
                Colors.secondaryText,
                composer, 3504, 0
            )
            14 -> ButtonComposables.Icon(
                RemoveIcons.icon(),
                "Remover",
                modifier.size(Dp(24.0f)).padding(Dp(4.0f)),
                ColorCompanion.white,
                composer, 3504, 0
            )
            // Branches 15 and 17 draw the same 60% black surface with BorderStyle.shape and differ
            // only in the content passed near the end.
            15 -> SurfaceHost.Surface(
                null,
                BorderStyle.shape,
                ColorCompanion.withAlpha(ColorCompanion.black, 0.6f),
                0L,
                0.0f,
                0.0f,
                null,
                ColorPalette.firstContent,
                composer, 12583296, 121
            )
            16 -> ButtonComposables.Icon(
                RemoveIcons.icon(),
                "Remover",
                modifier.size(Dp(24.0f)).padding(Dp(4.0f)),
                ColorCompanion.white,
                composer, 3504, 0
            )
            17 -> SurfaceHost.Surface(
                null,
                BorderStyle.shape,
                ColorCompanion.withAlpha(ColorCompanion.black, 0.6f),
                0L,
                0.0f,
                0.0f,
                null,
                ColorPalette.secondContent,
                composer, 12583296, 121
            )
            18 -> ButtonComposables.Icon(
                ArrowBackIcons.icon(),
                "Voltar",
                null,
                Colors.primaryText,
                composer, 3120, 4
            )
            19 -> ButtonComposables.Icon(
                FormIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            20 -> ComposeStyles.StyledText(
                "Email",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            21 -> ButtonComposables.Icon(
                DeleteIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            22 -> ComposeStyles.StyledText(
                "Código de 6 dígitos",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            23 -> ButtonComposables.Icon(
                LockIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            24 -> ComposeStyles.StyledText(
                "Nova Senha",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            25 -> ButtonComposables.Icon(
                FormIcons.icon(),
                null,
                null,
                0L,
                composer, 48, 12
            )
            26 -> ComposeStyles.StyledText(
                "Confirmar Nova Senha",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 6, 0, 131070
            )
            // Branches 27 and 28 give the clear-history title and its warning that the action
            // cannot be undone.
            27 -> ComposeStyles.StyledText(
                "Limpar Histórico",
                null,
                Colors.primaryText,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 390, 0, 131066
            )
            28 -> ComposeStyles.StyledText(
                "Tem certeza que deseja limpar todo o histórico de continuar assistindo? Esta ação não pode ser desfeita.",
                null,
                Colors.secondaryText,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer, 390, 0, 131066
            )
            else -> {
                // The else branch builds a row node by hand, padded 4 dp horizontally and 2 dp
                // vertically.
                val rowModifier = modifier.padding(Dp(4.0f), Dp(2.0f))
                val center = Alignments.centerVertically
                // Children are placed from the start and centred vertically.
                val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, center, composer, 48)
                val impl = composer as Composer
                // The key hash and current locals are read before the node starts, so they
                // describe this position in the composition.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ComposeHelpers.materializeModifier(composer, rowModifier)
                val factory = ComposeNodeSetters.constructNode
                impl.startReusableNode()
                // A fresh node is created only while inserting; on recomposition the existing node
                // is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Setters run in order: measure policy, locals, key hash, then the materialized
                // modifier.
                NodeUpdater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, locals, ComposeNodeSetters.setLocalMap)
                val keyHashSetter = ComposeNodeSetters.setKeyHash
                // The key hash setter runs only on insertion or when the remembered value no
                // longer matches, so stable recompositions skip the write.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositionSupport.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, materialized, ComposeNodeSetters.setModifier)
                // The icon is built on first use and cached afterwards.
                var trendingIcon = TrendingIcons.cached
                if (trendingIcon == null) {
                    // A 24 by 24 icon named Filled.TrendingUp; the path below traces its outline
                    // with a mix of absolute and relative commands, filled black.
                    val builder = VectorIconBuilder("Filled.TrendingUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath = VectorDefaults.emptyPath
                    val fill = SolidFill(ColorCompanion.black)
                    val path = PathBuilder(0)
                    path.moveTo(16.0f, 6.0f)
                    path.lineToRelative(2.29f, 2.29f)
                    path.lineToRelative(-4.88f, 4.88f)
                    path.lineToRelative(-4.0f, -4.0f)
                    path.lineTo(2.0f, 16.59f)
                    path.lineTo(3.41f, 18.0f)
                    path.lineToRelative(6.0f, -6.0f)
                    path.lineToRelative(4.0f, 4.0f)
                    path.lineToRelative(6.3f, -6.29f)
                    path.lineTo(22.0f, 12.0f)
                    path.verticalLineTo(6.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    trendingIcon = builder.build()
                    // Stored so later invocations of this branch reuse the built vector instead of
                    // rebuilding the path.
                    TrendingIcons.cached = trendingIcon
                }
                // The same white tint colours both the 10 dp icon and the label.
                val tint = ColorCompanion.white
                ButtonComposables.Icon(
                    trendingIcon,
                    null,
                    modifier.size(Dp(10.0f)),
                    tint,
                    composer, 3504, 0
                )
                // The label's font size comes from spacedTextSize with 2.0f, and it is set bold.
                ComposeStyles.StyledText(
                    "Em Alta",
                    null,
                    tint,
                    LayoutSpacing.spacedTextSize(modifier, 2.0f, composer, 8),
                    FontWeights.bold,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer, 200070, 0, 131026
                )
                // Closes the row opened by startReusableNode; without it the composer's group
                // stack would stay unbalanced.
                impl.endGroup(true)
            }
        }
    }
}

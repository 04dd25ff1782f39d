/*
 * Renders one fixed piece of UI content chosen by an index, so a single class covers many small
 * composable bodies. The composer calls it with a flags value, and the whole group is skipped when
 * those flags and the composer allow it. Otherwise the index picks a text, an icon, or a row that
 * builds its own layout node and nests an icon, a spacer and a text inside it. Any index outside 0
 * to 28 falls through to the refresh icon.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * The index is fixed at construction, so an instance emits the same content on every
 * recomposition.
 */
class ScreenContentLambda5(val index: Int) : Function2<Composer2, Int, Unit> {
    /**
     * The integer argument carries flags from the caller; only its low two bits are checked here.
     */
    override fun invoke(composer: Composer2, i: Int) {
        val start = Arrangements.start
        val modifier = ModifierCompanion.instance
        // every variant skips when nothing changed and the composer allows skipping
        if ((i and 3) == 2 && (composer as ComposerImpl2).isSkipping()) {
            (composer as ComposerImpl2).skipToGroupEnd()
            return
        }
        // Branches are independent of one another; adding a case here takes that index away from
        // the else branch.
        when (index) {
            // Plain text that leaves every optional style argument as zero or null.
            0 -> TextElements.text("Senha", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            1 -> IconElements.icon(FormIcons.fieldIcon(), null, null, 0L, composer, 48, 12)
            2 -> TextElements.text("M\u00ednimo 6 caracteres", null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            3 -> TextElements.text("Confirmar senha", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131070)
            4 -> IconElements.icon(FormIcons.fieldIcon(), null, null, 0L, composer, 48, 12)
            // Unlike most icons in this class, this one gets an explicit 48 dp size modifier and
            // the success color.
            5 -> {
                val icon = ComposeSupport.checkIcon()
                val color = AppColors.success
                IconElements.icon(icon, null, modifier.size(Dp(48.0f)), color, composer, 3504, 0)
            }
            // Bold centered-style heading; cases 6 and 12 pass the same styling and the same
            // trailing integers.
            6 -> TextElements.text("Conta Criada!", null, AppColors.primaryText, 0L, FontWeights.bold, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, 196998, 0, 130522)
            // Indices 7 and 18 emit identical back icons with a description, while 28 takes its
            // icon from a different source.
            7 -> IconElements.icon(BackIcons.back(), "Voltar", null, AppColors.primaryText, composer, 3120, 4)
            8 -> {
                val color = BadgeColors.text
                val size = TextUnits.sp(10)
                val weight = FontWeights.bold
                // Padding is 4 dp horizontally and 2 dp vertically around the small 10 sp label.
                TextElements.text("VIP", modifier.padding(Dp(4.0f), Dp(2.0f)), color, size, weight, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200118, 0, 131024)
            }
            9 -> TextElements.text("Buscar filmes, s\u00e9ries, canais...", null, AppColors.secondaryText, TextUnits.sp(14), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 3462, 0, 131058)
            10 -> IconElements.icon(SearchFieldIcons.leadingIcon(), null, null, AppColors.secondaryText, composer, 3120, 4)
            11 -> {
                val icon = VipIcons.vipIcon()
                // The color is built from a raw ARGB long instead of a shared palette value.
                val color = ColorUtils.fromArgb(4294956800L)
                IconElements.icon(icon, null, modifier.size(Dp(48.0f)), color, composer, 3504, 0)
            }
            12 -> TextElements.text("Conte\u00fado VIP", null, AppColors.primaryText, 0L, FontWeights.bold, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    null, composer, 196998, 0, 130522)
            13 -> TextElements.text("Este canal \u00e9 exclusivo para assinantes VIP.\n\nAdquira um plano para ter acesso ilimitado a todos os canais, filmes e s\u00e9ries sem an\u00fancios!",
                    null, AppColors.secondaryText, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 390, 0,
                    130554)
            14 -> TextElements.text("Fa\u00e7a login", null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    390, 0, 131066)
            15 -> TextElements.text("Para adicionar s\u00e9ries aos favoritos, voc\u00ea precisa estar logado.", null, AppColors.secondaryText,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            // Builds a horizontal row node by hand: it gets a measure policy with vertical
            // centering, then creates a new node while inserting or reuses the existing one
            // otherwise.
            16 -> {
                val measurePolicy = RowPolicies.measurePolicy(start, Alignments.centerVertically, composer, 48)
                val impl = composer as ComposerImpl2
                val keyHash = impl.compositeKeyHash
                val locals = impl.currentLocals()
                val materialized = ComposeSupport.materializeModifier(composer, modifier)
                val factory = NodeSetters.factory
                // Opens the node group that impl.end(true) closes at the end of this branch; both
                // must run on every path through it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy and locals are applied on every pass, before the key hash and
                // the modifier.
                NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged row skips this update.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                val icon = VipIcons.vipIcon()
                val color = AppColors.highlight
                // The icon, spacer and text are emitted between the node start and end, so they
                // become the row's children, with 8 dp between icon and label.
                IconElements.icon(icon, null, modifier.size(Dp(24.0f)), color, composer, 3504, 0)
                SpacerElement.spacer(composer, modifier.width(Dp(8.0f)))
                TextElements.text("Recurso VIP", null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                impl.end(true)
            }
            17 -> TextElements.text("Esta funcionalidade \u00e9 exclusiva para assinantes VIP. Assine agora e tenha acesso a todos os recursos premium!",
                    null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            18 -> IconElements.icon(BackIcons.back(), "Voltar", null, AppColors.primaryText, composer, 3120, 4)
            19 -> {
                val icon = DownloadIcons.downloaded()
                val color = AppColors.primaryText
                IconElements.icon(icon, "Baixado",
                        modifier.size(Dp(16.0f)).padding(Dp(2.0f)), color, composer, 3504, 0)
            }
            20 -> TextElements.text("Descri\u00e7\u00e3o adicional (opcional)", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070)
            21 -> TextElements.text("Descreva o problema...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070)
            22 -> TextElements.text("\ud83d\udcfa S\u00e9ries", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 196614, 0, 131038)
            23 -> IconElements.icon(SearchIcons.search(), "Buscar", null, AppColors.primaryText, composer, 3120, 4)
            24 -> TextElements.text("Todos", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Same hand-built row as case 16, but with an alert icon tinted through the icon
            // call's color argument and no size modifier.
            25 -> {
                val measurePolicy = RowPolicies.measurePolicy(start, Alignments.centerVertically, composer, 48)
                val impl = composer as ComposerImpl2
                val keyHash = impl.compositeKeyHash
                val locals = impl.currentLocals()
                val materialized = ComposeSupport.materializeModifier(composer, modifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                IconElements.icon(FormIcons.alertIcon(), null, null, AppColors.highlight, composer, 3120, 4)
                SpacerElement.spacer(composer, modifier.width(Dp(8.0f)))
                TextElements.text("Permiss\u00e3o Necess\u00e1ria", null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066)
                impl.end(true)
            }
            // Passes 384 where the other secondary-text calls in this class pass 390.
            26 -> TextElements.text("O CineVista precisa da permiss\u00e3o de notifica\u00e7\u00f5es para funcionar corretamente. Sem esta permiss\u00e3o, o aplicativo ser\u00e1 encerrado.",
                    null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
            27 -> TextElements.text("Futebol ao Vivo", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    196614, 0, 131038)
            28 -> IconElements.icon(NavigationIcons.back(), "Voltar", null, AppColors.primaryText, composer, 3120, 4)
            else -> IconElements.icon(RefreshIcons.refresh(), "Atualizar", null, AppColors.primaryText, composer, 3120, 4)
        }
    }
}

/*
 * Renders the account plan section in two layers chosen by mode. Any mode other than 0 draws a
 * full-width rounded card whose content is a new PlanScreenContent with the same fields and mode
 * 0. Mode 0 lays out a full-width column of labelled rows separated by dividers. isVip and
 * pendingCount only change badges, tints and the locked flag, while session and the two callbacks
 * feed click actions. These actions are stored in composition slots and rebuilt only when their
 * inputs change.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavController

class PlanScreenContent(
    @JvmField val isVip: Boolean,
    @JvmField val session: NavController,
    @JvmField val onSupport: UiCallback,
    @JvmField val pendingCount: Int,
    @JvmField val onSignOut: UiCallback,
    @JvmField val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Called by the runtime with a scope, a Composer and an Int of change flags; if p1 is not the
     * scope type its branch expects, the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = ModifierCompanion.INSTANCE
        when (mode) {
            0 -> {
                // Card body: a column of account rows separated by dividers
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                var supportColor = PaywallComposables.colorGold
                // When the flags masked with 0x11 equal 16 and the composer allows skipping, the
                // rows from the last composition are kept without being emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    // The column node is emitted by hand. startReusableNode comes first, then
                    // createNode on first insertion or useNode on recomposition, then the policy,
                    // local map, key hash and modifier setters. The matching end(true) after the
                    // last row closes the node.
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementValues.top, AlignmentValues.start, composer, 0)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = NodeHelpers.materializeModifier(composer, fillWidth)
                    val factory = UiNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeSetters.setCompositionLocalMap)
                    val setHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the stored value
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        GroupUpdater.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)

                    val downloadIcon = NodeHelpers.downloadIcon()
                    // Downloads badge: 'VIP' in gold for subscribers; for everyone else the
                    // escaped symbol in the locked colour, with locked set to true.
                    val label = if (isVip) "VIP" else "\ud83d\udd12"
                    val tint = if (isVip) supportColor else AppColors.locked
                    val locked = !isVip
                    // The action captures isVip, session and onSupport, so a change to any of
                    // them, or an empty slot, rebuilds it; the support row uses the same keys with
                    // variant 1.
                    val invalid = composerImpl.changed(isVip) or composerImpl.changedInstance(session) or composerImpl.changed(onSupport)
                    var rememberedValue = composerImpl.rememberedValue()
                    val empty = SlotMarkers.EMPTY
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = VipGatedAction(isVip, session, onSupport, 0)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    PaywallComposables.LabeledButton(downloadIcon, "Meus Downloads", null, 0L, label, tint, locked, false, rememberedValue as () -> Unit, composer, 48, 140)
                    val dividerColor = AppColors.divider
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    val s3 = ComposeUiUtils.favoritesIcon()
                    // Favourites and subscription actions depend only on session, so isVip changes
                    // do not rebuild them; they differ only in the integer passed to
                    // SessionCallback.
                    val invalid2 = composerImpl.changedInstance(session)
                    var rememberedValue2 = composerImpl.rememberedValue()
                    if (invalid2 || rememberedValue2 === empty) {
                        rememberedValue2 = SessionCallback(session, 28)
                        composerImpl.updateRememberedValue(rememberedValue2)
                    }
                    PaywallComposables.LabeledButton(s3, "Favoritos", null, 0L, null, 0L, false, false, rememberedValue2 as () -> Unit, composer, 48, 252)
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    val s3_1 = CoroutineLauncher.subscriptionIcon()
                    val invalid3 = composerImpl.changedInstance(session)
                    var rememberedValue3 = composerImpl.rememberedValue()
                    if (invalid3 || rememberedValue3 === empty) {
                        rememberedValue3 = SessionCallback(session, 29)
                        composerImpl.updateRememberedValue(rememberedValue3)
                    }
                    PaywallComposables.LabeledButton(s3_1, "Assinatura e Planos", null, 0L, null, 0L, false, false, rememberedValue3 as () -> Unit, composer, 48, 252)
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    // Devices and coupon rows use SessionNavAction with 0 and 1, also keyed on
                    // session alone.
                    val s3_2 = ArrowBackIcons.devicesIcon()
                    val invalid4 = composerImpl.changedInstance(session)
                    var rememberedValue4 = composerImpl.rememberedValue()
                    if (invalid4 || rememberedValue4 === empty) {
                        rememberedValue4 = SessionNavAction(session, 0)
                        composerImpl.updateRememberedValue(rememberedValue4)
                    }
                    PaywallComposables.LabeledButton(s3_2, "Dispositivos Conectados", null, 0L, null, 0L, false, false, rememberedValue4 as () -> Unit, composer, 48, 252)
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    val s3_3 = CouponIcons.redeemIcon()
                    val invalid5 = composerImpl.changedInstance(session)
                    var rememberedValue5 = composerImpl.rememberedValue()
                    if (invalid5 || rememberedValue5 === empty) {
                        rememberedValue5 = SessionNavAction(session, 1)
                        composerImpl.updateRememberedValue(rememberedValue5)
                    }
                    PaywallComposables.LabeledButton(s3_3, "Resgatar Cupom VIP", null, 0L, null, 0L, false, false, rememberedValue5 as () -> Unit, composer, 48, 252)
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    // The support icon is built once and cached
                    var imageVector2 = UiHelpers.placeholderIcon
                    // The vector is cached in UiHelpers.placeholderIcon and shared by every
                    // instance and composition. The path below is built only while that field is
                    // null, on a 24 by 24 viewport.
                    if (imageVector2 == null) {
                        val builder = VectorBuilder("Filled.Support", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.emptyPath
                        val fill = SolidFill(BaseColors.iconFill)
                        val c = GroupUpdater.newPathAt(12.0f, 2.0f)
                        c.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        c.curveToRelative(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                        c.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        c.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
                        c.close()
                        c.moveTo(19.46f, 9.12f)
                        c.lineToRelative(-2.78f, 1.15f)
                        c.curveToRelative(-0.51f, -1.36f, -1.58f, -2.44f, -2.95f, -2.94f)
                        c.lineToRelative(1.15f, -2.78f)
                        c.curveTo(16.98f, 5.35f, 18.65f, 7.02f, 19.46f, 9.12f)
                        c.close()
                        c.moveTo(12.0f, 15.0f)
                        c.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                        c.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f)
                        c.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
                        c.reflectiveCurveTo(13.66f, 15.0f, 12.0f, 15.0f)
                        c.close()
                        c.moveTo(9.13f, 4.54f)
                        c.lineToRelative(1.17f, 2.78f)
                        c.curveToRelative(-1.38f, 0.5f, -2.47f, 1.59f, -2.98f, 2.97f)
                        c.lineTo(4.54f, 9.13f)
                        c.curveTo(5.35f, 7.02f, 7.02f, 5.35f, 9.13f, 4.54f)
                        c.close()
                        c.moveTo(4.54f, 14.87f)
                        c.lineToRelative(2.78f, -1.15f)
                        c.curveToRelative(0.51f, 1.38f, 1.59f, 2.46f, 2.97f, 2.96f)
                        c.lineToRelative(-1.17f, 2.78f)
                        c.curveTo(7.02f, 18.65f, 5.35f, 16.98f, 4.54f, 14.87f)
                        c.close()
                        c.moveTo(14.88f, 19.46f)
                        c.lineToRelative(-1.15f, -2.78f)
                        c.curveToRelative(1.37f, -0.51f, 2.45f, -1.59f, 2.95f, -2.97f)
                        c.lineToRelative(2.78f, 1.17f)
                        c.curveTo(18.65f, 16.98f, 16.98f, 18.65f, 14.88f, 19.46f)
                        c.close()
                        // The whole outline goes in as one path with the solid fill, and the built
                        // vector is stored before it is used.
                        VectorBuilder.addPath(builder, c.nodes, fill)
                        imageVector2 = builder.build()
                        UiHelpers.placeholderIcon = imageVector2
                    }
                    // Support badge text: a VIP user with pending items sees the count
                    // (pendingCount 3 gives "3"), a VIP user with none sees "VIP", and anyone else
                    // sees the escaped symbol.
                    val rememberedValue6 = if (isVip) {
                        if (pendingCount > 0) pendingCount.toString() else "VIP"
                    }
                    else "\ud83d\udd12"
                    // Tint follows the same split: alert colour for VIP with pending items, gold
                    // for VIP without any, and the locked colour otherwise.
                    if (isVip) {
                        if (pendingCount > 0) {
                            supportColor = AppColors.alert
                        }
                    } else {
                        supportColor = AppColors.locked
                    }
                    // Only VIP users with at least one pending item get the highlight; a negative
                    // count behaves like zero.
                    val highlighted = isVip && pendingCount > 0
                    val invalid6 = composerImpl.changed(isVip) or composerImpl.changedInstance(session) or composerImpl.changed(onSupport)
                    var rememberedValue7 = composerImpl.rememberedValue()
                    if (invalid6 || rememberedValue7 === empty) {
                        rememberedValue7 = VipGatedAction(isVip, session, onSupport, 1)
                        composerImpl.updateRememberedValue(rememberedValue7)
                    }
                    PaywallComposables.LabeledButton(imageVector2, "Centro de Suporte", null, 0L, rememberedValue6, supportColor, locked, highlighted, rememberedValue7 as () -> Unit, composer, 48, 12)
                    CoroutineLauncher.divider(null, 0.0f, dividerColor, composer, 384, 3)

                    val s3_5 = ComposeHelpers.signOutIcon()
                    val color3 = AppColors.alert
                    // The sign-out action depends only on onSignOut. The row passes the alert
                    // colour as its label colour and shows no badge, lock or highlight.
                    val invalid8 = composerImpl.changed(onSignOut)
                    var rememberedValue8 = composerImpl.rememberedValue()
                    if (invalid8 || rememberedValue8 === empty) {
                        rememberedValue8 = InvokeAction(onSignOut, 12)
                        composerImpl.updateRememberedValue(rememberedValue8)
                    }
                    PaywallComposables.LabeledButton(s3_5, "Sair da Conta", null, color3, null, 0L, false, false, rememberedValue8 as () -> Unit, composer, 3120, 244)
                    // Closes the node opened with startReusableNode; without this call the
                    // composer's node nesting would stay open.
                    composerImpl.end(true)
                }
                return Unit
            }
            else -> {
                // Outer card that hosts the row column (mode 0)
                p1 as ListItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val colors = GalleryScreens.cardColors(AppColors.surface, composer, 6)
                    // The card has 16-unit rounded corners and colours built from
                    // AppColors.surface. Its content is wrapped by composableLambda under a fixed
                    // key.
                    CardLayout.card(
                        fillWidth,
                        RoundedShapes.rounded(16.0f),
                        colors,
                        null,
                        null,
                        ComposeUiUtils.composableLambda(-657552241, PlanScreenContent(isVip, session, onSupport, pendingCount, onSignOut, 0), composer),
                        composer,
                        196614,
                        24,
                    )
                }
                return Unit
            }
        }
    }
}

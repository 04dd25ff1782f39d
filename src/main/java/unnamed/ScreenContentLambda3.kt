/*
 * Dispatches one three-argument callback object to one of many unrelated jobs, chosen by an
 * integer kind that is fixed when the object is built. The jobs are releasing a held mutex or
 * semaphore, passing a throwable to a cancellation callback, starting a reminder toggle on a view
 * model, or emitting one piece of Compose UI for a model given as the payload. For the UI kinds,
 * the second argument is the Composer and the third holds the change-flag bits; the first is a
 * layout scope only where a kind needs one. Each UI branch either skips its group when the flags
 * and the composer allow it, or opens layout nodes and must close every one of them in reverse
 * order before it returns. Shared state lives outside the object: the reminder path updates a
 * view-model state by compare-and-set, and the notification icon is cached in a field on
 * ButtonComposables.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.api.TvProgram
import flix.gratis.data.models.Category
import flix.gratis.data.models.Channel
import flix.gratis.data.models.CoachInfo
import flix.gratis.data.models.CouponHistoryItem
import flix.gratis.data.models.CriticalNotice
import flix.gratis.data.models.PlayerNotice
import flix.gratis.data.models.PopupNotice
import flix.gratis.data.models.TeamLineup
import flix.gratis.data.models.TicketDetail
import flix.gratis.data.models.Top10Item
import flix.gratis.data.models.User
import kotlin.text.StringsKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Each instance carries a single behavior. payload holds the object that behavior works on (a
 * lock, a model, a view model or a lambda), and kind picks the branch in invoke. If the two do not
 * match, the first cast in that branch throws, for example kind 9 with a Category payload.
 */
class ScreenContentLambda3(val payload: Any?, val kind: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the mutex-release variant: kind is fixed at 4 and the second argument is not kept, so
     * only the Mutex reaches invoke.
     */
    constructor(b: Mutex?, aw: OwnedContinuation?) : this(b, 4)

    /**
     * Emits a padded column, 16 dp horizontal and 8 dp vertical, that holds the team name in upper
     * case, a coach line and a heading for the reserves.
     */
    private fun renderTeamLineup(lineup: TeamLineup, scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change bits equal 16 and the composer reports
        // that it is skipping. Any other flag value makes the body run again.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val columnModifier = modifier.padding(Dp(16.0f), Dp(8.0f))
            val start = Alignment.Start
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
            val composerImpl = composer as Composer
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposeSupport.materializeModifier(composer, columnModifier)
            val nodeFactory = UiNodeOps.Constructor
            // Every node in this class is emitted in the same order. startReusableNode comes
            // first, then createNode on first insertion or useNode to reuse the existing node,
            // then the setters, and end(true) after the children. Leaving out the matching end
            // leaves the composer's groups unbalanced.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, columnPolicy, UiNodeOps.SetMeasurePolicy)
            Updater.set(composer, localMap, UiNodeOps.SetResolvedCompositionLocals)
            val setKeyHash = UiNodeOps.SetCompositeKeyHash
            // The key hash is written only when the node is new or when the value remembered for
            // it differs from the current compoundKeyHash. An unchanged reused node keeps its
            // hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
            }
            Updater.set(composer, materialized, UiNodeOps.SetModifier)
            // Kotlin's uppercase() does not depend on the locale, so "Flamengo" becomes "FLAMENGO"
            // on every device.
            val teamName = lineup.team.name.uppercase()
            val primary = ColorPalette.Primary
            val extraBold = FontWeight.ExtraBold
            TextComposable.text(teamName, null, primary, TextSizes.sp(12), extraBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            val coach: CoachInfo? = lineup.coach
            // When coach is null, the line reads "Técnico: N/A". Otherwise the coach's name
            // follows the prefix.
            val coachName = coach?.name ?: "N/A"
            TextComposable.text("Técnico: " + coachName, null, ColorPalette.TextPrimary, TextSizes.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 3456, 0, 131058)
            // An 8 dp gap separates the coach line from the reserves heading below it.
            SpacerComposable.spacer(composer, modifier.height(Dp(8.0f)))
            TextComposable.text("RESERVAS", null, ColorPalette.TextSecondary, TextSizes.sp(10), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0,
                131026)
            // Closes the column node opened above, which is the only node this method opens.
            composerImpl.end(true)
        }
    }

    /**
     * Emits a 16 dp padded column that contains one full-width row. The left side of the row is a
     * nested column with the subject and category label, the right side is the status badge, and
     * SpaceBetween pushes the two apart.
     */
    private fun renderTicketDetail(detail: TicketDetail, scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val columnModifier = modifier.padding(Dp(16.0f))
            val start = Alignment.Start
            val top = Arrangement.Top
            val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
            val composerImpl = composer as Composer
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposeSupport.materializeModifier(composer, columnModifier)
            val nodeFactory = UiNodeOps.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = UiNodeOps.SetResolvedCompositionLocals
            Updater.set(composer, localMap, setLocals)
            val setKeyHash = UiNodeOps.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
            }
            val setModifier = UiNodeOps.SetModifier
            Updater.set(composer, materialized, setModifier)
            // With full width and SpaceBetween, the badge sits at the right edge however short the
            // subject is.
            val rowModifier = modifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val rowHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ComposeSupport.materializeModifier(composer, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, rowPolicy, setMeasurePolicy)
            Updater.set(composer, rowLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
            }
            Updater.set(composer, rowMaterialized, setModifier)
            // The inner column gets the bare modifier, so it takes only the width its two text
            // lines need.
            val innerPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
            val innerHash = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerMaterialized = ComposeSupport.materializeModifier(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, innerPolicy, setMeasurePolicy)
            Updater.set(composer, innerLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                ComposeHelpers.applyCompositeKeyHash(innerHash, composerImpl, innerHash, setKeyHash)
            }
            Updater.set(composer, innerMaterialized, setModifier)
            TextComposable.text(detail.subject, null, Color.White, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                131034)
            // The category label is drawn smaller (12 sp) and in gray, under the bold white
            // subject.
            TextComposable.text(detail.categoryLabel, null, Color.Gray, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                3456, 0, 131058)
            // The first end closes the inner column, so the badge becomes the row's second child.
            // The row and then the outer column are closed after it: three ends for three
            // startReusableNode calls.
            composerImpl.end(true)
            TicketComposables.StatusBadge(detail.statusLabel, detail.statusColor, composer, 0)
            composerImpl.end(true)
            composerImpl.end(true)
        }
    }

    /**
     * A user who is not VIP, or a program with an empty id, only gets a message written into the
     * UI state. Otherwise the method checks whether a reminder for this channel and program
     * already exists and launches ToggleReminderJob in the view model's scope with that flag.
     */
    private fun toggleReminder(viewModel: ReminderViewModel, channelId: Int, program: TvProgram, label: String) {
        val state = viewModel.uiState
        // The VIP check reads a snapshot of the state. The message "Recurso exclusivo para
        // usuários VIP" says the feature is for VIP users only.
        if (!(state.value as ReminderUiState).isVip) {
            // Retry until the state update is applied
            while (true) {
                val current = state.value
                // compareAndSet succeeds only while the state still holds current. If another
                // write lands in between, the call fails and the loop rebuilds the copy from the
                // newer value, so that write is not overwritten.
                if (state.compareAndSet(current,
                        ReminderUiState.copyWith(current as ReminderUiState, false, null, null, null, null, 0L, false, null,
                            "Recurso exclusivo para usuários VIP", null, 767))) {
                    break
                }
            }
            return
        }
        val programId = program.programId
        // A programId of length 0 stops here with "Programa sem identificador" (program has no
        // identifier), written with the same retry pattern as above.
        if (programId.length == 0) {
            while (true) {
                val current = state.value
                if (state.compareAndSet(current,
                        ReminderUiState.copyWith(current as ReminderUiState, false, null, null, null, null, 0L, false, null, "Programa sem identificador",
                            null, 767))) {
                    break
                }
            }
            return
        }
        // A match needs both fields. A reminder on channel 5 for program "abc" matches channelId 5
        // with programId "abc", but not channel 6 with "abc". The flag reflects the state at this
        // moment only.
        val existing = (state.value as ReminderUiState).reminders.any { it.channelIdInt == channelId && it.programIdStr == programId }
        // The job receives the existence flag together with the view model, the ids, the label and
        // the program.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null,
            ToggleReminderJob(existing, viewModel, channelId, programId, label, program, null), 3)
    }

    /**
     * Kinds 4 and 10 ignore all three arguments, and kind 0 reads only p1. Kind 14 reads p1, p2
     * and p3 as channel id, label and program. The UI kinds read p2 as the Composer and p3 as the
     * Int flags, and kinds 12, 13 and the fallback also read p1 as a scope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These two values are shared by several UI branches below.
        val columnTop = Arrangement.Top
        val modifier = ModifierCompanion.INSTANCE
        when (kind) {
            4 -> {
                // The payload must be a Mutex. The secondary constructor guarantees this for
                // instances it builds.
                val mutex = payload as Mutex
                // Clear the owner before releasing the lock
                Mutex.owner.set(mutex, null)
                mutex.unlock(null)
            }
            10 -> {
                val semaphore = payload as Semaphore
                // Releases one permit per invocation. The three arguments are not read.
                semaphore.release()
            }
            0 -> {
                val callback = payload as CancellationCallback
                // p1 must be a Throwable. A null p1 throws at the cast, because the target type is
                // non-null.
                callback.invoke(p1 as Throwable)
            }
            5 -> {
                val popupNotice = payload as PopupNotice
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits only the popup's button label, in bold at 15 sp, with no container
                    // node of its own.
                    val btnText = popupNotice.btnText
                    val bold = FontWeight.Bold
                    TextComposable.text(btnText, null, 0L, TextSizes.sp(15), bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680,
                        0, 131030)
                }
            }
            6 -> {
                val criticalNotice = payload as CriticalNotice
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A link of length 0 shows "ENTENDI" (got it). Any non-empty link shows
                    // "ATUALIZAR AGORA" (update now).
                    val label = if (criticalNotice.link.length > 0) "ATUALIZAR AGORA" else "ENTENDI"
                    val bold = FontWeight.Bold
                    TextComposable.text(label, null, Color.White, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                }
            }
            7 -> {
                val playerNotice = payload as PlayerNotice
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 20 dp icon, the 8 dp gap and the label are three siblings, laid out by
                    // whatever container calls this content.
                    IconComposable.icon(ComposeSupport.playerNoticeIcon(), null, modifier.size(Dp(20.0f)), 0L, composer, 432, 8)
                    SpacerComposable.spacer(composer, modifier.width(Dp(8.0f)))
                    val btnText = playerNotice.btnText
                    val bold = FontWeight.Bold
                    TextComposable.text(btnText, null, 0L, TextSizes.sp(15), bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680,
                        0, 131030)
                }
            }
            2 -> {
                val topItem = payload as Top10Item
                val topComposer = p2 as Composer
                val topChanged = p3 as Int
                if ((topChanged and 0x11) == 16 && (topComposer as Composer).skipping) {
                    topComposer.skipToGroupEnd()
                } else if (topItem.poster.length > 0) {
                    val composerImpl = topComposer as Composer
                    // Each branch opens a replace group with its own key. Switching between poster
                    // and placeholder therefore replaces the content instead of reusing the other
                    // branch's slots.
                    composerImpl.startReplaceGroup(-121114484)
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(topItem.poster, topItem.name,
                        Modifier.fillMaxSize(), null, null, null, ContentScale.Crop, 0.0f, null, 0, false,
                        null, composerImpl, 1573248, 0, 4024)
                    // end(false) closes just the replace group; this branch opens no node of its
                    // own.
                    composerImpl.end(false)
                } else {
                    val composerImpl = topComposer as Composer
                    composerImpl.startReplaceGroup(-120755566)
                    // The placeholder box fills its space with PlaceholderBackground and centers a
                    // column inside it.
                    val fillMax = Modifier.fillMaxSize().background((ColorPalette.PlaceholderBackground).asColor(), ShapeHelpers.RectangleShape)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = ComposeSupport.materializeModifier(composerImpl, fillMax)
                    val nodeFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
                    Updater.set(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.SetResolvedCompositionLocals
                    Updater.set(composerImpl, boxLocalMap, setLocals)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        ComposeHelpers.applyCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.SetModifier
                    Updater.set(composerImpl, boxMaterialized, setModifier)
                    val align = Alignment.CenterHorizontally
                    // The column is centered both ways and stacks a 32 dp icon, a 4 dp gap and the
                    // shortened name.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Center, align, composerImpl, 54)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeSupport.materializeModifier(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
                    Updater.set(composerImpl, columnLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposeHelpers.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    Updater.set(composerImpl, columnMaterialized, setModifier)
                    val iconVector = PosterIcons.placeholder()
                    val contentColor = ColorPalette.PlaceholderContent
                    IconComposable.icon(iconVector, null, modifier.size(Dp(32.0f)), contentColor, composerImpl, 3504, 0)
                    SpacerComposable.spacer(composerImpl, modifier.height(Dp(4.0f)))
                    // Keeps the first 15 characters and adds "..." only when the name is longer. A
                    // 25-character name becomes its first 15 characters plus "...", while a name
                    // of exactly 15 stays whole.
                    val placeholderLabel = TextJoin.join(topItem.name.take(15), if (topItem.name.length > 15) "..." else "")
                    val labelSize = TextSizes.sp(10)
                    TextComposable.text(placeholderLabel, androidx.compose.foundation.layout.a.l(modifier, 4.0f, 0.0f, 2), contentColor, labelSize, null, 0L, null,
                        TextOverflowSpec(3), 0L, 0, false, 2, 0, null, composerImpl, 3504, 3072, 122352)
                    // Both nodes and the replace group opened in this branch must be closed here,
                    // or the composer's groups stay unbalanced.
                    ComposeHelpers.endNodes(composerImpl, true, true, false)
                }
            }
            8 -> {
                // User may be null, and every field read below has a fallback. A null user still
                // renders "?", "Usuário" and an empty email line.
                val user = payload as User?
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header column fills the width, has 24 dp padding and centers its
                    // children horizontally.
                    val headerModifier = modifier.fillMaxWidth(1.0f).padding(Dp(24.0f))
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnTop, Alignment.CenterHorizontally, composer, 48)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeSupport.materializeModifier(composer, headerModifier)
                    val nodeFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.SetResolvedCompositionLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.SetModifier
                    Updater.set(composer, materialized, setModifier)
                    // The avatar is clipped to an 80 dp circle, and its gradient runs from Primary
                    // to Secondary.
                    val avatarClip = ShapeHelpers.clip(modifier.size(Dp(80.0f)), ShapeFactory.CircleShape)
                    val primary = ColorPalette.Primary
                    val secondary = ColorPalette.Secondary
                    val gradientColors = listOf(Color(primary), Color(secondary))
                    val avatarModifier = androidx.compose.foundation.a.a(avatarClip, LinearGradient(gradientColors, null, 0L, 9187343241974906880L))
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = ComposeSupport.materializeModifier(composer, avatarModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    Updater.set(composer, boxLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        ComposeHelpers.applyCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    Updater.set(composer, boxMaterialized, setModifier)
                    // First letter of the user name, or "?" when there is none
                    val initial = user?.username?.firstOrNull()?.toString()?.uppercase() ?: "?"
                    val initialSize = TextSizes.sp(32)
                    val bold = FontWeight.Bold
                    val textPrimary = ColorPalette.TextPrimary
                    TextComposable.text(initial, null, textPrimary, initialSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    // The avatar box is not ended anywhere else in this branch, so this helper has
                    // to close it. Only then are the name and email lines added to the outer
                    // column instead of the box.
                    LayoutHelpers.endNodeThenHeightSpacer(composerImpl, true, modifier, 16.0f, composer)
                    // A null user, or a null username, shows "Usuário" (user).
                    val displayName = user?.username ?: "Usuário"
                    TextComposable.text(displayName, null, textPrimary, TextSizes.sp(22), bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064,
                        0, 131026)
                    val email = user?.email ?: ""
                    val emailSize = TextSizes.sp(14)
                    TextComposable.text(email, null, ColorPalette.TextSecondary, emailSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131058)
                    // The verified row appears only for a non-null user with isVerified set. The
                    // else branch opens an empty replace group with a different key, so the
                    // end(false) below matches in both cases.
                    if (user != null && user.isVerified) {
                        composerImpl.startReplaceGroup(689598107)
                        SpacerComposable.spacer(composer, modifier.height(Dp(8.0f)))
                        val centerVertically = Alignment.CenterVertically
                        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                        val rowHash = composerImpl.compoundKeyHash
                        val rowLocalMap = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = ComposeSupport.materializeModifier(composer, modifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composer, rowPolicy, setMeasurePolicy)
                        Updater.set(composer, rowLocalMap, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                            ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                        }
                        Updater.set(composer, rowMaterialized, setModifier)
                        val verifiedIcon = StatusIcons.verified()
                        val verifiedColor = ColorPalette.Verified
                        // A 16 dp verified icon and the "Email verificado" text share the Verified
                        // color.
                        IconComposable.icon(verifiedIcon, null, modifier.size(Dp(16.0f)), verifiedColor, composer, 3504, 0)
                        TextComposable.text("Email verificado", null, verifiedColor, InlineHelpers.widthSpacerThenSp(modifier, 4.0f, composer, 12), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 3462, 0, 131058)
                        // Closes the verified row. The replace group around it is closed just
                        // after.
                        composerImpl.end(true)
                    } else {
                        composerImpl.startReplaceGroup(663507329)
                    }
                    composerImpl.end(false)
                    // The info and stats rows are emitted for every user, verified or not.
                    ProfileSections.profileInfoRow(composer, 0)
                    ProfileSections.profileStatsRow(composer, 0)
                    SpacerComposable.spacer(composer, modifier.height(Dp(16.0f)))
                    // The badge background is Primary at 15% alpha, behind content from
                    // ProfileComposables.userBadgeContent.
                    val badgeColor = Color.copyWithAlpha(primary, 0.15f)
                    SurfaceComposable.surface(null, ShapeFactory.roundedCorner(8.0f), badgeColor, 0L, 0.0f, 0.0f, null, ProfileComposables.userBadgeContent, composer, 12583296, 121)
                    // Closes the header column opened at the start of this branch.
                    composerImpl.end(true)
                }
            }
            3 -> {
                val category = payload as Category
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = category.name
                    val nameSize = TextSizes.sp(18)
                    val bold = FontWeight.Bold
                    val textPrimary = ColorPalette.TextPrimary
                    // The category name is a bold 18 sp heading with 16 dp horizontal and 12 dp
                    // vertical padding. No node is opened here.
                    TextComposable.text(name, modifier.padding(Dp(16.0f), Dp(12.0f)), textPrimary, nameSize, bold, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200112, 0, 131024)
                }
            }
            1 -> {
                val coupon = payload as CouponHistoryItem
                val couponComposer = p2 as Composer
                val couponChanged = p3 as Int
                if ((couponChanged and 0x11) == 16 && (couponComposer as Composer).skipping) {
                    couponComposer.skipToGroupEnd()
                } else {
                    // The coupon row spans the width with 16 dp padding, and SpaceBetween
                    // separates the left and right columns.
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(Dp(16.0f))
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, couponComposer, 54)
                    val composerImpl = couponComposer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeSupport.materializeModifier(couponComposer, rowModifier)
                    val nodeFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
                    Updater.set(couponComposer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.SetResolvedCompositionLocals
                    Updater.set(couponComposer, localMap, setLocals)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.SetModifier
                    Updater.set(couponComposer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument(ComposeHelpers.surroundFloat(1.0f, "invalid weight ", "; must be greater than zero"))
                        return null
                    }
                    // Weight 1 with fill true makes the left column take all the row width the
                    // right column does not need. coerceAtMost leaves 1.0 unchanged.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnTop, Alignment.Start, couponComposer, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeSupport.materializeModifier(couponComposer, weightElement)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(couponComposer, columnPolicy, setMeasurePolicy)
                    Updater.set(couponComposer, columnLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposeHelpers.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    Updater.set(couponComposer, columnMaterialized, setModifier)
                    // Left column: the coupon code in bold at 15 sp, then "Plano: " followed by
                    // the plan name.
                    val code = coupon.code
                    val bold = FontWeight.Bold
                    TextComposable.text(code, null, ColorPalette.TextPrimary, TextSizes.sp(15), bold, 0L, null, null, 0L, 0, false, 0, 0, null, couponComposer, 200064,
                        0, 131026)
                    val planLabel = InlineHelpers.concat("Plano: ", coupon.planName)
                    val textSecondary = ColorPalette.TextSecondary
                    TextComposable.text(planLabel, null, textSecondary, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, couponComposer, 3456, 0,
                        131058)
                    // Closes the left column before the right column is opened as the row's second
                    // child.
                    composerImpl.end(true)
                    // The right column aligns its lines to the end, so the duration and date sit
                    // flush right.
                    val endPolicy = ColumnLayout.columnMeasurePolicy(columnTop, Alignment.End, couponComposer, 48)
                    val endHash = composerImpl.compoundKeyHash
                    val endLocalMap = composerImpl.currentCompositionLocalMap
                    val endMaterialized = ComposeSupport.materializeModifier(couponComposer, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(couponComposer, endPolicy, setMeasurePolicy)
                    Updater.set(couponComposer, endLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != endHash) {
                        ComposeHelpers.applyCompositeKeyHash(endHash, composerImpl, endHash, setKeyHash)
                    }
                    Updater.set(couponComposer, endMaterialized, setModifier)
                    // With durationDays 30, the highlighted label is built from "+", 30 and "
                    // dias" (days).
                    TextComposable.text(InlineHelpers.surroundInt(coupon.durationDays, "+", " dias"), null, ColorPalette.Highlight, TextSizes.sp(14), bold, 0L, null, null,
                        0L, 0, false, 0, 0, null, couponComposer, 200064, 0, 131026)
                    TextComposable.text(coupon.usedAt, null, textSecondary, TextSizes.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, couponComposer,
                        3456, 0, 131058)
                    composerImpl.end(true)
                    // Closes the right column and then the row, in that order.
                    composerImpl.end(true)
                }
            }
            9 -> {
                val channel = payload as Channel
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The channel row has 12 dp padding: logo, gap, a weighted text column, then a
                    // trailing icon.
                    val channelModifier = modifier.padding(Dp(12.0f))
                    val centerVertically = Alignment.CenterVertically
                    val rowStart = Arrangement.Start
                    val rowPolicy = RowLayout.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeSupport.materializeModifier(composer, channelModifier)
                    val nodeFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.SetResolvedCompositionLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.SetModifier
                    Updater.set(composer, materialized, setModifier)
                    // The logo is a 48 dp square on IconBackground with 4 dp rounded corners,
                    // scaled with Fit so the whole image stays visible.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(channel.icon, null,
                        modifier.size(Dp(48.0f)).background((ColorPalette.IconBackground).asColor(), ShapeFactory.roundedCorner(4.0f)), null, null, null, ContentScale.Fit, 0.0f, null, 0, false, null, composer, 1572912,
                        0, 4024)
                    SpacerComposable.spacer(composer, modifier.width(Dp(12.0f)))
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument(ComposeHelpers.surroundFloat(1.0f, "invalid weight ", "; must be greater than zero"))
                        return null
                    }
                    // Weight 1 with fill true lets the text column absorb the free width, which
                    // pushes the trailing icon to the row's end.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnTop, Alignment.Start, composer, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeSupport.materializeModifier(composer, weightElement)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposeHelpers.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, setModifier)
                    TextComposable.text(channel.name, null, ColorPalette.TextPrimary, 0L, FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196992, 0, 131034)
                    // A nested row puts the "TV ao Vivo" (live TV) label and the optional VIP
                    // badge side by side under the name.
                    val labelRowPolicy = RowLayout.rowMeasurePolicy(rowStart, centerVertically, composer, 48)
                    val labelRowHash = composerImpl.compoundKeyHash
                    val labelRowLocalMap = composerImpl.currentCompositionLocalMap
                    val labelRowMaterialized = ComposeSupport.materializeModifier(composer, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, labelRowPolicy, setMeasurePolicy)
                    Updater.set(composer, labelRowLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != labelRowHash) {
                        ComposeHelpers.applyCompositeKeyHash(labelRowHash, composerImpl, labelRowHash, setKeyHash)
                    }
                    Updater.set(composer, labelRowMaterialized, setModifier)
                    val primary = ColorPalette.Primary
                    TextComposable.text("TV ao Vivo", null, primary, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058)
                    // The 8 dp gap and VIP badge appear only when isVip is set. The other branch
                    // opens an empty group under a different key so that the single end(false)
                    // fits both branches.
                    if (channel.isVip) {
                        composerImpl.startReplaceGroup(-180948252)
                        SpacerComposable.spacer(composer, modifier.width(Dp(8.0f)))
                        SurfaceComposable.surface(null, ShapeFactory.roundedCorner(4.0f), ColorPalette.VipBadge, 0L, 0.0f, 0.0f, null, ChannelComposables.vipBadgeContent, composer, 12583296, 121)
                    } else {
                        composerImpl.startReplaceGroup(-208024427)
                    }
                    // Closes, in order, the badge replace group, the label row and the text
                    // column.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(true)
                    // The trailing icon is the outer row's last child, tinted Primary.
                    IconComposable.icon(ChannelIcons.trailing(), null, null, primary, composer, 3120, 4)
                    // Closes the channel row opened at the start of this branch.
                    composerImpl.end(true)
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val action = payload as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The permission card is a column with 24 dp padding and horizontally centered
                    // content.
                    val columnModifier = modifier.padding(Dp(24.0f))
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnTop, Alignment.CenterHorizontally, composer, 48)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeSupport.materializeModifier(composer, columnModifier)
                    val nodeFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, columnPolicy, UiNodeOps.SetMeasurePolicy)
                    Updater.set(composer, localMap, UiNodeOps.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeHelpers.applyCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNodeOps.SetModifier)
                    // Build the filled notifications icon once and cache it
                    var notifIcon = ButtonComposables.notifications
                    if (notifIcon == null) {
                        // The vector uses a 24 by 24 viewport and is filled solid black; the icon
                        // call below tints it.
                        val builder = ImageVectorBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.EmptyPath
                        val fill = SolidColor(Color.Black)
                        val path = ComposeHelpers.pathMovedTo(12.0f, 22.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.close()
                        path.moveTo(18.0f, 16.0f)
                        path.verticalLineToRelative(-5.0f)
                        path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                        path.lineTo(13.5f, 4.0f)
                        path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                        path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                        path.verticalLineToRelative(0.68f)
                        path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                        path.verticalLineToRelative(5.0f)
                        path.lineToRelative(-2.0f, 2.0f)
                        path.verticalLineToRelative(1.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(-1.0f)
                        path.lineToRelative(-2.0f, -2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        // Once stored, this vector is reused by every later composition of any
                        // instance, so the path above runs at most until the field is set.
                        notifIcon = builder.build()
                        ButtonComposables.notifications = notifIcon
                    }
                    val primary = ColorPalette.Primary
                    // The bell is shown at 48 dp in Primary.
                    IconComposable.icon(notifIcon, null, modifier.size(Dp(48.0f)), primary, composer, 3504, 0)
                    SpacerComposable.spacer(composer, modifier.height(Dp(16.0f)))
                    val textPrimary = ColorPalette.TextPrimary
                    val bold = FontWeight.Bold
                    // The title "Permissão de Notificações" means notification permission.
                    TextComposable.text("Permissão de Notificações", null, textPrimary, TextSizes.sp(18), bold, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 200070, 0, 131026)
                    SpacerComposable.spacer(composer, modifier.height(Dp(8.0f)))
                    // The body explains why the app asks to send notifications about new content
                    // and important updates.
                    TextComposable.text("O ExampleTV precisa de permissão para enviar notificações sobre novos conteúdos e atualizações importantes.",
                        null, ColorPalette.TextSecondary, TextSizes.sp(14), null, 0L, null, TextOverflowSpec(3), 0L, 0, false, 0, 0, null, composer, 3462,
                        0, 130546)
                    SpacerComposable.spacer(composer, modifier.height(Dp(20.0f)))
                    val buttonModifier = modifier.fillMaxWidth(1.0f)
                    val buttonColors = ButtonDefaults.buttonColors(primary, 0L, composer, 14)
                    // The button fills the width, has 8 dp rounded corners and Primary colors. Its
                    // label comes from PermissionComposables.allowButtonContent.
                    ButtonComposables.button(action, buttonModifier, false, ShapeFactory.roundedCorner(8.0f), buttonColors, null, null, null, PermissionComposables.allowButtonContent, composer, 805306416, 484)
                    // Closes the card column.
                    composerImpl.end(true)
                }
            }
            12 -> {
                val teamLineup = payload as TeamLineup
                // p1 must be the LazyItemScope of the list item that holds this lineup.
                val teamScope = p1 as LazyItemScope
                val teamComposer = p2 as Composer
                val teamChanged = p3 as Int
                renderTeamLineup(teamLineup, teamScope, teamComposer, teamChanged)
            }
            13 -> {
                val ticketDetail = payload as TicketDetail
                // p1 must be a ColumnScope here.
                val ticketScope = p1 as ColumnScope
                val ticketComposer = p2 as Composer
                val ticketChanged = p3 as Int
                renderTicketDetail(ticketDetail, ticketScope, ticketComposer, ticketChanged)
            }
            14 -> {
                val viewModel = payload as ReminderViewModel
                // The arguments arrive as channel id, label, program, and toggleReminder takes the
                // program before the label, so the order changes at this call.
                val channelId = p1 as Int
                val label = p2 as String
                val program = p3 as TvProgram
                toggleReminder(viewModel, channelId, program, label)
            }
            else -> {
                // Every kind value not listed above lands here, including out-of-range ones. The
                // payload must be a PairingState that is also a PairingCodeState, since both casts
                // are applied.
                val pairingState = payload as PairingState
                val pairingScope = p1 as BoxWithConstraintsScope
                val pairingComposer = p2 as Composer
                val pairingChanged = p3 as Int
                // Record whether the scope changed when the caller has not said so
                val dirty = if ((pairingChanged and 6) == 0) {
                    pairingChanged or (if ((pairingComposer as Composer).changed(pairingScope)) 4 else 2)
                } else {
                    pairingChanged
                }
                // The mask 0x13 equals 18 only when bits 1 and 4 are set and bit 0 is clear. For
                // example, flags 16 with an unchanged scope become 18 and may skip. With a changed
                // scope they become 20, and 20 masked is 16, so the code is redrawn.
                if ((dirty and 0x13) == 18 && (pairingComposer as Composer).skipping) {
                    pairingComposer.skipToGroupEnd()
                } else {
                    // The loop below emits one box for each character of digitsText.
                    val digitsText = StringsKt.C(6, (pairingState as PairingCodeState).code)
                    // Six boxes share the width left after the five 4 dp gaps
                    val availableWidth = ((pairingScope as androidx.compose.foundation.layout.c).a() - 20.0f) / 6.0f
                    val digitSize = Dp(availableWidth).coerceIn(Dp(32.0f), Dp(52.0f)).value
                    val localDensity = CompositionLocals.LocalDensity
                    val composerImpl = pairingComposer as Composer
                    val density = composerImpl.consume(localDensity) as Density
                    // The digit's font is half the box size. A 40 dp box at density 2 is 80 px,
                    // half of that is 40 px, and with font scale 1 that converts to 20 sp.
                    val pairingFont = density.toSp(density.toPx(digitSize) * 0.5f)
                    // The digit boxes sit in a single row, centered horizontally and vertically.
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composerImpl, 54)
                    val rowHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ComposeSupport.materializeModifier(composerImpl, modifier)
                    val rowFactory = UiNodeOps.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, rowPolicy, UiNodeOps.SetMeasurePolicy)
                    Updater.set(composerImpl, rowLocalMap, UiNodeOps.SetResolvedCompositionLocals)
                    val rowKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, rowKeyHash)
                    }
                    Updater.set(composerImpl, rowMaterialized, UiNodeOps.SetModifier)
                    // This replace group wraps the whole loop, so the number of digits can change
                    // between compositions.
                    composerImpl.startReplaceGroup(-342528096)
                    var index = 0
                    var position = 0
                    while (index < digitsText.length) {
                        val digitChar = digitsText[index]
                        val nextPosition = position + 1
                        // A 4 dp spacer goes only before boxes after the first. Six characters
                        // give five gaps, which is the 20 dp subtracted above.
                        if (position > 0) {
                            composerImpl.startReplaceGroup(513489474)
                            SpacerComposable.spacer(composerImpl, modifier.width(Dp(4.0f)))
                        } else {
                            composerImpl.startReplaceGroup(499737409)
                        }
                        composerImpl.end(false)
                        // Each box is digitSize square, clipped to 8 dp rounded corners, filled
                        // with DigitBackground and outlined by a 2 dp Primary border with the same
                        // corners.
                        val digitBox = BorderHelpers.border(ShapeHelpers.clip(modifier.size(Dp(digitSize)), ShapeFactory.roundedCorner(8.0f)).background((ColorPalette.DigitBackground).asColor(), ShapeHelpers.RectangleShape), 2.0f, ColorPalette.Primary, ShapeFactory.roundedCorner(8.0f))
                        val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
                        val boxHash = composerImpl.compoundKeyHash
                        val boxLocalMap = composerImpl.currentCompositionLocalMap
                        val boxMaterialized = ComposeSupport.materializeModifier(composerImpl, digitBox)
                        val boxFactory = UiNodeOps.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(boxFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composerImpl, boxPolicy, UiNodeOps.SetMeasurePolicy)
                        Updater.set(composerImpl, boxLocalMap, UiNodeOps.SetResolvedCompositionLocals)
                        val boxKeyHash = UiNodeOps.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                            ComposeHelpers.applyCompositeKeyHash(boxHash, composerImpl, boxHash, boxKeyHash)
                        }
                        Updater.set(composerImpl, boxMaterialized, UiNodeOps.SetModifier)
                        val digitLabel = digitChar.toString()
                        val bold = FontWeight.Bold
                        // Each box shows its single character in bold at the computed font size.
                        TextComposable.text(digitLabel, null, ColorPalette.TextPrimary, pairingFont, bold, 0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 196992, 3072,
                            122834)
                        // Closes this digit's box before the next one is opened; each loop pass
                        // opens exactly one node.
                        composerImpl.end(true)
                        // index and position advance together, so position always equals index at
                        // the top of the loop.
                        index++
                        position = nextPosition
                    }
                    // Closes the loop's replace group, then the row holding the boxes.
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
            }
        }
        // Every branch that finishes normally returns Unit, whether it rendered UI, released a
        // lock or launched a job.
        return Unit
    }
}

/*
 * Draws one row of a lazy list by index. Kinds 0 and 1 draw a sport match with follow and click
 * callbacks, and any other kind draws an EPG reminder with two callbacks and two date formats. The
 * untyped constructor fields are cast by kind, so one slot can hold a view model in one kind and a
 * date format in another. Each branch works out dirty flags for scope and index and skips the row
 * when composition allows. Otherwise it remembers its callbacks in composer slots and calls the
 * row composable inside a replace group.
 */
package unnamed

import android.app.Activity
import flix.gratis.data.api.EpgReminder
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda

class SportsListItemContent(
    val matches: List<*>,
    val viewModel: Any?,
    val followStateManager: Any?,
    val activity: Any?,
    val uiStateDelegate: Any?,
    val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // empty is the composer's marker for a slot with nothing remembered yet, so the callbacks
        // are built on the first composition.
        val empty = ComposerConstants.empty
        when (kind) {
            // Kinds 0 and 1 cast the same fields to an Activity, a follow manager, a state holder
            // and a view model; they differ only in the group key and the callback kind.
            0 -> {
                val scope = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val host = activity as Activity
                val followManager = followStateManager as FollowStateManager
                val stateHolder = uiStateDelegate as UiStateHolder
                val model = viewModel as SportsViewModel
                var dirty = changedFlags
                // When the caller's bits 0x6 say nothing about scope, the composer is asked: 4
                // means changed, 2 unchanged.
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                // Bits 0x30 do the same for index: 32 means changed, 16 unchanged.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                // The row is skipped only when the masked flags equal 146, that is, scope and
                // index are unchanged, bit 0x80 is set and bit 0x1 is clear, and the composer also
                // allows skipping. For example, incoming 0x80 with both unchanged gives 128 or 2
                // or 16, which is 146.
                if ((dirty and 0x93) == 146 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // index must lie within matches, and the element must be a SportMatch, or the
                    // cast throws.
                    val match = matches[index] as SportMatch
                    val impl = composer as Composer
                    impl.startReplaceGroup(61589339)
                    // A match counts as followed when its id is in the current UI state's
                    // followedIds.
                    val isFollowed = (stateHolder.value as SportsUiState).followedIds.contains(match.id)
                    // The follow callback is rebuilt only when the view model, the match or the
                    // follow manager has changed, or when nothing is stored yet.
                    val followChanged = impl.changedInstance(model) or impl.changed(match) or impl.changedInstance(followManager)
                    var followAction = impl.rememberedValue()
                    if (followChanged || followAction === empty) {
                        followAction = FollowMatchCallback(model, match, followManager, 0)
                        impl.updateRememberedValue(followAction)
                    }
                    val followCallback = followAction as Function0<*>
                    // The click callback reads the next remembered slot, so these two reads must
                    // stay in this order to line up with their slots across recompositions.
                    val clickChanged = impl.changedInstance(host) or impl.changed(stateHolder) or impl.changedInstance(model) or impl.changed(match)
                    var clickAction = impl.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        clickAction = MatchClickCallback(host, model, match, stateHolder, 0)
                        impl.updateRememberedValue(clickAction)
                    }
                    UiHelpers.sportMatchItem(match, isFollowed, followCallback, clickAction as Function0<*>, impl, 0)
                    // Closes the replace group opened above; a skipped row opens no group.
                    impl.end(false)
                }
            }
            // Same as kind 0, apart from the group key and kind 1 for both callbacks.
            1 -> {
                val scope = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val host = activity as Activity
                val followManager = followStateManager as FollowStateManager
                val stateHolder = uiStateDelegate as UiStateHolder
                val model = viewModel as SportsViewModel
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val match = matches[index] as SportMatch
                    val impl = composer as Composer
                    impl.startReplaceGroup(669569563)
                    val isFollowed = (stateHolder.value as SportsUiState).followedIds.contains(match.id)
                    val followChanged = impl.changedInstance(model) or impl.changed(match) or impl.changedInstance(followManager)
                    var followAction = impl.rememberedValue()
                    if (followChanged || followAction === empty) {
                        followAction = FollowMatchCallback(model, match, followManager, 1)
                        impl.updateRememberedValue(followAction)
                    }
                    val followCallback = followAction as Function0<*>
                    val clickChanged = impl.changedInstance(host) or impl.changed(stateHolder) or impl.changedInstance(model) or impl.changed(match)
                    var clickAction = impl.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        clickAction = MatchClickCallback(host, model, match, stateHolder, 1)
                        impl.updateRememberedValue(clickAction)
                    }
                    UiHelpers.sportMatchItem(match, isFollowed, followCallback, clickAction as Function0<*>, impl, 0)
                    impl.end(false)
                }
            }
            else -> {
                val scope = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                // This kind uses the fields differently: activity and uiStateDelegate are the two
                // reminder handlers, viewModel and followStateManager are the two date formats,
                // and matches holds EpgReminder items.
                val secondHandler = uiStateDelegate as Function2<*, *, *>
                val firstHandler = activity as Function2<*, *, *>
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val reminder = matches[index] as EpgReminder
                    val impl = composer as Composer
                    impl.startReplaceGroup(-2144853535)
                    val primaryFormat = viewModel as SimpleDateFormat
                    val secondaryFormat = followStateManager as SimpleDateFormat
                    // Each reminder callback is rebuilt when its handler or the reminder has
                    // changed; kind 0 wraps the first handler and kind 1 the second.
                    val firstChanged = impl.changed(firstHandler) or impl.changedInstance(reminder)
                    var firstAction = impl.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = ReminderCallback(firstHandler, reminder, 0)
                        impl.updateRememberedValue(firstAction)
                    }
                    val firstCallback = firstAction as Function0<*>
                    val secondChanged = impl.changed(secondHandler) or impl.changedInstance(reminder)
                    var secondAction = impl.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ReminderCallback(secondHandler, reminder, 1)
                        impl.updateRememberedValue(secondAction)
                    }
                    // The reminder row gets both date formats and both callbacks, with changed
                    // flags set to 0.
                    UiHelpers.reminderItem(reminder, primaryFormat, secondaryFormat, firstCallback, secondAction as Function0<*>, impl, 0)
                    impl.end(false)
                }
            }
        }
        return Unit
    }
}

/*
 * One function class whose integer kind, fixed per shared ACTION instance, selects what invoke
 * does with its single untyped argument. Kinds 0, 1 and 19 answer Boolean questions about screen
 * state or resources, 17 writes a preference, and 21 configures keyframes. Kinds 22 and 23 move a
 * text cursor by one character, and 24 to 29 measure the span from the cursor to a previous or
 * next offset or a line boundary, returning it as a SearchFieldState. The remaining kinds only
 * cast their argument or return null.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

class SearchActionLambda(private val kind: Int) : (Any?) -> Any? {



    /**
     * Thirty shared instances, one per kind 0 to 29, so callers reuse them instead of allocating;
     * a kind above 29 falls into the last branch.
     */
    companion object {
        @JvmField val ACTION_0 = SearchActionLambda(0)
        @JvmField val ACTION_1 = SearchActionLambda(1)
        @JvmField val ACTION_2 = SearchActionLambda(2)
        @JvmField val ACTION_3 = SearchActionLambda(3)
        @JvmField val ACTION_4 = SearchActionLambda(4)
        @JvmField val ACTION_5 = SearchActionLambda(5)
        @JvmField val ACTION_6 = SearchActionLambda(6)
        @JvmField val ACTION_7 = SearchActionLambda(7)
        @JvmField val ACTION_8 = SearchActionLambda(8)
        @JvmField val ACTION_9 = SearchActionLambda(9)
        @JvmField val ACTION_10 = SearchActionLambda(10)
        @JvmField val ACTION_11 = SearchActionLambda(11)
        @JvmField val ACTION_12 = SearchActionLambda(12)
        @JvmField val ACTION_13 = SearchActionLambda(13)
        @JvmField val ACTION_14 = SearchActionLambda(14)
        @JvmField val ACTION_15 = SearchActionLambda(15)
        @JvmField val ACTION_16 = SearchActionLambda(16)
        @JvmField val ACTION_17 = SearchActionLambda(17)
        @JvmField val ACTION_18 = SearchActionLambda(18)
        @JvmField val ACTION_19 = SearchActionLambda(19)
        @JvmField val ACTION_20 = SearchActionLambda(20)
        @JvmField val ACTION_21 = SearchActionLambda(21)
        @JvmField val ACTION_22 = SearchActionLambda(22)
        @JvmField val ACTION_23 = SearchActionLambda(23)
        @JvmField val ACTION_24 = SearchActionLambda(24)
        @JvmField val ACTION_25 = SearchActionLambda(25)
        @JvmField val ACTION_26 = SearchActionLambda(26)
        @JvmField val ACTION_27 = SearchActionLambda(27)
        @JvmField val ACTION_28 = SearchActionLambda(28)
        @JvmField val ACTION_29 = SearchActionLambda(29)
    }

    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, so passing the wrong type throws
        // ClassCastException.
        when (kind) {
            // True only when the node exists and is active; a missing node gives false rather than
            // null.
            0 -> {
                val screenState = p1 as ScreenState
                val node = screenState.nodeData()
                return node != null && node.isActive
            }
            1 -> {
                val screenState = p1 as ScreenState
                return screenState.flags.hasFlag(8)
            }
            // Kinds 2 to 6 and 10 to 16 ignore p1 entirely and return null.
            2, 3, 4, 5, 6 -> return null
            // Kinds 7, 8, 9 and 20 only cast their argument and return Unit, so a wrong type still
            // fails.
            7 -> {
                (p1 as TouchEvent)
                return Unit
            }
            8 -> {
                (p1 as TouchEvent)
                return Unit
            }
            9 -> {
                (p1 as CanvasScope)
                return Unit
            }
            10, 11, 12, 13, 14, 15, 16 -> {
                return null
            }
            17 -> {
                val store = p1 as PreferenceStore
                // The result is Unit; the only effect is the write into the given store.
                OfflineDownloadsViewModel.preferenceFlag.set(store, true)
                return Unit
            }
            18 -> {
                val progress = p1 as AnimationProgress
                return Unit
            }
            19 -> {
                val resources = p1 as Resources
                // Masking uiMode down to its night bits means only UI_MODE_NIGHT_YES yields true;
                // NO and UNDEFINED both give false.
                return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> true
                    else -> false
                }
            }
            20 -> {
                (p1 as Number).toFloat()
                return Unit
            }
            21 -> {
                val cursor2 = p1 as Cursor2

                // blink cycle: visible for the first half, hidden for the second
                cursor2.durationMillis = 1000
                // Keyframes at 499 and 500 make the change from 1 to 0 a near-instant step rather
                // than a fade, and the final frame holds 0 until 999.
                cursor2.addKeyframe(0, 1.0F)
                cursor2.addKeyframe(499, 1.0F)
                cursor2.addKeyframe(500, 0.0F)
                cursor2.addKeyframe(999, 0.0F)
                return Unit
            }
            // Moves the cursor one character, backward in left-to-right text and forward
            // otherwise, collapsing the selection to that point. preferredX is cleared on every
            // path, and empty text leaves the selection untouched.
            22 -> {
                val session = p1 as SearchSession

                val state = session.state
                state.preferredX = null
                val content = session.content
                val currentText = content.text
                val searchText = content.text
                if (currentText.length > 0) {
                    if (session.isLtr()) {
                        state.preferredX = null
                        if (searchText.length > 0) {
                            val selection = session.selection
                            // The low 32 bits of the packed selection are taken as the position.
                            // For text "abc" with that value 2, preceding gives 1 and the
                            // selection collapses to 1..1. A result of -1 leaves the selection as
                            // it was.
                            val index = CharBoundaries.preceding((selection and 0xffffffffL).toInt(), searchText)
                            if (index != -1) session.setSelection(index, index)
                        }
                    } else {
                        state.preferredX = null
                        if (searchText.length > 0) {
                            val selection = session.selection
                            val index = CharBoundaries.following((selection and 0xffffffffL).toInt(), searchText)
                            if (index != -1) session.setSelection(index, index)
                        }
                    }
                }
                return Unit
            }
            // Mirror of kind 22: forward in left-to-right text and backward otherwise.
            23 -> {
                val session = p1 as SearchSession

                val state = session.state
                state.preferredX = null
                val content = session.content
                val currentText = content.text
                val searchText = content.text
                if (currentText.length > 0) {
                    if (session.isLtr()) {
                        state.preferredX = null
                        if (searchText.length > 0) {
                            val selection = session.selection
                            val index = CharBoundaries.following((selection and 0xffffffffL).toInt(), searchText)
                            if (index != -1) session.setSelection(index, index)
                        }
                    } else {
                        state.preferredX = null
                        if (searchText.length > 0) {
                            val selection = session.selection
                            val index = CharBoundaries.preceding((selection and 0xffffffffL).toInt(), searchText)
                            if (index != -1) session.setSelection(index, index)
                        }
                    }
                }
                return Unit
            }
            24 -> {
                val session = p1 as SearchSession

                // Here the whole Long is narrowed with toInt, which also keeps its low 32 bits.
                // With selection 5 and preceding boundary 3, the result is SearchFieldState(2, 0),
                // with the distance in the first field; no boundary gives null.
                val index = CharBoundaries.preceding(session.selection.toInt(), session.content.text)
                return if (index != -1) {
                    SearchFieldState(session.selection.toInt() - index, 0)
                } else null
            }
            25 -> {
                val session = p1 as SearchSession

                val text = session.content.text
                // Forward counterpart: with the cursor at 3 and the next boundary at 5, the result
                // is SearchFieldState(0, 2), with the distance in the second field.
                val index = CharBoundaries.following((session.selection and 0xffffffffL).toInt(), text)
                return if (index != -1) {
                    SearchFieldState(0, index - (session.selection and 0xffffffffL).toInt())
                } else null
            }
            26 -> {
                val session = p1 as SearchSession

                // Same shapes as kinds 24 and 25, but the target offset comes from previousOffset
                // or nextOffset, and a null from either becomes a null return.
                val number = session.previousOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    return SearchFieldState(session.selection.toInt() - intValue, 0)
                }
                return null
            }
            27 -> {
                val session = p1 as SearchSession

                val number = session.nextOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    return SearchFieldState(0, intValue - (session.selection and 0xffffffffL).toInt())
                }
                return null
            }
            28 -> {
                val session = p1 as SearchSession

                // start of the current line, mapped back to original offsets
                val number: Number? = session.layoutResult?.let { layout ->
                    session.offsetMapping.toOriginal(
                        layout.lineStart(
                            layout.lineForOffset(session.offsetMapping.toTransformed(IndexProvider.max(session.selection)))
                        )
                    )
                }
                // A null layoutResult makes number null, so the whole kind returns null. Otherwise
                // the distance back to the line start fills the first field; for example,
                // selection 12 on a line starting at 8 gives (4, 0).
                return number?.let {
                    val intValue = it.toInt()
                    SearchFieldState(session.selection.toInt() - intValue, 0)
                }
            }
            else /*29*/ -> {
                val session = p1 as SearchSession

                // Distance forward to lineEndOffset; for example, the cursor at 4 with the line
                // end at 10 gives (0, 6).
                val number = session.lineEndOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    return SearchFieldState(0, intValue - (session.selection and 0xffffffffL).toInt())
                }
                return null
            }
        }
    }
}

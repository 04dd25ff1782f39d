/*
 * Reverts, hides or shows substituted text in a Compose view by walking the semantics nodes its
 * content-capture manager holds and firing each node's substitution action. The three callbacks
 * share one scan: cast the view, set a capture mode, read the node map's packed metadata words
 * and, for each occupied slot, fetch that node's config. They differ only in which
 * showingSubstitution value they require and which action and argument they invoke. Each one
 * returns true whatever it finds.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

class ComposeTranslationCallback : ViewTranslationCallback {
    override fun onClearTranslation(view: View): Boolean {
        // The cast throws ClassCastException if this callback is registered on any view other than
        // AndroidComposeView.
        val cm = (view as AndroidComposeView).`getContentCaptureManager$ui_release`()
        // Clear and hide set mode 1, show sets mode 2, before the node map is read.
        cm.contentCaptureMode = 1
        val tree = cm.currentSemanticsNodes()
        val keys = tree.values
        val values = tree.metadata
        // Each metadata long packs eight one-byte slot flags; with fewer than two words lastIndex
        // is negative, the loop is skipped and true is returned.
        val lastIndex = values.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var v = values[i]
                // Words that fail this whole-word mask test are passed over without checking their
                // bytes one by one.
                if ((((v.inv() shl 7) and v) and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 before lastIndex and 7 at it: with lastIndex 2, i = 0 gives
                    // (-2).inv() = 1, ushr 31 = 0, count 8; i = 2 gives (0).inv() = -1, ushr 31 =
                    // 1, count 7.
                    var count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A low byte below 128 marks an occupied slot; slot j of word i maps to
                        // key i * 8 + j, so word 1 slot 3 reads keys[11].
                        if ((v and 0xFFL) < 128L) {
                            val node = (keys[((i shl 3) + j)] as SemanticsNodeEntry).node
                            val props = node.config
                            // Any non-null flag, true or false, means a substitution exists to
                            // clear.
                            if (ComposableSurfaceBuilder.getOrNull(props, Preferences2.showingSubstitution) != null) {
                                val action = ComposableSurfaceBuilder.getOrNull(props, SemanticsActions.clearSubstitution) as AccessibilityAction<*>?
                                if (action != null) {
                                    // The action's Boolean result is ignored; a null lambda is
                                    // skipped.
                                    val function = action.action as (() -> Boolean)?
                                    if (function != null) {
                                        function.invoke()
                                    }
                                }
                            }
                        }
                        v = v shr 8
                    }
                    // Only the last word gets a count below 8, so this ends the scan; the
                    // lastIndex check covers a last word skipped by the mask test.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val cm = (view as AndroidComposeView).`getContentCaptureManager$ui_release`()
        cm.contentCaptureMode = 1
        val tree = cm.currentSemanticsNodes()
        val keys = tree.values
        val values = tree.metadata
        val lastIndex = values.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var v = values[i]
                if ((((v.inv() shl 7) and v) and -9187201950435737472L) != -9187201950435737472L) {
                    var count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((v and 0xFFL) < 128L) {
                            val node = (keys[((i shl 3) + j)] as SemanticsNodeEntry).node
                            val props = node.config
                            // Only nodes currently showing the substitution are switched back with
                            // false.
                            if (ComposableSurfaceBuilder.getOrNull(props, Preferences2.showingSubstitution) == true) {
                                val action = ComposableSurfaceBuilder.getOrNull(props, SemanticsActions.showSubstitution) as AccessibilityAction<*>?
                                if (action != null) {
                                    val function = action.action as ((Boolean) -> Boolean)?
                                    if (function != null) {
                                        function.invoke(false)
                                    }
                                }
                            }
                        }
                        v = v shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return true
    }

    override fun onShowTranslation(view: View): Boolean {
        val cm = (view as AndroidComposeView).`getContentCaptureManager$ui_release`()
        cm.contentCaptureMode = 2
        val tree = cm.currentSemanticsNodes()
        val keys = tree.values
        val values = tree.metadata
        val lastIndex = values.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var v = values[i]
                if ((((v.inv() shl 7) and v) and -9187201950435737472L) != -9187201950435737472L) {
                    var count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((v and 0xFFL) < 128L) {
                            val node = (keys[((i shl 3) + j)] as SemanticsNodeEntry).node
                            val props = node.config
                            // A null flag means no substitution, so only an explicit false is
                            // switched on.
                            if (ComposableSurfaceBuilder.getOrNull(props, Preferences2.showingSubstitution) == false) {
                                val action = ComposableSurfaceBuilder.getOrNull(props, SemanticsActions.showSubstitution) as AccessibilityAction<*>?
                                if (action != null) {
                                    val function = action.action as ((Boolean) -> Boolean)?
                                    if (function != null) {
                                        function.invoke(true)
                                    }
                                }
                            }
                        }
                        v = v shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return true
    }

    companion object {
        /**
         * One shared stateless instance, exposed as a static field to Java callers.
         */
        @JvmField
        val instance = ComposeTranslationCallback()
    }
}

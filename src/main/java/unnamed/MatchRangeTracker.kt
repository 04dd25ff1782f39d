/*
 * Records the first match's start while startIndex is -1, and the latest match's exclusive end;
 * matches 2..4 then 7..9 give 2 and 10.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class MatchRangeTracker(
    private val startIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef
) : Function1<MatchResult, String> {

    override fun invoke(match: MatchResult): String {
        if (startIndex.element == -1) {
            startIndex.element = match.range.first
        }
        endIndex.element = match.range.last + 1
        return ""
    }
}

/*
 * Provides many unrelated orderings in one comparator class, with kind choosing the branch that
 * compare runs. Each branch casts both arguments to one expected type, so mixing types inside a
 * collection throws ClassCastException. Many branches sort in descending order by passing arg2
 * before arg1 to compareValues. With compareValues a null counts as smaller than any value, so in
 * those descending branches nulls come last. The companion holds shared instances for kinds 0 to 7
 * only.
 */
package unnamed

import flix.gratis.data.models.Channel
import flix.gratis.data.models.Episode
import flix.gratis.data.models.Movie
import flix.gratis.data.models.SearchHistoryItem
import flix.gratis.data.models.Series
import flix.gratis.data.models.UserDevice
import kotlin.comparisons.compareValues

/**
 * kind is fixed at construction. Values 0 to 28 each pick their own branch, and any other value
 * falls through to ascending episode-number order.
 */
class DownloadIndexComparator(val kind: Int) : Comparator<Any> {

    override fun compare(arg1: Any?, arg2: Any?): Int {
        when (kind) {
            // Kind 28 sorts pairs by their Int second value, largest first. For seconds 3 and 5,
            // compareValues(5, 3) is positive, so the pair holding 5 comes first.
            28 -> return compareValues((arg2 as Pair<*, *>).second as Int?, (arg1 as Pair<*, *>).second as Int?)
            // Kind 27 puts the newest createdAt first.
            27 -> return compareValues((arg2 as SearchHistoryItem).createdAt, (arg1 as SearchHistoryItem).createdAt)
            // Kinds 26 and 25 put the highest rating first.
            26 -> return compareValues((arg2 as Series).rating, (arg1 as Series).rating)
            25 -> return compareValues((arg2 as Movie).rating, (arg1 as Movie).rating)
            // Kind 24 sorts in ascending numeric order. A string that does not parse counts as 0,
            // and "9" comes before "10", unlike plain string order.
            24 -> return compareValues((arg1 as String).toIntOrNull() ?: 0, (arg2 as String).toIntOrNull() ?: 0)
            23 -> {
                val selectedChannel = arg2 as Channel
                // A missing or unparsable added value becomes 0L, so such channels tie with each
                // other and sort after every positive timestamp in this descending order.
                val primaryValue = selectedChannel.added?.toLongOrNull() ?: 0L
                val candidateChannel = arg1 as Channel
                return compareValues(primaryValue, candidateChannel.added?.toLongOrNull() ?: 0L)
            }
            // Kind 22 uses natural ascending order, so arg1 must implement Comparable.
            22 -> return (arg1 as Comparable<Any?>).compareTo(arg2)
            21 -> {
                val secondarySeries = arg2 as Series
                // Kind 21 puts the largest lastModified first, and an unparsable value counts as
                // 0.
                return compareValues(
                    secondarySeries.lastModified?.toLongOrNull() ?: 0L,
                    (arg1 as Series).lastModified?.toLongOrNull() ?: 0L
                )
            }
            // Kind 20 puts the highest id first.
            20 -> return compareValues((arg2 as Series).id, (arg1 as Series).id)
            19 -> {
                val selectedMovie = arg2 as Movie
                // The sort key is added parsed as a Long, or the id when added is missing or
                // unparsable, so timestamps and ids share one descending scale.
                val selectedKey = selectedMovie.added?.toLongOrNull() ?: selectedMovie.id
                val candidateMovie = arg1 as Movie
                return compareValues(selectedKey, candidateMovie.added?.toLongOrNull() ?: candidateMovie.id)
            }
            // Kinds 18 and 17 repeat the descending rating orders of kinds 26 and 25.
            18 -> return compareValues((arg2 as Series).rating, (arg1 as Series).rating)
            17 -> return compareValues((arg2 as Movie).rating, (arg1 as Movie).rating)
            16 -> {
                val primary = arg1 as Cell
                val secondary = arg2 as Cell
                // Kind 16 puts cells whose view is null after those that have one. Next come
                // urgent cells, then higher velocity, then smaller distance. For velocities 5 and
                // 2 on arg1 and arg2, aDiff is -3, so arg1 comes first.
                val hasDe = primary.view == null
                val hasDe2 = secondary.view == null
                if (hasDe != hasDe2) {
                    return if (hasDe) 1 else -1
                }
                if (primary.urgent != secondary.urgent) {
                    return if (primary.urgent) -1 else 1
                }
                val aDiff = secondary.velocity - primary.velocity
                if (aDiff != 0) return aDiff
                val bDiff = primary.distance - secondary.distance
                if (bDiff != 0) return bDiff
                return 0
            }
            // Kind 15 puts the largest sortKey first.
            15 -> return compareValues((arg2 as ChannelRef).sortKey, (arg1 as ChannelRef).sortKey)
            14 -> {
                val downloadItem = arg1 as DownloadItem
                // A null major or minor counts as 0, and the version becomes major * 100 + minor.
                // For example, 2.5 becomes 205, and the items are sorted in ascending version
                // order.
                val leftVersion = ((downloadItem.major ?: 0) * 100) + (downloadItem.minor ?: 0)
                val rightDownload = arg2 as DownloadItem
                val rightVersion = ((rightDownload.major ?: 0) * 100) + (rightDownload.minor ?: 0)
                return compareValues(leftVersion, rightVersion)
            }
            // Kind 13 puts the largest sortKey first.
            13 -> return compareValues((arg2 as DownloadItem).sortKey, (arg1 as DownloadItem).sortKey)
            // Kind 12 sorts in ascending order, and the difference of the two values is the
            // result.
            12 -> return (arg1 as Priority).value - (arg2 as Priority).value
            // Booleans order false before true, so swapping the arguments puts the current device
            // first.
            11 -> return compareValues((arg2 as UserDevice).isCurrent, (arg1 as UserDevice).isCurrent)
            10 -> {
                val now = arg1 as ScreenState
                val focus = arg2 as ScreenState
                // Kind 10 puts the smaller depth first. Ties are broken by hashCode, so states
                // that differ in depth and hash never compare equal.
                val first = now.depth.compareTo(focus.depth)
                return if (first != 0) first else now.hashCode().compareTo(focus.hashCode())
            }
            // Kind 9 puts the larger size first.
            9 -> return (arg2 as Sized).size() - (arg1 as Sized).size()
            // Kind 8 sorts by ascending start.
            8 -> return compareValues((arg1 as Range2).start, (arg2 as Range2).start)
            7 -> {
                val now = arg1 as ScreenState
                val focus = arg2 as ScreenState
                // Kind 7 is the reverse of kind 10 on depth, so the deeper state comes first,
                // while the hash tie-break keeps the same direction.
                val first = focus.depth.compareTo(now.depth)
                return if (first != 0) first else now.hashCode().compareTo(focus.hashCode())
            }
            // Kinds 6, 5 and 4 all give the same case-insensitive ascending order by name.
            6 -> return (arg1 as MediaItem2).name.compareTo((arg2 as MediaItem2).name, ignoreCase = true)
            5 -> return (arg1 as MediaItem2).name.compareTo((arg2 as MediaItem2).name, ignoreCase = true)
            4 -> return (arg1 as MediaItem2).name.compareTo((arg2 as MediaItem2).name, ignoreCase = true)
            3 -> {
                val lhs = arg1 as FilterInput
                val rhs = arg2 as FilterInput
                // An attached input sorts before a detached one. Two detached inputs compare as
                // equal.
                if (!AnimatableFactory.isAttached(lhs) || !AnimatableFactory.isAttached(rhs)) {
                    if (AnimatableFactory.isAttached(lhs)) return -1
                    if (AnimatableFactory.isAttached(rhs)) return 1
                    return 0
                }

                val leftHierarchy = OwnerLookup.nodeOf(lhs)
                val rightHierarchy = OwnerLookup.nodeOf(rhs)

                if (leftHierarchy != rightHierarchy) {
                    // Chains run from the root down to each node
                    var leftChain = arrayOfNulls<ScreenState>(16)
                    var count1 = 0
                    var walker = leftHierarchy
                    // Each step moves the existing entries one slot to the right and puts the
                    // current node at index 0. The array doubles in size when it is full, so when
                    // the walk ends, index 0 holds the topmost node.
                    while (walker != null) {
                        if (leftChain.size < count1 + 1) {
                            val newSize = maxOf(count1 + 1, leftChain.size * 2)
                            leftChain = leftChain.copyOf(newSize)
                        }
                        if (count1 != 0) {
                            System.arraycopy(leftChain, 0, leftChain, 0 + 1, count1)
                        }
                        leftChain[0] = walker
                        count1++
                        walker = walker.parent()
                    }
                    var rightChain = arrayOfNulls<ScreenState>(16)
                    var count2 = 0
                    walker = rightHierarchy
                    while (walker != null) {
                        if (rightChain.size < count2 + 1) {
                            val newSize = maxOf(count2 + 1, rightChain.size * 2)
                            rightChain = rightChain.copyOf(newSize)
                        }
                        if (count2 != 0) {
                            System.arraycopy(rightChain, 0, rightChain, 0 + 1, count2)
                        }
                        rightChain[0] = walker
                        count2++
                        walker = walker.parent()
                    }
                    // The loop scans up to the shorter chain's last index and stops at the first
                    // index where the chains differ, then compares those two nodes by order(). For
                    // root→A→B against root→C, index 1 compares A with C.
                    val shared = minOf(count1 - 1, count2 - 1)
                    for (i in 0..shared) {
                        if (leftChain[i] != rightChain[i]) {
                            return leftChain[i]!!.order().compareTo(rightChain[i]!!.order())
                        }
                    }
                    // This call is reached when no index differs, that is, when one node's chain
                    // is a prefix of the other's. If failWithMessage returns, the result is 0.
                    Logger2.failWithMessage("Could not find a common ancestor between the two FocusModifiers.")
                }
                // Inputs that map to the same node compare as equal.
                return 0
            }
            2 -> {
                val pairA = arg1 as Pair<ItemPadding, Any>
                val pairB = arg2 as Pair<ItemPadding, Any>
                // Kind 2 sorts by ItemPadding top, then bottom, both ascending. Float.compare puts
                // NaN after every number and -0.0 before 0.0.
                val left = pairA.first.top
                val right = pairB.first.top
                val first = java.lang.Float.compare(left, right)
                if (first != 0) return first
                val gap1 = pairA.first.bottom
                val gap2 = pairB.first.bottom
                return java.lang.Float.compare(gap1, gap2)
            }
            1 -> {
                val firstNode = arg1 as BoundedNode
                val secondNode = arg2 as BoundedNode
                val firstBounds = firstNode.bounds()
                val secondBounds = secondNode.bounds()
                // Kind 1 puts the larger right edge first, then sorts by ascending top and
                // ascending bottom, and finally puts the larger left edge first.
                val byRight = java.lang.Float.compare(secondBounds.right, firstBounds.right)
                if (byRight != 0) return byRight
                val byTop = java.lang.Float.compare(firstBounds.top, secondBounds.top)
                if (byTop != 0) return byTop
                val byBottom = java.lang.Float.compare(firstBounds.bottom, secondBounds.bottom)
                if (byBottom != 0) return byBottom
                val byLeft = java.lang.Float.compare(secondBounds.left, firstBounds.left)
                if (byLeft != 0) return byLeft
                return 0
            }
            0 -> {
                val firstNode = arg1 as BoundedNode
                val secondNode = arg2 as BoundedNode
                val firstBounds = firstNode.bounds()
                val secondBounds = secondNode.bounds()
                // Kind 0 sorts by left, then top, then bottom, then right, all ascending.
                val byLeft = java.lang.Float.compare(firstBounds.left, secondBounds.left)
                if (byLeft != 0) return byLeft
                val byTop = java.lang.Float.compare(firstBounds.top, secondBounds.top)
                if (byTop != 0) return byTop
                val byBottom = java.lang.Float.compare(firstBounds.bottom, secondBounds.bottom)
                if (byBottom != 0) return byBottom
                val byRight = java.lang.Float.compare(firstBounds.right, secondBounds.right)
                if (byRight != 0) return byRight
                return 0
            }
            else -> return compareValues((arg1 as Episode).episodeNum, (arg2 as Episode).episodeNum)
        }
    }

    /**
     * Other kinds need a new DownloadIndexComparator(kind). NAME_ORDER, TITLE_ORDER and
     * NAME_ORDER_ALT all behave the same, and HASH_ORDER puts deeper states first before it
     * compares hash codes.
     */
    companion object {
        @JvmField
        val BOUNDS_ASCENDING: DownloadIndexComparator = DownloadIndexComparator(0)
        @JvmField
        val BOUNDS_DESCENDING: DownloadIndexComparator = DownloadIndexComparator(1)
        @JvmField
        val PAIR_BOUNDS: DownloadIndexComparator = DownloadIndexComparator(2)
        @JvmField
        val FOCUS_ORDER: DownloadIndexComparator = DownloadIndexComparator(3)
        @JvmField
        val NAME_ORDER: DownloadIndexComparator = DownloadIndexComparator(4)
        @JvmField
        val TITLE_ORDER: DownloadIndexComparator = DownloadIndexComparator(5)
        @JvmField
        val NAME_ORDER_ALT: DownloadIndexComparator = DownloadIndexComparator(6)
        @JvmField
        val HASH_ORDER: DownloadIndexComparator = DownloadIndexComparator(7)
    }
}

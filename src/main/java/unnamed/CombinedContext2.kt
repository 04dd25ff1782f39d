/*
 * Joins two modifiers into one chain in which left always comes before right, for folding,
 * checking, equality and text.
 */
package unnamed

class CombinedContext2(
    val left: UiModifier,
    val right: UiModifier
) : UiModifier {

    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        // Left's fold result becomes right's starting value, so a chain (a, b) hands a's elements
        // to the operation before b's.
        return right.foldIn(left.foldIn(initial, operation), operation)
    }

    override fun all(predicate: (Any?) -> Boolean): Boolean {
        return left.all(predicate) && right.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedContext2 && left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        // Combines the hashes as left + 31 × right, so swapping the two sides usually changes the
        // hash.
        return left.hashCode() + 31 * right.hashCode()
    }

    override fun toString(): String {
        return "[" + (foldIn("", ComposeBlock.elementJoiner) as String) + "]"
    }
}

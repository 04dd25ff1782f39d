/*
 * Probes, compares, hashes and prints an open-addressing table whose lateinit arrays must be
 * assigned before any call. Each slot has one metadata byte in control, eight to a Long, and a
 * byte with its high bit clear marks an occupied slot whose key and value sit at the same index.
 * containsKey and get share one probe: a seven-bit tag and a start slot come from the key's hash,
 * and the probe scans eight bytes at a time. equals, hashCode and toString instead walk control
 * word by word.
 */
package unnamed

// Open-addressing map: each control word holds one metadata byte per slot, and slots are probed eight at a time.
abstract class ControlHashMap {

    /**
     * The probe also reads the word after the one holding its start slot, so control needs one
     * word beyond the word holding the last slot.
     */
    lateinit var control: LongArray
    lateinit var keys: Array<Any?>
    lateinit var values: Array<Any?>
    /**
     * Must match the number of occupied slots: equals compares it first, and toString uses it to
     * place separators.
     */
    var size: Int = 0
    /**
     * Every slot index is reduced with and mask, so indexes stay between 0 and mask.
     */
    var mask: Int = 0
    fun containsKey(key: Any?): Boolean {
        // Multiplying by a fixed odd constant and folding the low bits upward makes both the tag
        // and the start slot depend on the whole hash.
        val hash: Int = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        // The tag is below 128, so it can only equal a byte with its high bit clear, which is an
        // occupied slot.
        val h2 = spread and 127
        val pattern = h2 * 0x0101010101010101L
        var h1 = (spread ushr 7) and mask
        var firstDeleted = -1
        var stride = 0
        while (true) {
            val rawGroup = control[h1 shr 3]
            // For example, h1 = 13 reads word 1 at bit offset 40 and fills the top bytes from word
            // 2. When offset is 0, the mask term is zero, because a JVM shift by 64 acts as a
            // shift by 0 and would OR in the whole next word.
            val offset = (h1 and 7) shl 3
            // Eight control bytes starting at h1, taken across two words
            val currentGroup = (rawGroup ushr offset) or ((control[(h1 shr 3) + 1] shl (64 - offset)) and ((-offset).toLong() shr 63))
            // This zero-byte test on group xor pattern sets the high bit of each byte that equals
            // the tag. Borrows can also flag a neighbouring byte, so each hit is confirmed by
            // comparing keys.
            var match = ((currentGroup xor pattern).inv() and ((currentGroup xor pattern) - 0x0101010101010101L)) and 0x8080808080808080uL.toLong()
            while (match != 0L) {
                val numberOfTrailingZeros = java.lang.Long.numberOfTrailingZeros(match) shr 3
                // Wrapping with mask lets a group that runs past the last slot continue at slot 0.
                val index = (h1 + numberOfTrailingZeros) and mask
                if (keys[index] == key) {
                    firstDeleted = index
                    return firstDeleted >= 0
                }
                match = match and (match - 1)
            }
            // The probe stops at a group holding a byte with its high bit set and bit 1 clear;
            // bytes with both bits set do not stop it.
            if ((currentGroup and (currentGroup.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) {
                break
            }
            // The probe takes triangular steps: from start s, groups begin at s+8, s+24 and s+48,
            // each wrapped by mask.
            stride += 8
            h1 = (h1 + stride) and mask
        }
        return false
    }
    /**
     * get returns null both for a stored null and for an absent key, so equals also calls
     * containsKey.
     */
    fun get(key: Any?): Any? {
        val hash: Int = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 127
        val pattern = h2 * 0x0101010101010101L
        var h1 = (spread ushr 7) and mask
        var firstDeleted = -1
        var stride = 0
        while (true) {
            val rawGroup = control[h1 shr 3]
            val offset = (h1 and 7) shl 3
            // Eight control bytes starting at h1, taken across two words
            val currentGroup = (rawGroup ushr offset) or ((control[(h1 shr 3) + 1] shl (64 - offset)) and ((-offset).toLong() shr 63))
            var match = ((currentGroup xor pattern).inv() and ((currentGroup xor pattern) - 0x0101010101010101L)) and 0x8080808080808080uL.toLong()
            while (match != 0L) {
                    val numberOfTrailingZeros = java.lang.Long.numberOfTrailingZeros(match) shr 3
                    val index = (h1 + numberOfTrailingZeros) and mask
                    if (keys[index] == key) {
                        firstDeleted = index
                        return if (firstDeleted >= 0) values[firstDeleted] else null
                    }
                    match = match and (match - 1)
            }
            if ((currentGroup and (currentGroup.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) {
                break
            }
            stride += 8
            h1 = (h1 + stride) and mask
        }
        return null
    }
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ControlHashMap) return false
        if (other.size != size) return false
        val k = keys; val v = values; val c = control
        var groupIdx = 0
        val limit = c.size - 2
        if (limit >= 0) {
            while (true) {
                var word = c[groupIdx]
                // A word is skipped when each of its bytes has the high bit set and the low bit
                // clear, which means it has no occupied slot.
                if (word.inv() shl 7 and word and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    // startInWord is 8 for every word before limit and 7 for the last one. With
                    // three control words, limit is 1 and 15 bytes are scanned.
                    val startInWord = 8 - ((groupIdx - limit).inv() ushr 31)
                    for (w in 0 until startInWord) {
                        if (word and 0xff < 128L) {
                            val idx = (groupIdx shl 3) + w
                            val key = k[idx]; val val_ = v[idx]
                            // A null value matches only when other holds the same key with a null
                            // value.
                            if (val_ == null) { if (other.get(key) != null || !other.containsKey(key)) return false }
                            else if (val_ != other.get(key)) return false
                        }
                        word = word shr 8
                    }
                    if (startInWord != 8) return true
                }
                if (groupIdx == limit) return true
                groupIdx++
            }
        }
        return true
    }
    /**
     * The hash sums key hash xor value hash over occupied slots, so slot order does not matter. A
     * null key or value adds 0 through Kotlin's null-safe hashCode.
     */
    final override fun hashCode(): Int {
        var result = 0
        val k = keys; val v = values; val c = control
        var groupIdx = 0
        val limit = c.size - 2
        if (limit >= 0) {
            while (true) {
                var word = c[groupIdx]
                if (word.inv() shl 7 and word and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    val startInWord = 8 - ((groupIdx - limit).inv() ushr 31)
                    for (w in 0 until startInWord) {
                        if (word and 0xff < 128L) {
                            val idx = (groupIdx shl 3) + w
                            val key = k[idx]; val val_ = v[idx]
                            result += key.hashCode() xor val_.hashCode()
                        }
                        word = word shr 8
                    }
                    if (startInWord != 8) return result
                }
                if (groupIdx == limit) return result
                groupIdx++
            }
        }
        return 0
    }
    final override fun toString(): String {
        if (size == 0) return "{}"
        val sb = StringBuilder().append('{')
        val k = keys; val v = values; val c = control
        var groupIdx = 0
        var written = 0
        val limit = c.size - 2
        if (limit >= 0) {
            while (true) {
                var word = c[groupIdx]
                if (word.inv() shl 7 and word and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    val startInWord = 8 - ((groupIdx - limit).inv() ushr 31)
                    for (w in 0 until startInWord) {
                        if (word and 0xff < 128L) {
                            val idx = (groupIdx shl 3) + w
                            var key: Any? = k[idx]; var val_: Any? = v[idx]
                            // Printing the map itself as (this) stops endless recursion through
                            // its own toString.
                            if (key === this) key = "(this)"; sb.append(key).append('=')
                            if (val_ === this) val_ = "(this)"; sb.append(val_)
                            if (++written < size) sb.append(", ")
                        }
                        word = word shr 8
                    }
                    if (startInWord != 8) break
                }
                if (groupIdx == limit) break
                groupIdx++
            }
        }
        return sb.append('}').toString()
    }
}

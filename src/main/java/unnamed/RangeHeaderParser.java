package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks for the first metadata line of the form space, 8 hex digits, space, 8 hex digits, space, 8
 * hex digits, checking comment entries before tagged entries. It keeps the second and third hex
 * groups. Both fields stay -1 when no line matches.
 */
public final class RangeHeaderParser {

    public int firstValue = -1;
    public int secondValue = -1;

    public final void findRange(MetadataEntries table) {
        EntryList comments = table.entriesOf(CommentEntry.class, EntryFilters.commentFilter);
        for (int i = 0; i < comments.size; i++) {
            if (this.parseRangeLine(((CommentEntry) comments.get(i)).text)) {
                return;
            }
        }
        EntryList tagged = table.entriesOf(TaggedEntry.class, EntryFilters.taggedFilter);
        for (int i = 0; i < tagged.size; i++) {
            if (this.parseRangeLine(((TaggedEntry) tagged.get(i)).text)) {
                return;
            }
        }
    }

    /**
     * For example, " 00000000 000002A0 00000010" gives firstValue 672 and secondValue 16; a line
     * whose two groups are both zero is rejected, so the search continues.
     */
    public final boolean parseRangeLine(String line) {
        Matcher matcher = pattern.matcher(line);
        if (matcher.find()) {
            try {
                int moovAtomLength = Integer.parseInt(matcher.group(1), 16);
                int fileStartOffset = Integer.parseInt(matcher.group(2), 16);
                if (moovAtomLength > 0 || fileStartOffset > 0) {
                    this.firstValue = moovAtomLength;
                    this.secondValue = fileStartOffset;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public static final Pattern pattern =
            Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
}

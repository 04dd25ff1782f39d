package unnamed;

/**
 * Iterates the entries of an offset table together with its chunk table.
 */
public final class SampleTableIterator {

  /**
   * The entry index at which the next chunk table entry is read, or -1 if none remains.
   */
  public int nextChunkStart;

  /**
   * Whether offsets should be read as long for this sample table.
   */
  public final boolean is64Bit;

  /**
   * The number of entries in the offset table.
   */
  public final int sampleCount;

  /**
   * The chunk table.
   */
  public final ParsableByteArray chunkTable;

  /**
   * The offset table, read one offset per entry.
   */
  public final ParsableByteArray offsetTable;

  /**
   * The offset read for the current entry.
   */
  public long offset;

  /**
   * The index of the current entry in the offset table, or -1 before the first advance.
   */
  public int sampleIndex;

  /**
   * The value read from the current chunk table entry.
   */
  public int chunkLength;

  /**
   * The number of remaining chunk table entries.
   */
  public int entryCount;

  /**
   * Constructs a new iterator over the given tables.
   *
   * @param co64Square   The chunk table data.
   * @param co64Offsets The offset table data.
   * @param co64Atom     True if offsets are read as long values.
   * @throws ParserException If the first chunk table entry does not start at 1.
   */
  public SampleTableIterator(ParsableByteArray co64Square, ParsableByteArray co64Offsets,
      boolean co64Atom) throws ParserException {
    is64Bit = co64Atom;
    chunkTable = co64Square;
    offsetTable = co64Offsets;

    // Skip to the entry count.
    offsetTable.setPosition(12);

    // read the number of the samples
    sampleCount = offsetTable.readUnsignedIntToInt();

    // Skip to the entry count.
    chunkTable.setPosition(12);

    // Read the number of chunk table entries.
    entryCount = chunkTable.readUnsignedIntToInt();

    // Only the first field of the first chunk table entry is read here, so the first advance()
    // starts on that entry's value field while nextChunkStart is still 0.
    ButtonKt.checkArgument("first_chunk must be 1", chunkTable.readInt() == 1);

    // The first advance() moves to index 0.
    sampleIndex = -1;
  }

  /**
   * Tries to advance the iterator.
   *
   * @return True if the iterator was able to advance. False otherwise.
   */
  public boolean advance() {
    // read the offset
    sampleIndex++;
    if (sampleIndex == sampleCount) {
      return false;
    }

    // A 32-bit offset is read unsigned into a long, so values up to 4294967295 stay non-negative.
    offset = is64Bit ? offsetTable.readLong() : offsetTable.readUnsignedInt();

    if (sampleIndex == nextChunkStart) {
      // Each chunk table entry is three ints: the first was already read ahead, and the third is
      // skipped.
      chunkLength = chunkTable.readUnsignedIntToInt();
      chunkTable.skipBytes(4);
      // Stored first fields are 1-based, so a next entry starting at 5 gives index 4. Once entries
      // run out, -1 never matches and chunkLength keeps its last value.
      nextChunkStart = --entryCount > 0 ? (chunkTable.readUnsignedIntToInt() - 1) : -1;
    }

    return true;
  }
}

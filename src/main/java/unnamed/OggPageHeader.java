package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {

  public int headerType;
  public long granulePosition;
  /**
   * The number of segments in the page (between 0 and 255).
   */
  public int pageSegmentCount;
  /**
   * The total size of the page header.
   */
  public int headerSize;
  /**
   * The total size of the data in the page.
   */
  public int payloadSize;
  /**
   * A buffer for segment table.
   */
  public final int[] laceValues;
  /**
   * A scratch array to avoid re-allocation.
   */
  public final ParsableByteArray scratchBuffer;

  public OggPageHeader() {
    // Sized 255 because the segment count is read as one unsigned byte.
    laceValues = new int[255];
    scratchBuffer = new ParsableByteArray(255);
  }

  /**
   * Skips to the next Ogg page header within the limit.
   *
   * @param input                    An {@link ExtractorInput} to read from.
   * @param limit                    The limit in bytes to search, or -1 for no limit.
   * @return True if the next page could be found within the limit. False otherwise.
   * @throws IOException If reading from the input fails.
   */
  public boolean skipToPageHeader(ExtractorInput input, long limit)
      throws IOException {
    CoroutineStarter.checkState(input.getPosition() == input.getPeekPosition());

    scratchBuffer.reset(4);
    // Stops once fewer than four bytes remain before the limit, since a match needs four.
    while (limit == -1 || (input.getPosition() + 4 < limit)) {
      boolean read = false;
      try {
        read = input.peekFully(scratchBuffer.data, 0, 4, true);
      } catch (EOFException e) {
        // Treated as the end of the input.
      }
      if (!read) {
        break;
      }
      scratchBuffer.setPosition(0);
      if (scratchBuffer.readUnsignedInt() == 0x4f676753) {
        // Found "OggS". Success.
        input.resetPeekPosition();
        return true;
      }
      // Advances one byte at a time, so the capture pattern is found at any alignment.
      input.resetPeekPosition();
      input.skipFully(1);
    }

    // On failure, input is consumed up to the limit or the end of input.
    while ((limit == -1 || input.getPosition() < limit) && input.skip() != -1) {
      // Do nothing.
    }
    return false;
  }

  /**
   * Populates the header with the information of the page at the given {@code input} and returns {@code true}. Returns {@code false}
   * if there is no
   * next page or it cannot be read.
   *
   * @param input A random access stream to peek from.
   * @param quiet Whether to return {@code false} rather than throwing an exception if data cannot be read or is invalid.
   * @return {@code true} if the page is successfully peeked. Returns {@code false} if the data cannot be read or is invalid and {@code
   * quiet} is
   * {@code true}.
   * @throws IOException If data cannot be read or is invalid and {@code quiet} is {@code false}.
   */
  public boolean populate(ExtractorInput input, boolean quiet)
      throws IOException {
    // Cleared first, so a failure within the first 27 bytes leaves zeros rather than the previous
    // page's values.
    headerType = 0;
    granulePosition = 0L;
    pageSegmentCount = 0;
    headerSize = 0;
    payloadSize = 0;

    // Read the first 27 bytes of the page header.
    scratchBuffer.reset(27);
    boolean headerRead;
    try {
      // With quiet set, reaching the end of input yields false instead of an exception.
      headerRead = input.readFully(
          scratchBuffer.data, /* offset= */ 0, /* length= */ 27, /* allowEndOfInput= */ quiet);
    } catch (EOFException e) {
      if (!quiet) {
        throw e;
      }
      headerRead = false;
    }
    if (!headerRead || scratchBuffer.readUnsignedInt() != 0x4f676753) {
      return false;
    }

    int revision = scratchBuffer.readUnsignedByte();
    if (revision != 0) {
      if (quiet) {
        return false;
      }

      throw ParserException.create("unsupported bit stream revision");
    }

    headerType = scratchBuffer.readUnsignedByte();
    granulePosition = scratchBuffer.readLittleEndianLong();

    // The serial number, page sequence number and checksum are skipped unread.
    scratchBuffer.skipInt();
    scratchBuffer.skipInt();
    scratchBuffer.skipInt();

    pageSegmentCount = scratchBuffer.readUnsignedByte();
    // 27 fixed bytes plus one lacing byte per segment, so 3 segments give 30.
    headerSize = 27 + pageSegmentCount;

    // Read the segment table in 1 go.
    scratchBuffer.reset(pageSegmentCount);
    boolean segmentsRead;
    try {
      segmentsRead = input.readFully(
          scratchBuffer.data, /* offset= */ 0, pageSegmentCount, /* allowEndOfInput= */ quiet);
    } catch (EOFException e) {
      if (!quiet) {
        throw e;
      }
      segmentsRead = false;
    }
    if (!segmentsRead) {
      return false;
    }

    for (int i = 0; i < pageSegmentCount; i++) {
      int segmentSize = scratchBuffer.readUnsignedByte();
      laceValues[i] = segmentSize;
      // The payload is the sum of the lacing values, so 255, 255 and 10 give 520.
      payloadSize += segmentSize;
    }

    return true;
  }

}

/*
 * Recognises one still-image container per instance, then hands the work to an ImageExtractor
 * built for that MIME type. Kind 0 gives AVIF, 1 HEIF and 2 WebP; the constructor matches 0 by its
 * default branch, and sniff matches 2 by its default branch. sniff reads a few header words into
 * the shared 4-byte scratch buffer, while seek, read and init pass straight to the extractor.
 */
package unnamed;

import java.io.IOException;

public final class ImageFormatSniffer implements Extractor {
    public final int kind;
    /**
     * Reused for every header word; reset(4) runs before each read so that readUnsignedInt starts
     * again at the buffer's first byte.
     */
    public final ParsableByteArray scratch;
    public final ImageExtractor extractor;

    public ImageFormatSniffer(int i) {
        int i2;
        this.kind = i;
        switch (i) {
            case 1:
                this.scratch = new ParsableByteArray(4);
                i2 = -1;
                // Both -1 arguments are passed unchanged to ImageExtractor for all three kinds.
                this.extractor = new ImageExtractor(i2, i2, "image/heif");
                return;
            case 2:
                this.scratch = new ParsableByteArray(4);
                i2 = -1;
                this.extractor = new ImageExtractor(i2, i2, "image/webp");
                return;
            default:
                this.scratch = new ParsableByteArray(4);
                i2 = -1;
                this.extractor = new ImageExtractor(i2, i2, "image/avif");
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        boolean z;
        ParsableByteArray parsableByteArray;
        switch (this.kind) {
            case 0:
                // "ftyp" box with the "avif" brand
                ParsableByteArray parsableByteArray2 = this.scratch;
                // The cast limits sniff to DefaultExtractorInput; any other ExtractorInput throws
                // ClassCastException.
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                // Skips the box's leading size field so that the next four bytes are the box type.
                defaultExtractorInput.skipFully(4, false);
                parsableByteArray2.reset(4);
                defaultExtractorInput.readFully(parsableByteArray2.data, 0, 4, false);
                // The brand is read only when the type matches. A type mismatch returns false
                // after eight bytes in total, and a brand mismatch after twelve.
                if (parsableByteArray2.readUnsignedInt() == 1718909296) {
                    parsableByteArray2.reset(4);
                    defaultExtractorInput.readFully(parsableByteArray2.data, 0, 4, false);
                    if (parsableByteArray2.readUnsignedInt() == 1635150182) {
                        return true;
                    }
                }
                return false;
            case 1:
                // "ftyp" box with the "heic" brand
                ParsableByteArray parsableByteArray3 = this.scratch;
                DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
                // Same layout as the AVIF check; only the brand compared differs.
                defaultExtractorInput2.skipFully(4, false);
                parsableByteArray3.reset(4);
                defaultExtractorInput2.readFully(parsableByteArray3.data, 0, 4, false);
                if (parsableByteArray3.readUnsignedInt() == 1718909296) {
                    parsableByteArray3.reset(4);
                    defaultExtractorInput2.readFully(parsableByteArray3.data, 0, 4, false);
                    if (parsableByteArray3.readUnsignedInt() == 1751476579) {
                        return true;
                    }
                }
                return false;
            default:
                // "RIFF" header with the "WEBP" form type
                this.scratch.reset(4);
                byte[] bArr = this.scratch.data;
                DefaultExtractorInput defaultExtractorInput3 = (DefaultExtractorInput) extractorInput;
                defaultExtractorInput3.readFully(bArr, 0, 4, false);
                if (this.scratch.readUnsignedInt() == 1380533830L) {
                    defaultExtractorInput3.skipFully(4, false);
                    this.scratch.reset(4);
                    defaultExtractorInput3.readFully(this.scratch.data, 0, 4, false);
                    if (this.scratch.readUnsignedInt() == 1464156752L) {
                        z = true;
                        return z;
                    }
                }
                // A wrong tag returns false after four bytes, and a wrong form type after twelve.
                z = false;
                return z;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.kind) {
            case 0:
                // Each kind forwards to the same extractor field, so seek, read and init behave
                // alike for every format.
                this.extractor.seek(j, j2);
                return;
            case 1:
                this.extractor.seek(j, j2);
                return;
            default:
                this.extractor.seek(j, j2);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        switch (this.kind) {
            case 0:
                return this.extractor.read(extractorInput, positionHolder);
            case 1:
                return this.extractor.read(extractorInput, positionHolder);
            default:
                return this.extractor.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (this.kind) {
            case 0:
                this.extractor.init(extractorOutput);
                return;
            case 1:
                this.extractor.init(extractorOutput);
                return;
            default:
                this.extractor.init(extractorOutput);
                return;
        }
    }
}

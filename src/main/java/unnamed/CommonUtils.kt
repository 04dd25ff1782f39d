/*
 * Gathers unrelated static helpers: an ID3 tag frame reader, a zip end-of-central-directory
 * finder, conversion of thrown errors into ad error objects, lenient string formatting,
 * custom-tabs browser discovery, span and UTF-16 checks, and Compose-style composables for media
 * cards and the search screen. The ID3 path is layered: readId3Frame reads one frame header, then
 * decodes the body through indexOfTerminator, charsetForEncoding, delimiterLength, decodeString
 * and parseStringList, recursing for chapter frames. skipId3Frames checks a run of frames without
 * moving the buffer, so it can run before reading. The ad error helpers chain mapThrowable,
 * createAdError and createSdkError, and toAdError post-processes the result. Shared mutable state
 * is limited to browserPackage and a palette-level colour cache. The composable functions must be
 * called inside a composition, and their remember calls depend on a fixed call order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.zzaz
import com.youfan.R
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import java.io.IOException
import java.io.RandomAccessFile
import java.io.StringReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object CommonUtils {

    /**
     * Mutable and null at start; no function in this object reads or writes it.
     */
    @JvmField
    var sharedResource: IconVector? = null

    /**
     * Mutable and null at start; no function in this object reads or writes it.
     */
    @JvmField
    var sharedBuffer: IconVector? = null

    /**
     * The PRIORITY_* values are exposed as plain static fields; no function in this object reads
     * any of them.
     */
    @JvmField
    val PRIORITY_HIGH: Int = 9

    @JvmField
    val PRIORITY_MEDIUM: Int = 6

    @JvmField
    val PRIORITY_LOW: Int = 10

    @JvmField
    val PRIORITY_MINIMUM: Int = 5

    const val DEFAULT_PRIORITY: Int = 15

    /** Cached package name of the browser that supports custom tabs. */
    @JvmField
    var browserPackage: String? = null

    /**
     * Copies the arrays back to back in argument order; with no arguments the result is an empty
     * array.
     */
    @JvmStatic
    fun concatLongArrays(vararg arrays: LongArray): LongArray {
        // The total is summed as a Long so that a sum past Int.MAX_VALUE can be detected rather
        // than wrapping around.
        var totalLength: Long = 0
        for (array in arrays) {
            totalLength += array.size.toLong()
        }
        val length = totalLength.toInt()
        // If the Long total does not survive the round trip to Int, the condition is false and
        // checkArgument receives the count for its message.
        MiscChecks.checkArgument(totalLength == length.toLong(), "the total number of elements (%s) in the arrays must fit in an int", totalLength)
        val result = LongArray(length)
        var offset = 0
        for (array in arrays) {
            val size = array.size
            // Each array lands right after the previous one; for sizes 2 and 3, the second array
            // is copied to offsets 2 to 4 of a 5-element result.
            System.arraycopy(array, 0, result, offset, size)
            offset += size
        }
        return result
    }

    /** Converts a Throwable to an AdError.  */
    @JvmStatic
    fun toAdError(throwable: Throwable, adResponseInfo: AdResponseInfo?): zze {
        // mapThrowable returns null only when createAdError passes through a null error, and in
        // that case the !! throws NullPointerException.
        val adError = mapThrowable(throwable)!!
        val code = adError.zza
        // Only causes from the ads domain are kept for internal and no-fill errors.
        if (code == 3 || code == 0) {
            val cause = adError.zzd
            if (cause != null && cause.zzc != "com.google.android.gms.ads") {
                adError.zzd = null
            }
        }
        // Without response info, the error is returned with its zze field left as mapThrowable
        // built it.
        if (adResponseInfo != null) {
            adError.zze =
                ResponseInfoData(
                    adResponseInfo.responseId,
                    "",
                    adResponseInfo,
                    adResponseInfo.adapterResponses,
                    adResponseInfo.responseExtras,
                )
        }
        return adError
    }

    /**
     * A NumberFormatException from parsing a malformed number is rethrown as IOException, so
     * callers deal with one checked exception type for all bad input.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseJson(json: String): JsonNode {
        return try {
            JsonParsing.parse(JsonTokenReader(StringReader(json)))
        } catch (e: NumberFormatException) {
            throw IOException(e)
        }
    }

    /**
     * Skips over the ID3 frames from the current position and restores the position afterwards.
     *
     * @return true if the frames up to the padding or the end of the data are well formed.
     */
    @JvmStatic
    fun skipId3Frames(
        id3Buffer: ParsableBytes,
        majorVersion: Int,
        frameHeaderSize: Int,
        unsignedIntFrameSizeHack: Boolean
    ): Boolean {
        // The finally block puts the buffer back here on every exit, including the early returns,
        // so this method only inspects the data and never consumes it.
        val initialPosition = id3Buffer.position
        try {
            // The loop stops once fewer bytes than a full header remain; trailing bytes shorter
            // than a header count as well formed.
            while (id3Buffer.bytesLeft() >= frameHeaderSize) {
                val id: Int
                var frameSize: Long
                val flags: Int
                // Versions 3 and 4 use a 4-byte id, a 4-byte size and 2 flag bytes; version 2 uses
                // a 3-byte id and a 3-byte size and has no flags.
                if (majorVersion >= 3) {
                    id = id3Buffer.readInt()
                    frameSize = id3Buffer.readUnsignedInt()
                    flags = id3Buffer.readUnsignedShort()
                } else {
                    id = id3Buffer.readUnsignedInt24()
                    frameSize = id3Buffer.readUnsignedInt24().toLong()
                    flags = 0
                }
                // An all-zero header stops the scan successfully, whatever bytes come after it.
                if (id == 0 && frameSize == 0L && flags == 0) {
                    // We must have hit the padding at the end of the tag.
                    return true
                }
                // With unsignedIntFrameSizeHack set, a version 4 size is taken as a plain unsigned
                // integer, which lets callers retry tags whose writers ignored the syncsafe rule.
                if (majorVersion == 4 && !unsignedIntFrameSizeHack) {
                    // Only bit 7 of the three lower bytes is tested; the top byte is not checked
                    // here.
                    if ((frameSize and 0x808080L) != 0L) {
                        // Not a syncsafe integer.
                        return false
                    }
                    // Packs the four 7-bit groups into one value: raw 0x00000201 holds groups 0,
                    // 0, 2 and 1, giving (2 << 7) | 1 = 257.
                    frameSize = ((frameSize shr 24) shl 21) or
                        ((((frameSize shr 16) and 0xffL) shl 14) or
                            ((frameSize and 0xffL) or (((frameSize shr 8) and 0xffL) shl 7)))
                }
                var minimumFrameSize: Int
                val hasDataLength: Boolean
                // These bits match the ones readId3Frame uses: a group identifier byte adds 1 to
                // the minimum size, and a data length indicator adds 4. In version 3 that
                // indicator is implied by the compression bit.
                if (majorVersion == 4) {
                    minimumFrameSize = if ((flags and 0x40) != 0) 1 else 0
                    hasDataLength = (flags and 1) != 0
                } else if (majorVersion == 3) {
                    minimumFrameSize = if ((flags and 0x20) != 0) 1 else 0
                    hasDataLength = (flags and 0x80) != 0
                } else {
                    minimumFrameSize = 0
                    hasDataLength = false
                }
                // A frame marked with both a group byte and a data length must be at least 5 bytes
                // long.
                if (hasDataLength) {
                    minimumFrameSize += 4
                }
                // A frame smaller than its required extra bytes, or larger than what remains in
                // the buffer, makes the whole run malformed.
                if (frameSize < minimumFrameSize || id3Buffer.bytesLeft() < frameSize) {
                    return false
                }
                // The size has been checked against bytesLeft, so it fits in an Int here.
                id3Buffer.skipBytes(frameSize.toInt())
            }
            return true
        } finally {
            id3Buffer.setPosition(initialPosition)
        }
    }

    /** Creates an AdError from an external error code. The ad error may have a source error. */
    @JvmStatic
    fun createAdError(
        errorCode: Int,
        adError: zze?
    ): zze? {
        // An error code of 0 is rejected before anything else.
        if (errorCode == 0) {
            throw NullPointerException()
        }
        // For code 8 the caller's error is returned unchanged, even when it is null, whenever the
        // remote flag reads above zero. Otherwise it becomes the cause of a new SDK error with the
        // default message.
        if (errorCode == 8) {
            val flag = AdFlags.keepOriginalNotReadyError
            if ((zzbd.zzc().readFlag(flag) as Int) > 0) {
                return adError
            }
        }
        return createSdkError(errorCode, null, adError)
    }

    /**
     * Reads one ID3 frame and moves the buffer to the start of the next one.
     *
     * @return The frame, or null if the frame is padding, invalid, skipped or couldn't be decoded.
     */
    @JvmStatic
    fun readId3Frame(
        majorVersion: Int,
        id3Buffer: ParsableBytes,
        unsignedIntFrameSizeHack: Boolean,
        frameFilter: FrameFilter?
    ): MetadataFrame? {
        // The first three id bytes are always read; version 2 ids have no fourth byte, so frameId3
        // stays 0 and the later id checks allow for that with majorVersion == 2.
        val frameId0 = id3Buffer.readUnsignedByte()
        val frameId1 = id3Buffer.readUnsignedByte()
        val frameId2 = id3Buffer.readUnsignedByte()
        val frameId3 = if (majorVersion >= 3) id3Buffer.readUnsignedByte() else 0

        var frameSize: Int
        // Version 3 sizes are plain 32-bit values, version 2 sizes are 24-bit values, and version
        // 4 sizes are syncsafe unless the hack flag says otherwise.
        if (majorVersion == 4) {
            frameSize = id3Buffer.readUnsignedIntToInt()
            if (!unsignedIntFrameSizeHack) {
                // Version 4 frame sizes are syncsafe integers.
                frameSize = ((frameSize shr 24) shl 21) or
                    ((frameSize and 0xff) or (((frameSize shr 8) and 0xff) shl 7) or (((frameSize shr 16) and 0xff) shl 14))
            }
        } else if (majorVersion == 3) {
            frameSize = id3Buffer.readUnsignedIntToInt()
        } else {
            frameSize = id3Buffer.readUnsignedInt24()
        }
        // The flags are read before the padding check, so the all-zero test covers every header
        // byte.
        val flags = if (majorVersion >= 3) id3Buffer.readUnsignedShort() else 0

        if (frameId0 == 0 && frameId1 == 0 && frameId2 == 0 && frameId3 == 0 && frameSize == 0 && flags == 0) {
            // We must have hit the padding at the end of the tag.
            id3Buffer.setPosition(id3Buffer.limit)
            return null
        }

        // The end position is fixed from the declared size before any flag bytes are skipped or
        // unsynchronization shrinks the data; the finally block below always returns to it.
        val nextFramePosition = id3Buffer.currentPosition() + frameSize
        if (nextFramePosition > id3Buffer.limit) {
            // A frame that overruns the tag ends parsing of the tag, because the position jumps to
            // the limit and no later frame can be read.
            AppSupport.warn("Frame size exceeds remaining tag data")
            id3Buffer.setPosition(id3Buffer.limit)
            return null
        }

        // A filter rejection skips the body untouched. The recursive calls for chapter sub-frames
        // pass a null filter, so sub-frames are never filtered.
        if (frameFilter != null && !frameFilter.evaluate(majorVersion, frameId0, frameId1, frameId2, frameId3)) {
            id3Buffer.setPosition(nextFramePosition)
            return null
        }

        val isCompressed: Boolean
        val isEncrypted: Boolean
        val isUnsynchronized: Boolean
        val hasDataLength: Boolean
        val hasGroupIdentifier: Boolean
        // The flag layouts differ between versions; version 2 frames carry no flags, and every
        // option stays false for them.
        if (majorVersion == 3) {
            isCompressed = (flags and 0x80) != 0
            isEncrypted = (flags and 0x40) != 0
            hasGroupIdentifier = (flags and 0x20) != 0
            hasDataLength = isCompressed
            isUnsynchronized = false
        } else if (majorVersion == 4) {
            hasGroupIdentifier = (flags and 0x40) != 0
            isCompressed = (flags and 0x08) != 0
            isEncrypted = (flags and 0x04) != 0
            isUnsynchronized = (flags and 0x02) != 0
            hasDataLength = (flags and 0x01) != 0
        } else {
            isCompressed = false
            isEncrypted = false
            hasGroupIdentifier = false
            hasDataLength = false
            isUnsynchronized = false
        }

        // Compressed or encrypted bodies are skipped without an attempt to decode them, and no
        // failure is logged for them.
        if (isCompressed || isEncrypted) {
            AppSupport.warn("Skipping unsupported compressed or encrypted frame")
            id3Buffer.setPosition(nextFramePosition)
            return null
        }

        // frameSize is reduced together with each skip, so it keeps counting only the body bytes
        // that the decoders below read.
        if (hasGroupIdentifier) {
            id3Buffer.skipBytes(1)
            frameSize--
        }
        if (hasDataLength) {
            id3Buffer.skipBytes(4)
            frameSize -= 4
        }
        // Runs on the bytes at the current position, which is after any group byte and data-length
        // field, and returns the shortened size.
        if (isUnsynchronized) {
            frameSize = removeUnsynchronization(frameSize, id3Buffer)
        }

        // Both the normal result and any thrown error are captured so that one warning path below
        // handles the null cases. The finally block runs before that path.
        var frame: MetadataFrame? = null
        var error: Throwable? = null
        try {
            // Frame ids are compared as byte values. A version 2 three-byte id matches as soon as
            // its first three bytes match, because frameId3 is not read for that version.
            frame = if (frameId0 == 84 && frameId1 == 88 && frameId2 == 88 && (majorVersion == 2 || frameId3 == 88)) {
                // TXXX
                if (frameSize <= 0) {
                    null
                } else {
                    val encoding = id3Buffer.readUnsignedByte()
                    val dataLength = frameSize - 1
                    val data = ByteArray(dataLength)
                    id3Buffer.readBytes(data, 0, dataLength)
                    // The description ends at the first terminator for this encoding, which takes
                    // two zero bytes for the UTF-16 encodings.
                    val descriptionEnd = indexOfTerminator(data, 0, encoding)
                    val description = String(data, 0, descriptionEnd, charsetForEncoding(encoding))
                    // The values start after the description terminator, which is 1 or 2 bytes
                    // long depending on the encoding.
                    val values = parseStringList(data, encoding, descriptionEnd + delimiterLength(encoding))
                    TextFrame("TXXX", description, values)
                }
            } else if (frameId0 == 84) {
                // Text information frame
                val id = frameIdString(majorVersion, 84, frameId1, frameId2, frameId3)
                if (frameSize <= 0) {
                    null
                } else {
                    // Text information frames have no description, so the value list starts right
                    // after the encoding byte.
                    val encoding = id3Buffer.readUnsignedByte()
                    val dataLength = frameSize - 1
                    val data = ByteArray(dataLength)
                    id3Buffer.readBytes(data, 0, dataLength)
                    val values = parseStringList(data, encoding, 0)
                    TextFrame(id, null, values)
                }
            } else if (frameId0 == 87 && frameId1 == 88 && frameId2 == 88 && (majorVersion == 2 || frameId3 == 88)) {
                // WXXX
                if (frameSize <= 0) {
                    null
                } else {
                    val encoding = id3Buffer.readUnsignedByte()
                    val dataLength = frameSize - 1
                    val data = ByteArray(dataLength)
                    id3Buffer.readBytes(data, 0, dataLength)
                    val descriptionEnd = indexOfTerminator(data, 0, encoding)
                    val description = String(data, 0, descriptionEnd, charsetForEncoding(encoding))
                    val urlStart = descriptionEnd + delimiterLength(encoding)
                    // The URL is always read as ISO-8859-1 up to the next zero byte, whatever the
                    // declared encoding; when the URL is empty or missing, decodeString returns an
                    // empty string.
                    val url = decodeString(data, urlStart, indexOfNull(urlStart, data), StandardCharsets.ISO_8859_1)
                    UrlFrame("WXXX", description, url)
                }
            } else if (frameId0 == 87) {
                // URL link frame
                val id = frameIdString(majorVersion, 87, frameId1, frameId2, frameId3)
                // URL link frames have no encoding byte; the whole body is ISO-8859-1 text up to
                // the first zero byte or the end.
                val data = ByteArray(frameSize)
                id3Buffer.readBytes(data, 0, frameSize)
                val urlEnd = indexOfNull(0, data)
                val url = String(data, 0, urlEnd, StandardCharsets.ISO_8859_1)
                UrlFrame(id, null, url)
            } else if (frameId0 == 80 && frameId1 == 82 && frameId2 == 73 && frameId3 == 86) {
                // PRIV
                val data = ByteArray(frameSize)
                id3Buffer.readBytes(data, 0, frameSize)
                val ownerEnd = indexOfNull(0, data)
                val owner = String(data, 0, ownerEnd, StandardCharsets.ISO_8859_1)
                // The payload starts one byte past the owner terminator; if that is at or past the
                // end, the payload is empty instead of an invalid range.
                val payloadStart = ownerEnd + 1
                val payload = if (frameSize <= payloadStart) {
                    ByteArrays.emptyBytes
                } else {
                    Arrays.copyOfRange(data, payloadStart, frameSize)
                }
                PrivateFrame(owner, payload)
            } else if (frameId0 == 71 && frameId1 == 69 && frameId2 == 79 && (frameId3 == 66 || majorVersion == 2)) {
                // GEOB
                val encoding = id3Buffer.readUnsignedByte()
                // Only the filename and description use the declared encoding; the MIME type is
                // always ISO-8859-1 and is normalized by MimeTypeUtil.
                val charset = charsetForEncoding(encoding)
                val dataLength = frameSize - 1
                val data = ByteArray(dataLength)
                id3Buffer.readBytes(data, 0, dataLength)
                val mimeTypeEnd = indexOfNull(0, data)
                val mimeType = MimeTypeUtil.normalizeMimeType(String(data, 0, mimeTypeEnd, StandardCharsets.ISO_8859_1))
                val filenameStart = mimeTypeEnd + 1
                val filenameEnd = indexOfTerminator(data, filenameStart, encoding)
                val filename = decodeString(data, filenameStart, filenameEnd, charset)
                // Every field start skips the terminator of the previous field, so one missing
                // terminator pushes the later starts past the data, and those fields decode as
                // empty.
                val descriptionStart = filenameEnd + delimiterLength(encoding)
                val descriptionEnd = indexOfTerminator(data, descriptionStart, encoding)
                val description = decodeString(data, descriptionStart, descriptionEnd, charset)
                val objectStart = descriptionEnd + delimiterLength(encoding)
                val objectData = if (dataLength <= objectStart) {
                    ByteArrays.emptyBytes
                } else {
                    Arrays.copyOfRange(data, objectStart, dataLength)
                }
                GeobFrame(mimeType, filename, description, objectData)
            } else if (if (majorVersion == 2) frameId0 == 80 && frameId1 == 73 && frameId2 == 67
                else frameId0 == 65 && frameId1 == 80 && frameId2 == 73 && frameId3 == 67
            ) {
                // APIC / PIC
                val encoding = id3Buffer.readUnsignedByte()
                val charset = charsetForEncoding(encoding)
                val dataLength = frameSize - 1
                val data = ByteArray(dataLength)
                id3Buffer.readBytes(data, 0, dataLength)
                var mimeType: String
                var mimeTypeEnd: Int
                // Version 2 stores a 3-character image format instead of a MIME type, so "JPG"
                // becomes "image/jpeg" and "PNG" becomes "image/png". mimeTypeEnd = 2 puts the
                // picture type byte at index 3.
                if (majorVersion == 2) {
                    mimeType = "image/" + TextHelpers.toLowerCase(String(data, 0, 3, StandardCharsets.ISO_8859_1))
                    if ("image/jpg" == mimeType) {
                        mimeType = "image/jpeg"
                    }
                    mimeTypeEnd = 2
                } else {
                    // For later versions, "image/png" followed by a zero sits at indices 0 to 9,
                    // so the picture type is byte 10 and the description starts at 11. A bare
                    // subtype without a slash gets the "image/" prefix.
                    mimeTypeEnd = indexOfNull(0, data)
                    mimeType = TextHelpers.toLowerCase(String(data, 0, mimeTypeEnd, StandardCharsets.ISO_8859_1))
                    if (mimeType.indexOf('/') == -1) {
                        mimeType = "image/" + mimeType
                    }
                }
                // Masking with 0xff reads the picture type as unsigned, from 0 to 255.
                val pictureType = data[mimeTypeEnd + 1].toInt() and 0xff
                val descriptionStart = mimeTypeEnd + 2
                val descriptionEnd = indexOfTerminator(data, descriptionStart, encoding)
                val description = String(data, descriptionStart, descriptionEnd - descriptionStart, charset)
                // As with PRIV and GEOB, a picture start at or past the end gives empty picture
                // data.
                val pictureStart = descriptionEnd + delimiterLength(encoding)
                val pictureData = if (dataLength <= pictureStart) {
                    ByteArrays.emptyBytes
                } else {
                    Arrays.copyOfRange(data, pictureStart, dataLength)
                }
                PictureFrame(mimeType, description, pictureType, pictureData)
            } else if (frameId0 == 67 && frameId1 == 79 && frameId2 == 77 && (frameId3 == 77 || majorVersion == 2)) {
                // COMM
                if (frameSize < 4) {
                    null
                } else {
                    // The 4-byte minimum covers the encoding byte and the three language bytes;
                    // the language is decoded with the platform default charset.
                    val encoding = id3Buffer.readUnsignedByte()
                    val charset = charsetForEncoding(encoding)
                    val languageBytes = ByteArray(3)
                    id3Buffer.readBytes(languageBytes, 0, 3)
                    val language = String(languageBytes, 0, 3, Charset.defaultCharset())
                    val dataLength = frameSize - 4
                    val data = ByteArray(dataLength)
                    id3Buffer.readBytes(data, 0, dataLength)
                    val descriptionEnd = indexOfTerminator(data, 0, encoding)
                    val description = String(data, 0, descriptionEnd, charset)
                    val textStart = descriptionEnd + delimiterLength(encoding)
                    val text = decodeString(data, textStart, indexOfTerminator(data, textStart, encoding), charset)
                    CommentFrame(language, description, text)
                }
            } else if (frameId0 == 67 && frameId1 == 72 && frameId2 == 65 && frameId3 == 80) {
                // CHAP
                val framePosition = id3Buffer.currentPosition()
                // Unlike the other frame types, CHAP reads directly from the buffer's backing
                // array at the current position instead of copying the frame body first.
                val chapterIdEnd = indexOfNull(framePosition, id3Buffer.dataArray())
                val chapterId = String(id3Buffer.dataArray(), framePosition, chapterIdEnd - framePosition, StandardCharsets.ISO_8859_1)
                // Moves past the id's zero terminator; the fixed-size times and offsets follow it.
                id3Buffer.setPosition(chapterIdEnd + 1)
                val startTime = id3Buffer.readInt()
                val endTime = id3Buffer.readInt()
                val rawStartOffset = id3Buffer.readUnsignedInt()
                // An offset with all 32 bits set becomes -1; any other value is kept as unsigned.
                val startOffset = if (rawStartOffset == 4294967295L) -1L else rawStartOffset
                val rawEndOffset = id3Buffer.readUnsignedInt()
                val endOffset = if (rawEndOffset == 4294967295L) -1L else rawEndOffset
                val subFrames = ArrayList<MetadataFrame>()
                // Sub-frames fill the rest of this frame's declared size, and each recursive call
                // leaves the buffer at the start of the next sub-frame. Sub-frames that come back
                // null are dropped.
                val limit = framePosition + frameSize
                while (id3Buffer.currentPosition() < limit) {
                    // The recursive call shares this buffer, so the enclosing finally block still
                    // resets to this frame's end afterwards.
                    val subFrame = readId3Frame(majorVersion, id3Buffer, unsignedIntFrameSizeHack, null)
                    if (subFrame != null) {
                        subFrames.add(subFrame)
                    }
                }
                ChapterFrame(chapterId, startTime, endTime, startOffset, endOffset, subFrames.toTypedArray())
            } else if (frameId0 == 67 && frameId1 == 84 && frameId2 == 79 && frameId3 == 67) {
                // CTOC
                val framePosition = id3Buffer.currentPosition()
                val elementIdEnd = indexOfNull(framePosition, id3Buffer.dataArray())
                val elementId = String(id3Buffer.dataArray(), framePosition, elementIdEnd - framePosition, StandardCharsets.ISO_8859_1)
                id3Buffer.setPosition(elementIdEnd + 1)
                val ctocFlags = id3Buffer.readUnsignedByte()
                // Bit 2 of the flag byte marks the top-level table and bit 1 marks ordered
                // children; isOrdered keeps the raw bit and is turned into a Boolean in the
                // constructor call.
                val isRoot = (ctocFlags and 2) != 0
                val isOrdered = ctocFlags and 1
                // The child count is one unsigned byte, so a table lists at most 255 children,
                // each a zero-terminated ISO-8859-1 id read in turn.
                val childCount = id3Buffer.readUnsignedByte()
                val children = arrayOfNulls<String>(childCount)
                for (index in 0 until childCount) {
                    val childStart = id3Buffer.currentPosition()
                    val childEnd = indexOfNull(childStart, id3Buffer.dataArray())
                    children[index] = String(id3Buffer.dataArray(), childStart, childEnd - childStart, StandardCharsets.ISO_8859_1)
                    id3Buffer.setPosition(childEnd + 1)
                }
                val subFrames = ArrayList<MetadataFrame>()
                val limit = framePosition + frameSize
                while (id3Buffer.currentPosition() < limit) {
                    val subFrame = readId3Frame(majorVersion, id3Buffer, unsignedIntFrameSizeHack, null)
                    if (subFrame != null) {
                        subFrames.add(subFrame)
                    }
                }
                ChapterTocFrame(elementId, isRoot, 1 == isOrdered, children, subFrames.toTypedArray())
            } else if (frameId0 == 77 && frameId1 == 76 && frameId2 == 76 && frameId3 == 84) {
                // MLLT
                val mpegFramesBetweenReference = id3Buffer.readUnsignedShort()
                // The fixed header is 10 bytes: 2 for the frame count, 3 each for the byte and
                // millisecond spacing, and 1 each for the two bit widths.
                val bytesBetweenReference = id3Buffer.readUnsignedInt24()
                val millisecondsBetweenReference = id3Buffer.readUnsignedInt24()
                val bitsForBytesDeviation = id3Buffer.readUnsignedByte()
                val bitsForMillisecondsDeviation = id3Buffer.readUnsignedByte()
                // The deviations are packed bit fields, so a bit reader takes over from the
                // current buffer position.
                val references = BitReader()
                references.reset(id3Buffer)
                // For example, a 22-byte frame with 8-bit and 8-bit widths gives (22 - 10) * 8 /
                // 16 = 6 reference pairs. Two zero widths divide by zero, and the catch below
                // turns that into a null frame.
                val referencesCount = (frameSize - 10) * 8 / (bitsForBytesDeviation + bitsForMillisecondsDeviation)
                val bytesDeviations = IntArray(referencesCount)
                val millisecondsDeviations = IntArray(referencesCount)
                for (index in 0 until referencesCount) {
                    val bytesDeviation = references.readBits(bitsForBytesDeviation)
                    val millisecondsDeviation = references.readBits(bitsForMillisecondsDeviation)
                    bytesDeviations[index] = bytesDeviation
                    millisecondsDeviations[index] = millisecondsDeviation
                }
                MpegLookupTableFrame(
                    mpegFramesBetweenReference,
                    bytesBetweenReference,
                    millisecondsBetweenReference,
                    bytesDeviations,
                    millisecondsDeviations
                )
            } else {
                // Any id not matched above is kept as raw bytes under its text id.
                val id = frameIdString(majorVersion, frameId0, frameId1, frameId2, frameId3)
                val data = ByteArray(frameSize)
                id3Buffer.readBytes(data, 0, frameSize)
                BinaryDataFrame(id, data)
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is not an Exception, so it needs its own catch; a huge declared
            // size then yields a logged null frame instead of a crash.
            error = e
        } catch (e: Exception) {
            error = e
        } finally {
            // Whatever the decoder consumed or failed on, the buffer moves to the precomputed end
            // of this frame, which keeps frame boundaries aligned.
            id3Buffer.setPosition(nextFramePosition)
        }

        // This warning also fires when no error was thrown, such as a text frame of size 0 that
        // decoded to null on purpose.
        if (frame == null) {
            val id = frameIdString(majorVersion, frameId0, frameId1, frameId2, frameId3)
            // 39 is the combined length of the two literal pieces appended below, so the builder
            // is sized exactly.
            val capacity = id.length + 39 + frameSize.toString().length
            AppSupport.warnWithError(
                StringBuilder(capacity).append("Failed to decode frame: id=").append(id)
                    .append(", frameSize=").append(frameSize).toString(),
                error
            )
        }
        return frame
    }

    /**
     * Creates an AdError from an external error code with an optional message and cause.
     *
     * A null message is replaced by the default message of the error code.
     */
    @JvmStatic
    fun createSdkError(
        errorCode: Int,
        errorMessage: String?,
        clientError: zze?
    ): zze {
        // Messages and SDK codes are chosen by the zero-based index, so errorCode 3 gives index 2,
        // the message "No fill." and the SDK code 3.
        val index = errorCode - 1
        var message = errorMessage
        // A message supplied by the caller is used as is; only a null message takes the default
        // text for the index.
        if (message == null) {
            if (errorCode == 0) {
                throw NullPointerException()
            }
            message = when (index) {
                1 -> "Invalid request."
                2 -> "No fill."
                3 -> "App ID missing."
                4 -> "Network error."
                5 -> "Invalid request: Invalid ad unit ID."
                6 -> "Invalid request: Invalid ad size."
                7 -> "A mediation adapter failed to show the ad."
                8 -> "The ad is not ready."
                9 -> "The ad has already been shown."
                10 -> "The ad can not be shown when app is not in foreground."
                // Index 12 (errorCode 13) takes its text from a remote flag: at or below zero it
                // uses the mediation-adapter wording, above zero the plain no-fill wording. Index
                // 0 and index 11 fall to the generic text.
                12 -> {
                    val flag = AdFlags.mediationNoFillAsNoFill
                    if ((zzbd.zzc().readFlag(flag) as Int) <= 0) {
                        "The mediation adapter did not return an ad."
                    } else {
                        "No fill."
                    }
                }
                13 -> "Mismatch request IDs."
                14 -> "Invalid ad string."
                15 -> "Ad inspector had an internal error."
                16 -> "Ad inspector failed to load."
                17 -> "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information."
                18 -> "Ad inspector cannot be opened because it is already open."
                else -> "Internal error."
            }
        }
        // This check runs again because a caller-supplied message skips the first one.
        if (errorCode == 0) {
            throw NullPointerException()
        }
        // Every index from 0 to 18 has a mapping, so only error codes below 1 or above 19 reach
        // the assertion branch.
        val sdkErrorCode: Int = when (index) {
            0, 11, 15 -> 0
            1, 5, 6, 9, 16 -> 1
            // The same flag as for the message decides this code, so the message and the code stay
            // paired: SDK code 9 with the adapter wording, SDK code 3 with the no-fill wording.
            12 -> {
                val flag = AdFlags.mediationNoFillAsNoFill
                if ((zzbd.zzc().readFlag(flag) as Int) <= 0) 9 else 3
            }
            2, 10, 18 -> 3
            3 -> 8
            4, 8, 17 -> 2
            7 -> 4
            13 -> 10
            14 -> 11
            else -> {
                // The name lookup only builds the assertion message; an unknown code falls to the
                // last name in this table.
                val errorName = when (errorCode) {
                    1 -> "INTERNAL_ERROR"
                    2 -> "INVALID_REQUEST"
                    3 -> "NO_FILL"
                    4 -> "APP_ID_MISSING"
                    5 -> "NETWORK_ERROR"
                    6 -> "INVALID_AD_UNIT_ID"
                    7 -> "INVALID_AD_SIZE"
                    8 -> "MEDIATION_SHOW_ERROR"
                    9 -> "NOT_READY"
                    10 -> "AD_REUSED"
                    11 -> "APP_NOT_FOREGROUND"
                    12 -> "INTERNAL_SHOW_ERROR"
                    13 -> "MEDIATION_NO_FILL"
                    14 -> "REQUEST_ID_MISMATCH"
                    15 -> "INVALID_AD_STRING"
                    16 -> "AD_INSPECTOR_INTERNAL_ERROR"
                    17 -> "AD_INSPECTOR_FAILED_TO_LOAD"
                    18 -> "AD_INSPECTOR_NOT_IN_TEST_MODE"
                    else -> "AD_INSPECTOR_ALREADY_OPEN"
                }
                throw AssertionError("Unknown SdkError: " + errorName)
            }
        }
        // The error is created with the fixed ads domain string; toAdError compares attached
        // causes against this same string.
        return zze(
            sdkErrorCode,
            message,
            "com.google.android.gms.ads",
            clientError,
            null,
        )
    }

    /**
     * Replaces each `%s` in [format] with the next argument. Surplus arguments are appended in
     * square brackets, separated by commas.
     */
    @JvmStatic
    fun formatMessage(
        format: String,
        vararg args: Any?,
    ): String {
        // The capacity guesses 16 characters per argument; the builder grows past that if needed.
        val builder = StringBuilder(format.length + args.size * 16)
        var i = 0
        var templateStart = 0
        while (i < args.size) {
            val placeholderStart = format.indexOf("%s", templateStart)
            // When the template runs out of placeholders, the loop stops and the remaining
            // arguments are appended after the template.
            if (placeholderStart == -1) {
                break
            }
            builder.append(format, templateStart, placeholderStart)
            builder.append(lenientToString(args[i]))
            templateStart = placeholderStart + 2
            i++
        }
        // Any text after the last used placeholder, including unused "%s" markers, is copied
        // verbatim; formatMessage("a %s b %s", 1) returns "a 1 b %s".
        builder.append(format, templateStart, format.length)

        // For formatMessage("x %s", 1, 2, 3), the first argument fills the placeholder and the
        // other two give the suffix " [2, 3]".
        if (i < args.size) {
            var separator = " ["
            while (i < args.size) {
                builder.append(separator)
                builder.append(lenientToString(args[i]))
                i++
                separator = ", "
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Splits a 0-delimited value.
     *
     * @param data The ID3 tag data.
     * @param encoding The encoding of the strings.
     * @param off The start offset of the strings.
     * @return The strings contained in the value, or a single empty string if there are none.
     */
    @JvmStatic
    fun parseStringList(
        data: ByteArray,
        encoding: Int,
        off: Int
    ): ReadOnlyList {
        // An offset at or past the end yields a single empty string, not an empty list; callers
        // therefore always get at least one value.
        if (off >= data.size) {
            return ReadOnlyLists.of("")
        }
        val emptyIterator = ReadOnlyLists.emptyIterator
        LayoutHelpers.checkNonNegative(4, "initialCapacity")
        var values = arrayOfNulls<Any>(4)
        var pos = off
        var terminatorPos = indexOfTerminator(data, pos, encoding)
        var count = 0
        // Each pass reads the text up to the next terminator; for ISO-8859-1 data "a\0b\0" this
        // gives "a", then "b", and stops at the end. An empty entry such as the gap in "a\0\0b"
        // also ends the loop, so the later text is dropped.
        while (pos < terminatorPos) {
            val value = String(data, pos, terminatorPos - pos, charsetForEncoding(encoding))
            val length = values.size
            val newCount = count + 1
            // The backing array grows only when expandedCapacity returns more room than it has; it
            // starts with four slots.
            val capacity = CollectionSizing.expandedCapacity(length, newCount)
            if (capacity > length) {
                values = Arrays.copyOf(values, capacity)
            }
            values[count] = value
            // The next value starts just past the terminator, which is 1 or 2 bytes long depending
            // on the encoding.
            pos = delimiterLength(encoding) + terminatorPos
            terminatorPos = indexOfTerminator(data, pos, encoding)
            count = newCount
        }
        val result = ReadOnlyLists.fromArray(count, values)
        // A list that collected nothing is replaced by the single empty string, the same as the
        // early return above.
        return if (result.isEmpty()) ReadOnlyLists.of("") else result
    }

    /**
     * Removes in place the zero byte that follows each 0xFF byte of the data at the buffer's
     * position.
     *
     * @return The length of the data after the removal.
     */
    @JvmStatic
    fun removeUnsynchronization(
        length: Int,
        data: ParsableBytes
    ): Int {
        // This works on the buffer's backing array at its current position, so the bytes after a
        // 0xFF byte shift left inside the buffer itself.
        val bytes = data.data
        val startOff = data.position
        var size = length
        var i = startOff
        // The bound shrinks as bytes are removed, so the loop never reads past the shortened data.
        while (i + 1 < startOff + size) {
            if ((bytes[i].toInt() and 0xFF) == 0xFF && bytes[i + 1].toInt() == 0x00) {
                val relative = i - startOff
                // Shifts the rest of the current data one byte left over the zero; for FF 00 12
                // with length 3, the data becomes FF 12 and the size becomes 2. The byte moved
                // into position i + 1 is checked on the next pass.
                System.arraycopy(bytes, i + 2, bytes, i + 1, size - relative - 2)
                size--
            }
            i++
        }
        return size
    }

    /**
     * Returns the "End of central directory" record of a zip file together with its offset in the
     * file, or null if the record cannot be found.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findEndOfCentralDirectory(file: RandomAccessFile, maxCommentLength: Int): Pair<ByteBuffer, Long>? {
        // Files shorter than 22 bytes, the minimum size of the record, return null at once.
        val fileSize = file.length()
        if (fileSize >= 22L) {
            // Reads only the tail that could hold the record and its comment; for a 100-byte file
            // and a large maxCommentLength, the whole 100 bytes are read.
            val buffer =
                ByteBuffer.allocate(Math.min(maxCommentLength.toLong(), -22L + fileSize).toInt() + 22)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            // The buffer is aligned to the end of the file, so index i in the buffer is file
            // offset bufferOffsetInFile + i.
            val bufferOffsetInFile = fileSize - buffer.capacity()
            file.seek(bufferOffsetInFile)
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
            // The reads below take multi-byte fields as little endian, so the byte order is
            // checked after it is set above.
            requireLittleEndian(buffer)
            // Search backwards for the record signature whose comment length matches its distance to the end.
            var eocdIndex = -1
            val capacity = buffer.capacity()
            if (capacity >= 22) {
                val lastSignatureIndex = capacity - 22
                // The record's comment length field is 16 bits, so no candidate lies more than
                // 65535 bytes before the last possible start.
                val maxCommentLen = Math.min(lastSignatureIndex, 65535)
                for (commentLength in 0..maxCommentLen) {
                    val candidate = lastSignatureIndex - commentLength
                    // A candidate is accepted only if the signature matches and its comment length
                    // field equals its distance from the end; for a 5-byte comment in a 100-byte
                    // buffer, the record starts at index 73. Searching from the end keeps
                    // signature bytes inside a comment from being taken for the record.
                    if (buffer.getInt(candidate) == 101010256
                        && (buffer.getShort(candidate + 20).toInt() and 0xffff) == commentLength
                    ) {
                        eocdIndex = candidate
                        break
                    }
                }
            }
            if (eocdIndex != -1) {
                (buffer as Buffer).position(eocdIndex)
                // The slice starts at the record and runs to the end of the buffer, comment
                // included; the slice gets its own little-endian order set.
                val eocdBuffer = buffer.slice()
                eocdBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The second value is the record's absolute offset in the file, not its index in
                // the buffer.
                return Pair.create(eocdBuffer, bufferOffsetInFile + eocdIndex)
            }
        }
        return null
    }

    /** Like Object.toString, but null-tolerant and never throws. Returns "null" if `o` is null.  */
    @JvmStatic
    fun lenientToString(o: Any?): String {
        // A null argument and any object whose toString throws are both handled without the
        // exception reaching the caller.
        if (o == null) {
            return "null"
        }
        try {
            return o.toString()
        } catch (e: Exception) {
            // The fallback identity uses the class name and identity hash, so an overridden
            // hashCode is not called either.
            val className = o.javaClass.name
            val hash = Integer.toHexString(System.identityHashCode(o))
            val objectToString =
                SupportCalls.appendAll(StringBuilder(className.length + 1 + hash.length), className, "@", hash)
            // The failure is logged as a warning before the placeholder text is returned.
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e
                )
            val exceptionName = e.javaClass.name
            // The capacity counts the angle brackets and the " threw " text; the result has the
            // form "<Name@hash threw ExceptionName>".
            val builder = StringBuilder(objectToString.length + 8 + exceptionName.length + 1)
            BuilderAppends.appendFour(builder, "<", objectToString, " threw ", exceptionName)
            return builder.append(">").toString()
        }
    }

    /**
     * Maps the encoding byte of an ID3 text field to a charset; the UTF_16 choice for 1 uses the
     * byte order mark, and any unknown value decodes as ISO-8859-1.
     */
    @JvmStatic
    fun charsetForEncoding(encoding: Int): Charset {
        return when (encoding) {
            1 -> StandardCharsets.UTF_16
            2 -> StandardCharsets.UTF_16BE
            3 -> StandardCharsets.UTF_8
            else -> StandardCharsets.ISO_8859_1
        }
    }

    /**
     * Returns silently for little-endian buffers; for any other order it only hands a message to
     * Logger2.fail.
     */
    @JvmStatic
    fun requireLittleEndian(buffer: ByteBuffer) {
        if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            return
        }
        Logger2.fail("ByteBuffer byte order must be little endian")
    }

    /**
     * Version 2 ids have three characters and later versions four; the id bytes are formatted as
     * characters with a fixed locale.
     */
    @JvmStatic
    fun frameIdString(majorVersion: Int, frameId0: Int, frameId1: Int, frameId2: Int, frameId3: Int): String {
        return if (majorVersion == 2) {
            String.format(Locale.US, "%c%c%c", frameId0, frameId1, frameId2)
        } else {
            String.format(Locale.US, "%c%c%c%c", frameId0, frameId1, frameId2, frameId3)
        }
    }

    /**
     * Returns the index of the zero byte, or the zero-byte pair, that ends a string starting at
     * start; if there is none, it returns data.size.
     */
    @JvmStatic
    fun indexOfTerminator(data: ByteArray, start: Int, encoding: Int): Int {
        var terminatorPos = indexOfNull(start, data)
        // If the encoding is ISO-8859-1 or UTF-8, we assume one byte encoding.
        if (encoding == 0 || encoding == 3) {
            return terminatorPos
        }
        // For the two-byte encodings, a terminator is a zero at an even distance from start
        // followed by another zero. In UTF-16 bytes "A\0\0\0", the zero at 1 is skipped as odd and
        // index 2 is returned.
        while (terminatorPos < data.size - 1) {
            if ((terminatorPos - start) % 2 == 0 && data[terminatorPos + 1].toInt() == 0) {
                return terminatorPos
            }
            terminatorPos = indexOfNull(terminatorPos + 1, data)
        }
        // When no aligned zero pair exists, the string runs to the end of the data.
        return data.size
    }

    /**
     * Returns data.size when no zero byte exists from the given index on, which matches the
     * string-runs-to-end rule used by callers.
     */
    @JvmStatic
    fun indexOfNull(from: Int, data: ByteArray): Int {
        var i = from
        while (i < data.size) {
            if (data[i].toInt() == 0) {
                break
            }
            i++
        }
        return i
    }

    /** Returns the length in bytes of a string terminator in the given encoding. */
    @JvmStatic
    fun delimiterLength(encoding: Int): Int {
        // Only encodings 0 and 3 use one-byte terminators; every other value, including unknown
        // ones, is treated as two-byte.
        if (encoding != 0 && encoding != 3) {
            return 2
        }
        return 1
    }

    @JvmStatic
    fun decodeString(bytes: ByteArray, start: Int, end: Int, charset: Charset): String {
        // An empty or inverted range, or an end past the array, yields an empty string instead of
        // an exception; this is what keeps missing optional fields harmless.
        if (end > start && end <= bytes.size) {
            return String(bytes, start, end - start, charset)
        }
        return ""
    }

    /**
     * Renders a card of fixed 120 dp width with 8 dp corners; screenWidth, tag and title go to the
     * card content. The count parameter is used only when the restart block is built.
     */
    @JvmStatic
    fun TitleRow(
        title: String,
        tag: String,
        count: String,
        screenWidth: Float,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1596871203)
        // Each parameter adds one of two bits depending on whether it changed; when the masked
        // bits show nothing changed and the composer is skipping, the body is skipped.
        if ((((if (impl.changed(title)) 4 else 2) or changed or (if (impl.changed(tag)) 32 else 16)
                    or (if (impl.changedFloat(screenWidth)) 2048 else 1024)
                    or (if (impl.changedInstance(onClick)) 16384 else 8192)) and 0x2413) == 9234 && impl.isSkipping()
        ) {
            impl.skipToGroupEnd()
        } else {
            // The onClick callback is passed along with the width modifier, and the content lambda
            // is keyed so the composer can reuse it across recompositions.
            CardLayout.card(
                androidx.compose.foundation.c.c(
                    ModifierRoot.EMPTY.width(Dp(120.0f)), false, null,
                    onClick, 7
                ),
                ShapeFactory.roundedCorners(8.0f),
                CardStyles.colorsFor(ColorSupport.cardTint, impl, 6),
                null,
                null,
                AppSupport.composableLambda(1065079887, TitleRowContent(screenWidth, tag, title), impl),
                impl,
                196608,
                24
            )
        }
        // When a restart scope is returned, it gets an update block built from this call's
        // arguments.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = TitleRowRestart(title, tag, count, screenWidth, onClick, changed)
        }
    }

    /**
     * Same card pattern as MovieItem and SeriesItem: full width, 8 dp corners, surface colour,
     * with the channel handed to the content lambda.
     */
    @JvmStatic
    fun ChannelItem(
        channel: Channel,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-2001122595)
        // Only the channel and onClick change bits are tested before skipping.
        if ((((if (impl.changed(channel)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)) and 0x13) == 18
            && impl.isSkipping()
        ) {
            impl.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.c.c(
                ModifierRoot.EMPTY.fillMaxWidth(1.0f), false, null,
                onClick, 7
            )
            val colors = CardStyles.colorsFor(AppColors.surface, impl, 6)
            CardLayout.card(
                modifier, ShapeFactory.roundedCorners(8.0f), colors, null, null,
                AppSupport.composableLambda(-1389106645, ChannelContent(channel, 9), impl), impl, 196608, 24
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart scope's update block keeps the channel, the callback and the change
            // bits.
            scope.updateBlock = SharedLambda(channel, onClick, changed, 20)
        }
    }

    /**
     * The change test uses equality on the movie, while SeriesItem tests the series by instance.
     */
    @JvmStatic
    fun MovieItem(
        item: Movie,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1035045117)
        if ((((if (impl.changed(item)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)) and 0x13) == 18
            && impl.isSkipping()
        ) {
            impl.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.c.c(
                ModifierRoot.EMPTY.fillMaxWidth(1.0f), false, null,
                onClick, 7
            )
            val colors = CardStyles.colorsFor(AppColors.surface, impl, 6)
            CardLayout.card(
                modifier, ShapeFactory.roundedCorners(8.0f), colors, null, null,
                AppSupport.composableLambda(547941713, MovieContent(item, 2), impl), impl, 196608, 24
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = MovieRestart(item, onClick, changed, 2)
        }
    }

    /** The search screen: a top bar with the query field and, below it, the state-dependent content. */
    @JvmStatic
    fun SearchResults(
        navigator: Navigator,
        viewModel: SearchViewModel?,
        sessionViewModel: SessionViewModel?,
        composer: Composer,
        changed: Int
    ) {
        // Hosts the search screen; the layout is a column with a top bar, an optional dialog, and
        // one of five mutually exclusive content states.
        val horizontalCenterFn = ComposeLambdas.horizontalCenterFn
        val centerHorizontally = UiDefaults.centerHorizontally
        val center = UiDefaults.center
        val impl = composer as Composer
        impl.startRestartGroup(-72917429)
        var searchViewModel: SearchViewModel?
        var session: SessionViewModel?
        if (((changed or (if (impl.changedInstance(navigator)) 4 else 2) or 0x90) and 0x93) == 146 && impl.isSkipping()) {
            // When skipping, the incoming view models are kept so the restart block below still
            // gets them.
            impl.skipToGroupEnd()
            searchViewModel = viewModel
            session = sessionViewModel
        } else {
            // The defaults block fills in the view models. Bit 1 of changed with valid defaults
            // means they were already supplied, so the arguments are used as given.
            impl.startDefaults()
            if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                impl.skipToGroupEnd()
                searchViewModel = viewModel
                session = sessionViewModel
            } else {
                // Looks up the search view model from the current store owner, using the owner's
                // default creation extras when it has them.
                impl.startReplaceableGroup(1890788296)
                val owner = StoreOwnerLocal.current(impl)
                // Without a store owner, failState is called and the function returns early.
                if (owner == null) {
                    Logger2.failState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ViewModelSupport.defaultFactory(owner, impl)
                impl.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultExtras) owner.getDefaultViewModelCreationExtras() else EmptyExtras.empty
                val model = ViewModelLookup.obtain(SearchViewModel::class.java, owner, factory, extras, impl)
                impl.endGroup(false)
                impl.endGroup(false)
                searchViewModel = model as SearchViewModel
                // The session view model comes from its own owner lookup, done the same way as the
                // search one.
                impl.startReplaceableGroup(1890788296)
                val sessionOwner = StoreOwnerLocal.current(impl)
                if (sessionOwner == null) {
                    Logger2.failState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val sessionFactory = ViewModelSupport.defaultFactory(sessionOwner, impl)
                impl.startReplaceableGroup(1729797275)
                val sessionExtras =
                    if (sessionOwner is HasDefaultExtras) sessionOwner.getDefaultViewModelCreationExtras() else EmptyExtras.empty
                val sessionModel = ViewModelLookup.obtain(SessionViewModel::class.java, sessionOwner, sessionFactory, sessionExtras, impl)
                impl.endGroup(false)
                impl.endGroup(false)
                session = sessionModel as SessionViewModel
            }
            // From here on, searchViewModel and session are expected to be set, which the !! calls
            // below rely on.
            impl.endDefaults()
            ScreenEffects.apply(impl, 0)
            // Both flows are collected into states, so changes to them recompose this screen.
            val uiState = collectAsState(searchViewModel!!.uiState, impl)
            val sessionState = collectAsState(session!!.state, impl)
            // The activity is taken from the composition context only when that context is an
            // Activity; otherwise it is null and passed on as null.
            val inputController = impl.consume(CompositionLocals.inputController) as InputController?
            val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context?
            val activity = if (context is Activity) context else null
            // Each rememberedValue call reads the next slot in order, so the remember calls in
            // this function must keep their order and count on every composition.
            var stored = impl.rememberedValue()
            val empty = ComposerMarkers.empty
            if (stored === empty) {
                stored = createMutableState(false, EqualityPolicies.structural)
                impl.updateRememberedValue(stored)
            }
            val dialogVisible = stored as ObservableState
            val unit = Unit
            val viewModelChanged = impl.changedInstance(searchViewModel)
            // The launched task is rebuilt whenever the search view model instance changes, but
            // the effect is keyed on Unit.
            var launchTask = impl.rememberedValue()
            if (viewModelChanged || launchTask === empty) {
                launchTask = LaunchedTask(searchViewModel, null, 8)
                impl.updateRememberedValue(launchTask)
            }
            EffectRunner.launchedEffect(impl, unit, launchTask as Function2<*, *, *>)
            // There are results if any of the movie, series or channel lists is non-empty.
            val hasResults = !((uiState.getValue() as SearchUiState).movies.isEmpty()
                    && (uiState.getValue() as SearchUiState).series.isEmpty()
                    && (uiState.getValue() as SearchUiState).channels.isEmpty())
            val fill = Modifier.fillMaxSize()
            // The root fills the screen, paints the background colour and attaches an input
            // handler.
            val rootModifier = ModifierOps.withInputHandler(
                fill.background((AppColors.background).asColor(), Shapes.rectangle),
                InputKeys.key,
                TapHandler(3, 17)
            )
            val start = UiDefaults.start
            val top = Arrangements.top
            val columnPolicy = ColumnPolicies.measurePolicy(top, start, impl, 0)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ModifierOps.materialize(impl, rootModifier)
            val nodeFactory = NodeSetters.nodeConstructor
            // The node is created while inserting and reused otherwise, then its measure policy,
            // locals, key hash and modifier are set; the same pattern repeats for every layout
            // node below.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(impl, localMap, setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insert or when the stored hash differs.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                SupportCalls.updateCompoundKeyHash(keyHash, impl, keyHash, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(impl, materialized, setModifier)
            val root = ModifierRoot.EMPTY

            // Top bar: back button and query field.
            val topBarModifier = root.fillMaxWidth(1.0f).padding(Dp(16.0f), Dp(12.0f))
            // The top bar row centres its children vertically; it holds the back button and the
            // query field.
            val centerVertically = UiDefaults.centerVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, impl, 48)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocalMap = impl.currentLocalMap()
            val rowModifier = ModifierOps.materialize(impl, topBarModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                SupportCalls.updateCompoundKeyHash(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(impl, rowModifier, setModifier)
            // The back action is remembered and rebuilt only when the navigator changes.
            val navigatorChanged = impl.changedInstance(navigator)
            var backAction = impl.rememberedValue()
            if (navigatorChanged || backAction === empty) {
                backAction = NavigatorAction(navigator, 14)
                impl.updateRememberedValue(backAction)
            }
            ButtonLayouts.iconButton(backAction as Function0<*>, null, false, null, SearchContent.backIcon, impl, 196608, 30)
            val query = (uiState.getValue() as SearchUiState).query
            val textPrimary = AppColors.textPrimary
            val accent = AppColors.accent
            val fieldBackground = AppColors.fieldBackground
            val fieldColors = UiDefaults.textFieldColors(
                textPrimary, textPrimary, 0L, fieldBackground, fieldBackground, accent, accent, fieldBackground,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, impl, 2147477196
            )
            val fieldShape = ShapeFactory.roundedCorners(24.0f)
            if (!(1.0f > 0.0)) {
                Logger2.failArgument(SupportCalls.describeFloat(1.0f, "invalid weight ", "; must be greater than zero"))
                return
            }
            // The field takes the remaining row width through weight 1 and is 52 dp tall.
            val fieldModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).height(Dp(52.0f))
            val keyboardOptions = KeyboardOptionsSpec(0, 3, 119)
            // The keyboard search action depends on the input controller and is rebuilt when it
            // changes.
            val controllerChanged = impl.changedInstance(inputController)
            var searchAction = impl.rememberedValue()
            if (controllerChanged || searchAction === empty) {
                searchAction = KeyboardAction(inputController, 10)
                impl.updateRememberedValue(searchAction)
            }
            val onSearch = searchAction as Function1<*, *>
            val keyboardActions = KeyboardActionsSpec(null, null, onSearch, 47)
            // Query edits go through an action bound to the search view model; it is rebuilt if
            // the view model instance changes.
            val queryViewModelChanged = impl.changedInstance(searchViewModel)
            var queryAction = impl.rememberedValue()
            if (queryViewModelChanged || queryAction === empty) {
                queryAction = QueryChangeAction(searchViewModel, 10)
                impl.updateRememberedValue(queryAction)
            }
            // The field shows the current query with leading and trailing content built from the
            // UI state and the view model.
            TextFields.textField(
                query, queryAction as Function1<*, *>, fieldModifier, false, false, null, null, SearchContent.searchPlaceholder,
                AppSupport.composableLambda(-1779724163, IndexedContent(26, uiState), impl),
                AppSupport.composableLambda(-1897360932, SharedLambda(searchViewModel, uiState, 21), impl), null,
                false, null, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, fieldColors, impl, 918552576, 12779520, 1866872
            )
            // Closes the top bar row node.
            impl.endGroup(true)

            // The dialog is shown while the remembered flag is true. Each branch uses its own
            // replace group key, so the slots of the shown and hidden states are kept apart.
            if (dialogVisible.getValue() as Boolean) {
                impl.startReplaceGroup(-466087388)
                val surface = AppColors.surface
                var dismissAction = impl.rememberedValue()
                // The dismiss action is remembered once and has no keys, since it only touches the
                // remembered flag.
                if (dismissAction === empty) {
                    dismissAction = StateLambda(27, dialogVisible)
                    impl.updateRememberedValue(dismissAction)
                }
                // The confirm button gets the navigator and the visibility flag.
                AppSupport.alertDialog(
                    dismissAction as Function0<*>, AppSupport.composableLambda(1295458004, ConfirmButtonContent(navigator, dialogVisible, 6), impl), null,
                    AppSupport.composableLambda(1221873426, IndexedContent(27, dialogVisible), impl),
                    SearchContent.dialogIcon, SearchContent.dialogTitle, SearchContent.dialogText, null, surface, 0L, 0L, 0L, 0.0f, null, impl,
                    102460470, 0, 16004
                )
            } else {
                impl.startReplaceGroup(-471135583)
            }
            impl.endGroup(false)

            // The state checks run in priority order: loading, then empty query, then searching,
            // then results, then no results. Only the first match is drawn.
            if ((uiState.getValue() as SearchUiState).isLoading) {
                impl.startReplaceGroup(-464221653)
                val boxPolicy = BoxPolicies.measurePolicy(center, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocalMap = impl.currentLocalMap()
                val boxModifier = ModifierOps.materialize(impl, fill)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    SupportCalls.updateCompoundKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, boxModifier, setModifier)
                // The loading state shows a spinner, a spacer and a loading text, centred in the
                // full area.
                val innerPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, impl, 48)
                val innerKeyHash = impl.compoundKeyHash
                val innerLocalMap = impl.currentLocalMap()
                val innerModifier = ModifierOps.materialize(impl, root)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                    SupportCalls.updateCompoundKeyHash(innerKeyHash, impl, innerKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, innerModifier, setModifier)
                ProgressIndicators.circular(null, accent, 0.0f, 0L, 0, impl, 48, 29)
                LayoutHelpers.spacer(impl, root.height(Dp(16.0f)))
                Texts.text(
                    "Carregando conte\u00fado...", null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 390, 0, 131066
                )
                // Closes the inner column and the outer box nodes.
                SupportCalls.endNodes(impl, true, true, false)
            } else if ((uiState.getValue() as SearchUiState).query.length == 0) {
                // With an empty query, a lazy list with 16 dp padding and 24 dp spacing shows the
                // idle content.
                impl.startReplaceGroup(-463466989)
                val padding = ContentPadding(16.0f, 16.0f, 16.0f, 16.0f)
                val arrangement = SpacedArrangement(24.0f, true, horizontalCenterFn)
                // The list content is rebuilt when the UI state, the view model, the activity or
                // the navigator changes.
                val invalid = impl.changed(uiState) or impl.changedInstance(searchViewModel) or
                        impl.changedInstance(activity) or impl.changedInstance(navigator)
                var listContent = impl.rememberedValue()
                if (invalid || listContent === empty) {
                    val content = IdleListContent(5, uiState, searchViewModel, activity, navigator)
                    impl.updateRememberedValue(content)
                    listContent = content
                }
                LazyLists.lazyColumn(fill, null, padding, arrangement, null, null, false, listContent as Function1<*, *>, impl, 24966, 234)
                impl.endGroup(false)
            } else if ((uiState.getValue() as SearchUiState).isSearching) {
                // During a search, a single centred spinner replaces the content.
                impl.startReplaceGroup(-456243834)
                val boxPolicy = BoxPolicies.measurePolicy(center, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocalMap = impl.currentLocalMap()
                val boxModifier = ModifierOps.materialize(impl, fill)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    SupportCalls.updateCompoundKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, boxModifier, setModifier)
                ProgressIndicators.circular(null, accent, 0.0f, 0L, 0, impl, 48, 29)
                // The first call closes the box node and the second closes the replace group.
                impl.endGroup(true)
                impl.endGroup(false)
            } else if (hasResults) {
                // Results use 8 dp spacing; the list content also gets the session state and the
                // dialog flag.
                impl.startReplaceGroup(-455793249)
                val padding = ContentPadding(16.0f, 16.0f, 16.0f, 16.0f)
                val arrangement = SpacedArrangement(8.0f, true, horizontalCenterFn)
                // The session state is part of the keys here, so changes to it rebuild the result
                // list content.
                val invalid = impl.changed(uiState) or impl.changed(sessionState) or
                        impl.changedInstance(navigator) or impl.changedInstance(activity)
                var listContent = impl.rememberedValue()
                if (invalid || listContent === empty) {
                    val content = ResultListContent(uiState, sessionState, navigator, dialogVisible, activity)
                    impl.updateRememberedValue(content)
                    listContent = content
                }
                LazyLists.lazyColumn(fill, null, padding, arrangement, null, null, false, listContent as Function1<*, *>, impl, 24966, 234)
                impl.endGroup(false)
            } else {
                // The no-results state shows an 80 dp icon, a title and a hint, stacked in a
                // padded, centred column.
                impl.startReplaceGroup(-450101060)
                val boxPolicy = BoxPolicies.measurePolicy(center, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocalMap = impl.currentLocalMap()
                val boxModifier = ModifierOps.materialize(impl, fill)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    SupportCalls.updateCompoundKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, boxModifier, setModifier)
                val paddedModifier = root.padding(Dp(32.0f))
                val innerPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, impl, 48)
                val innerKeyHash = impl.compoundKeyHash
                val innerLocalMap = impl.currentLocalMap()
                val innerModifier = ModifierOps.materialize(impl, paddedModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                    SupportCalls.updateCompoundKeyHash(innerKeyHash, impl, innerKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, innerModifier, setModifier)
                val icon = MiscChecks.emptyResultIcon()
                val textSecondary = AppColors.textSecondary
                IconLayout.icon(icon, null, root.size(Dp(80.0f)), textSecondary, impl, 3504, 0)
                LayoutHelpers.spacer(impl, root.height(Dp(16.0f)))
                Texts.text(
                    "Nenhum resultado encontrado", null, textPrimary, TextHelpers.spOf(18), FontWeights.strong, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 200070, 0, 131026
                )
                LayoutHelpers.spacer(impl, root.height(Dp(8.0f)))
                Texts.text(
                    "Tente buscar com outras palavras-chave", null, textSecondary, TextHelpers.spOf(14), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 3462, 0, 131058
                )
                SupportCalls.endNodes(impl, true, true, false)
            }
            // Closes the root column node.
            impl.endGroup(true)
        }
        // The restart block keeps the view models resolved above, not the raw parameters.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartLambda(changed, 22, navigator, searchViewModel, session)
        }
    }

    /**
     * Series card with the same layout as MovieItem and ChannelItem.
     */
    @JvmStatic
    fun SeriesItem(
        series1: Series,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(2106386681)
        // The series is compared by instance, not by equality, when deciding whether to skip.
        if ((((if (impl.changedInstance(series1)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)) and 0x13) == 18
            && impl.isSkipping()
        ) {
            impl.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.c.c(
                ModifierRoot.EMPTY.fillMaxWidth(1.0f), false, null,
                onClick, 7
            )
            val colors = CardStyles.colorsFor(AppColors.surface, impl, 6)
            CardLayout.card(
                modifier, ShapeFactory.roundedCorners(8.0f), colors, null, null,
                AppSupport.composableLambda(-1356659769, SeriesContent(series1, 1), impl), impl, 196608, 24
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SeriesRestart(series1, onClick, changed, 1)
        }
    }

    /**
     * Row layout: label text, value text and a rounded badge showing the count, separated by 8 dp
     * spacers.
     */
    @JvmStatic
    fun InfoRow(label: String, value: String, count: Int, composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-207547143)
        // Only the count's change bit is tested here, alongside the bits passed in through
        // changed.
        if (((changed or (if (impl.changedInt(count)) 256 else 128)) and 0x93) == 146 && impl.isSkipping()) {
            impl.skipToGroupEnd()
        } else {
            val centerVertically = UiDefaults.centerVertically
            val root = ModifierRoot.EMPTY
            val rowModifier = androidx.compose.foundation.layout.a.l(root, 0.0f, 12.0f, 1)
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, impl, 48)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ModifierOps.materialize(impl, rowModifier)
            val nodeFactory = NodeSetters.nodeConstructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                SupportCalls.updateCompoundKeyHash(keyHash, impl, keyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(impl, materialized, NodeSetters.setModifier)
            // The label is drawn at 18 sp in the default colour; the value below it uses 16 sp,
            // medium weight and the primary text colour.
            Texts.text(label, null, 0L, TextHelpers.spOf(18), null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131062)
            LayoutHelpers.spacer(impl, root.width(Dp(8.0f)))
            val textPrimary = AppColors.textPrimary
            val medium = FontWeights.medium
            Texts.text(value, null, textPrimary, TextHelpers.spOf(16), medium, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 200070, 0, 131026)
            LayoutHelpers.spacer(impl, root.width(Dp(8.0f)))
            // The count badge uses 12 dp corners and the accent colour at 20 percent alpha.
            Surfaces.surface(
                null, ShapeFactory.roundedCorners(12.0f), ColorSupport.withAlpha(AppColors.accent, 0.2f), 0L, 0.0f, 0.0f, null,
                AppSupport.composableLambda(445200090, CountContent(count, 4), impl), impl,
                12583296, 121
            )
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = InfoRowRestart(label, value, count, changed, 3)
        }
    }

    /**
     * Accepts 0 to 255 and returns the low byte, so 255 becomes the byte -1.
     */
    @JvmStatic
    fun toByteChecked(value: Long): Byte {
        // The arithmetic shift also gives a non-zero result for negatives, so -1 fails the check
        // just like 256 does.
        ArgumentChecks.checkArgument(value shr 8 == 0L, "out of range: %s", value)
        return value.toInt().toByte()
    }

    /** Remembers a state that is updated with every value emitted by [flow]. */
    @JvmStatic
    fun rememberCollectedState(
        flow: ValueFlow,
        initial: Any?,
        context: CoroutineContext,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): ObservableState {
        // Bit 2 of defaults means no context was passed, in which case the empty coroutine context
        // is used.
        var coroutineContext = context
        if ((defaults and 2) != 0) {
            coroutineContext = EmptyCoroutineContext
        }
        val impl = composer as Composer
        // The collector is rebuilt if the context or the flow instance changes.
        val invalid = impl.changedInstance(coroutineContext) or impl.changedInstance(flow)
        var collector = impl.rememberedValue()
        val empty = ComposerMarkers.empty
        if (invalid || collector === empty) {
            collector = CollectTask(coroutineContext, flow, null, 7)
            impl.updateRememberedValue(collector)
        }
        val producer = collector as Function2<*, *, *>
        // The state holder is created once with the initial value; later flow emissions update it
        // in place.
        var stored = impl.rememberedValue()
        if (stored === empty) {
            stored = createMutableState(initial, EqualityPolicies.structural)
            impl.updateRememberedValue(stored)
        }
        val state = stored as ObservableState
        // The producer task is keyed on the collector, so a new collector also restarts production
        // into the same state.
        val producerChanged = impl.changedInstance(producer)
        var task = impl.rememberedValue()
        if (producerChanged || task === empty) {
            task = ProduceTask(producer, state, null, 1)
            impl.updateRememberedValue(task)
        }
        // The effect is keyed on the flow and the context, and the state is returned at once,
        // before anything is collected.
        EffectRunner.launchedEffectWithContext(flow, coroutineContext, task as Function2<*, *, *>, impl)
        return state
    }

    /**
     * Uses the flow's current value as the initial state, so the first frame shows real data
     * instead of a placeholder.
     */
    @JvmStatic
    fun collectAsState(flow: ReadOnlyUiState, composer: Composer): ObservableState {
        val context = EmptyCoroutineContext
        return rememberCollectedState(flow, flow.getValue(), context, composer, 0, 0)
    }

    /**
     * Creates an empty observer vector in the slot on first use and returns the same instance
     * afterwards.
     */
    @JvmStatic
    fun derivedStateObservers(): ObserverVector {
        val slot = SnapshotLocals.derivedObservers
        var observers = slot.get() as ObserverVector?
        if (observers == null) {
            observers = ObserverVector(arrayOfNulls<DerivedObserver>(0))
            slot.set(observers)
        }
        return observers
    }

    /**
     * Wraps the calculation with the given policy; a null policy is passed through as is.
     */
    @JvmStatic
    fun derivedStateWithPolicy(policy: MutationPolicy?, calculation: Function0<*>): DerivedValue {
        val calculationLevel = SnapshotLocals.calculationLevel
        return DerivedValue(policy, calculation)
    }

    /**
     * Same as derivedStateWithPolicy with a null policy.
     */
    @JvmStatic
    fun derivedState(calculation: Function0<*>): DerivedValue {
        val calculationLevel = SnapshotLocals.calculationLevel
        return DerivedValue(null, calculation)
    }

    /** Walks up from [view] through its parents and returns the first saved state owner found. */
    @JvmStatic
    fun findViewTreeOwner(view: View): SavedStateOwner? =
        generateSequence(view, ViewTreeLookups.parentOf).mapNotNull(ViewTreeLookups.savedStateOwnerOf).firstOrNull()

    /** Interleaves the characters of two strings whose lengths differ by at most one, starting with [input1]. */
    @JvmStatic
    fun interleave(input1: String, input2: String): String? {
        // input1 must be as long as input2 or one character longer; ("abc", "de") becomes "adbec".
        val lengthDifference = input1.length - input2.length
        if (lengthDifference >= 0 && lengthDifference <= 1) {
            val builder = StringBuilder(input1.length + input2.length)
            // Looping over input1 handles its extra character, and the length check skips the
            // missing partner from input2.
            for (i in 0 until input1.length) {
                builder.append(input1[i])
                if (input2.length > i) {
                    builder.append(input2[i])
                }
            }
            return builder.toString()
        }
        // Any other length pair goes to Logger2.fail and returns null.
        Logger2.fail("Invalid input received")
        return null
    }

    /**
     * Creates the holder with the given value and policy directly.
     */
    @JvmStatic
    fun createMutableState(value: Any?, policy: MutationPolicy?): MutableStateHolder {
        val initializer = ComposeGlobals.lazyInit
        return MutableStateHolder(value, policy)
    }

    /**
     * Uses structural equality as the policy.
     */
    @JvmStatic
    fun createMutableStateDefault(value: Any?): MutableStateHolder = createMutableState(value, EqualityPolicies.structural)

    /** Remembers a state and sets it to [value] on every call. */
    @JvmStatic
    fun rememberMutableState(value: Any?, composer: Composer): ObservableState {
        val impl = composer as Composer
        var stored = impl.rememberedValue()
        if (stored === ComposerMarkers.empty) {
            stored = createMutableState(value, EqualityPolicies.structural)
            impl.updateRememberedValue(stored)
        }
        val state = stored as ObservableState
        // The value is written on every composition, not just the first, so the state always
        // reflects the latest argument.
        state.setValue(value)
        return state
    }

    /** Returns [base] with the given alpha applied through a graphics layer, or [base] itself for one. */
    @JvmStatic
    fun applyAlpha(base: ModifierChain, alpha: Float): ModifierChain {
        // An alpha of exactly 1 leaves the chain unchanged.
        if (alpha == 1f) {
            return base
        }
        return androidx.compose.ui.graphics.a.b(base, 0.0f, 0.0f, 0.0f, 0.0f, alpha, null, false, 130815)
    }

    /**
     * Stores the owner as a view tag under a fixed resource id; passing null clears it.
     */
    @JvmStatic
    fun setViewTreeOwner(view: View, owner: SavedStateOwner?) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }

    /**
     * The block is wrapped in a suspend block, which is then handed to LambdaFlow.
     */
    @JvmStatic
    fun flowFromBlock(block: Function0<*>): LambdaFlow {
        val suspendBlock = SuspendBlock(block, null, 3)
        return LambdaFlow(suspendBlock)
    }

    /** Builds the control colors, taking unspecified ones from the palette's cached defaults. */
    @JvmStatic
    fun controlColors(containerColor: Long, disabledContainerColor: Long, composer: Composer, defaults: Int): ControlColors {
        // A colour equal to 16L stands for unspecified here and is replaced from the palette
        // cache.
        val unspecified = ColorSupport.unspecified
        var disabledContainer = disabledContainerColor
        // Bit 8 of defaults means no disabled container colour was given.
        if ((defaults and 8) != 0) {
            disabledContainer = unspecified
        }
        val key = PaletteTokens.localPalette
        val palette = (composer as Composer).consume(key) as ColorPalette
        var cached = palette.cachedControlColors
        // The cached colours are built once per palette instance and reused on later calls.
        if (cached == null) {
            cached = ControlColors(
                PaletteTokens.colorFor(palette, 35),
                PaletteTokens.colorFor(palette, 37),
                PaletteTokens.colorFor(palette, 18),
                PaletteTokens.colorFor(palette, 18),
                PaletteTokens.colorFor(palette, 19)
            )
            palette.cachedControlColors = cached
        }
        // Only the container colours come from the arguments; the content, icon and disabled
        // content colours always use ColorSupport.unspecified unless it equals 16L, in which case
        // the cached colours are used.
        val container = if (containerColor != 16L) containerColor else cached.containerColor
        val content = if (unspecified != 16L) unspecified else cached.contentColor
        val icon = if (unspecified != 16L) unspecified else cached.iconColor
        val disabled = if (disabledContainer == 16L) cached.disabledContainerColor else disabledContainer
        val disabledContent = if (unspecified == 16L) cached.disabledContentColor else unspecified
        return ControlColors(container, content, icon, disabled, disabledContent)
    }

    /**
     * Appends with a '+' separator, except before the first value; "a" plus "b" gives "a+b".
     */
    @JvmStatic
    fun appendSeparator(builder: StringBuilder, value: String) {
        if (builder.length > 0) {
            builder.append('+')
        }
        builder.append(value)
    }

    /**
     * Load errors keep their attached error through createAdError; SDK exceptions use their own
     * message, or the default one when it is null.
     */
    @JvmStatic
    fun mapThrowable(throwable: Throwable): zze? {
        if (throwable is AdLoadError) {
            return createAdError(throwable.errorCode, throwable.adError)
        }
        if (throwable is SdkException) {
            if (throwable.message == null) {
                return createSdkError(throwable.errorCode, null, null)
            }
            return createSdkError(throwable.errorCode, throwable.message, null)
        }
        // This type keeps its own code and message, with the ads domain and no cause; a null
        // message becomes an empty string.
        if (throwable is zzaz) {
            val message = throwable.message
            return zze(throwable.zza(), message ?: "", "com.google.android.gms.ads", null, null)
        }
        // Any other throwable maps to error code 1, which gives the generic internal message and
        // SDK code 0.
        return createSdkError(1, null, null)
    }

    /**
     * Check if there is a custom tabs compatible browser on the device, and return its package name.
     */
    @JvmStatic
    fun getCustomTabsPackage(context: Context): String? {
        // A non-null cache is returned at once; a null one triggers a fresh query, so a device
        // without such a browser is checked again on every call.
        val cached = browserPackage
        if (cached != null) {
            return cached
        }
        val packageManager = context.packageManager
        // A generic web view intent finds every browser-like app and the current default handler.
        val browserIntent = Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"))
        val resolveInfo = packageManager.resolveActivity(browserIntent, 0)
        val defaultViewPackage = if (resolveInfo != null) resolveInfo.activityInfo.packageName else null

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = packageManager.queryIntentActivities(browserIntent, 0)
        val packagesSupportingCustomTabs: MutableList<String?> = ArrayList()
        // A candidate is kept only if its package also provides the custom tabs service.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (packagesSupportingCustomTabs.isEmpty()) {
            // Exactly one candidate is used directly, without the default-handler check.
            browserPackage = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            browserPackage = packagesSupportingCustomTabs[0]
        } else {
            // With several candidates, the default handler is preferred, but only if it is a
            // candidate and no handler has specialized filters.
            if (!TextUtils.isEmpty(defaultViewPackage)) {
                // The default handler is only used when no app has a specialized handler for the intent.
                var hasSpecializedHandler = false
                try {
                    // Queries again with the resolved filters, to see if any handler declares both
                    // data authorities and data paths.
                    val handlers = context.packageManager.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER)
                    if (handlers != null && handlers.size != 0) {
                        for (handler in handlers) {
                            val filter = handler.filter
                            // Handlers without a filter, authorities, paths or activity info are
                            // ignored; any one with all of them counts as specialized.
                            if (filter == null
                                || filter.countDataAuthorities() == 0
                                || filter.countDataPaths() == 0
                                || handler.activityInfo == null
                            ) {
                                continue
                            }
                            hasSpecializedHandler = true
                            break
                        }
                    }
                } catch (e: RuntimeException) {
                }
                // A RuntimeException during that query leaves hasSpecializedHandler false, so the
                // default handler can still be chosen.
                if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(defaultViewPackage)) {
                    browserPackage = defaultViewPackage
                    return browserPackage
                }
            }
            // Otherwise three fixed package names are tried in order; if none is present, the
            // cache stays null.
            if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                browserPackage = "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                browserPackage = "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                browserPackage = "com.chrome.dev"
            }
        }
        // On some paths this returns null without caching a value.
        return browserPackage
    }

    /**
     * Sets the span after removing any span of the same class that already covers exactly the same
     * range with the same flags.
     */
    @JvmStatic
    fun setUniqueSpan(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        // getSpans also returns spans that only overlap the range, so each is checked for an exact
        // range and flag match before removal.
        for (span in builder.getSpans(start, end, what.javaClass)) {
            if (builder.getSpanStart(span) == start
                && builder.getSpanEnd(span) == end
                && builder.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(span)
            }
        }
        // The new span always uses the exclusive-exclusive flag, the same flag the removal check
        // looks for.
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Determines whether a String consists entirely of well-formed UTF-16 code units, that is,
     * every surrogate is part of a high-low surrogate pair.
     */
    @JvmStatic
    fun isWellFormedUtf16(s: String): Boolean {
        val length = s.length
        var i = 0
        // Walks the string once; a valid pair consumes two characters per step.
        while (i != length) {
            val c = s[i++]
            if (Character.isSurrogate(c)) {
                // A surrogate passes only if it is a high surrogate followed by a low surrogate; a
                // lone low surrogate, or a high surrogate at the end, returns false. Non-surrogate
                // characters always pass.
                if (!Character.isLowSurrogate(c) && i != length && Character.isLowSurrogate(s[i++])) {
                    continue
                } else {
                    return false
                }
            }
        }
        return true
    }
}

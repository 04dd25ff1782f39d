/*
 * Encodes bytes to text and decodes text back at six bits per character, using the 64-element char
 * array alphabet.b and the padding character given to BaseCodec. Full three-byte groups are
 * encoded here, and any one- or two-byte tail goes to encodePartial. Decoding first runs
 * stripPadding, checks the length against the alphabet, then unpacks characters in groups of up to
 * four. withAlphabet builds a new codec rather than changing this one, and the String constructor
 * uses '=' as padding.
 */
package unnamed;

import java.io.IOException;

public final class CustomBase64 extends BaseCodec {
    @Override
    public final void encode(StringBuilder builder, byte[] input, int len) throws IOException {
        int off1 = 0;
        CoroutineStarter.checkBounds(0, len, input.length);
        // every three input bytes become four output characters
        for (int remaining = len; remaining >= 3; remaining -= 3) {
            int byte0 = input[off1] & 0xFF;
            // Packs the group big-endian. For 77, 97, 110, chunk is 0x4D616E, whose 6-bit groups
            // 19, 22, 5 and 46 index alphabet.b. The first shift needs no mask because chunk stays
            // below 2^24.
            int chunk = (input[off1 + 1] & 0xFF) << 8 | byte0 << 16 | input[off1 + 2] & 0xFF;
            char[] chars = this.alphabet.b;
            builder.append(chars[chunk >>> 18]);
            builder.append(chars[chunk >>> 12 & 63]);
            builder.append(chars[chunk >>> 6 & 63]);
            builder.append(chars[chunk & 63]);
            off1 += 3;
        }

        if (off1 < len) {
            // One or two leftover bytes are handed to encodePartial with their offset and count;
            // for a 4-byte input that is the last byte at offset 3.
            this.encodePartial(builder, input, off1, len - off1);
        }
    }

    public CustomBase64(dv7 alphabet, Character padding) {
        super(alphabet, padding);
        // The array must hold exactly 64 entries, so every 6-bit value from 0 to 63 used in encode
        // has a character.
        CoroutineStarter.checkArgument(alphabet.b.length == 64);
    }

    @Override
    public final int decode(byte[] target, CharSequence input) throws StreamFormatException {
        input = this.stripPadding(input);
        int len = input.length();
        dv7 alphabet = this.alphabet;
        // The stripped length modulo alphabet.e indexes the boolean array alphabet.h. A false
        // entry rejects the input before any byte of target is written.
        if (!alphabet.h[len % alphabet.e]) {
            // 21 is the length of the fixed prefix, so the builder is sized for the prefix plus
            // the digits of the length.
            StringBuilder message = new StringBuilder(21+String.valueOf(input.length()).length());
            message.append("Invalid input length ");
            message.append(input.length());

            throw new StreamFormatException(message.toString());
        } else {
            int offset = 0;
            int index = 0;
            // four characters decode to up to three bytes; a shorter tail yields fewer bytes
            while (offset < input.length()) {
                int chunk = alphabet.a(input.charAt(offset)) << 18
                        | alphabet.a(input.charAt(offset + 1)) << 12;
                // With characters mapping to 19 and 22, chunk is 0x4D6000 and this byte is 77.
                // Adding 5 and 46 later gives 97 and 110. target must have room for every byte
                // produced; no bounds check is done here.
                target[index] = (byte)(chunk >>> 16);
                ++index;
                offset += 2;
                if (offset < input.length()) {
                    int next = offset+1;
                    chunk |= alphabet.a(input.charAt(offset)) << 6;
                    target[index] = (byte)(chunk >>> 8 & 0xFF);
                    ++index;
                    if (next < input.length()) {
                        target[index] = (byte)((chunk | alphabet.a(input.charAt(next))) & 0xFF);
                        ++index;
                        offset += 2;
                        continue;
                    }

                    // A three-character tail writes two bytes and then ends the loop, since next
                    // equals the length. A two-character tail writes only the byte above.
                    offset = next;
                    continue;
                }
            }

            // Count of bytes written: 3 per full group of four characters, plus 1 or 2 for a tail
            // of two or three.
            return index;
        }
    }

    @Override
    public final BaseCodec withAlphabet(dv7 alphabet, Character padding) {
        return new CustomBase64(alphabet, padding);
    }

    public CustomBase64(String name, String chars) {
        this(new dv7(name, chars.toCharArray()), '=');
    }
}

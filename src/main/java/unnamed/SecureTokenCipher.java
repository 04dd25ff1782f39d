/*
 * initialize must run before any other call: it creates the random source and the message digest
 * under the instance lock, inside an operation tracked by keyProvider. buildPayload hashes the
 * whole input, splits it into chunks of at most 255 bytes and passes each chunk to encrypt.
 * encrypt prefixes a length byte, pads with random bytes and runs twelve block transforms. When a
 * token is given, it also XORs the block with a keystream derived from that token. The digest is
 * shared by both paths and guarded by its own lock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Pads, hashes and scrambles payload data into 256-byte blocks.

public final class SecureTokenCipher {
    /**
     * Set by initialize. encrypt reads it for padding, so calling encrypt earlier throws
     * NullPointerException whenever padding is needed.
     */
    public SecureRandom random;
    /**
     * Reused for every hash. digest serializes access through lock because a MessageDigest keeps
     * state between update and digest.
     */
    public MessageDigest digest;

    public final OperationTracker keyProvider;
    public final Object lock = new Object();
    /**
     * Stays false when the digest cannot be created, so a later initialize call tries again.
     */
    public boolean initialized = false;

    public SecureTokenCipher(OperationTracker keyProvider) {

        this.keyProvider = keyProvider;
    }

    public final void initialize() {
        synchronized (this) {
            // Fast path: once initialized, returns without creating a new SecureRandom.
            if (initialized)
                return;
        }

        SecureRandom random = new SecureRandom();
        synchronized (this) {
            // The tracked operation is started, marked failed on error and finished in the finally
            // block, so finish runs on every path.
            TrackedOperation operation = keyProvider.begin(202);
            try {
                operation.start();
                SecureTokenCipher that = this;
                that.random = random;

                digest = MessageDigest.getInstance("");
                initialized = true;
            } catch (NoSuchAlgorithmException e) {
                operation.fail(e);
            } catch (Throwable e) {
                operation.fail(e);
                throw e;
            } finally {
                operation.finish();
            }
        }
    }

    public final byte[] encrypt(byte[] body, String token, boolean sha256) {
        // Without hashing, the block is 1 length byte plus 255 bytes, 256 in all. With hashing, it
        // is 1 plus 239, 240 in all, which leaves 16 bytes of the 256-byte buffer for the digest.
        int limit = sha256 ? 239 : 255;
        int len = body.length;

        // A longer body would overflow the buffer allocated next.
        CoroutineStarter.checkArgument(len <= limit);

        ByteBuffer buf = ByteBuffer.allocate(limit + 1).put((byte) len);

        // For example, a 100-byte body with sha256 false gets 155 random bytes, so the length
        // byte, body and padding fill exactly 256 bytes. A body of exactly limit bytes gets no
        // padding.
        if (len < limit) {

            byte[] padding = new byte[limit - len];

            random.nextBytes(padding);
            body = Arrays.copyOf(body, len + padding.length);
            System.arraycopy(padding, 0, body, len, padding.length);
        }

        body = buf.put(body).array();

        // The digest covers the length byte, body and padding, and is placed in front of them.
        if (sha256)
            body = ByteBuffer.allocate(256).put(digest(body)).put(body).array();

        byte[] result = new byte[256];

        BlockTransform[] los = (BlockTransform[]) new TransformSet(1).transforms;
        int l = los.length;
        // Calls the twelve transforms in order, each with body and result.
        for (int i = 0; i < 12; i++)
            los[i].apply(body, result);

        // A null or empty token leaves the transformed block as it is. Otherwise, the first 32
        // characters of the token (32 of a 40-character token, for example) are UTF-8 encoded as
        // the stream key.
        if (!StringChecks.isNullOrEmpty(token)) {

            // Stream encrypting
            byte[] key = (token.length() > 32) ? token.substring(0, 32).getBytes(StandardCharsets.UTF_8) : token.getBytes(StandardCharsets.UTF_8);
            StreamKey tc = new StreamKey(key);

            int i = 0;
            // RC4-style keystream loop. Each step advances u, adds state[u] into t, swaps the two
            // state bytes and XORs result[i] with the byte at the index of their sum, for all 256
            // output bytes.
            for (int u = 0, t = 0; i < 256; ++i) {
                byte[] state = (byte[]) tc.state;

                u = (u + 1) & 0xFF;
                byte t5 = state[u];
                t = (t + t5) & 0xFF;
                state[u] = state[t];
                state[t] = t5;
                byte st2 = state[u];

                // Masking with 0xFF turns the sum of two signed bytes into an unsigned index; -1
                // plus 3, for example, gives 2.
                int t6 = (st2 + t5) & 0xFF;
                byte t7 = state[t6];
                byte r = (byte) (result[i] ^ t7);

                result[i] = r;
            }
        }

        return result;
    }

    /**
     * Resets first, so a hash left unfinished elsewhere cannot leak into this one. initialize must
     * already have set the digest.
     */
    public final byte[] digest(byte[] input) {
        synchronized (lock) {
            MessageDigest cached = digest;
            cached.reset();

            cached.update(input);
            return cached.digest();
        }
    }

    public final SignedPayloadBuilder buildPayload(String token, byte[] data) {

        SignedPayloadBuilder builder = SignedPayload.newBuilder();

        // The hash covers the whole input before it is split.
        byte[] digested = digest(data);
        LiteralBytes byteStr = ByteSequence.copyFrom(digested, 0, digested.length);
        builder.copyOnWrite();
        ((SignedPayload) builder.instance).setHash(byteStr);

        List<byte[]> chunks = new ArrayList<>();

        final int chunkSize = 255;
        int index = 0;
        // Ceiling division: 600 bytes give 599 / 255 + 1 = 3 chunks of 255, 255 and 90 bytes. An
        // empty array gives one empty chunk, since -1 / 255 is 0 in Java.
        final int chunkCount = (data.length - 1) / chunkSize + 1;
        while (index < chunkCount) {
            int chunkStart = index * chunkSize;
            int chunkEnd = chunkStart + chunkSize;

            // Clamps the last chunk to the end of the data.
            if (data.length <= chunkEnd)
                chunkEnd = data.length;

            byte[] dataChunk = Arrays.copyOfRange(data, chunkStart, chunkEnd);
            chunks.add(dataChunk);

            index++;
        }

        for (byte[] chunk : chunks) {
            // Chunks are encrypted without the hash prefix. At most 255 bytes each, they fit the
            // 255-byte limit.
            byte[] encrypted = encrypt(chunk, token, false);

            LiteralBytes buffer = ByteSequence.copyFrom(encrypted, 0, encrypted.length);
            builder.copyOnWrite();
            ((SignedPayload) builder.instance).addChunk(buffer);
        }
        return builder;
    }
}

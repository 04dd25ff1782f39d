/*
 * Static helpers gathered in one class: lazily cached preferences, ASCII case folding and
 * comparison, reflective lookup of the WebView provider factory, a FIPS compatibility check,
 * Compose snapshot observer handling, UTF-8 multi-byte decoding, a back-press composable, packing
 * floats into longs, bounded system property parsing, double mantissa extraction and seek table
 * reading. The only static field of this class read here is preferences, set once under a class
 * lock. Related helpers chain: the UTF-8 decoders share isNotTrailByte, packDouble and packInt go
 * through packLongFloat, getIntSystemProperty goes through getLongSystemProperty, extractMantissa
 * goes through isNormal, and withMutableSnapshot starts from currentSnapshot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class CommonUtils2 implements ByteCodec {

    public static StateCell primaryCell;

    public static StateCell secondaryCell;

    public static Method cachedMethod;

    /**
     * Null until the first getPreferences call; in this class it is read and written only inside
     * the lock on SharedPreferences.class.
     */
    public static SharedPreferences preferences = null;

    public static boolean fipsBuild = false;

    public static final int DEFAULT_OPTIONS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Builds the instance through ChangedBits.getOrCreate with a PreferencesFactory on the first
     * call and returns that same object afterwards; holding the lock across the null check and the
     * assignment keeps two threads from each creating one.
     */
    public static SharedPreferences getPreferences(Context context) throws Exception {
        synchronized(SharedPreferences.class) {
            if (preferences == null) {
                preferences = (SharedPreferences) ChangedBits.getOrCreate(new PreferencesFactory(context, 1));
            }

            return preferences;
        }
    }

    /**
     * Returns the input object itself when it holds no 'a'..'z'; otherwise it copies the text once
     * at the first lowercase letter and converts from there on, leaving non-ASCII characters
     * alone.
     */
    public static String toUpperCaseAscii(String text) {
        for(int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            if (ch >= 'a' && ch <= 'z') {
                char[] chars = text.toCharArray();

                while(i < chars.length) {
                    char current = chars[i];
                    if (current >= 'a' && current <= 'z') {
                        // Masking with 95 clears bit 0x20, so 'a' (97) becomes 65, which is 'A'.
                        chars[i] = (char)(current & 95);
                    }

                    ++i;
                }

                return String.valueOf(chars);
            }
        }

        return text;
    }

    /**
     * Works like toUpperCaseAscii in reverse: the input comes back unchanged and uncopied when it
     * holds no 'A'..'Z'.
     */
    public static String toLowerCaseAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (isUpperCaseAscii(str.charAt(i))) {
                char[] chars = str.toCharArray();
                while (i < chars.length) {
                    if (isUpperCaseAscii(chars[i])) {
                        // XOR with a space (32) flips bit 0x20, and it is applied only to
                        // 'A'..'Z', so 'A' (65) maps to 97, which is 'a'.
                        chars[i] = (char) (chars[i] ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    /**
     * Unwraps the provider to a Context, fetches that context's ErrorReporter and reports the
     * error with the sample rate read from the flag, narrowed from Double to float.
     */
    public static void logNonFatal(ContextProvider provider, Throwable error, String message) {
        ErrorReporter.getInstance((Context) Contexts.unwrap(provider)).report(error, message, ((Double) Flags.sampleRate.value()).floatValue());
    }

    /**
     * Finds the class loader that holds the WebView implementation, loads SupportLibReflectionUtil
     * through it without running static initializers, and returns what its static
     * createWebViewProviderFactory yields, cast to InvocationHandler.
     */
    public static InvocationHandler getWebViewProviderHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        Object reflected;
        // API 28 and later expose the loader directly; older releases need the factory object from
        // the hidden static getFactory, and that object's class loader is used instead.
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory");
                getFactory.setAccessible(true);
                reflected = getFactory.invoke((Object)null);
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                ComposeErrors.logError(e);
                // A failed reflective call to getFactory is logged and yields null, while errors
                // from the later class lookup still propagate to the caller.
                return null;
            }

            classLoader = reflected.getClass().getClassLoader();
        }

        reflected = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        return (InvocationHandler)((Class)reflected).getDeclaredMethod("createWebViewProviderFactory").invoke((Object)null);
    }

    /**
     * Mode 1 is compatible only when FipsDetector reports unavailable. Any other mode is
     * compatible when FipsDetector is unavailable, or when it is available and Conscrypt reports a
     * FIPS BoringSSL build. For example, mode 2 with the detector available but Conscrypt absent
     * gives false.
     */
    public static boolean isFipsCompatible(int mode) {
        if (mode - 1 != 0) {
            if (FipsDetector.isAvailable()) {
                boolean boringSslFips;
                try {
                    Class conscrypt = Class.forName("org.conscrypt.Conscrypt");
                    boringSslFips = (Boolean)conscrypt.getMethod("isBoringSslFIPSBuild").invoke((Object)null);
                } catch (Exception e) {
                    FipsDetector.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                    boringSslFips = false;
                }

                if (!boringSslFips) {
                    return false;
                }
            }
        } else if (FipsDetector.isAvailable()) {
            return false;
        }

        return true;
    }

    /**
     * Reuses the given node when it is a snapshot of either transparent kind that holds the shared
     * empty reference, and clears its read observer. Otherwise it creates a new snapshot over the
     * node with no observer, enters it and returns that new snapshot, not the value enter returns.
     */
    public static NodeBuilder makeWritable(NodeBuilder node) {
        if (node instanceof TransparentSnapshot) {
            TransparentSnapshot snapshot = (TransparentSnapshot) node;
            if (snapshot.emptyRef == HomeIcons.getEmpty()) {
                snapshot.readObserver = null;
                return node;
            }
        }
        if (node instanceof NonTransparentSnapshot) {
            NonTransparentSnapshot snapshot = (NonTransparentSnapshot) node;
            if (snapshot.emptyRef == HomeIcons.getEmpty()) {
                snapshot.readObserver = null;
                return node;
            }
        }
        NodeBuilder newSnapshot = Registry.createSnapshot(node, null, false);
        newSnapshot.enter();
        return newSnapshot;
    }

    public static NodeBuilder currentSnapshot() {
        NodeBuilder currentSnapshot = (NodeBuilder) Registry.sharedInstance.current();
        return currentSnapshot;
    }

    /**
     * If both arguments are the same object, onWrite goes back into its read observer, the field
     * makeWritable clears when it returns its argument; an object of any other type only logs a
     * warning. Otherwise first is restored as current and then second is disposed.
     */
    public static void setObserver(NodeBuilder first, NodeBuilder second, Function1 onWrite) {
        if (first == second) {
            if (first instanceof TransparentSnapshot) {
                ((TransparentSnapshot) first).readObserver = onWrite;
                return;
            }
            if (first instanceof NonTransparentSnapshot) {
                ((NonTransparentSnapshot) first).readObserver = onWrite;
                return;
            }
            ComposeErrors.warn(first, "Non-transparent snapshot was reused: ");
            return;
        }

        NodeBuilder.restore(first);
        second.dispose();
    }

    /**
     * Runs block with onWrite attached and picks one of three routes. With no observer, block runs
     * directly. A current transparent snapshot holding the shared empty reference gets onWrite
     * merged into its read observer for this call only. In every other case block runs inside a
     * snapshot that is entered for the call and disposed afterwards.
     */
    public static Object withMutableSnapshot(Function0 block, Function1 onWrite) {
        if (onWrite == null) {
            return block.invoke();
        }
        NodeBuilder currentSnapshot = currentSnapshot();
        if (currentSnapshot instanceof TransparentSnapshot){
            TransparentSnapshot tsnap = (TransparentSnapshot) currentSnapshot;
            if (tsnap.emptyRef == HomeIcons.getEmpty()){
                Function1 prevRead = tsnap.readObserver;
                Function1 prevWrite = tsnap.writeObserver;
                // The finally block puts both saved observers back even when block throws, so the
                // merged observer does not outlive this call.
                try {
                    ((TransparentSnapshot) currentSnapshot).readObserver = Registry.mergeObserver(onWrite, prevRead, true);
                    ((TransparentSnapshot) currentSnapshot).writeObserver = prevWrite;
                    return block.invoke();
                } finally {
                    ((TransparentSnapshot) currentSnapshot).readObserver = prevRead;
                    ((TransparentSnapshot) currentSnapshot).writeObserver = prevWrite;
                }
            }
        }
        NodeBuilder nonTransparentSnapshot;
        // A current snapshot that is not a ScopeNode is derived with withObserver. When there is
        // no current snapshot, or it is a ScopeNode, a new TransparentSnapshot is created with
        // that ScopeNode, or null, as its parent.
        if (currentSnapshot != null && !(currentSnapshot instanceof ScopeNode)){
            if (onWrite == null) {
                return block.invoke();
            }
            nonTransparentSnapshot = currentSnapshot.withObserver(onWrite);
        } else {
            ScopeNode parent = currentSnapshot instanceof ScopeNode ? (ScopeNode) currentSnapshot : null;
            nonTransparentSnapshot = new TransparentSnapshot(parent, onWrite, null, true, false);
        }
        NodeBuilder nodeBuilder = nonTransparentSnapshot;
        try {
            // The inner finally restores the previously entered snapshot before the outer one
            // disposes the temporary snapshot, so restoring comes before disposal even when block
            // throws.
            NodeBuilder entered = nodeBuilder.enter();
            try {
                return block.invoke();
            } finally {
                NodeBuilder.restore(entered);
            }
        } finally {
            nodeBuilder.dispose();
        }
    }

    /**
     * Accepts a lead byte of at least 0xC2 (-62 signed), which rejects the overlong leads 0xC0 and
     * 0xC1, and a trail byte in 0x80..0xBF. It then joins the lead's low 5 bits with the trail's
     * low 6 bits. Example: C3 A9 gives (3 << 6) | 0x29 = 0xE9.
     */
    public static void decodeTwoByte(byte byte1, byte byte2, char[] resultArr, int resultPos) throws InvalidUtf8Exception {
        if (byte1 >= -62 && !isNotTrailByte(byte2)) {
            resultArr[resultPos] = (char)((byte1 & 0x1f) << 6 | byte2 & 0x3f);
        } else {
            ProtocolErrors.fail("Protocol message had invalid UTF-8.");
        }
    }

    /**
     * Rejects a non-trail second or third byte, overlong forms (lead E0 with a second byte below
     * A0) and encoded surrogates (lead ED with a second byte of A0 or above). Example: E2 82 AC
     * decodes to 0x20AC.
     */
    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws InvalidUtf8Exception {
        if (isNotTrailByte(byte2) || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96 || isNotTrailByte(byte3)) {
            ProtocolErrors.fail("Protocol message had invalid UTF-8.");
            return;
        }

        // The xor constant cancels the sign-extended bits of the three bytes.
        resultArr[resultPos] = (char)(byte3 ^ (byte2 << 6 ^ (byte1 << 12 ^ (-123008 ^ -128 ^ -128))));
    }

    /**
     * Composable that keeps a back-press owner in the slot table, updates the owner's handler,
     * scope and enabled flag as inputs change, and hands a BackPressedCallback for the current
     * dispatcher and lifecycle owner to a disposable effect. Every path ends the group it started
     * and stores an IconDrawer built from the same arguments as the restart block.
     */
    public static final void BackHandler(boolean enabled, Function2 block, ComposeHost composer, int $changed) {
        Function2 rememberedFunction;
        ComposeHostImpl impl;
        int changed;
        boolean resultChanged;
        impl = (ComposeHostImpl)composer;
        impl.startGroup(-642000585);
        // Each parameter sets one of two bits, 4 or 2 for enabled and 32 or 16 for block, and the
        // larger bit means the composer saw a change.
        changed = $changed | (impl.changedBoolean(enabled) ? 4 : 2) | (impl.changedValue(block) ? 32 : 16);
        // Mask 19 covers both pairs plus bit 1. A result of 18 means both parameters report
        // unchanged and bit 1 is clear, and only then, if the composer is also skipping, is the
        // body skipped.
        if ((changed & 19) == 18 && impl.isSkipping()) {
            impl.skipToEnd();
        } else {
            // Keeping block in remembered state lets the owner, which is created only once below,
            // still read the latest block.
            StateHolder2 currentBack = CommonUtils.rememberMutableState(block, impl);
            impl.startKeyed(-723524056);
            impl.startKeyed(-3687241);
            Object $key$iv = impl.nextSlot();
            EmptyMarker empty = EmptyValue.EMPTY;
            // The coroutine scope is created only when the slot is empty and is kept in a
            // ScopeHolder.
            if ($key$iv == empty) {
                JobScope par = EffectHelper.rememberScope(EmptyCoroutineContext.INSTANCE, impl);
                ScopeHolder holder = new ScopeHolder(par);
                impl.setSlot(holder);
                $key$iv = holder;
            }
            impl.endKeyed(false);
            JobScope parentScope = ((ScopeHolder) $key$iv).scope;
            impl.endKeyed(false);
            impl.startKeyed(-1071578902);
            $key$iv = impl.nextSlot();
            // The owner is created once with the initial enabled value; later enabled changes
            // reach it through the SetFlagAndNotify effect rather than through a new owner.
            if ($key$iv == empty) {
                Function2 handler2 = (Function2) currentBack.getValue();
                FlaggedOwner created = new FlaggedOwner(enabled);
                $key$iv = created;
                created.scope = parentScope;
                created.handler = handler2;
                impl.setSlot($key$iv);
            }
            FlaggedOwner owner = (FlaggedOwner) $key$iv;
            impl.endKeyed(false);
            Function2 next = (Function2) currentBack.getValue();
            impl.startKeyed(-1071578713);
            resultChanged = impl.changedValue(next) | impl.changedValue(parentScope);
            $key$iv = impl.nextSlot();
            // Refreshes the owner's handler and scope whenever the latest block or the scope
            // changes, and stores Unit as the slot marker.
            if (resultChanged || $key$iv == empty) {
                owner.handler = (Function2) currentBack.getValue();
                owner.scope = parentScope;
                impl.setSlot(Unit.INSTANCE);
            }
            impl.endKeyed(false);
            Boolean bool = enabled;
            impl.startKeyed(-1071578541);
            resultChanged = impl.changedValue(owner) | impl.changedBoolean(enabled);
            $key$iv = impl.nextSlot();
            // A new SetFlagAndNotify is made when the owner or enabled changes, and it is passed
            // with enabled to EffectHelper.effect.
            if (resultChanged || $key$iv == empty) {
                rememberedFunction = new SetFlagAndNotify(owner, enabled, null);
                impl.setSlot(rememberedFunction);
                $key$iv = rememberedFunction;
            }
            Function2 function2 = (Function2) $key$iv;
            impl.endKeyed(false);
            EffectHelper.effect(impl, bool, function2);
            BackPressedOwner provideUpdatedBackDispatcherOwner = LocalsHelper.currentDispatcherOwner(impl);
            // Without a dispatcher owner no callback can be registered, so the method warns,
            // closes the group and returns early.
            if (provideUpdatedBackDispatcherOwner == null) {
                Logger2.warn("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                RestartScope earlyScope = impl.endGroupAndGetScope();
                if (earlyScope != null) {
                    earlyScope.block = new IconDrawer(enabled, block, $changed);
                }
                return;
            }
            CancelQueueOwner onBackPressedDispatcher = provideUpdatedBackDispatcherOwner.getOnBackPressedDispatcher();
            ArrowBackIcons lifecycleOwner = (ArrowBackIcons) impl.readLocal(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            impl.startKeyed(-1071578150);
            boolean invalid$iv = impl.changedValue(onBackPressedDispatcher) | impl.changedValue(lifecycleOwner) | impl.changedValue(owner);
            Object it$iv = impl.nextSlot();
            // A new callback factory is made when the dispatcher, the lifecycle owner or the back
            // owner changes, and it is handed to EffectHelper.disposableEffect with the lifecycle
            // owner and the dispatcher.
            if (invalid$iv || it$iv == empty) {
                BackPressedCallback backPressedCallback = new BackPressedCallback(18, onBackPressedDispatcher, lifecycleOwner, owner, false);
                impl.setSlot(backPressedCallback);
                it$iv = backPressedCallback;
            }
            Function1 function1 = (Function1) it$iv;
            impl.endKeyed(false);
            EffectHelper.disposableEffect(lifecycleOwner, onBackPressedDispatcher, function1, impl);
        }
        RestartScope endRestartGroup = impl.endGroupAndGetScope();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconDrawer(enabled, block, $changed);
        }
    }

    /**
     * The double is narrowed to float before packing, so any precision beyond float is lost; the
     * high word is 1L << 32.
     */
    public static final long packDouble(double value) {
        return packLongFloat(4294967296L, (float)value);
    }

    /**
     * Narrowing to float rounds ints above 2^24, so 16777217 is packed as 16777216.0f.
     */
    public static final long packInt(int value) {
        return packLongFloat(4294967296L, (float)value);
    }

    public static UiModifier withHoverEffect(UiModifier modifier, ShapeHolder shape) {
        return FilterMatcher.withEffect(modifier, HoverDefaults.DEFAULT, new androidx.compose.foundation.f(shape, false));
    }

    /**
     * Trail bytes are 0x80..0xBF, which is -128..-65 as signed bytes, so anything above -65 is not
     * one: 0x41 (65) returns true and 0x80 (-128) returns false.
     */
    public static boolean isNotTrailByte(byte value) {
        return value > -65;
    }

    /**
     * Tests bits 32..39 of the packed value; a value from packDouble or packInt carries 1L << 32
     * there, so this returns false for it.
     */
    public static final boolean hasNoUnitType(long packed) {
        TextUnitUtils[] units = TextUnitComponents.units;
        return (packed & 0xFF00000000L) == 0L;
    }

    /**
     * Math.getExponent gives 1024 for NaN and infinities, so only those fail; zero and subnormals
     * give -1023 and pass.
     */
    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= 1023 ? true : false;
    }

    public static void decodeFourByte(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) throws InvalidUtf8Exception {
        // Besides checking the trail bytes, this requires the shifted sum of the lead and second
        // bytes to have zero top two bits, which admits only code points in U+10000..U+10FFFF.
        if (!isNotTrailByte(byte2) && (byte2 + 112 + (byte1 << 28)) >> 30 == 0 && !isNotTrailByte(byte3) && !isNotTrailByte(byte4)) {
            // Example: F0 9F 98 80 gives 0x1F600, which splits into 0xD83D and 0xDE00. resultPos +
            // 1 must also be a valid index.
            int codepoint = (byte1 & 7) << 18 | (byte2 & 0x3f) << 12 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
            // Split the code point into a surrogate pair.
            resultArr[resultPos] = (char)((codepoint >>> 10) + 55232);
            resultArr[resultPos + 1] = (char)((codepoint & 1023) + 56320);
        } else {
            ProtocolErrors.fail("Protocol message had invalid UTF-8.");
        }
    }

    /**
     * Identical objects and equal characters match directly. Otherwise both characters are folded
     * with | 32 and shifted down by 'a', and they match only when they land on the same index
     * below 26, so only ASCII letters compare case-insensitively.
     */
    public static boolean equalsIgnoreCase(CharSequence left, String right) {
        int length = right.length();
        if (right != left) {
            if (length == left.length()) {

                for(int i = 0; i < length; ++i) {
                    char rightChar = right.charAt(i);
                    char leftChar = left.charAt(i);
                    if (rightChar != leftChar) {
                        // The char cast wraps any value below 'a' to a large number: '@' (64)
                        // gives 96 - 97, which becomes 65535 and fails, while 'Q' and 'q' both
                        // give 16.
                        char letterIndex = (char)((rightChar | 32) - 97);
                        if (letterIndex >= 26 || letterIndex != (char)((leftChar | 32) - 97)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean isUpperCaseAscii(char ch) {
        return ch >= 'A' && ch <= 'Z';
    }

    /**
     * Masking with 0xffffffffL keeps the float's sign bit from extending into the high word, so
     * -1.0f (0xBF800000) adds only its 32 bits.
     */
    public static final long packLongFloat(long bits, float part) {
        long l = bits | ((long) Float.floatToIntBits(part) & 0xffffffffL);
        TextUnitUtils[] units = TextUnitComponents.units;
        return l;
    }

    /**
     * Remembers a DefaultStyleFactory in one slot, then passes it with no keys and
     * ShapeHolder.DEFAULT to ConfigHelper.rememberValue, whose result is returned.
     */
    public static final ShapeHolder rememberDefaultTextStyle(ComposeHost composer) {
        Object[] keys;
        ComposeHostImpl $composer;
        boolean invalid$iv;
        Object it$iv;
        keys = new Object[0];
        AdAdapterWrapper style = ShapeHolder.DEFAULT;
        $composer = (ComposeHostImpl) composer;
        invalid$iv = $composer.changedInt(0);
        it$iv = $composer.nextSlot();
        if (invalid$iv || it$iv == EmptyValue.EMPTY) {
            it$iv = new DefaultStyleFactory(0, 27);
            $composer.setSlot(it$iv);
        }
        return (ShapeHolder) ConfigHelper.rememberValue(keys, style, (Function0) it$iv, $composer, 0, 4);
    }

    /**
     * Returns defaultValue when the property is unset or reading it throws SecurityException. A
     * value that is not a long, or that lies outside minValue..maxValue inclusive, throws
     * IllegalStateException naming the key. Example: "0" with minValue 1 throws, while "5" within
     * the range returns 5.
     */
    public static final long getLongSystemProperty(String key, long defaultValue, long minValue, long maxValue) {
        int overrideFlag = Overrides.FLAG;
        String property = null;

        try {
            property = System.getProperty(key);

        } catch (SecurityException e) {
        }

        if (property == null) {
            return defaultValue;
        } else {
            Long parsed = StringsKt.toLongOrNull(property);
            if (parsed == null) {
                String message = ("System property '" + key + "' has unrecognized value '" + property + '\'').toString();
                throw new IllegalStateException(message);
            } else {
                long value = parsed;
                if (minValue <= value && value <= maxValue) {
                    return value;
                } else {
                    StringBuilder builder = new StringBuilder("System property '");
                    builder.append(key);
                    builder.append("' should be in range ");
                    builder.append(minValue);
                    Strings.appendRange(builder, "..", maxValue, ", but is '");
                    String message = builder.append(value).append('\'').toString().toString();
                    throw new IllegalStateException(message);
                }
            }
        }
    }

    /**
     * The bounds are 1 to Integer.MAX_VALUE when mask has the 8 bit set and 1 to 2097150
     * otherwise, so "3000000" with mask 0 throws.
     */
    public static int getIntSystemProperty(int defaultValue, int mask, String key) {
        return (int)getLongSystemProperty(key, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * Same as withHoverEffect except that true is passed with the shape.
     */
    public static UiModifier withSelectionEffect(UiModifier modifier, ShapeHolder shape) {
        return FilterMatcher.withEffect(modifier, HoverDefaults.DEFAULT, new androidx.compose.foundation.f(shape, true));
    }

    /**
     * Requires a value that isNormal accepts, then takes the low 52 fraction bits. An exponent of
     * -1023 (zero or subnormal) doubles those bits, and any other value gains the implicit 2^52
     * bit, so 1.0 gives 2^52 and 1.5 gives 2^52 + 2^51.
     */
    public static long extractMantissa(double value) {
        CoroutineStarter.require("not a normal value", isNormal(value));
        int exponent = Math.getExponent(value);
        long mantissa = Double.doubleToRawLongBits(value) & 4503599627370495L;
        return exponent == -1023 ? mantissa + mantissa : mantissa | 4503599627370496L;
    }

    /**
     * Reads a length, then up to length / 18 points, each an 8-byte sample number, an 8-byte
     * offset and 2 skipped bytes. A sample number of -1 ends the table early, and both arrays are
     * trimmed to the points read.
     */
    public static AdAdapterWrapper readSeekTable(ByteReader data) {
        data.skipBytes(1);
        int length = data.readInt();
        long start = data.position;
        long tableLength = length;
        // Each seek point takes 18 bytes.
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = data.readLong();
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        // Skips to start + length whatever was read, so the reader ends just past the table: with
        // length 40 and a -1 in the second point, 26 bytes are read and 14 are skipped.
        data.skipBytes((int) (start + tableLength - data.position));
        return new AdAdapterWrapper(sampleNumbers, false, offsets, 5);
    }
}

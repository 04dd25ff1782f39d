/*
 * Holds two untyped slots, primary and secondary, plus an integer kind, and implements many
 * callback interfaces. Each method casts the slots to the types it needs, so only the methods that
 * match how an instance was built can run without a ClassCastException. The cache-key methods
 * treat the slots as two ScopedSets. The WebVTT parser uses a ParsableByteArray and a CssParser,
 * and the preference methods use a WorkDatabase with its insert adapter. The ad, consent, HTTP and
 * IPC callbacks forward events to the objects in the slots, and onError and onResultReceived
 * branch on kind to choose the forwarding path.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.common.api.Status;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.youfan.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DelegatingHandler
        implements Callback, ConnectionListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, MediationAdLoadCallback, AdEventListener2,
        AdLoaderCallback, RewardedAdCallback, AdContextProvider, PageEventListener {

    /**
     * Built once when the class loads and shared by every caller that reads it.
     */
    public static final Status CONNECTION_LOST_STATUS =
            new Status(8, "The connection to Google Play services was lost", null, null);
    /**
     * Chooses the slot setup in the int constructor and the branch taken in onError and
     * onResultReceived; it is final, so an instance keeps the same behaviour for its whole life.
     */
    public final int kind;
    /**
     * First slot; its runtime type depends on the constructor and kind used, and each method casts
     * it to the type it expects.
     */
    public Object primary;
    /**
     * Second slot; in the forwarding callbacks it usually holds the object that is notified or
     * updated, such as a TaskQueue, ClientCallbackProxy or MediationAdapterWrapper.
     */
    public Object secondary;

    /**
     * The first argument is ignored; otherwise this behaves like the three-argument constructor
     * taking primary, secondary and kind.
     */
    public DelegatingHandler(Object unused, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills the slots by kind: 3 gives two ScopedSets for the cache-key methods, 7 gives the
     * buffer and CSS parser that parseWebVtt needs, 17 leaves both slots null, and any other kind
     * gets a synchronized weak-key set plus a HandlerListener.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.primary = new ScopedSet(3);
                this.secondary = new ScopedSet(3);
                break;
            case 7:
                this.primary = new ParsableByteArray();
                this.secondary = new CssParser();
                break;
            case 17:
                break;
            default:
                // Backed by a WeakHashMap, so members can drop out once nothing else holds them
                // strongly, and the synchronized wrapper guards concurrent access to the set.
                this.primary = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
                // Hands this instance to the listener while still inside the constructor; kind and
                // primary are already assigned at this point.
                this.secondary = new HandlerListener(this);
                break;
        }

    }

    /**
     * With force, the key goes into both sets; otherwise it goes only into secondary, and only
     * when primary does not already contain it. Example: key already in primary with force false
     * leaves both sets unchanged.
     */
    public void updateEntry(CacheKey key, boolean force) {
        ScopedSet secondary = (ScopedSet) this.secondary;
        ScopedSet primary = (ScopedSet) this.primary;
        if (force) {
            primary.add(key);
            secondary.add(key);
        } else if (!((EntryCollection) primary.entries).contains(key)) {
            secondary.add(key);
        }
    }

    /**
     * firstOnly limits the lookup to primary; otherwise a hit in either set counts, and the ||
     * skips the secondary lookup when primary already has the key.
     */
    public boolean containsEntry(CacheKey key, boolean firstOnly) {
        ScopedSet pools = (ScopedSet) this.primary;
        boolean contained = ((EntryCollection) pools.entries).contains(key);
        if (firstOnly) {
            return contained;
        }
        return contained || ((EntryCollection) ((ScopedSet) this.secondary).entries).contains(key);
    }

    /**
     * Checks the WEBVTT header, then classifies each following line as end of input, NOTE, STYLE
     * or cue, and handles it. Styles are collected only before the first cue and passed to every
     * parseCue call. When input runs out, all collected cues are emitted to output as one
     * CueSubtitle. A STYLE block after a cue logs an error and returns without emitting anything.
     */
    @Override
    public void parseWebVtt(int offset, int length, TrackOutput output, byte[] data) {
        // Primary must be a ParsableByteArray, as the kind-7 constructor sets up; secondary must
        // be the matching CssParser.
        ParsableByteArray parsableBytes = (ParsableByteArray) this.primary;
        parsableBytes.z(offset + length, data);
        parsableBytes.E(offset);
        // Accumulates the CssStyle rules from every accepted STYLE block; each cue is parsed
        // against the full list gathered so far.
        ArrayList<CssStyle> styles = new ArrayList<>();
        try {
            // Saved so that the error message can hand this position back to E and quote the same
            // header text it rejected.
            int headerStart = parsableBytes.b;
            Charset charset = StandardCharsets.UTF_8;
            String header = parsableBytes.n(charset);
            // A null header fails the same way as text lacking the WEBVTT prefix.
            if (header == null || !header.startsWith("WEBVTT")) {
                parsableBytes.E(headerStart);
                throw ParserException.a("Expected WEBVTT. Got ".concat(String.valueOf(parsableBytes.n(charset))), null);
            }
        } catch (ParserException e) {
            // The checked ParserException is wrapped as an unchecked IllegalArgumentException, so
            // malformed input reaches callers as a runtime error.
            throw new IllegalArgumentException(e);
        }
        // Skip the remaining header lines up to the first empty line.
        while (!TextUtils.isEmpty(parsableBytes.n(StandardCharsets.UTF_8))) {
        }
        // Cues in input order; only non-null parse results are added.
        ArrayList<WebvttCue> cues = new ArrayList<>();
        while (true) {
            // -1: not yet known, 0: end of input, 1: comment, 2: style block, 3: cue
            int eventType = -1;
            // After classification lineStart is handed to E, and each branch below then reads from
            // that same line: the cue branch tries it as a header, and the NOTE and STYLE branches
            // skip it in their own reads.
            int lineStart = 0;
            while (eventType == -1) {
                lineStart = parsableBytes.b;
                String line = parsableBytes.n(StandardCharsets.UTF_8);
                if (line == null) {
                    eventType = 0;
                    continue;
                }
                // STYLE must be the whole line, while NOTE only has to be a prefix; e.g. "NOTE x"
                // is a comment but "STYLE x" falls through and is treated as a cue.
                if ("STYLE".equals(line)) {
                    eventType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    eventType = 1;
                    continue;
                }
                eventType = 3;
            }
            parsableBytes.E(lineStart);
            if (eventType == 0) {
                // Only this end-of-input path emits; nothing is sent to output earlier.
                CueOutputs.emit(new CueSubtitle(cues), output);
                return;
            }
            if (eventType == 1) {
                // Comment blocks run to the next empty line and produce nothing.
                while (!TextUtils.isEmpty(parsableBytes.n(StandardCharsets.UTF_8))) {
                }
                continue;
            }
            if (eventType == 2) {
                // A STYLE block is honoured only while no cue has been parsed yet.
                if (cues.isEmpty()) {
                    // The discarded read drops the STYLE line itself, so blockStart lands on the
                    // block body.
                    parsableBytes.n(StandardCharsets.UTF_8);
                    CssParser cssParser = (CssParser) this.secondary;
                    StringBuilder stringBuilder = cssParser.builder;
                    // Cleared before this block so text left from an earlier block does not carry
                    // into the token reads below, which all receive this builder.
                    stringBuilder.setLength(0);
                    // blockStart, taken before the body is skipped, and the position reached after
                    // the skip are handed to the style buffer through z and E, so CSS parsing
                    // covers this block's text.
                    int blockStart = parsableBytes.b;
                    while (!TextUtils.isEmpty(parsableBytes.n(StandardCharsets.UTF_8))) {
                    }
                    ParsableByteArray styleBuffer = cssParser.buffer;
                    byte[] bufferData = parsableBytes.a;
                    styleBuffer.z(parsableBytes.b, bufferData);
                    styleBuffer.E(blockStart);
                    ArrayList<CssStyle> parsedStyles = new ArrayList<>();
                    // Each pass parses one rule; the loop ends at the first rule that does not
                    // open with a valid ::cue selector followed by {.
                    while (true) {
                        CssParser.skipWhitespace(styleBuffer);
                        String selector;
                        // A rule must start with the five characters ::cue; when B() reports fewer
                        // than 5, or the text differs, rule parsing ends.
                        if (styleBuffer.B() >= 5 && "::cue".equals(styleBuffer.k(5, StandardCharsets.UTF_8))) {
                            int position = styleBuffer.b;
                            String token = CssParser.parseNextToken(styleBuffer, stringBuilder);
                            if (token != null) {
                                // A bare ::cue followed by { yields an empty selector, so the
                                // style keeps empty tag, id, class and target; the position goes
                                // back so the later { check reads that brace again.
                                if ("{".equals(token)) {
                                    styleBuffer.E(position);
                                    selector = "";
                                } else {
                                    // For ::cue( the target runs to the first ) and is trimmed,
                                    // e.g. ::cue(c.red) gives the selector c.red; the closing )
                                    // must then follow as the next token.
                                    if ("(".equals(token)) {
                                        // Read the cue target up to the closing parenthesis.
                                        int index = styleBuffer.b;
                                        int limit = styleBuffer.c;
                                        boolean found = false;
                                        while (index < limit && !found) {
                                            found = (char) styleBuffer.a[index] == ')';
                                            index++;
                                        }
                                        // The scan stops one past the ) it found, so stepping back
                                        // excludes the parenthesis; with no ) the scan reaches the
                                        // limit and the last remaining byte is also left out.
                                        index--;
                                        selector = styleBuffer.k(index - styleBuffer.b, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(CssParser.parseNextToken(styleBuffer, stringBuilder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        // A null selector or a missing { stops all rule parsing for this block;
                        // rules already finished are still added to styles below.
                        if (selector == null || !"{".equals(CssParser.parseNextToken(styleBuffer, stringBuilder))) {
                            break;
                        }
                        // Every field starts at an unset default, and only the declarations parsed
                        // below change them.
                        CssStyle style = new CssStyle();
                        style.id = "";
                        style.tagName = "";
                        style.classes = Collections.emptySet();
                        style.target = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.textDecoration = -1;
                        style.fontWeight = -1;
                        style.fontStyle = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // When the selector contains char code 91, the text from there on is
                            // matched against VOICE_NAME_PATTERN, group 1 becomes target on a
                            // match, and the selector is cut before that index either way.
                            int voiceStart = selector.indexOf(91);
                            if (voiceStart != -1) {
                                Matcher matcher = CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(voiceStart));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    // getClass acts only as a null check on the matched group.
                                    voice.getClass();
                                    style.target = voice;
                                }
                                selector = selector.substring(0, voiceStart);
                            }
                            String deviceName = DeviceInfo.NAME;
                            // The -1 limit keeps trailing empty parts. Example: c.red.big gives
                            // tagName c and classes {red, big}, while c. gives classes holding the
                            // empty string.
                            String[] parts = selector.split("\\.", -1);
                            String tagAndId = parts[0];
                            // When char code 35 appears, the text before it becomes tagName and
                            // the text after it becomes id.
                            int idStart = tagAndId.indexOf(35);
                            if (idStart != -1) {
                                style.tagName = tagAndId.substring(0, idStart);
                                idStart++;
                                style.id = tagAndId.substring(idStart);
                            } else {
                                style.tagName = tagAndId;
                            }
                            int partCount = parts.length;
                            if (partCount > 1) {
                                String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                                style.classes = new HashSet<>(Arrays.asList(classNames));
                            }
                        }
                        // Reads declarations until } or until tokens run out; each pass checks one
                        // token and, if it does not end the block, hands the saved position back
                        // to E so the property parse starts there.
                        boolean blockEnd = false;
                        String token = null;
                        while (!blockEnd) {
                            int position = styleBuffer.b;
                            token = CssParser.parseNextToken(styleBuffer, stringBuilder);
                            blockEnd = token == null || "}".equals(token);
                            if (!blockEnd) {
                                styleBuffer.E(position);
                                CssParser.skipWhitespace(styleBuffer);
                                String property = CssParser.parseIdentifier(styleBuffer, stringBuilder);
                                // A declaration needs a non-empty identifier followed by :;
                                // otherwise the loop simply checks the next token.
                                if (!property.isEmpty() && ":".equals(CssParser.parseNextToken(styleBuffer, stringBuilder))) {
                                    CssParser.skipWhitespace(styleBuffer);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    boolean valueEnd = false;
                                    // Tokens are appended back to back until ; or } is met, and
                                    // that token's position is handed back to E for the terminator
                                    // check. Running out of tokens gives a null value, which drops
                                    // the declaration.
                                    while (true) {
                                        String value;
                                        if (!valueEnd) {
                                            int valuePosition = styleBuffer.b;
                                            String valueToken = CssParser.parseNextToken(styleBuffer, stringBuilder);
                                            if (valueToken != null) {
                                                if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                    valueBuilder.append(valueToken);
                                                    continue;
                                                }
                                                styleBuffer.E(valuePosition);
                                                valueEnd = true;
                                                continue;
                                            }
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }
                                        if (value != null && !value.isEmpty()) {
                                            int endPosition = styleBuffer.b;
                                            String terminator = CssParser.parseNextToken(styleBuffer, stringBuilder);
                                            // The value must be followed by ; or }; a } is handed
                                            // back so the outer loop sees the block end, and any
                                            // other terminator drops the declaration.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                styleBuffer.E(endPosition);
                                            }
                                            // Only the listed properties are recognised; others
                                            // are parsed and discarded. Keyword properties set
                                            // their code only for the listed keyword, e.g.
                                            // font-weight: normal leaves fontWeight at -1.
                                            if ("color".equals(property)) {
                                                style.fontColor = CssColors.parse(value, true);
                                                style.hasFontColor = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.backgroundColor = CssColors.parse(value, true);
                                                style.hasBackgroundColor = true;
                                                break;
                                            }
                                            // over sets 1 and under sets 2; any other value leaves
                                            // rubyPosition at -1.
                                            if ("ruby-position".equals(property)) {
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                    break;
                                                }
                                                if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // True for all or for any value beginning with
                                                // digits; every other value stores false.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.textDecoration = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.fontFamily = CommonUtils2.toLowerCaseAscii(value);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.fontWeight = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.fontStyle = 1;
                                                }
                                                break;
                                            }
                                            if ("font-size".equals(property)) {
                                                // The value is lowercased before matching; group 2
                                                // picks the unit and group 1 the number. Example:
                                                // 120% gives fontSizeUnit 3 and fontSize 120.0,
                                                // while an unmatched value logs a warning and is
                                                // dropped.
                                                Matcher matcher = CssParser.FONT_SIZE_PATTERN.matcher(CommonUtils2.toLowerCaseAscii(value));
                                                if (!matcher.matches()) {
                                                    int valueLength = value.length();
                                                    // 22 is the combined length of the two literal
                                                    // pieces appended around the value.
                                                    LogUtil.warn(new StringBuilder(valueLength + 22).append("Invalid font-size: '")
                                                            .append(value).append("'.").toString());
                                                    break;
                                                }
                                                String unit = matcher.group(2);
                                                unit.getClass();
                                                switch (unit) {
                                                    case "px":
                                                        style.fontSizeUnit = 1;
                                                        break;
                                                    case "em":
                                                        style.fontSizeUnit = 2;
                                                        break;
                                                    case "%":
                                                        style.fontSizeUnit = 3;
                                                        break;
                                                    default:
                                                        // A unit other than px, em or % goes to
                                                        // Failures.illegalState and then returns from
                                                        // parseWebVtt as a whole.
                                                        Failures.illegalState();
                                                        return;
                                                }
                                                String size = matcher.group(1);
                                                size.getClass();
                                                style.fontSize = Float.parseFloat(size);
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A rule is kept only when its declarations ended on }; running out of
                        // tokens discards it, and the next pass then ends rule parsing.
                        if ("}".equals(token)) {
                            parsedStyles.add(style);
                        }
                    }
                    styles.addAll(parsedStyles);
                    continue;
                }
                // Logs and returns; the cues collected so far are not emitted.
                Logger2.error("A style block was found after the first cue.");
                return;
            }
            // A cue block starts either with a line matching CUE_HEADER_PATTERN or with an
            // identifier line followed by such a line; the identifier is trimmed and passed to
            // parseCue, and if neither line matches, no cue is made.
            Pattern p1 = CueParser.CUE_HEADER_PATTERN;
            Charset charset = StandardCharsets.UTF_8;
            String firstLine = parsableBytes.n(charset);
            WebvttCue cue;
            if (firstLine != null) {
                p1 = CueParser.CUE_HEADER_PATTERN;
                Matcher matcher = p1.matcher(firstLine);
                if (matcher.matches()) {
                    cue = CueParser.parseCue(null, matcher, parsableBytes, styles);
                } else {
                    String secondLine = parsableBytes.n(charset);
                    if (secondLine != null) {
                        Matcher secondMatcher = p1.matcher(secondLine);
                        if (secondMatcher.matches()) {
                            cue = CueParser.parseCue(firstLine.trim(), secondMatcher, parsableBytes, styles);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                }
            } else {
                cue = null;
            }
            // A null result is skipped, so a block that cannot be parsed is dropped and the loop
            // moves on.
            if (cue != null) {
                cues.add(cue);
            }
        }
    }

    /**
     * Returns the stored long_value for key, or null when there is no row or the column holds SQL
     * NULL. The cursor and query are released in finally, so they are freed even when reading
     * throws.
     */
    public Long getLongPreference(String key) {
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        RoomSqlQuery preferenceQuery = RoomSqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        // SQLite bind indexes start at 1, matching the single ? in the query.
        preferenceQuery.bindString(1, key);
        workDatabase.b();
        Cursor query = workDatabase.m(preferenceQuery);
        try {
            return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            preferenceQuery.release();
        }
    }

    /**
     * Kind 0; pairs the database with an insert adapter built on it, which is the pairing
     * getLongPreference and savePreference depend on.
     */
    public DelegatingHandler(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceInsertAdapter(workDatabase);
    }

    @Override
    public AdDelegate getDelegate() {
        return (AdDelegate) this.secondary;
    }

    /**
     * Looks the name up as a string resource in the package held in secondary; getIdentifier
     * returns 0 when nothing matches, and that is reported as null instead of calling getString.
     */
    public String getStringResource(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * o() is reached only when insert returns normally, while k() in finally runs on both success
     * and failure.
     */
    public void savePreference(Preference preference) {
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        workDatabase.c();
        try {
            ((PreferenceInsertAdapter) this.secondary).insert(preference);
            workDatabase.o();
        } finally {
            workDatabase.k();
        }
    }

    /**
     * True when either set has entries; false only when both are empty.
     */
    public boolean hasEntries() {
        ScopedSet pools = (ScopedSet) this.secondary;
        return !(((EntryCollection) pools.entries).isEmpty()
                && ((EntryCollection) ((ScopedSet) this.primary).entries).isEmpty());
    }

    /**
     * Stores the requested content padding, then applies that padding plus the shadow insets; e.g.
     * left 8 with shadowBounds.left 4 gives raw left padding 12.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        PaddedCardView cardView = (PaddedCardView) this.secondary;
        cardView.contentPadding.set(left, top, right, bottom);
        Rect shadowBounds = cardView.shadowBounds;
        PaddedCardView.setRawPadding(cardView, left + shadowBounds.left, top + shadowBounds.top,
                right + shadowBounds.right, bottom + shadowBounds.bottom);
    }

    /**
     * Any Throwable from zzp is wrapped in AdShowException; the outer catch logs it and rethrows
     * an AdRenderException whose cause is the original Throwable.
     */
    @Override
    public void showRewardedAd(boolean z, Context context, AdRenderCallback renderCallback) throws AdRenderException {
        try {
            RewardedAdController controller = (RewardedAdController) ((RewardedAdHolder) this.primary).rewardedAd;
            controller.setImmersiveMode(z);
            try {
                controller.adapter.zzp();
                return;
            } catch (Throwable throwable) {
                throw new AdShowException(throwable);
            }
        } catch (AdShowException showException) {
            zzo.zzj("Cannot show rewarded video.", showException);
            throw new AdRenderException(showException.getCause());
        }
    }

    @Override
    public AdContext createAdContext() {
        Application application = (Application) ((AppHolder) this.primary).application;
        AdMetadata metadata = (AdMetadata) ((MetadataSource) this.secondary).createAdContext();
        return new AdContext(application, metadata);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show((Activity) this.primary, (ConsentForm.OnConsentFormDismissedListener) this.secondary);
    }

    @Override
    public void onFailure(AdError adError) {
        try {
            Class<?> adapterClass = ((MediationAdapterWrapper) this.secondary).adapter.getClass();
            String canonicalName = adapterClass.getCanonicalName();
            int code = adError.getCode();
            String message = adError.getMessage();
            String domain = adError.getDomain();
            // Pre-sizes the builder: 41, 17 and 16 are the lengths of the three literal pieces
            // appended below, and String.valueOf makes a null part count as four characters.
            int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                    + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            zzo.zzd(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                    .toString());
            MediationCallback mediationCallback = (MediationCallback) this.primary;
            mediationCallback.onAdFailedWithError(adError.zza());
            mediationCallback.onAdFailedToLoad(adError.getCode(), adError.getMessage());
            mediationCallback.zzg(adError.getCode());
            return;
        } catch (RemoteException remoteException) {
            zzo.zzg("", remoteException);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiCallback apiCallback = (ApiCallback) this.primary;
        ApiCall apiCall = (ApiCall) this.secondary;
        ApiResponse2 apiResponse2;
        try {
            apiResponse2 = apiCall.parseResponse(response);
        } catch (Throwable throwable) {
            LoginIconCache.throwIfFatal(throwable);
            try {
                apiCallback.onFailure(apiCall, throwable);
            } catch (Throwable throwable1) {
                LoginIconCache.throwIfFatal(throwable1);
                throwable1.printStackTrace();
            }
            return;
        }
        try {
            apiCallback.onResponse(apiCall, apiResponse2);
        } catch (Throwable throwable) {
            LoginIconCache.throwIfFatal(throwable);
            throwable.printStackTrace();
        }
    }

    @Override
    public Object onSuccess(Object adObject) {
        MediationCallback mediationCallback = (MediationCallback) this.primary;
        MediationAppOpenAd appOpenAd = (MediationAppOpenAd) adObject;
        try {
            ((MediationAdapterWrapper) this.secondary).appOpenAd = appOpenAd;
            mediationCallback.zzj();
        } catch (RemoteException remoteException) {
            zzo.zzg("", remoteException);
        }
        return new ViewHolderRef(mediationCallback, 29);
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 10:
                ((FailureListener) this.secondary).notifyFailure();
                return;
            case 13:
                try {
                    RemoteProxy proxy = (ClientCallbackProxy) this.secondary;
                    zzba errorParcelable = zzba.zza(error);
                    Parcel p = proxy.zza();
                    ParcelWriter.writeParcelable(p, errorParcelable);
                    proxy.zzdf(2, p);
                } catch (RemoteException remoteException) {
                    zze.zzb("Service can't call client", remoteException);
                }
                return;
            default:
                TaskQueue taskQueue = (TaskQueue) this.secondary;
                // Locks the same queue object as the default branch of onResultReceived, so the
                // two updates to pendingTask do not interleave.
                synchronized (taskQueue) {
                    taskQueue.pendingTask = null;
                }
                return;
        }
    }

    @Override
    public void onResultReceived(Object result) {
        switch (kind) {
            case 10:
                ((ResultListener) this.primary).onMessage(result);
                return;
            case 13:
                String rqt = (String) result;
                try {
                    RemoteProxy proxy = (ClientCallbackProxy) this.secondary;
                    ServiceResult serviceResult = (ServiceResult) this.primary;
                    Parcel p11 = proxy.zza();
                    p11.writeString(rqt);
                    ParcelWriter.writeParcelable(p11, serviceResult);
                    proxy.zzdf(1, p11);
                } catch (RemoteException remoteException) {
                    zze.zzb("Service can't call client", remoteException);
                }
                return;
            default:
                TaskQueue taskQueue = (TaskQueue) this.secondary;
                synchronized (taskQueue) {
                    taskQueue.pendingTask = null;
                    ((ArrayDeque) taskQueue.tasks).addFirst((QueuedTask) this.primary);
                    if (taskQueue.state == 1) {
                        taskQueue.runNext();
                    }
                }
                return;
        }
    }

    @Override
    public void onMessage(Object event) {
        SessionHolder sessionHolder = (SessionHolder) this.primary;
        CaptureTarget capturer = (CaptureTarget) sessionHolder.target;
        EventHandler eventHandler = (EventHandler) event;
        EventRecord recordBuilder = (EventRecord) this.secondary;
        eventHandler.handle(0, capturer, recordBuilder);
    }

    @Override
    public void onPageLoaded(boolean loaded, int code, String first, String second) {
        WebViewController controller = (WebViewController) this.primary;
        Map params = (Map) this.secondary;
        HashMap eventMap = new HashMap<>();
        eventMap.put("messageType", "htmlLoaded");
        eventMap.put("id", (String) params.get("id"));
        controller.bridge.postMessage(eventMap);
    }

    public DelegatingHandler(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 6; stores the context's Resources and the package name that owns a known string
     * resource, so getStringResource looks names up in that package.
     */
    public DelegatingHandler(Context context) {
        super();
        this.kind = 6;
        BoundsPacker.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 13, the shape used by the IPC branches of onError and onResultReceived; params is not
     * stored.
     */
    public DelegatingHandler(IOTConnectionCall params, ClientCallbackProxy clientCallback, ServiceResult serviceResult) {
        super();
        this.kind = 13;
        this.secondary = clientCallback;
        this.primary = serviceResult;
    }

    /**
     * handler goes to secondary and path to primary, the reverse of the argument order; t is
     * ignored.
     */
    public DelegatingHandler(Object handler, boolean t, Object path, int kind) {
        this.kind = kind;
        this.secondary = handler;
        this.primary = path;
    }

    /**
     * Only secondary is set and primary stays null, so only methods that read secondary alone fit
     * an instance built this way.
     */
    public DelegatingHandler(Object t, int kind) {
        this.kind = kind;
        this.secondary = t;
    }

    @Override
    public void onFailure(Call call, IOException ioException) {
        try {
            ((ApiCallback) this.primary).onFailure((ApiCall) this.secondary, ioException);
        } catch (Throwable throwable) {
            LoginIconCache.throwIfFatal(throwable);
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        try {
            Class<?> adapterClass = ((MediationAdapterWrapper) this.secondary).adapter.getClass();
            String canonicalName = adapterClass.getCanonicalName();
            int capacity = String.valueOf(canonicalName).length() + 31 + String.valueOf(errorMessage).length();
            zzo.zzd(new StringBuilder(capacity).append(canonicalName).append("failed to loaded mediation ad: ")
                    .append(errorMessage).toString());
            MediationCallback mediationCallback = (MediationCallback) this.primary;
            mediationCallback.onAdFailedToLoad(0, errorMessage);
            mediationCallback.zzg(0);
        } catch (RemoteException remoteException) {
            zzo.zzg("", remoteException);
        }
    }

}

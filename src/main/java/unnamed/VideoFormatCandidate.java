/*
 * Scores one video track against selection parameters when it is constructed, storing the results
 * as final fields. The two static comparators then rank candidates from these fields:
 * compareByPriority walks a fixed chain of preferences where the first difference decides, and
 * compareByQuality compares pixel count and then bitrate. eligibility reports the support level
 * worked out in the constructor, and canAdaptWith accepts another candidate only when it has the
 * same sample MIME type and the same two flag bits.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public final class VideoFormatCandidate extends TrackCandidate {
    public final VideoSelectionParams params;
    public final boolean fitsLimits;
    public final boolean nonNegative;
    public final boolean isHardwareAccelerated;
    public final boolean isHighFrameRate;
    public final int bitrate;
    public final int pixelCount;
    public final int mimeIndex;
    public final int languageScore;
    public final int channelScore;
    public final boolean hasNoRole;
    public final int mimeScore;
    public final int indexScore;
    public final int capabilityScore;
    public final boolean hasFlagA;
    public final boolean hasFlagB;
    public final int codecRank;
    public final int supportLevel;

    public VideoFormatCandidate(int groupIndex, TrackGroupInfo group, int trackIndex, VideoSelectionParams params,
                                int supportFlags, String role, boolean checkLimits) {
        super(groupIndex, group, trackIndex);
        this.params = params;

        boolean preferWide = params.allowMixedDecoderSupport;
        PreferenceList preferredMimeTypes = params.preferredMimeTypes;
        PreferenceList preferredLanguages = params.preferredLanguages;

        // Tested against supportFlags for level 2: with allowMixedDecoderSupport either bit 8 or
        // bit 16 is enough, otherwise only bit 16 counts.
        int roleMask = preferWide ? 24 : 16;

        boolean fitsCheck = false;
        // A value of -1 means unknown and always passes; a 1920 by 1080 track with maxWidth 1280
        // fails, so fitsLimits is false. When checkLimits is false, both this and nonNegative stay
        // false.
        if (checkLimits) {
            TrackFormat fmt = this.format;
            if ((fmt.width == -1 || fmt.width <= params.maxWidth) &&
                    (fmt.height == -1 || fmt.height <= params.maxHeight) &&
                    (fmt.frameRate == -1.0f || fmt.frameRate <= params.maxFrameRate) &&
                    (fmt.bitrate == -1 || fmt.bitrate <= params.maxBitrate)) {
                fitsCheck = true;
            }
        }
        this.fitsLimits = fitsCheck;

        boolean nonNeg = false;
        if (checkLimits) {
            TrackFormat fmt = this.format;
            if ((fmt.width == -1 || fmt.width >= 0) &&
                    (fmt.height == -1 || fmt.height >= 0) &&
                    (fmt.frameRate == -1.0f || fmt.frameRate >= 0.0f) &&
                    (fmt.bitrate == -1 || fmt.bitrate >= 0)) {
                nonNeg = true;
            }
        }
        this.nonNegative = nonNeg;

        this.isHardwareAccelerated = FormatSupport.isSupported(supportFlags, false);
        // True only for a known frame rate of at least 10.
        this.isHighFrameRate = this.format.frameRate != -1.0f && this.format.frameRate >= 10.0f;
        this.bitrate = this.format.bitrate;

        // Width times height, so 1280 by 720 gives 921600, or -1 when either side is unknown.
        int pixels = (this.format.width != -1 && this.format.height != -1)
                ? this.format.width * this.format.height
                : -1;
        this.pixelCount = pixels;

        int langIdx = Integer.MAX_VALUE;
        int langScore = 0;
        // Takes the first preferred language with a positive score; with languages [a, b] where
        // only b matches, mimeIndex is 1 and languageScore is b's score. No match leaves
        // Integer.MAX_VALUE and 0.
        for (int i = 0; i < preferredLanguages.size(); i++) {
            int s = TrackScoring.languageScore(this.format, (String) preferredLanguages.get(i), false);
            if (s > 0) {
                langIdx = i;
                langScore = s;
                break;
            }
        }
        this.mimeIndex = langIdx;
        this.languageScore = langScore;

        int aux = this.format.roleFlags;
        this.channelScore = (aux != 0 && aux == 0)
                ? Integer.MAX_VALUE
                : Integer.bitCount(0);

        aux = this.format.roleFlags;
        // True when the track has no role flags or has bit 1 set.
        this.hasNoRole = (aux == 0) || ((aux & 1) != 0);

        // When role normalizes to null, the score call is made with its last argument true.
        boolean isWild = TrackScoring.normalizeLanguage(role) == null;
        this.mimeScore = TrackScoring.languageScore(this.format, role, isWild);

        int mimeIdx = Integer.MAX_VALUE;
        // Position of the track's sample MIME type in preferredMimeTypes, or Integer.MAX_VALUE
        // when the type is null or not listed.
        for (int i = 0; i < preferredMimeTypes.size(); i++) {
            String m = this.format.sampleMimeType;
            if (m != null && m.equals(preferredMimeTypes.get(i))) {
                mimeIdx = i;
                break;
            }
        }
        this.indexScore = mimeIdx;

        this.capabilityScore = TrackScoring.roleFlagScore(this.format, params.preferredRoleFlags);

        // hasFlagA needs bit 0x80 set and bit 0x100 clear; hasFlagB needs bit 0x40.
        this.hasFlagA = (supportFlags & 0x180) == 0x80;
        this.hasFlagB = (supportFlags & 0x40) == 0x40;

        int codecIndex;
        String mime = this.format.sampleMimeType;
        if (mime != null) {
            // Known types get ranks 1 to 5, so video/hevc gives 3; a null or other type gives 0.
            switch (mime) {
                case "video/av01":
                    codecIndex = 4;
                    break;
                case "video/avc":
                    codecIndex = 1;
                    break;
                case "video/dolby-vision":
                    codecIndex = 5;
                    break;
                case "video/hevc":
                    codecIndex = 3;
                    break;
                case "video/x-vnd.on2.vp9":
                    codecIndex = 2;
                    break;
                default:
                    codecIndex = 0;
                    break;
            }
        } else {
            codecIndex = 0;
        }
        this.codecRank = codecIndex;

        int level;
        // Level 0 when role bit 0x4000 is set, when support fails even with
        // exceedCapabilitiesIfNeeded, or when limits fail and exceedConstraintsIfNeeded is off.
        // Level 1 when any strict check fails: plain support, non-negative values, limits, a known
        // bitrate or a roleMask bit. Otherwise level 2.
        if ((this.format.roleFlags & 0x4000) != 0
                || !FormatSupport.isSupported(supportFlags, params.exceedCapabilitiesIfNeeded)
                || !(fitsCheck || params.exceedConstraintsIfNeeded)) {
            level = 0;
        } else if (!FormatSupport.isSupported(supportFlags, false)
                || !nonNeg
                || !fitsCheck
                || this.format.bitrate == -1
                || !((supportFlags & roleMask) != 0)) {
            level = 1;
        } else {
            level = 2;
        }
        this.supportLevel = level;
    }

    public static int compareByPriority(VideoFormatCandidate a, VideoFormatCandidate b) {
        // Each step decides only if all earlier steps tied, so the order of the calls sets
        // precedence; the index fields are compared through IndexOrdering rather than as plain
        // ints.
        CompareChain chain = CompareChain.START.compareBooleans(a.isHardwareAccelerated, b.isHardwareAccelerated)
                .compareWith(a.mimeIndex, b.mimeIndex, IndexOrdering.INSTANCE)
                .compareInts(a.languageScore, b.languageScore)
                .compareInts(a.channelScore, b.channelScore)
                .compareWith(a.capabilityScore, b.capabilityScore, IndexOrdering.INSTANCE)
                .compareBooleans(a.hasNoRole, b.hasNoRole)
                .compareInts(a.mimeScore, b.mimeScore)
                .compareBooleans(a.isHighFrameRate, b.isHighFrameRate)
                .compareBooleans(a.fitsLimits, b.fitsLimits)
                .compareBooleans(a.nonNegative, b.nonNegative)
                .compareWith(a.indexScore, b.indexScore, IndexOrdering.INSTANCE)
                .compareBooleans(a.hasFlagA, b.hasFlagA)
                .compareBooleans(a.hasFlagB, b.hasFlagB);
        // Codec rank is added as a last tie-breaker only when a has both flags; b's flags are not
        // checked here.
        return (a.hasFlagA && a.hasFlagB ? chain.compareInts(a.codecRank, b.codecRank) : chain)
                .result();
    }

    public static int compareByQuality(VideoFormatCandidate a, VideoFormatCandidate b) {
        Comparator ordering;
        // The ordering is picked from a alone: VALUE_ORDERING when a fits the limits and
        // isHardwareAccelerated is true, otherwise a new FallbackOrdering. Bitrate is compared
        // only if pixel counts tie, with the same ordering.
        if (a.fitsLimits && a.isHardwareAccelerated) {
            ordering = TrackScoring.VALUE_ORDERING;
        } else {
            ordering = new FallbackOrdering();
        }
        // getClass only forces a NullPointerException when a's params is null.
        a.params.getClass();
        return ActiveChain.classify(ordering.compare(a.pixelCount, b.pixelCount))
                .compareWith(a.bitrate, b.bitrate, ordering)
                .result();
    }

    @Override
    public final int eligibility() {
        return this.supportLevel;
    }

    @Override
    public final boolean canAdaptWith(TrackCandidate o) {
        // Casts the other candidate, so a different TrackCandidate subtype throws
        // ClassCastException.
        VideoFormatCandidate other = (VideoFormatCandidate) o;
        return Objects.equals(this.format.sampleMimeType, other.format.sampleMimeType)
                && this.hasFlagA == other.hasFlagA
                && this.hasFlagB == other.hasFlagB;
    }
}

/*
 * Value type wrapping a platform LocaleList, built from comma-separated language tags. Equality
 * compares the wrapped lists, while hashCode and toString delegate to the inner LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleTagList {
    public static final LocaleTagList EMPTY;
    public final PlatformLocaleList wrapped;

    static {
        EMPTY = new LocaleTagList(new PlatformLocaleList(new LocaleList(new Locale[0])));
    }

    public LocaleTagList(PlatformLocaleList wrapped) {
        super();
        this.wrapped = wrapped;
    }

    /**
     * Null or empty input returns the shared EMPTY instance.
     */
    public static LocaleTagList forLanguageTags(String str) {
        if(str != null && !str.isEmpty()) {
            // The -1 limit keeps trailing empty pieces, so "en,fr," gives three tags.
            String[] tags = str.split(",", -1);
            Locale[] locales = new Locale[tags.length];
            for(int i = 0; i < locales.length; ++i) {
                String tag = tags[i];
                int level = LocaleTagSupport.level;
                locales[i] = Locale.forLanguageTag(tag);
            }
            // LocaleList throws IllegalArgumentException on duplicate locales, so "en,en" fails
            // here.
            return new LocaleTagList(new PlatformLocaleList(new LocaleList(locales)));
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof LocaleTagList ? this.wrapped.equals(((LocaleTagList)object).wrapped) : false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapped.localeList.toString();
    }
}

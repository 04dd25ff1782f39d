/*
 * Static one-line wrappers around framework calls from later API levels. Callers keep their
 * version checks outside and reach these methods only when the API exists. The Icon accessors take
 * Object and cast it, so callers never name the Icon type. toCompatPerson and toPerson convert
 * between the framework Person and PersonInfo.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import java.util.concurrent.Executor;

public abstract class PlatformApiWrappers {
    public static void addPersonToBuilder(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * This method and createMainAsyncHandler do the same thing: each returns a Handler whose
     * posted messages are asynchronous for the given looper.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createMainAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Copies each Person field into a new PersonInfo. The icon is converted only when present, so
     * a Person without an icon gives a null icon.
     */
    public static PersonInfo toCompatPerson(Person person) {
        CharSequence name = person.getName();
        IconCompat iconCompat = person.getIcon() != null ? IconCompat.b(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        PersonInfo info = new PersonInfo();
        info.name = name;
        info.icon = iconCompat;
        info.uri = uri;
        info.key = key;
        info.isBot = bot;
        info.isImportant = important;
        return info;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Passing anything but an Icon throws ClassCastException; the same holds for every other Icon
     * accessor here.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        // 0 is Notification.Action.SEMANTIC_ACTION_NONE, which clears any semantic action set
        // earlier on the builder.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Reverses toCompatPerson by building a framework Person from the stored fields. A null icon
     * is passed through as null instead of being converted.
     */
    public static Person toPerson(PersonInfo person) {
        Person.Builder builder = new Person.Builder().setName(person.name);
        IconCompat icon = person.icon;
        return builder.setIcon(icon != null ? icon.i(null) : null).setUri(person.uri).setKey(person.key)
                .setBot(person.isBot).setImportant(person.isImportant)
                .build();
    }
}

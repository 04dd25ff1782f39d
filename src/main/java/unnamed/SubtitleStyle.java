/*
 * Holds the attributes of one subtitle style, where -1, null, Float.MAX_VALUE or a false has-flag
 * marks an attribute as unset. inherit fills those unset attributes from another style and leaves
 * the set ones untouched, so values set on this style win over the other's.
 */
package unnamed;

import android.text.Layout;

public final class SubtitleStyle {
    public String language;

    public Layout.Alignment textAlignment;
    public Layout.Alignment multiLineAlignment;
    public float fontSize;
    public RubySpec ruby;
    public float fontSizeFactor;
    public String fontFamily;
    public String id;
    /**
     * -1 marks these int attributes as unset, and inherit copies only into unset ones.
     */
    public int linethrough = -1;
    public int underline = -1;
    public int italic;
    public int italicFlag = -1;
    public int boldFlag = -1;
    public int fontSizeUnit = -1;
    public int rubyPosition = -1;
    /**
     * bold and italic are tracked by these flags because any int, 0 included, may be a real value.
     */
    public boolean hasBold;
    public boolean hasItalic;
    public int fontStyle = -1;
    public int combine = -1;
    /**
     * inherit never reads this field, so it never comes from another style.
     */
    public String textAlignString;
    public int bold;

    public SubtitleStyle() {
        // Float.MAX_VALUE marks the size factor as unset, which is the value inherit checks for.
        this.fontSizeFactor = Float.MAX_VALUE;
    }

    public final String getFontFamily() {
        return fontFamily;
    }

    public final String getId() {
        return id;
    }

    public final void inherit(SubtitleStyle tStyle) {
        String str;
        // A null style leaves this one unchanged.
        if (tStyle != null) {
            if (!hasBold && tStyle.hasBold) {
                bold = tStyle.bold;
                hasBold = true;
            }
            if (italicFlag == -1) {
                italicFlag = tStyle.italicFlag;
            }
            if (boldFlag == -1) {
                boldFlag = tStyle.boldFlag;
            }
            if (this.language == null && (str = tStyle.language) != null) {
                this.language = str;
            }
            if (linethrough == -1) {
                linethrough = tStyle.linethrough;
            }
            if (underline == -1) {
                underline = tStyle.underline;
            }
            if (fontStyle == -1) {
                fontStyle = tStyle.fontStyle;
            }
            if (this.textAlignment == null) {
                Layout.Alignment alignment = tStyle.textAlignment;
                if (alignment != null) {
                    this.textAlignment = alignment;
                }
            }
            if (this.multiLineAlignment == null) {
                Layout.Alignment alignment2 = tStyle.multiLineAlignment;
                if (alignment2 != null) {
                    this.multiLineAlignment = alignment2;
                }
            }
            if (combine == -1) {
                combine = tStyle.combine;
            }
            // Size and unit travel together. When the unit is unset, both come from the other
            // style, replacing any fontSize already set here.
            if (fontSizeUnit == -1) {
                fontSizeUnit = tStyle.fontSizeUnit;
                fontSize = tStyle.fontSize;
            }
            if (ruby == null) {
                ruby = tStyle.ruby;
            }
            if (fontSizeFactor == Float.MAX_VALUE) {
                fontSizeFactor = tStyle.fontSizeFactor;
            }
            if (fontFamily == null) {
                fontFamily = tStyle.fontFamily;
            }
            if (id == null) {
                id = tStyle.id;
            }
            if (!hasItalic && tStyle.hasItalic) {
                italic = tStyle.italic;
                hasItalic = true;
            }
            // Copies rubyPosition only when this style lacks one and the other has one. For
            // example, -1 here and 2 there gives 2.
            if (rubyPosition != -1 || tStyle.rubyPosition == -1) {
                return;
            }
            rubyPosition = tStyle.rubyPosition;
        }
    }

    public final String getTextAlign() {
        return textAlignString;
    }
}

/*
 * Value holder for one tab's left edge, width and content width; equality and hashing use all
 * three, and toString also shows the right edge as left plus width.
 */
package unnamed;

public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float f, float f2, float f3) {
        this.left = f;
        this.width = f2;
        this.contentWidth = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition) obj;
        // Each float is compared through DpWrapper.areEqual rather than with ==.
        return DpWrapper.areEqual(this.left, tabPosition.left) && DpWrapper.areEqual(this.width, tabPosition.width) && DpWrapper.areEqual(this.contentWidth, tabPosition.contentWidth);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.contentWidth) + StringFormatter.mixHash(this.width, Float.hashCode(this.left) * 31, 31);
    }

    @Override
    public final String toString() {
        float f = this.left;
        float f2 = this.width;
        // With left 10 and width 30, right prints as 40; no right field is stored.
        return "TabPosition(left=" + ((Object) DpWrapper.asString(f)) + ", right=" + ((Object) DpWrapper.asString(f + f2)) + ", width=" + ((Object) DpWrapper.asString(f2)) + ", contentWidth=" + ((Object) DpWrapper.asString(this.contentWidth)) + ')';
    }
}

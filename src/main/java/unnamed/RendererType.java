package unnamed;

/**
 * toString returns the lowercase value, for example JAVASCRIPT gives "javascript".
 */
public enum RendererType {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");
    public final String value;

    RendererType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

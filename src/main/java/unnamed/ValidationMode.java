package unnamed;

/**
 * Three levels in declaration order, so their ordinals run 0, 1, 2 from LENIENT to STRICT.
 */
public enum ValidationMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT
}

/*
 * StyledText and ThemedContent are composable text helpers that follow the Compose restart-group
 * protocol. Each folds per-parameter change bits, skips the body when nothing changed, and
 * otherwise registers a lambda that re-invokes it on recomposition. StyledText fills in omitted
 * parameters, resolves the text color, builds a TextFieldConfig and hands everything to
 * TextContent. ThemedContent merges a given config into the ambient defaultStyle local for the
 * content it wraps.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ComposeStyles {
    /**
     * Composition local holding the current TextFieldConfig, seeded with
     * DefaultValueFactory.TEXT_STYLE. StyledText reads it for defaults and ThemedContent overrides
     * it.
     */
    public static final LocalStringProvider defaultStyle = new LocalStringProvider(DefaultValueFactory.TEXT_STYLE);

    /**
     * i4 and i5 carry the caller's change bits for the parameters, and i6 marks omitted parameters
     * that need their defaults.
     */
    public static final void StyledText(String str, Modifier modifier, long j, long j2, FontWeight fontWeight, long j3, TextDecorationSpec textDecoration, TextAlignment textAlign, long j4, int i, boolean z, int i2, int i3, TextFieldConfig textFieldConfig, Composer composer, int i4, int i5, int i6) {
        ComposerImpl composerImplX = (ComposerImpl) composer;
        composerImplX.startRestartGroup(-2055108902);
        int i8;
        // When the caller gave no information about str (both bits clear), the composer is asked:
        // a changed value sets 4 and an equal one sets 2. For example, i4 = 0 with an unchanged
        // str gives i8 = 2.
        if ((i4 & 6) == 0) {
            i8 = (composerImplX.changedObject(str) ? 4 : 2) | i4;
        } else {
            i8 = i4;
        }
        // An omitted parameter gets both of its bits set (here 48), which counts as static so it
        // never forces recomposition.
        int modifierMask = i6 & 2;
        Modifier modifierH;
        if (modifierMask != 0) {
            i8 |= 48;
            modifierH = modifier;
        } else if ((i4 & 48) == 0) {
            modifierH = modifier;
            i8 |= composerImplX.changedObject(modifier) ? 32 : 16;
        } else {
            modifierH = modifier;
        }
        int colorMask = i6 & 4;
        if (colorMask != 0) {
            i8 |= 384;
        } else if ((i4 & 384) == 0) {
            i8 |= composerImplX.changedLong(j) ? 256 : 128;
        }
        int fontSizeMask = i6 & 8;
        int i7;
        if (fontSizeMask != 0) {
            i7 = i8 | 3072;
        } else {
            i7 = (i4 & 3072) == 0 ? i8 | (composerImplX.changedLong(j2) ? 2048 : 1024) : i8;
        }
        // 24576 forces this slot's bits to the static value without asking the composer.
        int i9 = i7 | 24576;
        int fontWeightMask = i6 & 32;
        if (fontWeightMask != 0) {
            i9 = 221184 | i7;
        } else if ((i4 & 196608) == 0) {
            i9 |= composerImplX.changedObject(fontWeight) ? 131072 : 65536;
        }
        int i10 = i9 | 1572864;
        int letterSpacingMask = i6 & 128;
        if (letterSpacingMask != 0) {
            i10 = i9 | 14155776;
        } else if ((i4 & 12582912) == 0) {
            i10 |= composerImplX.changedLong(j3) ? 8388608 : 4194304;
        }
        int decorationMask = i6 & 256;
        if (decorationMask != 0) {
            i10 |= 100663296;
        } else if ((i4 & 100663296) == 0) {
            i10 |= composerImplX.changedObject(textDecoration) ? 67108864 : 33554432;
        }
        int alignMask = i6 & 512;
        if (alignMask != 0) {
            i10 |= 805306368;
        } else if ((i4 & 805306368) == 0) {
            i10 |= composerImplX.changedObject(textAlign) ? 536870912 : 268435456;
        }
        int lineHeightMask = i6 & 1024;
        int i11;
        if (lineHeightMask != 0) {
            i11 = i5 | 6;
        } else if ((i5 & 6) == 0) {
            i11 = i5 | (composerImplX.changedLong(j4) ? 4 : 2);
        } else {
            i11 = i5;
        }
        int overflowMask = i6 & 2048;
        if (overflowMask != 0) {
            i11 |= 48;
        } else if ((i5 & 48) == 0) {
            i11 |= composerImplX.changedInt(i) ? 32 : 16;
        }
        int i12 = i11 | 384;
        int maxLinesMask = i6 & 8192;
        if (maxLinesMask != 0) {
            i12 = i11 | 3456;
        } else if ((i5 & 3072) == 0) {
            i12 |= composerImplX.changedInt(i2) ? 2048 : 1024;
        }
        int i13 = i12 | 745472;
        TextDecorationSpec textDecoration2;
        TextFieldConfig textFieldConfig2;
        FontWeight fontWeightE;
        TextAlignment textAlign2;
        // The body is skipped only when every checked slot reports "unchanged" under these masks
        // and the composer is in skipping mode. The previous values are then kept for the restart
        // lambda.
        if ((i10 & 306783379) == 306783378 && (599187 & i13) == 599186 && composerImplX.isSkipping()) {
            composerImplX.skipToGroupEnd();
            textDecoration2 = textDecoration;
            textFieldConfig2 = textFieldConfig;
            fontWeightE = fontWeight;
            textAlign2 = textAlign;
        } else {
            composerImplX.startDefaults();
            int i14;
            // Bit 1 of i4 means defaults were already resolved in an earlier pass. If they are
            // still valid, the old parameter values are reused instead of recomputed.
            if ((i4 & 1) != 0 && !composerImplX.isDefaultsInvalid()) {
                composerImplX.skipToGroupEnd();
                fontWeightE = fontWeight;
                textDecoration2 = textDecoration;
                textFieldConfig2 = textFieldConfig;
                // Clears the three change bits of the slot being defaulted from the local, so
                // stale caller bits are not forwarded.
                i14 = i13 & -3670017;
                textAlign2 = textAlign;
            } else {
                // Defaults for omitted parameters: empty modifier, unspecified color and text
                // units, null weight, decoration and alignment, overflow 1, maxLines
                // Integer.MAX_VALUE, and the style from defaultStyle. In this branch z and i3 are
                // set to true and 1 whatever the caller passed.
                if (modifierMask != 0) {
                    modifierH = ModifierCompanion.EMPTY;
                }
                if (colorMask != 0) {
                    j = ColorCompanion.UNSPECIFIED;
                }
                if (fontSizeMask != 0) {
                    j2 = TextUnitComponents.UNSPECIFIED;
                }
                textAlign2 = null;
                if (fontWeightMask != 0) {
                    fontWeightE = null;
                } else {
                    fontWeightE = fontWeight;
                }
                if (letterSpacingMask != 0) {
                    j3 = TextUnitComponents.UNSPECIFIED;
                }
                if (decorationMask != 0) {
                    textDecoration2 = null;
                } else {
                    textDecoration2 = textDecoration;
                }
                if (alignMask == 0) {
                    textAlign2 = textAlign;
                }
                if (lineHeightMask != 0) {
                    j4 = TextUnitComponents.UNSPECIFIED;
                }
                z = true;
                if (overflowMask != 0) {
                    i = 1;
                }
                if (maxLinesMask != 0) {
                    i2 = Integer.MAX_VALUE;
                }
                textFieldConfig2 = (TextFieldConfig) composerImplX.consume(defaultStyle);
                i14 = i13 & -3670017;
                i3 = 1;
            }
            composerImplX.endDefaults();
            composerImplX.startReplaceGroup(-1827892941);
            long jB;
            // The color is resolved in this order: explicit color, then the style's color, then
            // LOCAL_CONTENT_COLOR, with 16L treated as unspecified. For example, j == 16 and a
            // style color of 16 fall through to the content color.
            if (j != 16L) {
                jB = j;
            } else {
                composerImplX.startReplaceGroup(-1827892168);
                jB = textFieldConfig2.getColor();
                if (jB == 16L) {
                    jB = ((ColorCompanion) composerImplX.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
                }
                composerImplX.endGroup(false);
            }
            composerImplX.endGroup(false);
            // A null alignment is passed as Integer.MIN_VALUE.
            TextFieldConfig textFieldConfigE = TextFieldConfig.copy(textFieldConfig2, jB, j2, fontWeightE, j3, textDecoration2, textAlign2 != null ? textAlign2.value : Integer.MIN_VALUE, j4, 16609104);
            // Shifting i14 left by 9 moves the second flag word's slots to the positions masked
            // into TextContent's flags below.
            int i15 = i14 << 9;
            InternalLocalsKt.TextContent(str, modifierH, textFieldConfigE, i, z, i2, i3, composerImplX, i10 & 126 | 3072 | i15 & 57344 | 196608 | i15 & 3670016 | 12582912, 256);
        }
        RecomposeScope recomposeScopeU = composerImplX.endRestartGroup();
        // endRestartGroup gives null when nothing can invalidate this group. Otherwise the lambda
        // captures the resolved values so a recomposition replays them.
        if (recomposeScopeU != null) {
            recomposeScopeU.block = new ComposeRecomposeLambda(str, modifierH, j, j2, fontWeightE, j3, textDecoration2, textAlign2, j4, i, z, i2, i3, textFieldConfig2, i4, i5, i6);
        }
    }

    public static final void ThemedContent(TextFieldConfig textFieldConfig, Function2 function2, Composer composer, int i) {
        ComposerImpl composerImplX = (ComposerImpl) composer;
        composerImplX.startRestartGroup(-460300127);
        // textFieldConfig is always compared here, since the caller's bits for it are not
        // consulted.
        int i2 = (composerImplX.changedObject(textFieldConfig) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            i2 |= composerImplX.changedInstance(function2) ? 32 : 16;
        }
        // The body is skipped only if both parameters are unchanged (bits equal 18 under mask 19)
        // and the composer allows skipping.
        if ((i2 & 19) != 18 || !composerImplX.isSkipping()) {
            LocalStringProvider localStringProvider = defaultStyle;
            // Values from the passed config are merged onto the current local. Nested
            // ThemedContent calls therefore accumulate, and the content lambda sees the combined
            // style.
            InternalLocalsKt.ProvideLocal(localStringProvider.provides(((TextFieldConfig) composerImplX.consume(localStringProvider)).merge(textFieldConfig)), function2, composerImplX, (i2 & 112) | 8);
        } else {
            composerImplX.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeU = composerImplX.endRestartGroup();
        if (recomposeScopeU != null) {
            recomposeScopeU.block = new ComposableRestartLambda(textFieldConfig, function2, i, 12);
        }
    }
}

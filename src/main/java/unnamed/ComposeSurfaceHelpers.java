/*
 * Renders content inside SurfaceHost.render through four composables, each of which opens a
 * restart group, builds a dirty mask of per-argument change flags, and skips its body when nothing
 * relevant changed and the composer is skipping. renderWithDefaultIcon feeds a ListItemContent
 * lambda and a default text style into renderWithIcon. renderWithScope feeds a default modifier
 * and content into renderWithFooter. On exit, each stores a lambda holding its arguments in the
 * returned scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeSurfaceHelpers {
    public static final TweenSpec defaultEnterSpec = AnimationSpecs.tween$default(250, 0, Easings.FastOutSlowIn, 2);
    public static final TweenSpec defaultExitSpec = AnimationSpecs.tween$default(250, 0, Easings.FastOutSlowIn, 2);

    public static final void renderWithDefaultIcon(int index, Modifier modifier, long color, long contentColor, float spacing,
            Function3 content, BrushHolder leading, BrushHolder trailing, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-497821003);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = changed | (composerImpl.changed(index) ? 4 : 2) | (composerImpl.changed(contentColor) ? 2048 : 1024) | 0x30000;
        Function3 content1;
        // Each argument owns three bits from bit 1 on: 2 shifted by 3 per slot means unchanged,
        // and 4 shifted means changed. Only index and contentColor are compared, and 0x30000 fixes
        // slot 5. The test against 4793490, which is the unchanged bits of slots 0 to 7, therefore
        // passes only if the caller's flags already mark slots 1, 2, 4, 6 and 7 as unchanged.
        if ((0x492493 & dirty) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            content1 = content;
        } else {
            composerImpl.startDefaults();
            // The given content is kept only when bit 0 of changed is set and defaults are valid;
            // otherwise it becomes a remembered ListItemContent(index) lambda.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                content1 = content;
            } else {
                content1 = ComposeUiUtils.rememberComposableLambda(-913748678, new ListItemContent(index), composerImpl);
            }
            composerImpl.endDefaults();
            // index stays in slot 0, contentColor shifts from slot 3 to renderWithIcon's slot 4,
            // and 0xdb0 and 0xdb0000 set both bits of slots 1 to 3 and 5 to 7, so renderWithIcon
            // compares only shape.
            renderWithIcon(index, content1, modifier, color, contentColor, spacing, leading, trailing,
                    ThemeDefaults.rememberDefaultTextStyle(composerImpl), composerImpl,
                    dirty << 3 & 0xe000 | (dirty & 0xe | 0xdb0) | 0xdb0000);
        }
        // A non-null scope gets a lambda with these arguments, using the resolved content1 rather
        // than the parameter, so a rerun repeats the same inputs.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetContentLambda(index, modifier, color, contentColor, spacing, content1, leading, trailing, changed);
        }
    }

    public static final void renderWithIcon(int index, Function3 content, Modifier modifier, long color, long contentColor,
            float spacing, BrushHolder leading, BrushHolder trailing, ShapeHolder shape, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-955409947);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(contentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(spacing) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(leading) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(trailing) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changed(shape) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of the unchanged bits of all nine slots; for example, a changed
        // spacing sets 131072 instead of 65536, which fails the match and runs the body.
        if ((0x2492493 & dirty) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            BrushHolder surfaceContent = ComposeUiUtils.rememberComposableLambda(-1572959552,
                    new SurfaceContentLambda(shape, spacing, trailing, leading, content, index), composerImpl);
            // >> 6 moves modifier from slot 2 to render's slot 0, >> 3 moves color and
            // contentColor from slots 3 and 4 to slots 2 and 3, and 0xc00000 flags the content
            // lambda in slot 7.
            int shifted = dirty >> 3;
            SurfaceHost.render(modifier, null, color, contentColor, 0.0F, 0.0F, null, surfaceContent, composerImpl,
                    dirty >> 6 & 0xe | 0xc00000 | shifted & 0x380 | shifted & 0x1c00, 114);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RenderWrapperLambda(index, content, modifier, color, contentColor, spacing, leading, trailing, shape, changed);
        }
    }

    public static final void renderWithScope(int index, Modifier modifier, long color, long contentColor, BrushHolder leading,
            Function2 content, BrushHolder trailing, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1199178586);
        Modifier modifier1;
        Function2 content1;
        // 0x30030 fixes the modifier and content slots and only index is compared, so skipping
        // against 599186 (the unchanged bits of slots 0 to 6) needs the caller to mark the other
        // slots as unchanged.
        if (((changed | (composerImpl.changed(index) ? 4 : 2) | 0x30030) & 0x92493) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
            content1 = content;
        } else {
            composerImpl.startDefaults();
            // Unless bit 0 of changed is set with valid defaults, the passed modifier and content
            // are replaced by ModifierCompanion.INSTANCE and ComposableSingletons.lambda.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier1 = modifier;
                content1 = content;
            } else {
                BrushHolder defaultContent = ComposableSingletons.lambda;
                ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
                content1 = defaultContent;
                modifier1 = defaultModifier;
            }
            composerImpl.endDefaults();
            // 224694 is 0x36DB6, which sets both bits of slots 0 to 5, so renderWithFooter
            // compares none of its arguments and skips whenever the composer is skipping.
            renderWithFooter(modifier1, color, contentColor, leading, content1, trailing, composerImpl, 224694);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SurfaceLambda(index, modifier1, color, contentColor, leading, content1, trailing, changed);
        }
    }

    public static final void renderWithFooter(Modifier modifier, long color, long contentColor, BrushHolder leading,
            Function2 content, BrushHolder trailing, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-160898917);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(contentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(leading) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(trailing) ? 131072 : 65536;
        }
        // With changed 0 and all six arguments equal, dirty is 2 + 16 + 128 + 1024 + 8192 + 65536
        // = 74898, so the body is skipped; a new contentColor sets 256 instead of 128, and the
        // body runs.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier wrapped = ModifierHelpers.wrapWith(modifier, false, ModifierDefaults.WRAP_BLOCK);
            BrushHolder surfaceContent = ComposeUiUtils.rememberComposableLambda(-1617702432,
                    new ComposeContentLambda2(trailing, content, leading, 9), composerImpl);
            // << 3 moves color and contentColor from slots 1 and 2 to render's slots 2 and 3; the
            // wrapped modifier is a new value, and its slot gets no flags.
            int shifted = dirty << 3;
            SurfaceHost.render(wrapped, null, color, contentColor, 0.0F, 0.0F, null, surfaceContent, composerImpl,
                    shifted & 0x380 | 0xc00000 | shifted & 0x1c00, 114);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SurfaceLambda(modifier, color, contentColor, leading, content, trailing, changed);
        }
    }
}

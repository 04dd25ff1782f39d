/*
 * Function3 that emits one of two pieces of UI depending on mode. Mode 0 remembers a
 * StatePairAction built from both states and passes it to SurfaceBackdrop. Any other mode builds a
 * button whose click action is a remembered SingleStateAction over first, with content from
 * StateContent over second. Each remembered action is created once on the first composition,
 * stored in the composer's slot and reused afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableFunction implements Function3 {
    /**
     * 0 selects the backdrop; every other value selects the button.
     */
    public final int mode;
    public final MutableBooleanState first;
    public final MutableBooleanState second;

    public ComposableFunction(MutableBooleanState first, MutableBooleanState second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        switch(this.mode) {
            case 0: {
                ComposeScope scope = (ComposeScope)p1;
                UiComposerImpl composer = (UiComposerImpl)((UiComposer)p2);
                ((Integer)p3).getClass();
                scope.getClass();
                Object value0 = composer.nextSlot();
                // An EMPTY slot means first composition; later runs reuse the stored action, so
                // both states must stay the same objects.
                if(value0 == emptyMarker) {
                    value0 = new StatePairAction(this.first, this.second, 2);
                    composer.storeSlot(value0);
                }
                PlayerComponentsKt.SurfaceBackdrop(((Function0)value0), composer, 6);
                return Unit.INSTANCE;
            }
            default: {
                ButtonContentScope contentScope = (ButtonContentScope)p1;
                UiComposer composer1 = (UiComposer)p2;
                int changed = (Integer)p3;
                contentScope.getClass();
                UiComposerImpl skippingComposer;
                // The group is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
                // the composer reports it may skip; for example changed 16 can skip, but 17 or 0
                // never do.
                if((changed & 0x11) == 16 && (skippingComposer = (UiComposerImpl)composer1).isSkipping()) {
                    skippingComposer.skipGroup();
                }
                else {
                    UiComposerImpl composerImpl = (UiComposerImpl)composer1;
                    Object value1 = composerImpl.nextSlot();
                    if(value1 == emptyMarker) {
                        value1 = new SingleStateAction(20, this.first);
                        composerImpl.storeSlot(value1);
                    }
                    // The content lambda is wrapped with a fixed key, -20683196, so it keeps its
                    // identity across recompositions.
                    ButtonComponents.button(((Function0)value1), null, false, null, ComposeUiUtils.rememberComposableLambda(-20683196, new StateContent(4, this.second), composerImpl), composerImpl, 0x30006, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Draws one of four buttons, chosen by kind, each with its own color, its own content and a
 * ProfileClickAction as the handler passed to ur3.b. Every variant first tests the low two bits of
 * the Integer argument; when they equal 2 and C() returns true, it calls P() instead of drawing.
 * The click action is cached across calls. A new one is built only when the h results on the view
 * model and the controller give true or L returns EmptyValue.EMPTY, and the new action is stored
 * with e0; otherwise the object from L is reused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Values 0, 1 and 2 select their own cases; any other value falls to the default branch.
     */
    public final int kind;
    public final ProfileViewModel originalClass;
    public final ScreenController profileViewModel;
    public final MutableBooleanState uiState;

    public ComposeLambda2(ProfileViewModel obj, ScreenController obj2, MutableBooleanState obj3, int i) {
        this.kind = i;
        this.originalClass = obj;
        this.profileViewModel = obj2;
        this.uiState = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        EmptyMarker empty = EmptyValue.EMPTY;
        switch (this.kind) {
            case 0: {
                int iIntValue = ((Integer) obj2).intValue();
                ProfileViewModel profileViewModel = this.originalClass;
                // Example: an argument of 2 gives 2 & 3 = 2, so drawing is skipped only if C() is
                // also true; an argument of 3 or 0 always draws.
                if ((iIntValue & 3) != 2 || !((ComposerImpl) composer).C()) {
                    MutableBooleanState uiState = this.uiState;
                    composerImpl = (ComposerImpl) composer;
                    // The non-short-circuit | makes both h calls run on every pass; uiState is not
                    // part of this check.
                    boolean changed = composerImpl.h(profileViewModel) | composerImpl.h(this.profileViewModel);
                    Object remembered = composerImpl.L();
                    if (changed || remembered == empty) {
                        // The trailing 1 selects the action variant; case 2 and the default pass 3
                        // and 4, while case 1 uses a separate constructor that takes uiState
                        // before the controller.
                        remembered = new ProfileClickAction(profileViewModel, this.profileViewModel, uiState, 1);
                        composerImpl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    DefaultsHolder defaults = v00.a_3;
                    // The trailing ints 805306368 and 494 are the same in every variant; only the
                    // color and the button content differ between cases.
                    ur3.b(onClick, null, false, null, v00.a(Colors.background, 0L, composerImpl, 14), null, null, null, ProfileButtonContents.firstButtonContent, composerImpl, 805306368, 494);
                    break;
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            }
            case 1: {
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).C()) {
                    composerImpl = (ComposerImpl) composer;
                    boolean changed = composerImpl.h(this.originalClass) | composerImpl.h(this.profileViewModel);
                    Object remembered = composerImpl.L();
                    if (changed || remembered == empty) {
                        remembered = new ProfileClickAction(this.originalClass, this.uiState, this.profileViewModel);
                        composerImpl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    DefaultsHolder defaults = v00.a_3;
                    ur3.b(onClick, null, false, null, v00.a(Colors.surface, 0L, composerImpl, 14), null, null, null, ExtraButtonContents.secondButtonContent, composerImpl, 805306368, 494);
                    break;
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            }
            case 2: {
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).C()) {
                    composerImpl = (ComposerImpl) composer;
                    boolean changed = composerImpl.h(this.originalClass) | composerImpl.h(this.profileViewModel);
                    Object remembered = composerImpl.L();
                    if (changed || remembered == empty) {
                        remembered = new ProfileClickAction(this.originalClass, this.profileViewModel, this.uiState, 3);
                        composerImpl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    DefaultsHolder defaults = v00.a_3;
                    // Case 2 and the default both use Colors.primary and differ only in the action
                    // variant and the button content.
                    ur3.b(onClick, null, false, null, v00.a(Colors.primary, 0L, composerImpl, 14), null, null, null, ExtraButtonContents.thirdButtonContent, composerImpl, 805306368, 494);
                    break;
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            }
            default: {
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).C()) {
                    composerImpl = (ComposerImpl) composer;
                    boolean changed = composerImpl.h(this.originalClass) | composerImpl.h(this.profileViewModel);
                    Object remembered = composerImpl.L();
                    if (changed || remembered == empty) {
                        remembered = new ProfileClickAction(this.originalClass, this.profileViewModel, this.uiState, 4);
                        composerImpl.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    DefaultsHolder defaults = v00.a_3;
                    ur3.b(onClick, null, false, null, v00.a(Colors.primary, 0L, composerImpl, 14), null, null, null, ProfileButtonContents.fourthButtonContent, composerImpl, 805306368, 494);
                    break;
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            }
        }
        // Unit is returned whichever branch ran, including the P() path.
        return Unit.INSTANCE;
    }
}

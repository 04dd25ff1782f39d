/*
 * Reads two state holders and starts a coroutine in the view model's scope, with kind choosing
 * which. Kind 0 launches PlaybackSuspendLambda and kind 1 ContentFetchCoroutine, each with two
 * strings. Any other kind launches HomeTaskCoroutine with a Uri and then resets both states. Every
 * path returns Unit.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlowValueAction implements Function0 {

    public final int kind;
    public final ProfileViewModel scope;
    public final MutableBooleanState valueA;
    public final MutableBooleanState valueB;

    public FlowValueAction(ProfileViewModel viewModel, MutableBooleanState first, MutableBooleanState second, int i) {
        this.kind = i;
        this.scope = viewModel;
        this.valueA = first;
        this.valueB = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ProfileViewModel viewModel = this.scope;
        MutableBooleanState second = this.valueB;
        MutableBooleanState first = this.valueA;
        switch (kind) {
            case 0:
                String value = (String) first.getValue();
                String value2 = (String) second.getValue();

                // getClass throws NullPointerException if either state holds null, so nothing
                // launches.
                value.getClass();
                value2.getClass();

                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new PlaybackSuspendLambda(viewModel, value, value2, null, 4), 3);
                return Unit.INSTANCE;
            case 1:
                String value3 = (String) first.getValue();
                String value4 = (String) second.getValue();

                value3.getClass();
                value4.getClass();

                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new ContentFetchCoroutine(viewModel, value3, value4, null), 3);
                return Unit.INSTANCE;
            default:
                Uri value5 = (Uri) first.getValue();
                value5.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new HomeTaskCoroutine(viewModel, value5, null, 11), 3);
                // The coroutine already holds the Uri, so clearing it here does not affect the
                // launch; invoking again before a new Uri is set throws at the null check.
                second.setValue(Boolean.FALSE);
                first.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

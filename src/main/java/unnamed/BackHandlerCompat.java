package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin callback into a platform OnBackInvokedCallback and registers it with, or removes
 * it from, the back dispatcher found from a view. Callbacks are passed as Object, so any value
 * that is not an OnBackInvokedCallback is ignored. When the view has no dispatcher, nothing
 * happens.
 */
public abstract class BackHandlerCompat {
    @JvmStatic
    public static final OnBackInvokedCallback createBackCallback(Function0<Unit> onBack) {
        return new OnBackInvokedCallback() {
            @Override
            public final void onBackInvoked() {
                onBack.invoke();
            }
        };
    }

    @JvmStatic
    public static final void registerBackCallback(View rootView, Object callback) {
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Priority 1000000 is above the default priority of 0, so this callback is offered
                // back events before default-priority callbacks.
                dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
            }
        }
    }

    @JvmStatic
    public static final void unregisterBackCallback(View rootView, Object callback) {
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
            }
        }
    }
}

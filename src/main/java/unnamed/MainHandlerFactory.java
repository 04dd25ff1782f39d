/*
 * Creates Handlers whose messages are asynchronous, so they are not held back by sync barriers. On
 * API 28 and later it uses the static createAsync factory. On older releases it uses the hidden
 * three-argument constructor, or a plain Handler when that constructor does not exist. The class
 * initializer tries this for the main looper and wraps the result in a kotlin Result, where a
 * failure becomes null.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class MainHandlerFactory {
    public static final int initialValue;
    private static volatile Choreographer choreographer;

    static {
        initialValue = 0;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Handler mainHandler = createHandler(Looper.getMainLooper());
            result = Result.constructor_impl(new HandlerHolder(mainHandler));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        HandlerHolder handlerHolder = (HandlerHolder) (Result.isFailure_impl(result) ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Reached through reflection so the call resolves at run time. The receiver is
                // null because createAsync is static.
                Object created = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                created.getClass();
                return (Handler) created;
            }
            // Older platforms: use the hidden async constructor when it exists
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            // Boolean.TRUE is the async flag and the null is the absent callback.
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            // Reflection failures such as InvocationTargetException come out unchanged and
            // unchecked instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

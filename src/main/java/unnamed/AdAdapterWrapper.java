/*
 * Bundles many unrelated callback, factory and transform roles into one object that holds two
 * untyped slots, source and payload, plus a kind number. Each constructor fills the slots, and
 * each interface method casts them to the types it needs, so a wrapper only works for the roles it
 * was built with; a mismatch throws ClassCastException. Some methods also branch on kind.
 * Mediation results go to a listener in payload, HTTP callbacks are posted to an executor in
 * source, and cipher calls are routed by input size.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AdAdapterWrapper implements BytesTransform, CallCallback, FunctionBridge, MediationAdLoadCallback, AdInitializer, HtmlLoadListener, AdapterHolder, CipherStage, OnCompleteListener, ClientFactory {

    /**
     * Read by the int constructor (14, 15), createClient (8) and toString (4); the other methods
     * ignore it.
     */
    public final int kind;
    /**
     * Holds no fixed type: the constructor sets it and each method casts it to what it expects.
     */
    public Object source;
    public Object payload;

    /**
     * Input of 64 bytes goes to the SmallInputCipher in payload and 65 bytes to the
     * LargeInputCipher in source, so a wrapper used here needs both slots filled with those types.
     */
    @Override
    public byte[] process(int opmode, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // Short inputs go to the first cipher, longer ones to the second.
        return input.length <= 64 ? ((SmallInputCipher) payload).process(opmode, input)
                : ((LargeInputCipher) source).process(opmode, input);
    }

    /**
     * The first argument goes to payload and the third to source, which is the reverse of the
     * three-argument constructor below; z is not stored.
     */
    public AdAdapterWrapper(Object obj, boolean z, Object obj2, int v2) {
        this.kind = v2;
        this.payload = obj;
        this.source = obj2;
    }

    /**
     * Kind 6 keeps the timing log in source and a fresh empty HashMap in payload.
     */
    public AdAdapterWrapper(AdTimingLog c) {
        this.kind = 6;
        this.source = c;
        this.payload = new HashMap<>();
    }

    /**
     * Kind 12 keeps the client holder that initialize reads and the adapter that getAdapter
     * returns; config is not kept.
     */
    public AdAdapterWrapper(AdapterConfig config, AdapterClientHolder client, AdAdapter adapter) {
        this.kind = 12;
        this.payload = client;
        this.source = adapter;
    }

    public AdAdapterWrapper(int kind) {
        this.kind = kind;
        // Only kinds 14 and 15 fill the slots; any other kind leaves both null, so a method that
        // casts and uses them throws NullPointerException.
        switch (kind) {
            case 14: {
                // Payload and the accessor in source share one pool of capacity 20, so changes
                // made through either show in both.
                CapacityPool pool = new CapacityPool(20);
                this.payload = pool;
                this.source = new PoolAccessor(pool, 18);
                return;
            }
            case 15: {
                // Copies the shared base rather than referencing it: a new FieldElement built from
                // base's payload, and the first 10 longs of base's array. Arrays.copyOf pads with
                // zeros or cuts to length 10, so changing this instance never alters the base.
                AdAdapterWrapper base = CurveConstants.base;
                this.payload = new FieldElement((FieldElement) base.payload);
                this.source = Arrays.copyOf((long[]) base.source, 10);
                return;
            }
            default:
                return;
        }
    }

    /**
     * The first argument goes to source and the second to payload.
     */
    public AdAdapterWrapper(Object obj, Object obj2, int v2) {
        this.kind = v2;
        this.source = obj;
        this.payload = obj2;
    }

    @Override
    public Object apply(ScopeReceiver receiver, Object obj) {
        // Passes receiver and obj to the Function2 held in payload and returns its result.
        return ((Function2) payload).invoke(receiver, obj);
    }

    @Override
    public Object transform(Object obj) {
        // Passes obj to the Function1 held in source.
        return ((Function1) source).invoke(obj);
    }

    @Override
    public Object createClient() {
        // Kind 8 builds a main-thread loader; every other kind builds a ContextClient from the
        // context in payload's holder and a client made by source. Source must itself be a
        // ClientFactory, possibly another wrapper, so these calls can chain.
        switch (kind) {
            case 8:
                return createOnMainHandler();
            default:
                Context context = ((ContextHolder) ((ContextModule) payload).holder).context;
                Object obj = ((ClientFactory) source).createClient();
                return new ContextClient(context, (ClientDependency) obj);
        }
    }

    /**
     * Takes the config from payload's LazyProvider and the tracker from source. The shared main
     * handler is checked with UiHelpers.checkProvidesNonNull before it is handed to the loader.
     */
    public HandlerLoader createOnMainHandler() {
        LoaderConfig config = (LoaderConfig) ((LazyProvider) payload).provide();
        Handler handler = MainThreadHandlers.mainHandler;
        UiHelpers.checkProvidesNonNull(handler);
        LoaderTracker tracker = ((TrackerModule) source).provideTracker();
        return new HandlerLoader(config, handler, tracker);
    }

    @Override
    public void onFailure(AdError adError) {
        try {
            String canonicalName = ((MediationAdapterState) source).adapter.getClass().getCanonicalName();
            int code = adError.getCode();
            String message = adError.getMessage();
            String domain = adError.getDomain();
            // Capacity is the four value lengths plus 41, 17 and 16, the lengths of the three
            // literal separators appended below, so the builder never grows. The adapter name
            // comes first with no space before "failed".
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());

            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            zzo.zzd(sb.toString());
            // The listener gets the error three times, in this order. A RemoteException from any
            // call skips the calls after it and goes to zzo.zzg.
            MediationListener listener = (MediationListener) payload;
            listener.onError(adError.zza());
            listener.onErrorWithMessage(adError.getCode(), adError.getMessage());
            listener.onErrorCode(adError.getCode());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        MediationListener listener = (MediationListener) payload;
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;
        try {
            ((MediationAdapterState) source).nativeMapper = unifiedNativeAdMapper;
            listener.onLoaded();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        // Returns a ViewHolderRef for the listener even when onLoaded threw.
        return new ViewHolderRef(listener, 29);
    }

    public static AdAdapterWrapper create(KeyMaterial keyMaterial) {
        // Builds a kind-0 wrapper with the key material in source and a cipher made from its key
        // bytes in payload.
        return new AdAdapterWrapper(keyMaterial, CipherFactory.create(keyMaterial.keyBytes()), 0);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                // Only kind 4 prints payload as the lower bound and source as the upper; every
                // other kind falls back to Object.toString.
                return "Bounds{lower=" + ((InsetsValue) payload) + " upper=" + ((InsetsValue) source) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onData(HttpCall call, Throwable throwable) {
        ((CallbackExecutor) source).executor.execute(new DispatchRunnable(this, (CallCallback) payload, throwable, 8));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((CallbackExecutor) source).executor.execute(new DispatchRunnable(this, (CallCallback) payload, response, 7));
    }

    @Override
    public void onComplete(Task task) {
        // Drops the completion source from the registry's pending set under the registry's lock;
        // the task's own result is not read.
        TaskRegistry registry = (TaskRegistry) payload;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        synchronized (registry.lock) {
            registry.pending.remove(taskCompletionSource);
        }
    }

    /**
     * Returns an immutable one-element set pairing the listener with the default listener
     * executor; singletonEventListener builds the same set.
     */
    public Set singletonListener(AdEventListener listener) {
        ListenerExecutor executor = ListenerExecutors.defaultExecutor;
        return Collections.singleton(new ListenerPair(listener, executor));
    }

    public Set singletonEventListener(AdEventListener listener) {
        ListenerExecutor executor = ListenerExecutors.defaultExecutor;
        return Collections.singleton(new ListenerPair(listener, executor));
    }

    @Override
    public AdAdapter getAdapter() {
        return (AdAdapter) source;
    }

    @Override
    public void initialize(boolean z, Context context, InitListener listener) throws InitializationException {
        // A Throwable from the remote init becomes an AdapterException. The outer catch turns that
        // into an InitializationException carrying the original Throwable as cause, so callers see
        // one exception type.
        try {
            NativeAdapterClient client = (NativeAdapterClient) ((AdapterClientHolder) payload).client;
            client.setEnabled(z);
            try {
                client.remote.init(new ObjectHandle(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }

        } catch (AdapterException e) {
            throw new InitializationException(e.getCause());
        }
    }

    @Override
    public void onHtmlLoaded(boolean status, int errCode, String errMsg, String message) {
        LoadResultFuture result = (LoadResultFuture) source;

        // On success the timing mark "rendering-webview-load-html-end" is written into the bundle
        // in payload only when the flag is on. The future then completes with null.
        if (status) {
            Flag flag = Flags.recordHtmlLoadEnd;
            if ((Boolean) zzbd.zzc().a(flag)) {
                Bundle bundle = (Bundle) payload;
                GroupUpdater.recordTiming((AdClock) zzt.zzk(), bundle, "rendering-webview-load-html-end");
            }
            result.complete(null);

        } else {
            // 55 is 40 for "Ad Web View failed to load. Error code: " plus 15 for ", Description:
            // ". The trailing 15 covers ", Failing URL: ", which TextJoin.finish gets with
            // message.
            int length = String.valueOf(errCode).length() + 55 + String.valueOf(errMsg).length() + 15 + String.valueOf(message).length();
            String withUrl = TextJoin.finish(new StringBuilder(length).append("Ad Web View failed to load. Error code: ").append(errCode)
                    .append(", Description: ").append(errMsg), ", Failing URL: ", message);
            result.fail(new Exception(withUrl));
        }
    }

    @Override
    public void onFailure(String str) {
        // Wraps the text as an AdError with code 0 and domain "undefined", then follows the same
        // path as the AdError overload.
        onFailure(new AdError(0, str, "undefined"));
    }
}

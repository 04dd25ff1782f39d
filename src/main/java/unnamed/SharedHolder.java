/*
 * One class serves as many unrelated adapters: each constructor records a kind tag and a payload,
 * and each interface method casts the payload to the type it needs. So a holder works only through
 * the methods that match how it was built, and any other method throws ClassCastException. The
 * kind is checked only in the int constructor, onChanged and toString. The shared instance from
 * getInstance is built with kind 1 and holds a ConcurrentHashMap, which bindServiceSafely and
 * unbindSafely use to track service connections. The other methods cover list scrolling, MP4-boxed
 * WebVTT cue parsing, WebView message forwarding, connection and session callbacks, and request
 * delivery.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.InvocationHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class SharedHolder implements WebMessageListenerBoundaryInterface, ItemScrollScope, OutlineShape, ChildBoundsCallback, ValueConverter, SessionManagerListener, ConnectionEvents, InstallResultCallback, ValueObserver, ConnectionFailureListener, CueParser, LatencyReporter, PageScrollListener, OnFailureListener, OnSuccessListener {
    /**
     * Guards the lazy creation of the shared instance in getInstance.
     */
    public static final Object instanceLock = new Object();

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed holder.
     */
    public volatile static SharedHolder instance;

    public final int kind;
    /**
     * Not final, because onPostMessage sets it after constructing each port adapter.
     */
    public Object payload;

    public SharedHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Leaves payload null and ignores visibility, so the caller must assign payload before use, as
     * onPostMessage does for kind 20.
     */
    public SharedHolder(int kind, boolean visibility) {
        this.kind = kind;
    }

    /**
     * postResponse relies on this layout: it casts payload to HandlerExecutor and posts to that
     * executor's handler.
     */
    public SharedHolder(Handler handler) {
        this.kind = 25;
        this.payload = new HandlerExecutor(this, handler);
    }

    public SharedHolder(WorkDatabase database) {
        this.kind = 9;
        this.payload = database;
    }

    public SharedHolder(TextView view) {
        this.kind = 6;
        this.payload = new TextViewHelper(view);
    }

    /**
     * Kinds 5, 8, 17 and 24 get specific payloads; every other kind, including the kind 1 used by
     * getInstance, gets an empty ConcurrentHashMap. The kind 24 ParsableByteArray is reused by
     * parse on every call.
     */
    public SharedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = ComposeUtils.createHandler(Looper.getMainLooper());
                break;
            case 8:
                this.payload = null;
                break;
            case 17:
                this.payload = new ArrayList();
                break;
            case 24:
                this.payload = new ParsableByteArray();
                break;
            default:
                this.payload = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each creating a holder.
     */
    public static SharedHolder getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null)
                    instance = new SharedHolder(1);
            }
        }
        SharedHolder current = instance;
        BoundsPacker.checkNotNull(current);
        return current;
    }

    @Override
    public void snapToItem(int index) {
        ((ScreenModel) this.payload).requestScrollToItem(index);
    }

    @Override
    public ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        return new PathOutline((OutlinePath) this.payload);
    }

    @Override
    public int getItemCount() {
        return ((ScreenModel) this.payload).getLayoutInfo().totalItemsCount;
    }

    @Override
    public int getChildStart(View view) {
        // Subtracts the top margin so a child's start includes its margin; getChildEnd adds the
        // bottom margin in the same way.
        return ((RecyclerView.LayoutManager) this.payload).getDecoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public int getLastVisibleItemIndex() {
        // With no visible items this returns 0, the same value as a real last index of 0.
        ListItemInfo lastOrNull = (ListItemInfo) CollectionsKt.lastOrNull(((ScreenModel) this.payload).getLayoutInfo().visibleItemsInfo);
        if (lastOrNull != null) return ((MeasuredListItem) lastOrNull).index;
        return 0;
    }

    @Override
    public void onStateChanged(int newState) {
    }

    @Override
    public void onScrolled(int position, float positionOffset) {
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.payload).getPaddingTop();
    }

    @Override
    public void onSettled(int state) {
    }

    /**
     * If the target item is visible, its offset is returned exactly; otherwise the distance is
     * estimated from the average size of the visible items. Example: visible sizes 100, 120 and
     * 110 average 110; with spacing 10, first visible index 4, scroll offset 30 and target 10, the
     * result is (10-4)*(110+10)-30 = 690.
     */
    @Override
    public float calculateDistanceTo(int index) {
        ListLayoutInfo state = ((ScreenModel) this.payload).getLayoutInfo();
        List entries = state.visibleItemsInfo;
        // Returning early on an empty list also stops the average below from dividing by zero.
        if (entries.isEmpty()) return 0f;
        Iterator iterator = entries.iterator();
        Object match = null;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((MeasuredListItem) ((ListItemInfo) next)).index == index) {
                    match = next;
                    break;
                }
            } else {
                break;
            }
        }
        ListItemInfo foundItemInfo = (ListItemInfo) match;
        if (foundItemInfo == null) {
            Iterator iterator2 = entries.iterator();
            int sum = 0;
            while (iterator2.hasNext())
                sum += ((MeasuredListItem) ((ListItemInfo) iterator2.next())).size;

            // Integer division truncates, so sizes 100 and 101 give an average of 100.
            int avgItemWithSpacing = sum / entries.size();
            return (float) ((index - getFirstVisibleItemIndex()) * (avgItemWithSpacing + state.mainAxisItemSpacing)) - getFirstVisibleItemScrollOffset();
        } else {
            return ((MeasuredListItem) foundItemInfo).offset;
        }
    }

    @Override
    public int getParentEnd() {
        // The parent's usable vertical span ends at the height minus the bottom padding, matching
        // getParentStart's top padding.
        return ((RecyclerView.LayoutManager) this.payload).getHeight() - ((RecyclerView.LayoutManager) this.payload).getPaddingBottom();
    }

    @Override
    public int getFirstVisibleItemIndex() {
        return ((ScreenModel) this.payload).scrollPosition.index.getIntValue();
    }

    @Override
    public int getFirstVisibleItemScrollOffset() {
        return ((ScreenModel) this.payload).scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public View getChildAt(int index) {
        return (View) ((RecyclerView.LayoutManager) this.payload).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        return ((RecyclerView.LayoutManager) this.payload).getDecoratedBottom(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /**
     * The shared buffer is reset to end at offset+length and then positioned at offset, so only
     * that slice is read. Each top-level box starts with an 8-byte header, a size that counts the
     * header followed by a type. Each 'vttc' box gives exactly one cue, and every other box is
     * skipped. The cues are emitted together with both times set to Long.MIN_VALUE + 1.
     */
    @Override
    public void parse(int offset, int length, CueOutput output, byte[] data) {
        ParsableByteArray buffer = (ParsableByteArray) this.payload;
        buffer.reset(length + offset, data);
        buffer.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (buffer.bytesLeft() > 0) {
            // Throws when fewer than 8 bytes are left for a header, for example when the slice
            // ends inside a box.
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            // Subtracting the header leaves only the body length. For example, a box of size 40
            // has 32 body bytes.
            int remaining = buffer.readInt() - 8;
            // 'vttc' box: one cue made of settings and payload boxes
            if (buffer.readInt() == 1987343459) {
                CharSequence text = null;
                CueBuilder builder = null;
                int payloadLength;
                // Each child box costs 8 header bytes plus its payload. For example, a child of
                // size 20 lowers remaining by 8 here and by 12 when the loop steps.
                for (; remaining > 0; remaining -= payloadLength) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int boxSize = buffer.readInt();
                    int boxType = buffer.readInt();
                    remaining -= 8;
                    payloadLength = boxSize - 8;
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    String charsetName = PlatformUtil.charsetName;
                    // Decodes the payload as UTF-8 straight from the backing array at the current
                    // position, then skips the same bytes, so the position stays aligned with the
                    // next child header.
                    String boxText = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadLength);
                    // If a cue has several settings or text boxes, the later one overwrites the
                    // earlier.
                    if (boxType == 1937011815) {
                        // 'sttg' box: cue settings
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        CueTextParser.parseCueSettings(boxText, infoBuilder);
                        builder = infoBuilder.build();
                    } else if (boxType == 1885436268) {
                        // 'payl' box: cue text
                        text = CueTextParser.parseCueText(null, boxText.trim(), Collections.EMPTY_LIST);
                    }
                }
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                // With a settings box, the parsed builder is reused and its bitmap is cleared;
                // without one, the cue uses default settings holding only the text.
                if (builder != null) {
                    builder.text = text;
                    builder.bitmap = null;
                    cue = builder.build();
                } else {
                    Pattern headerPattern = CueTextParser.cueHeaderPattern;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = text;
                    cue = infoBuilder.build().build();
                }
                cues.add(cue);
                continue;
            }
            buffer.skipBytes(remaining);
        }
        // If the slice holds no 'vttc' box, an empty cue list is still emitted.
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void onChanged(Object payload) {
        // Kind 4 handles prompt results; every other kind treats the value as text for a status
        // banner.
        switch (kind) {
            case 4:
                PromptResult jqtMsg = ((PromptResult) payload);
                PromptFragment jqtMsgView = (PromptFragment) this.payload;
                // A null result is ignored, leaving the prompt open.
                if (jqtMsg != null) {
                    PromptViewModel visibilityManager = jqtMsgView.viewModel;
                    // The pending flag is cleared before the task runs, so the result is delivered
                    // at most once for each pending request.
                    if (visibilityManager.callbackPending) {
                        visibilityManager.callbackPending = false;
                        Executor executor = visibilityManager.clientExecutor;
                        if (executor == null) {
                            executor = new HandlerExecutor(2);
                        }
                        executor.execute(new RunnableTask(jqtMsgView, false, jqtMsg, 5));
                    }
                    jqtMsgView.dismiss();
                    PromptViewModel visibilityManager2 = jqtMsgView.viewModel;
                    // The dismiss event holder is created on first use before it is emitted.
                    if (visibilityManager2.dismissEvent == null) visibilityManager2.dismissEvent = new LiveValue();
                    PromptViewModel.updateValue(visibilityManager2.dismissEvent, null);
                    break;
                }
                break;
            default:
                CharSequence in_app_msg = (CharSequence) payload;
                StatusBanner adView = (StatusBanner) this.payload;
                Handler handler = adView.handler;
                HideTask runner = adView.hideTask;
                // Cancelling the pending hide first means each new message restarts the 2000 ms
                // timer, so the banner hides 2 seconds after the last message. The hide is
                // rescheduled even when textView is null.
                handler.removeCallbacks(runner);
                if (adView.textView != null) {
                    adView.textView.setText(in_app_msg);
                }
                handler.postDelayed(runner, 2000L);
                break;
        }
    }

    /**
     * Every code, including the 6 to 8 error codes, is forwarded to the receiver as its result
     * code.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(code);
    }

    /**
     * startMillis must come from System.currentTimeMillis. For example, a start of 1000 read at
     * 1250 logs 250 ms.
     */
    @Override
    public void recordElapsed(int event, long startMillis) {
        ((LatencyLogger) this.payload).logTiming(event, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void recordElapsedWithMessage(int event, long startMillis, String message) {
        ((LatencyLogger) this.payload).logTimingDetails(event, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Clears the result and the listener under the connector's lock, then wakes every thread
     * waiting on that lock.
     */
    @Override
    public void onConnectionFailed(ConnectionOutcome outcome) {
        PendingConnection connector = (PendingConnection) this.payload;
        synchronized (connector.lock) {
            connector.result = null;
            if (connector.listener != null) connector.listener = null;
            connector.lock.notifyAll();
        }
    }

    /**
     * getClass on each argument throws NullPointerException when it is null, and the cast throws
     * when the session is not a CastSession. Starting or resuming sets the state to true, ending
     * sets it to false, and the other callbacks do nothing.
     */
    @Override
    public void onSessionStarted(Session session, String sessionId) {
        ((CastSession) session).getClass();
        sessionId.getClass();
        MutableBooleanState state = (MutableBooleanState) this.payload;
        state.setValue(Boolean.TRUE);
    }

    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        ((CastSession) session).getClass();
        MutableBooleanState state = (MutableBooleanState) this.payload;
        state.setValue(Boolean.FALSE);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        ((CastSession) session).getClass();
        sessionId.getClass();
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        ((CastSession) session).getClass();
        MutableBooleanState state = (MutableBooleanState) this.payload;
        state.setValue(Boolean.TRUE);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }

    /**
     * Completes the sink with a Status whose code is 0, whatever the successful result was.
     */
    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
        int sessionFlag = CastSession.zza;
        Status status = new Status(0, null, null, null);
        ((ResultSink) this.payload).setResult(status);
    }

    /**
     * Toggles the suspended flag under the pair's lock: an odd-numbered call marks the pair
     * suspended and notifies the callbacks, and the next call clears the flag and hands off to
     * handleSuspended.
     */
    @Override
    public void onSuspended(int cause, boolean flag) {
        ConnectionPair pair = (ConnectionPair) this.payload;
        Lock lock = pair.lock;
        lock.lock();
        try {
            if (pair.suspended) {
                pair.suspended = false;
                ConnectionPair.handleSuspended(pair, cause, flag);
            } else {
                pair.suspended = true;
                pair.callbacks.onConnectionSuspended(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Records success under the lock; maybeComplete, called with the lock still held, decides
     * whether the outcome can be finished.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionPair pair = (ConnectionPair) this.payload;
        Lock lock = pair.lock;
        lock.lock();
        try {
            pair.result = ConnectionOutcome.SUCCESS;
            ConnectionPair.maybeComplete(pair);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onConnectionError(ConnectionOutcome outcome) {
        ConnectionPair pair = (ConnectionPair) this.payload;
        Lock lock = pair.lock;
        lock.lock();
        try {
            pair.result = outcome;
            ConnectionPair.maybeComplete(pair);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null from the wrapped converter becomes Optional.empty instead of null.
     */
    @Override
    public Object convert(Object value) {
        ResponseBody body = (ResponseBody) value;
        return Optional.ofNullable(((ValueConverter) this.payload).convert(body));
    }

    /**
     * Each message port is wrapped in a kind-20 holder. When the array-buffer feature is
     * supported, payload type 0 becomes a string message and type 1 an array-buffer message.
     * Without that feature, the plain string data is used. The reply proxy comes from
     * getOrCreatePeer, so the same proxy is reused across messages.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler webMessageBoundaryInterface, Uri sourceOrigin, boolean isMainFrame, InvocationHandler jsReplyProxy) {
        WebMessageBoundaryInterface webMsgBoundaryInt = (WebMessageBoundaryInterface) BoundaryInterfaces.castTo(WebMessageBoundaryInterface.class, webMessageBoundaryInterface);
        InvocationHandler[] message_ports = webMsgBoundaryInt.getPorts();
        SharedHolder[] ports = new SharedHolder[message_ports.length];
        for (int i = 0; i < message_ports.length; i++) {
            InvocationHandler portHandler = message_ports[i];
            SharedHolder adapter = new SharedHolder(20, false);
            WebMessagePortBoundaryInterface port = (WebMessagePortBoundaryInterface) BoundaryInterfaces.castTo(WebMessagePortBoundaryInterface.class, portHandler);
            adapter.payload = port;
            ports[i] = adapter;
        }

        WebMessageData message = null;
        if (WebFeatures.messageArrayBuffer.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) BoundaryInterfaces.castTo(WebMessagePayloadBoundaryInterface.class, webMsgBoundaryInt.getMessagePayload());
            int type = messagePayload.getType();
            if (type != 0) {
                // unknown payload types produce no message
                if (type == 1) {
                    message = new WebMessageData(messagePayload.getAsArrayBuffer(), ports);
                }
            } else {
                message = new WebMessageData(messagePayload.getAsString(), ports);
            }
        } else {
            message = new WebMessageData(webMsgBoundaryInt.getData(), ports);
        }
        if (message != null) {
            JsReplyProxyBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) BoundaryInterfaces.castTo(JsReplyProxyBoundaryInterface.class, jsReplyProxy);
            ReplyProxy replyProxy = (ReplyProxy) proxy.getOrCreatePeer(new PeerFactory(proxy, 2));
            ((MessageListener) this.payload).onPostMessage(view, message, sourceOrigin, isMainFrame, replyProxy);
        }
    }

    /**
     * Advertises both feature names, and the array-buffer branch of onPostMessage runs only when
     * messageArrayBuffer reports support.
     */
    @Override
    public String[] getSupportedFeatures() {
        return (String[]) new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Logs the failure, then completes the store with the value 100.
     */
    @Override
    public void onFailure(Exception news) {
        SessionStateStore session = (SessionStateStore) this.payload;
        SessionStateStore.logger.warn(news, "Fail to store SessionState");
        session.complete(100);
    }

    /**
     * A connection recorded by bindServiceSafely is unbound through its mapped entry, and the
     * finally block removes the entry even if the unbind throws. TrackedConnection instances and
     * unrecorded connections are unbound directly. The three listed exceptions are swallowed in
     * both paths.
     */
    public void unbindSafely(Context ctx, ServiceConnection connection) {
        ConcurrentHashMap servConMapIn = (ConcurrentHashMap) this.payload;
        if (!(connection instanceof TrackedConnection) && servConMapIn.containsKey(connection)) {
            try {
                ServiceConnection mappedConn = (ServiceConnection) servConMapIn.get(connection);
                try {
                    ctx.unbindService(mappedConn);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {
                }
            } finally {
                servConMapIn.remove(connection);
            }
        } else {
            try {
                ctx.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {
            }
        }
    }

    /**
     * Returns false without binding when the target package's flags have the 0x200000 bit set; a
     * package that cannot be found is not an error, and binding goes ahead. The executor overload
     * is used only when an executor is given on API 29 or later.
     */
    public boolean bindServiceSafely(Context ctx, String name, Intent intent, ServiceConnection connections, int flags, Executor mExecutor) {
        ConcurrentHashMap servConMapOut = (ConcurrentHashMap) this.payload;

        ComponentName cmpnt = intent.getComponent();
        if (cmpnt != null) {
            String logCmp = cmpnt.getPackageName();
            "com.google.android.gms".equals(logCmp);
            try {
                int serviceFlag = PackageWrappers.of(ctx).getApplicationInfo(0, logCmp).flags;
                // target package is in the stopped state
                if ((serviceFlag & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }
        }

        boolean mBind = false;
        // TrackedConnection instances bypass the map entirely, so unbindSafely also unbinds them
        // directly.
        if (connections instanceof TrackedConnection == false) {
            // The connection is recorded as its own key and value before binding, so unbindSafely
            // can find it later.
            ServiceConnection connectionProxy = (ServiceConnection) servConMapOut.putIfAbsent(connections, connections);
            if (connectionProxy != null && connections != connectionProxy) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connections, name, intent.getAction());
            }

            try {
                if (mExecutor != null && Build.VERSION.SDK_INT >= 29) {
                    mBind = ctx.bindService(intent, flags, mExecutor, connections);
                } else {
                    mBind = ctx.bindService(intent, connections, flags);
                }
            } finally {
                if (!mBind) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection. It runs after a false return or a thrown exception, so a failed
                    // bind leaves no record behind.
                    servConMapOut.remove(connections, connections);
                }
            }
        } else {
            if (mExecutor != null && Build.VERSION.SDK_INT >= 29) {
                mBind = ctx.bindService(intent, flags, mExecutor, connections);
            } else {
                mBind = ctx.bindService(intent, connections, flags);
            }
        }
        return mBind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 12:
                // Kind 12 holds a ComponentName and prints it in its short flattened form; other
                // kinds use the default Object text.
                ComponentName obj = (ComponentName) this.payload;
                return "ProviderMetadata{ componentName=" + obj.flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    /**
     * The request is marked delivered and tagged before the delivery task is posted, so both are
     * done before the task runs on the handler's thread. The holder must have been built from a
     * Handler.
     */
    public void postResponse(QueuedRequest request, RequestResponse response, RunnableTask runnable) {
        request.markDelivered();
        request.addMarker("post-response");
        DeliveryRunnable task = new DeliveryRunnable(request, response, runnable, 5);
        ((HandlerExecutor) this.payload).handler.post(task);
    }
}

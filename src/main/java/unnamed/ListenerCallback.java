/*
 * Bundles many small callbacks into one class. Each instance holds a kind number plus a target and
 * a payload object captured at construction, and whichever interface method the caller invokes
 * casts those two objects to the types it expects. Only accept, execute and invoke(Object) branch
 * on kind, and the other methods ignore it. Several methods simply forward to static helpers in
 * the media, messaging, cast and ad libraries. apply, execute, onConsentInfoUpdateSuccess and
 * onSdkInitialized carry their own logic over the event store, the consent state and the ad setup.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.media3.cast.MediaRouteButtonViewProvider;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.mediarouter.app.MediaRouteButton;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.EnhancedIntentService;

import flix.gratis.MainActivity;
import flix.gratis.data.models.ApplovinConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// Shared callback object; the behaviour of each callback is selected by kind.

public final class ListenerCallback implements AppLovinSdk.SdkInitializationListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, OnCompleteListener, Consumer, OnSuccessListener, DatabaseFunction, CriticalSection, com.applovin.impl.q0.b, com.applovin.impl.k2.a {
    /**
     * Selects the branch in accept, execute and invoke(Object). Any value not named in those
     * switches takes their default branch.
     */
    public final int kind;
    /**
     * First captured object. Its expected type depends on the method called, for example an event
     * time, a Dispatcher, an EventUploader or a MainActivity.
     */
    public final Object target;
    /**
     * Second captured object, cast per method in the same way as target, so a kind paired with the
     * wrong payload fails with ClassCastException at call time.
     */
    public final Object payload;

    public ListenerCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Forwards the item and state, together with target and payload, to a static helper. kind
     * plays no part.
     */
    @Override
    public void a(com.applovin.impl.d2 item, com.applovin.impl.j2 state) {
        com.applovin.impl.v6.a((com.applovin.impl.v6) target, (com.applovin.impl.sdk.j) payload, item, state);
    }

    /**
     * Kind 15 hands the ads source, the playback state and the listener to the HLS interstitials
     * helper. Every other kind treats target as an event dispatcher and payload as load data.
     */
    @Override
    public void accept(Object obj) {
        int index = kind;
        Object payloadValue = payload;
        Object adManagerState = target;
        switch (index) {
            case 15:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) adManagerState, (AdPlaybackState) payloadValue, (HlsInterstitialsAdsLoader.Listener) obj);
                break;
            default:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) adManagerState, (MediaLoadData) payloadValue, (MediaSourceEventListener) obj);
        }
    }

    /**
     * Loads up to loadBatchSize events for the requested context and tops the batch up from the
     * other priorities. It then attaches every stored metadata name/value pair to the matching
     * events and returns the list.
     */
    @Override
    public Object apply(Object obj) {
        Dispatcher manager = (Dispatcher) target;
        EventContext payloadQuery = (EventContext) payload;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        EventStoreSettings config = manager.config;
        // The requested priority is read first, so it gets the whole quota before any other
        // priority is queried.
        ArrayList vals = manager.loadEvents(db, payloadQuery, config.loadBatchSize);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != payloadQuery.priority) {
                // Remaining quota. With loadBatchSize 200 and 150 events already loaded, the next
                // priority is asked for at most 50, and once the quota reaches 0 the loop stops.
                int queryMax = config.loadBatchSize - vals.size();
                if (queryMax <= 0) {
                    break;
                }
                // The other priorities reuse the requested backend name and extras, so only the
                // priority differs from the original query.
                EventContextBuilder builder = EventContext.builder();
                builder.setBackendName(payloadQuery.backendName);
                if (priority == null) {
                    NullChecks.fail("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.extras = payloadQuery.extras;
                vals.addAll(manager.loadEvents(db, builder.build(), queryMax));
            }
        }
        HashMap<Long, Set<MetadataEntry>> map = new HashMap<Long, Set<MetadataEntry>>();
        // Builds a selection such as event_id IN (4,7,9) from the loaded ids, with commas only
        // between ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < vals.size(); i++) {
            sb.append(((StoredEvent) vals.get(i)).id);
            if (i < vals.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // One query fetches metadata for the whole batch rather than one query per event.
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (query.moveToNext()) {
                long anInt = query.getLong(0);
                // Rows are grouped by event id into a set, which is created on the first row seen
                // for that id.
                Set<MetadataEntry> orDefault = map.get(anInt);
                if (orDefault == null) {
                    orDefault = new HashSet<MetadataEntry>();
                    map.put(anInt, orDefault);
                }
                orDefault.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Events without metadata rows are left untouched. The others are replaced in place
        // through the iterator, so the list keeps its order.
        ListIterator listIterator = vals.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent record = (StoredEvent) listIterator.next();
            long key = record.id;
            if (!map.containsKey(key)) {
                continue;
            }
            LoggedEventBuilder b = record.event.toBuilder();
            for (MetadataEntry entry : map.get(key)) {
                b.addMetadata(entry.name, entry.value);
            }
            // The rebuilt event keeps the original id and context, and only its event body gains
            // the metadata.
            listIterator.set(new StoredEvent(key, record.context, b.build()));
        }
        return vals;
    }

    /**
     * Kind 19 deletes the given event ids from the event store. Any other kind records a
     * dropped-event count for each name in the map against the health store.
     */
    @Override
    public Object execute() {
        int index = kind;
        Object payloadObj = payload;
        Object adManagerState = target;
        switch (index) {
            case 19:
                Iterable<Long> iterable = (Iterable) payloadObj;
                Dispatcher dispatcher = (Dispatcher) ((EventUploader) adManagerState).eventStore;
                dispatcher.getClass();
                // The delete is skipped for an empty id iterable, so no statement is compiled in
                // that case.
                if (iterable.iterator().hasNext()) {
                    // The id list is concatenated into the SQL text, so the statement takes no
                    // bound arguments.
                    String sql = "DELETE FROM events WHERE _id in ".concat(Dispatcher.toIdList(iterable));
                    SQLiteDatabase db = dispatcher.getDatabase();
                    SQLiteStatement statement = db.compileStatement(sql);
                    statement.execute();
                }
                return null;
            default:
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) payloadObj).entrySet()) {
                    Dispatcher dispatcher2 = (Dispatcher) ((EventUploader) adManagerState).healthStore;
                    // The Integer count is unboxed and widened to long, and a null count throws
                    // NullPointerException.
                    long value = entry.getValue();
                    String key = entry.getKey();
                    // Every entry in this branch is recorded with the same drop reason.
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    dispatcher2.recordDropped(value, reason, key);
                }
                return null;
        }
    }

    /**
     * Delivers payload to an AnalyticsListener through the static collector helper that matches
     * kind, with target as the event time. Kinds 2 to 4 and 6 to 12 have their own cases.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 2:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) target, (PlaybackParameters) payload, (AnalyticsListener) obj);
                break;
            case 3:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) target, (TrackSelectionParameters) payload, (AnalyticsListener) obj);
                break;
            case 4:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) target, (Player.Commands) payload, (AnalyticsListener) obj);
                break;
            case 6:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) target, (AudioAttributes) payload, (AnalyticsListener) obj);
                break;
            case 7:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) target, (Metadata) payload, (AnalyticsListener) obj);
                break;
            case 8:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (Tracks) payload, (AnalyticsListener) obj);
                break;
            case 9:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) target, (KeyRequestInfo) payload, (AnalyticsListener) obj);
                break;
            case 10:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) target, (List) payload, (AnalyticsListener) obj);
                break;
            case 11:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, (DeviceInfo) payload, (AnalyticsListener) obj);
                break;
            case 12:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) target, (VideoSize) payload, (AnalyticsListener) obj);
                break;
            // Any unlisted kind, such as 0, 1, 5 or 13, lands here and must carry a CueGroup
            // payload.
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) target, (CueGroup) payload, (AnalyticsListener) obj);
        }
    }

    /**
     * Passes the finished task, the service held in target and the Intent held in payload to the
     * service's static helper.
     */
    @Override
    public void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) target, (Intent) payload, task);
    }

    /**
     * If a consent form is available, it is loaded and shown, and the listener is left to the
     * dismiss handler. Otherwise the listener is told at once whether ads may be requested.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) target;
        InAppUpdateListener listener = (InAppUpdateListener) payload;
        // Must run before the static consentInformation field is read below.
        ConsentManager.ensureLoaded();
        ConsentInformation instance = ConsentManager.consentInformation;
        if (instance != null) {
            if (instance.isConsentFormAvailable()) {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissHandler(listener));
                return;
            }
        }
        ConsentInformation instance2 = ConsentManager.consentInformation;
        // Starts true, so when no consent information is available the listener is told that ads
        // can be requested.
        boolean canRequest = true;
        if (instance2 != null) {
            canRequest = instance2.canRequestAds();
            ConsentManager.ensureLoaded();
        }
        listener.invoke(canRequest);
    }

    /**
     * Marks the SDK as ready, then creates and starts loading the rewarded and interstitial ads
     * that the config enables. With a null config, only the flag is set.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        AdManagerState adManagerState = (AdManagerState) target;
        Activity env = (Activity) payload;
        adManagerState.sdkInitialized = true;
        ApplovinConfig applovinConfig = adManagerState.config;
        if(applovinConfig != null) {
            // The rewarded ad is set up only when it is enabled and its unit id is non-empty.
            if(applovinConfig.getRewardedEnabled()) {
                String adUnitId = applovinConfig.getRewardedAdUnitId();
                if (adUnitId.length() > 0) {
                    MaxRewardedAd ad = MaxRewardedAd.getInstance(applovinConfig.getRewardedAdUnitId(), env);
                    adManagerState.rewardedAd = ad;
                    if (ad != null) {
                        // The listener is attached before loadAd, so it receives the load result.
                        ad.setListener(new RewardedAdListener(adManagerState));
                    }
                    MaxRewardedAd instance = adManagerState.rewardedAd;
                    if (instance != null) {
                        instance.loadAd();
                    }
                }
            }
            if (applovinConfig.getInterstitialEnabled()) {
                String adUnitId = applovinConfig.getInterstitialAdUnitId();
                // Interstitial setup is skipped for a null or empty unit id.
                if (adUnitId != null) {
                    if (adUnitId.length() != 0) {
                        MaxInterstitialAd ad = new MaxInterstitialAd(applovinConfig.getInterstitialAdUnitId(), env);
                        adManagerState.interstitialAd = ad;
                        ad.setListener(new ViewHolderRef(adManagerState, 4));
                        MaxInterstitialAd instance = adManagerState.interstitialAd;
                        if (instance != null) {
                            instance.loadAd();
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the cast button controller, the MediaRouteButton and the Void result to a static
     * provider helper.
     */
    @Override
    public void onSuccess(Object obj) {
        MediaRouteButtonViewProvider.b((CastButtonController) target, (MediaRouteButton) payload, (Void) obj);
    }

    /**
     * Forwards the event, together with target and payload, to a static helper on target's class.
     */
    @Override
    public void a(com.applovin.impl.q0.a event) {
        com.applovin.impl.q0.c((com.applovin.impl.q0) target, (com.applovin.impl.q0.b) payload, event);
    }

    /**
     * Passes the collector, the player, the listener and the flag set to the collector's static
     * helper.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) target, (Player) payload, (AnalyticsListener) obj, flagSet);
    }
}

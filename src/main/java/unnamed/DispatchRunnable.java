/*
 * Packs three objects and an integer kind into a Runnable, so work can be posted to an executor or
 * handler and later routed to one of thirty branches across the media player, ad, messaging,
 * permission and event-transport code. The constructors fix which field holds which object. The
 * general one takes target, argument, extra and kind, while the two specialised ones set kind 9
 * and kind 1. Most branches cast the three fields and pass them to a static method; kinds 7, 8, 9
 * and 12 carry their logic inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.onesignal.core.activities.PermissionsActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

// Each kind forwards the stored target, argument and extra to one callback.
public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object extra;
   public final Object argument;


   /**
    * The field order differs from the parameter order. Each branch of run casts target, argument
    * and extra to the types its kind expects, so an object stored in the wrong slot raises
    * ClassCastException only when run executes.
    */
   public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.extra = extra;
   }

   /**
    * Prepares kind 9, with the scheduler as target, the transport target as argument and the event
    * as extra, which matches what case 9 reads back.
    */
   public DispatchRunnable(EventScheduler scheduler, TransportTarget transportTarget, ErrorHelper errorHelper, TransportEvent event) {
      this.kind = 9;
      this.target = scheduler;
      this.argument = transportTarget;
      this.extra = event;
   }

   /**
    * Prepares kind 1, storing the error as extra and the listener as argument, which is the layout
    * case 1 casts back.
    */
   public DispatchRunnable(AppLovinAdServiceImpl adService, AppLovinError error, AppLovinAdLoadListener listener) {
      this.kind = 1;
      this.target = adService;
      this.extra = error;
      this.argument = listener;
   }

   @Override
   public final void run() {
      // Any kind outside 0 to 28 falls to the default branch, so an unexpected value is handled as
      // the mediation activity call.
      switch(this.kind) {
      case 0: {
         // Kinds 0 and 1 share the target and listener slots and differ only in whether extra
         // holds a loaded ad or an error.
         AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl)this.target;
         AppLovinAdLoadListener listener = (AppLovinAdLoadListener)this.argument;
         AppLovinAd ad = (AppLovinAd)this.extra;
         AppLovinAdServiceImpl.g(adService, ad, listener);
         break;
      }
      case 1: {
         AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl)this.target;
         AppLovinAdLoadListener listener = (AppLovinAdLoadListener)this.argument;
         AppLovinError error = (AppLovinError)this.extra;
         AppLovinAdServiceImpl.b(adService, error, listener);
         break;
      }
      case 2: {
         // Target is the current executor and extra is the next one; both go to runAndSchedule
         // together with the task.
         ChainedExecutor executor = (ChainedExecutor)this.target;
         Runnable task = (Runnable)this.argument;
         ChainedExecutor next = (ChainedExecutor)this.extra;
         ChainedExecutor.runAndSchedule(executor, task, next);
         break;
      }
      case 3: {
         // Kind 3 and kind 20 mirror each other, passing a format and decoder reuse evaluation to
         // the audio and video dispatchers respectively.
         AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher)this.target;
         Format format = (Format)this.argument;
         DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.extra;
         AudioRendererEventListener.EventDispatcher.i(dispatcher, format, evaluation);
         break;
      }
      case 4: {
         AudioTrack audioTrack = (AudioTrack)this.target;
         Handler handler = (Handler)this.argument;
         ListenerSet listeners = (ListenerSet)this.extra;
         AudioTrackAudioOutput.a(audioTrack, handler, listeners);
         break;
      }
      case 5: {
         // Kinds 5 and 6 both target the preload manager with a media item; extra is a media
         // source for kind 5 and a preload result for kind 6.
         BasePreloadManager manager = (BasePreloadManager)this.target;
         MediaItem mediaItem = (MediaItem)this.argument;
         MediaSource mediaSource = (MediaSource)this.extra;
         BasePreloadManager.e(manager, mediaItem, mediaSource);
         break;
      }
      case 6: {
         BasePreloadManager manager = (BasePreloadManager)this.target;
         MediaItem mediaItem = (MediaItem)this.argument;
         PreloadResult result = (PreloadResult)this.extra;
         BasePreloadManager.c(manager, mediaItem, result);
         break;
      }
      case 7: {
         AdAdapterWrapper wrapper = (AdAdapterWrapper)this.target;
         HttpCallback callback = (HttpCallback)this.argument;
         ApiResponse2 response = (ApiResponse2)this.extra;
         // The wrapper's source is the HTTP call that both outcome paths, kinds 7 and 8, report
         // against.
         HttpCall call = (HttpCall)wrapper.source;
         // A cancelled call reports failure with an IOException even though a response arrived, so
         // in this branch the callback sees no response after cancellation.
         if(call.cancellation.isCanceled()) {
            callback.onFailure(call, new IOException("Canceled"));
            break;
         }

         callback.onResponse(call, response);
         break;
      }
      case 8: {
         AdAdapterWrapper wrapper = (AdAdapterWrapper)this.target;
         HttpCallback callback = (HttpCallback)this.argument;
         // Kind 8 passes the stored throwable straight to onFailure, whatever its type.
         Throwable error = (Throwable)this.extra;
         HttpCall call = (HttpCall)wrapper.source;
         callback.onFailure(call, error);
         break;
      }
      case 9: {
         EventScheduler scheduler = (EventScheduler)this.target;
         TransportTarget transportTarget = (TransportTarget)this.argument;
         // The backend is looked up by name each time run executes, so a backend registered after
         // this runnable was created is still found.
         String backendName = transportTarget.backendName;
         TransportEvent event = (TransportEvent)this.extra;
         Logger logger = EventScheduler.LOGGER;

         try {
            TransportBackend backend = scheduler.backendRegistry.get(backendName);
            // An unregistered backend is only logged as a warning, and the event is not scheduled.
            if(backend == null) {
               StringBuilder builder = new StringBuilder();
               builder.append("Transport backend '");
               builder.append(backendName);
               String message = builder.append("' is not registered").toString();
               logger.warning(message);
               new IllegalArgumentException(message);
            } else {
               // The backend decorates the event first; the decorated event is then wrapped in a
               // persist task that runs through the scheduler's guard.
               scheduler.guard.runCritical(new PersistEventTask(scheduler, transportTarget, ((DefaultTransportBackend)backend).decorate(event), 0));
            }
         } catch (Exception e) {
            String message = new StringBuilder().append("Error scheduling event ").append(e.getMessage()).toString();
            logger.warning(message);
         }
         break;
      }
      case 10: {
         // Kinds 10 and 11 both pass a DRM listener to the dispatcher; extra carries an exception
         // for kind 10 and key request information for kind 11.
         DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)this.target;
         DrmSessionEventListener listener = (DrmSessionEventListener)this.argument;
         Exception error = (Exception)this.extra;
         DrmSessionEventListener.EventDispatcher.d(dispatcher, listener, error);
         break;
      }
      case 11: {
         DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)this.target;
         DrmSessionEventListener listener = (DrmSessionEventListener)this.argument;
         KeyRequestInfo keyRequestInfo = (KeyRequestInfo)this.extra;
         DrmSessionEventListener.EventDispatcher.f(dispatcher, listener, keyRequestInfo);
         break;
      }
      case 12: {
         EmojiConfigLoader loader = (EmojiConfigLoader)this.target;
         AppHelpers loaderCallback = (AppHelpers)this.argument;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

         try {
            EmojiConfig config = LockIcons.createEmojiConfig(loader.context);
            // A null config is turned into an exception so that it reaches the same catch block as
            // every other loading failure.
            if(config == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontMetadataLoader metadataLoader = (FontMetadataLoader)config.metadataLoader;
            // The executor is assigned under the metadata loader's own lock before load is called,
            // and the same executor also runs the load callback.
            synchronized(metadataLoader.lock) {
               metadataLoader.executor = executor;
            }

            config.metadataLoader.load(new EmojiLoadCallback(loaderCallback, executor));
         } catch (Throwable e) {
            // On any failure the callback is told first, and then the executor passed in is shut
            // down so that it accepts no further tasks.
            loaderCallback.onFailed(e);
            executor.shutdown();
         }
         break;
      }
      case 13: {
         EnhancedIntentService service = (EnhancedIntentService)this.target;
         Intent intent = (Intent)this.argument;
         TaskCompletionSource completionSource = (TaskCompletionSource)this.extra;
         EnhancedIntentService.a(service, intent, completionSource);
         break;
      }
      case 14: {
         // Kinds 14 and 15 both report on mediation ads: kind 14 passes a listener and an ad to
         // the ad view, and kind 15 passes an ad unit id and an error to the fullscreen listener.
         MaxAdViewImpl adView = (MaxAdViewImpl)this.target;
         com.applovin.impl.mediation.ads.a.a_2 listener = (com.applovin.impl.mediation.ads.a.a_2)this.argument;
         com.applovin.impl.mediation.d.b ad = (com.applovin.impl.mediation.d.b)this.extra;
         MaxAdViewImpl.b(adView, listener, ad);
         break;
      }
      case 15: {
         MaxFullscreenAdImpl.b listener = (MaxFullscreenAdImpl.b)this.target;
         String adUnitId = (String)this.argument;
         MaxError error = (MaxError)this.extra;
         MaxFullscreenAdImpl.b.a(listener, adUnitId, error);
         break;
      }
      case 16: {
         PermissionsActivity activity = (PermissionsActivity)this.target;
         // The permission names and grant results are forwarded together; their order is kept
         // exactly as stored.
         String[] permissions = (String[])this.argument;
         int[] grantResults = (int[])this.extra;
         PermissionsActivity.a(activity, permissions, grantResults);
         break;
      }
      case 17: {
         ServerSideAdInsertionMediaSource mediaSource = (ServerSideAdInsertionMediaSource)this.target;
         AdInsertionState insertionState = (AdInsertionState)this.argument;
         Timeline timeline = (Timeline)this.extra;
         ServerSideAdInsertionMediaSource.a(mediaSource, insertionState, timeline);
         break;
      }
      case 18: {
         // Kinds 18 and 19 both go through Util: kind 18 passes a transform, a result and an
         // input, and kind 19 passes a result, a task and an untyped value.
         FutureTransform transform = (FutureTransform)this.target;
         SettableResult result = (SettableResult)this.argument;
         FutureInput input = (FutureInput)this.extra;
         Util.c(transform, result, input);
         break;
      }
      case 19: {
         SettableResult result = (SettableResult)this.target;
         Runnable task = (Runnable)this.argument;
         Object value = this.extra;
         Util.a(result, task, value);
         break;
      }
      case 20: {
         VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher)this.target;
         Format format = (Format)this.argument;
         DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.extra;
         VideoRendererEventListener.EventDispatcher.h(dispatcher, format, evaluation);
         break;
      }
      case 21: {
         com.applovin.impl.adview.a adViewController = (com.applovin.impl.adview.a)this.target;
         String first = (String)this.argument;
         String second = (String)this.extra;
         com.applovin.impl.adview.a.m(adViewController, first, second);
         break;
      }
      case 22: {
         com.applovin.impl.sdk.network.b postbackService = (com.applovin.impl.sdk.network.b)this.target;
         com.applovin.impl.sdk.network.d request = (com.applovin.impl.sdk.network.d)this.argument;
         AppLovinPostbackListener listener = (AppLovinPostbackListener)this.extra;
         com.applovin.impl.sdk.network.b.e(postbackService, request, listener);
         break;
      }
      case 23: {
         // Kinds 23 and 24 share the manager and callback slots and differ only in whether
         // argument holds a single ad or a list of ads.
         com.applovin.impl.b1 adManager = (com.applovin.impl.b1)this.target;
         com.applovin.impl.sdk.ad.b ad = (com.applovin.impl.sdk.ad.b)this.argument;
         AdResultCallback callback = (AdResultCallback)this.extra;
         com.applovin.impl.b1.a(adManager, ad, callback);
         break;
      }
      case 24: {
         com.applovin.impl.b1 adManager = (com.applovin.impl.b1)this.target;
         List ads = (List)this.argument;
         AdResultCallback callback = (AdResultCallback)this.extra;
         com.applovin.impl.b1.b(adManager, ads, callback);
         break;
      }
      case 25: {
         // Kinds 22 and 25 both carry a postback request and listener, but they go to different
         // target classes with different request types.
         com.applovin.impl.b8 postbackManager = (com.applovin.impl.b8)this.target;
         com.applovin.impl.sdk.network.e request = (com.applovin.impl.sdk.network.e)this.argument;
         AppLovinPostbackListener listener = (AppLovinPostbackListener)this.extra;
         com.applovin.impl.b8.e(postbackManager, request, listener);
         break;
      }
      case 26: {
         com.applovin.impl.sdk.c controller = (com.applovin.impl.sdk.c)this.target;
         com.applovin.impl.sdk.ad.b ad = (com.applovin.impl.sdk.ad.b)this.argument;
         com.applovin.impl.sdk.c.b state = (com.applovin.impl.sdk.c.b)this.extra;
         com.applovin.impl.sdk.c.a(controller, ad, state);
         break;
      }
      case 27: {
         // Kinds 27, 28 and the default branch all target the mediation manager; argument and
         // extra change between an adapter with a task, a name with a task, and an adapter with an
         // activity.
         com.applovin.impl.mediation.g mediationManager = (com.applovin.impl.mediation.g)this.target;
         com.applovin.impl.u2 adapter = (com.applovin.impl.u2)this.argument;
         Runnable task = (Runnable)this.extra;
         com.applovin.impl.mediation.g.d(mediationManager, adapter, task);
         break;
      }
      case 28: {
         com.applovin.impl.mediation.g mediationManager = (com.applovin.impl.mediation.g)this.target;
         String name = (String)this.argument;
         Runnable task = (Runnable)this.extra;
         com.applovin.impl.mediation.g.c(mediationManager, name, task);
         break;
      }
      default: {
         com.applovin.impl.mediation.g mediationManager = (com.applovin.impl.mediation.g)this.target;
         com.applovin.impl.u2 adapter = (com.applovin.impl.u2)this.argument;
         Activity activity = (Activity)this.extra;
         com.applovin.impl.mediation.g.v(mediationManager, adapter, activity);
      }
      }

   }
}

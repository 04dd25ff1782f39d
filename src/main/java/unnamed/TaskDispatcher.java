package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Chooses on each call which executor runs a TaskRunnable, based on flags read from zzbd.zzc().
 */
public final class TaskDispatcher {

  public final Scheduler scheduler;

  public final SettingsProvider settingsProvider;

  public TaskDispatcher(
      SettingsProvider settingsProvider,
      Scheduler scheduler) {
    this.settingsProvider = settingsProvider;
    this.scheduler = scheduler;
  }

  /**
   * Runs the dispatch task if enabled, on a dedicated pool when one is configured.
   *
   * @param context     The context passed to the task.
   * @param versionInfo The version info passed to the task.
   */
  public final void dispatch(final Context context, final VersionInfoParcel versionInfo) {
    if ((Boolean) zzbd.zzc().get(ConfigFlags.ENABLED) == false) {
      return;
    }
    Executor executor = ThreadPools.DEFAULT;
    if ((Boolean) zzbd.zzc().get(ConfigFlags.CUSTOM_EXECUTOR)) {
      BoundedRejectionHandler handler =
          new BoundedRejectionHandler((Integer) zzbd.zzc().get(ConfigFlags.HANDLER_SIZE));
      int poolSize = (Integer) zzbd.zzc().get(ConfigFlags.POOL_SIZE);
      // A new pool is built on every dispatch while the flag is set. Core and maximum sizes are
      // equal and the queue is unbounded, so extra tasks wait in the queue and the handler only
      // sees rejections after shutdown.
      ThreadPoolExecutor pool =
          new ThreadPoolExecutor(
              /* corePoolSize= */ poolSize,
              /* maximumPoolSize= */ poolSize,
              /* keepAliveTime= */ 10,
              /* keepAliveTimeUnit= */ TimeUnit.SECONDS,
              new LinkedBlockingQueue<>(),
              /* handler= */ handler);
      pool.allowCoreThreadTimeOut(true);
      executor = pool;
    }
    executor.execute(new TaskRunnable(this, context, versionInfo, 12));
  }
}

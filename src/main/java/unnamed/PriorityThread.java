/*
 * Runs a task on a thread that first sets its own priority from the shared config, so the whole
 * task executes at that priority.
 */
package unnamed;

public final class PriorityThread extends Thread {
   public final Runnable task;
   public final ThreadConfig threadConfig;

   public PriorityThread(ThreadConfig config, Runnable runnable, String name, Runnable task) {
      super(runnable, name);
      this.task = task;
      this.threadConfig = config;
   }

   @Override
   public final void run() {
      android.os.Process.setThreadPriority(this.threadConfig.priority);
      this.task.run();
   }
}

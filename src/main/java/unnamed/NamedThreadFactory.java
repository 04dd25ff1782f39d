/*
 * Thread factory that names threads with a fixed prefix chosen at construction and a shared
 * counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final boolean useWmPrefix;

    public NamedThreadFactory(boolean useWmPrefix) {
        super();
        this.useWmPrefix = useWmPrefix;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        StringBuilder builder = StringBuilders.of(this.useWmPrefix ? "WM.task-" : "androidx.work-");
        // incrementAndGet starts at 1, so the first thread is "androidx.work-1" or "WM.task-1",
        // and concurrent calls never share a number.
        return new Thread(r, builder.append(this.threadCounter.incrementAndGet()).toString());
    }
}

package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory whose {@code variant} selects which kind of thread it creates.
 */
public final class ExecutorThreadFactory implements ThreadFactory {

    /** 0 creates a {@link NamedThread}; any other value a thread named for the audio track release worker. */
    public final int variant;

    public ExecutorThreadFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Variant 0 yields a NamedThread. Every other value yields a plain thread with the fixed
        // release-thread name.
        switch (variant) {
            case 0: {
                return new NamedThread(runnable);
            }
            default: {
                String name = ThreadNames.tag;
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            }
        }
    }
}

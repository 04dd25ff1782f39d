/*
 * Runnable that hands its ZipInputStream to one of two static LottieCompositionFactory methods,
 * chosen by mode.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class ZipCloseTask implements Runnable {
    /**
     * 0 picks the first method; every other value picks the second.
     */
    public final int mode;
    public final ZipInputStream stream;

    public ZipCloseTask(ZipInputStream stream, int mode) {
        super();
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                LottieCompositionFactory.p(this.stream);
                break;
            }
            default: {
                LottieCompositionFactory.m(this.stream);
                break;
            }
        }
    }
}

/*
 * Handles completion of the recomposer's effect job. Under recomposer.b's lock it wraps the cause
 * in a CancellationException, then either moves r to ShuttingDown through the non-null c and
 * clears o, or stores the exception in d and moves r to ShutDown.
 */
package unnamed

import java.util.concurrent.CancellationException

class RecomposerCompletionHandler(private val recomposer: ks3) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {

        val shutdownError = CancellationException("Recomposer effect job completed").apply {
            initCause(throwable)
        }

        synchronized(recomposer.b) {
            val weakView = recomposer.c
            if (weakView != null) {
                recomposer.r.k(null, gs3.ShuttingDown)
                weakView.b(shutdownError)
                recomposer.o = null
                weakView.r(RecomposerCompletionHandler2(recomposer, throwable, 7))
            } else {
                recomposer.d = shutdownError
                recomposer.r.k(null, gs3.ShutDown)
                Unit
            }
        }
    }
}

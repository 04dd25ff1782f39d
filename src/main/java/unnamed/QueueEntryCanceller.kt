/*
 * Cancels one queue entry: it leaves the owner's queue, is released and cleared if it is current,
 * drops this canceller, and runs onCancel at most once.
 */
package unnamed

class QueueEntryCanceller(val owner: CancelQueueOwner, val entry: QueueEntry) : Cancellable {
    override fun cancel() {
        val q = owner.queue
        val e = entry
        q.remove(e)
        if (owner.current == e) {
            e.release()
            owner.current = null
        }
        e.cancellables.remove(this)
        e.onCancel?.invoke()
        e.onCancel = null
    }
}

/*
 * Observable state that keeps its value in a chain of snapshot records and can be written to a
 * Parcel. Reads resolve the visible record through Snapshots.readable. Writes compare with the
 * current value under the policy and, only when it differs, overwrite a record inside
 * Snapshots.lock and then send a write notification. Parceling writes the value and then an int
 * naming one of three known policies.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableMutableState(
    value: Any?,
    override val policy: MutationPolicy,
) : StateObjectBase(), Parcelable, MutableStateHolder {
    var records: ValueRecord

    init {
        val head = ValueRecord(value)
        // While a snapshot is active on this thread, also chain a record with id 1.
        if (Snapshots.threadSnapshot.get() != null) {
            val next: Record = ValueRecord(value)
            next.snapshotId = 1
            head.next = next
        }
        records = head
    }

    override fun prependRecord(value: Record) {
        // Replaces the head of the chain outright; any record that isn't a ValueRecord causes a
        // ClassCastException here.
        records = value as ValueRecord
    }

    override val firstRecord: Record
        get() = records

    override fun describeContents(): Int {
        return 0
    }

    override fun mergeRecords(previous: Record, current: Record, applied: Record): Record? {
        val previousRecord = previous as ValueRecord
        val currentRecord = current as ValueRecord
        val appliedRecord = applied as ValueRecord
        // Only the current and applied values are compared; previous is not consulted. If they
        // aren't equivalent, the result is null.
        if (policy.equivalent(currentRecord.value, appliedRecord.value)) {
            return current
        }
        return null
    }

    override var value: Any?
        get() = (Snapshots.readable(records, this) as ValueRecord).value
        set(value) {
            val current = Snapshots.current(records) as ValueRecord
            // A value equivalent to the current one under the policy causes neither a record
            // change nor a notification.
            if (!policy.equivalent(current.value, value)) {
                val head = records
                val snapshot: Snapshot
                synchronized(Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot()
                    (Snapshots.overwritableRecord(head, this, snapshot, current) as ValueRecord).value = value
                }
                Snapshots.notifyWrite(snapshot, this)
            }
        }

    override fun toString(): String {
        return "MutableState(value=" + (Snapshots.current(records) as ValueRecord).value + ")@" + hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)
        // Each known policy object maps to its code 0, 1 or 2, so reading back depends on this
        // order staying fixed.
        val code = when (policy) {
            MultiRoleHelper.firstParcelPolicy -> 0
            PolicyObjects.secondParcelPolicy -> 1
            AlignmentCompanion.thirdParcelPolicy -> 2
            else -> {
                Logger2.fail("Only known types of MutableState's SnapshotMutationPolicy are supported")
                return
            }
        }
        dest.writeInt(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = ParcelCreator(0)
    }
}

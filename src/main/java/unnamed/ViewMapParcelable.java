/*
 * Parcelable that carries a View and a Map across a binder as wrapped remote objects. The
 * constructor unwraps both from binders, and writeToParcel wraps them again as interface fields 1
 * and 2. CREATOR is a shared ParcelCreator selected by 20.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

public final class ViewMapParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ViewMapParcelable> CREATOR;
    public final View view;
    public final Map extras;

    static {
        CREATOR = new ParcelCreator(20);
    }

    /**
     * Unwrapped objects are cast straight to View and Map, so a binder wrapping another type fails
     * with ClassCastException.
     */
    public ViewMapParcelable(IBinder viewBinder, IBinder extrasBinder) {
        super();
        this.view = (View)RemoteObjectWrapper.unwrap(RemoteObjectWrapper.fromBinder(viewBinder));
        this.extras = (Map)RemoteObjectWrapper.unwrap(RemoteObjectWrapper.fromBinder(extrasBinder));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start is saved so finishHeader can fill in the total size after both fields
        // are written.
        int headerStart = Spacer.beginHeader(20293, dest);
        Spacer.writeInterface(dest, 1, new RemoteObjectWrapper(this.view));
        Spacer.writeInterface(dest, 2, new RemoteObjectWrapper(this.extras));
        Spacer.finishHeader(headerStart, dest);
    }
}

// Stand-in for Google Play services common API (a library no registry here serves): only the members
// the app calls.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}

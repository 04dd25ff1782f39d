// Stand-in for Google Play services Tasks (a library no registry here serves): only the members the
// app calls. Tasks here are already complete; listeners run at once.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

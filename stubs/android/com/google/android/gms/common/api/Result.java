// Stand-in for Google Play services common API (a library no registry here serves): only the members
// the app calls.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}

// Stand-in for Google User Messaging Platform consent (a library no registry here serves): only the
// members the app calls. Consent is never required: no form is available and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    private ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}

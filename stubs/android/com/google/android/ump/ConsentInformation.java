// Stand-in for Google User Messaging Platform consent (a library no registry here serves): only the
// members the app calls. Consent is never required: no form is available and ads may be requested.
package com.google.android.ump;

public final class ConsentInformation {
    ConsentInformation() {
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}

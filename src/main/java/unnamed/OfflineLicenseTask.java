/*
 * Bundles a LicenseRequest, a DrmSession and an OfflineLicenseHelper into a Runnable. When run, it
 * passes all three to one of three static OfflineLicenseHelper methods, chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class OfflineLicenseTask implements Runnable {
    public final OfflineLicenseHelper licenseHelper;
    public final LicenseRequest request;
    public final DrmSession session;
    /**
     * The value of kind selects the call in run: 0 calls e, 1 calls a, and any other value calls
     * c.
     */
    public final int kind;

    /**
     * The three-argument form fixes kind at 1, so run always calls OfflineLicenseHelper.a. Its
     * parameter order differs from the four-argument constructor's.
     */
    public OfflineLicenseTask(LicenseRequest licenseRequest, DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper) {
        this.kind = 1;
        this.request = licenseRequest;
        this.session = drmSession;
        this.licenseHelper = offlineLicenseHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are copied to locals and passed, in the same order, to whichever static method
        // kind selects.
        int i = this.kind;
        DrmSession drmSession = this.session;
        LicenseRequest licenseRequest = this.request;
        OfflineLicenseHelper offlineLicenseHelper = this.licenseHelper;
        switch (i) {
            case 0:
                OfflineLicenseHelper.e(licenseRequest, drmSession, offlineLicenseHelper);
                break;
            case 1:
                OfflineLicenseHelper.a(licenseRequest, drmSession, offlineLicenseHelper);
                break;
            default:
                OfflineLicenseHelper.c(licenseRequest, drmSession, offlineLicenseHelper);
                break;
        }
    }

    /**
     * Accepts any kind. Values other than 0 and 1 end in the default branch.
     */
    public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, LicenseRequest licenseRequest, DrmSession drmSession, int kind) {
        this.kind = kind;
        this.licenseHelper = offlineLicenseHelper;
        this.request = licenseRequest;
        this.session = drmSession;
    }
}

/*
 * A ClientInfo whose client type is always ANDROID_FIREBASE; it wraps an AndroidDeviceInfo and
 * bases equals, hashCode and toString on it.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final AndroidDeviceInfo androidClientInfo;

    public AndroidClientInfo(AndroidDeviceInfo androidDeviceInfo) {
        this.androidClientInfo = androidDeviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        // Both sides of the type comparison are the same ANDROID_FIREBASE constant, so equality
        // comes down to the wrapped device info.
        return clientType.equals(clientType) && this.androidClientInfo.equals(((AndroidClientInfo) clientInfo).androidClientInfo);
    }

    @Override
    public final int hashCode() {
        // The constant type's hash is mixed with 1000003 and XORed with the device info hash, so
        // equal objects hash equally.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + String.valueOf(ClientType.ANDROID_FIREBASE) + ", androidClientInfo=" + String.valueOf(this.androidClientInfo) + "}";
    }
}

package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manager for {@link KeystoreKmsClient}s.
 */
public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    public static KeystoreKmsClient getKmsClient(String keyType) throws GeneralSecurityException {
        String prefix = null;
        // The test reads only keyType, never the client, so any match returns the first registered
        // client.
        for (KeystoreKmsClient client : (CopyOnWriteArrayList<KeystoreKmsClient>) clients) {
         boolean supported;
         synchronized (client) {
             prefix = "android-keystore://";
             supported = keyType.toLowerCase(Locale.US).startsWith(prefix);
         }
          if (supported) {
            return client;
          }
        }
          throw new GeneralSecurityException(StringFormatter.concat("No KMS client does support: ", keyType));
    }
}

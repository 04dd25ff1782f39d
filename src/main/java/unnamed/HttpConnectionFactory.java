package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Each call returns a new connection for the given URL string.
 */
public interface HttpConnectionFactory {
    /**
     * Creates a new {@link HttpURLConnection} for the given URL string.
     *
     * @param url The URL to connect to.
     * @return The new {@link HttpURLConnection}.
     * @throws IOException If an error occurs opening the connection.
     */
    HttpURLConnection newHttpURLConnection(String url) throws IOException;
}

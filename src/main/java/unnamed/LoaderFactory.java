package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * Creates {@link FileLoader} instances from byte arrays.
 */
public final class LoaderFactory {

  /**
   * Shared by every loader this factory creates.
   */
  public final ExecutorService executor;

  /**
   * Creates a new factory with the given executor service.
   *
   * @param executor The executor service handed to each loader.
   */
  public LoaderFactory(ExecutorService executor) {
    this.executor = executor;
  }

  /**
   * Creates a new file loader for the resource.
   *
   * @param destination The file handed to the loader.
   * @param byteArray   The byte array wrapped as the loader's source.
   * @param mapper      The function handed to the loader.
   * @return A new {@link FileLoader} instance configured with the given parameters.
   */
  public FileLoader createLoader(File destination, byte[] byteArray, Function mapper) {
    // A fresh ByteSource wraps the given array on each call, so two loaders never share a source.
    ByteSource fetcher = new ByteSource(byteArray, 1);
    return new FileLoader(destination, executor, fetcher, mapper);
  }
}

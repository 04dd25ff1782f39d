/*
 * Single-method callback that receives a StatusHolder result.
 */
package unnamed;

public interface ResultCallback {
   void onResult(StatusHolder result);
}

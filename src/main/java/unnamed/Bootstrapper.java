/*
 * Declares one no-argument bootstrap step for implementers to run.
 */
package unnamed;

public interface Bootstrapper {
   void bootstrap();
}

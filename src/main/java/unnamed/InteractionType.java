/*
 * Interaction kinds QUERY, VIEW and CLICK, ordinals in declaration order.
 */
package unnamed;

public enum InteractionType {
   QUERY,
   VIEW,
   CLICK
}

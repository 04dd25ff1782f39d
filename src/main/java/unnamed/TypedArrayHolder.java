/*
 * Iterator subclass that only passes a node and its frame stack to PersistentMapIterator.
 */
package unnamed;

public final class TypedArrayHolder extends PersistentMapIterator {
    public TypedArrayHolder(MapNode node, MapNodeFrame[] frames) {
        super(node, frames);
    }
}

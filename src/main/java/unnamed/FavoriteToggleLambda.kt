/*
 * Shows a message confirming a favorites change: the removed text when wasFavorite is true,
 * otherwise the added text.
 */
package unnamed

class FavoriteToggleLambda(val messages: FavoritesRepository, val wasFavorite: Boolean, val kind: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val str = if (wasFavorite) "Removido dos favoritos" else "Adicionado aos favoritos ❤️"
        messages.showMessage(str)
        return Unit
    }
}

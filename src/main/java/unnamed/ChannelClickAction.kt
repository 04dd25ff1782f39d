/*
 * Click handler for a channel's favorite control. When loginState says the user is logged in, it
 * toggles the channel as a favorite. Otherwise it only sets showLoginPrompt to true. Type 0 calls
 * the repository directly and then launches a coroutine on the view model scope, passing whether
 * the channel was a favorite before the toggle. Every other type hands the same id, name and logo
 * to HomeIcons.toggleChannelFavorite.
 */
package unnamed

import flix.gratis.data.models.Channel

class ChannelClickAction(
    private val channel: Channel,
    private val loginState: ChannelState,
    private val favoritesHandler: FavoritesRepository,
    private val scope: TvViewModel,
    private val favoritesState: ChannelState,
    private val navigator: RequestGate,
    private val showLoginPrompt: MutableBooleanState,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Both state holders are read as untyped values and cast, so loginState must hold
                // an AuthUiState and favoritesState a List<FavoriteEntry>, or the cast throws.
                if ((loginState.value as AuthUiState).isLoggedIn) {
                    val id = channel.id
                    val name = channel.name
                    val logo = channel.icon ?: ""
                    // This runs before toggleFavorite, so it records the state before the toggle.
                    // A match needs both the id and the "channel" type, so an entry with the same
                    // id but another type does not count.
                    val isFav = (favoritesState.value as List<FavoriteEntry>).any { it.id == id && it.type == "channel" }
                    favoritesHandler.toggleFavorite(id, "channel", name, logo)
                    CoroutineLauncher.launch(scope, null, null, FavoriteToggleLambda(navigator, isFav, null, 0), 3)
                } else {
                    showLoginPrompt.value = true
                }
            }
            // Types 1, 2 and the else branch run identical code.
            1 -> {
                if ((loginState.value as AuthUiState).isLoggedIn) {
                    val id = channel.id
                    val name = channel.name
                    val logo = channel.icon ?: ""
                    HomeIcons.toggleChannelFavorite(favoritesHandler, scope, favoritesState, navigator, id, name, logo)
                } else {
                    showLoginPrompt.value = true
                }
            }
            2 -> {
                if ((loginState.value as AuthUiState).isLoggedIn) {
                    val id = channel.id
                    val name = channel.name
                    val logo = channel.icon ?: ""
                    HomeIcons.toggleChannelFavorite(favoritesHandler, scope, favoritesState, navigator, id, name, logo)
                } else {
                    showLoginPrompt.value = true
                }
            }
            else -> {
                if ((loginState.value as AuthUiState).isLoggedIn) {
                    val id = channel.id
                    val name = channel.name
                    val logo = channel.icon ?: ""
                    HomeIcons.toggleChannelFavorite(favoritesHandler, scope, favoritesState, navigator, id, name, logo)
                } else {
                    showLoginPrompt.value = true
                }
            }
        }
    }
}

package unnamed

import flix.gratis.data.api.ApiService

/** The splash's source: the splash animations (ep_13). */
class ServiceContainer(val apiService: ApiService) {
    suspend fun loadSplashAnimations(): Result<List<String>> = SplashAnimationsLoader(this).loadSplashAnimations()
}

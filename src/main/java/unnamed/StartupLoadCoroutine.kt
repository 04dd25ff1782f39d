/*
 * Runs the startup sequence on HomeViewModel, updating progress and status as it goes. It fetches
 * the session config first and stops early, posting an error or a navigation event, on failure,
 * maintenance or a required update. Only after those checks pass does it fetch channels, movies
 * and series concurrently in the given scope. It then stores the lists in contentState and posts
 * COMPLETE.
 */
package unnamed

import flix.gratis.data.models.ApkPlatformUpdate
import flix.gratis.data.models.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun HomeViewModel.startupLoad(scope: CoroutineScope) {
    try {
        _errorMessage.value = null

        _progress.value = 0.1f
        _status.value = "Iniciando..."
        delay(400)

        // 1. Verificar conexão e buscar configurações do app
        _progress.value = 0.15f
        _status.value = "Verificando conexão..."
        delay(300)
        val configResult = apiRepository.fetchSessionInfo()
        if (configResult.isFailure) {
            val error = configResult.exceptionOrNull()
            if (error != null) {
                val message = error.message
                // Substring matching picks the text: "Failed to connect to host" gives the
                // no-connection text, and "read timeout" gives the timeout text. Connection
                // phrases are checked first, so a message with both gets the no-connection text.
                val errorText = when {
                    message?.contains("Unable to resolve host") == true ||
                        message?.contains("No address associated") == true ||
                        message?.contains("Network is unreachable") == true ||
                        message?.contains("Failed to connect") == true ->
                        "Sem conexão com a internet.\nVerifique sua rede e tente novamente."
                    message?.contains("timeout") == true ->
                        "Tempo de conexão esgotado.\nVerifique sua rede e tente novamente."
                    else -> "Erro ao conectar ao servidor.\nTente novamente mais tarde."
                }
                _errorMessage.value = errorText
                _progress.value = 0f
            }
            // The failure path sets _loaded, while the maintenance and update returns below leave
            // it untouched and rely on the navigation event.
            _loaded.value = true
            return
        }
        // Non-null here because the failure branch above already returned.
        val config: AppConfig = configResult.getOrNull()!!
        _appConfig.value = config

        // 2. Verificar manutenção
        _progress.value = 0.25f
        _status.value = "Verificando configurações..."
        delay(300)
        if (config.app.maintenanceMode) {
            _navEvent.value = MaintenanceEvent(config.app.maintenanceMessage)
            return
        }

        // 3. Verificar atualização (3 = versionCode desta build)
        val mobileUpdate: ApkPlatformUpdate? = config.apkUpdate?.mobile
        // This check wins over both checks below. A versionCode of 4 with a non-blank URL opens
        // the APK update, while a versionCode of 3 falls through.
        if (mobileUpdate != null && mobileUpdate.enabled && mobileUpdate.versionCode > 3 &&
            !mobileUpdate.apkUrl.isBlank()
        ) {
            _navEvent.value = ApkUpdateEvent(
                mobileUpdate.versionName,
                mobileUpdate.changelog,
                mobileUpdate.apkUrl,
                mobileUpdate.size,
                mobileUpdate.force
            )
            return
        }
        val minVersionCode = config.app.minVersionCode
        if (config.app.inappUpdateEnabled && 3 < minVersionCode && !inAppUpdateSkipped) {
            _navEvent.value = InAppUpdateEvent(config.app.inappUpdateType, minVersionCode)
            return
        }
        // If the in-app update was skipped, this still fires whenever inappUpdateEnabled is set
        // and minVersionCode exceeds 3.
        if ((config.app.forceUpdate || config.app.inappUpdateEnabled) && 3 < minVersionCode) {
            _navEvent.value = ForceUpdateEvent(config.app.updateMessage, config.app.playStoreUrl)
            return
        }

        // 4. Carregar canais em paralelo com async
        _progress.value = 0.35f
        _status.value = "Carregando canais de TV..."
        // All three async calls start before any await, so they run together. Awaiting in a fixed
        // order means progress advances by category order, not by completion order.
        val channelsDeferred = scope.async { apiRepository.fetchChannels() }

        // 5. Carregar filmes
        val moviesDeferred = scope.async { apiRepository.fetchMovies() }

        // 6. Carregar séries
        val seriesDeferred = scope.async { apiRepository.fetchSeries() }

        // Aguardar dados sem bloquear
        val channels = channelsDeferred.await().getOrDefault(emptyList())
        _progress.value = 0.50f
        _status.value = "Carregando filmes..."

        // getOrDefault turns a failed fetch into an empty list, so one failing category doesn't
        // abort startup.
        val movies = moviesDeferred.await().getOrDefault(emptyList())
        _progress.value = 0.70f
        _status.value = "Carregando séries..."

        val series = seriesDeferred.await().getOrDefault(emptyList())
        _progress.value = 0.85f
        _status.value = "Preparando conteúdo..."

        // Salvar no estado (rápido, sem I/O)
        contentState.channels.value = channels
        contentState.movies.value = movies
        contentState.series.value = series
        // Set only after all three lists are stored.
        contentState.loaded.value = true

        delay(300)
        _progress.value = 1f
        _status.value = "Pronto!"
        delay(400)

        // Concluir
        _navEvent.value = StatusConstants.COMPLETE
        _loaded.value = true

    } catch (e: CancellationException) {
        // Rethrown so the generic catch below doesn't turn cancellation into an error message.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Any other exception shows an error in place of the loading state.
        _errorMessage.value = "Erro ao conectar ao servidor.\nTente novamente mais tarde."
        _progress.value = 0f
        _loaded.value = true
    }
}

/*
 * Turns incoming push messages into system notifications on one shared channel, and passes new
 * push tokens to PushTokenHandler. onMessageReceived tests the data fields in a fixed order: first
 * two filters that drop a message, then the "type" values stream_terminated, epg_reminder,
 * series_update and sports_update, then a valid http(s) "url", then a content_type/content_id
 * pair, and last a plain title/message fallback. The first match builds its notification and
 * returns, so one message produces at most one notification. Every branch calls createChannel
 * before notify, and showNotification is shared by the url branch, the fallback and stream
 * termination.
 */
package flix.gratis.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.youfan.R

import flix.gratis.MainActivity

import unnamed.ChannelFactory
import unnamed.ChannelSetup
import unnamed.MessageStyle
import unnamed.NotificationBuilder
import unnamed.PushTokenHandler

class TelaMaxFirebaseMessagingService : FirebaseMessagingService() {
    
    companion object {
        @JvmStatic
        fun createChannel(manager: NotificationManager) {
            // Notification channels exist only from Android 8.0 (API 26); on older versions this
            // does nothing and the builders' channel ID is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSetup.prepare()
                val channel = ChannelFactory.create()
                ChannelFactory.applySound(channel)
                ChannelSetup.applyDefaults(channel)
                ChannelSetup.applyVisibility(channel)
                // The channel is set up fully before this call because the system fixes most
                // channel settings once the channel exists. Registering a channel that already
                // exists is allowed, which is why each branch can call this before every notify.
                manager.createNotificationChannel(channel)
            }
        }
    }
    
    /**
     * Opens the URL through an app chooser when the link passes the http(s) check, and opens
     * MainActivity otherwise. The unique ID, when not blank, rides along as an extra.
     */
    fun showNotification(title: String, text: String, url: String?, notificationUniqueId: String?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // ID do canal de notificações
        val channelId = "telamax_notifications"
        
        createChannel(manager)
        
        val link = url?.trim()
        
        // Com URL válida, abre a URL externamente
        // Se a URL for null ou inválida, abre a MainActivity
        val intent = if (!link.isNullOrBlank() && link != "null" && link.length > 10 && (link.startsWith("http://") || link.startsWith("https://"))) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(link)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Concede leitura da URI ao app externo
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            // If no URL, open MainActivity
            Intent(this, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an open MainActivity at the top of the stack
                // instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        
        // Add notification unique ID to intent
        if (!notificationUniqueId.isNullOrBlank()) {
            intent.putExtra("notification_unique_id", notificationUniqueId)
        }
        
        // Para URLs, usa Intent.createChooser() para o sistema mostrar o seletor de apps
        val chooserIntent = if (!link.isNullOrBlank() && link != "null" && link.length > 10 && (link.startsWith("http://") || link.startsWith("https://"))) {
            // Repeats the URL test from above, so a chooser wraps only the ACTION_VIEW intent.
            // NEW_TASK is added again because the chooser is its own intent and is started from
            // outside any activity.
            Intent.createChooser(intent, "Abrir com").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            intent
        }
        
        // The request code comes from the clock cut to an Int (only the low 32 bits are kept, so
        // it may be negative). Distinct codes keep FLAG_UPDATE_CURRENT from rewriting the extras
        // of an earlier notification's intent. FLAG_IMMUTABLE is required when targeting Android
        // 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), chooserIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        val notification = NotificationBuilder(this, channelId).apply {
            this.notification.icon = R.drawable.ic_launcher_foreground
            // Title, text and big text all pass through NotificationBuilder.sanitize before
            // display.
            this.title = NotificationBuilder.sanitize(title)
            this.text = NotificationBuilder.sanitize(text)
            setFlag(16, true)
            priority = 1
            contentIntent = pendingIntent
            setStyle(MessageStyle(0).apply { bigText = NotificationBuilder.sanitize(text) })
        }.build()
        
        // The notification ID is read from the clock again, apart from the request code. Calls
        // made in different milliseconds therefore post separate notifications instead of
        // replacing one another.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        
        val data = message.data
        val notification = message.notification
        
        // Ignorar mensagens cujo campo "custom" contém "i"
        val custom = data["custom"]
        // Drops the message when "custom" holds the text "i": followed by a colon. For example,
        // custom = {"i":"abc"} returns here with nothing shown.
        if (custom != null && custom.isNotBlank() && custom.contains("\"i\":")) {
            return
        }
        
        // Ignorar mensagens com um destes campos quando também trazem "custom"
        val keys = listOf("alert", "vis", "pri", "bicon", "google.product_id")
        val hasOneSignalFields = keys.any { data.containsKey(it) }
        // Both conditions are needed. A message with "alert" but no "custom" goes on to the checks
        // below, while "alert" together with "custom" is dropped.
        if (hasOneSignalFields && data.containsKey("custom")) {
            return
        }
        
        // Verificar se é notificação de encerramento de stream
        val type = data["type"]
        if (type == "stream_terminated") {
            val streamToken = data["stream_token"] ?: ""
            // The default Portuguese text is used only when the payload has no "message". The same
            // text goes to both the broadcast and the notification.
            val message = data["message"] ?: "Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo."
            val reason = data["reason"]
            
            // Enviar broadcast local de encerramento do stream
            val intent = Intent("flix.gratis.STREAM_TERMINATED").apply {
                putExtra("stream_token", streamToken)
                putExtra("message", message)
            }
            // LocalBroadcastManager delivers only to receivers registered in this app's own
            // process. The screen that is playing must have registered for
            // "flix.gratis.STREAM_TERMINATED" to react.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            
            // Mostrar notificação também
            showNotification(
                title = "Sessão encerrada",
                text = message,
                url = null,
                notificationUniqueId = null
            )
            return
        }
        
        // Verificar se é notificação de lembrete EPG
        if (type == "epg_reminder") {
            val channelId = data["channel_id"] ?: ""
            val channelName = data["channel_name"] ?: "Canal"
            val programTitle = data["program_title"] ?: "Programa"
            
            // Criar intent para abrir o canal diretamente
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("open_channel", true)
                putExtra("channel_id", channelId)
                putExtra("channel_name", channelName)
            }
            
            // The channel ID's hash serves as both the request code and, at notify, the
            // notification ID. A second reminder for the same channel therefore replaces the first
            // one and updates its intent extras.
            val pendingIntent = PendingIntent.getActivity(
                this, channelId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(manager)
            
            val notification = NotificationBuilder(this, "telamax_notifications").apply {
                this.notification.icon = R.drawable.ic_launcher_foreground
                title = NotificationBuilder.sanitize("📺 $programTitle")
                text = NotificationBuilder.sanitize("Começa agora no canal $channelName!")
                setFlag(16, true)
                priority = 1
                contentIntent = pendingIntent
                // The "Assistir Agora" action and a tap on the notification body fire the same
                // PendingIntent.
                addAction(R.drawable.ic_launcher_foreground, "Assistir Agora", pendingIntent)
                setStyle(MessageStyle(0).apply { 
                    bigText = NotificationBuilder.sanitize("$programTitle começa em 5 minutos no canal $channelName. Toque para assistir!") 
                })
            }.build()
            
            manager.notify(channelId.hashCode(), notification)
            return
        }
        
        // Verificar se é notificação de atualização de série
        if (type == "series_update") {
            val seriesId = data["series_id"] ?: ""
            val seriesName = data["series_name"] ?: "Série"
            // Without a "title" field, the title is built from the series name, e.g. "📺 Série"
            // when "series_name" is also missing.
            val title = data["title"] ?: "📺 $seriesName"
            val message = data["message"] ?: "Novos episódios disponíveis!"
            val notificationUuid = data["notification_uuid"] ?: ""
            
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("open_series", true)
                putExtra("series_id", seriesId)
                putExtra("series_name", seriesName)
                putExtra("notification_type", "series_update")
                putExtra("notification_uuid", notificationUuid)
            }
            
            // The key joins the UUID and series ID without a separator. For example, uuid "u7" and
            // series "42" hash "u742", and any message producing that same string replaces this
            // notification.
            val pendingIntent = PendingIntent.getActivity(
                this, (notificationUuid + seriesId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(manager)
            
            val notification = NotificationBuilder(this, "telamax_notifications").apply {
                this.notification.icon = R.drawable.ic_launcher_foreground
                this.title = NotificationBuilder.sanitize(title)
                this.text = NotificationBuilder.sanitize(message)
                setFlag(16, true)
                priority = 1
                contentIntent = pendingIntent
                addAction(R.drawable.ic_launcher_foreground, "Assistir Agora", pendingIntent)
                setStyle(MessageStyle(0).apply { bigText = NotificationBuilder.sanitize(message) })
            }.build()
            
            manager.notify((notificationUuid + seriesId).hashCode(), notification)
            return
        }

        // Verificar se é notificação de jogos esportivos
        if (type == "sports_update") {
            val title = data["title"] ?: "⚽ PlayMundo Esportes"
            val message = data["message"] ?: "Nova atualização de placar!"
            val matchId = data["match_id"] ?: ""
            
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("open_sports", true)
                putExtra("match_id", matchId)
            }

            // The request code adds the match hash to the clock value; Int addition wraps on
            // overflow, so the sum can be negative.
            val pendingIntent = PendingIntent.getActivity(
                this, matchId.hashCode() + System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(manager)

            val notification = NotificationBuilder(this, "telamax_notifications").apply {
                this.notification.icon = R.drawable.ic_launcher_foreground
                this.title = NotificationBuilder.sanitize(title)
                this.text = NotificationBuilder.sanitize(message)
                setFlag(16, true)
                priority = 1
                contentIntent = pendingIntent
                setStyle(MessageStyle(0).apply { bigText = NotificationBuilder.sanitize(message) })
            }.build()

            // The clock is part of the hashed string, so each score update normally posts a new
            // notification rather than replacing the earlier one for the same match.
            manager.notify(("sports_" + matchId + System.currentTimeMillis()).hashCode(), notification)
            return
        }

        // Extrair URL do data
        val url = data["url"]
        
        // Se tiver URL válida, a notificação abre a URL
        if (!url.isNullOrBlank() && url != "null" && url.length > 10 && (url.startsWith("http://") || url.startsWith("https://"))) {
            // The title comes from data "title" first, then the notification payload's title, then
            // "PlayMundo". The body follows the same order with an empty default.
            val title = data["title"] ?: notification?.title ?: "PlayMundo"
            val text = data["message"] ?: notification?.body ?: ""
            val notificationUniqueId = data["notification_unique_id"]
            
            // showNotification checks the same URL conditions again, so this call always takes its
            // chooser path.
            showNotification(title, text, url, notificationUniqueId)
            return
        }
        
        // Verificar formato alternativo de notificação (content_type/content_id)
        val contentId = data["content_id"]
        val contentName = data["content_name"] ?: "Conteúdo"
        val contentType = data["content_type"]
        
        // Both fields must be non-empty. A type other than "movie" or "series" still posts a
        // notification, but with no open_ extras and with the "Ver Série" action label.
        if (!contentType.isNullOrEmpty() && !contentId.isNullOrEmpty()) {
            val title = data["title"] ?: "📺 Nova recomendação"
            val message = data["message"] ?: "Confira este conteúdo!"
            val notificationUniqueId = data["notification_unique_id"] ?: ""
            
            // Criar intent para abrir o conteúdo diretamente
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                
                // Dados para navegação interna no app
                if (contentType == "movie") {
                    putExtra("open_movie", true)
                    putExtra("movie_id", contentId)
                    putExtra("movie_name", contentName)
                } else if (contentType == "series") {
                    putExtra("open_series", true)
                    putExtra("series_id", contentId)
                    putExtra("series_name", contentName)
                }
                putExtra("notification_type", "content_notification")
                if (notificationUniqueId.isNotBlank()) {
                    putExtra("notification_unique_id", notificationUniqueId)
                }
            }
            
            // The same joined string gives the request code and the notification ID at notify. A
            // repeated unique ID, type and content ID therefore replaces the earlier notification.
            val pendingIntent = PendingIntent.getActivity(
                this, (notificationUniqueId + contentType + contentId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(manager)
            
            val notification = NotificationBuilder(this, "telamax_notifications").apply {
                this.notification.icon = R.drawable.ic_launcher_foreground
                this.title = NotificationBuilder.sanitize(title)
                this.text = NotificationBuilder.sanitize(message)
                setFlag(16, true)
                priority = 1
                contentIntent = pendingIntent
                addAction(
                    R.drawable.ic_launcher_foreground, 
                    if (contentType == "movie") "Ver Filme" else "Ver Série", 
                    pendingIntent
                )
                setStyle(MessageStyle(0).apply { bigText = NotificationBuilder.sanitize(message) })
            }.build()
            
            manager.notify((notificationUniqueId + contentType + contentId).hashCode(), notification)
            return
        }
        
        val title = data["title"] ?: notification?.title ?: "PlayMundo"
        val messageText = data["message"] ?: notification?.body ?: ""
        // The unique ID falls back through three data keys and then the current time in
        // milliseconds as text, so a non-null ID is always passed.
        val notificationUniqueId = data["notification_unique_id"] ?: data["notification_uuid"] ?: data["id"] ?: System.currentTimeMillis().toString()
        
        // Mostrar notificação mesmo se URL for null (vai abrir MainActivity)
        if (title.isNotEmpty() || messageText.isNotEmpty()) {
            // The notification is skipped only when both the title and the text end up empty, e.g.
            // a data "title" of "" with no message or body.
            showNotification(title, messageText, null, notificationUniqueId)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token and this service's context go to PushTokenHandler; nothing else in this class
        // stores the token.
        PushTokenHandler.handleNewToken(this, token)
    }
}

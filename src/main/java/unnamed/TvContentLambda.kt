/*
 * Composable wrapper that runs comp inside ac5.c, passing the channel id, enabled flag and both
 * callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable

class TvContentLambda(
    val context: q45,
    val channelId: Long,
    val enabled: Boolean,
    val onAction: lr2,
    val onDismiss: v43
) {
    @Composable
    operator fun invoke() {
        ac5.c(ke0.q.a(context)) {
            comp(channelId, enabled, onAction, onDismiss)
        }
    }
}

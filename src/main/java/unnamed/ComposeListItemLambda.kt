/*
 * Draws one list row, picked by factoryId. It draws an avatar preset marked selected when its url
 * matches the stored url, a TV device row with a click action, or an EPG panel highlighted when it
 * equals the captured item.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import flix.gratis.data.models.AvatarPreset
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.TvDevice

@Composable
fun ContentScope.ComposeListItemLambda(items: List<Any>, captured: Any?, factoryId: Int, index: Int) {
    when (factoryId) {
        0 -> {
            val selectedUrl = captured as MutableBooleanState
            val avatarPreset = items[index] as AvatarPreset
            val url = avatarPreset.url
            val selected = selectedUrl.value == avatarPreset.url
            // With no key, the same select action is kept across recompositions.
            val onSelect = remember { AvatarPresetItem(0, selectedUrl) }
            AvatarItem(url, selected, onSelect)
        }
        1 -> {
            val tvDevice = items[index] as TvDevice
            // Keyed on tvDevice, so a new click action is made when the row's device changes.
            val onClick = remember(tvDevice) { DeviceSelectAction(tvDevice, captured as MutableBooleanState, 11) }
            DeviceItem(tvDevice, onClick)
        }
        else -> {
            val epgItem = items[index] as EpgItem
            // A null captured value highlights no item.
            EpgPanel(epgItem, epgItem == captured as EpgItem?)
        }
    }
}

package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Protection Configuration model
 */
data class ProtectionConfig(
    @SerializedName("block_screenshot")
    val blockScreenshot: Boolean,
    @SerializedName("block_screen_record")
    val blockScreenRecord: Boolean,
    @SerializedName("block_emulator")
    val blockEmulator: Boolean,
    @SerializedName("block_root")
    val blockRooted: Boolean,
    @SerializedName("block_vpn")
    val blockVpn: Boolean,
    @SerializedName("block_packet_capture")
    val blockPacketCapture: Boolean = false
)

package unnamed;

/**
 * Asks the player to release resources by sending message 2 to its handler, but only while the
 * player is active.
 */
public final class PlayerStopper {
    public final PlaybackController exoPlayer;

    public PlayerStopper(PlaybackController player) {
        this.exoPlayer = player;
    }

    public final void releaseResources() {
        PlaybackController player = this.exoPlayer;
        if (player.active) {
            player.clock.getClass();
            player.handler.sendEmptyMessage(2);
        }
    }
}

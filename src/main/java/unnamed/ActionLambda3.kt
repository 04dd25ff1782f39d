/*
 * Runs one PlayerController action picked by a fixed index: indices 0 to 3 open a menu and return
 * true, 4 to 6 also hide the controls and return Unit, and any other index closes the menus.
 */
package unnamed

class ActionLambda3(private val target: PlayerController, private val index: Int) : () -> Any {

    override operator fun invoke(): Any {
        when (index) {
            0 -> {
                target.openMenu()
                return true
            }
            1 -> {
                target.openTrackMenu(true)
                return true
            }
            2 -> {
                target.openAudioMenu(true)
                return true
            }
            3 -> {
                target.openSpeedMenu()
                return true
            }
            4 -> {
                target.openAudioMenu(true)
                target.hideControls()
                return Unit
            }
            5 -> {
                target.openSpeedMenu()
                target.hideControls()
                return Unit
            }
            6 -> {
                target.openMenu()
                target.hideControls()
                return Unit
            }
        }
        // Reached for any index outside 0 to 6, such as -1 or 7.
        target.closeMenus()
        return Unit
    }
}

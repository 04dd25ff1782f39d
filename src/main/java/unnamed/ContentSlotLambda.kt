/*
 * Wraps one call to PopupSurface.render so it can be run again later: the constructor captures
 * every render argument, and each invoke casts its first argument to ComposerApi and replays the
 * captured values with that composer.
 */
package unnamed

// Restart lambda that re-invokes PopupSurface.render with the captured arguments.
class ContentSlotLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val modifier: UiModifier,
    @JvmField val containerColor: Long,
    @JvmField val textStyle: TextStyleSpec,
    @JvmField val shape: ShapeSpec,
    @JvmField val contentColor: ContentColorSpec,
    @JvmField val borderWidth: Long,
    @JvmField val elevation: Float,
    @JvmField val contentPadding: PaddingSpec,
    changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerApi
        // The flags handed to render are recomputed on every invoke from the constant 433 through
        // updateChangedFlags; changedArg plays no part in them.
        val flags = ChangedFlagsUtil.updateChangedFlags(433)
        PopupSurface.render(
            enabled, onClick, modifier, containerColor, textStyle,
            shape, contentColor, borderWidth, elevation, contentPadding,
            composer, flags
        )
        return Unit
    }
}

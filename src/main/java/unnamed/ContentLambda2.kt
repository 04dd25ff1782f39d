/*
 * Packs one of two content calls into a Function2 that takes a Composer and an int of flags, and
 * the constructor used picks which one through mode. Both constructors store a flag and three
 * captured values in untyped fields. invoke casts those fields back to the types that constructor
 * accepted, so mode and the owner fields must stay paired or the casts throw.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 sends invoke to LockIcons.toggle; 1, or any other value, sends it to
     * ContentRenderer.DEFAULT.render.
     */
    val mode: Int
    val flag: Boolean
    val owner1: Any?
    val owner2: Any?
    val owner3: Any?

    constructor(
        flag: Boolean,
        owner1: ContentOwnerA,
        owner2: ContentOwnerB,
        owner3: ContentOwnerC
    ) : super(2) {
        mode = 1
        this.flag = flag
        this.owner1 = owner1
        this.owner2 = owner2
        this.owner3 = owner3
    }

    /**
     * Holds the toggle's callback, modifier and style in owner1 to owner3, in that order, for the
     * mode 0 branch.
     */
    constructor(
        flag: Boolean,
        onChange: Function1<*, *>,
        modifier: ToggleModifier,
        style: ToggleStyle,
        changed: Int
    ) : super(2) {
        mode = 0
        this.flag = flag
        this.owner1 = onChange
        this.owner2 = modifier
        this.owner3 = style
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val onChange = owner1 as Function1<*, *>
                val modifier = owner2 as ToggleModifier
                val style = owner3 as ToggleStyle
                // The flags passed on come from this fixed value, not from the incoming int.
                val p = ChangedBits.updateFlags(3121)
                LockIcons.toggle(flag, onChange, modifier, style, composer, p)
            }
            else -> {
                val composer = p1 as Composer
                // Skips the content while the composer is skipping an unchanged group
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val first = owner1 as ContentOwnerA
                    val second = owner2 as ContentOwnerB
                    val third = owner3 as ContentOwnerC
                    // The passed constant goes through unchanged; only flag and the three owners
                    // vary per instance.
                    ContentRenderer.DEFAULT.render(flag, first, second, third, composer, 114822144)
                }
            }
        }
        // Both branches return Unit, so callers never get a value back.
        return Unit
    }
}

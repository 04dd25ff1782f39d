/*
 * Builds a composable body from the captured values, unless the low two bits of changed equal 2
 * and composer.C() returns true. In that case it calls P() and stops. Otherwise it passes 18 of
 * the 19 constructor values, all but brushHolder, into a PlayerOverlayContent2 and hands that to
 * ComposeUiUtils.T. The result goes to brushHolder.invoke.
 */
package unnamed

class ContentLambda3 internal constructor(
    private val brushHolder: BrushHolder,
    private val castSessionState: CastSessionState,
    private val textFieldConfig: TextFieldConfig,
    private val primaryValue: Int,
    private val secondaryValue: Int,
    private val orientationSize: OrientationSize,
    private val textValue: sr4,
    private val options: w65,
    private val firstSlot: lr2,
    private val secondSlot: lr2,
    private val thirdSlot: lr2,
    private val fourthSlot: lr2,
    private val contextHolder: ContextHolder,
    private val eventSink: EventSink,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val callback: (Any?) -> Unit,
    private val intCodec: IntCodec,
    private val environment: xs0
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The early exit is considered only when the low two bits of changed are 2. For example,
        // changed = 6 (binary 110) gives 2 and checks C(), while changed = 7 gives 3 and always
        // builds the content.
        if ((changed and 3) == 2) {
            // The cast throws ClassCastException if this path gets a composer that is not a Composer.
            if ((composer as Composer).C()) {
                // On this path only P() runs, so brushHolder is not invoked for this call.
                composer.P()
                return
            }
        }
        val intCodec = this.intCodec
        val environment = this.environment
        val castSessionState = this.castSessionState
        val textFieldConfig = this.textFieldConfig
        val primaryValue = this.primaryValue
        val secondaryValue = this.secondaryValue
        val orientationSize = this.orientationSize
        val textValue = this.textValue
        val options = this.options
        val firstSlot = this.firstSlot
        val secondSlot = this.secondSlot
        val thirdSlot = this.thirdSlot
        val fourthSlot = this.fourthSlot
        val contextHolder = this.contextHolder
        val eventSink = this.eventSink
        val firstFlag = this.firstFlag
        val secondFlag = this.secondFlag
        val callback = this.callback
        // The argument order differs from the constructor: intCodec and environment come last,
        // after callback. The integer 2032502107 is passed unchanged as the first argument to T.
        val content = ComposeUiUtils.T(2032502107, PlayerOverlayContent2(castSessionState, textFieldConfig, primaryValue, secondaryValue, orientationSize, textValue, options, firstSlot, secondSlot, thirdSlot, fourthSlot, contextHolder, eventSink, firstFlag, secondFlag, callback, intCodec, environment), composer)
        // Every call that reaches here passes 6 as brushHolder's flags argument.
        val composeFlags = 6
        brushHolder.invoke(content, composer, composeFlags)
    }
}

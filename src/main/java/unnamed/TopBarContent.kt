/*
 * Composes a top bar: it skips when the composer allows, caches a p3 lambda built from content,
 * dp64 and buttonShape, passes it to s01.b, and then hands dp64, the colour scheme and a lambda
 * wrapped by ry5.T to wx5.a.
 */
package unnamed

class TopBarContent(
    private val dp64: kw2,
    private val buttonShape: nu0,
    colorScheme: k04,
    private val content: pd4,
    private val actionButtons: mu0
) : Function2<Composer, Int, Unit> {

    private val colorScheme: i04 = colorScheme

    override fun invoke(uiState: Composer, changed: Int) {
        if (changed and 3 == 2 && (uiState as Composer).C()) {
            (uiState as Composer).P()
            return
        }
        val context = uiState as Composer
        val dp64 = this.dp64
        val h = context.h(dp64)
        val buttonShape = this.buttonShape
        val z = (h or context.f(buttonShape))

        var buttonColors = context.L()
        // The lambda is rebuilt only when dp64 or buttonShape changed or the slot holds sd0.a;
        // content is not compared.
        if (z || buttonColors == sd0.a) {
            buttonColors = p3(this.content, dp64, buttonShape, 7)
            context.e0(buttonColors)
        }
        @Suppress("UNCHECKED_CAST")
        s01.b(dp64, buttonColors as Function1<Any?, Any?>, context)

        val eventChannel = ry5.T(-497631156, t9(this.actionButtons, dp64, 10), context)

        wx5.a(dp64, this.colorScheme, eventChannel, context, 0x180)
    }
}

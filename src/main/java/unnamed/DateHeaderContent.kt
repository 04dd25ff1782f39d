/*
 * Renders a composable body chosen by kind. Kind 0 draws a date header: a full-width row holding a
 * column with the capitalised day text, next to a tinted rounded surface that shows the time. Kind
 * 1 passes its stored item, title and style to RowComposables.itemRow. The three Any-typed fields
 * are shared by both kinds, so each branch casts them back to the types its constructor stored.
 */
package unnamed

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.layout.fillMaxWidth

class DateHeaderContent : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Holds the day formatter for kind 0 and the RowItem for kind 1; date and locale are reused
     * the same way, with locale holding the time formatter or the title.
     */
    @JvmField val format: Any?
    @JvmField val date: Any?
    @JvmField val locale: Serializable?

    constructor(item: RowItem, title: String, style: RowStyle, flags: Int) {
        this.kind = 1
        this.format = item
        this.locale = title
        this.date = style
    }

    constructor(format: SimpleDateFormat, date: Date, locale: SimpleDateFormat) {
        this.kind = 0
        this.format = format
        this.date = date
        this.locale = locale
    }

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val format: DateFormat = this.format as SimpleDateFormat
                val date = this.date as Date
                val timeFormat = this.locale as SimpleDateFormat
                val ui = composer as Composer
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole group is skipped.
                if ((changed as Int) and 3 == 2 && (ui as Composer).isSkipping()) {
                    ui.skipToGroupEnd()
                } else {
                    val modifierRoot = ModifierRoot.INSTANCE
                    val rowModifier = androidx.compose.foundation.layout.a.k(
                        modifierRoot.fillMaxWidth(1.0f),
                        16.0f,
                        12.0f,
                    )
                    val rowPolicy = RowPolicies.create(Arrangements.rowArrangement, Alignments.rowAlignment, ui, 54)
                    val impl = ui as Composer
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowContent = ModifierMaterializer.materialize(ui, rowModifier)
                    val factory = NodeOps.nodeFactory
                    // A new row node is created only while the composer is inserting; otherwise
                    // the existing node is reused before its policy, locals, key hash and modifier
                    // are set.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    NodeUpdater.set(ui, rowPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(ui, rowLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // no longer matches it.
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(rowKeyHash)) {
                        NodeHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(ui, rowContent, setModifier)
                    val columnPolicy = ColumnPolicies.create(Arrangements.columnArrangement, Alignments.columnAlignment, ui, 0)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentLocals()
                    val columnContent = ModifierMaterializer.materialize(ui, modifierRoot)
                    // The column node is opened inside the row in the same way, using the plain
                    // modifierRoot.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(ui, columnPolicy, setPolicy)
                    NodeUpdater.set(ui, columnLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(columnKeyHash)) {
                        NodeHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(ui, columnContent, setModifier)
                    var day = format.format(date)
                    // Uppercases only the first character, using Locale.ROOT, so "monday, 3 march"
                    // becomes "Monday, 3 march"; an empty result is kept because day[0] would
                    // throw.
                    day = if (day.length > 0) {
                        day[0].toString().uppercase(Locale.ROOT) + day.substring(1)
                    } else {
                        day
                    }
                    val fontSize = TextUnits.sp(14)
                    TextLabel.render(
                        day, null, Palette.textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ui, 3456, 0, 131058,
                    )
                    // Closes the column, so the surface below becomes the row's second child.
                    impl.end(true)
                    val background = ColorOps.withAlpha(Palette.baseColor, 0.2f)
                    // The time is drawn by DateTimeContent with the time formatter and the same
                    // date, on a background of the base colour at alpha 0.2 with 8-unit rounded
                    // corners.
                    SurfaceBox.render(
                        null, RoundedShapes.of(8.0f), background, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(-644094093, DateTimeContent(timeFormat, date, 3), ui),
                        ui, 12583296, 121,
                    )
                    // Closes the row; each startReusableNode needs a matching end.
                    impl.end(true)
                }
            }
            else -> {
                val item = this.format as RowItem
                val title = this.locale as String
                val style = this.date as RowStyle
                RowComposables.itemRow(item, title, style, composer as Composer, ChangeFlags.update(1))
            }
        }
        return Unit
    }
}

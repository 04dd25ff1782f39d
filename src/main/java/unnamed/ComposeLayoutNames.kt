/*
 * Maps the screens' spellings of Compose layout pieces onto the real library values and calls, so
 * each name ends at either a shared library constant or one forwarding method. Values and methods
 * are written once in an open class, and several empty objects inherit from it, so each spelling
 * offers the same members. Method aliases chain to one canonical method (measurePolicy, set,
 * apply), so a change there reaches every name. Node setters, measure policies and modifier
 * materializing come from LayoutCalls. The composer passed in is always the caller's own, and the
 * only state here is the fields fixed when each object initializes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// Compose UI layout under the names the lowered screens use: the Modifier companion, alignments,
// arrangements, the layout node setters and updaters that Layout/Row/Column/Box inline.

typealias RowContentScope = RowScope
/**
 * Typealiases add no new type, so a lambda typed ColumnContentScope.() -> Unit is exactly a
 * ColumnScope.() -> Unit and can go wherever Column's content is expected.
 */
typealias ColumnContentScope = ColumnScope
typealias BoxContentScope = BoxScope

/**
 * UiModifier is Modifier itself, unlike the ModifierNames objects below, which are separate
 * instances.
 */
typealias UiModifier = Modifier

/** Modifier (the companion, the empty modifier) under its several names and spellings. */
open class ModifierNames internal constructor() : Modifier by Modifier {
    /**
     * The class hands the whole Modifier interface to the Modifier companion, so each object below
     * is an empty modifier as well as holding one in these four fields; for example,
     * EmptyModifier.then(m) forwards to the companion's then and returns m.
     */
    @JvmField val instance: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val empty: Modifier = Modifier
    @JvmField val EMPTY: Modifier = Modifier
}

/**
 * These are four distinct ModifierNames instances, each with its own four fields, all pointing at
 * the same companion.
 */
object EmptyModifier : ModifierNames()
object ModifierCompanion : ModifierNames()
object BaseModifier : ModifierNames()
object ModifierRoot : ModifierNames()

/** Alignment's values under the names and spellings the screens give them. */
open class AlignmentNames internal constructor() {
    /**
     * Horizontal alignments; Start is Column's default horizontalAlignment, which columnAlignment
     * and defaultAlignment also hold.
     */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val defaultAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * Vertical alignments for Row's verticalAlignment; Top is Row's default, hence rowAlignment.
     */
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    /**
     * Two-dimensional alignments, as Box's contentAlignment and Modifier.align inside a Box take
     * them; TopStart is Box's default contentAlignment.
     */
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val centerEnd: Alignment = Alignment.CenterEnd
    @JvmField val bottomStart: Alignment = Alignment.BottomStart
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val BottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
    @JvmField val BottomEnd: Alignment = Alignment.BottomEnd
}

/**
 * The three objects expose identical fields, so choosing one over another changes nothing at
 * runtime.
 */
object Alignments : AlignmentNames()
object AlignmentCompanion : AlignmentNames()
object AlignmentDefaults : AlignmentNames()

/** Arrangement's values under the names the screens give them (Row's and Column's defaults first). */
object Arrangements {
    /**
     * Horizontal arrangements; Start is Row's default horizontalArrangement, so every row and
     * default name here holds it.
     */
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowDefault: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val horizontalStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val horizontalDefault: Arrangement.Horizontal = Arrangement.Start
    @JvmField val defaultHorizontal: Arrangement.Horizontal = Arrangement.Start
    /**
     * Vertical arrangements; Top is Column's default verticalArrangement, which every column and
     * default name here holds.
     */
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnTop: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnDefault: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val verticalTop: Arrangement.Vertical = Arrangement.Top
    @JvmField val verticalDefault: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultVertical: Arrangement.Vertical = Arrangement.Top
    /**
     * Center, SpaceBetween and SpaceEvenly are HorizontalOrVertical, so Row and Column both accept
     * them; verticalCentered holds the same Center typed only as Vertical, so it fits Column's
     * parameter but not Row's.
     */
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val verticalCentered: Arrangement.Vertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val evenSpacing: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
}

/** Arrangement.SpacedAligned(space, rtlMirror, alignment): the arrangement spacedBy(space) makes. */
@Suppress("UNUSED_PARAMETER")
fun SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?): Arrangement.HorizontalOrVertical =
    Arrangement.spacedBy(Dp(space))

/**
 * ComposeBlock.alignment is the null a caller passes to SpacedArrangement as its third argument;
 * SpacedArrangement reads neither that nor rtlMirror, so SpacedArrangement(8f, true,
 * ComposeBlock.alignment) is Arrangement.spacedBy(8.dp).
 */
object ComposeBlock {
    /** The alignment argument of Arrangement.spacedBy(space): none. */
    @JvmField val alignment: Any? = null
}

/** ComposeUiNode's constructor and setters, as Layout passes them to the composer. */
open class UiNodeFields internal constructor() {
    /**
     * Every field in this class reads one of five LayoutCalls values: the node constructor and the
     * setters for measure policy, composition locals, composite key hash and modifier. Each field
     * is read when its object is first initialized.
     */
    @JvmField val factory = LayoutCalls.CONSTRUCTOR
    @JvmField val nodeFactory = LayoutCalls.CONSTRUCTOR
    @JvmField val constructor = LayoutCalls.CONSTRUCTOR
    @JvmField val nodeConstructor = LayoutCalls.CONSTRUCTOR
    @JvmField val Constructor = LayoutCalls.CONSTRUCTOR
    /**
     * The setter fields are the blocks that NodeUpdates.set and LayoutNodeSupport.apply run
     * against the composer's current node.
     */
    @JvmField val setMeasurePolicy = LayoutCalls.SET_MEASURE_POLICY
    @JvmField val SetMeasurePolicy = LayoutCalls.SET_MEASURE_POLICY
    @JvmField val setPolicy = LayoutCalls.SET_MEASURE_POLICY
    @JvmField val measurePolicySetter = LayoutCalls.SET_MEASURE_POLICY
    @JvmField val setLocals = LayoutCalls.SET_LOCALS
    @JvmField val setLocalMap = LayoutCalls.SET_LOCALS
    @JvmField val setCompositionLocalMap = LayoutCalls.SET_LOCALS
    @JvmField val SetResolvedCompositionLocals = LayoutCalls.SET_LOCALS
    @JvmField val localsSetter = LayoutCalls.SET_LOCALS
    @JvmField val localMapSetter = LayoutCalls.SET_LOCALS
    /**
     * The key-hash setter is the block that LayoutNodeSupport's apply methods take with an Int
     * value, rather than NodeUpdates.set.
     */
    @JvmField val setKeyHash = LayoutCalls.SET_KEY_HASH
    @JvmField val setCompositeKeyHash = LayoutCalls.SET_KEY_HASH
    @JvmField val SetCompositeKeyHash = LayoutCalls.SET_KEY_HASH
    @JvmField val keyHashSetter = LayoutCalls.SET_KEY_HASH
    @JvmField val setModifier = LayoutCalls.SET_MODIFIER
    @JvmField val SetModifier = LayoutCalls.SET_MODIFIER
    @JvmField val modifierSetter = LayoutCalls.SET_MODIFIER
}

/**
 * These five objects carry identical fields; which one a screen uses makes no difference.
 */
object NodeOps : UiNodeFields()
object NodeSetters : UiNodeFields()
object UiNodeOps : UiNodeFields()
object ComposeNodeSetters : UiNodeFields()
object UiNodeSetters : UiNodeFields()

/**
 * Updater.set on the composer's current node. Every `update` caller passes Layout's node setters
 * (measure policy, locals, modifier), which Layout writes with Updater.set, also on insertion.
 */
open class NodeUpdates internal constructor() {
    /**
     * The runtime Updater only runs block on the node when the composer is inserting, or when
     * value differs from the slot's remembered value, which it then stores. Setting the same
     * modifier on two recompositions in a row therefore runs block once.
     */
    fun <V> set(composer: Composer, value: V, block: Any.(V) -> Unit) = Updater<Any>(composer).set(value, block)
    /**
     * update is set under a second name, with the same inserting-or-changed test.
     */
    fun <V> update(composer: Composer, value: V, block: Any.(V) -> Unit) = set(composer, value, block)
}

object NodeUpdater : NodeUpdates()
/**
 * The explicit import of androidx.compose.runtime.Updater wins name resolution over this
 * same-package object, so Updater<Any>(composer) inside set is the runtime class, not this object.
 */
object Updater : NodeUpdates()
object Updaters : NodeUpdates()

/** The key-hash write Layout makes after its inserting/rememberedValue test, and materializeModifier. */
open class LayoutNodeSupport internal constructor() {
    /**
     * Unlike NodeUpdates.set, this stores keyHash in the slot and applies block unconditionally,
     * so the caller must make the inserting/rememberedValue test first. The slot is written before
     * the composer schedules block with value on the current node.
     */
    fun apply(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, block)
    }
    /**
     * Each alias forwards to apply, so each also leaves the test to the caller.
     */
    fun update(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
    fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
    fun applyCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
    /**
     * Both names return whatever LayoutCalls.materializeModifier gives for the composer and
     * modifier.
     */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = LayoutCalls.materializeModifier(composer, modifier)
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = LayoutCalls.materializeModifier(composer, modifier)
}

/**
 * Six objects share these methods; UiUtils and ComposeHelpers below add their own members on top.
 */
object KeyHashes : LayoutNodeSupport()
object KeyHashUpdater : LayoutNodeSupport()
object ModifierMaterializer : LayoutNodeSupport()
object ComposeNodes : LayoutNodeSupport()
object ComposeSupport : LayoutNodeSupport()
object GroupUpdater : LayoutNodeSupport()

object UiUtils : LayoutNodeSupport() {
    /**
     * resolveModifier is a third name for the inherited materializeModifier.
     */
    fun resolveModifier(composer: Composer, modifier: Modifier): Modifier = materializeModifier(composer, modifier)
    @JvmStatic fun successIcon(): ImageVector = Icons.Filled.CheckCircle
}

object ComposeHelpers : LayoutNodeSupport() {
    /**
     * ComposeHelpers adds two icon getters to the inherited LayoutNodeSupport members.
     */
    @JvmStatic fun updateIcon(): ImageVector = Icons.Filled.SystemUpdate
    @JvmStatic fun addIcon(): ImageVector = Icons.Filled.Add
}

/** Row's measure policy (rowMeasurePolicy) under its names. */
open class RowPolicyNames internal constructor() {
    /**
     * The canonical method passes arrangement, alignment, composer and changed to
     * LayoutCalls.rowMeasurePolicy as given. Every other name below calls it, so a change here
     * changes them all. The parameters follow Row's order: horizontal arrangement, then vertical
     * alignment.
     */
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        LayoutCalls.rowMeasurePolicy(arrangement, alignment, composer, changed)
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * The three objects give the same row policy methods.
 */
object RowLayout : RowPolicyNames()
object RowLayouts : RowPolicyNames()
object RowPolicies : RowPolicyNames()

/** Column's measure policy (columnMeasurePolicy) under its names. */
open class ColumnPolicyNames internal constructor() {
    /**
     * The Column counterpart of RowPolicyNames takes the opposite types, a Vertical arrangement
     * and a Horizontal alignment, so passing Row's pair here does not compile.
     */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        LayoutCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * Four objects, LayoutComposables among them, give the same column policy methods.
 */
object ColumnLayout : ColumnPolicyNames()
object ColumnLayouts : ColumnPolicyNames()
object ColumnPolicies : ColumnPolicyNames()
object LayoutComposables : ColumnPolicyNames()

/** Box's measure policy (maybeCachedBoxMeasurePolicy) and the empty Box(modifier). */
open class BoxPolicyNames internal constructor() {
    /**
     * Unlike the row and column policies, this takes no composer or changed flags; the result is
     * whatever LayoutCalls.boxMeasurePolicy returns for the alignment and propagateMinConstraints
     * pair.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = LayoutCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = measurePolicy(alignment, propagateMinConstraints)
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = measurePolicy(alignment, propagateMinConstraints)
    fun policy(alignment: Alignment, propagateMinConstraints: Boolean) = measurePolicy(alignment, propagateMinConstraints)
    fun create(alignment: Alignment, propagateMinConstraints: Boolean) = measurePolicy(alignment, propagateMinConstraints)
    /**
     * rememberBoxPolicy takes no composer and returns measurePolicy's result for the same pair.
     */
    fun rememberBoxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = measurePolicy(alignment, propagateMinConstraints)
    /**
     * modifier, composer and changed go to LayoutCalls.box unchanged.
     */
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) = LayoutCalls.box(modifier, composer, changed)
}

/**
 * The three objects give the same box members.
 */
object BoxLayout : BoxPolicyNames()
object BoxLayouts : BoxPolicyNames()
object BoxPolicies : BoxPolicyNames()

/**
 * StringUtils holds only spacedTextSize.
 */
object StringUtils {
    /** A Spacer of [width] before a label; the packed 0L it returns is TextUnit.Unspecified. */
    @JvmStatic fun spacedTextSize(modifier: Modifier, width: Float, composer: Composer, changed: Int): Long {
        // The width goes after the caller's modifier, so width 12f gives modifier.width(12.dp),
        // and elements already in modifier (padding, say) come first. composer.compose draws the
        // Spacer with the composer given.
        composer.compose { Spacer(modifier.width(Dp(width))) }
        // The returned 0L has 0 in its high word; if it is passed to textUnit in
        // ComposeWidgetNames, it falls to the else branch there and yields TextUnit.Unspecified.
        return 0L
    }
}

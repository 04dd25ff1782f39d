/*
 * Gives callers plain static access to Compose layout internals. The five function fields are the
 * ComposeUiNode companion's node factory and four setters, typed over Object and read once when
 * the class loads. Each of the other methods forwards its arguments unchanged to one library
 * function. The Compose rules for those calls, such as the changed bitmask and being called during
 * composition, pass through as they are.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The pieces of Layout, Row and Column that the library keeps @PublishedApi internal (public on the
 * JVM, so Java reaches them): the layout node's constructor and setters, materializeModifier and the
 * Row/Column measure policies. The Kotlin names in ComposeLayoutNames.kt hand these out.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class LayoutCalls {
    private LayoutCalls() {}

    // These casts drop the generic types, which is why the class suppresses unchecked and rawtypes
    // warnings.
    static final Function0<Object> CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2<Object, Object, Unit> SET_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2<Object, Object, Unit> SET_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2<Object, Object, Unit> SET_MODIFIER = (Function2) ComposeUiNode.Companion.getSetModifier();

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier): Box without content. */
    static void box(Modifier modifier, Composer composer, int changed) {
        // Like any composable called from Java, this needs the current Composer and the changed
        // flags.
        BoxKt.Box(modifier, composer, changed);
    }

    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

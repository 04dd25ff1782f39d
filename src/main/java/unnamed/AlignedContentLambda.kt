/*
 * Runs one of five bodies, chosen by switchIndex, around the wrapped content lambda. Cases 0, 1
 * and the default are composable: they take a Composer and a change-flags int, and emit one layout
 * node with a box measure policy and a case-specific modifier, composing content inside it. Case 3
 * forwards to content unchanged, and case 4 composes content under a copied body text style. Case
 * 2 is not composable: it asks content for a list, checks each item against a save registry, and
 * returns a copy of the list or null.
 */
package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding

/**
 * switchIndex is fixed at construction, so each instance keeps one behaviour for its whole life;
 * content is called from inside every case.
 */
class AlignedContentLambda(
    val switchIndex: Int,
    val content: Function2<Any?, Any?, Any?>
) : Function2<Any?, Any?, Any?> {
    /**
     * Composable cases return Unit; case 2 returns an ArrayList or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val composer = p1 as Composer
                // Bits 0..1 equal to 2 mean nothing changed, so the group can be skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Modifiers are chained with then, so each element wraps the ones before it
                    // and the chain order matters.
                    val modifier = ModifierRoot.INSTANCE.padding(LayoutElements.fillWidth)
                        .then(HorizontalAlignElement(AlignmentPresets.centerHorizontally))
                    // The second argument is false here and in case 1 but true in the default
                    // case; otherwise the three node-emitting cases share this policy.
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentPresets.topStart, false)
                    val runtime = composer as Composer
                    // The key hash and locals are read before startReusableNode, so they describe
                    // the enclosing group rather than the new node.
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    // The modifier is resolved against this composer so any composed parts see the
                    // current locals before being stored on the node.
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeSetters.nodeFactory
                    // startReusableNode has to come before createNode or useNode and is paired
                    // with end(true) below; a missing end would leave the node group unbalanced.
                    runtime.startReusableNode()
                    // On first composition (inserting) a node is built from the factory; on
                    // recomposition the existing node is reused.
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on insert or when the remembered value differs from
                    // it, so an unchanged hash is not rewritten on recomposition.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        ComposeGroupKeys.applyKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    // Content receives 0 as its flags, so it gets no skip hints from this caller
                    // and decides for itself.
                    content.invoke(composer, 0)
                    runtime.end(true)
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The weight is 1.0f; coercing it to at most Float.MAX_VALUE leaves it at
                    // 1.0f. This case fills height and aligns to the start, where case 0 fills
                    // width and centres.
                    val modifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false).padding(LayoutElements.fillHeight).then(HorizontalAlignElement(AlignmentPresets.start))
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentPresets.topStart, false)
                    val runtime = composer as Composer
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeSetters.nodeFactory
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        ComposeGroupKeys.applyKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    content.invoke(composer, 0)
                    runtime.end(true)
                }
                return Unit
            }

            2 -> {
                val p11 = p1 as SaveScopeHolder
                // content is called with the holder and p2 and its result must be a List, or the
                // cast throws.
                val list = content.invoke(p11, p2) as List<*>
                val size = list.size
                var index = 0
                while (index < size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = p11.registry
                        // With no registry, nothing is checked. Otherwise the first non-null item
                        // the registry rejects ends the loop, and null is returned after the
                        // failure call.
                        if (registry != null && !registry.canBeSaved(item)) {
                            Requirements.fail("item can't be saved")
                            return null
                        }
                    }
                    index++
                }
                // An empty list gives null instead of an empty copy, e.g. [] → null, while [a, b]
                // → a new ArrayList [a, b].
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Case 3 adds no layout of its own; it only applies the skip check before
                    // calling content.
                    content.invoke(composer, 0)
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The body typography is read from the theme, copied with the zero and null
                    // arguments shown, and provided as the text style around content.
                    TextStyleProvider.provide(
                        TextStyles.copy(
                            ThemeTypography.current(composer, TypographyKeys.body),
                            0L, 0L, null, null, 0L, 0L, null, 16744447
                        ),
                        content,
                        composer,
                        0
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a.c(ModifierRoot.INSTANCE, "Container")
                    // The default case differs from cases 0 and 1 in its "Container" modifier and
                    // in passing true to the measure policy.
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentPresets.topStart, true)
                    val runtime = composer as Composer
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeSetters.nodeFactory
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        ComposeGroupKeys.applyKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    content.invoke(composer, 0)
                    runtime.end(true)
                }
                return Unit
            }
        }
    }
}

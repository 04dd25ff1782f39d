/*
 * Composes one piece of animated content for the value states. It picks noTransition when states
 * already equals the current state value, and otherwise the transitionSpec from parent(key). It
 * also tags a layout modifier with whether states equals contentFlow.value. These pieces go to
 * a.a, whose content block calls setContent(color, states).
 */
package unnamed

import androidx.compose.animation.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

@Composable
public fun AnimatedContentLambda(context: ScopeHolder,
                                 states: Any?,
                                 parent: (arg0: ParentHost) -> ContentFactoryResult,
                                 key: ParentHost,
                                 color: ContentContext,
                                 setContent: @Composable (ContentContext, Any?) -> Unit
): Unit {
    // Remembered without keys, so parent and key are read only on the first composition; later
    // changes to either do not reach contentFactory.
    val contentFactory = remember { parent(key) }
    val state = context.state
    val contentFlow = context.contentFlow
    val transition = state.value
    // Recomputed only when it changes whether this content matches the current state.
    val transitionSpecFixed = remember(transition == states) { if (context.state.value == states) { TransitionTarget.noTransition } else { parent(key).transitionSpec } }
    val modifier = remember { TargetFlagModifier(states == contentFlow.value) }
    val align = contentFactory.align
    val layoutLambda = remember(contentFactory) { ContentLayoutLambda(contentFactory, 0) }
    val layoutModifier = Modifier.layout(layoutLambda)
    // Reassigned on every recomposition so the flag follows later changes of contentFlow.value
    // instead of keeping the value the modifier was created with.
    modifier.targetState.value = states == contentFlow.value
    val childModifier = layoutModifier.then(modifier)
    // Rebuilt only when states changes, just as the dispose check below is rebuilt only when the
    // chosen transition changes.
    val visible = remember(states) { TargetMatchLambda(states, 0) }
    val shouldDispose = remember(transitionSpecFixed) { TransitionCompareLambda(transitionSpecFixed, 2) }
    a.a(context, visible, childModifier, align, transitionSpecFixed, shouldDispose) {
        setContent.invoke(color, states)
    }
}

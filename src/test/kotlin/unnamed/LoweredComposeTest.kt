package unnamed

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lowered bodies of the first commit, joined to the real Compose, show their text in a Compose host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoweredComposeTest {

    @Test
    fun loweredBodiesShowTheirLabels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // a button label (case 0), icon + spacer + bold label (case 3), and the TV-pairing
                // column with its node-emitting header row and steps (the default branch)
                Row { DialogButtonContent(0).invoke(this, currentComposer, 0) }
                Row { DialogButtonContent(3).invoke(this, currentComposer, 0) }
                DialogButtonContent(99).invoke(this, currentComposer, 0)
                // the account screen's title slot (variant 10) and its deletion-warning column
                AccountScreenContent(10).invoke(currentComposer, 0)
                AccountScreenContent(99).invoke(currentComposer, 0)
            }
        }
        Robolectric.flushForegroundThreadScheduler()

        val texts = texts(activity.window.decorView)
        for (label in listOf("Cancelar", "Permitir Notificações", "Assista na sua TV",
                "Alterar Senha", "• Histórico de visualização")) {
            assertTrue("$label in $texts", label in texts)
        }
    }

    private fun texts(view: View): List<String> {
        val root = findRoot(view) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}

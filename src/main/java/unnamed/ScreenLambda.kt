/*
 * Renders one of several fixed pieces of Compose UI, chosen by an integer id set at construction:
 * button labels, warning banners, empty states, a section title and a snackbar. An instance is
 * passed around as a plain Function3, so callers can use it as a composable slot. invoke forwards
 * the slot's receiver, composer and change flags straight into the private content lambda. Every
 * branch ignores the receiver except id 24, which casts it to SnackbarData. Several ids share one
 * branch, so different ids can produce identical UI.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Login
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Small composable slot contents (button labels, empty states, banners, snackbars),
 * selected by [id]. The receiver scope is passed as the first argument.
 */
class ScreenLambda(@JvmField val id: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * Built once per instance, and id never changes, so every recomposition takes the same when
     * branch. Branches that emit several siblings with no container (5, 14, 17, 26, 28 and the
     * default) leave their arrangement to whatever layout the caller invokes them in.
     */
    private val content: @Composable (Any) -> Unit = { scope ->
        when (id) {
            0 -> {
                // Full-width lock banner: padding applies on all four sides, and vertical
                // centering keeps the emoji level with the message when it wraps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "🔒",
                        fontSize = 20.sp
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = "O acesso ao aplicativo está bloqueado por motivos de segurança.",
                        color = ColorPalette.error,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
            // Three ids share this plain label with no color set; id 23 shows the same text but in
            // the surface color.
            1, 9, 13 -> {
                Text("OK")
            }
            2 -> {
                Text(
                    text = "Histórico de Cupons",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColorPalette.text,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }
            3 -> {
                // Padding is on the top only, so the message sits 32 dp below whatever precedes it
                // and is centered across the full width.
                Box(modifier = Modifier.fillMaxWidth().padding(top = 32.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = "Nenhum cupom resgatado ainda.",
                        color = ColorPalette.secondary,
                        fontSize = 14.sp
                    )
                }
            }
            4, 6, 16 -> {
                // The id chooses the text within this shared branch: 4 gives "Remover", while 6
                // and 16 both give "Tentar novamente".
                Text(if (id == 4) "Remover" else "Tentar novamente")
            }
            5 -> {
                // contentDescription is null, so the icon is treated as decorative and only the
                // following text describes the action.
                Icon(Icons.Filled.Login, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Fazer Login")
            }
            7 -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 64 dp icon uses the same secondary tint as the text below it,
                        // forming a single centered empty state.
                        Icon(
                            imageVector = deviceIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = ColorPalette.secondary
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            "Nenhum dispositivo encontrado",
                            color = ColorPalette.secondary,
                            fontSize = 16.sp
                        )
                    }
                }
            }
            8, 15, 22 -> {
                // This is the same word as id 11, but these ids tint it secondary, while 11 sets
                // no color and keeps the one supplied by the surrounding content.
                Text("Cancelar", color = ColorPalette.secondary)
            }
            10 -> {
                // The destructive label is tinted with the error color, unlike id 12, which sets
                // no color.
                Text("Excluir", color = ColorPalette.error)
            }
            11 -> {
                Text("Cancelar")
            }
            12 -> {
                Text("Excluir Conta")
            }
            14 -> {
                Icon(
                    deleteIcon(),
                    null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Excluir Minha Conta",
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
            17 -> {
                // The 24 dp icon and 12 dp gap are larger than the 20 dp and 8 dp pair used by id
                // 14, in proportion to the 18 sp label.
                Icon(refreshIcon(), null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(12.dp))
                Text(
                    text = "Atualizar Agora",
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
            }
            18 -> {
                // Same layout as the id 0 banner; only the emoji, the message and the color
                // differ, with primary used here instead of error.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "⚠️",
                        fontSize = 20.sp
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = "Esta atualização é obrigatória para continuar usando o aplicativo.",
                        color = ColorPalette.primary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
            19 -> {
                Text("Voltar para o Login", color = ColorPalette.secondary)
            }
            20 -> {
                Text("Reenviar código", color = ColorPalette.surface)
            }
            21 -> {
                Text("Fazer Login", color = ColorPalette.surface)
            }
            23 -> {
                Text("OK", color = ColorPalette.surface)
            }
            24 -> {
                // Requires the receiver to be the SnackbarData of the snackbar being shown; any
                // other receiver makes this cast throw ClassCastException.
                Snackbar(
                    snackbarData = scope as SnackbarData,
                    containerColor = ColorPalette.container,
                    contentColor = ColorPalette.text
                )
            }
            25 -> {
                // Emits only 16 dp of vertical space and no visible content.
                Spacer(Modifier.height(16.dp))
            }
            26, 28 -> {
                // Black icon and black text; ids 26 and 28 render identically.
                Icon(playIcon(), null, modifier = Modifier.size(24.dp), tint = Color.Black)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Assistir",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // 27 and any other id: the "Mais Info" button label
            else -> {
                // The white tint and the 22 dp icon set this label apart from the black "Assistir"
                // one.
                Icon(infoIcon(), null, modifier = Modifier.size(22.dp), tint = Color.White)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Mais Info",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

    /**
     * changed is passed through untouched, so the content lambda receives the same change flags
     * the caller computed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // A composable (Any) -> Unit lambda is a Function3 taking the composer and change flags
        (content as Function3<Any, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}

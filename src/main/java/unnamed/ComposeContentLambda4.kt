/*
 * Supplies the bodies of Compose slot lambdas (column, row, lazy item, animated visibility and tab
 * indicator content) from one Function3 object whose index picks the body. Callers pass the slot's
 * receiver scope, a Composer and an Int bitmask; invoke casts them and dispatches to a private
 * helper. Most helpers first choose between emitting content and skipToGroupEnd, using the bitmask
 * and composer.skipping. They then emit through render, which runs a composable lambda on the
 * given composer by casting it to a function of a Composer and an Int and passing 0. Every helper
 * reads the shared state holder and casts its value to the type its screen expects, so an index
 * paired with a holder of another type fails with ClassCastException.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Several composable content lambdas sharing one class; `index` selects which one runs.
class ComposeContentLambda4(
    @JvmField val index: Int,
    @JvmField val state: StateHolder
) : Function3<Any, Any, Any, Unit> {

    // Runs composable content on the composer handed in, since this class is invoked as a plain function.
    @Suppress("UNCHECKED_CAST")
    private fun Composer.render(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(this, 0)
    }

    /**
     * Reads only the name from a ProfileUiState; the ColumnScope receiver is not used in the body.
     */
    private fun renderUserHeader(dsl: ColumnScope, composer: Composer, bitmask: Int) {
        // Content is skipped only when the bitmask masked with 17 equals exactly 16 and the
        // composer reports skipping. For example, bitmask 16 gives 16 and 17 = 16, so a skipping
        // composer jumps to the group end. Bitmask 17 gives 17 and bitmask 0 gives 0; neither
        // equals 16, so the row is emitted even when skipping is possible. Every gated helper
        // below uses the same test.
        if ((bitmask and 0b10001) != 0b10000 || !composer.skipping) {
            // This method is not itself composable, so the Row is emitted by running a composable
            // lambda on the composer passed in.
            composer.render {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(ButtonComposables.icon(), contentDescription = null, tint = Colors.primary)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = (state.value as ProfileUiState).name,
                        color = Colors.primary,
                        fontSize = 14.sp
                    )
                }
            }
        } else {
            // Keeps the output this group composed last time instead of recomposing it.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Every label routed here reads isLoading from a ProfileUiState, so the holder must carry that
     * type for each of these buttons.
     */
    private fun renderAccountButton(button: RowScope, composer: Composer, bitmask: Int, label: String) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val isLoading = (state.value as ProfileUiState).isLoading
                // While loading, a 24dp white spinner replaces the label entirely, so the button
                // shows no text in that state.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Colors.white,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = label,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The card body is rendered by a new instance of this class with index 3, over the same state
     * holder.
     */
    private fun renderConnectedDevicesCard(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Colors.cardBackground)
                ) {
                    // A fresh instance is built each time this block runs. Bitmask 0 masks to 0,
                    // never 16, so the nested header always emits and cannot skip by itself. this
                    // is the Card's ColumnScope, which matches the cast in branch 3.
                    ComposeContentLambda4(3, state).invoke(this, currentComposer, 0)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Title and subtitle sit in a column on the left and a tinted badge on the right, pushed apart
     * across the full width by SpaceBetween.
     */
    private fun renderConnectedDevicesHeader(dsl: ColumnScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = "Dispositivos conectados",
                            color = Colors.white,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Gerencie os dispositivos conectados \u00e0 sua conta",
                            color = Colors.textSecondary,
                            fontSize = 12.sp
                        )
                    }
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = Colors.accent.copy(alpha = 0.15f)
                    ) {
                        // The badge body comes from StateContentLambda with code 2 over the same
                        // holder, called directly with the current composer and 0.
                        StateContentLambda(2, state).invoke(currentComposer, 0)
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The icon arrives as a lambda, so it is resolved only when the button is not loading.
     */
    private fun renderPasswordResetButton(
        button: RowScope,
        composer: Composer,
        bitmask: Int,
        icon: () -> ImageVector,
        label: String
    ) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                // Unlike the account button, this one casts to PasswordResetUiState, so indices 6
                // to 8 need a holder of that type.
                if ((state.value as PasswordResetUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Colors.white,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(icon(), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(text = label, fontWeight = FontWeight.Bold)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Neither this nor the tab indicator has a skip test. This method always emits the card
     * followed by a 16dp spacer, and the AnimatedVisibilityScope receiver is not used.
     */
    private fun renderPasswordResetErrorCard(visibility: AnimatedVisibilityScope, composer: Composer) {
        composer.render {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Colors.primary.copy(alpha = 0.1f))
            ) {
                // A nested instance with index 10 renders the message row inside the card's
                // ColumnScope; bitmask 0 forces it to emit.
                ComposeContentLambda4(10, state).invoke(this, currentComposer, 0)
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    private fun renderPasswordResetMessage(dsl: ColumnScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 0b10001) != 0b10000 || !composer.skipping) {
            composer.render {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(ButtonComposables.icon(), contentDescription = null, tint = Colors.primary)
                    Spacer(Modifier.width(12.dp))
                    // A null message becomes an empty Text rather than being left out, so the icon
                    // and spacing still appear.
                    val message = (state.value as PasswordResetUiState).message
                    Text(
                        text = message ?: "",
                        color = Colors.primary,
                        fontSize = 14.sp
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The SectionUiState is cast twice, once for content and once for details, and the second
     * argument to SectionContent is always null.
     */
    private fun renderSection(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                SectionContent(
                    (state.value as SectionUiState).content,
                    null,
                    (state.value as SectionUiState).details,
                    Modifier.padding(horizontal = 12.dp)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderWatchButton(button: RowScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                // While verifying, a spinner and a progress text replace the icon and label that
                // depend on availability.
                if ((state.value as PlaybackUiState).isVerifying) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("Verificando...")
                } else {
                    // Because of the == false comparison, only a false value selects
                    // UnavailableIcons and the unavailable label. Any other value falls through to
                    // WatchIcons and "Assistir". The label below reads the state again rather than
                    // reusing this local.
                    val isAvailable = (state.value as PlaybackUiState).isAvailable
                    Icon(
                        if (isAvailable == false) UnavailableIcons.icon() else WatchIcons.icon(),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = if ((state.value as PlaybackUiState).isAvailable == false) "Indispon\u00edvel" else "Assistir",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The holder's value must be a Boolean. This is the same text as index 28, but with no
     * fontSize, so the Text takes the size from the surrounding text style.
     */
    private fun renderToggleMoreText(button: RowScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                Text(
                    text = if (state.value as Boolean) "Ver menos" else "Ver mais",
                    color = Colors.accent,
                    fontWeight = FontWeight.Medium
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * One Boolean drives both the icon and the text, so they switch together; the value is cast
     * once for each.
     */
    private fun renderCopyPixButton(button: RowScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                Icon(
                    if (state.value as Boolean) ConfirmIcons.icon() else CopyIcons.icon(),
                    contentDescription = null
                )
                Spacer(Modifier.width(8.dp))
                Text(if (state.value as Boolean) "C\u00f3digo Copiado!" else "Copiar C\u00f3digo PIX")
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * A true value changes both the text and its colour away from the white default.
     */
    private fun renderManageLabel(button: RowScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                Text(
                    text = if (state.value as Boolean) "OK" else "GERENCIAR",
                    color = if (state.value as Boolean) Color(0xFF4CAF50) else Color.White
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The ActionScope receiver is only cast, not used.
     */
    private fun renderActionButton(scope: ActionScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                // remember with no keys keeps the first StateAction (code 22) for as long as this
                // group stays composed. The click handler is therefore not rebuilt on
                // recomposition, and it keeps the holder of the instance that first ran here.
                val onClick = remember { StateAction(22, state) }
                ActionIconButton(onClick)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Indices 22, 24 and 26 share this pattern over the channels, movies and series lists of a
     * HomeUiState, passing each list's full size to TitleRow.
     */
    private fun renderTvChannelsTitle(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val channelCount = (state.value as HomeUiState).channels.size
                TitleRow("\uD83D\uDCFA", "Canais de TV", channelCount)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderMoreChannelsLabel(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val channelCount = (state.value as HomeUiState).channels.size
                // This is the count beyond the first 10 channels; for example, 14 channels give 4.
                // Nothing clamps it, so fewer than 10 channels passes a negative number to
                // StringFormatter along with the prefix and suffix.
                val i = channelCount - 10
                Text(
                    text = StringFormatter.format(i, "e mais ", " canais..."),
                    modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    color = Colors.accent,
                    fontSize = 12.sp
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderMoviesTitle(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val movieCount = (state.value as HomeUiState).movies.size
                TitleRow("\uD83C\uDFAC", "Filmes", movieCount)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderMoreMoviesLabel(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val movieCount = (state.value as HomeUiState).movies.size
                // Movies use an offset of 15 rather than 10; for example, 25 movies give 10. Fewer
                // than 15 gives a negative value.
                val i = movieCount - 15
                Text(
                    text = StringFormatter.format(i, "e mais ", " filmes..."),
                    modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    color = Colors.accent,
                    fontSize = 12.sp
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderSeriesTitle(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val seriesCount = (state.value as HomeUiState).series.size
                TitleRow("\uD83D\uDCFA", "Séries", seriesCount)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderMoreSeriesLabel(list: LazyItemScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val seriesCount = (state.value as HomeUiState).series.size
                // Series also subtract 15; for example, 18 series give 3, and no lower bound is
                // applied.
                val i = seriesCount - 15
                Text(
                    text = StringFormatter.format(i, "e mais ", " séries..."),
                    modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    color = Colors.accent,
                    fontSize = 12.sp
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same Boolean labels as index 16, with an explicit 13sp font size.
     */
    private fun renderToggleMoreLabel(button: RowScope, composer: Composer, bitmask: Int) {
        if ((bitmask and 17) != 16 || !composer.skipping) {
            composer.render {
                val isExpanded = state.value as Boolean
                val labelText = if (isExpanded) "Ver menos" else "Ver mais"
                Text(
                    text = labelText,
                    color = Colors.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Reached by index 29 and by any value outside 0 to 28, including negative ones.
     */
    private fun renderTabIndicator(tabPositions: List<TabPosition>, composer: Composer) {
        composer.render {
            // The state value must be a Number whose integer part indexes tabPositions. For
            // example, 2 or 2.7 selects the third of three tabs, while a value outside the list
            // throws IndexOutOfBoundsException.
            val tabPosition = tabPositions[(state.value as Number).toInt()]
            with(TabRowDefaults) {
                // tabIndicatorOffset is a member extension of TabRowDefaults, hence the with
                // block; it places and sizes the indicator to match the chosen tab.
                SecondaryIndicator(Modifier.tabIndicatorOffset(tabPosition), color = Colors.accent)
            }
        }
    }

    /**
     * p1 is the slot's receiver scope, p2 the Composer and p3 the Int bitmask. A p2 or p3 of
     * another type throws before any branch runs. The unchecked cast affects only the List in the
     * last branch, whose element type goes unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val composer = p2 as Composer
        val bitmask = p3 as Int
        // Several indices reuse one helper. Indices 0, 5, 14 and 20 show the profile header; 1, 4,
        // 13 and 21 the loading button with different labels; 6 to 8 the password reset button
        // with different icons; and 11 and 12 the section.
        when (index) {
            0 -> renderUserHeader(p1 as ColumnScope, composer, bitmask)
            1 -> renderAccountButton(p1 as RowScope, composer, bitmask, "Alterar Senha")
            2 -> renderConnectedDevicesCard(p1 as LazyItemScope, composer, bitmask)
            3 -> renderConnectedDevicesHeader(p1 as ColumnScope, composer, bitmask)
            4 -> renderAccountButton(p1 as RowScope, composer, bitmask, "Salvar Altera\u00e7\u00f5es")
            5 -> renderUserHeader(p1 as ColumnScope, composer, bitmask)
            6 -> renderPasswordResetButton(p1 as RowScope, composer, bitmask, { Icons.Filled.Save }, "Salvar Nova Senha")
            7 -> renderPasswordResetButton(p1 as RowScope, composer, bitmask, { SendCodeIcons.icon() }, "Enviar C\u00f3digo")
            8 -> renderPasswordResetButton(p1 as RowScope, composer, bitmask, { ConfirmIcons.icon() }, "Verificar C\u00f3digo")
            // p3 is not passed on, so this branch ignores the bitmask.
            9 -> renderPasswordResetErrorCard(p1 as AnimatedVisibilityScope, composer)
            10 -> renderPasswordResetMessage(p1 as ColumnScope, composer, bitmask)
            11 -> renderSection(p1 as LazyItemScope, composer, bitmask)
            12 -> renderSection(p1 as LazyItemScope, composer, bitmask)
            13 -> renderAccountButton(p1 as RowScope, composer, bitmask, "Entrar")
            14 -> renderUserHeader(p1 as ColumnScope, composer, bitmask)
            15 -> renderWatchButton(p1 as RowScope, composer, bitmask)
            16 -> renderToggleMoreText(p1 as RowScope, composer, bitmask)
            17 -> renderCopyPixButton(p1 as RowScope, composer, bitmask)
            18 -> renderManageLabel(p1 as RowScope, composer, bitmask)
            19 -> renderActionButton(p1 as ActionScope, composer, bitmask)
            20 -> renderUserHeader(p1 as ColumnScope, composer, bitmask)
            21 -> renderAccountButton(p1 as RowScope, composer, bitmask, "Criar Conta")
            22 -> renderTvChannelsTitle(p1 as LazyItemScope, composer, bitmask)
            23 -> renderMoreChannelsLabel(p1 as LazyItemScope, composer, bitmask)
            24 -> renderMoviesTitle(p1 as LazyItemScope, composer, bitmask)
            25 -> renderMoreMoviesLabel(p1 as LazyItemScope, composer, bitmask)
            26 -> renderSeriesTitle(p1 as LazyItemScope, composer, bitmask)
            27 -> renderMoreSeriesLabel(p1 as LazyItemScope, composer, bitmask)
            28 -> renderToggleMoreLabel(p1 as RowScope, composer, bitmask)
            else -> renderTabIndicator(p1 as List<TabPosition>, composer)
        }
    }
}

/*
 * Supplies the bodies of many small composable lambdas through one Function2 class, where the
 * variant field picks the branch that invoke runs. Variant 0 folds coroutine context elements into
 * a string. Variants 1 to 28 each emit one icon or one styled text for the password, coupon,
 * device, download and account screens. Any other variant builds a column holding the account
 * deletion warning. Every composable branch first tests p2's flags and the composer so that
 * unchanged content can be skipped, and every branch that sizes, pads or spaces content starts
 * from the ModifierCompanion value read at the top of invoke.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

// Composable content blocks of the account screens, selected by variant.
class AccountScreenContent(val variant:Int) : Function2<Any?, Any?, Any?> {
  /**
   * p1 and p2 are cast according to the variant, so a wrong argument type throws
   * ClassCastException. Variant 0 takes a String and a CoroutineContext.Element. Every other
   * variant takes a Composer and Int flags.
   */
  override fun invoke(p1:Any?, p2:Any?):Any? {
    // Base modifier shared by the branches: variants 7, 15 and 22 size it to 48 dp, variant 20
    // pads it, and the else branch resolves it for the column and derives its spacer heights from
    // it.
    val modifier = ModifierCompanion
    return when(variant) {
  // Joins context elements into one string. An empty accumulator yields the element's own text,
  // and otherwise a comma and a space separate the two, so folding A and then B from "" gives "A"
  // and then "A, B". p2 is cast only when the accumulator is empty; otherwise it is formatted with
  // its toString.
  0 -> {
        (p1 as String).let { acc -> if (acc.isEmpty()) (p2 as CoroutineContext.Element).toString() else "$acc, $p2" }
      }
  1 -> {
p1 as Composer
        p2 as Int
        // Skips recomposition when nothing changed.
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Variants 1, 3 and 6 emit this same email icon, with no description or modifier and 0L
          // as the fourth argument.
          ButtonComposables.icon(EmailIcons.icon(),null,null,0L,p1,48,12)
        }
        Unit
      }
  2 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Variants 2, 5, 12 and 26 pass 0L where the titles and hints pass a Colors value.
          StyledText("Nova senha",null,0L,0L,null,0L,null,null,0L,0,false,0,0,null,p1,6,0,131070)
        }
        Unit
      }
  3 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(EmailIcons.icon(),null,null,0L,p1,48,12)
        }
        Unit
      }
  4 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // The text only states the six-character minimum; this branch performs no check of any
          // input.
          StyledText("Mínimo 6 caracteres",null,Colors.secondaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  5 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Confirmar nova senha",null,0L,0L,null,0L,null,null,0L,0,false,0,0,null,p1,6,0,131070)
        }
        Unit
      }
  6 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(EmailIcons.icon(),null,null,0L,p1,48,12)
        }
        Unit
      }
  7 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          val icon = UiUtils.successIcon()
          var tint = Colors.success
          // Success badge: the icon from UiUtils.successIcon is fixed at 48 dp and tinted with
          // Colors.success. Variant 15 repeats it exactly.
          ButtonComposables.icon(icon,null,modifier.size(Dp(48.0f)),tint,p1,3504,0)
        }
        Unit
      }
  8 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Bold title in Colors.primaryText. Variants 16, 23 and 28 use the same bold style and
          // also pass TextOverflowSpec(3).
          StyledText("Senha Alterada!",null,Colors.primaryText,0L,FontWeights.bold,0L,null,null,0L,0,false,0,0,null,p1,196998,0,131034)
        }
        Unit
      }
  9 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Body text in Colors.secondaryText, styled like the hint in variant 4.
          StyledText("Sua senha foi alterada com sucesso.",null,Colors.secondaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  10 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Alterar Senha",null,Colors.primaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  11 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Back icon with the content text Voltar in Colors.primaryText, repeated unchanged in
          // variants 14, 19 and 25.
          ButtonComposables.icon(ArrowBackIcons.icon(),"Voltar",null,Colors.primaryText,p1,3120,4)
        }
        Unit
      }
  12 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Senha atual",null,0L,0L,null,0L,null,null,0L,0,false,0,0,null,p1,6,0,131070)
        }
        Unit
      }
  13 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Cupom VIP",null,Colors.primaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  14 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(ArrowBackIcons.icon(),"Voltar",null,Colors.primaryText,p1,3120,4)
        }
        Unit
      }
  15 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          val icon_1 = UiUtils.successIcon()
          var tint_1 = Colors.success
          ButtonComposables.icon(icon_1,null,modifier.size(Dp(48.0f)),tint_1,p1,3504,0)
        }
        Unit
      }
  16 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Dispositivo Removido!",null,Colors.primaryText,0L,FontWeights.bold,0L,null,TextOverflowSpec(3),0L,0,false,0,0,null,p1,196998,0,130522)
        }
        Unit
      }
  17 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Explanatory text under the removal title, passing the same TextOverflowSpec(3) as the
          // title in variant 16.
          StyledText("O dispositivo foi removido com sucesso da sua conta.",null,Colors.secondaryText,0L,null,0L,null,TextOverflowSpec(3),0L,0,false,0,0,null,p1,390,0,130554)
        }
        Unit
      }
  18 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Meus Dispositivos",null,Colors.primaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  19 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(ArrowBackIcons.icon(),"Voltar",null,Colors.primaryText,p1,3120,4)
        }
        Unit
      }
  20 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Small tag text padded by 6 dp and 2 dp, at text size 10 and bold. It is the only
          // branch here that colours text with ColorCompanion.
          StyledText("Este dispositivo",modifier.padding(Dp(6.0f), Dp(2.0f)),ColorCompanion.tagText,textSize(10),FontWeights.bold,0L,null,null,0L,0,false,0,0,null,p1,200118,0,131024)
        }
        Unit
      }
  21 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Delete icon tinted with Colors.danger. Variant 27 reuses getDeleteIcon with
          // Colors.secondaryText and the text Excluir.
          ButtonComposables.icon(getDeleteIcon(),"Remover dispositivo",null,Colors.danger,p1,3120,4)
        }
        Unit
      }
  22 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          val icon_2 = WarningIcons.icon()
          var warningTint = Colors.warning
          // Warning badge, sized and passed like the success badges but with WarningIcons and
          // Colors.warning.
          ButtonComposables.icon(icon_2,null,modifier.size(Dp(48.0f)),warningTint,p1,3504,0)
        }
        Unit
      }
  23 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Remover Dispositivo?",null,Colors.primaryText,0L,FontWeights.bold,0L,null,TextOverflowSpec(3),0L,0,false,0,0,null,p1,196998,0,130522)
        }
        Unit
      }
  24 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Meus Downloads",null,Colors.primaryText,0L,null,0L,null,null,0L,0,false,0,0,null,p1,390,0,131066)
        }
        Unit
      }
  25 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(ArrowBackIcons.icon(),"Voltar",null,Colors.primaryText,p1,3120,4)
        }
        Unit
      }
  26 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Excluir download?",null,0L,0L,null,0L,null,null,0L,0,false,0,0,null,p1,6,0,131070)
        }
        Unit
      }
  27 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          ButtonComposables.icon(getDeleteIcon(),"Excluir",null,Colors.secondaryText,p1,3120,4)
        }
        Unit
      }
  28 -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          StyledText("Excluir Conta",null,Colors.primaryText,0L,FontWeights.bold,0L,null,TextOverflowSpec(3),0L,0,false,0,0,null,p1,196998,0,130522)
        }
        Unit
      }
  else -> {
p1 as Composer
        p2 as Int
        if ((p2 as Int).and(3) == 2 && p1.canSkip()) {
          p1.skipRest()
        } else {
          // Column node holding the account deletion warning.
          val alignment = AlignmentCompanion.defaultAlignment
          var arrangement = Arrangements.defaultArrangement
          // The measure policy is built from the default arrangement and alignment, and it is set
          // on the node below before any child is emitted.
          var policy = LayoutComposables.measurePolicy(arrangement,alignment,p1,0)
          var node = p1 as Composer
          // groupKey and the current locals are read before startNode opens the node.
          var groupKey = node.groupKey
          var locals = node.currentLocals()
          val resolvedModifier = UiUtils.resolveModifier(p1,modifier)
          var factory = ComposeNodeSetters.factory
          node.startNode()
          // A first composition creates the node with the factory, while a later one reuses the
          // existing node. The setters that follow run in both cases, so the reused node gets
          // current values.
          if (node.inserting) {
            node.createNode(factory)
          } else {
            node.useNode()
          }
          NodeUpdater.set(p1,policy,ComposeNodeSetters.setMeasurePolicy)
          NodeUpdater.set(p1,locals,ComposeNodeSetters.setLocals)
          var keyHashSetter = ComposeNodeSetters.setKeyHash
          // The key hash is written only on insertion or when the remembered value no longer
          // equals groupKey, which avoids a write on every recomposition.
          if (node.inserting || node.rememberedValue() != groupKey) {
            GroupUpdater.updateKeyHash(groupKey, node, groupKey, keyHashSetter)
          }
          NodeUpdater.set(p1,resolvedModifier,ComposeNodeSetters.setModifier)
          // One secondary text colour is shared by all six texts in the column.
          val textColor = Colors.secondaryText
          StyledText("Tem certeza que deseja excluir sua conta permanentemente?",null,textColor,0L,null,0L,null,TextOverflowSpec(3),0L,0,false,0,0,null,p1,390,0,130554)
          // Spacers of 12 dp and then 8 dp separate the question, the explanation and the bullet
          // list.
          SpacerComposables.space(p1,modifier.height(Dp(12.0f)))
          StyledText("Esta ação é irreversível. Todos os seus dados serão apagados, incluindo:",null,textColor,textSize(13),null,0L,null,null,0L,0,false,0,0,null,p1,3462,0,131058)
          SpacerComposables.space(p1,modifier.height(Dp(8.0f)))
          // The four bullets use text size 12, one smaller than the explanation's 13.
          StyledText("• Histórico de visualização",null,textColor,textSize(12),null,0L,null,null,0L,0,false,0,0,null,p1,3462,0,131058)
          StyledText("• Lista de favoritos",null,textColor,textSize(12),null,0L,null,null,0L,0,false,0,0,null,p1,3462,0,131058)
          StyledText("• Dispositivos registrados",null,textColor,textSize(12),null,0L,null,null,0L,0,false,0,0,null,p1,3462,0,131058)
          StyledText("• Tickets de suporte",null,textColor,textSize(12),null,0L,null,null,0L,0,false,0,0,null,p1,3462,0,131058)
          // end(true) closes the node opened by startNode. The six texts and two spacers emitted
          // between the two calls become its children, so removing this call would leave the node
          // open.
          node.end(true)
        }
        // Every composable branch returns Unit, whether it skipped or drew.
        Unit
      }
    }
  }
}

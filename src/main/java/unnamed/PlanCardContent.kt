/*
 * Renders one subscription plan as a padded card: an optional featured badge, the name and
 * description, a price row, a feature checklist and a full-width subscribe button. Every value
 * comes from the plan and the three flags. The only output is onSelectPlan, which the button calls
 * in two of its three states. isFree swaps the price for a free label and changes which feature
 * rows appear, while isCurrentPlan and isActive affect only the button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import flix.gratis.data.models.SubscriptionPlan

/**
 * Declared as an extension on ColumnScope, but the badge's centering uses the scope of the inner
 * Column.
 */
@Composable
fun ColumnScope.PlanCardContent(
    plan: SubscriptionPlan,
    isFree: Boolean,
    isCurrentPlan: Boolean,
    isActive: Boolean,
    onSelectPlan: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Badge if featured
        if (plan.isFeatured) {
            Surface(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(8.dp),
                color = PrimaryColor
            ) {
                Text(
                    "MAIS POPULAR",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The gap exists only with the badge, so non-featured cards start directly with the
            // name.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Plan Name
        Text(
            text = plan.name,
            color = TextPrimaryColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )

        if (plan.description != null) {
            Text(
                text = plan.description,
                modifier = Modifier.padding(top = 4.dp),
                color = TextSecondaryColor,
                fontSize = 14.sp
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Price
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            // Free plans show one label in place of the currency, integer, cents and duration
            // parts.
            if (isFree) {
                Text(
                    text = "Grátis",
                    color = SuccessColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                Text(
                    text = "R$",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = TextSecondaryColor,
                    fontSize = 16.sp
                )
                // The integer part truncates the price: 19.5 gives "19".
                Text(
                    text = "${plan.price.toInt()}",
                    color = TextPrimaryColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
                // Cents are the fractional part times 100. 19.5 gives 50 and shows ",50"; 12.0
                // gives 0, padded to ",00".
                Text(
                    text = ",${(plan.price * 100f % 100f).toInt().toString().padStart(2, '0')}",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = TextSecondaryColor,
                    fontSize = 16.sp
                )
                Text(
                    text = "/${plan.durationText}",
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    color = TextSecondaryColor,
                    fontSize = 14.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Quick Features
        PlanFeatureItem("${plan.maxDevices} dispositivo${if (plan.maxDevices > 1) "s" else ""}", true)
        // Plural suffixes are added only when the count exceeds 1: maxStreams 1 reads "1 stream
        // simultâneo" and 2 reads "2 streams simultâneos". The device row above follows the same
        // rule.
        PlanFeatureItem("${plan.maxStreams} stream${if (plan.maxStreams > 1) "s" else ""} simultâneo${if (plan.maxStreams > 1) "s" else ""}", true)
        PlanFeatureItem("Acesso a TV ao Vivo", true)
        PlanFeatureItem("Acesso a Filmes e Séries", true)
        // This row always appears, but its flag is false on free plans.
        PlanFeatureItem("Sem anúncios", !isFree)
        // A positive maxTvs shows the count with an explicit color. With no TVs, paid plans show a
        // row flagged false and free plans show no TV row at all.
        if (plan.maxTvs > 0) {
            PlanFeatureItem(
                "${plan.maxTvs} TV(s) Android disponível(is)",
                true,
                Color(0xFF4CAF50)
            )
        } else if (!isFree) {
            PlanFeatureItem("Sem TV Android", false)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Action Button
        if (isCurrentPlan && isActive && !isFree) {
            // For the active current paid plan, the button uses SuccessColor and is still wired to
            // onSelectPlan.
            Button(
                onClick = onSelectPlan,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = SuccessColor
                )
            ) {
                Text("Assinar")
            }
        } else if (isCurrentPlan && isFree) {
            // For the current free plan, the button is disabled and its click does nothing.
            Button(
                onClick = { },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = false,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = SecondaryColor
                )
            ) {
                Text("Assinar")
            }
        } else {
            // All other cases, including non-current plans and inactive current paid plans, get a
            // clickable button. Featured plans use PrimaryColor and others use SecondaryColor.
            Button(
                onClick = onSelectPlan,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (plan.isFeatured) PrimaryColor else SecondaryColor
                )
            ) {
                Text("Assinar")
            }
        }
    }
}

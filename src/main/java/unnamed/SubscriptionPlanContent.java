/*
 * A composable lambda taking a Composer and a changed-bits int, where mode selects what it draws
 * for the given user: a plan badge in modes 0 and 1, or the user details panel in any other mode.
 */
package unnamed;

import flix.gratis.data.models.SubscriptionPlan;
import flix.gratis.data.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionPlanContent implements Function2 {
    public final int mode;
    public final User user;

    /**
     * The int argument is ignored here and mode is fixed at 2, so this instance always renders the
     * user details.
     */
    public SubscriptionPlanContent(User user, int i10) {
        this.mode = 2;
        this.user = user;
    }

    public SubscriptionPlanContent(User user, int i10, byte marker) {
        this.mode = i10;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i10 = this.mode;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        User user = this.user;
        switch (i10) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped through skipToGroupEnd only when the low two bits of the int
                // equal 2 and the composer reports it may skip.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // A null user, plan or plan name all fall back to the label Premium.
                    SubscriptionPlan plan = user != null ? user.getPlan() : null;
                    String planName = plan != null ? plan.getName() : null;
                    ComposeStyles.StyledText(planName == null ? "Premium" : planName, androidx.compose.foundation.layout.a.k(companion, 12.0F, 6.0F), BadgeColors.premiumText, SpToPx.sp(12), TextWeights.label, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    SubscriptionPlan plan2 = user != null ? user.getPlan() : null;
                    String planName2 = plan2 != null ? plan2.getName() : null;
                    // Same layout as mode 0, but with the free-plan color and the fallback label
                    // Gratuito.
                    ComposeStyles.StyledText(planName2 == null ? "Gratuito" : planName2, androidx.compose.foundation.layout.a.k(companion, 12.0F, 6.0F), Colors.freeText, SpToPx.sp(12), TextWeights.label, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 200112, 0, 131024);
                    return unit;
                }
                ((ComposerImpl) composer2).skipToGroupEnd();
                return unit;
            default:
                PaywallComposables.UserDetails(user, (Composer) obj, ChangedBits.update(1));
                return unit;
        }
    }
}

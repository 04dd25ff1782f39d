/*
 * Builds a subscription screen as a lambda that appends sections to a composer in a fixed order.
 * Two header sections come first, built from the banner flag and the user. A plan section, a
 * tracker section and a plan-options section follow, each preceded by its own transition item. The
 * state holder is read on every invoke, so each rebuild uses the current active TV count and plan
 * code. The three handlers wrap the subscribe, plan-selected and restore state holders.
 */
package unnamed;

import android.content.Context;

import flix.gratis.data.models.SubscriptionPlan;
import flix.gratis.data.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionScreenContent implements Function1 {
   public final AnalyticsTracker navigation;
   public final boolean showBanner;
   public final User user;
   public final ActivityLauncherBridge actions;
   public final MutableBooleanState uiState;
   public final MutableBooleanState onSubscribe;
   public final MutableBooleanState onPlanSelected;
   public final MutableBooleanState onRestore;


   public SubscriptionScreenContent(AnalyticsTracker navigation, boolean showBanner, User user, ActivityLauncherBridge actions, MutableBooleanState uiState, MutableBooleanState onSubscribe, MutableBooleanState onPlanSelected, MutableBooleanState onRestore, ProfileViewModel viewModel, Context context) {
      this.navigation = navigation;
      this.showBanner = showBanner;
      this.user = user;
      this.actions = actions;
      this.uiState = uiState;
      this.onSubscribe = onSubscribe;
      this.onPlanSelected = onPlanSelected;
      this.onRestore = onRestore;
   }

   @Override
   public final Object invoke(Object scope) {
      Composer composer = (Composer)scope;
      boolean showBanner = this.showBanner;
      User user = this.user;
      ComposeScreenLambda2 firstSection = new ComposeScreenLambda2(showBanner, user, this.actions, 2);
      Composer.addItem(composer, (Object)null, new KeyedComposableLambda(-1253262938, firstSection, true), 3);
      AnalyticsTracker navigation = this.navigation;
      ComposeScreenLambda2 secondSection = new ComposeScreenLambda2(showBanner, user, navigation, 3);
      Composer.addItem(composer, (Object)null, new KeyedComposableLambda(-1777498673, secondSection, true), 3);
      // The active TV count and plan code are taken from the state holder's value at the moment of
      // this invoke, not captured at construction.
      int activeTvs = ((ProfileUiState)this.uiState.getValue()).activeTvs;
      SubscriptionPlan plan;
      int maxTvs;
      // A missing user or plan gives a maximum of zero; for example, a null user passes 0 as
      // maxTvs to the plan section.
      if(user != null && (plan = user.getPlan()) != null) {
         maxTvs = plan.getMaxTvs();
      } else {
         maxTvs = 0;
      }

      String currentPlanCode = ((ProfileUiState)this.uiState.getValue()).currentPlanCode;
      // The handlers are created fresh on each invoke. The subscribe handler is shared by the plan
      // section and the options section, so both report to the same state holder.
      DescriptionChangeHandlerLambda subscribeHandler = new DescriptionChangeHandlerLambda(16, this.onSubscribe);
      DescriptionChangeHandlerLambda planSelectedHandler = new DescriptionChangeHandlerLambda(17, this.onPlanSelected);
      DescriptionChangeHandlerLambda restoreHandler = new DescriptionChangeHandlerLambda(18, this.onRestore);
      // Each transition item is appended just before the section it precedes; reordering these
      // calls changes where transitions appear on the screen.
      Composer.addItem(composer, (Object)null, ComposeUiUtils.wobbleTransition, 3);
      InterstitialLambda planSection = new InterstitialLambda(navigation, showBanner, maxTvs, restoreHandler, subscribeHandler, currentPlanCode, 1);
      Composer.addItem(composer, (Object)null, new KeyedComposableLambda(1456600601, planSection, true), 3);
      Composer.addItem(composer, (Object)null, ComposeUiUtils.flipTransition, 3);
      TrackerItemLambda trackerSection = new TrackerItemLambda(navigation, 4);
      Composer.addItem(composer, (Object)null, new KeyedComposableLambda(1546660891, trackerSection, true), 3);
      Composer.addItem(composer, (Object)null, ComposeUiUtils.zoomTransition, 3);
      PlanOptionsLambda optionsSection = new PlanOptionsLambda(showBanner, navigation, subscribeHandler, activeTvs, planSelectedHandler, 1);
      Composer.addItem(composer, (Object)null, new KeyedComposableLambda(1636721181, optionsSection, true), 3);
      return Unit.INSTANCE;
   }
}

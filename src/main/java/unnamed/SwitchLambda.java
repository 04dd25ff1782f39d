/*
 * Function4 that draws one navigation destination, with kind choosing among branches 0 to 25 and a
 * default for every other value. Each branch casts the first three arguments to ContentScope,
 * ViewTreeHolder and td0, forces the fourth through Number and null-checks the first two. It then
 * reads any route arguments from the holder's bundle with fallbacks and calls one screen function.
 * Branches 3, 12 and 16 first obtain a NavCallback through the yd0 composer, and branch 16 also
 * looks up a ProfileViewModel. Each branch returns Unit except branch 16 when no owner is found,
 * and any throwable leaves through sneakyThrow unwrapped.
 */
package unnamed;

import android.os.BaseBundle;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class SwitchLambda implements Function4 {

   /**
    * Fixed at construction. Values 0 to 25 select their own branch, and any other value, negative
    * ones included, runs the default series branch.
    */
   public final int kind;
   /**
    * Passed first to the screen call of every branch except 12 and 16, which use it only for yd.h
    * and the NavCallback. Branch 3 uses it in all three places.
    */
   public final lx2 target;

   public SwitchLambda(lx2 target, int type) {
      this.kind = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object target, Object arg, Object base, Object flags) {
      try {
         switch (this.kind) {
            case 0: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               // getClass on a null reference throws NullPointerException, so a null scope or
               // holder stops the branch before any screen call. Every branch repeats these two
               // checks.
               contentScope.getClass();
               viewTreeHolder.getClass();
               // navHost receives the target, two nulls and 0 as its last argument. SearchResults
               // and homeContent take the same shape.
               ComposeUiUtils.navHost(this.target, null, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 1: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();

               // The bundle is fetched again before each key, and each read tolerates a null
               // bundle, so a destination without arguments gets all the fallbacks below.
               BaseBundle bundle = viewTreeHolder.getBundle();
               String type = bundle != null ? bundle.getString("type") : null;
               String mediaType = type != null ? type : "live";
               bundle = viewTreeHolder.getBundle();
               // getInt returns 0 for an absent key, the same value a null bundle yields here.
               int tmdbId = bundle != null ? bundle.getInt("") : 0;
               bundle = viewTreeHolder.getBundle();
               String title = bundle != null ? bundle.getString("title") : null;
               String title2 = title != null ? title : "";
               // The title falls back to an empty string before decoding. URLDecoder turns
               // "Star%20Wars" or "Star+Wars" into "Star Wars" and throws IllegalArgumentException
               // on a malformed escape such as "%G1".
               title2 = URLDecoder.decode(title2, "UTF-8");
               bundle = viewTreeHolder.getBundle();
               String poster = bundle != null ? bundle.getString("poster") : null;
               String poster2 = poster != null ? poster : "";
               // The poster is decoded the same way, so a missing poster is passed on as an empty
               // string, not null.
               poster2 = URLDecoder.decode(poster2, "UTF-8");
               bundle = viewTreeHolder.getBundle();
               String seriesIdStr = bundle != null ? bundle.getString("seriesId") : null;
               // toIntOrNull keeps a bad value from throwing: "12" becomes 12, while "12a" or an
               // absent key becomes null.
               Integer seriesId = seriesIdStr != null ? StringsKt.toIntOrNull(seriesIdStr) : null;
               bundle = viewTreeHolder.getBundle();
               String seriesNS = bundle != null ? bundle.getString("seriesName") : null;
               // Unlike the title, an absent series name stays null and is never decoded.
               String seriesName = seriesNS != null ? URLDecoder.decode(seriesNS, "UTF-8") : null;
               bundle = viewTreeHolder.getBundle();
               String seasonNumberStr = bundle != null ? bundle.getString("seasonNumber") : null;
               Integer seasonNumber = seasonNumberStr != null ? StringsKt.toIntOrNull(seasonNumberStr) : null;
               bundle = viewTreeHolder.getBundle();
               String positionNS = bundle != null ? bundle.getString("position") : null;
               // "90000" gives 90000L; an absent or non-numeric value such as "abc" yields null
               // here and becomes 0L on the next line.
               Long positionValue = positionNS != null ? StringsKt.toLongOrNull(positionNS) : null;
               long position = positionValue != null ? positionValue : 0L;
               // This route never supplies a URL, so PlayerRoute always receives null for it.
               String urlToOpen = null;
               PlayerComponentsKt.PlayerRoute(this.target, mediaType, tmdbId, title2, poster2,
                       seriesId, seriesName, seasonNumber, position, urlToOpen, composer, 0);
               return Unit.INSTANCE;
            }
            case 2: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               // Like branch 0, no bundle value is read; only the screen call differs.
               CommonUtils.SearchResults(this.target, null, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 3: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               // The cast requires the composer to be a yd0; any other td0 throws
               // ClassCastException. Branches 12 and 16 cast the same way.
               yd0 yd = (yd0)composer;
               // A new NavCallback with second argument 1 is built only when yd.h returns true for
               // the target or yd.L returns EmptyValue.EMPTY, and it is then passed to yd.e0.
               // Otherwise the object yd.L returned is used unchanged.
               boolean changed = yd.h(this.target);
               Object callback = yd.L();
               if (changed || callback == EmptyValue.EMPTY) {
                  callback = new NavCallback(this.target, 1);
                  yd.e0(callback);
               }

               // The callback, whether new or the one yd.L returned, is cast to Function0 and
               // passed with the target and the composer.
               CoroutineScopeProvider.launchEffect(this.target, null, (Function0)callback, yd, 0);
               return Unit.INSTANCE;
            }
            case 4: {
               // Branches 4 to 11 read nothing from the bundle and differ only in the screen
               // function called with the target, a null and 0.
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ActionButtons.ActionRow(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 5: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               LoginIconCache.loginIcon(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 6: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               PaywallComposables.SubscriptionScreen(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 7: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               EmailIcons.EmailSection(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 8: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               OffsetValue.content(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 9: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ArrowBackIcons.BackButton(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 10: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ComposeUtils.routeContent(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 11: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               FocusUtils.focusable(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 12: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               yd0 yd = (yd0)composer;
               boolean changed = yd.h(this.target);
               Object callback = yd.L();
               if (changed || callback == EmptyValue.EMPTY) {
                  // Same steps as branch 3, but with second argument 2; here the callback, not the
                  // target, is what the screen receives.
                  callback = new NavCallback(this.target, 2);
                  yd.e0(callback);
               }

               TicketComposables.TicketsScreen((Function0)callback, null, yd, 0);
               return Unit.INSTANCE;
            }
            case 13: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               // Branches 13 and 14 likewise read no route arguments.
               LoginIconCache.loginTitle(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 14: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ListScreenKt.NotificationScreen(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 15: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               BaseBundle bundle = viewTreeHolder.getBundle();
               // An absent uuid or bundle passes null to ActionButtonWithId; no fallback value is
               // used.
               String uuid = bundle != null ? bundle.getString("uuid") : null;
               ActionButtons.ActionButtonWithId(this.target, uuid, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 16: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               BaseBundle bundle = viewTreeHolder.getBundle();
               // getBoolean yields false for an absent key, matching the null-bundle fallback.
               boolean manage = bundle != null ? bundle.getBoolean("manage") : false;
               yd0 yd = (yd0)composer;
               // Two yd.W calls come before the view-model lookup, and two yd.p(false) calls
               // follow it. On the null-owner path neither yd.p call runs, so keep these calls in
               // step when editing this block.
               yd.W(1890788296);
               // A null owner sends the branch to the error path below, and no view model is
               // built.
               p55 owner = OwnerProvider.currentOwner(yd);
               if (owner != null) {
                  ViewModelFactory factory = LockIcons.factoryFor(owner, yd);

                  yd.W(1729797275);
                  // An owner implementing ExtrasProvider supplies its default creation extras; any
                  // other owner gets CreationExtrasEmpty.EMPTY.
                  fl0 extras = owner instanceof ExtrasProvider ? ((ExtrasProvider)owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.EMPTY;
                  h55 vm = UiState.viewModelOf(ProfileViewModel.class, owner, factory, extras, yd);
                  yd.p(false);
                  yd.p(false);

                  // The cast expects viewModelOf to return a ProfileViewModel for the class it was
                  // given; any other type throws ClassCastException.
                  ProfileViewModel viewModel = (ProfileViewModel) vm;

                  boolean changed = yd.h(this.target);
                  Object callback = yd.L();
                  if (changed || callback == EmptyValue.EMPTY) {
                     // Built with second argument 0, under the same conditions as in branches 3
                     // and 12.
                     callback = new NavCallback(this.target, 0);
                     yd.e0(callback);
                  }

                  AppUtils.profileScreen(viewModel, manage, (Function0)callback, yd, 0);
                  return Unit.INSTANCE;
               } else {
                  // Only this path returns null instead of Unit; it logs the error and draws no
                  // screen.
                  Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return null;
               }
            }
            case 17: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               BaseBundle bundle = viewTreeHolder.getBundle();
               Integer planId;
               if (bundle != null) {
                  // An absent key also reads as 0 here. So 7 stays 7, while a missing value, 0 or
                  // -2 all become null.
                  int rawPlanId = bundle.getInt("planId");
                  // a non-positive plan id means no plan was passed
                  planId = rawPlanId > 0 ? Integer.valueOf(rawPlanId) : null;
               } else {
                  planId = null;
               }
               // planId is a boxed Integer so that null can reach planScreen.
               AppHelpers.planScreen(this.target, planId, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 18: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ComposeUtils.routeScreen(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 19: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               // navScreen takes only the target and the composer, with no null arguments in
               // between.
               AppHelpers.navScreen(this.target, composer, 0);
               return Unit.INSTANCE;
            }
            case 20: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               UpdateScreenContent.render(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 21: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               ListScreenKt.ListScreen(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 22: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               // Two nulls follow the target, as with navHost in branch 0.
               HomeIcons.homeContent(this.target, null, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 23: {
               ContentScope contentScope = (ContentScope) target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder) arg;
               td0 composer = (td0) base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               MiscComposables.screen(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 24: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               UiState.errorState(this.target, null, composer, 0);
               return Unit.INSTANCE;
            }
            case 25: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               BaseBundle bundle = viewTreeHolder.getBundle();
               // Unlike planId, a missing movieId is passed through as 0 and is not turned into
               // null.
               int movieId = bundle != null ? bundle.getInt("movieId") : 0;
               OffsetValue.movieScreen(this.target, movieId, null, null, composer, 0);
               return Unit.INSTANCE;
            }
            default: {
               ContentScope contentScope = (ContentScope)target;
               ViewTreeHolder viewTreeHolder = (ViewTreeHolder)arg;
               td0 composer = (td0)base;
               ((Number)((int)((Number)flags).intValue())).intValue();
               contentScope.getClass();
               viewTreeHolder.getClass();
               BaseBundle bundle = viewTreeHolder.getBundle();
               // seriesId is read with getInt while the other numbers are parsed from strings, so
               // an absent seriesId arrives as 0 rather than null.
               int seriesId = bundle != null ? bundle.getInt("seriesId") : 0;
               bundle = viewTreeHolder.getBundle();
               String autoPlayStr = bundle != null ? bundle.getString("autoPlay") : null;
               // parseBoolean ignores case and treats anything other than "true" as false: "TRUE"
               // gives true, while "yes" or an absent value gives false.
               boolean autoPlay = autoPlayStr != null ? Boolean.parseBoolean(autoPlayStr) : false;
               bundle = viewTreeHolder.getBundle();
               // The value stored under seasonNumber is kept in seriesNumber and is what
               // seriesScreen receives as its fourth argument.
               String seriesNumberStr = bundle != null ? bundle.getString("seasonNumber") : null;
               Integer seriesNumber = seriesNumberStr != null ? StringsKt.toIntOrNull(seriesNumberStr) : null;
               bundle = viewTreeHolder.getBundle();
               String episodeNumberStr = bundle != null ? bundle.getString("episodeNumber") : null;
               // An unparsable episode number such as "3b" becomes null instead of throwing.
               Integer episodeNumber = episodeNumberStr != null ? StringsKt.toIntOrNull(episodeNumberStr) : null;
               bundle = viewTreeHolder.getBundle();
               String positionStr = bundle != null ? bundle.getString("position") : null;
               Long positionValue = positionStr != null ? StringsKt.toLongOrNull(positionStr) : null;
               // Position falls back to 0L exactly as in branch 1.
               long position = positionValue != null ? positionValue : 0L;
               // Both trailing string arguments are always null on this route.
               String episodeUuid = null;
               String uid = null;
               OfflineUtils.seriesScreen(this.target, seriesId, autoPlay, seriesNumber, episodeNumber, position, episodeUuid, uid, composer, 0);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Catching Throwable covers the checked UnsupportedEncodingException that
         // URLDecoder.decode declares. Runtime exceptions and errors take the same path, and
         // sneakyThrow rethrows the same object.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as from URLDecoder) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the original throwable is thrown as is. The
      // RuntimeException return type only lets the caller write throw sneakyThrow(...), so that
      // branch ends in a throw for Java's flow checks.
      throw (T) thrown;
   }
}

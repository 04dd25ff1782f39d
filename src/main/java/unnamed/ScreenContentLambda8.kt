/*
 * Implements a single callable that dispatches on kind to many unrelated screen callbacks. Most
 * kinds are lazy-list builders that may add a header and then one row per element of a list read
 * from state. Two kinds set up effects that register a lifecycle or cast-session listener and
 * return a disposer built from the same objects. Other kinds register the navigation graph, act on
 * an in-app update result, handle a link tap, or copy a code. The two stored values are cast
 * differently per kind, so each construction site must pair kind with matching argument types, or
 * invoke fails with ClassCastException. Every branch returns Unit except the effect branches,
 * which return disposers, and kind 11, which returns its delegate's result.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.widget.Toast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import flix.gratis.data.models.EpgItem
import flix.gratis.security.NativeSecurity
import kotlin.collections.listOf
import kotlin.collections.emptyMap
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

/** Shared body of several screen lambdas; [kind] selects which one runs. */
class `ScreenContentLambda-8`(val secondArg: Any?, val firstArg: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Fixes kind at 10 and stores the arguments swapped: the state goes into firstArg and the
     * callbacks into secondArg, which is the order branch 10 reads them in.
     */
    constructor(firstArg: MutableBooleanState, secondArg: Callbacks) : this(secondArg, firstArg, 10)
    /**
     * input changes meaning with kind: a list builder, an effect scope, update info, a route
     * graph, a character offset or a code string.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The header is always added. When items exist, a section header and one row per item
            // follow. When the list is empty, the empty-state item is added only after loading
            // ends, so nothing follows the header while loading.
            0 -> {
                val viewModel = secondArg as ProfileViewModel
                val state = firstArg as MutableBooleanState
                val scope = input as LazyListBuilder
                val header = HeaderContent(viewModel, state)
                LazyListBuilder.addItem(scope, null, ComposableBlock(-622656838, header, true), 3)
                if (!(state.getValue() as ProfileUiState).items.isEmpty()) {
                    LazyListBuilder.addItem(scope, null, ComposableSingletons2.sectionHeader, 3)
                    val items = (state.getValue() as ProfileUiState).items
                    val size = items.size
                    val itemKey = ListItemKey(items, 0)
                    val itemRenderer = ListItemRenderer(items, 0)
                    // The key and renderer helpers hold the same items list that size came from,
                    // so the row count and the rows come from one read of the state.
                    scope.addItems(size, null, itemKey, ComposableBlock(-1091073711, itemRenderer, true))
                } else if (!(state.getValue() as ProfileUiState).isLoading) {
                    LazyListBuilder.addItem(scope, null, ComposableSingletons2.emptyState, 3)
                }
                return Unit
            }
            1 -> {
                val holder = secondArg as HandlerHolder
                val task = firstArg as RunnableTask
                val cause = input as Throwable?
                holder.handler.removeCallbacks(task)
                return Unit
            }
            2 -> {
                val owner = secondArg as LifecycleHost
                val viewModel = firstArg as ContinueWatchingViewModel
                input as EffectScope
                val observer = LifecycleWatcher(viewModel, 1)
                // The observer is bound to the view model and starts receiving lifecycle events as
                // soon as it is added.
                owner.getLifecycle().addObserver(observer)
                // The effect's disposal result is built from the same owner and observer that were
                // registered above.
                return EffectDisposer(owner, observer, 3)
            }
            3 -> {
                val launcher = secondArg as ActivityLauncher
                val updateState = launcher.updateState
                val updateType = firstArg as String
                val info = input as UpdateInfo
                // Example routes: availability 1 sets idle, 2 sets UpdateReady and then tries the
                // requested mode before the other one, 3 starts a flow straight away, and any
                // other value also sets idle.
                val availability = info.availability
                var immediateIntent = info.immediateIntent
                val flexibleIntent = info.flexibleIntent
                val idle = UpdateIdle
                if (availability != 1) {
                    if (availability != 2) {
                        if (availability != 3) {
                            updateState.replaceState(null, idle)
                        } else {
                            // Any updateType other than exactly "immediate" selects mode 0 here
                            // and below.
                            launcher.startUpdateFlow(info, (if (updateType == "immediate") 1 else 0))
                        }
                    } else {
                        // UpdateReady is set before any flow starts. It stays unless neither
                        // intent is available, in which case the error state below replaces it.
                        updateState.replaceState(null, UpdateReady)
                        // 1 = immediate update, 0 = flexible update
                        val updateMode = if (updateType == "immediate") 1 else 0
                        // The requested mode counts as usable only when its matching intent is
                        // non-null.
                        val intent: PendingIntent? = if (updateMode == 0) {
                            flexibleIntent
                        } else if (updateMode == 1 && immediateIntent != null) {
                            immediateIntent
                        } else {
                            null
                        }
                        if (intent != null) {
                            launcher.startUpdateFlow(info, updateMode)
                        } else {
                            // Fall back to the other update mode
                            val fallbackMode: Int = if (updateMode == 1) 0 else 1
                            // Example: with updateType "immediate", immediateIntent null and
                            // flexibleIntent set, fallbackMode is 0, immediateIntent is reassigned
                            // to flexibleIntent, and the flow starts in mode 0. With both intents
                            // null, the error state is set.
                            if (fallbackMode == 0) {
                                immediateIntent = flexibleIntent
                            } else if (fallbackMode != 1 || immediateIntent == null) {
                                immediateIntent = null
                            }
                            if (immediateIntent != null) {
                                launcher.startUpdateFlow(info, fallbackMode)
                            } else {
                                val error = UnsupportedUpdateError("Tipo de atualização não suportado")
                                updateState.replaceState(null, error)
                            }
                        }
                    }
                } else {
                    updateState.replaceState(null, idle)
                }
                return Unit
            }
            4 -> {
                val holder = secondArg as GuideHolder
                val state = firstArg as ChannelState
                val scope = input as LazyListBuilder
                val header = GuideContent(holder, state)
                LazyListBuilder.addItem(scope, null, ComposableBlock(691059550, header, true), 3)
                // The state is read once, and that same list feeds size, the key factory and the
                // row content.
                val items = (state.getValue() as ListState).items
                val itemKey = ItemKeyFn.guideKey
                val size = items.size
                val itemsFactory = ItemsFactory(items, 15, itemKey)
                // Each row gets the list, the holder and the state, so a row can read the rest of
                // the guide state and act through the holder.
                val itemContent = ItemContent(items, holder, state, 2)
                scope.addItems(size, null, itemsFactory, ComposableBlock(-632812321, itemContent, true))
                return Unit
            }
            5 -> {
                val viewModel = secondArg as ObserverViewModel
                val state = firstArg as ChannelState
                val scope = input as LazyListBuilder
                // Unlike kind 4, the header here is a ComposeScreenRenderer built from the view
                // model and state.
                val header = ComposeScreenRenderer(viewModel, state, 6)
                LazyListBuilder.addItem(scope, null, ComposableBlock(1462034167, header, true), 3)
                val items = (state.getValue() as MoviesUiState).items
                val itemKey = ItemKeyFn.movieKey
                val size = items.size
                val itemsFactory = ItemsFactory(items, 18, itemKey)
                // Rows receive the view model, which lets a row pass events back to it.
                val itemContent = ItemContent(items, viewModel, state, 3)
                scope.addItems(size, null, itemsFactory, ComposableBlock(-632812321, itemContent, true))
                return Unit
            }
            6 -> {
                val navController = secondArg as AppNavController
                val state = firstArg as MutableBooleanState
                // Registers every app destination on the graph. Each screen's content is a
                // RouteContent built from the navController and a distinct number.
                val graph = input as RouteGraphBuilder
                val splashRoute = RouteContent(navController, 20)
                ComposeUiUtils.addRoute(graph, "splash", null, null, ComposableBlock(-458381260, splashRoute, true), 254)
                val homeRoute = RouteContent(navController, 0)
                ComposeUiUtils.addRoute(graph, "home", null, null, ComposableBlock(-1321904085, homeRoute, true), 254)
                // Routes with placeholders pass an argument list whose names must match the braces
                // in the pattern, while routes without placeholders pass null.
                val manageArgs = listOf(ComposeHelpers.argument("manage", ArgumentFactory(28)))
                val profileSelectionRoute = RouteContent(navController, 16)
                ComposeUiUtils.addRoute(graph, "profile_selection?manage={manage}", manageArgs, null, ComposableBlock(-1128972884, profileSelectionRoute, true), 252)
                val liveTvRoute = RouteContent(navController, 22)
                ComposeUiUtils.addRoute(graph, "live_tv", null, null, ComposableBlock(-936041683, liveTvRoute, true), 254)
                val moviesRoute = RouteContent(navController, 23)
                ComposeUiUtils.addRoute(graph, "movies", null, null, ComposableBlock(-743110482, moviesRoute, true), 254)
                val seriesRoute = RouteContent(navController, 24)
                ComposeUiUtils.addRoute(graph, "series", null, null, ComposableBlock(-550179281, seriesRoute, true), 254)
                val movieArgs = listOf(ComposeHelpers.argument("movieId", ArgumentType(1)))
                val movieDetailRoute = RouteContent(navController, 25)
                ComposeUiUtils.addRoute(graph, "movie_detail/{movieId}", movieArgs, null, ComposableBlock(-357248080, movieDetailRoute, true), 252)
                // The argument names match the five placeholders in the pattern below; seriesId is
                // a path segment and the other four are query parameters.
                val seriesArgs = listOf(ComposeHelpers.argument("seriesId", ArgumentType(2)), ComposeHelpers.argument("autoPlay", ArgumentType(3)), ComposeHelpers.argument("seasonNumber", ArgumentType(6)), ComposeHelpers.argument("episodeNumber", ArgumentType(7)), ComposeHelpers.argument("position", ArgumentType(8)))
                val seriesDetailRoute = RouteContent(navController, 26)
                ComposeUiUtils.addRoute(graph, "series_detail/{seriesId}?autoPlay={autoPlay}&seasonNumber={seasonNumber}&episodeNumber={episodeNumber}&position={position}", seriesArgs, null, ComposableBlock(-164316879, seriesDetailRoute, true), 252)
                // Eight arguments for the eight placeholders: type, id and title are path
                // segments, and the rest come from the query string.
                val playerArgs = listOf(ComposeHelpers.argument("type", ArgumentType(9)), ComposeHelpers.argument("id", ArgumentFactory(21)), ComposeHelpers.argument("title", ArgumentFactory(22)), ComposeHelpers.argument("poster", ArgumentFactory(23)), ComposeHelpers.argument("seriesId", ArgumentFactory(24)), ComposeHelpers.argument("seriesName", ArgumentFactory(25)), ComposeHelpers.argument("seasonNumber", ArgumentFactory(26)), ComposeHelpers.argument("position", ArgumentFactory(27)))
                val playerRoute = RouteContent(navController, 1)
                ComposeUiUtils.addRoute(graph, "player/{type}/{id}/{title}?poster={poster}&seriesId={seriesId}&seriesName={seriesName}&seasonNumber={seasonNumber}&position={position}", playerArgs, null, ComposableBlock(28614322, playerRoute, true), 252)
                val searchRoute = RouteContent(navController, 2)
                ComposeUiUtils.addRoute(graph, "search", null, null, ComposableBlock(221545523, searchRoute, true), 254)
                val loginRoute = RouteContent(navController, 3)
                ComposeUiUtils.addRoute(graph, "login", null, null, ComposableBlock(129840671, loginRoute, true), 254)
                val registerRoute = RouteContent(navController, 4)
                ComposeUiUtils.addRoute(graph, "register", null, null, ComposableBlock(322771872, registerRoute, true), 254)
                val forgotPasswordRoute = RouteContent(navController, 5)
                ComposeUiUtils.addRoute(graph, "forgot_password", null, null, ComposableBlock(515703073, forgotPasswordRoute, true), 254)
                val profileRoute = RouteContent(navController, 6)
                ComposeUiUtils.addRoute(graph, "profile", null, null, ComposableBlock(708634274, profileRoute, true), 254)
                val plansRoute = RouteContent(navController, 7)
                ComposeUiUtils.addRoute(graph, "plans", null, null, ComposableBlock(901565475, plansRoute, true), 254)
                val devicesRoute = RouteContent(navController, 8)
                ComposeUiUtils.addRoute(graph, "devices", null, null, ComposableBlock(1094496676, devicesRoute, true), 254)
                val editProfileRoute = RouteContent(navController, 9)
                ComposeUiUtils.addRoute(graph, "edit_profile", null, null, ComposableBlock(1287427877, editProfileRoute, true), 254)
                val changePasswordRoute = RouteContent(navController, 10)
                ComposeUiUtils.addRoute(graph, "change_password", null, null, ComposableBlock(1480359078, changePasswordRoute, true), 254)
                val downloadsRoute = RouteContent(navController, 11)
                ComposeUiUtils.addRoute(graph, "downloads", null, null, ComposableBlock(1673290279, downloadsRoute, true), 254)
                val supportRoute = RouteContent(navController, 12)
                ComposeUiUtils.addRoute(graph, "support", null, null, ComposableBlock(1866221480, supportRoute, true), 254)
                val favoritesRoute = RouteContent(navController, 13)
                ComposeUiUtils.addRoute(graph, "favorites", null, null, ComposableBlock(1815740606, favoritesRoute, true), 254)
                val tvGuideRoute = RouteContent(navController, 14)
                ComposeUiUtils.addRoute(graph, "tv_guide", null, null, ComposableBlock(2008671807, tvGuideRoute, true), 254)
                val pairingArgs = listOf(ComposeHelpers.argument("uuid", ArgumentFactory(29)))
                emptyMap<Any, Any>()
                // The pairing deep link is built at run time from the domain held by
                // NativeSecurity. A link to that host's /pair path with a session value opens
                // tv_pairing, and the value fills uuid.
                val pairingUrl = DividerRenderer.concat("https://", NativeSecurity.instance.certPinningDomain, "/pair?session={uuid}")
                val unit = Unit
                val pairingDeepLinks = listOf(DeepLink(pairingUrl))
                val tvPairingRoute = RouteContent(navController, 15)
                // tv_pairing is the only route registered with deep links.
                ComposeUiUtils.addRoute(graph, "tv_pairing?uuid={uuid}", pairingArgs, pairingDeepLinks, ComposableBlock(-2093364288, tvPairingRoute, true), 248)
                // The query key in the pattern is plan_id, but the argument and placeholder are
                // named planId.
                val paymentArgs = listOf(ComposeHelpers.argument("planId", ArgumentType(0)))
                val paymentRoute = RouteContent(navController, 17)
                ComposeUiUtils.addRoute(graph, "payment?plan_id={planId}", paymentArgs, null, ComposableBlock(-1900433087, paymentRoute, true), 252)
                val couponsRoute = RouteContent(navController, 18)
                ComposeUiUtils.addRoute(graph, "coupons", null, null, ComposableBlock(-1707501886, couponsRoute, true), 254)
                val paymentSuccessRoute = RouteContent(navController, 19)
                ComposeUiUtils.addRoute(graph, "payment_success", null, null, ComposableBlock(-1514570685, paymentSuccessRoute, true), 254)
                val sportsRoute = RouteContent(navController, 21)
                ComposeUiUtils.addRoute(graph, "sports", null, null, ComposableBlock(-1321639484, sportsRoute, true), 254)
                // vip_blocked is the only route whose content also receives the shared boolean
                // state.
                val vipBlockedRoute = VipBlockedContent(navController, state, 0)
                ComposeUiUtils.addRoute(graph, "vip_blocked", null, null, ComposableBlock(-1128708283, vipBlockedRoute, true), 254)
                return Unit
            }
            7 -> {
                val state = secondArg as ChannelState
                val tracker = firstArg as AnalyticsTracker
                val scope = input as LazyListBuilder
                // Fixed header and footer items bracket one row per section item read from the
                // profile state.
                LazyListBuilder.addItem(scope, null, ComposableSingletons3.sectionHeader, 3)
                val sectionItems = (state.getValue() as ProfileUiState).sectionItems
                val itemKey = ItemKeyFns.profileKey
                val size = sectionItems.size
                val itemsFactory = ItemsFactory(sectionItems, 20, itemKey)
                // Rows get the tracker together with the state.
                val itemContent = ItemContent(sectionItems, tracker, state, 5)
                scope.addItems(size, null, itemsFactory, ComposableBlock(-632812321, itemContent, true))
                LazyListBuilder.addItem(scope, null, ComposableSingletons3.sectionFooter, 3)
                return Unit
            }
            8 -> {
                val list = secondArg as List<*>
                val item = firstArg as EpgItem
                // Adds rows only, with no header. Each row content receives the whole list and the
                // passed EpgItem.
                val scope = input as LazyListBuilder
                val itemKey = ItemKeyFns.epgKey
                val size = list.size
                val itemsFactory = ItemsFactory(list, 22, itemKey)
                val epgContent = EpgItemContent(list, item, 2)
                scope.addItems(size, null, itemsFactory, ComposableBlock(-632812321, epgContent, true))
                return Unit
            }
            9 -> {
                val context = secondArg as CastContext?
                val isCasting = firstArg as MutableBooleanState
                input as EffectScope
                val listener = CastSessionListener(isCasting, 14)
                // With a null context no listener is registered and isCasting becomes false.
                // Otherwise the listener follows later session changes, and the current session
                // sets the starting value.
                if (context != null) {
                    val sessionManager: SessionManager? = context.getSessionManager()
                    if (sessionManager != null) {
                        sessionManager.addSessionManagerListener(listener, CastSession::class.java)
                    }
                }
                val castSession: CastSession? = if (context != null) {
                    val sessionManager: SessionManager? = context.getSessionManager()
                    if (sessionManager != null) {
                        sessionManager.getCurrentCastSession()
                    } else {
                        null
                    }
                } else {
                    null
                }
                // True exactly when a current cast session exists at the time the effect starts.
                isCasting.setValue(castSession != null)
                // The disposer gets the same context and listener, even when the context is null.
                return EffectDisposer(context, listener, 7)
            }
            10 -> {
                // Reads the fields in the swapped order set by the secondary constructor.
                val state = firstArg as MutableBooleanState
                val callbacks = secondArg as Callbacks
                val scope = input as LazyListBuilder
                val listItems = (state.getValue() as HomeUiState).listItems
                val itemKey = ItemKeyOf.homeKey
                val size = listItems.size
                val itemsFactory = ItemsFactory(listItems, 29, itemKey)
                // Each row gets the callbacks and the state together with the list.
                val itemContent = ItemContent(listItems, callbacks, state, 8)
                scope.addItems(size, null, itemsFactory, ComposableBlock(-632812321, itemContent, true))
                return Unit
            }
            11 -> {
                // Forwards the boolean ref, firstArg and input to the sequence helper and returns
                // its result unchanged.
                return `SequencesKt___SequencesKt$minus$1`.a(secondArg as Ref.BooleanRef, firstArg, input)
            }
            12 -> {
                val holder = secondArg as ChannelHolder
                val state = firstArg as ChannelState
                val scope = input as LazyListBuilder
                // Same layout as the other list kinds, header plus one row per item, but keys come
                // from LazyItems over the channel list.
                val header = ComposeScreenRenderer(holder, state, 12)
                LazyListBuilder.addItem(scope, null, ComposableBlock(-786098943, header, true), 3)
                val items = (state.getValue() as ChannelState2).items
                val itemKey = ItemKeyProvider.channelKey
                val size = items.size
                val lazyItems = LazyItems(items, 8, itemKey)
                val itemContent = ItemContent(items, holder, state, 10)
                scope.addItems(size, null, lazyItems, ComposableBlock(-632812321, itemContent, true))
                return Unit
            }
            13 -> {
                val text = secondArg as ScreenDataHolder
                val urlCallback = firstArg as UrlCallback
                val offset = input as Int
                // Looks for URL annotations covering exactly the tapped offset and uses the first
                // one, so taps outside any link do nothing.
                val annotation = text.stringAnnotations(offset, offset, "URL").firstOrNull() as Range2?
                if (annotation != null) {
                    // Any exception from opening the URL is printed and swallowed, so the tap
                    // handler returns normally.
                    try {
                        urlCallback.openUrl(annotation.item as String)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            14 -> {
                val uiState = secondArg as SupportUiState
                val function = firstArg as (Any?) -> Unit
                val scope = input as LazyListBuilder
                // Entries are read from the passed UI state object, not from a state holder, so
                // rows reflect that object as given.
                val entries = uiState.entries
                val itemKey = ItemKeyProvider.supportKey
                val size = entries.size
                val lazyItems = LazyItems(entries, 16, itemKey)
                // Each row lambda receives the entries and the function, which lets a row invoke
                // it.
                val itemLambda = ListItemLambda(entries, 3, function)
                scope.addItems(size, null, lazyItems, ComposableBlock(-632812321, itemLambda, true))
                return Unit
            }
            else -> {
                val clipboard = secondArg as CopyHandler
                val context = firstArg as Context
                val code = input as String
                // Wraps the plain code string in a ScreenDataHolder before handing it to the copy
                // listener.
                val annotated = ScreenDataHolder(code, null, 6)
                (clipboard as Listener).copyText(annotated)
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Código copiado!", 0).show()
                return Unit
            }
        }
    }
}

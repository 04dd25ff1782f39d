/*
 * A one-argument lambda whose branch number selects among eight behaviours. Branches 0 and 1 close
 * a dialog and submit typed values, branch 2 launches a profile update, and branch 3 updates an
 * avatar seed and URL. Branches 4 through 7 fill a lazy list scope with items. The constructors
 * differ only in parameter order and in whether branch is passed or fixed; each branch casts
 * owner, extra and extra2 to the types it expects. valueState is read by every branch, and by
 * branch 3 also written.
 */
package unnamed

import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState
import flix.gratis.data.models.UserProfile

/**
 * The untyped fields are cast inside invoke, so pairing a constructor with a branch that expects
 * other types throws ClassCastException at call time.
 */
class ScreenStateLambda : (Any?) -> Any? {
    val branch: Int
    val owner: Any?
    val valueState: MutableBooleanState
    val extra: Any?
    val extra2: Any?

    constructor(
        dialogHelper: DialogHelper,
        callbacks: Callbacks,
        valueState: MutableBooleanState,
        extra2: MutableBooleanState,
        branch: Int
    ) {
        // The caller supplies branch here. Branch 0 casts extra to StringCallback and branch 1 to
        // ProfileViewModel.
        this.branch = branch
        this.owner = dialogHelper
        this.extra = callbacks
        this.valueState = valueState
        this.extra2 = extra2
    }
    constructor(
        branch: Int,
        valueState: MutableBooleanState,
        owner: Callbacks,
        extra: Any?,
        extra2: Any?
    ) {
        this.branch = branch
        this.valueState = valueState
        this.owner = owner
        this.extra = extra
        this.extra2 = extra2
    }
    constructor(
        owner: Any?,
        extra: Any?,
        extra2: Any?,
        valueState: MutableBooleanState,
        branch: Int
    ) {
        this.branch = branch
        this.owner = owner
        this.extra = extra
        this.extra2 = extra2
        this.valueState = valueState
    }
    constructor(
        valueState: MutableBooleanState,
        extra2: MutableBooleanState,
        owner: MutableBooleanState,
        extra: MutableBooleanState
    ) {
        // The branch is fixed to 3. owner receives the generated avatar URL and extra is cleared
        // when a seed is set.
        this.branch = 3
        this.valueState = valueState
        this.owner = owner
        this.extra = extra
        this.extra2 = extra2
    }
    constructor(
        owner: List<*>,
        valueState: MutableBooleanState,
        extra2: MutableBooleanState,
        extra: MutableBooleanState
    ) {
        // The branch is fixed to 4. owner is the library list shown when valueState holds
        // "Biblioteca".
        this.branch = 4
        this.owner = owner
        this.valueState = valueState
        this.extra2 = extra2
        this.extra = extra
    }

    /**
     * p is branch-specific: a String in branches 2 and 3, a LazyItemsScope in 4 through 7, and
     * unused in 0 and 1. The result is Unit on every path.
     */
    override fun invoke(p: Any?): Any? {
        var remaining = valueState
        when (branch) {
            0 -> {
                var p11 = owner as DialogHelper
                var c = extra as StringCallback
                var remaining2 = extra2 as MutableBooleanState
                // The dialog is dismissed before the length check, so it closes even when nothing
                // is submitted.
                DialogHelper.dismiss(p11)
                // Only a value exactly six characters long is submitted; "12345" dismisses the
                // dialog without a call.
                if ((remaining.value as String).length == 6) {
                    c.submit(remaining2.value as String, remaining.value as String)
                }
            }

            1 -> {
                var p11 = owner as DialogHelper
                var fs = extra as ProfileViewModel
                var remaining2 = extra2 as MutableBooleanState
                DialogHelper.dismiss(p11)
                // Both fields must be non-blank; the request runs in the view model's scope, so it
                // is tied to that view model.
                if (!(remaining.value as String).isBlank() && !(remaining2.value as String).isBlank()) {
                    val value = remaining.value as String
                    val value1 = remaining2.value as String
                    Coroutines.launch(
                        ViewModelScopes.scopeOf(fs),
                        null,
                        null,
                        ApiRequestCoroutine(
                            fs,
                            value,
                            value1,
                            null
                        ),
                        3
                    )
                }
            }

            2 -> {
                var p11 = owner as ProfileViewModel
                var userProfile = extra as UserProfile
                var function0 = extra2 as Function0<Unit>
                val s = p as String
                val id = userProfile.id
                // The callback gets the caller's function and valueState, so the update result can
                // reach both.
                var profileCallback = ProfileCallback(function0, remaining, 1)
                Coroutines.launch(
                    ViewModelScopes.scopeOf(p11),
                    null,
                    null,
                    ProfileUpdateCoroutine(
                        p11,
                        id,
                        s,
                        profileCallback,
                        null
                    ),
                    3
                )
            }

            3 -> {
                var remaining2 = extra2 as MutableBooleanState
                var remaining3 = owner as MutableBooleanState
                var remaining4 = extra as MutableBooleanState
                val s = p as String
                // The seed state is updated even when blank; only a non-blank seed rebuilds the
                // URL and clears extra.
                remaining.value = s
                if (!s.isBlank()) {
                    // The URL combines the slug of the style held in extra2 with the seed as a
                    // query value.
                    remaining3.value = "https://api.dicebear.com/7.x/" + AvatarPresetItem.slug(
                        (remaining2.value as String)
                    ) + "/png?seed=" + s
                    remaining4.value = null
                }
            }

            4 -> {
                var list = owner as List<*>
                var remaining2 = extra as MutableBooleanState
                var remaining3 = extra2 as MutableBooleanState
                var p2 = p as LazyItemsScope
                // An exact, case-sensitive match on "Biblioteca" shows the library list; any other
                // value is treated as an avatar style and lists a fixed set of seeds.
                if (remaining.value as String == "Biblioteca") {
                    val contentType = ListLambdas.libraryContentType
                    val size = list.size
                    val types = ListItemTypes(list, 26, contentType)
                    val itemContent = ListItemLambda(list, remaining3, remaining2, 7)
                    // Items are added without keys, so item identity follows position in the list.
                    p2.items(size, null, types, ComposableLambda(-632812321, itemContent, true))
                } else {
                    var s = AvatarPresetItem.slug(
                        (remaining.value as String)
                    )
                    var list2 = listOf<String>(
                        "Felix", "Aneka", "Jack", "Caleb",
                        "A", "B",
                        "C"
                    )
                    val contentType = ListLambdas.avatarContentType
                    val size = list2.size
                    val types = ListItemTypes(list2, 27, contentType)
                    val itemContent = ItemContentLambda(list2, s, remaining3, remaining2)
                    p2.items(size, null, types, ComposableLambda(-632812321, itemContent, true))
                }
            }

            5 -> {
                var p1 = owner as HomeViewModel
                var activity = extra as android.app.Activity
                var s = extra2 as AnalyticsTracker
                var p2 = p as LazyItemsScope
                // The query section, the movie row and the series row are each added only when
                // their data is non-empty; the footer item is added last in every case.
                if ((remaining.value as HomeUiState).query.isNotEmpty()) {
                    val section = SectionLambda(remaining, p1, 10)
                    LazyItemsScope.item(
                        p2,
                        null,
                        ComposableLambda(1937825745, section, true),
                        3
                    )
                }
                if ((remaining.value as HomeUiState).movies.isNotEmpty()) {
                    val row = MediaRowLambda(remaining, activity, s, 7)
                    LazyItemsScope.item(
                        p2,
                        null,
                        ComposableLambda(-834555896, row, true),
                        3
                    )
                }
                if ((remaining.value as HomeUiState).series.isNotEmpty()) {
                    val row = MediaRowLambda(remaining, activity, s, 8)
                    LazyItemsScope.item(
                        p2,
                        null,
                        ComposableLambda(-658227639, row, true),
                        3
                    )
                }
                LazyItemsScope.item(
                    p2,
                    null,
                    ComposableSingletons2.footerItem,
                    3
                )
            }

            6 -> {
                var list = owner as List<*>
                var episodeReportViewModel = extra as EpisodeReportViewModel
                var seriesInfo = extra2 as SeriesInfo
                var p2 = p as LazyItemsScope
                val contentType = ItemTypeFunctions.episodeType
                val size = list.size
                val types = LazyItems(list, 7, contentType)
                val itemContent = ItemContentLambda(list, episodeReportViewModel, seriesInfo, valueState, 3)
                // Each episode item receives the report view model, the series and valueState.
                p2.items(size, null, types, ComposableLambda(-632812321, itemContent, true))
            }

            else -> {
                var qg = owner as SportsViewModel
                var s1 = extra as AnalyticsTracker
                var activity = extra2 as android.app.Activity
                var p2 = p as LazyItemsScope
                // The live header and live match items appear only when there are live matches.
                if ((remaining.value as SportsUiState).liveMatches.isNotEmpty()) {
                    LazyItemsScope.item(p2, null, SportsSingletons.liveHeader, 3)
                    val liveMatches = (remaining.value as SportsUiState).liveMatches
                    val contentType = ItemTypeFunctions.liveMatchType
                    val size = liveMatches.size
                    val types = LazyItems(liveMatches, 12, contentType)
                    val itemContent = MatchItemLambda(liveMatches, qg, s1, activity, remaining, 0)
                    p2.items(size, null, types, ComposableLambda(-632812321, itemContent, true))
                }
                // Upcoming matches come before finished ones, so a group's first-seen position
                // follows that concatenation.
                val matches = (remaining.value as SportsUiState).upcomingMatches +
                        (remaining.value as SportsUiState).finishedMatches
                // Groups the remaining matches by "league — country", keeping first-seen order.
                val groups = LinkedHashMap<String, MutableList<SportMatch>>()
                for (match in matches) {
                    val key = ComposeGroupKeys.concat(match.league, " \u2014 ", match.country)
                    var group = groups[key]
                    if (group == null) {
                        group = ArrayList()
                        groups[key] = group
                    }
                    group.add(match)
                }
                // Each group adds one header item and then its matches re-sorted by MatchOrder, so
                // the order inside a group does not depend on the input order.
                for ((key, value) in groups) {
                    val header = HeaderLambda(key, 3)
                    LazyItemsScope.item(p2, null, ComposableLambda(19677386, header, true), 3)
                    val sorted = value.sortedWith(MatchOrder(3))
                    val contentType = ItemTypeFunctions.matchType
                    val size = sorted.size
                    val types = LazyItems(sorted, 13, contentType)
                    val itemContent = MatchItemLambda(sorted, qg, s1, activity, remaining, 1)
                    p2.items(size, null, types, ComposableLambda(-632812321, itemContent, true))
                }
            }
        }
        return Unit
    }
}

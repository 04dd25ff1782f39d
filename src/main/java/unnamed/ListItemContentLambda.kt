/*
 * Renders a single entry of one of the app's lazy lists and picks one of thirteen layouts by
 * caseIndex: twelve numbered branches plus a fallback. Either constructor stores items, state and
 * extra once. Each branch then casts them to the types it needs, so a call site must pair
 * caseIndex with matching objects or the first cast throws. Most branches take an item scope, a
 * position, the composer and change flags. They skip when nothing changed; otherwise they open a
 * replaceable group, fetch items[index], remember click callbacks keyed on their inputs, and hand
 * everything to a shared chip, row or card component. Branch 4 instead receives an animated scope
 * and a back-stack entry.
 */
package unnamed

import flix.gratis.data.api.TvGuideCategory
import flix.gratis.data.models.AvatarPreset
import flix.gratis.data.models.Category
import flix.gratis.data.models.SearchHistoryItem
import flix.gratis.data.models.Season
import flix.gratis.data.models.StatItem
import flix.gratis.data.models.SubscriptionPlan
import flix.gratis.data.models.User

import java.util.Locale

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

// Item content for the app's lazy lists; caseIndex selects which screen's item is rendered.
class ListItemContentLambda : Lambda<Unit>, Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Fixed at construction and read on every invoke. Values 0 to 11 have their own branch. Any
     * other value, negatives included, falls through to the last branch, which expects
     * TvGuideCategory items.
     */
    val caseIndex: Int
    /**
     * The list indexed by the position argument. Branch 0 requires an ArrayList and the other list
     * branches accept any List. Branch 4 passes this field on as a StateHolder instead.
     */
    val items: Any?
    val extra: Any?
    val state: Any?

    constructor(items: Any?, extra: MutableStateHolder, state: ObservedState, caseIndex: Int) : super(4) {
        this.caseIndex = caseIndex
        this.items = items
        this.extra = extra
        this.state = state
    }

    /**
     * p1 is the item or animated scope and p2 the position or back-stack entry. p3 is the composer
     * and p4 the change flags; branch 4 ignores p4. All output is emitted through the composer, so
     * the function returns nothing useful.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // A shared base modifier that the layout branches extend with padding-free size and click
        // settings.
        val emptyModifier = EmptyModifier.INSTANCE
        // The composer returns this object from rememberedValue when a slot is still empty. It is
        // compared with ===, so any stored callback counts as present.
        val empty = ComposerSentinels.EMPTY
        when (caseIndex) {
            0 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val navigator = state as ScreenNavigator
                var dirty = changed
                // Bits 1-2 of the flags describe the scope argument. If the caller left them zero,
                // the composer is asked: 4 means changed, 2 means unchanged.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                // Bits 4-5 describe the position the same way: 32 means changed, 16 means
                // unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 = 128 + 16 + 2. Skipping
                // therefore needs scope and index unchanged, caller bit 128 set and bit 0 clear.
                // Example: changed = 0 gives dirty = 18, and 18 & 0x93 = 18, so the item renders.
                // changed = 128 with nothing changed gives 146, so it skips if canSkip allows.
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The index is not range-checked, so a position beyond the list throws. This
                    // branch also throws if items is a List that is not an ArrayList.
                    val item = (items as ArrayList<*>)[index] as DownloadItem
                    val composerImpl = composer as Composer
                    // The group brackets the remembered slots read below. Every path inside the
                    // else must reach the matching endReplaceableGroup, or the composer's group
                    // structure goes out of balance.
                    composerImpl.startReplaceableGroup(976700105)
                    // Non-short-circuit `or` makes both change checks run every time. Each check
                    // consumes a composer slot, so skipping one would shift every later slot read.
                    val openChanged = composerImpl.changedObject(item) or composerImpl.changedInstance(navigator)
                    // Remembered values are read in a fixed order: open action first, menu action
                    // second. Reordering or conditionally dropping a read would hand each callback
                    // the other's slot.
                    var openAction = composerImpl.rememberedValue()
                    if (openChanged || openAction === empty) {
                        // Rebuilt whenever the item or navigator instance differs, so the callback
                        // never keeps a replaced item or navigator.
                        openAction = OpenDownloadAction(item, navigator, 0)
                        composerImpl.updateRememberedValue(openAction)
                    }
                    // The menu callback is keyed on the item alone. The holder in extra is
                    // captured as it was when the callback was first built.
                    val itemChanged = composerImpl.changedObject(item)
                    var menuAction = composerImpl.rememberedValue()
                    if (itemChanged || menuAction === empty) {
                        menuAction = DownloadMenuAction(item, extra as MutableStateHolder, 0)
                        composerImpl.updateRememberedValue(menuAction)
                    }
                    // Both callbacks are passed as plain Function0, and the row invokes them
                    // without arguments.
                    DownloadRows.downloadRow(item, openAction as Function0<*>, menuAction as Function0<*>, composerImpl, 0)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            1 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val navigator = state as ScreenNavigator
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Same flow as branch 0, but over any List, with its own group key and 1 as
                    // the actions' final argument.
                    val item = (items as List<*>)[index] as DownloadItem
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(172141736)
                    val openChanged = composerImpl.changedObject(item) or composerImpl.changedInstance(navigator)
                    var openAction = composerImpl.rememberedValue()
                    if (openChanged || openAction === empty) {
                        openAction = OpenDownloadAction(item, navigator, 1)
                        composerImpl.updateRememberedValue(openAction)
                    }
                    val itemChanged = composerImpl.changedObject(item)
                    var menuAction = composerImpl.rememberedValue()
                    if (itemChanged || menuAction === empty) {
                        menuAction = DownloadMenuAction(item, extra as MutableStateHolder, 1)
                        composerImpl.updateRememberedValue(menuAction)
                    }
                    DownloadRows.downloadRow(item, openAction as Function0<*>, menuAction as Function0<*>, composerImpl, 0)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            2 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val model = state as CategoryFilterModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be a Category, and the index is unchecked as in the other
                    // branches.
                    val category = (items as List<*>)[index] as Category
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-750997565)
                    // The selection is read from the observed filter state during composition. A
                    // null selectedCategory means no chip is selected.
                    val selected: Category? = ((extra as ObservedState).value as CategoryFilterState).selectedCategory
                    // Ids are compared rather than instances, so a fresh Category object with the
                    // same id still shows as selected.
                    val isSelected = selected != null && selected.id == category.id
                    // The click callback is rebuilt when the model instance or the category
                    // changes. Both checks always run because `or` does not short-circuit.
                    val changedAny = composerImpl.changedInstance(model) or composerImpl.changedObject(category)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        onClick = SelectionAction(model, category, 4)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The chip label comes from rememberLambda with its own key and
                    // CategoryLabelContent. Only the selected colours are set explicitly; zero is
                    // passed for the others.
                    ChipComponents.filterChip(isSelected, onClick as Function0<*>,
                            ComposableLambdas.rememberLambda(856389915, CategoryLabelContent(category, 0), composerImpl),
                            null, false, null,
                            ChipStyles.colors(0L, 0L, AppColors.accent, AppColors.textPrimary, composerImpl, 3455),
                            null, null, composerImpl, 384, 3832)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            3 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Mirrors branch 2 with the browser model and state types, a different group key,
                // and 5 as the action argument.
                val model = state as CategoryBrowserModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val category = (items as List<*>)[index] as Category
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(864720426)
                    val selected: Category? = ((extra as ObservedState).value as CategoryBrowserState).selectedCategory
                    val isSelected = selected != null && selected.id == category.id
                    val changedAny = composerImpl.changedInstance(model) or composerImpl.changedObject(category)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        onClick = SelectionAction(model, category, 5)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ChipComponents.filterChip(isSelected, onClick as Function0<*>,
                            ComposableLambdas.rememberLambda(-719842892, CategoryLabelContent(category, 1), composerImpl),
                            null, false, null,
                            ChipStyles.colors(0L, 0L, AppColors.accent, AppColors.textPrimary, composerImpl, 3455),
                            null, null, composerImpl, 384, 3832)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            4 -> {
                // Branch 4 has a different call shape: an animated scope, a nullable back-stack
                // entry and the composer, with no skip check.
                val scope = p1 as AnimatedEntryScope
                var entry = p2 as BackStackItem?
                val composer = p3 as Composer
                // When the flag in extra is true, the entry is used as given. When it is false,
                // the entry is looked up in the current back stack.
                if (!((extra as MutableStateHolder).value as Boolean)) {
                    // Resolve the entry to the last matching one in the back stack
                    val entries = (state as ObservedState).value as List<*>
                    // Iteration runs backwards from the end, so the last element equal to the
                    // entry wins. Equality uses equals, not identity.
                    val iterator = entries.listIterator(entries.size)
                    var found: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as BackStackItem?) {
                            found = candidate
                            break
                        }
                    }
                    // If no equal element exists, entry becomes null and nothing is rendered this
                    // pass.
                    entry = found as BackStackItem?
                }
                if (entry != null) {
                    // The content lambda captures both the resolved entry and the animation scope,
                    // and items serves as the StateHolder for the entry screen.
                    ScreenComponents.entryContent(entry, items as StateHolder,
                            ComposableLambdas.rememberLambda(-1263531443, ScopedContent(entry, scope, 19), composer),
                            composer, 384)
                }
            }
            5 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val navigator = state as ScreenNavigator
                val accountState = extra as ObservedState
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be a SubscriptionPlan, and the index is unchecked.
                    val plan = (items as List<*>)[index] as SubscriptionPlan
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1397233239)
                    // With no user, or a user with no plan, isCurrentPlan is false. Otherwise the
                    // plan ids are compared.
                    val currentUser: User? = (accountState.value as AccountState).user
                    val currentPlan: SubscriptionPlan? = currentUser?.plan
                    val isCurrentPlan = currentPlan != null && currentPlan.id == plan.id
                    // The account state is read a second time for the subscription flag. A null
                    // user means no active subscription.
                    val user: User? = (accountState.value as AccountState).user
                    val hasSubscription = user != null && user.hasActiveSubscription
                    val changedAny = composerImpl.changedObject(plan) or composerImpl.changedInstance(navigator)
                    var onSelect = composerImpl.rememberedValue()
                    if (changedAny || onSelect === empty) {
                        // The callback is keyed on the plan and the navigator instance, so a new
                        // navigator yields a fresh callback.
                        onSelect = SelectionAction(plan, navigator, 6)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    // The card receives both flags separately, so a current plan and an active
                    // subscription can be styled independently.
                    ScreenComponents.planCard(plan, isCurrentPlan, hasSubscription, onSelect as Function0<*>, composerImpl, 0)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            6 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val avatarState = extra as MutableStateHolder
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Each list element is a seed String used to build one avatar address.
                    val seed = (items as List<*>)[index] as String
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-925547890)
                    // The address joins a fixed avatar-service prefix, the style String from
                    // state, a fixed path segment and the seed. Changing any part breaks the match
                    // with the stored selection.
                    val url = TextJoin.join("https://api.dicebear.com/7.x/", state as String, "/png?seed=", seed)
                    // Selection is exact string equality with the holder's current value. A null
                    // value selects nothing.
                    val isSelected = (avatarState.value as String?) == url
                    var onSelect = composerImpl.rememberedValue()
                    // This callback is created only when its slot is empty and has no change keys,
                    // so it keeps the first holder it saw for the life of the slot.
                    if (onSelect === empty) {
                        onSelect = SetValueAction(1, avatarState)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    AvatarComponents.avatarOption(url, isSelected, onSelect as Function1<*, *>, composerImpl, 384)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            7 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val avatarState = extra as MutableStateHolder
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be an AvatarPreset, and its url is used directly instead of
                    // being built from a seed.
                    val preset = (items as List<*>)[index] as AvatarPreset
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1464605794)
                    val url = preset.url
                    // Same exact-equality rule as branch 6, against the preset's url.
                    val isSelected = (avatarState.value as String?) == preset.url
                    var onSelect = composerImpl.rememberedValue()
                    if (onSelect === empty) {
                        // The callback captures two holders, extra and state. Like branch 6 it is
                        // built once per slot and never rebuilt.
                        onSelect = PresetSelectAction(avatarState, state as MutableStateHolder, 0)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    AvatarComponents.avatarOption(url, isSelected, onSelect as Function1<*, *>, composerImpl, 384)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            8 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val searchModel = state as SearchModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be a SearchHistoryItem, and the index is unchecked.
                    val item = (items as List<*>)[index] as SearchHistoryItem
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-1577326645)
                    // Rebuilt when the search model instance or the history item changes.
                    val changedAny = composerImpl.changedInstance(searchModel) or composerImpl.changedObject(item)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        onClick = SelectionAction(searchModel, item, 7)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val modifier = androidx.compose.foundation.c.c(emptyModifier, false, null, onClick as Function0<*>, 7)
                    // Every history entry uses a rounded shape of radius 16 on the card
                    // background.
                    val shape = ShapeFactory.rounded(16.0f)
                    val background = AppColors.cardBackground
                    // Outline the entry that matches the current query
                    var border: BorderStyle? = null
                    // Only an entry whose query string exactly equals the current query gets an
                    // outline. The comparison is case-sensitive, and any mismatch leaves border
                    // null.
                    if (((extra as MutableStateHolder).value as SearchState).query == item.query) {
                        border = Borders.stroke(AppColors.accent, 1.0f)
                    }
                    // The text inside the surface comes from TextItemContent with the item,
                    // remembered under its own key.
                    SurfaceComponents.surface(modifier, shape, background, 0L, 0.0f, 0.0f, border,
                            ComposableLambdas.rememberLambda(-1841369093, TextItemContent(item, 0), composerImpl),
                            composerImpl, 12583296, 56)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            9 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val seasonModel = state as SeasonModel
                val seasonState = extra as MutableStateHolder
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be a Season, and the index is unchecked.
                    val season = (items as List<*>)[index] as Season
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1991228003)
                    val selected: Season? = (seasonState.value as SeasonState).selectedSeason
                    // Seasons are matched by seasonNumber, not by instance or id.
                    val isSelected = selected != null && selected.seasonNumber == season.seasonNumber
                    val changedAny = composerImpl.changedInstance(seasonModel) or composerImpl.changedObject(season)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        onClick = SelectionAction(seasonModel, season, 8)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The label lambda receives the season holder as well, so the label can read
                    // the selection itself.
                    val label = ComposableLambdas.rememberLambda(-1198624228, SeasonLabelContent(season, seasonState), composerImpl)
                    val accent = AppColors.accent
                    val textPrimary = AppColors.textPrimary
                    // Unlike the category branches, the unselected surface and text colours are
                    // set explicitly here.
                    val colors = ChipStyles.colors(AppColors.surface, AppColors.textSecondary, accent, textPrimary, composerImpl, 3452)
                    val borderColor = AppColors.border
                    // The selection is read again for the border. This repeats the isSelected
                    // test, so border and fill always agree within one pass.
                    val current: Season? = (seasonState.value as SeasonState).selectedSeason
                    ChipComponents.filterChip(isSelected, onClick as Function0<*>, label, null, false, null, colors, null,
                            ChipStyles.border(current != null && current.seasonNumber == season.seasonNumber,
                                    borderColor, accent, composerImpl, 240),
                            composerImpl, 384, 2808)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            10 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val model = state as SeriesCategoryModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    // Same rule as the other branches, with the condition inverted: unchanged
                    // gives 2, changed gives 4.
                    dirty = changed or (if (!(composer as Composer).changedObject(scope)) 2 else 4)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val category = (items as List<*>)[index] as Category
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(140719072)
                    // Selection comes from the series category state and is matched by id, as in
                    // branch 2.
                    val selected: Category? = ((extra as ObservedState).value as SeriesCategoryState).selectedCategory
                    val isSelected = selected != null && selected.id == category.id
                    val changedAny = composerImpl.changedInstance(model) or composerImpl.changedObject(category)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        // Built with 9 as the action argument and keyed on the model instance and
                        // the category.
                        onClick = SelectionAction(model, category, 9)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ChipComponents.filterChip(isSelected, onClick as Function0<*>,
                            ComposableLambdas.rememberLambda(-392781506, CategoryLabelContent(category, 2), composerImpl),
                            null, false, null,
                            ChipStyles.colors(0L, 0L, AppColors.accent, AppColors.textPrimary, composerImpl, 3455),
                            null, null, composerImpl, 384, 3832)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            11 -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The String is both the key for looking up stats and the source of the label
                    // text.
                    val statType = (items as List<*>)[index] as String
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1240067399)
                    // Finds the first StatItem in state whose type equals statType. If the list
                    // runs out, firstMatch is set to null before leaving the loop.
                    val firstIterator = (state as List<*>).iterator()
                    var firstMatch: Any?
                    do {
                        if (!firstIterator.hasNext()) {
                            firstMatch = null
                            break
                        }
                        firstMatch = firstIterator.next()
                    } while ((firstMatch as StatItem).type != statType)
                    val firstStat = firstMatch as StatItem?
                    var secondValue = "0"
                    // Shows "0" when no stat matched or the matched value is null; otherwise the
                    // value's toString.
                    val firstValue = firstStat?.value?.toString() ?: "0"
                    // Runs the same lookup over extra. For example, if extra holds no item of that
                    // type, secondValue stays "0".
                    val secondIterator = (extra as List<*>).iterator()
                    var secondMatch: Any? = null
                    while (secondIterator.hasNext()) {
                        val candidate = secondIterator.next()
                        if ((candidate as StatItem).type == statType) {
                            secondMatch = candidate
                            break
                        }
                    }
                    val secondStat = secondMatch as StatItem?
                    if (secondStat != null) {
                        val rawValue = secondStat.value
                        if (rawValue != null) {
                            secondValue = rawValue.toString()
                        }
                    }
                    // A column layout node is emitted by hand: the measure policy, key hash,
                    // locals and materialized modifier are gathered first, then applied to the
                    // node.
                    val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // On first composition a new node is created from the factory; on
                    // recomposition the existing node is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updaters.set(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    Updaters.set(composerImpl, columnLocals, setLocalMap)
                    val setCompositeKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant node updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.apply(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updaters.set(composerImpl, columnModifier, setModifier)
                    // The row fills the width and spaces its children apart. The first value sits
                    // at the start, the label in the middle and the second value at the end.
                    val rowModifier = emptyModifier.fillMaxWidth(1.0f)
                    val rowPolicy = RowLayouts.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composerImpl, 6)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, rowPolicy, setMeasurePolicy)
                    Updaters.set(composerImpl, rowLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.apply(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composerImpl, rowMaterialized, setModifier)
                    val textColor = AppColors.textPrimary
                    val weight = TextWeight.bold
                    TextComponents.text(firstValue, null, textColor, Units.sp(14), weight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composerImpl, 200064, 0, 131026)
                    // Locale.ROOT keeps the uppercased label the same whatever language the device
                    // is set to.
                    val label = StatLabels.label(statType).uppercase(Locale.ROOT)
                    TextComponents.text(label, null, AppColors.textSecondary, Units.sp(10), weight, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 200064, 0, 131026)
                    TextComponents.text(secondValue, null, textColor, Units.sp(14), weight, 0L, null, null, 0L, 0, false, 0,
                            0, null, composerImpl, 200064, 0, 131026)
                    // This closes the row node. The following spacer and bar therefore belong to
                    // the column, under the row.
                    composerImpl.endReplaceableGroup(true)
                    Spacers.spacer(composerImpl, emptyModifier.height(Dp(4.0f)))
                    // A full-width bar 4 dp high is clipped to a pill shape. Its track is the base
                    // track colour at 30% alpha, and the foreground is the accent colour.
                    Indicators.bar(ModifierClips.clip(emptyModifier.fillMaxWidth(1.0f).height(Dp(4.0f)), ShapeFactory.pill),
                            AppColors.accent, ColorTools.withAlpha(ColorTools.baseTrack, 0.3f), 0, composerImpl, 3462)
                    // This closes the column node. The next call then closes the replaceable group
                    // opened for this branch, in reverse order of opening.
                    composerImpl.endReplaceableGroup(true)
                    composerImpl.endReplaceableGroup(false)
                }
            }
            else -> {
                val scope = p1 as LazyItemContext
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // The fallback branch treats extra as the selection callback and state as the
                // currently selected id.
                val onCategorySelected = extra as Function1<*, *>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changedObject(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item must be a TvGuideCategory, and the index is unchecked.
                    val category = (items as List<*>)[index] as TvGuideCategory
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1641443328)
                    val categoryId = category.categoryId
                    val categoryName = category.categoryName
                    // A null selected id means no chip is selected; otherwise the ids must be
                    // equal.
                    val selectedId = state as Int?
                    val isSelected = selectedId != null && selectedId == categoryId
                    // Keyed on the callback object and the integer id. A new callback or id
                    // rebuilds the click action.
                    val changedAny = composerImpl.changedObject(onCategorySelected) or composerImpl.changedInt(categoryId)
                    var onClick = composerImpl.rememberedValue()
                    if (changedAny || onClick === empty) {
                        onClick = CategoryPickAction(categoryId, onCategorySelected)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The chip label shows the category name through TextItemContent.
                    val label = ComposableLambdas.rememberLambda(505270395, TextItemContent(categoryName, 1), composerImpl)
                    val accent = AppColors.accent
                    val selectedContent = ColorTools.selectedContent
                    // The selected content colour comes from a separate colour helper instead of
                    // the primary text colour used by the other chip branches.
                    ChipComponents.filterChip(isSelected, onClick as Function0<*>, label, null, false, null,
                            ChipStyles.colors(AppColors.surface, AppColors.textSecondary, accent, selectedContent, composerImpl, 3452),
                            null, null, composerImpl, 384, 3832)
                    composerImpl.endReplaceableGroup(false)
                }
            }
        }
    }

    /**
     * The List-typed constructor takes state before extra, the reverse of the other constructor.
     * Both declare arity 4 to the Lambda base.
     */
    constructor(items: List<*>, state: Any?, extra: Any?, caseIndex: Int) : super(4) {
        this.caseIndex = caseIndex
        this.items = items
        this.state = state
        this.extra = extra
    }
}

/*
 * Gathers Android compatibility helpers, Compose screen and layout functions, and chained
 * hash-table routines into one singleton. The compatibility helpers branch on
 * Build.VERSION.SDK_INT: they call the platform API directly on newer releases and use reflection,
 * permission checks or simpler calls on older ones. The composable functions each open a restart
 * group and decide from their changed bitmask whether to skip. They read remembered slots in a
 * fixed order and register a restarter so the runtime can re-invoke them with the same arguments.
 * The table routines keep buckets in byte, short or int arrays and chain entries through 1-based
 * next pointers packed with hash bits. Icons, the color-state-list cache and the instant-app
 * answer are computed lazily and kept in fields for later calls.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import flix.gratis.data.models.CouponHistoryItem
import java.lang.reflect.InvocationTargetException
import java.util.AbstractList
import java.util.Arrays
import java.util.RandomAccess
import kotlin.coroutines.Continuation
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * A Kotlin object, so every field below is a single process-wide instance, initialized on first
 * access to ComposeUtils.
 */
object ComposeUtils {
    const val DEFAULT_VALUE = 0
    var cachedVectorIcon: VectorIcon? = null
    /**
     * Null until errorIcon builds the icon; from then on every call returns this same instance.
     */
    var filledErrorIcon: VectorIcon? = null
    const val INITIAL_VALUE = 0
    /**
     * Null until peopleIcon builds the icon; from then on every call returns this same instance.
     */
    var filledPeopleIcon: VectorIcon? = null
    /**
     * Application context whose answer is held in cachedIsInstantApp; isInstantApp reuses that
     * answer only for this exact context instance.
     */
    var cachedAppContext: Context? = null
    var cachedIsInstantApp: Boolean? = null
    var stateFlag = false
    var stateCounter = 0
    /**
     * Shared zero-length array, so code needing an empty Continuation array does not allocate one
     * each time.
     */
    val EMPTY_CONTINUATIONS = arrayOf<Continuation<*>>()
    /**
     * Each StoredComposableLambda is built once when the object initializes, so every composition
     * that uses it receives the identical lambda object.
     */
    val contentLambda3 = StoredComposableLambda(-950742373, ContentLambdas(3), false)
    val contentLambda10 = StoredComposableLambda(-1491171879, ContentLambdas(10), false)
    val itemLambda13 = StoredComposableLambda(-1126454924, ItemLambdas(13), false)
    val itemLambda14 = StoredComposableLambda(750813971, ItemLambdas(14), false)
    val contentLambda4 = StoredComposableLambda(417389567, ContentLambdas(4), false)
    val contentLambda5 = StoredComposableLambda(-1061940080, ContentLambdas(5), false)
    val itemLambda7 = StoredComposableLambda(1369558924, ItemLambdas(7), false)
    val itemLambda8 = StoredComposableLambda(1538702699, ItemLambdas(8), false)
    val itemLambda9 = StoredComposableLambda(1707846474, ItemLambdas(9), false)
    val itemLambda10 = StoredComposableLambda(1733392613, ItemLambdas(10), false)
    val itemLambda11 = StoredComposableLambda(-1123743241, ItemLambdas(11), false)
    val contentLambda6 = StoredComposableLambda(424151928, ContentLambdas(6), false)
    val itemLambda12 = StoredComposableLambda(1545048081, ItemLambdas(12), false)
    val contentLambda7 = StoredComposableLambda(-418920698, ContentLambdas(7), false)
    val contentLambda8 = StoredComposableLambda(-1484659506, ContentLambdas(8), false)
    val contentLambda9 = StoredComposableLambda(2134449241, ContentLambdas(9), false)
    val rowLambda9 = StoredComposableLambda(-1861310677, RowLambdas(9), false)
    val rowLambda10 = StoredComposableLambda(1240514409, RowLambdas(10), false)
    /**
     * Shared lambda instances, each built once from a lambda class and a fixed integer argument.
     */
    val sharedAction = ActionLambda(3)
    val lock = Any()
    val secondaryLock = Any()
    val sharedMapper = MapperLambda(28)
    val sharedProvider = ProviderLambda(21)
    val sharedHandler = HandlerLambda(14)

    /**
     * Converts a 0..1 alpha into the 0..255 range Paint uses, and leaves the paint untouched for
     * NaN. Example: 0.5 becomes round(127.5) = 128, -0.2 clamps to 0, and 1.7 clamps to 1 and
     * gives 255.
     */
    fun applyAlpha(paint: TextPaint, alpha: Float) {
        var value = alpha
        if (!java.lang.Float.isNaN(value)) {
            if (value < 0.0f) {
                value = 0.0f
            }
            paint.setAlpha(Math.round((if (value > 1.0f) 1.0f else value) * 255.0f))
        }
    }

    /**
     * Writes an int argument for the operation on top of the stack. That operation's ints occupy
     * the last `ints` slots of intArgs, so the slot is intArgsSize - ints + index. For intArgsSize
     * 5, ints 2 and index 1, the value goes to slot 4.
     */
    fun pushIntArgument(operations: OperationStack, index: Int, value: Int) {
        val mask = 1 shl index
        val pushed = operations.pushedIntMask
        // pushedIntMask keeps one bit per argument index. A set bit means this index was already
        // written, so the error is reported with the parameter's name instead of overwriting it.
        if ((pushed and mask) != 0) {
            RuntimeHelpers.reportRuntimeError("Already pushed argument " + operations.peekOperation().intParamName(index))
            throw NullPointerException()
        }
        operations.pushedIntMask = mask or pushed
        operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + index] = value
    }

    /**
     * Object counterpart of pushIntArgument, with the same one-bit-per-index guard in
     * pushedObjectMask. The slot is computed against objectArgsSize and the top operation's
     * objects count.
     */
    fun pushObjectArgument(operations: OperationStack, index: Int, value: Any?) {
        val mask = 1 shl index
        val pushed = operations.pushedObjectMask
        if ((pushed and mask) != 0) {
            RuntimeHelpers.reportRuntimeError("Already pushed argument " + operations.peekOperation().objectParamName(index))
            throw NullPointerException()
        }
        operations.pushedObjectMask = mask or pushed
        operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + index] = value
    }

    /**
     * Below API 33 the notification permission is not a runtime permission, so no rationale is
     * ever shown for it. API 32 and later, and every release other than 31, ask the Activity
     * directly. Only API 31 calls PackageManager.shouldShowRequestPermissionRationale through
     * reflection.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean {
        if (Build.VERSION.SDK_INT < 33
            && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
        ) {
            return false
        }
        if (Build.VERSION.SDK_INT >= 32) {
            return activity.shouldShowRequestPermissionRationale(permission)
        }
        if (Build.VERSION.SDK_INT != 31) {
            return activity.shouldShowRequestPermissionRationale(permission)
        }
        try {
            val packageManager = activity.getApplication().getPackageManager()
            val method = PackageManager::class.java.getMethod(
                "shouldShowRequestPermissionRationale",
                String::class.java
            )
            // The reflective call returns a boxed Boolean. A missing method, an exception thrown
            // inside it, or refused access each fall back to the Activity's own answer.
            return method.invoke(packageManager, permission) as Boolean
        } catch (e: NoSuchMethodException) {
            return activity.shouldShowRequestPermissionRationale(permission)
        } catch (e: InvocationTargetException) {
            return activity.shouldShowRequestPermissionRationale(permission)
        } catch (e: IllegalAccessException) {
            return activity.shouldShowRequestPermissionRationale(permission)
        }
    }

    /**
     * From API 26 the intent goes through ContextApiHelper.startForegroundService; earlier
     * releases use Context.startService.
     */
    fun startServiceCompat(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            ContextApiHelper.startForegroundService(context, intent)
            return
        }
        context.startService(intent)
    }

    // Reads a hash table slot; the table is a byte, short or int array depending on its size.
    fun tableGet(index: Int, table: Any): Int {
        if (table is ByteArray) {
            // Masking reads the byte as unsigned: a slot written as 200 is stored as -56 and reads
            // back as 200. The 0xffff mask does the same for shorts, giving ranges 0..255 and
            // 0..65535.
            return table[index].toInt() and 0xff
        }
        if (table is ShortArray) {
            return table[index].toInt() and 0xffff
        }
        return (table as IntArray)[index]
    }

    /**
     * Stores a value into a table made by createTable, narrowing it to the array's element type.
     * Values too wide for a byte or short table lose their high bits, and tableGet returns only
     * the unsigned low bits.
     */
    fun tableSet(index: Int, value: Int, table: Any) {
        if (table is ByteArray) {
            table[index] = value.toByte()
            return
        }
        if (table is ShortArray) {
            table[index] = value.toShort()
            return
        }
        (table as IntArray)[index] = value
    }

    /**
     * Wraps list so each element is passed through function. Lists marked RandomAccess get a
     * RandomAccess wrapper, so callers that test for that marker still see it; other lists get the
     * sequential wrapper.
     */
    fun transformList(list: List<*>, function: ElementFunction): AbstractList<*> {
        return if (list is RandomAccess) TransformedRandomAccessList(list, function) else TransformedSequentialList(list, function)
    }

    /**
     * Resolves the ViewModel and keeps the form's focus target, three text values, a toggle and a
     * dialog flag in remembered slots. It shows an alert dialog while the flag is true and lays
     * out a Scaffold whose body receives all of these.
     */
    fun ProfileFormScreen(navigator: Navigator, viewModel: ProfileViewModel?, composer: Composer, changed: Int) {
        val policy = MutationPolicies.structural
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(608221877)
        val screenViewModel: ProfileViewModel?
        if ((((if (composerImpl.changedInstance(navigator)) 4 else 2) or changed or 0x10) and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            screenViewModel = viewModel
        } else {
            composerImpl.startDefaultsGroup()
            // When bit 1 of changed is set and the defaults are still valid, the caller's
            // viewModel is kept. Otherwise the default is computed below inside two replaceable
            // groups.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                composerImpl.startReplaceableGroup(1890788296)
                // The ViewModel is scoped to the nearest ViewModelStoreOwner. Without one there is
                // no store to hold it, so composition stops with an error.
                val owner = ViewModelStoreOwners.current(composerImpl)
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = HiltFactories.create(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them to the resolver; all other
                // owners use the empty NoExtras instance.
                val extras = if (owner is DefaultExtrasProvider) owner.getDefaultViewModelCreationExtras() else NoExtras.instance
                val model = ModelResolver.resolve(ProfileViewModel::class.java, owner, factory, extras, composerImpl)
                // Closes the two replaceable groups in reverse order of opening; both must be
                // closed before endDefaultsGroup.
                composerImpl.end(false)
                composerImpl.end(false)
                screenViewModel = model as ProfileViewModel
            }
            composerImpl.endDefaultsGroup()
            val uiState = StateHelpers.collectAsState(screenViewModel!!.state, composerImpl)
            val focusController = composerImpl.consume(UiCompositionLocals.localFocusManager) as FocusController
            // rememberedValue returns slots in the order they are read. The focus target, three
            // text fields, toggle and dialog flag must therefore be read in this same sequence on
            // every composition; reordering one would hand each call another's stored value.
            var focusValue = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (focusValue === empty) {
                focusValue = FocusTarget()
                composerImpl.updateRememberedValue(focusValue)
            }
            val focusTarget = focusValue as FocusTarget
            var firstFieldValue = composerImpl.rememberedValue()
            if (firstFieldValue === empty) {
                // Text fields start empty. The structural policy notifies readers only when a new
                // value differs by equality.
                firstFieldValue = StateHelpers.mutableStateOf("", policy)
                composerImpl.updateRememberedValue(firstFieldValue)
            }
            val firstFieldState = firstFieldValue as ObservableState
            var secondFieldValue = composerImpl.rememberedValue()
            if (secondFieldValue === empty) {
                secondFieldValue = StateHelpers.mutableStateOf("", policy)
                composerImpl.updateRememberedValue(secondFieldValue)
            }
            val secondFieldState = secondFieldValue as ObservableState
            var thirdFieldValue = composerImpl.rememberedValue()
            if (thirdFieldValue === empty) {
                thirdFieldValue = StateHelpers.mutableStateOf("", policy)
                composerImpl.updateRememberedValue(thirdFieldValue)
            }
            val thirdFieldState = thirdFieldValue as ObservableState
            var toggleValue = composerImpl.rememberedValue()
            if (toggleValue === empty) {
                toggleValue = StateHelpers.mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(toggleValue)
            }
            val toggleState = toggleValue as ObservableState
            var dialogValue = composerImpl.rememberedValue()
            if (dialogValue === empty) {
                // The dialog starts hidden. MessageEffect, the dismiss action and the confirm
                // content all receive this same state object.
                dialogValue = StateHelpers.mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(dialogValue)
            }
            val dialogVisibleState = dialogValue as ObservableState
            val successMessage = (uiState.value as UiState).successMessage
            val uiStateChanged = composerImpl.changed(uiState)
            var messageEffect = composerImpl.rememberedValue()
            // The effect object is rebuilt when the uiState object changes. The effect itself
            // restarts only when its key, successMessage, changes.
            if (uiStateChanged || messageEffect === empty) {
                messageEffect = MessageEffect(uiState, dialogVisibleState, null, 0)
                composerImpl.updateRememberedValue(messageEffect)
            }
            EffectRunner.launchedEffect(composerImpl, successMessage, messageEffect as Function2<*, *, *>)
            if (dialogVisibleState.value as Boolean) {
                // The two branches use different replace-group keys, so showing or hiding the
                // dialog inserts or removes its group instead of reusing slots laid out for the
                // other branch.
                composerImpl.startReplaceGroup(-928073050)
                val containerColor = AppColors.surface
                // The dismiss action is rebuilt whenever the ViewModel or navigator instance
                // changes, so the remembered lambda always holds the current ones.
                val keysChanged = composerImpl.changedInstance(screenViewModel) or composerImpl.changedInstance(navigator)
                var dismissAction = composerImpl.rememberedValue()
                if (keysChanged || dismissAction === empty) {
                    dismissAction = DialogDismissAction(screenViewModel, navigator, dialogVisibleState, 0)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                // The icon, title and text come from ProfileDialogSingletons, so the same lambda
                // instances are passed on every composition.
                ComposeFactories.alertDialog(
                    dismissAction as Function0<*>,
                    ComposeFactories.rememberLambda(
                        -339441848,
                        DialogConfirmContent(screenViewModel, navigator, dialogVisibleState, 0),
                        composerImpl
                    ),
                    null,
                    null,
                    ProfileDialogSingletons.dialogIcon,
                    ProfileDialogSingletons.dialogTitle,
                    ProfileDialogSingletons.dialogText,
                    null,
                    containerColor,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    composerImpl,
                    102457392,
                    0,
                    16012
                )
            } else {
                composerImpl.startReplaceGroup(-930350899)
            }
            // Closes whichever replace group the if/else opened.
            composerImpl.end(false)
            // The top bar and body lambdas are remembered under fixed keys. The body receives the
            // focus controller, ViewModel, collected state and the four local states.
            Scaffolds.scaffold(
                null,
                ComposeFactories.rememberLambda(2106922873, TopBarContent(navigator, 0, 0.toByte()), composerImpl),
                null,
                null,
                null,
                0,
                AppColors.background,
                0L,
                null,
                ComposeFactories.rememberLambda(
                    -1114313660,
                    ProfileFormContent(
                        focusController,
                        screenViewModel,
                        uiState,
                        firstFieldState,
                        toggleState,
                        secondFieldState,
                        thirdFieldState
                    ),
                    composerImpl
                ),
                composerImpl,
                806879280,
                445
            )
        }
        // A scope is returned only when this group may need recomposition. Its block re-invokes
        // the screen with the same navigator, the resolved ViewModel and the original changed
        // bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ProfileScreenRestarter(navigator, screenViewModel, changed, 0)
        }
    }

    /**
     * Draws one coupon history entry as a full-width card with 12-unit rounded corners on the
     * surface color, with content that reads item. It skips when item is equal to the previous
     * value and bit 1 of changed is clear: (2 | 0) & 3 = 2.
     */
    fun CouponHistoryCard(item: CouponHistoryItem, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(136310173)
        if ((((if (composerImpl.changed(item)) 4 else 2) or changed) and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = BaseModifier.instance.fillMaxWidth(1.0f)
            val colors = CardColorDefaults.colors(AppColors.surface, composerImpl, 6)
            CardComponents.card(
                modifier, CornerShapes.rounded(12.0f), colors, null, null,
                ComposeFactories.rememberLambda(748326123, CouponHistoryContent(item, 1), composerImpl),
                composerImpl, 196614, 24
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restarter re-invokes the card with the same item and changed bits.
            scope.block = CouponHistoryRestarter(item, changed, 1)
        }
    }

    /**
     * Uses the same ViewModel resolution and skip rules as ProfileFormScreen. It then launches
     * three effects, a load effect, an error toast and a success toast, before showing a Scaffold
     * with the overview content.
     */
    fun ProfileOverviewScreen(navigator: Navigator, viewModel: ProfileViewModel?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-166715841)
        val screenViewModel: ProfileViewModel?
        if ((((if (composerImpl.changedInstance(navigator)) 4 else 2) or changed or 0x10) and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            screenViewModel = viewModel
        } else {
            composerImpl.startDefaultsGroup()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                composerImpl.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwners.current(composerImpl)
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = HiltFactories.create(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is DefaultExtrasProvider) {
                    owner.getDefaultViewModelCreationExtras()
                } else {
                    NoExtras.instance
                }
                val model = ModelResolver.resolve(ProfileViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.end(false)
                composerImpl.end(false)
                screenViewModel = model as ProfileViewModel
            }
            composerImpl.endDefaultsGroup()
            val uiState = StateHelpers.collectAsState(screenViewModel!!.state, composerImpl)
            // This Context is passed to both toast effects and is one of the keys that decide when
            // they are rebuilt.
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val unit = Unit
            val viewModelChanged = composerImpl.changedInstance(screenViewModel)
            var loadEffect = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // The load effect is launched with key Unit. It starts when the screen enters
            // composition and is not relaunched on recomposition. A changed ViewModel replaces the
            // remembered lambda but does not restart the running effect.
            if (viewModelChanged || loadEffect === empty) {
                loadEffect = ProfileLoadEffect(0, screenViewModel, null)
                composerImpl.updateRememberedValue(loadEffect)
            }
            EffectRunner.launchedEffect(composerImpl, unit, loadEffect as Function2<*, *, *>)
            val errorMessage = (uiState.value as UiState).errorMessage
            // The error toast effect is rebuilt when the state object, context or ViewModel
            // instance changes, and relaunches whenever errorMessage changes. Its final argument 0
            // distinguishes it from the success effect, which is built from the same class with 1.
            val errorKeysChanged = composerImpl.changed(uiState) or
                    composerImpl.changedInstance(context) or
                    composerImpl.changedInstance(screenViewModel)
            var errorEffect = composerImpl.rememberedValue()
            if (errorKeysChanged || errorEffect === empty) {
                errorEffect = MessageToastEffect(uiState, context, screenViewModel, null, 0)
                composerImpl.updateRememberedValue(errorEffect)
            }
            EffectRunner.launchedEffect(composerImpl, errorMessage, errorEffect as Function2<*, *, *>)
            val successMessage = (uiState.value as UiState).successMessage
            // Same rebuild keys as the error effect, but this one is launched keyed on
            // successMessage.
            val successKeysChanged = composerImpl.changed(uiState) or
                    composerImpl.changedInstance(context) or
                    composerImpl.changedInstance(screenViewModel)
            var successEffect = composerImpl.rememberedValue()
            if (successKeysChanged || successEffect === empty) {
                val toastEffect = MessageToastEffect(uiState, context, screenViewModel, null, 1)
                composerImpl.updateRememberedValue(toastEffect)
                successEffect = toastEffect
            }
            EffectRunner.launchedEffect(composerImpl, successMessage, successEffect as Function2<*, *, *>)
            Scaffolds.scaffold(
                null,
                ComposeFactories.rememberLambda(245269251, TopBarContent(navigator, 2, 0.toByte()), composerImpl),
                null, null, null, 0, AppColors.background, 0L, null,
                ComposeFactories.rememberLambda(-1900065330, ProfileOverviewContent(uiState, screenViewModel), composerImpl),
                composerImpl, 806879280, 445
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ProfileScreenRestarter(navigator, screenViewModel, changed, 1)
        }
    }

    /**
     * Draws painter into a single layout node with no children. A remembered semantics block is
     * attached first, then the content is clipped to bounds and painted with the given alignment
     * and scale. The node carries an empty measure policy, the current composition locals and the
     * materialized modifier.
     */
    fun PaintedImage(
        painter: ImagePainter,
        modifier: UiModifier,
        alignment: ContentAlignment,
        contentScale: ContentScaling,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1142754848)
        // Skipping requires every parameter's "same" bit and no "different" bit. The values are
        // painter 2, alignment 1024, contentScale 8192, the fixed alpha 1.0 65536 and the null
        // argument 524288. Bits 0x10 and 0x80 must come from changed, and bit 1 must be clear.
        // Under mask 0x92493 these total 599186 (0x92492); any changed argument sets a different
        // bit and breaks the equality.
        if ((((if (composerImpl.changedInstance(painter)) 4 else 2) or changed
                    or (if (composerImpl.changed(alignment)) 2048 else 1024)
                    or (if (composerImpl.changed(contentScale)) 16384 else 8192)
                    or (if (composerImpl.changedFloat(1.0f)) 131072 else 65536)
                    or (if (composerImpl.changed(null)) 1048576 else 524288)) and 0x92493) == 599186
            && composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // The semantics block is remembered once, so the same lambda instance, and therefore
            // an equal modifier, is used on every recomposition.
            composerImpl.startReplaceGroup(1040258775)
            var semanticsValue = composerImpl.rememberedValue()
            if (semanticsValue === ComposerConstants.EMPTY) {
                semanticsValue = SemanticsLambda(1, 11)
                composerImpl.updateRememberedValue(semanticsValue)
            }
            val semanticsBlock = semanticsValue as Function1<*, *>
            val semanticsModifier = SemanticsModifiers.semantics(BaseModifier.instance, false, semanticsBlock)
            composerImpl.end(false)
            val paintedModifier = androidx.compose.ui.draw.a.d(
                ClipModifiers.clipToBounds(modifier.then(semanticsModifier)),
                painter,
                alignment,
                contentScale,
                null,
                2
            )
            val measurePolicy = MeasurePolicies.empty
            val keyHash = composerImpl.compoundKeyHash
            val materializedModifier = ModifierMaterializer.materialize(composerImpl, paintedModifier)
            val localMap = composerImpl.currentLocalMap()
            val constructor = NodeSetters.constructor
            // The node is created on first insertion and reused afterwards. The setters below then
            // update each property only when its value differs.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
            NodeUpdater.set(composerImpl, materializedModifier, NodeSetters.setModifier)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written on insertion, or when the remembered value no
            // longer equals the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                SharedFunctions.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // end(true) closes the node group opened by startReusableNode.
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ImageRestarter(painter, modifier, alignment, contentScale, changed, 0)
        }
    }

    /**
     * Builds a changed bitmask for each parameter and fills in defaults for modifier, scroll
     * state, padding and fling behavior. It remembers an item provider and passes everything to
     * SharedHelpers.lazyList.
     */
    fun LazyItemList(
        items: ListItemsSource,
        modifier: UiModifier?,
        scrollState: ListScrollState?,
        padding: ContentPadding?,
        verticalArrangement: VerticalArrangement?,
        horizontalAlignment: HorizontalAlignment?,
        flingBehavior: ScrollFlingBehavior?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1485410512)
        var itemsFlags = (if (composerImpl.changed(items)) 4 else 2) or changed
        // Bit 2 of defaults means the caller omitted modifier. Its slot is then marked 0x30 so it
        // never triggers recomposition, and BaseModifier.instance is substituted later.
        val modifierDefault = defaults and 2
        var listModifier: UiModifier?
        if (modifierDefault != 0) {
            itemsFlags = itemsFlags or 0x30
            listModifier = modifier
        } else if ((changed and 0x30) == 0) {
            listModifier = modifier
            itemsFlags = itemsFlags or (if (composerImpl.changed(modifier)) 32 else 16)
        } else {
            listModifier = modifier
        }
        // 0x80 marks the slot after modifier as static before the padding slot is filled in.
        var paddingFlags = itemsFlags or 0x80
        val paddingDefault = defaults and 8
        var contentPadding: ContentPadding?
        if (paddingDefault != 0) {
            // With padding omitted (bit 8 of defaults), 0xc00 marks its slot static, and 0x80 is
            // kept as above.
            paddingFlags = itemsFlags or 0xc80
            contentPadding = padding
        } else if ((changed and 0xc00) == 0) {
            contentPadding = padding
            paddingFlags = paddingFlags or (if (composerImpl.changed(padding)) 2048 else 1024)
        } else {
            contentPadding = padding
        }
        // The constant 0x6406000 marks the remaining slots static. Only content is checked: it
        // adds 0x20000000 when its instance changed and 0x10000000 when it did not.
        val allFlags = paddingFlags or 0x6406000 or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
        val activeFling: ScrollFlingBehavior?
        val activeScrollState: ListScrollState?
        var scrollEnabledResult = userScrollEnabled
        // Skipping needs every masked slot to carry its "same" bit. Mask 0x12492493 over allFlags
        // must equal 306783378 (0x12492492), which also requires bit 1 to be clear.
        if ((0x12492493 and allFlags) == 306783378 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            activeFling = flingBehavior
            activeScrollState = scrollState
        } else {
            composerImpl.startDefaultsGroup()
            val empty = ComposerConstants.EMPTY
            var scrollEnabled = true
            val defaultFlags: Int
            val changedFlag: Int
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                // 0xfe3ffc7f clears the 0x380 and 0x1c00000 slot bits, so those slots pass no
                // changed information into the flags derived below.
                defaultFlags = allFlags and 0xfe3ffc7f.toInt()
                activeScrollState = scrollState
                changedFlag = 1
                activeFling = flingBehavior
                scrollEnabled = userScrollEnabled
            } else {
                listModifier = if (modifierDefault != 0) BaseModifier.instance else listModifier
                val listDefaults = ListDefaults.instance
                val inputs = arrayOf<Any?>()
                val saver = ListScrollState.saver
                // Both calls compare the constant 0, so after the first composition neither
                // reports a change and the initializer is reused.
                val initChanged = composerImpl.changedInt(0) or composerImpl.changedInt(0)
                var initializer = composerImpl.rememberedValue()
                if (initChanged || initializer === empty) {
                    initializer = InitialValueLambda(0, 24)
                    composerImpl.updateRememberedValue(initializer)
                }
                // The scroll state is saved through ListScrollState.saver so it survives state
                // restoration. With an empty inputs array, no key change ever resets it.
                activeScrollState = RuntimeHelpers.rememberSaveable(
                    inputs, saver, initializer as Function0<*>, composerImpl, 0, 4
                ) as ListScrollState
                if (paddingDefault != 0) {
                    // An omitted padding becomes zero on all four sides.
                    contentPadding = FixedContentPadding(0.0f, 0.0f, 0.0f, 0.0f)
                }
                val decaySpec = DecaySpecs.remember(composerImpl)
                val decayChanged = composerImpl.changed(decaySpec)
                var flingValue = composerImpl.rememberedValue()
                // A new fling behavior is created only when the remembered decay spec instance
                // changes.
                if (decayChanged || flingValue === empty) {
                    flingValue = DecayFlingBehavior(decaySpec)
                    composerImpl.updateRememberedValue(flingValue)
                }
                activeFling = flingValue as DecayFlingBehavior
                defaultFlags = allFlags and 0xfe3ffc7f.toInt()
                changedFlag = 1
            }
            composerImpl.endDefaultsGroup()
            // Shifting by 3 moves each slot back one parameter position for the callee.
            // providerFlags combines the items slot (0xe), a static 0x30 and the padding slot
            // moved into 0x380.
            val shiftedFlags = defaultFlags shr 3
            val providerFlags = (defaultFlags and 0xe) or 0x30 or (shiftedFlags and 0x380)
            // The provider is rebuilt when items or contentPadding changed. For each side, the
            // caller's slot bits are trusted when they are definite (4 for items, 256 for padding
            // means changed). When the caller left it uncertain, the composer compares the value
            // instead. The padding side contributes changedFlag, which is 1 in both default
            // branches.
            val providerChanged =
                (if ((((providerFlags and 0xe) xor 6) > 4 && composerImpl.changed(items)) || (providerFlags and 6) == 4) 1 else 0) or
                        (if ((((providerFlags and 0x380) xor 0x180) <= 256 || !composerImpl.changed(contentPadding)) &&
                            (providerFlags and 0x180) != 256
                        ) 0 else changedFlag)
            var provider = composerImpl.rememberedValue()
            if (providerChanged != 0 || provider === empty) {
                // The holder wraps a lambda capturing padding, items and horizontal alignment. It
                // is reused while the checks above report no change.
                provider = ItemProviderHolder(ItemProviderLambda(contentPadding, items, horizontalAlignment, 5))
                composerImpl.updateRememberedValue(provider)
            }
            SharedHelpers.lazyList(
                listModifier,
                activeScrollState,
                provider as ItemProviderHolder,
                contentPadding,
                activeFling,
                scrollEnabled,
                verticalArrangement,
                horizontalAlignment,
                content,
                composerImpl,
                (shiftedFlags and 0xe) or 0x30000 or (defaultFlags and 0x1c00) or 0x36c06000,
                (defaultFlags shr 27) and 0xe
            )
            // Passes the value actually used on to the restarter. When the body was skipped, this
            // stays as the caller's userScrollEnabled.
            scrollEnabledResult = scrollEnabled
        }
        // The restarter re-invokes the list with the resolved modifier, scroll state, padding and
        // fling rather than the raw arguments, together with the original changed and defaults
        // masks.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = LazyListRestarter(
                items,
                listModifier,
                activeScrollState,
                contentPadding,
                verticalArrangement,
                horizontalAlignment,
                activeFling,
                scrollEnabledResult,
                content,
                changed,
                defaults
            )
        }
    }

    // Finds the first child node of the given kind, stopping at a layout node (kind bit 2).
    fun firstChildOfKind(owner: NodeOwner, kind: Int): UiNode? {
        var child = owner.node.`getChild$ui_release`()
        // The aggregate kind set covers the whole child chain below, so when the bit is missing
        // the search ends without walking the chain.
        if (child != null && (child.`getAggregateChildKindSet$ui_release`() and kind) != 0) {
            while (child != null) {
                val kindSet = child.`getKindSet$ui_release`()
                // A node with bit 2 in its kind set stops the walk even if a later node would
                // match. This test runs before the kind test, so a node carrying both bits also
                // yields null.
                if ((kindSet and 2) != 0) {
                    return null
                }
                if ((kindSet and kind) != 0) {
                    return child
                }
                child = child.`getChild$ui_release`()
            }
            return null
        }
        return null
    }

    /**
     * Accepts 0 <= index < size, so a size of 0 rejects every index. Failures go to
     * ExceptionHelpers.indexOutOfBounds with the index, the size and the message fragments.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        ExceptionHelpers.indexOutOfBounds("index (", index, size, ") is out of bound of [0, ")
    }

    /**
     * Example: value -3 with name "count" throws IllegalArgumentException with the message "count
     * (-3) must be >= 0". Zero passes.
     */
    fun checkNonNegative(value: Long, name: String) {
        if (value < 0L) {
            throw IllegalArgumentException(name + " (" + value + ") must be >= 0")
        }
    }

    /**
     * Callers pass whether the result was exact. A false value means an operation under
     * UNNECESSARY rounding mode would have had to round, so an ArithmeticException is thrown.
     */
    fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

    /**
     * Returns 0 for granted and -1 for denied, the PackageManager constants. Below API 33 the
     * notification permission is answered by whether notifications are enabled, since there is no
     * runtime grant to check. All other permissions are checked against this process's pid and
     * uid.
     */
    fun checkSelfPermissionCompat(context: Context, permission: String?): Int {
        if (permission != null) {
            if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
            ) {
                if (NotificationHelper(context).manager.areNotificationsEnabled()) {
                    return 0
                }
                return -1
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
        }
        ExceptionHelpers.illegalArgument("permission must be non-null")
        return 0
    }

    /**
     * Empties the collection behind iterator by removing each element as it is reached. The
     * iterator must support remove.
     */
    fun clearIterator(iterator: MutableIterator<*>) {
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }

    /**
     * Returns a Boolean state that starts false and is updated by an InteractionCollector effect.
     * The effect is launched keyed on source, so it restarts when the source changes.
     */
    fun collectInteractionAsState(source: InteractionEvents, composer: Composer, changed: Int): ObservableState {
        val composerImpl = composer as Composer
        var stateValue = composerImpl.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (stateValue === empty) {
            stateValue = StateHelpers.mutableStateOf(false, MutationPolicies.structural)
            composerImpl.updateRememberedValue(stateValue)
        }
        val state = stateValue as ObservableState
        // Bits 0xe of changed describe source. After xor 6, a value above 4 means the caller gave
        // no certainty, so the composer compares it; a slot value of 4 means the caller reports a
        // change. Example: changed 0 asks the composer, 2 skips the check, and 4 counts as
        // changed.
        val sourceChanged = (((changed and 0xe) xor 6) > 4 && composerImpl.changed(source)) || (changed and 6) == 4
        var collector = composerImpl.rememberedValue()
        if (sourceChanged || collector === empty) {
            collector = InteractionCollector(source, state, null, 24)
            composerImpl.updateRememberedValue(collector)
        }
        EffectRunner.launchedEffect(composerImpl, source, collector as Function2<*, *, *>)
        return state
    }

    // Values with a non-zero low word sort first; otherwise compares the floats stored in the high words.
    fun comparePacked(first: Long, second: Long): Int {
        // The low 32 bits act as a flag. If first has low word 1 and second has low word 0, the
        // result is -1 whatever the floats hold.
        val firstFlagged = (first and 0xffffffffL).toInt() != 0
        val secondFlagged = (second and 0xffffffffL).toInt() != 0
        if (firstFlagged != secondFlagged) {
            if (firstFlagged) {
                return -1
            }
            return 1
        }
        // Subtracting and taking signum yields -1, 0 or 1; for example, high floats 2.5 and 1.0
        // give 1. A NaN difference makes signum NaN, which toInt turns into 0.
        return Math.signum(
            java.lang.Float.intBitsToFloat((first shr 32).toInt()) - java.lang.Float.intBitsToFloat((second shr 32).toInt())
        ).toInt()
    }

    /**
     * Scans forward with iterator.next() while testing hasNext on the underlying delegate, so
     * every element up to and including a match is consumed. A null element matches the first
     * null; otherwise element's equals decides. Returns false once the delegate is exhausted.
     */
    fun iteratorContains(iterator: WrappedIterator, element: Any?): Boolean {
        val delegate = iterator.delegate
        if (element == null) {
            do {
                if (!delegate.hasNext()) {
                    return false
                }
            } while (iterator.next() != null)
        } else {
            do {
                if (!delegate.hasNext()) {
                    return false
                }
            } while (element != iterator.next())
        }
        return true
    }

    /**
     * Creates a Handler whose messages are asynchronous. API 28 and later use
     * HandlerApiHelper.createAsync. Earlier releases reach the (Looper, Callback, boolean)
     * constructor by reflection, with the boolean set to true.
     */
    fun createAsyncHandler(looper: Looper): Handler? {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApiHelper.createAsync(looper)
        }
        try {
            val parameterTypes = arrayOf<Class<*>>(
                Looper::class.java, Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(
                looper,
                null,
                java.lang.Boolean.TRUE
            )
        } catch (e: IllegalAccessException) {
            // If the constructor cannot be found, accessed or instantiated, a regular Handler on
            // the same looper is returned instead, and its messages are not asynchronous.
            return Handler(looper)
        } catch (e: InstantiationException) {
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped. Runtime exceptions and
            // errors are rethrown unchanged, and anything else goes to ThrowableHelpers.propagate.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            ThrowableHelpers.propagate(cause)
            return null
        }
    }

    // Allocates the smallest array type able to hold indices for the given bucket count.
    fun createTable(buckets: Int): Any? {
        // Only powers of two from 2 to 2^30 are accepted, which makes buckets - 1 a usable mask.
        // Example: 256 gives a ByteArray, 512 a ShortArray and 131072 an IntArray. 300 fails the
        // highestOneBit test and is reported as an illegal argument.
        if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }
        Errors.illegalArgument(MessageFormatter.withNumber(buckets, "must be power of 2 between 2^1 and 2^30: "))
        return null
    }

    /**
     * Resolves a ColorStateList through a cache keyed by resources and theme. A cached entry is
     * returned only if its configuration equals the current one and its theme hash matches (0 when
     * there is no theme); a stale entry is removed. On a miss, non-color resources are inflated
     * from XML and cached. Plain colors and failed inflations go to Resources.getColorStateList
     * and are not cached.
     */
    fun getColorStateList(context: Context, id: Int): ColorStateList? {
        val resources = context.getResources()
        val theme = context.getTheme()
        val key = ColorCacheKey(resources, theme)
        // The lookup here and the insert below both hold ColorStateListCache.lock, so a reader
        // never sees the SparseArray while it is being changed.
        val cached = synchronized(ColorStateListCache.lock) {
            var found: ColorStateList? = null
            val entries = ColorStateListCache.cache.get(key) as SparseArray<*>?
            if (entries != null && entries.size() > 0) {
                val entry = entries.get(id) as CachedColor?
                if (entry != null) {
                    if (entry.configuration == resources.getConfiguration()
                        && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                    ) {
                        found = entry.value
                    } else {
                        entries.remove(id)
                    }
                }
            }
            found
        }
        if (cached != null) {
            return cached
        }
        val typedValueHolder = ColorStateListCache.typedValue
        // A single TypedValue is kept in the holder and reused, so a lookup does not allocate one
        // each time; getValue overwrites its contents.
        var typedValue = typedValueHolder.get() as TypedValue?
        if (typedValue == null) {
            typedValue = TypedValue()
            typedValueHolder.set(typedValue)
        }
        // Passing true resolves references, so type describes the final value rather than a
        // reference to it.
        resources.getValue(id, typedValue, true)
        val type = typedValue.type
        var list: ColorStateList? = null
        // Plain color values (types 28..31) are not inflated from XML
        if (type < 28 || type > 31) {
            val parser = resources.getXml(id)
            try {
                list = ColorStateListInflater.inflate(resources, parser, theme)
            } catch (e: Exception) {
                // falls back to Resources.getColorStateList below
            }
        }
        if (list != null) {
            synchronized(ColorStateListCache.lock) {
                val cache = ColorStateListCache.cache
                var entries = cache.get(key) as SparseArray<CachedColor>?
                if (entries == null) {
                    entries = SparseArray()
                    cache.put(key, entries)
                }
                // Stores the list with the configuration and theme in effect at inflation; the
                // lookup above compares against both.
                entries.append(id, CachedColor(list, key.resources.getConfiguration(), theme))
            }
        } else {
            list = resources.getColorStateList(id, theme)
        }
        return list
    }

    /**
     * Builds the 24x24 filled error glyph once and caches it in filledErrorIcon. The first subpath
     * is a circle of radius 10 centred at (12,12), traced from (12,2) through (2,12), (12,22) and
     * (22,12).
     */
    fun errorIcon(): VectorIcon {
        val cached = filledErrorIcon
        if (cached != null) {
            return cached
        }
        val builder = VectorBuilder(
            "Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val defaultPath = VectorPathDefaults.emptyPath
        val fill = SolidBrush(ColorValues.black)
        val path = SharedFunctions.pathStartingAt(12.0f, 2.0f)
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        path.close()
        // From (13,17): left 2 to x 11, up 2 to y 15, right 2, then down 2, giving the lower 2x2
        // square.
        path.moveTo(13.0f, 17.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(-2.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(2.0f)
        path.close()
        // From (13,13): left to x 11, up to (11,7), right to x 13, then down 6 back to y 13,
        // giving the 2x6 bar.
        path.moveTo(13.0f, 13.0f)
        path.horizontalLineToRelative(-2.0f)
        path.lineTo(11.0f, 7.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(6.0f)
        path.close()
        VectorBuilder.addPath(builder, path.nodes, fill)
        val icon = builder.build()
        filledErrorIcon = icon
        return icon
    }

    /**
     * Builds the 24x24 filled people glyph once and caches it in filledPeopleIcon. It has two
     * heads of radius 3 centred at (16,8) and (8,8), and two bodies running from y 13 to y 19, the
     * left spanning x 1..15 and the right x 15..23.
     */
    fun peopleIcon(): VectorIcon {
        val cached = filledPeopleIcon
        if (cached != null) {
            return cached
        }
        val builder = VectorBuilder(
            "Filled.People", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val defaultPath = VectorPathDefaults.emptyPath
        val fill = SolidBrush(ColorValues.black)
        val path = SharedFunctions.pathStartingAt(16.0f, 11.0f)
        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
        path.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f)
        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
        path.close()
        path.moveTo(8.0f, 11.0f)
        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
        path.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f)
        path.curveTo(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f)
        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
        path.close()
        path.moveTo(8.0f, 13.0f)
        path.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f)
        path.lineTo(1.0f, 19.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(-2.5f)
        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
        path.close()
        path.moveTo(16.0f, 13.0f)
        path.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f)
        path.curveToRelative(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f)
        path.lineTo(17.0f, 19.0f)
        path.horizontalLineToRelative(6.0f)
        path.verticalLineToRelative(-2.5f)
        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
        path.close()
        VectorBuilder.addPath(builder, path.nodes, fill)
        val icon = builder.build()
        filledPeopleIcon = icon
        return icon
    }

    /**
     * Synchronized so the two cache fields are read and written together. The cached answer is
     * reused only when both fields are set and the application context is the same instance as
     * before. From Android O the PackageManager answers directly; earlier, the app counts as
     * instant if the instant-apps runtime class can be loaded.
     */
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.getApplicationContext()
        val cachedContext = cachedAppContext
        if (cachedContext != null) {
            val cachedResult = cachedIsInstantApp
            if (cachedResult != null && cachedContext === applicationContext) {
                return cachedResult
            }
        }
        cachedIsInstantApp = null
        if (SdkChecks.isAtLeastO()) {
            cachedIsInstantApp = applicationContext.getPackageManager().isInstantApp
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                cachedIsInstantApp = java.lang.Boolean.TRUE
            } catch (e: ClassNotFoundException) {
                cachedIsInstantApp = java.lang.Boolean.FALSE
            }
        }
        cachedAppContext = applicationContext
        return cachedIsInstantApp!!
    }

    // Takes the bits selected by mask from the second value and the rest from the first.
    fun maskCombine(prefix: Int, suffix: Int, mask: Int): Int {
        // Example: prefix 0x2B, suffix 5 and mask 7 give 0x28 | 5 = 0x2D. The hash bits are kept
        // and the next pointer is replaced.
        return prefix and mask.inv() or (suffix and mask)
    }

    /**
     * Returns the growth size for a table with this mask. Mask 15 (16 buckets) gives 64 and mask
     * 63 gives 128, so small tables quadruple and larger ones double.
     */
    fun newCapacity(mask: Int): Int {
        return (mask + 1) * (if (mask < 32) 4 else 2)
    }

    /**
     * Builds the package-scoped permission used below API 26 to guard non-exported receivers. The
     * app must hold it itself; otherwise an illegal-state error names the manifest entry that is
     * missing.
     */
    fun receiverPermission(context: Context): String? {
        val permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        if (SharedHelpers.checkPermission(context, permission) == 0) {
            return permission
        }
        Failures.illegalState(
            MessageJoiner.join(
                "Permission ", permission,
                " is required by your application to receive broadcasts, please add it to your manifest"
            )
        )
        return null
    }

    /**
     * Requires exactly one of the exported (2) and not-exported (4) flags. API 33 and API 26 and
     * later each pass the flags to their ContextApiHelper route. Below 26, a not-exported receiver
     * is registered with the package's own permission, so broadcasters must hold it; an exported
     * one is registered with no permission.
     */
    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int
    ) {
        val exportedFlag = flags and 2
        if (exportedFlag == 0 && (flags and 4) == 0) {
            Errors.illegalArgument("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required")
            return
        }
        if (exportedFlag != 0 && (flags and 4) != 0) {
            Errors.illegalArgument("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED")
            return
        }
        if (Build.VERSION.SDK_INT >= 33) {
            ContextApiHelper.registerReceiverApi33(context, receiver, filter, flags)
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ContextApiHelper.registerReceiverApi26(context, receiver, filter, flags)
            return
        }
        if ((flags and 4) != 0) {
            context.registerReceiver(receiver, filter, receiverPermission(context), null)
            return
        }
        context.registerReceiver(receiver, filter, null, null)
    }

    // Removes the matching entry from a compact hash table and returns its index, or -1 if absent.
    fun removeFromTable(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any,
        entries: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        // The smeared hash picks the bucket via hash & mask, and the bits outside the mask are
        // kept in each entry as a check prefix. Example: mask 7 and hash 0x2B give bucket 3 and
        // prefix 0x28.
        val hash = HashHelpers.smearedHash(key)
        val tableIndex = hash and mask
        var next = tableGet(tableIndex, table)
        // Table slots and each entry's next bits hold entry index + 1, so 0 marks an empty bucket
        // or the end of a chain.
        if (next != 0) {
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // An entry matches only when its stored prefix, its key and, when values are
                // tracked, its value all equal the arguments.
                if ((entry and hashPrefixMask) == hashPrefix && Equality.areEqual(key, keys[entryIndex])
                    && (values == null || Equality.areEqual(value, values[entryIndex]))
                ) {
                    val newNext = entry and mask
                    // Removing the chain head points the bucket at the successor. A later entry is
                    // unlinked by replacing only the next bits of its predecessor. The keys and
                    // values arrays are left as they are.
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                        return entryIndex
                    }
                    entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask)
                    return entryIndex
                }
                val newNext = entry and mask
                // A next value of 0 means the chain ended without a match.
                if (newNext == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
                next = newNext
            }
        }
        return -1
    }

    /**
     * Validates every name, then drops POST_NOTIFICATIONS below API 33, where it is not a runtime
     * permission. Example on API 30: [CAMERA, POST_NOTIFICATIONS] becomes [CAMERA]. A request made
     * up only of POST_NOTIFICATIONS returns without calling requestPermissions.
     */
    fun requestPermissionsCompat(activity: Activity, permissions: Array<String>, requestCode: Int) {
        val skippedIndices = HashSet<Int>()
        for (position in permissions.indices) {
            // A null or empty entry aborts the whole request before any filtering happens.
            if (TextUtils.isEmpty(permissions[position])) {
                Errors.illegalArgument(
                    SharedFunctions.finishMessage(
                        StringBuilder("Permission request for permissions "), Arrays.toString(permissions),
                        " must not contain null or empty values"
                    )
                )
                return
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[position], "android.permission.POST_NOTIFICATIONS")) {
                skippedIndices.add(position)
            }
        }
        val skippedCount = skippedIndices.size
        // The copy below keeps the original order of the names it retains.
        val filtered = if (skippedCount > 0) arrayOfNulls<String>(permissions.size - skippedCount) as Array<String> else permissions
        if (skippedCount > 0) {
            if (skippedCount == permissions.size) {
                return
            }
            var targetIndex = 0
            for (sourceIndex in permissions.indices) {
                if (!skippedIndices.contains(sourceIndex)) {
                    filtered[targetIndex] = permissions[sourceIndex]
                    targetIndex++
                }
            }
        }
        // Activities implementing RequestCodeValidator check the code first; the request is sent
        // only if that call returns.
        if (activity is RequestCodeValidator) {
            activity.validateRequestPermissionsRequestCode(requestCode)
        }
        activity.requestPermissions(filtered, requestCode)
    }
}

/*
 * Provides the screens for choosing, creating, editing and unlocking viewer profiles, along with
 * unrelated helpers: SQLite schema readers, set and collection utilities, conditional Bundle
 * writers, file copying and memory mapping, and small geometry math. The composable functions call
 * the composer directly. Each one opens a restart scope, skips when its change bits show nothing
 * new, and otherwise emits layout nodes and reads remembered slots in a fixed order. When it
 * finishes, it stores a lambda in the scope that calls it again with the same arguments.
 * ProfileSelectionScreen is the entry point. It collects the view model's state, draws a header
 * and a profile grid, and overlays the create (ProfileCategories), edit (ProfileItem) and PIN
 * (ProfileEditor) dialogs whenever their remembered state holders ask for them. The vector built
 * by searchIcon is cached in a companion field after the first call.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.models.UserProfile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import java.util.TreeMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function7
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Gives subclasses empty default implementations of both callback interfaces, so a subclass
 * overrides only the hook it needs.
 */
abstract class AvatarPresetItem : ResettableCallback, ReleasableCallback {

  override fun reset() {}

  override fun release() {}

  companion object {
    @JvmField
    var searchIconCache: VectorIcon? = null

    @JvmField
    var iconCache: VectorIcon? = null

    const val DEFAULT_VALUE = 0
    const val DEFAULT_MODE = 0

    @JvmStatic
    fun tokenOf(value: Int): IntToken {
      // The value read from LazyHolder.instance is thrown away. Reading the static field only
      // ensures that holder class is loaded and initialized before the token is created.
      LazyHolder.instance
      return IntToken(value)
    }

    @JvmStatic
    fun readForeignKeyMappings(cursor: Cursor): List<ForeignKeyEntry> {
      // Column indexes are looked up once, before iterating. The loop starts from the cursor's
      // current position and advances with moveToNext, so the caller must pass a cursor positioned
      // before its first row. This method does not close the cursor.
      val idIndex = cursor.getColumnIndex("id")
      val seqIndex = cursor.getColumnIndex("seq")
      val fromIndex = cursor.getColumnIndex("from")
      val toIndex = cursor.getColumnIndex("to")
      val entries = buildList {
        while (cursor.moveToNext()) {
          // A null "from" or "to" column makes requireNonNull throw NullPointerException, which
          // aborts the whole read rather than skipping the row.
          add(
            ForeignKeyEntry(
              cursor.getInt(idIndex),
              cursor.getInt(seqIndex),
              Objects.requireNonNull(cursor.getString(fromIndex)),
              Objects.requireNonNull(cursor.getString(toIndex))
            )
          )
        }
      }
      // Sorting relies on ForeignKeyEntry's natural ordering, so the same foreign keys always
      // produce the same list order, whatever order the cursor returned them in.
      return entries.sorted()
    }

    @JvmStatic
    fun readIndexInfo(database: SqlDatabase, name: String, unique: Boolean): IndexInfo? {
      val sql = QueryText.surround("PRAGMA index_xinfo(`", name, "`)")
      val cursor = database.query(StringAction(sql, 6))
      // use closes the cursor on every exit path, including the early null return.
      cursor.use {
        val seqnoIndex = it.getColumnIndex("seqno")
        val cidIndex = it.getColumnIndex("cid")
        val nameIndex = it.getColumnIndex("name")
        val descIndex = it.getColumnIndex("desc")
        // If the result lacks any of the four expected columns, the index cannot be described, and
        // null is returned instead of a partial IndexInfo.
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
          return null
        }
        val columnsBySeq = TreeMap<Int, String>()
        val ordersBySeq = TreeMap<Int, String>()
        while (it.moveToNext()) {
          // A negative cid marks a row that is not a table column (in SQLite, the rowid or an
          // expression), so the row is left out of the column list.
          if (it.getInt(cidIndex) < 0) {
            continue
          }
          val seq = it.getInt(seqnoIndex)
          val columnName: String = it.getString(nameIndex)
          // Any positive desc value counts as descending, and zero means ascending. A row with
          // seqno 0, name "title" and desc 1 contributes "title" and "DESC" at key 0.
          val order = if (it.getInt(descIndex) > 0) "DESC" else "ASC"
          columnsBySeq[seq] = columnName
          ordersBySeq[seq] = order
        }
        // Both TreeMaps are keyed by seqno, so their value lists come out in the same key order,
        // and columns[i] always pairs with orders[i].
        val columns = columnsBySeq.values.toList()
        val orders = ordersBySeq.values.toList()
        return IndexInfo(name, unique, columns, orders)
      }
    }

    @JvmStatic
    fun removeAll(set: MutableSet<Any?>, elements: Collection<Any?>): Boolean {
      var source = elements
      // Wrapped collections are unwrapped first, so the size and Set checks below see the real
      // backing collection.
      if (source is SetConvertible) {
        @Suppress("UNCHECKED_CAST")
        source = (source as ConvertibleCollection).asCollection() as Collection<Any?>
      }
      val isSet = source is Set<*>
      var changed = false
      // When the elements form a Set larger than the target, it is cheaper to walk the smaller
      // target and ask the bigger set for membership. For example, a 3-element target and a
      // 10-element source costs 3 lookups instead of 10 removals.
      if (isSet && source.size > set.size) {
        val iterator = set.iterator()
        while (iterator.hasNext()) {
          if (source.contains(iterator.next())) {
            iterator.remove()
            changed = true
          }
        }
        return changed
      }
      // Otherwise, each element is removed individually. changed becomes true as soon as any
      // single removal succeeds and stays true afterwards.
      for (element in source) {
        changed = changed or set.remove(element)
      }
      return changed
    }

    @JvmStatic
    fun getBundleOrEmpty(bundle: Bundle, key: String): Bundle {
      val nested = bundle.getBundle(key)
      // A missing nested bundle produces a fresh empty Bundle that is not stored back into the
      // parent, so writes to the result never reach it.
      return nested ?: Bundle()
    }

    @JvmStatic
    fun checkNonNegative(value: Long, name: String) {
      if (value < 0L) {
        val length = name.length
        // The capacity matches the final message exactly: name, the two characters of " (", the
        // digits of value, and the 14 characters of ") must be >= 0". For name "n" and value -5,
        // that is 1+2+2+14=19 characters.
        val capacity = value.toString().length + (length + 2) + 14
        val message = StringBuilder(capacity).append(name).append(" (").append(value).append(") must be >= 0").toString()
        throw IllegalArgumentException(message)
      }
    }

    @JvmStatic
    fun addTaggedListener(future: ListenableTask, tag: String) {
      // The tag and the future are wrapped into one listener, which runs on the direct executor
      // instead of being handed to a thread pool.
      val callback = StringAction(tag, 8)
      val executor: TaskExecutor = TaskExecutors.direct
      future.addListener(FutureListenerTask(future, callback, 0), executor)
    }

    @JvmStatic
    fun conditionalCopy(target: LongArray, source: LongArray, flag: Int) {
      // Branch-free select: takes the source limbs when flag is 1, keeps the target when 0.
      for (index in 0 until 10) {
        // Each limb is truncated to Int before mixing, so the input values must fit in 32 bits.
        // With flag 1 the mask -flag is all ones: for target 5 and source 9, (9 xor 5)=12, and 12
        // xor 5 gives 9. With flag 0 the mask is zero and 5 stays 5. Only flag values 0 and 1 give
        // a clean select. Both arrays need at least 10 entries.
        val current = target[index].toInt()
        target[index] = ((-flag and (source[index].toInt() xor current)) xor current).toLong()
      }
    }

    @JvmStatic
    fun isNullOrEmptyText(text: String?): Boolean {
      // Returns true for null as well as for "". A string of only whitespace counts as non-empty.
      return text == null || text.isEmpty()
    }

    @JvmStatic
    fun putStringIf(bundle: Bundle, key: String, value: String?, enabled: Boolean) {
      // Nothing is written unless the value is both enabled and non-null, so an existing entry
      // under key is left untouched rather than cleared.
      if (enabled && value != null) {
        bundle.putString(key, value)
      }
    }

    @JvmStatic
    fun checkNoRounding(exact: Boolean) {
      // Raised when the caller's exactness check failed, in the same way BigDecimal reports a
      // value that cannot be represented without rounding under RoundingMode.UNNECESSARY.
      if (!exact) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
      }
    }

    @JvmStatic
    fun newLinkedHashMap(expectedSize: Int): LinkedHashMap<Any?, Any?> {
      // The capacity is chosen so that expectedSize entries fit under the default 0.75 load factor
      // without a rehash. For 10 entries, 10/0.75+1 is about 14.3, which gives 14. Sizes below 3
      // just add 1, and sizes of 2^30 or more are capped at Int.MAX_VALUE. A value below -1 yields
      // a negative capacity, which LinkedHashMap rejects with IllegalArgumentException.
      return LinkedHashMap(
        if (expectedSize < 3) expectedSize + 1
        else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
        else Int.MAX_VALUE
      )
    }

    @JvmStatic
    fun putIntIf(enabled: Boolean, value: Int, key: String, bundle: Bundle) {
      if (enabled) {
        bundle.putInt(key, value)
      }
    }

    @JvmStatic
    fun putBooleanIf(bundle: Bundle, key: String, value: Boolean, enabled: Boolean) {
      if (enabled) {
        bundle.putBoolean(key, value)
      }
    }

    @JvmStatic
    fun putStringIfNotNull(bundle: Bundle, key: String, value: String?) {
      if (value != null) {
        bundle.putString(key, value)
      }
    }

    @JvmStatic
    fun putStringListIfNotNull(key: String, bundle: Bundle, list: List<String>?) {
      if (list != null) {
        // putStringArrayList only accepts an ArrayList, so the list is copied. Later changes to
        // the caller's list therefore do not reach the Bundle.
        bundle.putStringArrayList(key, ArrayList(list))
      }
    }

    @JvmStatic
    fun AddProfileSection(onClick: Function0<*>, composer: Composer, changed: Int) {
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(-101875760)
      // Bit 0 of changed forces recomposition, and bit 1 says onClick is unchanged. Drawing is
      // skipped only when the masked value is exactly 2 and the composer allows skipping.
      if ((changed and 3) == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToEnd()
      } else {
        val centerHorizontally = Alignments.horizontalCenter
        val shape = ShapeFactory.rounded(8.0f)
        val root = EmptyModifier.instance
        // The whole column is clipped to an 8dp rounded shape before being made clickable, so the
        // click ripple stays inside the rounded corners. The 8dp padding is applied inside the
        // click area.
        val modifier = androidx.compose.foundation.c.c(DrawModifiers.clip(root, shape), false, null, onClick, 7).padding(Dp(8.0f))
        val columnPolicy = ColumnPolicies.create(Arrangements.verticalTop, centerHorizontally, composerImpl, 48)
        val columnHash = composerImpl.compoundHash
        val columnLocals = composerImpl.currentLocals()
        val columnModifier = ComposeSupport.materialize(composerImpl, modifier)
        val factory = NodeOps.constructor
        // This is the standard node sequence: create a node while inserting, or reuse the existing
        // one on recomposition. Then set the measure policy, then the composition locals, then the
        // composite key hash (only when inserting or when the stored hash differs), then the
        // modifier.
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        Updaters.update(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.update(composerImpl, columnLocals, setLocals)
        val setHash = NodeOps.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
          ComposeHelpers.applyCompositeHash(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        Updaters.update(composerImpl, columnModifier, setModifier)
        // The inner box is a 120dp rounded tile with a faint 5% white background. The add icon is
        // centred in it.
        val boxModifier = DrawModifiers.clip(root.size(Dp(120.0f)), ShapeFactory.rounded(8.0f))
        val white = ColorValue.white
        val boxBackground = boxModifier.background((ColorValue.withAlpha(white, 0.05f)).asColor(), DrawModifiers.rectangleShape)
        val boxPolicy = BoxPolicies.create(Alignments.iconBoxAlignment, false)
        val boxHash = composerImpl.compoundHash
        val boxLocals = composerImpl.currentLocals()
        val boxContentModifier = ComposeSupport.materialize(composerImpl, boxBackground)
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updaters.update(composerImpl, boxPolicy, setPolicy)
        Updaters.update(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
          ComposeHelpers.applyCompositeHash(boxHash, composerImpl, boxHash, setHash)
        }
        Updaters.update(composerImpl, boxContentModifier, setModifier)
        val addIcon = ComposeSupport.addIcon()
        val iconTint = ColorValue.withAlpha(white, 0.5f)
        IconView.draw(addIcon, "Adicionar Perfil", root.size(Dp(48.0f)), iconTint, composerImpl, 3504, 0)
        // This closes the tile box node. The spacer and label that follow are siblings of the
        // tile, inside the column.
        composerImpl.endGroup(true)
        SpacerView.draw(composerImpl, root.height(Dp(8.0f)))
        val labelColor = ColorValue.withAlpha(white, 0.5f)
        val weight = TextWeight.medium
        TextLabel.render(
          "Adicionar", null, labelColor, TextUnits.sp(16), weight, 0L, null, null, 0L, 0, false, 0, 0, null,
          composerImpl, 200070, 0, 131026
        )
        // Closes the column node that was opened for this section.
        composerImpl.endGroup(true)
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        // The restart lambda captures onClick and the original changed bits, so a later
        // recomposition of this scope re-runs the function with the same inputs.
        scope.block = CallbackLambda(onClick, changed, 11)
      }
    }

    @JvmStatic
    fun AvatarItem(avatarUrl: String, selected: Boolean, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(441021827)
      // Each parameter has a 3-bit slot: avatarUrl uses bits 1-3 (4 if changed, 2 if unchanged),
      // selected uses bits 4-6 (32 or 16), and onSelect uses bits 7-9, whose value comes only from
      // the caller's changed.
      val dirty = changed or (if (composerImpl.changed(avatarUrl)) 4 else 2) or (if (composerImpl.changedBoolean(selected)) 32 else 16)
      // 0x93 keeps the force bit 0 plus the "unchanged" bits 1, 4 and 7. For example, an unchanged
      // URL (2), an unchanged selection (16) and a caller-passed 128 for onSelect give 146, so
      // drawing is skipped. Any changed slot, or the force bit, breaks the match.
      if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToEnd()
      } else {
        val sized = EmptyModifier.instance.size(Dp(64.0f))
        val shape = ShapeFactory.circle
        val clipped = DrawModifiers.clip(sized, shape)
        // A selected avatar gets a 3dp border in the palette's primary colour. An unselected one
        // gets a 1dp border in 20% white.
        val borderWidth = if (selected) 3.0f else 1.0f
        val borderColor: Long
        if (selected) {
          // Each branch opens its own replace group with a distinct key, so switching selection
          // swaps the group's slot contents instead of misreading the other branch's slots.
          composerImpl.startReplaceGroup(-1379775606)
          borderColor = (composerImpl.consume(PaletteLocals.current) as Palette).primary
          composerImpl.endGroup(false)
        } else {
          composerImpl.startReplaceGroup(-1379774795)
          composerImpl.endGroup(false)
          borderColor = ColorValue.withAlpha(ColorValue.white, 0.2f)
        }
        val bordered = BorderModifiers.border(clipped, borderWidth, borderColor, shape)
        // urlBits isolates avatarUrl's slot. A value of 4 means the URL changed in this
        // composition.
        val urlBits = dirty and 0xe
        val urlChanged = urlBits == 4
        var clickHandler = composerImpl.rememberedValue()
        // The click handler, which captures onSelect and avatarUrl, is rebuilt when the URL
        // changed or on first composition. Otherwise the remembered instance is reused.
        if (urlChanged || clickHandler === ComposerDefaults.empty) {
          clickHandler = ClickWithValue(onSelect, avatarUrl, 13)
          composerImpl.updateRememberedValue(clickHandler)
        }
        val clickable = androidx.compose.foundation.c.c(bordered, false, null, clickHandler as Function0<*>, 7)
        val boxPolicy = BoxPolicies.create(Alignments.defaultBoxAlignment, false)
        val boxHash = composerImpl.compoundHash
        val boxLocals = composerImpl.currentLocals()
        val boxModifier = ComposeSupport.materialize(composerImpl, clickable)
        val factory = NodeOps.constructor
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updaters.update(composerImpl, boxPolicy, NodeOps.setMeasurePolicy)
        Updaters.update(composerImpl, boxLocals, NodeOps.setLocals)
        val setHash = NodeOps.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
          ComposeHelpers.applyCompositeHash(boxHash, composerImpl, boxHash, setHash)
        }
        Updaters.update(composerImpl, boxModifier, NodeOps.setModifier)
        // urlBits is forwarded in the image call's change flags, so the image loader can also tell
        // whether its model argument changed.
        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
          avatarUrl, null, Modifier.fillMaxSize(), null, null, null,
          ScaleModes.cropped, 0.0f, null, 0, false, null, composerImpl, urlBits or 0x1801b0, 0, 4024
        )
        // Closes the clickable box node that holds the image.
        composerImpl.endGroup(true)
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        scope.block = AvatarItemRestart(avatarUrl, changed, 0, selected, onSelect)
      }
    }

    @JvmStatic
    fun ProfileCategories(
      availableAvatars: List<*>,
      onDismiss: Function0<*>,
      onCreate: Function4<*, *, *, *, *>,
      composer: Composer,
      changed: Int
    ) {
      val policy = EqualityPolicy.standard
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(1129928942)
      // Here availableAvatars sets bits 2 or 1 and onCreate sets bits 8 or 7. onDismiss's slot
      // (bits 4-6) comes only from the caller's changed. The 0x93 and 146 test works the same way
      // as in AvatarItem.
      if (((changed or (if (composerImpl.changedInstance(availableAvatars)) 4 else 2)
            or (if (composerImpl.changedInstance(onCreate)) 256 else 128)) and 0x93) == 146 && composerImpl.isSkipping()
      ) {
        composerImpl.skipToEnd()
      } else {
        // The six remembered states below must be read in this same order on every composition,
        // because each rememberedValue call reads the next slot.
        var nameValue = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        if (nameValue === empty) {
          nameValue = StateFactory.mutableState("", policy)
          composerImpl.updateRememberedValue(nameValue)
        }
        val name = nameValue as StateBox
        var kidsValue = composerImpl.rememberedValue()
        if (kidsValue === empty) {
          kidsValue = StateFactory.mutableState(false, policy)
          composerImpl.updateRememberedValue(kidsValue)
        }
        val isKids = kidsValue as StateBox
        var maturityValue = composerImpl.rememberedValue()
        if (maturityValue === empty) {
          // The initial maturity level is computed only once, right after isKids is created as
          // false. It therefore always starts at 18. Toggling kids later does not re-run this
          // initializer.
          maturityValue = StateFactory.mutableState(if (isKids.value as Boolean) 12 else 18, policy)
          composerImpl.updateRememberedValue(maturityValue)
        }
        val maturityLevel = maturityValue as StateBox
        var avatarValue = composerImpl.rememberedValue()
        if (avatarValue === empty) {
          avatarValue = StateFactory.mutableState(null, policy)
          composerImpl.updateRememberedValue(avatarValue)
        }
        val selectedAvatar = avatarValue as StateBox
        var categoryValue = composerImpl.rememberedValue()
        if (categoryValue === empty) {
          // The starting category matches the first entry of the categories list, so the form
          // opens on that tab.
          categoryValue = StateFactory.mutableState("Humanos", policy)
          composerImpl.updateRememberedValue(categoryValue)
        }
        val category = categoryValue as StateBox
        var searchValue = composerImpl.rememberedValue()
        if (searchValue === empty) {
          searchValue = StateFactory.mutableState("", policy)
          composerImpl.updateRememberedValue(searchValue)
        }
        val avatarSearchTerm = searchValue as StateBox
        val categories = listOf("Humanos", "Rob\u00f4s", "Kids", "Emoji", "Biblioteca")
        val background = ColorMath.fromArgb(4279900698L)
        // The confirm button lambda receives onCreate together with the name, kids flag, maturity
        // and selected avatar states. category and avatarSearchTerm reach only the form content,
        // so they are never passed to onCreate.
        DialogSupport.alertDialog(
          onDismiss,
          DialogSupport.composableLambda(143553446, MultiArgLambda(onCreate, name, isKids, maturityLevel, selectedAvatar), composerImpl),
          null,
          DialogSupport.composableLambda(818713572, CallbackLambda(onDismiss, 9), composerImpl),
          null,
          ProfileDialogTexts.avatarPickerTitle,
          DialogSupport.composableLambda(
            -316029887,
            ProfileFormLambda(categories, availableAvatars, name, category, avatarSearchTerm, selectedAvatar, isKids, maturityLevel),
            composerImpl
          ),
          null, background, 0L, 0L, 0L, 0.0f, null, composerImpl, 102435894, 0, 16020
        )
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        // The restart lambda stores the three parameters and changed, so a later recomposition of
        // this scope re-runs the dialog with them.
        scope.block = ArgsRestartLambda(availableAvatars, onDismiss, onCreate, changed, 20)
      }
    }

    @JvmStatic
    fun ProfileItem(
      profile: UserProfile,
      categories: List<*>,
      onDismiss: Function0<*>,
      onSave: Function7<*, *, *, *, *, *, *, *>,
      onDelete: Function0<*>,
      composer: Composer,
      changed: Int
    ) {
      val policy = EqualityPolicy.standard
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(797333827)
      // There are five parameter slots here: profile at bits 1-3, categories at bits 4-6,
      // onDismiss at bits 7-9 (from changed only), onSave at bits 10-12 and onDelete at bits
      // 13-15. 0x2493 keeps the force bit plus each slot's "unchanged" bit. 9362 is the value
      // where all five report unchanged.
      if (((changed or (if (composerImpl.changed(profile)) 4 else 2) or (if (composerImpl.changedInstance(categories)) 32 else 16)
            or (if (composerImpl.changedInstance(onSave)) 2048 else 1024)
            or (if (composerImpl.changedInstance(onDelete)) 16384 else 8192)) and 0x2493) == 9362 && composerImpl.isSkipping()
      ) {
        composerImpl.skipToEnd()
      } else {
        // Every editable field is copied from profile only when its slot is first created. A
        // different profile passed on a later recomposition does not reseed these states, so they
        // keep the user's edits.
        var nameValue = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        if (nameValue === empty) {
          nameValue = StateFactory.mutableState(profile.name, policy)
          composerImpl.updateRememberedValue(nameValue)
        }
        val name = nameValue as StateBox
        var kidsValue = composerImpl.rememberedValue()
        if (kidsValue === empty) {
          kidsValue = StateFactory.mutableState(profile.isKids, policy)
          composerImpl.updateRememberedValue(kidsValue)
        }
        val isKids = kidsValue as StateBox
        var maturityValue = composerImpl.rememberedValue()
        if (maturityValue === empty) {
          maturityValue = StateFactory.mutableState(profile.maturityLevel, policy)
          composerImpl.updateRememberedValue(maturityValue)
        }
        val maturityLevel = maturityValue as StateBox
        var adminValue = composerImpl.rememberedValue()
        if (adminValue === empty) {
          adminValue = StateFactory.mutableState(profile.isAdmin, policy)
          composerImpl.updateRememberedValue(adminValue)
        }
        val isAdmin = adminValue as StateBox
        var pinValue = composerImpl.rememberedValue()
        if (pinValue === empty) {
          val currentPin = profile.pin
          // A profile without a PIN starts with an empty PIN field instead of null.
          pinValue = StateFactory.mutableState(currentPin ?: "", policy)
          composerImpl.updateRememberedValue(pinValue)
        }
        val pin = pinValue as StateBox
        var confirmValue = composerImpl.rememberedValue()
        if (confirmValue === empty) {
          confirmValue = StateFactory.mutableState(false, policy)
          composerImpl.updateRememberedValue(confirmValue)
        }
        val confirmDelete = confirmValue as StateBox
        var pickedValue = composerImpl.rememberedValue()
        if (pickedValue === empty) {
          pickedValue = StateFactory.mutableState(null, policy)
          composerImpl.updateRememberedValue(pickedValue)
        }
        val pickedImage = pickedValue as StateBox
        var avatarValue = composerImpl.rememberedValue()
        if (avatarValue === empty) {
          avatarValue = StateFactory.mutableState(profile.avatarUrl, policy)
          composerImpl.updateRememberedValue(avatarValue)
        }
        val avatarUrl = avatarValue as StateBox
        val contract = ContentContract(0)
        var pickedHandler = composerImpl.rememberedValue()
        if (pickedHandler === empty) {
          // The result handler holds both pickedImage and avatarUrl, so a picked image can update
          // the form's avatar state. It is remembered once and registered with the result
          // launcher.
          pickedHandler = AvatarPickedLambda(pickedImage, avatarUrl, 6)
          composerImpl.updateRememberedValue(pickedHandler)
        }
        val launcher = ResultLaunchers.remember(contract, pickedHandler as Function1<*, *>, composerImpl, 48)
        // While confirmDelete is true, the edit form is replaced by a confirmation dialog. The two
        // branches use separate replace-group keys, so their slots never mix.
        if (confirmDelete.value as Boolean) {
          composerImpl.startReplaceGroup(-2090859778)
          var dismissHandler = composerImpl.rememberedValue()
          if (dismissHandler === empty) {
            // Dismissing the confirmation works through a handler built around confirmDelete. It
            // is remembered once, so the same instance is passed on every recomposition.
            dismissHandler = StateResetLambda(20, confirmDelete)
            composerImpl.updateRememberedValue(dismissHandler)
          }
          // The confirm button wraps onDelete, and the dismiss button gets a handler around
          // confirmDelete. The body text is built from profile.
          DialogSupport.alertDialog(
            dismissHandler as Function0<*>,
            DialogSupport.composableLambda(453330710, CallbackLambda(onDelete, 8), composerImpl),
            null,
            DialogSupport.composableLambda(-332667180, StateToggleLambda(22, confirmDelete), composerImpl),
            null,
            ProfileDialogTexts.deleteConfirmTitle,
            DialogSupport.composableLambda(-1511664015, ProfileTextLambda(profile, 1), composerImpl),
            null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
          )
          composerImpl.endGroup(false)
        } else {
          composerImpl.startReplaceGroup(-2089859935)
          val background = ColorMath.fromArgb(4279900698L)
          // The save button receives onSave and all eight edit states. The dismiss-side button
          // receives onDismiss and confirmDelete, which is how the delete confirmation can be
          // reached from this form.
          DialogSupport.alertDialog(
            onDismiss,
            DialogSupport.composableLambda(
              -775047777,
              ProfileFormLambda(onSave, name, isKids, maturityLevel, isAdmin, pin, pickedImage, avatarUrl),
              composerImpl
            ),
            null,
            DialogSupport.composableLambda(1324690653, DismissLambda(onDismiss, confirmDelete, 1), composerImpl),
            null,
            ProfileDialogTexts.editProfileTitle,
            DialogSupport.composableLambda(
              179331002,
              ProfileEditContent(launcher, categories, profile, pickedImage, avatarUrl, name, isKids, maturityLevel, isAdmin, pin),
              composerImpl
            ),
            null, background, 0L, 0L, 0L, 0.0f, null, composerImpl, 102435894, 0, 16020
          )
          composerImpl.endGroup(false)
        }
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        scope.block = MultiArgLambda(profile, categories, onDismiss, onSave, onDelete, changed)
      }
    }

    @JvmStatic
    fun ProfileEditor(profile: UserProfile, onDismiss: Function0<*>, onSubmit: Function1<*, *>, composer: Composer, changed: Int) {
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(473813959)
      // profile uses bits 1-3 and onSubmit uses bits 7-9. onDismiss (bits 4-6) relies on the
      // caller's changed.
      if (((changed or (if (composerImpl.changed(profile)) 4 else 2) or (if (composerImpl.changedInstance(onSubmit)) 256 else 128)) and 0x93) == 146
        && composerImpl.isSkipping()
      ) {
        composerImpl.skipToEnd()
      } else {
        // The PIN field always starts empty and is not tied to profile, so the text typed in stays
        // across recompositions of the same dialog.
        var pinValue = composerImpl.rememberedValue()
        if (pinValue === ComposerDefaults.empty) {
          pinValue = StateFactory.mutableState("", EqualityPolicy.standard)
          composerImpl.updateRememberedValue(pinValue)
        }
        val pinInput = pinValue as StateBox
        // The confirm lambda pairs onSubmit with the typed PIN state. The title comes from
        // profile, and the body lambda edits pinInput.
        DialogSupport.alertDialog(
          onDismiss,
          DialogSupport.composableLambda(1754734719, PairLambda(onSubmit, pinInput, 18), composerImpl),
          null,
          DialogSupport.composableLambda(2043554109, CallbackLambda(onDismiss, 10), composerImpl),
          null,
          DialogSupport.composableLambda(-1962593797, ProfileTextLambda(profile, 2), composerImpl),
          DialogSupport.composableLambda(-1818184102, StateToggleLambda(23, pinInput), composerImpl),
          null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
        )
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        scope.block = ArgsRestartLambda(profile, onDismiss, onSubmit, changed, 21)
      }
    }

    @JvmStatic
    fun ProfileHeader(profile: UserProfile, onClick: Function0<*>, composer: Composer, changed: Int) {
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(-1433955495)
      // Only two slots are tested: profile at bits 1-3 and onClick at bits 4-6. Mask 0x13 with
      // expected value 18 means both are unchanged and the force bit is clear.
      if (((changed or (if (composerImpl.changed(profile)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)) and 0x13) == 18
        && composerImpl.isSkipping()
      ) {
        composerImpl.skipToEnd()
      } else {
        val centerHorizontally = Alignments.horizontalCenter
        val shape = ShapeFactory.rounded(8.0f)
        val root = EmptyModifier.instance
        val modifier = androidx.compose.foundation.c.c(DrawModifiers.clip(root, shape), false, null, onClick, 7).padding(Dp(8.0f))
        val columnPolicy = ColumnPolicies.create(Arrangements.verticalTop, centerHorizontally, composerImpl, 48)
        val columnHash = composerImpl.compoundHash
        val columnLocals = composerImpl.currentLocals()
        val columnModifier = ComposeSupport.materialize(composerImpl, modifier)
        val factory = NodeOps.constructor
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        Updaters.update(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.update(composerImpl, columnLocals, setLocals)
        val setHash = NodeOps.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
          ComposeHelpers.applyCompositeHash(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        Updaters.update(composerImpl, columnModifier, setModifier)
        // The avatar box holds the image and, when present, the lock badge, which is drawn on top
        // of the image.
        val boxPolicy = BoxPolicies.create(Alignments.avatarBoxAlignment, false)
        val boxHash = composerImpl.compoundHash
        val boxLocals = composerImpl.currentLocals()
        val boxModifier = ComposeSupport.materialize(composerImpl, root)
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updaters.update(composerImpl, boxPolicy, setPolicy)
        Updaters.update(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
          ComposeHelpers.applyCompositeHash(boxHash, composerImpl, boxHash, setHash)
        }
        Updaters.update(composerImpl, boxModifier, setModifier)
        val avatarUrl = profile.avatarUrl
        // A profile without its own avatarUrl gets a generated avatar image URL, with the profile
        // name appended as the seed. The same name always gives the same fallback image.
        val imageUrl = avatarUrl ?: UrlText.append("https://api.dicebear.com/7.x/avataaars/png?seed=", profile.name)
        val name = profile.name
        val imageModifier = DrawModifiers.clip(root.size(Dp(120.0f)), ShapeFactory.rounded(8.0f))
        val white = ColorValue.white
        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
          imageUrl, name,
          BorderModifiers.border(imageModifier, 2.0f, ColorValue.withAlpha(white, 0.1f), ShapeFactory.rounded(8.0f)),
          null, null, null, ScaleModes.cropped, 0.0f, null, 0, false, null, composerImpl, 1572864, 0, 4024
        )
        // The lock badge appears only for PIN-protected profiles: a 16dp icon on a
        // half-transparent black circle, inset 8dp. The else branch opens an empty group so that
        // the endGroup below always has a group to close.
        if (profile.hasPin) {
          composerImpl.startReplaceGroup(354213542)
          IconView.draw(
            IconSet.lock(), "Protegido por PIN",
            root.padding(Dp(8.0f)).size(Dp(16.0f)).background((ColorValue.withAlpha(ColorValue.black, 0.5f)).asColor(), ShapeFactory.circle).padding(Dp(2.0f)),
            white, composerImpl, 3120, 0
          )
        } else {
          composerImpl.startReplaceGroup(340607301)
        }
        composerImpl.endGroup(false)
        // Closes the avatar box node. The name text and badges that follow are siblings inside the
        // column.
        composerImpl.endGroup(true)
        SpacerView.draw(composerImpl, root.height(Dp(8.0f)))
        val displayName = profile.name
        val nameWeight = TextWeight.medium
        TextLabel.render(
          displayName, null, white, TextUnits.sp(16), nameWeight, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
          composerImpl, 200064, 0, 130514
        )
        // A profile that is neither kids nor admin gets an empty group instead of the badge row,
        // so there is no gap under the name.
        if (!profile.isKids && !profile.isAdmin) {
          composerImpl.startReplaceGroup(-1317409025)
          composerImpl.endGroup(false)
        } else {
          composerImpl.startReplaceGroup(-1303015756)
          val centerVertically = Alignments.verticalCenter
          val rowPolicy = RowPolicies.create(Arrangements.horizontalStart, centerVertically, composerImpl, 48)
          val rowHash = composerImpl.compoundHash
          val rowLocals = composerImpl.currentLocals()
          val rowModifier = ComposeSupport.materialize(composerImpl, root)
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(factory)
          } else {
            composerImpl.useNode()
          }
          Updaters.update(composerImpl, rowPolicy, setPolicy)
          Updaters.update(composerImpl, rowLocals, setLocals)
          if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            ComposeHelpers.applyCompositeHash(rowHash, composerImpl, rowHash, setHash)
          }
          Updaters.update(composerImpl, rowModifier, setModifier)
          if (profile.isKids) {
            composerImpl.startReplaceGroup(2065008676)
            val kidsColor = ColorMath.fromArgb(4283215696L)
            val badgeSize = TextUnits.sp(10)
            val badgeWeight = TextWeight.bold
            TextLabel.render(
              "KIDS",
              root.background((ColorValue.withAlpha(ColorMath.fromArgb(4283215696L), 0.1f)).asColor(), ShapeFactory.rounded(4.0f)).padding(Dp(4.0f), Dp(2.0f)),
              kidsColor, badgeSize, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131024
            )
          } else {
            composerImpl.startReplaceGroup(2050534590)
          }
          composerImpl.endGroup(false)
          if (profile.isAdmin) {
            composerImpl.startReplaceGroup(2065519091)
            // The 4dp spacer appears only when both badges are shown. For a kids admin profile,
            // the row reads KIDS, spacer, ADMIN. An admin-only profile shows ADMIN with no leading
            // gap.
            if (profile.isKids) {
              composerImpl.startReplaceGroup(-1041748181)
              SpacerView.draw(composerImpl, root.width(Dp(4.0f)))
            } else {
              composerImpl.startReplaceGroup(2050534590)
            }
            composerImpl.endGroup(false)
            val adminColor = ColorMath.fromArgb(4294951175L)
            val badgeSize = TextUnits.sp(10)
            val badgeWeight = TextWeight.bold
            TextLabel.render(
              "ADMIN",
              root.background((ColorValue.withAlpha(ColorMath.fromArgb(4294951175L), 0.1f)).asColor(), ShapeFactory.rounded(4.0f)).padding(Dp(4.0f), Dp(2.0f)),
              adminColor, badgeSize, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131024
            )
          } else {
            composerImpl.startReplaceGroup(2050534590)
          }
          composerImpl.endGroup(false)
          // Closes the badge row node, and then the replace group that wrapped it.
          composerImpl.endGroup(true)
          composerImpl.endGroup(false)
        }
        // Closes the outer clickable column.
        composerImpl.endGroup(true)
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        scope.block = PairLambda(profile, onClick, changed, 19)
      }
    }

    @JvmStatic
    fun ProfileSelectionScreen(
      viewModel: ProfilesViewModel,
      manageMode: Boolean,
      onProfileSelected: Function0<*>,
      composer: Composer,
      changed: Int
    ) {
      val policy = EqualityPolicy.standard
      val spacingAlignment = SharedLambda.spacedAlignment
      val composerImpl = composer as Composer
      composerImpl.startRestartScope(-511187696)
      // viewModel sets bits 2 or 1, manageMode sets bits 32 or 16, and onProfileSelected sets bits
      // 256 or 128. Mask 0x93 and value 146 skip only when all three are unchanged.
      val dirty = changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
        (if (composerImpl.changedBoolean(manageMode)) 32 else 16) or
        (if (composerImpl.changedInstance(onProfileSelected)) 256 else 128)
      if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToEnd()
      } else {
        // state is the collected view-model state. Reading state.value below subscribes this
        // scope, so new loading, profile or error values cause recomposition.
        val state = StateFactory.collect(viewModel.state, composerImpl)
        var createValue = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        if (createValue === empty) {
          createValue = StateFactory.mutableState(false, policy)
          composerImpl.updateRememberedValue(createValue)
        }
        val showCreate = createValue as StateBox
        var pinValue = composerImpl.rememberedValue()
        if (pinValue === empty) {
          pinValue = StateFactory.mutableState(null, policy)
          composerImpl.updateRememberedValue(pinValue)
        }
        val pinProfile = pinValue as StateBox
        var editValue = composerImpl.rememberedValue()
        if (editValue === empty) {
          editValue = StateFactory.mutableState(null, policy)
          composerImpl.updateRememberedValue(editValue)
        }
        val editingProfile = editValue as StateBox
        var manageValue = composerImpl.rememberedValue()
        if (manageValue === empty) {
          // managing is seeded from manageMode only on first composition. After that, the header
          // toggle owns it, and later manageMode changes are not applied.
          manageValue = StateFactory.mutableState(manageMode, policy)
          composerImpl.updateRememberedValue(manageValue)
        }
        val managing = manageValue as StateBox
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        // activity is null when the composition's Context is not a HostActivity. That null is
        // passed on to the grid content.
        val activity = context as? HostActivity
        var checkerValue = composerImpl.rememberedValue()
        if (checkerValue === empty) {
          checkerValue = AuthChecker(AuthContext(context))
          composerImpl.updateRememberedValue(checkerValue)
        }
        val authChecker = checkerValue as AuthChecker
        var canAuthValue = composerImpl.rememberedValue()
        // The authentication capability is checked once and remembered as a Boolean. It is not
        // re-checked if device settings change while the screen stays composed.
        if (canAuthValue === empty) {
          // 32783: strong biometrics or device credential
          canAuthValue = authChecker.check(32783) == 0
          composerImpl.updateRememberedValue(canAuthValue)
        }
        val canAuthenticate = canAuthValue as Boolean
        val unit = Unit
        val viewModelChanged = composerImpl.changedInstance(viewModel)
        var loadEffect = composerImpl.rememberedValue()
        // The load effect is rebuilt when the view model instance changes. It is launched with
        // Unit as its key.
        if (viewModelChanged || loadEffect === empty) {
          loadEffect = LoadProfilesEffect(3, viewModel, null)
          composerImpl.updateRememberedValue(loadEffect)
        }
        Effects.launched(composerImpl, unit, loadEffect as Function2<*, *, *>)
        val fill: FillElement = Modifier.fillMaxSize()
        val gradientColors = arrayOfNulls<ColorValue>(2)
        val topColor = ColorMath.fromArgb(4279900698L)
        gradientColors[0] = ColorValue(topColor)
        val bottomColor = ColorMath.fromArgb(4279045389L)
        gradientColors[1] = ColorValue(bottomColor)
        val colorList = listOf(*gradientColors)
        val start = Offsets.of(0.0f, 0.0f)
        // An infinite y end offset makes the vertical gradient stretch to the bottom of whatever
        // area the background covers.
        val end = Offsets.of(0.0f, Float.POSITIVE_INFINITY)
        val background = androidx.compose.foundation.a.a(fill, GradientBrush(colorList, null, start, end))
        val boxPolicy = BoxPolicies.create(Alignments.defaultBoxAlignment, false)
        val boxHash = composerImpl.compoundHash
        val boxLocals = composerImpl.currentLocals()
        val boxModifier = ComposeSupport.materialize(composerImpl, background)
        val factory = NodeOps.constructor
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        Updaters.update(composerImpl, boxPolicy, setPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.update(composerImpl, boxLocals, setLocals)
        val setHash = NodeOps.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
          ComposeHelpers.applyCompositeHash(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        Updaters.update(composerImpl, boxModifier, setModifier)
        val paddedFill = fill.padding(Dp(16.0f))
        val centerHorizontally = Alignments.horizontalCenter
        val columnPolicy = ColumnPolicies.create(Arrangements.verticalCentered, centerHorizontally, composerImpl, 54)
        val columnHash = composerImpl.compoundHash
        val columnLocals = composerImpl.currentLocals()
        val columnModifier = ComposeSupport.materialize(composerImpl, paddedFill)
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updaters.update(composerImpl, columnPolicy, setPolicy)
        Updaters.update(composerImpl, columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
          ComposeHelpers.applyCompositeHash(columnHash, composerImpl, columnHash, setHash)
        }
        Updaters.update(composerImpl, columnModifier, setModifier)
        val centerVertically = Alignments.verticalCenter
        val root = EmptyModifier.instance
        // The header row gets 32dp of bottom padding, which separates it from the grid or the
        // spinner.
        val headerPadding = androidx.compose.foundation.layout.a.m(root, 0.0f, 0.0f, 0.0f, 32.0f, 7)
        val rowPolicy = RowPolicies.create(Arrangements.horizontalStart, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.compoundHash
        val rowLocals = composerImpl.currentLocals()
        val rowModifier = ComposeSupport.materialize(composerImpl, headerPadding)
        composerImpl.startNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updaters.update(composerImpl, rowPolicy, setPolicy)
        Updaters.update(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
          ComposeHelpers.applyCompositeHash(rowHash, composerImpl, rowHash, setHash)
        }
        Updaters.update(composerImpl, rowModifier, setModifier)
        // The title follows the local managing state, not the manageMode parameter, so toggling
        // manage mode updates it immediately.
        val title = if (managing.value as Boolean) "Gerenciar Perfis" else "Quem est\u00e1 assistindo?"
        val white = ColorValue.white
        val titleSize = TextUnits.sp(28)
        val titleWeight = TextWeight.bold
        if (!(1.0f > 0.0)) {
          Failures.reportInvalidArgument(ComposeHelpers.formatWithValue(1.0f, "invalid weight ", "; must be greater than zero"))
          return
        }
        // A weight of 1 lets the title take all remaining row width, which pushes the manage
        // button to the end of the row.
        TextLabel.render(
          title, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), white, titleSize, titleWeight, 0L, null,
          TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 130512
        )
        var toggleManage = composerImpl.rememberedValue()
        if (toggleManage === empty) {
          // The manage button's click handler wraps managing. It is remembered once, so it keeps
          // pointing at the same state holder.
          toggleManage = StateResetLambda(24, managing)
          composerImpl.updateRememberedValue(toggleManage)
        }
        IconButtons.draw(
          toggleManage as Function0<*>, null, false, null, null, null,
          DialogSupport.composableLambda(-426711763, ManageIconLambda(18, managing), composerImpl),
          composerImpl, 805306374, 510
        )
        composerImpl.endGroup(true)
        // While loading, a spinner in the palette's primary colour replaces the grid. The grid is
        // not drawn until isLoading is false.
        if ((state.value as ProfilesState).isLoading) {
          composerImpl.startReplaceGroup(-1368424430)
          ProgressSpinner.draw(null, (composerImpl.consume(PaletteLocals.current) as Palette).primary, 0.0f, 0L, 0, composerImpl, 0, 29)
          composerImpl.endGroup(false)
        } else {
          composerImpl.startReplaceGroup(-1368137277)
          // Both spacing arrangements use 24dp, so grid rows and columns are evenly spaced.
          val columns = GridColumns(2)
          val firstSpacing = SpacedArrangement(24.0f, true, spacingAlignment)
          val secondSpacing = SpacedArrangement(24.0f, true, spacingAlignment)
          val gridModifier = androidx.compose.foundation.layout.d.p(root, 400.0f)
          val inputsChanged = composerImpl.changed(state) or composerImpl.changedInstance(activity) or
            composerImpl.changedInstance(context) or composerImpl.changedInstance(viewModel)
          // Bits 7-9 equal to 256 means onProfileSelected changed. Together with changes in state,
          // activity, context or viewModel, this forces a fresh grid lambda so that the lambda
          // never holds stale references.
          val shouldRecreate = ((dirty and 0x380) == 256) or inputsChanged
          var gridContent = composerImpl.rememberedValue()
          if (shouldRecreate || gridContent === empty) {
            // The grid content receives the dialog state holders (editingProfile, pinProfile and
            // showCreate) and the managing flag, so tapping a tile can open the matching dialog
            // below.
            gridContent = ProfileGridContent(
              state, activity, context, viewModel, onProfileSelected, canAuthenticate, managing, editingProfile, pinProfile, showCreate
            )
            composerImpl.updateRememberedValue(gridContent)
          }
          LazyGrid.vertical(
            columns, gridModifier, null, null, secondSpacing, firstSpacing, null, false,
            gridContent as Function1<*, *>, composerImpl, 1769520, 412
          )
          composerImpl.endGroup(false)
        }
        // An error message, when present, is shown under the grid or spinner with 16dp of top
        // padding, in the palette's error colour.
        if ((state.value as ProfilesState).error != null) {
          composerImpl.startReplaceGroup(-1362351623)
          val message = (state.value as ProfilesState).error
          val errorColor = (composerImpl.consume(PaletteLocals.current) as Palette).error
          TextLabel.render(
            message, androidx.compose.foundation.layout.a.m(root, 0.0f, 16.0f, 0.0f, 0.0f, 13), errorColor, 0L, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 131064
          )
        } else {
          composerImpl.startReplaceGroup(-1372807210)
        }
        composerImpl.endGroup(false)
        // Closes the centred column. The dialogs below are emitted inside the outer box, after the
        // column.
        composerImpl.endGroup(true)
        // The create, edit and PIN dialogs each depend on their own state, so more than one can be
        // composed at the same time. Each condition opens a replace group even when false.
        if (showCreate.value as Boolean) {
          composerImpl.startReplaceGroup(2123344279)
          val profiles = (state.value as ProfilesState).profiles
          var dismissCreate = composerImpl.rememberedValue()
          if (dismissCreate === empty) {
            dismissCreate = StateResetLambda(17, showCreate)
            composerImpl.updateRememberedValue(dismissCreate)
          }
          val createChanged = composerImpl.changedInstance(viewModel)
          var createHandler = composerImpl.rememberedValue()
          if (createChanged || createHandler === empty) {
            // The create handler captures viewModel and showCreate. It is rebuilt only when the
            // view model instance changes.
            createHandler = CreateProfileLambda(viewModel, showCreate, 2)
            composerImpl.updateRememberedValue(createHandler)
          }
          ProfileCategories(profiles, dismissCreate as Function0<*>, createHandler as Function4<*, *, *, *, *>, composerImpl, 48)
        } else {
          composerImpl.startReplaceGroup(2112603244)
        }
        composerImpl.endGroup(false)
        val editing = editingProfile.value as UserProfile?
        if (editing != null) {
          composerImpl.startReplaceGroup(2123854880)
          val profiles = (state.value as ProfilesState).profiles
          var dismissEdit = composerImpl.rememberedValue()
          if (dismissEdit === empty) {
            dismissEdit = StateResetLambda(18, editingProfile)
            composerImpl.updateRememberedValue(dismissEdit)
          }
          // Both the save and delete handlers capture editing, so they are rebuilt when the edited
          // profile or the view model changes. A stale handler would otherwise act on the wrong
          // profile.
          val saveChanged = composerImpl.changed(editing) or composerImpl.changedInstance(viewModel)
          var saveHandler = composerImpl.rememberedValue()
          if (saveChanged || saveHandler === empty) {
            saveHandler = UpdateProfileLambda(editing, viewModel, editingProfile)
            composerImpl.updateRememberedValue(saveHandler)
          }
          val deleteChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(editing)
          var deleteHandler = composerImpl.rememberedValue()
          if (deleteChanged || deleteHandler === empty) {
            deleteHandler = DeleteProfileLambda(7, editingProfile, viewModel, editing)
            composerImpl.updateRememberedValue(deleteHandler)
          }
          ProfileItem(
            editing, profiles, dismissEdit as Function0<*>, saveHandler as Function7<*, *, *, *, *, *, *, *>,
            deleteHandler as Function0<*>, composerImpl, 384
          )
        } else {
          composerImpl.startReplaceGroup(2112603244)
        }
        composerImpl.endGroup(false)
        val pinTarget = pinProfile.value as UserProfile?
        if (pinTarget != null) {
          composerImpl.startReplaceGroup(2124948901)
          var dismissPin = composerImpl.rememberedValue()
          if (dismissPin === empty) {
            dismissPin = StateResetLambda(19, pinProfile)
            composerImpl.updateRememberedValue(dismissPin)
          }
          // The verify handler also depends on onProfileSelected, because a successful PIN check
          // has to call the current callback.
          val verifyChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(pinTarget) or
            ((dirty and 0x380) == 256)
          var verifyHandler = composerImpl.rememberedValue()
          if (verifyChanged || verifyHandler === empty) {
            val verify = VerifyPinLambda(viewModel, pinTarget, onProfileSelected, pinProfile, 2)
            composerImpl.updateRememberedValue(verify)
            verifyHandler = verify
          }
          ProfileEditor(pinTarget, dismissPin as Function0<*>, verifyHandler as Function1<*, *>, composerImpl, 48)
        } else {
          composerImpl.startReplaceGroup(2112603244)
        }
        composerImpl.endGroup(false)
        // Closes the outer gradient box node.
        composerImpl.endGroup(true)
      }
      val scope = composerImpl.endRestartScope()
      if (scope != null) {
        // The restart lambda replays viewModel, manageMode and onProfileSelected together with the
        // caller's original changed bits.
        scope.block = ScreenRestartLambda(viewModel, manageMode, onProfileSelected, changed, 5)
      }
    }

    // Shoelace formula over three (x, y) points.
    @JvmStatic
    fun triangleArea(points: FloatArray): Float {
      // The array must hold at least six floats, read in x, y pairs.
      val x0 = points[0]
      val y0 = points[1]
      val x1 = points[2]
      val y1 = points[3]
      val x2 = points[4]
      val y2 = points[5]
      val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
      // The sign of the raw sum depends on the winding order of the points, so negative values are
      // flipped. For (0,0), (4,0), (0,3), only x1*y2=12 is nonzero, which gives 12*0.5=6.
      if (area < 0.0f) {
        return -area
      }
      return area
    }

    @JvmStatic
    fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
      var stream: InputStream? = null
      try {
        // If the resource id does not exist, openRawResource throws, and the exception passes
        // through without creating the file.
        stream = resources.openRawResource(id)
        return copyStreamToFile(file, stream)
      } finally {
        // An error while closing the resource stream is ignored, so the copy's result decides the
        // return value.
        if (stream != null) {
          try {
            stream.close()
          } catch (e: IOException) {
          }
        }
      }
    }

    @JvmStatic
    fun copyStreamToFile(file: File, stream: InputStream): Boolean {
      // Disk writes are temporarily allowed under StrictMode on this thread. The previous policy
      // is restored in finally, on both the success and failure paths.
      val policy = StrictMode.allowThreadDiskWrites()
      var output: FileOutputStream? = null
      try {
        // Opening with append=false truncates any existing file, so the result holds only this
        // stream's bytes.
        output = FileOutputStream(file, false)
        // The stream is copied in 1KB chunks, and each write uses the byte count actually read.
        // The input stream is left open for the caller to close.
        val buffer = ByteArray(1024)
        while (true) {
          val read = stream.read(buffer)
          if (read == -1) {
            break
          }
          output.write(buffer, 0, read)
        }
        return true
      } catch (e: IOException) {
        e.message
        // Any IOException during the copy gives false. The file may then be partly written.
        return false
      } finally {
        if (output != null) {
          try {
            output.close()
          } catch (e: IOException) {
          }
        }
        StrictMode.setThreadPolicy(policy)
      }
    }

    @JvmStatic
    fun determinant(a: Float, b: Float, c: Float, d: Float): Float {
      // Returns the determinant of the 2x2 matrix with rows (a, b) and (c, d). For example,
      // (1,2,3,4) gives 4-6=-2.
      return a * d - b * c
    }

    @JvmStatic
    fun setEquals(set: Set<*>, other: Any?): Boolean {
      // The same instance counts as equal immediately. Otherwise, other must be a Set with the
      // same size that contains all of other's elements.
      if (set !== other) {
        if (other is Set<*>) {
          try {
            // containsAll can throw when a set rejects null or foreign element types during
            // lookup. Those exceptions are treated as "not equal" instead of being propagated.
            if (set.size == other.size && set.containsAll(other)) {
              return true
            }
          } catch (e: NullPointerException) {
          } catch (e: ClassCastException) {
          }
        }
        return false
      }
      return true
    }

    @JvmStatic
    fun filterSet(set: Set<*>, condition: Condition): PredicateSet {
      if (set is SortedSet<*>) {
        // Filtering an already filtered set combines the old condition and the new one into a
        // single AllConditions over the original source, so repeated calls never nest wrappers.
        // The previous condition comes first in the list.
        if (set is PredicateSet) {
          val previous = set.condition
          val conditions = Arrays.asList(previous, condition)
          val combined = AllConditions(conditions)
          val source = set.source as SortedSet<*>
          return PredicateSortedSet(source, combined)
        }
        // A sorted input keeps a sorted wrapper, so its ordering is preserved after filtering.
        return PredicateSortedSet(set, condition)
      }
      if (set is PredicateSet) {
        val previous = set.condition
        val conditions = Arrays.asList(previous, condition)
        val combined = AllConditions(conditions)
        val source = set.source as Set<*>
        return PredicateSet(source, combined)
      }
      return PredicateSet(set, condition)
    }

    @JvmStatic
    fun lineEnd(start: Int, text: CharSequence): Int {
      // Scans forward from start and returns the index of the first '\n' at or after it, or the
      // text length if there is none. For "ab\ncd" starting at 0, the result is 2. A start at or
      // past the end returns the length.
      var index = start
      val length = text.length
      while (index < length) {
        if (text[index] == '\n') {
          return index
        }
        index++
      }
      return text.length
    }

    @JvmStatic
    fun lineStart(start: Int, text: CharSequence): Int {
      // Scans backwards and returns the index just after the nearest preceding '\n', or 0. For
      // "ab\ncd" starting at 4, the character at 3 is 'c', and at index 3 the previous character
      // is '\n', so the result is 3.
      var index = start
      while (index > 0) {
        if (text[index - 1] == '\n') {
          return index
        }
        index--
      }
      return 0
    }

    @JvmStatic
    fun avatarStyleFor(category: String): String {
      // Maps the category labels used by ProfileCategories to avatar style names. "Humanos",
      // "Biblioteca" and any unknown label fall back to the default style.
      return when (category) {
        "Kids" -> "pixel-art"
        "Emoji" -> "fun-emoji"
        "Rob\u00f4s" -> "bottts"
        else -> "avataaars"
      }
    }

    @JvmStatic
    fun searchIcon(): VectorIcon {
      // The vector is built on the first call and stored in searchIconCache. Later calls return
      // the cached instance.
      val cached = searchIconCache
      if (cached != null) {
        return cached
      }
      // The icon uses a 24x24 viewport matching its 24dp size, so the path coordinates below map
      // one-to-one to dp.
      val builder = VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      VectorDefaults.emptyPath
      val fill = SolidFill(ColorValue.black)
      val path = PathRecorder(0)
      // The first subpath outlines the lens of radius 6.5 around (9.5, 9.5) joined to the diagonal
      // handle. The second subpath, starting at (9.5, 14), traces the inner circle of radius 4.5.
      path.moveTo(15.5f, 14.0f)
      path.horizontalRelative(-0.79f)
      path.lineRelative(-0.28f, -0.27f)
      path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
      path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
      path.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
      path.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
      path.curveRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
      path.lineRelative(0.27f, 0.28f)
      path.verticalRelative(0.79f)
      path.lineRelative(5.0f, 4.99f)
      path.lineTo(20.49f, 19.0f)
      path.lineRelative(-4.99f, -5.0f)
      path.close()
      path.moveTo(9.5f, 14.0f)
      path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
      path.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
      path.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
      path.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
      path.close()
      VectorBuilder.addPath(builder, path.nodes, fill)
      val icon = builder.build()
      searchIconCache = icon
      return icon
    }

    @JvmStatic
    fun createFontTempFile(context: Context): File? {
      val cacheDir = context.cacheDir ?: return null
      // The process and thread ids in the prefix keep concurrent callers from racing for the same
      // names.
      val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
      // Up to 100 numbered names are tried. createNewFile returns false when a file already
      // exists, so the first free name is claimed. If no cache dir exists, or all 100 attempts
      // fail, null is returned.
      for (attempt in 0 until 100) {
        val file = File(cacheDir, prefix + attempt)
        try {
          if (file.createNewFile()) {
            return file
          }
        } catch (e: IOException) {
        }
      }
      return null
    }

    @JvmStatic
    fun setHashCode(set: Set<*>): Int {
      var hash = 0
      for (element in set) {
        // The hash is the sum of the element hash codes, with null counting as 0 and overflow
        // wrapping. The double inversion leaves the value unchanged. This matches Set.hashCode, so
        // equal sets hash alike whatever their iteration order.
        hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
      }
      return hash
    }

    @JvmStatic
    fun insetTypeIndex(type: Int): Int {
      // Maps a single-bit type flag to its bit position: 1 gives 0, 8 gives 3, and 256 gives 8.
      return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> {
          // Values that are not one of these single bits, such as a combined 3, are reported as
          // invalid. 0 is returned if the report comes back.
          Failures.reportInvalidType(MessageText.withNumber(type, "type needs to be >= FIRST and <= LAST, type="))
          0
        }
      }
    }

    @JvmStatic
    fun unionOf(first: SetView, second: SetView): UnionSet {
      // Both arguments are checked for null, with their names in the message, before the union
      // view is created.
      Checks.notNull(first, "set1")
      Checks.notNull(second, "set2")
      return UnionSet(first, second)
    }

    @JvmStatic
    fun mapReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
      val contentResolver = context.contentResolver
      try {
        // A null descriptor from the resolver gives null instead of an exception.
        val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
        descriptor.use { openDescriptor ->
          FileInputStream(openDescriptor.fileDescriptor).use { input ->
            val channel = input.channel
            val size = channel.size()
            // The whole file is mapped read-only from offset 0. Under Java NIO rules, the mapping
            // stays valid after the channel and descriptor are closed by the use blocks.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
          }
        }
      } catch (e: IOException) {
        // Any IOException, including a missing file, gives null.
        return null
      }
    }
  }
}

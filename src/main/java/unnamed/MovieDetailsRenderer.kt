/*
 * Runs one of sixteen bodies picked by caseIndex, each casting payload to the type it expects.
 * Fifteen bodies take p0 as a Composer and p1 as Int change flags and emit UI: rating rows, notice
 * and status texts, an alert header, an episode label, a button with a remembered callback, a
 * ticket confirmation column, or a hand-off to another composable. Case 7 is instead one step of a
 * fold over coroutine context elements and returns an Int. Row and column bodies follow one node
 * protocol: open a reusable node, set policy, locals, key hash and modifier, emit children, close
 * with end(true).
 */
package unnamed

import android.app.Activity

import flix.gratis.data.models.CouponHistoryItem
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.CriticalNotice
import flix.gratis.data.models.Episode
import flix.gratis.data.models.Movie
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.SupportCategory
import flix.gratis.data.models.TicketMessage
import flix.gratis.data.models.TvDevice

import kotlin.coroutines.CoroutineContext

/**
 * Both fields are fixed at construction, so an instance runs the same body on every call. Nothing
 * else is stored, so repeated calls share no state.
 */
class MovieDetailsRenderer(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    constructor(payload: Any?, unusedTag: Int, caseIndex: Int) : this(payload, caseIndex)

    /**
     * Returns Unit from every UI body and the updated Int from case 7. A payload, p0 or p1 of the
     * wrong type fails with a ClassCastException at that body's first cast, before anything is
     * emitted.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (caseIndex) {

        // p1 is cast only so that a non-Int argument fails. Its value is dropped, and the alert
        // composable receives RecomposeFlags.updateChangedFlags(1) instead of the caller's flags.
        // Cases 1, 11 and 12 follow the same pattern.
        0 -> run {
            val threat = payload as DeviceThreat
            val composer = p0 as Composer
            p1 as Int

            ThreatComposables.DetectionAlert(threat, composer, RecomposeFlags.updateChangedFlags(1))
            Unit
        }

        1 -> run {
            val item = payload as CouponHistoryItem
            val composer = p0 as Composer
            p1 as Int

            ComposeUtils.couponHistoryCard(item, composer, RecomposeFlags.updateChangedFlags(1))
            Unit
        }

        // Compact rating row for a Movie: a 12-size icon, a 2-wide spacer and the rating as
        // size-10 bold text in the muted color, inside 4 horizontal and 2 vertical padding.
        2 -> run {
            val movie = payload as Movie
            val composer = p0 as Composer
            val flags = p1 as Int

            // Skips only when the low two bits of flags equal 2 and the composer reports it may
            // skip. For example, flags 6 (binary 110) gives 2 and can skip, while flags 1 gives 1
            // and always emits. Skipping jumps to the end of the group, so nothing below runs.
            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val padding = androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 4f, 2f)
                val policy = RowLayout.rowMeasurePolicy(Arrangement.start, AlignmentCompanion.centerVertically, composer, 48)
                val impl = composer as Composer
                // Read before the node is opened so it can be compared with the remembered value
                // below and written only when it differs.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, padding)
                val factory = UiNodeOps.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                // While inserting, a new node is built with the factory. On recomposition the
                // existing node at this position is reused, so the setters below update it in
                // place.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                // The key hash is written on first insertion or when the remembered value no
                // longer matches. Otherwise the call is skipped, so an unchanged row does no work
                // here.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
                val icon = RatingIcons.ratingIcon()
                // Icon with no content description, drawn 12 square in the tint color.
                ButtonComposables.drawIcon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.SizeKt.size(EmptyModifier.instance, 12f),
                    Colors.tint,
                    composer,
                    3504,
                    0
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(EmptyModifier.instance, 2f))
                // Formats with the default locale: a rating of 8.46 gives "8.5", or "8,5" where
                // the locale uses a decimal comma; 7.0 gives "7.0".
                TextComposables.text(
                    String.format("%.1f", movie.rating),
                    null, ColorCompanion.mutedColor, CommonUtils2.packInt(10), FontWeight.bold, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 200064, 0, 131026
                )
                // Closes the node opened by startReusableNode. The skip branch needs no matching
                // call because it never opened one.
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Same row as case 2 with a Series as payload. Only the rating source differs, so a layout
        // change made to one body is not picked up by the other.
        3 -> run {
            val series = payload as Series
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val padding = androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 4f, 2f)
                val policy = RowLayout.rowMeasurePolicy(Arrangement.start, AlignmentCompanion.centerVertically, composer, 48)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, padding)
                val factory = UiNodeOps.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
                val icon = RatingIcons.ratingIcon()
                ButtonComposables.drawIcon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.SizeKt.size(EmptyModifier.instance, 12f),
                    Colors.tint,
                    composer,
                    3504,
                    0
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(EmptyModifier.instance, 2f))
                TextComposables.text(
                    String.format("%.1f", series.rating),
                    null, ColorCompanion.mutedColor, CommonUtils2.packInt(10), FontWeight.bold, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 200064, 0, 131026
                )
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Larger rating row for MovieInfo: 12 horizontal and 6 vertical padding, an 18-size icon,
        // a 4-wide spacer and size-16 bold text in the primary text color.
        4 -> run {
            val info = payload as MovieInfo
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val padding = androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 12f, 6f)
                val policy = RowLayout.rowMeasurePolicy(Arrangement.start, AlignmentCompanion.centerVertically, composer, 48)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, padding)
                val factory = UiNodeOps.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
                val icon = RatingIcons.ratingIcon()
                ButtonComposables.drawIcon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.SizeKt.size(EmptyModifier.instance, 18f),
                    Colors.tint,
                    composer,
                    3504,
                    0
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(EmptyModifier.instance, 4f))
                // Same formatting as the compact rows, so for example 6.04 becomes "6.0".
                val text = String.format("%.1f", info.rating)
                TextComposables.text(
                    text,
                    null, Colors.primaryText, CommonUtils2.packInt(16), FontWeight.bold, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 200064, 0, 131026
                )
                // Pairs with the startReusableNode above, exactly as in the compact rows.
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Emits no layout node of its own, only one text with the notice message in the error
        // color at size 16, so there is no start/end pairing to keep.
        5 -> run {
            val notice = payload as CriticalNotice
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                TextComposables.text(
                    notice.message,
                    null, Colors.errorColor, CommonUtils2.packInt(16), null, 0L, null, null,
                    CommonUtils2.packInt(22), 0, false, 0, 0, null, composer, 3456, 6, 130034
                )
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Alert header row: a small dot whose transparency follows alphaState, a 6-wide spacer and
        // a fixed bold label in the same base color.
        6 -> run {
            val alphaState = payload as ChannelState
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val alignment = AlignmentCompanion.centerVertically
                val padding = androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 12f, 6f)
                val policy = RowLayout.rowMeasurePolicy(Arrangement.start, alignment, composer, 48)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, padding)
                val factory = UiNodeOps.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)

                // The dot is an 8-size box clipped to DotShape, then given a background whose
                // alpha is alphaState.value read as a Float. A value of 0.5 draws the color half
                // transparent, and a value that is not a Number throws ClassCastException.
                BoxPolicies.box(
                    androidx.compose.foundation.BackgroundKt.background(
                        ShapeModifiers.clip(
                            androidx.compose.foundation.layout.SizeKt.size(EmptyModifier.instance, 8f),
                            DotShape.shape
                        ),
                        ColorCompanion.withAlpha(
                            ButtonComponents.colorOf(4294917376L),
                            (alphaState.value as Number).toFloat()
                        ),
                        ShapeModifiers.rectangleShape
                    ),
                    composer,
                    0
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(EmptyModifier.instance, 6f))
                // Uses the same color literal as the dot but at full alpha, so only the dot
                // follows alphaState.
                TextComposables.text(
                    "ALERTA DE SEGURANÇA",
                    null, ButtonComponents.colorOf(4294917376L), CommonUtils2.packInt(11), FontWeight.bold,
                    CommonUtils2.packDouble(1.5), null, null, 0L, 0, false, 0, 0, null, composer, 12782982, 0, 130898
                )
                // Closes the row after the dot, spacer and label.
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Fold step: p0 is the running count and p1 the next element of the emitting context,
        // compared with the element of the same key in guard.collectContext. A matching element
        // adds one, and a mismatching non-job element sets the count to Int.MIN_VALUE. A job is
        // accepted only if it descends from the collector's job.
        7 -> run {
            val guard = payload as EmissionGuard
            var value = p0 as Int
            val element = p1 as CoroutineContext.Element
            val key = element.key
            // Null when the collecting context has no element for this key.
            val element2 = guard.collectContext[key]

            // The key is compared by identity with the job key. Every other key takes the identity
            // comparison in the branches below.
            if (key === JobKey.key) {
                val currentJob = element2 as CoroutineJob?
                var emissionJob = element as CoroutineJob?

                // Walk up through scope coroutines until the collector's job is reached
                while (true) {
                    if (emissionJob == null) {
                        break
                    }
                    // Stops at the collector's job, or at a job that is not a CoroutineElement,
                    // because only those are followed through ContextMap.map. Stopping at any
                    // other job leaves it unequal to currentJob and triggers the check below.
                    if (emissionJob === currentJob || emissionJob !is CoroutineElement) {
                        break
                    }
                    // A missing map entry or a null parent makes the next candidate null, which
                    // ends the walk. When the collector also has no job, null equals null and the
                    // check passes.
                    val handle = ContextMap.map.get(emissionJob) as JobHandle?
                    emissionJob = handle?.parent
                }
                // Thrown whenever the walk ends anywhere but the collector's job, so an element
                // from an unrelated job stops the fold here instead of returning a count.
                if (emissionJob !== currentJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + currentJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A job adds to the count only when the collector has one. If both are null, the
                // element adds nothing.
                if (currentJob != null) {
                    value++
                }
            } else if (element !== element2) {
                // Later increments only move it to Int.MIN_VALUE plus a few, so the final total
                // stays far negative and cannot equal a count of elements.
                value = Int.MIN_VALUE
            } else {
                value++
            }
            // Example: starting from 0 over a matching job and one identical other element gives
            // 2. If that other element were a different instance, the result is Int.MIN_VALUE or
            // Int.MIN_VALUE + 1, depending on which element comes first.
            value
        }

        // Episode label: text produced by Hashing.formatEpisodeNumber from episodeNum and "E",
        // bold size 11 in the primary text color with 6 horizontal and 2 vertical padding.
        8 -> run {
            val episode = payload as Episode
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val epStr = Hashing.formatEpisodeNumber(episode.episodeNum, "E")
                TextComposables.text(
                    epStr,
                    androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 6f, 2f),
                    Colors.primaryText, CommonUtils2.packInt(11), FontWeight.bold, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 200112, 0, 131024
                )
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Identical to case 4 except that the rating comes from a SeriesInfo.
        9 -> run {
            val info = payload as SeriesInfo
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val padding = androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 12f, 6f)
                val policy = RowLayout.rowMeasurePolicy(Arrangement.start, AlignmentCompanion.centerVertically, composer, 48)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, padding)
                val factory = UiNodeOps.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
                val icon = RatingIcons.ratingIcon()
                ButtonComposables.drawIcon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.SizeKt.size(EmptyModifier.instance, 18f),
                    Colors.tint,
                    composer,
                    3504,
                    0
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(EmptyModifier.instance, 4f))
                val text = String.format("%.1f", info.rating)
                TextComposables.text(
                    text,
                    null, Colors.primaryText, CommonUtils2.packInt(16), FontWeight.bold, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 200064, 0, 131026
                )
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Button whose click callback is an ActivityCallback built for this activity and kept in
        // the composer's remembered slot, with DeleteIcons.buttonContent as its content.
        10 -> run {
            val activity = payload as Activity
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val impl = composer as Composer
                // Compares activity with the value recorded at this slot on the last composition,
                // so a new Activity instance forces a new callback.
                val changed = impl.changed(activity)
                var callback = impl.rememberedValue()
                // EmptyValue.empty marks a slot never filled. Together with changed, this builds
                // the callback once per activity and reuses the same object otherwise, so the
                // button does not receive a new lambda on every recomposition.
                if (changed || callback === EmptyValue.empty) {
                    callback = ActivityCallback(activity, 16)
                    impl.updateRememberedValue(callback)
                }
                // The remembered value is typed Any?, so it is cast back to the zero-argument
                // callback the button expects.
                @Suppress("UNCHECKED_CAST")
                ClickableComposables.button(
                    callback as Function0<Unit>,
                    null, false, null, null, null, DeleteIcons.buttonContent, impl, 805306368, 510
                )
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Hands the message to MessageBubble with fresh flags, as in case 0.
        11 -> run {
            val message = payload as TicketMessage
            val composer = p0 as Composer
            p1 as Int

            TicketComposables.MessageBubble(message, composer, RecomposeFlags.updateChangedFlags(1))
            Unit
        }

        // The payload is a one-argument function passed straight to LoadingIndicator. Only the
        // Function1 interface is checked by the cast, so a wrong parameter type would fail only
        // when the function is called.
        12 -> run {
            @Suppress("UNCHECKED_CAST")
            val onLoaded = payload as Function1<Any?, Any?>
            val composer = p0 as Composer
            p1 as Int

            TicketComposables.LoadingIndicator(onLoaded, composer, RecomposeFlags.updateChangedFlags(1))
            Unit
        }

        // Plain text of the category name, with every styling argument left at its default.
        13 -> run {
            val item = payload as SupportCategory
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                TextComposables.text(
                    item.name,
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        // Confirmation column: a success line, a 12-high spacer, the "Protocolo:" label, the
        // protocol value large and bold, an 8-high spacer and a hint. The children are stacked
        // from the top and centered horizontally, and the column has no modifier of its own.
        14 -> run {
            val response = payload as CreateTicketResponse
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                val policy = LayoutComposables.columnPolicy(Arrangement.top, AlignmentCompanion.centerHorizontally, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, EmptyModifier.instance)
                val factory = UiNodeOps.nodeFactory
                // Emit the column node and apply its policy, locals, key hash and modifier
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeOps.setCompositionLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
                TextComposables.text(
                    "Seu ticket foi criado com sucesso!",
                    null, ColorCompanion.mutedColor, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 390, 0, 131066
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(EmptyModifier.instance, 12f))
                // Read once and shared by the label and the hint so both use the same color.
                val secondaryColor = ColorCompanion.accentColor
                TextComposables.text(
                    "Protocolo:",
                    null, secondaryColor, CommonUtils2.packInt(14), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3462, 0, 131058
                )
                // The protocol is the only value-dependent line: bold size 20 in a fixed color
                // literal, placed directly under its label with no spacer.
                TextComposables.text(
                    response.protocol,
                    null, ButtonComponents.colorOf(4294296856L), CommonUtils2.packInt(20), FontWeight.bold, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
                )
                Spacer.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(EmptyModifier.instance, 8f))
                TextComposables.text(
                    "Guarde este número para acompanhar seu ticket.",
                    null, secondaryColor, CommonUtils2.packInt(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3462, 0, 131058
                )
                // Closes the column node after all six children are emitted.
                impl.end(true)
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            // Reached for every caseIndex outside 0 to 14, including negative ones. An unexpected
            // index therefore still casts payload to TvDevice and fails there if the payload is
            // something else.
            val device = payload as TvDevice
            val composer = p0 as Composer
            val flags = p1 as Int

            if ((flags and 0x3) != 0x2 || !(composer as Composer).isSkipping()) {
                // device.active picks both the label and its color: true gives "Ativo" in
                // activeColor, false gives "Inativo" in inactiveColor, both at size 12 with 8
                // horizontal and 2 vertical padding.
                val label = if (device.active) "Ativo" else "Inativo"
                val fontSize = CommonUtils2.packInt(12)
                val color = if (device.active) Colors.activeColor else Colors.inactiveColor
                TextComposables.text(
                    label,
                    androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.instance, 8f, 2f),
                    color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
                )
            } else {
                (composer as Composer).skipToGroupEnd()
            }
            Unit
        }
    }
}

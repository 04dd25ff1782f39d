/*
 * Connects a host view's semantics nodes to the platform view-translation API. buildRequests turns
 * each requested virtual id into a text translation request. dispatchResponses hands translated
 * text back to the matching node's text-substitution action, moving to the main thread first when
 * needed.
 */
package unnamed

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import java.util.function.Consumer

object ViewTranslationHelper {
    fun buildRequests(holder: TranslationHost, keys: LongArray, translateVirtualDescendants: IntArray, translationRequestsConsumer: Consumer<ViewTranslationRequest>) {
        for (id in keys) {
            // Ids are narrowed with toInt() for the lookup. An id with no node, or a node with no
            // text, produces no request.
            val node = (holder.semanticsNodes().get(id.toInt()) as SemanticsNodeHolder?)?.semanticsNode
            if (node != null) {
                TranslationApi.requireTranslationApi()
                // The request is keyed by the host view's autofill id and the node id.
                val builder: ViewTranslationRequest.Builder = TranslationApi.newRequestBuilder(holder.view.getAutofillId(), node.id)
                val list = node.config.getOrNull(Preferences2.text) as List<*>?
                if (list != null) {
                    // Multiple text entries are joined with newlines into one value.
                    val text = ScreenDataHolder(ListJoiner.join("\n", list))
                    TranslationApi.setTextValue(builder, TranslationRequestValue.forText(text))
                    val request = builder.build()
                    translationRequestsConsumer.accept(request)
                }
            }
        }
    }

    @RequiresApi(31)
    fun deliverResponses(holder: TranslationHost, responses: LongSparseArray<ViewTranslationResponse>) {
        // Walks the response keys. A missing response, value, text, node or substitution action
        // skips that id without error.
        val iterator = LongSparseKeyIterator(responses)
        while (iterator.hasNext()) {
            val id = iterator.nextLong()
            val response = responses.get(id)
            if (response != null) {
                val translatedValue = TranslationApi.getTextValue(response)
                if (translatedValue != null) {
                    val text = translatedValue.text
                    if (text != null) {
                        val node = (holder.semanticsNodes().get(id.toInt()) as SemanticsNodeHolder?)?.semanticsNode
                        if (node != null) {
                            val action = node.config.getOrNull(ActionKeys.setTextSubstitution) as LabeledAction?
                            val f = action?.action as Function1<ScreenDataHolder, Boolean>?
                            if (f != null) {
                                // The action's Boolean result is ignored.
                                f.invoke(ScreenDataHolder(text.toString()))
                            }
                        }
                    }
                }
            }
        }
    }

    @RequiresApi(31)
    fun dispatchResponses(holder: TranslationHost, responses: LongSparseArray<ViewTranslationResponse>) {
        // Below API 31, responses are dropped. On the main thread they are applied at once;
        // otherwise they are posted to the view, so node access runs on the UI thread.
        if (Build.VERSION.SDK_INT < 31) {
            return
        } else if (Looper.getMainLooper().thread == Thread.currentThread()) {
            deliverResponses(holder, responses)
        } else {
            holder.view.post({ deliverResponses(holder, responses) })
        }
    }
}

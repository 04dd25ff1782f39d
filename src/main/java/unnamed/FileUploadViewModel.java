/*
 * Holds a support screen's state in a MutableStateFlow of SupportUiState and exposes it read-only
 * as stateFlow. Each action reads the current value, builds a changed copy with
 * SupportUiState.copy and writes it back. onFileSelected checks a picked content Uri by MIME type
 * and size before storing it with its display name. Loading tickets is handed to SupportRequestsKt
 * helpers that receive this instance.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import flix.gratis.data.api.ApiService;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

public final class FileUploadViewModel extends ViewModel {

    public final ApiService apiService;
    public final AuthRepository repository;
    public final Application application;

    /**
     * Written through read, copy and setValue; stateFlow is the read-only view handed to
     * observers.
     */
    public final MutableStateFlow<SupportUiState> uiState;
    public final StateFlow<SupportUiState> stateFlow;

    public FileUploadViewModel(ApiService apiService, AuthRepository repository, Application application) {
        this.apiService = apiService;
        this.repository = repository;
        this.application = application;

        // Initial state: false flags, null references, empty lists, an empty string and 0, with no
        // selected uri or file name.
        SupportUiState initialState = new SupportUiState(
                false,
                null,
                CollectionsKt.emptyList(),
                "",
                CollectionsKt.emptyList(),
                0,
                null,
                CollectionsKt.emptyList(),
                null,
                false,
                false,
                null, // selected uri
                null  // file name
        );

        this.uiState = StateFlowKt.MutableStateFlow(initialState);
        this.stateFlow = FlowKt.asStateFlow(this.uiState);
    }


    public final void clearError() {
        MutableStateFlow<SupportUiState> state = this.uiState;
        SupportUiState current = state.getValue();
        // Passes null in the slot where onFileSelected puts its rejection messages, with the same
        // mask value 8189.
        SupportUiState next = SupportUiState.copy(
                current,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                8189
        );
        // getClass acts only as a null check on the flow before setValue.
        state.getClass();
        state.setValue(next);
    }


    public final void clearSelection() {
        MutableStateFlow<SupportUiState> state = this.uiState;
        SupportUiState current = state.getValue();
        // Passes null in the last two slots, where onFileSelected stores the uri and display name,
        // with mask 2047.
        SupportUiState next = SupportUiState.copy(
                current,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                2047
        );
        state.getClass();
        state.setValue(next);
    }

    public final void loadPage(int page) {
        SupportRequestsKt.loadTicket(this, page);
    }

    public final void refresh() {
        SupportRequestsKt.loadTickets(this);
    }

    public final Context getContext() {
        return this.application;
    }

    /**
     * Rejects any MIME type outside image/ and video/, including a null type from the resolver,
     * before querying the file.
     */
    public final void onFileSelected(Uri uri) {
        uri.getClass(); // Null check
        Context context = this.application.getApplicationContext();
        ContentResolver contentResolver = context.getContentResolver();
        String mimeType = contentResolver.getType(uri);

        boolean validType = mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"));

        MutableStateFlow<SupportUiState> state = this.uiState;

        if (!validType) {
            SupportUiState current = state.getValue();
            SupportUiState updated = SupportUiState.copy(
                    current, false, "Tipo de arquivo não permitido. Apenas Imagens e Vídeos.",
                    null, null, null, 0, null, null, null, false, false, null, null, 8189
            );
            state.getClass();
            state.setValue(updated);
            return;
        }

        // Queries all columns; when the cursor is null or has no first row, the state is left
        // unchanged.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int sizeIndex = cursor.getColumnIndex("_size");
            // The size comes from the _size column and the check below is strictly greater, so a
            // file of exactly 52428800 bytes is accepted.
            long sizeBytes = cursor.getLong(sizeIndex);

            // Files above 50 MB are rejected.
            if (sizeBytes > 52428800L) {
                cursor.close();
                SupportUiState current = state.getValue();
                SupportUiState updated = SupportUiState.copy(
                        current, false, "Arquivo muito grande. Máximo 50MB.",
                        null, null, null, 0, null, null, null, false, false, null, null, 8189
                );
                state.getClass();
                state.setValue(updated);
                return;
            }

            int nameIndex = cursor.getColumnIndex("_display_name");
            String displayName = cursor.getString(nameIndex);
            cursor.close();

            // Stores the uri and display name in the last two slots, with mask 2045.
            SupportUiState current = state.getValue();
            SupportUiState updated = SupportUiState.copy(
                    current, false, null, null, null, null, 0, null, null, null, false, false, uri, displayName, 2045
            );
            state.getClass();
            state.setValue(updated);
            return;
        }

        if (cursor != null) {
            cursor.close();
        }
    }
}

/*
 * Runs one of twenty-three small UI actions when invoked as a no-argument Kotlin function, chosen
 * by the opcode and working only on the two objects bound at construction. Each branch casts owner
 * and payload to the types that opcode expects, so a caller must pair the opcode with matching
 * objects or the cast throws ClassCastException. Many branches read a Compose MutableState and
 * either hand its value to a view model, store, or callback, or clear it afterwards. Others open
 * an ACTION_VIEW intent, show the Cast route chooser, or launch a coroutine on a view model scope,
 * and every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.SessionManager;

import flix.gratis.data.models.MovieInfo;
import flix.gratis.data.models.PaymentPlan;
import flix.gratis.data.models.PixChargeData;
import flix.gratis.data.models.PopupNotice;
import flix.gratis.data.models.SeriesInfo;
import flix.gratis.data.models.TvDevice;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callback that binds a model action to a state holder.
 *
 * <p>The payload and the owner arrive in the roles the caller chose; which
 * object fills which role depends on the opcode.
 */
public final class ActionDispatcher implements Function0 {

    /** Which action this dispatcher performs. */
    public final int opcode;

    /** One of the bound pair. Role depends on the call site. */
    public final Object owner;

    /** The other half of the bound pair. */
    public final Object payload;

    /**
     * Stores the state as payload; the two constructors differ only in argument order, so a caller
     * decides which role each object takes.
     */
    public ActionDispatcher(Object owner, MutableState state, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.payload = state;
    }

    /**
     * Unlike the constructor above, the first argument here becomes the payload and the second the
     * owner.
     */
    public ActionDispatcher(Object payload, Object owner, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 21 each have a branch; any other value falls to the default branch, which
        // logs the user out.
        switch (opcode) {
            case 0: {
                DownloadViewModel host = (DownloadViewModel) owner;
                MutableState state = (MutableState) payload;
                DownloadItem value = (DownloadItem) state.getValue();
                // A null value means no download is selected, so nothing is deleted but the state
                // is still cleared below.
                if (value != null) {
                    DownloadTracker tracker = host.getDownloadTracker();
                    tracker.getClass();
                    try {
                        // A failed file delete is swallowed so the list update and persist still
                        // run.
                        new File(value.getPath()).delete();
                    } catch (Exception e) {
                    }
                    MutableStateFlow downloads = tracker.get_downloads();
                    Iterable current = (Iterable) downloads.getValue();
                    // Rebuilds the list without every entry whose id matches, duplicates included;
                    // with ids 3, 5, 7 and a selected id of 5 the new list holds 3 and 7.
                    ArrayList list = new ArrayList();
                    for (Object element : current) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (((DownloadItem) candidate).getId() != value.getId()) {
                            list.add(kept);
                        }
                    }
                    // A new list object is assigned so the flow emits a changed value, and only
                    // then is the tracker persisted.
                    downloads.setValue(list);
                    tracker.persist();
                }
                // The selection is reset whether or not a download was removed.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileViewModel viewModel = (ProfileViewModel) owner;
                MutableState state = (MutableState) payload;
                String value = (String) state.getValue();
                // getClass() throws NullPointerException on a null name, so updateUserName is
                // never called with null.
                value.getClass();
                viewModel.updateUserName(value);
                return Unit.INSTANCE;
            }
            case 2: {
                StringCallback callback = (StringCallback) owner;
                MutableState state = (MutableState) payload;
                String value = (String) state.getValue();
                // Unlike case 1, the value is passed on even if it is null.
                callback.onResult(value);
                return Unit.INSTANCE;
            }
            case 3: {
                PopupNotice notice = (PopupNotice) payload;
                Context context = (Context) owner;
                // An empty link opens nothing.
                if (notice.getLink().length() > 0) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getLink())));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MovieInfo info = (MovieInfo) payload;
                Context context = (Context) owner;
                // The trailer id is appended without any emptiness check, unlike cases 3 and 11.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + info.getYoutubeTrailer())));
                return Unit.INSTANCE;
            }
            case 5: {
                PaymentPlan plan = (PaymentPlan) owner;
                MutableState state = (MutableState) payload;
                state.setValue(plan);
                return Unit.INSTANCE;
            }
            case 6: {
                ProfileViewModel2 viewModel = (ProfileViewModel2) owner;
                MutableState state = (MutableState) payload;
                PaymentState value = (PaymentState) state.getValue();
                // getClass() throws NullPointerException when the payment state has no Pix charge,
                // before any coroutine is launched.
                PixChargeData charge = value.getPixCharge();
                charge.getClass();
                int transactionId = charge.getTransactionId();
                // The coroutine is tied to the view model scope, so it is cancelled with the view
                // model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(viewModel, transactionId, null, 2));
                return Unit.INSTANCE;
            }
            case 7: {
                MutableIntState countdown = (MutableIntState) payload;
                MutableLongState timer = (MutableLongState) owner;
                // Both counters are reset to zero together.
                countdown.setIntValue(0);
                timer.setLongValue(0L);
                return Unit.INSTANCE;
            }
            case 8: {
                FragmentActivity host = (FragmentActivity) payload;
                Context context = (Context) owner;
                // With no activity to host the dialog, nothing happens and no toast is shown.
                if (host != null) {
                    try {
                        // The Cast control category is built from the app id string resource.
                        String s = CastMediaControlIntent.categoryForCast(context.getString(com.youfan.R.string.cast_app_id));
                        if (s == null) {
                            throw new IllegalArgumentException("category must not be null");
                        }
                        // The list is new and empty, so it ends up holding exactly this one
                        // category.
                        ArrayList<String> list = new ArrayList<String>();
                        if (!list.contains(s)) {
                            list.add(s);
                        }
                        Bundle bundle = new Bundle();
                        // MediaRouteSelector.fromBundle reads its categories from the
                        // "controlCategories" key.
                        bundle.putStringArrayList("controlCategories", list);
                        MediaRouteSelector args = MediaRouteSelector.fromBundle(bundle);
                        MediaRouteChooserDialogFragment dialog = new MediaRouteChooserDialogFragment();
                        dialog.setRouteSelector(args);
                        dialog.show(host.getSupportFragmentManager(), "MediaRouteChooserDialogFragment");
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(context, "Erro ao buscar dispositivos Chromecast", Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RecorderViewModel host = (RecorderViewModel) owner;
                MutableState state = (MutableState) payload;
                // The flag is cleared before the screen state is replaced with RecorderIdle.
                state.setValue(false);
                MutableStateFlow flow = host.screenState;
                RecorderIdle key = RecorderIdle.INSTANCE;
                flow.getClass();
                flow.setValue(key);
                return Unit.INSTANCE;
            }
            case 10: {
                ContentViewModel viewModel = (ContentViewModel) payload;
                MutableLongState timer = (MutableLongState) owner;
                // The timer is reset outside the try block, so it is cleared even if ending the
                // session throws.
                timer.setLongValue(0L);
                CastMediaController controller = viewModel.castController;
                controller.getClass();
                try {
                    SessionManager sessionManager = controller.sessionManager;
                    if (sessionManager != null) {
                        // Passing true asks the Cast framework to stop casting on the receiver as
                        // well as ending the local session.
                        sessionManager.endCurrentSession(true);
                    }
                    // The session reference and UI state are reset only if endCurrentSession
                    // returns; any exception skips the remaining steps silently.
                    controller.castSession = null;
                    MutableStateFlow uiState = controller.sessionLazy;
                    CastUiState u = new CastUiState();
                    uiState.getClass();
                    uiState.setValue(u);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String s = (String) payload;
                ProfileViewModel tracker = (ProfileViewModel) owner;
                // Null or blank URLs are ignored, so no intent is started for them.
                if (s != null && !StringsKt.isBlank(s)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    tracker.getContext().startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                MutableFloatState adjust = (MutableFloatState) owner;
                MutableState state = (MutableState) payload;
                // Resets the float state to 1.0 and the other state to packedOffset(0L).
                adjust.setFloatValue(1.0f);
                state.setValue(LaunchBlockNamesKt.packedOffset(0L));
                return Unit.INSTANCE;
            }
            case 13: {
                Function1 function = (Function1) payload;
                String s = (String) owner;
                // The bound string is handed unchanged to the callback.
                function.invoke(s);
                return Unit.INSTANCE;
            }
            case 14: {
                PreferenceEditor editor = (PreferenceEditor) payload;
                SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) owner;
                // Detaches the listener from the editor's preferences.
                editor.prefs.unregisterOnSharedPreferenceChangeListener(listener);
                return Unit.INSTANCE;
            }
            case 15: {
                SeriesInfo info = (SeriesInfo) payload;
                Context context = (Context) owner;
                // Same as case 4, but for a series.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + info.getYoutubeTrailer())));
                return Unit.INSTANCE;
            }
            case 16: {
                UpdateManager manager = (UpdateManager) owner;
                MutableState state = (MutableState) payload;
                // The state must hold a Number; an Integer 42 becomes 42L.
                manager.installUpdate(((Number) state.getValue()).longValue());
                return Unit.INSTANCE;
            }
            case 17: {
                ActivityResultLauncher launcher = (ActivityResultLauncher) owner;
                MutableState state = (MutableState) payload;
                // The flag is cleared first; below API 33 no permission is requested, since
                // POST_NOTIFICATIONS is a runtime permission only from that level.
                state.setValue(false);
                if (Build.VERSION.SDK_INT >= 33) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Function1 function = (Function1) payload;
                // LocalDate.toString gives the ISO-8601 form yyyy-MM-dd.
                String s = ((LocalDate) owner).toString();
                s.getClass();
                function.invoke(s);
                return Unit.INSTANCE;
            }
            case 19: {
                Function1 function = (Function1) payload;
                MutableIntState countdown = (MutableIntState) owner;
                MutableIntState timer = countdown;
                int current = timer.getIntValue();
                // The current int value is boxed and passed to the callback.
                function.invoke(current);
                return Unit.INSTANCE;
            }
            case 20: {
                MutableState state = (MutableState) payload;
                FavoritesStore store = (FavoritesStore) owner;
                TvDevice value = (TvDevice) state.getValue();
                // A coroutine is started only for a non-null device; the state is cleared either
                // way.
                if (value != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(store), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesStoreTask(store, value, null, 15));
                }
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 21: {
                Function1 function = (Function1) payload;
                GeneratingCodeState.Success pairing = (GeneratingCodeState.Success) owner;
                // Forwards the generated code from the success state to the callback.
                String code = pairing.getCode();
                function.invoke(code);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch uses only the payload; owner is ignored.
                ProfileViewModel viewModel = (ProfileViewModel) payload;
                viewModel.logout();
                return Unit.INSTANCE;
            }
        }
    }
}

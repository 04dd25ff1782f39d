/*
 * Compose callback that runs one of six behaviours, chosen by its action id, over four
 * MutableState holders. Ids 0 to 4 check the PlayerUiState held in settingsState. VIP users get
 * flagState set true, or toggled for id 1. Other users get that feature's label written to
 * textState and visibleState set true. Any other id makes a random six-character seed and builds
 * an avatar image URL from it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SettingsActionTask implements Function0 {
    public final int actionId;
    public final MutableState settingsState;
    public final MutableState flagState;
    public final MutableState textState;
    public final MutableState visibleState;

    public SettingsActionTask(
        MutableState stateHolder,
        MutableState stateHolder2,
        MutableState stateHolder3,
        MutableState stateHolder4,
        int i) {
        this.actionId = i;
        this.settingsState = stateHolder;
        this.flagState = stateHolder2;
        this.textState = stateHolder3;
        this.visibleState = stateHolder4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The local names run opposite to the fields: stateHolder4 is settingsState and
        // stateHolder is visibleState.
        int action = this.actionId;
        MutableState stateHolder = this.visibleState;
        MutableState stateHolder2 = this.textState;
        MutableState stateHolder3 = this.flagState;
        MutableState stateHolder4 = this.settingsState;
        switch (action) {
            case 0:
                if (((PlayerUiState) stateHolder4.getValue()).isVipUser()) {
                    stateHolder3.setValue(Boolean.TRUE);
                    break;
                } else {
                    stateHolder2.setValue("Tempo para Dormir");
                    stateHolder.setValue(Boolean.TRUE);
                    break;
                }
            case 1:
                if (((PlayerUiState) stateHolder4.getValue()).isVipUser()) {
                    // Toggle: true becomes false and false becomes true; a null value in flagState
                    // would throw when unboxed.
                    stateHolder3.setValue(Boolean.valueOf(!((Boolean) stateHolder3.getValue()).booleanValue()));
                    break;
                } else {
                    stateHolder2.setValue("Modo Noturno");
                    stateHolder.setValue(Boolean.TRUE);
                    break;
                }
            case 2:
                if (((PlayerUiState) stateHolder4.getValue()).isVipUser()) {
                    stateHolder3.setValue(Boolean.TRUE);
                    break;
                } else {
                    stateHolder2.setValue("Proporção de Tela");
                    stateHolder.setValue(Boolean.TRUE);
                    break;
                }
            case 3:
                if (((PlayerUiState) stateHolder4.getValue()).isVipUser()) {
                    stateHolder3.setValue(Boolean.TRUE);
                    break;
                } else {
                    stateHolder2.setValue("Seletor de Episódios");
                    stateHolder.setValue(Boolean.TRUE);
                    break;
                }
            case 4:
                if (((PlayerUiState) stateHolder4.getValue()).isVipUser()) {
                    stateHolder3.setValue(Boolean.TRUE);
                    break;
                } else {
                    stateHolder2.setValue("Seletor de Canais");
                    stateHolder.setValue(Boolean.TRUE);
                    break;
                }
            default:
                // In this branch the holders carry other types: settingsState takes a String seed,
                // flagState must hold a String category, and textState receives the URL.
                String string = UUID.randomUUID().toString();
                string.getClass();
                // take keeps the first six characters of the UUID text, for example "3f2a9c" from
                // a UUID beginning "3f2a9c1b-".
                stateHolder4.setValue(StringsKt.take(string, 6));
                // The seed is read back from the state just written, so the URL matches the stored
                // seed. The style path segment comes from the category in flagState.
                stateHolder2.setValue(
                        "https://api.dicebear.com/7.x/"
                                + AvatarPresetItem.mapCategoryToStyle((String) stateHolder3.getValue())
                                + "/png?seed="
                                + ((String) stateHolder4.getValue()));
                stateHolder.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}

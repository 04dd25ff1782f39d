package unnamed;

import android.content.Context;
import android.util.Range;

public final class SettingsHolder {
    public SettingsListener listener;
    public boolean enabled;
    public boolean finished;
    public final Context context;
    public final AutoPlayerHelper handler;
    public long timeoutMs;
    public final Parameters parameters;
    public MultiRoleHelper timelineState;

    public SettingsHolder(Context context, AutoPlayerHelper autoPlayerHelper) {
        this.context = context.getApplicationContext();
        this.handler = autoPlayerHelper;
        this.timeoutMs = 15000L;
        Parameters parameters = new Parameters();
        parameters.value = (Double) (parameters.range = new Range<>(0.0, 1.0)).getUpper();
        parameters.firstTimestamp = -9223372036854775807L;
        parameters.lastTimestamp = -9223372036854775807L;
        this.parameters = parameters;
        this.timelineState = MultiRoleHelper.ROLE_16;
    }
}

/*
 * Static wrappers for three platform calls: enabling identity sharing on BroadcastOptions, sending
 * a broadcast with an options bundle and no permission, and setting an AudioTrack.Builder's
 * context.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class IntentAudioHelper {
    public static BroadcastOptions allowShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
    public static void withContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}

/*
 * Forwards each launch request to the ResultLauncher currently held by the shared LauncherHolder,
 * or reports a message through Logger2 when none has been set.
 */
package unnamed;

public final class ActivityLauncherBridge extends ActivityLauncherBase {
    public final LauncherHolder $launcher;

    public ActivityLauncherBridge(LauncherHolder launcher, StateHolder state) {
        this.$launcher = launcher;
    }

    @Override // unnamed.ActivityLauncherBase
    public final void launch(Object input) {
        // The holder is read on every call, so a launcher assigned after construction is still
        // used.
        ResultLauncher resultLauncher = this.$launcher.launcher;
        if (resultLauncher != null) {
            resultLauncher.launch(input);
            return;
        }
        Logger2.report("Launcher has not been initialized");
    }
}

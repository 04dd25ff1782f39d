package unnamed;

public final class TimingSnapshot {
    public final int height;
    public final long duration;
    public final boolean enabled;
    public final int rating;
    public final int service;
    public final int location;
    public final String screenOrientation;
    public final String networkType;
    public final String action;
    public final String group;
    public final ErrorInfo input;
    public final String sourceFile;
    public final String raw;
    public final String status;
    public final long startTime;

    public TimingSnapshot(AdRequestInfoBuilder adRequestInfoBuilder) {
        this.height = adRequestInfoBuilder.height;
        long endTime = adRequestInfoBuilder.endTime;
        long startTime = adRequestInfoBuilder.startTime;
        this.duration = endTime - startTime;
        this.enabled = adRequestInfoBuilder.enabled;
        this.rating = adRequestInfoBuilder.rating;
        this.service = adRequestInfoBuilder.service;
        this.location = adRequestInfoBuilder.location;
        this.screenOrientation = adRequestInfoBuilder.screenOrientation;
        this.networkType = adRequestInfoBuilder.networkType;
        this.action = adRequestInfoBuilder.action;
        this.group = adRequestInfoBuilder.group;
        this.input = adRequestInfoBuilder.input;
        this.sourceFile = adRequestInfoBuilder.sourceFile;
        this.raw = adRequestInfoBuilder.raw;
        this.status = adRequestInfoBuilder.status;
        this.startTime = startTime;
    }
}

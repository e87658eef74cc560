/*
 * Runs one measurement action against the owner's service, chosen by actionType. It uses the ad
 * unit id given at construction and the timing values held by TimedServiceTask.
 */
package unnamed;

/**
 * Action type 0 sets a user property, 1 begins an ad unit exposure, any other ends it.
 */
public final class ExposureTask extends TimedServiceTask {
    public final byte actionType;
    public final MeasurementClient owner;
    public final String adUnitId;

    public ExposureTask(MeasurementClient exposure, String adUnitId, byte actionType) {
        super(exposure, true);
        this.owner = exposure;
        this.adUnitId = adUnitId;
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                MeasurementService f = this.owner.service;
                // The service is read from the owner on every run and passed through
                // ListFactory.checkNotNull before any call.
                ListFactory.checkNotNull(f);
                // The id is wrapped in a WrappedValue and sent together with this task's
                // timestamp.
                f.setUserProperty("", "", new WrappedValue(this.adUnitId), true, this.timestamp);
                return;
            case 1:
                MeasurementService f2 = this.owner.service;
                ListFactory.checkNotNull(f2);
                f2.beginAdUnitExposure(this.adUnitId, this.elapsedRealtime);
                return;
            default:
                MeasurementService f3 = this.owner.service;
                ListFactory.checkNotNull(f3);
                f3.endAdUnitExposure(this.adUnitId, this.elapsedRealtime);
        }
    }
}

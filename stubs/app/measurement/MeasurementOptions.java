// Stand-in for Play-services measurement's init options (the dynamite init parameters and version, read by kind 18); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.measurement;

public class MeasurementOptions {
    public final Object initParams;
    public final long version;

    public MeasurementOptions(Object initParams, long version) {
        this.initParams = initParams;
        this.version = version;
    }
}

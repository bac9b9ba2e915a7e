// Stand-in for Play-services measurement's health monitor (its preference keys and interval, set by kind 18); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.scheduling;

public class HealthMonitor {
    public Object store;
    public String startKey;
    public String countKey;
    public String valueKey;
    public long maxInterval;
}

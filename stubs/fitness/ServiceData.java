// Stand-in for a renamed Play-services Fitness value (a session and its data set); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fitness;

public class ServiceData {
    public final SessionEntry session;
    public final com.google.android.gms.fitness.data.DataSet dataSet;

    public ServiceData(SessionEntry session, com.google.android.gms.fitness.data.DataSet dataSet) {
        this.session = session;
        this.dataSet = dataSet;
    }
}

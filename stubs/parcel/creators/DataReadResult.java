// Google Fit's answer to a history read (DataReadResponse) under the name the code imports
// (play-services-fitness is not served): the data sets that were read, one per data type.
package parcel.creators;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

public class DataReadResult {
    public final List<DataSet> dataSets;

    public DataReadResult(List<DataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    /** The set read for dataType; an empty set of that type when nothing was read for it. */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet set : dataSets) {
            if (set.getDataType().equals(dataType)) {
                return set;
            }
        }
        return new DataSet(new z5.a_2(dataType, 0, null, null, ""));
    }
}

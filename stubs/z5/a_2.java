// Google Fit's DataSource under the decompiled name the code calls: where data of a type comes
// from (type 0 raw, 1 derived; device, application, stream name).
package z5;

import com.google.android.gms.fitness.data.DataType;
import java.util.Objects;

public class a_2 {
    public final DataType dataType;
    public final int type;
    public final Object device;
    public final q_2 application;
    public final String streamName;

    public a_2(DataType dataType, int type, Object device, q_2 application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    /** The stream identifier: type, data type, application and stream name. */
    public String getStreamIdentifier() {
        return (type == 0 ? "raw" : "derived") + ":" + dataType.getName() + ":"
                + (application == null ? "" : application.packageName) + ":" + streamName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).getStreamIdentifier().equals(getStreamIdentifier())
                && Objects.equals(((a_2) other).device, device);
    }

    @Override
    public int hashCode() {
        return getStreamIdentifier().hashCode();
    }

    @Override
    public String toString() {
        return "DataSource{" + getStreamIdentifier() + "}";
    }
}

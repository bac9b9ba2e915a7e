package app.fitness

import com.google.android.gms.fitness.data.DataType
import app.holder3.W0_2

object FitDataTypes {
    // Google Fit data types the app syncs, each added with access modes 0 and 1
    @JvmField
    val dataTypeFields: y5.b_2 = y5.b_2(W0_2(19).apply {
        // These four are exactly the types FitnessSync writes and deletes.
        d(DataType.J, 0)
        d(DataType.J, 1)
        d(DataType.t, 0)
        d(DataType.t, 1)
        d(DataType.I, 0)
        d(DataType.I, 1)
        d(DataType.H, 0)
        d(DataType.H, 1)
    })
}

/*
 * Copies rows from three legacy tables (weights, measurements and body informations) into
 * MyBodyInfo records and saves them. It then deletes each legacy row locally and, unless sync is
 * suppressed, through CloudSyncHelper. The IS_TO_MIGRATE preference guards the work, and it is
 * cleared only after every delete. lazyProfileValue is true from the first half-second delay until
 * after the second delay and the list reload. Each legacy source fills only its own columns, and
 * every other value is -1f.
 */
package app.bodyinfo

import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.sync.CloudSyncHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import kotlinx.coroutines.delay

class LegacyBodyInfoMigration(
    private val viewModel: BodyInfoViewModel
) {
    suspend fun run() {
        delay(500)
        viewModel.lazyProfileValue.value = true

        val repository = viewModel.repository
        // The default is true, so a missing preference starts the migration. The flag is written
        // false only at the end, so an exception midway leaves it true and the next run starts
        // over.
        if (AppHelpers.getBooleanPreference(
                repository.context,
                "IS_TO_MIGRATE", true
            )
        ) {
            val databaseHelper = repository.dataSource
            //migrate data
            val weights = databaseHelper.getWeights()
            // All three sources are read and converted before anything is saved.
            val all = arrayListOf<MyBodyInfo>()

            //weights
            if (weights.size > 0)
                for (w in weights) {
                    // id, date, note, weight, 12 measurements, 19 body composition values
                    val bodyInfo = MyBodyInfo(
                        w.id,
                        w.date,
                        w.note,
                        w.value_weight,
                        -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f,
                        -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f,
                        -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f
                    )
                    all.add(bodyInfo)
                }

            //measurements
            val measurements = databaseHelper.getMeasurements()
            if (measurements.size > 0)
                for (m in measurements) {
                    // Measurement rows fill the twelve measurement slots. Weight stays -1f, as do
                    // all nineteen composition values.
                    val bodyInfo = MyBodyInfo(
                        m.id,
                        m.date,
                        m.note,
                        -1f,
                        m.shoulder, m.foreArmL, m.foreArmR,
                        m.armL, m.armR, m.chest, m.waist,
                        m.hip, m.legL, m.legR, m.calfL,
                        m.calfR,
                        -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f,
                        -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f
                    )
                    all.add(bodyInfo)
                }

            //bodyInfos
            val bodyInfos = databaseHelper.getBodyInformations()
            if (bodyInfos.size > 0)
                for (b in bodyInfos) {
                    // Body-information rows dated -1 are not converted, yet the delete loop below
                    // still removes them.
                    if (b.date != -1L) {
                        // The note becomes an empty string and the nineteen composition values run
                        // from height through femur. The weight and the twelve measurements are
                        // -1f.
                        val bodyInfo = MyBodyInfo(
                            b.id,
                            b.date,
                            "",
                            -1f,
                            -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f,
                            b.height,
                            b.bmi,
                            b.fat_rate,
                            b.fat_weight,
                            b.lean_weight,
                            b.residual_weight,
                            b.bone_weight,
                            b.muscle_weight,
                            b.triciptal,
                            b.subscapular,
                            b.bicipital,
                            b.axillary,
                            b.supra_iliac,
                            b.thoracic,
                            b.thigh,
                            b.abdominal,
                            b.medial_calf,
                            b.wrist,
                            b.femur
                        )
                        all.add(bodyInfo)
                    }
                }


            //save as MyBodyInfo
            if (all.size > 0) {
                for (i in all) {
                    // Records with a null id are not saved, although their legacy rows are still
                    // deleted below.
                    if (i.id != null) {
                        databaseHelper.saveMyBodyInfo(i)
                    }
                }
            }

            //delete legacy rows
            if (weights.size > 0) {
                for (w in weights) {
                    // Each row opens its own database handle, deletes by id and closes the handle
                    // before any cloud delete is issued.
                    val db1 = databaseHelper.readableDatabase
                    db1.delete("TABLE_WEIGHT", "id=?", arrayOf(w.id))
                    db1.close()
                    // The cloud delete is skipped while syncSuppressed is set, but the local
                    // delete happens either way.
                    if (!databaseHelper.syncSuppressed) {
                        CloudSyncHelper.deleteDocument(null, w.id, "TABLE_WEIGHT")
                    }
                }
            }
            if (measurements.size > 0) {
                for (m in measurements) {
                    val db1 = databaseHelper.readableDatabase
                    db1.delete("TABLE_MEASUREMENTS", "id=?", arrayOf(m.id))
                    db1.close()
                    if (!databaseHelper.syncSuppressed) {
                        CloudSyncHelper.deleteDocument(
                            null,
                            m.id,
                            "TABLE_MEASUREMENTS"
                        )
                    }
                }
            }
            if (bodyInfos.size > 0) {
                for (b in bodyInfos) {
                    val db1 = databaseHelper.readableDatabase
                    db1.delete("TABLE_BODY_INFORMATIONS", "id=?", arrayOf(b.id))
                    db1.close()
                    if (!databaseHelper.syncSuppressed) {
                        CloudSyncHelper.deleteDocument(
                            null,
                            b.id,
                            "TABLE_BODY_INFORMATIONS"
                        )
                    }
                }
            }
            // Once the flag is cleared, later runs skip straight to the delay and reload.
            AppHelpers.saveBooleanPreference(
                repository.context,
                "IS_TO_MIGRATE",
                false
            )
        }
        // This runs whether or not the migration happened, so the list is reloaded and the loading
        // flag cleared on every call.
        delay(500)
        viewModel.loadBodyInfos()
        viewModel.lazyProfileValue.value = false
    }
}

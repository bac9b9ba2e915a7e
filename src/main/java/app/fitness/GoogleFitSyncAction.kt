/*
 * Turns a Google Fit read result into local body-info entries, then pushes local data back out to
 * Google Fit. The invoked method builds one entry per data point from three data sets, converting
 * units when metric is false. It sorts the entries, merges consecutive same-day runs into copies
 * of the template, and stores the result through the repository's DatabaseHelper. Along the way it
 * logs a connect event and, when the request id is -1, writes the app's GYM_WP entries to Google
 * Fit. It then records the sync time locally and, unless offline, in the cloud, and finally
 * inserts a Fit session for each row getBraraVikDays returns.
 */
package app.fitness

import app.activity.GoogleFitViewModel
import app.analytics2.FirebaseEventLogger as FirebaseEventsHelper
import app.callback.GoogleFitCallback
import app.cursor.CursorHelper
import app.db.DatabaseHelper
import app.model.workout.SortComparator
import app.parcel2.FitFieldTypes
import app.sync.CloudSyncHelper
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.bumptech.glide.e_2
import com.google.android.gms.fitness.data.DataType
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import parcel.creators.DataReadResult
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Used as a callback that takes a DataReadResult; the three constructor values are kept as fields
 * and read only inside invoke.
 */
class GoogleFitSyncAction(request: GoogleFitCallback, answersBodyInfo: MyBodyInfo?, metric: Boolean) : (DataReadResult) -> Unit {

        /**
         * Cloned for every merged entry, so its fields other than id, tag, date, height, fat rate
         * and weight carry into each merged entry.
         */
        val bodyInfoTemplate = answersBodyInfo
        /**
         * When false, heights are stored as feet.inches and weights in pounds; when true, height
         * is scaled by 100 and weight is kept as read.
         */
        val metric = metric
        /**
         * Supplies the view model, the id that decides the write-back, the activity whose
         * application context is used, and writeBody.
         */
        val request: GoogleFitCallback = request
        /**
         * Steps run in a fixed order: build entries, merge, log, optional write-back, local store,
         * sync-time record, then workout export.
         */
        override fun invoke(p1: DataReadResult) {

            val myBodyInfos = ArrayList<MyBodyInfo>()

            // Height
            var dataPoints = p1.getDataSet(DataType.H).dataPoints
            for (point in dataPoints) {
                var field = point.G(FitFieldTypes.HEIGHT)
                var height = field.C()
                var heightTimestamp = point.D(TimeUnit.MILLISECONDS)
                // Each data point becomes its own entry holding just one measurement; the blank id
                // and GOOGLE_FIT tag are also set on merged entries.
                val myBodyInfo = MyBodyInfo().defaultMyBody()
                myBodyInfo.id = ""
                myBodyInfo.tag = "GOOGLE_FIT"
                myBodyInfo.date = heightTimestamp
                when(metric){
                    true -> myBodyInfo.height = height * 100
                    false ->{
                        // The scaled height is truncated before conversion, so 1.819 becomes 181.
                        // Example: 1.80 gives 180, and 180 / 2.54 = 70.87 inches, which is 5 feet
                        // and 10.87 rounded to 11 inches, stored as 5.11.
                        var _height_ : Double = (height * 100).toInt().toDouble()
                        var _heightInInches = (_height_ / 2.54)
                        var _foot_ = (_heightInInches / 12).toInt()
                        var _inch_ = (_heightInInches % 12).roundToInt()

                        // Rounding can reach 12 inches: 1.82 gives 182 / 2.54 = 71.65 inches,
                        // which is 5 feet and 11.65 rounded to 12, so it carries to 6 feet 0
                        // inches, stored as 6.00.
                        if(_inch_ == 12){
                            _foot_ += 1
                            _inch_ = 0
                        }

                        // Stored as "feet.inches" with two inch digits, as the profile stores
                        // it: 5 ft 1 in is 5.01 and 5 ft 10 in is 5.10.
                        var heightInFormat = java.lang.Float.parseFloat("$_foot_.${_inch_.toString().padStart(2, '0')}")
                        myBodyInfo.height = heightInFormat
                    }
                }
                myBodyInfos.add(myBodyInfo)
            }
            // Weight
            dataPoints = p1.getDataSet(DataType.I).dataPoints
            for (point in dataPoints) {
                var field = point.G(FitFieldTypes.WEIGHT)
                var weight = field.C()
                var weightTimestamp = point.D(TimeUnit.MILLISECONDS)
                val myBodyInfo = MyBodyInfo().defaultMyBody()
                myBodyInfo.id = ""
                myBodyInfo.tag = "GOOGLE_FIT"
                myBodyInfo.date = weightTimestamp
                // Pounds are the read value times 2.20462, so 70 becomes 154.32; a negative
                // product is stored as -1, which the merge step treats as missing.
                myBodyInfo.currentWeight = if(!metric) {var kgToLb = ((weight) *2.20462F); if(kgToLb < 0) -1F else kgToLb} else weight
                myBodyInfos.add(myBodyInfo)
            }
            // Body fat
            dataPoints = p1.getDataSet(DataType.J).dataPoints
            for (point in dataPoints) {
                var field = point.G(FitFieldTypes.FAT)
                var fat = field.C()
                var fatTimestamp = point.D(TimeUnit.MILLISECONDS)
                val myBodyInfo = MyBodyInfo().defaultMyBody()
                myBodyInfo.id = ""
                myBodyInfo.tag = "GOOGLE_FIT"
                myBodyInfo.date = fatTimestamp
                myBodyInfo.fatRate = fat
                myBodyInfos.add(myBodyInfo)
            }

            var bodyInfoSynced2 = ArrayList<MyBodyInfo>()
            // Only consecutive entries in this comparator's order can merge, because the scan for
            // a same-day partner stops at the first entry that differs.
            val bodyInfoSynced = myBodyInfos.sortedWith(SortComparator(7))

            /**
             * Entries that fall on the same day (looking at most 50 entries ahead) are merged into one copy of the
             * template body info. Entries without a same-day neighbour are added as they are.
             */
            var mergedIndex = ArrayList<Int>()
            // Index in bodyInfoSynced2 of the merged entry being filled, or -1
            var skipIndex = -1
            // Example with A and B on one day and C on the next. At i=0, B matches, so a template
            // copy gets B's values, plus A's where B has none; it is added, and B is marked
            // merged. C then differs and ends the run without adding A itself. At i=1, B is
            // skipped as merged. At i=2, the last index, C is added unchanged, giving two entries.
            bodyInfoSynced.forEachIndexed { i, bodyInfo ->
                var window = 0
                // The window covers at most the next 50 entries, clipped to the last index; for
                // the last index it is the index itself, so the loop below does not run.
                if(bodyInfoSynced.size -1 - i > 50) {
                    window = i + 50
                } else {
                    window = bodyInfoSynced.size -1
                }

                if(i+1 <= window) {
                    for (j in i+1..window) {
                        // An entry already folded into an earlier run is skipped whole and adds
                        // nothing.
                        if (mergedIndex.contains(i)) {
                            return@forEachIndexed
                        }
                        // Dates are compared by their e_2.v values, not by raw timestamp.
                        if (e_2.v(bodyInfo.date) ==
                                e_2.v(bodyInfoSynced.get(j).date)
                        ) {
                            var otherBodyInfo = MyBodyInfo.cloneObject(bodyInfoTemplate) as MyBodyInfo
                            otherBodyInfo.id = ""
                            otherBodyInfo.tag = "GOOGLE_FIT"

                            // While a run is open, the entry already added at skipIndex is updated
                            // instead, so a run of three or more same-day entries still yields one
                            // merged entry.
                            if (skipIndex != -1) {
                                otherBodyInfo = bodyInfoSynced2.get(skipIndex)
                            }

                            otherBodyInfo.date = bodyInfo.date
                            // A value from the later entry j wins; entry i supplies a value only
                            // when the run starts and j lacks one. Null and -1 both count as
                            // missing, and the same rule repeats for fat rate and weight.
                            if (bodyInfoSynced.get(j).height != null && bodyInfoSynced.get(j).height != -1F) {
                                otherBodyInfo.height = bodyInfoSynced.get(j).height
                            } else if (skipIndex == -1 && bodyInfo.height != null && bodyInfo.height != -1F) {
                                otherBodyInfo.height = bodyInfo.height
                            }
                            if (bodyInfoSynced.get(j).fatRate != null && bodyInfoSynced.get(j).fatRate != -1F) {
                                otherBodyInfo.fatRate = bodyInfoSynced.get(j).fatRate
                            } else if (skipIndex == -1 && bodyInfo.fatRate != null && bodyInfo.fatRate != -1F) {
                                otherBodyInfo.fatRate = bodyInfo.fatRate
                            }
                            if (bodyInfoSynced.get(j).currentWeight != null && bodyInfoSynced.get(j).currentWeight != -1F) {
                                otherBodyInfo.currentWeight = bodyInfoSynced.get(j).currentWeight
                            } else if (skipIndex == -1 && bodyInfo.currentWeight != null && bodyInfo.currentWeight != -1F) {
                                otherBodyInfo.currentWeight = bodyInfo.currentWeight
                            }

                            if(skipIndex == -1) bodyInfoSynced2.add(otherBodyInfo)
                            skipIndex = bodyInfoSynced2.indexOf(otherBodyInfo)
                            // Marking j makes its own turn as i return early, so it is not added a
                            // second time.
                            mergedIndex.add(j)
                        } else {
                            // An entry is added as it is only when it has no same-day successor;
                            // if a run was open, i is already inside the merged entry.
                            if (skipIndex == -1) {
                                bodyInfoSynced2.add(bodyInfoSynced.get(i))
                            }
                            skipIndex = -1
                            return@forEachIndexed
                        }
                    }
                    // A run that filled the whole window ends here.
                    skipIndex = -1
                }

                // The last index never enters the loop above, so it is added here unless an
                // earlier run merged it.
                if(i == bodyInfoSynced.size - 1){
                    if(!mergedIndex.contains(i)){
                        bodyInfoSynced2.add(bodyInfo)
                    }
                }
            }
            // The cast requires the request's viewModel to be a GoogleFitViewModel, which also
            // supplies both repositories used below.
            var googleFitViewModel = request.viewModel as GoogleFitViewModel
            var firebaseEventsHelper: FirebaseEventsHelper = googleFitViewModel.registerFirebaseEvents
            // The same event name is logged to both the Firebase helper and the meta-event logger.
            firebaseEventsHelper.registerSimpleEvent("connect_google_fit")

            var fbHelper = googleFitViewModel.registerMetaEvents
            fbHelper.logEvent("connect_google_fit")

            var id = request.id
            var gymRepository = googleFitViewModel.myBodyRepository
            var activity = request.activity
            var sugarFitnessAnalyticsOptions = activity
            if(id == -1L){ // Write the app's own body entries (tag GYM_WP) to Google Fit
                var gymRepositoryBodyInfoList = ArrayList<MyBodyInfo>()
                val readableDatabase = gymRepository.databaseHelper.readableDatabase
                // Only rows tagged GYM_WP are read, so entries imported with the GOOGLE_FIT tag
                // are not written back.
                val cursor = readableDatabase.rawQuery("SELECT * FROM TABLE_MY_BODY_INFO WHERE tag=?", arrayOf("GYM_WP"))
                val cursorBodyInfoList: ArrayList<MyBodyInfo> = CursorHelper.newList(cursor)
                // The loop reads the row under the cursor before moving, so it relies on the
                // cursor already sitting on the first row; an empty result is after-last at once
                // and reads nothing.
                while (!cursor.isAfterLast) {
                    val info = MyBodyInfo()
                    info.id = cursor.getString(cursor.getColumnIndex("id"))
                    info.date = cursor.getLong(cursor.getColumnIndex("date"))
                    info.notes = cursor.getString(cursor.getColumnIndex("notes"))
                    info.currentWeight = cursor.getFloat(cursor.getColumnIndex("current_weight"))
                    info.shoulder = cursor.getFloat(cursor.getColumnIndex("shoulder"))
                    info.forearmLeft = cursor.getFloat(cursor.getColumnIndex("forearm_left"))
                    info.forearmRight = cursor.getFloat(cursor.getColumnIndex("forearm_right"))
                    info.armLeft = cursor.getFloat(cursor.getColumnIndex("arm_left"))
                    info.armRight = cursor.getFloat(cursor.getColumnIndex("arm_right"))
                    info.chest = cursor.getFloat(cursor.getColumnIndex("chest"))
                    info.waist = cursor.getFloat(cursor.getColumnIndex("waist"))
                    info.hip = cursor.getFloat(cursor.getColumnIndex("hip"))
                    info.legLeft = cursor.getFloat(cursor.getColumnIndex("leg_left"))
                    info.legRight = cursor.getFloat(cursor.getColumnIndex("leg_right"))
                    info.calfLeft = cursor.getFloat(cursor.getColumnIndex("calf_left"))
                    info.calfRight = cursor.getFloat(cursor.getColumnIndex("calf_right"))
                    info.height = cursor.getFloat(cursor.getColumnIndex("height"))
                    info.bmi = cursor.getFloat(cursor.getColumnIndex("bmi"))
                    info.fatRate = cursor.getFloat(cursor.getColumnIndex("fat_rate"))
                    info.fatMass = cursor.getFloat(cursor.getColumnIndex("fat_mass"))
                    info.leanMass = cursor.getFloat(cursor.getColumnIndex("lean_mass"))
                    info.residualMass = cursor.getFloat(cursor.getColumnIndex("residual_mass"))
                    info.bonyMass = cursor.getFloat(cursor.getColumnIndex("bony_mass"))
                    info.muscleMass = cursor.getFloat(cursor.getColumnIndex("muscle_mass"))
                    info.tricipital = cursor.getFloat(cursor.getColumnIndex("tricipital"))
                    info.subscapular = cursor.getFloat(cursor.getColumnIndex("subscapular"))
                    info.bicipital = cursor.getFloat(cursor.getColumnIndex("bicipital"))
                    info.axillary = cursor.getFloat(cursor.getColumnIndex("axillary"))
                    info.supraIliac = cursor.getFloat(cursor.getColumnIndex("supra_iliac"))
                    info.thoracic = cursor.getFloat(cursor.getColumnIndex("thoracic"))
                    info.thigh = cursor.getFloat(cursor.getColumnIndex("thigh"))
                    info.abdominal = cursor.getFloat(cursor.getColumnIndex("abdominal"))
                    info.medialCalf = cursor.getFloat(cursor.getColumnIndex("medial_calf"))
                    info.wrist = cursor.getFloat(cursor.getColumnIndex("wrist"))
                    info.femur = cursor.getFloat(cursor.getColumnIndex("femur"))
                    info.tag = cursor.getString(cursor.getColumnIndex("tag"))
                    cursorBodyInfoList.add(info)
                    cursor.moveToNext()
                }
                // Cursor and database are both closed before the Fit writes, which use only the
                // collected list.
                cursor.close()
                readableDatabase.close()
                gymRepositoryBodyInfoList.addAll(cursorBodyInfoList)
                for(myBodyInfo in gymRepositoryBodyInfoList){
                    run {
                        // Each entry is written with the activity's application context and the
                        // request's writeBody.
                        var context = sugarFitnessAnalyticsOptions.applicationContext
                        FitnessSync.writeBodyInfo(context, myBodyInfo, request.writeBody)
                    }
                }
            }
            // Store the merged entries locally and record the sync time
            val databaseHelper: DatabaseHelper = gymRepository.databaseHelper
            // The merged list, not the raw per-point entries, is what gets stored.
            databaseHelper.insertMyBodyInfos(bodyInfoSynced2, true)

            val googleFit = databaseHelper.getGoogleFit()
            googleFit.lastSync = System.currentTimeMillis()
            val googleFitDatabase = databaseHelper.readableDatabase
            val values = ContentValues()
            values.put("last_sync", googleFit.lastSync)
            // An empty id means no sync row exists yet, so a fresh id is generated and inserted;
            // otherwise the row is written with the same id and CONFLICT_REPLACE, which replaces
            // any row it conflicts with on a unique column.
            if (googleFit.id.equals("")) {
                googleFit.id = DatabaseHelper.generateId()
                values.put("id", googleFit.id)
                googleFitDatabase.insert("TABLE_GOOGLE_FIT", null, values)
            } else {
                values.put("id", googleFit.id)
                googleFitDatabase.insertWithOnConflict("TABLE_GOOGLE_FIT", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            googleFitDatabase.close()
            // The cloud copy is written only when the helper is not offline, after the local row,
            // so it carries the same id and lastSync.
            if (!databaseHelper.offline) {
                CloudSyncHelper.writeDocument(googleFit, googleFit.id, "TABLE_GOOGLE_FIT")
            }

            // Write every finished workout to Google Fit
            var googleFitWorkout = googleFitViewModel.googleFitRepository.databaseHelper.getBraraVikDays()
            for (braraVikDay in googleFitWorkout) {
                var startTime = braraVikDay.date
                // The end time is the start plus the execution, ready and rest times plus 1, so
                // with all three at zero a start of 1000 ends at 1001, strictly after the start.
                var endTime = startTime + braraVikDay.execution_time + braraVikDay.ready_time + braraVikDay.rest_time + 1L
                var parseActivityToFitActivityName = braraVikDay.name
                run {
                    var context = sugarFitnessAnalyticsOptions.applicationContext
                    // The workout's name and note are passed unchanged as the session's name and
                    // description.
                    FitnessSync.insertWorkoutSession(context, parseActivityToFitActivityName,
                            braraVikDay.note, startTime, endTime)
                }
            }
        }
    }

package app.bodyinfo

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bmi.FatBmiGoalWeight
import app.bmi.ImageModel
import app.bmi.MyBodyValues
import app.bmi.TimelineModel
import app.ui.adapters.TimelineItemType
import app.ui.sheet.BottomSheetType
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage
import core.BodyInfoRepository
import image.storage.ImageUploadManager
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit
import java.util.Locale

/**
 * The body screens' shared state (weight, measures, history, photos), over the body-info repository
 * (the kind-2 BodyInfoRepository: application, database, analytics). Several screens read the same
 * holder under their own names; those names are plain aliases below.
 */
class BodyInfoViewModel(
    @JvmField val repository: BodyInfoRepository,
    @JvmField val application: Application,
    lifecycleOwner: LifecycleOwner // passed by the graph; not kept, so the view model does not hold the screen
) : ViewModel() {

    val app: Application get() = application
    val context: Context get() = application

    /** Every record, newest first, as last loaded. */
    @JvmField
    var allBodyInfos: List<@JvmSuppressWildcards MyBodyInfo> = emptyList()

    /** The records the history lists show: the first [PAGE] until "show more" republishes them all. */
    @JvmField
    val bodyInfos = BodyInfoLiveData<List<MyBodyInfo>>()

    /** True while more records exist than the history list shows. */
    @JvmField
    val hasMoreBodyInfos = BodyInfoLiveData<Boolean>()

    /** The record on screen (the newest one after a load, or the one opened for editing). */
    val selectedBodyInfo = BodyInfoLiveData<MyBodyInfo>()

    /** The record shown when nothing is picked. */
    var defaultSelection: MyBodyInfo? = null
    val selectionActive = BodyInfoLiveData<Boolean>()

    /** The timeline cards: an add card, then one card per record with its photos. */
    val registers = BodyInfoLiveData<List<TimelineModel>>()

    /** The measures of the selected record, one row each, for the editing lists. */
    val values = BodyInfoLiveData<List<MyBodyValues>>()

    /** Photos of the record [bodyInfoId]. */
    val imageList = BodyInfoLiveData<List<ImageModel>>()

    val bottomSheetType = BodyInfoLiveData<BottomSheetType?>()
    val lazyProfileValue = BodyInfoLiveData<Boolean>()
    val events = SingleLiveEvent<BodyInfoEvent>()
    val historicUpdatedEvent = SingleLiveEvent<Boolean>()

    val unitLabel = BodyInfoLiveData<String>()
    val weightLive = BodyInfoLiveData<String>()
    val currentWeightLive = BodyInfoLiveData<Float>()
    val goalWeight = BodyInfoLiveData<Float>()
    val weightDiffLive = BodyInfoLiveData<Float>()
    val bodyStatsLive = BodyInfoLiveData<FatBmiGoalWeight>()
    val statsLive = BodyInfoLiveData<Pair<ArrayList<MyBodyInfo>, Float>>()

    // Aliases the screens read.
    val bodyInfoList get() = bodyInfos
    val bodyInfoRowsLive: LiveData<List<MyBodyInfo>> get() = bodyInfos
    val showMoreLive: LiveData<Boolean> get() = hasMoreBodyInfos
    val selectedBodyInfoLive: LiveData<MyBodyInfo> get() = selectedBodyInfo
    val selectedBodyInfoLiveData: LiveData<MyBodyInfo> get() = selectedBodyInfo
    val viewModelLiveData: LiveData<MyBodyInfo> get() = selectedBodyInfo
    val myBodyInfo get() = selectedBodyInfo
    val currentSelection get() = selectedBodyInfo
    val unitLive: LiveData<List<TimelineModel>> get() = registers
    val registersLive: LiveData<List<TimelineModel>> get() = registers
    val viewLiveData: LiveData<List<MyBodyValues>> get() = values
    val valuesLive: LiveData<List<ImageModel>> get() = imageList
    val lastEvent: LiveData<BottomSheetType?> get() = bottomSheetType
    val lazyProfileLive: LiveData<Boolean> get() = lazyProfileValue
    val pendingEventLive: LiveData<BodyInfoEvent> get() = events
    val event: SingleLiveEvent<BodyInfoEvent> get() = events
    val unitLabelLive: LiveData<String> get() = unitLabel
    val imageStorage get() = this

    var gender: String = ""
    var bodyInfoId: String = ""
    var formValue: String = ""
    var labelTypeUnity2: String = ""

    private val database get() = repository.dataSource
    private val imperial get() = getUnityType2() == "UNITY_IMPERIAL"
    val heightUnit: String get() = if (imperial) "in" else "cm"
    val measureUnit: String get() = heightUnit

    fun getUnityType2(): String = database.getUserProfile().unityType

    init {
        loadUserBodyInformation()
    }

    /** Reads the profile's sex and units, then the records. */
    fun loadUserBodyInformation() {
        gender = database.getUserProfile().gender
        utils()
        loadBodyInfos()
    }

    /** Republishes the unit labels from the profile. */
    fun utils() {
        labelTypeUnity2 = if (imperial) "lb" else "kg"
        unitLabel.k(labelTypeUnity2)
    }

    /** After the profile changed (units, height): republishes the labels and the figures. */
    fun refreshWeightState() {
        utils()
        updateBodyStats()
    }

    fun loadBodyInfos() {
        val all = repository.getBodyInfoList("").sortedByDescending { it.date ?: -1L }
        allBodyInfos = all
        bodyInfos.k(all.take(PAGE))
        hasMoreBodyInfos.k(all.size > PAGE)
        defaultSelection = all.firstOrNull()
        selectedBodyInfo.k(all.firstOrNull() ?: MyBodyInfo().defaultMyBody())
        utils()
        updateBodyStats(all.firstOrNull())
        buildRegisterList()
    }

    /** Takes the list last posted to [bodyInfoList] as the records (all stored ones while it shows a page) and rebuilds the timeline. */
    fun updateState() {
        val shown = bodyInfos.value
        allBodyInfos = if (shown == null || hasMoreBodyInfos.value == true)
            repository.getBodyInfoList("").sortedByDescending { it.date ?: -1L } else shown
        buildRegisterList()
    }

    fun bodyInfoHistory(): List<MyBodyInfo> = allBodyInfos

    fun buildRegisterList() {
        val unit = if (imperial) "lb" else "kg"
        val cards = arrayListOf(TimelineModel())
        for (info in allBodyInfos.sortedBy { it.date ?: -1L }) {
            cards.add(
                TimelineModel(
                    info.id, repository.getRegisterImages(info.id), info.date ?: -1L,
                    info.currentWeight ?: -1f, unit, gender, TimelineItemType.REGISTER
                )
            )
        }
        registers.k(cards)
    }

    /** Opens the edit sheet on [info] (a new MyBodyInfo adds a record, its readings unset). */
    fun openBodyInfo(info: MyBodyInfo) {
        selectedBodyInfo.value = if (info.id == null) MyBodyInfo().defaultMyBody() else info
        bottomSheetType.value = BottomSheetType.ADD_EDIT_BOTTOM_SHEET
    }

    fun updatebodyInfo(info: MyBodyInfo) = openBodyInfo(info)

    fun updateBodyInfo(info: MyBodyInfo) {
        selectedBodyInfo.value = info
    }

    fun setSelectedBodyInfo(info: MyBodyInfo) {
        selectedBodyInfo.value = info
        selectionActive.value = true
        updateBodyStats(info)
    }

    /** Opens the photo gallery of the record [id]. */
    fun openPhotoGallery(id: String) {
        bodyInfoId = id
        selectedBodyInfo.value = repository.getMyBodyInfoById(id)
        imageList.value = repository.getRegisterImages(id)
        bottomSheetType.value = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET
    }

    /** Saves a new, empty record dated now and returns its id. */
    fun createBodyInfo(): String {
        val info = MyBodyInfo().defaultMyBody()
        info.date = System.currentTimeMillis()
        bodyInfoId = repository.saveMyBodyInfo(info, ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT)
        return bodyInfoId
    }

    /** Adds an image row to the record [bodyInfoId] and returns the image's id. */
    fun createImageRecord(): String {
        val image = RegisterBodyInfoImage()
        image.id = ""
        image.date = System.currentTimeMillis()
        image.registerBodyInfoId = bodyInfoId
        return database.saveRegisterBodyInfoImage(image)
    }

    fun listImages(id: String): List<ImageModel> = repository.getRegisterImages(id.ifEmpty { bodyInfoId })

    /** Stores [bitmap] as a new photo of the record [id]. */
    fun addRegisterImage(id: String, bitmap: Bitmap) {
        bodyInfoId = id
        ImageUploadManager().saveBitmapToFile(application, bitmap, createImageRecord())
        imageList.k(listImages(id))
    }

    /** The photo picker's result: the picked image joins the record [bodyInfoId]. */
    fun pickPhotos(result: Any?) {
        val uri = (result as? ActivityResult)?.takeIf { it.resultCode == android.app.Activity.RESULT_OK }?.data?.data ?: return
        val bitmap = application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        addRegisterImage(bodyInfoId, bitmap)
        buildRegisterList()
    }

    /** Builds the editable measure rows of the selected record. */
    fun buildEditableValues(context: Context) = buildValueList(context)

    fun buildValueList(context: Context) {
        val info = selectedBodyInfo.value ?: MyBodyInfo().defaultMyBody()
        values.value = MEASURES.map { MyBodyValues(context.getString(it.name), "internValueType", it.get(info), heightUnit) }
        weightLive.value = info.currentWeight?.takeIf { it > 0f }?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: ""
    }

    /** Shows the weight of the latest earlier record when [info] has none yet. */
    fun getLastMeasures(info: MyBodyInfo) {
        if ((info.currentWeight ?: -1f) > 0f) return
        val last = allBodyInfos.firstOrNull { it.id != info.id && (it.currentWeight ?: -1f) > 0f } ?: return
        weightLive.value = String.format(Locale.getDefault(), "%.1f", last.currentWeight)
    }

    /** The typed value's difference from the last record's, as the record sheet shows it under the field. */
    val measureDifference = BodyInfoLiveData<String?>()

    /**
     * Compares [text], typed for the measure [formValue] names (the body fat when none is chosen), with the
     * same reading of the latest record before [info], and publishes the difference; [info] is not changed.
     */
    fun calculateDifferenceHeightMultiplySeverBody(text: CharSequence, info: MyBodyInfo, context: Context) {
        val value = text.toString().replace(',', '.').toFloatOrNull()
        val last = allBodyInfos.filter { it.id != info.id && ((info.date ?: -1L) <= 0L || (it.date ?: -1L) < info.date) }
            .maxByOrNull { it.date ?: -1L }
        val measure = MEASURES.firstOrNull { context.getString(it.name) == formValue }
        val before = last?.let { if (measure != null) measure.get(it) else it.fatRate }?.takeIf { it > 0f }
        measureDifference.value = if (value == null || before == null) null
            else context.getString(R.string.body_measure_difference, String.format(Locale.getDefault(), "%+.1f", value - before))
    }

    fun updateBodyValue(context: Context, value: Float, row: MyBodyValues) = updateMeasurement(context, value, row)

    /** Sets the measure [row] names to [value] on the selected record. */
    fun updateMeasurement(context: Context, value: Float, row: MyBodyValues) {
        val info = selectedBodyInfo.value ?: return
        MEASURES.firstOrNull { context.getString(it.name) == row.name }?.set?.invoke(info, value)
        selectedBodyInfo.value = info
        buildValueList(context)
    }

    /** Keeps the record being edited as the selected one before it is saved. */
    fun insertOrUpdateRegisterData(info: MyBodyInfo, vararg unused: Any?) {
        selectedBodyInfo.value = info
    }

    /** The screen the body record being edited was opened from (the note dialog reports it). */
    var openedFromScreen: ClassOpenRegisterMyBodyAddEdit = ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT

    fun setOpenedFrom(origin: ClassOpenRegisterMyBodyAddEdit) {
        openedFromScreen = origin
    }

    /**
     * Saves [info] with the typed weight and [ratio]: the value of the measure row [selectedId] when
     * one was chosen, else the body fat.
     */
    fun saveRegisterValues(weight: String, origin: Any?, ratio: String?, info: MyBodyInfo, selectedId: Long) {
        weight.replace(',', '.').toFloatOrNull()?.let { info.currentWeight = it }
        ratio?.replace(',', '.')?.toFloatOrNull()?.let {
            if (selectedId in MEASURES.indices) MEASURES[selectedId.toInt()].set(info, it) else info.fatRate = it
        }
        if ((info.date ?: -1L) <= 0L) info.date = System.currentTimeMillis()
        val from = origin as? ClassOpenRegisterMyBodyAddEdit ?: ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT
        info.id = repository.saveMyBodyInfo(info, from)
        loadBodyInfos()
        historicUpdatedEvent.postValue(true)
    }

    /** A new record dated now with [weight] (from the weight picker). */
    fun setWeight(weight: Float) {
        val info = MyBodyInfo().defaultMyBody()
        info.date = System.currentTimeMillis()
        info.currentWeight = weight
        repository.saveMyBodyInfo(info, ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT)
        loadBodyInfos()
        historicUpdatedEvent.postValue(true)
    }

    /** The delete confirmation's action: removes [info] with its photos, then reloads. */
    fun saveBodyInfo(info: MyBodyInfo) = deleteBodyInfo(info)

    fun deleteBodyInfo(info: MyBodyInfo) {
        viewModelScope.launch { BodyInfoDeleteJob(this@BodyInfoViewModel, info).run() }
    }

    fun deleteBodyInfo(id: String) = deleteBodyInfo(repository.getMyBodyInfoById(id))

    /** Current weight, goal, their difference, BMI and the weight chart, from [info] (default: the selected record). */
    fun updateBodyStats(info: MyBodyInfo? = selectedBodyInfo.value) {
        val unit = getUnityType2()
        val profile = database.getUserProfile()
        val weight = info?.currentWeight ?: -1f
        val goal = repository.getWeightGoal(unit)
        currentWeightLive.k(weight)
        goalWeight.k(goal)
        weightDiffLive.k(if (weight > 0f && goal > 0f) weight - goal else 0f)
        statsLive.k(Pair(ArrayList(allBodyInfos), goal))
        val meters = if (unit == "UNITY_IMPERIAL") (profile.heightFt * 12 + profile.heightIn) * 0.0254f else profile.heightCm / 100f
        val kg = if (unit == "UNITY_IMPERIAL") weight * 0.45359236f else weight
        val square = meters * meters
        // Without a height (or a weight) BMI and the goal range are unknown: -1, as the BMI sheet reads it.
        val bmi = if (meters > 0f && kg > 0f) Math.round(kg / square * 10f) / 10f else -1f
        val toUnit = if (unit == "UNITY_IMPERIAL") 2.2046226f else 1f
        val range = if (meters > 0f) floatArrayOf(18.5f * square * toUnit, 24.9f * square * toUnit) else floatArrayOf(-1f, -1f)
        val stats = FatBmiGoalWeight(bmi, info?.fatRate?.takeIf { it > 0f } ?: 0f, range[0], range[1])
        stats.weightValueFix1 = if (weight > 0f) Math.round(weight * 10f) / 10f else 0f
        bodyStatsLive.k(stats)
    }

    companion object {
        /** Rows the history lists show before "show more". */
        const val PAGE = 3

        /** The twelve tape measures: their label, and how the record reads and sets it. */
        private class Measure(val name: Int, val get: (MyBodyInfo) -> Float?, val set: (MyBodyInfo, Float) -> Unit)

        private val MEASURES = listOf(
            Measure(R.string.shoulder, { it.shoulder }, { i, v -> i.shoulder = v }),
            Measure(R.string.chest, { it.chest }, { i, v -> i.chest = v }),
            Measure(R.string.forearm_left, { it.forearmLeft }, { i, v -> i.forearmLeft = v }),
            Measure(R.string.forearm_right, { it.forearmRight }, { i, v -> i.forearmRight = v }),
            Measure(R.string.arm_left, { it.armLeft }, { i, v -> i.armLeft = v }),
            Measure(R.string.arm_right, { it.armRight }, { i, v -> i.armRight = v }),
            Measure(R.string.waist, { it.waist }, { i, v -> i.waist = v }),
            Measure(R.string.hip, { it.hip }, { i, v -> i.hip = v }),
            Measure(R.string.leg_left, { it.legLeft }, { i, v -> i.legLeft = v }),
            Measure(R.string.leg_right, { it.legRight }, { i, v -> i.legRight = v }),
            Measure(R.string.calf_left, { it.calfLeft }, { i, v -> i.calfLeft = v }),
            Measure(R.string.calf_right, { it.calfRight }, { i, v -> i.calfRight = v })
        )
    }
}

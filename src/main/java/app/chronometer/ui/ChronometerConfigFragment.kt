/*
 * Shows a bottom-sheet dialog where the user sets workout chronometer options: five on/off flags,
 * a default preparation time, and the sounds played when preparation ends and when execution ends.
 * onCreateView inflates the layout, checks that every required view exists and builds the binding.
 * onViewCreated then loads stored values from a CatalogProvider into the controls, wires the
 * listeners and logs the screen to two analytics trackers. Each switch writes its flag as soon as
 * it changes, but the time and both sound indexes are stored only when the save button is pressed.
 * Sound previews share one MediaPlayer, which onDismiss releases before it notifies
 * dismissCallback.
 */
package app.chronometer.ui

import R5.h_2
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.FirebaseEventLogger
import app.catalog.CatalogProvider
import app.binding.PlanItemBinding
import app.events2.AppEventTracker
import app.ui.actions.BaseDialogFragment
import app.util6.setupBottomSheetDialog
import app.util6.setupBottomSheetWindow
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import javax.inject.Inject

class ChronometerConfigFragment : BaseDialogFragment(3) {

    @Inject lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject lateinit var registerMetaEvents: AppEventTracker

    @Inject lateinit var registerFirebaseEvents: FirebaseEventLogger

    /**
     * Created in onViewCreated, so the switch listeners and the save button can only use it after
     * that point.
     */
    lateinit var configGeraisCronometroTreino: CatalogProvider

    /**
     * Set at the end of onCreateView. Every binding!! in onViewCreated relies on onCreateView
     * having finished first.
     */
    var binding: PlanItemBinding? = null

    /**
     * Its reset() is called from onDismiss, whether the sheet was closed by saving, by the toolbar
     * or by the close menu item.
     */
    var dismissCallback: Resettable? = null

    /**
     * At most one preview player is held. Starting a new preview stops and releases the previous
     * one.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Both indexes stay at -1 until onViewCreated loads them. playSound maps -1 to no resource, so
     * nothing plays.
     */
    var prepEndSoundIndex = -1
    var execEndSoundIndex = -1

    val soundItems = ArrayList<String>()

    companion object {
        // The getter builds a new array on every access. The order must match the
        // position-to-resource mapping in playSound, because dropdown positions are used as sound
        // indexes.
        val SOUND_NAMES: Array<String>
            get() = arrayOf(
                "Alert tone",
                "Cool tone",
                "Ding Ding Ding",
                "Notification",
                "Machine Beep",
                "Musical",
                "Guitar",
                "Marimba",
                "Whistle",
                "Cat"
            )
    }

    /**
     * Both functions would have the JVM signature playSound(int). This name keeps the member apart
     * from the Int extension below.
     */
    @JvmName("playSoundAt")
    fun playSound(position: Int) = position.playSound()

    fun Int.playSound() {
        val resId = when(this) {
            0 -> R.raw.s_alert
            1 -> R.raw.s_cool
            2 -> R.raw.s_ding
            3 -> R.raw.s_notification
            4 -> R.raw.s_beep
            5 -> R.raw.s_muscial
            6 -> R.raw.s_guitar
            7 -> R.raw.s_marimba
            8 -> R.raw.s_whistle
            9 -> R.raw.s_cat
            else -> -1
        }

        // Positions outside 0..9 map to -1 and are skipped. For example, a stored index of 12
        // plays nothing.
        if (resId > 0) {
            try {
                // The old player is stopped and released before a new one is created, so a quick
                // second tap cuts off the first sound instead of overlapping it.
                // MediaPlayer.create returns null when it fails, and the safe call then skips
                // start().
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(context, resId)
                mediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The screen that opened the sheet (the running workout) takes the saved settings when it closes. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Setting the field to null stops a later playSound from calling release on this player a
        // second time.
        mediaPlayer?.release()
        mediaPlayer = null
        dismissCallback?.reset()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is set only when setupBottomSheetWindow returns a non-null value.
        val dialog = h_2(requireContext(), R.style.TransparentBackgroundDialog)
        val bottomSheet = dialog.setupBottomSheetDialog("dialog", dialog, "dialog")
        dialog.setupBottomSheetWindow(bottomSheet)?.setBackgroundDrawableResource(2131100893)
        return dialog
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val view = layoutInflater.inflate(2131558518, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = 2131361904
        // A do-while(false) loop with a label works as a block that can be left early. Each
        // required view is looked up in turn, and the first missing one breaks out with missingId
        // still holding its id. Some views are only checked for presence and are not kept. On
        // success the method returns from inside the block.
        lookup@ do {
            if (e_2.o<AppBarLayout>(view, 2131361904) == null) break@lookup
            missingId = 2131361916
            val prepSoundDropdown = e_2.o<MaterialAutoCompleteTextView>(view, 2131361916) ?: break@lookup
            missingId = 2131361917
            val execSoundDropdown = e_2.o<MaterialAutoCompleteTextView>(view, 2131361917) ?: break@lookup
            missingId = 2131362032
            val oneRmCard = e_2.o<MaterialCardView>(view, 2131362032) ?: break@lookup
            missingId = 2131362064
            if (e_2.o<MaterialCardView>(view, 2131362064) == null) break@lookup
            missingId = 2131362163
            if (e_2.o<MaterialCardView>(view, 2131362163) == null) break@lookup
            missingId = 2131362167
            if (e_2.o<MaterialCardView>(view, 2131362167) == null) break@lookup
            missingId = 2131362170
            if (e_2.o<MaterialCardView>(view, 2131362170) == null) break@lookup
            missingId = 2131362190
            if (e_2.o<MaterialCardView>(view, 2131362190) == null) break@lookup
            missingId = 2131362495
            val saveButton = e_2.o<CompCtaButtonDefault>(view, 2131362495) ?: break@lookup
            missingId = 2131363846
            val showOneRmSwitch = e_2.o<MaterialSwitch>(view, 2131363846) ?: break@lookup
            missingId = 2131363847
            val continuousWorkoutSwitch = e_2.o<MaterialSwitch>(view, 2131363847) ?: break@lookup
            missingId = 2131363856
            val prepAlertSwitch = e_2.o<MaterialSwitch>(view, 2131363856) ?: break@lookup
            missingId = 2131363859
            val playSoundSwitch = e_2.o<MaterialSwitch>(view, 2131363859) ?: break@lookup
            missingId = 2131363861
            val vibrateSwitch = e_2.o<MaterialSwitch>(view, 2131363861) ?: break@lookup
            missingId = 2131364490
            val prepTimeInput = e_2.o<TextInputEditText>(view, 2131364490) ?: break@lookup
            missingId = 2131364506
            if (e_2.o<TextInputLayout>(view, 2131364506) == null) break@lookup
            missingId = 2131364507
            if (e_2.o<TextInputLayout>(view, 2131364507) == null) break@lookup
            missingId = 2131364508
            if (e_2.o<TextInputLayout>(view, 2131364508) == null) break@lookup
            missingId = 2131364247
            if (e_2.o<MaterialTextView>(view, 2131364247) == null) break@lookup
            missingId = 2131364269
            if (e_2.o<MaterialTextView>(view, 2131364269) == null) break@lookup
            missingId = 2131364270
            if (e_2.o<MaterialTextView>(view, 2131364270) == null) break@lookup
            missingId = 2131364334
            if (e_2.o<MaterialTextView>(view, 2131364334) == null) break@lookup
            missingId = 2131364323
            if (e_2.o<MaterialTextView>(view, 2131364323) == null) break@lookup
            missingId = 2131364329
            if (e_2.o<MaterialTextView>(view, 2131364329) == null) break@lookup
            missingId = 2131364331
            if (e_2.o<MaterialTextView>(view, 2131364331) == null) break@lookup
            missingId = 2131364332
            if (e_2.o<MaterialTextView>(view, 2131364332) == null) break@lookup
            missingId = 2131364333
            if (e_2.o<MaterialTextView>(view, 2131364333) == null) break@lookup
            missingId = 2131364603
            val toolbar = e_2.o<MaterialToolbar>(view, 2131364603) ?: break@lookup

            // This assumes the inflated root is a ConstraintLayout. Any other root type makes the
            // cast throw a ClassCastException.
            val root = view as ConstraintLayout
            binding = PlanItemBinding(
                root,
                prepSoundDropdown, execSoundDropdown, oneRmCard, saveButton,
                showOneRmSwitch, continuousWorkoutSwitch, prepAlertSwitch,
                playSoundSwitch, vibrateSwitch, prepTimeInput, toolbar
            )
            return root
        } while (false)
        // This is reached only after a break, so missingId names the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // After the close item dismisses the sheet, the call still falls through to super,
            // whose result is returned.
            R.id.close -> dismiss()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same screen name is sent to both trackers.
        registerFirebaseEvents.registerSimpleEvent("chronometer_configuration_screen")
        registerMetaEvents.logScreenEvent("chronometer_configuration_screen")

        configGeraisCronometroTreino = CatalogProvider(context, 1)

        // The switches are set before their listeners are attached further down, so loading stored
        // values does not write them back.
        binding!!.continuousWorkoutSwitch.isChecked =
            CatalogProvider.getFlag(configGeraisCronometroTreino.preferences, "TREINO_CONTINUO")
        binding!!.playSoundSwitch.isChecked =
            CatalogProvider.getFlag(configGeraisCronometroTreino.preferences, "CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM")
        binding!!.prepAlertSwitch.isChecked =
            CatalogProvider.getFlag(configGeraisCronometroTreino.preferences, "PLAY_ALERT_PREPARACAO")
        binding!!.vibrateSwitch.isChecked =
            CatalogProvider.getFlag(configGeraisCronometroTreino.preferences, "CONFIG_TREINO_TEMPO_REAL_VIBRAR")
        binding!!.showOneRmSwitch.isChecked =
            CatalogProvider.getFlag(configGeraisCronometroTreino.preferences, "SHOW_1RM")

        var preparationTime =
            CatalogProvider.getIntPref(configGeraisCronometroTreino.preferences, "TIME_PREPARACAO_DEFAULT")

        // A negative stored value is shown as 10. For example, a stored -1 fills the field with
        // "10".
        if (preparationTime < 0) preparationTime = 10

        binding!!.prepTimeInput.setText(if (preparationTime < 0) "" else preparationTime.toString())

        // Create adapters
        val simAdapter = context?.let { ArrayAdapter(it, R.layout.dropdown_item_layout, SOUND_NAMES) }

        binding!!.prepSoundDropdown.setAdapter(simAdapter)
        val savedIPrepSnd =
            Math.max(
                CatalogProvider.getIntPref(configGeraisCronometroTreino.preferences, "AUDIO_ID_FIM_PREPARACAO"), 0
            )

        var index1 = 0
        // The counter rises on each predicate call, so find returns the name at position
        // savedIPrepSnd. A stored 2 shows "Ding Ding Ding", a negative value clamps to 0 and shows
        // "Alert tone", and 10 or more finds nothing and leaves the text empty.
        binding!!.prepSoundDropdown.setText(SOUND_NAMES.find { (index1++) == savedIPrepSnd } ?: "", false)

        // This reads the same key with the same clamp, so the index matches the name shown. For
        // stored values of 10 or more, the text stays empty while the index keeps the stored
        // number.
        prepEndSoundIndex = Math.max(CatalogProvider.getIntPref(configGeraisCronometroTreino.preferences, "AUDIO_ID_FIM_PREPARACAO"), 0)

        // Create adapters
        val simAdapter2 = context?.let { ArrayAdapter(it, R.layout.dropdown_item_layout, SOUND_NAMES) }

        binding!!.execSoundDropdown.setAdapter(simAdapter2)
        val savedIExecSnd =
            Math.max(
                CatalogProvider.getIntPref(configGeraisCronometroTreino.preferences, "AUDIO_ID_FIM_EXECUCAO"), 0
            )

        var index2 = 0
        binding!!.execSoundDropdown.setText(SOUND_NAMES.find { (index2++) == savedIExecSnd } ?: "", false)

        execEndSoundIndex = Math.max(CatalogProvider.getIntPref(configGeraisCronometroTreino.preferences, "AUDIO_ID_FIM_EXECUCAO"), 0)

        // The adapter position becomes the pending index. It is persisted only by the save button.
        binding!!.prepSoundDropdown.setOnItemClickListener { _, _, index, _ ->
            prepEndSoundIndex = index
        }

        // Tapping the field previews the sound for the index held at that moment, which is the
        // last one picked or loaded.
        binding!!.prepSoundDropdown.setOnClickListener DropdownClickListener@ {
            prepEndSoundIndex.playSound()
        }

        binding!!.execSoundDropdown.setOnItemClickListener { _, _, index, _ ->
            execEndSoundIndex = index
        }

        binding!!.execSoundDropdown.setOnClickListener DropdownClickListener@ {
            execEndSoundIndex.playSound()
        }

        // The 1RM card is shown only when both remote flags are true. If either is false, the card
        // is hidden.
        if (firebaseRemoteConfig.getBoolean("show_1rm_workout_assistant") && firebaseRemoteConfig.getBoolean("enable_1rm")) {
            binding!!.oneRmCard.visibility = android.view.View.VISIBLE
        } else {
            binding!!.oneRmCard.visibility = android.view.View.GONE
        }

        // Closing here stores neither the preparation time nor the sound indexes. Switch changes
        // are already stored by their listeners.
        binding!!.toolbar.setNavigationOnClickListener DropdownClickListener@ {
            dismiss()
        }

        // Each switch writes its flag at once, so toggling takes effect even if the sheet is
        // closed without saving.
        binding!!.continuousWorkoutSwitch.setOnCheckedChangeListener { _, value ->
            configGeraisCronometroTreino.setFlag("TREINO_CONTINUO", value)
        }

        binding!!.playSoundSwitch.setOnCheckedChangeListener { _, value ->
            configGeraisCronometroTreino.setFlag("CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM", value)
        }

        binding!!.prepAlertSwitch.setOnCheckedChangeListener { _, value ->
            configGeraisCronometroTreino.setFlag("PLAY_ALERT_PREPARACAO", value)
        }

        binding!!.vibrateSwitch.setOnCheckedChangeListener { _, value ->
            configGeraisCronometroTreino.setFlag("CONFIG_TREINO_TEMPO_REAL_VIBRAR", value)
        }

        binding!!.showOneRmSwitch.setOnCheckedChangeListener { _, value ->
            configGeraisCronometroTreino.setFlag("SHOW_1RM", value)
        }

        binding!!.saveButton.setOnCompCtaClickListener {
            // Blank or non-numeric input gives null and is stored as 10. For example, "abc" saves
            // 10, while " 25 " is trimmed and saves 25.
            val nPrepTime = binding!!.prepTimeInput.text.toString().trim().toIntOrNull()

            configGeraisCronometroTreino.setIntPref("TIME_PREPARACAO_DEFAULT", nPrepTime ?: 10)
            configGeraisCronometroTreino.setIntPref("AUDIO_ID_FIM_PREPARACAO", prepEndSoundIndex)
            configGeraisCronometroTreino.setIntPref("AUDIO_ID_FIM_EXECUCAO", execEndSoundIndex)

            // The flags are written again from the current switch states, alongside the int
            // preferences.
            configGeraisCronometroTreino.setFlag("TREINO_CONTINUO", binding!!.continuousWorkoutSwitch.isChecked)
            configGeraisCronometroTreino.setFlag("CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM", binding!!.playSoundSwitch.isChecked)
            configGeraisCronometroTreino.setFlag("PLAY_ALERT_PREPARACAO", binding!!.prepAlertSwitch.isChecked)
            configGeraisCronometroTreino.setFlag("CONFIG_TREINO_TEMPO_REAL_VIBRAR", binding!!.vibrateSwitch.isChecked)
            configGeraisCronometroTreino.setFlag("SHOW_1RM", binding!!.showOneRmSwitch.isChecked)

            // The confirmation toast and the dismiss happen only while a context is attached. The
            // dismiss then runs onDismiss, which releases the player and calls dismissCallback.
            context?.let {
                Toast.makeText(it, R.string.success_save_feedback, Toast.LENGTH_LONG).show()
                this@ChronometerConfigFragment.dismiss()
            }
        }
    }


}

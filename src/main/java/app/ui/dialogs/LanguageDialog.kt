/*
 * Lets the user pick the app language from a list of six. onCreateView builds the language models
 * and marks the one matching the saved code, or the system locale if nothing is saved. It then
 * hands the list to ExploreAdapter, whose callback updates selectedLanguage. Cancel and save
 * clicks go to LanguageClickListener, which reads selectedLanguage and writes the new code back to
 * the same preference.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import dranenia.ExploreAdapter
import core.BodyInfoRepository
import language.LanguageCode
import language.LanguageModel

class LanguageDialog : DialogFragment() {

    var binding: BodyInfoRepository? = null
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var languages: List<LanguageModel>
    /**
     * Starts as the preselected row, or null if no row matched, and changes whenever the adapter
     * reports a tap.
     */
    var selectedLanguage: LanguageModel? = null

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_language, container, false)

        // Every looked-up view is required by the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A lookup that returns null goes to missing, which throws naming the resource.
        val cancelText = e_2.o(root, 2131362510) as MaterialTextView? ?: missing(2131362510)
        val saveText = e_2.o(root, 2131362538) as MaterialTextView? ?: missing(2131362538)
        e_2.o(root, 2131362932) as AppCompatImageView? ?: missing(2131362932)
        val languageList = e_2.o(root, 2131363614) as RecyclerView? ?: missing(2131363614)
        e_2.o(root, 2131364320) as MaterialTextView? ?: missing(2131364320)
        binding = BodyInfoRepository(15, root as ConstraintLayout, cancelText, saveText, languageList)

        languages = listOf(
            LanguageModel(LanguageCode.PT, getString(R.string.portuguese)),
            LanguageModel(LanguageCode.ES, getString(R.string.spanish)),
            LanguageModel(LanguageCode.EN, getString(R.string.english)),
            LanguageModel(LanguageCode.DE, getString(R.string.german)),
            LanguageModel(LanguageCode.FR, getString(R.string.french)),
            LanguageModel(LanguageCode.IT, getString(R.string.italian))
        )
        val ctx = context
        // "-1" marks that no language has been saved yet; a null context takes the same path
        // through the catch.
        val currentLang: String? = try {
            ctx!!.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1")
        } catch (e: NullPointerException) {
            "-1"
        }
        // Example: with nothing saved and a system locale of "en_US", the first two characters
        // "en" are compared with each enum name in lower case, so EN is checked. A saved "pt"
        // checks PT instead.
        val systemLang = if (currentLang == "-1") ctx!!.resources.configuration.locale.toString() else currentLang
        val idioma = systemLang!!.substring(0, 2)
        idioma.substring(0, 2).let { langAbbr ->
            languages.forEach { it.isChecked = it.id.name.lowercase(Locale.ROOT) == langAbbr }
            // If no name matches, no row is checked and selectedLanguage stays null.
            selectedLanguage = languages.firstOrNull { it.isChecked }
        }

        (binding!!.rvLanguages as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.rvLanguages as RecyclerView).adapter = ExploreAdapter(languages, { language ->
            selectedLanguage = language
        }, 0.toByte())

        (binding!!.btCancel as MaterialTextView).setOnClickListener(LanguageClickListener(this, 0))
        (binding!!.btSave as MaterialTextView).setOnClickListener(LanguageClickListener(this, 1))

        return binding!!.root as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        // Same sizing as the other dialogs: 95% of the screen width, with the height following the
        // content.
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

package app.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.workout.ui4.SerieCardStyle
import app.workout.ui4.SerieSize
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * View binding shared by small layouts (kind tells which): the confirm dialog (layout dialog_confirm,
 * inflate), and two-view layouts that keep their root and one child (kind 1 toolbar, 14 category text,
 * 20 photo image, a section's recycler). Kind 27 holds no view: it is the live workout's serie card
 * sizes (sizeList, one per SerieCardStyle, then the footer's), built from context.
 */
class ConfirmDialogBinding(@JvmField val kind: Int, private val rootView: View?, @JvmField val view: View?) : ViewBinding {

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") withViews: Boolean) : this(kind, null, null)

    /** The splash screen's repository (SplashViewModel's): the signed-in account and the database. */
    constructor(auth: com.google.firebase.auth.FirebaseAuth, databaseHelper: app.db.DatabaseHelper) : this(-1, null, null) {
        this.auth = auth
        this.databaseHelper = databaseHelper
    }

    /** The exercise details screen's pro check (its proManager): the app's preferences and the activation code. */
    constructor(context: Context) : this(-2, null, null) {
        this.context = context
    }

    /** The app's shared preferences, where the pro flags are kept. */
    val preferences get() = context!!.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)

    /** True while the stored activation code has not expired (no code stored: false). */
    fun isSubscribed() = java.util.Calendar.getInstance().timeInMillis < preferences.getLong("data_codigo_ativacao", -1L)

    @JvmField var auth: com.google.firebase.auth.FirebaseAuth? = null
    @JvmField var databaseHelper: app.db.DatabaseHelper? = null

    @JvmField var context: Context? = null
    @JvmField var sizeList: List<SerieSize> = emptyList()

    /** The footer card: the plain card's size (a 4.6th of the screen wide, 40 dp tall) and colours. */
    fun footerSize(): SerieSize {
        val metrics = context!!.resources.displayMetrics
        val dp = metrics.density
        return SerieSize((metrics.widthPixels / 4.6f).toInt(), (40 * dp).toInt(), 12 * dp, 14 * dp,
            R.color.subtitle_text, R.color.image_tint_list, R.color.subtitle_text)
    }

    fun sizeFor(style: SerieCardStyle): SerieSize = sizeList[style.ordinal]

    lateinit var descriptionView: TextView

    val descriptionText: View get() = descriptionView
    val text: View? get() = view
    val toolbar: View? get() = view
    val imageViewPhoto: View? get() = view
    val recycler: View? get() = view
    val card: View get() = rootView!!

    override fun getRoot(): View = rootView!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding = bind(inflater.inflate(R.layout.dialog_confirm, null, false))

        @JvmStatic
        fun bind(view: View): ConfirmDialogBinding {
            val description = view.findViewById<TextView>(R.id.description)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
            return ConfirmDialogBinding(0, view, description).apply { descriptionView = description }
        }
    }
}

/*
 * A RecyclerView adapter that serves several unrelated lists, one per adapterType, which is fixed
 * at construction and chosen by every method in the class. Rows live in items as Any? and each
 * bind branch casts them to its own model, so a list of the wrong model type fails only when a row
 * is bound. Constructors store callbacks or a Context in the untyped primary and secondary fields,
 * which the bind code and the holders read back by casting. onCreateViewHolder inflates a layout
 * and checks its required children, throwing NullPointerException with the resource name of the
 * first absent one. onBindViewHolder fills text, loads images with Glide and sets click listeners,
 * in places gated by stored premium flags and Firebase Remote Config strings. getItemViewType
 * picks per-row layouts for types 0 and 6, and the update methods and removeItem change the list
 * and notify the RecyclerView.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import app.billing2.AppHelpers
import app.binding.ImageCardBinding
import app.binding.ImageCardHolder
import app.catalog.getExerciseInfo
import app.analytics.ConfirmDialogBinding
import app.common.CardMenuBinding
import app.common.ItemExerciseBinding
import app.common.getImageUri
import app.evrotix.adapter.CustomExerciseListener
import app.evrotix.adapter.EvroTixViewHolder
import app.evrotix.adapter.WorkoutExerciseItem
import app.db.DatabaseHelper
import app.dialog.ExerciseSelectListener
import app.dialog.ExerciseSelectViewHolder
import app.editor.SwitchDelegate
import app.exercise.CardItemViewHolder
import app.exercise.CardViewHolder
import app.exercise.ClickHandler
import app.exercise.ConstraintCardViewHolder
import app.exercise.FilterType
import app.exercise.MaterialCardViewHolder
import app.exercise.SecondaryCardViewHolder
import app.exercise.WorkoutNowClickListener
import training.model.DisplayType
import training.model.MuscleGroupModel as MuscleGroupModel2
import training.model.WorkoutNowModel
import app.filter.CategoryItem
import app.filter.Layer
import app.braravik.FinishedExerciseViewHolder
import app.braravik.FinishedImageListener
import app.helpers.load
import app.billing2.AppHelpers.readLongPref
import app.layouts.FragmentBodyInfoBinding
import app.logging.log
import app.statistics.AxisMinimumFormatter
import app.statistics.StatisticKind
import app.statistics.StatisticsItemHolder
import app.statistics.StatisticsModel
import app.stats.ItemStatisticsBinding
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import app.task.ScreenActionReference
import app.timing.calculateSessionMinutes
import app.timing.calculateTotalTime
import app.ui.actions.ClickDispatcher
import app.ui.actions.DeferredAction
import app.helpers.AppUtils
import app.ui.listeners.MultiClickListener as FinishedExerciseListener
import java.util.Calendar

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * lateinit: every constructor except the Int one assigns it, so an adapter built with only a
     * type needs items set before the RecyclerView first calls getItemCount, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any?>

    /**
     * Its meaning depends on adapterType. For type 2 and the fallback type it must be a
     * Context, used for database and image loading. The constructors store a
     * listener or callback here.
     */
    @JvmField var secondary: Any? = null
    /**
     * Set once per instance; branches exist for 0 to 7 and 9, and any other value, 8 included,
     * takes the else branches, the ExerciseSelectViewHolder rows of WorkoutExerciseModel.
     */
    val adapterType: Int

    /**
     * Read by casting: a Context for types 1 and 4, a Function1 for 0, a ScreenActionReference for
     * 5, a DispatchingFunction for 7, a (View, Int) -> Unit for 9, and for type 3 a nullable
     * FilterType that must be assigned through this field.
     */
    @JvmField var primary: Any? = null

    /**
     * Sets the type alone; items, primary and secondary stay at their defaults until the caller
     * assigns them.
     */
    constructor(adapterType: Int) {
        this.adapterType = adapterType
    }

    /**
     * Types 0 and 6 also switch on viewType, which comes from getItemViewType; every other type
     * ignores viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            0 -> {
                when (viewType) {
                    // View type 1 is the last row of a list of two or more. The lookups are nested
                    // so the first absent child stops the chain; missingId starts at the title id,
                    // so a missing title reports that name, while an earlier miss overwrites it.
                    // The second child is only required to exist and is not passed to the binding.
                    1 -> {
                        val view = a_2.f(parent, 2131558755, parent, false)
                        var missingId = 2131363988
                        val card = e_2.o(view, 2131362025) as MaterialCardView?
                        if (card != null) {
                            if ((e_2.o(view, 2131362870) as ImageView?) != null) {
                                val image = e_2.o(view, 2131363004) as ImageView?
                                if (image != null) {
                                    val title = e_2.o(view, 2131363988) as TextView?
                                    if (title != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = ImageCardBinding(layout, card, image, title, 1)
                                        return ExerciseViewHolder(this, binding)
                                    }
                                } else {
                                    missingId = 2131363004
                                }
                            } else {
                                missingId = 2131362870
                            }
                        } else {
                            missingId = 2131362025
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    // View type 2 is the first row of a list of two or more; same checks as view
                    // type 1 but a different layout, an ImageCardHolder with 0 as its last
                    // argument, and a BodyInfoViewHolder.
                    2 -> {
                        val view = a_2.f(parent, 2131558754, parent, false)
                        var missingId = 2131363988
                        val card = e_2.o(view, 2131362025) as MaterialCardView?
                        if (card != null) {
                            if ((e_2.o(view, 2131362870) as ImageView?) != null) {
                                val image = e_2.o(view, 2131363004) as ImageView?
                                if (image != null) {
                                    val title = e_2.o(view, 2131363988) as TextView?
                                    if (title != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = ImageCardHolder(layout, card, image, title, 0)
                                        return BodyInfoViewHolder(this, binding)
                                    }
                                } else {
                                    missingId = 2131363004
                                }
                            } else {
                                missingId = 2131362870
                            }
                        } else {
                            missingId = 2131362025
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    // View type 3 is the only row when the list holds exactly one item.
                    3 -> {
                        val view = a_2.f(parent, 2131558756, parent, false)
                        var missingId = 2131363988
                        val card = e_2.o(view, 2131362025) as MaterialCardView?
                        if (card != null) {
                            if ((e_2.o(view, 2131362870) as ImageView?) != null) {
                                val image = e_2.o(view, 2131363004) as ImageView?
                                if (image != null) {
                                    val title = e_2.o(view, 2131363988) as TextView?
                                    if (title != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = ImageCardHolder(layout, card, image, title, 1)
                                        return InfoViewHolder(this, binding)
                                    }
                                } else {
                                    missingId = 2131363004
                                }
                            } else {
                                missingId = 2131362870
                            }
                        } else {
                            missingId = 2131362025
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    else -> {
                        // View type 0 covers middle rows; this path inflates through the binding
                        // class instead of checking children here.
                        val binding = ImageCardBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                        )
                        ImageCardViewHolder(this, binding)
                    }
                }
            }

            1 -> {
                // No required-child check on this path; EvroTixViewHolder gets the adapter so
                // binding can read primary through it.
                val view = LayoutInflater.from(parent.context).inflate(2131558738, parent, false)
                EvroTixViewHolder(
                    this,
                    view
                )
            }

            2 -> {
                // Type 2 looks up its four views by id and stores them on the holder instead of
                // building a binding object.
                val view = a_2.f(parent, 2131558985, parent, false)
                val finishedItemViewHolder = FinishedExerciseViewHolder(view)
                finishedItemViewHolder.title = view.findViewById<TextView>(2131364158)
                finishedItemViewHolder.image = view.findViewById<ImageView>(2131362840)
                finishedItemViewHolder.checkIcon = view.findViewById<ImageView>(2131362871)
                finishedItemViewHolder.root = view.findViewById<ConstraintLayout>(2131362426)
                finishedItemViewHolder
            }
            3 -> {
                // The icon must exist, yet only the card root and the text view go into
                // ConfirmDialogBinding, with 14 as its first argument.
                val view = a_2.f(parent, 2131558737, parent, false)
                var missingId = 2131362829
                if ((e_2.o(view, 2131362829) as AppCompatImageView?) != null) {
                    missingId = 2131364151
                    val text = e_2.o(view, 2131364151) as MaterialTextView?
                    if (text != null) {
                        val card = view as MaterialCardView
                        val binding = ConfirmDialogBinding(14, card, text)
                        return MaterialCardViewHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            4 -> {
                val view = a_2.f(parent, 2131558760, parent, false)
                // The root is cast before any child check, so a layout whose root is not a
                // MaterialCardView throws ClassCastException, not the NullPointerException below.
                val card = view as MaterialCardView
                var missingId = 2131362958
                val icon = e_2.o(view, 2131362958) as ImageView?
                if (icon != null) {
                    missingId = 2131364320
                    val title = e_2.o(view, 2131364320) as TextView?
                    if (title != null) {
                        missingId = 2131364777
                        val viewPremium = e_2.o(view, 2131364777) as AppCompatImageView?
                        if (viewPremium != null) {
                            val binding = CardMenuBinding(12, card, icon, title, viewPremium)
                            return CardItemViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            5 -> {
                // Type 5 rows hold a nested RecyclerView, a tappable helper text and a title text;
                // all three must exist.
                val view = a_2.f(parent, 2131558784, parent, false)
                var missingId = 2131363605
                val store = e_2.o(view, 2131363605) as RecyclerView?
                if (store != null) {
                    missingId = 2131364257
                    val helper = e_2.o(view, 2131364257) as TextView?
                    if (helper != null) {
                        missingId = 2131364320
                        val extra = e_2.o(view, 2131364320) as MaterialTextView?
                        if (extra != null) {
                            val target = view as ConstraintLayout
                            val binding = ItemExerciseBinding(13, target, store, helper, extra)
                            return ConstraintCardViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            6 -> {
                when (viewType) {
                    1 -> {
                        // Both view types inflate the same binding; only the holder class differs,
                        // and that class decides which type 6 branch of onBindViewHolder runs.
                        val binding = FragmentBodyInfoBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                        )
                        CardViewHolder(this, binding)
                    }

                    else -> {
                        val binding = FragmentBodyInfoBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                        )
                        SecondaryCardViewHolder(this, binding)
                    }
                }
            }

            7 -> {
                // Eight children are required in this order; missingId moves ahead before each
                // lookup, so the message names the first child found absent.
                val view = a_2.f(parent, 2131558780, parent, false)
                var missingId = 2131362025
                val card = e_2.o(view, 2131362025) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362403
                    val constraintBlurInfo = e_2.o(view, 2131362403) as ConstraintLayout?
                    if (constraintBlurInfo != null) {
                        missingId = 2131362442
                        val constraintPaiBlur = e_2.o(view, 2131362442) as ConstraintLayout?
                        if (constraintPaiBlur != null) {
                            missingId = 2131362949
                            val premiumIcon = e_2.o(view, 2131362949) as ImageView?
                            if (premiumIcon != null) {
                                missingId = 2131363169
                                val lineChart = e_2.o(view, 2131363169) as LineChart?
                                if (lineChart != null) {
                                    missingId = 2131364101
                                    val valueText = e_2.o(view, 2131364101) as TextView?
                                    if (valueText != null) {
                                        missingId = 2131364102
                                        val unitText = e_2.o(view, 2131364102) as TextView?
                                        if (unitText != null) {
                                            missingId = 2131364320
                                            val titleText = e_2.o(view, 2131364320) as TextView?
                                            if (titleText != null) {
                                                val root = view as ConstraintLayout
                                                val binding = ItemStatisticsBinding(
                                                    root, card, constraintBlurInfo, constraintPaiBlur,
                                                    premiumIcon, lineChart, valueText, unitText, titleText, 1
                                                )
                                                return StatisticsItemHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Holder creation for type 9 rests entirely with MuscleCardHolder.create.
            9 -> MuscleCardHolder.create(parent)

            else -> {
                // Fallback type: like type 2, views are found by id and stored on the holder
                // fields.
                val view = a_2.f(parent, 2131558989, parent, false)
                val selectViewHolder = ExerciseSelectViewHolder(view)
                selectViewHolder.root = view.findViewById<View>(2131363652)
                selectViewHolder.image = view.findViewById<ImageView>(2131362889)
                selectViewHolder.title = view.findViewById<TextView>(2131364157)
                selectViewHolder.checkBox = view.findViewById<CheckBox>(2131362271)
                selectViewHolder
            }
        }
    }

    /**
     * The branch is chosen by adapterType; inside types 0 and 6 the holder class, which follows
     * the view type, chooses the sub-branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val list = items
                // All four holder classes bind a MyBodyInfo the same way; the image listener keeps
                // the position given at bind time, which is why removeItem asks later rows to
                // rebind.
                if (holder is ImageCardViewHolder) {
                    val viewHolder = holder
                    val item = list[position] as MyBodyInfo
                    val binding = viewHolder.binding
                    binding.title.text = e_2.g(item.date.toLong())

                    val adapter = viewHolder.adapter
                    // Each holder class passes its own int to both listeners: 3, 1, 0 and 2 for
                    // ImageCardViewHolder, ExerciseViewHolder, BodyInfoViewHolder and InfoViewHolder.
                    binding.image.setOnClickListener(BodyInfoImageClickListener(adapter, item, position, 3))
                    binding.card.setOnClickListener(BodyInfoCardClickListener(adapter, item, 3))

                } else if (holder is ExerciseViewHolder) {
                    val viewHolder = holder
                    val item = list[position] as MyBodyInfo
                    val binding = viewHolder.binding
                    binding.title.text = e_2.g(item.date.toLong())

                    val adapter = viewHolder.adapter
                    binding.image.setOnClickListener(BodyInfoImageClickListener(adapter, item, position, 1))
                    binding.card.setOnClickListener(BodyInfoCardClickListener(adapter, item, 1))

                } else if (holder is BodyInfoViewHolder) {
                    val viewHolder = holder
                    val item = list[position] as MyBodyInfo
                    val binding = viewHolder.binding
                    binding.title.text = e_2.g(item.date.toLong())

                    val adapter = viewHolder.adapter
                    binding.image.setOnClickListener(BodyInfoImageClickListener(adapter, item, position, 0))
                    binding.card.setOnClickListener(BodyInfoCardClickListener(adapter, item, 0))

                } else if (holder is InfoViewHolder) {
                    val viewHolder = holder
                    val item = list[position] as MyBodyInfo
                    val binding = viewHolder.binding
                    binding.title.text = e_2.g(item.date.toLong())

                    val adapter = viewHolder.adapter
                    binding.image.setOnClickListener(BodyInfoImageClickListener(adapter, item, position, 2))
                    binding.card.setOnClickListener(BodyInfoCardClickListener(adapter, item, 2))
                }
            }

            1 -> {
                // Holders of type 1 carry the adapter that created them, and primary is read
                // through that reference.
                val evroTixViewHolder = holder as EvroTixViewHolder
                val workoutExerciseItem = items[position] as WorkoutExerciseItem
                // A row whose id_user_exercise equals the empty string is resolved by
                // tag_app_exercise through getExerciseInfo; any other id is looked up with
                // DatabaseHelper.getUserExercise.
                val isAppExercise = workoutExerciseItem.exercise.id_user_exercise == ""
                val exercise = workoutExerciseItem.exercise
                val adapter = evroTixViewHolder.adapter
                val binding = evroTixViewHolder.binding

                if (!isAppExercise) {
                    // primary is the Context stored by the Context and SwitchDelegate constructor;
                    // another value fails this cast.
                    val context = adapter.primary as Context
                    // A new DatabaseHelper is built and queried for each bound row; if the lookup
                    // returns null, title and image are not touched.
                    val database = DatabaseHelper(context)
                    val userExercise = database.getUserExercise(exercise.id_user_exercise)
                    if (userExercise != null) {
                        (binding.title as MaterialTextView).text = userExercise.name

                        val adapterContext = adapter.primary as Context
                        Glide.with(adapterContext).load(getImageUri(adapterContext, userExercise.id))
                            .n(2131231362)
                            .into(binding.image as ShapeableImageView)
                    }
                } else if (exercise.tag_app_exercise >= 0) {
                    // A negative tag_app_exercise skips both branches, leaving title and image as
                    // they were.
                    val context = adapter.primary as Context
                    val exerciseInfo = getExerciseInfo(
                        exercise.tag_app_exercise,
                        context
                    )
                    (binding.title as MaterialTextView).text = exerciseInfo.nome
                    load(exerciseInfo, Glide.with(adapter.primary as Context))
                        .into(binding.image as ShapeableImageView)
                }

                (binding.checkBox as MaterialCheckBox).isChecked = false

                // The checkbox is cleared first and set again only for checked rows, because a
                // recycled holder may still show the previous row's state.
                if (workoutExerciseItem.checked) {
                    (binding.checkBox as MaterialCheckBox).isChecked = true
                }

                // CustomExerciseListener gets the adapter, the bind-time position and 0.
                val listener = CustomExerciseListener(adapter, position, 0)
                (binding.card as CardView).setOnClickListener(listener)
            }

            2 -> {
                // Type 2 rows are FinishedExercise, resolved to a name and image with the same id
                // and tag rule as type 1.
                val finishedItemViewHolder = holder as FinishedExerciseViewHolder
                val exercise = items[position] as FinishedExercise
                val isAppExercise = exercise.id_user_exercise == ""
                // No constructor sets adapterType 2, so secondary must already hold a Context;
                // anything else fails this cast.
                val context: Context = secondary as Context
                if (!isAppExercise) {
                    val database = DatabaseHelper(context)
                    val userExercise = database.getUserExercise(exercise.id_user_exercise)
                    if (userExercise != null) {
                        finishedItemViewHolder.title.text = userExercise.name
                        // FinishedImageListener is built with this adapter, the holder and 0.
                        Glide.with(context)
                            .load(getImageUri(context, userExercise.id))
                            .n(2131231362)
                            .I(FinishedImageListener(this, finishedItemViewHolder, 0))
                            .into(finishedItemViewHolder.image)
                    }
                } else if (exercise.tag_app_exercise >= 0) {
                    val exerciseInfo = getExerciseInfo(exercise.tag_app_exercise, context)
                    finishedItemViewHolder.title.text = exerciseInfo.nome
                    load(exerciseInfo, Glide.with(context))
                        .into(finishedItemViewHolder.image)
                }

                val workoutExerciseSerieList = WorkoutExerciseSerie.getListSeries(exercise.list_series)
                val type = exercise.type_series

                // The listener receives this adapter, the bind-time position and 1.
                val listener = FinishedExerciseListener(this, position, 1)
                finishedItemViewHolder.root.setOnClickListener(listener)

                // Both states are set explicitly because holders are reused across rows.
                if (exercise.finished) {
                    finishedItemViewHolder.checkIcon.visibility = View.VISIBLE
                } else {
                    finishedItemViewHolder.checkIcon.visibility = View.GONE
                }
            }

            3 -> {
                val materialCardViewHolder = holder as MaterialCardViewHolder
                // Type 3 rows are CategoryItem; the title starts as the item's titleRes string.
                val item = items[position] as CategoryItem
                val binding = materialCardViewHolder.binding
                val textView = binding.text as MaterialTextView
                val card = binding.root as MaterialCardView
                textView.text = card.context.getString(item.titleRes)

                val adapter = materialCardViewHolder.owner!!
                // Only for the DAYS_WEEK filter is the text replaced with a string picked by
                // item.value.
                if ((adapter.primary as FilterType?) == FilterType.DAYS_WEEK) {
                    val dayValue = item.value
                    val textView1 = binding.text as MaterialTextView
                    // Values 7 to 11 each select their own string; any other value keeps this
                    // starting resource, which is also the one for 7, so a value of 12 shows the
                    // same text as 7.
                    var dayRes = 2132017572

                    when (dayValue) {
                        7 -> {
                            dayRes = 2132017572
                        }
                        8 -> {
                            dayRes = 2132017571
                        }
                        9 -> {
                            dayRes = 2132017569
                        }
                        10 -> {
                            dayRes = 2132017568
                        }
                        11 -> {
                            dayRes = 2132017570
                        }
                    }

                    textView1.setText(dayRes)
                }

                // The listener is built with 13, the owning adapter and the item.
                card.setOnClickListener(ActionClickListener(13, adapter, item))
            }

            4 -> {
                val cardItemViewHolder = holder as CardItemViewHolder
                // Type 4 rows are Layer, showing the title and icon resources stored on the item.
                val item = items[position] as Layer
                val binding = cardItemViewHolder.binding
                val title = binding.title as TextView
                val card = binding.root as MaterialCardView
                title.text = card.context.getString(item.titleRes)

                val adapter = cardItemViewHolder.owner!!
                // primary must be a Context, as stored by the Context, list and
                // ScreenActionReference constructor that type 5 rows use to build this nested
                // adapter.
                val drawable = ContextCompat.getDrawable(adapter.primary as Context, item.iconRes)
                (binding.icon as ImageView).setImageDrawable(drawable)

                val context2 = card.context
                // Preferences file named after the package, opened with mode 0, which is
                // Context.MODE_PRIVATE.
                val days = context2.getSharedPreferences(context2.packageName, 0)
                // With no stored value the default of -1 makes the now < expirationData test below
                // false.
                val expirationData =
                    readLongPref(context2, 0, "data_codigo_ativacao", -1L)
                val now = Calendar.getInstance().timeInMillis

                // Any one of these true gives the normal ClickHandler: a stored expiry later than
                // now, either stored boolean flag, the Remote Config string not equal to "V1", or
                // AppHelpers.isOldProUser false. Only when all fail does the row show the premium
                // icon and use ClickDispatcher with 27.
                if (now < expirationData || days.getBoolean(
                        "isLifetimePro",
                        false
                    ) || days.getBoolean("isPRO", false)
                    || FirebaseRemoteConfig.getInstance().getString("old_premium_explore_block_version") != "V1"
                    || !AppHelpers.isOldProUser(card.context)
                ) {
                    card.setOnClickListener(
                        ClickHandler(
                            adapter,
                            cardItemViewHolder,
                            item,
                            2
                        )
                    )
                } else {
                    val premiumIcon = binding.viewPremium as AppCompatImageView
                    premiumIcon.visibility = View.VISIBLE

                    card.setOnClickListener(ClickDispatcher(cardItemViewHolder, 27))
                }
            }

            5 -> {
                val constraintViewHolder = holder as ConstraintCardViewHolder
                // Type 5 rows are muscle groups, each holding a horizontal list of its own.
                val item = items[position] as MuscleGroupModel2
                val binding = constraintViewHolder.binding

                val store = binding.store as RecyclerView
                val context = store.context
                val adapter = constraintViewHolder.owner!!
                // Each bind builds a fresh type 4 adapter whose items are item.groupMuscleList
                // itself, not a copy, and hands the outer primary down as the inner secondary.
                store.adapter = MultiViewAdapter(
                    context, item.groupMuscleList, adapter.primary as ScreenActionReference
                )
                // Horizontal and not reversed, so the inner list scrolls sideways inside the
                // vertical outer list.
                store.layoutManager =
                    LinearLayoutManager(
                        store.context, RecyclerView.HORIZONTAL, false
                    )
                // Nested scrolling is turned off so vertical drags inside the row reach the outer
                // list.
                store.setHasFixedSize(true)
                store.isNestedScrollingEnabled = false
                // The title comes from item.resTitle; the helper text below gets a
                // MultiClickListener built with 14, the adapter and the item.
                val title = (binding.target as ConstraintLayout).context.getString(item.resTitle)
                (binding.extra as MaterialTextView).text = title

                (binding.helper as TextView).setOnClickListener(
                    MultiClickListener(14, adapter, item)
                )
            }

            6 -> {
                if (holder is CardViewHolder) {
                    val cardViewHolder = holder
                    // TEXT rows (CardViewHolder) show the model's own title and description.
                    val item = items[position] as WorkoutNowModel
                    val binding = cardViewHolder.binding

                    (binding.title as MaterialTextView).text = item.title
                    binding.description.text = item.description
                    val adapter = cardViewHolder.owner!!
                    // The last argument tells the two holder kinds apart: 0 here, 1 for
                    // workout-day rows.
                    val cardClickListener = WorkoutNowClickListener(adapter, item, 0)

                    (binding.root as MaterialCardView).setOnClickListener(cardClickListener)
                } else if (holder is SecondaryCardViewHolder) {
                    val secondaryCardViewHolder = holder
                    val item = items[position] as WorkoutNowModel
                    val binding = secondaryCardViewHolder.binding
                    (binding.title as MaterialTextView).text = item.exploreWorkoutDay?.name
                    val exploreWorkoutDay = item.exploreWorkoutDay

                    if (exploreWorkoutDay != null) {
                        // exercises is parsed into a list whose size and total time feed the
                        // description.
                        val finishedExerciseList = ExploreWorkoutDay.jsonToFinishedExerciseJsonList(
                            exploreWorkoutDay.exercises
                        )
                        val time = calculateTotalTime(finishedExerciseList).toInt()
                        // A total of 0 or less shows "-" instead of a number.
                        val timeStr = if (time <= 0) "-" else time.toString()
                        val root = binding.root as MaterialCardView
                        // Exactly one exercise picks one string, any other count, 0 included,
                        // picks the other.
                        val exercieStr =
                            if (finishedExerciseList.size == 1) root.context.getString(
                                2132019960
                            ) else root.context.getString(2132019957)

                        // The minutes value comes from parsing exercises a second time and passing
                        // that list to calculateSessionMinutes.
                        val minutes = calculateSessionMinutes(
                            ExploreWorkoutDay.jsonToFinishedExerciseJsonList(exploreWorkoutDay.exercises)
                        )
                        // Format arguments in order: minutes, exercise count, the chosen word and
                        // the time text; with 3 exercises and a total of 0 they are minutes, 3,
                        // the second word and "-".
                        val description = root.context.getString(
                            2132018570, minutes, finishedExerciseList.size, exercieStr, timeStr
                        )

                        binding.description.text = description

                        val adapter = secondaryCardViewHolder.owner!!
                        root.setOnClickListener(WorkoutNowClickListener(adapter, item, 1))
                    } else {
                        // With no workout day the description is blanked and the listener removed,
                        // so a recycled card keeps neither.
                        binding.description.text = ""
                        (binding.root as MaterialCardView).setOnClickListener(null)
                    }
                }
            }

            7 -> {
                val statisticsItemHolder = holder as StatisticsItemHolder
                // Type 7 rows are StatisticsModel: a title, a number, an optional unit and a line
                // chart.
                val item = items[position] as StatisticsModel
                val binding = statisticsItemHolder.binding

                val titleText = binding.titleText as TextView
                // Only ordinals 4, 5 and 6 set a title here; other kinds keep the layout's
                // existing text.
                when (item.type.ordinal) {
                    4 -> {
                        titleText.setText(2132017604)
                    }

                    5 -> {
                        titleText.setText(2132017602)
                    }

                    6 -> {
                        titleText.setText(2132017593)
                    }
                }

                // The value is truncated toward zero for display: 12.7 shows as "12".
                val value = item.value
                (binding.valueText as TextView).text = value.toInt().toString()
                val unitText = binding.unitText as TextView
                unitText.visibility = View.GONE

                // The unit is shown only for StatisticKind.LOAD and hidden for every other kind.
                if (item.type == StatisticKind.LOAD) {

                    unitText.visibility = View.VISIBLE
                    unitText.text = item.unit
                }

                val chart = binding.lineChart as LineChart
                chart.visibility = View.VISIBLE
                val root = binding.root as ConstraintLayout
                val adapter = statisticsItemHolder.adapter
                // Unchecked cast: a list holding something other than Float fails later when an
                // element is read.
                @Suppress("UNCHECKED_CAST") val chartValues = item.chart as List<Float>?

                if (value <= 0f || chartValues == null || chartValues.isEmpty()) {
                    // A value of zero or less, or no chart data, hides the chart even when values
                    // exist.
                    chart.visibility = View.GONE
                } else {
                    val context = root.context

                    chart.setBackgroundColor(Color.TRANSPARENT)

                    chart.description.a = false
                    // Touch and double-tap zoom are off, so the chart only displays.
                    chart.setTouchEnabled(false)
                    chart.setDoubleTapToZoomEnabled(false)

                    chart.setScaleXEnabled(false)
                    chart.setScaleYEnabled(true)
                    // This is the View's own vertical scale, separate from the chart's zoom
                    // settings.
                    chart.scaleY = 1.5f

                    chart.setDrawGridBackground(false)
                    chart.setScaleEnabled(true)

                    chart.setPinchZoom(false)
                    chart.xAxis.a = false
                    chart.xAxis.t = false
                    chart.xAxis.u = false

                    chart.axisLeft.a = false
                    chart.axisLeft.v = false
                    chart.axisRight.a = false

                    // Headroom above the peak: for values [10, 20] the maximum is 23.
                    chart.axisLeft.setAxisMaximum(chartValues.max() * 1.15f)
                    // A positive minimum drops by 15 percent ([10, 20] gives 8.5); a minimum of
                    // exactly 0 uses minus 40 percent of the maximum ([0, 50] gives -20); a
                    // negative minimum is used as is.
                    chart.axisLeft.setAxisMinimum(
                        if (chartValues.min() > 0f) chartValues.min() * 0.85f
                        else if (chartValues.min() == 0f) chartValues.max() * -0.4f else chartValues.min()
                    )

                    val lineDataSet: LineDataSet
                    val totalList = arrayListOf<Entry>()
                    // X positions start at 1, so three values plot at 1, 2 and 3.
                    for (i in chartValues.indices) {
                        val value = chartValues[i].toFloat()
                        totalList.add(Entry(i + 1f, value))
                    }

                    // A chart with no data or no data sets gets a new styled LineDataSet with an
                    // empty label; otherwise its first set is reused.
                    if (chart.data == null || chart.data!!.dataSetCount <= 0) {

                        val chartSet = LineDataSet(totalList, "")
                        chartSet.i = false
                        chartSet.A = 3

                        chartSet.F = 0.2f
                        chartSet.k(ContextCompat.getColor(context, 2131100961))
                        chartSet.o(ContextCompat.getColor(context, 2131101009))
                        chartSet.r(1F)
                        chartSet.q(1F)
                        chartSet.I = false

                        chartSet.g = 1f
                        chartSet.f = 1f
                        chartSet.m(0f)

                        chartSet.z = true
                        chartSet.G = AxisMinimumFormatter(chart, 0)
                        chartSet.w = ContextCompat.getDrawable(context, 2131231168)

                        lineDataSet = chartSet

                    } else {
                        // The reused set gets the new entries in place and the chart is told its
                        // data changed.
                        val tempSet = chart.data!!.getDataSetByIndex(0) as LineDataSet
                        lineDataSet = tempSet
                        lineDataSet.setValues(totalList)
                        lineDataSet.notifyDataSetChanged()
                        chart.data!!.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    }

                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(lineDataSet)

                    // In both paths a new LineData wraps the single set and replaces the chart's
                    // data.
                    val data = LineData(dataSets)
                    chart.data = data

                    val legend = chart.legend
                    legend.l = 1
                }


                // The same stored-expiry and boolean checks as type 4, without the Remote Config
                // and old-pro tests.
                val context = root.context
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                val expirationData = readLongPref(
                    context, 0, "data_codigo_ativacao", -1L
                )
                val now = Calendar.getInstance().timeInMillis

                val isPremium = now < expirationData
                        || sharedPreferences.getBoolean("isLifetimePro", false)
                        || sharedPreferences.getBoolean("isPRO", false)

                val premiumIcon = binding.premiumIcon as ImageView

                // Premium users only have the icon hidden; the value, unit and chart keep what the
                // code above set.
                if (isPremium) {
                    premiumIcon.visibility = View.GONE
                } else {
                    // When this Remote Config string is "DEFAULT", free users see the premium icon
                    // instead of the value, unit and chart.
                    if (FirebaseRemoteConfig.getInstance().getString("activity_screen_block") == "DEFAULT") {
                        premiumIcon.visibility = View.VISIBLE
                        (binding.valueText as TextView).visibility = View.GONE
                        unitText.visibility = View.GONE
                        chart.visibility = View.GONE
                    } else {
                        // && binds tighter than ||, so this is true for any nonzero value, or for
                        // a non-null, non-empty chart list.
                        if (value != 0f || chartValues != null && !chartValues.isEmpty()) {
                            val paiBlurLayout: ViewGroup = binding.constraintPaiBlur as ConstraintLayout

                            // The blur overlay is added only once per layout
                            var hasComposeView = false
                            for (childIndex in 0 until paiBlurLayout.childCount) {
                                // getChildAt returns null only for an index outside the child
                                // range; the loop stays inside it, and a null is turned into
                                // IndexOutOfBoundsException.
                                val childView = paiBlurLayout.getChildAt(childIndex) ?: throw IndexOutOfBoundsException()
                                if (childView is ComposeView) {
                                    hasComposeView = true
                                    break
                                }
                            }

                            if (!hasComposeView) {
                                val blurView = binding.constraintBlurInfo as ConstraintLayout
                                // blurView is removed from the parent first and then passed to
                                // AppUtils.createComposeView with a DeferredAction built from the
                                // adapter and 24; the resulting ComposeView is added to the
                                // parent.
                                paiBlurLayout.removeView(blurView)
                                paiBlurLayout.addView(
                                    AppUtils.createComposeView(
                                        root.context, blurView, 8, false, DeferredAction(adapter, 24)
                                    )
                                )
                            }
                        }
                    }
                }

                // Every type 7 card gets this listener, built with 20, the adapter and the item,
                // whatever its premium state.
                val cardClickListener = ActionClickListener(20, adapter, item)
                (binding.card as MaterialCardView).setOnClickListener(cardClickListener)
            }

            // Binding for type 9 rests entirely with MuscleCardHolder.bind, given this adapter and
            // the position.
            9 -> (holder as MuscleCardHolder).bind(this, position)

            else -> {
                val selectViewHolder = holder as ExerciseSelectViewHolder
                // Reads the row by bindingAdapterPosition, the holder's current position in this
                // adapter, not the position argument.
                val item = items[selectViewHolder.bindingAdapterPosition] as WorkoutExerciseModel
                // As in type 2, secondary must already hold a Context.
                val context: Context = secondary as Context

                // Only UserExercise and InternalExerciseInfo set the image and title; any other
                // objInfoExercise leaves both as they were.
                if (item.objInfoExercise is UserExercise) {
                    val userExercise = item.objInfoExercise as UserExercise
                    // FinishedImageListener is built with this adapter, the holder and 1, versus 0
                    // in type 2.
                    Glide.with(context)
                        .load(getImageUri(context, userExercise.id))
                        .n(2131231362)
                        .I(FinishedImageListener(this, selectViewHolder, 1))
                        .into(selectViewHolder.image)

                    val title = userExercise.name
                    selectViewHolder.title.text = title

                } else if (item.objInfoExercise is InternalExerciseInfo) {
                    val internalExerciseInfo = item.objInfoExercise as InternalExerciseInfo
                    load(
                        internalExerciseInfo,
                        Glide.with(context)
                    ).into(selectViewHolder.image)

                    val title = internalExerciseInfo.nome
                    selectViewHolder.title.text = title
                }

                // Both states are set because holders are reused.
                if (item.isFinished) {
                    selectViewHolder.checkBox.isChecked = true
                } else {
                    selectViewHolder.checkBox.isChecked = false
                }

                // Root and checkbox share a listener class, told apart by 0 for the row and 1 for
                // the checkbox.
                val listener = ExerciseSelectListener(this, selectViewHolder, 0)
                selectViewHolder.root.setOnClickListener(listener)

                val checkBoxListener = ExerciseSelectListener(this, selectViewHolder, 1)
                selectViewHolder.checkBox.setOnClickListener(checkBoxListener)
            }
        }
    }

    /**
     * Every branch returns items.size, so all types report the whole list.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            0 -> {
                items.size
            }

            1 -> {
                items.size
            }

            2 -> {
                items.size
            }

            3 -> {
                items.size
            }

            4 -> {
                items.size
            }
            5 -> {
                items.size
            }
            6 -> {
                items.size
            }
            7 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            // TEXT rows (the options) use view type 1, a CardViewHolder. SINGLE rows (a workout day) map to 2,
            // which onCreateViewHolder handles in its else branch.
            6 -> {
                val model = items[position] as WorkoutNowModel

                when (model.type) {
                    DisplayType.TEXT -> {
                        1
                    }

                    else -> {
                        2
                    }
                }
            }

            // Chosen by comparing ids, not positions: with three rows of distinct ids, position 0
            // gets 2, position 1 gets 0 and position 2 gets 1; a single row gets 3 however many
            // ids match.
            0 -> {
                val list = items
                when {
                    list.size == 1 -> {
                        3
                    }

                    (list[position] as MyBodyInfo).id == (list.first() as MyBodyInfo).id -> {
                        2
                    }

                    (list[position] as MyBodyInfo).id == (list.last() as MyBodyInfo).id -> {
                        1
                    }

                    else -> {
                        0
                    }
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * ArrayList.removeAt throws IndexOutOfBoundsException for a position outside the list.
     */
    fun removeItem(position: Int) {
        val list = items
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rows from position onward are asked to rebind, since listeners keep the position they
        // were bound with; the count passed is the remaining list size.
        notifyItemRangeChanged(position, list.size)
    }

    fun updateWorkoutExercises(workoutExerciseList: ArrayList<*>) {
        // The log calls only record the size under the TAG_BOTTOM_SHEET tag.
        log(workoutExerciseList.size, "bind: TESTE UPDATE ", "TAG_BOTTOM_SHEET")
        val bodyInfoList = items
        // The list is emptied and refilled in place, so other holders of the same reference see
        // the change; passing the adapter's own items list ends with an empty list, since it is
        // cleared before the copy.
        bodyInfoList.clear()
        bodyInfoList.addAll(workoutExerciseList)
        Log.d(
            "TAG_BOTTOM_SHEET", "bind: TESTE UPDATE LIST" + bodyInfoList.size
        )
        notifyDataSetChanged()
    }

    fun updateMyBodyList(myBodyList: List<*>) {
        // Same in-place clear and refill as updateWorkoutExercises, without logging.
        val bodyInfoList = items
        bodyInfoList.clear()
        bodyInfoList.addAll(myBodyList)
        notifyDataSetChanged()
    }

    /**
     * Type 5: the muscle-group click goes in primary, later passed to each row's nested type 4
     * adapter, and the see-all handler goes in secondary; the list starts empty.
     */
    constructor(
        context: Context, onGroupMuscleClick: ScreenActionReference, seeAllClick: DispatchingFunction
    ) {
        this.adapterType = 5
        this.primary = onGroupMuscleClick
        this.secondary = seeAllClick
        this.items = arrayListOf()
    }

    /**
     * Type 0: the item callback goes in primary, the delete callback in secondary, and the list
     * starts empty.
     */
    constructor(
        itemClicked: Function1<*, *>, deleteClicked: Function2<*, *, *>
    ) {
        this.adapterType = 0
        this.primary = itemClicked
        this.secondary = deleteClicked
        this.items = arrayListOf()
    }

    /**
     * Type 1: the Context goes in primary, where binding reads it for the database and image
     * loading, and the SwitchDelegate goes in secondary.
     */
    constructor(context: Context, listening: SwitchDelegate) {
        this.adapterType = 1
        this.primary = context
        this.items = arrayListOf()
        this.secondary = listening
    }

    @Suppress("UNCHECKED_CAST")
    constructor(
        context: Context, muscleGroupList: ArrayList<*>, onMuscleGroupClick: ScreenActionReference
    ) {
        // Type 4: muscleGroupList is stored as the same reference, not a copy, so the in-place
        // update methods also change the caller's list.
        this.adapterType = 4
        this.primary = context
        this.items = muscleGroupList as ArrayList<Any?>
        this.secondary = onMuscleGroupClick
    }

    /**
     * Type 9, the explore screen's muscle groups (app.discovery.MyMuscleModel rows): a tap on a card
     * calls onClick with the view and position, a tap on its "see all" calls onSeeAll. Starts empty;
     * submitList fills it.
     */
    constructor(context: Context, onClick: (View, Int) -> Unit, onSeeAll: (Int) -> Unit) {
        this.adapterType = 9
        this.primary = onClick
        this.secondary = onSeeAll
        this.items = arrayListOf()
    }

    /** Replaces the rows (type 9); a null list empties it. */
    fun submitList(list: List<app.discovery.MyMuscleModel>?) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter.
        items = ArrayList<Any?>(list ?: emptyList())
        notifyDataSetChanged()
    }

    /** The rows of a type 9 adapter. */
    @Suppress("UNCHECKED_CAST")
    val currentList: List<app.discovery.MyMuscleModel>? get() = items as List<app.discovery.MyMuscleModel>

    constructor(
        itemClicked: DispatchingFunction, blurClicked: FocusActionFunction
    ) {
        // Type 7: the item click goes in primary and the blur click in secondary; the list starts
        // empty.
        this.adapterType = 7
        this.primary = itemClicked
        this.secondary = blurClicked
        this.items = arrayListOf()
    }
}

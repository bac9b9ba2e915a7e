/*
 * Feeds a RecyclerView with exercise rows kept in one list: addItems appends a page, and
 * replaceItems swaps the whole list and hands an old/new diff to a background runner.
 * getItemViewType picks one of five view types from shared preferences, remote config values, the
 * row's position and its user/service flags. onCreateViewHolder turns that type plus the view
 * model's visualization type into a holder, and onBindViewHolder fills it by holder class. When
 * the block version is V1 and the list is longer than the free limit, replaceItems can insert a
 * banner row at the limit index, and later rows get types 1 or 4. Row clicks go to the
 * ItemActionListener through ItemClickListener, and banner clicks go through
 * BlockBannerClickListener.
 */
package app.workout.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.custom.SquareCardView
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar
import app.path.ExerciseTaskDispatcher
import ui.binding.CardImageBinding
import ui.binding.CardPairBinding
import ui.binding.ShapeableCardBinding
import ui.binding.SquareCardBinding
import collectionutils.ListHelper
import app.helpers.AppUtils
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import app.analytics2.FirebaseEventLogger
import app.analytics2.EventTracker as FirebaseEventLoggerImpl
import app.billing2.AppHelpers as ExerciseImageFiles
import imagetransition.ImageRequestOptions
import listrules.ListRule
import listupdates.AdapterUpdateCallback
import app.events2.AppEventTracker
import app.billing2.AppHelpers
import recyclerlist.BackgroundTaskRunner
import recyclerlist.BaseAdapter
import app.recycler.BaseViewHolder
import app.model.workout.SortComparator
import app.util6.WorkoutUtils
import app.exercise2.ExerciseSearchViewModel

/**
 * The view model is read only for its visualization type. Both event loggers are used only by
 * updateFavorite. The context serves preferences, inflation, Glide and starting activities. The
 * listener is handed to every ItemClickListener.
 */
class ExerciseListAdapter(
    val viewViewModel: ExerciseSearchViewModel,
    val registerFirebaseEvent: FirebaseEventLogger,
    val registerMetaEvents: AppEventTracker,
    val context: Context,
    val exerciseAdapterInterface: ItemActionListener
) : BaseAdapter<BaseViewHolder>() {

    /**
     * Every position given to getItemViewType and onBindViewHolder indexes into this list, so it
     * must change only together with a notify call or a dispatched diff.
     */
    private val items: ArrayList<ExerciseModel> = ArrayList()

    /**
     * The remote config values below are read once, when the adapter is built. A fetch that
     * activates later does not change the block version or the limit for this instance.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val exercisesBlockVersion = remoteConfig.getString("exercises_list_block_version")
    /**
     * Compared as a Long against list sizes and positions. With a value of 10, a list of 11 rows
     * or more can get the banner at index 10, which is the eleventh position.
     */
    private val freeLimitCount = remoteConfig.getLong("exercises_list_block_free_limit_count")

    /**
     * Fixed at construction like the remote config values. It matters only in getItemViewType's
     * first when branch, together with oldPremiumBlockVersion.
     */
    private val isUserOldPro = AppHelpers.getBooleanPreference(context, "IS_USER_OLD_PRO", false)
    private val oldPremiumBlockVersion = remoteConfig.getString("old_premium_app_block_version")

    /**
     * Appends a page of rows. With alphabetical order and more than one row, the whole list is
     * re-sorted, so earlier rows may move and only a full rebind is correct. Otherwise the new
     * rows are announced as a range that starts at the old size: 20 existing plus 10 new notifies
     * positions 20 to 29. Unlike replaceItems, this path applies no ListRule and inserts no
     * banner.
     */
    fun addItems(newItems: ArrayList<ExerciseModel>, sort: ExerciseSortFilter) {
        val startPosition = this.items.size
        this.items.addAll(newItems)
        if (sort == ExerciseSortFilter.TYPE_ALPHABETICAL && items.size > 1) {
            this.items.sortWith(SortComparator(14))
            notifyDataSetChanged()
            return
        }

        notifyItemRangeInserted(startPosition, newItems.size)
    }

    /** The whole list in place of the old rows, in [sort]'s order (alphabetical sorts by title). */
    fun submitSortedList(exerciseModelList: ArrayList<ExerciseModel>, sort: ExerciseSortFilter) {
        // Copies the input so that sorting never reorders the caller's list.
        val sortedList = ArrayList(exerciseModelList)
        if (sort == ExerciseSortFilter.TYPE_ALPHABETICAL && sortedList.size > 1) {
            sortedList.sortWith(SortComparator(14))
        }
        replaceItems(sortedList)
    }

    /**
     * Snapshots the current rows before clearing, because the diff needs the old contents after
     * items has been overwritten in place.
     */
    fun replaceItems(exerciseModelList: ArrayList<ExerciseModel>) {
        val oldItems = ArrayList(items)

        items.clear()
        items.addAll(exerciseModelList)
        // The rule runs on the adapter's own rows after the copy, never on the caller's list.
        ListHelper.applyRule(items, ListRule(23))

        // The size check measures the caller's list and needs strictly more rows than the limit.
        // With a limit of 10, eleven rows can get a banner and ten cannot.
        if (exercisesBlockVersion == "V1" && exerciseModelList.size > freeLimitCount) {
            val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // A missing preference yields -1.
            val langDate = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
            var isLifetime = false
            val isPRO: Boolean = sharedPrefs.getBoolean("isLifetimePro", false) || sharedPrefs.getBoolean("isPRO", false)

            // With the -1 default, the current time is always at or past the stored value, so
            // isLifetime turns true.
            if (Calendar.getInstance().timeInMillis >= langDate) {
                isLifetime = true
            }

            // The banner is added only when the stored time has been reached and neither the
            // isLifetimePro nor the isPRO flag is set.
            if (isLifetime && !isPRO) {
                // The banner row copies image, relevancy and user/service flags from the row at
                // index 0, so it carries the same values as that row.
                val imagePath = items[0].imagePath
                val img = items[0].img
                val relevancyLevel = items[0].relevancyLevel
                val isUserExercise = items[0].isUserExercise
                val isServiceExercise = items[0].isServiceExercise

                // Inserted at the limit index. With a limit of 10, the banner becomes position 10
                // and every row from index 10 onward shifts down by one. getItemViewType
                // recognizes the banner by that position together with the
                // EXERCISES_LIST_BLOCK_BANNER_TAG id.
                this.items.add(freeLimitCount.toInt(), ExerciseModel("EXERCISES_LIST_BLOCK_BANNER_TAG", -10, img, "", false, relevancyLevel, imagePath, isUserExercise, isServiceExercise))
            }
        }

        // Diffs the snapshot against a copy of the new rows. The result goes to this adapter through
        // AdapterUpdateCallback.
        val callback = HistoryDiffCallback(0, oldItems, ArrayList(items))
        // By this point items already holds the new rows, and the diff result reaches the adapter
        // only through the dispatch.
        BackgroundTaskRunner.calculate(callback).dispatchTo(AdapterUpdateCallback(this, 5))
    }

    /** Rebinds every row after the grid/list visualization type changes; view types follow it. */
    fun updateLayout() = notifyDataSetChanged()

    /**
     * Looks up the stored row by tag when the incoming tag is not -1, and by exerciseId otherwise.
     * A null model, or a row that is not found, does nothing and logs no event. On a match, it
     * logs favorite or unfavorite to both trackers, copies the flag and rebinds that single
     * position.
     */
    fun updateFavorite(exerciseModel: ExerciseModel?) {
        if (exerciseModel != null) {
            val tag = exerciseModel.tag
            val index: Int = if (tag != -1) {
                items.indexOfFirst { it.tag == tag }
            } else {
                items.indexOfFirst { it.exerciseId == exerciseModel.exerciseId }
            }
            if (index != -1) {
                if (exerciseModel.isFavorite) {
                    (this.registerFirebaseEvent as FirebaseEventLoggerImpl).registerSimpleEvent("favorite_exercise")
                    this.registerMetaEvents.logSimpleEvent("favorite_exercise")
                } else {
                    (this.registerFirebaseEvent as FirebaseEventLoggerImpl).registerSimpleEvent("unfavorite_exercise")
                    this.registerMetaEvents.logSimpleEvent("unfavorite_exercise")
                }
                // Only the isFavorite flag is copied. The stored row object stays in place, so
                // every other field of the incoming model is ignored.
                items[index].isFavorite = exerciseModel.isFavorite
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Static entry point, so code that holds only the adapter can start LandingPageActivity with
     * the adapter's context.
     */
    companion object {
        @JvmStatic
        fun openLandingPage(adapter: ExerciseListAdapter) {
            val context = adapter.context
            val intent = Intent(context, LandingPageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Maps the type from getItemViewType to a holder. Types 0 and 1 get the full cards, 3 and 4
     * the variant cards, and 2 the block banner. Types 1 and 4 pass true as the last argument, 0
     * and 3 pass false. GRID mode picks the ShapeableCard bindings and any other mode the
     * CardImage bindings. Any unknown type falls into the else branch, like 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                if (viewViewModel.getVisualizationType() == "GRID") {
                    HistoryItemViewHolder(this, ShapeableCardBinding.inflate(LayoutInflater.from(parent.context), parent), true)
                } else {
                    HistoryItemGridViewHolder(this, CardImageBinding.inflate(LayoutInflater.from(parent.context), parent), true)
                }
            }
            2 -> {
                // Binds the block banner views by hand and fails on the first missing one
                if (viewViewModel.getVisualizationType() == "GRID") {
                    // Inflates with attachToRoot false, so the RecyclerView adds the view itself.
                    // Each e_2.o result that comes back null records its id in missingId.
                    // missingId starts at the last id, so a failure in only the final lookup still
                    // names that view.
                    val view = LayoutInflater.from(context).inflate(R.layout.square_card_view, parent, false)
                    var missingId = 2131364863
                    if (e_2.o<LinearLayoutCompat>(view, 2131362148) != null) {
                        if (e_2.o<AppCompatImageView>(view, 2131362525) != null) {
                            val ctaCard = e_2.o<MaterialCardView>(view, 2131362545)
                            if (ctaCard != null) {
                                // The cast fails with ClassCastException, not the
                                // NullPointerException below, if the layout root is of another
                                // class.
                                val root = view as SquareCardView
                                val descriptionText = e_2.o<MaterialTextView>(view, 2131364001)
                                if (descriptionText != null) {
                                    val titleText = e_2.o<MaterialTextView>(view, 2131364320)
                                    if (titleText != null) {
                                        val ctaText = e_2.o<MaterialTextView>(view, 2131364863)
                                        if (ctaText != null) {
                                            return SerieViewHolder(this, SquareCardBinding(root, ctaCard, descriptionText, titleText, ctaText))
                                        }
                                    } else {
                                        missingId = 2131364320
                                    }
                                } else {
                                    missingId = 2131364001
                                }
                            } else {
                                missingId = 2131362545
                            }
                        } else {
                            missingId = 2131362525
                        }
                    } else {
                        missingId = 2131362148
                    }
                    // Reached only when some lookup returned null. getResourceName turns the
                    // recorded id into a readable name for the message.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Non-GRID mode runs the same checks on card_pair_view. Its root is a
                // MaterialCardView, and CardPairBinding takes the title before the description,
                // the reverse of SquareCardBinding.
                val view = LayoutInflater.from(context).inflate(R.layout.card_pair_view, parent, false)
                var missingId = 2131364863
                if (e_2.o<LinearLayoutCompat>(view, 2131362148) != null) {
                    if (e_2.o<AppCompatImageView>(view, 2131362525) != null) {
                        val ctaCard = e_2.o<MaterialCardView>(view, 2131362545)
                        if (ctaCard != null) {
                            val root = view as MaterialCardView
                            val descriptionText = e_2.o<MaterialTextView>(view, 2131364001)
                            if (descriptionText != null) {
                                val titleText = e_2.o<MaterialTextView>(view, 2131364320)
                                if (titleText != null) {
                                    val ctaText = e_2.o<MaterialTextView>(view, 2131364863)
                                    if (ctaText != null) {
                                        return SerieViewHolder(this, CardPairBinding(root, ctaCard, titleText, descriptionText, ctaText))
                                    }
                                } else {
                                    missingId = 2131364320
                                }
                            } else {
                                missingId = 2131364001
                            }
                        } else {
                            missingId = 2131362545
                        }
                    } else {
                        missingId = 2131362525
                    }
                } else {
                    missingId = 2131362148
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Types 3 and 4 build the same holders and differ only in the flag passed last, false
            // for 3 and true for 4.
            3 -> {
                if (viewViewModel.getVisualizationType() == "GRID") {
                    HistoryItemCompactViewHolder(this, ShapeableCardBinding.inflateVariant(LayoutInflater.from(parent.context), parent), false)
                } else {
                    HistoryItemDetailViewHolder(this, CardImageBinding.inflateVariant(LayoutInflater.from(parent.context), parent), false)
                }
            }
            4 -> {
                if (viewViewModel.getVisualizationType() == "GRID") {
                    HistoryItemCompactViewHolder(this, ShapeableCardBinding.inflateVariant(LayoutInflater.from(parent.context), parent), true)
                } else {
                    HistoryItemDetailViewHolder(this, CardImageBinding.inflateVariant(LayoutInflater.from(parent.context), parent), true)
                }
            }
            else -> {
                if (viewViewModel.getVisualizationType() == "GRID") {
                    HistoryItemViewHolder(this, ShapeableCardBinding.inflate(LayoutInflater.from(parent.context), parent), false)
                } else {
                    HistoryItemGridViewHolder(this, CardImageBinding.inflate(LayoutInflater.from(parent.context), parent), false)
                }
            }
        }
    }

    /**
     * Branches on the holder class, not the view type, so the mapping in onCreateViewHolder
     * decides which branch runs. Each exercise branch sets the title, image and favorite icon,
     * then either wires clicks or wraps the card. The icon/card ItemClickListener numbers are 2/3
     * here, 0/1 for HistoryItemViewHolder, 6/7 for detail and 4/5 for compact.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is HistoryItemGridViewHolder) {
            val exerciseModel = items[position]

            holder.binding.label.text = exerciseModel.title
            val imageView = holder.binding.avatar
            val imagePath = exerciseModel.imagePath
            // Rows with img 0 and a path play the path as a GIF through asGif. Otherwise the img
            // resource id is loaded, which includes img 0 when the path is null.
            if (exerciseModel.img == 0 && imagePath != null) {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.imageTintList = null
                Glide.with(context).asGif().load(imagePath).into(imageView)
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.imageTintList = null
                Glide.with(context).load(exerciseModel.img).into(imageView)
            }

            if (exerciseModel.isFavorite) {
                // The icon follows isFavorite, which updateFavorite changes before it notifies
                // this position.
                Glide.with(context).load(R.drawable.ic_baseline_favorite_24).into(holder.binding.icon)
            } else {
                Glide.with(context).load(R.drawable.ic_baseline_favorite_border_24).into(holder.binding.icon)
            }

            // Only holders whose isSelected is false get click listeners from this method.
            if (!holder.isSelected) {
                holder.binding.icon.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 2))
                holder.binding.card.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 3))
            }

            if (holder.isSelected) {
                val card = holder.binding.card

                // A blocked card gets its layout wrapped in a compose view only once
                for (i in 0 until card.childCount) {
                    // The return leaves onBindViewHolder entirely, which ends binding for this
                    // holder because the wrap is the branch's last step.
                    val child = card.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    if (child is ComposeView) return
                }

                // Only a ConstraintLayout first child is wrapped; any other first child leaves the
                // card as it is. The layout is detached from the card before
                // createLayoutComposeView receives it, and the returned view then becomes the
                // card's child.
                val layout = card.getChildAt(0) as? ConstraintLayout
                layout?.let {
                    // The number given to BlockedCardAction follows the holder class: 1 here, 0
                    // for HistoryItemViewHolder, 3 for detail and 2 for compact.
                    val callback = BlockedCardAction(holder.adapter, 1)
                    card.removeView(layout)
                    card.addView(AppUtils.createLayoutComposeView(context, layout, callback))
                }
            }
        } else if (holder is HistoryItemViewHolder) {
            // Same steps as the branch above, with click numbers 0 and 1 and BlockedCardAction
            // number 0.
            val exerciseModel = items[position]

            holder.binding.label.text = exerciseModel.title
            val imageView = holder.binding.avatar
            val imagePath = exerciseModel.imagePath
            if (exerciseModel.img == 0 && imagePath != null) {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.imageTintList = null
                Glide.with(context).asGif().load(imagePath).into(imageView)
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.imageTintList = null
                Glide.with(context).load(exerciseModel.img).into(imageView)
            }

            if (exerciseModel.isFavorite) {
                Glide.with(context).load(R.drawable.ic_baseline_favorite_24).into(holder.binding.icon)
            } else {
                Glide.with(context).load(R.drawable.ic_baseline_favorite_border_24).into(holder.binding.icon)
            }

            if (!holder.isSelected) {
                holder.binding.icon.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 0))
                holder.binding.card.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 1))
            }

            if (holder.isSelected) {
                val card = holder.binding.card

                for (i in 0 until card.childCount) {
                    val child = card.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    if (child is ComposeView) return
                }

                val layout = card.getChildAt(0) as? ConstraintLayout
                layout?.let {
                    val callback = BlockedCardAction(holder.adapter, 0)
                    card.removeView(layout)
                    card.addView(AppUtils.createLayoutComposeView(context, layout, callback))
                }
            }
        } else if (holder is SerieViewHolder) {
            // The three banner texts are read from remote config at every bind, unlike the block
            // version and limit, which are fixed at construction.
            val adapter = holder.adapter
            val binding = holder.binding
            if (binding is SquareCardBinding) {
                binding.ctaText.text = adapter.remoteConfig.getString("exercises_list_block_cta_title")
                binding.titleText.text = adapter.remoteConfig.getString("exercises_list_block_card_title")
                binding.descriptionText.text = adapter.remoteConfig.getString("exercises_list_block_card_description")
                // The call-to-action card and the whole card get separate BlockBannerClickListener
                // numbers: 0 and 1 for the square card, 2 and 3 for the card pair.
                binding.ctaCard.setOnClickListener(BlockBannerClickListener(adapter, 0))
                binding.root.setOnClickListener(BlockBannerClickListener(adapter, 1))
            } else if (binding is CardPairBinding) {
                binding.ctaText.text = adapter.remoteConfig.getString("exercises_list_block_cta_title")
                binding.titleText.text = adapter.remoteConfig.getString("exercises_list_block_card_title")
                binding.descriptionText.text = adapter.remoteConfig.getString("exercises_list_block_card_description")
                binding.ctaCard.setOnClickListener(BlockBannerClickListener(adapter, 2))
                binding.root.setOnClickListener(BlockBannerClickListener(adapter, 3))
            }
        } else {
            // Disk caching is off here and memory caching is skipped below, so each bind reads the
            // file again and a replaced image at the same uri shows its new content.
            val diskCacheStrategy = DiskCacheStrategy.NONE
            if (holder is HistoryItemDetailViewHolder) {
                // Detail holders are marked not recyclable, so RecyclerView does not reuse them
                // for other positions.
                holder.setIsRecyclable(false)

                val exerciseModel = items[position]

                holder.binding.label.text = exerciseModel.title
                var hasImage = false
                val exerciseId = exerciseModel.exerciseId
                // An image counts as present only if the content resolver can open the uri. Any
                // exception, such as a missing file, is printed and leaves hasImage false.
                val uri = ExerciseImageFiles.getImageUri(context, exerciseId)
                try {
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        inputStream.close()
                        hasImage = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val imageView = holder.binding.avatar
                if (hasImage) {
                    // Set corner size in pixels
                    val cornerRadius = context.resources.getDimension(R.dimen.dp6)

                    // Create a new shape with the modified corner rounding
                    val shapeBuilder = imageView.shapeAppearanceModel.toBuilder()
                    shapeBuilder.setAllCornerSizes(cornerRadius)
                    imageView.shapeAppearanceModel = shapeBuilder.build()

                    // The scale type is changed only when it differs. The uri is then resolved
                    // again and loaded with the ExerciseTaskDispatcher animator set on the
                    // transition options.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.imageTintList = null
                    val options = ImageRequestOptions()
                    options.animator = ExerciseTaskDispatcher(size = 300, kind = 5)
                    Glide.with(context).load(ExerciseImageFiles.getImageUri(context, exerciseId)).transition(options).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true).into(imageView)
                } else {
                    // Without a file, the logo drawable is set directly without Glide, and any
                    // rounded corners set earlier stay on the view.
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageView.setImageResource(R.drawable.weight_plan_logo_black)
                }

                if (exerciseModel.isFavorite) {
                    Glide.with(context).load(R.drawable.ic_baseline_favorite_24).into(holder.binding.icon)
                } else {
                    Glide.with(context).load(R.drawable.ic_baseline_favorite_border_24).into(holder.binding.icon)
                }

                if (!holder.isSelected) {
                    holder.binding.icon.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 6))
                    holder.binding.card.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 7))
                }

                if (holder.isSelected) {
                    val card = holder.binding.card

                    for (i in 0 until card.childCount) {
                        val child = card.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        if (child is ComposeView) return
                    }

                    val layout = card.getChildAt(0) as? ConstraintLayout
                    layout?.let {
                        val callback = BlockedCardAction(holder.adapter, 3)
                        card.removeView(layout)
                        card.addView(AppUtils.createLayoutComposeView(context, layout, callback))
                    }
                }
            } else if (holder is HistoryItemCompactViewHolder) {
                // Same steps as the detail branch, with click numbers 4 and 5 and
                // BlockedCardAction number 2.
                holder.setIsRecyclable(false)

                val exerciseModel = items[position]

                holder.binding.label.text = exerciseModel.title
                var hasImage = false
                val exerciseId = exerciseModel.exerciseId
                val uri = ExerciseImageFiles.getImageUri(context, exerciseId)
                try {
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        inputStream.close()
                        hasImage = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val imageView = holder.binding.avatar
                if (hasImage) {
                    // Set corner size in pixels
                    val cornerRadius = context.resources.getDimension(R.dimen.dp6)

                    // Create a new shape with the modified corner rounding
                    val shapeBuilder = imageView.shapeAppearanceModel.toBuilder()
                    shapeBuilder.setAllCornerSizes(cornerRadius)
                    imageView.shapeAppearanceModel = shapeBuilder.build()

                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.imageTintList = null
                    val options = ImageRequestOptions()
                    options.animator = ExerciseTaskDispatcher(size = 300, kind = 5)
                    Glide.with(context).load(ExerciseImageFiles.getImageUri(context, exerciseId)).transition(options).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true).into(imageView)
                } else {
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageView.setImageResource(R.drawable.weight_plan_logo_black)
                }

                if (exerciseModel.isFavorite) {
                    Glide.with(context).load(R.drawable.ic_baseline_favorite_24).into(holder.binding.icon)
                } else {
                    Glide.with(context).load(R.drawable.ic_baseline_favorite_border_24).into(holder.binding.icon)
                }

                if (!holder.isSelected) {
                    holder.binding.icon.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 4))
                    holder.binding.card.setOnClickListener(ItemClickListener(exerciseAdapterInterface, exerciseModel, 5))
                }

                if (holder.isSelected) {
                    val card = holder.binding.card

                    for (i in 0 until card.childCount) {
                        val child = card.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        if (child is ComposeView) return
                    }

                    val layout = card.getChildAt(0) as? ConstraintLayout
                    layout?.let {
                        val callback = BlockedCardAction(holder.adapter, 2)
                        card.removeView(layout)
                        card.addView(AppUtils.createLayoutComposeView(context, layout, callback))
                    }
                }
            }
        }
    }

    /**
     * Includes the banner row when replaceItems inserted one.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reads the preference flags again for every position, with the same time and PRO checks as
     * replaceItems.
     */
    override fun getItemViewType(position: Int): Int {
        val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val langDate = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
        var isLifetime = false
        val isPRO: Boolean = sharedPrefs.getBoolean("isLifetimePro", false) || sharedPrefs.getBoolean("isPRO", false)

        if (Calendar.getInstance().timeInMillis >= langDate) {
            isLifetime = true
        }

        // True when the stored time is still ahead or either PRO flag is set. In that case every
        // row gets a plain type, 3 for user exercises and 0 otherwise.
        val isBlocked = !isLifetime || isPRO

        if (isBlocked) {
            return if (items[position].isUserExercise) 3 else 0
        }

        // Order matters here. The old-pro check runs before the limit checks, and those measure
        // items including the banner. Example with V1, a limit of 10 and 12 rows: position 11 is
        // past the limit and gets 1 or 4. Position 10 gets 2 only if its exerciseId is the banner
        // tag. Positions 0 to 9 reach the fallback.
        return when {
            // Under old_premium_app_block_version V1, old pro users keep only position 0 with type
            // 0 or 3; every later position gets 1 or 4.
            isUserOldPro && oldPremiumBlockVersion == "V1" -> {
                if (position != 0) {
                    if (items[position].isUserExercise) 4 else 1
                } else {
                    if (items[position].isUserExercise) 3 else 0
                }
            }

            (exercisesBlockVersion == "V1" && items.size > freeLimitCount && position > freeLimitCount) -> if (items[position].isUserExercise) 4 else 1

            (exercisesBlockVersion == "V1" && items.size > freeLimitCount && position.toLong() == freeLimitCount && items[position].exerciseId == "EXERCISES_LIST_BLOCK_BANNER_TAG") -> 2
            else -> {
                // In the fallback, user exercises get 3. For other rows, V2 gives service
                // exercises 1 and the rest 0, and any other version gives 0.
                if (items[position].isUserExercise) {
                    3
                } else {
                    if (exercisesBlockVersion == "V2") {
                        if (items[position].isUserExercise) 3 else (if (items[position].isServiceExercise) 1 else 0)
                    } else {
                        0
                    }
                }
            }
        }
    }
}

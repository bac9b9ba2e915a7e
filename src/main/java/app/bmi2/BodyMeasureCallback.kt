/*
 * Routes values delivered to a body-measurement edit screen into that screen's state and views. A
 * case number fixed at construction decides how each value is handled. One case stores a unit
 * suffix and one launches an intent. One binds a whole MyBodyInfo record into the form and
 * measurement list, one shows a picked image from a list, and every other number replaces the
 * advanced list. Each case casts the value to the type it expects, so a mismatched number and
 * value fails with a cast error, and each reads the owner's binding with !!, so a call after the
 * view is gone throws.
 */
package app.bmi2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bmi.ImageModel
import app.bmi.MyBodyValues
import app.images.ImageMemoryCache
import app.util.parseDigits
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.squareup.picasso.B_2
import com.squareup.picasso.PicassoProvider
import com.squareup.picasso.j_2
import com.squareup.picasso.k_2
import com.squareup.picasso.l_2
import com.squareup.picasso.m
import com.squareup.picasso.p_2
import com.squareup.picasso.r_2
import com.squareup.picasso.s_2
import com.squareup.picasso.u_2
import com.squareup.picasso.v
import com.squareup.picasso.w_2
import com.squareup.picasso.z_2
import java.util.Calendar
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Acts as a one-argument function so one class can serve several observers; caseIndex never
 * changes after construction and alone decides what invoke does with each value.
 */
class BodyMeasureCallback(
    val owner: MyBodyEditFragment,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Runs once per delivered value; nothing is kept on this object between calls, all state lives
     * on owner.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val lastValue = value as String
                // The same string becomes both the pending value and the weight field's suffix, so
                // the two always match after this case runs.
                owner.pendingValue = lastValue
                val binding = owner.binding!!
                val weightLayout = binding.weightLayout
                weightLayout.suffixText = lastValue
            }
            1 -> {
                val intent = value as Intent
                owner.permissionLauncher.launch(intent)
            }
            2 -> {
                val bodyInfo = value as MyBodyInfo
                // The record is stored on the owner before any view is touched, so anything
                // reading owner.bodyInfo afterwards sees this delivery.
                owner.bodyInfo = bodyInfo

                // Set appropriate toolbar title based on whether created or edit
                val sharedId = bodyInfo.id

                // A null or empty id is treated as a new record and gets the create title; any
                // other id gets the edit title.
                if (sharedId.isNullOrEmpty()) {
                    // For new creation
                    val binding = owner.binding!!
                    val toolbar = binding.toolbar
                    toolbar.title = owner.getString(R.string.body_measure_menu)
                } else {
                    // For updating existing
                    val binding = owner.binding!!
                    val toolbar = binding.toolbar
                    toolbar.title = owner.getString(R.string.edit_body_measure_menu)
                }

                // With no date, the current time becomes selectedId and is written into the record
                // the view model holds, so that record carries the same time; if the view model
                // holds no record, only selectedId changes.
                if (bodyInfo.date == null) {
                    val calendar = Calendar.getInstance()

                    owner.selectedId = calendar.timeInMillis

                    // Store the current time on the body info held by the view model
                    val viewModel = owner.viewModel
                    val selectedDate = owner.selectedId
                    val currentInfo = viewModel.bodyInfoLiveData.d() as MyBodyInfo?
                    if (currentInfo != null) {
                        currentInfo.setDate(selectedDate)
                        viewModel.setSelectedBodyInfo(currentInfo)
                    }
                } else {
                    // Use date from bodyInfo if exists
                    owner.selectedId = bodyInfo.date!!.toLong()
                }
                // Both branches above leave selectedId set, so the date field is always filled
                // from it, whether the time came from the record or from now.
                val firstCase = owner.selectedId
                val binding = owner.binding!!
                val dateTextInputEditText = binding.dateEdit
                dateTextInputEditText.setText(e_2.g(firstCase))

                val binding2 = owner.binding!!
                val enteredTextEditText = binding2.notesLayout.editText
                val bodyNotes = bodyInfo.notes
                // The ?. call skips the notes when the layout has no edit text instead of
                // throwing.
                enteredTextEditText?.setText(bodyNotes)

                val currentWeight = bodyInfo.currentWeight
                val floatWeight = currentWeight.toFloat()

                // ratio takes the weight as a float before the sign check, so it is set even for
                // negative weights.
                owner.ratio = floatWeight

                // A weight of zero or more goes through the weight_value format, e.g. 72.5 fills
                // that string with 72.5; exactly -1 shows the custom-value text; any other
                // negative, such as -2, leaves whatever text the field already had.
                if (floatWeight >= 0) {
                    val binding = owner.binding!!
                    val scrollView = binding.scrollView
                    val int = scrollView.context
                    val eitherOr = int.getString(R.string.weight_value, floatWeight)
                    binding.weightEdit.setText(eitherOr)
                }else if (floatWeight == -1f) {
                    val binding = owner.binding!!
                    binding.weightEdit.setText(binding.scrollView.context.getString(R.string.benutzerdefinierter_wert))
                }

                // Twelve rows in a fixed order, each tagged with the view model's height unit as
                // read now; a later unit change shows only after the next delivery.
                val bodyValues2 = ArrayList<MyBodyValues>()

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.shoulder),
                        "internValueType",
                        bodyInfo.shoulder,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.chest),
                        "internValueType",
                        bodyInfo.chest,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.forearm_left),
                        "internValueType",
                        bodyInfo.forearmLeft,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.forearm_right),
                        "internValueType",
                        bodyInfo.forearmRight,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.arm_left),
                        "internValueType",
                        bodyInfo.armLeft,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.arm_right),
                        "internValueType",
                        bodyInfo.armRight,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.waist),
                        "internValueType",
                        bodyInfo.waist,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.hip),
                        "internValueType",
                        bodyInfo.hip,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.leg_left),
                        "internValueType",
                        bodyInfo.legLeft,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.leg_right),
                        "internValueType",
                        bodyInfo.legRight,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.calf_left),
                        "internValueType",
                        bodyInfo.calfLeft,
                        owner.viewModel.heightUnit
                    ))

                    bodyValues2.add(MyBodyValues(
                        owner.getString(R.string.calf_right),
                        "internValueType",
                        bodyInfo.calfRight,
                        owner.viewModel.heightUnit
                    ))

                // The adapter's own list is cleared and refilled in place rather than swapped, so
                // the adapter keeps the same list object; without the clear every delivery would
                // append another twelve rows.
                val adapter = owner.measurementAdapter

                run {
                    val myList = adapter.items as MutableList<MyBodyValues>
                    myList.clear()
                }

                // 2) add new data
                val element = adapter.items as MutableList<MyBodyValues>
                element.addAll(bodyValues2)

                // 3) refresh Adapter
                adapter.refresh()
            }
            3 -> {
                // owner.items ends up holding exactly the delivered images, replacing any from an
                // earlier delivery.
                val imageList = value as ArrayList<ImageModel>
                owner.items.clear()
                owner.items.addAll(imageList)
                val binding = owner.binding!!
                val imageViewBodyImage = binding.imageViewBodyImage

                // The body image is hidden first and made visible again only in the non-empty
                // branch, so an empty list never leaves an old image on screen.
                imageViewBodyImage.visibility = View.GONE

                if (imageList.isEmpty()) {
                    val context = owner.context
                    // Without a context the placeholder load is skipped and the empty image view
                    // keeps what it showed before.
                    if (context != null) {
                        // Show the placeholder image with Glide
                        val any = com.bumptech.glide.b_2.b(context)
                            .f(context)
                            .f(R.drawable.empty_image_foreground)

                        val binding2 = owner.binding!!
                        any.G(binding2.imageViewEmpty)

                    }
                } else {
                    // At least 1 image
                        val binding2 = owner.binding!!
                        val imageViewBodyImage2 = binding2.imageViewBodyImage
                        imageViewBodyImage2.visibility = View.VISIBLE

                    // Create the shared Picasso instance on first use
                    if (r_2.j == null) {
                        // Double-checked creation: the second null test inside the lock stops two
                        // threads that both saw null from each building an instance, and every
                        // later call reuses r_2.j.
                        synchronized(r_2::class.java) {
                            if (r_2.j == null) {
                                val providerContext = PicassoProvider.a
                                    ?: throw IllegalStateException("context == null")
                                val applicationContext = providerContext.applicationContext
                                val downloader = p_2(applicationContext)
                                val cache = ImageMemoryCache(applicationContext)
                                val unit = TimeUnit.MILLISECONDS
                                val queue = PriorityBlockingQueue<Runnable>()
                                val threadFactory = com.bumptech.glide.load.engine.a_2(1)
                                val executor = u_2(3, 3, 0L, unit, queue, threadFactory)
                                val stats = z_2(cache)
                                val handler = r_2.i
                                val dispatcher = j_2(applicationContext, executor, handler, downloader, cache, stats)
                                r_2.j = r_2(applicationContext, dispatcher, cache, stats)
                            }
                        }
                    }
                    // Read after the block, so it holds whichever instance was created first, by
                    // this call or an earlier one.
                    val instance = r_2.j

                    val int = 1
                    // The picked image comes from parseDigits with 1 and the list; the result must
                    // be an ImageModel or the cast throws.
                    val bodyImage = parseDigits(int, imageList) as ImageModel
                    val imageLink = bodyImage.imageLink
                    // Load image with Picasso and display it in the image view

                    val builder: w_2
                    // A null link yields a builder with no uri, which later just clears the view;
                    // a link made only of characters up to and including space throws
                    // IllegalArgumentException; any other link is parsed as a Uri without further
                    // checks.
                    if (imageLink == null) {
                        builder = w_2(instance, null)
                    } else if (imageLink.trim { it <= ' ' }.length == 0) {
                        throw IllegalArgumentException("Path must not be empty.")
                    } else builder = w_2(instance, Uri.parse(imageLink))

                    val binding3 = owner.binding!!
                    val target = binding3.imageViewBodyImage as AppCompatImageView
                    System.nanoTime()
                    // Everything below changes the view, so a call off the main thread throws
                    // IllegalStateException before any change is made.
                    if (Looper.getMainLooper().thread != Thread.currentThread()) {
                        throw IllegalStateException("Method call should happen from the main thread.")
                    }
                    val data = builder.b
                    val dataUri = data.c as Uri?
                    val picasso2 = builder.a
                    if (dataUri == null) {
                        // Nothing to load: cancel a pending request and clear the view
                        picasso2.a(target)
                        target.setImageDrawable(null)

                        if (target.drawable is Animatable) {
                            val drawable3 = target.drawable as Animatable
                            drawable3.start()
                        }
                    } else {
                        // w_2.c is incremented once for each request that has a uri, before the
                        // request is built.
                        w_2.c.getAndIncrement()
                        // A zero data.b is replaced by 2 before the request is built, so v never
                        // receives 0 from this path.
                        if (data.b == 0) {
                            data.b = 2
                        }
                        val index = data.b
                        val thumbnailUri = data.c as Uri?
                        val request = v(thumbnailUri, index)

                        // Build the memory cache key from the uri
                        val keyBuilder = B_2.a
                        // The key is the uri text followed by a newline, e.g. a link "abc" gives
                        // "abc\n"; without a uri it would be "0\n". The builder is shared, so it
                        // is emptied after toString, otherwise the next key would begin with this
                        // one.
                        if (thumbnailUri != null) {
                            val imageLink2 = thumbnailUri.toString()
                            keyBuilder.ensureCapacity(imageLink2.length + 50)
                            keyBuilder.append(imageLink2)
                        } else {
                            keyBuilder.ensureCapacity(50)
                            keyBuilder.append(0)
                        }
                        keyBuilder.append('\n')
                        val key = keyBuilder.toString()
                        keyBuilder.setLength(0)

                        val memoryCache = picasso2.d
                        // A missing entry and an entry whose bitmap is null both count as a miss.
                        val cached = (memoryCache.lruCache as l_2).get(key) as m?
                        val bitmap: Bitmap? = cached?.a
                        val stats = picasso2.e
                        // Each lookup sends exactly one of the two messages to stats.b, chosen by
                        // hit or miss.
                        if (bitmap != null) {
                            stats.b.sendEmptyMessage(0)
                        } else {
                            stats.b.sendEmptyMessage(1)
                        }
                        // On a hit, picasso2.a is called with the view, a running animated
                        // drawable is stopped, and the bitmap is wrapped in s_2 with the old
                        // drawable and set at once, with nothing queued.
                        if (bitmap != null) {
                            // Image already in memory cache
                            picasso2.a(target)
                            val context = picasso2.b
                            val drawable = target.drawable
                            if (drawable is Animatable) {
                                drawable.stop()
                            }
                            target.setImageDrawable(s_2(context, bitmap, drawable, 1))
                        } else {
                            // On a miss the view is cleared, and the k_2 request is queued with
                            // the same key built above.
                            target.setImageDrawable(null)
                            if (target.drawable is Animatable) {
                                val drawable3 = target.drawable as Animatable
                                drawable3.start()
                            }
                            // Queue the request to load the image into the view
                            picasso2.c(k_2(picasso2, target, request, key))
                        }
                    }
                }
            }
            else -> {
                // Any case number other than 0 to 3, negatives included, lands here; the advanced
                // adapter's list is cleared and refilled in place so items never pile up, then
                // refreshed.
                val items = value as MutableList<Any>

                val myList = owner.advancedAdapter.items as MutableList<Any>
                myList.clear()

                // 2) add new data
                val element = owner.advancedAdapter.items as MutableList<Any>
                element.addAll(items)

                owner.advancedAdapter.refresh()
            }
        }
    }


}

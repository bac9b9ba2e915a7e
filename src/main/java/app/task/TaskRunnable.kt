/*
 * Runs one of many small deferred actions: each instance pairs a target object with an integer id,
 * and run() casts the target to the type that id expects and acts on it. The actions span UI
 * follow-ups (hover-exit handling, list positioning, pulsing card animations, saving a note),
 * library upkeep (event flushing, session refresh, emoji font loading, worker start, job
 * cancellation) and one long path. That path turns a graph request into Conversions API events,
 * keeps them in the shared CapiQueue capped at 1000, and posts up to 10 at a time as JSON. Whoever
 * builds the runnable must pair the id with a target of the matching type, or run() fails with
 * ClassCastException.
 */
package app.task

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import androidx.compose.runtime.l_2
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.appsflyer.AFLogger
import com.bumptech.glide.d_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.AllWorkoutsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import app.actions.ScheduledAction
import app.bmi2.SimpleTextWatcher
import app.callbacks.ActivityCallback
import app.capi.CapiField
import app.capi.CapiMappings
import app.capi.CapiQueue
import app.capi.CustomEventField
import app.capi.CustomEventSection
import app.capi.EventType
import kotlinx.coroutines.Job as CoroutineJob
import app.evrotix.adapter.WeekStatusViewHolder
import app.evrotix.fragment.EvroTixFragment
import app.analytics.DataHolder
import app.emoji.FontMetadataLoader
import app.enums.IntEnums
import app.errors.ThrowableFormat
import app.events.EventQueue
import app.events.FlushReason
import app.braravik.BraraVikFragment
import app.futures.FutureCancellation
import app.graph.GraphRequest
import app.graph.GraphTask
import app.graph.LogLevel
import app.handlers.ResponseCallback
import app.queue.TaskQueue
import app.receiver.PathUtils
import dranenia.ResultCallback
import app.results.ResultHolder
import app.runnables.QueuedTask
import app.safety.CrashShield
import app.scheduling.ScheduledWork
import app.screens.FadeInListener
import app.screens.WorkoutDayListFragment
import app.screens.WorkoutsFragment
import app.session.SessionMonitor
import app.state.StateUpdate
import app.streams.StreamCloser
import app.typeface.TypefaceHelper
import app.util.BufferUtils
import app.util.FieldNames
import app.work.WorkerTags
import app.workout.exercises.WorkoutDayViewHolder
import app.workout.exercises.WorkoutPlanViewHolder
import app.workouts.actions.FadeInEndListener
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskRunnable(
    @JvmField val target: Any,
    @JvmField val taskId: Int,
) : Runnable {
    /**
     * The suppression covers the casts to function types in the id 1 and fallback branches, which
     * check only the function's arity at run time, not its parameter or return types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Ids without their own branch reach the final else, which treats target as a one-argument
        // function.
        when (taskId) {
            0 -> {
                val chipViewHolder = target as ChipViewHolder
                // The flag is cleared before the checks, so it ends up false even when the stored
                // event is null (the !! throws) or the action check below throws.
                chipViewHolder.hoverHandled = false
                val lastHoverEvent = chipViewHolder.lastHoverEvent!!
                // Only a stored hover-exit event is handled; any other masked action throws
                // instead of being passed to handleHoverExit.
                if (lastHoverEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                chipViewHolder.handleHoverExit(lastHoverEvent)
            }
            // Any zero-argument function fits here, and whatever it returns is dropped.
            1 -> (target as () -> Any?).invoke()
            2 -> {
                val exerciseDetailAction = target as ExerciseDetailAction
                // Each step gets its own named trace section, and the finally blocks end the
                // section even when the step throws, so begin and end calls stay paired on this
                // thread.
                Trace.beginSection("measureAndLayout")
                try {
                    exerciseDetailAction.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    exerciseDetailAction.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Reached only when both steps return normally; if either throws, the flag keeps
                // its earlier value.
                exerciseDetailAction.checkingForSemanticsChanges = false
            }
            3 -> {
                val evroTixActivity = target as EvroTixActivity
                // The index that findCurrentWeekIndex computes from the adapter is handed to l0 on
                // the primary list.
                evroTixActivity.binding.primaryList.l0(evroTixActivity.adapter.findCurrentWeekIndex())
            }
            4 -> (target as WeekStatusViewHolder).binding.mExpandableLayout.b(true)
            5 -> {
                val evroTixFragment = target as EvroTixFragment
                // The fragment's binding is nullable, and the !! throws NullPointerException if
                // this runs while it is null.
                evroTixFragment.binding!!.primaryList.l0(evroTixFragment.adapter.findCurrentWeekIndex())
            }
            6 -> StateUpdate.perform(target as StateUpdate)
            7 -> {
                val graphTask = target as GraphTask
                graphTask.execute()
            }
            8 -> {
                val flushReason = target as FlushReason
                // When CrashShield has disabled EventQueue, the flush is skipped entirely;
                // otherwise any Throwable from the flush is reported against that class rather
                // than propagated out of run().
                if (!CrashShield.isDisabled(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(flushReason)
                    } catch (e: Throwable) {
                        CrashShield.report(EventQueue::class.java, e)
                    }
                }
            }
            9 -> {
                val workoutExerciseListActivity = target as WorkoutExerciseListActivity
                try {
                    // The sleep blocks whichever thread runs this for 500 ms, so the list size is
                    // read only after that delay.
                    Thread.sleep(500L)
                    // The tutorial is shown only when the activity's exercise list is empty at
                    // that moment.
                    if (workoutExerciseListActivity.workoutExercises.size == 0) {
                        workoutExerciseListActivity.showTutorial()
                    }
                } catch (e: InterruptedException) {
                    // On interruption the size check and tutorial are skipped; only the stack
                    // trace is printed.
                    e.printStackTrace()
                }
            }
            10 -> {
                val binding = (target as BraraVikFragment).binding

                // The cast throws ClassCastException if sectionA is not a NestedScrollView.
                val nestedScrollView = binding.sectionA as NestedScrollView
                val childView = nestedScrollView.getChildAt(0)
                // The first child's bottom edge, measured in the scroll view's coordinates, grows
                // with the content height; that value is what gets passed to v.
                val bottomY = childView.bottom
                val layoutExerciseName = nestedScrollView
                layoutExerciseName.v(bottomY)
            }
            11 -> {
                val selfNote = target as SimpleTextWatcher
                val fragment = selfNote.host as BraraVikFragment

                // The note is copied only when the input has text. The day is saved either
                // way.
                if ((fragment.binding.sectionC as TextInputEditText).text != null) {
                    fragment.workoutDay.setNote(
                        (fragment.binding.sectionC as TextInputEditText).text.toString(),
                    )
                }
                fragment.databaseHelper.update(fragment.workoutDay)
            }
            12 -> {
                // The callback's host must be a WorkoutDayListActivity, or the cast throws.
                val activity = (target as ActivityCallback).host as WorkoutDayListActivity

                // An empty list gives -1 here, and the guard below skips everything in that case.
                val lastIndex: Int = activity.adapter.workoutDays.size - 1

                if (lastIndex >= 0) {
                    // Whatever K returns for the last index is animated only when it is a
                    // WorkoutDayViewHolder; anything else, null included, leaves the list
                    // untouched.
                    val viewHolder = activity.binding.recyclerList.K(lastIndex)
                    if (viewHolder is WorkoutDayViewHolder) {
                        val view = viewHolder.card

                        // Alpha runs 0.4 to 1.0 over 300 ms; two repeats in REVERSE mode add 1.0
                        // to 0.4 and 0.4 to 1.0, so there are three passes over about 900 ms and
                        // the card ends fully opaque.
                        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1.0f)
                        animator.duration = 300
                        animator.repeatCount = 2
                        animator.repeatMode = ValueAnimator.REVERSE
                        // The listener is given the holder and the value 1; case 17 passes 0 and
                        // case 18 passes 1 to FadeInListener.
                        animator.addListener(
                            FadeInEndListener(
                                viewHolder,
                                1,
                            ),
                        )
                        animator.start()
                    }
                }
            }
            // Transforms a graph request into Conversions API events and posts a batch of the queued events
            13 -> {
                val request = target as GraphRequest
                // Exactly two path components are required: "12345/activities" passes, while a
                // null path, "activities" or "a/b/c" is logged and abandoned.
                val componentStrs = request.graphPath?.split("/")
                val graphSDKDebugInfoEventType = LogLevel.DEVELOPER_ERRORS
                if (componentStrs == null || componentStrs.size != 2) {
                    c_2.k(
                        graphSDKDebugInfoEventType,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request,
                    )
                    // Returning here ends run() outright: nothing is queued and no request is
                    // sent.
                    return
                }

                // checks if config credentials have been initialized
                val completeUrl: String
                try {
                    // Reading credentials before it has been set throws
                    // UninitializedPropertyAccessException; an endpoint E and dataset D give the
                    // URL E/capi/D/events.
                    completeUrl = "${CapiQueue.credentials.endpoint}/capi/${CapiQueue.credentials.datasetId}/events"
                } catch (e: UninitializedPropertyAccessException) {
                    c_2.k(
                        graphSDKDebugInfoEventType,
                        "CAPITransformerWebRequests",
                        "\n Credentials not initialized Error when logging: \n%s",
                        e,
                    )
                    return
                }

                val appEventsType = LogLevel.APP_EVENTS
                // With null parameters eventsToQueue stays null, and the elvis return further down
                // ends the run before any queue change or request.
                val originalParams = request.parameters
                var eventsToQueue: List<Map<String, Any>>? = null
                if (originalParams != null) {
                    // The parameters are copied into a mutable map, so adding custom_events below
                    // leaves the request's own parameters unchanged.
                    val transformParams = PathUtils.jsonObjectToMap(originalParams).toMutableMap()

                    // Add the custom events from the request object to the parameters
                    transformParams["custom_events"] = request.customEvents as Any

                    // Each key is logged as "key : value" on its own line, using the platform line
                    // separator.
                    val logBuilder = StringBuilder()
                    for (key in transformParams.keys) {
                        logBuilder.append(key)
                        logBuilder.append(" : ")
                        logBuilder.append(transformParams[key])
                        logBuilder.append(System.getProperty("line.separator"))
                    }
                    c_2.k(
                        appEventsType,
                        "CAPITransformerWebRequests",
                        "\nGraph Request data: \n\n%s \n\n",
                        logBuilder,
                    )

                    val transformParamsUserData = LinkedHashMap<String, Any>()
                    val appData = LinkedHashMap<String, Any>()
                    val customEvents = ArrayList<Map<String, Any>>()
                    val extraParams = LinkedHashMap<String, Any>()

                    // A missing or non-string event value makes this cast throw.
                    val transformEventName = transformParams["event"] as String
                    // Only these two exact names select a type; any other name gives OTHER, for
                    // which nothing below is built, so the run ends at the elvis return.
                    val transformEventType =
                        if (transformEventName == "MOBILE_APP_INSTALL") {
                            EventType.MOBILE_APP_INSTALL
                        } else if (transformEventName == "CUSTOM_APP_EVENTS") {
                            EventType.CUSTOM
                        } else {
                            EventType.OTHER
                        }

                    // Each parameter is routed by its key in the map's iteration order: known
                    // CapiField keys by section, custom_events by parsing, and all others kept
                    // only if they are a data-processing option.
                    if (transformEventType != EventType.OTHER) {
                        for ((paramKey, paramVal) in transformParams) {
                            // A linear search over all CapiField values matches the raw key; a key
                            // with no match falls through to the branches further down.
                            val capiField = CapiField.values().firstOrNull { it.rawValue == paramKey }
                            if (capiField != null) {
                                val mapping = CapiMappings.fieldMappings[capiField]
                                if (mapping != null) {
                                    // Section ordinal 0 fills the user-data map and ordinal 1 the
                                    // app-data map; any other ordinal drops the parameter.
                                    val section = mapping.section.ordinal
                                    if (section == 0) {
                                        if (capiField == CapiField.USER_DATA) {
                                            try {
                                                // The user-data value must be a JSON object string
                                                // whose fields are merged flat into user data; a
                                                // parse failure is logged, only this field is
                                                // skipped, and the loop continues.
                                                val userDataParsed = PathUtils.jsonObjectToMap(JSONObject(paramVal as String))
                                                transformParamsUserData.putAll(userDataParsed)
                                            } catch (e: JSONException) {
                                                c_2.k(
                                                    appEventsType,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s",
                                                    paramVal,
                                                    e,
                                                )
                                            }
                                        } else if (mapping.nameId != 0) {
                                            // A nameId of 0 drops the parameter; otherwise the
                                            // value is stored under the name FieldNames returns
                                            // for that id.
                                            transformParamsUserData[FieldNames.nameOf(mapping.nameId)] = paramVal
                                        }
                                    } else if (section == 1) {
                                        if (mapping.nameId != 0) {
                                            appData[FieldNames.nameOf(mapping.nameId)] = paramVal
                                        }
                                    }
                                }
                            } else if (transformEventType == EventType.CUSTOM && paramKey == "custom_events" && paramVal is String) {
                                // This runs only for CUSTOM events whose custom_events value is a
                                // String; a non-string value set from request.customEvents falls
                                // to the last branch and, not being a data-processing option, is
                                // dropped.
                                val customEventsParsed = ArrayList<Map<String, Any>>()
                                var transformedCustomEvents: ArrayList<Map<String, Any>>? = null
                                var parsed = true
                                try {
                                    // The value must be a JSON array of JSON object strings; one
                                    // bad element sets parsed to false and discards every custom
                                    // event from this parameter, including those already parsed.
                                    for (eventMapString in PathUtils.jsonArrayToList(JSONArray(paramVal))) {
                                        customEventsParsed.add(PathUtils.jsonObjectToMap(JSONObject(eventMapString)))
                                    }
                                } catch (e: JSONException) {
                                    c_2.k(
                                        appEventsType,
                                        "AppEventsConversionsAPITransformer",
                                        "\n transformEvents JSONException: \n%s\n%s",
                                        paramVal,
                                        e,
                                    )
                                    parsed = false
                                }
                                // After a parse failure or with no events, transformedCustomEvents
                                // stays null and nothing is added to customEvents.
                                if (parsed && customEventsParsed.isNotEmpty()) {
                                    transformedCustomEvents = ArrayList()
                                    for (eventParamMap in customEventsParsed) {
                                        val customData = LinkedHashMap<String, Any>()
                                        val customEvent = LinkedHashMap<String, Any>()
                                        // Each key of one event must match a CustomEventField and
                                        // have an entry in customEventMappings; keys without
                                        // either are dropped.
                                        for (eventParamKey in eventParamMap.keys) {
                                            val customCapiField =
                                                CustomEventField.values().firstOrNull { it.rawValue == eventParamKey }
                                            val customMapping = customCapiField?.let { CapiMappings.customEventMappings[it] }
                                            if (customCapiField != null && customMapping != null) {
                                                val parameter = customMapping.parameter
                                                val customSection = customMapping.section
                                                // Fields with a section are kept only for
                                                // CUSTOM_DATA, normalized under the parameter's raw
                                                // name; fields without a section are top-level event
                                                // fields.
                                                if (customSection != null) {
                                                    if (customSection == CustomEventSection.CUSTOM_DATA) {
                                                        customData[parameter.rawValue] =
                                                            CapiMappings.normalizeValue(eventParamMap[eventParamKey] as Any, eventParamKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        val parameterName = parameter.rawValue
                                                        // Only EVENT_NAME and EVENT_TIME are copied to the
                                                        // top level; a name found in standardEventNames is
                                                        // replaced by its mapped raw value, and any other
                                                        // name is kept unchanged.
                                                        if (customCapiField == CustomEventField.EVENT_NAME &&
                                                            eventParamMap[eventParamKey] as String? != null
                                                        ) {
                                                            var eventName = eventParamMap[eventParamKey] as String
                                                            if (CapiMappings.standardEventNames.containsKey(eventName)) {
                                                                eventName = CapiMappings.standardEventNames[eventName]?.rawValue ?: ""
                                                            }
                                                            customEvent[parameterName] = eventName
                                                        } else if (customCapiField == CustomEventField.EVENT_TIME &&
                                                            eventParamMap[eventParamKey] as Int? != null
                                                        ) {
                                                            // The time must cast to Int?; a Long value, for
                                                            // example, throws ClassCastException, which is
                                                            // logged below, and only this key is lost.
                                                            customEvent[parameterName] =
                                                                CapiMappings.normalizeValue(eventParamMap[eventParamKey] as Any, eventParamKey) as Any
                                                        }
                                                    } catch (e: ClassCastException) {
                                                        c_2.k(
                                                            appEventsType,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents ClassCastException: \n %s ",
                                                            ThrowableFormat.format(e),
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // custom_data is attached only when non-empty, so an event
                                        // without custom fields carries no such key.
                                        if (customData.isNotEmpty()) {
                                            customEvent["custom_data"] = customData
                                        }
                                        // Every parsed event is added, even one whose fields were
                                        // all dropped and which is therefore empty.
                                        transformedCustomEvents.add(customEvent)
                                    }
                                }
                                if (transformedCustomEvents != null) {
                                    customEvents.addAll(transformedCustomEvents)
                                }
                            } else {
                                // keep only the data processing options among the remaining parameters
                                val options = IntEnums.entries(3)
                                var matchedOption = 0
                                for (option in options) {
                                    // Each entry is mapped to one of three option names; an entry
                                    // outside 1..3 reaches the else arm and throws
                                    // NullPointerException.
                                    val optionName =
                                        when (option) {
                                            1 -> "data_processing_options"
                                            2 -> "data_processing_options_country"
                                            3 -> "data_processing_options_state"
                                            else -> throw NullPointerException()
                                        }
                                    if (optionName == paramKey) {
                                        matchedOption = option
                                        break
                                    }
                                }
                                if (matchedOption != 0) {
                                    // A matching option keeps its original key and is later copied
                                    // into the shared data of every event.
                                    extraParams[paramKey] = paramVal
                                }
                            }
                        }
                    }

                    if (transformEventType != EventType.OTHER) {
                        val installTimestamp = transformParams["install_timestamp"]
                        val commonEventData = LinkedHashMap<String, Any>()
                        // These common fields are built once and copied into every event queued by
                        // this run.
                        commonEventData["action_source"] = "app"

                        commonEventData["user_data"] = transformParamsUserData
                        commonEventData["app_data"] = appData

                        commonEventData.putAll(extraParams)

                        // ordinal 0 is the app install event, ordinal 1 the custom app events
                        val eventTypeOrdinal = transformEventType.ordinal
                        // An install event is queued only when install_timestamp is present;
                        // custom events are queued only when at least one was transformed.
                        if (eventTypeOrdinal != 0) {
                            if (eventTypeOrdinal == 1 && customEvents.isNotEmpty()) {
                                val eventList = ArrayList<Map<String, Any>>()
                                for (customEventParams in customEvents) {
                                    val eventData = LinkedHashMap<String, Any>()
                                    eventData.putAll(commonEventData)
                                    // Each event's own fields are applied after the common data,
                                    // so a key present in both takes the event's value; three
                                    // custom events give three queued entries.
                                    eventData.putAll(customEventParams)
                                    eventList.add(eventData)
                                }
                                eventsToQueue = eventList
                            }
                        } else if (installTimestamp != null) {
                            val singleEvent = LinkedHashMap<String, Any>()
                            singleEvent.putAll(commonEventData)
                            // The install event gets a fixed name, and install_timestamp is copied
                            // into event_time without any conversion.
                            singleEvent["event_name"] = "MobileAppInstall"
                            singleEvent["event_time"] = installTimestamp
                            eventsToQueue = listOf(singleEvent)
                        }
                    }
                }

                // A null list ends the run here: OTHER type, null parameters, no transformed
                // custom events, or an install event without a timestamp.
                val queuedEvents = eventsToQueue ?: return
                // New events go after any left from earlier runs, so older leftovers are sent
                // first.
                CapiQueue.transformedEvents.addAll(queuedEvents)
                // With 995 queued and 12 added the queue holds 1007, giving an overflow of 7; the
                // 7 oldest are dropped and 1000 remain.
                val overflow = maxOf(0, CapiQueue.transformedEvents.size - 1000)
                if (overflow > 0) {
                    CapiQueue.transformedEvents =
                        CapiQueue.transformedEvents.drop(overflow) as MutableList<Map<String, Any>>
                }
                // At most the 10 oldest are sent: 1000 queued sends 10 and leaves 990, while 3
                // queued sends all 3.
                val batchSize = minOf(CapiQueue.transformedEvents.size, 10)
                val payload = CapiQueue.transformedEvents.slice(0 until batchSize)
                // slice has already copied the batch, so clearing the range removes it from the
                // queue before the request without touching payload; the batch goes to
                // ResponseCallback along with the outcome.
                CapiQueue.transformedEvents.subList(0, batchSize).clear()

                val dataArray = JSONArray(payload)
                val body = LinkedHashMap<String, Any>()
                body["data"] = dataArray
                body["accessKey"] = CapiQueue.credentials.accessKey
                val jsonBody = JSONObject(body)
                // the access key is masked in the logged copy of the body
                val loggedBody = JSONObject(jsonBody.toString())
                if (loggedBody.has("accessKey")) {
                    loggedBody.put("accessKey", "***")
                }
                c_2.k(
                    appEventsType,
                    "CAPITransformerWebRequests",
                    "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                    completeUrl,
                    request,
                    loggedBody.toString(2),
                )
                val requestBody = jsonBody.toString()
                val headers = mapOf("Content-Type" to "application/json")
                // The callback is built with the sent batch and the value 4, and every outcome
                // below reaches it exactly once.
                val completion = ResponseCallback(payload, 4)

                var openedConnection: HttpURLConnection? = null
                try {
                    val httpURLConnection =
                        FirebasePerfUrlConnection.instrument(URL(completeUrl).openConnection()) as HttpURLConnection
                    openedConnection = httpURLConnection
                    httpURLConnection.requestMethod = "POST"
                    // Set headers
                    for (headerName in headers.keys) {
                        httpURLConnection.setRequestProperty(headerName, headers[headerName])
                    }

                    // Set body
                    httpURLConnection.doOutput =
                        (httpURLConnection.requestMethod == "POST" || httpURLConnection.requestMethod == "PUT")

                    // Only the connect timeout is set, to 60 s; reads use the connection's default
                    // timeout.
                    httpURLConnection.connectTimeout = 60000

                    val os = BufferedOutputStream(httpURLConnection.outputStream)
                    val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))

                    try {
                        writer.write(requestBody)
                        writer.flush()
                    } finally {
                        writer.close()
                        os.close()
                    }

                    val result = StringBuilder()
                    // The body is read only for codes listed in acceptedResponseCodes; any other
                    // code leaves responseStr empty but is still passed on.
                    if (httpURLConnection.responseCode in CapiQueue.acceptedResponseCodes) {
                        BufferedReader(InputStreamReader(httpURLConnection.inputStream, "UTF-8")).use { reader ->
                            while (true) {
                                val line = reader.readLine() ?: break
                                result.append(line)
                            }
                        }
                    }
                    val responseStr = result.toString()

                    c_2.k(
                        appEventsType,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        responseStr,
                        httpURLConnection.responseCode,
                    )
                    // The callback receives the body text and the status code of this one request.
                    completion.invoke(responseStr, httpURLConnection.responseCode)
                } catch (e: UnknownHostException) {
                    c_2.k(
                        appEventsType,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        e.toString(),
                    )
                    // UnknownHostException is an IOException, so it must be caught first; both
                    // paths give the callback a null body and 503 and differ only in log text and
                    // level.
                    completion.invoke(null, 503)
                } catch (e: IOException) {
                    c_2.k(
                        graphSDKDebugInfoEventType,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        e.toString(),
                    )
                    completion.invoke(null, 503)
                } finally {
                    // openedConnection is null only when opening or casting the connection failed;
                    // otherwise disconnect runs on every path.
                    openedConnection?.disconnect()
                }
            }
            14 -> {
                val sessionMonitor = target as SessionMonitor
                if (!CrashShield.isDisabled(SessionMonitor::class.java)) {
                    try {
                        // The same CrashShield gate as the flush case keeps any Throwable from
                        // refresh inside this branch.
                        sessionMonitor.refresh()
                    } catch (e: Throwable) {
                        CrashShield.report(SessionMonitor::class.java, e)
                    }
                }
            }
            15 -> {
                val metadataLoader = target as FontMetadataLoader
                // The lock is held only for this check; without a callback nothing is fetched, and
                // since the callback can change during the fetch it is read again under the lock
                // with ?. before each notification.
                synchronized(metadataLoader.lock) {
                    if (metadataLoader.callback == null) {
                        return
                    }
                }
                try {
                    val fetchFonts = metadataLoader.fetchFonts()
                    val resultCode = fetchFonts.resultCode
                    if (resultCode == 2) {
                        synchronized(metadataLoader.lock) {
                        }
                    }
                    // Any non-zero code, 2 included, throws here, and the catch below reports it
                    // through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val dataHolder =
                        try {
                            // The inner section ends in its own finally before the outer one, so
                            // the two trace sections always nest correctly even when a step
                            // throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val typeface = TypefaceHelper.impl.createTypeface(
                                metadataLoader.context,
                                arrayOf(fetchFonts),
                                0,
                            )
                            val buffer = BufferUtils.mmap(metadataLoader.context, fetchFonts.uri)
                            // Both the typeface and the mapped buffer are required; either missing
                            // throws into the catch, which reports onFailed.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                DataHolder(typeface, d_2.I(buffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                    synchronized(metadataLoader.lock) {
                        // If onLoaded itself throws, the catch below also calls onFailed, and
                        // cleanUp then runs only once, from the catch.
                        metadataLoader.callback?.onLoaded(dataHolder)
                    }
                    metadataLoader.cleanUp()
                } catch (throwable: Throwable) {
                    synchronized(metadataLoader.lock) {
                        metadataLoader.callback?.onFailed(throwable)
                    }
                    metadataLoader.cleanUp()
                }
            }
            16 -> {
                val allWorkoutsActivity = target as AllWorkoutsActivity
                // prepareList runs before the adapter is set on the list.
                allWorkoutsActivity.prepareList()
                (allWorkoutsActivity.binding.workoutList as RecyclerView).adapter = allWorkoutsActivity.adapter
            }
            17 -> {
                val fragment = target as WorkoutDayListFragment
                val recyclerView = fragment.binding.recyclerView
                // Only the holder at position 0 is animated, with the same three-pass, roughly 900
                // ms alpha pulse as in case 12.
                val vh = recyclerView.K(0)
                if (vh is WorkoutPlanViewHolder) {
                    ObjectAnimator.ofFloat(vh.card, "alpha", 0.4f, 1.0f).apply {
                        duration = 300
                        repeatCount = 2
                        repeatMode = ValueAnimator.REVERSE
                        addListener(FadeInListener(vh, 0))
                        start()
                    }
                }
            }
            18 -> {
                val workoutsFragment = target as WorkoutsFragment
                val workoutPlanList = workoutsFragment.plansRecycler
                // As in case 17 this works only on position 0; null or any other holder type
                // leaves the list untouched.
                val vh = workoutPlanList.K(0)
                if (vh is WorkoutPlanViewHolder) {
                    ObjectAnimator.ofFloat(vh.card, "alpha", 0.4f, 1.0f).apply {
                        duration = 300
                        repeatCount = 2
                        repeatMode = ValueAnimator.REVERSE
                        addListener(FadeInListener(vh, 1))
                        start()
                    }
                }
            }
            // The served worker's own set-up: it checks the delegate's constraints and starts or
            // retries the delegate on its background executor.
            19 -> (target as ConstraintTrackingWorker).startWork()
            20 -> {
                val coroutineJob = target as CoroutineJob
                // Passing null cancels the job with a default cancellation cause.
                coroutineJob.cancel(null)
            }
            // Ids 21 and 22 perform the same call.
            21 -> (target as ScheduledAction).invoke()
            22 -> (target as ScheduledAction).invoke()
            23 -> StreamCloser.close(target as ByteArrayInputStream)
            24 -> {
                val resultHolder = target as ResultHolder
                // With no pending result nothing happens; a non-null value goes to the listeners,
                // and a null value sends the error instead.
                val value = resultHolder.pendingResult
                if (value != null) {
                    val result = value.value
                    if (result != null) {
                        synchronized(resultHolder) {
                            // The listeners are copied before iteration, so a callback that
                            // changes the list cannot break the loop; the holder stays locked for
                            // the whole dispatch.
                            val iterator = ArrayList(resultHolder.listeners).iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as ResultCallback).onResult(
                                    result,
                                )
                            }
                        }
                    } else {
                        val error = value.error
                        // The error is dispatched as stored, whether or not it is itself null.
                        resultHolder.dispatchError(error)
                    }
                }
            }
            25 -> {
                val scheduledWork = target as ScheduledWork
                // The scheduled work is wrapped in a QueuedTask with the value 19 and placed on
                // its own queue, which must be a TaskQueue for the cast to succeed.
                val queuedTask = QueuedTask(scheduledWork, 19)
                (scheduledWork.queue as TaskQueue).enqueue(queuedTask)
            }
            // The served ProcessLifecycleOwner keeps its counters to itself and sends its own
            // delayed ON_PAUSE and ON_STOP, so nothing is left to send from here.
            26 -> target as ProcessLifecycleOwner
            // The served CoroutineWorker cancels its job itself once its future is cancelled.
            27 -> target as CoroutineWorker
            // Any other id runs target, a one-argument function, with no value.
            else -> (target as (Any?) -> Unit).invoke(null)
        }
    }
}

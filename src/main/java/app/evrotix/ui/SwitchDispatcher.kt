/*
 * Dispatches one shared callback object to several unrelated behaviours, chosen by the integer
 * `kind` given at construction, with `target`, `payload` and `extra` holding whatever values that
 * behaviour needs as untyped references cast on use. The event-store paths work as a chain:
 * `execute` builds a kind-4 instance and runs it inside the store's transaction to write an event,
 * kind 3 reads event rows back and reassembles chunked payloads, and the remaining `apply` branch
 * collects dropped-event counts and storage size into a metrics snapshot. The two `then` overloads
 * pass captured tasks to other task-continuation helpers. `onMenuItemClick` handles popup menus
 * for workout cards and freestyle exercise lists.
 */
package app.evrotix.ui

import core.BodyInfoRepository
import transport.TransportEvent
import transport.EncodedPayload
import transport.TransportContext
import encoding.EventEncoding
import metrics.LogEventDropReason
import metrics.DroppedEvent
import metrics.DroppedEventsGroup
import metrics.GlobalLogEventState
import metrics.StorageStats
import metrics.StorageMetrics
import metrics.MetricsSnapshot
import eventstore.EventStore
import eventstore.StoreConfig
import eventstore.StoredEvent
import eventstore.LastUploadQuery
import eventstore.Mapper
import scheduling.SchedulerRequest
import priority.PriorityMapper
import logging.LogHelper
import app.phase.BindingBuilder
import app.workout2.WorkoutInfoModel
import app.evrotix.adapter.CardAction
import app.editor.EvroTixDialogFragment
import app.editor.ChangeRoutineFragment
import app.editor.SwitchDelegate
import app.evrotix.fragment.EvroTixFragment
import app.ui.dialogs.ConfirmDialogFragment
import confirmaction.ConfirmActionDialogListener
import app.dispatch3.ActionDispatcher
import app.freestyle.ui.FreestyleWorkoutFragment
import popupmenu.OnMenuItemClickListener
import popupmenu.PopupMenuHost
import workout.freestyle.ui.OpenEditExerciseDialog
import workout.freestyle.ui.OpenSwapExerciseDialog
import synchronization.Executable
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import concurrency.CrashlyticsTasks
import com.google.firebase.functions.FirebaseContextProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import androidx.compose.runtime.l_2
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.min

/**
 * Shared callback whose behaviour is selected by [kind]; [target], [payload] and [extra]
 * hold the values captured for that behaviour.
 */
class SwitchDispatcher(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int
) : OnMenuItemClickListener,
    Executable,
    Mapper,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?> {

    /**
     * Kind 3 and kind 4 are handled explicitly; every other kind falls to the dropped-events
     * branch, so a wrong kind fails on a cast rather than being ignored.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        // Expects a cursor with columns 0 id, 1 transport name, 2 event ms, 3 uptime ms, 4
        // encoding, 5 inline payload, 6 code, 7 inline flag and 8 to 11 optional fields. `payload`
        // must be an ArrayList<StoredEvent> that receives one entry per row, and `extra` the
        // TransportContext shared by all of them.
        3 -> {
            val cursor = input as Cursor
            val self = target as EventStore
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // A nonzero flag means the whole payload sits in column 5; zero means it was split
                // into rows of `event_payloads`.
                val inline = cursor.getInt(7)
                val b = BindingBuilder().apply {
                    autoMetadata = HashMap<String, String>()
                    // A NULL transport name aborts the whole read with an exception; the rows
                    // already added to the list stay there.
                    transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    eventMillis = cursor.getLong(2)
                    uptimeMillis = cursor.getLong(3)
                    if (inline != 0) {
                        // A NULL encoding column falls back to `EventStore.EMPTY_ENCODING` rather
                        // than failing.
                        val encoding = cursor.getString(4).let { if (it == null) EventStore.EMPTY_ENCODING else EventEncoding(it) }
                        encodedPayload =
                            EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        val encoding = cursor.getString(4).let { if (it == null) EventStore.EMPTY_ENCODING else EventEncoding(it) }
                        // Payloads that were not stored inline are kept in ordered chunks.
                        val payloadCursor = self.databaseExecutor.query(
                            "event_payloads",
                            arrayOf<String?>("bytes"),
                            "event_id = ?",
                            arrayOf<String?>(eventId.toString()),
                            null as String?,
                            null as String?,
                            "sequence_num"
                        )
                        // Uses two passes, first summing the chunk sizes and then copying each
                        // chunk at a running offset. For chunks of 3, 3 and 1 bytes the array is 7
                        // long and the copies start at 0, 3 and 6; with no chunk rows the payload
                        // is an empty array.
                        var payloadBytes: ByteArray
                        try {
                            val chunks = ArrayList<ByteArray?>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            val joined: ByteArray = ByteArray(totalSize)
                            val iterator: MutableIterator<ByteArray?> = chunks.iterator()
                            var offset = 0
                            while (iterator.hasNext()) {
                                val next: ByteArray? = iterator.next()
                                System.arraycopy(next, 0, joined, offset, next!!.size)
                                offset += next.size
                            }
                            payloadBytes = joined
                        } finally {
                            // Closes the chunk cursor even when reading a blob throws, before the
                            // exception reaches the outer cursor loop.
                            payloadCursor.close()
                        }
                        encodedPayload = EncodedPayload(encoding, payloadBytes)
                    }
                    // Optional columns are read only when not SQL NULL, so builder defaults remain
                    // for missing values.
                    if (!cursor.isNull(6)) {
                        code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        sequenceNum = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        productId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        encryptedBytes = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        plainBytes = cursor.getBlob(11)
                    }
                }
                val event = b.build()
                // Every StoredEvent built from this cursor receives the same TransportContext, so
                // the caller must query one context at a time.
                val transportContext = extra as TransportContext
                (payload as ArrayList<StoredEvent>).add(
                    StoredEvent(
                        eventId,
                        transportContext,
                        event
                    )
                )
            }
            // Results are returned through the `payload` list, not the return value.
            null
        }
        // Writes one event. `input` is the open database, `target` the store, `payload` the
        // TransportEvent and `extra` its TransportContext. The result is the new event row id, or
        // -1 when the store is full.
        4 -> {
            val type: SQLiteDatabase = input as SQLiteDatabase
            val targetAsset = target as EventStore
            // The database size in bytes is page_size times page_count, for example 4096 × 250 =
            // 1,024,000, which is compared with the configured maximum.
            val pageCount: Long =
                targetAsset.databaseExecutor.compileStatement("PRAGMA page_count").simpleQueryForLong()
            val pageSize: Long =
                targetAsset.databaseExecutor.compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val config: StoreConfig = targetAsset.config
            val attemptingEvent: TransportEvent = payload as TransportEvent
            val transportName = attemptingEvent.transportName
            // At or above the limit nothing is written; one dropped event with CACHE_FULL is
            // recorded for this transport name and -1 is returned.
            if (pageSize >= config.maxStorageBytes) {
                targetAsset.recordDropped(
                    1.toLong(),
                    LogEventDropReason.CACHE_FULL,
                    transportName
                )
                -1L
            } else {
                val transportContext2: TransportContext = extra as TransportContext
                // Reuses the row id of an existing context. Otherwise it inserts a new context row
                // with `next_request_ms` of 0 and uses the id that `insert` returns.
                val persistedTransportContextIgnoreError: Long =
                    EventStore.findTransportContextId(type, transportContext2)
                        ?: run {
                            val contentValues: ContentValues = ContentValues()
                            contentValues.put("backend_name", transportContext2.backendName)
                            contentValues.put(
                                "priority",
                                PriorityMapper.toInt(transportContext2.priority)
                            )
                            contentValues.put("next_request_ms", 0)
                            // Extras are written as Base64 with default flags only when present,
                            // so the column stays NULL for contexts without extras.
                            if (transportContext2.extras != null) {
                                contentValues.put(
                                    "extras",
                                    Base64.encodeToString(transportContext2.extras, 0)
                                )
                            }
                            type.insert("transport_contexts", null, contentValues)
                        }
                val encodedPayload: EncodedPayload = attemptingEvent.encodedPayload
                val bytes = encodedPayload.bytes
                // A payload is inline when its size does not exceed `maxPayloadBytes`. With a
                // limit of 1000, 1000 bytes is inline and 1001 is chunked.
                val isInline = bytes.size <= config.maxPayloadBytes
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", persistedTransportContextIgnoreError)
                contentValues2.put("transport_name", transportName)
                contentValues2.put("timestamp_ms", attemptingEvent.eventMillis)
                contentValues2.put("uptime_ms", attemptingEvent.uptimeMillis)
                contentValues2.put("payload_encoding", encodedPayload.encoding.value)
                contentValues2.put("code", attemptingEvent.code)
                contentValues2.put("num_attempts", 0)
                contentValues2.put("inline", isInline)
                // Chunked events store an empty array here; the real bytes go to `event_payloads`
                // after the event row exists.
                contentValues2.put("payload", if (isInline) bytes else ByteArray(0))
                contentValues2.put("product_id", attemptingEvent.productId)
                contentValues2.put("pseudonymous_id", attemptingEvent.pseudonymousId)
                contentValues2.put("experiment_ids_clear_blob", attemptingEvent.experimentIdsClear)
                contentValues2.put(
                    "experiment_ids_encrypted_blob",
                    attemptingEvent.experimentIdsEncrypted
                )
                // The returned row id is the foreign key for the chunk and metadata rows below, so
                // this insert must come first.
                val insert = type.insert("events", null, contentValues2)
                // Payloads larger than the inline limit are split into numbered chunks.
                if (!isInline) {
                    // Chunk count is the size divided by the limit, rounded up. With 2500 bytes
                    // and a limit of 1000 that gives 3 chunks, covering 0 to 1000, 1000 to 2000
                    // and 2000 to 2500.
                    val ceil = ceil(bytes.size.toDouble() / config.maxPayloadBytes).toInt()
                    for (i in 1..ceil) {
                        // The end index is capped at the payload size, so only the last chunk can
                        // be shorter than the limit. Numbering starts at 1 to match the
                        // `sequence_num` ordering that kind 3 reads back.
                        val copyOfRange = Arrays.copyOfRange(
                            bytes, (i - 1) * config.maxPayloadBytes,
                            min(
                                (i * config.maxPayloadBytes).toDouble(),
                                bytes.size.toDouble()
                            ).toInt()
                        )
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", i)
                        contentValues3.put("bytes", copyOfRange)
                        type.insert("event_payloads", null as String?, contentValues3)
                    }
                }
                // Adds one `event_metadata` row per auto-metadata entry; keys and values are cast
                // to String, so other types fail here.
                for ((key, value) in Collections.unmodifiableMap(
                    attemptingEvent.autoMetadata
                )) {
                    val contentValues4: ContentValues = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", key as String)
                    contentValues4.put("value", value as String)
                    type.insert("event_metadata", null as String?, contentValues4)
                }
                // `execute` casts this value to Long.
                insert
            }
        }
        else -> {
            // Expects a cursor with columns 0 group key, 1 reason code and 2 count. `payload` is
            // the map that groups them, and `extra` a BodyInfoRepository that accumulates the
            // snapshot's parts.
            val cursor = input as Cursor
            val self = target as EventStore
            val droppedEventsGroup = payload as HashMap<String, MutableList<DroppedEvent>>
            while (cursor.moveToNext()) {
                val groupKey = cursor.getString(0)
                val dropReason = cursor.getInt(1)
                // Codes map as 0 unknown, 1 too old, 2 cache full, 3 too big, 4 max retries, 5
                // invalid payload and 6 server error. Any other code is logged at debug level and
                // stays REASON_UNKNOWN.
                var reason = LogEventDropReason.REASON_UNKNOWN
                if (dropReason != 0) {
                    if (dropReason == 1) {
                        reason = LogEventDropReason.MESSAGE_TOO_OLD
                    } else if (dropReason != 2) {
                        if (dropReason == 3) {
                            reason = LogEventDropReason.PAYLOAD_TOO_BIG
                        } else if (dropReason == 4) {
                            reason = LogEventDropReason.MAX_RETRIES_REACHED
                        } else if (dropReason == 5) {
                            reason = LogEventDropReason.INVALID_PAYLOD
                        } else if (dropReason == 6) {
                            reason = LogEventDropReason.SERVER_ERROR
                        } else {
                            LogHelper.logDebug(
                                dropReason,
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                        }
                    } else {
                        reason = LogEventDropReason.CACHE_FULL
                    }
                }
                val droppedValue = cursor.getLong(2)
                // Creates the list on a key's first row, so rows with the same key append in
                // cursor order.
                if (!droppedEventsGroup.containsKey(groupKey)) {
                    droppedEventsGroup[groupKey] = ArrayList()
                }
                droppedEventsGroup[groupKey]?.add(DroppedEvent(droppedValue, reason))
            }
            // Each map entry becomes one group with a read-only view of its list, appended to the
            // repository's `helper` list.
            val attemptingEvent: BodyInfoRepository = extra as BodyInfoRepository
            for ((key, value) in droppedEventsGroup) {
                (attemptingEvent.helper as ArrayList<DroppedEventsGroup>).add(
                    DroppedEventsGroup(key, Collections.unmodifiableList(value))
                )
            }
            // The current clock time is given to LastUploadQuery, which produces the
            // GlobalLogEventState from the cursor.
            val time = self.clock.time
            val database = self.databaseExecutor
            // Marks the transaction successful only after the query returns; `endTransaction` in
            // the finally block ends it either way, so a failing query is not committed.
            database.beginTransaction()
            val globalLogEventState = try {
                val state = EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String?>()
                    ),
                    LastUploadQuery(time)
                ) as GlobalLogEventState
                database.setTransactionSuccessful()
                state
            } finally {
                database.endTransaction()
            }
            attemptingEvent.target = globalLogEventState
            // Same byte-size computation as the write path: page_size multiplied by page_count.
            val pageCount: Long =
                self.databaseExecutor.compileStatement("PRAGMA page_count").simpleQueryForLong()
            val pageSize: Long =
                self.databaseExecutor.compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            // The reported limit comes from `StoreConfig.DEFAULT`, not from this store's `config`.
            attemptingEvent.storageStats =
                StorageStats(StorageMetrics(pageSize, StoreConfig.DEFAULT.maxStorageBytes))
            attemptingEvent.sessionId = self.sessionIdProvider.get() as String
            // The snapshot is built from the values just stored on the repository, with the group
            // list wrapped read-only. This is the branch's return value.
            MetricsSnapshot(
                attemptingEvent.target as GlobalLogEventState,
                Collections.unmodifiableList(
                    attemptingEvent.helper as ArrayList<DroppedEventsGroup>
                ),
                attemptingEvent.storageStats as StorageStats,
                attemptingEvent.sessionId as String
            )
        }
    }

    /**
     * Does not look at `kind`. It casts `result` to Void? and passes the captured `target`,
     * `payload` and `extra` with it to `FirebaseContextProvider.c`, returning that task.
     */
    override fun then(result: Any?): Task<Any?> {
        val extraTask = extra as Task<Any?>
        val value = result as Void?
        return FirebaseContextProvider.c(
            target as Task<Any?>,
            payload as FirebaseContextProvider,
            extraTask,
            value
        )
    }

    /**
     * Kind 6 goes to `CrashlyticsTasks.a`, kind 8 to `FirebaseRemoteConfig.i` and every other kind
     * to `ConfigRealtimeHttpClient.b`. Each receives the three captured values, cast to that
     * helper's types, followed by the completed task.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            6 -> CrashlyticsTasks.a(
                target as TaskCompletionSource<Any?>,
                payload as AtomicBoolean,
                extra as CancellationTokenSource,
                task
            )
            8 -> FirebaseRemoteConfig.i(
                target as FirebaseRemoteConfig,
                payload as Task<Any?>,
                extra as Task<Any?>,
                task
            )
            else -> ConfigRealtimeHttpClient.b(
                target as ConfigRealtimeHttpClient,
                payload as Task<Any?>,
                extra as Task<Any?>,
                task
            )
        }

    /**
     * Expects `target` to be a SchedulerRequest holding the store and a callback, `payload` the
     * TransportContext and `extra` the TransportEvent to store.
     */
    override fun execute(): Any? {
        val schedulerRequest = target as SchedulerRequest
        val eventStoreAsset: EventStore = schedulerRequest.store as EventStore
        val configFromJson = payload as TransportContext
        val dataAtom =
            extra as TransportEvent
        val logTag = LogHelper.buildLogTag("SQLiteEventStore")
        // Level 3 is Log.DEBUG, so the message string is built only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(
                logTag,
                3
            )
        ) {
            Log.d(
                logTag,
                "Storing event with priority=" + configFromJson.priority + ", name=" + dataAtom.transportName + " for destination " + configFromJson.backendName
            )
        }
        // Builds a kind-4 instance with store, event and context in the order that branch of
        // `apply` casts them, and runs it inside the store's transaction.
        eventStoreAsset.runInTransaction(
            SwitchDispatcher(
                eventStoreAsset,
                dataAtom,
                configFromJson,
                4
            )
        ) as Long
        // Scheduling happens after the transaction returns, whatever row id or -1 it produced.
        schedulerRequest.callback.schedule(configFromJson, 1, false)
        return null
    }

    /**
     * Kinds 0 and 1 handle a workout card's menu from an activity and a fragment; kind 10 and
     * every other kind handle a freestyle exercise menu from an activity and a fragment.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            // `target` is the card's WorkoutInfoModel, `payload` the EvroTixActivity and `extra`
            // the PopupMenuHost.
            0 -> {
                val itemId = menuItem.itemId
                val workoutInfoModel = target as WorkoutInfoModel
                val activity = payload as EvroTixActivity
                if (itemId == 2131363328) {
                    // The dialog receives the model through the "workoutInfoModel" argument and an
                    // ActionDispatcher of kind 27 as its listener.
                    val onListening = ActionDispatcher(activity, 27)
                    val dialogFragment = EvroTixDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("workoutInfoModel", workoutInfoModel)
                    dialogFragment.arguments = bundle
                    dialogFragment.onListening = onListening
                    dialogFragment.show(activity.supportFragmentManager, "")
                } else {
                    // Any item other than the two handled ones dismisses the popup if it is
                    // showing and returns false, leaving the click unconsumed.
                    if (itemId != 2131362468) {
                        val popupHelper = (extra as PopupMenuHost).popupHelper
                        if (popupHelper.isShowing()) {
                            popupHelper.popup.dismiss()
                        }
                        return false
                    }
                    // "Continue from here": offer to switch to the selected workout day.
                    val nextWorkoutDay = activity.viewModel.getWorkoutDay(workoutInfoModel.id)
                    // The change dialog opens only when the view model finds the day; the two
                    // analytics events below are logged either way.
                    if (nextWorkoutDay != null) {
                        val actualWorkoutDay = activity.viewModel.getActualWorkoutDay()
                        val currentStagePosition = activity.currentStagePosition
                        val viewModel = activity.viewModel
                        val evroTixPhaseId = nextWorkoutDay.evroTixPhaseId
                        val phasePosition =
                            viewModel.repository.getPhase(evroTixPhaseId).phasePosition
                        val cardAction = CardAction.LIST_WORKOUT
                        val changeRoutineFragment = ChangeRoutineFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("customNextWorkoutDay", nextWorkoutDay)
                        bundle.putSerializable("customActualWorkoutDay", actualWorkoutDay)
                        // The dialog receives the current stage as a float and the selected day's
                        // phase position as an int.
                        bundle.putFloat("currentStagePosition", currentStagePosition)
                        bundle.putInt("nextStagePosition", phasePosition)
                        bundle.putSerializable("actionInCard", cardAction)
                        changeRoutineFragment.arguments = bundle
                        changeRoutineFragment.show(activity.supportFragmentManager, "")
                    }
                    activity.firebaseEvents.registerSimpleEvent("click_continue_from_here")
                    activity.metaEventsLogger.logEvent("click_continue_from_here")
                }
                // Both handled items consume the click.
                return true
            }
            // Same flow as kind 0 for a fragment: the listener is a SwitchDelegate of kind 5, and
            // dialogs use the parent fragment manager.
            1 -> {
                val itemId = menuItem.itemId
                val workoutInfoModel = target as WorkoutInfoModel
                val fragment = payload as EvroTixFragment
                if (itemId == 2131363328) {
                    val onListening = SwitchDelegate(fragment, 5)
                    val dialogFragment = EvroTixDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("workoutInfoModel", workoutInfoModel)
                    dialogFragment.arguments = bundle
                    dialogFragment.onListening = onListening
                    dialogFragment.show(fragment.parentFragmentManager, "")
                } else {
                    if (itemId != 2131362468) {
                        val popupHelper = (extra as PopupMenuHost).popupHelper
                        if (popupHelper.isShowing()) {
                            popupHelper.popup.dismiss()
                        }
                        return false
                    }
                    // "Continue from here": offer to switch to the selected workout day.
                    val nextWorkoutDay = fragment.viewModel.getWorkoutDay(workoutInfoModel.id)
                    if (nextWorkoutDay != null) {
                        val actualWorkoutDay = fragment.viewModel.getActualWorkoutDay()
                        val currentStagePosition = fragment.currentStagePosition
                        val viewModel = fragment.viewModel
                        val evroTixPhaseId = nextWorkoutDay.evroTixPhaseId
                        val phasePosition =
                            viewModel.repository.getPhase(evroTixPhaseId).phasePosition
                        val cardAction = CardAction.LIST_WORKOUT
                        val changeRoutineFragment = ChangeRoutineFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("customNextWorkoutDay", nextWorkoutDay)
                        bundle.putSerializable("customActualWorkoutDay", actualWorkoutDay)
                        bundle.putFloat("currentStagePosition", currentStagePosition)
                        bundle.putInt("nextStagePosition", phasePosition)
                        bundle.putSerializable("actionInCard", cardAction)
                        changeRoutineFragment.arguments = bundle
                        changeRoutineFragment.show(fragment.parentFragmentManager, "")
                    }
                    fragment.firebaseEvents.registerSimpleEvent("click_continue_from_here")
                    fragment.metaEventsLogger.logEvent("click_continue_from_here")
                }
                return true
            }
            // `target` is the FreestyleWorkoutActivity, `payload` the exercise model and `extra`
            // the list handed to the delete listener. Edit and swap only post UI events, delete
            // asks for confirmation, and other items return false without dismissing anything.
            10 -> {
                val itemId = menuItem.itemId
                val activity = target as FreestyleWorkoutActivity
                val model = payload as FreestyleWorkoutModel
                if (itemId == 2131363093) {
                    val viewModel = activity.viewModel
                    viewModel.uiEvents.post(OpenEditExerciseDialog(model))
                } else if (itemId == 2131363086) {
                    val viewModel = activity.viewModel
                    viewModel.uiEvents.post(OpenSwapExerciseDialog(model))
                } else {
                    if (itemId != 2131363091) {
                        return false
                    }
                    val title = activity.getString(2132019942)
                    val description = activity.getString(2132020579)
                    val positiveButtonText = activity.getString(2132018367)
                    val supportFragmentManager = activity.supportFragmentManager
                    // The confirmation listener is built with kind 3 and receives the activity,
                    // the model and the list; the dialog is shown under the tag "DELETE_DIALOG".
                    val confirmActionDialogListener = ConfirmActionDialogListener(
                        activity,
                        model,
                        extra as List<*>,
                        3
                    )
                    val confirmDialog = ConfirmDialogFragment()
                    // The result of `l_2.f` gets the positive button text added and becomes the
                    // dialog's arguments.
                    val dialogOptions = l_2.f("title", title, "description", description)
                    dialogOptions.putString("positiveButtonText", positiveButtonText)
                    confirmDialog.arguments = dialogOptions
                    confirmDialog.callback = confirmActionDialogListener
                    confirmDialog.show(supportFragmentManager, "DELETE_DIALOG")
                    // Both analytics events are logged when the dialog opens, before the user
                    // confirms or cancels.
                    activity.registerFirebaseEvents
                        .registerSimpleEvent("delete_exercise_from_list_screen")
                    activity.registerMetaEvents.logScreenEvent("delete_exercise_from_list_screen")
                }
                return true
            }
            else -> {
                val itemId = menuItem.itemId
                val fragment = target as FreestyleWorkoutFragment
                val model = payload as FreestyleWorkoutModel
                if (itemId == 2131363093) {
                    val viewModel = fragment.viewModel
                    viewModel.uiEvents.post(OpenEditExerciseDialog(model))
                } else if (itemId == 2131363086) {
                    val viewModel = fragment.viewModel
                    viewModel.uiEvents.post(OpenSwapExerciseDialog(model))
                } else {
                    if (itemId != 2131363091) {
                        return false
                    }
                    val title = fragment.getString(2132019942)
                    val description = fragment.getString(2132020579)
                    val positiveButtonText = fragment.getString(2132018367)
                    val parentFragmentManager = fragment.parentFragmentManager
                    val confirmActionDialogListener = ConfirmActionDialogListener(
                        fragment,
                        model,
                        extra as List<*>,
                        4
                    )
                    val confirmDialog = ConfirmDialogFragment()
                    val dialogOptions = l_2.f("title", title, "description", description)
                    dialogOptions.putString("positiveButtonText", positiveButtonText)
                    confirmDialog.arguments = dialogOptions
                    confirmDialog.callback = confirmActionDialogListener
                    confirmDialog.show(parentFragmentManager, "DELETE_DIALOG")
                    fragment.registerFirebaseEvents
                        .registerSimpleEvent("delete_exercise_from_list_screen")
                    fragment.registerMetaEvents.logScreenEvent("delete_exercise_from_list_screen")
                }
                return true
            }
        }
    }
}

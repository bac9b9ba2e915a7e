/*
 * Runs one of many unrelated background jobs through a single Runnable. The integer kind passed at
 * construction picks the branch in run(): kinds 0 to 28 each have a case, and any other value
 * takes the default branch. Each branch casts target and payload to the types it expects, so a
 * task built with the wrong kind for its objects fails with ClassCastException when it runs. The
 * branches cover worker execution and foreground-info chaining, coroutine resumption, a migration
 * of the legacy workout tables into the newer ones, list and view setup, gallery export, and a
 * long measurement initialisation with smaller measurement and consent steps. Only the case-3
 * branch changes payload after construction.
 */
package app.tasks;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.measurement.internal.UploadEligibility;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.B0_2;
import com.google.android.gms.measurement.internal.BundleReceiver;
import com.google.android.gms.measurement.internal.C0_2;
import com.google.android.gms.measurement.internal.D1_2;
import com.google.android.gms.measurement.internal.E0_2;
import com.google.android.gms.measurement.internal.F0_2;
import com.google.android.gms.measurement.internal.F_2;
import com.google.android.gms.measurement.internal.G_2;
import com.google.android.gms.measurement.internal.H0_2;
import com.google.android.gms.measurement.internal.I_2;
import com.google.android.gms.measurement.internal.InitializationParams;
import com.google.android.gms.measurement.internal.PhenotypeCheck;
import com.google.android.gms.measurement.internal.InstallReferrerService;
import com.google.android.gms.measurement.internal.J0_2;
import com.google.android.gms.measurement.internal.N_2;
import com.google.android.gms.measurement.internal.O1;
import com.google.android.gms.measurement.internal.V1_2;
import com.google.android.gms.measurement.internal.W0_2;
import com.google.android.gms.measurement.internal.W1_2;
import com.google.android.gms.measurement.internal.X_2;
import com.google.android.gms.measurement.internal.Y_2;
import com.google.android.gms.measurement.internal.Z_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.e1_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.i0_2;
import com.google.android.gms.measurement.internal.i1_2;
import com.google.android.gms.measurement.internal.j0_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.gms.measurement.internal.q1_2;
import com.google.android.gms.measurement.internal.q_2;
import com.google.android.gms.measurement.internal.r0_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.google.android.gms.measurement.internal.s0_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.z1_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Exercicio;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.ExercicioPreDefinidos;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.ExerciciosFinalizados;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.ImagemBD;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Medidas;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.ObjectAvaliacaoFisica;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.ObjectPlanoTreinoUsuario;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Peso;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.TipoTreino;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.TreinoFinalizado;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BodyInformations;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Measurements;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Weight;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.easyviewindicator.RecyclerViewIndicator;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity;
import com.galdeVik.pedro.gymWorkoutPlan.service.ServiceConvertDataBase;

import app.common.WorkerWrapper;
import app.constraints.ConstraintTracking;
import counters.CounterPair;
import app.db.DatabaseHelper;
import app.dispatch.TaskRunnable;
import app.dispatch2.Registrable;
import model.WorkoutCategory;
import app.exercise.CtaItem;
import app.exercise.WorkoutCategoryItem;
import app.catalog.Layer;
import app.exercise.tabs.MyBodyScrollListener;
import app.foreground.ForegroundDispatcher;
import app.futures.FutureCancellation;
import app.futures.SettableFuture;
import app.gallery.ScanCallback;
import kotlinx.coroutines.android.HandlerDispatcher;
import app.holder2.TaggedWrapper;
import app.io.FileCopier;
import app.layout.ViewPlacement;
import app.limited.BoundedDispatcher;
import app.listeners.UpdateHandler;
import app.measurement.MeasurementOptions;
import repository.CategoryRepository;
import app.path.ShapeList;
import app.platform.ThreadCheck;
import app.prefs.StringPreference;
import app.receiver.WorkoutStatusReceiver;
import app.scheduling.DelayedScheduler;
import app.scheduling.HealthMonitor;
import app.billing2.AppHelpers;
import app.support.BackgroundExecutor;
import app.support.ImageConfig;
import app.support.WorkSpecRecord;
import app.sync.CloudSyncHelper;
import app.ui.click.ClickRouter;
import app.updates.Update;
import app.workout.db.WorkoutDbHelper;
import app.workutils.ForegroundUpdateTask;
import app.workutils.SerialExecutor;
import app.workutils.WorkForegroundRunnable;
import app.workutils.WorkForegroundUpdater;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Runnable that performs one of several small background tasks, selected by {@link #kind}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch taken by run(). Values 0 to 28 have their own cases. Any other value
     * reaches the default branch, which expects payload to be a TaggedWrapper around a service and
     * target to be JobParameters.
     */
    public final int kind;
    /**
     * Not final because the case-3 loop replaces it with each next task pulled from the bounded
     * dispatcher. After such a task has run, it no longer holds the runnable it was built with.
     */
    public Object payload;
    /**
     * The object a branch acts on. Its expected type depends entirely on kind, and a mismatch
     * shows up as ClassCastException inside run(), not at construction.
     */
    public final Object target;

    /**
     * Takes payload before target. The other general constructor takes them in the opposite order,
     * so callers must match the argument order to the constructor they pick, or the two casts in
     * run() swap.
     */
    public BackgroundTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used by kind 5 after a worker's result future settles. payload is the description used in
     * log messages, and target is the WorkerWrapper whose result is read.
     */
    private final void handleWorkResult() {
        String workDescription = (String) this.payload;
        WorkerWrapper wrapper = (WorkerWrapper) this.target;
        try {
            // Blocks until the worker's result future completes. A cancelled future throws
            // CancellationException and a failed one throws ExecutionException; both are handled
            // below.
            androidx.work.ListenableWorker.Result result = (androidx.work.ListenableWorker.Result) wrapper.resultFuture.get();
            // A null result is only logged. wrapper.result is not assigned, so whatever value the
            // wrapper already held stays in place.
            if (result == null) {
                androidx.work.t_2.d().b(WorkerWrapper.TAG, wrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
            } else {
                androidx.work.t_2.d().a(WorkerWrapper.TAG, wrapper.workSpec.workerClassName + " returned a " + result + ".");
                wrapper.result = result;
            }
        } catch (CancellationException e) {
            androidx.work.t_2 logger = androidx.work.t_2.d();
            String tag = WorkerWrapper.TAG;
            String message = workDescription + " was cancelled";
            // The cancellation message and exception go to Log.i only when field a of the logger
            // is at most 4, the value of Log.INFO. Otherwise the cancellation passes without a log
            // entry.
            if (logger.a <= 4) {
                Log.i(tag, message, e);
            }
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and worker exceptions are logged with their cause. Like cancellation,
            // they leave wrapper.result unchanged.
            androidx.work.t_2.d().c(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", e);
        } finally {
            // Runs on the null-result path, the success path and every caught exception. This way
            // onWorkFinished is reached on each run of this task, whatever the worker's outcome.
            wrapper.onWorkFinished();
        }
    }

    /**
     * Used by kind 9 to rebuild the category screen's list. target is the WorkoutCategoryActivity
     * whose lists, binding and adapter are filled, and payload is the RecyclerView that receives
     * the adapter at the end. Both activity lists are cleared first, so running the task again
     * replaces the content instead of appending to it.
     */
    private final void populateCategoryList() {
        WorkoutCategoryActivity workoutCategoryActivity = (WorkoutCategoryActivity) this.target;
        ArrayList listItems = workoutCategoryActivity.listItems;
        listItems.clear();
        ArrayList workouts = workoutCategoryActivity.workouts;
        workouts.clear();
        // The workouts for the current category id come from a new ShapeList built with 7. The
        // same workouts list is read again below to build the visible rows.
        workouts.addAll(new ShapeList(7).forCategory(workoutCategoryActivity.category.getId()));
        if (FirebaseRemoteConfig.getInstance().getBoolean("lock_all_catalog_workouts")) {
            for (Layer layer : (ArrayList<Layer>) workouts) {
                layer.getClass();
            }
        }
        // The category is dereferenced here and when loading workouts, before the null test that
        // follows. Callers must therefore supply a non-null category.
        workoutCategoryActivity.binding.titleText.setText(workoutCategoryActivity.category.getTitle());
        workoutCategoryActivity.binding.descriptionText.setText(workoutCategoryActivity.category.getDescription());
        WorkoutCategory categoryItem = workoutCategoryActivity.category;
        // The details block is hidden for id -1. Any other id shows it, with the description cut
        // to three lines and an ellipsis at the end.
        if (categoryItem == null || categoryItem.getId() == -1) {
            workoutCategoryActivity.binding.detailsLayout.setVisibility(View.GONE);
        } else {
            workoutCategoryActivity.binding.descriptionText.setMaxLines(3);
            workoutCategoryActivity.binding.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
            workoutCategoryActivity.binding.detailsLayout.setVisibility(View.VISIBLE);
        }
        // The click listener is attached whether or not the block is visible. ClickRouter receives
        // the activity and the value 2.
        workoutCategoryActivity.binding.detailsLayout.setOnClickListener(new ClickRouter(workoutCategoryActivity, 2));
        CategoryRepository catalog = new CategoryRepository();
        ArrayList muscleNames = new ArrayList<>();
        int categoryId = workoutCategoryActivity.category.getId();
        // Categories 7 to 11 and 19 to 21 show their workouts sectioned by groups 13, 14 and 15.
        // Categories 13 to 15 are sectioned by groups 7 to 11. Any other id gives a flat list. For
        // example, in category 8 a workout tagged [13, 15] appears under both the 13 header and
        // the 15 header.
        if (categoryId == 7 || categoryId == 8 || categoryId == 9 || categoryId == 10 || categoryId == 11 || categoryId == 20 || categoryId == 19 || categoryId == 21) {
            ArrayList workoutsInGroup13 = new ArrayList<>();
            ArrayList workoutsInGroup14 = new ArrayList<>();
            ArrayList workoutsInGroup15 = new ArrayList<>();
            // A workout lands in one bucket for each matching group it lists, so a workout tagged
            // with several of these groups repeats across sections. Groups outside 13 to 15 are
            // ignored in this branch.
            for (Layer layer : (ArrayList<Layer>) workouts) {
                for (Integer group : layer.muscleGroups) {
                    int groupId = group;
                    if (groupId == 13) {
                        workoutsInGroup13.add(layer);
                    }
                    if (groupId == 14) {
                        workoutsInGroup14.add(layer);
                    }
                    if (groupId == 15) {
                        workoutsInGroup15.add(layer);
                    }
                }
            }
            // A header string is added only for a non-empty bucket, followed by that bucket's
            // workouts in catalog order. The sections always appear in the order 13, 14, 15, and
            // empty buckets leave no header.
            ArrayList sections = new ArrayList<>();
            if (!workoutsInGroup13.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018279));
                sections.addAll(workoutsInGroup13);
            }
            if (!workoutsInGroup14.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018280));
                sections.addAll(workoutsInGroup14);
            }
            if (!workoutsInGroup15.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018281));
                sections.addAll(workoutsInGroup15);
            }
            // Strings become header rows as they are. Layer entries become WorkoutCategoryItem
            // rows whose muscle names are the titles of every group the workout lists, not only
            // the section's group.
            for (Object entry : sections) {
                if (entry instanceof String) {
                    listItems.add(entry);
                } else if (entry instanceof Layer) {
                    Layer layer = (Layer) entry;
                    // muscleNames is reused per workout, so each WorkoutCategoryItem gets a copy. Passing the
                    // list itself would let the next workout overwrite its names.
                    muscleNames.clear();
                    for (Integer group : layer.muscleGroups) {
                        muscleNames.add(workoutCategoryActivity.getString(catalog.getCategory(group.intValue()).getTitle()));
                    }
                    listItems.add(new WorkoutCategoryItem(layer.id, layer.imageRes, workoutCategoryActivity.getString(layer.nameRes), new ArrayList<>(muscleNames)));
                }
            }
        } else if (categoryId == 13 || categoryId == 14 || categoryId == 15) {
            // Uses the same bucket-then-section scheme as the branch above, with five buckets for
            // groups 7 to 11 in that fixed order.
            ArrayList workoutsInGroup7 = new ArrayList<>();
            ArrayList workoutsInGroup8 = new ArrayList<>();
            ArrayList workoutsInGroup9 = new ArrayList<>();
            ArrayList workoutsInGroup10 = new ArrayList<>();
            ArrayList workoutsInGroup11 = new ArrayList<>();
            for (Layer layer : (ArrayList<Layer>) workouts) {
                for (Integer group : layer.muscleGroups) {
                    int groupId = group;
                    if (groupId == 7) {
                        workoutsInGroup7.add(layer);
                    }
                    if (groupId == 8) {
                        workoutsInGroup8.add(layer);
                    }
                    if (groupId == 9) {
                        workoutsInGroup9.add(layer);
                    }
                    if (groupId == 10) {
                        workoutsInGroup10.add(layer);
                    }
                    if (groupId == 11) {
                        workoutsInGroup11.add(layer);
                    }
                }
            }
            ArrayList sections = new ArrayList<>();
            if (!workoutsInGroup7.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018296));
                sections.addAll(workoutsInGroup7);
            }
            if (!workoutsInGroup8.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018298));
                sections.addAll(workoutsInGroup8);
            }
            if (!workoutsInGroup9.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018271));
                sections.addAll(workoutsInGroup9);
            }
            if (!workoutsInGroup10.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018273));
                sections.addAll(workoutsInGroup10);
            }
            if (!workoutsInGroup11.isEmpty()) {
                sections.add(workoutCategoryActivity.getString(2132018275));
                sections.addAll(workoutsInGroup11);
            }
            for (Object entry : sections) {
                if (entry instanceof String) {
                    listItems.add(entry);
                } else if (entry instanceof Layer) {
                    Layer layer = (Layer) entry;
                    muscleNames.clear();
                    for (Integer group : layer.muscleGroups) {
                        muscleNames.add(workoutCategoryActivity.getString(catalog.getCategory(group.intValue()).getTitle()));
                    }
                    listItems.add(new WorkoutCategoryItem(layer.id, layer.imageRes, workoutCategoryActivity.getString(layer.nameRes), new ArrayList<>(muscleNames)));
                }
            }
        } else {
            // Flat layout: each workout becomes one item in catalog order, with no header rows.
            for (Layer layer : (ArrayList<Layer>) workouts) {
                muscleNames.clear();
                for (Integer group : layer.muscleGroups) {
                    muscleNames.add(workoutCategoryActivity.getString(catalog.getCategory(group.intValue()).getTitle()));
                }
                listItems.add(new WorkoutCategoryItem(layer.id, layer.imageRes, workoutCategoryActivity.getString(layer.nameRes), new ArrayList<>(muscleNames)));
            }
        }
        // A CtaItem is appended last in every layout, so the list holds at least this one row even
        // when the category has no workouts.
        listItems.add(new CtaItem());
        // The adapter is notified of the rebuilt list and is then set on the RecyclerView passed
        // as payload.
        workoutCategoryActivity.adapter.notifyDataSetChanged();
        ((RecyclerView) this.payload).setAdapter(workoutCategoryActivity.adapter);
    }

    /**
     * Used by kind 10, with target as the task and payload as the SerialExecutor it came from. The
     * finally block makes the executor advance under its lock even when the task throws, so one
     * failing task does not stall later ones. The exception still propagates after scheduleNext
     * has run.
     */
    private final void runAndScheduleNext() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((SerialExecutor) this.payload).lock) {
                ((SerialExecutor) this.payload).scheduleNext();
            }
        }
    }

    /**
     * Used by kind 13. It copies each File in the payload list into a folder under the public
     * Pictures directory, then asks the media scanner to index the copies. target is the Activity
     * used as context.
     */
    private final void saveImagesToGallery() {
        ArrayList savedFiles = new ArrayList();
        Iterator iterator = ((ArrayList) this.payload).iterator();
        // A 1-based suffix added to each copy's name. It advances for every input file, including
        // ones whose copy fails. If the second of three files fails, the copies are named _1 and
        // _3.
        int index = 1;
        while (true) {
            Activity activity = (Activity) this.target;
            // The exit check sits at the top of the loop. An empty payload list therefore reaches
            // scanFile with an empty path array.
            if (!iterator.hasNext()) {
                // Only files that were copied successfully are passed to the scanner.
                String[] paths = new String[savedFiles.size()];
                for (int i = 0; i < savedFiles.size(); i++) {
                    paths[i] = ((File) savedFiles.get(i)).toString();
                }
                MediaScannerConnection.scanFile(activity, paths, null, new ScanCallback());
                return;
            }
            File file = (File) iterator.next();
            // The folder name comes from the default shared preference 'pl.aprilapps.folder_name',
            // falling back to 'EasyImage'. It is re-read for every file, and the folder is created
            // when missing.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PreferenceManager.getDefaultSharedPreferences(ImageConfig.from(activity).context).getString("pl.aprilapps.folder_name", "EasyImage"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The extension is the text after the last dot. A name without a dot yields the whole
            // name as the extension: 'photo' becomes IMG_<stamp>_1.photo, while 'a.b.png' becomes
            // IMG_<stamp>_2.png.
            String[] split = file.getName().split("\\.");
            // The timestamp has one-second resolution. Files copied within the same second are
            // told apart only by the index suffix.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
            String extension = split[split.length - 1];
            File copy = new File(folder, String.format("IMG_%s_%d.%s", format, Integer.valueOf(index), extension));
            try {
                copy.createNewFile();
                FileCopier.copy(new FileInputStream(file), copy);
                savedFiles.add(copy);
            } catch (IOException e) {
                // An IOException is printed and that file is left out of the scan list. The loop
                // then continues with the next file.
                e.printStackTrace();
            }
            index++;
        }
    }

    /**
     * Used by kind 15. It gets the Worker's foreground info and completes the SettableFuture in
     * payload with it. Any Throwable raised while getting the info becomes the future's exception
     * instead, so the future settles on both paths.
     */
    private final void setForegroundInfo() {
        SettableFuture future = (SettableFuture) this.payload;
        try {
            future.set(((Worker) this.target).getForegroundInfo());
        } catch (Throwable th) {
            future.setException(th);
        }
    }

    /**
     * Used by kind 16, with payload as the B0_2 component and target as the p_2 batch. p() is
     * called on every run, whichever thread runs the task.
     */
    private final void flushPendingBatch() {
        B0_2 component = (B0_2) this.payload;
        component.p();
        // On the main thread the task does not touch the batch: it passes itself to
        // component.u0().c1 and returns. The batch code below runs only when the task runs off the
        // main thread.
        if (ThreadCheck.isMainThread()) {
            component.u0().c1(this);
            return;
        }
        p_2 batch = (p_2) this.target;
        // Field c is read and cleared before b() is called, and b() runs only when c was non-zero.
        // A later run with c still 0 returns without calling b().
        boolean pending = batch.c != 0L;
        batch.c = 0L;
        if (pending) {
            batch.b();
        }
    }

    /**
     * Used by kind 17 and built through the three-argument constructor. target is the i0_2 call
     * holding the package name in field b, and payload is the InstallReferrerService queried with
     * it.
     */
    private final void retrieveInstallReferrer() {
        i0_2 referrerCall = (i0_2) this.target;
        String packageName = (String) referrerCall.b;
        s0_2 scion = ((j0_2) referrerCall.c).a;
        r0_2 worker = scion.v;
        s0_2.f(worker);
        worker.S0();
        Bundle bundle = new Bundle();
        // The request bundle carries just the package name, under the key 'package_name'.
        bundle.putString("package_name", packageName);
        InstallReferrerService referrerService = (InstallReferrerService) this.payload;
        try {
            // A null response and any exception are only logged. Neither stops the method from
            // reaching the throw at the end.
            if (referrerService.zze(bundle) == null) {
                Z_2 log = scion.u;
                s0_2.f(log);
                log.i.a("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            Z_2 log = scion.u;
            s0_2.f(log);
            String message = e.getMessage();
            log.i.b(message, "Exception occurred while retrieving the Install Referrer");
        }
        r0_2 workerAfter = scion.v;
        s0_2.f(workerAfter);
        workerAfter.S0();
        // Every path, including a non-null response, ends by throwing this IllegalStateException
        // out of run().
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Used by kind 18 to set up the s0_2 in target from the MeasurementOptions in payload. It
     * first creates and attaches components in a fixed order. It then runs the guarded
     * initialisation of utils, prefs, identity and the job component. Finally it handles consent,
     * the TCF listener, the first-open time, app id changes and trigger fetching. Each guarded
     * step throws 'Can't initialize twice' on a repeat and increments scion.R, which is compared
     * with scion.P near the end.
     */
    private final void initializeMeasurement() {
        s0_2 scion = (s0_2) this.target;
        r0_2 initWorker = scion.v;
        s0_2.f(initWorker);
        initWorker.S0();
        com.google.android.gms.measurement.internal.h_2 config = scion.i;
        ((s0_2) config.b_3).getClass();
        com.google.android.gms.measurement.internal.r_2 stateComponent = new com.google.android.gms.measurement.internal.r_2(scion);
        stateComponent.V0();
        scion.H = stateComponent;
        MeasurementOptions options = (MeasurementOptions) this.payload;
        InitializationParams initParams = (InitializationParams) options.initParams;
        // A missing InitializationParams gives 0 as the value passed to N_2.
        long initValue = initParams == null ? 0L : initParams.zza;
        N_2 newIdentity = new N_2(scion, options.version, initValue);
        newIdentity.U0();
        scion.I = newIdentity;
        com.google.android.gms.measurement.internal.P eventComponent = new com.google.android.gms.measurement.internal.P(scion);
        eventComponent.U0();
        scion.F = eventComponent;
        r1_2 serviceClient = new r1_2(scion);
        serviceClient.U0();
        scion.G = serviceClient;
        V1_2 utils = scion.x;
        // The guard pattern shared by utils, prefs, identity and the job component works in four
        // steps: throw if c is already set, do the work, increment the scion's R counter, then set
        // c. Any component added to this sequence must follow the same pattern, or the later count
        // check logs 'Not all components initialized'.
        if (utils.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.S0();
        // A zero draw is retried once. If the second draw is also zero, a message is logged before
        // the value is stored.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                Z_2 utilsLog = ((s0_2) utils.b_3).u;
                s0_2.f(utilsLog);
                utilsLog.v.a("Utils falling back to Random for random id");
            }
        }
        utils.e.set(nextLong);
        s0_2 utilsScion = (s0_2) utils.b_3;
        utilsScion.R.incrementAndGet();
        utils.c = true;
        h0_2 prefs = scion.t;
        if (prefs.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The store is the private SharedPreferences file
        // 'com.google.android.gms.measurement.prefs'.
        prefs.d = ((s0_2) prefs.b_3).a.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        // F records whether the key 'has_been_opened' was already true. The key is written as true
        // whenever it was absent, so F is false only on the first run that finds the key missing.
        prefs.F = prefs.d.getBoolean("has_been_opened", false);
        if (!prefs.F) {
            SharedPreferences.Editor editor = prefs.d.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // The health monitor interval comes from flag G_2.d, clamped at 0. checkArgument then
        // rejects a value that is not positive, so a zero or negative flag makes initialisation
        // throw IllegalArgumentException here.
        long max = Math.max(0L, ((Long) G_2.d.a(null)).longValue());
        HealthMonitor healthMonitor = new HealthMonitor();
        healthMonitor.store = prefs;
        Preconditions.checkNotEmpty("health_monitor");
        Preconditions.checkArgument(max > 0L);
        // The monitor's three entries share the 'health_monitor:' key prefix in prefs.
        healthMonitor.startKey = "health_monitor:start";
        healthMonitor.countKey = "health_monitor:count";
        healthMonitor.valueKey = "health_monitor:value";
        healthMonitor.maxInterval = max;
        prefs.i = healthMonitor;
        ((s0_2) prefs.b_3).R.incrementAndGet();
        prefs.c = true;
        N_2 identity = scion.I;
        if (identity.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        s0_2 identityScion = (s0_2) identity.b_3;
        Z_2 identityLog = identityScion.u;
        s0_2.f(identityLog);
        Long sdkVersion = identity.w;
        Long dynamiteVersion = identity.v;
        identityLog.A.c(sdkVersion, "sdkVersion bundled with app, dynamiteVersion", dynamiteVersion);
        Context context = identityScion.a;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        Z_2 appLog = identityScion.u;
        // Placeholders used when package information cannot be read: 'Unknown' for the names,
        // 'unknown' for the installer, and Integer.MIN_VALUE for the version code.
        String versionName = "Unknown";
        String emptyAppId = "";
        String installer = "unknown";
        int versionCode;
        String appLabel;
        // Without a PackageManager, every app identity field keeps its placeholder and the
        // installer stays 'unknown'.
        if (packageManager == null) {
            s0_2.f(appLog);
            Y_2 appIdTag = Z_2.a1(packageName);
            appLog.i.b(appIdTag, "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appLabel = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                s0_2.f(appLog);
                Y_2 appIdTag = Z_2.a1(packageName);
                appLog.i.b(appIdTag, "Error retrieving app installer package name. appId");
            }
            // A missing installer is recorded as 'manual_install', and 'com.android.vending' is
            // recorded as an empty string. Any other installer name is kept. An
            // IllegalArgumentException in the lookup leaves 'unknown'.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appLabel = "Unknown";
            try {
                // Package info supplies the label, version name and version code. An empty label
                // falls back to 'Unknown', and a null PackageInfo keeps all three placeholders.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appLabel = applicationLabel.toString();
                    } else {
                        appLabel = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appLabel = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // On NameNotFoundException only the version code is set to Integer.MIN_VALUE. The
                // label and version name keep the 'Unknown' values they held before the lookup.
                s0_2.f(appLog);
                Y_2 appIdTag = Z_2.a1(packageName);
                appLog.i.c(appIdTag, "Error retrieving package info. appId, appName", appLabel);
                versionCode = Integer.MIN_VALUE;
            }
        }
        identity.d = packageName;
        identity.i = installer;
        identity.e = versionName;
        identity.f = versionCode;
        identity.t = appLabel;
        identity.u = 0L;
        F_2 appIdFlag = G_2.q1;
        com.google.android.gms.measurement.internal.h_2 identityConfig = identityScion.i;
        // The id from n() is used for B only when three things hold: flag q1 is off, n() is
        // non-empty, and field c of the scion equals 'am'. The inner f1 call repeats the flag
        // test; with the flag on, the comparison is against null and fails.
        boolean useAdmobId = !identityConfig.f1(null, appIdFlag) && !TextUtils.isEmpty(identityScion.n())
                && "am".equals(identityConfig.f1(null, appIdFlag) ? null : identityScion.c);
        // Each known state value gets its own log message. 0 is logged as enabled, 1 and 6 as
        // deactivated, and 3, 4, 7 and 8 as disabled for the reason shown. Any other value, such
        // as 2 or 5, logs a generic disabled message plus the error 'Invalid scion state in
        // identity'.
        int scionState = identityScion.g();
        String customPackage = identityScion.E;
        if (scionState == 0) {
            s0_2.f(appLog);
            appLog.A.a("App measurement collection enabled");
        } else if (scionState == 1) {
            s0_2.f(appLog);
            appLog.y.a("App measurement deactivated via the manifest");
        } else if (scionState == 3) {
            s0_2.f(appLog);
            appLog.y.a("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (scionState == 4) {
            s0_2.f(appLog);
            appLog.y.a("App measurement disabled via the manifest");
        } else if (scionState == 6) {
            s0_2.f(appLog);
            appLog.x.a("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (scionState == 7) {
            s0_2.f(appLog);
            appLog.y.a("App measurement disabled via the global data collection setting");
        } else if (scionState == 8) {
            s0_2.f(appLog);
            appLog.y.a("App measurement disabled due to denied storage consent");
        } else {
            s0_2.f(appLog);
            appLog.y.a("App measurement disabled");
            s0_2.f(appLog);
            appLog.t.a("Invalid scion state in identity");
        }
        // A and B start as empty strings. B is then filled from n() when the three-part test above
        // passed.
        identity.A = "";
        identity.B = "";
        if (useAdmobId) {
            identity.B = identityScion.n();
        }
        try {
            // The app id lookup uses the custom package E when it is set. An empty result is
            // stored as the empty string.
            String googleAppId = com.google.android.gms.measurement.internal.G0_2.g(context, customPackage);
            identity.A = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
            if (!identityConfig.f1(null, appIdFlag) && !TextUtils.isEmpty(googleAppId)) {
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                // With flag q1 off and an app id found, B is overwritten by the 'admob_app_id'
                // string resource. That resource is looked up in the custom package, or in the
                // package n0_2.a returns when no custom package is set. A missing identifier or a
                // NotFoundException stores null, even if B was filled from n() just before.
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(customPackage) ? com.google.android.gms.measurement.internal.n0_2.a(context) : customPackage);
                String string;
                if (identifier != 0) {
                    try {
                        string = resources.getString(identifier);
                    } catch (Resources.NotFoundException e) {
                        string = null;
                    }
                } else {
                    string = null;
                }
                identity.B = string;
            }
            // The enabled message shows A, and falls back to B only when A is empty.
            if (scionState == 0) {
                s0_2.f(appLog);
                appLog.A.c(identity.d, "App measurement enabled for app package, google app id",
                        TextUtils.isEmpty(identity.A) ? identity.B : identity.A);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the lookup is logged. A and B keep whatever they held
            // when it was thrown.
            s0_2.f(appLog);
            Y_2 appIdTag = Z_2.a1(packageName);
            appLog.i.c(appIdTag, "Fetching Google App Id failed with exception. appId", e);
        }
        identity.x = null;
        identityConfig.getClass();
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        // The safelist is found through the metadata key 'analytics.safelisted_events', whose int
        // value is the id of a string-array resource. A null bundle, a missing key or a missing
        // resource all leave the list null.
        BaseBundle metadata = identityConfig.b1();
        s0_2 configScion = (s0_2) identityConfig.b_3;
        Integer safelistRes;
        if (metadata == null) {
            Z_2 configLog = configScion.u;
            s0_2.f(configLog);
            configLog.i.a("Failed to load metadata: Metadata bundle is null");
            safelistRes = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistRes = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistRes = null;
        }
        List safelist;
        if (safelistRes != null) {
            try {
                String[] stringArray = configScion.a.getResources().getStringArray(safelistRes);
                if (stringArray != null) {
                    safelist = Arrays.asList(stringArray);
                } else {
                    safelist = null;
                }
            } catch (Resources.NotFoundException e) {
                Z_2 configLog = configScion.u;
                s0_2.f(configLog);
                configLog.i.b(e, "Failed to load string array from metadata: resource not found");
                safelist = null;
            }
        } else {
            safelist = null;
        }
        // The safelist is only kept when it is missing or every entry is a valid event name.
        applySafelist:
        {
            // An empty list, or a list with an entry that E1 rejects, leaves identity.x null,
            // because the break skips the assignment; a null list is simply assigned as null. For
            // example, if the second entry fails E1, the scan stops there and no list is stored.
            if (safelist != null) {
                if (safelist.isEmpty()) {
                    s0_2.f(appLog);
                    appLog.x.a("Safelisted event list is empty. Ignoring");
                    break applySafelist;
                }
                for (Object item : safelist) {
                    String eventName = (String) item;
                    V1_2 eventUtils = identityScion.x;
                    s0_2.d(eventUtils);
                    if (!eventUtils.E1("safelisted event", eventName)) {
                        break applySafelist;
                    }
                }
            }
            identity.x = safelist;
        }
        // z is 1 only for an instant app with a PackageManager present, and 0 otherwise.
        if (packageManager != null) {
            identity.z = InstantApps.isInstantApp(context) ? 1 : 0;
        } else {
            identity.z = 0;
        }
        ((s0_2) identity.b_3).R.incrementAndGet();
        identity.c = true;
        // The job component is created and stored on scion.J before its own guarded step, which
        // reads the 'jobscheduler' system service into d.
        b1_2 jobComponent = new b1_2(scion);
        jobComponent.U0();
        scion.J = jobComponent;
        if (jobComponent.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobComponent.d = (JobScheduler) ((s0_2) jobComponent.b_3).a.getSystemService("jobscheduler");
        ((s0_2) jobComponent.b_3).R.incrementAndGet();
        jobComponent.c = true;
        Z_2 scionLog = scion.u;
        s0_2.f(scionLog);
        config.Z0();
        Long versionNumber = 119002L;
        X_2 infoLog = scionLog.y;
        infoLog.b(versionNumber, "App measurement initialized, version");
        s0_2.f(scionLog);
        infoLog.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugPackage = newIdentity.Y0();
        // The debug-mode hints are logged only when scion.b is empty. H1 picks which of the two
        // hints applies, using the package from Y0 and config.d.
        if (TextUtils.isEmpty(scion.b)) {
            if (utils.H1(debugPackage, config.d)) {
                s0_2.f(scionLog);
                infoLog.a("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                s0_2.f(scionLog);
                infoLog.a("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(debugPackage)));
            }
        }
        s0_2.f(scionLog);
        X_2 debugLog = scionLog.z;
        debugLog.a("Debug-level message logging enabled");
        // Each guarded step above increments R once, so a finished sequence should leave R equal
        // to P. A mismatch is logged as an error, and initialisation carries on.
        int expectedCount = scion.P;
        AtomicInteger initCount = scion.R;
        int initialized = initCount.get();
        X_2 errorLog = scionLog.i;
        if (expectedCount != initialized) {
            s0_2.f(scionLog);
            errorLog.c(scion.P, "Not all components initialized", initCount.get());
        }
        // K is set after the count check, whether or not the counts matched.
        scion.K = true;
        r0_2 readyWorker = scion.v;
        s0_2.f(readyWorker);
        readyWorker.S0();
        F_2 batchFlag = G_2.S0;
        boolean uploadEligible;
        // Upload eligibility needs flag S0 on and J.W0() returning CLIENT_UPLOAD_ELIGIBLE. Trigger
        // availability needs flag X0 on and a2() equal to 1.
        if (config.f1(null, batchFlag)) {
            s0_2.c(scion.J);
            uploadEligible = scion.J.W0() == UploadEligibility.CLIENT_UPLOAD_ELIGIBLE;
        } else {
            uploadEligible = false;
        }
        PhenotypeCheck.zzb();
        boolean triggersAvailable = false;
        if (config.f1(null, G_2.X0)) {
            utils.S0();
            triggersAvailable = utils.a2() == 1L;
        }
        // A receiver is registered when either condition holds. It always listens for
        // TRIGGERS_AVAILABLE, and adds BATCHES_AVAILABLE only when flag S0 is on for the utils
        // scion. X0 on J is called with flag G_2.C only when uploads are eligible.
        if (triggersAvailable || uploadEligible) {
            utils.S0();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (utilsScion.i.f1(null, batchFlag)) {
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            WorkoutStatusReceiver receiver = new WorkoutStatusReceiver(7, utilsScion, false);
            Registrable.registerReceiver(utilsScion.a, receiver, filter, 2);
            Z_2 receiverLog = utilsScion.u;
            s0_2.f(receiverLog);
            receiverLog.z.a("Registered app receiver");
            if (uploadEligible) {
                s0_2.c(scion.J);
                scion.J.X0((Long) G_2.C.a(null));
            }
        }
        // storedConsent starts as the consent saved in prefs and is replaced only when a new
        // consent is built below. k1 receives whichever value results.
        F0_2 storedConsent = prefs.Z0();
        C0_2 adStorage = config.c1("google_analytics_default_allow_ad_storage", false);
        C0_2 analyticsStorage = config.c1("google_analytics_default_allow_analytics_storage", false);
        C0_2 uninitialized = C0_2.UNINITIALIZED;
        E0_2 analyticsType = E0_2.ANALYTICS_STORAGE;
        InitializationParams params = (InitializationParams) options.initParams;
        W0_2 measurementApi = scion.B;
        F0_2 consent;
        // The manifest defaults take effect when either storage default is set and l(-10, stored
        // consent_source) holds; a missing consent_source reads as 100. The resulting consent has
        // source -10 and covers both storage types.
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && F0_2.l(-10, prefs.X0().getInt("consent_source", 100))) {
            EnumMap map = new EnumMap<>(E0_2.class);
            map.put(E0_2.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            consent = new F0_2(map, -10);
        } else {
            consentResolved:
            {
                consentMissing:
                {
                    // Otherwise, if an app id exists and the stored source is 0, 10, 30 or 40, l1
                    // is called with a new F0_2(-10) and false, and no consent is built here.
                    if (!TextUtils.isEmpty(scion.i().Z0())) {
                        int source = storedConsent.b;
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            s0_2.e(measurementApi);
                            measurementApi.l1(new F0_2(-10), false);
                            break consentMissing;
                        }
                    }
                    // With flag q1 off, no app id and init params present, consent is read from
                    // the params' extras with source 30, provided l(30, stored source) holds. It
                    // is kept only if at least one of its values differs from UNINITIALIZED; a
                    // result with every value uninitialised becomes null.
                    if (!config.f1(null, G_2.q1) && TextUtils.isEmpty(scion.i().Z0()) && params != null) {
                        Bundle extras = params.zzg;
                        if (extras != null && F0_2.l(30, prefs.X0().getInt("consent_source", 100))) {
                            consent = F0_2.d(30, extras);
                            for (Object value : consent.a.values()) {
                                if (value != uninitialized) {
                                    break consentResolved;
                                }
                            }
                            break consentMissing;
                        }
                    }
                }
                consent = null;
            }
        }
        // A built consent is applied through l1 with true, and it also becomes the value passed to
        // k1.
        if (consent != null) {
            s0_2.e(measurementApi);
            measurementApi.l1(consent, true);
            storedConsent = consent;
        }
        s0_2.e(measurementApi);
        measurementApi.k1(storedConsent);
        prefs.S0();
        // The DMA source is parsed from the stored 'dma_consent_settings' string. The l tests
        // below compare against this source.
        int dmaSource = q_2.b(prefs.X0().getString("dma_consent_settings", null)).a;
        C0_2 adPersonalization = config.c1("google_analytics_default_allow_ad_personalization_signals", true);
        X_2 verboseLog = scionLog.A;
        if (adPersonalization != uninitialized) {
            s0_2.f(scionLog);
            verboseLog.b(adPersonalization, "Default ad personalization consent from Manifest");
        }
        C0_2 adUserData = config.c1("google_analytics_default_allow_ad_user_data", true);
        s0_2 apiScion = (s0_2) measurementApi.b_3;
        // The first match wins. A set manifest default with l(-10, dmaSource) is applied with
        // source -10. Otherwise, an existing app id with a DMA source of 0 or 30 applies a -10
        // setting with no values. Failing both, values may come from the init params.
        if (adUserData != uninitialized && F0_2.l(-10, dmaSource)) {
            s0_2.e(measurementApi);
            EnumMap map = new EnumMap<>(E0_2.class);
            map.put(E0_2.AD_USER_DATA, adUserData);
            measurementApi.j1(new q_2(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(scion.i().Z0()) && (dmaSource == 0 || dmaSource == 30)) {
            s0_2.e(measurementApi);
            measurementApi.j1(new q_2(-10, null, null, null), true);
        } else {
            // A DMA setting built from the extras with source 30 is applied only if some value is
            // not UNINITIALIZED. The break only leaves the value scan, after the single j1 call.
            if (TextUtils.isEmpty(scion.i().Z0()) && params != null) {
                Bundle extras = params.zzg;
                if (extras != null && F0_2.l(30, dmaSource)) {
                    q_2 dmaConsent = q_2.a(30, extras);
                    for (Object value : dmaConsent.e.values()) {
                        if (value != uninitialized) {
                            s0_2.e(measurementApi);
                            measurementApi.j1(dmaConsent, true);
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(scion.i().Z0()) && params != null) {
                Bundle extras = params.zzg;
                // The personalised-ads user property is set from the extras only when prefs.A
                // holds nothing yet and q_2.d finds a value. It is written with params.zze and the
                // current wall-clock time.
                if (extras != null && prefs.A.get() == null) {
                    Boolean personalizedAds = q_2.d(extras);
                    if (personalizedAds != null) {
                        s0_2.e(measurementApi);
                        measurementApi.m1(params.zze, "allow_personalized_ads", personalizedAds.toString(), false, apiScion.z.currentTimeMillis());
                    }
                }
            }
        }
        // A missing 'google_analytics_tcf_data_enabled' setting counts as enabled. Only an
        // explicit false skips this block.
        Boolean tcfEnabled = config.d1("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled) {
            s0_2.f(scionLog);
            debugLog.a("TCF client enabled.");
            s0_2.e(measurementApi);
            measurementApi.S0();
            Z_2 apiLog = apiScion.u;
            s0_2.f(apiLog);
            apiLog.z.a("Register tcfPrefChangeListener.");
            if (measurementApi.H == null) {
                measurementApi.I = new com.google.android.gms.measurement.internal.Q0_2(measurementApi, apiScion, 2);
                measurementApi.H = new com.google.android.gms.measurement.internal.P0_2(measurementApi);
            }
            h0_2 apiPrefs = apiScion.t;
            s0_2.d(apiPrefs);
            apiPrefs.W0().registerOnSharedPreferenceChangeListener(measurementApi.H);
            s0_2.e(measurementApi);
            measurementApi.b1();
        }
        g0_2 firstOpen = prefs.t;
        long firstOpenTime = firstOpen.a();
        long startTime = scion.S;
        // The first-open time is written only when none is stored, using the scion start time S.
        if (firstOpenTime == 0L) {
            s0_2.f(scionLog);
            verboseLog.b(startTime, "Persisting first open");
            firstOpen.b(startTime);
        }
        s0_2.e(measurementApi);
        J0_2 deferredState = measurementApi.E;
        // The K preference of the deferred state's prefs is cleared only when both c() and d()
        // hold.
        if (deferredState.c() && deferredState.d()) {
            h0_2 statePrefs = deferredState.a.t;
            s0_2.d(statePrefs);
            statePrefs.K.set(null);
        }
        // When b() is false, the permission and component checks run only if a() is true, and they
        // end with the 'Uploading is not possible' error. For instant-app callers, or when V0()
        // holds, the receiver and service checks are skipped.
        if (!scion.b()) {
            if (scion.a()) {
                if (!utils.G1("android.permission.INTERNET")) {
                    s0_2.f(scionLog);
                    errorLog.a("App is missing INTERNET permission");
                }
                if (!utils.G1("android.permission.ACCESS_NETWORK_STATE")) {
                    s0_2.f(scionLog);
                    errorLog.a("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = scion.a;
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !config.V0()) {
                    if (!V1_2.N1(appContext)) {
                        s0_2.f(scionLog);
                        errorLog.a("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!V1_2.P1(appContext)) {
                        s0_2.f(scionLog);
                        errorLog.a("AppMeasurementService not registered/enabled");
                    }
                }
                s0_2.f(scionLog);
                errorLog.a("Uploading is not possible. App measurement disabled");
            }
        } else {
            // The app id block runs when an app id exists, or, with flag q1 off, when the X0 id is
            // non-empty.
            boolean appIdEmpty = TextUtils.isEmpty(scion.i().Z0());
            StringPreference instanceIdPref = prefs.u;
            if (!appIdEmpty || !config.f1(null, G_2.q1) && !TextUtils.isEmpty(scion.i().X0())) {
                F_2 gmpFlag = G_2.q1;
                boolean appIdChanged;
                // With flag q1 on, a change is reported only when the new and stored ids are both
                // non-empty and differ. Stored 'x' with new 'y' counts as a change; stored empty
                // with new 'y' does not. With the flag off, Q1 decides from the new and stored app
                // ids and the new and stored admob ids.
                if (config.f1(null, gmpFlag)) {
                    String newAppId = scion.i().Z0();
                    prefs.S0();
                    String storedAppId = prefs.X0().getString("gmp_app_id", null);
                    boolean newEmpty = TextUtils.isEmpty(newAppId);
                    boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                    if (!newEmpty && !storedEmpty) {
                        Preconditions.checkNotNull(newAppId);
                        appIdChanged = !newAppId.equals(storedAppId);
                    } else {
                        appIdChanged = false;
                    }
                } else {
                    String newAppId = scion.i().Z0();
                    prefs.S0();
                    String storedAppId = prefs.X0().getString("gmp_app_id", null);
                    String admobId = scion.i().X0();
                    prefs.S0();
                    appIdChanged = utils.Q1(newAppId, storedAppId, admobId, prefs.X0().getString("admob_app_id", null));
                }
                // On a change, every stored preference is cleared except measurement_enabled,
                // which is read first and written back if it existed. Then X0 on j(), and X0 and
                // W0 on G, are called. Finally the first-open time is set to S and the stored
                // instance id is cleared.
                if (appIdChanged) {
                    s0_2.f(scionLog);
                    infoLog.a("Rechecking which service to use due to a GMP App Id change");
                    prefs.S0();
                    prefs.S0();
                    Boolean measurementEnabled;
                    if (prefs.X0().contains("measurement_enabled")) {
                        measurementEnabled = prefs.X0().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    SharedPreferences.Editor editor = prefs.X0().edit();
                    editor.clear();
                    editor.apply();
                    if (measurementEnabled != null) {
                        prefs.S0();
                        SharedPreferences.Editor restoreEditor = prefs.X0().edit();
                        restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                        restoreEditor.apply();
                    }
                    scion.j().X0();
                    scion.G.X0();
                    scion.G.W0();
                    firstOpen.b(startTime);
                    instanceIdPref.set(null);
                }
                // The current app id is stored after the change check, so the next run compares
                // against it. Under flag q1 the stored admob id is set to null; otherwise it is
                // replaced with the current one.
                String newAppId = scion.i().Z0();
                prefs.S0();
                SharedPreferences.Editor editor = prefs.X0().edit();
                editor.putString("gmp_app_id", newAppId);
                editor.apply();
                if (config.f1(null, gmpFlag)) {
                    prefs.S0();
                    SharedPreferences.Editor admobEditor = prefs.X0().edit();
                    admobEditor.putString("admob_app_id", null);
                    admobEditor.apply();
                } else {
                    String admobId = scion.i().X0();
                    prefs.S0();
                    SharedPreferences.Editor admobEditor = prefs.X0().edit();
                    admobEditor.putString("admob_app_id", admobId);
                    admobEditor.apply();
                }
            }
            // Without analytics storage consent, the stored instance id is cleared before being
            // copied into the api's t reference, which then holds null.
            if (!prefs.Z0().k(analyticsType)) {
                instanceIdPref.set(null);
            }
            s0_2.e(measurementApi);
            String instanceId = instanceIdPref.get();
            measurementApi.t.set(instanceId);
            // Checks whether the FirebaseRemoteConfig class is present through the app class
            // loader. When it is absent, a non-empty J preference is logged and cleared.
            try {
                utilsScion.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StringPreference rolloutsPref = prefs.J;
                if (!TextUtils.isEmpty(rolloutsPref.get())) {
                    s0_2.f(scionLog);
                    scionLog.v.a("Remote config removed with active feature rollouts");
                    rolloutsPref.set(null);
                }
            }
            if (!TextUtils.isEmpty(scion.i().Z0()) || !config.f1(null, G_2.q1)
                    && !TextUtils.isEmpty(scion.i().X0())) {
                boolean collectionEnabled = scion.a();
                SharedPreferences storedPrefs = prefs.d;
                // deferred_analytics_collection is written as the inverse of a() only when two
                // conditions hold: the key is absent or prefs.d is null, and T0() is false.
                if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) && !config.T0()) {
                    prefs.a1(!collectionEnabled);
                }
                // X0 on the api runs only when a() is true.
                if (collectionEnabled) {
                    s0_2.e(measurementApi);
                    measurementApi.X0();
                }
                z1_2 sessionComponent = scion.w;
                s0_2.e(sessionComponent);
                sessionComponent.f.i();
                scion.m().Y0(new AtomicReference<>());
                scion.m().b1(prefs.M.t());
            }
        }
        PhenotypeCheck.zzb();
        if (config.f1(null, G_2.X0)) {
            utils.S0();
            if (utils.a2() == 1L) {
                // The delay is the flag value times 1000, plus up to 4999 ms of jitter, minus the
                // time since boot, with a floor of 500 ms. For a flag of 60, jitter of 1200 and
                // 30000 ms since boot: 60000 + 1200 − 30000 = 31200 ms. With 100000 ms since boot
                // the sum is negative, so 500 is used.
                long triggerDelay = Math.max(500L,
                        ((Integer) G_2.x0.a(null)).intValue() * 1000L
                        + new Random().nextInt(5000) - scion.z.elapsedRealtime());
                // Only a delay above the 500 ms floor is logged.
                if (triggerDelay > 500L) {
                    s0_2.f(scionLog);
                    verboseLog.b(triggerDelay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                s0_2.e(measurementApi);
                measurementApi.S0();
                // y is created on first need; c is then called on it with the computed delay.
                if (measurementApi.y == null) {
                    measurementApi.y = new com.google.android.gms.measurement.internal.Q0_2(measurementApi, apiScion, 0);
                }
                measurementApi.y.c(triggerDelay);
            }
        }
        prefs.C.a(true);
    }

    /**
     * Used by kind 19. A null C() value on the property's c field sends the property to N; any
     * other value sends it to S. Both paths need the record v returns for the property's a field,
     * and a missing record makes the task do nothing. A null a throws from checkNotNull.
     */
    private final void updateConditionalProperty() {
        z0_2 service = (z0_2) this.target;
        service.a.e();
        e_2 property = (e_2) this.payload;
        Object value = property.c.C();
        O1 store = service.a;
        if (value == null) {
            store.getClass();
            W1_2 app = store.v(Preconditions.checkNotNull(property.a));
            if (app != null) {
                store.N(property, app);
            }
            return;
        }
        store.getClass();
        W1_2 app = store.v(Preconditions.checkNotNull(property.a));
        if (app != null) {
            store.S(property, app);
        }
    }

    /**
     * Used by kind 20. It stores the id from target in identity E and calls a1 only when a
     * previous non-null id differs. Setting 'x' over null stores it without calling a1; setting
     * 'y' afterwards calls a1; setting 'y' again does not.
     */
    private final void setAppInstanceId() {
        s0_2 scion = (s0_2) ((W0_2) this.payload).b_3;
        N_2 identity = scion.i();
        String current = identity.E;
        String id = (String) this.target;
        boolean changed = current != null && !current.equals(id);
        identity.E = id;
        if (changed) {
            scion.i().a1();
        }
    }

    /**
     * Used by kind 21. After S0, it returns at once below API 30 (Build.VERSION_CODES.R).
     * Otherwise it queues the triggers in target that are not yet covered by the registered ids,
     * then calls g1.
     */
    private final void queueUnfinishedTriggers() {
        W0_2 api = (W0_2) this.payload;
        api.S0();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        h0_2 prefs = ((s0_2) api.b_3).t;
        s0_2.d(prefs);
        SparseArray registered = prefs.Y0();
        for (D1_2 trigger : (List<D1_2>) this.target) {
            int triggerId = trigger.c;
            // A trigger is skipped when its id c is registered with a value of at least its b.
            // With {3: 100} registered, trigger 3 with b 100 is skipped and trigger 3 with b 150
            // is queued. Any unregistered id is queued.
            if (registered.contains(triggerId) && (Long) registered.get(triggerId) >= trigger.b) {
                continue;
            }
            api.q1().add(trigger);
        }
        // g1 runs on API 30 and above even when no trigger was queued.
        api.g1();
    }

    /**
     * Used by kind 22. It reads a stored session id and sends it to the BundleReceiver in payload,
     * or sends null when there is none.
     */
    private final void fetchSessionId() {
        W0_2 api = (W0_2) this.target;
        z1_2 sessionComponent = ((s0_2) api.b_3).w;
        s0_2.e(sessionComponent);
        s0_2 scion = (s0_2) sessionComponent.b_3;
        h0_2 prefs = scion.t;
        s0_2.d(prefs);
        Long sessionId;
        // The id is null when analytics storage consent is denied, when b1 holds for the current
        // time, or when the stored E value is 0. Only a non-zero stored value is returned.
        if (!prefs.Z0().k(E0_2.ANALYTICS_STORAGE)) {
            Z_2 log = scion.u;
            s0_2.f(log);
            log.x.a("Analytics storage consent denied; will not get session id");
            sessionId = null;
        } else {
            h0_2 sessionPrefs = scion.t;
            s0_2.d(sessionPrefs);
            if (!sessionPrefs.b1(scion.z.currentTimeMillis())) {
                s0_2.d(sessionPrefs);
                if (sessionPrefs.E.a() != 0L) {
                    s0_2.d(sessionPrefs);
                    sessionId = sessionPrefs.E.a();
                } else {
                    sessionId = null;
                }
            } else {
                sessionId = null;
            }
        }
        BundleReceiver receiver = (BundleReceiver) this.payload;
        // A found id goes through utils.s1. The null path calls zze(null) directly and logs any
        // RemoteException instead of propagating it.
        if (sessionId != null) {
            V1_2 utils = ((s0_2) api.b_3).x;
            s0_2.d(utils);
            utils.s1(receiver, sessionId);
            return;
        }
        try {
            receiver.zze(null);
        } catch (RemoteException e) {
            Z_2 log = ((s0_2) api.b_3).u;
            s0_2.f(log);
            log.i.b(e, "getSessionId failed with exception");
        }
    }

    /**
     * Used by kind 24. It applies the proposed q_2 in payload only when l(proposed source, stored
     * source) holds. Otherwise it logs that a lower-precedence source was ignored and leaves the
     * stored settings as they are.
     */
    private final void applyDmaConsent() {
        W0_2 api = (W0_2) this.target;
        s0_2 scion = (s0_2) api.b_3;
        h0_2 prefs = scion.t;
        s0_2.d(prefs);
        prefs.S0();
        prefs.S0();
        q_2 stored = q_2.b(prefs.X0().getString("dma_consent_settings", null));
        q_2 proposed = (q_2) this.payload;
        int storedSource = stored.a;
        int proposedSource = proposed.a;
        boolean takesPrecedence = F0_2.l(proposedSource, storedSource);
        Z_2 log = scion.u;
        if (takesPrecedence) {
            // The proposed settings string is saved before anything is sent. The next comparison
            // therefore reads the new source.
            SharedPreferences.Editor editor = prefs.X0().edit();
            editor.putString("dma_consent_settings", proposed.b);
            editor.apply();
            s0_2.f(log);
            log.A.b(proposed, "Setting DMA consent(FE)");
            s0_2 apiScion = (s0_2) api.b_3;
            // When e1() holds, a new i1_2 is passed to j1. Otherwise, an n1_2 built from g1(false)
            // is passed to j1 only when d1() holds. When neither holds, nothing is passed.
            if (apiScion.m().e1()) {
                r1_2 client = apiScion.m();
                client.S0();
                client.T0();
                client.j1(new i1_2(client, 1));
                return;
            }
            r1_2 client = apiScion.m();
            client.S0();
            client.T0();
            if (client.d1()) {
                W1_2 app = client.g1(false);
                client.j1(new n1_2(client, app, 4));
            }
            return;
        }
        s0_2.f(log);
        Integer source = proposedSource;
        log.y.b(source, "Lower precedence consent source ignored, proposed source");
    }

    /**
     * Used by kind 25. It sets the interceptor from payload on the W0_2 held by the scion in
     * target.
     */
    private final void setEventInterceptor() {
        W0_2 api = ((s0_2) this.target).B;
        s0_2.e(api);
        H0_2 interceptor = (H0_2) this.payload;
        api.S0();
        api.T0();
        H0_2 current = api.e;
        // Setting the same interceptor again, or filling an empty slot, passes. Replacing a set
        // interceptor with a different one, including null, throws IllegalStateException
        // 'EventInterceptor already set.'
        if (interceptor != current) {
            Preconditions.checkState(current == null, "EventInterceptor already set.");
        }
        api.e = interceptor;
    }

    /**
     * Used by kind 26. It sends the screen in payload to service e, or logs and returns when e is
     * null.
     */
    private final void sendCurrentScreen() {
        r1_2 client = (r1_2) this.target;
        I_2 service = client.e;
        s0_2 scion = (s0_2) client.b_3;
        if (service == null) {
            Z_2 log = scion.u;
            s0_2.f(log);
            log.i.a("Failed to send current screen to service");
            return;
        }
        try {
            e1_2 screen = (e1_2) this.payload;
            // A null screen is sent as null fields with id 0. The package name is attached in both
            // cases.
            if (screen == null) {
                service.p(null, null, 0L, scion.a.getPackageName());
            } else {
                long screenId = screen.c;
                service.p(screen.a, screen.b, screenId, scion.a.getPackageName());
            }
            // i1 runs only after a successful send. A RemoteException skips it and is logged.
            client.i1();
        } catch (RemoteException e) {
            Z_2 log = ((s0_2) client.b_3).u;
            s0_2.f(log);
            log.i.b(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Used by kind 28. target is a q1_2 whose client c has its e field cleared first.
     */
    private final void retryConnectionOrFail() {
        r1_2 client = ((q1_2) this.target).c;
        client.e = null;
        // With flag p1 on and error code 7777, h1 is not called. Instead a TaskRunnable wrapping
        // this task with 21 is scheduled after the G_2.Z delay in milliseconds, on a one-thread
        // scheduled pool created on first use. Any other error code, or the flag off, calls h1 at
        // once.
        if (((s0_2) client.b_3).i.f1(null, G_2.p1)
                && ((ConnectionResult) this.payload).getErrorCode() == 7777) {
            if (client.t == null) {
                client.t = Executors.newScheduledThreadPool(1);
            }
            client.t.schedule(new TaskRunnable(this, 21), ((Long) G_2.Z.a(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }
        client.h1();
    }

    @Override
    public final void run() {
        // Counter used only by the case-3 loop.
        int count = 0;
        switch (this.kind) {
            // Kinds 0 and 1 resume the continuation in target on the dispatcher in payload,
            // without dispatching again, passing Unit.
            case 0:
                ((ResumableContinuation) this.target).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 1:
                ((ResumableContinuation) this.target).resumeUndispatched((HandlerDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 2:
                {
                    // Kind 2 copies the legacy workout tables into the newer ones through
                    // DatabaseHelper. target is the ServiceConvertDataBase, and payload is the
                    // CloudSyncHelper used at the end. Tables are handled one after another in a
                    // fixed order, and each is read fully into memory before its batch insert.
                    ServiceConvertDataBase service = (ServiceConvertDataBase) this.target;
                    Context context = service.getApplicationContext();
                    // DB_CONVERTIDO is cleared before any work and set to true only after the last
                    // insert. A run that throws part way therefore leaves it false.
                    AppHelpers.saveBooleanPreference(context, "DB_CONVERTIDO", false);
                    WorkoutDbHelper workoutDbHelper = new WorkoutDbHelper(context);
                    DatabaseHelper db = new DatabaseHelper(context);
                    // Sync is suppressed on the target helper before any insert in this
                    // conversion.
                    db.setSyncSuppressed(true);
                    ArrayList exercicios = new ArrayList();
                    Cursor cursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM Exercicio", null);
                    // Each cursor loop starts with moveToFirst and stops at isAfterLast. An empty
                    // table yields an empty list and an empty batch insert.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        int idGrupoMuscular = cursor.getInt(cursor.getColumnIndex("id_grupoMuscular"));
                        String nome = cursor.getString(cursor.getColumnIndex("nome"));
                        int nSeries = cursor.getInt(cursor.getColumnIndex("n_series"));
                        int rep1 = cursor.getInt(cursor.getColumnIndex("rep1"));
                        int rep2 = cursor.getInt(cursor.getColumnIndex("rep2"));
                        int rep3 = cursor.getInt(cursor.getColumnIndex("rep3"));
                        int rep4 = cursor.getInt(cursor.getColumnIndex("rep4"));
                        int rep5 = cursor.getInt(cursor.getColumnIndex("rep5"));
                        int carga1 = cursor.getInt(cursor.getColumnIndex("carga1"));
                        int carga2 = cursor.getInt(cursor.getColumnIndex("carga2"));
                        int carga3 = cursor.getInt(cursor.getColumnIndex("carga3"));
                        int carga4 = cursor.getInt(cursor.getColumnIndex("carga4"));
                        int carga5 = cursor.getInt(cursor.getColumnIndex("carga5"));
                        int id_exercicio_salvo = cursor.getInt(cursor.getColumnIndex("id_exercicio_salvo"));
                        int tempo_descanso = cursor.getInt(cursor.getColumnIndex("tempo_descanso"));
                        int tipo_unidade = cursor.getInt(cursor.getColumnIndex("tipo_unidade"));
                        exercicios.add(new Exercicio(id, idGrupoMuscular, nome, nSeries, rep1, rep2, rep3, rep4, rep5, carga1, carga2, carga3, carga4, carga5, id_exercicio_salvo, tempo_descanso, tipo_unidade, cursor.getString(cursor.getColumnIndex("obs")), cursor.getInt(cursor.getColumnIndex("flag_exercicio_conjugado"))));
                        cursor.moveToNext();
                    }
                    cursor.close();
                    ArrayList workoutExercises = new ArrayList();
                    for (Exercicio exercicio : (ArrayList<Exercicio>) exercicios) {
                        ArrayList<WorkoutExerciseSerie> series = new ArrayList<>();
                        // Series are rebuilt from the five fixed rep and load column pairs: series
                        // i uses column i+1, so a count above 5 yields only five entries. For the
                        // load-and-reps unit each series is (rep, load). Other units store the
                        // load value first, paired with 0.0f, so a three-series exercise gives
                        // (carga1, 0), (carga2, 0), (carga3, 0).
                        for (int serie = 0; serie < exercicio.getNSeries(); serie++) {
                            if (exercicio.getTipo_unidade() == Exercicio.TIPO_UNIDADE_CARGA_REP) {
                                if (serie == 0) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getRep1(), exercicio.getCarga1()));
                                }
                                if (serie == 1) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getRep2(), exercicio.getCarga2()));
                                }
                                if (serie == 2) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getRep3(), exercicio.getCarga3()));
                                }
                                if (serie == 3) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getRep4(), exercicio.getCarga4()));
                                }
                                if (serie == 4) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getRep5(), exercicio.getCarga5()));
                                }
                            } else {
                                if (serie == 0) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getCarga1(), 0.0f));
                                }
                                if (serie == 1) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getCarga2(), 0.0f));
                                }
                                if (serie == 2) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getCarga3(), 0.0f));
                                }
                                if (serie == 3) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getCarga4(), 0.0f));
                                }
                                if (serie == 4) {
                                    series.add(new WorkoutExerciseSerie(exercicio.getCarga5(), 0.0f));
                                }
                            }
                        }
                        // The saved-exercise id is split at 10000. Above it, the id is kept as a
                        // string and the int is -1. Below it, the int is kept and the string is
                        // empty, which matches the 10000 offset given to created exercises below.
                        // A rest time of 0 or less becomes 60, and a null note becomes an empty
                        // string.
                        workoutExercises.add(new WorkoutExercise(
                                String.valueOf(exercicio.getId()),
                                String.valueOf(exercicio.getId_diaTreino()),
                                exercicio.getId_exercicio_salvo() > 10000 ? String.valueOf(exercicio.getId_exercicio_salvo()) : "",
                                exercicio.getId_exercicio_salvo() < 10000 ? exercicio.getId_exercicio_salvo() : -1,
                                exercicio.getTempo_descanso() > 0 ? (long) exercicio.getTempo_descanso() : 60L,
                                exercicio.getFlag_exercicio_conjugado(),
                                exercicio.getObs() != null ? exercicio.getObs() : "",
                                exercicio.getId(),
                                exercicio.getTipo_unidade(),
                                WorkoutExerciseSerie.getJsonStringSeries(series),
                                -1L));
                    }
                    db.insertWorkoutExercises(workoutExercises);
                    ArrayList createdExercises = new ArrayList();
                    Cursor createdCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM ExerciciosCriados", null);
                    createdCursor.moveToFirst();
                    while (!createdCursor.isAfterLast()) {
                        int id = createdCursor.getInt(createdCursor.getColumnIndex("id"));
                        int id_imagem = createdCursor.getInt(createdCursor.getColumnIndex("id_imagem"));
                        String nome = createdCursor.getString(createdCursor.getColumnIndex("nome"));
                        String descricao = createdCursor.getString(createdCursor.getColumnIndex("descricao"));
                        String gruposMusculares = createdCursor.getString(createdCursor.getColumnIndex("stringGruposMusculares"));
                        int deletado = createdCursor.getInt(createdCursor.getColumnIndex("deletado"));
                        // Created exercises are renumbered by adding 10000 to their row id, so row
                        // 5 becomes 10005, above the split used for saved-exercise ids. Rows with
                        // deletado = 1 are marked as deleted.
                        ExercicioPreDefinidos exercicioPreDefinidos = new ExercicioPreDefinidos(id + 10000, nome, id_imagem, descricao, gruposMusculares);
                        if (deletado == 1) {
                            exercicioPreDefinidos.setDeletado(true);
                        }
                        createdExercises.add(exercicioPreDefinidos);
                        createdCursor.moveToNext();
                    }
                    createdCursor.close();
                    ArrayList userExercises = new ArrayList();
                    ArrayList images = new ArrayList();
                    SQLiteDatabase imagesDatabase = workoutDbHelper.getReadableDatabase();
                    Cursor imagesCursor = imagesDatabase.rawQuery("SELECT * FROM TABLE_IMAGENS", null);
                    imagesCursor.moveToFirst();
                    while (!imagesCursor.isAfterLast()) {
                        images.add(new ImagemBD(imagesCursor.getInt(imagesCursor.getColumnIndex("id")), imagesCursor.getString(imagesCursor.getColumnIndex("url"))));
                        imagesCursor.moveToNext();
                    }
                    imagesCursor.close();
                    // Closes the handle opened just above. Later table reads call
                    // getReadableDatabase again.
                    imagesDatabase.close();
                    // The image URL comes from a linear scan of all image rows for a matching
                    // id_imagem. No match leaves the URL empty.
                    for (ExercicioPreDefinidos definidos : (ArrayList<ExercicioPreDefinidos>) createdExercises) {
                        String url = "";
                        for (ImagemBD image : (ArrayList<ImagemBD>) images) {
                            if (definidos.getId_imagem() == image.getId()) {
                                url = image.getUrl();
                                break;
                            }
                        }
                        userExercises.add(new UserExercise(String.valueOf(definidos.getId_salvo()), url, definidos.getNome(), definidos.getStringGruposMusculares(), definidos.isDeletado(), definidos.getDescricao()));
                    }
                    db.insertUserExercises(userExercises);
                    ArrayList finishedRows = new ArrayList();
                    Cursor finishedCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM TABLE_HISTORICO_EXERCICIOS_FINALIZADOS", null);
                    finishedCursor.moveToFirst();
                    while (!finishedCursor.isAfterLast()) {
                        int id = finishedCursor.getInt(finishedCursor.getColumnIndex("id"));
                        long id_dia_salvo = finishedCursor.getLong(finishedCursor.getColumnIndex("id_dia_salvo"));
                        int id_exercicio_salvo = finishedCursor.getInt(finishedCursor.getColumnIndex("id_exercicio_salvo"));
                        int id_plano_finalizado = finishedCursor.getInt(finishedCursor.getColumnIndex("id_plano_finalizado"));
                        int tipo_unidade = finishedCursor.getInt(finishedCursor.getColumnIndex("tipo_unidade"));
                        int rep1 = finishedCursor.getInt(finishedCursor.getColumnIndex("rep1"));
                        int rep2 = finishedCursor.getInt(finishedCursor.getColumnIndex("rep2"));
                        int rep3 = finishedCursor.getInt(finishedCursor.getColumnIndex("rep3"));
                        int rep4 = finishedCursor.getInt(finishedCursor.getColumnIndex("rep4"));
                        int rep5 = finishedCursor.getInt(finishedCursor.getColumnIndex("rep5"));
                        int carga1 = finishedCursor.getInt(finishedCursor.getColumnIndex("carga1"));
                        int carga2 = finishedCursor.getInt(finishedCursor.getColumnIndex("carga2"));
                        int carga3 = finishedCursor.getInt(finishedCursor.getColumnIndex("carga3"));
                        int carga4 = finishedCursor.getInt(finishedCursor.getColumnIndex("carga4"));
                        int carga5 = finishedCursor.getInt(finishedCursor.getColumnIndex("carga5"));
                        int nSeries = finishedCursor.getInt(finishedCursor.getColumnIndex("n_series"));
                        finishedRows.add(new ExerciciosFinalizados(id, id_dia_salvo, id_exercicio_salvo, id_plano_finalizado, tipo_unidade, rep1, rep2, rep3, rep4, rep5, carga1, carga2, carga3, carga4, carga5, nSeries));
                        finishedCursor.moveToNext();
                    }
                    finishedCursor.close();
                    ArrayList finishedExercises = new ArrayList();
                    for (ExerciciosFinalizados finalizados : (ArrayList<ExerciciosFinalizados>) finishedRows) {
                        ArrayList<WorkoutExerciseSerie> series = new ArrayList<>();
                        for (int serie = 0; serie < finalizados.getNSeries(); serie++) {
                            if (finalizados.getTipo_unidade() == Exercicio.TIPO_UNIDADE_CARGA_REP) {
                                if (serie == 0) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getRep1(), finalizados.getCarga1()));
                                }
                                if (serie == 1) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getRep2(), finalizados.getCarga2()));
                                }
                                if (serie == 2) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getRep3(), finalizados.getCarga3()));
                                }
                                if (serie == 3) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getRep4(), finalizados.getCarga4()));
                                }
                                if (serie == 4) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getRep5(), finalizados.getCarga5()));
                                }
                            } else {
                                if (serie == 0) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getCarga1(), 0.0f));
                                }
                                if (serie == 1) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getCarga2(), 0.0f));
                                }
                                if (serie == 2) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getCarga3(), 0.0f));
                                }
                                if (serie == 3) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getCarga4(), 0.0f));
                                }
                                if (serie == 4) {
                                    series.add(new WorkoutExerciseSerie(finalizados.getCarga5(), 0.0f));
                                }
                            }
                        }
                        // Finished exercises use the same series and 10000-split rules. Each links
                        // to its finished plan and keeps the saved day id, with an empty note and
                        // true and -1 as the last two arguments.
                        finishedExercises.add(new FinishedExercise(String.valueOf(finalizados.getId()), String.valueOf(finalizados.getId_plano_finalizado()), finalizados.getId_exercicio_salvo() > 10000 ? String.valueOf(finalizados.getId_exercicio_salvo()) : "", finalizados.getId_exercicio_salvo() < 10000 ? finalizados.getId_exercicio_salvo() : -1, finalizados.getId_dia_salvo(), WorkoutExerciseSerie.getJsonStringSeries(series), finalizados.getTipo_unidade(), "", finalizados.getId(), true, -1));
                    }
                    db.insertFinishedExercises(finishedExercises);
                    ArrayList medidasList = new ArrayList();
                    // Only measurements of profile 1 are migrated, oldest first. The weight rows
                    // below use the same filter and order.
                    Cursor medidasCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM Medidas WHERE perfil=? ORDER BY data ASC", new String[]{Integer.toString(1)});
                    medidasCursor.moveToFirst();
                    while (!medidasCursor.isAfterLast()) {
                        int id = medidasCursor.getInt(medidasCursor.getColumnIndex("id"));
                        int perfil = medidasCursor.getInt(medidasCursor.getColumnIndex("perfil"));
                        int idade = medidasCursor.getInt(medidasCursor.getColumnIndex("idade"));
                        float ombros = medidasCursor.getFloat(medidasCursor.getColumnIndex("ombros"));
                        float peitoral = medidasCursor.getFloat(medidasCursor.getColumnIndex("peitoral"));
                        float bracoD = medidasCursor.getFloat(medidasCursor.getColumnIndex("bracoD"));
                        float bracoE = medidasCursor.getFloat(medidasCursor.getColumnIndex("bracoE"));
                        float anteBracoD = medidasCursor.getFloat(medidasCursor.getColumnIndex("anteBracoD"));
                        float anteBracoE = medidasCursor.getFloat(medidasCursor.getColumnIndex("anteBracoE"));
                        float cintura = medidasCursor.getFloat(medidasCursor.getColumnIndex("cintura"));
                        float quadril = medidasCursor.getFloat(medidasCursor.getColumnIndex("quadril"));
                        float pernaD = medidasCursor.getFloat(medidasCursor.getColumnIndex("pernaD"));
                        float pernaE = medidasCursor.getFloat(medidasCursor.getColumnIndex("pernaE"));
                        float panturrilhaD = medidasCursor.getFloat(medidasCursor.getColumnIndex("panturrilhaD"));
                        float panturrilhaE = medidasCursor.getFloat(medidasCursor.getColumnIndex("panturrilhaE"));
                        float peso = medidasCursor.getFloat(medidasCursor.getColumnIndex("peso"));
                        int sexo = medidasCursor.getInt(medidasCursor.getColumnIndex("sexo"));
                        int alturaA = medidasCursor.getInt(medidasCursor.getColumnIndex("alturaA"));
                        int alturaB = medidasCursor.getInt(medidasCursor.getColumnIndex("alturaB"));
                        long data = medidasCursor.getLong(medidasCursor.getColumnIndex("data"));
                        String obs = medidasCursor.getString(medidasCursor.getColumnIndex("obs"));
                        medidasList.add(new Medidas(id, perfil, idade, ombros, peitoral, bracoD, bracoE, anteBracoD, anteBracoE, cintura, quadril, pernaD, pernaE, panturrilhaD, panturrilhaE, peso, sexo, alturaA, alturaB, data, obs));
                        medidasCursor.moveToNext();
                    }
                    medidasCursor.close();
                    ArrayList measurements = new ArrayList();
                    // Only the body-part measurements, date and note carry over. Age, sex, the two
                    // heights, profile and weight from the row are dropped.
                    for (Medidas medidas : (ArrayList<Medidas>) medidasList) {
                        measurements.add(new Measurements(String.valueOf(medidas.getId()),
                                medidas.getData(),
                                medidas.getObs(),
                                medidas.getOmbros(),
                                medidas.getBracoD(),
                                medidas.getBracoE(),
                                medidas.getPeitoral(),
                                medidas.getAnteBracoD(),
                                medidas.getAnteBracoE(),
                                medidas.getCintura(),
                                medidas.getQuadril(),
                                medidas.getPernaD(),
                                medidas.getPernaE(),
                                medidas.getPanturrilhaD(),
                                medidas.getPanturrilhaE()));
                    }
                    db.insertMeasurements(measurements);
                    ArrayList planos = new ArrayList();
                    Cursor planosCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM PlanoTreino", null);
                    planosCursor.moveToFirst();
                    while (!planosCursor.isAfterLast()) {
                        planos.add(new ObjectPlanoTreinoUsuario(planosCursor.getInt(planosCursor.getColumnIndex("id")), planosCursor.getString(planosCursor.getColumnIndex("nome")), planosCursor.getString(planosCursor.getColumnIndex("descricao")), planosCursor.getInt(planosCursor.getColumnIndex("objetivo")), planosCursor.getInt(planosCursor.getColumnIndex("nivel")), planosCursor.getInt(planosCursor.getColumnIndex("id_planoTreino_salvo"))));
                        planosCursor.moveToNext();
                    }
                    planosCursor.close();
                    ArrayList workoutPlans = new ArrayList();
                    // Plans keep their numeric id both as a string key and as an int. Objective
                    // and level are not carried over.
                    for (ObjectPlanoTreinoUsuario plano : (ArrayList<ObjectPlanoTreinoUsuario>) planos) {
                        workoutPlans.add(new WorkoutPlan(String.valueOf(plano.getId()), plano.getId(), plano.getNome(), plano.getDescricao(), plano.getId_planoTreino_salvo()));
                    }
                    db.insertWorkoutPlans(workoutPlans);
                    ArrayList pesos = new ArrayList();
                    Cursor pesosCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM Peso WHERE perfil=? ORDER BY data ASC", new String[]{Integer.toString(1)});
                    pesosCursor.moveToFirst();
                    while (!pesosCursor.isAfterLast()) {
                        pesos.add(new Peso(pesosCursor.getInt(pesosCursor.getColumnIndex("id")), pesosCursor.getInt(pesosCursor.getColumnIndex("perfil")), pesosCursor.getFloat(pesosCursor.getColumnIndex("peso")), pesosCursor.getLong(pesosCursor.getColumnIndex("data")), pesosCursor.getString(pesosCursor.getColumnIndex("obs"))));
                        pesosCursor.moveToNext();
                    }
                    pesosCursor.close();
                    ArrayList weights = new ArrayList();
                    for (Peso peso : (ArrayList<Peso>) pesos) {
                        weights.add(new Weight(String.valueOf(peso.getId()), peso.getPeso(), peso.getData(), peso.getObs()));
                    }
                    db.insertWeights(weights);
                    ArrayList tipos = new ArrayList();
                    Cursor tiposCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM TipoTreio", null);
                    tiposCursor.moveToFirst();
                    while (!tiposCursor.isAfterLast()) {
                        tipos.add(new TipoTreino(tiposCursor.getInt(tiposCursor.getColumnIndex("id")), tiposCursor.getInt(tiposCursor.getColumnIndex("perfil")), tiposCursor.getString(tiposCursor.getColumnIndex("nome")), tiposCursor.getLong(tiposCursor.getColumnIndex("ultima_data")), tiposCursor.getString(tiposCursor.getColumnIndex("dias_semana")), tiposCursor.getLong(tiposCursor.getColumnIndex("lembrete")), tiposCursor.getInt(tiposCursor.getColumnIndex("n_exercicios"))));
                        tiposCursor.moveToNext();
                    }
                    tiposCursor.close();
                    ArrayList workoutDays = new ArrayList();
                    for (TipoTreino treino : (ArrayList<TipoTreino>) tipos) {
                        // The weekday flags come from the first seven characters of dias_semana,
                        // where '1' at a position means true. The string must have at least seven
                        // characters. The id modulo 10 is passed as well: id 23 gives 3.
                        workoutDays.add(new WorkoutDay(String.valueOf(treino.getId()), String.valueOf(treino.getId_planoTreino()), treino.getNome(), treino.getN_exercicios(), treino.getUltimaData(), treino.getId(), treino.getId() % 10, treino.getDiasSemana().charAt(0) == '1', treino.getDiasSemana().charAt(1) == '1', treino.getDiasSemana().charAt(2) == '1', treino.getDiasSemana().charAt(3) == '1', treino.getDiasSemana().charAt(4) == '1', treino.getDiasSemana().charAt(5) == '1', treino.getDiasSemana().charAt(6) == '1'));
                    }
                    db.insertWorkoutDays(workoutDays);
                    ArrayList avaliacoes = new ArrayList();
                    Cursor avaliacoesCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM ObjectAvaliacaoFisica", null);
                    avaliacoesCursor.moveToFirst();
                    while (!avaliacoesCursor.isAfterLast()) {
                        avaliacoes.add(new ObjectAvaliacaoFisica(avaliacoesCursor.getInt(avaliacoesCursor.getColumnIndex("id")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af1")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af2")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af3")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af4")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af5")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af6")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af7")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af8")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af9")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af10")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af11")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af12")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af13")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af14")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af15")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af16")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af17")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af18")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af19")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af20")), avaliacoesCursor.getFloat(avaliacoesCursor.getColumnIndex("af21"))));
                        avaliacoesCursor.moveToNext();
                    }
                    avaliacoesCursor.close();
                    ArrayList bodyInformations = new ArrayList();
                    for (ObjectAvaliacaoFisica fisica : (ArrayList<ObjectAvaliacaoFisica>) avaliacoes) {
                        // Every body record gets the current time as its date, since no date is
                        // read from the legacy row. The af fields are passed in an order that
                        // differs from their numbering, and af10 is not carried over.
                        bodyInformations.add(new BodyInformations(String.valueOf(fisica.getId()), Calendar.getInstance().getTimeInMillis(), fisica.getAf1(), fisica.getAf2(), fisica.getAf3(), fisica.getAf4(), fisica.getAf13(), fisica.getAf14(), fisica.getAf15(), fisica.getAf16(), fisica.getAf17(), fisica.getAf8(), fisica.getAf18(), fisica.getAf19(), fisica.getAf20(), fisica.getAf9(), fisica.getAf5(), fisica.getAf7(), fisica.getAf6(), fisica.getAf21(), fisica.getAf11(), fisica.getAf12()));
                    }
                    db.insertBodyInformations(bodyInformations);
                    ArrayList treinos = new ArrayList();
                    Cursor treinosCursor = workoutDbHelper.getReadableDatabase().rawQuery("SELECT * FROM TABLE_HISTORICOS_TREINOS_FINALIZADOS", null);
                    treinosCursor.moveToFirst();
                    while (!treinosCursor.isAfterLast()) {
                        treinos.add(new TreinoFinalizado(treinosCursor.getInt(treinosCursor.getColumnIndex("id")), treinosCursor.getInt(treinosCursor.getColumnIndex("id_dia_treino")), treinosCursor.getLong(treinosCursor.getColumnIndex("data_treino")), treinosCursor.getString(treinosCursor.getColumnIndex("nome_treino")), treinosCursor.getInt(treinosCursor.getColumnIndex("tempo_execucao")), treinosCursor.getInt(treinosCursor.getColumnIndex("tempo_descanso")), treinosCursor.getString(treinosCursor.getColumnIndex("observarcoes"))));
                        treinosCursor.moveToNext();
                    }
                    treinosCursor.close();
                    ArrayList braraVikDays = new ArrayList();
                    for (TreinoFinalizado finalizado : (ArrayList<TreinoFinalizado>) treinos) {
                        // Finished workouts get an empty third argument, 0 as the eighth, -1 as
                        // the tenth, and the day id modulo 10 as the last. Day 15 gives 5.
                        braraVikDays.add(new BraraVikDay(String.valueOf(finalizado.getId()), String.valueOf(finalizado.getId_dia_treino()), "", finalizado.getNome_treino(), finalizado.getData_treino(), finalizado.getTempo_execucao(), finalizado.getTempo_descanso(), 0L, finalizado.getObservarcoes(), -1, finalizado.getId_dia_treino() % 10));
                    }
                    db.insertBraraVikDays(braraVikDays);
                    ArrayList muscleGroups = workoutDbHelper.getMuscleGroups();
                    ArrayList muscleFatigues = new ArrayList();
                    // Muscle fatigue rows are keyed by their position in the list from
                    // getMuscleGroups, so the first entry becomes group 0.
                    for (int group = 0; group < muscleGroups.size(); group++) {
                        CounterPair pair = (CounterPair) muscleGroups.get(group);
                        muscleFatigues.add(new MuscleFatigue(group, pair.count, pair.timestamp));
                    }
                    for (MuscleFatigue fatigue : (ArrayList<MuscleFatigue>) muscleFatigues) {
                        db.saveMuscleFatigue(fatigue);
                    }
                    AppHelpers.saveBooleanPreference(context, "DB_CONVERTIDO", true);
                    int flags = ServiceConvertDataBase.NO_FLAGS;
                    // After the flag is set, the service reports 'SYNC_SUCCEED', and then the
                    // payload's cloud sync starts.
                    service.sendResult("SYNC_SUCCEED");
                    ((CloudSyncHelper) this.payload).syncWithCloud();
                    return;
                }
            case 3:
                {
                    // Kind 3 drains the BoundedDispatcher in target, starting with the runnable in
                    // payload. payload is overwritten with each next task taken from the queue.
                    BoundedDispatcher limited;
                    DispatchTarget downstream;
                    // Runs queued tasks in a row; after 16 it hands itself back to the dispatcher when one is needed.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            // A throwing task is handed to the coroutine exception handler, and
                            // the loop moves on to the next task.
                            CoroutineSupport.handleException(kotlin.coroutines.h_2.a, th);
                        }
                        limited = (BoundedDispatcher) this.target;
                        Runnable next = limited.nextTask();
                        // An empty queue ends the task without dispatching again.
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                        // count is not reset, so after the 16th task the isDispatchNeeded check
                        // runs before every further task. With 20 tasks queued and dispatch
                        // needed, 16 run here and the 17th runs in the re-dispatched copy of this
                        // task.
                        if (++count < 16) {
                            continue;
                        }
                        downstream = limited.dispatcher;
                        if (downstream.isDispatchNeeded(limited)) {
                            break;
                        }
                    }
                    // Dispatches this same object, whose payload already holds the task taken
                    // last. That task is therefore the first to run on the next pass.
                    downstream.dispatch(limited, this);
                    return;
                }
            // Kind 4 starts the worker once the future in payload completes, unless the wrapper's
            // result future was already cancelled.
            case 4:
                if (!(((WorkerWrapper) this.target).resultFuture.value instanceof FutureCancellation)) {
                    try {
                        ((SettableFuture) this.payload).get();
                        androidx.work.t_2.d().a(WorkerWrapper.TAG, "Starting work for " + ((WorkerWrapper) this.target).workSpec.workerClassName);
                        WorkerWrapper wrapper = (WorkerWrapper) this.target;
                        // The result future follows the future returned by startWork. Kind 5 then
                        // reads the worker's own outcome from it.
                        wrapper.resultFuture.setFuture(wrapper.worker.startWork());
                    } catch (Throwable th) {
                        ((WorkerWrapper) this.target).resultFuture.setException(th);
                    }
                }
                return;
            case 5:
                handleWorkResult();
                return;
            case 6:
                {
                    // Kind 6 logs the spec id, then hands the WorkSpecRecord in payload to the
                    // scheduler held by the DelayedScheduler in target.
                    androidx.work.t_2 logger = androidx.work.t_2.d();
                    String tag = DelayedScheduler.TAG;
                    WorkSpecRecord spec = (WorkSpecRecord) this.payload;
                    logger.a(tag, "Scheduling work " + spec.id);
                    ((DelayedScheduler) this.target).scheduler.schedule(spec);
                    return;
                }
            case 7:
                {
                    // Kind 7 passes the Update in payload to the UpdateHandler in target.
                    Update update = (Update) this.payload;
                    ((UpdateHandler) this.target).handle(update);
                    return;
                }
            case 8:
                {
                    ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.target;
                    // Kind 8 looks up the work spec by the id string in payload. A missing spec,
                    // or one without constraints, is ignored.
                    WorkSpecRecord spec = dispatcher.workManager.workSpecStore.getWorkSpec((String) this.payload);
                    if (spec != null && spec.hasConstraints()) {
                        // Both maps are updated under the dispatcher's lock and keyed by spec id,
                        // so the spec and the job returned by listen are recorded together. A
                        // second run for the same id replaces both entries.
                        synchronized (dispatcher.lock) {
                            dispatcher.workSpecsById.put(spec.id, spec);
                            JobHandle job = ConstraintTracking.listen(dispatcher.constraintsTracker, spec, (kotlinx.coroutines.CoroutineDispatcher) ((BackgroundExecutor) dispatcher.taskExecutor).dispatcher, dispatcher);
                            dispatcher.jobsById.put(spec.id, job);
                        }
                    }
                    return;
                }
            case 9:
                populateCategoryList();
                return;
            case 10:
                runAndScheduleNext();
                return;
            case 11:
                {
                    // Kind 11 takes the foreground info from the future in payload and sends a
                    // notification update through the runnable's foreground updater. It is skipped
                    // when the runnable's future was already cancelled.
                    WorkForegroundRunnable foregroundRunnable = (WorkForegroundRunnable) this.target;
                    if (!(foregroundRunnable.future.value instanceof FutureCancellation)) {
                        try {
                            androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) ((SettableFuture) this.payload).get();
                            // A null ForegroundInfo becomes an IllegalStateException, which fails
                            // the runnable's future through the catch below.
                            if (foregroundInfo == null) {
                                throw new IllegalStateException("Worker was marked important (" + foregroundRunnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
                            }
                            androidx.work.t_2.d().a(WorkForegroundRunnable.TAG, "Updating notification for " + foregroundRunnable.workSpec.workerClassName);
                            SettableFuture future = foregroundRunnable.future;
                            WorkForegroundUpdater updater = foregroundRunnable.foregroundUpdater;
                            Context context = foregroundRunnable.context;
                            UUID id = foregroundRunnable.worker.getId();
                            updater.getClass();
                            // A fresh future is created for the update task, which runs on the
                            // task executor. The runnable's future then follows it, completing
                            // when the update does.
                            SettableFuture updateFuture = new SettableFuture();
                            ForegroundUpdateTask updateTask = new ForegroundUpdateTask(updater, updateFuture, id, foregroundInfo, context, 0);
                            ((BackgroundExecutor) updater.taskExecutor).executeTask(updateTask);
                            future.setFuture(updateFuture);
                        } catch (Throwable th) {
                            foregroundRunnable.future.setException(th);
                        }
                    }
                    return;
                }
            case 12:
                {
                    RecyclerViewIndicator recyclerViewIndicator = (RecyclerViewIndicator) this.target;
                    // Kind 12 resets the indicator to position 0, or to -1 when there are no
                    // items, before refreshing its indicators.
                    recyclerViewIndicator.currentPosition = recyclerViewIndicator.getItemCount() > 0 ? 0 : -1;
                    recyclerViewIndicator.updateIndicators();
                    RecyclerView recyclerView = (RecyclerView) this.payload;
                    MyBodyScrollListener myBodyScrollListener = recyclerViewIndicator.scrollListener;
                    // The listener is removed before it is added again, so it is attached once.
                    recyclerView.removeOnScrollListener(myBodyScrollListener);
                    recyclerView.addOnScrollListener(myBodyScrollListener);
                    // Calling the listener with state 0, RecyclerView.SCROLL_STATE_IDLE, lets it
                    // react to the current position without waiting for a scroll.
                    myBodyScrollListener.onScrollStateChanged(recyclerView, 0);
                    return;
                }
            case 13:
                saveImagesToGallery();
                return;
            case 14:
                {
                    EditorImagemMainActivity editorImagemMainActivity = (EditorImagemMainActivity) this.target;
                    // Kind 14 places the view in payload at the horizontal centre of the editor
                    // container and against its bottom edge. Half the container width is the x
                    // reference passed to alignToCenter.
                    float halfX = editorImagemMainActivity.container.getWidth() / 2.0f;
                    View view = (View) this.payload;
                    ViewPlacement.alignToCenter(view.getWidth(), 2.0f, halfX, view);
                    // y is the container height minus the view height. A 1000 px container and a
                    // 200 px view give y = 800.
                    view.setY(editorImagemMainActivity.container.getHeight() - view.getHeight());
                    return;
                }
            case 15:
                setForegroundInfo();
                return;
            case 16:
                flushPendingBatch();
                return;
            case 17:
                retrieveInstallReferrer();
                return;
            case 18:
                initializeMeasurement();
                return;
            case 19:
                updateConditionalProperty();
                return;
            case 20:
                setAppInstanceId();
                return;
            case 21:
                queueUnfinishedTriggers();
                return;
            case 22:
                fetchSessionId();
                return;
            // Kind 23 calls o1 on the W0_2 in target, passing the Boolean in payload and true.
            case 23:
                ((W0_2) this.target).o1((Boolean) this.payload, true);
                return;
            case 24:
                applyDmaConsent();
                return;
            case 25:
                setEventInterceptor();
                return;
            case 26:
                sendCurrentScreen();
                return;
            // Kind 27 passes the q1_2's client c and the ComponentName in payload to r1_2.l1.
            case 27:
                r1_2.l1(((q1_2) this.target).c, (ComponentName) this.payload);
                return;
            case 28:
                retryConnectionOrFail();
                return;
            // Any kind outside 0 to 28 lands here. It logs the '[sgtm]' message, then calls b on
            // the service unwrapped from the TaggedWrapper in payload, with target as the
            // JobParameters.
            default:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((v1_2) (Service) ((TaggedWrapper) this.payload).target).b((JobParameters) this.target);
                return;
        }
    }

    /**
     * Takes target before payload, the reverse of the first constructor.
     */
    public BackgroundTask(int kind, Object target, Object payload, boolean targetFirst) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 17 for the install referrer task: the i0_2 call becomes target and the service
     * becomes payload.
     */
    public BackgroundTask(i0_2 referrerCall, InstallReferrerService referrerService, i0_2 callback) {
        this.kind = 17;
        this.payload = referrerService;
        this.target = referrerCall;
    }
}

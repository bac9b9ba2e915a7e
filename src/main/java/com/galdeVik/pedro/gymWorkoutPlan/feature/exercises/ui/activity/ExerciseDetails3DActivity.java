/*
 * Shows one exercise in a screen with a details tab, a statistics tab and a 3D animation model.
 * onCreate binds the layout, reads the exercise from the intent and fills the pager. For exercises
 * with a tag it picks the model gender, then either asks for storage permission or calls
 * loadModel. loadModel renders a model file that is already on disk through loadScene; otherwise
 * it goes through network, folder and memory checks to downloadModel. The fields binding, gender,
 * modelName and modelSizeMb are shared along that path, and a failed download calls
 * showDownloadButton so the user can try again.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity;

import dranenia.BaseActivityInjector;

import content.ContentUtils;

import content.StreamHandlerFactory;

import app.kotlin.StringFormatter;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.runtime.l_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.storage.FirebaseStorage;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.AccessKeys;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.exercise.listeners.ActivityInjector;
import app.exercise.listeners.PermissionDialogClickListener;
import app.exercise.listeners.StoragePermissionClickListener;
import app.exercise.listeners.DownloadSuccessListener;

import app.exercise.ui.ExerciseDetailsFragment;
import app.exercise.ui.StatisticsFragment;

import engine.SceneParams;

import app.holder2.TaggedWrapper;

import app.binding.ContentBinding;

import viewgroups.MultiBinding;

import app.pager.SwitcherPagerAdapter;

import app.callbacks.FailureLogger;

import app.storage.AssetFiles;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;

import app.events2.AppEventTracker;

import gui.SceneGui;

import collision.CollisionController;

import app.util5.AppUtils;

import workout.stats.WidgetPinHelper;

import ml.tensor.AppHelper;

import scene.SceneLoader;

import rendering.ModelRenderer;
import rendering.ModelSurfaceView;

import camera.CameraController;

import touch.TouchController;

import loaders.ColladaLoadTask;

import stl.StlLoadTask;

import dialog.AlertDialogImpl;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ExerciseDetails3DActivity extends BaseActivityInjector {
    /**
     * Estimated download size in megabytes, added to the current folder size in
     * downloadWithMemoryCheck. It stays 0.0 unless onCreate finds a tagged exercise.
     */
    public Double modelSizeMb = 0.0;
    /**
     * Model file name without its extension; onCreate sets it to "0" for tagged exercises, and the
     * permission callback reuses it.
     */
    public String modelName = "";
    /**
     * Folder name ("male" or "female") used for the model directory, the asset folder and the
     * storage path.
     */
    public String gender;
    public ContentBinding binding;
    /**
     * A value of -1 means no 3D model is loaded; only an InternalExerciseInfo extra changes it.
     */
    public int exerciseTag = -1;
    public Serializable exercise;

    /**
     * Preference and bundle keys, read once from AccessKeys so that loadScene and
     * downloadWithMemoryCheck use the same strings.
     */
    public final String uriKey = AccessKeys.key_uri.toString();
    public final String immersiveKey = AccessKeys.key_immersive_mode.toString();
    public final String animationLightsKey = AccessKeys.key_animation_lights.toString();
    public final String manageMemoryKey = AccessKeys.key_manage_memory.toString();
    public final String animationTypeKey = AccessKeys.key_animation_type.toString();
    public final String limitMemoryKey = AccessKeys.key_limit_memory_control.toString();

    public ModelSurfaceView surfaceView;
    public EventTracker firebaseLogger;
    public AppEventTracker appEventTracker;
    public static final int NO_FLAGS = 0;

    static {System.setProperty("java.protocol.handler.pkgs", "com.galdevik.util.android");
        URL.setURLStreamHandlerFactory(new StreamHandlerFactory());
    }

    public ExerciseDetails3DActivity() {
        // The injected flag is cleared here, and the listener added below runs once a context is
        // available. Fields such as firebaseLogger are used only from onCreate onward.
        super(3);
        injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 1));
        // Default gender; onCreate may override it from the animation type preference.
        gender = "male";
    }

    /**
     * Shows the spinner and hides the download button, then either renders the local file or
     * starts a download. When the file is missing, it first needs a connection and a model folder
     * it can create.
     */
    public final void loadModel(Context context, String modelName) {
        String modelDirectory = AssetFiles.getModelDirectory(context, gender);
        // The full path of the model file on disk; the same path is handed both to loadScene and
        // to the download.
        String path = StringFormatter.joinPath(modelDirectory, File.separator, modelName, ".dae") ;

        // Base address of the bundled assets for this gender, used as the content root in
        // loadScene.
        final String tempURL = "android://" + getPackageName()+"/assets/models/"+gender;

        ((ProgressBar) binding.store).setVisibility(View.VISIBLE);
        ((ImageView) binding.container).setVisibility(View.INVISIBLE);

        // Decides between rendering right away and downloading.
        boolean fileWasFound = AssetFiles.hasModelFile(context,modelName,gender);
        boolean dirExists = false;
        // Files and Paths need API 26. On older devices dirExists stays false, so mkdirs is always
        // tried. mkdirs returns false for a folder that already exists, but isDirectory then
        // passes and the download still runs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            dirExists = Files.exists(Paths.get(modelDirectory));
        }

        if(fileWasFound){
            loadScene(path, tempURL);
        }else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
            // Wi-Fi is checked first, so a device on both networks reports "wifi". With neither
            // network connected the string is empty, and that counts as offline.
            String network_info = wifiConnected ? "wifi" : mobileConnected ? "mobile" : "";
            boolean network_connected = !network_info.isEmpty();
            if (network_connected){
                // if dir exists skip else create
                if (!dirExists){
                    File file = new File(modelDirectory);
                    // mkdirs returns false when it creates nothing. If the folder still does not
                    // exist, this branch then shows an alert instead of downloading.
                    if (! file.mkdirs() && ! file.isDirectory()){
                        // Folder creation failed, so an alert is shown with listener code 0 and
                        // nothing is downloaded.
                        int color = context.getResources().getColor(R.color.colorPrimaryDark);
                        AlertDialogImpl dialog = AppHelper.createStyledDialog(context,
                                "Alert",
                                "We got a problem to create home folder ! Try again.",color);
                        PermissionDialogClickListener listener = new PermissionDialogClickListener(this, 0);
                        dialog.builder.setButton(AlertDialogImpl.BUTTON_POSITIVE, "Ok", listener);
                        dialog.show();
                        dialog.getButton(AlertDialogImpl.BUTTON_NEGATIVE).setTextColor(color);
                        dialog.getButton(AlertDialogImpl.BUTTON_POSITIVE).setTextColor(color);
                    }else {
                        downloadWithMemoryCheck(this, path, tempURL);
                    }
                }else {
                    downloadWithMemoryCheck(this, path, tempURL);

                }
            } else{
                // Offline case: an alert with listener code 1 is shown, and the spinner set above
                // is not hidden here.
                int color = context.getResources().getColor(R.color.colorPrimaryDark);
                AlertDialogImpl dialog = AppHelper.createStyledDialog(context,
                        "Alert",
                        "Check your internet connection ! Try again.",color);
                PermissionDialogClickListener listener = new PermissionDialogClickListener(this, 1);
                dialog.builder.setButton(AlertDialogImpl.BUTTON_POSITIVE, "Ok", listener);
                dialog.show();
                dialog.getButton(AlertDialogImpl.BUTTON_NEGATIVE).setTextColor(color);
                dialog.getButton(AlertDialogImpl.BUTTON_POSITIVE).setTextColor(color);
            }
        }
    }

    /**
     * Fetches the model bytes from Firebase Storage under the animations folder for this gender.
     * The success listener receives the target path, the activity, the name, the gender and the
     * URL. getBytes fails on any file larger than the 128 MB cap (1024 * 1024 * 128 bytes).
     */
    public final void downloadModel(ExerciseDetails3DActivity actvity, String modelName, String path, String url, String gender) {
        // Both failure listeners run on an error: one logs it, the other restores the download
        // button.
        FirebaseStorage.getInstance()
                .getReference()
                .child(AssetFiles.animationsDir
                        +File.separator+gender)
                        .child("0"+".dae")
                .getBytes(1024 * 1024 * 128)
                .addOnSuccessListener(new DownloadSuccessListener(this, path, actvity, modelName, gender, url))
                .addOnFailureListener(new FailureLogger(8))
                .addOnFailureListener(e -> showDownloadButton());
    }

    /** Hides the spinner and shows the download button again, so the user can retry. */
    public final void showDownloadButton() {
        ((ProgressBar) binding.store).setVisibility(View.INVISIBLE);
        ((ImageView) binding.container).setVisibility(View.VISIBLE);
    }

    /**
     * Registers the bundled assets, builds SceneParams, connects the surface, the touch, collision
     * and camera controllers and the GUI, then starts an asynchronous load task. The hidden
     * surface view is added to the model layout.
     */
    public final void loadScene(String filePath, String url) {
        ContentUtils.root = new File(url);
        String modelsFolder = gender;
        // Clearing first stops documents from an earlier call, possibly for the other gender, from
        // staying registered.
        ContentUtils.documents.clear();
        // register every bundled asset of the models folder, by path and by file name
        try {
            for (String asset : getAssets().list("models/" + modelsFolder)) {
                ContentUtils.addDocument("/models/" + asset,
                        Uri.parse("android://" + getPackageName() + "/assets/models/" + modelsFolder + "/" + asset));
                ContentUtils.addDocument(asset,
                        Uri.parse("android://" + getPackageName() + "/assets/models/" + modelsFolder + "/" + asset));
            }
        } catch (IOException e) {
            Log.e("ContentUtils", "Error listing assets from models folder", e);
        }

        ((ImageView) binding.label).setVisibility(View.GONE);
        ((LinearLayout) binding.secondary).setVisibility(View.VISIBLE);

        // The bundle is built locally. It never holds "type" or "backgroundColor", so params.type
        // ends up -1 and the background stays opaque black.
        Bundle intentParams = new Bundle();
        intentParams.putString(uriKey, "file://" + filePath);
        intentParams.putString(immersiveKey, "false");
        intentParams.putString(animationLightsKey, "false");

        SceneParams params = new SceneParams();
        params.backgroundColor = new float[]{0f, 0f, 0f, 1f};
        params.lightsKey = AccessKeys.key_animation_lights.toString();
        String paramsUriKey = AccessKeys.key_uri.toString();
        String paramsImmersiveModeKey = AccessKeys.key_immersive_mode.toString();
        TaggedWrapper wrapper = new TaggedWrapper(this, 20);

        // A parse error in this block is logged but does not stop the scene setup. Any field
        // already assigned keeps its value.
        try {
            if (intentParams.getString(paramsUriKey) != null) {
                params.uri = new URI(intentParams.getString(paramsUriKey));
                Log.i("ModelRenderEngine", "Params: uri '" + params.uri + "'");
            }
            params.type = intentParams.getString("type") != null
                    ? Integer.parseInt(intentParams.getString("type"))
                    : -1;
            final boolean immersiveMode = "true".equalsIgnoreCase(intentParams.getString(paramsImmersiveModeKey));

            if (intentParams.getString("backgroundColor") != null) {
                String[] rgba = intentParams.getString("backgroundColor").split(" ");
                params.backgroundColor[0] = Float.parseFloat(rgba[0]); // r
                params.backgroundColor[1] = Float.parseFloat(rgba[1]); // g
                params.backgroundColor[2] = Float.parseFloat(rgba[2]); // b
                params.backgroundColor[3] = Float.parseFloat(rgba[3]); // a
            }

        } catch (Exception e) {
            Log.e("ModelRenderEngine", "Error parsing activity parameters: " + e.getMessage(), e);
        }

        final Handler handler = new Handler(Looper.getMainLooper());

        Log.i("ModelRenderEngine", "Loading Scene...");
        // The loader gets params.surface while that is still null, because the surface needs the
        // loader first. The surface is attached to the loader after it is created.
        params.loader = new SceneLoader(this, params.uri, params.type, params.surface, wrapper);

        try {
            Log.i("ModelRenderEngine", "Loading GLSurfaceView...");
            // Each controller is built in its own try block, so one failure shows a toast and the
            // next steps still run. A later step that uses a missing earlier object fails in the
            // same way and is also reported by toast.
            params.surface = new ModelSurfaceView(this, params.backgroundColor, params.loader);
            params.surface.controllers.add(params);
            params.loader.surfaceView = params.surface;
        } catch (Exception e) {
            Log.e("ModelRenderEngine", e.getMessage(), e);
            Toast.makeText(this, "Error loading OpenGL view:\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            Log.i("ModelRenderEngine", "Loading TouchController...");
            params.touchController = new TouchController(this);
            params.touchController.controllers.add(params);
        } catch (Exception e) {
            Log.e("ModelRenderEngine", e.getMessage(), e);
            Toast.makeText(this, "Error loading TouchController:\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            Log.i("ModelRenderEngine", "Loading CollisionController...");
            // The collision controller is registered with the touch controller, and so is the
            // loader, so both receive touch events.
            params.collisionController = new CollisionController(params.surface, params.loader);
            params.collisionController.loaders.add(params.loader);
            params.touchController.controllers.add(params.collisionController);
            params.touchController.controllers.add(params.loader);
        } catch (Exception e) {
            Log.e("ModelRenderEngine", e.getMessage(), e);
            Toast.makeText(this, "Error loading CollisionController\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            Log.i("ModelRenderEngine", "Loading CameraController...");
            // The camera reads the loader's shared state and is driven both by the renderer and by
            // touch input.
            params.cameraController = new CameraController(params.loader.state);
            params.surface.getModelRenderer().controllers.add(params.cameraController);
            params.touchController.controllers.add(params.cameraController);
        } catch (Exception e) {
            Log.e("ModelRenderEngine", e.getMessage(), e);
            Toast.makeText(this, "Error loading CameraController" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            Log.i("ModelRenderEngine", "Loading GUI...");
            params.gui = new SceneGui(params.surface);
            params.touchController.controllers.add(params.gui);
            params.surface.controllers.add(params.gui);
            // add GUI as a 2D scene object to the loader
            SceneLoader loader = params.loader;
            // The GUI list is changed while holding the loader's lock, so code that locks the same
            // loader never sees it half-updated.
            synchronized (loader) {
                Log.i("SceneLoader", "Adding GUI object to scene... " + params.gui);
                loader.guiObjects.add(params.gui);
            }
        } catch (Exception e) {
            Log.e("ModelRenderEngine", e.getMessage(), e);
            Toast.makeText(this, "Error loading GUI" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // set ready
        SceneLoader loader = params.loader;
        // The state is marked ready before the load task starts.
        loader.state.ready = true;
        // start loading: the file extension or the given type picks the loader
        URI uri = loader.uri;
        if (uri != null) {
            Log.i("SceneLoader", "Loading model " + uri + ". async and parallel..");
            ExerciseDetails3DActivity loaderActivity = loader.activity;
            // The first match wins. Because type is -1 here, only the file extension decides: the
            // ".dae" path from loadModel takes the third branch, ColladaLoadTask with argument 0.
            // A URI matching no branch starts no task.
            if (uri.toString().toLowerCase().endsWith(".obj") || loader.type == 0) {
                new ColladaLoadTask(loaderActivity, uri, loader, 1).execute();
            } else if (uri.toString().toLowerCase().endsWith(".stl") || loader.type == 1) {
                Log.i("SceneLoader", "Loading STL object from: " + uri);
                new StlLoadTask(loaderActivity, uri, loader).execute();
            } else if (uri.toString().toLowerCase().endsWith(".dae") || loader.type == 2) {
                Log.i("SceneLoader", "Loading Collada object from: " + uri);
                new ColladaLoadTask(loaderActivity, uri, loader, 0).execute();
            }
        }

        // Set up lights animation if preference is set
        String lightsAnimation = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(params.lightsKey, false)).toString();
        if (lightsAnimation.equals("") || lightsAnimation.equals("false")) {
            lightsAnimation = "off";
        } else {
            lightsAnimation = "on";
        }
        Log.i("ModelSurfaceView", "Toggling lights...");
        ModelRenderer renderer = params.surface.renderer;
        if (lightsAnimation.equals("on")) {
            renderer.lightsEnabled = true;
        } else {
            renderer.lightsEnabled = false;
        }

        Log.i("ModelRenderEngine", "Finished loading");
        // The surface is kept in a field and added fully transparent, so it stays invisible until
        // its alpha is raised elsewhere. Its parent layout has the same id as the first view bound
        // in onCreate.
        surfaceView = params.surface;
        surfaceView.setAlpha(0.0f);
        ((LinearLayout) findViewById(2131361898)).addView(surfaceView);
    }

    /**
     * Asks before requesting storage access. The Yes button uses listener code 2 and the No button
     * code 3, and the button colors are set after show().
     */
    public final void showStoragePermissionDialog() {
        int color = getResources().getColor(R.color.colorPrimaryDark);
        AlertDialogImpl dialog = AppHelper
                .createStyledDialog(this,
                        "Do you wanna allow the storage access ?",
                        "This app needs storage permission to work properly.\n\n In that case you wont see the 3D animations that can help you to do your exercises.\n\n If you refuse the permission you can go to settings > permissions and set that one.",
                        color);

        PermissionDialogClickListener yesListener = new PermissionDialogClickListener(this, 2);
        dialog.builder.setButton(AlertDialogImpl.BUTTON_POSITIVE, "Yes",yesListener );

        PermissionDialogClickListener noListener = new PermissionDialogClickListener(this, 3);
        dialog.builder.setButton(AlertDialogImpl.BUTTON_NEGATIVE, "No",noListener);
        dialog.show();
        dialog.getButton(AlertDialogImpl.BUTTON_NEGATIVE).setTextColor(color);
        dialog.getButton(AlertDialogImpl.BUTTON_POSITIVE).setTextColor(color);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here. A grant retries loadModel with the current
        // modelName. A denial, or an empty result from a cancelled request, stores
        // "dont_ask_again" under key_dont_ask_again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadModel(this, modelName);
                return;
            }
            AppUtils.saveStringPreference(this,
                    AccessKeys.key_dont_ask_again.toString(),
                    "dont_ask_again");
        }
    }

    /**
     * With memory control off this always downloads. With it on, it downloads only if the model
     * size plus the current animations directory size fits the stored limit; otherwise the
     * download button comes back and no message is shown.
     */
    public final void downloadWithMemoryCheck(ExerciseDetails3DActivity activity,
                                              String path, String url) {
        // Memory control is a boolean in the default preferences and is off when unset.
        boolean limitMemoryManage = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(manageMemoryKey, false)).toString().equals("true");

        // if activate memory control then check memory used
        if (limitMemoryManage){
            // The limit comes from a named preferences file and defaults to 0 when missing. With
            // the limit at 0 and modelSizeMb at 5.78, the sum is always above the limit, so only
            // the button comes back.
            SharedPreferences sharedPref = activity.getSharedPreferences("com.sampleapps.dev.gymWorkoutPlan_preferences", Context.MODE_PRIVATE);
            int memoryLimit = sharedPref.getInt(limitMemoryKey, 0);
            // check models directory Size
            File file = new File(getFilesDir().getAbsolutePath() + File.separator + AssetFiles.architectureDir
                    + File.separator + AssetFiles.animationsDir);
            // Converts bytes to megabytes by dividing by 1024 twice. Example: a limit of 100, 90
            // MB used and a model of 5.78 MB give 95.78, which fits, so the download runs.
            double diskUsed = AssetFiles.getDirectorySize(file) / 1024L / 1024L;

            if (modelSizeMb+diskUsed <= memoryLimit){
                downloadModel(activity, modelName,path, url, gender);
            } else {
                showDownloadButton();
            }

        }else {
            downloadModel(activity, modelName,path, url, gender);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and its required views are checked in a fixed order. missingId is
        // set before each lookup, so a null result breaks out of the labelled block and the throw
        // at the end names that id.
        super.onCreate(savedInstanceState);

        // bind the layout views, failing on the first required view that is missing
        View root = getLayoutInflater().inflate(2131558440, null, false);
        // Tracks which view the current id belongs to, so its resource name can be resolved in the
        // error message.
        View missingParent = root;
        int missingId = 2131361898;
        bind:
        {
            LinearLayout modelLayout = (LinearLayout) com.bumptech.glide.e_2.o(root, missingId);
            if (modelLayout == null) break bind;
            missingId = 2131361956;
            if ((LinearLayout) com.bumptech.glide.e_2.o(root, missingId) == null) break bind;
            missingId = 2131362608;
            ImageView firstImage = (ImageView) com.bumptech.glide.e_2.o(root, missingId);
            if (firstImage == null) break bind;
            missingId = 2131362752;
            FrameLayout frame = (FrameLayout) com.bumptech.glide.e_2.o(root, missingId);
            if (frame == null) break bind;
            missingId = 2131362777;
            ImageView secondImage = (ImageView) com.bumptech.glide.e_2.o(root, missingId);
            if (secondImage == null) break bind;
            missingId = 2131362943;
            if ((CardView) com.bumptech.glide.e_2.o(root, missingId) == null) break bind;
            missingId = 2131363085;
            View details = com.bumptech.glide.e_2.o(root, missingId);
            if (details == null) break bind;

            // views of the included details layout
            missingParent = details;
            // Lookups below search inside the included details view, not the root view.
            missingId = 2131361876;
            if ((AdView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131362115;
            if ((CardView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131362116;
            if ((CardView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131362117;
            if ((CardView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363192;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363196;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363210;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363239;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363288;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363289;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363290;
            if ((LinearLayout) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363466;
            if ((NestedScrollView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131363867;
            SmartTabLayout tabLayout = (SmartTabLayout) com.bumptech.glide.e_2.o(details, missingId);
            if (tabLayout == null) break bind;
            missingId = 2131364020;
            if ((TextView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131364049;
            TextView titleView = (TextView) com.bumptech.glide.e_2.o(details, missingId);
            if (titleView == null) break bind;
            missingId = 2131364147;
            if ((TextView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131364295;
            if ((TextView) com.bumptech.glide.e_2.o(details, missingId) == null) break bind;
            missingId = 2131364771;
            ViewPager viewPager = (ViewPager) com.bumptech.glide.e_2.o(details, missingId);
            if (viewPager == null) break bind;
            // onCreate later reads binding.listeners as this MultiBinding and uses its first,
            // second and third members as the tab layout, the title view and the pager.
            MultiBinding detailsViews = new MultiBinding(19, (LinearLayout) details, tabLayout, titleView, viewPager);

            // Switches back to the root view for the last two required views.
            missingParent = root;
            missingId = 2131363304;
            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.o(root, missingId);
            if (progressBar == null) break bind;
            missingId = 2131364667;
            ImageView thirdImage = (ImageView) com.bumptech.glide.e_2.o(root, missingId);
            if (thirdImage == null) break bind;

            CoordinatorLayout coordinator = (CoordinatorLayout) root;
            binding = new ContentBinding(coordinator, modelLayout, firstImage, frame, secondImage, detailsViews,
                    progressBar, thirdImage, 10);
            // The content view is set only after every required view has been found.
            setContentView(coordinator);
            ((FirebaseEventLogger) firebaseLogger).registerSimpleEvent("exercise_details_3d_screen");
            appEventTracker.logScreenEvent("exercise_details_3d_screen");

            // Reads the exercise under the key "exercicio". Only InternalExerciseInfo gives a tag
            // other than -1. A UserExercise, or any other value including null, keeps -1, so no
            // model is loaded.
            exercise =getIntent().getSerializableExtra("exercicio");

            if (exercise instanceof InternalExerciseInfo) {
                exerciseTag = ((InternalExerciseInfo)exercise).getTagExercise();
            }else if(exercise instanceof UserExercise){
                exerciseTag = -1;
            }

            //init views
            FragmentManager fragmentManager = getSupportFragmentManager();
            MultiBinding listeners = (MultiBinding) binding.listeners;
            TextView nameView = (TextView) listeners.second;
            if (exercise instanceof UserExercise) {
                nameView.setText(((UserExercise) exercise).getName());
            } else if (exercise instanceof InternalExerciseInfo) {
                nameView.setText(((InternalExerciseInfo) exercise).getNome());
            }

            // Titles and fragments are added in the same order, so index 0 is details and index 1
            // is progress. Both tabs receive the same exercise under "objInfoExercise".
            SwitcherPagerAdapter adapter = new SwitcherPagerAdapter(fragmentManager);
            Fragment fragment = new ExerciseDetailsFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("objInfoExercise", exercise);
            fragment.setArguments(arguments);
            adapter.titles.add(getString(R.string.details));
            adapter.fragments.add(fragment);

            fragment = new StatisticsFragment();
            arguments = new Bundle();
            arguments.putSerializable("objInfoExercise", exercise);
            fragment.setArguments(arguments);
            adapter.titles.add(getString(R.string.progress));
            adapter.fragments.add(fragment);

            ViewPager pager = (ViewPager) listeners.third;
            pager.setAdapter(adapter);
            ((SmartTabLayout) listeners.first).setViewPager(pager);

            // Only tagged exercises get a model, permission handling and download click listeners.
            if (exerciseTag != -1){
                modelName = "0";
                // Widening the float literal gives about 5.7800002 rather than exactly 5.78.
                modelSizeMb = (double) 5.78f;
                com.bumptech.glide.b_2.b(this).h(this).f(2131231576).G((ImageView) binding.label);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String animationType = defaultSharedPreferences.getString(animationTypeKey, "");
                // An empty value or "Masculino" selects male, and "Feminino" selects female. Any
                // other value keeps the current gender, which the constructor set to male.
                if (animationType.isEmpty()||animationType.equals("Masculino")) {
                    gender = "male";
                } else if (animationType.equals("Feminino")) {
                    gender = "female";
                }

                // An empty result means the permission is granted and the model loads at once.
                // "permission_wasnt_checked" opens the dialog. "dont_ask_again" loads nothing;
                // only the click listeners below are set.
                String permission = "";
                // check if has permission
                int has_write_permisson = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (has_write_permisson == PackageManager.PERMISSION_DENIED) {
                    String storedString = PreferenceManager.getDefaultSharedPreferences(this)
                            .getString(WidgetPinHelper.DONT_ASK_AGAIN_KEY, "");

                    String checkKey ="dont_ask_again";
                    permission = storedString.equals(checkKey)
                            ? "dont_ask_again"
                            : "permission_wasnt_checked";
                }

                //  if permission is not checked
                if (permission.equals("permission_wasnt_checked")) {

                    showStoragePermissionDialog();

                } else if (permission.isEmpty()) {
                    loadModel(this, modelName);
                }

                ((ImageView) binding.callback).setOnClickListener(new StoragePermissionClickListener(this, 0));
                ((ImageView) binding.container).setOnClickListener(new StoragePermissionClickListener(this, 1));
            }
            // A successful bind returns here, so the exception below is reached only through a
            // break.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingParent.getResources().getResourceName(missingId)));
    }


}

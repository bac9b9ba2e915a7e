/*
 * Shows one exercise's details and, for exercises that carry an index, a 3D model animation
 * fetched from Firebase Storage on first use and read from local storage afterwards. onCreate
 * reads the exercise from the intent, shows the info fragment and, when a model applies, picks the
 * male or female folder and checks storage permission. prepareModel then loads a file already on
 * disk through loadModelView, or checks connectivity and the folder and goes through
 * loadModelWithMemoryCheck to downloadModel, which writes the bytes and calls loadModelView. The
 * permission dialog, its result callback and the download button all re-enter prepareModel,
 * relying on modelId and genderFolder set in onCreate.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails3D;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;

import app.analytics2.FirebaseEventLogger;
import app.di.AppComponent2;
import component.GeneratedComponentHolder;
import common.Logger;
import common.PermissionHelper;
import databinding.ExerciseDetails3DBinding;
import dialogs.DialogUtils;
import exercises.AppExercise;
import loader.ModelLoadListener;
import modelutils.AssetUrlHandlerFactory;
import modelutils.ModelDirectoryUtils;
import prefs.PreferenceStore;
import settings.SettingsKey;
import util.DeviceUtils;
import util.ModelFiles;
import viewer.ModelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.URL;

public class ExerciseDetails3DActivity extends BaseExerciseDetails3DActivity {

    /**
     * Taken from the application's generated component in onCreate and used for the screen-open
     * event.
     */
    FirebaseEventLogger analytics;

    private ExerciseDetails3DBinding binding;

    /**
     * Either an AppExercise or a UserExercise from the intent extra; only an AppExercise can lead
     * into the model path.
     */
    private Object exercise;
    /**
     * Stays -1 unless the extra is an AppExercise; -1 makes onCreate skip the whole model setup,
     * listeners included.
     */
    private int exerciseIndex = -1;

    ModelView modelView;
    /**
     * Empty until onCreate sets it to "0"; then passed to prepareModel, ModelFiles.modelExists and
     * the object path.
     */
    private String modelId = "";
    /**
     * Holds the raw preference value, or "Masculino" when it is empty; the folder actually used is
     * genderFolder.
     */
    private String gender = "";

    /**
     * Read again on each memory check and compared with the string "true", so any other stored
     * value skips the limit.
     */
    private String manageMemory = "false";
    private Integer memoryLimit = 0;
    private Double modelSize = 0.0;

    // Animações
    static {
        // URL.setURLStreamHandlerFactory can be set only once per JVM and throws an Error on a
        // second call, so this class-load block must stay the only place that sets it;
        // java.protocol.handler.pkgs adds a package prefix where URL looks for protocol handlers.
        System.setProperty("java.protocol.handler.pkgs", "com.galdevik.util.android");
        URL.setURLStreamHandlerFactory(new AssetUrlHandlerFactory());
    }

    private final String keyNameExercise = SettingsKey.key_name_exercise.toString();
    private final String keyIdExercise = SettingsKey.key_id_exercise.toString();
    private final String uriKey = SettingsKey.key_uri.toString();
    private final String immersiveModeKey = SettingsKey.key_immersive_mode.toString();
    private final String animationLightsKey = SettingsKey.key_animation_lights.toString();
    private final String manageMemoryKey = SettingsKey.key_manage_memory.toString();
    private final String animationTypeKey = SettingsKey.key_animation_type.toString();
    private final String modelSizeKey = SettingsKey.key_file_size_exercise.toString();
    private final String limitMemoryKey = SettingsKey.key_limit_memory_control.toString();

    /**
     * Added to the used space in loadModelWithMemoryCheck as the size of one more model file; not
     * final, but only read here.
     */
    private static double DEFAULT_MODEL_SIZE = 5.78000020980835;
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Local and remote folder name; stays "male" for every gender preference other than
     * "Feminino".
     */
    private String genderFolder = "male";


    /**
     * Pairs with readExerciseExtras, so the keys "exercicio" and "indice" must match there; the
     * cast throws ClassCastException if the exercise is not Serializable.
     */
    public static Intent newIntent(Context packageContext, Object exercicio, int indice)
    {
        Intent intent = new Intent(packageContext,ExerciseDetails3DActivity.class);
        intent.putExtra("exercicio", (Serializable) exercicio);
        intent.putExtra("indice", indice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reference to the views
        binding = ExerciseDetails3DBinding.inflate(getLayoutInflater());
        // Sets the content view
        setContentView(binding.getRoot());

        // Requires the Application to implement GeneratedComponentHolder with an AppComponent2
        // component, or these casts throw ClassCastException.
        analytics = (FirebaseEventLogger) ((AppComponent2) ((GeneratedComponentHolder) getApplication()).generatedComponent()).analyticsTracker.get();
        analytics.logEvent("exercise_details_3d_screen");

        // Read the item from the previous screen
        readExerciseExtras();
        // Renders the info fragment
        showInfoFragment();

        String nomeExercicio = getExerciseName();

        // Prepare the animation
        if(exerciseIndex != -1){
            // Fixed to "0", matching the fixed "0.dae" name downloadModel fetches, so the file
            // written to objPath has the same name as the remote one.
            modelId = "0"; // Forces to use the name 0 in the animation file

            // Gets the exercise model size
            modelSize = DEFAULT_MODEL_SIZE;

            // Load the exercise thumb image
            Integer drawable = R.drawable.im_ex1;
            Glide.with(this).load(drawable).into(binding.thumbImage);

            // Gets the gender type to be loaded
            gender = PreferenceStore.getString(ExerciseDetails3DActivity.this, animationTypeKey);
            // Empty means never set, so the default stays "Masculino" with genderFolder "male";
            // any value other than "Feminino" also keeps "male".
            if(gender.equals("")){
                gender = "Masculino"; // Sets the male gals as the default
            }
            else if(gender.equals("Feminino")){
                genderFolder = "female";
            }

            // Checks if the permission to write in the storage was granted, if not, request
            String permissionName = DeviceUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST);
            // Three outcomes: "permission_wasnt_checked" opens the explanation dialog, "" means
            // granted and loads at once, and any other value does nothing here, leaving the
            // download button as the way to retry.
            if(permissionName.equals("permission_wasnt_checked")){
                requestStoragePermission();
            }
            else if(permissionName.equals("")){
                Logger.log("permission", "granted");
                prepareModel(this, modelId);
            }

            // Listeners are attached only on the model path, so the back and download buttons get
            // no handlers when exerciseIndex is -1.
            setListeners();
        }
    }

    /*
     * Prepare the model to be loaded
     */
    private void prepareModel(Context context, String modelId){
        // resPath holds the .dae file and resPath2 the textures; with modelId "0", objPath is the
        // model directory for genderFolder followed by the separator and "0.dae".
        String resPath = ModelFiles.getModelDirectory(context, genderFolder);
        String objPath = resPath + File.separator + modelId + ".dae";
        String resPath2 = ModelFiles.getTextureDirectory(this, genderFolder);

        // Progress shows and the download button hides before any check; the early exits below
        // restore them only once the user taps Ok on their dialog.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.downloadButton.setVisibility(View.INVISIBLE);

        Boolean file_exists = ModelFiles.modelExists(context, modelId, genderFolder);
        Boolean directory_exists = ModelFiles.directoryExists(resPath);

        if(file_exists){
            // Load the exercise model
            loadModelView(objPath, resPath2);
        }
        else{
            // Checks the internet connection
            String account = DeviceUtils.getConnectionType(context);

            // An empty connection type means no network: a dialog is shown and the method stops
            // before touching the directory or downloading.
            if (account.equals("")) {
                int color = context.getResources().getColor(R.color.material_blue_A700);
                AlertDialog alertDialog = DialogUtils.createDialog(context, "Alert", "Check your internet connection ! Try again.", color);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.log("sem internet", "tá sem internet");
                        binding.loadingProgress.setVisibility(View.INVISIBLE);
                        binding.downloadButton.setVisibility(View.VISIBLE);
                    }
                });
                alertDialog.show();
                // To personalize the text in the dialog
                DialogUtils.tintButtons(alertDialog, color);
                DialogUtils.tintMessage(alertDialog, color);
                return;
            }

            // mkdirs returns false when the folder cannot be created; then a dialog is shown and
            // the download does not start.
            if(!directory_exists){
                Boolean host_dir_created = new File(resPath).mkdirs();
                if(!host_dir_created){
                    int color = context.getResources().getColor(R.color.material_blue_A700);
                    AlertDialog alertDialog = DialogUtils.createDialog(context, "Alert", "We got a problem to create home folder ! Try again.", color);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logger.log("caminho nao foi criado ", "caminho nao foi criado !");
                            binding.loadingProgress.setVisibility(View.INVISIBLE);
                            binding.downloadButton.setVisibility(View.VISIBLE);
                        }
                    });
                    alertDialog.show();
                    // To personalize the text in the dialog
                    DialogUtils.tintButtons(alertDialog, color);
                    DialogUtils.tintMessage(alertDialog, color);
                    return;
                }
            }
            // Download exercise model
            // Check here if the operation will be in conflict with the memory management options
            loadModelWithMemoryCheck(this, objPath, resPath2);
        }
    }

    /*
     *  Show the exercise information fragment
     * */
    private void showInfoFragment(){
        // Chama o fragment para mostrar as informações do exercício
        ExerciseInfoLoader.show(this, getSupportFragmentManager(), exercise, binding.infoContainer);
    }

    /*
     * Gets the name of the exercise based on the exercise type
     * */
    private String getExerciseName(){
        // Anything that is not an AppExercise is cast to UserExercise, so another type throws
        // ClassCastException and a null extra throws at getName().
        if(exercise instanceof AppExercise){
            AppExercise exercicio = (AppExercise) exercise;
            return exercicio.getName();
        }
        UserExercise userExercise = (UserExercise) exercise;
        return userExercise.getName();
    }

    /*
     * Gets the extras from the previous activity
     * */
    private void readExerciseExtras(){
        // getSerializableExtra returns null when the extra is missing; then neither branch below
        // matches and exerciseIndex stays -1.
        exercise = getIntent().getSerializableExtra("exercicio");
        int item = getIntent().getIntExtra("indice", 0);
        if(exercise instanceof AppExercise){
            AppExercise exercicio = (AppExercise) exercise;
            exerciseIndex = exercicio.getIndex();
        }
        // A UserExercise forces -1, so user exercises never enter the model path in onCreate.
        if(exercise instanceof UserExercise){
            UserExercise userExercise = (UserExercise) exercise;
            userExercise.getId();
            exerciseIndex = -1;
        }
    }

    /**
     * Sets listeners for the view.
     */
    private void setListeners(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onCreate, any non-empty result here, "permission_wasnt_checked" included,
                // shows the explanation dialog.
                String permissionName = DeviceUtils.checkPermission((Activity) view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST);
                if(permissionName.equals("")){
                    prepareModel(view.getContext(), modelId);
                }
                else{
                    requestStoragePermission();
                }
            }
        });
    }

    /**
     * Loads the animation file in the view
     */
    public void loadModelView(String objPath, String resPath2){
        // delete the associated texture directory if exists
        ModelDirectoryUtils.deleteDirectory(new File(resPath2));
        // Runs after the delete, so textures for the current genderFolder are rebuilt on each
        // load; swapping the two calls would remove what was just prepared.
        ModelDirectoryUtils.prepareTextures(this, genderFolder);
        binding.thumbImage.setVisibility(View.GONE);
        binding.animationLayout.setVisibility(View.VISIBLE);

        Bundle args = new Bundle();
        args.putString(uriKey, "file://" + objPath);
        args.putString(immersiveModeKey, "false");
        args.putString(animationLightsKey, "false"); // Animation lights
        modelView = new ModelViewBuilder().build(args, this,
                new ModelLoadListener() {
                    @Override
                    public void onStart() {
                        Logger.log("TESTE", "onStart");
                        binding.downloadButton.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {
                        // Only logs: after a failed load the progress indicator stays visible and
                        // the download button stays hidden.
                        Logger.log("TESTE", "onError");
                    }

                    @Override
                    public void onLoad() {
                        Logger.log("TESTE", "onLoad");
                    }

                    @Override
                    public void onLoadComplete() {
                        Logger.log("TESTE", "onLoadComplete");
                        binding.loadingProgress.setVisibility(View.INVISIBLE);
                        // Alpha goes from 0 to 1 only here, so a half-loaded model is never shown;
                        // the progress indicator hides at the same moment.
                        modelView.setAlpha(1);
                    }
                });
        // Kept invisible until onLoadComplete; each call adds another view to the animation
        // layout.
        modelView.setAlpha(0);
        ((LinearLayout) findViewById(R.id.animation)).addView(modelView);

    }

    /*
    *  Asks to the user for the storage write permission
    * */
    public void requestStoragePermission(){
        // Gets the correspondent color for the description text
        int color = this.getResources().getColor(R.color.material_blue_A700);

        // The dialog only explains; the system permission prompt appears only after the user taps
        // Yes.
        AlertDialog alertDialog = DialogUtils.createDialog(this, "Do you wanna allow the storage access ?", "This app needs storage permission to work properly.\n\n" +
                " In that case you wont see the 3D animations that can help you to do your exercises.\n\n " +
                "If you refuse the permission you can go to settings > permissions and set that one.", color);
        // Both permissions go in one request under PERMISSION_REQUEST, so the result goes through
        // that branch of onRequestPermissionsResult.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.log("permission", "granted");
                ActivityCompat.requestPermissions(ExerciseDetails3DActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionHelper.Companion.getStoragePermission()},
                        PERMISSION_REQUEST);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.log("permission", "refuse");
                        // Tapping No stores the dont_ask_again marker and leaves the screen
                        // without a model.
                        PreferenceStore.putString(ExerciseDetails3DActivity.this, SettingsKey.key_dont_ask_again.toString(), "dont_ask_again");
                    }
                });
        alertDialog.show();
        // To personalize the text in the dialog
        DialogUtils.tintButtons(alertDialog, color);
        DialogUtils.tintMessage(alertDialog, color);
    }

    /**
     * Sets the rules for each permission result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the WRITE_EXTERNAL_STORAGE result, decides; an empty array from a
        // cancelled request counts as a refusal and stores dont_ask_again, and other request codes
        // are ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // If request is successful. The permission was granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.log("permission", "granted");
                    prepareModel(this, modelId);
                } else {
                    PreferenceStore.putString(ExerciseDetails3DActivity.this, SettingsKey.key_dont_ask_again.toString(), "dont_ask_again");
                }
                return;
            }
        }
    }

    /**
     * Download the exercise model
     */
    public void downloadModel(Context context, String modelId, String objPath, String resPath2, String gender){
        // The remote path is modelsFolder, then gender, then "0.dae"; callers pass genderFolder as
        // gender, so it is "male" or "female", and modelId here only feeds the log.
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageReference fileRef = storageRef.child(ModelFiles.modelsFolder + File.separator + gender).child("0.dae");
        fileRef.toString();
        // getBytes caps the download at 1024*1024*128 = 134,217,728 bytes (128 MiB); a larger file
        // fails and goes to the failure listener.
        fileRef.getBytes(1024*1024*128).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                Logger.log("teste: onSuccess", "teste: bytes onSuccess");
                try {
                    // The whole file is held in memory and then written to objPath; if writing
                    // fails, the error is logged, the partial file is removed and no load is attempted.
                    FileOutputStream fos = new FileOutputStream(new File(objPath));
                    fos.write(bytes);
                    fos.close();

                    Logger.log("teste: file created", "file created");
                    Logger.log("teste: file exists", "" + ModelFiles.modelExists(context, modelId, gender));
                    loadModelView(objPath, resPath2);
                } catch (Exception e) {
                    Logger.log("teste erro", "erro: " + e.getMessage());
                    new File(objPath).delete();
                    binding.loadingProgress.setVisibility(View.INVISIBLE);
                    binding.downloadButton.setVisibility(View.VISIBLE);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Logger.log("teste: onFailure", "teste: onFailure");
                Logger.log("teste erro", "erro: " + exception.getMessage());
                // Network or size failures restore the download button so the user can retry
                // through the listener set in setListeners.
                binding.loadingProgress.setVisibility(View.INVISIBLE);
                binding.downloadButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Check if the user has the option of managing memory turned on to check if is possible to download the exercise
     */
    public void loadModelWithMemoryCheck(Context context, String objPath, String resPath2){
        // Checks if the shared preference manage-memory is enable
        manageMemory = PreferenceStore.getValue(this, manageMemoryKey).toString();
        // Check if the user wanna manage the memory
        if(manageMemory.equals("true")){
            // The limit defaults to 0 when unset and is compared below with used space plus
            // modelSize, in the units ModelFiles.getUsedSpace returns.
            memoryLimit = PreferenceManager.getDefaultSharedPreferences(context).getInt(limitMemoryKey,0);
            Double fileSizeLimit = ModelFiles.getUsedSpace(this);
            // Example: used 40.0 plus 5.78 gives 45.78, which passes a limit of 50; used 45.0
            // gives 50.78 and is refused; with the default limit 0, any positive total is refused.
            fileSizeLimit = fileSizeLimit + modelSize; // Case a new file is added

            // Checks if is possible to make the file download
            if(fileSizeLimit <= memoryLimit){
                downloadModel(context, modelId, objPath, resPath2, genderFolder);
            }
            else{
                // A refusal shows no message; it only brings the download button back.
                binding.loadingProgress.setVisibility(View.INVISIBLE);
                binding.downloadButton.setVisibility(View.VISIBLE);
            }
            Logger.log("manage_memory", "get_seekbar_item");
        }
        else{
            // Without memory management the download starts without any size check.
            downloadModel(context, this.modelId, objPath, resPath2, genderFolder);
        }
    }
}

/*
 * Keeps body-record images as JPEG files in the app's private imageDir folder and mirrors them to
 * Firebase Storage under users/<uid>/. Preference-backed queues let work that was offline or
 * interrupted be retried later. Saving a bitmap writes img-<id>.jpg, queues the id in
 * STORAGE_IMAGE_TO_UPLOAD and starts the upload; a successful upload takes the id off that queue,
 * and uploadPendingImages retries whatever is still queued. Deleting removes the local file, drops
 * the id from the upload queue and parks it in a delete list until the remote delete succeeds.
 * backupImages copies remote files into the same folder, so uploads and deletes find them by the
 * same name.
 */
package image.storage

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Log
import app.billing2.AppHelpers
import app.util5.AppUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Instance methods handle body-record files and their remote copies; the companion holds the queue
 * edits they share, so those edits can also be called without an instance.
 */
class ImageUploadManager {

    /** The companion's removals, for callers holding an instance. */
    fun removeImageToUpload(context: Context, idImagem: String) = Companion.removeImageToUpload(context, idImagem)

    fun removeImageToUploadAndLog(context: Context, idImagem: String) = Companion.removeImageToUploadAndLog(context, idImagem)

    companion object {
        // Forwards to deleteTableImage, so the queueing and retry rules below apply unchanged.
        fun deleteImage(context: Context, id: String) = deleteTableImage(context, id)

        // Deletes users/<uid>/TABLE_IMAGENS/_<id>.jpg. The id is recorded in
        // pendingDeleteImageList first, so it survives being signed out, offline or a failed
        // delete.
        fun deleteTableImage(context: Context, id: String) {
            val authentication = FirebaseAuth.getInstance()
            val user = authentication.currentUser

            val listImages =
                AppHelpers.getStringList(context, "pendingDeleteImageList") // Lista de Imagens
            // Keeps each id at most once, so calling this twice for the same image leaves a single
            // entry.
            if (!listImages.contains(id)) {
                listImages.add(id)
            }
            // Saved before any remote call. If there is no user or no network, or the delete
            // fails, the id simply stays listed.
            AppHelpers.saveStringList(context, "pendingDeleteImageList", listImages)

            if (user != null) {
                if (AppUtils.hasActiveNetworkSafe(context)) {
                    FirebaseStorage.getInstance().reference
                        .child("users").child(user.uid).child("TABLE_IMAGENS")
                        .child("_$id.jpg").delete()
                        .addOnSuccessListener {
                            // Only a confirmed remote delete clears the id; the empty failure
                            // branch leaves it listed.
                            AppHelpers.removeStringList(
                                context,
                                "pendingDeleteImageList",
                                id
                            )
                        }
                        .addOnFailureListener {
                        }
                }
            }
        }

        // Rewrites the STORAGE_IMAGE_TO_UPLOAD JSON array without idImagem. An id that is absent
        // leaves the stored list unchanged apart from being re-serialised.
        fun removeImageToUpload(context: Context, idImagem: String) {
            val listString = AppHelpers.getStringPrefs(context, "STORAGE_IMAGE_TO_UPLOAD", "")
            val listImagens = ArrayList<String>()
            // An empty string stands for an empty queue, so Gson is only asked to parse a stored
            // array.
            if (listString != "") {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val list = Gson().fromJson<ArrayList<String>>(listString, type)
                listImagens.addAll(list)
            }
            val newListImagens = ArrayList<String>()
            newListImagens.addAll(listImagens)
            // The loop walks the original list and removes one copy per match from the copy, so
            // every duplicate goes. For example, ["a","b","a"] minus "a" becomes ["b"].
            for (image in listImagens) {
                if (image == idImagem) {
                    newListImagens.remove(image)
                }
            }
            var jsonList = ""
            // An emptied queue is stored as "" rather than "[]", matching the empty-string check
            // every reader here makes. For example, removing "7" from ["7"] stores "".
            if (newListImagens.isNotEmpty()) {
                val typeList = object : TypeToken<ArrayList<String>>() {}.type
                val jsonListWithExercises = Gson().toJson(newListImagens, typeList)
                jsonList = jsonListWithExercises
            }
            AppHelpers.saveStringPreference(context, "STORAGE_IMAGE_TO_UPLOAD", jsonList)
        }

        // Same removal as removeImageToUpload, but it also logs the id and the resulting list
        // under TAG_IMAGE_ID_BACKUP.
        fun removeImageToUploadAndLog(context: Context, idImagem: String) {
            Log.d("TAG_IMAGE_ID_BACKUP", "removeImageToUpload: $idImagem")
            val listString = AppHelpers.getStringPrefs(context, "STORAGE_IMAGE_TO_UPLOAD", "")
            val listImagens = ArrayList<String>()
            if (listString != "") {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val list = Gson().fromJson<ArrayList<String>>(listString, type)
                listImagens.addAll(list)
            }
            val newListImagens = ArrayList<String>()
            newListImagens.addAll(listImagens)
            for (image in listImagens) {
                if (image == idImagem) {
                    newListImagens.remove(image)
                }
            }
            Log.d("TAG_IMAGE_ID_BACKUP", "removeImageToUpload: list $newListImagens")
            var jsonList = ""
            if (newListImagens.isNotEmpty()) {
                val typeList = object : TypeToken<ArrayList<String>>() {}.type
                val jsonListWithExercises = Gson().toJson(newListImagens, typeList)
                jsonList = jsonListWithExercises
            }
            AppHelpers.saveStringPreference(context, "STORAGE_IMAGE_TO_UPLOAD", jsonList)
        }


        // Appends imageId to the STORAGE_IMAGE_TO_UPLOAD queue unless it is already there.
        fun saveImageToUpload(context: Context, imageId: String) {
            Log.d("TAG_IMAGE_ID_BACKUP", "saveImageToUpload: $imageId")
            val listString = AppHelpers.getStringPrefs(context, "STORAGE_IMAGE_TO_UPLOAD", "")
            val listImagens = ArrayList<String>()
            if (listString != "") {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val list = Gson().fromJson<ArrayList<String>>(listString, type)
                listImagens.addAll(list)
            }
            // Returning early keeps ids unique and skips the write when nothing changes.
            for (image in listImagens) {
                if (image == imageId) {
                    return
                }
            }
            listImagens.add(imageId)
            Log.d("TAG_IMAGE_ID_BACKUP", "saveImageToUpload: list $listImagens")
            var jsonList = ""
            // The list always holds imageId at this point, so the JSON form is what gets stored.
            if (listImagens.isNotEmpty()) {
                val typeList = object : TypeToken<ArrayList<String>>() {}.type
                val jsonListWithExercises = Gson().toJson(listImagens, typeList)
                jsonList = jsonListWithExercises
            }
            AppHelpers.saveStringPreference(context, "STORAGE_IMAGE_TO_UPLOAD", jsonList)
        }

    }

    /**
     * The local file is removed first, whoever is signed in. The queue and remote steps below run
     * only with a current user.
     */
    fun deleteRegisterBodyImage(context: Context, registerBodyInfoImage: RegisterBodyInfoImage) {


        val cw = ContextWrapper(context)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE) // criar ou pegar o diretorio
        val myPath = File(directory, "img-${registerBodyInfoImage.id}.jpg")
        // The boolean result is ignored, so a file that is already missing does not stop the rest.
        myPath.delete()
        val authentication = FirebaseAuth.getInstance()
        val user = authentication.currentUser
        if (user != null) {
            val idImagem = registerBodyInfoImage.id
            val listString =
                AppHelpers.getStringPrefs(context, "STORAGE_IMAGE_TO_UPLOAD", "")
            val listImagens = ArrayList<String>()
            if (listString != "") {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val list = Gson().fromJson<ArrayList<String>>(listString, type)
                listImagens.addAll(list)
            }
            // The id leaves STORAGE_IMAGE_TO_UPLOAD, the list uploadPendingImages reads,
            // because its local file is gone and can no longer be uploaded.
            if (listImagens.contains(idImagem)) {
                // removeAll drops every copy of the id, and the preference is rewritten only when
                // the id was present.
                listImagens.removeAll(listOf(idImagem))
                var jsonList = ""
                if (listImagens.isNotEmpty()) {
                    val typeList = object : TypeToken<ArrayList<String>>() {}.type
                    val jsonListWithExercises = Gson().toJson(listImagens, typeList)
                    jsonList = jsonListWithExercises
                }
                AppHelpers.saveStringPreference(context, "STORAGE_IMAGE_TO_UPLOAD", jsonList)
            }
            // It waits in STORAGE_IMAGE_TO_DELETE, which MyBodyFragment retries, until the
            // remote delete succeeds; offline it waits there for the first visit online.
            val listToDelete = AppHelpers.getStringList(context, "STORAGE_IMAGE_TO_DELETE")
            if (!listToDelete.contains(idImagem)) {
                listToDelete.add(idImagem)
            }
            AppHelpers.saveStringList(context, "STORAGE_IMAGE_TO_DELETE", listToDelete)
            if (AppUtils.hasActiveNetworkSafe(context)) {
                val storageRef = FirebaseStorage.getInstance().reference
                storageRef.child("users").child(user.uid).child("register_body")
                    .child("img-${registerBodyInfoImage.id}.jpg").delete()
                    .addOnSuccessListener {
                        // Clears both queues after the remote delete. removeImageToUpload rereads
                        // the preference, so it works on the current list and not on the one read
                        // above.
                        removeImageToUpload(context, idImagem)
                        AppHelpers.removeStringList(context, "STORAGE_IMAGE_TO_DELETE", idImagem)
                    }
                    .addOnFailureListener {
                    }
            }
        }
    }

    /**
     * Uploads an existing local file to users/<uid>/register_body/img-<imageId>.jpg. With no user
     * or no network it does nothing, not even queueing.
     */
    fun uploadRegisterBodyImage(context: Context, mypath: File, imageId: String) {
        val authentication = FirebaseAuth.getInstance()
        val user = authentication.currentUser
        if (user != null) {
            if (AppUtils.hasActiveNetworkSafe(context)) {
                // Queued before the put, so an upload that never reports success leaves the id for
                // uploadPendingImages to retry.
                saveImageToUpload(context, imageId)
                val storageRef = Firebase.storage.reference
                // This path must match the one deleteRegisterBodyImage and uploadPendingImages
                // build, or deletes and retries would miss the file.
                storageRef.child("users/" + user.uid + "/register_body/img-$imageId.jpg")
                    .putStream(FileInputStream(mypath))
                    .addOnSuccessListener {
                        removeImageToUpload(context, imageId)
                    }
            }
        }
    }


    /** Records a new image of the body record registerId and stores the bitmap as its file (then uploads it). */
    fun saveRegisterBodyImage(context: Context, bitmap: Bitmap, registerId: String) {
        // The record is created with an empty id and the current time in milliseconds. The id
        // returned by saveRegisterBodyInfoImage names the file.
        val image = RegisterBodyInfoImage("", System.currentTimeMillis(), registerId)
        val imageId = app.db.DatabaseHelper(context).saveRegisterBodyInfoImage(image)
        saveBitmapToFile(context, bitmap, imageId)
    }

    // Save registration imagem in local catalog
    fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        imageId: String,
    ) {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE) // criar ou pegar o diretorio
        val myPath = File(directory, "img-${imageId}.jpg")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(myPath)
            // JPEG at quality 75. The file name img-<imageId>.jpg is what every other method here
            // looks up.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
                // The upload sits in finally, so it runs after close even when compress threw. An
                // IOException from close skips the upload.
                uploadRegisterBodyImage(context, myPath, imageId)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Restore the register_body images listed in the cloud into imageDir, the folder uploads read from
    fun backupImages(context: Context?, listResult: ListResult) {
        // With no context there is no folder to resolve, so nothing is downloaded.
        if (context == null) return
        val directory = ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
        for (item in listResult.items) {
            val file = File(directory, item.name)
            // Each remote item keeps its own name locally, and existing files are not fetched
            // again. getFile runs in the background and its result is not awaited.
            if (!file.exists()) item.getFile(file)
        }
    }

    // Upload every image still queued in STORAGE_IMAGE_TO_UPLOAD
    fun uploadPendingImages(context: ContextWrapper) {
        val authentication = FirebaseAuth.getInstance()
        val user = authentication.currentUser
        if (user != null) {
            if (AppUtils.hasActiveNetworkSafe(context)) {
                val listString =
                    AppHelpers.getStringPrefs(context, "STORAGE_IMAGE_TO_UPLOAD", "")
                val listImagens = ArrayList<String>()
                if (listString != "") {
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    val list = Gson().fromJson<ArrayList<String>>(listString, type)
                    listImagens.addAll(list)
                }

                // The queue read above is a snapshot. Ids added while the loop runs are picked up
                // on a later call.
                val storageRef = Firebase.storage.reference

                Log.d("BUSCANDO_ERRO_SALVAR", "changeData imageListToUpload ${listImagens.size}")
                // This loop only logs one line per queued id; no upload happens here.
                for (imageId in listImagens) {
                    Log.d("BUSCANDO_ERRO_SALVAR", "rodando na lista de image to upload")
                }
                if (listImagens.isNotEmpty()) {
                    for (imageId in listImagens) {
                        val cw = ContextWrapper(context)
                        val directory =
                            cw.getDir(
                                "imageDir",
                                Context.MODE_PRIVATE
                            ) // criar ou pegar o diretorio
                        // FileInputStream throws when the local file is missing. The catch lets
                        // the loop move on, and that id stays queued.
                        try {
                            val myPath = File(directory, "img-${imageId}.jpg")
                            storageRef.child(
                                "users/" + user.uid
                                        + "/register_body/img-$imageId.jpg"
                            )
                                .putStream(FileInputStream(myPath))
                                .addOnFailureListener {
                                }
                                .addOnSuccessListener {
                                    // Each success rereads the stored queue and removes one id, so
                                    // callbacks finishing in any order don't restore ids already
                                    // removed.
                                    removeImageToUpload(context, imageId)
                                }
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }
    }
}

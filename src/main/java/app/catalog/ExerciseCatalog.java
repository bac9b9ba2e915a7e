/*
 * Builds fixed, ordered ArrayLists that mix CategoryHeader entries, titled from string resources
 * through context, with the ExerciseItem entries that follow each header, one list per category
 * id. getExercisesByCategory dispatches the id: negative ids give null, ids above 25 go to
 * CatalogProvider, and 0 to 25 reach a builder method or an inline case. The same object
 * implements r_2, f_2 and g_2, and variant decides what q0 constructs. saveBraraVik writes a
 * TreinoFinalizado record and a TableLog entry under the signed-in user in Firebase Realtime
 * Database. context must be set before any method that reads resources or preferences runs.
 */
package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.workout.support.t_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.TableLog;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.TreinoFinalizado;

import exercises.CategoryHeader;
import exercises.ExerciseItem;

import java.util.ArrayList;
import java.util.Calendar;

import z3.b_2;
import z3.f_2;
import z3.q_2;
import z3.r_2;
import z3.w_2;
import z6.g_2;

public final class ExerciseCatalog implements r_2, f_2, g_2 {
    // Selects which loader q0 builds.
    public final int variant;
    /**
     * Shared by every list builder for header titles, by a, d and q0, and by saveBraraVik for
     * preferences. The no-argument constructor leaves it null, so it has to be assigned before any
     * of these run. Because it is public and mutable, getExercisesByCategory can copy it into a
     * CatalogProvider the same way.
     */
    public Context context;

    /**
     * Creates a catalog with variant 1 and no context. variant is final and cannot change later,
     * while context still has to be assigned through its public field before use.
     */
    public ExerciseCatalog() {
        // 1 has no case of its own in q0, so an instance made here always takes q0's default
        // branch, which calls the registry's c with Integer.class and AssetFileDescriptor.class.
        variant = 1;
    }

    /**
     * Category 8 has two titled sections and is the only builder here that uses the nine-argument
     * ExerciseItem constructor. The result has 27 entries: the first header at index 0, eleven
     * items at 1 to 11, the second header at 12, and fourteen items at 13 to 26. Each call creates
     * new objects, so a caller can change the returned list without affecting later calls.
     */
    public ArrayList getCategory8Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        // The title is read through context at build time, so the text follows the resource
        // configuration in effect at that moment. A null context fails here with
        // NullPointerException before anything is added.
        String town = context.getString(2132022752);
        // Both headers in this list carry -1 as their second value, as the headers in categories
        // 9, 10, 11 and 25 do, while most other lists number their headers.
        arrayList.add(new CategoryHeader(town, -1));
        // In the nine-argument form the first value is 76 throughout this section and 77
        // throughout the next. The seventh value is always 2, the eighth varies between resource
        // ids, and the last is either -1 or 1.
        arrayList.add(new ExerciseItem(76, 1, 5, 0, 0, 0, 2, 2132018023, -1));
        // From here to index 10 the same three-entry group repeats three times: two items with
        // third value 1, then one with third value 3. The section's last item breaks the pattern
        // with third value 2.
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132017314, 1));
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132018063, 1));
        arrayList.add(new ExerciseItem(76, 1, 3, 0, 0, 0, 2, 2132022974, -1));
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132017314, 1));
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132018063, 1));
        arrayList.add(new ExerciseItem(76, 1, 3, 0, 0, 0, 2, 2132022974, -1));
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132017314, 1));
        arrayList.add(new ExerciseItem(76, 1, 1, 0, 0, 0, 2, 2132018063, 1));
        arrayList.add(new ExerciseItem(76, 1, 3, 0, 0, 0, 2, 2132022974, -1));
        arrayList.add(new ExerciseItem(76, 1, 2, 0, 0, 0, 2, 2132018564, 1));
        // In the second section an opening item with third value 5 is followed by two item kinds
        // that alternate six times each. A final item with third value 3 closes the list.
        String town2 = context.getString(2132022753);
        arrayList.add(new CategoryHeader(town2, -1));
        arrayList.add(new ExerciseItem(77, 1, 5, 0, 0, 0, 2, 2132018023, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132017313, 1));
        arrayList.add(new ExerciseItem(77, 1, 1, 0, 0, 0, 2, 2132018062, -1));
        arrayList.add(new ExerciseItem(77, 1, 3, 0, 0, 0, 2, 2132018564, -1));
        // The list is returned as a raw ArrayList of mixed objects, so callers tell headers from
        // items by their runtime type.
        return arrayList;
    }

    /**
     * Category 9 has two headers marked -1, with 6 and 5 items, giving 13 entries with headers at
     * indexes 0 and 7. Every item has second value 3 followed by three equal values, 8 or 15, and
     * zeros in the next three positions.
     */
    public ArrayList getCategory9Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022755);
        arrayList.add(new CategoryHeader(town, -1));
        // The ninth and tenth values are -1 on every item in this list, as they are on most items
        // built with the ten-argument form.
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(37, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        // Exercises 64 and 62 close both sections, each time with 15 instead of 8.
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // The second header uses its own string resource but the same -1 marker as the first, so
        // neither header carries a section number.
        String town2 = context.getString(2132022756);
        arrayList.add(new CategoryHeader(town2, -1));
        arrayList.add(new ExerciseItem(52, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        return arrayList;
    }

    @Override
    public Object a() {
        return this.context;
    }

    @Override
    public Class b() {
        return Drawable.class;
    }

    @Override
    public void c(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public Object d(Resources resources, int resourceId, Resources.Theme theme) {
        return t_2.q(this.context, this.context, resourceId, theme);
    }

    /**
     * Writes a TreinoFinalizado for the signed-in Firebase user, then a TableLog that refers to
     * it, and finally stores the log key in local preferences. With nobody signed in it returns
     * without writing anything. Firebase setValue returns at once and completes asynchronously, so
     * this method neither waits for nor reports whether the server accepted either write.
     */
    public void saveBraraVik(int i, TreinoFinalizado treinoFinalizado) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // The uid places every write under the current account's own users subtree.
            String uid = currentUser.getUid();
            // Stores the record at users/<uid>/TABLE_HISTORICOS_TREINOS_FINALIZADOS/<i>, so i
            // becomes the key as decimal text: 7 gives "7" and -7 gives "-7". A second call with
            // the same i replaces the record at that path rather than adding a new one, because
            // setValue overwrites the whole node.
            FirebaseDatabase.getInstance().getReference().child("users").child(uid).child("TABLE_HISTORICOS_TREINOS_FINALIZADOS").child(Integer.toString(i)).setValue(treinoFinalizado);
            // The user is looked up again. If a sign-out happened after the first check, the
            // record stays written but no log entry or local key follows.
            FirebaseUser currentUser2 = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser2 != null) {
                // Log entries live in a separate TABLE_LOG subtree under the same uid, and this
                // reference is also the parent used to generate the push key below.
                DatabaseReference firebaseStorageReference = FirebaseDatabase.getInstance().getReference().child("users").child(currentUser2.getUid()).child("TABLE_LOG");
                // push() only generates a new unique, time-ordered key on the client. Nothing is
                // written at that push location; the key is used as a value inside the TableLog
                // and in local preferences.
                String logKey = firebaseStorageReference.push().getKey();
                // Fallback device id, kept when the stored value is missing or reading it fails.
                String deviceId = "x";
                try {
                    // getString returns "x" when ID_DEVICE has no id_device entry, so a missing
                    // entry and a caught NullPointerException end with the same marker. Other
                    // exception types are not caught and propagate out of the method.
                    deviceId = this.context.getSharedPreferences("ID_DEVICE", Context.MODE_PRIVATE).getString("id_device", "x");
                } catch (NullPointerException ignored) {
                }
                // Bundles the table key string, the fresh push key, the device id and the current
                // wall-clock time in epoch milliseconds from Calendar.
                TableLog tableLog = new TableLog("TABLE_HISTORICOS_TREINOS_FINALIZADOS", logKey, deviceId, Calendar.getInstance().getTimeInMillis());
                // The entry is stored at the child named by getNome_tabela() rather than at the
                // push key, so its path does not change with logKey, and a later save under the
                // same name replaces this entry.
                firebaseStorageReference.child(tableLog.getNome_tabela()).setValue(tableLog);
                // Keeps the latest logKey locally in the TABLE_LOG preferences under the same
                // table name, so the device holds the key it last sent to the remote log.
                SharedPreferences.Editor edit = this.context.getSharedPreferences("TABLE_LOG", Context.MODE_PRIVATE).edit();
                edit.putString("TABLE_HISTORICOS_TREINOS_FINALIZADOS", logKey);
                // commit writes synchronously on the calling thread and returns a success flag,
                // which is not checked here; apply would return immediately and write in the
                // background.
                edit.commit();
            }
        }
    }

    /**
     * Maps a category id to its list. Negative ids return null, so callers must check for it. Ids
     * 1 to 25 each have a case, which leaves 0 as the only value that reaches the default branch
     * and getDefaultExercises. For example, 9 calls getCategory9Exercises, 0 yields the default
     * list, and 26 goes to CatalogProvider.
     */
    public ArrayList getExercisesByCategory(int categoryId) {
        ArrayList arrayList;
        // Checked first, so a negative id never reaches CatalogProvider or the switch; -1 returns
        // null, not an empty list.
        if (categoryId < 0) {
            return null;
        }

        if (categoryId > 25) {
            // Categories above 25 come from the extended catalog.
            CatalogProvider extendedCatalog = new CatalogProvider(9);
            // The provider is constructed from an int alone, so this catalog's context is copied
            // into its public field before getListForType runs. Swapping these two steps would run
            // the lookup before the context is handed over. A new provider is built on every call,
            // and nothing is cached between calls.
            extendedCatalog.context = context;
            // The id is passed through unchanged (30 stays 30), and whatever the provider returns,
            // null included, goes straight back to the caller.
            arrayList = extendedCatalog.getListForType(categoryId);
        } else {
            // Every id from 1 to 25 has its own case. Most cases call a builder method, while 15,
            // 23, 24 and 25 assemble their lists inline.
            switch (categoryId) {
                case 1:
                    arrayList = getCategory1Exercises();
                    break;
                case 2:
                    arrayList = getCategory2Exercises();
                    break;
                case 3:
                    arrayList = getCategory3Exercises();
                    break;
                case 4:
                    arrayList = getCategory4Exercises();
                    break;
                case 5:
                    arrayList = getCategory5Exercises();
                    break;
                case 6:
                    arrayList = getCategory6Exercises();
                    break;
                case 7:
                    arrayList = getCategory7Exercises();
                    break;
                case 8:
                    arrayList = getCategory8Exercises();
                    break;
                case 9:
                    arrayList = getCategory9Exercises();
                    break;
                case 10:
                    arrayList = getCategory10Exercises();
                    break;
                case 11:
                    arrayList = getCategory11Exercises();
                    break;
                case 12:
                    arrayList = getCategory12Exercises();
                    break;
                case 13:
                    arrayList = getCategory13Exercises();
                    break;
                case 14:
                    arrayList = getCategory14Exercises();
                    break;
                case 15:
                    // Category 15 is built inline: a header numbered 1 with ten items, then a
                    // header numbered 4 with nine, 21 entries in total. Every item has second
                    // value 3 followed by three 10s.
                    arrayList = new ArrayList<>();
                    String town = context.getString(2132022493);
                    arrayList.add(new CategoryHeader(town, 1));
                    arrayList.add(new ExerciseItem(4, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(7, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(11, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(65, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(46, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(12, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(17, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    // The last two items of the first section carry 4 in the eighth position,
                    // where the others carry 0.
                    arrayList.add(new ExerciseItem(93, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(19, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                    String town2 = context.getString(2132022494);
                    // The second header is numbered 4 rather than 2, so header numbers in this
                    // list are not consecutive.
                    arrayList.add(new CategoryHeader(town2, 4));
                    arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(28, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(36, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(48, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(68, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(14, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(63, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(64, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    break;
                case 16:
                    arrayList = getCategory16Exercises();
                    break;
                case 17:
                    arrayList = getCategory17Exercises();
                    break;
                case 18:
                    arrayList = getCategory18Exercises();
                    break;
                case 19:
                    arrayList = getCategory19Exercises();
                    break;
                case 20:
                    arrayList = getCategory20Exercises();
                    break;
                case 21:
                    arrayList = getCategory21Exercises();
                    break;
                case 22:
                    arrayList = getCategory22Exercises();
                    break;
                case 23:
                    // Category 23 has five headers numbered 1 to 5 with 6, 7, 6, 8 and 7 items, 39
                    // entries. Most items have second value 4 followed by four equal values, for
                    // example 32 with 4 and four 8s.
                    arrayList = new ArrayList<>();
                    String town3 = context.getString(2132022526);
                    arrayList.add(new CategoryHeader(town3, 1));
                    arrayList.add(new ExerciseItem(32, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(30, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(29, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(70, 4, 12, 12, 12, 12, 0, 4, -1, -1));
                    // Item 92 appears as a single 60 with second value 1 and eighth value 1. The
                    // same item appears in categories 1, 11, 13, 22, 24 and 25.
                    arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
                    String town4 = context.getString(2132022527);
                    arrayList.add(new CategoryHeader(town4, 2));
                    arrayList.add(new ExerciseItem(11, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(66, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(71, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(88, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, -1, -1));
                    String town5 = context.getString(2132022528);
                    arrayList.add(new CategoryHeader(town5, 3));
                    arrayList.add(new ExerciseItem(61, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(52, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(57, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(59, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(20, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(26, 4, 20, 20, 20, 0, 0, 4, -1, -1));
                    String town6 = context.getString(2132022529);
                    arrayList.add(new CategoryHeader(town6, 4));
                    arrayList.add(new ExerciseItem(50, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(48, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(51, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(75, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(63, 4, 12, 12, 12, 12, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(64, 4, 12, 12, 12, 12, 0, 0, -1, -1));
                    String town7 = context.getString(2132022530);
                    arrayList.add(new CategoryHeader(town7, 5));
                    arrayList.add(new ExerciseItem(60, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(56, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(47, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(37, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(34, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(19, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(93, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                    break;
                case 24:
                    // Category 24 has six headers numbered 1 to 6 with 7, 7, 7, 6, 5 and 6 items,
                    // 44 entries. Several items carry the descending values 12, 10, 8, 6 after a 4
                    // instead of four equal ones.
                    arrayList = new ArrayList<>();
                    String town8 = context.getString(2132022531);
                    arrayList.add(new CategoryHeader(town8, 1));
                    arrayList.add(new ExerciseItem(13, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(12, 4, 12, 12, 12, 12, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(14, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(43, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(68, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(46, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(15, 2, 10, 10, 0, 0, 0, 0, -1, -1));
                    String town9 = context.getString(2132022532);
                    arrayList.add(new CategoryHeader(town9, 2));
                    // Items 28 here and 64 and 62 below use second value 5 with five equal values,
                    // the longest runs in this list.
                    arrayList.add(new ExerciseItem(28, 5, 10, 10, 10, 10, 10, 0, -1, -1));
                    arrayList.add(new ExerciseItem(31, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(61, 3, 12, 12, 12, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(60, 3, 6, 6, 6, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(64, 5, 15, 15, 15, 15, 15, 0, -1, -1));
                    arrayList.add(new ExerciseItem(62, 5, 15, 15, 15, 15, 15, 0, -1, -1));
                    String town10 = context.getString(2132022533);
                    arrayList.add(new CategoryHeader(town10, 3));
                    arrayList.add(new ExerciseItem(3, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(2, 3, 10, 10, 10, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(72, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(19, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(93, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
                    String town11 = context.getString(2132022534);
                    arrayList.add(new CategoryHeader(town11, 4));
                    arrayList.add(new ExerciseItem(51, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(103, 4, 8, 8, 8, 8, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(49, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(5, 4, 12, 12, 12, 12, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(41, 3, 12, 12, 12, 0, 0, 0, -1, -1));
                    String town12 = context.getString(2132022535);
                    arrayList.add(new CategoryHeader(town12, 5));
                    arrayList.add(new ExerciseItem(4, 4, 12, 10, 8, 6, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(12, 4, 12, 12, 12, 12, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(10, 4, 8, 8, 8, 8, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(67, 4, 12, 12, 12, 12, 0, 0, -1, -1));
                    String town13 = context.getString(2132022536);
                    arrayList.add(new CategoryHeader(town13, 6));
                    arrayList.add(new ExerciseItem(29, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(30, 4, 10, 10, 10, 10, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(60, 5, 12, 12, 12, 12, 12, 0, -1, -1));
                    arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
                    arrayList.add(new ExerciseItem(64, 5, 15, 15, 15, 15, 15, 0, -1, -1));
                    arrayList.add(new ExerciseItem(62, 5, 15, 15, 15, 15, 15, 0, -1, -1));
                    break;
                case 25:
                    // Category 25 has two headers marked -1 with three items each, 8 entries.
                    // Every item except the last has 3 followed by 25, 25, 25 and 4 in the eighth
                    // position.
                    arrayList = new ArrayList<>();
                    String town14 = context.getString(2132022537);
                    arrayList.add(new CategoryHeader(town14, -1));
                    arrayList.add(new ExerciseItem(70, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(18, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(21, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                    String town15 = context.getString(2132022538);
                    arrayList.add(new CategoryHeader(town15, -1));
                    arrayList.add(new ExerciseItem(19, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(20, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                    arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
                    break;
                default:
                    // Reached only by 0, because negative ids returned earlier, ids above 25 took
                    // the other branch, and 1 to 25 each have a case.
                    arrayList = getDefaultExercises();
                    break;
            }
        }
        // Every branch assigns arrayList, so it is always set here. It is null only when
        // CatalogProvider returned null.
        return arrayList;
    }

    /**
     * Builds the list for id 0: four headers numbered 1, 2, 4 and 5 with 5, 6, 5 and 7 items, 27
     * entries. The first header sits at index 0 with items at 1 to 5, and the next header at index
     * 6. It uses a raw ArrayList, which holds the same mixed header and item objects as the typed
     * lists elsewhere.
     */
    public ArrayList getDefaultExercises() {
        ArrayList arrayList = new ArrayList();
        // The four titles come from four distinct string resources read in order, and each
        // getString needs a non-null context.
        String town = context.getString(2132022473);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(6, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022474);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(52, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // The second section ends with two items marked 4 in the eighth position, as the last
        // section does with 26 and 27.
        arrayList.add(new ExerciseItem(18, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022475);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(12, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        String town4 = context.getString(2132022476);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(47, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(27, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        return arrayList;
    }

    /**
     * Category 10 has three headers marked -1 with 2, 3 and 3 items, 11 entries with headers at
     * indexes 0, 3 and 7. Every item is 3 followed by 8, 8, 8.
     */
    public ArrayList getCategory10Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022477);
        arrayList.add(new CategoryHeader(town, -1));
        arrayList.add(new ExerciseItem(46, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022478);
        arrayList.add(new CategoryHeader(town2, -1));
        arrayList.add(new ExerciseItem(85, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(88, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        String town3 = context.getString(2132022479);
        arrayList.add(new CategoryHeader(town3, -1));
        arrayList.add(new ExerciseItem(43, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 11 has three headers marked -1, each followed by three items, 12 entries with
     * headers at indexes 0, 4 and 8. The first and third sections end with a single-value item (1,
     * then 60, eighth value 1), while all three items of the second section are marked 4.
     */
    public ArrayList getCategory11Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022480);
        arrayList.add(new CategoryHeader(town, -1));
        arrayList.add(new ExerciseItem(19, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        String town2 = context.getString(2132022481);
        arrayList.add(new CategoryHeader(town2, -1));
        arrayList.add(new ExerciseItem(18, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(91, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(93, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022482);
        arrayList.add(new CategoryHeader(town3, -1));
        arrayList.add(new ExerciseItem(20, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(25, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        return arrayList;
    }

    /**
     * Category 12 has headers numbered 1, 3 and 5 with 5, 6 and 6 items, 20 entries. Nearly every
     * item is 4 followed by four 10s. Exercise 90 is the exception, with 3, three 5s and 4 in the
     * eighth position.
     */
    public ArrayList getCategory12Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022483);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(28, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(4, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(90, 3, 5, 5, 5, 0, 0, 4, -1, -1));
        String town2 = context.getString(2132022484);
        arrayList.add(new CategoryHeader(town2, 3));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        String town3 = context.getString(2132022485);
        arrayList.add(new CategoryHeader(town3, 5));
        arrayList.add(new ExerciseItem(31, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(2, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 13 has headers numbered 1, 3 and 5, each with ten items, 33 entries with headers at
     * indexes 0, 11 and 22. In each section the first nine items use 3 and 8, 8, 8. The tenth
     * differs: 12s with 4, then 15s with 4, then the single 60.
     */
    public ArrayList getCategory13Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022486);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(4, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(22, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(91, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        String town2 = context.getString(2132022487);
        arrayList.add(new CategoryHeader(town2, 3));
        arrayList.add(new ExerciseItem(31, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(52, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(85, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022488);
        arrayList.add(new CategoryHeader(town3, 5));
        arrayList.add(new ExerciseItem(30, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(39, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(75, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        return arrayList;
    }

    /**
     * Category 14 has headers numbered 1, 2, 4 and 5 with 10, 9, 10 and 11 items, 44 entries.
     * Every item uses 3 followed by 10, 10, 10, except the last two of the third section, which
     * use 15s and 4 in the eighth position.
     */
    public ArrayList getCategory14Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022489);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(8, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022490);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(28, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(29, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        String town3 = context.getString(2132022491);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(65, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(66, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(85, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town4 = context.getString(2132022492);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(49, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(41, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(24, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        return arrayList;
    }

    @Override
    public q_2 q0(w_2 modelLoaderRegistry) {
        switch (this.variant) {
            case 0:
                return new ContextResourceLoader(this.context, 0);
            case 4:
                return new b_2(this.context, this);
            case 5:
                return new ContextResourceLoader(this.context, 2);
            default:
                // modelLoaderRegistry is read only in this branch, so for variants 0, 4 and 5 it
                // is never dereferenced and may even be null.
                return new b_2(this.context, modelLoaderRegistry.c(Integer.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Category 16 has five headers numbered 1 to 5 with 6, 7, 7, 7 and 8 items, 40 entries. Most
     * items are 4 followed by four 10s. The three items marked 4 in the second section and the
     * list's last two items use 3 and 15s instead.
     */
    public ArrayList getCategory16Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022495);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(13, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(79, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(88, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        String town2 = context.getString(2132022496);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022497);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(4, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        // Item 55 keeps the four 10s but carries 4 in the eighth position, the only item in its
        // section to do so.
        arrayList.add(new ExerciseItem(55, 4, 10, 10, 10, 10, 0, 4, -1, -1));
        String town4 = context.getString(2132022498);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(30, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(29, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        String town5 = context.getString(2132022499);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(65, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(2, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(74, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(22, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(24, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 17 has six headers numbered 1 to 6 with 5, 5, 6, 8, 7 and 5 items, 42 entries.
     * Every item uses 4 followed by four equal values: 8 in most, 6 for exercise 98, and 12 for 63
     * and 64. No item has a nonzero eighth value.
     */
    public ArrayList getCategory17Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022500);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(103, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town2 = context.getString(2132022501);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(67, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(8, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town3 = context.getString(2132022502);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(72, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(74, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(66, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(41, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(22, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town4 = context.getString(2132022503);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(69, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(79, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town5 = context.getString(2132022504);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        String town6 = context.getString(2132022505);
        arrayList.add(new CategoryHeader(town6, 6));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(67, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 18 has headers 1 and 2 with seven items each, then headers 4 and 5 that reuse the
     * same title resources and repeat the same fourteen items in the same order, 32 entries. Every
     * item is 3 followed by 10, 10, 10.
     */
    public ArrayList getCategory18Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022506);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(37, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(29, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022507);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(62, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(100, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(80, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        // Same string resource as the first header, so both titles read the same; only the header
        // number 4 sets them apart.
        String town3 = context.getString(2132022506);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(37, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(29, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        String town4 = context.getString(2132022507);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(62, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(100, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(80, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 19 has headers 1 and 2 with 8 and 9 items, then headers 4 and 5 that reuse those
     * titles and repeat the same items, 38 entries. The second pair starts at index 19.
     */
    public ArrayList getCategory19Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022508);
        arrayList.add(new CategoryHeader(town, 1));
        // Many items here list 8, 8, 6, 6 after a 4, so the last two values are lower than the
        // first two.
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(73, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 8, 8, 8, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        String town2 = context.getString(2132022509);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        // Uses the title resource of the first header; only the header number differs.
        String town3 = context.getString(2132022508);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(73, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 8, 8, 8, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        String town4 = context.getString(2132022509);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 1 has headers numbered 1, 3 and 5 with 9, 7 and 8 items, 27 entries. Each section
     * opens with an item of 5 followed by 15, 8, 8, 8, 8, the only items in this list with five
     * values filled in.
     */
    public ArrayList getCategory1Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022510);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(28, 5, 15, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(70, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(93, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        String town2 = context.getString(2132022511);
        arrayList.add(new CategoryHeader(town2, 3));
        arrayList.add(new ExerciseItem(4, 5, 15, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        String town3 = context.getString(2132022512);
        arrayList.add(new CategoryHeader(town3, 5));
        arrayList.add(new ExerciseItem(48, 5, 15, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        // The list ends with item 92, which has second value 1, a single 60 and eighth value 1.
        arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        return arrayList;
    }

    /**
     * Category 20 has headers 1 to 4 with 6, 6, 5 and 7 items, 28 entries. Every item is 4
     * followed by four 8s, and none has a nonzero eighth value.
     */
    public ArrayList getCategory20Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022513);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(66, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(40, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town2 = context.getString(2132022514);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town3 = context.getString(2132022515);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(6, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(8, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town4 = context.getString(2132022516);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 21 has headers numbered 1, 2, 4 and 5 with 6, 8, 5 and 9 items, 32 entries. Most
     * items carry one shared constant in the ninth position with the descending values 12, 10, 8,
     * 6. Every item with -1 there uses equal values instead.
     */
    public ArrayList getCategory21Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022517);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(5, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(9, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(13, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(68, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(79, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        String town2 = context.getString(2132022518);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(95, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(32, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(61, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        // Exercise 62 keeps the ninth-position constant but uses four equal 12s, the only item
        // here with that combination.
        arrayList.add(new ExerciseItem(62, 4, 12, 12, 12, 12, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(64, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022519);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(48, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(50, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(49, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(53, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        String town4 = context.getString(2132022520);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(1, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(3, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(41, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(22, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(42, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(93, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        return arrayList;
    }

    /**
     * Category 22 has headers 1 to 5 with 5, 6, 6, 6 and 6 items, 34 entries. The usual item is 4
     * followed by four 6s. The second section ends with 93 (four 20s, marked 4) and the
     * single-value item 92.
     */
    public ArrayList getCategory22Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022521);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(102, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022522);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(47, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(103, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(93, 4, 20, 20, 20, 20, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(92, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        String town3 = context.getString(2132022523);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(28, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        String town4 = context.getString(2132022524);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(13, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        String town5 = context.getString(2132022525);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(3, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(72, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(75, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 6, 6, 6, 6, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Category 2 has six headers numbered 1 to 6 with 7, 5, 6, 5, 8 and 5 items, 42 entries. The
     * even-numbered sections hold the same five items each time: 76 and 78 as single-value items
     * with eighth value 2, then 70, 21 and 20 with 20s and 4.
     */
    public ArrayList getCategory2Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022563);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        String town2 = context.getString(2132022564);
        arrayList.add(new CategoryHeader(town2, 2));
        // Items 76 and 78 use second value 1 with one value (40 and 20) and eighth value 2, the
        // same eighth value that category 4 gives item 77.
        arrayList.add(new ExerciseItem(76, 1, 40, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(78, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022565);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(28, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(52, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        String town4 = context.getString(2132022566);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(76, 1, 40, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(78, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        String town5 = context.getString(2132022567);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(48, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(22, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        String town6 = context.getString(2132022568);
        arrayList.add(new CategoryHeader(town6, 6));
        arrayList.add(new ExerciseItem(76, 1, 40, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(78, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(21, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        return arrayList;
    }

    /**
     * Category 3 has headers numbered 1, 2, 4 and 5 with 7, 8, 7 and 6 items, 32 entries. Every
     * item is identical apart from its first value: 4, then 15, 12, 10, 8, with the same constant
     * in the ninth position.
     */
    public ArrayList getCategory3Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022629);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(7, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(9, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(8, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(72, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(3, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(71, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        String town2 = context.getString(2132022630);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(48, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(0, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(49, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(41, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(47, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(22, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(23, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(24, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        String town3 = context.getString(2132022631);
        arrayList.add(new CategoryHeader(town3, 4));
        arrayList.add(new ExerciseItem(28, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(30, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(31, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(32, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(61, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(62, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(64, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        String town4 = context.getString(2132022632);
        arrayList.add(new CategoryHeader(town4, 5));
        arrayList.add(new ExerciseItem(13, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(14, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(68, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(42, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(45, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(43, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        return arrayList;
    }

    /**
     * Category 4 has headers numbered 1, 3 and 5 with 10, 9 and 10 items, 32 entries. Each section
     * ends with item 77, given as 1 and a single 20 with eighth value 2.
     */
    public ArrayList getCategory4Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022693);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(11, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(10, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // Two items in the first section differ from the 15s: 20 with four 20s and 18 with four
        // 8s, both marked 4.
        arrayList.add(new ExerciseItem(20, 4, 20, 20, 20, 20, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 4, 8, 8, 8, 8, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(77, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        String town2 = context.getString(2132022694);
        arrayList.add(new CategoryHeader(town2, 3));
        arrayList.add(new ExerciseItem(30, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 5, 15, 15, 15, 15, 15, 0, -1, -1));
        arrayList.add(new ExerciseItem(73, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(77, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        String town3 = context.getString(2132022695);
        arrayList.add(new CategoryHeader(town3, 5));
        arrayList.add(new ExerciseItem(48, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 5, 15, 15, 15, 15, 15, 0, -1, -1));
        arrayList.add(new ExerciseItem(70, 4, 20, 20, 20, 20, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(93, 4, 20, 20, 20, 20, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(77, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        return arrayList;
    }

    /**
     * Category 5 has headers numbered 1, 3 and 5 with eight items each, 27 entries. Items vary
     * most here, from 16 with 2 and two 8s up to entries with 5 and five descending values, and 13
     * of the 24 items carry the ninth-position constant.
     */
    public ArrayList getCategory5Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022738);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(12, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(8, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        String town2 = context.getString(2132022739);
        arrayList.add(new CategoryHeader(town2, 3));
        arrayList.add(new ExerciseItem(28, 5, 15, 12, 10, 8, 6, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(30, 4, 15, 12, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(61, 4, 8, 8, 6, 6, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(47, 5, 10, 10, 8, 6, 4, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(64, 5, 15, 12, 10, 10, 8, 0, 2132020665, -1));
        // Item 18 combines the ninth-position constant with 4 in the eighth position, the only
        // item in this list with both.
        arrayList.add(new ExerciseItem(18, 3, 12, 10, 8, 0, 0, 4, 2132020665, -1));
        arrayList.add(new ExerciseItem(26, 3, 25, 25, 25, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022740);
        arrayList.add(new CategoryHeader(town3, 5));
        arrayList.add(new ExerciseItem(1, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(66, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(71, 3, 10, 8, 6, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(13, 3, 10, 8, 6, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(16, 2, 8, 8, 0, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 10, 8, 6, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(39, 4, 12, 8, 6, 4, 0, 0, 2132020665, -1));
        return arrayList;
    }

    /**
     * Category 6 has headers 1 to 5 with 6, 8, 6, 6 and 8 items, 39 entries. Sections two and five
     * both end with the same three items, 70, 26 and 20, each with 3, three 15s and 4 in the
     * eighth position.
     */
    public ArrayList getCategory6Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022741);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town2 = context.getString(2132022742);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(2, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(41, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        String town3 = context.getString(2132022743);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(30, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        String town4 = context.getString(2132022744);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(24, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        String town5 = context.getString(2132022745);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(4, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        return arrayList;
    }

    /**
     * Category 7 has headers 1 to 6 with 5, 6, 6, 5, 7 and 6 items, 41 entries. Most items are 4
     * followed by four 8s, a few use 10s, 12s or 15s, and item 25 is a single 60 with eighth value
     * 1.
     */
    public ArrayList getCategory7Exercises() {
        ArrayList<Object> arrayList = new ArrayList<>();
        String town = context.getString(2132022746);
        arrayList.add(new CategoryHeader(town, 1));
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town2 = context.getString(2132022747);
        arrayList.add(new CategoryHeader(town2, 2));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        String town3 = context.getString(2132022748);
        arrayList.add(new CategoryHeader(town3, 3));
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        String town4 = context.getString(2132022749);
        arrayList.add(new CategoryHeader(town4, 4));
        arrayList.add(new ExerciseItem(65, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(2, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(39, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        String town5 = context.getString(2132022750);
        arrayList.add(new CategoryHeader(town5, 5));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        // Exercise 44 lists three 8s after its 4, while the items around it list four.
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(25, 1, 60, 0, 0, 0, 0, 1, -1, -1));
        arrayList.add(new ExerciseItem(26, 4, 15, 15, 15, 15, 0, 4, -1, -1));
        String town6 = context.getString(2132022751);
        arrayList.add(new CategoryHeader(town6, 6));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(15, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(23, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(24, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        return arrayList;
    }

    /**
     * Sets both shared fields at once. A null context is accepted here, and the failure appears
     * only in the first method that reads a string or preference. variant then fixes q0's branch
     * for the object's lifetime.
     */
    public ExerciseCatalog(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    /** The built-in exercise with this tag (see ExerciseHelper.getExerciseInfo). */
    public static com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo getExerciseInfo(int tag, Context context) {
        // Static, so it uses neither the context field nor variant. The caller supplies the
        // context, and the tag and context are forwarded unchanged to ExerciseHelper.
        return app.catalog2.ExerciseHelper.getExerciseInfo(tag, context);
    }

    /** The whole built-in catalogue, indexed by exercise tag. */
    public static ArrayList<com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo> getExercises(Context context) {
        // Returns whatever the repository's INSTANCE builds for this context; this list comes from
        // app.catalog2, not from the category builders in this class.
        return app.catalog2.ExerciseInfoRepository.INSTANCE.getExerciseInfoList(context);
    }
}

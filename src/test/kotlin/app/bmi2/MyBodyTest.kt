package app.bmi2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.lanvonia.WeightFragment
import app.ui.dialogs.ConfirmDialogFragment
import app.db.DatabaseHelper
import app.exercise.tabs.MyBodyFragment
import app.lanvonia.BodyHistoryFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import image.storage.ImageUploadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.io.File

// Job 26: from the history page's menu, the body screen's add button opens the record sheet, which
// saves the typed weight and the value of the chosen measure; an empty weight saves nothing. With an
// earlier record the sheet shows the measure's difference from it, and the record keeps its height;
// the history page's cards show each measure of the newest record; of two records one is deleted; a record's
// timeline card takes a photo picked through the camera/gallery chooser, shows it and opens its gallery, which draws it
// and whose add tile takes a second photo the same way. A signed-in user's record deleted offline has its backed-up
// photo removed from the account once the body screen opens online.
@RunWith(RobolectricTestRunner::class)
class MyBodyTest {
    @get:Rule val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bodyScreenFromTheHistoryAddsARecordWithAMeasure() {
        val db = DatabaseHelper(RuntimeEnvironment.getApplication())
        val body = host.openBodyScreen()
        val screen = body.supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        host.tap(screen.binding.addActionButton)
        val sheet = body.supportFragmentManager.fragments.filterIsInstance<MyBodyEditFragment>().single()
        val save = sheet.binding.ctaButton.allViews.filterIsInstance<MaterialCardView>().first()

        host.tap(save)
        assertNotNull(sheet.binding.editTextWeight.error)
        assertEquals(0, db.getMyBodyInfos().size)

        sheet.binding.editTextWeight.setText("81.5")
        // The Details section lists the body fat; the measures' card opens their list again.
        host.tap(sheet.binding.constraintBottom)
        host.layOut(sheet.binding.recyclerAdvanced)
        assertEquals("Body fat", (sheet.binding.recyclerAdvanced.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        host.tap(sheet.binding.cardView)
        host.layOut(sheet.binding.recyclerMeasurement)
        val waist = sheet.binding.recyclerMeasurement.findViewHolderForAdapterPosition(6)!!.itemView
        host.tap(waist)
        assertEquals("Waist", sheet.binding.textViewTitle.text.toString())
        sheet.binding.layoutInputA.editText!!.setText("80")
        host.tap(save)
        val saved = db.getMyBodyInfos().single()
        assertEquals(81.5f, saved.currentWeight)
        assertEquals(80f, saved.waist)
        assertTrue(body.isFinishing)
    }

    // The weight page's picker opens on the current 72.1 kg; OK keeps 72.1 in the new record.
    @Test
    fun weightPickerKeepsATenthOfOne() {
        val db = DatabaseHelper(app)
        db.saveMyBodyInfo(MyBodyInfo().defaultMyBody().apply { date = System.currentTimeMillis() - 86_400_000L; currentWeight = 72.1f })
        val body = host.openBodyScreen()
        val page = body.supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        host.tap(page.binding.buttonWeight)
        val weight = page.childFragmentManager.fragments.filterIsInstance<WeightFragment>().single()
        host.tap(weight.binding.subtitleText)
        val picker = body.supportFragmentManager.findFragmentByTag("DoublePickerDialog") as androidx.fragment.app.DialogFragment
        host.tap((picker.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(listOf(72.1f, 72.1f), db.getMyBodyInfos().map { it.currentWeight })
    }

    @Test
    fun aSecondRecordShowsItsDifferenceTheHistoryItsMeasuresAndItsCardTakesAPhoto() {
        val db = DatabaseHelper(app)
        db.saveMyBodyInfo(MyBodyInfo().defaultMyBody().apply { date = System.currentTimeMillis() - 86_400_000L; currentWeight = 83f; waist = 84f })
        val body = host.openBodyScreen()
        val screen = body.supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        host.tap(screen.binding.addActionButton)
        val sheet = body.supportFragmentManager.fragments.filterIsInstance<MyBodyEditFragment>().single()
        sheet.binding.editTextWeight.setText("82")
        host.layOut(sheet.binding.recyclerMeasurement)
        host.tap(sheet.binding.recyclerMeasurement.findViewHolderForAdapterPosition(6)!!.itemView)
        sheet.binding.layoutInputA.editText!!.setText("80")
        assertEquals("-4.0 since the last record", sheet.binding.layoutInputA.helperText.toString())
        host.tap(sheet.binding.ctaButton.allViews.filterIsInstance<MaterialCardView>().first())
        val saved = db.getMyBodyInfos().single { it.currentWeight == 82f }
        assertEquals(80f, saved.waist)
        assertEquals(-1f, saved.height)

        // The history page's cards show the newest record's measures.
        val again = host.openBodyScreen()
        val page = again.supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        host.tap(page.binding.buttonMetrics)
        val history = page.childFragmentManager.fragments.filterIsInstance<BodyHistoryFragment>().single()
        host.layOut(history.binding.historyList)
        val waist = history.binding.historyList.findViewHolderForAdapterPosition(6)!!.itemView
        start.assertShows(waist)
        assertEquals(listOf("Waist", "80.0", "cm"), waist.allViews.filterIsInstance<TextView>().filter { it.isShown && it.width > 0 }.map { it.text.toString() }.toList())

        // The weight page's newer row is deleted (its icon, confirmed); the older record stays, alone on the timeline.
        val timeline = page.binding.colorImageView
        deleteFirstWeightRow(page)
        host.awaitMain { timeline.adapter!!.itemCount <= 2 }
        assertEquals(2, timeline.adapter!!.itemCount)
        val older = db.getMyBodyInfos().single()
        assertEquals(83f, older.currentWeight)

        // The older record's timeline card explains the permissions, whose allow button (granted) opens the
        // chooser; the photo its gallery option picks joins the record and shows on the card, which opens the gallery.
        fun card(): View { host.layOut(timeline); return timeline.children.single { it.allViews.any { v -> v is TextView && v.text == "83.0 kg" } } }
        host.tap(card())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        host.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        host.tap(chooser.findViewById<LinearLayout>(R.id.optionGallery)!!)
        val pick = shadowOf(again).nextStartedActivityForResult.intent
        val photo = File(app.cacheDir, "body.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val image = db.readableDatabase.rawQuery("SELECT id FROM TABLE_REGISTER_BODY_INFO_IMAGE WHERE register_body_info_id=?", arrayOf(older.id))
            .use { assertEquals(1, it.count); it.moveToFirst(); it.getString(0) }
        assertTrue(File(app.getDir("imageDir", 0), "img-$image.jpg").exists())
        val shown = card().findViewById<ImageView>(R.id.imageViewPhoto)
        host.awaitMain { shown.drawable != null }
        start.assertShows(shown)
        host.tap(card())
        val gallery = again.supportFragmentManager.fragments.filterIsInstance<PhotoGalleryDialogFragment>().single()
        assertTrue(gallery.dialog!!.isShowing)
        // The gallery draws the photo large, and its strip shows it beside the add tile.
        val large = gallery.binding.container as ImageView
        host.awaitMain { large.drawable != null }
        host.layOut(large)
        start.assertShows(large)
        val strip = gallery.binding.extra as RecyclerView
        host.layOut(strip)
        assertEquals(2, strip.childCount)
        val thumb = strip.getChildAt(0).findViewById<ImageView>(R.id.imageView)
        host.awaitMain { thumb.drawable != null }
        start.assertShows(thumb)
        start.assertShows(strip.getChildAt(1).findViewById<ImageView>(R.id.imageViewAdd))
        // The add tile explains the permissions; allow opens the chooser, whose gallery photo joins the record: two thumbnails.
        host.tap(strip.getChildAt(1))
        host.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        host.tap((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<LinearLayout>(R.id.optionGallery)!!)
        shadowOf(again).receiveResult(shadowOf(again).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.awaitMain { host.layOut(strip); strip.childCount == 3 && strip.children.take(2).all { it.findViewById<ImageView>(R.id.imageView).drawable != null } }
        strip.children.take(2).forEach { start.assertShows(it.findViewById<ImageView>(R.id.imageView)) }
        assertEquals(2, db.readableDatabase.rawQuery("SELECT id FROM TABLE_REGISTER_BODY_INFO_IMAGE WHERE register_body_info_id=?", arrayOf(older.id)).use { it.count })
    }

    @Test
    fun aRecordDeletedOfflineHasItsPhotoRemovedFromTheAccountOnceOnline() {
        // A signed-in user's record has a photo, backed up to the account.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1").result.user!!
        val db = DatabaseHelper(app)
        db.saveMyBodyInfo(MyBodyInfo().defaultMyBody().apply { date = System.currentTimeMillis(); currentWeight = 83f })
        ImageUploadManager().saveRegisterBodyImage(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), db.getMyBodyInfos().single().id)
        val backedUp = FirebaseStorage.getInstance().reference.child("users/${user.uid}/register_body")
        assertEquals(1, backedUp.listAll().result.items.size)

        // Offline, the record is deleted from the weight page (its icon, confirmed).
        val connectivity = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val page = host.openBodyScreen().supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        deleteFirstWeightRow(page)
        host.awaitMain { db.getMyBodyInfos().isEmpty() && db.readableDatabase.rawQuery("SELECT id FROM TABLE_REGISTER_BODY_INFO_IMAGE", null).use { it.count == 0 } }
        assertEquals(1, backedUp.listAll().result.items.size)

        // Back online, the body screen removes the photo from the account, so no restore brings it back.
        connectivity.setActiveNetworkInfo(network)
        host.openBodyScreen()
        host.awaitMain { backedUp.listAll().result.items.isEmpty() }
        assertEquals(0, backedUp.listAll().result.items.size)
    }

    // Opens the weight page and deletes its first row (its icon, confirmed).
    private fun deleteFirstWeightRow(page: MyBodyFragment) {
        host.tap(page.binding.buttonWeight)
        val weight = page.childFragmentManager.fragments.filterIsInstance<WeightFragment>().single()
        val rows = weight.binding.headerCard.tertiaryView as RecyclerView
        host.layOut(rows)
        host.tap(rows.getChildAt(0).findViewById<ImageView>(R.id.image_view_8))
        host.tap(((weight.parentFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
    }
}

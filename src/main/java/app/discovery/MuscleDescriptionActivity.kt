package app.discovery

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The action the explore screen opens a muscle group's description with. */
const val MUSCLE_GROUP_DESCRIPTION_ACTION = "com.galdeVik.pedro.gymWorkoutPlan.MUSCLE_GROUP_DESCRIPTION"

/**
 * A muscle group of the explore screen: its image under EXTRA_TITLE, its title under EXTRA_TEXT
 * and its description under EXTRA_INDEX, as DiscoveryFragment.muscleGroupClick sends them.
 */
class MuscleDescriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_muscle_description)
        val extras = intent.extras ?: Bundle()
        // The image is whatever the muscle model holds (a drawable id or a url); Glide takes either.
        Glide.with(this).load(extras.get(Intent.EXTRA_TITLE)).into(findViewById<ImageView>(R.id.muscleImage))
        findViewById<TextView>(R.id.muscleTitle).text = extras.get(Intent.EXTRA_TEXT)?.toString()
        findViewById<TextView>(R.id.muscleDescription).text = extras.get(Intent.EXTRA_INDEX)?.toString()
        findViewById<ImageView>(R.id.muscleBack).setOnClickListener { finish() }
    }
}

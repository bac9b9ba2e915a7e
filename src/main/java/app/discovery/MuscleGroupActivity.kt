package app.discovery

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import app.viewmodel.AppListViewModel
import base.BaseActivity

/**
 * Every muscle group of the explore screen ("see all"), one row each; a row opens the group's
 * description as the explore screen does. Its view model comes from the app's graph (BaseActivity's factory), as
 * DiscoveryFragment's does.
 */
class MuscleGroupActivity : BaseActivity() {
    private val viewModel by viewModels<AppListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        viewModel.musGroupsLiveData.observe(this) { groups ->
            val rows = groups.orEmpty()
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows.map { it.title })
            list.setOnItemClickListener { _, _, position, _ ->
                val group = rows[position]
                startActivity(Intent(this, MuscleDescriptionActivity::class.java).apply {
                    action = MUSCLE_GROUP_DESCRIPTION_ACTION
                    putExtra(Intent.EXTRA_TITLE, group.image)
                    putExtra(Intent.EXTRA_TEXT, group.title)
                    putExtra(Intent.EXTRA_INDEX, group.description)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, position)
                })
            }
        }
    }
}

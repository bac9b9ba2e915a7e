/*
 * Shows a list of news items in one of two row layouts, chosen once by layoutType because every
 * position reports that same view type: 0 gives photo rows, and any other value gives icon rows.
 * onCreateViewHolder looks up an image view and two text views in the row by id, throws an
 * exception naming any one that is missing, and wraps them in a binding kept by the view holder.
 * onBindViewHolder then fills those views from the item at that position.
 */
package news.adapter

import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import core.BodyInfoRepository
import app.analytics.DataHolder
import androidx.core.content.ContextCompat as ColorResolver
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R
import news.model.NewsItem

class NewsAdapter(val layoutType: Int, val newsList: ArrayList<NewsItem>) : BaseAdapter2() {
  @Suppress("DEPRECATION")
  public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    if (holder is NewsPhotoViewHolder) {
        val newsItem = newsList[position]
        // Photo rows treat the title and body strings as HTML, and the API level only picks which
        // conversion call runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          (holder.binding.third as TextView).text = g0.b_2.h((holder.binding.owner as ConstraintLayout).context.getString(newsItem.titleRes))
          (holder.binding.second as TextView).text = g0.b_2.h(holder.binding.owner.context.getString(newsItem.bodyRes))
        } else {
            (holder.binding.third as TextView).text = Html.fromHtml((holder.binding.owner as ConstraintLayout).context.getString(newsItem.titleRes))
            (holder.binding.second as TextView).text = Html.fromHtml(holder.binding.owner.context.getString(newsItem.bodyRes))
        }
        val icon = newsItem.iconRes
        // An item without an icon starts no image load, so the image view is left as it was.
        if (icon != null) {
            // The drawable is resolved from the row's context first and then handed to Glide,
            // which is scoped to the row view.
            Glide.with(holder.binding.owner)
                .load(ColorResolver.getDrawable(holder.binding.owner.context, icon))
                .into(holder.binding.first as ImageView)
        }
        // A holder that matches neither class falls through, and nothing is bound.
        return
    }
    // Icon rows set the same title and body as plain strings, with no HTML conversion.
    if (holder is NewsIconViewHolder) {
        val newsItem = newsList[position]
        val icon = newsItem.iconRes
        if (icon != null) (holder.binding.store as ImageView).setImageResource(icon)
        (holder.binding.extra as TextView).text = (holder.binding.target as ConstraintLayout).context.getString(newsItem.titleRes)
        (holder.binding.helper as TextView).text = (holder.binding.target as ConstraintLayout).context.getString(newsItem.bodyRes)
        return
    }
}
  @Override
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    if (viewType == 0) {
      val layoutId = R.layout.news_photo_item
      val view = com.google.android.gms.internal.ads.a_2.f(parent, layoutId, parent, false)
      // This lookup uses a literal id instead of an R.id constant, and the error message still
      // reports its resource name.
      val iconId = 2131362962
      val icon = com.bumptech.glide.e_2.o(view, iconId) as ImageView?
      if (icon == null) {
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(iconId)))
      }
      val descriptionId = R.id.news_description_text_view
      val description = com.bumptech.glide.e_2.o(view, descriptionId) as TextView?
      if (description == null) {
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(descriptionId)))
      }
      val titleId = R.id.news_title_text_view
      val title = com.bumptech.glide.e_2.o(view, titleId) as TextView?
      if (title == null) {
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(titleId)))
      }
      val layout = view as ConstraintLayout
      // The order of arguments matters: onBindViewHolder reads first as the image, second as the
      // description and third as the title.
      val binding = DataHolder(9, layout, icon, description, title)
      return NewsPhotoViewHolder(binding)
    }
    val layoutId = R.layout.news_icon_item
    val view = com.google.android.gms.internal.ads.a_2.f(parent, layoutId, parent, false)
    val iconId = R.id.news_icon_image_view
    val icon = com.bumptech.glide.e_2.o(view, iconId) as ImageView?
    if (icon == null) {
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(iconId)))
    }
    val descriptionId = R.id.news_description_text_view
    val description = com.bumptech.glide.e_2.o(view, descriptionId) as TextView?
    if (description == null) {
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(descriptionId)))
    }
    val titleId = R.id.news_title_text_view
    val title = com.bumptech.glide.e_2.o(view, titleId) as TextView?
    if (title == null) {
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(titleId)))
    }
    val layout = view as ConstraintLayout
    // For icon rows, bind reads store as the image, helper as the description and extra as the
    // title.
    val binding = BodyInfoRepository(10, layout, icon, description, title)
    return NewsIconViewHolder(binding)
  }

  @Override
  public override fun getItemCount(): Int = newsList.size

  @Override
  public override fun getItemViewType(position: Int): Int = layoutType
}

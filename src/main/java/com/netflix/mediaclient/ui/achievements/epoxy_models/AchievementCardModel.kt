/*
 * Epoxy model for one achievement card. Its generated subclass AchievementCardModel_ fills the
 * public fields in a chain. bind copies them onto the views that Holder looked up once in
 * bindView. The views are recycled between cards, so bind must write every view each time.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.nfgsdk.R

/**
 * One achievement's card: its image (the fallback, as no image is fetched), title, description and
 * status, dimmed by [opacity] and marked when [highlight] is set.
 */
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    var achievementImageUrl: String? = null
    var fallbackImage: Drawable? = null
    var title: String? = null
    var description: String? = null
    var statusText: Pair<String, String>? = null
    var background: Drawable? = null
    var sublistType: SublistTitlesController.SublistType? = null
    var opacity: Float = 1f
    var highlight: Boolean = false
    var posInSublist: Int = 0

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    /**
     * Each field is written on every bind, even when null, so a recycled view keeps nothing from
     * the card it showed before. A null statusText clears both status texts.
     */
    override fun bind(holder: Holder) {
        holder.image.setImageDrawable(fallbackImage)
        holder.title.text = title
        holder.description.text = description
        holder.status.text = statusText?.first
        holder.statusDetail.text = statusText?.second
        holder.card.background = background
        // The fragment passes 1 for unlocked cards and 0.6 for locked ones.
        holder.card.alpha = opacity
        // Sets the view's selected state, which state-dependent drawables in the layout can react
        // to.
        holder.card.isSelected = highlight
    }

    class Holder : EpoxyHolder() {
        lateinit var card: View
        lateinit var image: ImageView
        lateinit var title: TextView
        lateinit var description: TextView
        lateinit var status: TextView
        lateinit var statusDetail: TextView

        /**
         * Runs once per inflated view. requireViewById throws when the layout lacks an id, so a
         * mismatch fails on the first bind and not later as a null.
         */
        override fun bindView(itemView: View) {
            // The card is the item's root view.
            card = itemView
            image = ViewCompat.requireViewById<ImageView>(itemView, R.id.achievement_image)
            title = ViewCompat.requireViewById<TextView>(itemView, R.id.achievement_title)
            description = ViewCompat.requireViewById<TextView>(itemView, R.id.achievement_description)
            status = ViewCompat.requireViewById<TextView>(itemView, R.id.achievement_status)
            statusDetail = ViewCompat.requireViewById<TextView>(itemView, R.id.achievement_status_detail)
        }
    }
}

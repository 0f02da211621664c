/*
 * Shows a full-screen list of countries under a toolbar, with an extra first row for the device's
 * current location; tapping a row passes its country to onPicked and dismisses the dialog. The
 * adapter is an inner class, so it reads the dialog's countries and currentCountryCode directly,
 * and both row kinds end in pick. Views are built in onCreate, so nothing is inflated until the
 * dialog is shown.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CurrentLocation
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.Country
import java.util.Locale

/**
 * The list of countries over the whole screen, the device's current location first; picking one
 * hands it to [onPicked] and closes the list.
 */
class CountrySelectorDialog(
    context: Context,
    private val countries: List<Country>,
    private val currentCountryCode: String,
    private val onPicked: (Country) -> Unit,
) : Dialog(context, R.style.Theme_MaterialComponents_NoActionBar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCountrySelectorTakeoverBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.login_country_selector_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = Adapter()
    }

    /**
     * Reports the choice before dismissing, so onPicked runs while the dialog is still showing.
     */
    private fun pick(country: Country) {
        onPicked(country)
        dismiss()
    }

    private class Row(view: View) : RecyclerView.ViewHolder(view)

    /** Row 0 is the current location; the countries follow. */
    private inner class Adapter : RecyclerView.Adapter<Row>() {
        /**
         * One extra row for the current location: with 3 countries there are 4 rows, and row n (n
         * ≥ 1) shows countries[n - 1].
         */
        override fun getItemCount() = countries.size + 1

        /**
         * The layout resource id is used as the view type, so onCreateViewHolder can inflate
         * viewType directly.
         */
        override fun getItemViewType(position: Int) = if (position == 0) R.layout.current_location else android.R.layout.simple_list_item_1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            if (position == 0) {
                val here = countries.find { it.code == currentCountryCode }
                CurrentLocation.bind(holder.itemView).text.text = here?.name?.value ?: Locale("", currentCountryCode).displayCountry
                // When the device's country is not in the list, the row still shows its locale
                // name but a tap does nothing, since there is no Country to hand on.
                holder.itemView.setOnClickListener { here?.let(::pick) }
            } else {
                val country = countries[position - 1]
                (holder.itemView as TextView).text = "${country.name?.value ?: country.code} (${country.phoneCodePrefix.orEmpty()})"
                holder.itemView.setOnClickListener { pick(country) }
            }
        }
    }
}

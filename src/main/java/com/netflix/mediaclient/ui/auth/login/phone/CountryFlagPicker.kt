package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.netflix.nfgsdk.databinding.CountryFlagPickerBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.Country
import java.util.Locale

/**
 * The country of a phone number signing in: at first the device's own country when the login
 * configuration lists it; a tap opens the list of countries to pick another.
 */
class CountryFlagPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)
    private var countries = listOf<Country>()

    var country: Country? = null
        private set(value) {
            field = value
            binding.flagImage.contentDescription = value?.let { "${it.name?.value ?: it.code} ${it.phoneCodePrefix.orEmpty()}" }
        }

    init {
        setOnClickListener { CountrySelectorDialog(context, countries, currentCountryCode()) { country = it }.show() }
    }

    fun setCountries(countries: List<Country>) {
        this.countries = countries
        country = countries.find { it.code == currentCountryCode() } ?: countries.firstOrNull()
    }

    private fun currentCountryCode(): String = Locale.getDefault().country
}

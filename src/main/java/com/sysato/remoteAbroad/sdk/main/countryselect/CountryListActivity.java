/*
 * Builds a country list from the ISO two-letter codes that Locale knows, names each entry in the
 * default locale, sorts the list by that name and shows it in a ListView. A tap stores the choice,
 * passes it to the static callBack and closes the screen.
 */
package com.sysato.remoteAbroad.sdk.main.countryselect;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.CountryListBinding;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Lists the countries and regions by name. The one picked is stored ("country", first run over)
 * and handed to the callback of the screen that opened the list.
 */
public class CountryListActivity extends BaseActivity<CountryListBinding> {
    /** Set by the screen that opens the list: it sets the SDK up for the picked country and signs in. */
    public static IoTSmart.ICountrySelectCallBack callBack;
    /**
     * Kept in the same order as the adapter's names after sorting, so a click position indexes it
     * directly.
     */
    private final List<IoTSmart.Country> countries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.country_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.select_country));
        for (String iso : Locale.getISOCountries()) {
            Locale locale = new Locale("", iso);
            IoTSmart.Country country = new IoTSmart.Country();
            country.areaName = locale.getDisplayCountry();
            country.domainAbbreviation = iso;
            // The English name goes in pinyin; e.g. code "DE" gives "Germany" whatever the device
            // language.
            country.pinyin = locale.getDisplayCountry(Locale.ENGLISH);
            try {
                // getISO3Country throws for codes with no three-letter form; the two-letter code
                // is used instead.
                country.isoCode = locale.getISO3Country();
            } catch (MissingResourceException e) {
                country.isoCode = iso;
            }
            countries.add(country);
        }
        // The Collator is for the default locale, so the order follows that language's rules
        // rather than raw char values.
        Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a.areaName, b.areaName));
        List<String> names = new ArrayList<>();
        for (IoTSmart.Country country : countries) {
            names.add(country.areaName);
        }
        binding.lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        binding.lvCountry.setOnItemClickListener((parent, view, position, id) -> select(countries.get(position)));
    }

    private void select(IoTSmart.Country country) {
        PreferenceUtils.getInstance(this).setFirst(false);
        try {
            // A failure to store is only logged; the callback still runs and the screen still
            // closes.
            PreferenceUtils.put("country", country);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // callBack is static and must be set before a row is tapped; a null one throws here.
        callBack.onCountrySelected(country);
        finish();
    }
}

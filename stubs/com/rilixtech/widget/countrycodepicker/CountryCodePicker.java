// Stand-in for the CountryCodePicker library's CountryCodePicker (no registry serves it): a Spinner over a short built-in list of calling codes.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Locale;

public class CountryCodePicker extends Spinner {
    /** Region code and calling code, in the order shown. */
    private static final String[][] COUNTRIES = {
            {"IN", "91"}, {"US", "1"}, {"GB", "44"}, {"PK", "92"}, {"BD", "880"}, {"ID", "62"},
            {"BR", "55"}, {"NG", "234"}, {"DE", "49"}, {"FR", "33"}, {"AE", "971"}, {"SA", "966"},
    };

    /**
     * Offers only these twelve regions in a Spinner, whereas the library lists every country in
     * its own view.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[COUNTRIES.length];
        int selected = 0;
        String deviceCountry = Locale.getDefault().getCountry();
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i][0] + " +" + COUNTRIES[i][1];
            if (COUNTRIES[i][0].equalsIgnoreCase(deviceCountry)) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(selected);
    }

    /** The selected calling code, digits only (e.g. "91"). */
    public String getSelectedCountryCode() {
        int position = getSelectedItemPosition();
        return COUNTRIES[position < 0 ? 0 : position][1];
    }

    /** "+" and the selected calling code; no number field is registered with this picker. */
    public String getFullNumberWithPlus() {
        return "+" + getSelectedCountryCode();
    }
}

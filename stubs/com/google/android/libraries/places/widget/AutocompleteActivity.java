package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Places SDK's search screen (not served; no Places service here). The user types a
 * place name; "Search" looks it up with the device's geocoder and hands the first place found back;
 * Back closes it cancelled.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setId(getResources().getIdentifier("placeQuery", "id", getPackageName()));
        query.setHint("Place name");
        page.addView(query);
        Button search = new Button(this);
        search.setId(getResources().getIdentifier("btnPlaceSearch", "id", getPackageName()));
        search.setText("Search");
        page.addView(search);
        TextView message = new TextView(this);
        page.addView(message);
        search.setOnClickListener(v -> {
            try {
                List<Address> found = new Geocoder(this).getFromLocationName(query.getText().toString(), 1);
                if (found == null || found.isEmpty()) {
                    message.setText("No place found");
                    return;
                }
                Address place = found.get(0);
                // The place's name is the text typed, not one the lookup returns, and its address
                // is only the first address line found.
                setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place(query.getText().toString(),
                        place.getAddressLine(0), place.getLatitude(), place.getLongitude())));
                finish();
            } catch (IOException e) {
                setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, e.getMessage()));
                finish();
            }
        });
        setContentView(page);
        setResult(RESULT_CANCELED);
    }
}

package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Places SDK (not served): with no place search service here, the search screen closes at once, cancelled. */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK (not served): how the search screen is shown. */
public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }

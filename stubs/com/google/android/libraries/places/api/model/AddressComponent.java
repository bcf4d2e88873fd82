package com.google.android.libraries.places.api.model;

/** Stand-in for the Places SDK (not served): one part of a place's address. */
public class AddressComponent {
    private final String name;

    public AddressComponent(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}

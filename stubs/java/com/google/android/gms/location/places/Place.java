// Stand-in for the old Places API's Place (com.google.android.gms.location.places; that API is not
// served any more and the new Places SDK has another API): a named point, made by the stand-in
// PlaceAutocompleteFragment from the text the user typed.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    private final CharSequence name;
    private final LatLng latLng;

    public Place(CharSequence name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

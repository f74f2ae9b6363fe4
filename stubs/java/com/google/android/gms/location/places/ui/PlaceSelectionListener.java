// Stand-in for the old Places API's PlaceSelectionListener (not served any more; the new Places SDK
// has another API): told by the stand-in PlaceAutocompleteFragment about a typed place or bad input.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}

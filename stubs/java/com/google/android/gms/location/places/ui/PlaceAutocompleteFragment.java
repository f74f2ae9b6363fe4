// Stand-in for the old Places API's PlaceAutocompleteFragment (not served any more; the new Places
// SDK has another API). There is no place search behind it: it is a platform Fragment showing one
// text field where the user types "lat, lng" or "name: lat, lng". On the keyboard's search/done
// action (or Enter) the text becomes a Place for the listener; text that does not read as a
// coordinate pair goes to the listener's onError with a CommonStatusCodes.ERROR Status.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocompleteFragment extends Fragment {

    private PlaceSelectionListener listener;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText editText = new EditText(getActivity());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("Place (name: lat, lng)");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && !enter) {
                    return false;
                }
                if (listener != null && (!enter || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    Place place = parse(v.getText().toString());
                    if (place == null) {
                        listener.onError(new Status(CommonStatusCodes.ERROR, "Type a place as \"lat, lng\" or \"name: lat, lng\""));
                    } else {
                        listener.onPlaceSelected(place);
                    }
                }
                return true;
            }
        });
        return editText;
    }

    /** "lat, lng" or "name: lat, lng" to a Place (named after the coordinates when no name is given), else null. */
    private static Place parse(String text) {
        int colon = text.lastIndexOf(':');
        String name = colon < 0 ? "" : text.substring(0, colon).trim();
        String[] parts = text.substring(colon + 1).split(",");
        if (parts.length != 2) {
            return null;
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (!(lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180)) {
            return null;
        }
        return new Place(name.isEmpty() ? lat + ", " + lng : name, new LatLng(lat, lng));
    }
}

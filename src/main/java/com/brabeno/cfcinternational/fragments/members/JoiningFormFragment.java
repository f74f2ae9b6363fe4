// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.fragments.members;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoiningFormFragment extends Fragment {
    LinearLayout linearLayoutImageSection, linearLayoutImageUploadSection, linearLayoutGender, linearLayoutProductList, linearLayoutPlacementHand;
    EditText editTextUser, editTextUserEmail, editTextFullName, editTextPhoneNumber, editTextRefferalID, editTextPlacementUserID, editTextUserPassword, editTextRepassword;
    TextView textViewJoinSuggest, textViewRefferalIDSugg, textViewPlacementSuggest;
    Spinner spinnerGender, spinnerProductList, spinnerPlacementHand;
    Button buttonSubmit, buttonChoseImage;
    FrameLayout frameLayoutUser, frameLayoutUserEmail, frameLayoutFullName, frameLayoutPhoneNumber, frameLayoutRefferalID, frameLayoutPlacementUserID, frameLayoutUserPassword, frameLayoutRepassword;
    CircleImageView profileImage;
}

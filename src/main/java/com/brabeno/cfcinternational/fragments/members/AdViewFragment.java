// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.fragments.members;

import androidx.fragment.app.Fragment;

public class AdViewFragment extends Fragment {
}

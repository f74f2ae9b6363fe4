// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.fragments.settings;

import androidx.fragment.app.Fragment;

public class AppSettingsFragment extends Fragment {
}

// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.fragments.messages;

import androidx.fragment.app.Fragment;

public class MessageFragment extends Fragment {
}

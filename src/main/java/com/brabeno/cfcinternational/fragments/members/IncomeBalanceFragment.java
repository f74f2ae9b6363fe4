// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.fragments.members;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class IncomeBalanceFragment extends Fragment {
    ImageView imageViewCompanyLogo;
    TextView textViewCompanyName;
    TextView textViewDate;
    RecyclerView recyclerViewAccountBalance;
    RecyclerView recyclerViewIncomeBalace;
    RecyclerView recyclerViewExpenseBalace;
}

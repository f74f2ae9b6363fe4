// Placeholder: compile-only until the issue that names this screen writes it.
package com.brabeno.cfcinternational.activity;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class MemberAdminListActivity extends AppCompatActivity {
    EditText editTextSearch;
    RecyclerView recyclerViewMemberAdminList;
}

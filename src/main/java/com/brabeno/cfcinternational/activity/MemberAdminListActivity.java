package com.brabeno.cfcinternational.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.fragments.members.AdminListFragment;

/**
 * The admin list as a screen of its own (the dashboard's Admin List tile): AdminListFragment fills
 * the window with this activity's layout, its search box (et_SearchAdmin) and list (rv_memberAdminList).
 */
public class MemberAdminListActivity extends AppCompatActivity {
    EditText editTextSearch;
    RecyclerView recyclerViewMemberAdminList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Admin List");
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AdminListFragment()).commit();
    }
}

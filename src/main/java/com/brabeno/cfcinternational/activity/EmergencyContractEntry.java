/*
 * Keeps a list of up to ten emergency contacts in the local database and lets the user add, edit
 * and delete them. The two form fields and the Save button serve both inserting and updating: rId
 * holds the database id of the row being edited, and 0 means a new entry. Row callbacks from the
 * list either load a contact into the form or ask to confirm a delete. After every change the
 * whole list is read again from the database and shown through a new adapter.
 */
package com.brabeno.cfcinternational.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.CallBack.RecyclerViewItemClickListenerForTracking;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.adapter.EmergencyNumberAdapter;
import com.brabeno.cfcinternational.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContractEntry extends AppCompatActivity implements RecyclerViewItemClickListenerForTracking, View.OnClickListener {
    private BridgeDatabaseAdapter dbAdapter;

    @BindView(R.id.et_UserName)
    EditText editTextUserName;
    @BindView(R.id.et_UserNumber)
    EditText editTextUserPhoneNumber;
    @BindView(R.id.btn_saveNumber)
    Button btnSave;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.rv_numberList)
    RecyclerView recyclerViewShowContactNumber;
    private EmergencyNumberAdapter emnAdapter;
    private List<EmergencyNumberModel> sEmergencyNumberList = new ArrayList<>();

    /**
     * 0 puts the form in add mode; any other value is the database id of the row being edited. It
     * is set by an "update" click and reset to 0 after a save or a cancel.
     */
    private int rId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contract_entry);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.settings_toolbarEmergencyNumber);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Set Emergency Number");

        dbAdapter = new BridgeDatabaseAdapter(this);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Shows the stored contacts as soon as the screen opens.
        setStudentTrackRecyclerview();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_saveNumber:
                saveContacts();
                break;
            case R.id.btn_Cancel:
                cancelForm();
                break;
        }
    }

    /**
     * After trimming, the name needs more than 3 characters and the number more than 9, so "Anna"
     * with "0123456789" passes, while "Ann" or a 9-digit number fails.
     */
    private void saveContacts() {
        String contactName = editTextUserName.getText().toString().trim();
        String contactNumber = editTextUserPhoneNumber.getText().toString().trim();
        if (contactName.length() > 3 && contactNumber.length() > 9) {
            if (rId == 0) {
                // A count above 9 means ten rows already exist, so an eleventh insert is refused;
                // edits skip this check.
                if (dbAdapter.emergencyNumberRowCount() > 9) {
                    Toast.makeText(this, "Maximum 10 entry allow.", Toast.LENGTH_SHORT).show();
                } else {
                    dbAdapter.insertEmergencyContactData(contactName, contactNumber);
                    editTextUserName.setText("");
                    editTextUserPhoneNumber.setText("");
                    setStudentTrackRecyclerview();
                }
            } else {
                // The number is passed before the name. The form then goes back to add mode with a
                // "Save" button.
                dbAdapter.updateEmergencyContact(rId, contactNumber, contactName);
                rId = 0;
                editTextUserName.setText("");
                editTextUserPhoneNumber.setText("");
                btnSave.setText("Save");
                setStudentTrackRecyclerview();
            }
        } else {
            Toast.makeText(this, "Please enter valid information.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves edit mode and clears the form without touching the database.
     */
    private void cancelForm() {
        rId = 0;
        editTextUserName.setText("");
        editTextUserPhoneNumber.setText("");
        btnSave.setText("Save");
    }

    /**
     * Opens the database around the read and replaces the field with the returned list, then
     * builds a new adapter. An empty result hides the list and shows a toast instead.
     */
    private void setStudentTrackRecyclerview() {
        sEmergencyNumberList.clear();
        dbAdapter.open();
        sEmergencyNumberList = dbAdapter.getEmergencyContactData();
        dbAdapter.close();
        if (!sEmergencyNumberList.isEmpty()) {
            recyclerViewShowContactNumber.setVisibility(View.VISIBLE);
            emnAdapter = new EmergencyNumberAdapter(sEmergencyNumberList, this, this);
            emnAdapter.notifyDataSetChanged();
            // The layout is reversed, both through the constructor flag and the setter, so item 0
            // is drawn at the bottom.
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            manager.setReverseLayout(true);
            recyclerViewShowContactNumber.setLayoutManager(manager);
            recyclerViewShowContactNumber.setAdapter(emnAdapter);
        } else {
            Toast.makeText(this, "No contact number exist.", Toast.LENGTH_SHORT).show();
            recyclerViewShowContactNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final int UID, String name, String phone, String action) {
        if (action.equals("update")) {
            rId = UID;
            editTextUserName.setText(name);
            editTextUserPhoneNumber.setText(phone);
            btnSave.setText("Update");
        } else if (action.equals("delete")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Plese select your action.");
            builder.setTitle("Delete an entry?");
            builder.setCancelable(false);
            builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The list is reloaded only when deleteRow reports success; on failure the
                    // rows shown stay as they were.
                    if (dbAdapter.deleteRow(UID)) {
                        Toast.makeText(EmergencyContractEntry.this, "One entry delete successfully.", Toast.LENGTH_SHORT).show();
                        setStudentTrackRecyclerview();
                    } else {
                        Toast.makeText(EmergencyContractEntry.this, "ERROR to delete.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }
}

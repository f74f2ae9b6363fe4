/*
 * Builds the settings screen: a switch tied to the session's background SMS flag, and two text
 * rows that open other screens. The switch is set from AppSessionManager before its listener is
 * attached. Each toggle is saved at once, with no confirmation. The fragment handles both rows'
 * clicks itself and routes them by view id.
 */
package com.brabeno.cfcinternational.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.EmergencyContractEntry;
import com.brabeno.cfcinternational.activity.SetLocationActivity;
import com.brabeno.cfcinternational.store.AppSessionManager;

/**
 * The app's settings: the auto emergency SMS switch (when on, the emergency button also starts
 * AutoMessagingService), the emergency contacts and the members' geofence.
 */
public class AppSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    AppSessionManager appSessionManager;

    public AppSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_settings, container, false);
        appSessionManager = new AppSessionManager(getActivity());

        SwitchCompat switchAutoSMS = view.findViewById(R.id.switch_settings_AutoSMS);
        // Set before the listener is attached, so restoring the stored state does not write it
        // back.
        switchAutoSMS.setChecked(appSessionManager.isBackgroundSMSSystemEnable());
        switchAutoSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state on every change, immediately.
                appSessionManager.smsEnableDisable(isChecked);
            }
        });
        view.findViewById(R.id.txt_settings_EmergencyContacts).setOnClickListener(this);
        view.findViewById(R.id.txt_settings_SetLocation).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // An id not listed here falls through and does nothing.
        switch (v.getId()) {
            case R.id.txt_settings_EmergencyContacts:
                startActivity(new Intent(getActivity(), EmergencyContractEntry.class));
                break;
            case R.id.txt_settings_SetLocation:
                startActivity(new Intent(getActivity(), SetLocationActivity.class));
                break;
        }
    }
}

/*
 * Hosts one screen chosen by the FRGID string extra. onCreate maps the id to a fragment and a
 * toolbar title, then hands the fragment to replaceFragment, which puts it in the single container
 * unless one is already there. The activity also serves as a DataProviderFromActivity, returning a
 * user id and type that only the joining-form branch fills from the intent. Up and back both
 * finish the whole activity with a fade instead of popping fragments.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brabeno.cfcinternational.CallBack.DataProviderFromActivity;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.fragments.ProfileFragment;
import com.brabeno.cfcinternational.fragments.SalesReportFragment;
import com.brabeno.cfcinternational.fragments.AboutUsFragment;
import com.brabeno.cfcinternational.fragments.members.AdViewFragment;
import com.brabeno.cfcinternational.fragments.members.AgentWithdrawFormFragment;
import com.brabeno.cfcinternational.fragments.members.DailyWorkBonusFragment;
import com.brabeno.cfcinternational.fragments.members.FundTransferFragment;
import com.brabeno.cfcinternational.fragments.members.FundTransferReportFragment;
import com.brabeno.cfcinternational.fragments.members.GenerationBonusFragment;
import com.brabeno.cfcinternational.fragments.members.GenerationFragment;
import com.brabeno.cfcinternational.fragments.members.HatWithdrawFormFragment;
import com.brabeno.cfcinternational.fragments.members.IncomeBalanceFragment;
import com.brabeno.cfcinternational.fragments.members.JoiningBalanceFragment;
import com.brabeno.cfcinternational.fragments.members.JoiningFormFragment;
import com.brabeno.cfcinternational.fragments.members.JoiningListFragment;
import com.brabeno.cfcinternational.fragments.members.MPlanFragment;
import com.brabeno.cfcinternational.fragments.members.PaymentFragment;
import com.brabeno.cfcinternational.fragments.members.ReferBonusFragment;
import com.brabeno.cfcinternational.fragments.members.TreeFragment;
import com.brabeno.cfcinternational.fragments.members.WithdrawFragment;
import com.brabeno.cfcinternational.fragments.members.WithdrawReportFragment;
import com.brabeno.cfcinternational.store.AppSessionManager;

/**
 * Fragments hosted here can ask it for getUserID and getUserType; both stay "0" unless the screen
 * was opened with FRGID "16".
 */
public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {

    private AppSessionManager appSessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);
        // From Lollipop on, the app draws the status bar background and tints it with the primary
        // dark colour; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(this);

        //toolbar work
        Toolbar toolbar = findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent thisIntent = getIntent();
        // Must be present; a missing extra makes the equals calls below throw. Unknown ids leave
        // the container empty with no title set.
        String frgID = thisIntent.getStringExtra("FRGID");

        // Ids must match exactly as strings: "00" to "18", then "30" and "33". For example, "05"
        // shows WithdrawReportFragment titled "PVC Withdraw Report", while "5" or "19" matches
        // nothing. On a recreated activity this chain runs again and sets the title again, but
        // replaceFragment simply drops the new fragment object.
        if(frgID.equals("00")){
            ProfileFragment profileFragment = new ProfileFragment();
            // Titles rely on the action bar installed from the toolbar above.
            getSupportActionBar().setTitle("View and update your profile");
            replaceFragment(profileFragment);
        }else if(frgID.equals("01")){
            SalesReportFragment salesReportFragment = new SalesReportFragment();
            getSupportActionBar().setTitle("Sales Team");
            replaceFragment(salesReportFragment);
        }else if(frgID.equals("02")){
            GenerationFragment generationFragment = new GenerationFragment();
            getSupportActionBar().setTitle("Generation Chart");
            replaceFragment(generationFragment);
        }else if(frgID.equals("03")){
            JoiningBalanceFragment joiningBalanceFragment = new JoiningBalanceFragment();
            getSupportActionBar().setTitle("Joining PVC");
            replaceFragment(joiningBalanceFragment);
        }else if(frgID.equals("04")){
            PaymentFragment pmFragment = new PaymentFragment();
            getSupportActionBar().setTitle("Set Your Payment Method");
            replaceFragment(pmFragment);
        }else if(frgID.equals("05")){
            WithdrawReportFragment wResFragment = new WithdrawReportFragment();
            getSupportActionBar().setTitle("PVC Withdraw Report");
            replaceFragment(wResFragment);
        }else if(frgID.equals("06")){
            IncomeBalanceFragment incomeBalanceFragment = new IncomeBalanceFragment();
            getSupportActionBar().setTitle("Income PVC");
            replaceFragment(incomeBalanceFragment);
        }else if(frgID.equals("07")){
            FundTransferReportFragment ftrFragment = new FundTransferReportFragment();
            getSupportActionBar().setTitle("PVC Transfer Report");
            replaceFragment(ftrFragment);
        }else if(frgID.equals("08")){
            WithdrawFragment wFragment = new WithdrawFragment();
            getSupportActionBar().setTitle("PVC Withdraw");
            replaceFragment(wFragment);
        }else if(frgID.equals("09")){
            DailyWorkBonusFragment dwbFragment = new DailyWorkBonusFragment();
            getSupportActionBar().setTitle("Work PVC");
            replaceFragment(dwbFragment);
        }else if(frgID.equals("10")){
            FundTransferFragment ftFragment = new FundTransferFragment();
            getSupportActionBar().setTitle("PVC Transfer");
            replaceFragment(ftFragment);
        }else if(frgID.equals("11")){
            JoiningListFragment jlFragment = new JoiningListFragment();
            getSupportActionBar().setTitle("Joining List");
            replaceFragment(jlFragment);
        }else if(frgID.equals("12")){
            GenerationBonusFragment gbFragment = new GenerationBonusFragment();
            getSupportActionBar().setTitle("Generation PVC");
            replaceFragment(gbFragment);
        }else if(frgID.equals("13")){
            MPlanFragment mPlanFragment = new MPlanFragment();
            getSupportActionBar().setTitle("Marketing Plan");
            replaceFragment(mPlanFragment);
        }else if(frgID.equals("14")){
            AdViewFragment addFragment = new AdViewFragment();
            getSupportActionBar().setTitle("Daily Work");
            replaceFragment(addFragment);
        }else if(frgID.equals("15")){
            ReferBonusFragment referFragment = new ReferBonusFragment();
            getSupportActionBar().setTitle("Refer PVC");
            replaceFragment(referFragment);
        }else if(frgID.equals("16")){
            // The values are stored here so getUserID and getUserType return the caller's values
            // instead of "0". An absent extra makes getStringExtra return null, which replaces the
            // default.
            storeUserID = thisIntent.getStringExtra("USERID");
            storeUserType = thisIntent.getStringExtra("USERTYPE") ;
            JoiningFormFragment joiningFormFragment = new JoiningFormFragment();
            getSupportActionBar().setTitle("Joining Form");
            replaceFragment(joiningFormFragment);
        }else if(frgID.equals("17")){
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            getSupportActionBar().setTitle("About Us");
            replaceFragment(aboutUsFragment);
        }else if(frgID.equals("18")){
            TreeFragment treeFragment = new TreeFragment();
            getSupportActionBar().setTitle("Tree");
            replaceFragment(treeFragment);
        }else if(frgID.equals("30")){
            AgentWithdrawFormFragment agentWithdrawFragment = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Agent Withdraw");
            replaceFragment(agentWithdrawFragment);
        }else if(frgID.equals("33")){
            HatWithdrawFormFragment hatWithdrawFragment = new HatWithdrawFormFragment();
            getSupportActionBar().setTitle("Hat Withdraw");
            replaceFragment(hatWithdrawFragment);
        }

    }
    /**
     * Swaps the fragment into the container and puts it on the back stack, named by its toString
     * value. A recreated activity (after a rotation, say) keeps the fragment restored with its
     * state, so nothing is swapped then.
     */
    public void replaceFragment(Fragment frg) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_FromLoadContainer) != null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever is in the container, but the guard above means the container is
        // empty here, so this acts as an add.
        fragmentTransaction.replace(R.id.fl_FromLoadContainer, frg);
        // The back key does not pop this entry, since onKeyDown finishes the activity first.
        fragmentTransaction.addToBackStack(frg.toString());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is scheduled rather than run inside this call, so the fragment is attached after
        // onCreate returns.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up behaves like back: the activity finishes, then the fade pair replaces the
                // default exit animation.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//animation
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity instead of popping the fragment back stack, so this screen
        // closes in one press; other keys return false and skip super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//animation
            return true;
        }

        return false;
    }

    /*Methods to send data to Fragment*/
    private String storeUserID = "0";
    /**
     * Both values default to "0" and change only in the FRGID "16" branch of onCreate.
     */
    private String storeUserType = "0";

    @Override
    public String getUserID() {
        // Returns the USERID extra captured in onCreate, "0" by default, or null if that branch
        // found no extra.
        return storeUserID;
    }

    @Override
    public String getUserType() {
        // Follows the same rule as getUserID, but for the USERTYPE extra.
        return storeUserType;
    }
}

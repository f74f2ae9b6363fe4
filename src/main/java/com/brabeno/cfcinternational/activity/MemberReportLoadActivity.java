/*
 * Hosts one report or settings screen chosen by the caller. onCreate reads the string extra FRGID,
 * maps it to a fragment and a toolbar title, and places that fragment in the fl_MemberReportLoad
 * container. The title and the fragment are both decided once, at creation. The toolbar's up arrow
 * and the back key both close the whole activity with a fade rather than stepping back through
 * fragments. As a result, neither path pops the back stack entry that replaceFragment records.
 */
package com.brabeno.cfcinternational.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.fragments.NoticeFragment;
import com.brabeno.cfcinternational.fragments.ProfileFragment;
import com.brabeno.cfcinternational.fragments.SalesReportFragment;
import com.brabeno.cfcinternational.fragments.TrackNowFragment;
import com.brabeno.cfcinternational.fragments.TrackingListFragment;
import com.brabeno.cfcinternational.fragments.members.AdminListFragment;
import com.brabeno.cfcinternational.fragments.members.AgentCommissionFragment;
import com.brabeno.cfcinternational.fragments.members.AgentWithdrawReportFragment;
import com.brabeno.cfcinternational.fragments.members.FundTransferReportFragment;
import com.brabeno.cfcinternational.fragments.members.GamesReportFragment;
import com.brabeno.cfcinternational.fragments.members.GenerationFragment;
import com.brabeno.cfcinternational.fragments.members.HaatTreeFragment;
import com.brabeno.cfcinternational.fragments.members.HatBalanceFragment;
import com.brabeno.cfcinternational.fragments.members.IncomeBalanceFragment;
import com.brabeno.cfcinternational.fragments.members.MatchingReportFragment;
import com.brabeno.cfcinternational.fragments.members.MemberPaymentFragment;
import com.brabeno.cfcinternational.fragments.members.ProductListFragment;
import com.brabeno.cfcinternational.fragments.members.PurchaseReportFragment;
import com.brabeno.cfcinternational.fragments.members.RePurchaseCommissionFragment;
import com.brabeno.cfcinternational.fragments.members.StockReportFragment;
import com.brabeno.cfcinternational.fragments.members.TeamInfoFragment;
import com.brabeno.cfcinternational.fragments.members.WithdrawReportFragment;
import com.brabeno.cfcinternational.fragments.messages.MessageFragment;
import com.brabeno.cfcinternational.fragments.settings.AppSettingsFragment;
import com.brabeno.cfcinternational.store.AppSessionManager;

public class MemberReportLoadActivity extends AppCompatActivity {
    /**
     * Built from this activity in onCreate and kept for the activity's lifetime.
     */
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);
        // Status bar colouring needs API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect. Below 21 the bar keeps the theme's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(MemberReportLoadActivity.this);
        // The layout's toolbar becomes the action bar, so every later getSupportActionBar call
        // refers to it.
        Toolbar toolbar = findViewById(R.id.toolbar_memberReporstLoad);
        setSupportActionBar(toolbar);
        // Shows the up arrow; taps on it reach onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Default title, which stays only when FRGID matches none of the codes below.
        getSupportActionBar().setTitle("Reports");

        // FRGID selects the screen by a two-digit string code from "01" to "24". The comparison is
        // exact, so "1" or " 01" match nothing and leave the container empty under the "Reports"
        // title. Each branch builds a fresh fragment, so no fragment state carries over from an
        // earlier launch.
        String FRID = getIntent().getStringExtra("FRGID");
        if (FRID.equals("01")){
            SalesReportFragment salesReportFragment = new SalesReportFragment();
            getSupportActionBar().setTitle("Sales Team");
            replaceFragment(salesReportFragment);
        }else if (FRID.equals("02")){
            TeamInfoFragment teamInfoFragment = new TeamInfoFragment();
            getSupportActionBar().setTitle("Team Info.");
            replaceFragment(teamInfoFragment);
        }else if (FRID.equals("03")){
            IncomeBalanceFragment incomeBalanceFragment = new IncomeBalanceFragment();
            getSupportActionBar().setTitle("Income Statement");
            replaceFragment(incomeBalanceFragment);
        }else if (FRID.equals("04")){
            GenerationFragment generationFragment = new GenerationFragment();
            getSupportActionBar().setTitle("Generation");
            replaceFragment(generationFragment);
        }else if (FRID.equals("05")){
            WithdrawReportFragment withdrawReportFragment = new WithdrawReportFragment();
            getSupportActionBar().setTitle("Withdraw Report");
            replaceFragment(withdrawReportFragment);
        }else if (FRID.equals("06")){
            FundTransferReportFragment fundTransferReportFragment = new FundTransferReportFragment();
            // Code "06" gets the generic title "Report" rather than a name of its own.
            getSupportActionBar().setTitle("Report");
            replaceFragment(fundTransferReportFragment);
        }else if (FRID.equals("07")){
            MatchingReportFragment matchingReportFragment = new MatchingReportFragment();
            getSupportActionBar().setTitle("Matching Report");
            replaceFragment(matchingReportFragment);
        }else if (FRID.equals("08")){
            RePurchaseCommissionFragment rePurchaseCommissionFragment = new RePurchaseCommissionFragment();
            getSupportActionBar().setTitle("Re-Purchase Commission");
            replaceFragment(rePurchaseCommissionFragment);
        }else if (FRID.equals("09")){
            HaatTreeFragment haatTreeFragment = new HaatTreeFragment();
            getSupportActionBar().setTitle("Hat Tree");
            replaceFragment(haatTreeFragment);
        }else if (FRID.equals("10")){
            ProductListFragment productListFragment = new ProductListFragment();
            getSupportActionBar().setTitle("Product List");
            replaceFragment(productListFragment);
        }else if (FRID.equals("11")){
            PurchaseReportFragment purchaseReportFragment = new PurchaseReportFragment();
            getSupportActionBar().setTitle("Purchase Report");
            replaceFragment(purchaseReportFragment);
        }else if (FRID.equals("12")){
            StockReportFragment stockReportFragment = new StockReportFragment();
            getSupportActionBar().setTitle("Stock Report");
            replaceFragment(stockReportFragment);
        }else if (FRID.equals("13")){
            AgentCommissionFragment agentCommissionFragment = new AgentCommissionFragment();
            getSupportActionBar().setTitle("Agent Commission");
            replaceFragment(agentCommissionFragment);
        }else if (FRID.equals("14")){
            AgentWithdrawReportFragment agentWithdrawReportFragment = new AgentWithdrawReportFragment();
            getSupportActionBar().setTitle("Agent Withdraw Report");
            replaceFragment(agentWithdrawReportFragment);
        }else if (FRID.equals("15")){
            MemberPaymentFragment memberPaymentFragment = new MemberPaymentFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFragment);
        }else if (FRID.equals("16")){
            HatBalanceFragment hatBalanceFragment = new HatBalanceFragment();
            getSupportActionBar().setTitle("Hat Statement");
            replaceFragment(hatBalanceFragment);
        }else if (FRID.equals("17")){
            AdminListFragment adminListFragment = new AdminListFragment();
            getSupportActionBar().setTitle("Admin List");
            replaceFragment(adminListFragment);
        }else if (FRID.equals("18")){
            GamesReportFragment gamesReportFragment = new GamesReportFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gamesReportFragment);
        }else if (FRID.equals("19")){
            // From here on the title is set after replaceFragment. The order makes no difference,
            // because commit only schedules the swap while the title change acts on the toolbar
            // directly.
            NoticeFragment noticeFragment = new NoticeFragment();
            replaceFragment(noticeFragment);
            getSupportActionBar().setTitle("Notice");
        }else if (FRID.equals("20")){
            MessageFragment messageFragment = new MessageFragment();
            replaceFragment(messageFragment);
            getSupportActionBar().setTitle("Message");
        }else if (FRID.equals("21")){
            TrackingListFragment trackingListFragment = new TrackingListFragment();
            replaceFragment(trackingListFragment);
            getSupportActionBar().setTitle("Track Now");
        }else if (FRID.equals("22")){
            ProfileFragment profileFragment = new ProfileFragment();
            replaceFragment(profileFragment);
            getSupportActionBar().setTitle("Profile");
        }else if (FRID.equals("23")){
            AppSettingsFragment appSettingsFragment = new AppSettingsFragment();
            replaceFragment(appSettingsFragment);
            getSupportActionBar().setTitle("Settings");
        }else if (FRID.equals("24")){
            TrackNowFragment trackNowFragment = new TrackNowFragment();
            replaceFragment(trackNowFragment);
            getSupportActionBar().setTitle("Live Track");
        }
    }

    /**
     * Puts someFragment in the empty fl_MemberReportLoad and records the change on the back stack
     * under the fragment's toString name. A recreated activity (after a rotation, say) keeps the
     * fragment restored with its state, so nothing is put in then. commit is asynchronous, so the
     * new fragment attaches after onCreate returns. commit also throws if called after the
     * activity's state has been saved; in this class it is called only from onCreate.
     */
    public void replaceFragment(Fragment someFragment) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_MemberReportLoad, someFragment);
        transaction.addToBackStack(someFragment.toString());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    /**
     * The up arrow closes the activity instead of popping fragments, and any other item goes to
     * the superclass. overridePendingTransition has to follow finish directly for the fade to
     * replace the default exit animation.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * The back key takes the same exit as the up arrow. Other keys return false without reaching
     * super.onKeyDown, so the activity gives them no default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle the back button
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}

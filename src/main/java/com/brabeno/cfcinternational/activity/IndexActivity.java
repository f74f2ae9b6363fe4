/*
 * Shows the logged-in member's dashboard as a two-column grid of tiles, with the user name shown
 * above it. onCreate must set up the session manager before it builds the tile list, because
 * whether the tracking tiles appear depends on the stored category type. When a tile is tapped,
 * onDashBoardItem receives a number and matches it against the tile numbers. Most numbers become
 * an Intent that carries an FRGID code to MemberFormLoadActivity or MemberReportLoadActivity;
 * others lead to a logout, a toast or a dialog. The joining-form tile goes through chooseUSerType,
 * which either opens the form for a new user or sends the member to SearchActivity; the id picked
 * there comes back through onActivityResult.
 */
package com.brabeno.cfcinternational.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.Networks.Model.BloodRequstDataListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BloodRequestListAdapter;
import com.brabeno.cfcinternational.adapter.DashboardAdapter;
import com.brabeno.cfcinternational.fragments.HomeFragment;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.interfaces.OnDashboardClickListener;
import com.brabeno.cfcinternational.model.DashboardItemModel;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run and must not
     * be touched earlier.
     */
    @BindView(R.id.username_id)
    TextView UserId;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    private RecyclerView dashBoardRecycler;
    /**
     * Rebuilt from scratch by getDashboardItemList and handed to the adapter; the order of the
     * list is the order of the grid.
     */
    private List<DashboardItemModel> dashboardItemList;
    private DashboardAdapter dashboardAdapter;
    public BloodRequestListAdapter bloodReqAdapter;
    public List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    TextToSpeech mTts;
    static final String TAG = "TTS";
    public static int UPDATE_INTERVAL = 1000 * 5;
    public static int FATEST_INTERVAL = 1000 * 3;
    public static int DISPLACEMENT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the dashboard is a member's screen: with nobody logged in (the problem screen's RETRY), the login takes over
        if (!new AppSessionManager(this).isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // The return stops onCreate before setContentView, so no layout, bindings or adapter
            // are created for a screen that is already finishing.
            return;
        }
        setContentView(R.layout.activity_index);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        // Binding has to follow setContentView: the binder looks up username_id in the window, and
        // it throws if the view is not there yet.
        ButterKnife.bind(IndexActivity.this);
        internetConnection = new CheckInternetConnection();

        // This must come before getDashboardItemList at the next step, because that method reads
        // the category type through appSessionManager.
        appSessionManager = new AppSessionManager(IndexActivity.this);
        HashMap<String, String> users = appSessionManager.getUserDetails();
        // The "userid" value is only logged here; the dashboard itself does not use it.
        String userId = users.get("userid");
        Log.d("userid", userId);
        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(IndexActivity.this, dashboardItemList, this);
        // Two columns: the 27 tiles added for most users fill 14 rows with one tile alone on the
        // last row, and the 29 tiles for category type 2 fill 15 rows.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        HashMap<String, String> user = appSessionManager.getUserDetails();
        // Shows the session's "UserName" value after a fixed "User Name : " prefix.
        UserId.setText("User Name : " + user.get("UserName"));

        // above the dashboard: the institute header and the emergency SMS
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_IndexHome, new HomeFragment()).commit();

    }

    /**
     * The public void method taking a View is the shape that an android:onClick attribute in a
     * layout needs; nothing in this class calls it directly. It opens the shop with the app's own
     * fade animations.
     */
    public void ecommurch(View view) {
        Intent intent = new Intent(this, EcommerceShoppingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }


    /**
     * Each DashboardItemModel gets an icon, a label and a number; onDashBoardItem branches on
     * those same numbers. Grid order follows the order of the adds, not the numbers, so 22, 24 and
     * 25 appear among the lower numbers.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_profile, "Profile", 0));
        dashboardItemList.add(new DashboardItemModel(R.drawable.tree, "Sales Team", 1));
        dashboardItemList.add(new DashboardItemModel(R.drawable.generation, "Generation Chart", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.joiningb, "Joining PVC", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.payment_sitting, "Payment Setting", 4));
        dashboardItemList.add(new DashboardItemModel(R.drawable.w_riport, "PVC Withdraw Report", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.accountb, "Income PVC", 6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.b_t_report, "PVC Transfer Report", 7));
        dashboardItemList.add(new DashboardItemModel(R.drawable.withdraw, "PVC Withdraw", 8));
        // the agent and Hat withdraw forms: ids 22 and 24 send FRGID "30" and "33"
        dashboardItemList.add(new DashboardItemModel(R.drawable.withdraw, "Agent Withdraw", 22));
        dashboardItemList.add(new DashboardItemModel(R.drawable.withdraw, "Hat Withdraw", 24));
        dashboardItemList.add(new DashboardItemModel(R.drawable.work_bonus, "Work PVC", 9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer_form, "PVC Transfer", 10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.join_list, "Joining List", 11));
        dashboardItemList.add(new DashboardItemModel(R.drawable.gen_bonus, "Generation PVC", 12));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_report, "Marketing Plan", 13));
        dashboardItemList.add(new DashboardItemModel(R.drawable.daily_work, "Daily Work", 14));
        dashboardItemList.add(new DashboardItemModel(R.drawable.refer_bonus, "Refer PVC", 15));
        dashboardItemList.add(new DashboardItemModel(R.drawable.joining_form, "Joining Form", 16));
        dashboardItemList.add(new DashboardItemModel(R.drawable.rank, "Rank Gallery", 25));
        // The category type comes from the session and is compared as the string "2", not as a
        // number.
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String userCatagory = user.get("categoryType");
        // tracking is only offered to category type 2
        if (userCatagory.equals("2")) {
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tracking, "Track Now", 19));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tracking, "Live Track", 124));
        }
        // Numbers above 100 go through the catch-all branch of onDashBoardItem, so Notice (119)
        // sends FRGID "19" and Settings (123) sends "23".
        dashboardItemList.add(new DashboardItemModel(R.drawable.w_riport, "Notice", 119));
        dashboardItemList.add(new DashboardItemModel(R.drawable.daily_work, "Message", 120));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_profile, "My Profile", 122));
        dashboardItemList.add(new DashboardItemModel(R.drawable.payment_sitting, "Settings", 123));
        // Number 45 has its own branch, which is checked before the above-100 branch.
        dashboardItemList.add(new DashboardItemModel(R.drawable.join_list, "Admin List", 45));
        dashboardItemList.add(new DashboardItemModel(R.drawable.about_us, "About Us", 17));
        // Logout (18) clears the session, closes the dashboard and opens the shop.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_logout, "Logout", 18));
    }

    /**
     * Every number from 0 to 45 and every number above 100 has a branch here; 46 to 100 and
     * negative numbers do nothing. The position > 100 test comes after the 45 test but before 20
     * to 44, and the order is harmless because those ranges do not overlap.
     */
    @Override
    public void onDashBoardItem(int position) {
        // Numbers 0 to 15 and 17 send an FRGID that is the same number as a two-digit string, such
        // as 7 giving "07". Number 16 opens the new-or-existing-user dialog instead.
        if (position == 0){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","00");
            startActivity(intent);
        }else if (position == 1){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","01");
            startActivity(intent);
        }else if (position == 2){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","02");
            startActivity(intent);
        }else if (position == 3){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","03");
            startActivity(intent);
        }else if (position == 4){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","04");
            startActivity(intent);
        }else if (position == 5){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","05");
            startActivity(intent);
        }else if (position == 6){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","06");
            startActivity(intent);
        }else if (position == 7){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","07");
            startActivity(intent);
        }else if (position == 8){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","08");
            startActivity(intent);
        }else if (position == 9){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","09");
            startActivity(intent);
        }else if (position == 10){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","10");
            startActivity(intent);
        }else if (position == 11){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","11");
            startActivity(intent);
        }else if (position == 12){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","12");
            startActivity(intent);
        }else if (position == 13){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","13");
            startActivity(intent);
        }else if (position == 14){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","14");
            startActivity(intent);
        }else if (position == 15){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","15");
            startActivity(intent);
        }else if (position == 16){
            chooseUSerType();
        }else if (position == 17){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","17");
            startActivity(intent);
        }else if (position == 18){
            // Even though finish() comes first, startActivity still works here, because finish()
            // only schedules the activity to close and the activity is still a usable context.
            appSessionManager.logoutUser();
            finish();
            Intent intent = new Intent(this, EcommerceShoppingActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (position == 19){
            // Track Now (19) opens the report screen with FRGID "21", not "19".
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID","21");
            startActivity(intent);
        }else if (position == 45){
            // the admin list as a screen of its own
            Intent intent = new Intent(this, MemberAdminListActivity.class);
            startActivity(intent);
        }else if (position > 100){
            // the member screens of MemberReportLoadActivity: tile id = 100 + their code
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            // Example: Live Track has number 124, so 124 - 100 gives FRGID "24". The value is not
            // zero-padded, so a number such as 105 would send "5", not "05".
            intent.putExtra("FRGID",String.valueOf(position - 100));
            startActivity(intent);
        }else if (position == 20){
            // Number 20 sends FRGID "18", so here the code does not follow the number.
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","18");
            startActivity(intent);
        }else if (position == 21){
            appSessionManager.logoutUser();
            finish();
            // This branch does the same as 18, but opens the shop through userLogout.
            userLogout();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (position == 22){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","30");
            startActivity(intent);
        }else if (position == 23){
            Toast.makeText(this, "Under Development!", Toast.LENGTH_LONG).show();
        }else if (position == 24){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","33");
            startActivity(intent);
        }else if (position == 25){
            // Numbers 23, 25 to 27, 35 to 38 and 44 only show a toast; the Rank Gallery tile (25)
            // lands here.
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 26){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 27){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 28){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            // Numbers 28 to 33 map to FRGID "35", "36", "37", "38", "34" and "40", so 32 sends
            // "34" and 33 sends "40".
            intent.putExtra("FRGID","35");
            startActivity(intent);
        }else if (position == 29){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","36");
            startActivity(intent);
        }else if (position == 30){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","37");
            startActivity(intent);
        }else if (position == 31){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","38");
            startActivity(intent);
        }else if (position == 32){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","34");
            startActivity(intent);
        }else if (position == 33){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID","40");
            startActivity(intent);
        }else if (position == 34){
            Intent intent = new Intent(this, EcommerceShoppingActivity.class);
            startActivity(intent);
            // This branch uses the platform fade animations, while the logout and ecommurch paths
            // use the app's fadein and fadeout.
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }else if (position == 35){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 36){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 37){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 38){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }else if (position == 39){
            // Numbers 39 to 43 show "Coming soon!" and go nowhere.
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();
        }else if (position == 40){
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();
        }else if (position == 41){
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();
        }else if (position == 42){
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();
        }else if (position == 43){
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();
        }else if (position == 44){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only opens the shop; clearing the session and closing the dashboard are left to the caller,
     * the branch for number 21.
     */
    void userLogout() {
        Intent intent = new Intent(this, EcommerceShoppingActivity.class);
        startActivity(intent);
    }
    void chooseUSerType(){
        // The dialog is created before the listeners are set up so that both listeners can dismiss
        // it; it is final so the anonymous classes can use it.
        final AlertDialog adChangeImage = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_new_old_user_selection, null);
        LinearLayout lnr_newusers = v.findViewById(R.id.lnr_newusers);
        LinearLayout lnr_ExistingUser = v.findViewById(R.id.lnr_ExistingUser);
        // One Intent is prepared in advance, but only the new-user choice fills it in and starts
        // it.
        final Intent i = new Intent(this,MemberFormLoadActivity.class);
        lnr_newusers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.putExtra("FRGID","16");
                // USERTYPE "0" with USERID "0" stands for a new user; onActivityResult sends
                // USERTYPE "1" and the id picked in the search instead.
                i.putExtra("USERTYPE","0");
                i.putExtra("USERID","0");
                startActivity(i);
                adChangeImage.dismiss();
            }
        });
        lnr_ExistingUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the picked user comes back in onActivityResult under request code 420
                Intent intent = new Intent(IndexActivity.this, SearchActivity.class);
                intent.putExtra("backResult", 100);
                startActivityForResult(intent, 420);
                adChangeImage.dismiss();
            }
        });
        // Because the dialog is cancelable, pressing back closes it without opening either the
        // form or the search.
        adChangeImage.setCancelable(true);
        adChangeImage.setView(v);
        adChangeImage.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 420 matches the request code passed to startActivityForResult in chooseUSerType. Any
        // other request code, or a result that is not RESULT_OK (for example when the search is
        // left with back), opens nothing.
        if (requestCode == 420 && resultCode == RESULT_OK) {
            Intent i = new Intent(this,MemberFormLoadActivity.class);
            i.putExtra("FRGID","16");
            i.putExtra("USERTYPE","1");
            // The member's id is read from the "id" extra of the Intent that SearchActivity
            // returns.
            i.putExtra("USERID",data.getStringExtra("id"));
            startActivity(i);
        }
    }
}

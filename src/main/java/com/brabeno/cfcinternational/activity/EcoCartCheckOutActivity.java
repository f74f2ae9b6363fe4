/*
 * Runs a checkout screen. It loads cart rows from a local database into a list shown by a recycler
 * adapter, fills a spinner with payment methods fetched by a presenter, and on confirmation sends
 * one order request per cart row. Guests first submit customer info, and the success callback of
 * that request sends the per-row orders with the returned user id. Logged-in users send the orders
 * directly with the session's user id. Every request of a confirmation shares unique_id, and order
 * callbacks are counted against the cart size to decide when to show the result. Cart edits made
 * in the adapter write to the database and then reload the shared list.
 */
package com.brabeno.cfcinternational.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.adapter.EcoCartProductAdapter;
import com.brabeno.cfcinternational.interfaces.OnEcoCartItemClickListener;
import com.brabeno.cfcinternational.interfaces.OnEcoCustomerInfoView;
import com.brabeno.cfcinternational.interfaces.OnEcoOrderView;
import com.brabeno.cfcinternational.interfaces.OnPaymentMethodModelListView;
import com.brabeno.cfcinternational.model.ECOShoppingCustomerInfoModel;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.brabeno.cfcinternational.model.PaymentMethodModelListModel;
import com.brabeno.cfcinternational.presenters.EcoCustomerInfoPresenter;
import com.brabeno.cfcinternational.presenters.EcoOrderPresenter;
import com.brabeno.cfcinternational.presenters.PaymentMethodPresenter;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView,
        OnPaymentMethodModelListView {

    private RecyclerView ecoCartRecyclerview;
    AppSessionManager appSessionManager;
    private BridgeDatabaseAdapter dbAdapter;
    private EcoCartProductAdapter ecoCartProductAdapter;
    /**
     * Shared with the adapter and refilled in place with clear then addAll, so the adapter keeps
     * the same list object and notifyDataSetChanged sees the reloaded rows.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private TextView ecoCartTotalPrice;
    private Spinner ecoPaymentSpinner;
    private ArrayList<String> paymentMethodList;
    private String paymentMethod;
    private ImageView ecoPamentMethodLogo;
    private LinearLayout ecoPaymentMathodLayout, ecoTransactionIdLayout;
    private TextView ecoCustomerPaymentNumber;
    private MaterialDialog dialog;
    /**
     * Stays empty below API level M, because it is only assigned inside the M-and-up branch; it is
     * also the prefix of unique_id.
     */
    private String deviceId = "";
    /**
     * Built once in onCreate as deviceId followed by the current millis; for example, deviceId
     * "42" and millis 123456 give "42123456". Every confirmation made on this screen instance
     * reuses it.
     */
    private String unique_id;
    private EditText ecoCustomerPassword, ecoCustomerRefer, ecoCustomerPlacement, ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoCustomerTransactionId, ecoTransactionId;
    /**
     * Counts order callbacks for the current confirmation, while orderRefused turns true once any
     * of them reports a non-zero error; both are reset at the start of ecoOrderConfirm.
     */
    private int orderSuccessCount = 0;
    private boolean orderRefused;
    private ConstraintLayout contextView, userInfoForm;
    private ScrollView scrollView;
    /**
     * Read from the transaction id field on each confirmation and sent with every order row.
     */
    private String transId = "";
    private PaymentMethodPresenter paymentMethodPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);

        appSessionManager = new AppSessionManager(this);
        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);
        userInfoForm = findViewById(R.id.userInfoForm);
        ecoCustomerPlacement = findViewById(R.id.eco_customer_placement);

        //initialize Database
        dbAdapter = new BridgeDatabaseAdapter(this);
        // The same list object is handed to the adapter at the end of onCreate, so later reloads
        // must keep this instance.
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        //init Presenter
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        //Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        //tool bar
        Toolbar toolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Checkout Cart");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // With nested scrolling off, the recycler moves with the outer ScrollView instead of
        // scrolling on its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // Lets the ScrollView take focus before its children, so focus does not land in a form
        // field when the screen starts.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // loading_dialog
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        //DeviceId
        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        // Without the READ_PHONE_STATE grant, the session's "userid" entry is used as the device
        // id instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                deviceId = appSessionManager.getUserDetails().get("userid");
            } else {
                deviceId = telephonyManager.getDeviceId();
            }
        }

        //UniqueID
        unique_id = deviceId + System.currentTimeMillis();

        //check logged in
        if (appSessionManager.isLoggedIn()) {
            // Logged-in users never see the guest form, and ecoOrderConfirm takes the branch that
            // reads the session's user id.
            userInfoForm.setVisibility(View.GONE);
        }

        //payment method
        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // The spinner gets an adapter only when onPaymentMethodResponseData runs. Until then it
        // has no entries, so getSelectedItemPosition returns -1, which the confirm check rejects.
        paymentMethodPresenter.paymentMethodDataResponse("1");

        //Recyclerview
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        // The adapter is given this activity as its listener, so removals, quantity changes and
        // the total price come back through removeSingleEcoCart, updateEcoCartQty and
        // setTotalPrice.
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Shows the total string exactly as the adapter passes it; no formatting is done here.
        ecoCartTotalPrice.setText(totalPrice);
    }

    @Override
    public void removeSingleEcoCart(int ecoCartProductId) {
        // Deletes the row in storage first and then reloads every row, so the list shown always
        // matches the database.
        dbAdapter.removeSingleEcoCart(ecoCartProductId);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Fills paymentMethodList with a fixed placeholder and three entries;
     * onPaymentMethodResponseData replaces the field with a new list built from server data.
     */
    public void getPaymentMethodList() {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("bKash");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel data) {
        Log.d("kkkkk", "OK");
        // Runs once the guest's customer info has been accepted. It sends one order per cart row,
        // using the server-returned user id and a final flag of "0", where the logged-in path
        // sends "1". The payment argument is the spinner position as text, so position 2 becomes
        // "2".
        for (int i = 0; i < ecoCartList.size(); i++) {
            ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(), "", "",
                    "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, data.getUserid(), "30", ecoPaymentSpinner.getSelectedItemPosition() + "", transId, "0");
            Log.d("infocheck", unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " + ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint()
                    + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " + ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  " + data.getUserid() + "  " + deviceId);
        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        // The loading dialog is shared with the order callbacks, so either presenter can show or
        // dismiss the same dialog.
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }

    public void ecoOrderConfirm(View view) {
        // The counters are reset before any validation, so counts from an earlier confirmation
        // never carry into this one.
        orderSuccessCount = 0;
        orderRefused = false;
        transId = ecoCustomerTransactionId.getText().toString();
        // Position 0 is the placeholder entry, and -1 means the spinner has no adapter yet; both
        // stop the confirmation.
        if (ecoPaymentSpinner.getSelectedItemPosition() < 1) {
            showSnackBar("Please select a payment method!");
            return;
        }
        if (!appSessionManager.isLoggedIn()) {
            String name = ecoCustomerName.getText().toString();
            String mobile = ecoCustomerMobile.getText().toString();
            String address = ecoCustomerAddress.getText().toString();
            String password = ecoCustomerPassword.getText().toString();
            String refer = ecoCustomerRefer.getText().toString();
            String placement = ecoCustomerPlacement.getText().toString();

            // Only name, mobile and address must be non-empty, while password, refer and placement
            // may be empty strings. No orders go out here; they are sent from
            // onEcoCustomerInfoReqData when the customer info response arrives.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(address)) {
                ecoCustomerInfoPresenter.customerInfoDataResponse(unique_id, deviceId, name, mobile, address, refer, placement, password);
            } else {
                showSnackBar("Name, Mobile Number , Address are required!");
            }
        } else {
            // Sends one request per cart row. With an empty cart nothing is sent, onEcoOrderData
            // never runs, and no result is shown.
            for (int i = 0; i < ecoCartList.size(); i++) {
                ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(), "", "",
                        "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, appSessionManager.getUserDetails().get("userid"),
                        "30", ecoPaymentSpinner.getSelectedItemPosition() + "", transId, "1");
                Log.d("infocheck1", unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " + ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint()
                        + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " + ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice()
                        + "  " + appSessionManager.getUserDetails().get("userid") + "  " + deviceId + "  " + ecoPaymentSpinner.getSelectedItemPosition());
            }
        }
    }

    @Override
    public void onEcoOrderData(HashMap data) {
        // Every response is counted, whether refused or not. For example, with 3 rows where the
        // second returns error "1", the count goes 1, 2, 3 and orderRefused is set on the second,
        // so the third response shows the failure message. The response map must hold an "error"
        // entry, since toString is called on it.
        orderSuccessCount++;
        orderRefused = orderRefused || !data.get("error").toString().equals("0");
        // Each cart item sends its own order request, so this callback runs once per item; the
        // response that brings the count up to the cart size shows the confirmation, or the
        // failure message if any item was refused.
        if (orderSuccessCount == ecoCartList.size()) {
            if (!orderRefused) {
                showSnackBar("Order Confirmed!");
                AlertDialog.Builder builder = new AlertDialog.Builder(EcoCartCheckOutActivity.this);
                builder.setMessage("Order Confirmed!");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The stored cart is cleared only when OK is pressed.
                        // FLAG_ACTIVITY_CLEAR_TOP then closes the activities above any existing
                        // shopping screen in the task.
                        dbAdapter.removeEcoCart();
                        Intent intent = new Intent(getApplicationContext(), EcommerceShoppingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

                builder.create();
                // Because the dialog cannot be cancelled, the OK button is the only way to close
                // it, and that button also clears the cart.
                builder.setCancelable(false);
                builder.show();
            } else {
                showSnackBar("Something went wrong 1");
            }
        }
    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // Order messages appear as a Toast, while customer-info messages go to the snackbar.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        // The database returns a count, and the list is reloaded only when it is above zero, so an
        // update that changes nothing leaves the shown rows as they are.
        long qty = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (qty > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    public void clearEcoCart(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removes every stored cart row, then finishes this screen and opens the
                        // shopping screen in its place.
                        dbAdapter.removeEcoCart();
                        Intent intent = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton("No", null).show();
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored to contextView, and its text color is changed by looking up the
        // material library's snackbar_text view.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView txtv = view.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }

    public void logIn(View view) {
        // Opens the login screen only for guests; for a logged-in user the tap does nothing.
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data) {

        // Index 0 holds the placeholder, so server entry k appears at spinner position k + 1, and
        // ecoOrderConfirm rejects positions below 1.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");

        for (int i = 0; i < data.size(); i++) {
            paymentMethodList.add(data.get(i).getMethod());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(adapter);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 1 to 3 read account numbers from data entries 0 to 2, following the +1
                // offset, so they need data to hold at least that many entries. Positions 4 and 5
                // show fixed labels, and any other position leaves the layouts unchanged.
                int selectPosition = ecoPaymentSpinner.getSelectedItemPosition();
                switch (selectPosition) {
                    // The placeholder hides both the payment number and transaction id sections.
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);

                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        // For example, position 1 shows the account of data entry 0.
                        ecoCustomerPaymentNumber.setText(data.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(data.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(data.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        // Fixed options show a label but hide the transaction id field, so transId
                        // is normally empty for them.
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * The payment presenter's messages and loading calls are ignored, so no dialog or message
     * appears while the method list is fetched.
     */
    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }
}

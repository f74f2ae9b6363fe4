/*
 * Drives the shop screens the way a user would, after a backend reset in `setUp`. Screens are
 * opened by taps, then picked up with `follow`. Asynchronous loading is awaited with `waitFor`,
 * never assumed. Cart contents are read from the local `BridgeDatabaseAdapter` database, and
 * orders and customers from `BackendServer.store()`. The helpers at the bottom build the common
 * paths: home → category → rows added → cart via the badge → confirm. Most tests start from
 * `cartWithRiceAndLentils`, a two-line cart totalling 570. Logging in before opening the cart
 * switches checkout from the guest form to the session's user id.
 */
package com.brabeno.cfcinternational;

import static com.brabeno.cfcinternational.AppDriver.app;
import static com.brabeno.cfcinternational.AppDriver.findByText;
import static com.brabeno.cfcinternational.AppDriver.follow;
import static com.brabeno.cfcinternational.AppDriver.nextStarted;
import static com.brabeno.cfcinternational.AppDriver.shows;
import static com.brabeno.cfcinternational.AppDriver.texts;
import static com.brabeno.cfcinternational.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.activity.EcoCartCheckOutActivity;
import com.brabeno.cfcinternational.activity.EcoProductsDetailsActivity;
import com.brabeno.cfcinternational.activity.EcoSearchProductActivity;
import com.brabeno.cfcinternational.activity.EcommerceShoppingActivity;
import com.brabeno.cfcinternational.activity.EcommerceShoppingByCategoryActivity;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The shop from its home: a category, search, the details, the cart, payment methods and checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // Only the backend is reset here; a test that needs a member logs in itself before opening
        // the shop.
        AppDriver.freshBackend();
    }

    @Test
    public void browsingACategoryListsItsProductsAndAddsOneToTheCart() {
        // Category 0 is Food. Tapping its first row adds product 1 to the cart.
        EcommerceShoppingByCategoryActivity food = addFromCategory(home(), 0, 0);
        RecyclerView list = food.findViewById(R.id.ecommerceShopCategoryRecycler);
        assertEquals("Food", food.getSupportActionBar().getTitle());
        // Ten items is the first page; more load only on scrolling, as the paging test shows.
        assertEquals(10, list.getAdapter().getItemCount());
        // The first row shows the name and two prices, 450 and 500. The 450 is the one the cart
        // uses, as the cart totals show.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("Miniket Rice 5kg", "450", "500")));
        waitFor("the snackbar", () -> shows(food).contains("Product Added to Cart!"));
        // The category screen's cart badge counts cart lines.
        assertEquals("1", badge(food, R.id.eco_product_category_cart_count));
        assertEquals(Arrays.asList("1"), cartProductIds());
    }

    @Test
    public void searchFindsProductsByKeyboardOrIconAndOpensOne() {
        findByText(home().getWindow().getDecorView(), "Search").performClick();
        // The search screen is built from the started intent with its own controller rather than
        // through `follow`, so the test can pause and stop it while the details screen is in front
        // and restart it afterwards.
        ActivityController<EcoSearchProductActivity> screen = Robolectric.buildActivity(EcoSearchProductActivity.class, nextStarted()).setup();
        EcoSearchProductActivity search = screen.get();
        EditText key = search.findViewById(R.id.eco_product_search_et);
        RecyclerView results = search.findViewById(R.id.eco_product_search_recycler);

        key.setText("oil");
        // The search keyboard action runs the query; "oil" gives three results.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the oils", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
        assertTrue(shows(search).containsAll(Arrays.asList("Search result for \"oil\"", "Soybean Oil 1L", "Mustard Oil 1L")));

        key.setText("honey");
        // The search icon runs the same query on the field's current text; "honey" gives one
        // result.
        search.findViewById(R.id.eco_product_search_ic).performClick();
        waitFor("the honey", () -> results.getAdapter().getItemCount() == 1);
        row(results, 0).findViewById(R.id.eco_product_name).performClick();
        // Search is paused and stopped as if covered by the details screen, and restarted below
        // once that screen finishes, following the normal activity lifecycle.
        screen.pause().stop();
        EcoProductsDetailsActivity details = details();
        // The honey result opens product 6, passed as a string extra.
        assertEquals("6", details.getIntent().getStringExtra("ShoppingProduct_id"));
        findByText(details.getWindow().getDecorView(), "Add to Cart").performClick();
        details.finish();
        // Restarting and resuming the search screen returns to it with the product just added; the
        // cart then opens with one line.
        screen.restart().resume();
        ((View) search.findViewById(R.id.eco_product_search_cart_count).getParent()).performClick();
        cart(1);
    }

    @Test
    public void productDetailsShowTheProductTheFavouriteAndAddItToTheCart() {
        EcoProductsDetailsActivity details = details(home(), 0);
        // The details show name, both prices, a "5", the stock label and the description once the
        // product has loaded.
        assertTrue(shows(details).containsAll(Arrays.asList("Miniket Rice 5kg", "450", "500", "5", "In Stock",
                "Fine miniket rice, 5 kg bag.")));

        ImageView fav = details.findViewById(R.id.fav_image);
        fav.performClick();
        // Each tap toggles the favourite icon between its red and gray drawables, checked by the
        // resource the drawable was created from.
        assertEquals(R.drawable.fav_red, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(R.drawable.fav_gray, shadowOf(fav.getDrawable()).getCreatedFromResId());

        findByText(details.getWindow().getDecorView(), "Add to Cart").performClick();
        waitFor("the snackbar", () -> texts(details.getWindow().getDecorView()).contains("Product Added to Cart!"));
        assertEquals("1", badge(details, R.id.eco_product_details_cart_count));
        ((View) details.findViewById(R.id.eco_product_details_cart_count).getParent()).performClick();
        cart(1);
    }

    @Test
    public void theCartChangesQuantitiesRemovesALineAndShowsTheTotal() {
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        RecyclerView lines = cart.findViewById(R.id.eco_cart_recycler);
        // 450 for the rice plus 120 for the lentils gives 570.
        assertEquals("570", total(cart));

        // Raising the rice to quantity 2 gives 2 × 450 + 120 = 1020.
        row(lines, 0).findViewById(R.id.eco_add_cart_qty).performClick();
        waitFor("quantity 2", () -> texts(row(lines, 0)).contains("2"));
        assertEquals("1020", total(cart));
        row(lines, 0).findViewById(R.id.eco_remove_cart_qty).performClick();
        // Lowering it back to 1 returns the total to 570.
        waitFor("quantity 1", () -> "570".equals(total(cart)));

        // Removing the lentil line leaves only the rice, so the total is 450 and the local cart
        // holds only product 1.
        row(lines, 1).findViewById(R.id.eco_remove_single_cart).performClick();
        waitFor("one line", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("450", total(cart));
        assertEquals(Arrays.asList("1"), cartProductIds());
    }

    @Test
    public void paymentMethodsFillTheSpinnerAndTheChosenOneShowsItsAccountAndLogo() {
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        Spinner spinner = cart.findViewById(R.id.payment_spinner);
        waitFor("the payment methods", () -> spinner.getAdapter() != null);
        List<String> methods = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            methods.add(spinner.getAdapter().getItem(i).toString());
        }
        // Position 0 is a placeholder option, so the real methods are at positions 1 to 5.
        assertEquals(Arrays.asList("Select Option", "bKash", "uCash", "Rocket", "Bank", "Cash On Delivery"), methods);

        ImageView logo = cart.findViewById(R.id.eco_payment_logo);
        // Position 3 shows its account number and logo and asks for a transaction id.
        select(spinner, 3);
        assertEquals("01911000003", ((TextView) cart.findViewById(R.id.eco_payment_number)).getText().toString());
        assertEquals(R.drawable.ic_rocket, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.transaction_id_layout).getVisibility());
        // Position 5 shows its own name where an account number would be, and hides the
        // transaction id field.
        select(spinner, 5);
        assertEquals("Cash On Delivery", ((TextView) cart.findViewById(R.id.eco_payment_number)).getText().toString());
        assertEquals(R.drawable.ic_cash_on_delivery, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, cart.findViewById(R.id.transaction_id_layout).getVisibility());
    }

    @Test
    public void aGuestChecksOutAndTheStandInStoresTheCustomerAndTheOrders() {
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        type(cart, R.id.eco_customer_name, "Rahim Uddin");
        type(cart, R.id.eco_customer_mobile, "01700000009");
        type(cart, R.id.eco_customer_address, "Mirpur, Dhaka");
        Spinner spinner = cart.findViewById(R.id.payment_spinner);
        waitFor("the payment methods", () -> spinner.getAdapter() != null);
        // Position 1 is the method stored as payment_method "1" in the orders below, so the stored
        // value follows the spinner position.
        select(spinner, 1);
        type(cart, R.id.eco_transaction_id, "TX123");
        type(cart, R.id.eco_customer_password, "secret12");

        confirmOrder(cart);
        // A guest checkout creates exactly one customer row from the form, including the password.
        List<JsonObject> customers = BackendServer.store().customers();
        assertEquals(1, customers.size());
        assertEquals("Rahim Uddin", customers.get(0).get("name").getAsString());
        assertEquals("secret12", customers.get(0).get("password").getAsString());
        String userid = customers.get(0).get("userid").getAsString();
        List<JsonObject> orders = BackendServer.store().orders();
        // Two orders, one per cart line. Each carries the new customer's userid, user_type 0, the
        // chosen method and the transaction id.
        assertEquals(2, orders.size());
        for (JsonObject o : orders) {
            assertEquals(userid, o.get("user_id").getAsString());
            assertEquals("0", o.get("user_type").getAsString());
            assertEquals("1", o.get("payment_method").getAsString());
            assertEquals("TX123", o.get("trans_id").getAsString());
            // Every order shares the first order's unique_id, which ties both lines to one
            // checkout.
            assertEquals(orders.get(0).get("unique_id"), o.get("unique_id"));
        }
        // A confirmed order empties the local cart.
        assertTrue(cartProductIds().isEmpty());
    }

    @Test
    public void aMemberChecksOutWithTheSessionUserId() {
        AppDriver.logInAs("rina");
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        // For a logged-in member the guest form is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.userInfoForm).getVisibility());
        findByText(cart.getWindow().getDecorView(), "Confirm Order").performClick();
        // Confirming with the placeholder method selected is refused, and no order is stored.
        waitFor("the refusal", () -> shows(cart).contains("Please select a payment method!"));
        assertTrue(BackendServer.store().orders().isEmpty());

        select(cart.findViewById(R.id.payment_spinner), 5);
        confirmOrder(cart);
        // A member checkout creates no customer row. Its orders use the session's user id 7 and
        // user_type 1.
        assertTrue(BackendServer.store().customers().isEmpty());
        List<JsonObject> orders = BackendServer.store().orders();
        assertEquals(2, orders.size());
        for (JsonObject o : orders) {
            assertEquals("7", o.get("user_id").getAsString());
            assertEquals("1", o.get("user_type").getAsString());
        }
    }

    // ---- rules and error paths ----

    @Test
    public void aProductAlreadyInTheCartOrOutOfStockIsNotAdded() {
        EcommerceShoppingActivity home = home();
        // Row 0 is tapped twice; the second tap is refused because product 1 is already in the
        // cart.
        EcommerceShoppingByCategoryActivity food = addFromCategory(home, 0, 0, 0);
        waitFor("the refusal", () -> shows(food).contains("This product is already in cart!"));

        // Home product 0 is the same product as the Food category's row 0, so the details screen
        // refuses it too.
        EcoProductsDetailsActivity rice = details(home, 0);
        findByText(rice.getWindow().getDecorView(), "Add to Cart").performClick();
        waitFor("the refusal", () -> shows(rice).contains("This product is already in cart!"));

        EcoProductsDetailsActivity powerBank = details(home, 4);
        assertTrue(shows(powerBank).containsAll(Arrays.asList("Power Bank 10000mAh", "Out of Stock")));
        findByText(powerBank.getWindow().getDecorView(), "Add to Cart").performClick();
        // Home product 4 is out of stock. Tapping Add to Cart leaves the badge at 1 and the cart
        // unchanged, which the checks confirm without waiting for a message.
        assertEquals("1", badge(powerBank, R.id.eco_product_details_cart_count));
        assertEquals(Arrays.asList("1"), cartProductIds());
    }

    @Test
    public void pagingStopsAtTheEmptyPageAndASearchWithoutResultsSaysSo() {
        EcommerceShoppingActivity home = home();
        RecyclerView list = addFromCategory(home, 0).findViewById(R.id.ecommerceShopCategoryRecycler);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the last of ten rows asks for the next page, which adds one product and
        // gives 11.
        list.scrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // Scrolling to row 10 asks again; the empty page that comes back brings a toast, and the
        // 11 rows already shown stay.
        list.scrollToPosition(10);
        waitFor("the empty page", () -> "No more products".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(row(list, 10)).contains("Chili Powder 200g"));

        findByText(home.getWindow().getDecorView(), "Search").performClick();
        EcoSearchProductActivity search = follow(EcoSearchProductActivity.class);
        ((EditText) search.findViewById(R.id.eco_product_search_et)).setText("xyz");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        // A query with no match shows a message naming the query instead of an empty list.
        waitFor("the message", () -> shows(search).contains("No product found for \"xyz\""));
    }

    @Test
    public void clearingTheCartReturnsToTheShopButTheLastLineAndQuantityOneStay() {
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        RecyclerView lines = cart.findViewById(R.id.eco_cart_recycler);
        // Removing the lentils leaves one line, which the next two taps try to empty.
        row(lines, 1).findViewById(R.id.eco_remove_single_cart).performClick();
        waitFor("one line", () -> lines.getAdapter().getItemCount() == 1);
        // The last line cannot be removed, and its quantity cannot drop below 1; each refusal has
        // its own toast.
        row(lines, 0).findViewById(R.id.eco_remove_single_cart).performClick();
        assertEquals("At least One amount of product have to order!", ShadowToast.getTextOfLatestToast());
        row(lines, 0).findViewById(R.id.eco_remove_cart_qty).performClick();
        assertEquals("At least One Qty of product have to order!", ShadowToast.getTextOfLatestToast());
        // After both refusals one line is still in the local cart.
        assertEquals(1, cartProductIds().size());

        // Clear Cart asks for confirmation. The positive button empties the cart and returns to
        // the shop home, whose badge reads 0.
        findByText(cart.getWindow().getDecorView(), "Clear Cart").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EcommerceShoppingActivity home = AppDriver.shopHome();
        assertTrue(cartProductIds().isEmpty());
        assertEquals("0", badge(home, R.id.eco_home_cart_count));
    }

    @Test
    public void aGuestMustGiveNameMobileAndAddress() {
        EcoCartCheckOutActivity cart = cartWithRiceAndLentils();
        type(cart, R.id.eco_customer_name, "Rahim Uddin");
        // The mobile number is left out. With a valid payment method chosen, the required-field
        // check is the only reason for the refusal.
        type(cart, R.id.eco_customer_address, "Mirpur, Dhaka");
        select(cart.findViewById(R.id.payment_spinner), 5);
        findByText(cart.getWindow().getDecorView(), "Confirm Order").performClick();
        waitFor("the refusal", () -> shows(cart).contains("Name, Mobile Number , Address are required!"));
        // A refused guest checkout stores neither a customer nor any order.
        assertTrue(BackendServer.store().customers().isEmpty());
        assertTrue(BackendServer.store().orders().isEmpty());
    }

    @Test
    public void anOrderLineOverTheStockIsRefusedAndTheCheckoutConfirmsOnceTheLineIsRemoved() {
        AppDriver.logInAs("rina");
        EcommerceShoppingActivity home = home();
        addFromCategory(home, 2, 0);
        // The cart is opened from the Food screen's badge and holds both products.
        EcoCartCheckOutActivity cart = openCart(addFromCategory(home, 0, 0), 2);
        select(cart.findViewById(R.id.payment_spinner), 5);
        findByText(cart.getWindow().getDecorView(), "Confirm Order").performClick();
        // The backend refuses the whole order because one line is over its stock. The error
        // appears on screen, and no confirmation AlertDialog follows.
        waitFor("the refusal", () -> shows(cart).contains("Something went wrong 1"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        RecyclerView lines = cart.findViewById(R.id.eco_cart_recycler);
        row(lines, 0).findViewById(R.id.eco_remove_single_cart).performClick();
        waitFor("one line", () -> lines.getAdapter().getItemCount() == 1);
        confirmOrder(cart);
        List<JsonObject> orders = BackendServer.store().orders();
        assertFalse(orders.isEmpty());
        for (JsonObject o : orders) {
            // With that line gone the checkout goes through, and every stored order names product
            // 1.
            assertEquals("1", o.get("product_id").getAsString());
        }
    }

    // ---- helpers ----

    private static EcommerceShoppingActivity home() {
        // `launch` starts the app, and `shopHome` brings up the shop home it reaches.
        AppDriver.launch();
        return AppDriver.shopHome();
    }

    private static EcommerceShoppingByCategoryActivity category(EcommerceShoppingActivity home, int position) {
        // Tapping a category row starts the category screen, which `follow` picks up.
        row(home.findViewById(R.id.eco_home_category_recycler), position).performClick();
        return follow(EcommerceShoppingByCategoryActivity.class);
    }

    private static EcoProductsDetailsActivity details(EcommerceShoppingActivity home, int position) {
        // The product name inside the home row is what opens the details.
        row(home.findViewById(R.id.eco_home_product_recycler), position).findViewById(R.id.eco_product_name).performClick();
        return details();
    }

    /** Brings up the product details the app started, once they show the product. */
    private static EcoProductsDetailsActivity details() {
        // The details load their product asynchronously; waiting for a non-empty name makes later
        // checks see the loaded product.
        EcoProductsDetailsActivity details = follow(EcoProductsDetailsActivity.class);
        TextView name = details.findViewById(R.id.details_product_name);
        waitFor("the product", () -> name.getText().length() > 0);
        return details;
    }

    /** Opens the category at the position on the home and adds the products of the rows to the cart. */
    private static EcommerceShoppingByCategoryActivity addFromCategory(EcommerceShoppingActivity home, int category, int... rows) {
        // With no rows given, this only opens the category and waits for its first page.
        EcommerceShoppingByCategoryActivity screen = category(home, category);
        RecyclerView list = screen.findViewById(R.id.ecommerceShopCategoryRecycler);
        // Rows are added only once the first page has arrived, so `row` has items to bind.
        waitFor("the first page", () -> list.getAdapter().getItemCount() > 0);
        for (int r : rows) {
            // This area of a row adds the product; tapping the same row twice attempts a second
            // add.
            row(list, r).findViewById(R.id.constraintLayout2).performClick();
        }
        return screen;
    }

    /** Opens the cart from a category screen's badge. */
    private static EcoCartCheckOutActivity openCart(EcommerceShoppingByCategoryActivity screen, int lineCount) {
        ((View) screen.findViewById(R.id.eco_product_category_cart_count).getParent()).performClick();
        // The cart's parent view is the tap target, as on the details screen.
        return cart(lineCount);
    }

    /** Brings up the cart the app started, once it shows its lines and the payment methods. */
    private static EcoCartCheckOutActivity cart(int lineCount) {
        EcoCartCheckOutActivity cart = follow(EcoCartCheckOutActivity.class);
        RecyclerView lines = cart.findViewById(R.id.eco_cart_recycler);
        Spinner spinner = cart.findViewById(R.id.payment_spinner);
        // Waits until the adapter has all lines, the last line has a bound view, and the payment
        // spinner has its adapter, so the tests can tap rows and select methods at once.
        waitFor("the cart lines and payment methods", () -> lines.getAdapter().getItemCount() == lineCount
                && row(lines, lineCount - 1) != null && spinner.getAdapter() != null);
        shows(cart);
        return cart;
    }

    /** Rice (450) and lentils (120) from the Food list, in the cart. */
    private static EcoCartCheckOutActivity cartWithRiceAndLentils() {
        // Food rows 0 and 1 give the rice at 450 and the lentils at 120, two lines totalling 570.
        return openCart(addFromCategory(home(), 0, 0, 1), 2);
    }

    /** Confirms, waits for "Order Confirmed!" and taps Ok, which returns to the shop home. */
    private static void confirmOrder(EcoCartCheckOutActivity cart) {
        findByText(cart.getWindow().getDecorView(), "Confirm Order").performClick();
        // Waits for an AlertDialog that is showing, so an earlier dialog of another type cannot
        // pass for the confirmation.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Order Confirmed!"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After Ok the app returns to the shop home; `shopHome` brings it up so the next test
        // steps start there.
        AppDriver.shopHome();
    }

    private static View row(RecyclerView list, int position) {
        // `findViewHolderForAdapterPosition` returns null until the position is bound to a view,
        // so the helper polls for it first.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String badge(Activity activity, int id) {
        // Badges show the cart line count as text, compared as a string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String total(EcoCartCheckOutActivity cart) {
        // The total is read as displayed text, for example "570".
        return ((TextView) cart.findViewById(R.id.eco_cart_total_price)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Selection listeners run after `setSelection`, so the helper waits until the spinner reports
     * the new position before any check.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        waitFor("selection " + position, () -> spinner.getSelectedItemPosition() == position);
    }

    private static List<String> cartProductIds() {
        List<String> ids = new ArrayList<>();
        // Reads the local cart database on each call, so it reflects the cart after every change
        // the tests make.
        for (EcoCartListModel line : new BridgeDatabaseAdapter(app()).getAllEcoCartProduct()) {
            ids.add(line.getEcoCartProductId());
        }
        return ids;
    }
}

/*
 * Stores and reads three SQLite tables through DBHelper: an emergency contact list, a cart list
 * and an eco cart list. The contact and cart write methods call open() to set the shared db field
 * and close the helper when they finish. The list readers for those two tables use the db field
 * left by an earlier open() and close it after reading rows. The row counters and every eco cart
 * method instead take a database from the helper for that one call. Rows are keyed by UID in the
 * contact and cart tables and by sql_id in the eco cart table.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.brabeno.cfcinternational.helpers.DBHelper;
import com.brabeno.cfcinternational.model.CartProductListModel;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.brabeno.cfcinternational.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class BridgeDatabaseAdapter {
    /**
     * Set only by open(). The list readers use it without opening it themselves, so open() must
     * run after any close() and before they are called.
     */
    private SQLiteDatabase db;
    private Context context;
    private SQLiteOpenHelper dbHelper;

    /**
     * The context is kept only for showToast.
     */
    public BridgeDatabaseAdapter(Context context) {
        dbHelper = new DBHelper(context);
        this.context = context;
    }

    public void open() {
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Closing the helper also closes the database held in db, so open() is needed again before the
     * list readers use db.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so true means a
     * contact row was added.
     */
    public boolean insertEmergencyContactData(String userName, String phoneNumber) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("USER_NAME", userName);
        contentValues.put("PHONE_NUMBER", phoneNumber);
        long insert = db.insert("tbl_contactlist", null, contentValues);
        close();
        return (insert > 0) ? true : false;
    }

    /**
     * Price and quantity are passed and stored as strings; the cart adapter parses them back into
     * numbers when it shows a row. The result is true when insert returned a row id, false on -1.
     */
    public boolean insertCartListData(
            String productId,
            String productName,
            String productBrand,
            String productPrice,
            String productQty
    ) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", productId);
        contentValues.put("product_name", productName);
        contentValues.put("product_brand", productBrand);
        contentValues.put("product_price", productPrice);
        contentValues.put("product_qty", productQty);
        long insert = db.insert("tbl_cartlist", null, contentValues);
        close();
        return (insert > 0) ? true : false;
    }

    /**
     * The row is checked first so the update and toast only happen when the UID exists; with no
     * match nothing is written. The database is closed either way.
     */
    public void updateEmergencyContact(int id, String phone_number, String user_Name) {
        open();
        String query = "SELECT * FROM tbl_contactlist WHERE UID = " + id;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("PHONE_NUMBER", phone_number);
            values.put("USER_NAME", user_Name);
            db.update("tbl_contactlist", values, "UID=" + id, null);
            showToast("Updated successfully!");
            close();
        } else {
            cursor.close();
            close();
        }
    }

    /**
     * Same shape as updateEmergencyContact: when no row has this UID, nothing is written.
     */
    public void updateCartListQty(
            int id,
            String product_qty
    ) {
        open();
        String query = "SELECT * FROM tbl_cartlist WHERE UID = " + id;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("product_qty", product_qty);
            db.update("tbl_cartlist", values, "UID=" + id, null);
            close();
        } else {
            cursor.close();
            close();
        }
    }

    /**
     * Reads every contact row into a model with its UID, name and phone number. It closes the
     * database only when at least one row was read, so an empty table returns an empty list and
     * leaves db open.
     */
    public List<EmergencyNumberModel> getEmergencyContactData() {
        List<EmergencyNumberModel> emergencyNumberModels = new ArrayList<>();
        String query = "SELECT * FROM tbl_contactlist";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                EmergencyNumberModel td = new EmergencyNumberModel();
                td.settID((cursor.getInt(cursor.getColumnIndex("UID"))));
                td.settUserName((cursor.getString(cursor.getColumnIndex("USER_NAME"))));
                td.settUserPhoneNumber((cursor.getString(cursor.getColumnIndex("PHONE_NUMBER"))));
                emergencyNumberModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return emergencyNumberModels;
    }

    /**
     * Rows come back with the highest UID first. Like the contact reader, it needs a prior open()
     * and closes the database only after reading rows.
     */
    public List<CartProductListModel> getCartListData() {
        List<CartProductListModel> cartProductListModels = new ArrayList<>();
        String query = "SELECT * FROM tbl_cartlist ORDER BY UID DESC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CartProductListModel td = new CartProductListModel();
                td.setRowID((cursor.getInt(cursor.getColumnIndex("UID"))));
                td.setProductId((cursor.getString(cursor.getColumnIndex("product_id"))));
                td.setProductName((cursor.getString(cursor.getColumnIndex("product_name"))));
                td.setProductBrand((cursor.getString(cursor.getColumnIndex("product_brand"))));
                td.setProductPrice((cursor.getString(cursor.getColumnIndex("product_price"))));
                td.setProductQty((cursor.getString(cursor.getColumnIndex("product_qty"))));
                cartProductListModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return cartProductListModels;
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries on a database taken from the helper, so no
     * open() is needed first. That database is closed before the count is returned.
     */
    public long cartListRowCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, "tbl_cartlist");
        db.close();
        return count;
    }

    /**
     * Counts rows the same way as cartListRowCount, on the contact table.
     */
    public long emergencyNumberRowCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, "tbl_contactlist");
        db.close();
        return count;
    }

    /**
     * Returns only the phone numbers, one string per contact in the order the query gives them;
     * for example, two contacts give a two-element list. It follows the same open and close rule
     * as getEmergencyContactData.
     */
    public List<String> getBulkContactforSendSMS() {
        List<String> emergencyNumberModels = new ArrayList<>();
        String query = "SELECT PHONE_NUMBER from tbl_contactlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String td = cursor.getString(cursor.getColumnIndex("PHONE_NUMBER"));
                emergencyNumberModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return emergencyNumberModels;
    }

    /**
     * Returns one product_id string per cart row. It needs a prior open() and closes the database
     * only when rows were read.
     */
    public List<String> getCartProductIDs() {
        List<String> cartListModels = new ArrayList<>();
        String query = "SELECT product_id from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String td = cursor.getString(cursor.getColumnIndex("product_id"));
                cartListModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return cartListModels;
    }

    /**
     * Returns one quantity string per cart row, under the same open and close rule as
     * getCartProductIDs.
     */
    public List<String> getCartProductQTYs() {
        List<String> cartListModels = new ArrayList<>();
        String query = "SELECT product_qty from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String td = cursor.getString(cursor.getColumnIndex("product_qty"));
                cartListModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return cartListModels;
    }

    /**
     * Returns one price string per cart row, under the same open and close rule as
     * getCartProductIDs.
     */
    public List<String> getCartProductPrices() {
        List<String> cartListModels = new ArrayList<>();
        String query = "SELECT product_price from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String td = cursor.getString(cursor.getColumnIndex("product_price"));
                cartListModels.add(td);
            }
            cursor.close();
            db.close();
        }
        return cartListModels;
    }

    /**
     * Deletes from the contact table, not the cart. It returns true when a row with this UID was
     * removed and false when no UID matched.
     */
    public boolean deleteRow(int RowID) {
        open();
        boolean didSucceed = db.delete("tbl_contactlist", "UID =" + RowID, null) > 0;
        close();
        return didSucceed;
    }

    /**
     * Deletes the cart row with this UID. It returns false when no row matched.
     */
    public boolean deleteCartListRow(int RowID) {
        open();
        boolean didSucceed = db.delete("tbl_cartlist", "UID =" + RowID, null) > 0;
        close();
        return didSucceed;
    }

    /**
     * A null where clause removes every row in the cart table.
     */
    public boolean deleteCartAllRow() {
        open();
        boolean didSucceed = db.delete("tbl_cartlist", null, null) > 0;
        close();
        return didSucceed;
    }

    /**
     * Shown with the context passed to the constructor.
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes its own writable database and closes it after the insert. It returns the new row id,
     * or -1 on failure, rather than a boolean like the other inserts. No sql_id is put, so the
     * table assigns the row's key.
     */
    public long inserEcoProductToCart(EcoCartListModel model) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", model.getEcoCartProductId());
        contentValues.put("product_name", model.getEcoCartProductName());
        contentValues.put("product_image", model.getEcoCartProductImage());
        contentValues.put("product_price", model.getEcoCartProductPrice());
        contentValues.put("product_qty", model.getQuantity());
        contentValues.put("product_point", model.getPoint());
        contentValues.put("product_size", model.getSize());
        contentValues.put("product_color", model.getColor());
        contentValues.put("product_special_price", model.getSpecialPrice());

        long output = sqLiteDatabase.insert("tbl_eco_cartlist", null, contentValues);

        sqLiteDatabase.close();

        return output;
    }

    /**
     * Each model is built with the row's sql_id as its first value. When the table is empty,
     * moveToFirst returns false and an empty list comes back. The cursor is closed, but the
     * database taken from the helper is left open.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> data = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from tbl_eco_cartlist", null);

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("sql_id"));
                String ecoProductId = cursor.getString(cursor.getColumnIndex("product_id"));
                String ecoProductName = cursor.getString(cursor.getColumnIndex("product_name"));
                String ecoProductImage = cursor.getString(cursor.getColumnIndex("product_image"));
                String ecoProductPrice = cursor.getString(cursor.getColumnIndex("product_price"));
                String ecoProductQuantity = cursor.getString(cursor.getColumnIndex("product_qty"));
                String ecoProductPoint = cursor.getString(cursor.getColumnIndex("product_point"));
                String ecoProductSize = cursor.getString(cursor.getColumnIndex("product_size"));
                String ecoProductColor = cursor.getString(cursor.getColumnIndex("product_color"));
                String ecoProductSpecialPrice = cursor.getString(cursor.getColumnIndex("product_special_price"));

                EcoCartListModel ecoCartListModel = new EcoCartListModel(
                        id, ecoProductId, ecoProductName, ecoProductImage, ecoProductPrice,
                        ecoProductQuantity, ecoProductPoint, ecoProductSize, ecoProductColor,
                        ecoProductSpecialPrice
                );

                data.add(ecoCartListModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    /**
     * Deletes by sql_id with a bound argument and returns the number of rows removed, which is 0
     * when no row has that id.
     */
    public long removeSingleEcoCart(int id) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        return sqLiteDatabase.delete(
                "tbl_eco_cartlist", "sql_id=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * A null where clause removes every eco cart row.
     */
    public long removeEcoCart() {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        return sqLiteDatabase.delete("tbl_eco_cartlist", null, null);
    }

    public boolean isCartItemExist(String productId) {
        // A null id never matches a row
        if (productId == null) {
            return false;
        }
        // The product id is bound as an argument rather than placed in the SQL text.
        String isExistQuery = "select * from tbl_eco_cartlist where product_id = ?";
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(isExistQuery, new String[]{productId});
        // Any number of matches, one or more, counts as present.
        if (cursor.getCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites all nine data columns of the row whose sql_id equals data.getSQLiteEcoCartId(),
     * not just the quantity, so the model must carry every field. It returns the number of updated
     * rows, which is 0 when no row has that id.
     */
    public long updateEcoCartQty(EcoCartListModel data) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", data.getEcoCartProductId());
        contentValues.put("product_name", data.getEcoCartProductName());
        contentValues.put("product_image", data.getEcoCartProductImage());
        contentValues.put("product_price", data.getEcoCartProductPrice());
        contentValues.put("product_qty", data.getQuantity());
        contentValues.put("product_point", data.getPoint());
        contentValues.put("product_size", data.getSize());
        contentValues.put("product_color", data.getColor());
        contentValues.put("product_special_price", data.getSpecialPrice());

        long output = sqLiteDatabase.update(
                "tbl_eco_cartlist", contentValues, "sql_id=?",
                new String[]{String.valueOf(data.getSQLiteEcoCartId())});

        sqLiteDatabase.close();

        return output;
    }
}

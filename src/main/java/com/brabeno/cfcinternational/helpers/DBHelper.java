/*
 * Creates the local SQLite database with three tables. Each is keyed by an autoincrementing
 * integer and stores every other value as TEXT, prices and quantities included. On a version
 * change, all three tables are dropped and recreated, so every stored row is lost.
 */
package com.brabeno.cfcinternational.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local tables read and written by BridgeDatabaseAdapter: emergency contacts, the plain cart
 * and the eco cart.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bridge.db";
    /**
     * Raising this makes onUpgrade run, which wipes all three tables.
     */
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. Edits to these statements reach
        // existing installs only if DATABASE_VERSION is also raised.
        db.execSQL("CREATE TABLE tbl_contactlist (UID INTEGER PRIMARY KEY AUTOINCREMENT, USER_NAME TEXT, PHONE_NUMBER TEXT)");
        db.execSQL("CREATE TABLE tbl_cartlist (UID INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, product_name TEXT,"
                + " product_brand TEXT, product_price TEXT, product_qty TEXT)");
        db.execSQL("CREATE TABLE tbl_eco_cartlist (sql_id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, product_name TEXT,"
                + " product_image TEXT, product_price TEXT, product_qty TEXT, product_point TEXT, product_size TEXT,"
                + " product_color TEXT, product_special_price TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_contactlist");
        db.execSQL("DROP TABLE IF EXISTS tbl_cartlist");
        db.execSQL("DROP TABLE IF EXISTS tbl_eco_cartlist");
        onCreate(db);
    }
}

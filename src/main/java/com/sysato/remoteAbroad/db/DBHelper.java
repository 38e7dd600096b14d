/*
 * Stores SensorTemp readings in one SQLite table and reads them back filtered by device id and the
 * modifytime text, both passed as bound query arguments. values() and read() convert between a
 * SensorTemp and a row, and both depend on the column names created in onCreate. Reads use the
 * readable database and writes the writable one. Each cursor closes when its try-with-resources
 * block ends.
 */
package com.sysato.remoteAbroad.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysato.remoteAbroad.model.SensorTemp;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of sensor readings (one row per reading, -999 rows mark gaps), kept per device and
 * day ("yyyy-MM-dd" in modifytime).
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "remote.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "sensor_temp";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No read here uses the id column. AUTOINCREMENT keeps the ids of deleted rows from being
        // reused.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, iotid TEXT, data REAL,"
                + " modifytime TEXT, property TEXT, batchId TEXT, timestamp INTEGER, status INTEGER, dateTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every cached row and rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The device's readings of that day, oldest first.
     */
    public List<SensorTemp> getData(String iotId, String day) {
        List<SensorTemp> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, "iotid = ? AND modifytime = ?",
                new String[]{iotId, day}, null, null, "dateTime ASC")) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /**
     * The device's latest reading of that day, or null when there is none.
     */
    public SensorTemp getLast(String iotId, String day) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, "iotid = ? AND modifytime = ?",
                new String[]{iotId, day}, null, null, "dateTime DESC", "1")) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /**
     * Number of the device's readings of that day.
     */
    public int getCount(String iotId, String day) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE
                + " WHERE iotid = ? AND modifytime = ?", new String[]{iotId, day})) {
            // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void insertData(SensorTemp temp) {
        getWritableDatabase().insert(TABLE, null, values(temp));
    }

    public void insertData(List<SensorTemp> list) {
        SQLiteDatabase db = getWritableDatabase();
        // The whole list is one transaction: the rows commit together at endTransaction. An
        // exception before setTransactionSuccessful rolls back every row inserted so far.
        db.beginTransaction();
        try {
            for (SensorTemp temp : list) {
                db.insert(TABLE, null, values(temp));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Clears the cache (logout, account deletion, clear cache).
     */
    public void getDeleteTable() {
        // Deletes every row but keeps the table, so later inserts need no onCreate call.
        getWritableDatabase().delete(TABLE, null, null);
    }

    private static ContentValues values(SensorTemp t) {
        ContentValues v = new ContentValues();
        v.put("iotid", t.getIotid());
        v.put("data", t.getData());
        v.put("modifytime", t.getModifytime());
        v.put("property", t.getProperty());
        v.put("batchId", t.getBatchId());
        v.put("timestamp", t.getTimestamp());
        v.put("status", t.getStatus());
        v.put("dateTime", t.getDateTime());
        return v;
    }

    private static SensorTemp read(Cursor c) {
        SensorTemp t = new SensorTemp();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. The
        // cursor therefore needs all columns, as the null projection in getData and getLast gives.
        t.setIotid(c.getString(c.getColumnIndexOrThrow("iotid")));
        t.setData(c.getDouble(c.getColumnIndexOrThrow("data")));
        t.setModifytime(c.getString(c.getColumnIndexOrThrow("modifytime")));
        t.setProperty(c.getString(c.getColumnIndexOrThrow("property")));
        t.setBatchId(c.getString(c.getColumnIndexOrThrow("batchId")));
        t.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
        t.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        t.setDateTime(c.getString(c.getColumnIndexOrThrow("dateTime")));
        return t;
    }
}

package com.branelor.photocollage.photocollage.workWithDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps a short recent list of user picture file paths per property in user_pictures_table, at
 * most 30 rows per property, ordered by the date column.
 */
public class UserPicturesWorkWithDB {

    private static final String LOG_TAG = "ContentValues";


    // Checks whether such a record is in the database, if it is, update the time
    // if not create a new row or update the oldest record
    public static void writeUserPictureToDB(Context context, String path, String property) {
        // rowID is -1 when the same path is not yet stored for this property.
        int rowID = existInDB(context, path, property);
        if (rowID >= 0) {
            Log.d(LOG_TAG, "db update time with row " + rowID);
            // A path used again only gets a new date, so it moves to the top of the date DESC
            // list.
            updateDateTime(context, rowID);
        } else if (getCount(context, property) < 30){
            // Below the cap of 30 rows for this property a new row is inserted.
            createNewRow(context, path, property);
        } else {
            // At the cap the oldest row is overwritten, so the row count stays at 30.
            updateOldestRow(context, path, property);
        }
    }



    /**
     * Replaces the path and date of the row with the earliest date for this property. Returns
     * false when there is no row, nothing was updated or an exception was thrown.
     */
    private static boolean updateOldestRow(Context context, String path, String property) {
        boolean result = false;
        try {
            SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
            String selection = "property = ? ";
            Cursor cursor = db.query(
                    "user_pictures_table",  // The table to query
                    null,            // The columns to return
                    selection,       // The columns for the WHERE clause
                    new String[]{property},  // The values for the WHERE clause
                    null,            // don't group the rows
                    null,            // don't filter by row groups
                    "date ASC" // The sort order, oldest first
            );
            int rowID = -1;
            // The first row of the "date ASC" result is the oldest. If the table has no rows for
            // the property, rowID stays -1.
            if (cursor.moveToFirst()) {
                int idColIndex = cursor.getColumnIndex("_id");
                rowID = cursor.getInt(idColIndex);
            }
            cursor.close();
            if (rowID >= 0) {
                ContentValues values = new ContentValues();
                values.put("path", path);
                values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());

                int count = db.update(
                        "user_pictures_table",
                        values,
                        "_id = ?",
                        new String[] {String.valueOf(rowID)});
                Log.d(LOG_TAG, "db updateOldestRow " + rowID);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }



    /**
     * Returns the new row id, or -1 from SQLiteDatabase.insert on failure.
     */
    private static long createNewRow(Context context, String path, String property) {
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("property", property);
        values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());
        values.put("path", path);

        long newRowId = db.insert("user_pictures_table", null, values);
        Log.d(LOG_TAG, "db createNewRow " + newRowId);
        return newRowId;
    }



    // return rowID if exist, else return -1
    private static int existInDB(Context context, String path, String property){
        int rowID = -1;

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        // Paths are compared as exact strings, so two spellings of the same file give two rows.
        String selection = "path = ? AND " +
                "property = ? ";
        Cursor cursor = db.query(
                "user_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{path, property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                null             // no sort order
        );

        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            do {
                // When several rows match, the id of the last row visited is returned.
                rowID = cursor.getInt(idColIndex);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rowID;
    }



    //returns the number of rows with the given property
    private static int getCount(Context context, String property) {
        int counter = 0;
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        String selection = "property = ? ";
        Cursor cursor = db.query(
                "user_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                null             // no sort order
        );

        // Reads the count from the cursor of all matching rows.
        counter = cursor.getCount();
        cursor.close();

        return counter;
    }



    /**
     * Sets only the date of the given row. Returns true when a row was changed.
     */
    private static boolean updateDateTime(Context context, int row) {
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());

        int count = db.update(
                "user_pictures_table",
                values,
                "_id = ?",
                new String[] {String.valueOf(row)});

        if (count > 0) return true;
        else return false;
    }


    // logs all rows of the table
    public static void logTable(Context context) {
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query("user_pictures_table", null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            int dateColIndex = cursor.getColumnIndex("date");
            int propertyColIndex = cursor.getColumnIndex("property");
            int pathColIndex = cursor.getColumnIndex("path");
            do {
                Log.d(LOG_TAG,
                        "db ID = " + cursor.getInt(idColIndex) +
                                ", path = " + cursor.getString(pathColIndex) +
                                ", date = " + cursor.getString(dateColIndex) +
                                ", property = " + cursor.getString(propertyColIndex)
                );
            } while (cursor.moveToNext());
        } else
            Log.d(LOG_TAG,"db 0 rows");
        cursor.close();
    }



    // returns the stored paths that still exist, removing rows of missing files
    public static ArrayList<String> getListUserPictures(Context context, String property) {
        ArrayList<String> listUserPictures = new ArrayList<>();

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        String selection = "property = ? ";
        Cursor cursor = db.query(
                "user_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                "date DESC" // The sort order, latest first
        );
        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            int pathColIndex = cursor.getColumnIndex("path");
            do {
                int rowID = cursor.getInt(idColIndex);
                String path = cursor.getString(pathColIndex);
                // A row whose file no longer exists is deleted here, so it also stops counting
                // toward the 30-row cap.
                File imgFile = new  File(path);
                if(imgFile.exists()){
                    listUserPictures.add(path);
                } else {
                    // A deleted row is left out of the result, so the list holds only paths whose
                    // files exist at read time.
                    deletePath(context, rowID);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listUserPictures;
    }



    /**
     * Deletes the row with the given _id. A negative id returns false without touching the
     * database, and an exception also gives false.
     */
    public  static boolean deletePath(Context context, int id) {
        boolean result = false;
        if (id < 0) {
            return result;
        }
        try {
            Log.d(LOG_TAG, "db delete path if doesn't exist");
            SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
            // id is an int and is never negative here, so the built clause is always of the form
            // "_id=12".
            int count = db.delete("user_pictures_table", "_id" + "=" + id, null);
            if (count > 0) {
                result = true;
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

}

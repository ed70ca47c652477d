package com.branelor.photocollage.photocollage.workWithDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundPicture;

import java.util.ArrayList;

/**
 * Keeps a short recent list of background pictures per property in resource_pictures_table, at
 * most 30 rows per property, with the date column as the recency order.
 */
public class ResourcePicturesWorkWithDB {

    private static final String LOG_TAG = "ContentValues";


    // Checks whether such a record is in the database, if it is, update the time
    // if not create new a new row or update the oldest record
    public static void writeResPictureToDB(Context context, BackgroundPicture picture, String property) {
            // rowID is -1 when no row has the same resourceid, type and property.
            int rowID = existInDB(context, picture, property);
            if (rowID >= 0) {
                Log.d(LOG_TAG, "db update time with row " + rowID);
                // Only the date is refreshed, so a picture used again moves to the top of the date
                // DESC list without adding a row.
                updateDateTime(context, rowID);
            } else if (getCount(context, property) < 30){
                // Below the cap of 30 rows for this property a new row is added, so the count
                // grows by one.
                createNewRow(context, picture, property);
            } else {
                // At the cap the oldest row is reused in place, so the count stays at 30 and the
                // least recently used entry is dropped.
                updateOldestRow(context, picture, property);
            }
    }



    /**
     * Overwrites type, preview, resourceid and date of the row with the earliest date for this
     * property. The property column is left as it is because the row was selected by it. Returns
     * false when no row exists, nothing was updated or any exception was thrown.
     */
    private static boolean updateOldestRow(Context context, BackgroundPicture picture, String property) {
        boolean result = false;
        try {
            SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
            String selection = "property = ? ";
            Cursor cursor = db.query(
                    "resource_pictures_table",  // The table to query
                    null,            // The columns to return
                    selection,       // The columns for the WHERE clause
                    new String[]{property},  // The values for the WHERE clause
                    null,            // don't group the rows
                    null,            // don't filter by row groups
                    "date ASC" // The sort order, oldest first
            );
            int rowID = -1;
            // With "date ASC" the first row is the oldest. With no rows, rowID stays -1 and
            // nothing is written.
            if (cursor.moveToFirst()) {
                int idColIndex = cursor.getColumnIndex("_id");
                rowID = cursor.getInt(idColIndex);
            }
            cursor.close();
            if (rowID >= 0) {
                ContentValues values = new ContentValues();
                values.put("type", picture.getIntTypePicture());
                values.put("preview", picture.getPreview());
                values.put("resourceid", picture.getDetailIdResource());
                // The new date makes the reused row the newest one for this property.
                values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());

                int count = db.update(
                        "resource_pictures_table",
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
     * Returns the value of SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    private static long createNewRow(Context context, BackgroundPicture picture, String property){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("property", property);
        values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());
        values.put("type", picture.getIntTypePicture());
        values.put("preview", picture.getPreview());
        values.put("resourceid", picture.getDetailIdResource());

        long newRowId = db.insert("resource_pictures_table", null, values);
        Log.d(LOG_TAG, "db createNewRow " + newRowId);
        return newRowId;
    }



    // return rowID if exist, else return -1
    private static int existInDB( Context context, BackgroundPicture picture, String property){
        int rowID = -1;

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        // A picture counts as the same only if resource id, type and property all match.
        String selection = "resourceid = ? AND " +
                "type = ? AND " +
                "property = ? ";
        Cursor cursor = db.query(
                "resource_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{
                        String.valueOf(picture.getDetailIdResource()),
                        String.valueOf(picture.getIntTypePicture()),
                        property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                null             // no sort order
        );
        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            // If several rows match, the id of the last row visited is kept. With no sort order,
            // which row that is depends on SQLite.
            do {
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
                "resource_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                null             // no sort order
        );

        // Reads the count from the cursor of all matching rows rather than using COUNT(*).
        counter = cursor.getCount();
        cursor.close();

        return counter;
    }



    /**
     * Sets only the date of the given row. Returns true when at least one row changed, false for
     * an id with no row.
     */
    private static boolean updateDateTime(Context context, int row) {
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("date", ColorsWorkWithDB.getTimeStampInSeconds());

        int count = db.update(
                "resource_pictures_table",
                values,
                "_id = ?",
                new String[] {String.valueOf(row)});

        if (count > 0) return true;
        else return false;
    }


    // logs all rows of the table
    public static void logTable(Context context) {
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query("resource_pictures_table", null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            int dateColIndex = cursor.getColumnIndex("date");
            int propertyColIndex = cursor.getColumnIndex("property");
            int resourceIdColIndex = cursor.getColumnIndex("resourceid");
            int typeColIndex = cursor.getColumnIndex("type");
            do {
                Log.d(LOG_TAG,
                        "db ID = " + cursor.getInt(idColIndex) +
                                ", type = " + cursor.getInt(typeColIndex)+
                                ", resourceId = " + cursor.getInt(resourceIdColIndex) +
                                ", date = " + cursor.getString(dateColIndex) +
                                ", property = " + cursor.getString(propertyColIndex)
                );
            } while (cursor.moveToNext());
        } else
            Log.d(LOG_TAG,"db 0 rows");
        cursor.close();
    }



    /**
     * Returns the pictures for this property, newest first, and an empty list when there are none.
     */
    public static ArrayList<BackgroundPicture> getListResPictures(Context context, String property) {
        ArrayList<BackgroundPicture> listResPictures = new ArrayList<>();

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        String selection = "property = ? ";
        Cursor cursor = db.query(
                "resource_pictures_table",  // The table to query
                null,            // The columns to return
                selection,       // The columns for the WHERE clause
                new String[]{property},  // The values for the WHERE clause
                null,            // don't group the rows
                null,            // don't filter by row groups
                "date DESC" // The sort order, latest first
        );
        if (cursor.moveToFirst()) {
            int typeColIndex = cursor.getColumnIndex("type");
            int previewColIndex = cursor.getColumnIndex("preview");
            int resourceIdColIndex = cursor.getColumnIndex("resourceid");
            do {
                // Turns the stored int back into the enum that getIntTypePicture produced when the
                // row was written.
                ListProperties.TYPE_PICTURE type = BackgroundPicture.getTypeFromInt(cursor.getInt(typeColIndex));
                int preview = cursor.getInt(previewColIndex);
                int resourceId = cursor.getInt(resourceIdColIndex);
                // The argument order is type, preview, resource id, matching the columns written
                // by createNewRow and updateOldestRow.
                listResPictures.add(new BackgroundPicture(type, preview, resourceId));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listResPictures;
    }

}

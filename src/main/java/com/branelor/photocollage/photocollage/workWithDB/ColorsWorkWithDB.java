package com.branelor.photocollage.photocollage.workWithDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBColors;

import java.util.ArrayList;

import static com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.MAX_ROWS;

/**
 * Keeps a most-recently-used list of colors for each property string in the colors table, with at
 * most MAX_ROWS rows per property as long as rows are added through writeColorToDB.
 */
public class ColorsWorkWithDB {

    private static final String LOG_TAG = "ContentValues";

    /**
     * A color already stored under this property only gets a fresh timestamp, so this path never
     * lists the same color twice and the color moves to the front of getListColors. A new color is
     * inserted while the property has fewer than MAX_ROWS (30) rows. At 30 rows it overwrites the
     * oldest row, so the count stays at 30.
     */
    public static void writeColorToDB(Context context, int color, String property){
        int rowId = existInDB(context, color, property);
        // проверили на существование цвета в базе
        if (rowId >= 0){
            // если существует - обновить время
            Log.d(LOG_TAG, "db update time with row " + rowId);
            updateDateTime(context, rowId);

        } else {
            // если не существует
            if (getCount(context, property) < MAX_ROWS){
                // записываем цвет в базу (если максимальное количество строчек не достигнуто)
                createNewRow(context, color, property);
            } else {
                // заменяем старейшую строчку на цвет (если максимальное количество строчек достигнуто)
                updateOldestRow(context, color, property);
            }
        }
    }

    /**
     * Overwrites the color and timestamp of this property's row with the smallest date; the
     * property value is kept. Returns false when the property has no rows or when anything throws,
     * because every exception is swallowed. Rows that share the oldest second are picked in
     * whatever order SQLite returns them.
     */
    private static boolean updateOldestRow(Context context, int color, String property){
        boolean rowUpdated = false;

        try {
            SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
            int rowId;

            Cursor cursor = db.query(DBColors.TABLE_NAME,  // Таблица для запроса
                    null,        // Список возвращаемых столбцов (null = все)
                    DBColors.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                    new String[] { property },   // Значения для условия WHERE
                    null,         // не группировать строки
                    null,          // не фильтровать по группам строк
                    DBColors.COLUMN_DATE_TITLE + " ASC");           // Порядок сортировки
            if (cursor.moveToFirst()){
                rowId = cursor.getInt(cursor.getColumnIndex(DBColors._ID));
            } else {
                rowId = -1;
            }
            cursor.close();

            if (rowId >= 0) {
                // в переменную rowId записан номер той строки, которая содержит старейшую дату -
                // можно обновить на данный цвет
                ContentValues values = new ContentValues();
                values.put(DBColors.COLUMN_COLOR_TITLE, color);
                // The fresh timestamp moves the replaced row to the newest end of the list.
                values.put(DBColors.COLUMN_DATE_TITLE, getTimeStampInSeconds());

                int count = db.update(DBColors.TABLE_NAME,
                        values,
                        DBColors._ID + " = ?",
                        new String[] { String.valueOf(rowId)});

                if (count > 0) rowUpdated = true;
            }
        } catch (Exception exception){
        }

        return rowUpdated;
    }

    // Создаем новую строку
    private static long createNewRow(Context context, int color, String property){
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        // Создаем новый map значений, где столбцы это ключи
        ContentValues values = new ContentValues();
        values.put(DBColors.COLUMN_PROPERTY_TITLE, property);
        values.put(DBColors.COLUMN_DATE_TITLE, getTimeStampInSeconds());
        values.put(DBColors.COLUMN_COLOR_TITLE, color);

        // Вставляем новую строку
        long newRowId = db.insert(DBColors.TABLE_NAME, null, values);

        Log.d(LOG_TAG, "db createNewRow " + newRowId);
        return newRowId;
    }

    /**
     * Whole seconds since the epoch, for example 12,345 ms gives 12. Writes within the same second
     * share a date, so their order by date is not fixed.
     */
    public static long getTimeStampInSeconds(){
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns the _id of a row with this color and property, or -1 if there is none. The loop
     * visits every match and keeps the last one. The color is bound as text, and SQLite converts
     * it for comparison with the INTEGER column, so negative color ints such as -16777216 still
     * match.
     */
    private static int existInDB(Context context, int color, String property){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        int rowId = -1;

        Cursor cursor = db.query(DBColors.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                DBColors.COLUMN_COLOR_TITLE + " = ? AND " + DBColors.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                new String[] { String.valueOf(color), property },   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки
        if (cursor.moveToFirst()){
            int idColumnIndex = cursor.getColumnIndex(DBColors._ID);
            do {
                rowId = cursor.getInt(idColumnIndex);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return rowId;
    }

    /**
     * Counts this property's rows by loading all of them into a cursor.
     */
    private static int getCount(Context context, String property){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(DBColors.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                DBColors.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                new String[] { property },   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки

       int count = cursor.getCount();

        cursor.close();
        return count;
    }

    /**
     * Refreshes only the date of the given row. Returns true when a row with that id existed.
     */
    private static boolean updateDateTime(Context context, int rowId){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DBColors.COLUMN_DATE_TITLE, getTimeStampInSeconds());

        int count = db.update(DBColors.TABLE_NAME,
                values,
                DBColors._ID + " = ?",
                new String[] { String.valueOf(rowId)});
        return count > 0;
    }

    /**
     * Debug dump of every row for all properties; the date column is read as text only for
     * logging.
     */
    public static void logTable(Context context){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(DBColors.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                null,   // Столбцы для условия WHERE
                null,   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки

        int ID;
        int color;
        String date;
        String property;

        if (cursor.moveToFirst()){
            int idColumnIndex = cursor.getColumnIndex(DBColors._ID);
            int colorColumnIndex = cursor.getColumnIndex(DBColors.COLUMN_COLOR_TITLE);
            int dateColumnIndex = cursor.getColumnIndex(DBColors.COLUMN_DATE_TITLE);
            int propertyColumnIndex = cursor.getColumnIndex(DBColors.COLUMN_PROPERTY_TITLE);

            do {
                ID = cursor.getInt(idColumnIndex);
                color = cursor.getInt(colorColumnIndex);
                date = cursor.getString(dateColumnIndex);
                property = cursor.getString(propertyColumnIndex);
                Log.d(LOG_TAG, "db ID = " + ID + ", color = " + color + ", date = " + date + ", property = " + property);
            } while (cursor.moveToNext());
        } else {
            Log.d(LOG_TAG, "db 0 rows");
        }

        cursor.close();
    }

    /**
     * Returns this property's colors, newest first, or an empty list when none are stored.
     */
    public static ArrayList<Integer> getListColors(Context context, String property){

        ArrayList<Integer> listColors = new ArrayList<>();

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(DBColors.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                DBColors.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                new String[] { property },   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                DBColors.COLUMN_DATE_TITLE + " DESC");           // Порядок сортировки

        int color;

        if (cursor.moveToFirst()){
            int colorColumnIndex = cursor.getColumnIndex(DBColors.COLUMN_COLOR_TITLE);
            do {
                color = cursor.getInt(colorColumnIndex);
                listColors.add(color);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return listColors;
    }
}

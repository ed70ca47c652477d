/*
 * Keeps a short per-property history of gradients in the gradients table, newest first.
 * writeGradientToDB inserts a new row while the property has fewer than
 * ListProperties.MAX_COUNT_OF_GRADIENT rows, and otherwise overwrites the row with the oldest
 * date. A gradient is stored as a type code, an orientation code and up to eight color columns.
 * getListGradients reads those columns back into GradientCollage objects ordered by date
 * descending. Every method takes its database from the shared FeedReaderDbHelper instance and
 * closes each cursor it opens.
 */
package com.branelor.photocollage.photocollage.workWithDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBGradients;

import java.util.ArrayList;

public class GradientsWorkWithDB {

    private static final String LOG_TAG = "ContentValues";

    /**
     * No duplicate check is made here, so saving the same gradient twice gives two rows.
     */
    public static void writeGradientToDB(Context context, GradientCollage gradient, String property){
        // The count is per property, so each property has its own cap. Once the cap is reached,
        // the table's row count for that property stays the same.
        if (getCount(context, property) < ListProperties.MAX_COUNT_OF_GRADIENT){
            createNewRow(context, gradient, property);
        } else {
            updateOldestRow(context, gradient, property);
        }
    }

    /**
     * Returns true only if a row was rewritten. An empty result, or any exception thrown by the
     * query or the update, gives false.
     */
    private static boolean updateOldestRow(Context context, GradientCollage gradient, String property){
        boolean rowUpdated = false;

        try {
            SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
            int rowId;

            // Sorting by date ascending puts the oldest row for this property first.
            Cursor cursor = db.query(FeedReaderFields.DBGradients.TABLE_NAME,  // Таблица для запроса
                    null,        // Список возвращаемых столбцов (null = все)
                    DBGradients.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                    new String[] { property },   // Значения для условия WHERE
                    null,         // не группировать строки
                    null,          // не фильтровать по группам строк
                    DBGradients.COLUMN_DATE_TITLE + " ASC");           // Порядок сортировки
            // When the cursor is empty, -1 marks that there is no row to reuse.
            if (cursor.moveToFirst()){
                rowId = cursor.getInt(cursor.getColumnIndex(DBGradients._ID));
            } else {
                rowId = -1;
            }
            cursor.close();

            if (rowId >= 0) {
                // в переменную rowId записан номер той строки, которая содержит старейшую дату -
                // можно обновить на данный градиент
                ContentValues values = new ContentValues();
                // The property column is left as it is, because the chosen row was selected by
                // that same property.
                values.put(DBGradients.COLUMN_TYPE_TITLE, gradient.getType());
                // The orientation is stored through getIntFromOrientation, and getListGradients
                // converts it back with getOrientationFromInt.
                values.put(DBGradients.COLUMN_ORIENTATION_TITLE, GradientCollage.getIntFromOrientation(gradient.getOrientation()));
                int[] arraycolors = gradient.getArrayColors();
                // Index i goes into column color(i+1). For example, a three-color gradient fills
                // color1 to color3.
                for (int i = 0; i < arraycolors.length; i++){
                    values.put(DBGradients.COLUMN_COLOR_TITLE + (i+1), arraycolors[i]);
                }
                // неиспользуемые столбцы цветов обнуляются
                for (int i = arraycolors.length; i < 8; i++){
                    // In that three-color example, color4 to color8 become 0, and getListGradients
                    // skips zero values when it reads them back.
                    values.put(DBGradients.COLUMN_COLOR_TITLE + (i+1), 0);
                }
                // The fresh timestamp turns this rewritten row into the newest one for its
                // property.
                values.put(DBGradients.COLUMN_DATE_TITLE, ColorsWorkWithDB.getTimeStampInSeconds());

                // The update matches on the primary key, so at most one row changes.
                int count = db.update(DBGradients.TABLE_NAME,
                        values,
                        DBGradients._ID + " = ?",
                        new String[] { String.valueOf(rowId)});

                // Logs the id of the row that was rewritten, for debugging.
                Log.d(LOG_TAG, "db updateOldestRow " + rowId);
                if (count > 0) rowUpdated = true;
            }
        } catch (Exception exception){
        }

        return rowUpdated;
    }

    // Создаем новую строку
    private static long createNewRow(Context context, GradientCollage gradient, String property){
        // New rows always take the current time as their date.
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();
        // Создаем новый map значений, где столбцы это ключи
        ContentValues values = new ContentValues();
        values.put(DBGradients.COLUMN_PROPERTY_TITLE, property);
        values.put(DBGradients.COLUMN_DATE_TITLE, ColorsWorkWithDB.getTimeStampInSeconds());
        values.put(DBGradients.COLUMN_TYPE_TITLE, gradient.getType());
        values.put(DBGradients.COLUMN_ORIENTATION_TITLE, GradientCollage.getIntFromOrientation(gradient.getOrientation()));
        // Only the columns the gradient uses are put into the row. Any remaining color columns are
        // left without a value, unlike in updateOldestRow, which writes 0 to them.
        int[] arraycolors = gradient.getArrayColors();
        for (int i = 0; i < arraycolors.length; i++){
            values.put(DBGradients.COLUMN_COLOR_TITLE + (i+1), arraycolors[i]);
        }

        // Вставляем новую строку
        return db.insert(DBGradients.TABLE_NAME, null, values);
    }

    /**
     * Searches for rows whose property, type, orientation and color columns match the given
     * gradient. It returns the id of the last matching row the cursor reaches, or -1 when nothing
     * matches.
     */
    private static int existInDB(Context context, GradientCollage gradient, String property){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        int rowId = -1;

        // Each clause ends with a space, so the color clauses added below can start directly with
        // "AND ".
        String selection = DBGradients.COLUMN_PROPERTY_TITLE + " = ? AND " + DBGradients.COLUMN_TYPE_TITLE + " = ? AND " +
                DBGradients.COLUMN_ORIENTATION_TITLE + " = ? ";
        String [] selectionArgs = new String[10];
        selectionArgs[0] = property;
        selectionArgs[1] = String.valueOf(gradient.getType());
        // The orientation is matched by its enum ordinal here.
        selectionArgs[2] = String.valueOf(gradient.getOrientation().ordinal());

        // Each color i adds a clause on column color(i+1), with its value in argument slot i+3
        // after property, type and orientation.
        int[] arraycolors = gradient.getArrayColors();
        for (int i = 0; i < arraycolors.length; i++){
            selection += "AND " + DBGradients.COLUMN_COLOR_TITLE + (i+1) + " = ? ";
            selectionArgs[i+3] = String.valueOf(arraycolors[i]);
        }
        // Clauses are also added for the color columns beyond the gradient's length, up to color8.
        for (int i = arraycolors.length; i < 8; i++){
            selection += "AND " + DBGradients.COLUMN_COLOR_TITLE + (i+1) + " = ? ";
        }

        Cursor cursor = db.query(FeedReaderFields.DBGradients.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                selection,   // Столбцы для условия WHERE
                selectionArgs,   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки
        // Stepping through every matching row leaves rowId set to the last one.
        if (cursor.moveToFirst()){
            int idColumnIndex = cursor.getColumnIndex(DBGradients._ID);
            do {
                rowId = cursor.getInt(idColumnIndex);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return rowId;
    }

    /**
     * Counts the rows stored for this property by reading the size of the filtered cursor. The
     * result is 0 when the property has no rows.
     */
    private static int getCount(Context context, String property){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(FeedReaderFields.DBGradients.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                DBGradients.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                new String[] { property },   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки

        int count = cursor.getCount();

        cursor.close();
        return count;
    }

    /**
     * Sets the row's date to the current time, which moves it to the front of getListGradients.
     * Returns true only if a row with that id existed.
     */
    private static boolean updateDateTime(Context context, int rowId){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DBGradients.COLUMN_DATE_TITLE, ColorsWorkWithDB.getTimeStampInSeconds());

        int count = db.update(DBGradients.TABLE_NAME,
                values,
                DBGradients._ID + " = ?",
                new String[] { String.valueOf(rowId)});
        return count > 0;
    }

    /**
     * Writes every row of the table, for all properties, to the debug log, or a single line when
     * the table is empty.
     */
    public static void logTable(Context context){
        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(FeedReaderFields.DBGradients.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                null,   // Столбцы для условия WHERE
                null,   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                null);           // Порядок сортировки

        int ID, color1, color2, color3, color4, color5, color6, color7, color8, type, orientation;
        String date;
        String property;

        // Each column index is looked up once, before the loop, and reused for every row.
        if (cursor.moveToFirst()){
            int idColumnIndex = cursor.getColumnIndex(DBGradients._ID);
            int color1ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR1_TITLE);
            int color2ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR2_TITLE);
            int color3ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR3_TITLE);
            int color4ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR4_TITLE);
            int color5ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR5_TITLE);
            int color6ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR6_TITLE);
            int color7ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR7_TITLE);
            int color8ColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_COLOR8_TITLE);
            int dateColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_DATE_TITLE);
            int propertyColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_PROPERTY_TITLE);
            int typeColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_TYPE_TITLE);
            int orientationColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_ORIENTATION_TITLE);

            do {
                ID = cursor.getInt(idColumnIndex);
                color1 = cursor.getInt(color1ColumnIndex);
                color2 = cursor.getInt(color2ColumnIndex);
                color3 = cursor.getInt(color3ColumnIndex);
                color4 = cursor.getInt(color4ColumnIndex);
                color5 = cursor.getInt(color5ColumnIndex);
                color6 = cursor.getInt(color6ColumnIndex);
                color7 = cursor.getInt(color7ColumnIndex);
                color8 = cursor.getInt(color8ColumnIndex);
                type = cursor.getInt(typeColumnIndex);
                orientation = cursor.getInt(orientationColumnIndex);
                // The date is read as a string only so it can be put into the log message.
                date = cursor.getString(dateColumnIndex);
                property = cursor.getString(propertyColumnIndex);

                Log.d(LOG_TAG, "db ID = " + ID + ", color1 = " + color1 + ", color2 = " + color2 + ", color3 = " + color3
                        + ", color4 = " + color4 + ", color5 = " + color5 + ", color6 = " + color6
                        + ", color7 = " + color7 + ", color8 = " + color8 + ", type = " + type
                        + ", orientation = " + orientation + ", date = " + date + ", property = " + property);
            } while (cursor.moveToNext());
        } else {
            Log.d(LOG_TAG, "db 0 rows");
        }

        cursor.close();
    }

    /**
     * Returns the gradients stored for one property, newest first. The list is empty when the
     * property has no rows.
     */
    public static ArrayList<GradientCollage> getListGradients(Context context, String property) {

        ArrayList<GradientCollage> listGradients= new ArrayList<>();

        SQLiteDatabase db = FeedReaderDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(FeedReaderFields.DBGradients.TABLE_NAME,  // Таблица для запроса
                null,        // Список возвращаемых столбцов (null = все)
                DBGradients.COLUMN_PROPERTY_TITLE + " = ? ",   // Столбцы для условия WHERE
                new String[] { property },   // Значения для условия WHERE
                null,         // не группировать строки
                null,          // не фильтровать по группам строк
                DBGradients.COLUMN_DATE_TITLE + " DESC");           // Порядок сортировки

        ArrayList<Integer> colorsOfGradient;
        int color;
        int type;
        int orientation;

        if (cursor.moveToFirst()){
            int typeColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_TYPE_TITLE);
            int orientationColumnIndex = cursor.getColumnIndex(DBGradients.COLUMN_ORIENTATION_TITLE);
            do {
                type = cursor.getInt(typeColumnIndex);
                orientation = cursor.getInt(orientationColumnIndex);

                // A new list is made for each row, so every GradientCollage receives its own
                // colors.
                colorsOfGradient = new ArrayList<>();
                // The loop reads color1 to color8 and keeps only nonzero values. For example, a
                // row holding 3, 5, 7 and then zeros gives a list of three colors.
                for (int i = 1; i <= 8; i++){
                    color = cursor.getInt(cursor.getColumnIndex(DBGradients.COLUMN_COLOR_TITLE + i));
                    if (color != 0) colorsOfGradient.add(color);
                }
                // Converts the stored orientation code back into an orientation before building
                // the gradient.
                listGradients.add(new GradientCollage(type, GradientCollage.getOrientationFromInt(orientation), colorsOfGradient));
            } while (cursor.moveToNext());
        }

        // The cursor is closed only after the last row has been read.
        cursor.close();

        return listGradients;
    }
}

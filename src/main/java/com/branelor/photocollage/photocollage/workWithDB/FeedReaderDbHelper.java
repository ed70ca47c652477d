/*
 * Creates and versions the app's single SQLite database, which holds four tables: recent colors,
 * gradients, resource pictures and user pictures. Each CREATE statement is built from the column
 * constants in FeedReaderFields plus its type suffixes. One shared helper instance is handed out
 * through getInstance, and the color and gradient helpers in this package call getInstance before
 * every query. onCreate builds all four tables, and onUpgrade and onDowngrade decide which tables
 * are dropped when the stored version differs from DATABASE_VERSION.
 */
package com.branelor.photocollage.photocollage.workWithDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBColors;
import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBGradients;
import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBResourcePictures;
import com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.DBUserPictures;

import static com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.INTEGER_TYPE;
import static com.branelor.photocollage.photocollage.workWithDB.FeedReaderFields.STRING_TYPE;

public class FeedReaderDbHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this value with the version stored in the database file and calls
     * onUpgrade or onDowngrade when they differ, so raising it is what starts a schema migration.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "photocollage.db";

    /**
     * The type suffixes begin with a space, so plain concatenation gives text such as "property
     * TEXT". The date column holds whole seconds, and the color column holds the color as a single
     * int.
     */
    private static final String SQL_CREATE_COLORS_TABLE =
            "CREATE TABLE " + DBColors.TABLE_NAME + " (" +
                    DBColors._ID + " INTEGER PRIMARY KEY," +
                    DBColors.COLUMN_PROPERTY_TITLE + STRING_TYPE + "," +
                    DBColors.COLUMN_DATE_TITLE + INTEGER_TYPE + "," +
                    DBColors.COLUMN_COLOR_TITLE + INTEGER_TYPE + " )";

    private static final String SQL_DELETE_COLORS =
            "DROP TABLE IF EXISTS " + DBColors.TABLE_NAME;

    /**
     * Eight fixed color columns, color1 to color8, hold up to eight colors of one gradient. The
     * type and orientation columns hold integer codes.
     */
    public static final String SQL_CREATE_GRADIENTS_TABLE =
            "CREATE TABLE " + DBGradients.TABLE_NAME + " (" +
                    DBGradients._ID + " INTEGER PRIMARY KEY," +
                    DBGradients.COLUMN_PROPERTY_TITLE + STRING_TYPE + "," +
                    DBGradients.COLUMN_DATE_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_TYPE_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_ORIENTATION_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR1_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR2_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR3_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR4_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR5_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR6_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR7_TITLE + INTEGER_TYPE + "," +
                    DBGradients.COLUMN_COLOR8_TITLE + INTEGER_TYPE + " )";

    private static final String SQL_DELETE_GRADIENTS =
            "DROP TABLE IF EXISTS " + DBGradients.TABLE_NAME;

    /**
     * The resource picture table keeps a type, a preview id and a resource id as integers, plus
     * the usual property and date columns.
     */
    private static final String SQL_CREATE_RESOURCE_PICTURES_TABLE =
            "CREATE TABLE " + DBResourcePictures.TABLE_NAME + " (" +
                    DBResourcePictures._ID + " INTEGER PRIMARY KEY," +
                    DBResourcePictures.COLUMN_PROPERTY_TITLE + STRING_TYPE + "," +
                    DBResourcePictures.COLUMN_DATE_TITLE + INTEGER_TYPE + "," +
                    DBResourcePictures.COLUMN_TYPE_TITLE + INTEGER_TYPE + "," +
                    DBResourcePictures.COLUMN_PREVIEW_TITLE + INTEGER_TYPE + "," +
                    DBResourcePictures.COLUMN_RESOURCE_ID_TITLE + INTEGER_TYPE + " )";

    private static final String SQL_DELETE_PICTURES =
            "DROP TABLE IF EXISTS " + DBResourcePictures.TABLE_NAME;

    /**
     * The user picture table stores a file path as text instead of a resource id.
     */
    private static final String SQL_CREATE_USER_PICTURES_TABLE =
            "CREATE TABLE " + DBUserPictures.TABLE_NAME + " (" +
                    DBUserPictures._ID + " INTEGER PRIMARY KEY," +
                    DBUserPictures.COLUMN_PROPERTY_TITLE + STRING_TYPE + "," +
                    DBUserPictures.COLUMN_DATE_TITLE + INTEGER_TYPE + "," +
                    DBUserPictures.COLUMN_PATH_TITLE + STRING_TYPE + " )";

    private static final String SQL_DELETE_USER_PICTURES =
            "DROP TABLE IF EXISTS " + DBUserPictures.TABLE_NAME;

    /**
     * Holds the one lazily created helper that the whole process shares.
     */
    private static FeedReaderDbHelper sInstance;

    /**
     * Because the method is synchronized, two threads calling it at the same time cannot each
     * build their own helper. Only the first call's context is used.
     */
    public static synchronized FeedReaderDbHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored instead of the caller's context, so the helper
            // does not keep an Activity alive.
            sInstance = new FeedReaderDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Constructor should be private to prevent direct instantiation.
     * make call to static method "getInstance()" instead.
     */
    private FeedReaderDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four tables are created here, and onUpgrade calls this method again after dropping
        // every table.
        db.execSQL(SQL_CREATE_COLORS_TABLE);
        db.execSQL(SQL_CREATE_GRADIENTS_TABLE);
        db.execSQL(SQL_CREATE_RESOURCE_PICTURES_TABLE);
        db.execSQL(SQL_CREATE_USER_PICTURES_TABLE);
    }

    /**
     * From version 1, only the gradients table is dropped and recreated. Its stored gradients are
     * lost, while the other tables keep their rows. Any other old version drops all four tables and
     * runs onCreate, which creates them again empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1){
            db.execSQL(SQL_DELETE_GRADIENTS);
            db.execSQL(SQL_CREATE_GRADIENTS_TABLE);
        } else {
            db.execSQL(SQL_DELETE_COLORS);
            db.execSQL(SQL_DELETE_GRADIENTS);
            db.execSQL(SQL_DELETE_PICTURES);
            db.execSQL(SQL_DELETE_USER_PICTURES);
            onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades use the same logic as upgrades. With DATABASE_VERSION at 2, a downgrade
        // always starts from version 3 or higher, so it takes the branch that drops and recreates
        // all four tables.
        onUpgrade(db, oldVersion, newVersion);
    }
}

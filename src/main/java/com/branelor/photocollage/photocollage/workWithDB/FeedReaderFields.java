/*
 * Holds the table names, column names, SQL type suffixes and row limit shared by the database
 * helper and the color and gradient helpers. Each table has its own nested holder class, and these
 * classes implement BaseColumns, which provides the _ID key column name.
 */
package com.branelor.photocollage.photocollage.workWithDB;

import android.provider.BaseColumns;

public final class FeedReaderFields {

    /**
     * The leading space matters because this string is placed right after a column name when the
     * CREATE TABLE text is built.
     */
    public static final String STRING_TYPE = " TEXT";
    public static final String INTEGER_TYPE = " INTEGER";
    /**
     * Caps the number of color rows per property. Once a property has 30 rows, ColorsWorkWithDB
     * overwrites the oldest row instead of inserting a new one.
     */
    public static final int MAX_ROWS = 30;

    // Неключевые столбцы таблицы айтема колажа
    public static abstract class DBItemOfCollage implements BaseColumns {
        /**
         * This name is the same as DBGradients.TABLE_NAME, so any code using this class works on
         * the gradients table.
         */
        public static final String TABLE_NAME = "gradients_table";

        public static final String COLUMN_PROPERTY_TITLE = "property";
        public static final String COLUMN_DATE_TITLE = "date";
        public static final String COLUMN_TYPE_TITLE = "type";
        public static final String COLUMN_ORIENTATION_TITLE = "orientation";
        /**
         * Also used as a prefix. Appending an index gives "color1" to "color7", the same names as
         * the numbered constants.
         */
        public static final String COLUMN_COLOR_TITLE = "color";
        public static final String COLUMN_COLOR1_TITLE = "color1";
        public static final String COLUMN_COLOR2_TITLE = "color2";
        public static final String COLUMN_COLOR3_TITLE = "color3";
        public static final String COLUMN_COLOR4_TITLE = "color4";
        public static final String COLUMN_COLOR5_TITLE = "color5";
        public static final String COLUMN_COLOR6_TITLE = "color6";
        public static final String COLUMN_COLOR7_TITLE = "color7";
    }

    /**
     * Names for the recent-colors table. The _ID inherited from BaseColumns is the INTEGER PRIMARY
     * KEY that the update calls match on.
     */
    public static abstract class DBColors implements BaseColumns {
        public static final String TABLE_NAME = "colors_table";

        public static final String COLUMN_PROPERTY_TITLE = "property";
        public static final String COLUMN_DATE_TITLE = "date";
        public static final String COLUMN_COLOR_TITLE = "color";
    }

    public static abstract class DBGradients implements BaseColumns {
        public static final String TABLE_NAME = "gradients_table";

        public static final String COLUMN_PROPERTY_TITLE = "property";
        public static final String COLUMN_DATE_TITLE = "date";
        public static final String COLUMN_TYPE_TITLE = "type";
        public static final String COLUMN_ORIENTATION_TITLE = "orientation";
        /**
         * The gradient helper builds the numbered column names by appending an index to this
         * prefix. For example, "color" + 3 gives "color3".
         */
        public static final String COLUMN_COLOR_TITLE = "color";
        public static final String COLUMN_COLOR1_TITLE = "color1";
        public static final String COLUMN_COLOR2_TITLE = "color2";
        public static final String COLUMN_COLOR3_TITLE = "color3";
        public static final String COLUMN_COLOR4_TITLE = "color4";
        public static final String COLUMN_COLOR5_TITLE = "color5";
        public static final String COLUMN_COLOR6_TITLE = "color6";
        public static final String COLUMN_COLOR7_TITLE = "color7";
        public static final String COLUMN_COLOR8_TITLE = "color8";
    }

    /**
     * Names for the resource pictures table. resourceid is stored as an integer.
     */
    public static abstract class DBResourcePictures implements BaseColumns {
        public static final String TABLE_NAME = "resource_pictures_table";

        public static final String COLUMN_PROPERTY_TITLE = "property";
        public static final String COLUMN_DATE_TITLE = "date";
        public static final String COLUMN_TYPE_TITLE = "type";
        public static final String COLUMN_PREVIEW_TITLE = "preview";
        public static final String COLUMN_RESOURCE_ID_TITLE = "resourceid";
    }

    /**
     * Names for the user pictures table, whose path column is TEXT.
     */
    public static abstract class DBUserPictures implements BaseColumns {
        public static final String TABLE_NAME = "user_pictures_table";

        public static final String COLUMN_PROPERTY_TITLE = "property";
        public static final String COLUMN_DATE_TITLE = "date";
        public static final String COLUMN_PATH_TITLE = "path";
    }
}

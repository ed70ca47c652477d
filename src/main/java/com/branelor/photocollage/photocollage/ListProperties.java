package com.branelor.photocollage.photocollage;

import android.graphics.Color;

/**
 * Enums and constants shared by the whole app. PROPERTIES names are stored in the database, and
 * PAID ordinals travel in intents, so neither may be renamed or reordered.
 */
public class ListProperties {

    public enum SCALE {ALL, ONE_TO_ONE, FOUR_TO_THREE, THREE_TO_FOUR, THREE_TO_TWO, TWO_TO_THREE, SIXTEEN_TO_NINE, NINE_TO_SIXTEEN}

    public enum CATEGORY {ALL, NEW, RECTANGULAR, SKEW, WAVY, heart, Inclined, CIRCLE, hexagon, text, single, designer, HALLOWEEN, NEWYEAR2018}

    public enum PAID {ALL, SUMMER, PRO, AUTUMN, LOVE, WINTER}

    public enum PROPERTIES {EMPTY, FRAMECOLOR, FRAMEGRADIENT, FRAMESIZE, FRAMEPADDING, FRAMETRANSPARENCY, FILLINGCOLOR,
        BLURRINGEDGES, ACCELERATION, PHOTOTRANSPARENCY, ROTATEPICTURE, ROTATECONTAINER, SCALEPICTURE,
        BCKCOLOR, BCKGRADIENT, BCKPICTURE, LASTBCKPICTURES, BLURBCKPICTURE, ROTATEBCK,
        TEXTCOLOR, TEXTFONT, TEXTSIZE, TEXTTRANSPARENCY, TEXTBCKCOLOR, TEXTBCKTRANSPARENCY, TEXTBCKPADDING,
        OUTLINECOLOR, OUTLINESIZE, OUTLINETRANSPARENCY, SHADOWCOLOR, SHADOWSIZE, SHADOWSHIFT, SHADOWTRANSPARENCY,
        ROTATETEXT, SIZESTICKER, ROTATESTICKER}

    public enum TYPE_PICTURE {WHOLE, TILE}

    public enum TYPE_BACKGROUND {COLOR, GRADIENT, PICTURE_RESOURCE, PICTURE_PATH, PICTURE_HTTP}

    public enum STICKER_CATEGORY {HAPPY_BIRTHDAY}

    public enum FLIP {HORIZONTAL, VERTICAL}

    public enum APPLY {ALL, ONE}

    // the largest template has 18 cells
    public static final int MAX_QUANTITY_PHOTO = 18;
    // gradient rows kept per property in the database
    public static final int MAX_COUNT_OF_GRADIENT = 10;
    public static final int MAX_SHOW_BIG_AD = 3;

    // seek bars; transparency is a percentage: 0 opaque, 100 invisible
    public static final int TRANSPARENCY_MIN = 0;
    public static final int TRANSPARENCY_MAX = 100;
    public static final int TRANSPARENCY_DEFAULT = 0;
    // frame size and padding in relative units (utils.calcBorderFromRelUnit)
    public static final int FRAMESIZE_MIN = 0;
    public static final int FRAMESIZE_MAX = 20;
    public static final int FRAMESIZE_DEFAULT = 0;
    public static final int FRAMEPADDING_MIN = 0;
    public static final int FRAMEPADDING_MAX = 20;
    public static final int FRAMEPADDING_DEFAULT = 2;
    // blurred photo edges, px
    public static final int BLURRING_MIN = 0;
    public static final int BLURRING_MAX = 40;
    public static final int BLURRING_DEFAULT = 0;
    // the seek bar shows the angle left over from whole quarter turns
    public static final int ROTATEPICTURE_MIN = -45;
    public static final int ROTATEPICTURE_MAX = 45;
    // photo scale times SCALE_RATE (pinch keeps it within 1..10)
    public static final int SCALE_RATE = 100;
    public static final int SCALE_MIN = 100;
    public static final int SCALE_MAX = 1000;
    // sticker size in percent of its own size (pinch keeps it within 0.2..5)
    public static final int SIZESTICKER_MIN = 20;
    public static final int SIZESTICKER_MAX = 500;
    public static final int SIZESTICKER_DEFAULT = 100;
    // text size in dip
    public static final int TEXTSIZE_MIN = 8;
    public static final int TEXTSIZE_MAX = 120;
    public static final int TEXTSIZE_DEFAULT = 30;
    public static final int TEXTCOLOR_DEFAULT = Color.BLACK;
    public static final int OUTLINESIZE_MIN = 0;
    public static final int OUTLINESIZE_MAX = 10;
    public static final int SHADOWSIZE_MIN = 0;
    public static final int SHADOWSIZE_MAX = 20;
    public static final int SHADOWSHIFT_MIN = -10;
    public static final int SHADOWSHIFT_MAX = 10;
    public static final int TEXTBCKPADDING_MIN = 0;
    public static final int TEXTBCKPADDING_MAX = 50;
    // smallest side of a text view, px
    public static final int MIN_SIZE_OF_VIEW = 50;
    // template text sizes are relative to the collage height: size / KOEFF * height
    public static final float KOEFF = 100f;
    public static final float BIG_KOEFF = 133f;

    // background blur radius
    public static final int BCKBLUR_NO = 0;
    public static final int BCKBLUR_WEAK = 5;
    public static final int BCKBLUR_MEDIUM = 12;
    public static final int BCKBLUR_STRONG = 20;
    public static final int BCKBLUR_DEFAULT = BCKBLUR_NO;

    // preferences
    public static final String APP_PREFERENCES = "collage_settings";
    public static final String SIZE_SAVED_IMG = "size_saved_img";
    public static final String IMAGE_PICKER = "image_picker";
    public static final String LAUNCH_NUMBER = "launch_number";
    public static final String AMOUNT_OF_LAUCH = "amount_of_launch";
    public static final String AD_TYPE = "ad_type";
    public static final int AD_NOT_INIT = -1;
    public static final String FIRST_LAUNCH_DATE = "first_launch_date";
    public static final String SETTING_BIGAD_SHOW_DATE = "big_ad_show_date";
    public static final String SETTING_BIGAD_SHOW_NUMBER = "big_ad_show_number";

    // intent extras
    public static final String COLLAGE_TYPE = "collage_type";
    public static final int COLLAGE_USUAL = 0;
    public static final int COLLAGE_WIZARD = 1;
    public static final String PAID_CATEGORY = "paid_category";

    // remote config key (seconds) and the banner refresh period used until it answers, ms
    public static final String MAIN_REFRESH_PARAMETER = "main_refresh_period";
    public static final long PERIOD_REFRESH = 30000;

    // analytics sources
    public static final String OUR_APPS_SHOW = "our_apps_show";
    public static final String OUR_APPS_CLICK = "our_apps_click";
    public static final String BIG_AD_SHOW = "big_ad_show";
    public static final String BIG_AD_CLICK = "big_ad_click";

    public static final String PRIVATE_POLICE_URL = "https://www.branelor.com/privacy_policy.html";
}

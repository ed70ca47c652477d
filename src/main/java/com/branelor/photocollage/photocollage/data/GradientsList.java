/*
 * Builds the full list of gradient backgrounds for one list property. It first asks
 * GradientsWorkWithDB for the stored gradients that match the property. It then appends a long,
 * fixed sequence of built-in GradientCollage entries to that same list and returns it. Each
 * built-in entry pairs a GradientDrawable.Orientation with colors, given either as separate int
 * arguments or as an ArrayList. A leading int flag comes first; it is 0 for most entries and 1 for
 * four of them. The class keeps no state, so every call builds all the built-in entries again as
 * new objects.
 */
package com.branelor.photocollage.photocollage.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.branelor.photocollage.photocollage.workWithDB.GradientsWorkWithDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no fields and only one static method, so nothing is shared or remembered between calls and
 * no instance is ever needed.
 */
public class GradientsList {

    /**
     * Puts the stored gradients at the lowest indexes and the built-ins after them, in exactly the
     * order they are written below. Anything that picks a built-in by its position therefore
     * depends on that order. The method needs a non-null property and a non-null list from the
     * database call that accepts add; otherwise property.toString() or list.add throws before
     * anything is returned.
     */
    public static ArrayList<GradientCollage> getGradients(Context context, ListProperties.PROPERTIES property){

        // The database lookup is keyed by the property's string form, so which stored entries come
        // back depends on how that value prints. The list it returns is extended in place, not
        // copied.
        ArrayList<GradientCollage> list = GradientsWorkWithDB.getListGradients(context, property.toString());

        // These locals are reassigned for every entry below. Reusing them is harmless: each entry
        // gets a new GradientCollage and, for list-based entries, a new ArrayList, so no two
        // entries are handed the same mutable object created here.
        int color1;
        int color2;
        GradientDrawable.Orientation orientation;
        GradientCollage gc;
        List<Integer> colorsT;
        ArrayList<Integer> listColors;


        // First group: two-color entries given as hex strings. Each block sets the orientation,
        // then two colors in the order they are passed, then builds and appends one entry. The
        // orientation constants come from GradientDrawable; for example, LEFT_RIGHT runs from the
        // left edge to the right edge.
        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        // Color.parseColor accepts "#RRGGBB" and fills in full alpha, so "#fefefe" becomes
        // 0xFFFEFEFE. A string it cannot parse throws IllegalArgumentException, which aborts the
        // whole method with no list returned.
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#0000c8");
        // The four-argument constructor takes the flag, the orientation and the two colors. The
        // flag is 0 here, as in most entries.
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        // TOP_BOTTOM is vertical, unlike the horizontal LEFT_RIGHT of the entry above. Within this
        // group, only the orientation and the colors change from block to block.
        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#a5fae5");
        color2 = Color.parseColor("#0c9ca4");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        color1 = Color.parseColor("#91dac7");
        color2 = Color.parseColor("#d591aa");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#5d36b3");
        color2 = Color.parseColor("#f005cc");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#598200");
        color2 = Color.parseColor("#e9f48c");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        color1 = Color.parseColor("#fffcb7");
        color2 = Color.parseColor("#2f74b9");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#2f74b9");
        color2 = Color.parseColor("#59a7e5");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#ff4a73");
        color2 = Color.parseColor("#fef64d");

        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#7cf979");
        color2 = Color.parseColor("#0188fd");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.parseColor("#88e0e1");
        color2 = Color.parseColor("#ff755b");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#ed1697");
        color2 = Color.parseColor("#ffd507");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        // From here through the BL_TR entry that ends in "#A2231D", every two-color entry starts
        // from the same "#fefefe". Only the second color and the orientation change, so these
        // entries differ just in tint and direction.
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#0047AB");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#00008B");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#009B76");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#99FF99");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#E6D690");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#F2DDC6");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#FCDD76");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#CC7722");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#F19CBB");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#8A9597");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#fefefe");
        color2 = Color.parseColor("#A2231D");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#9F3ED5");
        color2 = Color.parseColor("#FFFF40");
        // This entry and the next pass 1 instead of 0 as the leading argument. This method does
        // not read the flag; it only stores it with the entry.
        gc = new GradientCollage(1, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.parseColor("#4962D6");
        color2 = Color.parseColor("#FFC740");
        gc = new GradientCollage(1, orientation, color1, color2);
        list.add(gc);

        // TR_BL runs from the top-right corner to the bottom-left. Together with BL_TR, BR_TL and
        // TL_BR, the four diagonal directions are all used in this method.
        orientation = GradientDrawable.Orientation.TR_BL;
        color1 = Color.parseColor("#FFAD40");
        color2 = Color.parseColor("#3F92D2");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        // "#009999" appears again later as rgb(0, 153, 153), since 153 is 0x99.
        color1 = Color.parseColor("#009999");
        color2 = Color.parseColor("#1240AB");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#C50080");
        color2 = Color.parseColor("#680BAB");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#0BFFED");
        color2 = Color.parseColor("#22FF0B");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.parseColor("#0969A2");
        color2 = Color.parseColor("#00B358");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        color1 = Color.parseColor("#218484");
        color2 = Color.parseColor("#218521");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#BFB5B8");
        color2 = Color.parseColor("#AEA5AF");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#E4DCD8");
        color2 = Color.parseColor("#B7C1BF");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#FAE7B5");
        color2 = Color.parseColor("#FADAB5");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        color1 = Color.parseColor("#7397C4");
        color2 = Color.parseColor("#E9C180");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#FDD9B5");
        color2 = Color.parseColor("#FDBDB5");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#FFCBDB");
        color2 = Color.parseColor("#E3FFCB");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#00BFFF");
        color2 = Color.parseColor("#00FF56");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        color1 = Color.parseColor("#C7D0CC");
        color2 = Color.parseColor("#E9EFE5");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#017970");
        color2 = Color.parseColor("#0E3583");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.parseColor("#DAA520");
        color2 = Color.parseColor("#DA8220");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.parseColor("#009B78");
        color2 = Color.parseColor("#38CD00");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        color1 = Color.parseColor("#FFFF99");
        color2 = Color.parseColor("#CEEE8F");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.parseColor("#6C6960");
        color2 = Color.parseColor("#3E4245");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.parseColor("#B5A642");
        color2 = Color.parseColor("#4D357C");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.parseColor("#FF8243");
        color2 = Color.parseColor("#2DAA81");
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        // Second group: three-color lists. The colors stay in the order written, so the second
        // argument to Arrays.asList becomes the middle color.
        colorsT = Arrays.asList(Color.parseColor("#64A8D1"),Color.parseColor("#7279D8"), Color.parseColor("#62D99C"));
        // Arrays.asList returns a fixed-size list backed by its arguments, not a
        // java.util.ArrayList. Copying it here gives the list-taking constructor a real, resizable
        // ArrayList that belongs to this entry alone.
        listColors = new ArrayList<>(colorsT);
        // The list-taking constructor accepts any number of colors. This group passes three; later
        // groups pass four, five and six.
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TR_BL;
        colorsT = Arrays.asList(Color.parseColor("#0666a2"),Color.parseColor("#cee1b3"), Color.parseColor("#bad433"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TR_BL;
        // Repeating a color, as the first two values do here, is accepted. This method checks
        // neither for duplicates nor for a minimum count.
        colorsT = Arrays.asList(Color.parseColor("#02b1b6"),Color.parseColor("#02b1b6"), Color.parseColor("#ffbc76"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TR_BL;
        // The list starts and ends with "#a6000a", so the sequence is symmetric around its middle
        // value.
        colorsT = Arrays.asList(Color.parseColor("#a6000a"),Color.parseColor("#60e5f4"), Color.parseColor("#a6000a"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#f54f5b"),Color.parseColor("#05b1b3"),Color.parseColor("#f54f5b"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#ffd200"),Color.parseColor("#fffffd"),Color.parseColor("#ffe173"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        colorsT = Arrays.asList(Color.parseColor("#2C17B1"),Color.parseColor("#FFF400"),Color.parseColor("#FF9F00"));


        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        colorsT = Arrays.asList(Color.parseColor("#29b0e7"),Color.parseColor("#f160bd"),Color.parseColor("#ffc7c6"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#feee05"),Color.parseColor("#fc2717"),Color.parseColor("#fd24d3"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#59adf6"),Color.parseColor("#44faed"),Color.parseColor("#92f16f"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#0fd6fd"),Color.parseColor("#fe06e1"),Color.parseColor("#fff402"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#7d09e4"),Color.parseColor("#1994e2"),Color.parseColor("#6f15e7"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        colorsT = Arrays.asList(Color.parseColor("#9005de"),Color.parseColor("#fb527b"),Color.parseColor("#9309db"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        // Same three colors, in the same order, as the entry above, but RIGHT_LEFT instead of
        // TR_BL. The two entries differ only in direction.
        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        colorsT = Arrays.asList(Color.parseColor("#9005de"),Color.parseColor("#fb527b"),Color.parseColor("#9309db"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#2C17B1"),Color.parseColor("#620CAC"), Color.parseColor("#0F4FA8"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        colorsT = Arrays.asList(Color.parseColor("#FF4540"),Color.parseColor("#FF9840"), Color.parseColor("#E73A98"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#E73A98"),Color.parseColor("#3BDA00"), Color.parseColor("#FFF400"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        colorsT = Arrays.asList(Color.parseColor("#34CFBE"),Color.parseColor("#4577D4"), Color.parseColor("#52E93A"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TR_BL;
        colorsT = Arrays.asList(Color.parseColor("#00AF64"),Color.parseColor("#0B61A4"), Color.parseColor("#67E300"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        colorsT = Arrays.asList(Color.parseColor("#FDEEC8"),Color.parseColor("#BBADD5"), Color.parseColor("#A6C1CF"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        colorsT = Arrays.asList(Color.parseColor("#62EAE0"),Color.parseColor("#719BED"), Color.parseColor("#74F567"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BR_TL;
        colorsT = Arrays.asList(Color.parseColor("#C7D0CC"),Color.parseColor("#C0C5C8"), Color.parseColor("#E9EFE5"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#FFE4B2"),Color.parseColor("#FFF1B2"),Color.parseColor("#FFD3B2"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TL_BR;
        // Third group: four-color lists, built the same way as the three-color ones: fixed-size
        // Arrays.asList view, copied into a new ArrayList, then passed with flag 0.
        colorsT = Arrays.asList(Color.parseColor("#74A7A7"), Color.parseColor("#7D8BAC"), Color.parseColor("#C1AE87"), Color.parseColor("#C1A187"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        colorsT = Arrays.asList(Color.parseColor("#FFCBDB"), Color.parseColor("#FFDACB"), Color.parseColor("#CBFFE9"), Color.parseColor("#E3FFCB"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        colorsT = Arrays.asList(Color.parseColor("#69859b"), Color.parseColor("#fcfcfa"), Color.parseColor("#6a8da0"), Color.parseColor("#427384"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        colorsT = Arrays.asList(Color.parseColor("#6c6a6f"), Color.parseColor("#fefefe"), Color.parseColor("#dcdedd"), Color.parseColor("#c1c2c4"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        colorsT = Arrays.asList(Color.parseColor("#d20200"), Color.parseColor("#fffe66"), Color.parseColor("#d50100"), Color.parseColor("#fac400"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        // Three of the four values are "#dc6805", so the list is "#fce51d" followed by that color
        // three times.
        colorsT = Arrays.asList(Color.parseColor("#fce51d"), Color.parseColor("#dc6805"), Color.parseColor("#dc6805"), Color.parseColor("#dc6805"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        colorsT = Arrays.asList(Color.parseColor("#e68400"), Color.parseColor("#852900"), Color.parseColor("#852900"), Color.parseColor("#e98700"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        // The list alternates "#9aadbb" and "#fafbff" twice, so the first and third values match,
        // and so do the second and fourth.
        colorsT = Arrays.asList(Color.parseColor("#9aadbb"), Color.parseColor("#fafbff"), Color.parseColor("#9aadbb"), Color.parseColor("#fafbff"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#716f70"), Color.parseColor("#fcfcfc"), Color.parseColor("#646263"), Color.parseColor("#646263"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        colorsT = Arrays.asList(Color.parseColor("#97b2bd"), Color.parseColor("#97b2bd"), Color.parseColor("#fefefe"), Color.parseColor("#99b1bd"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        colorsT = Arrays.asList(Color.parseColor("#fdfe00"), Color.parseColor("#b8b101"), Color.parseColor("#fdfe26"), Color.parseColor("#fdfe26"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TL_BR;
        // Three of the four values are "#fffe18", with "#fffefc" in third place.
        colorsT = Arrays.asList(Color.parseColor("#fffe18"), Color.parseColor("#fffe18"), Color.parseColor("#fffefc"), Color.parseColor("#fffe18"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#fffe18"), Color.parseColor("#fffe18"), Color.parseColor("#fffefc"), Color.parseColor("#fffe18"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        // Fourth group: two-color entries built from decimal channel values. Color.rgb sets alpha
        // to 255 and packs the channels, so rgb(172, 240, 0) becomes 0xFFACF000. Each component is
        // expected to be in the range 0 to 255.
        color1 = Color.rgb(172, 240, 0);
        // The literal 06 has a leading zero, so Java reads it as octal. Octal 6 equals decimal 6,
        // so the blue channel is 6.
        color2 = Color.rgb(253, 0, 06);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        color1 = Color.rgb(255, 245, 0);
        color2 = Color.rgb(100, 12, 171);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.rgb(18, 10, 143);
        // rgb(135, 206, 250) is the same value as "#87CEFA". It is also the second color of the
        // next two entries.
        color2 = Color.rgb(135, 206, 250);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.rgb(255, 255, 240);
        color2 = Color.rgb(135, 206, 250);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.rgb(252, 221, 118);
        color2 = Color.rgb(135, 206, 250);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.rgb(38, 24, 177);
        color2 = Color.rgb(255, 198, 0);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        // rgb(255, 215, 0) gives 0xFFFFD700, the same value that parseColor("#FFD700") produces in
        // the six-color group further down.
        color1 = Color.rgb(255, 215, 0);
        color2 = Color.rgb(192, 192, 192);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        // rgb(0, 153, 153) equals "#009999", the first color of the BOTTOM_TOP entry in the first
        // group, here paired with a different second color and direction.
        color1 = Color.rgb(0, 153, 153);
        color2 = Color.rgb(255, 116, 0);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        color1 = Color.rgb(255, 191, 0);
        color2 = Color.rgb(27, 27, 179);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        color1 = Color.rgb(255, 0, 0);
        color2 = Color.rgb(0, 204, 0);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        // rgb(18, 10, 143) appears here and in the next two entries. It is the first color in this
        // entry and the next, then moves to the second position.
        color1 = Color.rgb(18, 10, 143);
        // rgb(204, 119, 34) is 0xFFCC7722, the same value as "#CC7722" in the first group, since
        // 204, 119 and 34 are 0xCC, 0x77 and 0x22.
        color2 = Color.rgb(204, 119, 34);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.rgb(18, 10, 143);
        color2 = Color.rgb(255, 192, 203);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);



        orientation = GradientDrawable.Orientation.BR_TL;
        color1 = Color.rgb(255, 0, 51);
        color2 = Color.rgb(18, 10, 143);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);


        // Same first color as the entry above, paired with rgb(255, 255, 240), the value that also
        // starts the BR_TL entry earlier in this group.
        orientation = GradientDrawable.Orientation.TL_BR;
        color1 = Color.rgb(255, 0, 51);
        color2 = Color.rgb(255, 255, 240);
        gc = new GradientCollage(0, orientation, color1, color2);
        list.add(gc);



        orientation = GradientDrawable.Orientation.BR_TL;
        // Fifth group: six-color lists that mostly alternate two colors three times. The arguments
        // span several lines only for width; the list keeps the written order, so index 0 is
        // "#00B358" and index 5 is "#fefefe".
        colorsT = Arrays.asList(Color.parseColor("#00B358"), Color.parseColor("#fefefe"),
                Color.parseColor("#00B358"), Color.parseColor("#fefefe"),
                Color.parseColor("#00B358"), Color.parseColor("#fefefe"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TL_BR;
        colorsT = Arrays.asList(Color.parseColor("#FFD700"), Color.parseColor("#F3FD00"),
                Color.parseColor("#FFD700"), Color.parseColor("#F3FD00"),
                Color.parseColor("#FFD700"), Color.parseColor("#F3FD00"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.TR_BL;
        colorsT = Arrays.asList(Color.parseColor("#FBA0E3"), Color.parseColor("#fefefe"),
                Color.parseColor("#FBA0E3"), Color.parseColor("#fefefe"),
                Color.parseColor("#FBA0E3"), Color.parseColor("#fefefe"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        colorsT = Arrays.asList(Color.parseColor("#FF7640"), Color.parseColor("#fefefe"),
                Color.parseColor("#FF7640"), Color.parseColor("#fefefe"),
                Color.parseColor("#FF7640"), Color.parseColor("#fefefe"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        colorsT = Arrays.asList(Color.parseColor("#30D5C9"), Color.parseColor("#fefefe"),
                Color.parseColor("#30D5C9"), Color.parseColor("#fefefe"),
                Color.parseColor("#30D5C9"), Color.parseColor("#fefefe"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BR_TL;
        // This entry does not strictly alternate: the colored slots go "#1C6B72", "#BB702C",
        // "#1C6B72", with "#fefefe" between them.
        colorsT = Arrays.asList(Color.parseColor("#1C6B72"), Color.parseColor("#fefefe"),
                Color.parseColor("#BB702C"), Color.parseColor("#fefefe"),
                Color.parseColor("#1C6B72"), Color.parseColor("#fefefe"));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);




        orientation = GradientDrawable.Orientation.TR_BL;
        // Color.RED, Color.YELLOW and the other constants are opaque framework colors, so this
        // list holds five full-alpha values in the order given.
        colorsT = Arrays.asList(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA);
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);


        orientation = GradientDrawable.Orientation.TR_BL;
        // rgb(254, 254, 254) and rgb(0, 0, 200) give 0xFFFEFEFE and 0xFF0000C8, exactly the values
        // of "#fefefe" and "#0000c8" in the first built-in entry. This list alternates that same
        // pair three times.
        colorsT = Arrays.asList(Color.rgb(254, 254, 254), Color.rgb(0, 0, 200),
                Color.rgb(254, 254, 254), Color.rgb(0, 0, 200),
                Color.rgb(254, 254, 254), Color.rgb(0, 0, 200));
        listColors = new ArrayList<>(colorsT);
        gc = new GradientCollage(0, orientation, listColors);
        list.add(gc);

         orientation = GradientDrawable.Orientation.BL_TR;
         // The remaining entries mix the forms used above. This one is a plain two-color entry
         // built from decimal channels.
         color1 = Color.rgb(50, 0, 50);
         color2 = Color.rgb(250, 0, 250);
         gc = new GradientCollage(0, orientation, color1, color2);
         list.add(gc);

         orientation = GradientDrawable.Orientation.BL_TR;
         color1 = Color.rgb(50, 0, 50);
         // c is declared here, not with the other locals, because only the next entry uses it.
         int c = Color.rgb(0, 0, 120);
         color2 = Color.rgb(0, 0, 250);
         // This overload takes three separate int colors after the flag and the orientation,
         // instead of wrapping them in a list. The order color1, c, color2 puts rgb(0, 0, 120) in
         // the middle.
         gc = new GradientCollage(0, orientation, color1, c, color2);
         list.add(gc);

        orientation = GradientDrawable.Orientation.BL_TR;
        color1 = Color.rgb(50, 0, 50);
        color2 = Color.rgb(200, 0, 200);
        // Same first color and orientation as the entry two above, with a different second color
        // and the flag set to 1.
        gc = new GradientCollage(1, orientation, color1, color2);
        list.add(gc);


        orientation = GradientDrawable.Orientation.BL_TR;
        // Same five colors, in the same order, as the TR_BL list above, but oriented BL_TR.
        colorsT = Arrays.asList(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA);
        listColors = new ArrayList<>(colorsT);
        // Flag 1 again. With the two flagged entries in the first group, these are the four
        // built-ins that do not pass 0.
        gc = new GradientCollage(1, orientation, listColors);
        list.add(gc);




        // The return value is the same object the database call produced, not a copy, now extended
        // with every built-in entry in the order written above.
        return list;



    }




}

/*
 * Supplies the list of background choices. A single static method builds a new list on each call,
 * with one default-constructed entry followed by 59 tiled picture entries in a fixed order. Every
 * tiled entry passes the same drawable resource for both of its picture arguments, so the list
 * order is simply the order of the add calls.
 */
package com.branelor.photocollage.photocollage.data;

import com.branelor.photocollage.photocollage.ListProperties.TYPE_PICTURE;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundPicture;

import java.util.ArrayList;

/**
 * Has no fields; getBckPictures is its only declared member, so nothing is shared between calls.
 */
public class BackgroundsList {
    /**
     * Returns a fresh ArrayList on each call, so a caller may add, remove or reorder entries
     * without affecting other callers. The cost is 60 BackgroundPicture allocations per call. An
     * entry's index is fixed by its position among the add calls below.
     */
    public static ArrayList<BackgroundPicture> getBckPictures(){
        ArrayList<BackgroundPicture> list = new ArrayList<>();

        // Index 0 is built with the no-argument constructor, unlike every other entry, so this
        // method gives it no TILE type and no drawable ids.
        list.add(new BackgroundPicture());
        // From here on each entry is TYPE_PICTURE.TILE with one drawable id passed twice. To add a
        // background, append another line in the same form; inserting one in the middle moves
        // every later index by one.
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck001,R.drawable.bck001));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck002,R.drawable.bck002));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck003,R.drawable.bck003));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone1,R.drawable.fone1));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone2,R.drawable.fone2));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone3,R.drawable.fone3));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck004,R.drawable.bck004));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck005,R.drawable.bck005));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck006,R.drawable.bck006));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck007,R.drawable.bck007));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone4,R.drawable.fone4));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone5,R.drawable.fone5));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone6,R.drawable.fone6));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck008,R.drawable.bck008));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck009,R.drawable.bck009));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone7,R.drawable.fone7));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone8,R.drawable.fone8));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone9,R.drawable.fone9));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck010,R.drawable.bck010));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck011,R.drawable.bck011));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck012,R.drawable.bck012));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck013,R.drawable.bck013));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone10,R.drawable.fone10));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone11,R.drawable.fone11));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone12,R.drawable.fone12));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone13,R.drawable.fone13));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone14,R.drawable.fone14));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.fone15,R.drawable.fone15));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck014,R.drawable.bck014));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck015,R.drawable.bck015));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck016,R.drawable.bck016));
        // Resource names switch from three-digit to two-digit numbering here; each name is used as
        // it stands and must exist as a drawable resource, or the R reference will not compile.
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck17,R.drawable.bck17));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck18,R.drawable.bck18));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck19,R.drawable.bck19));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck20,R.drawable.bck20));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck21,R.drawable.bck21));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck22,R.drawable.bck22));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck23,R.drawable.bck23));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck24,R.drawable.bck24));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck25,R.drawable.bck25));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck26,R.drawable.bck26));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck27,R.drawable.bck27));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck28,R.drawable.bck28));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck29,R.drawable.bck29));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck30,R.drawable.bck30));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck31,R.drawable.bck31));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck32,R.drawable.bck32));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck33,R.drawable.bck33));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck34,R.drawable.bck34));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck35,R.drawable.bck35));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck36,R.drawable.bck36));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck37,R.drawable.bck37));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck38,R.drawable.bck38));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck39,R.drawable.bck39));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck40,R.drawable.bck40));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck41,R.drawable.bck41));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck42,R.drawable.bck42));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck43,R.drawable.bck43));
        list.add(new BackgroundPicture(TYPE_PICTURE.TILE,R.drawable.bck44,R.drawable.bck44));

        // The list holds 60 entries, indices 0 to 59, with the default entry at 0.
        return list;
    }
}

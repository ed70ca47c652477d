/*
 * Builds an ordered catalogue of collage forms keyed by Android raw resource id, keeps only the
 * forms whose getShowInList returns true, and cuts that filtered list into fixed-size pages.
 * getForms fills a fresh LinkedHashMap on every call, so the sequence of put calls is the only
 * ordering the rest of the code relies on. getArrayListForms walks that map in insertion order,
 * keeps the listed entries and passes each one its map key through setForm. The paged overload
 * calls the unpaged one and copies one index window out of its result. The class keeps no fields,
 * so each call rebuilds everything and no call sees objects handed out by another.
 */
package com.branelor.photocollage.photocollage.data;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.forms.FormForCollage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

//Formen
public class FormsList {

    /**
     * Every put below creates a new FormForCollage, and the map itself is new, so the result of
     * one call shares no objects with the result of any other call. Each value is built with the
     * same raw id that serves as its key. The map fixes two things downstream: which ids exist at
     * all, and the order in which getArrayListForms meets them. That order in turn fixes the list
     * index and the page of every listed form.
     */
    public static Map<Integer, FormForCollage> getForms() {

        // The LinkedHashMap is what turns the order of the puts below into the order of the forms,
        // because iteration follows the first insertion of each key. A plain HashMap would iterate
        // in an order derived from the integer id values the build assigns, so pages would be
        // shuffled without any change to this file. New keys are always appended at the end, never
        // placed by name or number.
        Map<Integer, FormForCollage> map = new LinkedHashMap<>();

        // This key comes first in the map, so the square, if its getShowInList is true, is item 0
        // of the full list and of page 0. Its value is decided by the last form_square put, the
        // one below after hexagon2.
        map.put(R.raw.form_square, new FormForCollage(R.raw.form_square, false));
        // form_square already went in with the put above and goes in again here and in the put
        // below after hexagon2. A LinkedHashMap put on an existing key replaces the value but keeps
        // the slot of the first insertion. So the square stays first in every list and page, and
        // its value comes from the last put, the one after hexagon2.
        map.put(R.raw.form_square, new FormForCollage(R.raw.form_square));

        // Two-argument puts pass an explicit boolean, while one-argument puts leave that to the
        // constructor. Whatever flag value an entry ends up with, it still occupies a key in the
        // map returned here; only getArrayListForms drops entries whose getShowInList is false. So
        // callers of getForms see every id below, while the lists and pages see only the subset
        // that passes the filter.
        map.put(R.raw.obrezcircle, new FormForCollage(R.raw.obrezcircle, false));

        // text and shape_star follow obrezcircle in insertion order. An entry filtered out of the
        // list takes no list index, so adding, moving or removing one that is not listed leaves
        // every other form on the same page and slot. Doing the same with a listed entry shifts
        // each listed form after it by one index.
        map.put(R.raw.text, new FormForCollage(R.raw.text, false));
        map.put(R.raw.shape_star, new FormForCollage(R.raw.shape_star, false));

        // imgview_hexagon uses the one-argument constructor. Nothing in this class changes the
        // list flag after construction, because getArrayListForms only calls setForm. So whether
        // this form appears in lists depends wholly on what that constructor leaves getShowInList
        // returning.
        map.put(R.raw.imgview_hexagon, new FormForCollage(R.raw.imgview_hexagon));
        // hexagon2 passes false, but imgview_hexagon just before it does not, so these two
        // neighbours can differ in whether they reach the list even though their names look alike.
        map.put(R.raw.hexagon2, new FormForCollage(R.raw.hexagon2, false));
        // This key was first inserted by the first form_square put at the top, so this put only
        // swaps the value. The entry is still iterated first, not here between imgview_hexagon and
        // ic_extension_24px. Deleting this line changes what the first slot holds (the second
        // form_square put at the top would then win), not where it sits.
        map.put(R.raw.form_square, new FormForCollage(R.raw.form_square));
        // The form_square put just above adds no slot, so ic_extension_24px is the next new key
        // after hexagon2 in iteration order. Putting a new key either just before or just after
        // that form_square put gives the same result: it lands between hexagon2 and
        // ic_extension_24px.
        map.put(R.raw.ic_extension_24px, new FormForCollage(R.raw.ic_extension_24px, false));

        // test gets its own key, since distinct raw resource names compile to distinct ids. It
        // comes right before the flower run in iteration order, so if it is listed it occupies the
        // list index just before flower1.
        map.put(R.raw.test, new FormForCollage(R.raw.test, false));
        // flower1 to flower10 pass true as the second argument. Each is a new key, so they enter
        // the iteration order in the written sequence with flower1 first. The numeric suffix has
        // no effect on order; only the position of the put does. Reordering these lines reorders
        // them in every list and page built from the map.
        map.put(R.raw.flower1, new FormForCollage(R.raw.flower1, true));
        map.put(R.raw.flower2, new FormForCollage(R.raw.flower2, true));
        map.put(R.raw.flower3, new FormForCollage(R.raw.flower3, true));
        map.put(R.raw.flower4, new FormForCollage(R.raw.flower4, true));
        map.put(R.raw.flower5, new FormForCollage(R.raw.flower5, true));
        map.put(R.raw.flower6, new FormForCollage(R.raw.flower6, true));
        map.put(R.raw.flower7, new FormForCollage(R.raw.flower7, true));
        map.put(R.raw.flower8, new FormForCollage(R.raw.flower8, true));
        map.put(R.raw.flower9, new FormForCollage(R.raw.flower9, true));
        map.put(R.raw.flower10, new FormForCollage(R.raw.flower10, true));

        // winter1 to winter18 pass true, and from winter19 onward the puts switch to the
        // one-argument constructor. The change falls in the middle of one run of names, so the
        // names give no hint of which winter forms share a flag value; only the argument lists
        // show it. Any new winter entry needs its argument chosen against that split.
        map.put(R.raw.winter1, new FormForCollage(R.raw.winter1, true));
        map.put(R.raw.winter2, new FormForCollage(R.raw.winter2, true));
        map.put(R.raw.winter3, new FormForCollage(R.raw.winter3, true));
        map.put(R.raw.winter4, new FormForCollage(R.raw.winter4, true));
        map.put(R.raw.winter5, new FormForCollage(R.raw.winter5, true));
        map.put(R.raw.winter6, new FormForCollage(R.raw.winter6, true));
        map.put(R.raw.winter7, new FormForCollage(R.raw.winter7, true));
        map.put(R.raw.winter8, new FormForCollage(R.raw.winter8, true));
        map.put(R.raw.winter9, new FormForCollage(R.raw.winter9, true));
        map.put(R.raw.winter10, new FormForCollage(R.raw.winter10, true));
        map.put(R.raw.winter11, new FormForCollage(R.raw.winter11, true));
        map.put(R.raw.winter12, new FormForCollage(R.raw.winter12, true));
        map.put(R.raw.winter13, new FormForCollage(R.raw.winter13, true));
        map.put(R.raw.winter14, new FormForCollage(R.raw.winter14, true));
        map.put(R.raw.winter15, new FormForCollage(R.raw.winter15, true));
        map.put(R.raw.winter16, new FormForCollage(R.raw.winter16, true));
        map.put(R.raw.winter17, new FormForCollage(R.raw.winter17, true));
        map.put(R.raw.winter18, new FormForCollage(R.raw.winter18, true));
        // From winter19 through winter47 every put uses the one-argument constructor, so the list
        // flag of these twenty-nine forms comes from that constructor alone. If its default
        // changes, all twenty-nine enter or leave the lists together, and every listed form after
        // them moves by up to twenty-nine indexes.
        map.put(R.raw.winter19, new FormForCollage(R.raw.winter19));
        map.put(R.raw.winter20, new FormForCollage(R.raw.winter20));
        map.put(R.raw.winter21, new FormForCollage(R.raw.winter21));
        map.put(R.raw.winter22, new FormForCollage(R.raw.winter22));
        map.put(R.raw.winter23, new FormForCollage(R.raw.winter23));
        map.put(R.raw.winter24, new FormForCollage(R.raw.winter24));
        map.put(R.raw.winter25, new FormForCollage(R.raw.winter25));
        map.put(R.raw.winter26, new FormForCollage(R.raw.winter26));
        map.put(R.raw.winter27, new FormForCollage(R.raw.winter27));
        map.put(R.raw.winter28, new FormForCollage(R.raw.winter28));
        map.put(R.raw.winter29, new FormForCollage(R.raw.winter29));
        map.put(R.raw.winter30, new FormForCollage(R.raw.winter30));
        map.put(R.raw.winter31, new FormForCollage(R.raw.winter31));
        map.put(R.raw.winter32, new FormForCollage(R.raw.winter32));
        map.put(R.raw.winter33, new FormForCollage(R.raw.winter33));
        map.put(R.raw.winter34, new FormForCollage(R.raw.winter34));
        map.put(R.raw.winter35, new FormForCollage(R.raw.winter35));
        map.put(R.raw.winter36, new FormForCollage(R.raw.winter36));
        map.put(R.raw.winter37, new FormForCollage(R.raw.winter37));
        map.put(R.raw.winter38, new FormForCollage(R.raw.winter38));
        map.put(R.raw.winter39, new FormForCollage(R.raw.winter39));
        map.put(R.raw.winter40, new FormForCollage(R.raw.winter40));
        map.put(R.raw.winter41, new FormForCollage(R.raw.winter41));
        map.put(R.raw.winter42, new FormForCollage(R.raw.winter42));
        map.put(R.raw.winter43, new FormForCollage(R.raw.winter43));
        map.put(R.raw.winter44, new FormForCollage(R.raw.winter44));
        map.put(R.raw.winter45, new FormForCollage(R.raw.winter45));
        map.put(R.raw.winter46, new FormForCollage(R.raw.winter46));
        map.put(R.raw.winter47, new FormForCollage(R.raw.winter47));

        // The two form_rectangle_obrez entries pass false. They sit between the winter run and
        // form_flower1 in iteration order, whatever the list filter does with them.
        map.put(R.raw.form_rectangle_obrez_vert1, new FormForCollage(R.raw.form_rectangle_obrez_vert1, false));
        map.put(R.raw.form_rectangle_obrez_gor, new FormForCollage(R.raw.form_rectangle_obrez_gor, false));

        // form_flower1 through heshtag are fifteen puts in a row with the one-argument
        // constructor. Insertion order is the written order, so form_flower2 comes after
        // form_doors, not next to form_flower1, despite the shared prefix.
        map.put(R.raw.form_flower1, new FormForCollage(R.raw.form_flower1));
        map.put(R.raw.form_sol1, new FormForCollage(R.raw.form_sol1));
        map.put(R.raw.form_sol2, new FormForCollage(R.raw.form_sol2));
        map.put(R.raw.form_star1, new FormForCollage(R.raw.form_star1));
        map.put(R.raw.form_star2, new FormForCollage(R.raw.form_star2));
        map.put(R.raw.form_star3, new FormForCollage(R.raw.form_star3));
        map.put(R.raw.form_my_cat, new FormForCollage(R.raw.form_my_cat));
        map.put(R.raw.form_doors, new FormForCollage(R.raw.form_doors));
        map.put(R.raw.form_flower2, new FormForCollage(R.raw.form_flower2));
        map.put(R.raw.form_sheet1, new FormForCollage(R.raw.form_sheet1));
        map.put(R.raw.form_sheet2, new FormForCollage(R.raw.form_sheet2));
        map.put(R.raw.form_spoot1, new FormForCollage(R.raw.form_spoot1));
        map.put(R.raw.form_spoot2, new FormForCollage(R.raw.form_spoot2));
        map.put(R.raw.form_spoot3, new FormForCollage(R.raw.form_spoot3));
        map.put(R.raw.heshtag, new FormForCollage(R.raw.heshtag));
        // form_scratches and form_scratches2 return to an explicit false. Keys are compared as
        // Integer values, so names that share a prefix never collide; each resource name yields
        // its own entry.
        map.put(R.raw.form_scratches, new FormForCollage(R.raw.form_scratches, false));
        map.put(R.raw.form_scratches2, new FormForCollage(R.raw.form_scratches2, false));

        // The run starts with form_abs, then form_abs2 through form_abs7, and all seven pass
        // false. The first name has no digit, but it is still a separate resource and a separate
        // key.
        map.put(R.raw.form_abs, new FormForCollage(R.raw.form_abs, false));
        map.put(R.raw.form_abs2, new FormForCollage(R.raw.form_abs2, false));
        map.put(R.raw.form_abs3, new FormForCollage(R.raw.form_abs3, false));
        map.put(R.raw.form_abs4, new FormForCollage(R.raw.form_abs4, false));
        map.put(R.raw.form_abs5, new FormForCollage(R.raw.form_abs5, false));
        map.put(R.raw.form_abs6, new FormForCollage(R.raw.form_abs6, false));
        map.put(R.raw.form_abs7, new FormForCollage(R.raw.form_abs7, false));


        // balloon through drop use the one-argument constructor. The map holds exactly the ids
        // named in these puts, and list indexes count entries, not name suffixes, so the blot
        // suffixes do not leave gaps in any list.
        map.put(R.raw.balloon, new FormForCollage(R.raw.balloon));
        map.put(R.raw.blot, new FormForCollage(R.raw.blot));
        map.put(R.raw.blot2, new FormForCollage(R.raw.blot2));
        map.put(R.raw.blot4, new FormForCollage(R.raw.blot4));
        map.put(R.raw.blot6, new FormForCollage(R.raw.blot6));
        map.put(R.raw.drop, new FormForCollage(R.raw.drop));

        // form_dizain1 through form_dizain193 all pass false and are inserted in numeric order, so
        // together they form one contiguous block of the map's iteration. If getShowInList is
        // false for them, they add no list entries, and the whole block can grow or shrink without
        // moving any listed form to another page.
        map.put(R.raw.form_dizain1, new FormForCollage(R.raw.form_dizain1, false));
        map.put(R.raw.form_dizain2, new FormForCollage(R.raw.form_dizain2, false));
        map.put(R.raw.form_dizain3, new FormForCollage(R.raw.form_dizain3, false));
        map.put(R.raw.form_dizain4, new FormForCollage(R.raw.form_dizain4, false));
        map.put(R.raw.form_dizain5, new FormForCollage(R.raw.form_dizain5, false));
        map.put(R.raw.form_dizain6, new FormForCollage(R.raw.form_dizain6, false));
        map.put(R.raw.form_dizain7, new FormForCollage(R.raw.form_dizain7, false));
        map.put(R.raw.form_dizain8, new FormForCollage(R.raw.form_dizain8, false));
        map.put(R.raw.form_dizain9, new FormForCollage(R.raw.form_dizain9, false));
        map.put(R.raw.form_dizain10, new FormForCollage(R.raw.form_dizain10, false));
        map.put(R.raw.form_dizain11, new FormForCollage(R.raw.form_dizain11, false));
        map.put(R.raw.form_dizain12, new FormForCollage(R.raw.form_dizain12, false));
        map.put(R.raw.form_dizain13, new FormForCollage(R.raw.form_dizain13, false));
        map.put(R.raw.form_dizain14, new FormForCollage(R.raw.form_dizain14, false));
        map.put(R.raw.form_dizain15, new FormForCollage(R.raw.form_dizain15, false));
        map.put(R.raw.form_dizain16, new FormForCollage(R.raw.form_dizain16, false));
        map.put(R.raw.form_dizain17, new FormForCollage(R.raw.form_dizain17, false));
        map.put(R.raw.form_dizain18, new FormForCollage(R.raw.form_dizain18, false));
        map.put(R.raw.form_dizain19, new FormForCollage(R.raw.form_dizain19, false));
        map.put(R.raw.form_dizain20, new FormForCollage(R.raw.form_dizain20, false));
        map.put(R.raw.form_dizain21, new FormForCollage(R.raw.form_dizain21, false));
        map.put(R.raw.form_dizain22, new FormForCollage(R.raw.form_dizain22, false));
        map.put(R.raw.form_dizain23, new FormForCollage(R.raw.form_dizain23, false));
        map.put(R.raw.form_dizain24, new FormForCollage(R.raw.form_dizain24, false));
        map.put(R.raw.form_dizain25, new FormForCollage(R.raw.form_dizain25, false));
        map.put(R.raw.form_dizain26, new FormForCollage(R.raw.form_dizain26, false));
        map.put(R.raw.form_dizain27, new FormForCollage(R.raw.form_dizain27, false));
        map.put(R.raw.form_dizain28, new FormForCollage(R.raw.form_dizain28, false));
        map.put(R.raw.form_dizain29, new FormForCollage(R.raw.form_dizain29, false));
        map.put(R.raw.form_dizain30, new FormForCollage(R.raw.form_dizain30, false));
        map.put(R.raw.form_dizain31, new FormForCollage(R.raw.form_dizain31, false));
        map.put(R.raw.form_dizain32, new FormForCollage(R.raw.form_dizain32, false));
        map.put(R.raw.form_dizain33, new FormForCollage(R.raw.form_dizain33, false));
        map.put(R.raw.form_dizain34, new FormForCollage(R.raw.form_dizain34, false));
        map.put(R.raw.form_dizain35, new FormForCollage(R.raw.form_dizain35, false));
        map.put(R.raw.form_dizain36, new FormForCollage(R.raw.form_dizain36, false));
        map.put(R.raw.form_dizain37, new FormForCollage(R.raw.form_dizain37, false));
        map.put(R.raw.form_dizain38, new FormForCollage(R.raw.form_dizain38, false));
        map.put(R.raw.form_dizain39, new FormForCollage(R.raw.form_dizain39, false));
        map.put(R.raw.form_dizain40, new FormForCollage(R.raw.form_dizain40, false));
        map.put(R.raw.form_dizain41, new FormForCollage(R.raw.form_dizain41, false));
        map.put(R.raw.form_dizain42, new FormForCollage(R.raw.form_dizain42, false));
        map.put(R.raw.form_dizain43, new FormForCollage(R.raw.form_dizain43, false));
        map.put(R.raw.form_dizain44, new FormForCollage(R.raw.form_dizain44, false));
        map.put(R.raw.form_dizain45, new FormForCollage(R.raw.form_dizain45, false));
        map.put(R.raw.form_dizain46, new FormForCollage(R.raw.form_dizain46, false));
        map.put(R.raw.form_dizain47, new FormForCollage(R.raw.form_dizain47, false));
        map.put(R.raw.form_dizain48, new FormForCollage(R.raw.form_dizain48, false));
        map.put(R.raw.form_dizain49, new FormForCollage(R.raw.form_dizain49, false));
        map.put(R.raw.form_dizain50, new FormForCollage(R.raw.form_dizain50, false));
        map.put(R.raw.form_dizain51, new FormForCollage(R.raw.form_dizain51, false));
        map.put(R.raw.form_dizain52, new FormForCollage(R.raw.form_dizain52, false));
        map.put(R.raw.form_dizain53, new FormForCollage(R.raw.form_dizain53, false));
        map.put(R.raw.form_dizain54, new FormForCollage(R.raw.form_dizain54, false));
        map.put(R.raw.form_dizain55, new FormForCollage(R.raw.form_dizain55, false));
        map.put(R.raw.form_dizain56, new FormForCollage(R.raw.form_dizain56, false));
        map.put(R.raw.form_dizain57, new FormForCollage(R.raw.form_dizain57, false));
        map.put(R.raw.form_dizain58, new FormForCollage(R.raw.form_dizain58, false));
        map.put(R.raw.form_dizain59, new FormForCollage(R.raw.form_dizain59, false));
        map.put(R.raw.form_dizain60, new FormForCollage(R.raw.form_dizain60, false));
        map.put(R.raw.form_dizain61, new FormForCollage(R.raw.form_dizain61, false));
        map.put(R.raw.form_dizain62, new FormForCollage(R.raw.form_dizain62, false));
        map.put(R.raw.form_dizain63, new FormForCollage(R.raw.form_dizain63, false));
        map.put(R.raw.form_dizain64, new FormForCollage(R.raw.form_dizain64, false));
        map.put(R.raw.form_dizain65, new FormForCollage(R.raw.form_dizain65, false));
        map.put(R.raw.form_dizain66, new FormForCollage(R.raw.form_dizain66, false));
        map.put(R.raw.form_dizain67, new FormForCollage(R.raw.form_dizain67, false));
        map.put(R.raw.form_dizain68, new FormForCollage(R.raw.form_dizain68, false));
        map.put(R.raw.form_dizain69, new FormForCollage(R.raw.form_dizain69, false));
        map.put(R.raw.form_dizain70, new FormForCollage(R.raw.form_dizain70, false));
        map.put(R.raw.form_dizain71, new FormForCollage(R.raw.form_dizain71, false));
        map.put(R.raw.form_dizain72, new FormForCollage(R.raw.form_dizain72, false));
        map.put(R.raw.form_dizain73, new FormForCollage(R.raw.form_dizain73, false));
        map.put(R.raw.form_dizain74, new FormForCollage(R.raw.form_dizain74, false));
        map.put(R.raw.form_dizain75, new FormForCollage(R.raw.form_dizain75, false));
        map.put(R.raw.form_dizain76, new FormForCollage(R.raw.form_dizain76, false));
        map.put(R.raw.form_dizain77, new FormForCollage(R.raw.form_dizain77, false));
        map.put(R.raw.form_dizain78, new FormForCollage(R.raw.form_dizain78, false));
        map.put(R.raw.form_dizain79, new FormForCollage(R.raw.form_dizain79, false));
        map.put(R.raw.form_dizain80, new FormForCollage(R.raw.form_dizain80, false));
        map.put(R.raw.form_dizain81, new FormForCollage(R.raw.form_dizain81, false));
        map.put(R.raw.form_dizain82, new FormForCollage(R.raw.form_dizain82, false));
        map.put(R.raw.form_dizain83, new FormForCollage(R.raw.form_dizain83, false));
        map.put(R.raw.form_dizain84, new FormForCollage(R.raw.form_dizain84, false));
        map.put(R.raw.form_dizain85, new FormForCollage(R.raw.form_dizain85, false));
        map.put(R.raw.form_dizain86, new FormForCollage(R.raw.form_dizain86, false));
        map.put(R.raw.form_dizain87, new FormForCollage(R.raw.form_dizain87, false));
        map.put(R.raw.form_dizain88, new FormForCollage(R.raw.form_dizain88, false));
        map.put(R.raw.form_dizain89, new FormForCollage(R.raw.form_dizain89, false));
        map.put(R.raw.form_dizain90, new FormForCollage(R.raw.form_dizain90, false));
        map.put(R.raw.form_dizain91, new FormForCollage(R.raw.form_dizain91, false));
        map.put(R.raw.form_dizain92, new FormForCollage(R.raw.form_dizain92, false));
        map.put(R.raw.form_dizain93, new FormForCollage(R.raw.form_dizain93, false));
        map.put(R.raw.form_dizain94, new FormForCollage(R.raw.form_dizain94, false));
        map.put(R.raw.form_dizain95, new FormForCollage(R.raw.form_dizain95, false));
        map.put(R.raw.form_dizain96, new FormForCollage(R.raw.form_dizain96, false));
        map.put(R.raw.form_dizain97, new FormForCollage(R.raw.form_dizain97, false));
        map.put(R.raw.form_dizain98, new FormForCollage(R.raw.form_dizain98, false));
        map.put(R.raw.form_dizain99, new FormForCollage(R.raw.form_dizain99, false));
        map.put(R.raw.form_dizain100, new FormForCollage(R.raw.form_dizain100, false));
        map.put(R.raw.form_dizain101, new FormForCollage(R.raw.form_dizain101, false));
        map.put(R.raw.form_dizain102, new FormForCollage(R.raw.form_dizain102, false));
        map.put(R.raw.form_dizain103, new FormForCollage(R.raw.form_dizain103, false));
        map.put(R.raw.form_dizain104, new FormForCollage(R.raw.form_dizain104, false));
        map.put(R.raw.form_dizain105, new FormForCollage(R.raw.form_dizain105, false));
        map.put(R.raw.form_dizain106, new FormForCollage(R.raw.form_dizain106, false));
        map.put(R.raw.form_dizain107, new FormForCollage(R.raw.form_dizain107, false));
        map.put(R.raw.form_dizain108, new FormForCollage(R.raw.form_dizain108, false));
        map.put(R.raw.form_dizain109, new FormForCollage(R.raw.form_dizain109, false));
        map.put(R.raw.form_dizain110, new FormForCollage(R.raw.form_dizain110, false));
        map.put(R.raw.form_dizain111, new FormForCollage(R.raw.form_dizain111, false));
        map.put(R.raw.form_dizain112, new FormForCollage(R.raw.form_dizain112, false));
        map.put(R.raw.form_dizain113, new FormForCollage(R.raw.form_dizain113, false));
        map.put(R.raw.form_dizain114, new FormForCollage(R.raw.form_dizain114, false));
        map.put(R.raw.form_dizain115, new FormForCollage(R.raw.form_dizain115, false));
        map.put(R.raw.form_dizain116, new FormForCollage(R.raw.form_dizain116, false));
        map.put(R.raw.form_dizain117, new FormForCollage(R.raw.form_dizain117, false));
        map.put(R.raw.form_dizain118, new FormForCollage(R.raw.form_dizain118, false));
        map.put(R.raw.form_dizain119, new FormForCollage(R.raw.form_dizain119, false));
        map.put(R.raw.form_dizain120, new FormForCollage(R.raw.form_dizain120, false));
        map.put(R.raw.form_dizain121, new FormForCollage(R.raw.form_dizain121, false));
        map.put(R.raw.form_dizain122, new FormForCollage(R.raw.form_dizain122, false));
        map.put(R.raw.form_dizain123, new FormForCollage(R.raw.form_dizain123, false));
        map.put(R.raw.form_dizain124, new FormForCollage(R.raw.form_dizain124, false));
        map.put(R.raw.form_dizain125, new FormForCollage(R.raw.form_dizain125, false));
        map.put(R.raw.form_dizain126, new FormForCollage(R.raw.form_dizain126, false));
        map.put(R.raw.form_dizain127, new FormForCollage(R.raw.form_dizain127, false));
        map.put(R.raw.form_dizain128, new FormForCollage(R.raw.form_dizain128, false));
        map.put(R.raw.form_dizain129, new FormForCollage(R.raw.form_dizain129, false));
        map.put(R.raw.form_dizain130, new FormForCollage(R.raw.form_dizain130, false));
        map.put(R.raw.form_dizain131, new FormForCollage(R.raw.form_dizain131, false));
        map.put(R.raw.form_dizain132, new FormForCollage(R.raw.form_dizain132, false));
        map.put(R.raw.form_dizain133, new FormForCollage(R.raw.form_dizain133, false));
        map.put(R.raw.form_dizain134, new FormForCollage(R.raw.form_dizain134, false));
        map.put(R.raw.form_dizain135, new FormForCollage(R.raw.form_dizain135, false));
        map.put(R.raw.form_dizain136, new FormForCollage(R.raw.form_dizain136, false));
        map.put(R.raw.form_dizain137, new FormForCollage(R.raw.form_dizain137, false));
        map.put(R.raw.form_dizain138, new FormForCollage(R.raw.form_dizain138, false));
        map.put(R.raw.form_dizain139, new FormForCollage(R.raw.form_dizain139, false));
        map.put(R.raw.form_dizain140, new FormForCollage(R.raw.form_dizain140, false));
        map.put(R.raw.form_dizain141, new FormForCollage(R.raw.form_dizain141, false));
        map.put(R.raw.form_dizain142, new FormForCollage(R.raw.form_dizain142, false));
        map.put(R.raw.form_dizain143, new FormForCollage(R.raw.form_dizain143, false));
        map.put(R.raw.form_dizain144, new FormForCollage(R.raw.form_dizain144, false));
        map.put(R.raw.form_dizain145, new FormForCollage(R.raw.form_dizain145, false));
        map.put(R.raw.form_dizain146, new FormForCollage(R.raw.form_dizain146, false));
        map.put(R.raw.form_dizain147, new FormForCollage(R.raw.form_dizain147, false));
        map.put(R.raw.form_dizain148, new FormForCollage(R.raw.form_dizain148, false));
        map.put(R.raw.form_dizain149, new FormForCollage(R.raw.form_dizain149, false));
        // form_dizain140 was already put above, between form_dizain139 and form_dizain141. This
        // put replaces the value with one built the same way and leaves the key right after
        // form_dizain139. Nothing lands between form_dizain149 and form_dizain150, and the map
        // counts the id once.
        map.put(R.raw.form_dizain140, new FormForCollage(R.raw.form_dizain140, false));
        map.put(R.raw.form_dizain150, new FormForCollage(R.raw.form_dizain150, false));
        map.put(R.raw.form_dizain151, new FormForCollage(R.raw.form_dizain151, false));
        map.put(R.raw.form_dizain152, new FormForCollage(R.raw.form_dizain152, false));
        map.put(R.raw.form_dizain153, new FormForCollage(R.raw.form_dizain153, false));
        map.put(R.raw.form_dizain154, new FormForCollage(R.raw.form_dizain154, false));
        map.put(R.raw.form_dizain155, new FormForCollage(R.raw.form_dizain155, false));
        map.put(R.raw.form_dizain156, new FormForCollage(R.raw.form_dizain156, false));
        map.put(R.raw.form_dizain157, new FormForCollage(R.raw.form_dizain157, false));
        map.put(R.raw.form_dizain158, new FormForCollage(R.raw.form_dizain158, false));
        map.put(R.raw.form_dizain159, new FormForCollage(R.raw.form_dizain159, false));
        map.put(R.raw.form_dizain160, new FormForCollage(R.raw.form_dizain160, false));
        map.put(R.raw.form_dizain161, new FormForCollage(R.raw.form_dizain161, false));
        map.put(R.raw.form_dizain162, new FormForCollage(R.raw.form_dizain162, false));
        map.put(R.raw.form_dizain163, new FormForCollage(R.raw.form_dizain163, false));
        map.put(R.raw.form_dizain164, new FormForCollage(R.raw.form_dizain164, false));
        map.put(R.raw.form_dizain165, new FormForCollage(R.raw.form_dizain165, false));
        map.put(R.raw.form_dizain166, new FormForCollage(R.raw.form_dizain166, false));
        map.put(R.raw.form_dizain167, new FormForCollage(R.raw.form_dizain167, false));
        map.put(R.raw.form_dizain168, new FormForCollage(R.raw.form_dizain168, false));
        map.put(R.raw.form_dizain169, new FormForCollage(R.raw.form_dizain169, false));
        map.put(R.raw.form_dizain170, new FormForCollage(R.raw.form_dizain170, false));
        map.put(R.raw.form_dizain171, new FormForCollage(R.raw.form_dizain171, false));
        map.put(R.raw.form_dizain172, new FormForCollage(R.raw.form_dizain172, false));
        map.put(R.raw.form_dizain173, new FormForCollage(R.raw.form_dizain173, false));
        map.put(R.raw.form_dizain174, new FormForCollage(R.raw.form_dizain174, false));
        map.put(R.raw.form_dizain175, new FormForCollage(R.raw.form_dizain175, false));
        map.put(R.raw.form_dizain176, new FormForCollage(R.raw.form_dizain176, false));
        map.put(R.raw.form_dizain177, new FormForCollage(R.raw.form_dizain177, false));
        map.put(R.raw.form_dizain178, new FormForCollage(R.raw.form_dizain178, false));
        map.put(R.raw.form_dizain179, new FormForCollage(R.raw.form_dizain179, false));
        map.put(R.raw.form_dizain180, new FormForCollage(R.raw.form_dizain180, false));
        map.put(R.raw.form_dizain181, new FormForCollage(R.raw.form_dizain181, false));
        map.put(R.raw.form_dizain182, new FormForCollage(R.raw.form_dizain182, false));
        map.put(R.raw.form_dizain183, new FormForCollage(R.raw.form_dizain183, false));
        map.put(R.raw.form_dizain184, new FormForCollage(R.raw.form_dizain184, false));
        map.put(R.raw.form_dizain185, new FormForCollage(R.raw.form_dizain185, false));
        map.put(R.raw.form_dizain186, new FormForCollage(R.raw.form_dizain186, false));
        map.put(R.raw.form_dizain187, new FormForCollage(R.raw.form_dizain187, false));
        map.put(R.raw.form_dizain188, new FormForCollage(R.raw.form_dizain188, false));
        map.put(R.raw.form_dizain189, new FormForCollage(R.raw.form_dizain189, false));
        map.put(R.raw.form_dizain190, new FormForCollage(R.raw.form_dizain190, false));
        map.put(R.raw.form_dizain191, new FormForCollage(R.raw.form_dizain191, false));
        map.put(R.raw.form_dizain192, new FormForCollage(R.raw.form_dizain192, false));
        map.put(R.raw.form_dizain193, new FormForCollage(R.raw.form_dizain193, false));

        // new20191 to new20194 pass false. The code reads only their ids, never the names, so the
        // names are used as they stand.
        map.put(R.raw.new20191, new FormForCollage(R.raw.new20191, false));
        map.put(R.raw.new20192, new FormForCollage(R.raw.new20192, false));
        map.put(R.raw.new20193, new FormForCollage(R.raw.new20193, false));
        map.put(R.raw.new20194, new FormForCollage(R.raw.new20194, false));

        // leaf1 through leaf13 pass false and follow the new20191 block in insertion order. Their
        // suffixes run without a break, but again only the order of the puts matters to iteration.
        map.put(R.raw.leaf1, new FormForCollage(R.raw.leaf1, false));
        map.put(R.raw.leaf2, new FormForCollage(R.raw.leaf2, false));
        map.put(R.raw.leaf3, new FormForCollage(R.raw.leaf3, false));
        map.put(R.raw.leaf4, new FormForCollage(R.raw.leaf4, false));
        map.put(R.raw.leaf5, new FormForCollage(R.raw.leaf5, false));
        map.put(R.raw.leaf6, new FormForCollage(R.raw.leaf6, false));
        map.put(R.raw.leaf7, new FormForCollage(R.raw.leaf7, false));
        map.put(R.raw.leaf8, new FormForCollage(R.raw.leaf8, false));
        map.put(R.raw.leaf9, new FormForCollage(R.raw.leaf9, false));
        map.put(R.raw.leaf10, new FormForCollage(R.raw.leaf10, false));
        map.put(R.raw.leaf11, new FormForCollage(R.raw.leaf11, false));
        map.put(R.raw.leaf12, new FormForCollage(R.raw.leaf12, false));
        map.put(R.raw.leaf13, new FormForCollage(R.raw.leaf13, false));


        // form_circle uses the one-argument constructor, while every other entry of the circle run
        // passes false. So within this run only form_circle's flag comes from the constructor
        // default.
        map.put(R.raw.form_circle, new FormForCollage(R.raw.form_circle));
        map.put(R.raw.form_circle_1, new FormForCollage(R.raw.form_circle_1, false));
        map.put(R.raw.form_circle_2, new FormForCollage(R.raw.form_circle_2, false));
        map.put(R.raw.form_circle_3, new FormForCollage(R.raw.form_circle_3, false));
        map.put(R.raw.form_circle_4, new FormForCollage(R.raw.form_circle_4, false));
        map.put(R.raw.form_circle_5, new FormForCollage(R.raw.form_circle_5, false));
        map.put(R.raw.form_circle_6, new FormForCollage(R.raw.form_circle_6, false));
        map.put(R.raw.form_circle_7, new FormForCollage(R.raw.form_circle_7, false));
        map.put(R.raw.form_circle_8, new FormForCollage(R.raw.form_circle_8, false));
        map.put(R.raw.form_circle_9, new FormForCollage(R.raw.form_circle_9, false));
        // form_halfcircle is put between form_circle_9 and form_circle_10, so that is where it
        // sits in iteration order. The map never sorts by name or suffix, so moving this line is
        // the only way to move the form.
        map.put(R.raw.form_halfcircle, new FormForCollage(R.raw.form_halfcircle, false));
        map.put(R.raw.form_circle_10, new FormForCollage(R.raw.form_circle_10, false));
        // From here the suffix loses its underscore. form_circle11 is a different resource name
        // from form_circle_1, so it is a different id and a different key, and both entries stay
        // in the map.
        map.put(R.raw.form_circle11, new FormForCollage(R.raw.form_circle11, false));
        map.put(R.raw.form_circle12, new FormForCollage(R.raw.form_circle12, false));
        map.put(R.raw.form_circle13, new FormForCollage(R.raw.form_circle13, false));
        map.put(R.raw.form_circle14, new FormForCollage(R.raw.form_circle14, false));
        map.put(R.raw.form_circle15, new FormForCollage(R.raw.form_circle15, false));
        map.put(R.raw.form_circle16, new FormForCollage(R.raw.form_circle16, false));
        map.put(R.raw.form_circle17, new FormForCollage(R.raw.form_circle17, false));
        map.put(R.raw.form_circle18, new FormForCollage(R.raw.form_circle18, false));

        // form_a through form_z are twenty-six puts in alphabetical order, each with the
        // one-argument constructor. If listed, they appear in that same order, and they form one
        // unbroken stretch of the list only when all twenty-six pass the filter.
        map.put(R.raw.form_a, new FormForCollage(R.raw.form_a));
        map.put(R.raw.form_b, new FormForCollage(R.raw.form_b));
        map.put(R.raw.form_c, new FormForCollage(R.raw.form_c));
        map.put(R.raw.form_d, new FormForCollage(R.raw.form_d));
        map.put(R.raw.form_e, new FormForCollage(R.raw.form_e));
        map.put(R.raw.form_f, new FormForCollage(R.raw.form_f));
        map.put(R.raw.form_g, new FormForCollage(R.raw.form_g));
        map.put(R.raw.form_h, new FormForCollage(R.raw.form_h));
        map.put(R.raw.form_i, new FormForCollage(R.raw.form_i));
        map.put(R.raw.form_j, new FormForCollage(R.raw.form_j));
        map.put(R.raw.form_k, new FormForCollage(R.raw.form_k));
        map.put(R.raw.form_l, new FormForCollage(R.raw.form_l));
        map.put(R.raw.form_m, new FormForCollage(R.raw.form_m));
        map.put(R.raw.form_n, new FormForCollage(R.raw.form_n));
        map.put(R.raw.form_o, new FormForCollage(R.raw.form_o));
        map.put(R.raw.form_p, new FormForCollage(R.raw.form_p));
        map.put(R.raw.form_q, new FormForCollage(R.raw.form_q));
        map.put(R.raw.form_r, new FormForCollage(R.raw.form_r));
        map.put(R.raw.form_s, new FormForCollage(R.raw.form_s));
        map.put(R.raw.form_t, new FormForCollage(R.raw.form_t));
        map.put(R.raw.form_u, new FormForCollage(R.raw.form_u));
        map.put(R.raw.form_v, new FormForCollage(R.raw.form_v));
        map.put(R.raw.form_w, new FormForCollage(R.raw.form_w));
        map.put(R.raw.form_x, new FormForCollage(R.raw.form_x));
        map.put(R.raw.form_y, new FormForCollage(R.raw.form_y));
        map.put(R.raw.form_z, new FormForCollage(R.raw.form_z));

        // birth through nd pass false. Names such as ke, kend and nd are distinct resource names,
        // so each is its own key; the map does not relate one to another.
        map.put(R.raw.birth, new FormForCollage(R.raw.birth, false));
        map.put(R.raw.birth300130, new FormForCollage(R.raw.birth300130, false));
        map.put(R.raw.day, new FormForCollage(R.raw.day, false));
        map.put(R.raw.day300150, new FormForCollage(R.raw.day300150, false));
        map.put(R.raw.happy, new FormForCollage(R.raw.happy, false));
        map.put(R.raw.form_h1, new FormForCollage(R.raw.form_h1, false));
        map.put(R.raw.wee, new FormForCollage(R.raw.wee, false));
        map.put(R.raw.kend, new FormForCollage(R.raw.kend, false));
        map.put(R.raw.ke, new FormForCollage(R.raw.ke, false));
        map.put(R.raw.nd, new FormForCollage(R.raw.nd, false));

        // The rectangle names are used as they stand, and nothing here reads the digits in them.
        // Every put in this run passes false except the form_rectangle50x100 pair, which use the
        // one-argument constructor.
        map.put(R.raw.form_rectangle25x75, new FormForCollage(R.raw.form_rectangle25x75, false));
        map.put(R.raw.form_rectangle25x75gor, new FormForCollage(R.raw.form_rectangle25x75gor, false));
        map.put(R.raw.form_rectangle30x75, new FormForCollage(R.raw.form_rectangle30x75, false));
        map.put(R.raw.form_rectangle30x75gor, new FormForCollage(R.raw.form_rectangle30x75gor, false));
        map.put(R.raw.form_rectangle50x75, new FormForCollage(R.raw.form_rectangle50x75, false));
        map.put(R.raw.form_rectangle50x75goriz, new FormForCollage(R.raw.form_rectangle50x75goriz, false));
        map.put(R.raw.form_rectangle50x100, new FormForCollage(R.raw.form_rectangle50x100));
        map.put(R.raw.form_rectangle50x100gor, new FormForCollage(R.raw.form_rectangle50x100gor));
        map.put(R.raw.form_rectangle75x150, new FormForCollage(R.raw.form_rectangle75x150, false));
        map.put(R.raw.form_rectangle75x150gor, new FormForCollage(R.raw.form_rectangle75x150gor, false));
        map.put(R.raw.form_rectangle25x100gor, new FormForCollage(R.raw.form_rectangle25x100gor, false));

        map.put(R.raw.form_rectangle300x400goriz, new FormForCollage(R.raw.form_rectangle300x400goriz, false));
        // form_rectangle200x150 and form_rectangle200x150i are two names and so two keys, put next
        // to each other. The trailing letter makes the second one an unrelated id as far as the
        // map is concerned.
        map.put(R.raw.form_rectangle150x200i, new FormForCollage(R.raw.form_rectangle150x200i, false));
        map.put(R.raw.form_rectangle200x150, new FormForCollage(R.raw.form_rectangle200x150, false));
        map.put(R.raw.form_rectangle200x150i, new FormForCollage(R.raw.form_rectangle200x150i, false));
        map.put(R.raw.form_rectangle200x300s, new FormForCollage(R.raw.form_rectangle200x300s, false));
        map.put(R.raw.form_rectangle300x200s, new FormForCollage(R.raw.form_rectangle300x200s, false));

        // new_year1 to new_year4 pass true, while new_year5 onward pass false. The split is set by
        // these arguments alone, not by the shared prefix.
        map.put(R.raw.new_year1, new FormForCollage(R.raw.new_year1, true));
        map.put(R.raw.new_year2, new FormForCollage(R.raw.new_year2, true));
        map.put(R.raw.new_year3, new FormForCollage(R.raw.new_year3, true));
        map.put(R.raw.new_year4, new FormForCollage(R.raw.new_year4, true));

        // new_year5 through new_year21 all pass false. If they stay out of the list, the forms
        // after them keep the indexes they would have without this block.
        map.put(R.raw.new_year5, new FormForCollage(R.raw.new_year5, false));
        map.put(R.raw.new_year6, new FormForCollage(R.raw.new_year6, false));
        map.put(R.raw.new_year7, new FormForCollage(R.raw.new_year7, false));
        map.put(R.raw.new_year8, new FormForCollage(R.raw.new_year8, false));
        map.put(R.raw.new_year9, new FormForCollage(R.raw.new_year9, false));
        map.put(R.raw.new_year10, new FormForCollage(R.raw.new_year10, false));
        map.put(R.raw.new_year11, new FormForCollage(R.raw.new_year11, false));
        map.put(R.raw.new_year12, new FormForCollage(R.raw.new_year12, false));
        map.put(R.raw.new_year13, new FormForCollage(R.raw.new_year13, false));
        map.put(R.raw.new_year14, new FormForCollage(R.raw.new_year14, false));
        map.put(R.raw.new_year15, new FormForCollage(R.raw.new_year15, false));
        map.put(R.raw.new_year16, new FormForCollage(R.raw.new_year16, false));
        map.put(R.raw.new_year17, new FormForCollage(R.raw.new_year17, false));
        map.put(R.raw.new_year18, new FormForCollage(R.raw.new_year18, false));
        map.put(R.raw.new_year19, new FormForCollage(R.raw.new_year19, false));
        map.put(R.raw.new_year20, new FormForCollage(R.raw.new_year20, false));
        map.put(R.raw.new_year21, new FormForCollage(R.raw.new_year21, false));


        // The naklon rectangles and the triangle_temp pair pass false, and their names are used as
        // they stand.
        map.put(R.raw.form_naklon_rectangle_gor, new FormForCollage(R.raw.form_naklon_rectangle_gor, false));
        map.put(R.raw.form_naklon_rectangle_ver, new FormForCollage(R.raw.form_naklon_rectangle_ver, false));
        map.put(R.raw.form_triangle_temp_gor, new FormForCollage(R.raw.form_triangle_temp_gor, false));
        map.put(R.raw.form_triangle_temp_ver, new FormForCollage(R.raw.form_triangle_temp_ver, false));


        // The first entry of this run is form_osn_lom with no digit, followed by form_osn2_lom
        // through form_osn38_lom. No form_osn1_lom is put, so the run has thirty-eight entries,
        // all passing false.
        map.put(R.raw.form_osn_lom, new FormForCollage(R.raw.form_osn_lom, false));
        map.put(R.raw.form_osn2_lom, new FormForCollage(R.raw.form_osn2_lom, false));
        map.put(R.raw.form_osn3_lom, new FormForCollage(R.raw.form_osn3_lom, false));
        map.put(R.raw.form_osn4_lom, new FormForCollage(R.raw.form_osn4_lom, false));
        map.put(R.raw.form_osn5_lom, new FormForCollage(R.raw.form_osn5_lom, false));
        map.put(R.raw.form_osn6_lom, new FormForCollage(R.raw.form_osn6_lom, false));
        map.put(R.raw.form_osn7_lom, new FormForCollage(R.raw.form_osn7_lom, false));
        map.put(R.raw.form_osn8_lom, new FormForCollage(R.raw.form_osn8_lom, false));
        map.put(R.raw.form_osn9_lom, new FormForCollage(R.raw.form_osn9_lom, false));
        map.put(R.raw.form_osn10_lom, new FormForCollage(R.raw.form_osn10_lom, false));
        map.put(R.raw.form_osn11_lom, new FormForCollage(R.raw.form_osn11_lom, false));
        map.put(R.raw.form_osn12_lom, new FormForCollage(R.raw.form_osn12_lom, false));
        map.put(R.raw.form_osn13_lom, new FormForCollage(R.raw.form_osn13_lom, false));
        map.put(R.raw.form_osn14_lom, new FormForCollage(R.raw.form_osn14_lom, false));
        map.put(R.raw.form_osn15_lom, new FormForCollage(R.raw.form_osn15_lom, false));
        map.put(R.raw.form_osn16_lom, new FormForCollage(R.raw.form_osn16_lom, false));
        map.put(R.raw.form_osn17_lom, new FormForCollage(R.raw.form_osn17_lom, false));
        map.put(R.raw.form_osn18_lom, new FormForCollage(R.raw.form_osn18_lom, false));
        map.put(R.raw.form_osn19_lom, new FormForCollage(R.raw.form_osn19_lom, false));
        map.put(R.raw.form_osn20_lom, new FormForCollage(R.raw.form_osn20_lom, false));
        map.put(R.raw.form_osn21_lom, new FormForCollage(R.raw.form_osn21_lom, false));
        map.put(R.raw.form_osn22_lom, new FormForCollage(R.raw.form_osn22_lom, false));
        map.put(R.raw.form_osn23_lom, new FormForCollage(R.raw.form_osn23_lom, false));
        map.put(R.raw.form_osn24_lom, new FormForCollage(R.raw.form_osn24_lom, false));
        map.put(R.raw.form_osn25_lom, new FormForCollage(R.raw.form_osn25_lom, false));
        map.put(R.raw.form_osn26_lom, new FormForCollage(R.raw.form_osn26_lom, false));
        map.put(R.raw.form_osn27_lom, new FormForCollage(R.raw.form_osn27_lom, false));
        map.put(R.raw.form_osn28_lom, new FormForCollage(R.raw.form_osn28_lom, false));
        map.put(R.raw.form_osn29_lom, new FormForCollage(R.raw.form_osn29_lom, false));
        map.put(R.raw.form_osn30_lom, new FormForCollage(R.raw.form_osn30_lom, false));
        map.put(R.raw.form_osn31_lom, new FormForCollage(R.raw.form_osn31_lom, false));
        map.put(R.raw.form_osn32_lom, new FormForCollage(R.raw.form_osn32_lom, false));
        map.put(R.raw.form_osn33_lom, new FormForCollage(R.raw.form_osn33_lom, false));
        map.put(R.raw.form_osn34_lom, new FormForCollage(R.raw.form_osn34_lom, false));
        map.put(R.raw.form_osn35_lom, new FormForCollage(R.raw.form_osn35_lom, false));
        map.put(R.raw.form_osn36_lom, new FormForCollage(R.raw.form_osn36_lom, false));
        map.put(R.raw.form_osn37_lom, new FormForCollage(R.raw.form_osn37_lom, false));
        map.put(R.raw.form_osn38_lom, new FormForCollage(R.raw.form_osn38_lom, false));

        // form_vol1 through form_vol10 pass false, as ten consecutive keys.
        map.put(R.raw.form_vol1, new FormForCollage(R.raw.form_vol1, false));
        map.put(R.raw.form_vol2, new FormForCollage(R.raw.form_vol2, false));
        map.put(R.raw.form_vol3, new FormForCollage(R.raw.form_vol3, false));
        map.put(R.raw.form_vol4, new FormForCollage(R.raw.form_vol4, false));
        map.put(R.raw.form_vol5, new FormForCollage(R.raw.form_vol5, false));
        map.put(R.raw.form_vol6, new FormForCollage(R.raw.form_vol6, false));
        map.put(R.raw.form_vol7, new FormForCollage(R.raw.form_vol7, false));
        map.put(R.raw.form_vol8, new FormForCollage(R.raw.form_vol8, false));
        map.put(R.raw.form_vol9, new FormForCollage(R.raw.form_vol9, false));
        map.put(R.raw.form_vol10, new FormForCollage(R.raw.form_vol10, false));


        // heart, heart_left20, heart_right20 and half_heart use the one-argument constructor. The
        // digits belong to the resource names and are not read by the code.
        map.put(R.raw.heart, new FormForCollage(R.raw.heart));
        map.put(R.raw.heart_left20, new FormForCollage(R.raw.heart_left20));
        map.put(R.raw.heart_right20, new FormForCollage(R.raw.heart_right20));
        map.put(R.raw.half_heart, new FormForCollage(R.raw.half_heart));

        // form_halfbrokenheartleft and form_halfbrokenheadright end differently. Each name is used
        // as it stands and gives its own key.
        map.put(R.raw.form_halfbrokenheartleft, new FormForCollage(R.raw.form_halfbrokenheartleft, false));
        map.put(R.raw.form_halfbrokenheadright, new FormForCollage(R.raw.form_halfbrokenheadright, false));
        map.put(R.raw.form_square_heart, new FormForCollage(R.raw.form_square_heart, false));
        map.put(R.raw.form_square_heart2, new FormForCollage(R.raw.form_square_heart2, false));
        map.put(R.raw.form_heart1, new FormForCollage(R.raw.form_heart1, false));
        map.put(R.raw.form_heart2, new FormForCollage(R.raw.form_heart2, false));
        map.put(R.raw.form_heart3, new FormForCollage(R.raw.form_heart3, false));
        map.put(R.raw.form_heart4, new FormForCollage(R.raw.form_heart4, false));
        map.put(R.raw.form_heart5, new FormForCollage(R.raw.form_heart5, false));
        map.put(R.raw.form_heart6, new FormForCollage(R.raw.form_heart6, false));
        map.put(R.raw.form_heart7, new FormForCollage(R.raw.form_heart7, false));
        map.put(R.raw.form_heart8, new FormForCollage(R.raw.form_heart8, false));
        map.put(R.raw.form_heart9, new FormForCollage(R.raw.form_heart9, false));
        map.put(R.raw.form_heart10, new FormForCollage(R.raw.form_heart10, false));
        map.put(R.raw.form_heart11, new FormForCollage(R.raw.form_heart11, false));


        // single01 and single02 pass false, and single03 to single08 pass true. Within this one
        // numbered run, only the argument decides which entries get true.
        map.put(R.raw.single01, new FormForCollage(R.raw.single01, false));
        map.put(R.raw.single02, new FormForCollage(R.raw.single02, false));
        map.put(R.raw.single03, new FormForCollage(R.raw.single03, true));
        map.put(R.raw.single04, new FormForCollage(R.raw.single04, true));
        map.put(R.raw.single05, new FormForCollage(R.raw.single05, true));
        map.put(R.raw.single06, new FormForCollage(R.raw.single06, true));
        map.put(R.raw.single07, new FormForCollage(R.raw.single07, true));
        map.put(R.raw.single08, new FormForCollage(R.raw.single08, true));

        // form_hex_20right comes first, then form_hex_osn1 to form_hex_osn13, and all fourteen
        // pass false.
        map.put(R.raw.form_hex_20right, new FormForCollage(R.raw.form_hex_20right, false));
        map.put(R.raw.form_hex_osn1, new FormForCollage(R.raw.form_hex_osn1, false));
        map.put(R.raw.form_hex_osn2, new FormForCollage(R.raw.form_hex_osn2, false));
        map.put(R.raw.form_hex_osn3, new FormForCollage(R.raw.form_hex_osn3, false));
        map.put(R.raw.form_hex_osn4, new FormForCollage(R.raw.form_hex_osn4, false));
        map.put(R.raw.form_hex_osn5, new FormForCollage(R.raw.form_hex_osn5, false));
        map.put(R.raw.form_hex_osn6, new FormForCollage(R.raw.form_hex_osn6, false));
        map.put(R.raw.form_hex_osn7, new FormForCollage(R.raw.form_hex_osn7, false));
        map.put(R.raw.form_hex_osn8, new FormForCollage(R.raw.form_hex_osn8, false));
        map.put(R.raw.form_hex_osn9, new FormForCollage(R.raw.form_hex_osn9, false));
        map.put(R.raw.form_hex_osn10, new FormForCollage(R.raw.form_hex_osn10, false));
        map.put(R.raw.form_hex_osn11, new FormForCollage(R.raw.form_hex_osn11, false));
        map.put(R.raw.form_hex_osn12, new FormForCollage(R.raw.form_hex_osn12, false));
        map.put(R.raw.form_hex_osn13, new FormForCollage(R.raw.form_hex_osn13, false));

        // form_angular1 through form_angular23 pass false and are inserted in numeric order.
        map.put(R.raw.form_angular1, new FormForCollage(R.raw.form_angular1, false));
        map.put(R.raw.form_angular2, new FormForCollage(R.raw.form_angular2, false));
        map.put(R.raw.form_angular3, new FormForCollage(R.raw.form_angular3, false));
        map.put(R.raw.form_angular4, new FormForCollage(R.raw.form_angular4, false));
        map.put(R.raw.form_angular5, new FormForCollage(R.raw.form_angular5, false));
        map.put(R.raw.form_angular6, new FormForCollage(R.raw.form_angular6, false));
        map.put(R.raw.form_angular7, new FormForCollage(R.raw.form_angular7, false));
        map.put(R.raw.form_angular8, new FormForCollage(R.raw.form_angular8, false));
        map.put(R.raw.form_angular9, new FormForCollage(R.raw.form_angular9, false));
        map.put(R.raw.form_angular10, new FormForCollage(R.raw.form_angular10, false));
        map.put(R.raw.form_angular11, new FormForCollage(R.raw.form_angular11, false));
        map.put(R.raw.form_angular12, new FormForCollage(R.raw.form_angular12, false));
        map.put(R.raw.form_angular13, new FormForCollage(R.raw.form_angular13, false));
        map.put(R.raw.form_angular14, new FormForCollage(R.raw.form_angular14, false));
        map.put(R.raw.form_angular15, new FormForCollage(R.raw.form_angular15, false));
        map.put(R.raw.form_angular16, new FormForCollage(R.raw.form_angular16, false));
        map.put(R.raw.form_angular17, new FormForCollage(R.raw.form_angular17, false));
        map.put(R.raw.form_angular18, new FormForCollage(R.raw.form_angular18, false));
        map.put(R.raw.form_angular19, new FormForCollage(R.raw.form_angular19, false));
        map.put(R.raw.form_angular20, new FormForCollage(R.raw.form_angular20, false));
        map.put(R.raw.form_angular21, new FormForCollage(R.raw.form_angular21, false));
        map.put(R.raw.form_angular22, new FormForCollage(R.raw.form_angular22, false));
        map.put(R.raw.form_angular23, new FormForCollage(R.raw.form_angular23, false));

        // The love run mixes both values: love_1, love_2, love_10, love_11 and love_15 pass true,
        // and every other love entry up to love_69 passes false. The code relies on no pattern in
        // these numbers. Changing one flag here can move each later listed form by one index, for
        // example pushing a form from the last slot of one page to the first slot of the next.
        map.put(R.raw.love_1, new FormForCollage(R.raw.love_1, true));
        map.put(R.raw.love_2, new FormForCollage(R.raw.love_2, true));
        map.put(R.raw.love_3, new FormForCollage(R.raw.love_3, false));
        map.put(R.raw.love_4, new FormForCollage(R.raw.love_4, false));
        map.put(R.raw.love_5, new FormForCollage(R.raw.love_5, false));
        map.put(R.raw.love_6, new FormForCollage(R.raw.love_6, false));
        map.put(R.raw.love_7, new FormForCollage(R.raw.love_7, false));
        map.put(R.raw.love_8, new FormForCollage(R.raw.love_8, false));
        map.put(R.raw.love_9, new FormForCollage(R.raw.love_9, false));
        map.put(R.raw.love_10, new FormForCollage(R.raw.love_10, true));
        map.put(R.raw.love_11, new FormForCollage(R.raw.love_11, true));
        map.put(R.raw.love_12, new FormForCollage(R.raw.love_12, false));
        map.put(R.raw.love_13, new FormForCollage(R.raw.love_13, false));
        map.put(R.raw.love_14, new FormForCollage(R.raw.love_14, false));
        map.put(R.raw.love_15, new FormForCollage(R.raw.love_15, true));
        map.put(R.raw.love_16, new FormForCollage(R.raw.love_16, false));
        map.put(R.raw.love_17, new FormForCollage(R.raw.love_17, false));
        map.put(R.raw.love_18, new FormForCollage(R.raw.love_18, false));
        map.put(R.raw.love_19, new FormForCollage(R.raw.love_19, false));
        map.put(R.raw.love_20, new FormForCollage(R.raw.love_20, false));
        map.put(R.raw.love_21, new FormForCollage(R.raw.love_21, false));
        map.put(R.raw.love_22, new FormForCollage(R.raw.love_22, false));
        map.put(R.raw.love_23, new FormForCollage(R.raw.love_23, false));
        map.put(R.raw.love_24, new FormForCollage(R.raw.love_24, false));
        map.put(R.raw.love_25, new FormForCollage(R.raw.love_25, false));
        map.put(R.raw.love_26, new FormForCollage(R.raw.love_26, false));
        map.put(R.raw.love_27, new FormForCollage(R.raw.love_27, false));
        map.put(R.raw.love_28, new FormForCollage(R.raw.love_28, false));
        map.put(R.raw.love_29, new FormForCollage(R.raw.love_29, false));
        map.put(R.raw.love_30, new FormForCollage(R.raw.love_30, false));
        map.put(R.raw.love_31, new FormForCollage(R.raw.love_31, false));
        map.put(R.raw.love_32, new FormForCollage(R.raw.love_32, false));
        map.put(R.raw.love_33, new FormForCollage(R.raw.love_33, false));
        map.put(R.raw.love_34, new FormForCollage(R.raw.love_34, false));
        map.put(R.raw.love_35, new FormForCollage(R.raw.love_35, false));
        map.put(R.raw.love_36, new FormForCollage(R.raw.love_36, false));
        map.put(R.raw.love_37, new FormForCollage(R.raw.love_37, false));
        map.put(R.raw.love_38, new FormForCollage(R.raw.love_38, false));
        map.put(R.raw.love_39, new FormForCollage(R.raw.love_39, false));
        map.put(R.raw.love_40, new FormForCollage(R.raw.love_40, false));
        map.put(R.raw.love_41, new FormForCollage(R.raw.love_41, false));
        map.put(R.raw.love_42, new FormForCollage(R.raw.love_42, false));
        map.put(R.raw.love_43, new FormForCollage(R.raw.love_43, false));
        map.put(R.raw.love_44, new FormForCollage(R.raw.love_44, false));
        map.put(R.raw.love_45, new FormForCollage(R.raw.love_45, false));
        map.put(R.raw.love_46, new FormForCollage(R.raw.love_46, false));
        map.put(R.raw.love_47, new FormForCollage(R.raw.love_47, false));
        map.put(R.raw.love_48, new FormForCollage(R.raw.love_48, false));
        map.put(R.raw.love_49, new FormForCollage(R.raw.love_49, false));
        map.put(R.raw.love_50, new FormForCollage(R.raw.love_50, false));
        map.put(R.raw.love_51, new FormForCollage(R.raw.love_51, false));
        map.put(R.raw.love_52, new FormForCollage(R.raw.love_52, false));
        map.put(R.raw.love_53, new FormForCollage(R.raw.love_53, false));
        map.put(R.raw.love_54, new FormForCollage(R.raw.love_54, false));
        map.put(R.raw.love_55, new FormForCollage(R.raw.love_55, false));
        map.put(R.raw.love_56, new FormForCollage(R.raw.love_56, false));
        map.put(R.raw.love_57, new FormForCollage(R.raw.love_57, false));
        map.put(R.raw.love_58, new FormForCollage(R.raw.love_58, false));
        map.put(R.raw.love_59, new FormForCollage(R.raw.love_59, false));
        map.put(R.raw.love_60, new FormForCollage(R.raw.love_60, false));
        map.put(R.raw.love_61, new FormForCollage(R.raw.love_61, false));
        map.put(R.raw.love_62, new FormForCollage(R.raw.love_62, false));
        map.put(R.raw.love_63, new FormForCollage(R.raw.love_63, false));
        map.put(R.raw.love_64, new FormForCollage(R.raw.love_64, false));
        map.put(R.raw.love_65, new FormForCollage(R.raw.love_65, false));
        map.put(R.raw.love_66, new FormForCollage(R.raw.love_66, false));
        map.put(R.raw.love_67, new FormForCollage(R.raw.love_67, false));
        map.put(R.raw.love_68, new FormForCollage(R.raw.love_68, false));
        map.put(R.raw.love_69, new FormForCollage(R.raw.love_69, false));

        // The ugli entries pass false, and their digits are part of the names only.
        map.put(R.raw.square_ugli, new FormForCollage(R.raw.square_ugli, false));
        map.put(R.raw.ugli_300400, new FormForCollage(R.raw.ugli_300400, false));
        map.put(R.raw.ugligor_110160, new FormForCollage(R.raw.ugligor_110160, false));
        map.put(R.raw.ugliver_160110, new FormForCollage(R.raw.ugliver_160110, false));
        // hello1 through hello12 use the one-argument constructor, as twelve consecutive keys.
        map.put(R.raw.hello1, new FormForCollage(R.raw.hello1));
        map.put(R.raw.hello2, new FormForCollage(R.raw.hello2));
        map.put(R.raw.hello3, new FormForCollage(R.raw.hello3));
        map.put(R.raw.hello4, new FormForCollage(R.raw.hello4));
        map.put(R.raw.hello5, new FormForCollage(R.raw.hello5));
        map.put(R.raw.hello6, new FormForCollage(R.raw.hello6));
        map.put(R.raw.hello7, new FormForCollage(R.raw.hello7));
        map.put(R.raw.hello8, new FormForCollage(R.raw.hello8));
        map.put(R.raw.hello9, new FormForCollage(R.raw.hello9));
        map.put(R.raw.hello10, new FormForCollage(R.raw.hello10));
        map.put(R.raw.hello11, new FormForCollage(R.raw.hello11));
        map.put(R.raw.hello12, new FormForCollage(R.raw.hello12));

        // egg passes true explicitly, while egg1 to egg5 take the one-argument constructor. So the
        // bare egg entry is the only one in its group whose flag is set here.
        map.put(R.raw.egg, new FormForCollage(R.raw.egg, true));
        map.put(R.raw.egg1, new FormForCollage(R.raw.egg1));
        map.put(R.raw.egg2, new FormForCollage(R.raw.egg2));
        map.put(R.raw.egg3, new FormForCollage(R.raw.egg3));
        map.put(R.raw.egg4, new FormForCollage(R.raw.egg4));
        map.put(R.raw.egg5, new FormForCollage(R.raw.egg5));

        // form_halfcircle_gor is a separate id from form_halfcircle and is inserted far later, so
        // the two never sit next to each other in any list.
        map.put(R.raw.form_halfcircle_gor, new FormForCollage(R.raw.form_halfcircle_gor));


        // form_rectangle150x200 is inserted here, near the end, far from form_rectangle150x200i in
        // iteration order even though the names differ by one letter. Like the rest of this run,
        // it uses the one-argument constructor.
        map.put(R.raw.form_rectangle150x200, new FormForCollage(R.raw.form_rectangle150x200));
        map.put(R.raw.form_rectangle_101, new FormForCollage(R.raw.form_rectangle_101));
        map.put(R.raw.form_rectangle_102, new FormForCollage(R.raw.form_rectangle_102));
        map.put(R.raw.form_rectangle_103, new FormForCollage(R.raw.form_rectangle_103));

        // form_wavy101, form_mon and form_rectangle75x100 are the last three keys inserted. If
        // they are listed, they are the last forms of the list and of its final page.
        map.put(R.raw.form_wavy101, new FormForCollage(R.raw.form_wavy101));
        map.put(R.raw.form_mon, new FormForCollage(R.raw.form_mon));
        map.put(R.raw.form_rectangle75x100, new FormForCollage(R.raw.form_rectangle75x100));


        // The LinkedHashMap is returned under the Map interface. A caller iterating it gets the
        // same insertion order that getArrayListForms uses, and may add or remove entries without
        // affecting any other call, since the map is not shared.
        return map;
    }

    /**
     * Returns the forms whose getShowInList is true, in the map's insertion order, each after
     * setForm has been called with its map key. The result is empty if no entry passes the filter.
     * The paged overload reads indexes of this list, so the filter and the put order together
     * decide every form's page.
     */
    public static ArrayList<FormForCollage> getArrayListForms() {
        // A new map per call means the setForm calls below touch only objects this call created.
        // Two calls never hand back the same FormForCollage instances.
        Map<Integer, FormForCollage> map = getForms();
        // The list starts empty and grows by one element per listed entry. Its size is the number
        // of entries that pass the filter, not the size of the map.
        ArrayList<FormForCollage> list = new ArrayList<FormForCollage>();
        // The iterator is raw, so next returns Object and the entry parts come back untyped, which
        // is why the casts below are needed. The map is declared Map<Integer, FormForCollage>, so
        // every key is an Integer and every value a FormForCollage, and the casts cannot fail.
        Iterator it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Casting the Object key to int compiles as a cast to Integer followed by unboxing.
            // The keys are autoboxed from int resource ids, so none is null and the unboxing
            // cannot throw.
            int key = (int) entry.getKey();
            FormForCollage item = (FormForCollage) entry.getValue();
            // Entries that fail this test are skipped without setForm, so only forms that reach
            // the list receive the call. An entry's position among the kept ones is its list
            // index: for example, if exactly three earlier entries pass, this one becomes index 3.
            if (item.getShowInList()) {
                // setForm receives the map key, which is the same raw id each value was built
                // with, because every put pairs a key with a value constructed from that key. The
                // call comes before add, so the object is fully set when it enters the list.
                item.setForm(key);
                // Elements are added in iteration order and nothing is sorted afterwards, so list
                // index follows put order among the listed entries.
                list.add(item);
            }
        }

        // The result is returned as an ArrayList, so the paged overload can read any element by
        // index with get.
        return list;
    }

    // Returns page numberPage of the listed forms, CountPerPage forms per page
    public static ArrayList<FormForCollage> getArrayListForms(int CountPerPage, int numberPage) {
        // Each page request calls getArrayListForms again. So the whole map and filtered list are
        // rebuilt for every page, and elements of different pages are distinct objects from
        // separate builds.
        ArrayList<FormForCollage> arrayForms = getArrayListForms();
        // The page is a separate list, so it can be shorter than CountPerPage without changing the
        // full list it is copied from.
        ArrayList<FormForCollage> arrayListForms = new ArrayList<FormForCollage>();

        // The window runs from numberPage*CountPerPage up to, but not including,
        // (numberPage+1)*CountPerPage. With CountPerPage 20 and numberPage 2 it covers 40 through
        // 59; if the list holds 50 forms, indexes 40 to 49 are copied and the loop stops at 50,
        // giving a short last page. A CountPerPage of 0 or below gives an empty window. Both
        // bounds use plain int multiplication, so a product beyond Integer.MAX_VALUE wraps before
        // the comparison.
        for (int i = numberPage * CountPerPage; i < (numberPage + 1) * CountPerPage; i++) {
            // Only the upper bound is checked. A page past the end yields an empty list:
            // numberPage 5 with CountPerPage 20 on a 50-form list starts at 100 and stops at once.
            // A negative numberPage with a positive CountPerPage starts at a negative index, which
            // passes this test and makes get throw IndexOutOfBoundsException.
            if (i < arrayForms.size()) {
                arrayListForms.add(arrayForms.get(i));
            } else {
                // i only grows, so once one index is past the end every later one is too, and
                // leaving the loop here skips no form.
                break;
            }
        }

        // The page holds the same objects as the filtered list built for this call, in the same
        // order. Its size is CountPerPage for a full page, fewer for the last one, and zero when
        // the page starts at or beyond the end.
        return arrayListForms;
    }


}

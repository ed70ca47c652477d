/*
 * Builds the full catalogue of stickers stored as drawable resources and returns it as a list. The
 * single static method first creates each Sticker from two numbers and two drawable ids, plus a
 * category for two of them. It then registers each sticker under a string key in an
 * insertion-ordered map and finally copies the map's values into an ArrayList. The key decides
 * only uniqueness and position, so callers get the Sticker objects alone, in the order of the put
 * calls. Nothing is cached: every call allocates a fresh map, fresh stickers and a fresh list, and
 * no state is shared between calls.
 */
package com.branelor.photocollage.photocollage.data;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.stickers.Sticker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** класс, содержащий список стикеров, добавленных в проект, хранимых как drawable ресурсы
 * */
public class StickersList {

    /**
     * Returns a new list with one Sticker per distinct key put into the map, 164 in all as the
     * puts stand. The position of each sticker is set by where its put call stands, not by the
     * variable name or the text of its key. Inserting, moving or removing a put call therefore
     * shifts every later index, and any caller that refers to stickers by position depends on
     * that.
     */
    public static ArrayList<Sticker> getStickers(){
        // LinkedHashMap keeps insertion order, and the loop at the end relies on that; a plain
        // HashMap would return the same stickers in an unpredictable sequence. Putting an existing
        // key a second time would replace its value but keep the key's first position. The list
        // would then hold one sticker fewer than were created.
        Map<String, Sticker> map = new LinkedHashMap<String, Sticker>();

        // Each Sticker takes two numbers and then two drawable ids. In this group both ids name
        // the same resource, and the numbers are set per image: 60 and 54, 60 and 55, 60 and 55,
        // 60 and 54, then 60 and 49.
        Sticker sticker1 = new Sticker(60, 54, R.drawable.hearts1, R.drawable.hearts1);
        Sticker sticker2 = new Sticker(60, 55, R.drawable.hearts2, R.drawable.hearts2);
        Sticker sticker3 = new Sticker(60, 55, R.drawable.hearts3, R.drawable.hearts3);
        Sticker sticker4 = new Sticker(60, 54, R.drawable.hearts4, R.drawable.hearts4);
        Sticker sticker5 = new Sticker(60, 49, R.drawable.hearts5, R.drawable.hearts5);
        // Keys in these early groups repeat the drawable names. They only have to be distinct
        // within the map, because the returned list never exposes them.
        map.put("hearts1", sticker1);
        map.put("hearts2", sticker2);
        map.put("hearts3", sticker3);
        map.put("hearts4", sticker4);
        map.put("hearts5", sticker5);

        // Three kiss stickers follow the same pattern: identical drawable ids, with the first
        // number fixed at 60 and the second varying between 42 and 52.
        Sticker sticker6 = new Sticker(60, 52, R.drawable.kiss1, R.drawable.kiss1);
        Sticker sticker7 = new Sticker(60, 42, R.drawable.kiss2, R.drawable.kiss2);
        Sticker sticker8 = new Sticker(60, 46, R.drawable.kiss3, R.drawable.kiss3);
        map.put("kiss1", sticker6);
        map.put("kiss2", sticker7);
        map.put("kiss3", sticker8);

        // The four snow stickers all use 60 and 60 and again pass one resource twice.
        Sticker sticker9 = new Sticker(60, 60, R.drawable.snow1, R.drawable.snow1);
        Sticker sticker10 = new Sticker(60, 60, R.drawable.snow2, R.drawable.snow2);
        Sticker sticker11 = new Sticker(60, 60, R.drawable.snow3, R.drawable.snow3);
        Sticker sticker12 = new Sticker(60, 60, R.drawable.snow4, R.drawable.snow4);
        map.put("snow1", sticker9);
        map.put("snow2", sticker10);
        map.put("snow3", sticker11);
        map.put("snow4", sticker12);

        // Unlike most entries, these pass two different drawable ids: the resource with the "pw"
        // suffix comes third and the plain resource comes fourth. A change to one of these entries
        // must keep both ids in step, or the two arguments will refer to different images.
        Sticker sticker13 = new Sticker(60, 60, R.drawable.snow9pw, R.drawable.snow9);
        Sticker sticker14 = new Sticker(60, 60, R.drawable.snow10pw, R.drawable.snow10);
        Sticker sticker15 = new Sticker(60, 60, R.drawable.snow11pw, R.drawable.snow11);
        Sticker sticker16 = new Sticker(60, 60, R.drawable.snow12pw, R.drawable.snow12);
        Sticker sticker17 = new Sticker(60, 60, R.drawable.snow13pw, R.drawable.snow13);
        Sticker sticker18 = new Sticker(60, 60, R.drawable.snow14pw, R.drawable.snow14);
        // The keys use the plain resource names, so sticker13 is stored as "snow9" and sticker18
        // as "snow14".
        map.put("snow9", sticker13);
        map.put("snow10", sticker14);
        map.put("snow11", sticker15);
        map.put("snow12", sticker16);
        map.put("snow13", sticker17);
        map.put("snow14", sticker18);

        // Here the numbers differ more between entries: 58 and 100 for the first, then 133 and 75
        // for the next three. This shows the values are chosen per image rather than taken from a
        // group default.
        Sticker sticker19 = new Sticker (58, 100, R.drawable.st_snow1, R.drawable.st_snow1);
        Sticker sticker20 = new Sticker (133, 75, R.drawable.st_snow2, R.drawable.st_snow2);
        Sticker sticker21 = new Sticker (133, 75, R.drawable.st_snow3, R.drawable.st_snow3);
        Sticker sticker22 = new Sticker (133, 75, R.drawable.st_snow4, R.drawable.st_snow4);
        map.put("st_snow1", sticker19);
        map.put("st_snow2", sticker20);
        map.put("st_snow3", sticker21);
        map.put("st_snow4", sticker22);

        // Variable numbering jumps from sticker22 to sticker49. Variable names have no effect at
        // runtime; only the keys and the order of the puts decide what the list holds.
        Sticker sticker49 = new Sticker (100, 85, R.drawable.new1, R.drawable.new1);
        Sticker sticker50 = new Sticker (85, 100, R.drawable.new2, R.drawable.new2);
        Sticker sticker51 = new Sticker (100, 100, R.drawable.nwe3, R.drawable.nwe3);
        map.put("new1", sticker49);
        map.put("new2", sticker50);
        // The key "nwe3" matches the drawable id it wraps, like the two keys above it.
        map.put("nwe3", sticker51);

        // The numbers are mixed in this group: dec3 uses 60 and 60, dec4 and dec7 use 75 and 60,
        // dec8 swaps them to 60 and 75, and dec9 uses 65 and 60.
        Sticker sticker61 = new Sticker (60, 60, R.drawable.dec3, R.drawable.dec3);
        Sticker sticker62 = new Sticker (75, 60, R.drawable.dec4, R.drawable.dec4);
        Sticker sticker63 = new Sticker (75, 60, R.drawable.dec7, R.drawable.dec7);
        Sticker sticker64 = new Sticker (60, 75, R.drawable.dec8, R.drawable.dec8);
        Sticker sticker65 = new Sticker (65, 60, R.drawable.dec9, R.drawable.dec9);
        map.put("dec3", sticker61);
        map.put("dec4", sticker62);
        map.put("dec7", sticker63);
        map.put("dec8", sticker64);
        map.put("dec9", sticker65);

        // All eight flower decor stickers share 60 and 60. They are all declared first and then
        // put in the same order, so they reach the list in sequence right after dec9.
        Sticker sticker173 = new Sticker (60, 60, R.drawable.flower_decor1, R.drawable.flower_decor1);
        Sticker sticker174 = new Sticker (60, 60, R.drawable.flower_decor2, R.drawable.flower_decor2);
        Sticker sticker175 = new Sticker (60, 60, R.drawable.flower_decor3, R.drawable.flower_decor3);
        Sticker sticker176 = new Sticker (60, 60, R.drawable.flower_decor4, R.drawable.flower_decor4);
        Sticker sticker177 = new Sticker (60, 60, R.drawable.flower_decor5, R.drawable.flower_decor5);
        Sticker sticker178 = new Sticker (60, 60, R.drawable.flower_decor6, R.drawable.flower_decor6);
        Sticker sticker179 = new Sticker (60, 60, R.drawable.flower_decor7, R.drawable.flower_decor7);
        Sticker sticker180 = new Sticker (60, 60, R.drawable.flower_decor8, R.drawable.flower_decor8);

        map.put("flower_decor1", sticker173);
        map.put("flower_decor2", sticker174);
        map.put("flower_decor3", sticker175);
        map.put("flower_decor4", sticker176);
        map.put("flower_decor5", sticker177);
        map.put("flower_decor6", sticker178);
        map.put("flower_decor7", sticker179);
        map.put("flower_decor8", sticker180);

        // Only these two stickers pass a fifth argument, the HAPPY_BIRTHDAY category from
        // ListProperties. Every other Sticker in the method uses the four-argument constructor and
        // so carries whatever that constructor sets in place of a category.
        Sticker sticker181 = new Sticker (50,50, R.drawable.happyb, R.drawable.happyb, ListProperties.STICKER_CATEGORY.HAPPY_BIRTHDAY);
        Sticker sticker182 = new Sticker (75,35, R.drawable.aks1, R.drawable.aks1,ListProperties.STICKER_CATEGORY.HAPPY_BIRTHDAY);
        // From here down to sticker186, stickers are only declared; they enter the map in the
        // separate put block further down. A new declaration added in this section therefore does
        // not reach the returned list until a matching put is added below.
        Sticker sticker140 = new Sticker (75,35, R.drawable.aks2, R.drawable.aks2);
        Sticker sticker141 = new Sticker (75,35, R.drawable.aks3, R.drawable.aks3);
        Sticker sticker142 = new Sticker (75,35, R.drawable.aks4, R.drawable.aks4);
        Sticker sticker143 = new Sticker (74,100, R.drawable.aks5, R.drawable.aks5);
        Sticker sticker144 = new Sticker (100,25, R.drawable.aks6, R.drawable.aks6);
        Sticker sticker145 = new Sticker (100,20, R.drawable.love6, R.drawable.love6);
        Sticker sticker146 = new Sticker (100,32, R.drawable.love7, R.drawable.love7);
        Sticker sticker147 = new Sticker (118,32, R.drawable.love8, R.drawable.love8);
        Sticker sticker148 = new Sticker (100,21, R.drawable.diz26, R.drawable.diz26);
        Sticker sticker149 = new Sticker(100, 28, R.drawable.diz27, R.drawable.diz27);
        Sticker sticker150 = new Sticker(100, 28, R.drawable.diz28, R.drawable.diz28);
        Sticker sticker151 = new Sticker(100, 28, R.drawable.diz1, R.drawable.diz1);
        Sticker sticker152 = new Sticker(100, 32, R.drawable.diz2, R.drawable.diz2);
        Sticker sticker153 = new Sticker(100, 27, R.drawable.diz3, R.drawable.diz3);
        Sticker sticker23 = new Sticker(100, 48, R.drawable.diz15, R.drawable.diz15);
        Sticker sticker24 = new Sticker(100, 26, R.drawable.diz16, R.drawable.diz16);
        Sticker sticker25 = new Sticker(33, 100, R.drawable.diz4, R.drawable.diz4);
        Sticker sticker26 = new Sticker(33, 100, R.drawable.diz5, R.drawable.diz5);
        Sticker sticker27 = new Sticker(33, 100, R.drawable.diz6, R.drawable.diz6);
        Sticker sticker28 = new Sticker(33, 100, R.drawable.diz7, R.drawable.diz7);
        Sticker sticker52 = new Sticker(33, 100, R.drawable.diz8, R.drawable.diz8);
        Sticker sticker29 = new Sticker(51, 75, R.drawable.diz9, R.drawable.diz9);
        Sticker sticker30 = new Sticker(51, 75, R.drawable.diz10, R.drawable.diz10);
        Sticker sticker31 = new Sticker(51, 75, R.drawable.diz11, R.drawable.diz11);
        Sticker sticker32 = new Sticker(51, 75, R.drawable.diz12, R.drawable.diz12);
        Sticker sticker33 = new Sticker(51, 75, R.drawable.diz13, R.drawable.diz13);
        Sticker sticker34 = new Sticker(51, 75, R.drawable.diz14, R.drawable.diz14);
        // The three candle stickers share 13 and 76. candle4 is declared before candle3 and is
        // also put first, under "sticker29", so it comes ahead of candle3, which is put under
        // "sticker30".
        Sticker sticker35 = new Sticker(13, 76, R.drawable.candle1, R.drawable.candle1);
        Sticker sticker36 = new Sticker(13, 76, R.drawable.candle4, R.drawable.candle4);
        Sticker sticker37 = new Sticker(13, 76, R.drawable.candle3, R.drawable.candle3);

        // These love and diz stickers carry some of the largest numbers in the method, such as 166
        // and 166 for love2. Only diz31, further down with 200 and 40, has a larger first value.
        Sticker sticker53 = new Sticker(166, 166, R.drawable.love2, R.drawable.love2);
        Sticker sticker54 = new Sticker(166, 158, R.drawable.love3, R.drawable.love3);
        Sticker sticker55 = new Sticker(130, 130, R.drawable.love4, R.drawable.love4);
        Sticker sticker56 = new Sticker(93, 79, R.drawable.love5, R.drawable.love5);
        Sticker sticker57 = new Sticker(100, 100, R.drawable.love9, R.drawable.love9);
        Sticker sticker58 = new Sticker(100, 73, R.drawable.love10, R.drawable.love10);
        Sticker sticker59 = new Sticker(100, 110, R.drawable.love11, R.drawable.love11);
        Sticker sticker60 = new Sticker(100, 100, R.drawable.love12, R.drawable.love12);
        Sticker sticker66 = new Sticker(79, 86, R.drawable.love13, R.drawable.love13);
        Sticker sticker67 = new Sticker(100, 90, R.drawable.love14, R.drawable.love14);
        Sticker sticker38 = new Sticker(79, 88, R.drawable.diz29, R.drawable.diz29);
        Sticker sticker39 = new Sticker(200, 40, R.drawable.diz31, R.drawable.diz31);
        Sticker sticker40 = new Sticker(75, 70, R.drawable.diz43, R.drawable.diz43);
        Sticker sticker41 = new Sticker(75, 84, R.drawable.diz44, R.drawable.diz44);
        Sticker sticker42 = new Sticker(100, 85, R.drawable.diz45, R.drawable.diz45);
        Sticker sticker43 = new Sticker(100, 66, R.drawable.diz46, R.drawable.diz46);
        Sticker sticker44 = new Sticker(100, 95, R.drawable.diz47, R.drawable.diz47);
        Sticker sticker45 = new Sticker(100, 79, R.drawable.diz32, R.drawable.diz32);
        Sticker sticker68 = new Sticker(100, 100, R.drawable.love18, R.drawable.love18);
        Sticker sticker69 = new Sticker(94, 88, R.drawable.love19, R.drawable.love19);
        Sticker sticker70 = new Sticker(100, 100, R.drawable.love15, R.drawable.love15);
        Sticker sticker71 = new Sticker(100, 74, R.drawable.love16, R.drawable.love16);



        // The flower stickers mostly have one number at 100 and the other just below it, for
        // example 95 and 100 for flower1 or 100 and 96 for flower2. Some smaller ones use 75, such
        // as flower13 with 75 and 75.
        Sticker sticker72 = new Sticker(95, 100, R.drawable.flower1, R.drawable.flower1);
        Sticker sticker73 = new Sticker(100, 96, R.drawable.flower2, R.drawable.flower2);
        Sticker sticker74 = new Sticker(100, 96, R.drawable.flower3, R.drawable.flower3);
        Sticker sticker75 = new Sticker(100, 94, R.drawable.flower4, R.drawable.flower4);
        Sticker sticker76 = new Sticker(94, 100, R.drawable.flower5, R.drawable.flower5);
        Sticker sticker77 = new Sticker(92, 100, R.drawable.flower7, R.drawable.flower7);
        Sticker sticker78 = new Sticker(96, 100, R.drawable.flower8, R.drawable.flower8);
        Sticker sticker79 = new Sticker(80, 100, R.drawable.flower9, R.drawable.flower9);
        Sticker sticker80 = new Sticker(65, 100, R.drawable.flower10, R.drawable.flower10);
        Sticker sticker81 = new Sticker(98, 100, R.drawable.flower11, R.drawable.flower11);
        Sticker sticker82 = new Sticker(75, 85, R.drawable.flower12, R.drawable.flower12);
        Sticker sticker83 = new Sticker(75, 75, R.drawable.flower13, R.drawable.flower13);
        Sticker sticker84 = new Sticker(75, 72, R.drawable.flower14, R.drawable.flower14);
        Sticker sticker85 = new Sticker(73, 75, R.drawable.flower16, R.drawable.flower16);
        Sticker sticker86 = new Sticker(75, 72, R.drawable.flower17, R.drawable.flower17);
        Sticker sticker87 = new Sticker(75, 75, R.drawable.flower19, R.drawable.flower19);
        Sticker sticker88 = new Sticker(53, 75, R.drawable.flower20, R.drawable.flower20);
        Sticker sticker89 = new Sticker(75, 48, R.drawable.flower21, R.drawable.flower21);
        Sticker sticker90 = new Sticker(75, 73, R.drawable.flower22, R.drawable.flower22);
        Sticker sticker91 = new Sticker(98, 100, R.drawable.flower23, R.drawable.flower23);
        Sticker sticker92 = new Sticker(46, 100, R.drawable.flower24, R.drawable.flower24);
        Sticker sticker93 = new Sticker(64, 100, R.drawable.flower25, R.drawable.flower25);


        // This long run of declarations is put later, in the same order, under keys "sticker61"
        // through "sticker106".
        Sticker sticker94 = new Sticker(73, 60, R.drawable.diz33, R.drawable.diz33);
        Sticker sticker95 = new Sticker(67, 70, R.drawable.diz34, R.drawable.diz34);
        Sticker sticker96 = new Sticker(73, 66, R.drawable.diz35, R.drawable.diz35);
        Sticker sticker97 = new Sticker(103, 50, R.drawable.diz36, R.drawable.diz36);
        Sticker sticker98 = new Sticker(99, 63, R.drawable.diz37, R.drawable.diz37);
        Sticker sticker99 = new Sticker(100, 87, R.drawable.diz30, R.drawable.diz30);
        Sticker sticker100 = new Sticker(99, 100, R.drawable.diz38, R.drawable.diz38);
        Sticker sticker101 = new Sticker(93, 100, R.drawable.diz39, R.drawable.diz39);
        Sticker sticker102 = new Sticker(100, 89, R.drawable.diz40, R.drawable.diz40);
        Sticker sticker103 = new Sticker(100, 85, R.drawable.diz41, R.drawable.diz41);
        Sticker sticker104 = new Sticker(100, 83, R.drawable.diz42, R.drawable.diz42);
        Sticker sticker105 = new Sticker(100, 66, R.drawable.kom1, R.drawable.kom1);
        Sticker sticker106 = new Sticker(89, 100, R.drawable.kom2, R.drawable.kom2);
        Sticker sticker107 = new Sticker(100, 79, R.drawable.kom3, R.drawable.kom3);
        Sticker sticker108 = new Sticker(100, 61, R.drawable.kom4, R.drawable.kom4);
        Sticker sticker109 = new Sticker(100, 66, R.drawable.kom5, R.drawable.kom5);
        Sticker sticker110 = new Sticker(100, 75, R.drawable.kom6, R.drawable.kom6);
        Sticker sticker111 = new Sticker(69, 100, R.drawable.kom7, R.drawable.kom7);
        Sticker sticker112 = new Sticker(63, 100, R.drawable.hand1, R.drawable.hand1);
        Sticker sticker113 = new Sticker(56, 100, R.drawable.hand2, R.drawable.hand2);
        Sticker sticker114 = new Sticker(53, 75, R.drawable.hand3, R.drawable.hand3);
        Sticker sticker115 = new Sticker(64, 100, R.drawable.hand4, R.drawable.hand4);
        Sticker sticker116 = new Sticker(75, 68, R.drawable.hand5, R.drawable.hand5);
        Sticker sticker117 = new Sticker(65, 81, R.drawable.hand6, R.drawable.hand6);
        Sticker sticker118 = new Sticker(53, 83, R.drawable.hand7, R.drawable.hand7);
        Sticker sticker119 = new Sticker(62, 96, R.drawable.hand8, R.drawable.hand8);
        Sticker sticker120 = new Sticker(54, 96, R.drawable.hand8, R.drawable.hand8);
        // All ten smile stickers and the troll sticker share 50 and 53 and each passes a single
        // resource twice.
        Sticker sticker121 = new Sticker(50, 53, R.drawable.smile1, R.drawable.smile1);
        Sticker sticker122 = new Sticker(50, 53, R.drawable.smile2, R.drawable.smile2);
        Sticker sticker123 = new Sticker(50, 53, R.drawable.smile3, R.drawable.smile3);
        Sticker sticker124 = new Sticker(50, 53, R.drawable.smile4, R.drawable.smile4);
        Sticker sticker125 = new Sticker(50, 53, R.drawable.smile5, R.drawable.smile5);
        Sticker sticker126 = new Sticker(50, 53, R.drawable.smile6, R.drawable.smile6);
        Sticker sticker127 = new Sticker(50, 53, R.drawable.smile7, R.drawable.smile7);
        Sticker sticker128 = new Sticker(50, 53, R.drawable.smile8, R.drawable.smile8);
        Sticker sticker129 = new Sticker(50, 53, R.drawable.smile9, R.drawable.smile9);
        Sticker sticker130 = new Sticker(50, 53, R.drawable.smile10, R.drawable.smile10);
        Sticker sticker131 = new Sticker(50, 53, R.drawable.troll, R.drawable.troll);
        Sticker sticker132 = new Sticker(75, 33, R.drawable.diz17, R.drawable.diz17);
        Sticker sticker133 = new Sticker(75, 25, R.drawable.diz18, R.drawable.diz18);
        Sticker sticker134 = new Sticker(100, 28, R.drawable.diz19, R.drawable.diz19);
        Sticker sticker135 = new Sticker(50, 25, R.drawable.diz20, R.drawable.diz20);
        Sticker sticker136 = new Sticker(50, 28, R.drawable.diz21, R.drawable.diz21);
        Sticker sticker137 = new Sticker(50, 17, R.drawable.diz23, R.drawable.diz23);
        Sticker sticker138 = new Sticker(50, 25, R.drawable.diz24, R.drawable.diz24);
        Sticker sticker139 = new Sticker(50, 18, R.drawable.diz25, R.drawable.diz25);
        // The four frame stickers share 75 and 75. Their puts come last, so they occupy the final
        // four positions of the list.
        Sticker sticker183 = new Sticker(75, 75, R.drawable.frame1, R.drawable.frame1);
        Sticker sticker184 = new Sticker(75, 75, R.drawable.frame2, R.drawable.frame2);
        Sticker sticker185 = new Sticker(75, 75, R.drawable.frame3, R.drawable.frame3);
        Sticker sticker186 = new Sticker(75, 75, R.drawable.frame4, R.drawable.frame4);


        // From here on, keys are "sticker" plus a number that does not match the variable name;
        // sticker181, for example, goes in as "sticker3". Because the map keeps insertion order,
        // the key's number does not decide the list position.
        map.put("sticker3", sticker181);

        map.put("sticker4", sticker182);
        map.put("sticker5", sticker140);
        map.put("sticker6", sticker141);
        map.put("sticker7", sticker142);
        map.put("sticker8", sticker143);
        // The key "sticker107" is put between "sticker8" and "sticker112", so in the returned list
        // sticker144 comes directly after sticker143. Sorting the entries by key text or by key
        // number would not reproduce this order.
        map.put("sticker107", sticker144);

        // Keys "sticker112" to "sticker114" hold the love6 to love8 stickers. The numeric run then
        // goes back to "sticker9" for the diz stickers that follow.
        map.put("sticker112", sticker145);
        map.put("sticker113", sticker146);
        map.put("sticker114", sticker147);
        map.put("sticker9", sticker148);
        map.put("sticker10", sticker149);
        map.put("sticker11", sticker150);
        map.put("sticker12", sticker151);
        map.put("sticker13", sticker152);
        map.put("sticker14", sticker153);
        map.put("sticker15", sticker23);
        map.put("sticker16", sticker24);
        map.put("sticker17", sticker25);
        map.put("sticker18", sticker26);
        map.put("sticker19", sticker27);
        map.put("sticker20", sticker28);
        map.put("sticker21", sticker52);
        map.put("sticker22", sticker29);
        map.put("sticker23", sticker30);
        map.put("sticker24", sticker31);
        map.put("sticker25", sticker32);
        map.put("sticker26", sticker33);
        map.put("sticker27", sticker34);
        map.put("sticker28", sticker35);
        map.put("sticker29", sticker36);
        map.put("sticker30", sticker37);

        // Keys "sticker108" to "sticker111" are used here for love2 to love5. That fills the gap
        // left between "sticker107" and "sticker112" above, without changing the position these
        // entries take in the list.
        map.put("sticker108", sticker53);
        map.put("sticker109", sticker54);
        map.put("sticker110", sticker55);
        map.put("sticker111", sticker56);

        // "sticker115" to "sticker118" take love9 to love12 in declaration order, and "sticker119"
        // and "sticker120" come next for love13 and love14.
        map.put("sticker115", sticker57);
        map.put("sticker116", sticker58);
        map.put("sticker117", sticker59);
        map.put("sticker118", sticker60);


        map.put("sticker119", sticker66);
        map.put("sticker120", sticker67);
        map.put("sticker31", sticker38);
        map.put("sticker32", sticker39);
        map.put("sticker33", sticker40);
        map.put("sticker34", sticker41);
        map.put("sticker35", sticker42);
        map.put("sticker36", sticker43);
        map.put("sticker37", sticker44);
        map.put("sticker38", sticker45);


        // "sticker123" and "sticker124" are put before "sticker121" and "sticker122". As a result,
        // the list holds love18, love19, love15 and love16 in that order, which is also the order
        // in which they are declared.
        map.put("sticker123", sticker68);
        map.put("sticker124", sticker69);
        map.put("sticker121", sticker70);
        map.put("sticker122", sticker71);
        // Keys "sticker39" to "sticker60" map in order onto sticker72 through sticker93, the 22
        // flower stickers.
        map.put("sticker39", sticker72);
        map.put("sticker40", sticker73);
        map.put("sticker41", sticker74);
        map.put("sticker42", sticker75);
        map.put("sticker43", sticker76);
        map.put("sticker44", sticker77);
        map.put("sticker45", sticker78);
        map.put("sticker46", sticker79);
        map.put("sticker47", sticker80);
        map.put("sticker48", sticker81);
        map.put("sticker49", sticker82);
        map.put("sticker50", sticker83);
        map.put("sticker51", sticker84);
        map.put("sticker52", sticker85);
        map.put("sticker53", sticker86);
        map.put("sticker54", sticker87);
        map.put("sticker55", sticker88);
        map.put("sticker56", sticker89);
        map.put("sticker57", sticker90);
        map.put("sticker58", sticker91);
        map.put("sticker59", sticker92);
        map.put("sticker60", sticker93);


        // This longest run maps keys "sticker61" to "sticker106" onto sticker94 through sticker139
        // in declaration order, 46 entries covering the diz, kom, hand, smile and troll stickers.
        map.put("sticker61", sticker94);
        map.put("sticker62", sticker95);
        map.put("sticker63", sticker96);
        map.put("sticker64", sticker97);
        map.put("sticker65", sticker98);
        map.put("sticker66", sticker99);
        map.put("sticker67", sticker100);
        map.put("sticker68", sticker101);
        map.put("sticker69", sticker102);
        map.put("sticker70", sticker103);
        map.put("sticker71", sticker104);
        map.put("sticker72", sticker105);
        map.put("sticker73", sticker106);
        map.put("sticker74", sticker107);
        map.put("sticker75", sticker108);
        map.put("sticker76", sticker109);
        map.put("sticker77", sticker110);
        map.put("sticker78", sticker111);
        map.put("sticker79", sticker112);
        map.put("sticker80", sticker113);
        map.put("sticker81", sticker114);
        map.put("sticker82", sticker115);
        map.put("sticker83", sticker116);
        map.put("sticker84", sticker117);
        map.put("sticker85", sticker118);
        map.put("sticker86", sticker119);
        map.put("sticker87", sticker120);
        map.put("sticker88", sticker121);
        map.put("sticker89", sticker122);
        map.put("sticker90", sticker123);
        map.put("sticker91", sticker124);
        map.put("sticker92", sticker125);
        map.put("sticker93", sticker126);
        map.put("sticker94", sticker127);
        map.put("sticker95", sticker128);
        map.put("sticker96", sticker129);
        map.put("sticker97", sticker130);
        map.put("sticker98", sticker131);
        map.put("sticker99", sticker132);
        map.put("sticker100", sticker133);
        map.put("sticker101", sticker134);
        map.put("sticker102", sticker135);
        map.put("sticker103", sticker136);
        map.put("sticker104", sticker137);
        map.put("sticker105", sticker138);
        map.put("sticker106", sticker139);

        // These are the last four puts. With 164 entries, the frame stickers end up at zero-based
        // indices 160 to 163 of the returned list.
        map.put("sticker125", sticker183);
        map.put("sticker126", sticker184);
        map.put("sticker127", sticker185);
        map.put("sticker128", sticker186);

        // The list is filled from entrySet, which on a LinkedHashMap iterates in insertion order.
        // Only the values are copied; the keys are dropped, so the size equals the number of
        // distinct keys.
        ArrayList<Sticker> stickers = new ArrayList<>();
        for(Map.Entry<String, Sticker> entry : map.entrySet()) {
            stickers.add(entry.getValue());
        }
        // A new ArrayList is returned on each call, so a caller may add, remove or reorder entries
        // without affecting what later calls return.
        return stickers;

    }


}

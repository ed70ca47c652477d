package com.branelor.photocollage.photocollage;

import com.branelor.photocollage.photocollage.ListProperties.CATEGORY;
import com.branelor.photocollage.photocollage.ListProperties.PAID;
import com.branelor.photocollage.photocollage.paid.PaidCatalog;
import com.branelor.photocollage.photocollage.templates.KeyTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TemplatesSingelot {

    /**
     * Created eagerly when the class loads, so the constructor and setTemplates run once, before
     * the first getInstance returns.
     */
    private static TemplatesSingelot ourInstance = new TemplatesSingelot();

    private ArrayList<collageTemplate> listTemplates;
    private ArrayList<collageTemplate> listTemplatesByPaidCategory = new ArrayList<>();
    Map<KeyTemplate, ArrayList<collageTemplate>> navigationTemplates = new LinkedHashMap<>();
    Map<KeyTemplate, Integer> navigationLastNumber = new LinkedHashMap<>();
    Map<Integer, ArrayList<collageTemplate>> pagerTemplates = new LinkedHashMap<>();
    /**
     * Insertion order is kept, so iteration yields SUMMER, PRO, AUTUMN, LOVE, WINTER as put below.
     * Putting an existing key again replaces its catalog but keeps its position.
     */
    public Map<PAID, PaidCatalog> paidCatalogs = new LinkedHashMap<>();

    int lastNavigationIndex = 0;

    public Map<CATEGORY, Integer> listCategoriesIdStrings;

    public static TemplatesSingelot getInstance() {
        return ourInstance;
    }

    private TemplatesSingelot() {
        // Iteration follows the put order below, starting with ALL. Each value is a string
        // resource id for the category label.
        listCategoriesIdStrings = new LinkedHashMap<CATEGORY, Integer>();
        listCategoriesIdStrings.put(CATEGORY.ALL, R.string.type_collage_all);
        listCategoriesIdStrings.put(CATEGORY.NEW, R.string.type_collage_new);
        listCategoriesIdStrings.put(CATEGORY.RECTANGULAR, R.string.type_collage_rectangular);
        listCategoriesIdStrings.put(CATEGORY.SKEW, R.string.type_collage_skew);
        listCategoriesIdStrings.put(CATEGORY.WAVY, R.string.type_collage_wavy);
        listCategoriesIdStrings.put(CATEGORY.heart, R.string.type_collage_hearts);
        listCategoriesIdStrings.put(CATEGORY.Inclined, R.string.type_collage_inclined);
        listCategoriesIdStrings.put(CATEGORY.CIRCLE, R.string.type_collage_circle);
        listCategoriesIdStrings.put(CATEGORY.hexagon, R.string.type_collage_hexagon);
        listCategoriesIdStrings.put(CATEGORY.text, R.string.type_collage_text);
        listCategoriesIdStrings.put(CATEGORY.single, R.string.type_collage_single);
        listCategoriesIdStrings.put(CATEGORY.designer, R.string.type_collage_designer);
        listCategoriesIdStrings.put(CATEGORY.HALLOWEEN, R.string.type_collage_halloween);
        listCategoriesIdStrings.put(CATEGORY.NEWYEAR2018, R.string.type_collage_new_year_2018);

        // Field initializers have already run here, so paidCatalogs is non-null.
        PaidCatalog paint = new PaidCatalog(R.string.catalog_summer2017, R.drawable.summer2017, "com.branelor.photocollage.summer2017",  50);
        paidCatalogs.put(PAID.SUMMER, paint);

        PaidCatalog pro = new PaidCatalog(R.string.buy_pro, R.drawable.summer2017, "com.branelor.photocollage.pro",  0);
        paidCatalogs.put(PAID.PRO, pro);

        PaidCatalog autumn = new PaidCatalog(R.string.catalog_autumn2017, R.drawable.autumn2017, "com.branelor.photocollage.autumn2017",  40);
        paidCatalogs.put(PAID.AUTUMN, autumn);

        PaidCatalog love = new PaidCatalog(R.string.catalog_love2017, R.drawable.love, "com.branelor.photocollage.love2017",  30);
        paidCatalogs.put(PAID.LOVE, love);

        PaidCatalog winter = new PaidCatalog(R.string.catalog_winter2017, R.drawable.winter, "com.branelor.photocollage.winter2017",  30);
        paidCatalogs.put(PAID.WINTER, winter);



        // Runs last, after both maps are filled, so setTemplates can read them.
        setTemplates();

    }


}

/*
 * Holds one shared store of built-in collage templates, with a display-string id for each category
 * and the catalogs that can be bought, and cuts that store into lists for the template browser.
 * The constructor fills the category and catalog maps and then builds every template through
 * addSpecialTemplates. One path filters by paid catalog and then pages the result with
 * getListTemplatesByPaidCategory. Another path filters by scale, category and form count, which
 * also rebuilds per-key buckets and cursors. dividedIntoPages walks those buckets in turn into
 * fixed-size pages, caches the pages by index for getListTemplates(int), and then drops the
 * buckets, so the filter must run again before the next paging. Static helpers turn a width and
 * scale into an item height, and a screen size into column and item counts.
 */
package com.branelor.photocollage.photocollage;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.branelor.photocollage.photocollage.ListProperties.CATEGORY;
import com.branelor.photocollage.photocollage.ListProperties.PAID;
import com.branelor.photocollage.photocollage.ListProperties.SCALE;
import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.paid.PaidCatalog;
import com.branelor.photocollage.photocollage.templates.KeyTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query methods replace shared fields (listTemplatesByPaidCategory, the two navigation maps,
 * pagerTemplates, lastNavigationIndex), so what a paging method returns depends on the filter call
 * made last.
 */
public class TemplatesSingelot {

    /**
     * Created eagerly when the class loads, so the whole template list is built before the first
     * getInstance call returns.
     */
    private static TemplatesSingelot ourInstance = new TemplatesSingelot();

    /**
     * Master list, in the order addSpecialTemplates appends to it. The filters below read it
     * without changing it, and getListTemplates() hands out this same list.
     */
    private ArrayList<collageTemplate> listTemplates;
    /**
     * Last result of getListTemplates(PAID). The paging overload slices this field, so it stays
     * empty until that filter has run at least once.
     */
    private ArrayList<collageTemplate> listTemplatesByPaidCategory = new ArrayList<>();
    /**
     * One bucket per category-and-scale key, in the nested scale-then-category order that
     * getListTemplates(SCALE, CATEGORY, int) builds. It is set to null once dividedIntoPages has
     * run.
     */
    Map<KeyTemplate, ArrayList<collageTemplate>> navigationTemplates = new LinkedHashMap<>();
    /**
     * For each key, the index of the last template taken from its bucket, or -1 before any is
     * taken. Its keys are put in the same order as navigationTemplates, and getKeyByIndex relies
     * on that order.
     */
    Map<KeyTemplate, Integer> navigationLastNumber = new LinkedHashMap<>();
    /**
     * Pages cached by dividedIntoPages, keyed 0 to countOfPages - 1.
     */
    Map<Integer, ArrayList<collageTemplate>> pagerTemplates = new LinkedHashMap<>();
    /**
     * Catalogs that can be bought, keyed by PAID and kept in the order the constructor puts them.
     */
    public Map<PAID, PaidCatalog> paidCatalogs = new LinkedHashMap<>();

    /**
     * Position of the current key in the key order of navigationLastNumber. It persists between
     * getListTemplatesDivided calls, so each page picks up at the key where the previous page
     * stopped.
     */
    int lastNavigationIndex = 0;

    /**
     * String resource for each category label. LinkedHashMap keeps insertion order, and
     * getArrayListCategories returns the labels in that order.
     */
    public Map<CATEGORY, Integer> listCategoriesIdStrings;

    /**
     * Returns the single instance. Every caller shares its filter and paging state.
     */
    public static TemplatesSingelot getInstance() {
        return ourInstance;
    }

    /**
     * Runs once, from the static field initializer. It fills the label map and the catalog map
     * first, and then builds the templates.
     */
    private TemplatesSingelot() {
        listCategoriesIdStrings = new LinkedHashMap<CATEGORY, Integer>();
        // ALL is put first, so getArrayListCategories returns the all-categories label at position
        // 0.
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

        // Each catalog gets a name string, a picture, an id string and a number whose use belongs
        // to PaidCatalog.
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



        // Runs inside the constructor, so listTemplates is already filled by the time getInstance
        // can hand out the instance.
        setTemplates();

    }

    private void setTemplates()
    {
        // Starts with a fresh list. addSpecialTemplates only appends, so a second call on the same
        // list would add every template a second time.
        listTemplates = new ArrayList<collageTemplate>();
        addSpecialTemplates();
    }



	/**
	 * Returns the master list itself, so any change a caller makes shows up in every later filter
	 * and page.
	 */
	public ArrayList<collageTemplate> getListTemplates()
	{
		return listTemplates;
	}

	/**
	 * Keeps, in master order, the templates whose paid list contains the given catalog, and stores
	 * the result for getListTemplatesByPaidCategory. A template with an empty paid list never
	 * matches. A template whose paid list names the catalog twice is still added only once,
	 * because the flag is set once and the add happens once per template.
	 */
	public ArrayList<collageTemplate> getListTemplates(PAID paid)
	{
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();          
		for (collageTemplate template: listTemplates)
		{
			ArrayList<PAID> paidList=template.getPaid();
			// No paid types at all, so the template is skipped without scanning.
			if (paidList.size()==0)
			{
				continue;
			}
			boolean isInPaidArray=false;
			for (PAID paidItem:paidList)  //find paid type in paid types of current template
			{
				// The scan goes on to the end even after a match, because the flag only records
				// that a match was found.
				if (paidItem==paid)
				{
					isInPaidArray=true;
				}
			}
			if (isInPaidArray==false)
			{
				continue;
			}  
			list.add(template);
		}
		// Saved before returning, so later page requests slice this result and not an earlier one.
		listTemplatesByPaidCategory=list;
		return list;
	}
	/**
	 * Returns the zero-based page number of the last paid-filter result. Example: with 6 per page,
	 * number 2 covers indices 12 to 17. If 14 templates are stored, only 12 and 13 come back, and
	 * a page that starts past the end comes back empty.
	 */
	public ArrayList<collageTemplate> getListTemplatesByPaidCategory(int countOfItemsOnPage,int number)
	{
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		for (int i=countOfItemsOnPage*(number);
				i<countOfItemsOnPage*(number+1) && i<listTemplatesByPaidCategory.size();
				i++)
		{
			list.add(listTemplatesByPaidCategory.get(i));
		}
		return list;
	}


	/**
	 * Filters the master list by form count, scale and category, and resets the state that
	 * getListTemplatesDivided walks through. SCALE.ALL and CATEGORY.ALL expand to every other
	 * value of their enum. A template that matches in several categories goes into each matching
	 * bucket, and it is added to the returned list once for each of those categories.
	 */
	public ArrayList<collageTemplate> getListTemplates(SCALE scale,CATEGORY category,int countOfForms)
	{
		// Restarts at the first key, because the old maps are replaced just below.
		lastNavigationIndex=0;
		navigationTemplates=new LinkedHashMap<KeyTemplate,ArrayList<collageTemplate>>();
		navigationLastNumber=new LinkedHashMap<KeyTemplate,Integer>();
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		ArrayList<SCALE> listScales=new ArrayList<SCALE>();
		ArrayList<CATEGORY> listCategories=new ArrayList<CATEGORY>();
		// ALL never becomes a key itself; only concrete scales are used.
		if(scale==SCALE.ALL)
		{
			for (SCALE CurScale:SCALE.values())
			{
				if (CurScale==SCALE.ALL){continue;}
				listScales.add(CurScale);
			}
		}
		else
			listScales.add(scale);

		// Same expansion as for scales: CATEGORY.ALL stands for every other category value.
		if(category==CATEGORY.ALL)
		{
			for (CATEGORY CurCategory:CATEGORY.values())
			{
				if (CurCategory==CATEGORY.ALL){continue;}
				listCategories.add(CurCategory);
			}
		}
		else
			listCategories.add(category);

		// A key is made for every scale-and-category pair, even when no template fills it, so
		// buckets can be empty. For example, SCALE.ALL with one category gives one key for each
		// non-ALL scale.
		for (SCALE CurScale:listScales) //make keys
		{
			for (CATEGORY CurCategory:listCategories)
			{
				KeyTemplate key=new KeyTemplate(CurCategory, CurScale);
				ArrayList<collageTemplate> templates=new ArrayList<collageTemplate>();
				navigationTemplates.put(key, templates);
				// -1 means nothing has been taken yet. getListTemplatesDivided adds one before it
				// reads, so the first read is at index 0.
				navigationLastNumber.put(key,-1);
			}
		}

		for (collageTemplate template: listTemplates)
		{
			if (countOfForms!=0) //if CountOfForms==0 it means all forms was chosen
			{
				if (template.getCountOfForms()!=countOfForms){ continue;} //templates have only countOfForms forms
			}
			SCALE templateScale=template.getScale();
			ArrayList<CATEGORY> templateCategories=template.getCategories();
			// A template whose scale was not asked for is dropped before its categories are
			// checked.
			if (!listScales.contains(templateScale)) //if there is no such scale  
			{ 
				continue; 
			}
			for (CATEGORY CurCategory:templateCategories)
			{
				if (!listCategories.contains(CurCategory)) //if there is no such category
				{ 
					continue; 
				}
				// Built from the template's own category and scale. The lookup below finds the
				// bucket made above only if KeyTemplate matches on those two values; a key with no
				// bucket would make get return null.
				KeyTemplate key=new KeyTemplate(CurCategory, templateScale);
				navigationTemplates.get(key).add(template);
				// Added inside the category loop, so a template with two matching categories
				// appears twice in the returned list.
				list.add(template);
			}
		}

		for (KeyTemplate curKey:navigationLastNumber.keySet())
		{
			ArrayList<collageTemplate> curList=navigationTemplates.get(curKey);
			int countCurList=curList.size();
		}
		return list;

	}

	//----cash templates of every screen once and save on Singelot 

	public void dividedIntoPages(Context context,int countOfItemsOnPage,int countOfPages)
	{
		// Needs the navigation maps that getListTemplates(SCALE, CATEGORY, int) builds. The old
		// page cache is replaced before any page is built.
		pagerTemplates=new LinkedHashMap<Integer, ArrayList<collageTemplate>>();

		for (int i=0;i<countOfPages;i++)//for every one screen
		{
			// Pages are built strictly in order, because each call moves the shared cursors
			// forward. Page i starts where page i - 1 stopped.
			ArrayList<collageTemplate> pageTemplates=getListTemplatesDivided(context,countOfItemsOnPage,i);
			pagerTemplates.put(i, pageTemplates);
		}

		// From here on, getListTemplatesDivided and checkEndOfCollages would meet null maps until
		// the filter overload rebuilds them. The cached pages stay available through
		// getListTemplates(int).
		navigationLastNumber=null;
		navigationTemplates=null;

	}
	/**
	 * Reads the cache built by dividedIntoPages. An index that was never built gives null.
	 */
	public ArrayList<collageTemplate> getListTemplates(int index)
	{
		return pagerTemplates.get(index);
	}

	private void setNextNavigationIndex() //loop iterator: If it was last set it to first
	{
		// Wraps after the last key, so with three keys the index goes 0, 1, 2, 0. With no keys,
		// size - 1 is -1, so the index stays at 0.
		if (lastNavigationIndex>=navigationTemplates.size()-1)
			lastNavigationIndex=0;
		else 
			lastNavigationIndex++;
	}

	/**
	 * Walks the key set up to the given position, because a LinkedHashMap offers no lookup by
	 * index. An index past the last key gives null.
	 */
	private KeyTemplate getKeyByIndex(int index) //search index
	{
		int count=0;
		for (KeyTemplate curKey:navigationLastNumber.keySet())
		{
			if (index==count){return curKey;}
			else 
				count++;
		} 
		return null;
	}

	/**
	 * Returns false as soon as any key's saved index is below its bucket size. It returns true
	 * only when every key has reached its size, or when there are no keys at all.
	 */
	private boolean checkEndOfCollages()
	{
		for (KeyTemplate curKey:navigationLastNumber.keySet())
		{
			if (navigationLastNumber.get(curKey) < navigationTemplates.get(curKey).size())
				return false;
		}
		return true; // When End of all collection
	}

	/**
	 * Fills one page by taking templates from the buckets in key order. It takes at most colsNum
	 * templates in a row from one key before moving on to the next key, so a page mixes categories
	 * in runs as wide as a screen row. The saved per-key indices and lastNavigationIndex carry
	 * over into the next call.
	 */
	public ArrayList<collageTemplate> getListTemplatesDivided(Context context,int countOfItemsOnPage,int pageIndex)
	{
		// fulNoCol is how many items fit across the screen. minNoCol, twice that, is the run
		// length used for designer keys.
		int fulNoCol=calculateNoOfColumns(context);
		int minNoCol=fulNoCol*2;
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		// Starts at the key where the previous page stopped. Right after the filter overload has
		// reset the cursor, that is the first key.
		KeyTemplate curKey=getKeyByIndex(lastNavigationIndex);
		int colsNum=curKey.getCategory()==CATEGORY.designer?minNoCol:fulNoCol;
		ArrayList<collageTemplate> curTemplates = navigationTemplates.get(curKey);
		int lastNumber=navigationLastNumber.get(curKey);
		// Counts every pass toward the 1000-pass limit, including passes that only switch keys.
		int iterationTempate=0;
		int iterationItems=0; //items taken from the current key in a row
		int iterationPageItems=0; //items taken for the whole page
		while (iterationTempate < 1000) // Safety -- if can't find another one for 1000 pieces stoping 
		{
			// Checked on every pass, before anything is taken.
			if (checkEndOfCollages() == true) //if end of collections of all keys
			{
				return list;
			}
			iterationTempate++;
			// Moves only a local copy forward. The saved index changes only when a template is
			// actually taken, so stepping past a bucket's end never marks that bucket.
			lastNumber++; //calculate next collection number
			// Example with 3 columns, a 9-item page, and keys A with 5 templates and B with 2. A0,
			// A1 and A2 are taken, and the run limit moves to B. B0 and B1 are taken, and the end
			// of B moves back to A. The run count there is still 2, so only A3 is taken before the
			// next switch; A4 follows later. Both buckets are then used up, so passes keep
			// switching keys until the 1000-pass limit returns 7 items.
			if (lastNumber<curTemplates.size() && iterationItems<colsNum)
			{
				// Saved right away, so the next page call resumes after this template even if this
				// page ends now.
				navigationLastNumber.put(curKey,lastNumber); //save last number to full cash list
				list.add(curTemplates.get(lastNumber));
				iterationPageItems++;
				iterationItems++;
				// Returns with lastNavigationIndex still on this key. The next page therefore
				// starts with this key's remaining templates and a fresh run count.
				if (iterationPageItems>=countOfItemsOnPage){return list;}
			}
			else
			{
				// Either the current bucket is used up or its run is full, so the code moves to
				// the next key and wraps after the last one.
				setNextNavigationIndex();
				curKey=getKeyByIndex(lastNavigationIndex);
				// getKeyByIndex gives null only when the index has no key, as with an empty key
				// map. In that case the pass is spent without a switch.
				if (curKey==null) continue;
				colsNum=curKey.getCategory()==CATEGORY.designer?minNoCol:fulNoCol;
				curTemplates = navigationTemplates.get(curKey);
				lastNumber=navigationLastNumber.get(curKey);
				// The run count carries into the new key unless it has already reached that key's
				// limit. So a run cut short by an empty bucket lets the next key fill only the
				// rest of the row.
				iterationItems=iterationItems>=colsNum?0:iterationItems;
			}
		}
		// Reached only after 1000 passes, and the page may then hold fewer than countOfItemsOnPage
		// items.
		return list;
	}

	/**
	 * Derives an item's height from its width for the given scale, reading each ratio as width to
	 * height. Non-square results are truncated to a whole number: width 100 at SIXTEEN_TO_NINE
	 * gives 100 / 16 * 9 = 56.25, which is stored as 56. ALL, or any scale not listed here, gives
	 * 0.
	 */
	public static float getHeightOneItem(float itemWidth,SCALE scale)
	{
		float itemHeight=itemWidth;

		if (scale==SCALE.ONE_TO_ONE)
		{
			itemHeight=itemWidth;  
		}
		else if (scale==SCALE.THREE_TO_FOUR)
		{
			// Example: width 300 becomes 300 / 3 * 4 = 400.
			itemHeight=(int) (itemHeight/3.0*4);
		}
		else if (scale==SCALE.FOUR_TO_THREE)
		{
			// Example: width 400 becomes 400 / 4 * 3 = 300.
			itemHeight=(int) (itemHeight/4.0*3);

		}
		else if (scale==SCALE.THREE_TO_TWO)
		{
			itemHeight=(int) (itemHeight/3.0*2);
		}
		else if (scale==SCALE.TWO_TO_THREE)
		{
			itemHeight=(int) (itemHeight/2.0*3);
		}
		else if (scale==SCALE.SIXTEEN_TO_NINE)
		{
			itemHeight=(int) (itemHeight/16.0*9);
		}
		else if (scale==SCALE.NINE_TO_SIXTEEN)
		{
			itemHeight=(int) (itemHeight/9.0*16);
		}
		else
			itemHeight=0;
		return itemHeight;
	}

	/**
	 * Gives how many items fit across the screen, from the display width in pixels and the item
	 * size including padding, truncated. Example: 1080 px over a 300 px item is 3.6, so 3 columns.
	 * A screen narrower than one item gives 0.
	 */
	public static int calculateNoOfColumns(Context context) //calculate number of collumns
	{
		Resources r = context.getResources();
		DisplayMetrics displaymetrics = r.getDisplayMetrics();
		// getDimension already converts the resource to pixels, so both numbers in the division
		// are in the same unit.
		float noOfColumns =  (displaymetrics.widthPixels / context.getResources().getDimension(R.dimen.item_height_template_plus_padding));
		return (int)(noOfColumns); 
	}
	/**
	 * Counts whole items on each axis and multiplies the two counts, using the one padded item
	 * dimension for both width and height. Example: a 1080 by 1800 area with a 300 item gives 3
	 * across by 6 down, so 18.
	 */
	public static int getMaxCountOfItemsOnPage(Context context,float systemWidth,float systemHeight,SCALE scale)
	{
		float itemHeight=context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
		int heightCount = (int)Math.floor(systemHeight/itemHeight);
		int widthCount = (int)Math.floor(systemWidth/itemHeight);
		return heightCount*widthCount;

	}
	/**
	 * Resolves each category's string resource through the context, in the map's insertion order,
	 * so position i in the result matches the i-th category the constructor put in.
	 */
	public ArrayList<String> getArrayListCategories(Context context)
	{
		ArrayList<String> list=new ArrayList<String>();
		for (Map.Entry<CATEGORY, Integer> entry:listCategoriesIdStrings.entrySet())
		{
			CATEGORY key=entry.getKey();
			list.add(context.getString(entry.getValue()));
		}
		return list;
	}

    /**
     * Appends every built-in template to listTemplates, so it needs that list to exist already.
     * Each block creates a new collageTemplate, adds its forms, sets a category and usually a
     * scale, and then appends it. The order here is the order that every filter and page keeps.
     */
    public void addSpecialTemplates()
    {
        //add system templates to list
        collageTemplate template = new collageTemplate();
        // In this block, the first argument plus the third reaches at most 200, and the second
        // plus the fourth reaches at most 300. That gives a 200 by 300 area, which agrees with the
        // TWO_TO_THREE scale set below.
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Here the same sums reach 300 and 200, giving the mirrored area, which is paired with
        // THREE_TO_TWO.
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Four forms of 150 by 100 fill the same 300 by 200 area.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,0f,150f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Four forms of 100 by 150 fill the 200 by 300 area.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,150f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,100f,150f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,0f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,100f,0f,100f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Only two forms, at first-axis offsets 0 and 150, together covering 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150,0f,150f,200f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150,0f,0f,200f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        // Same placement as the block two above, but with a different form resource.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150i,0f,150f,200f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150i,0f,0f,200f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Mixes two form resources: one 150 by 200 form next to two 150 by 100 forms.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,0f,150f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);



        template = new collageTemplate();
        // Three 100 by 200 forms at first-axis offsets 0, 100 and 200.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,0f,0f,100f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,100f,0f,100f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,200f,0f,100f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Three 200 by 100 forms at second-axis offsets 0, 100 and 200, inside 200 by 300.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,0f,200f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,100f,200f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,200f,200f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        // The last form is 200 by 200, taking the space of four 100 by 100 cells.
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,200f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Fifteen forms of two sizes, 50 and 100 on a side, all within 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        // One 200-sided form covers first-axis range 100 to 300, and eight 50-sided forms fill the
        // 0 to 100 strip.
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,200f,200f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);


        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Fifteen forms within 200 by 300, matching the TWO_TO_THREE scale set at the end of this
        // block.
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // One form stretched across the whole 200 by 300 area and filed under the single category.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,0f,200f,300f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // One form across the whole 300 by 200 area, also in the single category.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,300f,200f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        // One 200-sided form covers second-axis range 0 to 200, and the eight 50-sided forms above
        // fill 200 to 300.
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,200f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // A 200-sided form covers second-axis range 100 to 300, and eight 50-sided forms fill 0 to
        // 100.
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,200f,200f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        // Four 100-sided forms cover second-axis range 100 to 300, and eight 50-sided forms fill 0
        // to 100.
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        // One full-area form with its own resource, in the single category like the two earlier
        // one-form blocks.
        template.addItem(new formInTemplate(R.raw.form_rectangle200x300s,0f,0f,200f,300f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle300x200s,0f,0f,300f,200f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);



        template = new collageTemplate();
        // The first form covers the whole 400 by 300 area, which matches FOUR_TO_THREE. The three
        // 90-sided forms are added after it at first-axis offset 5.
        template.addItem(new formInTemplate(R.raw.ugli_300400,0f,0f,400f,300f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,200f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,105f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,10f,90f,90f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Same as the block above, but the small forms sit at offset 305, and 305 + 90 = 395 stays
        // inside 400.
        template.addItem(new formInTemplate(R.raw.ugli_300400,0f,0f,400f,300f));
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,200f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,105f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,10f,90f,90f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // This block sets no scale, so the scale filter lists it only under whatever scale a new
        // collageTemplate starts with.
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,115f,180f,180f));
        template.addItem(new formInTemplate(R.raw.ugliver_160110,187f,137f,110f,160f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,3f,3f,160f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,5f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        listTemplates.add(template);

        template = new collageTemplate();
        // Six 130-sided forms whose second-axis offsets step down within each row (160, 155, 145,
        // then 25, 15, 5). The largest sums, 160 + 130 = 290 and 270 + 130 = 400, stay inside 400
        // by 300.
        template.addItem(new formInTemplate(R.raw.square_ugli,0f,160f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,135f,155f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,270f,145f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,0f,25f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,135f,15f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,270f,5f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Three rows of two 130-sided forms inside 300 by 400, the THREE_TO_FOUR area. The largest
        // sums are 165 + 130 = 295 and 270 + 130 = 400.
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,270f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,260f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,15f,140f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,160f,130f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,10f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,0f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.THREE_TO_FOUR);
        listTemplates.add(template);

        template = new collageTemplate();
        // Three rows that alternate 110 by 110 and 160 by 110 forms. Each row ends at 290 on the
        // first axis (10 + 110 + 10 + 160, or 10 + 160 + 10 + 110).
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,275f,110f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,130f,275f,160f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,10f,145f,160f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,180f,145f,110f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,15f,110f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,130f,15f,160f,110f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.THREE_TO_FOUR);
        listTemplates.add(template);




        //------------------------------------- 18 elements
        template = new collageTemplate();

        // A border of 50-sided forms around two 100-sided forms, all within 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 100f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 200f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 100f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 50f, 100f, 100f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 50f, 100f, 100f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 100f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 50f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 50f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 100f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 200f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 0f, 50f, 50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        // Added last, so it is the final item in every filtered list that it matches.
        listTemplates.add(template);
    }
}

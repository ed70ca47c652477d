package com.branelor.photocollage.photocollage;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.branelor.photocollage.photocollage.ListProperties.CATEGORY;
import com.branelor.photocollage.photocollage.ListProperties.PAID;
import com.branelor.photocollage.photocollage.ListProperties.SCALE;
import com.branelor.photocollage.photocollage.templates.KeyTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TemplatesSingelot {

	private ArrayList<collageTemplate> listTemplates;
	public Map<CATEGORY,Integer> listCategoriesIdStrings;
	private ArrayList<collageTemplate> listTemplatesByPaidCategory=new ArrayList<collageTemplate>();

	public ArrayList<collageTemplate> getListTemplates()
	{
		return listTemplates;
	}

	public ArrayList<collageTemplate> getListTemplates(PAID paid)
	{
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();          
		for (collageTemplate template: listTemplates)
		{
			ArrayList<PAID> paidList=template.getPaid();
			// Templates without any paid type never match.
			if (paidList.size()==0)
			{
				continue;
			}
			boolean isInPaidArray=false;
			for (PAID paidItem:paidList)  //find paid type in paid types of current template
			{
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
		// Kept for getListTemplatesByPaidCategory, which pages over the result of the last call
		// here.
		listTemplatesByPaidCategory=list;
		return list;
	}
	public ArrayList<collageTemplate> getListTemplatesByPaidCategory(int countOfItemsOnPage,int number)
	{
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		// number is a zero-based page. Example: 9 items per page and number 2 give indices 18 to
		// 26, cut at the list size.
		for (int i=countOfItemsOnPage*(number);
				i<countOfItemsOnPage*(number+1) && i<listTemplatesByPaidCategory.size();
				i++)
		{
			list.add(listTemplatesByPaidCategory.get(i));
		}
		return list;
	}
	Map<KeyTemplate,ArrayList<collageTemplate>> navigationTemplates=new LinkedHashMap<KeyTemplate,ArrayList<collageTemplate>>();
	Map<KeyTemplate,Integer> navigationLastNumber=new LinkedHashMap<KeyTemplate,Integer>();


	public ArrayList<collageTemplate> getListTemplates(SCALE scale,CATEGORY category,int countOfForms)
	{
		// Resets the navigation state that getListTemplatesDivided reads. dividedIntoPages sets
		// both maps to null, so this call must come before building pages again.
		lastNavigationIndex=0;
		navigationTemplates=new LinkedHashMap<KeyTemplate,ArrayList<collageTemplate>>();
		navigationLastNumber=new LinkedHashMap<KeyTemplate,Integer>();
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		ArrayList<SCALE> listScales=new ArrayList<SCALE>();
		ArrayList<CATEGORY> listCategories=new ArrayList<CATEGORY>();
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

		for (SCALE CurScale:listScales) //make keys
		{
			for (CATEGORY CurCategory:listCategories)
			{
				KeyTemplate key=new KeyTemplate(CurCategory, CurScale);
				ArrayList<collageTemplate> templates=new ArrayList<collageTemplate>();
				navigationTemplates.put(key, templates);
				// -1 marks a key from which nothing has been taken yet.
				navigationLastNumber.put(key,-1);
			}
		}

		for (collageTemplate template: listTemplates)
		{
			// 0 means no filter on the number of forms.
			if (countOfForms!=0) //if CountOfForms==0 it means all forms was chosen
			{
				if (template.getCountOfForms()!=countOfForms){ continue;} //templates have only countOfForms forms
			}
			SCALE templateScale=template.getScale();
			ArrayList<CATEGORY> templateCategories=template.getCategories();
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
				KeyTemplate key=new KeyTemplate(CurCategory, templateScale);
				// A template in several selected categories is added once per category, so the
				// returned list can hold it more than once.
				navigationTemplates.get(key).add(template);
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
	Map<Integer,ArrayList<collageTemplate>> pagerTemplates=new LinkedHashMap<Integer, ArrayList<collageTemplate>>(); 

	//----cash templates of every screen once and save on Singelot 

	public void dividedIntoPages(Context context,int countOfItemsOnPage,int countOfPages)
	{
		pagerTemplates=new LinkedHashMap<Integer, ArrayList<collageTemplate>>();

		for (int i=0;i<countOfPages;i++)//for every one screen
		{
			ArrayList<collageTemplate> listTemplatesSorted=getListTemplatesDivided(context,countOfItemsOnPage,i);
			pagerTemplates.put(i, listTemplatesSorted);
		}

		navigationLastNumber=null;
		navigationTemplates=null;

	}
	public ArrayList<collageTemplate> getListTemplates(int index)
	{
		return pagerTemplates.get(index);
	}
	int lastNavigationIndex=0;

	private void setNextNavigationIndex() //loop iterator: If it was last set it to first
	{
		// Wraps back to the first key after the last one.
		if (lastNavigationIndex>=navigationTemplates.size()-1)
			lastNavigationIndex=0;
		else 
			lastNavigationIndex++;
	}

	/**
	 * Returns null when the index is past the last key.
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
	 * Builds one page by cycling through the keys in order, taking up to one row of templates from
	 * a key before moving to the next one. State carries over between calls, so pages must be
	 * requested in order after getListTemplates(scale, category, countOfForms) has reset it.
	 */
	public ArrayList<collageTemplate> getListTemplatesDivided(Context context,int countOfItemsOnPage,int pageIndex)
	{
		int fulNoCol=calculateNoOfColumns(context);
		int minNoCol=fulNoCol*2;
		ArrayList<collageTemplate> list=new ArrayList<collageTemplate>();
		KeyTemplate curKey=getKeyByIndex(lastNavigationIndex);
		// Designer templates get two rows' worth of items per turn, other categories get one row.
		int colsNum=curKey.getCategory()==CATEGORY.designer?minNoCol:fulNoCol;
		ArrayList<collageTemplate> curTemplates = navigationTemplates.get(curKey);
		int lastNumber=navigationLastNumber.get(curKey);
		int iterationTempate=0;
		int iterationItems=0; //items taken from the current key in a row
		int iterationPageItems=0; //items taken for the whole page
		// Bounds the loop when no key can supply another template.
		while (iterationTempate < 1000) // Safety -- if can't find another one for 1000 pieces stoping 
		{
			if (checkEndOfCollages() == true) //if end of collections of all keys
			{
				return list;
			}
			iterationTempate++;
			// lastNumber is the index of the last template already taken for this key, starting at
			// -1, so the first increment gives 0.
			lastNumber++; //calculate next collection number
			if (lastNumber<curTemplates.size() && iterationItems<colsNum)
			{
				navigationLastNumber.put(curKey,lastNumber); //save last number to full cash list
				list.add(curTemplates.get(lastNumber));
				iterationPageItems++;
				iterationItems++;
				if (iterationPageItems>=countOfItemsOnPage){return list;}
			}
			else
			{
				setNextNavigationIndex();
				curKey=getKeyByIndex(lastNavigationIndex);
				if (curKey==null) continue;
				colsNum=curKey.getCategory()==CATEGORY.designer?minNoCol:fulNoCol;
				curTemplates = navigationTemplates.get(curKey);
				lastNumber=navigationLastNumber.get(curKey);
				// A count below the new key's row size carries over, so a row left short by one
				// key is topped up by the next. Example: 3 columns and 2 items taken means the
				// next key adds only 1.
				iterationItems=iterationItems>=colsNum?0:iterationItems;
			}
		}
		return list;
	}

	public static float getHeightOneItem(float systemHeight,SCALE scale)
	{
		float columnReSize=systemHeight;

		if (scale==SCALE.ONE_TO_ONE)
		{
			columnReSize=systemHeight;  
		}
		else if (scale==SCALE.THREE_TO_FOUR)
		{
			// Results are truncated to whole pixels. Example: 300 with THREE_TO_FOUR gives 400.
			// Any other scale, such as ALL, gives 0.
			columnReSize=(int) (columnReSize/3.0*4);
		}
		else if (scale==SCALE.FOUR_TO_THREE)
		{
			columnReSize=(int) (columnReSize/4.0*3);

		}
		else if (scale==SCALE.THREE_TO_TWO)
		{
			columnReSize=(int) (columnReSize/3.0*2);
		}
		else if (scale==SCALE.TWO_TO_THREE)
		{
			columnReSize=(int) (columnReSize/2.0*3);
		}
		else if (scale==SCALE.SIXTEEN_TO_NINE)
		{
			columnReSize=(int) (columnReSize/16.0*9);
		}
		else if (scale==SCALE.NINE_TO_SIXTEEN)
		{
			columnReSize=(int) (columnReSize/9.0*16);
		}
		else
			columnReSize=0;
		return columnReSize;
	}

	public static int calculateNoOfColumns(Context context) //calculate number of collumns
	{
		Resources r = context.getResources();
		DisplayMetrics displaymetrics = r.getDisplayMetrics();
		// Example: 1080 px width and a 300 px item give 3.6, truncated to 3 columns.
		float noOfColumns =  (displaymetrics.widthPixels / context.getResources().getDimension(R.dimen.item_height_template_plus_padding));
		return (int)(noOfColumns); 
	}
	public static int getMaxCountOfItemsOnPage(Context context,float systemHeight,float systemWidth,SCALE scale)
	{
		float itemHeight=context.getResources().getDimension(R.dimen.item_height_template_plus_padding);
		// Example: width 1080 and height 1920 with a 300 px item give 3 times 6, so 18 items.
		int heightCount = (int)Math.floor(systemWidth/itemHeight);
		int widthCount = (int)Math.floor(systemHeight/itemHeight);
		int itemsCount = heightCount*widthCount;
		return itemsCount;

	}
	public ArrayList<String> getArrayListCategories(Context context)
	{
		ArrayList<String> list=new ArrayList<String>();
		for (Map.Entry<CATEGORY, Integer> category:listCategoriesIdStrings.entrySet())
		{
			CATEGORY key=category.getKey();
			list.add(context.getString(category.getValue()));
		}
		return list;
	}
}

package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.TemplatesSingelot;
import com.branelor.photocollage.photocollage.data.FormsList;
import com.branelor.photocollage.photocollage.subPanel;
import com.branelor.photocollage.photocollage.templates.KeyTemplate;

public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

    // Количество страниц
    private int countOfPages = 1;
    private subPanel.MAINTYPE mType;
    private int mCountOfItemsOnPage;

    private ListProperties.CATEGORY mCategory = ListProperties.CATEGORY.ALL;
    private int mQuantity;
    private ListProperties.PAID mPaidCategory;

    /**
     * Конструктор
     */
    public ScreenSlidePagerAdapter(
            Context context,
            FragmentManager fm,
            ListProperties.SCALE currentScale,
            float tabWidth,
            float height,
            subPanel.MAINTYPE type,
            ListProperties.CATEGORY category,
            int quantity,
            ListProperties.PAID paidCategory) {
        super(fm);

        mType = type;
        mQuantity = quantity;
        mCategory = category;
        mPaidCategory = paidCategory;
        // Calculate max count of items on page
        mCountOfItemsOnPage = TemplatesSingelot.getMaxCountOfItemsOnPage(
                context,
                tabWidth,
                height,
                currentScale);
        // Calculate max count of pages
        // Select different max count depending on main types
        // The page count is the item count divided by the page size, rounded up. For example, 25
        // items at 12 per page give 3 pages, and an empty list gives 0.
        if(mType == subPanel.MAINTYPE.TEMPLATES)
            countOfPages = (int)Math.ceil(TemplatesSingelot.getInstance().getListTemplates(currentScale, category, quantity).size()/(double)mCountOfItemsOnPage);
        else if(mType == subPanel.MAINTYPE.FORM)
            countOfPages = (int)Math.ceil(FormsList.getArrayListForms().size()/(double)mCountOfItemsOnPage);
        else if(mType == subPanel.MAINTYPE.PAIDCATEGORY)
            countOfPages = (int)Math.ceil(TemplatesSingelot.getInstance().getListTemplates(paidCategory).size()/(double)mCountOfItemsOnPage);
        else
            countOfPages = 0;

        // Now we can calculate templates on pages
        if(mType == subPanel.MAINTYPE.TEMPLATES) {
            // Templates must be split into pages here, before any TEMPLATES PageFragment reads
            // getListTemplates(pageNumber).
            TemplatesSingelot.getInstance().dividedIntoPages(context, mCountOfItemsOnPage, countOfPages);
        }
    }

    // Метод возвращает количество страниц
    @Override
    public int getCount() {
        return countOfPages;
    }

    // Метод возвращает фрагмент - страницу, который будет показан на соответствующей позиции
    // таким образом фрагмент создается только при первом его появлении на экране
    // здесь мы передаем номер страницы, который после будет использоваться фрагментом
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with this item id exists yet.
        return PageFragment.newInstance(mCountOfItemsOnPage, position, mType);
    }

    @Override
    public long getItemId(int position) {
        // Packs type, paid category, category, quantity and position into one id. For example,
        // type 2, paid 1, category 3, quantity 4 and position 5 give 21304005.
        // FragmentPagerAdapter tags fragments by this id, so a different filter gets new
        // fragments. The fields stay apart only while position is below 1000, quantity below 100
        // and each code below 10.
        return PageFragment.typeToInt(mType) * 10000000 +
        PageFragment.paidCategoryToInt(mPaidCategory) * 1000000
                + KeyTemplate.categoryToInt(mCategory) * 100000 +
                mQuantity * 1000 + position;
    }
}

/*
 * Builds one page of a pager as a grid of templates or forms. newInstance packs the page number,
 * the slider type (as an int from typeToInt) and the item count per page into the fragment
 * arguments. onCreate reads the page number, and onCreateView reads the rest, turns the type back
 * with intToType and picks the adapter and data for that page. Taps on templates and forms go to
 * the host, whose context is cast to MainActivity, so the host must be that activity.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.TemplatesSingelot;
import com.branelor.photocollage.photocollage.data.FormsList;
import com.branelor.photocollage.photocollage.forms.FormForCollage;
import com.branelor.photocollage.photocollage.subPanel;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

public class PageFragment extends Fragment{
    // Константы для записи в bundle
    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    static final String ARGUMENT_SLIDER_TYPE = "arg_slider_type";
    static final String ARGUMENT_COUNT_OF_ITEMS_ON_PAGE = "arg_count_of_items_on_page";

    // Отображаемая страница
    int pageNumber = 0;

    int mCountOfItemsOnPage;

    subPanel.MAINTYPE mType;

    /**
     * Turns the slider type into a number for the bundle. intToType must map each number back to
     * the same type.
     */
    public static int typeToInt(subPanel.MAINTYPE type)
    {
        if(type == subPanel.MAINTYPE.TEMPLATES) {
            return 2;
        }
        else if(type == subPanel.MAINTYPE.FORM) {
            return 1;
        }
        else if(type == subPanel.MAINTYPE.PAIDCATEGORY) {
            return 3;
        }

        // Any other type gives 0, and intToType turns 0 back into TEMPLATES.
        return 0;
    }

    /**
     * Reverses typeToInt: 1 is FORM and 3 is PAIDCATEGORY. Every other value, both 2 and an
     * unknown one, falls back to TEMPLATES.
     */
    public static subPanel.MAINTYPE intToType(int sliderType) {
        if(sliderType == 1)
            return subPanel.MAINTYPE.FORM;
        else if(sliderType == 3)
            return subPanel.MAINTYPE.PAIDCATEGORY;
        else
            return subPanel.MAINTYPE.TEMPLATES;
    }

    /**
     * Returns the category's position among PAID.values() by counting up in the loop, so the third
     * constant gives 2.
     */
    public static int paidCategoryToInt(ListProperties.PAID category){

        int number = 0;

        for(ListProperties.PAID cat: ListProperties.PAID.values()){

            if(cat == category){
                return number;
            }

            number++;
        }

        // Reached only when no constant matches, for example with null, so the result is
        // values().length, one past the last position.
        return number;
    }

    // создание фрагмента со страницей с номером pageNumber
    public static PageFragment newInstance(int countOfItemsOnPage, int pageNumber, subPanel.MAINTYPE type) {

        // Page state lives in the arguments bundle, so onCreate and onCreateView read it back from
        // there.
        PageFragment pageFragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        arguments.putInt(ARGUMENT_SLIDER_TYPE, typeToInt(type));
        arguments.putInt(ARGUMENT_COUNT_OF_ITEMS_ON_PAGE, countOfItemsOnPage);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Expects the bundle set by newInstance, since getArguments() is used without a null
        // check.
        pageNumber = bundle.getInt(ARGUMENT_PAGE_NUMBER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mCountOfItemsOnPage = getArguments().getInt(ARGUMENT_COUNT_OF_ITEMS_ON_PAGE);
        mType = intToType(getArguments().getInt(ARGUMENT_SLIDER_TYPE));

        // With a null root, the layout params on the inflated root are not applied, because there
        // is no parent to build them for.
        View view = inflater.inflate(R.layout.fragment_pager, null);

        // RecyclerView for the items of this page
        RecyclerView rvDetail = view.findViewById(R.id.recycler_expand);

        // Keeps up to 16000 off-screen item views in the cache rather than rebinding them.
        // HorizontalAdapter rebuilds the whole preview on each bind.
        rvDetail.setItemViewCacheSize(16000);

        // Initialize the recycler view
        final Context context = view.getContext();
        // Setup its layout manager
        rvDetail.setHasFixedSize(true);
        // The column count comes from the context, so the grid width follows the screen.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                context,
                TemplatesSingelot.calculateNoOfColumns(context));
        rvDetail.setLayoutManager(layoutManager);
        // Select series depending on main type
        if (mType == subPanel.MAINTYPE.TEMPLATES) {
            // The page's templates are read by page number alone. ScreenSlidePagerAdapter splits
            // them with dividedIntoPages in its constructor, before getItem creates any page.
            HorizontalAdapter adapter = new HorizontalAdapter(
                    TemplatesSingelot.getInstance().getListTemplates(pageNumber),
                    new HorizontalAdapter.OnItemClickListener() {
                        public void onItemClick(int position, collageTemplate item) {
                            ((MainActivity) context).setTemplate(item, false);
                        }
                    });
            rvDetail.setAdapter(adapter);
        } else if (mType == subPanel.MAINTYPE.FORM) {
            // Forms are sliced by the page size and page number read from the arguments.
            FormsAdapter adapter = new FormsAdapter(
                    FormsList.getArrayListForms(mCountOfItemsOnPage, pageNumber),
                    new FormsAdapter.OnItemClickListener() {
                        public void onItemClick(int position, FormForCollage item) {
                            ((MainActivity) context).changeForm(item);
                        }
                    });
            rvDetail.setAdapter(adapter);
        } else if(mType == subPanel.MAINTYPE.PAIDCATEGORY){
            // Paid-category templates are sliced by the page size and page number, like forms.
            HorizontalAdapter adapter = new HorizontalAdapter(
                    TemplatesSingelot.getInstance().getListTemplatesByPaidCategory(mCountOfItemsOnPage, pageNumber),
                    new HorizontalAdapter.OnItemClickListener() {
                        // Does nothing on purpose, so paid templates are shown but can't be
                        // picked.
                        public void onItemClick(int position, collageTemplate item) {
                            // Нажатие на темплейт платной категории не обрабатывается
                        }
                    });
            rvDetail.setAdapter(adapter);
        }

        return view;
    }
}

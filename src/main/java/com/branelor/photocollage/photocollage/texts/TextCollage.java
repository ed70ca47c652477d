/*
 * Manages the text labels laid over a collage, keeping the list of text containers and which one
 * is current, and drives the input panel and soft keyboard in the hosting screen. Input starts in
 * showNewEnterText or showEditExistingText, which set newEditText and open the panel. It ends in
 * readyInputText, which either creates a container or updates the current one before closing the
 * panel. Containers can also be built from a template element or copied from the current one, and
 * each new view is passed to MainActivity to be shown. Every Context given must be the
 * MainActivity, since it is cast to Activity and MainActivity.
 */
package com.branelor.photocollage.photocollage.texts;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.fontsFromAsset;
import com.branelor.photocollage.photocollage.utils;

import java.util.ArrayList;

public class TextCollage {

    /**
     * True from showEnterText until hideEnterText, and reported by isEdit.
     */
    private boolean showEditText;
    /**
     * Chosen by the two show methods and read by readyInputText to decide between creating a
     * container and editing the current one.
     */
    private boolean newEditText;

    public ArrayList <ContainerTextOnPhoto> listTextContainers;
    /**
     * Target of edit, copy and changeScale. It is null at first and again after any deletion.
     */
    public ContainerTextOnPhoto mCurrentTextContainer;
    /**
     * Vertical shift per existing container for new ones, so with two containers already present
     * the next one starts at y = 100.
     */
    int STEP; // сдвиг текст контейнеров
    private fontsFromAsset fonts;

    public TextCollage(Context context){
        showEditText = false;
        newEditText = false;

        STEP=50;

        listTextContainers=new ArrayList<>();
        mCurrentTextContainer = null;

        fonts=new fontsFromAsset(context);

    }

    // идёт ли редактирование текста
    public boolean isEdit(){
        return showEditText;
    }

    // ставим текст на передний план
    public void frontOfCollage(){
        for (ContainerTextOnPhoto textOnPhoto:listTextContainers){
            textOnPhoto.frontOfCollage();
        }
    }

    // убираем атрибуты для создания
    public void hideTextAttribute() {
        // Empty containers are removed before the rest lose their editing attributes.
        deleteEmpty();
        for (ContainerTextOnPhoto textOnPhoto:listTextContainers){
            textOnPhoto.hideContainerAttribute();
        }
    }

    //удаляем пустые контейнеры
    public void deleteEmpty() {
        ArrayList <Integer> list= new ArrayList<>();
        ContainerTextOnPhoto container;
        // Indices are gathered first, so the list is not changed while this loop walks it.
        for (int i=0; i<listTextContainers.size(); i++){
            container=listTextContainers.get(i);
            if (container.getText().length()==0) list.add(i);
        }
        // Walking the indices from last to first means that if a deletion removes an entry from
        // the list, no index still to be used is shifted.
        for (int i=list.size()-1; i>=0; i--) {
            container = listTextContainers.get(list.get(i));
            container.deleteThisTextContainer();
        }
    }

    // копируем текущий контейнер текста
    public void copyContainerText(Context context){
        if (mCurrentTextContainer != null){
            float x=0;
            // The copy is placed at x = 0 and stacked below the others; with three containers it
            // lands at y = 150.
            float y=STEP*listTextContainers.size();
            ContainerTextOnPhoto textContainer =new ContainerTextOnPhoto(context,x,y,0,0);
            // The copy takes over the current container's properties and then becomes current
            // itself.
            textContainer.copyProp(mCurrentTextContainer);
            mCurrentTextContainer=textContainer;
            listTextContainers.add(textContainer);
            ((MainActivity)context).addTextContainer(textContainer.getView());
        }
    }

    // показываем набор нового текста
    public void showNewEnterText(Context context){
        newEditText=true;
        showEnterText(context,"");
    }

    // показываем редактирование существующего текста
    public void showEditExistingText(Context context){
        newEditText=false;
        // With no current container the panel stays closed, while newEditText is already false.
        if (mCurrentTextContainer != null){
            showEnterText(context, mCurrentTextContainer.getText());
        }
    }

    // показываем поле для редактирования текста
    public void showEnterText(Context context, String text) {
        /* показываем поле для редактирования */
        ((LinearLayout)((Activity)context).findViewById(R.id.inputTextSpace)).setVisibility(View.VISIBLE);
        EditText inputTextWidget = ((Activity)context).findViewById(R.id.inputText);
        // Clears any earlier input before putting in the given text.
        inputTextWidget.setText("");
        inputTextWidget.append(text);
        inputTextWidget.setFocusable(true);
        showKeyboard(context, inputTextWidget);
        showEditText = true;
        inputTextWidget.requestFocus();
    }

    // показываем клавиатуру для ввода текста
    public void showKeyboard(Context context, EditText inputTextWidget) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // прячем клавиатуру для ввода текста
    public void hideKeyboard(Context context) {
        try {
            // The window token is taken from the focused view, so nothing is hidden when no view
            // has focus. Any exception is ignored.
            View v = ((Activity) context).getCurrentFocus();
            if (v != null) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        catch (Exception ex) {
        }
    }

    // прячем текстовое поле ввода
    public void hideEnterText(Context context) {
        hideKeyboard(context);
        ((EditText)((Activity)context).findViewById(R.id.inputText)).clearFocus();
        ((LinearLayout)((Activity)context).findViewById(R.id.inputTextSpace)).setVisibility(View.GONE);
        showEditText = false;
    }

    // завершили ввод текста
    public void readyInputText(Context context){
        EditText inputText=((Activity)context).findViewById(R.id.inputText);
        Editable text=inputText.getText();
        // The flag set by the last show call picks the branch. If the current container was
        // deleted in between, the edited text is dropped.
        if (newEditText) {
            addTextContainer(context, text);
        } else {
            if (mCurrentTextContainer != null) {
                mCurrentTextContainer.addText(text);
            }
        }

        // The panel is closed and showEditText reset on every path.
        hideEnterText(context);
    }

    // отменили ввод текста
    public void cancelInputText(Context context){
        // Closes the panel without touching any container.
        hideEnterText(context);
    }

    // показываем свойства текста
    public void showPropText(Context context){
        ((MainActivity)context).showPropText();
    }

    // добавляем новый контейнер с текстом со сдвигом от предыдущих
    public void addTextContainer(Context context, Editable text){

        // The properties panel is shown first, then a container stacked by STEP is created at x =
        // 0 and made current.
        showPropText(context);

        float x=0;
        float y=STEP*listTextContainers.size();
        ContainerTextOnPhoto textContainer=new ContainerTextOnPhoto(context,x,y,0,0);
        textContainer.addText(text);
        mCurrentTextContainer = textContainer;
        listTextContainers.add(textContainer);
        ((MainActivity)context).addTextContainer(textContainer.getView());
    }

    // добавляем контейнер, заданный шаблоном
    public void addTextContainer(Context context, TextInTemplate textElement, float collageWidth, float collageHeight, ListProperties.SCALE scale) {
        // The template element's position and size are turned into a rectangle on the collage of
        // the given size and scale.
        RectF rect = utils.getRectForItem(collageWidth, collageHeight, scale, textElement.getPositionX(), textElement.getPositionY(), textElement.getWidth(), textElement.getHeight());
        float pad=context.getResources().getDimension(R.dimen.margin_textview);
        // The position is moved up and left by the text view margin, and the pad is taken back off
        // the size. As a result width equals rect.right - rect.left: with pad 8, left 100 and
        // right 300, x is 92 and width is 200. Height works out the same way to rect.top -
        // rect.bottom.
        float x = rect.left - pad;
        float y = rect.bottom - pad;
        float width = rect.right-x-pad;
        float height = rect.top-y-pad;

        // The size is truncated to whole pixels by the int casts.
        ContainerTextOnPhoto textContainer=new ContainerTextOnPhoto(context,x,y,(int)width, (int)height);
        textContainer.addText(textElement.getText());
        textContainer.setCurrentValue(ListProperties.PROPERTIES.TEXTCOLOR, textElement.getTextColor());
        textContainer.setCurrentValue(ListProperties.PROPERTIES.TEXTFONT, textElement.getFont());
        textContainer.setCurrentValue(ListProperties.PROPERTIES.TEXTSIZE, (int)textElement.getTextSize());
        // FOUR_TO_THREE collages use BIG_KOEFF and every other scale uses KOEFF.
        float koeff = ListProperties.KOEFF;
        if (scale == ListProperties.SCALE.FOUR_TO_THREE) koeff = ListProperties.BIG_KOEFF;
        // The template size is a share of the collage height. A size equal to koeff / 10 on a 1000
        // px tall collage gives 100 px text.
        textContainer.setTextSizeInPx(textElement.getTextSize()/koeff*collageHeight);

        mCurrentTextContainer = textContainer;
        listTextContainers.add(textContainer);
        ((MainActivity)context).addTextContainer(textContainer.getView());
    }

    // выборка контейнера
    public void selectTextContainer(ContainerTextOnPhoto container){
        mCurrentTextContainer = container;
    }
    //удаляем записанный контейнер
    public void deleteTextContainer(ContainerTextOnPhoto container){
        // The current selection is cleared whichever container is removed.
        listTextContainers.remove(container);
        mCurrentTextContainer = null;
    }

    // редактирум контейнер надписи
    public void editTextContainer(Context context){
        showEditExistingText(context);
    }

    // изменение размера текста
    public void changeScale(float scale) {
        // Does nothing when no container is selected.
        if (mCurrentTextContainer!=null){
            mCurrentTextContainer.changeScale(scale);
        }
    }

    public ArrayList<String> getArrayFonts(){
        return fonts.getArrayFonts();
    }
}

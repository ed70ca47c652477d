/*
 * Holds the description of one collage: its photo zones, texts and stickers, scale, frame padding,
 * preview resource id, and the categories and paid catalogs it belongs to. Every constructor
 * starts with empty lists, a preview id of -1 and default padding, with either ONE_TO_ONE or the
 * given scale. The template is filled through the add and set calls. The getters return the live
 * lists, so callers that change them change the template. wasBought checks the listed paid
 * catalogs against the shared TemplatesSingelot instance.
 */
package com.branelor.photocollage.photocollage.templates;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.TemplatesSingelot;
import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.stickers.StickerInTemplate;
import com.branelor.photocollage.photocollage.texts.TextInTemplate;

import java.util.ArrayList;

public class collageTemplate {

    private ArrayList<formInTemplate> mItems;
    private ArrayList<TextInTemplate> mTextItems;
    private ArrayList<StickerInTemplate> mStickerItems;
    /**
     * -1 means no preview picture has been set.
     */
    private int mResPictureId;
    private ListProperties.SCALE mCurrentScale;
    private int mPadding;
    /**
     * Incremented by addItem but can be overwritten by setCountOfForms, so it need not equal
     * mItems.size(). The items constructor leaves it at 0 whatever list it receives.
     */
    private int mCountOfForms;

    private ArrayList<ListProperties.CATEGORY> mCategories;
    private ArrayList<ListProperties.PAID> mPaid;


    // конструктор по умолчанию
    public collageTemplate() {
        mItems = new ArrayList<>();
        mItems.clear();
        mItems = new ArrayList<>();
        mTextItems = new ArrayList<>();
        mTextItems.clear();
        mTextItems = new ArrayList<>();
        mStickerItems = new ArrayList<>();
        mStickerItems.clear();
        mStickerItems = new ArrayList<>();
        mResPictureId = -1;
        mCurrentScale = ListProperties.SCALE.ONE_TO_ONE;
        mPadding = ListProperties.FRAMEPADDING_DEFAULT;
        mCategories = new ArrayList<>();
        mPaid = new ArrayList<>();
        mCountOfForms = 0;
    }

    // конструктор с заданым масштабом
    public collageTemplate(ListProperties.SCALE scale) {
        mItems = new ArrayList<>();
        mItems.clear();
        mItems = new ArrayList<>();
        mTextItems = new ArrayList<>();
        mTextItems.clear();
        mTextItems = new ArrayList<>();
        mStickerItems = new ArrayList<>();
        mStickerItems.clear();
        mStickerItems = new ArrayList<>();
        mResPictureId = -1;
        mCurrentScale = scale;
        mPadding = ListProperties.FRAMEPADDING_DEFAULT;
        mCategories = new ArrayList<>();
        mPaid = new ArrayList<>();
        mCountOfForms = 0;
    }

    // конструктор с массивом зон
    public collageTemplate(ArrayList<formInTemplate> items) {
        mItems = new ArrayList<>();
        mItems.clear();
        // The zones are copied into a new list, so later adds or removes on the caller's list do
        // not reach this template, though the zone objects themselves are shared.
        mItems = new ArrayList<>(items);
        mTextItems = new ArrayList<>();
        mTextItems.clear();
        mTextItems = new ArrayList<>();
        mStickerItems = new ArrayList<>();
        mStickerItems.clear();
        mStickerItems = new ArrayList<>();
        mResPictureId = -1;
        mCurrentScale = ListProperties.SCALE.ONE_TO_ONE;
        mPadding = ListProperties.FRAMEPADDING_DEFAULT;
        mCategories = new ArrayList<>();
        mPaid = new ArrayList<>();
        mCountOfForms = 0;
    }

    /**
     * True only when NEW is among the categories added through setCategory.
     */
    public boolean isNew(){
        boolean isNew = false;
        for (ListProperties.CATEGORY category : mCategories) {
            if (category == ListProperties.CATEGORY.NEW) {
                isNew = true;
                break;
            }
        }
        return isNew;
    }

    public void setPadding(int padding) {
        mPadding = padding;
    }

    public int getPadding() {
        return mPadding;
    }

    public void setScale(ListProperties.SCALE scale) {
        mCurrentScale = scale;
    }

    public ListProperties.SCALE getScale() {
        return mCurrentScale;
    }

    // добавление зоны в шаблон
    public void addItem(formInTemplate item) {
        mItems.add(item);
        mCountOfForms++;
    }

    public void addText(TextInTemplate item) {
        mTextItems.add(item);
    }

    public void addSticker(StickerInTemplate item) {
        mStickerItems.add(item);
    }

    public void setResPictureId(int resId) {
        mResPictureId = resId;
    }

    public int getResPictureId() {
        return mResPictureId;
    }

    public ArrayList<formInTemplate> getItems() {
        return mItems;
    }

    public ArrayList<TextInTemplate> getTextItems() {
        return mTextItems;
    }

    public ArrayList<StickerInTemplate> getStickerItems() {
        return mStickerItems;
    }

    /**
     * An index equal to or past the list size yields null instead of an exception.
     */
    public formInTemplate getItemById(int idItem) {
        if (idItem >= mItems.size()) return null;
        return mItems.get(idItem);
    }

    /**
     * Appends rather than replaces, so one template can belong to several categories and repeats
     * are kept.
     */
    public void setCategory(ListProperties.CATEGORY category) {
        mCategories.add(category);
    }

    public ArrayList<ListProperties.CATEGORY> getCategories() {
        return mCategories;
    }

    /**
     * Like setCategory, this appends, building the list of catalogs that can unlock the template.
     */
    public void setPaid(ListProperties.PAID isPaid) {
        mPaid.add(isPaid);
    }

    public ArrayList<ListProperties.PAID> getPaid() {
        return mPaid;
    }

    public void setCountOfForms(int countOfForms) {
        mCountOfForms = countOfForms;
    }

    public int getCountOfForms() {
        return mCountOfForms;
    }

    /**
     * A template with no paid entries counts as bought. Otherwise it is bought if any one of its
     * catalogs reports paid. For example, with catalogs [A, B] where only B is paid, the result is
     * true.
     */
    public boolean wasBought() {
        boolean result = true;
        ArrayList<ListProperties.PAID> paid = this.getPaid();
        int mt = paid.size();
        if (mt > 0) {
            result = false;
            for (ListProperties.PAID paidID : paid) {
                // Each PAID value is looked up in the singleton's paidCatalogs, and the first
                // catalog reporting paid settles the result.
                if (TemplatesSingelot.getInstance().paidCatalogs.get(paidID).getIsPaid()) {
                    result = true;
                }
            }
        }
        return result;
    }
}

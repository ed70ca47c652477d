/*
 * Holds a row number, a form number assigned later through setForm, a flag for showing the item in
 * a list (true unless a constructor or setShow says otherwise), and a growable list of PAID
 * values. The row is fixed at construction, while the form, flag and PAID list can change
 * afterwards.
 */
package com.branelor.photocollage.photocollage.forms;

import com.branelor.photocollage.photocollage.ListProperties;

import java.util.ArrayList;

public class FormForCollage {
    private int mRow;
    private int mForm;
    private boolean showInList = true;
    private ArrayList<ListProperties.PAID> mPaid;

    public FormForCollage(int row){
        mRow = row;
        mPaid = new ArrayList<>();
        showInList = true;
    }

    public FormForCollage(int row, boolean show){
        mRow = row;
        mPaid =  new ArrayList<>();
        showInList = show;
    }

    /**
     * Starts the PAID list with this one value, and addPaid can append more.
     */
    public FormForCollage(int row, boolean show,ListProperties.PAID paid){
        mRow = row;
        mPaid =  new ArrayList<>();
        mPaid.add(paid);
        showInList = show;
    }

    public void addPaid(ListProperties.PAID paid){
        mPaid.add(paid);
    }
    public int getRow(){
        return mRow;
    }

    public void setForm(int form){
        mForm = form;
    }
    public void setShow(boolean show){
        showInList = show;
    }
    public boolean getShowInList(){
        return showInList;
    }

    public int getForm(){
        return mForm;
    }

    /**
     * Returns the list itself rather than a copy, so callers that change it change this object.
     */
    public ArrayList<ListProperties.PAID> getPaid(){
        return mPaid;
    }
}

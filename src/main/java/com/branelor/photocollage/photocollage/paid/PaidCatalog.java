/*
 * Holds one purchasable template set: its name string, picture resource, store product id and
 * quantity. It also holds a paid flag that starts false and is set from billing results.
 */
package com.branelor.photocollage.photocollage.paid;

import android.content.Context;

public class PaidCatalog {
    private String mIdInGooglePlay;
    private int mStringName;
    private int mResPicture;
    private int mQuanility;
    private boolean wasBought;

    public PaidCatalog(int stringName, int resPicture, String idInGooglePlay, int quantity){
        this.mStringName=stringName;
        this.mResPicture=resPicture;
        this.mIdInGooglePlay=idInGooglePlay;
        this.wasBought =false;
        this.mQuanility=quantity;
    }

    public int getQuantility(){
        return mQuanility;
    }
    /**
     * Resolves the stored string resource id through the given context on each call.
     */
    public String getStringName(Context context){
        return context.getResources().getString(mStringName);
    }
    public String getNumberInGooglePlay(){
        return mIdInGooglePlay;
    }
    public int getResPicture(){
        return mResPicture;
    }
    public void setPaid(boolean wasPaid){
        wasBought=wasPaid;
    }
    public boolean getIsPaid(){
        return wasBought;
    }


}

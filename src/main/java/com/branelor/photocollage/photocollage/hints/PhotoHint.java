/*
 * Shows a dialog with the photo-menu hint and lets the user turn it off for good. showHint runs
 * only while needShowHint holds, which needs both that this instance has not shown the hint yet
 * and that the activity's preferences hold no opt-out. The "never show" button stores 1 under
 * NEVER_SHOW_AGAIN, and needShowFromPref treats any value other than 0 as an opt-out. removeHint
 * dismisses the dialog only if this instance opened it.
 */
package com.branelor.photocollage.photocollage.hints;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.photocollage.R;

public class PhotoHint {

    public static int HINT_TOUCH = 1;

    private LinearLayout convertView;
    private AlertDialog hintDialog;
    private static String neverShow = "NEVER_SHOW_AGAIN";
    private boolean firstShowHint = true;
    private boolean isNowShow = false;
    RelativeLayout mParentLayout=null;
    private int sizeHintWidth = 200, sizeHintHeight = 250;

    public void showHint(RelativeLayout parentLayout, int hintId, float x, float y, int width, int height){
        // The layout's context must be an Activity, or the cast throws ClassCastException.
        if (!needShowHint((Activity) parentLayout.getContext()))
            return;
        // Stored before the dialog is built because the "never show" listener reads it later.
        mParentLayout = parentLayout;
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(parentLayout.getContext());
        builderSingle.setMessage(R.string.hint_photo_menu);
        builderSingle.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setNegativeButton(R.string.never_show, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                neverShowAgain((Activity) mParentLayout.getContext());
                dialog.dismiss();
            }
        });
        hintDialog = builderSingle.show();
        // Blocks any later showHint on this instance, even if the user only pressed OK.
        firstShowHint = false;
        isNowShow = true;
    }
    public void removeHint(){
        if (!isNowShow)
            return;
        if (mParentLayout==null)
            return;
        mParentLayout.removeView(convertView);
        hintDialog.dismiss();
        isNowShow = false;
    }

    public boolean needShowHint(Activity activity){
        return (firstShowHint && needShowFromPref(activity));
    }

    public void neverShowAgain(Activity activity){
        // getPreferences belongs to the calling activity, so the opt-out only counts for that
        // activity.
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(neverShow, 1);
        editor.commit();
    }

    boolean needShowFromPref(Activity activity){
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        int defaultValue = 0;
        // A missing key reads as 0, so the hint shows until the user opts out.
        long neverShowValue = sharedPref.getInt(neverShow, defaultValue);
        if (neverShowValue==0)
            return true;
         else
            return false;
    }
}

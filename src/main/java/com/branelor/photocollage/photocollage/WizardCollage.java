package com.branelor.photocollage.photocollage;

import android.view.View;

/**
 * Leads MainActivity through a new collage: 1 photos, 2 template (filtered by the number of
 * photos), 3 background, 4 frame, 5 text and stickers. Next on the last step saves.
 */
public class WizardCollage {
    private static final int LAST_STEP = 5;
    private MainActivity mActivity;
    public int mStep = 0;

    public WizardCollage(MainActivity activity) {
        mActivity = activity;
    }

    public int getStep() {
        return mStep;
    }

    /**
     * Shows the step's panel; the picked photos reach the cells when a template is chosen. The
     * step panels are the top of the wizard, so their Back button is hidden.
     */
    public void goStep(int step) {
        mStep = step;
        if (step == 1) {
            mActivity.showFileChoicer(MainActivity.FILE_SELECT, mActivity.maxQuantityFiles);
            return;
        }
        if (step == 2) {
            mActivity.showTemplatesChoicer(mActivity.namesFiles.size());
            mActivity.panel.showMinorPanel(subPanel.MAINTYPE.TEMPLATES);
        } else if (step == 3) {
            mActivity.panel.showMinorPanel(subPanel.MAINTYPE.BCK);
        } else if (step == 4) {
            mActivity.panel.currentApply = ListProperties.APPLY.ALL;
            mActivity.panel.showMinorPanel(subPanel.MAINTYPE.FRAME);
        } else {
            mActivity.panel.showMinorPanel(subPanel.MAINTYPE.WIZARD);
        }
        View back = mActivity.findViewById(R.id.buttonBack);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    public void goNextStep() {
        if (mStep < LAST_STEP) {
            goStep(mStep + 1);
        } else {
            mActivity.save();
        }
    }

    public void goPrevStep() {
        if (mStep > 1) {
            goStep(mStep - 1);
        }
    }
}

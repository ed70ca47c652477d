/*
 * Keeps the stickers placed on a collage as a list of StickerContainer objects and tracks the
 * selected one. addSticker builds a container, stores it, selects it and hands its view to the
 * hosting MainActivity; deletion and scaling then act on that list and selection.
 */
package com.branelor.photocollage.photocollage.stickers;

import android.content.Context;
import android.graphics.RectF;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.utils;

import java.util.ArrayList;

public class StickerCollage {
    public ArrayList<StickerContainer> listStikerContainers = new ArrayList<>();
    public StickerContainer mCurrentSticker = null;

    Context mContext;

    public StickerCollage (Context context) {
        mContext = context;
    }

    public void selectStickerContainer(StickerContainer stickerContainer) {
        mCurrentSticker = stickerContainer;
    }

    /**
     * Clears the selection even if the removed container was not the selected one.
     */
    public void deleteStickerContainer(StickerContainer stickerContainer) {
        listStikerContainers.remove(stickerContainer);
        mCurrentSticker = null;
    }

    public void deleteAddWithTemplate() {
        ArrayList<Integer> indexs = new ArrayList<>();
        for (int i = 0; i < listStikerContainers.size(); i++) {
            if (listStikerContainers.get(i).mAddWithTemplate) {
                indexs.add(i);
            }
        }

        // Goes from the last match down, so if a container's own delete removes it from
        // listStikerContainers, lower stored indexes stay valid; with matches at 1 and 3, removing
        // 3 first leaves 1 in place.
        for (int i = indexs.size() - 1; i >= 0; i--) {
            listStikerContainers.get(indexs.get(i)).deleteStickerContainer();
        }
    }

    public void addSticker(float collageWidth, float collageHeight, ListProperties.SCALE scaleType, Sticker sticker, float positionX, float positionY, float itemWidth, float itemHeight, boolean addWithTemplate) {
        // The cast at the end of this method requires mContext to be a MainActivity.
        RectF frame = utils.getRectForItem(collageWidth, collageHeight, scaleType, positionX, positionY, itemWidth, itemHeight);

        float left, top, width, height;
        left = frame.left; top = frame.bottom;
        width = frame.right - frame.left; height = frame.top - frame.bottom;

        StickerContainer stickerContainer = new StickerContainer(mContext, left, top, width, height, sticker.getDetailUrl(), sticker.getDetailIdResource(), addWithTemplate);
        listStikerContainers.add(stickerContainer);
        mCurrentSticker = stickerContainer;
        ((MainActivity) mContext).addStickerContainer(stickerContainer.getView());
    }

    public void hideAttribute() {
        for (StickerContainer stickerContainer : listStikerContainers) {
            stickerContainer.hideContainerAttribute();
        }
    }

    public void changeScale(float scale) {
        // Does nothing when no sticker is selected.
        if (mCurrentSticker != null)
            mCurrentSticker.changeScale(scale);
    }
}

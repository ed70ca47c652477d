/*
 * Builds a gradient editor panel with a color picker and its alpha and brightness sliders, a
 * 4-column grid of eight color slots, nine direction buttons and a preview image. Picker changes
 * only record the pending color in mLastColor. Tapping a slot opens the picker panel and remembers
 * the slot in mLastNumber. The ready button then writes the pending color into both mColors, the
 * gradient's own colors, and mColorsForRecycle, the eight slots shown in the grid and padded with
 * 0. Direction buttons change the type and orientation of the GradientCollage, and every change
 * redraws the preview through updateResultGradient.
 */
package com.branelor.photocollage.photocollage.backgrounds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.adapters.ColorOfGradientChoicherAdapter;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;

/**
 * Compound view that inflates its own layout; all three constructors go through init, so it works
 * when built from code and when inflated from XML.
 */
public class PickerGradientView extends FrameLayout {
    private ColorPickerView mPickerView;
    ImageView mResultGradientView;
    /**
     * Colors the gradient actually uses, in order; it starts as white then blue, and this same
     * list object is passed to the GradientCollage.
     */
    ArrayList<Integer> mColors = new ArrayList<>();
    /**
     * Backing list of the slot grid, kept at eight entries: filled colors first, then 0 for each
     * unused slot.
     */
    ArrayList<Integer> mColorsForRecycle = new ArrayList<>();
    private GradientCollage mGradientCollage;

    /**
     * Color last reported by the picker; it reaches a slot only when the ready button is pressed.
     */
    private int mLastColor = Color.WHITE;
    /**
     * Index of the slot most recently tapped, read by both the ready and the delete buttons.
     */
    private int mLastNumber = 0;
    /**
     * Together with mLastType, marks which direction button is highlighted so setGradientParams
     * can reset it; the start values 0 and LEFT_RIGHT match the initial collage, whose button is
     * buttonDirectionR.
     */
    private GradientDrawable.Orientation mLastOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int mLastType = 0;
    ColorOfGradientChoicherAdapter mColorOfGradientChoicherAdapter;


    public PickerGradientView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PickerGradientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickerGradientView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.picker_gradient_view, this);
        mResultGradientView = view.findViewById(R.id.resultGradient);
        mPickerView = view.findViewById(R.id.gradientColorPicker);
        // Every picker move, whether from the user or not, only updates the label, the tile and
        // mLastColor.
        mPickerView.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> {
            setLayoutColor(envelope);
        });
        AlphaSlideBar alphaSlideBar = view.findViewById(R.id.alphaSlideBar);
        mPickerView.attachAlphaSlider(alphaSlideBar);
        BrightnessSlideBar brightnessSlideBar = view.findViewById(R.id.brightnessSlide);
        mPickerView.attachBrightnessSlider(brightnessSlideBar);


        mColors.add(Color.WHITE); mColors.add(Color.BLUE);
        mGradientCollage = new GradientCollage(0, GradientDrawable.Orientation.LEFT_RIGHT,mColors);
        mColorsForRecycle.addAll(mColors);
        // Pads the slot list from 2 to 8 entries with 0, which fills two rows of the 4-column
        // grid.
        for (int i = 2; i < 8; i++) {
            mColorsForRecycle.add(0);
        }
        RecyclerView recyclerView  = view.findViewById(R.id.recycle_gradient_color_choicher);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager( gridLayoutManager ) ;
        mColorOfGradientChoicherAdapter = new ColorOfGradientChoicherAdapter(mColorsForRecycle, new ColorOfGradientChoicherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Integer item) {
                showColorChoicher(position);
            }
        });
        recyclerView.setAdapter(mColorOfGradientChoicherAdapter);

        view.findViewById(R.id.buttonGradientColorReady).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideColorChoicer();
            }
        });

        view.findViewById(R.id.buttonGradientDelete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteColorFromGradient();
            }
        });

        updateResultGradient();


        // Each outer direction button maps to one orientation with type 0; the center button uses
        // type 1 with TOP_BOTTOM, and getButtonIdFromOrientation maps any nonzero type back to it.
        view.findViewById(R.id.buttonDirectionTL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.BR_TL);
            }
        });
        view.findViewById(R.id.buttonDirectionT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.BOTTOM_TOP);
            }
        });
        view.findViewById(R.id.buttonDirectionTR).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.BL_TR);
            }
        });

        view.findViewById(R.id.buttonDirectionL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.RIGHT_LEFT);
            }
        });
        view.findViewById(R.id.buttonDirectionRadian).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(1, GradientDrawable.Orientation.TOP_BOTTOM);
            }
        });
        view.findViewById(R.id.buttonDirectionR).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.LEFT_RIGHT);
            }
        });

        view.findViewById(R.id.buttonDirectionBL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.TR_BL);
            }
        });
        view.findViewById(R.id.buttonDirectionB).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.TOP_BOTTOM);
            }
        });
        view.findViewById(R.id.buttonDirectionBR).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradientParams(0, GradientDrawable.Orientation.TL_BR);
            }
        });
    }

    /**
     * Applies the new type and orientation, redraws, then moves the highlight. The old button is
     * reset before the new one is marked, so tapping the already active button leaves it
     * highlighted. mLastType and mLastOrientation are updated last because the reset reads them.
     */
    private void setGradientParams(int type, GradientDrawable.Orientation orientation){
        mGradientCollage.setType(type);
        mGradientCollage.setOrientation(orientation);
        updateResultGradient();

        findViewById(getButtonIdFromOrientation(mLastType, mLastOrientation)).
                setBackgroundResource(R.drawable.direction_bck_no_active);

        findViewById(getButtonIdFromOrientation(type, orientation)).
                setBackgroundResource(R.drawable.direction_bck_active);

        mLastOrientation = orientation;
        mLastType = type;
    }

    /**
     * Inverse of the listeners in init: a linear orientation maps to the button on the side the
     * gradient runs towards, e.g. TL_BR gives buttonDirectionBR. The final else covers BR_TL, and
     * any type other than 0 returns the radial button whatever the orientation.
     */
    private int getButtonIdFromOrientation(int type, GradientDrawable.Orientation orientation){
        if (type == 0){
            if (orientation == GradientDrawable.Orientation.TL_BR) {
                return R.id.buttonDirectionBR;
            }else if (orientation == GradientDrawable.Orientation.TR_BL) {
                return R.id.buttonDirectionBL;
            }else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
                return R.id.buttonDirectionR;
            }else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
                return R.id.buttonDirectionB;
            }else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
                return R.id.buttonDirectionL;
            }else if (orientation == GradientDrawable.Orientation.BL_TR) {
                return R.id.buttonDirectionTR;
            }else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                return R.id.buttonDirectionT;
            }else {
                return R.id.buttonDirectionTL;
            }
        }else {
            return R.id.buttonDirectionRadian;
        }
    }

    /**
     * Asks the collage for a drawable sized to the preview's current width and shows it.
     */
    private void updateResultGradient(){
        if (mGradientCollage != null) {
            mResultGradientView.setImageDrawable(
                    mGradientCollage.getDrawable(mResultGradientView.getWidth()));
        }
    }

    /**
     * Shows the picker panel and hides the grid panel; INVISIBLE keeps the grid's space in the
     * layout.
     */
    private void showColorChoicher(int numberInRecycle){
        mLastNumber = numberInRecycle;
        findViewById(R.id.gradientColorPanel_1).setVisibility(VISIBLE);
        findViewById(R.id.gradientColorPanel_2).setVisibility(INVISIBLE);
    }

    /**
     * Closes the picker and commits mLastColor to the selected slot.
     */
    private void hideColorChoicer(){
        findViewById(R.id.gradientColorPanel_1).setVisibility(GONE);
        findViewById(R.id.gradientColorPanel_2).setVisibility(VISIBLE);
        setGradientColor();
    }

    /**
     * Deletion is refused with a dialog only when the gradient has at most two colors and the slot
     * is 0 or 1; e.g. colors [white, blue] with slot 1 shows the dialog. Removing a slot shifts
     * later slots left and appends 0, keeping eight entries. If the slot was an empty one beyond
     * mColors, only the grid shifts.
     */
    private void deleteColorFromGradient(){
        if (mColors.size() > 2 || mLastNumber >= 2){
            if (mLastNumber < mColors.size()) {
                mColors.remove(mLastNumber);
            }
            if (mLastNumber < mColorsForRecycle.size()) {
                mColorsForRecycle.remove(mLastNumber);
                mColorsForRecycle.add(0);
                mColorOfGradientChoicherAdapter.notifyDataSetChanged();
            }
            updateResultGradient();
            findViewById(R.id.gradientColorPanel_1).setVisibility(GONE);
            findViewById(R.id.gradientColorPanel_2).setVisibility(VISIBLE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilder.setMessage(R.string.error_delete_color);
            alertDialogBuilder.setNeutralButton("OK", null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Writes the pending color into the selected slot. If the slot lies past the end of mColors,
     * the gap is filled with white in both lists so they stay aligned. For example, with 2 colors
     * and slot 4 the loop runs 4 - 2 = 2 times and fills indices 2 and 3, then the color is
     * appended at index 4.
     */
    private void setGradientColor(){
        if (mLastNumber < mColors.size()) {
            mColors.set(mLastNumber, mLastColor);
        }else {
            int size = mColors.size();
            for (int i = 0; i < mLastNumber - size; i++) {
                mColors.add(Color.WHITE);
                mColorsForRecycle.set(size + i, Color.WHITE);
            }
            mColors.add(mLastColor);
        }


        // Mirrors the chosen color into the grid and refreshes it; the loop above only set the gap
        // entries.
        if (mLastNumber < mColorsForRecycle.size()) {
            mColorsForRecycle.set(mLastNumber, mLastColor);
            mColorOfGradientChoicherAdapter.notifyDataSetChanged();
        }
        updateResultGradient();
    }





    /**
     * Runs for each picker change: shows the hex code with a leading #, paints the alpha tile,
     * then stores the color for the next commit.
     */
    private void setLayoutColor(ColorEnvelope color) {
        TextView textView = findViewById(R.id.pickertextView);
        textView.setText("#" + color.getHexCode());

        AlphaTileView alphaTileView = findViewById(R.id.alphaTileView);
        alphaTileView.setPaintColor(color.getColor());
        mLastColor = color.getColor();
    }

    public GradientCollage getGradientCollage(){
        return mGradientCollage;
    }
}

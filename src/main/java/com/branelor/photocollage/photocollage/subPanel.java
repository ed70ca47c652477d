/*
 * Runs the editor's bottom toolbar, which is made of three stacked containers taken from the
 * MainActivity layout: main, minor and property. A mode picked from the main panel goes to
 * showMinorPanel, which inflates a minor layout and usually chooses a first PROPERTIES value for
 * showPropertyPanel. showPropertyPanel then fills the property container with a seek bar, a
 * colour, gradient, font or picture list, or a fixed layout. Every choice comes back through
 * setCurrentValue, which uses currentProp and currentApply to send the value to MainActivity for
 * one item, all items, the current text or the current sticker. Rotation values are split into a
 * quarter-turn part (angleFix) and a fine part (angleRange), which getCurrentValue, addFixAngle
 * and setCurrentValue share.
 */
package com.branelor.photocollage.photocollage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.adapters.BckPictureAdapter;
import com.branelor.photocollage.photocollage.adapters.ColorAdapter;
import com.branelor.photocollage.photocollage.adapters.FontsAdapter;
import com.branelor.photocollage.photocollage.adapters.FormsAdapter;
import com.branelor.photocollage.photocollage.adapters.GradientAdapter;
import com.branelor.photocollage.photocollage.adapters.HorizontalAdapter;
import com.branelor.photocollage.photocollage.adapters.StickerAdapter;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundPicture;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.branelor.photocollage.photocollage.backgrounds.PickerGradientView;
import com.branelor.photocollage.photocollage.data.BackgroundsList;
import com.branelor.photocollage.photocollage.data.FormsList;
import com.branelor.photocollage.photocollage.data.GradientsList;
import com.branelor.photocollage.photocollage.data.StickersList;
import com.branelor.photocollage.photocollage.forms.FormForCollage;
import com.branelor.photocollage.photocollage.stickers.Sticker;
import com.branelor.photocollage.photocollage.templates.collageTemplate;
import com.branelor.photocollage.photocollage.workWithDB.ColorsWorkWithDB;
import com.branelor.photocollage.photocollage.workWithDB.GradientsWorkWithDB;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;

/**
 * One instance is set as the change listener on every seek bar it inflates, so onProgressChanged
 * always reports to whichever property is current when the bar moves.
 */
public class subPanel implements SeekBar.OnSeekBarChangeListener {
    /**
     * Editing modes chosen from the main panel. showMinorPanel has no branch for MAIN, SAVE or
     * PAIDCATEGORY, so for those it only switches which containers are visible.
     */
    public enum MAINTYPE
    {
        MAIN,TEMPLATES,BCK, TEXT,FRAME,SAVE,FORM,ROTATEBCK, ROTATEPICTURE, BACKGROUND_PICTURE, ROTATECONTAINER, ROTATETEXT, STICKERS, ROTATESTICKER,PAIDCATEGORY, STICKERPROP, WIZARD, FRAMEPROP, TRANSPARENCY, EFFECTS, OUTLINE, SHADOW, TEXTBCK, SCALEPICTURE
    }

    /**
     * Names the three stacked containers; showMinorPanel records MINORPANEL in currentPanel when
     * it brings the minor container forward.
     */
    public enum TYPEPANEL
    {
        MAINPANEL,MINORPANEL,PROPERTYPANEL
    }

    /**
     * Must be the MainActivity: every method casts it to reach views and to apply values.
     */
    private Context mContext;

    /**
     * The current mode. updateSaveText and updateMinorPanel read it, and only showMinorPanel and
     * showMainPanel change it.
     */
    MAINTYPE type=MAINTYPE.MAIN;
    TYPEPANEL currentPanel=TYPEPANEL.MAINPANEL;
    /**
     * Index of the last item clicked in whichever horizontal list is showing. Each list builder
     * resets it to 0, so the scroll direction is measured against the previous click in the same
     * list.
     */
    int oldPosition=0;
    public ListProperties.PROPERTIES getCurrentProp() {
        return currentProp;
    }



    /**
     * The property that setCurrentValue, applyGradient, hideColorPicker and the colour getters act
     * on. It stays null until showPropertyPanel first runs, and calling any of those methods
     * before then fails on currentProp.toString() or routes to the final text branch.
     */
    ListProperties.PROPERTIES currentProp;

    /**
     * With ALL, frame values are sent to every item and cached in the current* fields below. Any
     * other value reads and writes only the current item.
     */
    public ListProperties.APPLY currentApply =ListProperties.APPLY.ALL;

    public boolean wasBought =true;



    /**
     * Looked up once in the constructor and kept; every panel switch just toggles their visibility
     * or replaces their children.
     */
    private  TableLayout mainContainer;
    private  LinearLayout minorContainer;
    private LinearLayout propertyContainer;

    /**
     * Requires the context to be the MainActivity, with mainPanel, minorPanel and propertyPanel
     * already in its content view. Another context fails at the cast.
     */
    public subPanel(Context context)
    {
        mContext=context;
        MainActivity activity=(MainActivity)mContext;
        mainContainer=activity.findViewById(R.id.mainPanel);
        minorContainer=activity.findViewById(R.id.minorPanel);
        propertyContainer=activity.findViewById(R.id.propertyPanel);
    }


    /**
     * Puts the cached apply-to-all values back to their defaults, so the next seek bars opened
     * under ALL start from defaults. currentRotateBck is not reset here.
     */
    public void updateCommonProp()
    {
        currentFramePadding=ListProperties.FRAMEPADDING_DEFAULT;
        currentFrameSize=ListProperties.FRAMESIZE_DEFAULT;
        currentBckBlur=ListProperties.BCKBLUR_DEFAULT;
        currentFrameTransparency=ListProperties.TRANSPARENCY_DEFAULT;
        currentBlurringEdges=ListProperties.BLURRING_DEFAULT;
    }

    /**
     * Cache of the value last applied to all items. getCurrentValue returns it, instead of asking
     * an item, when currentApply is ALL.
     */
    private int currentFramePadding = ListProperties.FRAMEPADDING_DEFAULT;

    private int currentFrameSize =ListProperties.FRAMESIZE_DEFAULT;

    private int currentFrameTransparency=ListProperties.TRANSPARENCY_DEFAULT;


    private int currentBlurringEdges=ListProperties.BLURRING_DEFAULT;

    /**
     * Read and written whatever currentApply is, because the background blur is a single value
     * rather than a per-item one.
     */
    private int currentBckBlur=ListProperties.BCKBLUR_DEFAULT;

    /**
     * Full background angle, kept wrapped to 0..359. getCurrentValue splits it again each time the
     * rotate panel opens, because no item holds it.
     */
    private int currentRotateBck =0;

    /**
     * Goes back to the top level: it hides both lower containers and resets the mode, so
     * updateSaveText acts.
     */
    public void showMainPanel()
    {
        mainContainer.setVisibility(View.VISIBLE);
        minorContainer.setVisibility(View.GONE);
        propertyContainer.setVisibility(View.GONE);
        type=MAINTYPE.MAIN;
        updateSaveText();
    }

    /**
     * Does nothing outside the MAIN mode, so calls made while a minor panel is open leave the
     * button alone.
     */
    public void updateSaveText()
    {
        if(type==MAINTYPE.MAIN) {
            if (wasBought == false) {
                Button button =((MainActivity) mContext).findViewById(R.id.buttonSave);
               button.setText(R.string.main_save);
            } else {
                Button button =((MainActivity) mContext).findViewById(R.id.buttonSave);
                button.setText(R.string.main_save);
            }
        }
    }

    public MAINTYPE getType()
    {
       return  type;
    }

    /**
     * Re-runs showMinorPanel with the same mode. This rebuilds both containers and resets the
     * property panel to that mode's first property.
     */
    public void updateMinorPanel()
    {
        showMinorPanel(type);
    }



    /**
     * Fills the minor container first and then picks the property panel. The property container is
     * made visible at the end for every mode, including modes with no branch.
     */
    public void showMinorPanel(MAINTYPE newType)
    {
        type=newType;
        currentPanel=TYPEPANEL.MINORPANEL;
        mainContainer.setVisibility(View.GONE);
        minorContainer.setVisibility(View.VISIBLE);
        // Templates and forms put a list in the minor container and a button layout in the
        // property container without calling showPropertyPanel, so currentProp keeps its earlier
        // value.
        if(newType==MAINTYPE.TEMPLATES)
        {
            showTemplatesChoice(((MainActivity)mContext).quantity);
            changePropertyView(R.layout.templates_buttons);
        }
        else
        if(newType==MAINTYPE.FORM)
        {
            showFormChoice();
            changePropertyView(R.layout.templates_buttons);
        }
        else
        if(newType==MAINTYPE.STICKERS)
        {
            // Stickers put their list in the minor container, not the property container, and the
            // buttons go below it.
            showStrickerChoice(StickersList.getStickers());
            changePropertyView(R.layout.sticker_buttons);
        }
        else if(newType==MAINTYPE.STICKERPROP)
        {

            // The sticker property mode opens on the size seek bar, which reads its starting value
            // from the current sticker.
            changeMinorView(R.layout.stickerprop_panel);
            showPropertyPanel(ListProperties.PROPERTIES.SIZESTICKER);
        }
        else if(newType==MAINTYPE.EFFECTS)
        {
            // EMPTY puts the empty submenu layout in the property container until a specific
            // effect is chosen.
            changeMinorView(R.layout.text_effects);
            showPropertyPanel(ListProperties.PROPERTIES.EMPTY);
        }
        else if(newType==MAINTYPE.OUTLINE)
        {
            changeMinorView(R.layout.text_outline);
            showPropertyPanel(ListProperties.PROPERTIES.OUTLINESIZE);
        }
        else if(newType==MAINTYPE.SHADOW)
        {
            changeMinorView(R.layout.text_shadow);
            showPropertyPanel(ListProperties.PROPERTIES.SHADOWSIZE);
        }
        else if(newType==MAINTYPE.TEXTBCK)
        {
            changeMinorView(R.layout.text_bck);
            showPropertyPanel(ListProperties.PROPERTIES.TEXTBCKCOLOR);
        }
        else if(newType==MAINTYPE.FRAME)
        {
            // Frame and frame-filling modes both open on the frame colour list.
            showFramePanel();
            showPropertyPanel(ListProperties.PROPERTIES.FRAMECOLOR);
        }
        else if(newType==MAINTYPE.TRANSPARENCY)
        {

                // Photo transparency reuses the plain back submenu as its minor layout; only the
                // seek bar below differs.
                changeMinorView(R.layout.submenu_back);
                showPropertyPanel(ListProperties.PROPERTIES.PHOTOTRANSPARENCY);
            }
        else if(newType==MAINTYPE.FRAMEPROP)
        {

            changeMinorView(R.layout.frame_filling);
            showPropertyPanel(ListProperties.PROPERTIES.FRAMECOLOR);
        }
        else
        if(newType==MAINTYPE.BCK)
        {
            // Both background modes open on the list of background pictures.
            showBckPanel();
            showPropertyPanel(ListProperties.PROPERTIES.BCKPICTURE);
        }
        else if( newType==MAINTYPE.BACKGROUND_PICTURE)
        {
            showBackgroundPicturePanel();
            showPropertyPanel(ListProperties.PROPERTIES.BCKPICTURE);
        }
        else if( newType==MAINTYPE.ROTATEBCK)
        {
            // All the rotate modes share angle_panel and differ only in the property that the
            // angle seek bar edits.
            showRotatePanel();
            showPropertyPanel(ListProperties.PROPERTIES.ROTATEBCK);
        }
        else if( newType==MAINTYPE.ROTATEPICTURE)
        {
            showRotatePanel();
            showPropertyPanel(ListProperties.PROPERTIES.ROTATEPICTURE);
        }
        else if( newType==MAINTYPE.SCALEPICTURE)
        {
            showScalePanel();
            showPropertyPanel(ListProperties.PROPERTIES.SCALEPICTURE);
        }
        else if( newType==MAINTYPE.ROTATECONTAINER)
        {
            showRotatePanel();
            showPropertyPanel(ListProperties.PROPERTIES.ROTATECONTAINER);
        }
        else if( newType==MAINTYPE.ROTATETEXT)
        {
            showRotatePanel();
            showPropertyPanel(ListProperties.PROPERTIES.ROTATETEXT);
        }
        else if( newType==MAINTYPE.ROTATESTICKER)
        {
            showRotatePanel();
            showPropertyPanel(ListProperties.PROPERTIES.ROTATESTICKER);
        }
        else if( newType==MAINTYPE.TEXT)
        {
            showTextPanel();
            showPropertyPanel(ListProperties.PROPERTIES.TEXTFONT);
        }
        else if( newType==MAINTYPE.WIZARD)
        {
            // The wizard fills both containers with fixed layouts and leaves currentProp as it
            // was.
            changeMinorView(R.layout.wizard_panel_text);
            changePropertyView(R.layout.wizard_panel_sticker );
        }

        propertyContainer.setVisibility(View.VISIBLE);
    }



    /**
     * Sets currentProp before anything else, because the colour getters and the final branch of
     * getCurrentValue read currentProp rather than the argument. A property with no branch here
     * updates currentProp but leaves the old property view in place.
     */
    public void showPropertyPanel(ListProperties.PROPERTIES prop)
    {
         currentProp=prop;
        if(prop== ListProperties.PROPERTIES.FRAMECOLOR)
        {
            // Frame, filling and background colours all use getFrameColor: the saved colours for
            // this property, then the palette starting from white.
            showColorChoice(getFrameColor());
        }
        else
            if(prop== ListProperties.PROPERTIES.FRAMEGRADIENT)
            {
                showGradientChoice(GradientsList.getGradients(mContext,prop));
            }
            else  if(prop== ListProperties.PROPERTIES.FRAMETRANSPARENCY)
            {
                showSeekBar(ListProperties.TRANSPARENCY_MIN, ListProperties.TRANSPARENCY_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.BLURRINGEDGES)
            {
                // Before showing the edge-blur bar it sends ACCELERATION 1 to every item or to the
                // current item, following currentApply.
                setAcceleration(1);
                showSeekBar(ListProperties.BLURRING_MIN, ListProperties.BLURRING_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.PHOTOTRANSPARENCY)
            {
                showSeekBar(ListProperties.TRANSPARENCY_MIN, ListProperties.TRANSPARENCY_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.TEXTCOLOR)
            {
                showColorChoice(getTextColor());
            }
            else  if(prop== ListProperties.PROPERTIES.FILLINGCOLOR)
            {
                showColorChoice(getFrameColor());
            }
            else  if(prop== ListProperties.PROPERTIES.FRAMESIZE)
            {
                showSeekBar(ListProperties.FRAMESIZE_MIN, ListProperties.FRAMESIZE_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.TEXTSIZE)
            {
                showSeekBar(ListProperties.TEXTSIZE_MIN, ListProperties.TEXTSIZE_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.FRAMEPADDING)
            {
                showSeekBar(ListProperties.FRAMEPADDING_MIN, ListProperties.FRAMEPADDING_MAX, getCurrentValue(prop));
            }
            else  if(prop== ListProperties.PROPERTIES.BCKCOLOR)
            {
                showColorChoice(getFrameColor());
            }
            else  if(prop== ListProperties.PROPERTIES.BCKGRADIENT)
            {
                showGradientChoice(GradientsList.getGradients(mContext,prop));
            }
            else  if(prop== ListProperties.PROPERTIES.BCKPICTURE)
            {
                // Shows the fixed list of background pictures; a click applies one straight away
                // through MainActivity.setBckPicture.
                showBckPictureChoice(BackgroundsList.getBckPictures());
            }
            else  if(prop== ListProperties.PROPERTIES.LASTBCKPICTURES)
            {
                showLastBckPictures();
            }
            else  if(prop== ListProperties.PROPERTIES.BLURBCKPICTURE)
            {
                changePropertyView(R.layout.blur_panel);
            }
            else if( (prop==ListProperties.PROPERTIES.ROTATEBCK)||(prop==ListProperties.PROPERTIES.ROTATEPICTURE)||
                    (prop==ListProperties.PROPERTIES.ROTATECONTAINER)||(prop==ListProperties.PROPERTIES.ROTATETEXT)||
                    (prop==ListProperties.PROPERTIES.ROTATESTICKER))
        {
            // Passes only the fine part from getCurrentValue. That call also sets angleFix as a
            // side effect, which setCurrentValue later adds back.
            showRotateSeekBar(ListProperties.ROTATEPICTURE_MIN,ListProperties.ROTATEPICTURE_MAX,getCurrentValue(prop));
        }
            else if( prop==ListProperties.PROPERTIES.SCALEPICTURE)
            {
                showSeekBar(ListProperties.SCALE_MIN,ListProperties.SCALE_MAX,getCurrentValue(prop));
            }
        else if( prop==ListProperties.PROPERTIES.SIZESTICKER)
        {
            showSeekBar(ListProperties.SIZESTICKER_MIN,ListProperties.SIZESTICKER_MAX,getCurrentValue(prop));
        }
        else if( prop==ListProperties.PROPERTIES.TEXTFONT)
        {
            // Font names come from MainActivity, and the chosen one goes back as a String through
            // setCurrentValue(String).
            showFontChoice(getArrayFonts());
        }
        else
        if( prop==ListProperties.PROPERTIES.EMPTY)
        {
            changePropertyView(R.layout.submenu_empty);
        }
        else
        if( prop==ListProperties.PROPERTIES.OUTLINESIZE)
        {
            showSeekBar(ListProperties.OUTLINESIZE_MIN,ListProperties.OUTLINESIZE_MAX,getCurrentValue(prop));
        }
        else
        if( prop==ListProperties.PROPERTIES.OUTLINECOLOR)
        {
            showColorChoice(getTextColor());
        }
        else
        if( prop==ListProperties.PROPERTIES.OUTLINETRANSPARENCY)
        {
            showSeekBar(ListProperties.TRANSPARENCY_MIN,ListProperties.TRANSPARENCY_MAX,getCurrentValue(prop));
        }
        else
        if( prop==ListProperties.PROPERTIES.SHADOWSIZE)
        {
            showSeekBar(ListProperties.SHADOWSIZE_MIN,ListProperties.SHADOWSIZE_MAX,getCurrentValue(prop));
        }
        else
            if( prop==ListProperties.PROPERTIES.SHADOWSHIFT)
            {
                showSeekBar(ListProperties.SHADOWSHIFT_MIN,ListProperties.SHADOWSHIFT_MAX,getCurrentValue(prop));
            }
            else
            if( prop==ListProperties.PROPERTIES.SHADOWCOLOR)
            {
                showColorChoice(getTextColor());
            }
            else
                if( prop==ListProperties.PROPERTIES.SHADOWTRANSPARENCY)
                {
                    showSeekBar(ListProperties.TRANSPARENCY_MIN,ListProperties.TRANSPARENCY_MAX,getCurrentValue(prop));
                }
        else
            if( prop==ListProperties.PROPERTIES.TEXTBCKCOLOR)
            {
                // The text background list starts with 0, which as an ARGB int is fully
                // transparent; after it come the saved colours and then the white-first palette.
                showColorChoice(getBckColor());
            }
            else
                if( prop==ListProperties.PROPERTIES.TEXTBCKTRANSPARENCY)
                {
                    showSeekBar(ListProperties.TRANSPARENCY_MIN,ListProperties.TRANSPARENCY_MAX,getCurrentValue(prop));
                }
                else
                if( prop==ListProperties.PROPERTIES.TEXTBCKPADDING)
                {
                    showSeekBar(ListProperties.TEXTBCKPADDING_MIN,ListProperties.TEXTBCKPADDING_MAX,getCurrentValue(prop));
                }
                    else
                if( prop==ListProperties.PROPERTIES.TEXTTRANSPARENCY)
                {
                    showSeekBar(ListProperties.TRANSPARENCY_MIN,ListProperties.TRANSPARENCY_MAX,getCurrentValue(prop));
                }


    }

    /**
     * Same as showSeekBar but with the angle layout; the range mapping is the same.
     */
    void showRotateSeekBar(int min,int max, int value)
    {
        changePropertyView(R.layout.seekbar_angle_panel);
        seekBarSetVal(min,max, value);
    }

    void showSeekBar(int min,int max, int value)
    {
        changePropertyView(R.layout.seekbar_panel);
        seekBarSetVal(min,max, value);
    }

    /**
     * Shifts the range so the SeekBar works from 0. For example, min 10, max 100 and value 30 give
     * a max of 90 and a progress of 20, and onProgressChanged adds 10 back. setMax comes before
     * setProgress because progress is clamped to max. The listener is attached last, so setting
     * the first progress on the newly inflated bar does not send a value back.
     */
    void seekBarSetVal(int min,int max, int value)
    {
        SeekBar seekbar=((MainActivity) mContext).findViewById(R.id.seekBar);
        seekbar.setMax(max - min);
        seekbar.setProgress(value  - min);
        minValForSeekBar = min;
        seekbar.setOnSeekBarChangeListener(this);
    }

    /**
     * Clears the container before inflating, so it always holds exactly one layout and
     * findViewById afterwards finds the new views rather than stale ones. Passing the parent with
     * attachToRoot false gives the layout its params without adding it twice.
     */
    void changeMinorView(int idLayout)
    {
        minorContainer.removeAllViews();
        View view;
        LayoutInflater li=((MainActivity)mContext).getLayoutInflater();
        view=li.inflate(idLayout, minorContainer,false);
        minorContainer.addView(view);
    }
    /**
     * Same swap for the property container. Each list or seek bar builder calls it first, so the
     * views it then looks up by id belong to the new layout.
     */
    void changePropertyView(int idLayout)
    {
        propertyContainer.removeAllViews();
        View view;
        LayoutInflater li=((MainActivity)mContext).getLayoutInflater();
        view=li.inflate(idLayout, propertyContainer,false);
        propertyContainer.addView(view);
    }
    public void showFramePanel()
    {
        changeMinorView(R.layout.frame_panel);
    }

    public void showRotatePanel()
    {
        changeMinorView(R.layout.angle_panel);
    }

    public void showScalePanel()
    {
        changeMinorView(R.layout.scale_panel);
    }

    public void showBckPanel()
    {
        changeMinorView(R.layout.bck_panel);
    }

    public void showTextPanel()
    {
        changeMinorView(R.layout.text_panel);
    }

    public void showBackgroundPicturePanel()
    {
        changeMinorView(R.layout.backgroundpicture_panel);
    }

    /**
     * The gradient picker replaces both lower containers while it is open; hideYourGradientPicker
     * brings them back.
     */
    public void showYourGradientPicker()
    {
        PickerGradientView pickerGradientView=((MainActivity) mContext).findViewById(R.id.gradientPanel);
        pickerGradientView.setVisibility(View.VISIBLE);
        minorContainer.setVisibility(View.GONE);
        propertyContainer.setVisibility(View.GONE);
    }

    public void hideYourGradientPicker()
    {
        PickerGradientView pickerGradientView=((MainActivity) mContext).findViewById(R.id.gradientPanel);
        pickerGradientView.setVisibility(View.GONE);
        minorContainer.setVisibility(View.VISIBLE);
        propertyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the picker's current gradient to currentProp and saves it to the database under
     * currentProp's name, so currentProp must be set first. logTable runs on every apply.
     */
    public void applyGradient()
    {
        PickerGradientView pickerGradientView=((MainActivity) mContext).findViewById(R.id.gradientPanel);
        GradientCollage picked=pickerGradientView.getGradientCollage();
        // The picker goes on editing its gradient, so the one applied and stored is a copy.
        ArrayList<Integer> colors=new ArrayList<>();
        for (int color : picked.getArrayColors()) colors.add(color);
        GradientCollage gradient=new GradientCollage(picked.getType(), picked.getOrientation(), colors);
        ((MainActivity) mContext).setGradient(currentProp, gradient);
        GradientsWorkWithDB.writeGradientToDB(mContext,gradient,currentProp.toString());
        GradientsWorkWithDB.logTable(mContext);
    }


    /**
     * Set each time showColorPicker runs.
     */
    private ColorPickerView picker;

    /**
     * Updates the hex label and the swatch, keeps the colour in lastColor for hideColorPicker to
     * save, and applies it at once through setCurrentValue, so the collage changes while the user
     * drags.
     */
    private void setLayoutColor(ColorEnvelope colorEnvelope) {
        TextView textView=((MainActivity) mContext).findViewById(R.id.pickertextViewColor);
        textView.setText("#" +  colorEnvelope.getHexCode());

        AlphaTileView alphaTileView = ((MainActivity) mContext).findViewById(R.id.alphaTileViewColor);
        alphaTileView.setPaintColor(colorEnvelope.getColor());
        lastColor = colorEnvelope.getColor();
        setCurrentValue(lastColor);
    }

    /**
     * Registers a new colour listener and attaches the brightness slider every time it opens, then
     * hides the two lower containers behind the colour panel.
     */
    public void showColorPicker()
    {
        LinearLayout linearLayout=((MainActivity)mContext).findViewById(R.id.colorPanel);
        linearLayout.setVisibility(View.VISIBLE);

        picker=((MainActivity)mContext).findViewById(R.id.colorPicker);
        picker.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                setLayoutColor(colorEnvelope);
            }
        });
        BrightnessSlideBar bar=((MainActivity)mContext).findViewById(R.id.brightnessSlideColor);
        picker.attachBrightnessSlider(bar);
        picker.setLifecycleOwner((MainActivity)mContext);
        minorContainer.setVisibility(View.GONE);
        propertyContainer.setVisibility(View.GONE);
    }

    /**
     * Saves lastColor under currentProp's name when closing. lastColor is whatever the picker last
     * reported, even from an earlier opening, and it stays 0 if the picker has never reported a
     * colour.
     */
    public void hideColorPicker()
    {
        LinearLayout linearLayout=((MainActivity)mContext).findViewById(R.id.colorPanel);
        linearLayout.setVisibility(View.GONE);
        minorContainer.setVisibility(View.VISIBLE);
        propertyContainer.setVisibility(View.VISIBLE);
        ColorsWorkWithDB.writeColorToDB(mContext,lastColor,currentProp.toString());
    }
    /**
     * Written only by setLayoutColor.
     */
    int lastColor=0;

    /**
     * Saved colours for currentProp come first; getBaseColors then appends the white-first palette
     * to the same list.
     */
    public ArrayList<Integer>  getFrameColor()
    {
        ArrayList<Integer> list=ColorsWorkWithDB.getListColors(mContext,currentProp.toString());
        return getBaseColors(false, list);
    }

    /**
     * Puts 0 at index 0 ahead of the saved colours, so the first choice is fully transparent, then
     * appends the white-first palette.
     */
    public ArrayList<Integer>  getBckColor()
    {
        ArrayList<Integer> list=ColorsWorkWithDB.getListColors(mContext,currentProp.toString());
        list.add(0,0);
        return getBaseColors(false, list);
    }

    /**
     * Text colours use the black-first palette after the saved ones.
     */
    public ArrayList<Integer>  getTextColor()
    {
        ArrayList<Integer> list=ColorsWorkWithDB.getListColors(mContext,currentProp.toString());
        return getBaseColors(true,list);
    }

    /**
     * Appends a fixed palette after the saved colours, so the saved ones always come first. Each
     * channel steps by 63: ascending this is 0, 63, 126, 189, 252, and descending it is 255, 192,
     * 129, 66, 3. That makes 5 x 5 x 5 = 125 colours. When blackFirst is true the palette starts
     * from black; otherwise it starts from white. The passed list is modified and returned.
     */
    public ArrayList<Integer> getBaseColors(boolean blackFirst, ArrayList<Integer> list)
    {

        if(blackFirst) {
            for (int r = 0; r < 256; r += 63) {
                for (int g = 0; g < 256; g += 63) {
                    for (int b = 0; b < 256; b += 63) {
                        // Color.rgb always gives opaque colours, and blue varies fastest: the
                        // black-first order starts 0/0/0, 0/0/63, 0/0/126 and so on.
                        list.add(Color.rgb(r, g, b));
                    }
                }
            }
        }
        else
        {
            for (int r = 255; r >=0; r -= 63) {
                for (int g = 255; g >=0; g -= 63) {
                    for (int b = 255; b >=0; b -= 63) {
                        list.add(Color.rgb(r, g, b));
                    }
                }
            }
        }
        return list;
    }


    /**
     * Puts a horizontal font list in the property container. A click sends the font name to the
     * current text and nudges the list one item width toward the click. For example, a click at
     * index 5 after index 3 scrolls right by one step, not two.
     */
    public void showFontChoice(ArrayList<String> list)
    {
        changePropertyView(R.layout.recyclerlayout);
        oldPosition =0;
        // The step is the template item dimension read from resources, converted to whole pixels.
        int scrollDistance = (int)mContext.getResources().getDimension(R.dimen.item_height_template);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        FontsAdapter fontsAdapter=new FontsAdapter(list, new FontsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int newPosition, String font) {
                setCurrentValue(font);
                if(newPosition> oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(scrollDistance, 0);
                }
                else
                if(newPosition< oldPosition) {
                        horizontal_recycler_view.smoothScrollBy(-scrollDistance, 0);
                    }

                oldPosition =newPosition;
            }
        });
        horizontal_recycler_view.setAdapter(fontsAdapter);
    }

    /**
     * A click applies the colour at once through setCurrentValue, so it follows the same routing
     * as seek bar values, including currentApply for frame colours.
     */
    public void showColorChoice(ArrayList<Integer> list)
    {
        oldPosition =0;
        changePropertyView(R.layout.color_recycler_layout);
        int scrollDistance = (int)mContext.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontalLayoutManagaer.setSmoothScrollbarEnabled(true);
        ColorAdapter colorAdapter=new ColorAdapter(list, new ColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int newPosition, Integer color) {
                setCurrentValue(color.intValue());
                if (newPosition > oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(scrollDistance, 0);
                } else if (newPosition < oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(-scrollDistance, 0);
                }

                oldPosition = newPosition;
            }
        });
        horizontal_recycler_view.setAdapter(colorAdapter);
    }

    /**
     * Gradients skip setCurrentValue and go straight to MainActivity.setGradient with currentProp,
     * which decides whether the frame or the background receives them.
     */
    public void showGradientChoice(ArrayList<GradientCollage> list)
    {
        oldPosition =0;
        changePropertyView(R.layout.gradient_recycle);
        int scrollDistance = (int)mContext.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontalLayoutManagaer.setSmoothScrollbarEnabled(true);
        GradientAdapter gradientAdapter=new GradientAdapter(list, new GradientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int newPosition, GradientCollage gradient) {
                ((MainActivity) mContext).setGradient(currentProp, gradient);
                if (newPosition > oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(scrollDistance, 0);
                } else if (newPosition < oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(-scrollDistance, 0);
                }

                oldPosition = newPosition;
            }
        });
        horizontal_recycler_view.setAdapter(gradientAdapter);
    }

    /**
     * Unlike the other lists this one goes in the minor container. Each click adds a new sticker
     * at 0,0 rather than replacing one.
     */
    public void showStrickerChoice(ArrayList<Sticker> list)
    {
        changeMinorView(R.layout.recyclerlayout);
        oldPosition =0;
        int scrollDistance = (int)mContext.getResources().getDimension(R.dimen.item_width_color);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontalLayoutManagaer.setSmoothScrollbarEnabled(true);
        StickerAdapter stickerAdapter=new StickerAdapter(list, new StickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int newPosition, Sticker sticker) {
                setSticker(sticker);
                if (newPosition > oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(scrollDistance, 0);
                } else if (newPosition < oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(-scrollDistance, 0);
                }

                oldPosition = newPosition;
            }
        });
        horizontal_recycler_view.setAdapter(stickerAdapter);
    }

    /**
     * Uses the same one-step scrolling as the other lists, with the template item size as its
     * step.
     */
    public void showBckPictureChoice(ArrayList<BackgroundPicture> list )
    {
        changePropertyView(R.layout.bckpicture_recycler_layout);
        oldPosition =0;
        int scrollDistance = (int)mContext.getResources().getDimension(R.dimen.item_height_template);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontalLayoutManagaer.setSmoothScrollbarEnabled(true);
        BckPictureAdapter bckPictureAdapter=new BckPictureAdapter(list, new BckPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int newPosition, BackgroundPicture backgroundPicture) {
                ((MainActivity) mContext).setBckPicture(backgroundPicture);
                if (newPosition > oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(scrollDistance, 0);
                } else if (newPosition < oldPosition) {
                    horizontal_recycler_view.smoothScrollBy(-scrollDistance, 0);
                }

                oldPosition = newPosition;
            }
        });
        horizontal_recycler_view.setAdapter(bckPictureAdapter);
    }

    /**
     * Always places the sticker at 0,0 in MainActivity's coordinates.
     */
    public void setSticker(Sticker sticker )
    {
        ((MainActivity)mContext).addSticker(sticker, 0.0f,0.0f);
    }

    /**
     * A positive quantity limits the templates to those for that number of photos, across all
     * scales and categories; otherwise the full list is shown. A click scrolls so the chosen
     * position is visible, instead of stepping by one item.
     */
    public void showTemplatesChoice(int quantity)
    {
        changeMinorView(R.layout.recyclerlayout);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        // Keeps up to 1000 off-screen item views instead of rebinding them as the list scrolls.
        horizontal_recycler_view.setItemViewCacheSize(1000);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        ArrayList<collageTemplate> list=TemplatesSingelot.getInstance().getListTemplates();
        if(quantity>0) list=TemplatesSingelot.getInstance().getListTemplates(ListProperties.SCALE.ALL,ListProperties.CATEGORY.ALL,quantity);
        HorizontalAdapter horizontalAdapter=new HorizontalAdapter(list, new HorizontalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, collageTemplate template) {
                setTemplate(template);
                horizontalLayoutManagaer.scrollToPosition(position);
            }
        });
        horizontal_recycler_view.setAdapter(horizontalAdapter);
    }

    /**
     * Each click passes the form to MainActivity.changeForm; the list does not scroll or track
     * oldPosition.
     */
    public void showFormChoice()
    {
        changeMinorView(R.layout.recyclerlayout);
        RecyclerView horizontal_recycler_view=((MainActivity) mContext).findViewById(R.id.horizontal_recycler_view);
        horizontal_recycler_view.setItemViewCacheSize(1000);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        FormsAdapter horizontalAdapter=new FormsAdapter(FormsList.getArrayListForms(), new FormsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FormForCollage form) {
                ((MainActivity) mContext).changeForm(form);
            }
        });
        horizontal_recycler_view.setAdapter(horizontalAdapter);
    }

    public void setTemplate(collageTemplate template)
    {
        ((MainActivity)mContext).setTemplate(template, false);
    }

    public ArrayList<String> getArrayFonts()
    {
        return ((MainActivity)mContext).getArrayFonts();
    }

    /**
     * Frame values come from the cache under ALL, and otherwise from the current item. Photo
     * transparency and scale always come from the current item. The rotate branches set angleFix
     * as a side effect and return only the fine part. Any unlisted property falls to
     * getCurrentTextProperty(currentProp), which matches prop only because showPropertyPanel sets
     * currentProp first.
     */
    public int getCurrentValue(ListProperties.PROPERTIES prop)
    {
        int result=0;
        if(prop== ListProperties.PROPERTIES.FRAMEPADDING)
        {
            if(currentApply == ListProperties.APPLY.ALL) result = currentFramePadding;
            else result = getItemProperty(prop);

        }
        else
            if(prop== ListProperties.PROPERTIES.FRAMESIZE)
            {
                if(currentApply == ListProperties.APPLY.ALL)  result= currentFrameSize;
                else result = getItemProperty(prop);
            }
            else   if(prop== ListProperties.PROPERTIES.FRAMETRANSPARENCY)
            {
                if(currentApply == ListProperties.APPLY.ALL) result = currentFrameTransparency;
                else result = getItemProperty(prop);
            }
            else   if(prop== ListProperties.PROPERTIES.BLURRINGEDGES)
            {
                if(currentApply == ListProperties.APPLY.ALL) result = currentBlurringEdges;
                else result = getItemProperty(prop);
            }
            else   if(prop== ListProperties.PROPERTIES.PHOTOTRANSPARENCY)
            {
                result =  getItemProperty(prop);
            }
            else if(prop== ListProperties.PROPERTIES.BLURBCKPICTURE)
            {
                result =  currentBckBlur;
            }
            else  if((prop== ListProperties.PROPERTIES.ROTATEPICTURE)||(prop== ListProperties.PROPERTIES.ROTATECONTAINER))
        {
            // Photo and container angles come from the current item, sticker and text angles from
            // the current sticker or text, and the background angle from the local field.
            setAngleFixAndAngleRange(getItemProperty(prop));
            result = angleRange;
        }
            else if( prop==ListProperties.PROPERTIES.ROTATESTICKER)
        {
            setAngleFixAndAngleRange(((MainActivity)mContext).getCurrentStickerProperty(prop));
            result = angleRange;
        }
            else if( prop==ListProperties.PROPERTIES.SIZESTICKER)
        {
            result = ((MainActivity)mContext).getCurrentStickerProperty(prop);
        }
            else  if(prop== ListProperties.PROPERTIES.SCALEPICTURE)
        {
            result = ((MainActivity) mContext).getItemProperty(prop);
        }
            else if( prop==ListProperties.PROPERTIES.ROTATETEXT)
        {
            setAngleFixAndAngleRange(((MainActivity)mContext).getCurrentTextProperty(prop));
            result =   angleRange;
        }
            else if( prop==ListProperties.PROPERTIES.ROTATEBCK)
        {
            setAngleFixAndAngleRange( currentRotateBck);
            result =   angleRange;
        }
            else result=((MainActivity)mContext).getCurrentTextProperty(currentProp);

        return result;
    }

    /**
     * angleFix holds the quarter-turn part and angleRange the part the seek bar shows. angleFix
     * plus angleRange, wrapped, is the angle actually applied.
     */
    int angleFix = 0;
    int angleRange = 0;

    /**
     * Splits an angle into a multiple of 90 and a remainder. If the remainder is above
     * ROTATEPICTURE_MAX it is moved below zero, with angleFix raised by 90 so the sum stays the
     * same. For example, 350 gives 270 plus 80, and if 80 is over the max it becomes 360 plus -10.
     */
    public void setAngleFixAndAngleRange(int angle)
    {
        angle=wrapAngle(angle);
        // Integer division rounds down: 200/90 is 2, so angleFix is 180 and angleRange is 20.
        angleFix = angle/90*90;
        angleRange=angle-angleFix;
        if(angleRange>ListProperties.ROTATEPICTURE_MAX)
        {
            angleRange= angleRange-90;
            angleFix=angleFix+90;
        }
    }

    /**
     * Turns by delta degrees while keeping the seek bar's fine part, then re-applies the angle so
     * the new angleFix takes effect. For example, angleFix 270 with delta 90 wraps to 0.
     */
    public void addFixAngle(int delta)
    {
        angleFix = angleFix + delta;
        angleFix =  wrapAngle(angleFix);
        setCurrentValue(angleRange);
    }

    /**
     * Only text properties take strings; the font list uses this with currentProp set to TEXTFONT.
     */
    public void setCurrentValue(String value)
    {
        ((MainActivity) mContext).setCurrentTextProperty(currentProp,value);
    }
    /**
     * Follows currentApply the same way frame values do, sending ACCELERATION to every item or
     * only to the current one.
     */
    public void setAcceleration(int value)
    {
        if(currentApply==ListProperties.APPLY.ALL) setAllItemsProperty(ListProperties.PROPERTIES.ACCELERATION,value);
        else setItemProperty(ListProperties.PROPERTIES.ACCELERATION,value);
    }

    /**
     * Single sink for seek bars, colour lists and the colour picker, routed by currentProp. Under
     * ALL, frame padding, size, transparency and edge blur are cached and then sent to every item,
     * while frame colour is sent but not cached. Rotations keep the fine part and send the wrapped
     * full angle. Any property without its own branch goes to the current text.
     */
    public void setCurrentValue(int value)
    {

        if(currentProp== ListProperties.PROPERTIES.FRAMEPADDING)
        {

            if(currentApply == ListProperties.APPLY.ALL) {
                currentFramePadding=value;
                setAllItemsProperty(currentProp,value);
            }
            else setItemProperty(currentProp,value);
        }
        else if(currentProp== ListProperties.PROPERTIES.FRAMECOLOR)
        {
            if(currentApply==ListProperties.APPLY.ALL) setAllItemsProperty(currentProp,value);
            else setItemProperty(ListProperties.PROPERTIES.FRAMECOLOR,value);
        }
        else if(currentProp== ListProperties.PROPERTIES.FRAMESIZE)
        {

            if(currentApply==ListProperties.APPLY.ALL) {
                currentFrameSize =value;
                setAllItemsProperty(currentProp, value);
            }
            else setItemProperty(currentProp,value);
        }

        else   if(currentProp== ListProperties.PROPERTIES.FRAMETRANSPARENCY)
        {

            if(currentApply==ListProperties.APPLY.ALL) {
                currentFrameTransparency =value;
                setAllItemsProperty(currentProp, value);
            }
            else setItemProperty(currentProp,value);
        }

        else   if(currentProp== ListProperties.PROPERTIES.BLURRINGEDGES)
        {
            if(currentApply==ListProperties.APPLY.ALL) {
                currentBlurringEdges =value;
                setAllItemsProperty(currentProp, value);
            }
            else setItemProperty(currentProp,value);
        }

        else   if(currentProp== ListProperties.PROPERTIES.PHOTOTRANSPARENCY)
        {
            setItemProperty(currentProp,value);
        }
        else if(currentProp== ListProperties.PROPERTIES.BLURBCKPICTURE)
        {
            // Cached so getCurrentValue can return it the next time the blur bar opens.
            currentBckBlur =value;
            ((MainActivity) mContext).setProperty(currentProp,value);
        }
        else if( (currentProp== ListProperties.PROPERTIES.ROTATEPICTURE)||(currentProp== ListProperties.PROPERTIES.ROTATECONTAINER))
        {
            // For example, angleFix 90 and a slider value of 20 send 110; angleFix 360 and -10
            // send 350.
            angleRange =value;
            value = wrapAngle( angleFix +value);
            setItemProperty(currentProp,value);
        }
        else
            if(currentProp== ListProperties.PROPERTIES.SCALEPICTURE)
            {
               setItemProperty(currentProp,value);
            }
            else if( currentProp==ListProperties.PROPERTIES.ROTATEBCK)
            {
                angleRange =value;
                // Kept locally because getCurrentValue reads the background angle from this field,
                // not from MainActivity.
                currentRotateBck = wrapAngle(angleFix + value);
                ((MainActivity) mContext).rotateBck(currentRotateBck);
            }
        else if( currentProp==ListProperties.PROPERTIES.ROTATETEXT)
        {
            angleRange =value;
            value = wrapAngle(angleFix +value);
            ((MainActivity)mContext).setCurrentTextProperty(currentProp,value);
        }
        else if( currentProp==ListProperties.PROPERTIES.ROTATESTICKER)
        {
            angleRange =value;
            value = wrapAngle(angleFix +value);
            ((MainActivity)mContext).setCurrentStickerProperty(currentProp,value);
        }
        else if( currentProp==ListProperties.PROPERTIES.SIZESTICKER)
        {
            ((MainActivity)mContext).setCurrentStickerProperty(currentProp,value);
        }
        else  if(currentProp== ListProperties.PROPERTIES.BCKCOLOR)
        {
            ((MainActivity)mContext).setProperty(currentProp, value);
        }
        else if(currentProp== ListProperties.PROPERTIES.FILLINGCOLOR)
        {
            ((MainActivity)mContext).setProperty(currentProp, value);
        }
        else   if(currentProp== ListProperties.PROPERTIES.TEXTSIZE)
        {
            ((MainActivity)mContext).setCurrentTextProperty(currentProp,value);
        }
        else   if(currentProp== ListProperties.PROPERTIES.TEXTCOLOR)
    {
        ((MainActivity)mContext).setCurrentTextProperty(currentProp,value);
    }
else ((MainActivity)mContext).setCurrentTextProperty(currentProp,value);
    }

    /**
     * Reads from the item currently selected in MainActivity.
     */
    public int getItemProperty(ListProperties.PROPERTIES prop)
    {
        return ((MainActivity)mContext).getItemProperty(prop);
    }

    /**
     * Writes to the item currently selected in MainActivity only.
     */
    public void setItemProperty(ListProperties.PROPERTIES prop, int value)
    {
        ((MainActivity)mContext).setCurrentItemProperty(prop,value);
    }

    /**
     * Writes the value to every item in MainActivity.
     */
    public void setAllItemsProperty(ListProperties.PROPERTIES prop, int value)
    {
         ((MainActivity)mContext).setAllItemsProperty(prop,value);
    }

    /*SeekBar progress starts at 0, therefore minValForSeekBar is added back
    to get the property value, since ranges of values differ between properties
    * */
    private int minValForSeekBar;
    /**
     * Reads the bar's progress instead of the argument and ignores fromUser, so every step,
     * including ones set in code after the listener is attached, is applied at once.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setCurrentValue(seekBar.getProgress()+minValForSeekBar);
    }

    /**
     * Values are applied while the bar moves, so the start and end of a touch need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Makes a single correction, so only inputs from -360 to 719 land in 0..359. For example, -10
     * becomes 350 and 370 becomes 10. The sums built here stay within that span.
     */
    public int wrapAngle(int angle) {
        if (angle < 0) angle = angle + 360;
        if (angle >= 360) angle = angle - 360;
        return angle;
    }

    void showLastBckPictures()
    {
    }

}

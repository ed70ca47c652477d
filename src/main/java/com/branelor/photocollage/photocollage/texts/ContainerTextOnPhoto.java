/*
 * Builds and runs one movable text box laid over a photo. It inflates a frame that holds a
 * CollageTextView and five handle buttons, and the touch listeners set up in the constructor use
 * those handles to resize the width, scale, rotate, delete and edit the box. The drag, size, scale
 * and rotate gestures share the mode field, the start point and the captured centre: each gesture
 * begins on ACTION_DOWN, updates on ACTION_MOVE only while its own mode is set, and ends on
 * ACTION_UP. Selection, editing, copying, rotation and deletion are passed to the hosting
 * MainActivity, so the context given must be that activity. The getBitmap methods redraw the text
 * into a new bitmap at a given factor times the current scale.
 */
package com.branelor.photocollage.photocollage.texts;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.branelor.photocollage.photocollage.CollageTextView;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.ListProperties.PROPERTIES;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.utils;
import com.branelor.photocollage.photocollage.fontsFromAsset;

public class ContainerTextOnPhoto {
	private static final String TAG = "ContentValues";
	static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int ROTATE = 3;
    static final int SCALE = 4;
    /**
     * Current gesture, one of the constants above. All listeners share it, so a MOVE is acted on
     * only by the listener whose DOWN set the matching mode.
     */
    int mode = NONE;
    /**
     * Offsets captured when the size handle is pressed down; subtracting them from later raw
     * positions turns finger travel into a new width.
     */
    private float mAddingX;
    private float mAddingY;
    /**
     * Raw screen point of a touch. Drag moves update it on every event, while the scale handle
     * keeps the value from touch down.
     */
    PointF start = new PointF();
    float centreY;
    float centreX;
    float initAngle = 0f;
    float handleInitScale= 1f;
    /**
     * While a handle is pressed it is drawn 25% larger, and it returns to handleInitScale on
     * release.
     */
    float handlePressedScale= 1.25f;
    /**
     * Uniform scale of the whole frame. reScale keeps it between 0.2 and 10, and both bitmap
     * exports multiply sizes by it.
     */
    private float mScaleFactor = 1.f;
    FrameLayout containerLayout;
    Context mContext;
    CollageTextView viewTxt;
    ImageButton deleteButton;
    ImageButton editButton;
    ImageButton rotateButton;
    ImageButton scaleButton;
    ImageButton sizeButton;
    private String fontName = "";
    /**
     * Text size in dip, as last set by setCurrentValue or setTextSizeInPx.
     */
    private float txtSize = ListProperties.TEXTSIZE_DEFAULT;
    long startTime = 0;
	/**
	 * Scale captured at the start of a size or scale gesture; reScale multiplies this value, not
	 * the live factor, by the gesture ratio.
	 */
	private float initScale = 1f;
    float mContainerWidth;
	float mContainerHeight;
	/**
	 * posX and posY become the frame's translation. A width or height of 0 means wrap content for
	 * the text view.
	 */
	public ContainerTextOnPhoto(Context context, float posX, float posY, int width, int height) {
	    mContext = context;
        containerLayout = (FrameLayout) LayoutInflater.from(mContext)
        		.inflate(R.layout.container_text, null, false);
        containerLayout.setTranslationX(posX);
        containerLayout.setTranslationY(posY);
        viewTxt= new CollageTextView(mContext);
        viewTxt.setLongClickable(false);
        viewTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        int w = LinearLayout.LayoutParams.WRAP_CONTENT; 
        if(width!=0){
        	w = width;
        }
        int h = LinearLayout.LayoutParams.WRAP_CONTENT; 
        if(height!=0){
        	h = height;
        }
    	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,h);
        viewTxt.setLayoutParams(layoutParams);
        viewTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        RelativeLayout containerTxtView = containerLayout.
        		findViewById(R.id.containerTxtView);
        containerTxtView.addView(viewTxt);
        // Defaults are applied at construction, so getCurrentValue returns them even for a box
        // that was never edited.
        setCurrentValue(PROPERTIES.TEXTSIZE, ListProperties.TEXTSIZE_DEFAULT);
        setCurrentValue(PROPERTIES.TEXTCOLOR, ListProperties.TEXTCOLOR_DEFAULT);
        rotateButton = containerLayout.findViewById(R.id.buttonRotate);
        editButton = containerLayout.findViewById(R.id.buttonEdit);
        deleteButton = containerLayout.findViewById(R.id.buttonDelete);
        scaleButton = containerLayout.findViewById(R.id.buttonScale);
        sizeButton = containerLayout.findViewById(R.id.buttonSize);
        // Size handle: dragging it changes only the text view's width, keeping the text size as it
        // is.
        sizeButton.setOnTouchListener(new View.OnTouchListener() {
	        	public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction() & MotionEvent.ACTION_MASK) {
		                case MotionEvent.ACTION_DOWN:
		                	mode = ZOOM;
		                	sizeButton.setScaleX(handlePressedScale);
		                	sizeButton.setScaleY(handlePressedScale);
		                	// This makes the width equal to the frame width minus two icon sizes,
		                	// plus the finger's travel. For example, a frame of 300 px, icons of
		                	// 40 px and a 50 px move to the right give 300 - 80 + 50 = 270.
		                	mAddingX = event.getRawX() - containerLayout.getWidth()+ 
		        				viewTxt.getResources().getDimension(R.dimen.ico_image_size)*2;
		                	mAddingY = event.getRawY() - containerLayout.getHeight()+
		        				viewTxt.getResources().getDimension(R.dimen.ico_image_size)*2;
		                	start.set(event.getRawX(), event.getRawY());
		                	initScale = mScaleFactor;
		                	break;
		                case MotionEvent.ACTION_UP:
		                	mode = NONE;
		                	sizeButton.setScaleX(handleInitScale);
		                	sizeButton.setScaleY(handleInitScale);
		                    break;
		                case MotionEvent.ACTION_MOVE:
		                    if (mode == ZOOM) {
		                    	float x = event.getRawX();
		                    	float y = event.getRawY();
		                        reSize(x-mAddingX, y-mAddingY);
		                    }
		                    break;
		            }
		            return true;
	            }
	    });
        // Scale handle: it grows or shrinks the whole frame, handles included, around the centre
        // captured on touch down.
        scaleButton.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
	                case MotionEvent.ACTION_DOWN:
	                	mode = SCALE;
	                	scaleButton.setScaleX(handlePressedScale);
	                	scaleButton.setScaleY(handlePressedScale);
	                	// The centre on screen, like the raw touch, is captured once, on touch
	                	// down. All later MOVE events are measured against this fixed point.
	                	PointF centre = utils.centreOnScreen(containerLayout);
	                	centreX = centre.x;
	                	centreY = centre.y;
	                	start.set(event.getRawX(), event.getRawY());
	                	initScale = mScaleFactor;
	                	break;
	                case MotionEvent.ACTION_UP:
	                	mode = NONE;
	                	scaleButton.setScaleX(handleInitScale);
	                	scaleButton.setScaleY(handleInitScale);
	                    break;
	                case MotionEvent.ACTION_MOVE:
	                    if (mode == SCALE) {
	                        // scale by the vertical distance from the centre relative to the start point
	                        float scale = (event.getRawY() - centreY)/(start.y - centreY);
	                        // For example, with the centre at y 500 and touch down at 600, moving
	                        // to 700 gives 200 / 100 = 2, which doubles the starting scale, and
	                        // moving to 550 gives 0.5.
	                        reScale(scale);
	                    }
	                    break;
	            }
	            return true;
            }
        });

        // Touching the text itself drags the box, and a short tap opens the popup menu.
        viewTxt.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
                float x;
                float y;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
	                case MotionEvent.ACTION_DOWN:
	                	start.set(event.getRawX(), event.getRawY());
	                	mode = DRAG;
	                	// Selecting on touch down shows the handles and tells the activity which
	                	// box is current before any drag happens.
	                	selectContainer();
	                	startTime = System.currentTimeMillis();
	                	break;
	                case MotionEvent.ACTION_UP:
	                    long endTime = System.currentTimeMillis();
	                    // A press of 500 ms or less counts as a tap and opens the menu; a longer
	                    // press only ends the drag.
	                    if(endTime- startTime <=500){
	                    	startTime = 0;
	                    	showMenu(v);
	                    }
	                // ACTION_UP falls through to here, so mode returns to NONE after a tap or a
	                // drag.
	                case MotionEvent.ACTION_POINTER_UP:
	                	mode = NONE;
	                    break;
	                // A second finger sets ZOOM, which stops the DRAG branch from moving the box.
	                case MotionEvent.ACTION_POINTER_DOWN:
	                	mode = ZOOM;
	                    break;
	                case MotionEvent.ACTION_MOVE:
	                    if (mode == DRAG) {
	                    	// Adds the finger's raw movement since the previous event to the
	                    	// current position, then resets start, so each MOVE applies only its
	                    	// own increment.
	                    	x = containerLayout.getX() - start.x + event.getRawX();
	                        y = containerLayout.getY() - start.y + event.getRawY();
	                        containerLayout.setTranslationX(x);
	                        containerLayout.setTranslationY(y);
	                    	start.set(event.getRawX(), event.getRawY());
	                    }
	                    break;
                }
                return true;
            }
        });
        rotateButton.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
	                case MotionEvent.ACTION_DOWN:
		                startRotate();
	                	// Raw touch coordinates are screen-based while getX() and getY() are
	                	// relative to the parent. The parent's place on screen is added so that
	                	// both use the same origin.
	                	PointF centre = utils.centreOnScreen(containerLayout);
	                	centreX = centre.x;
	                	centreY = centre.y;
	                	double touchAngle = Math.atan2(event.getRawY()-centreY, 
	    						event.getRawX()-centreX)*180.0/Math.PI;
		                // initAngle stores the offset between the finger angle and the current
		                // rotation, so the box does not jump on touch down. For example, a touch
		                // at 30 degrees with a rotation of 10 gives 20, and moving the finger to
		                // 90 degrees sets the rotation to 70.
		                initAngle = (float)touchAngle-containerLayout.getRotation();
	                	mode = ROTATE;
	                	rotateButton.setScaleX(handlePressedScale);
	                	rotateButton.setScaleY(handlePressedScale);
	                	break;
	                case MotionEvent.ACTION_UP:
	                	mode = NONE;
	                	rotateButton.setScaleX(handleInitScale);
	                	rotateButton.setScaleY(handleInitScale);
	                    break;
	                case MotionEvent.ACTION_MOVE:
	                    if (mode == ROTATE) {
	                        double moveAngle = Math.atan2(event.getRawY()-centreY, 
	    								event.getRawX()-centreX)*180.0/Math.PI;
	                    	// atan2 gives radians in the range -pi to pi, and they are converted
	                    	// to degrees to match View rotation.
	                    	containerLayout.setRotation((float)moveAngle - initAngle);
	                    }
	                    break;
            	}
                return true;
            }
        
        });
        // Acts on touch down only and asks for confirmation; only the positive button removes the
        // box.
        deleteButton.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                    alertDialog.setMessage(R.string.message_deletetext);
                    alertDialog.setPositiveButton(R.string.message_delete,
        	            new DialogInterface.OnClickListener() {
        	                public void onClick(DialogInterface dialog, int which) {
        	                    dialog.dismiss();
        	                	deleteThisTextContainer();
        	                }
        	            });
                    alertDialog.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
            	        public void onClick(DialogInterface dialog, int which) {
            	            dialog.dismiss();
            	            return;
        	            }
        	        });
                    alertDialog.show();
                }
                return true;
            }
        });
        // Acts on touch down, so editing starts without waiting for the finger to lift.
        editButton.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() & MotionEvent.ACTION_MASK) ==MotionEvent.ACTION_DOWN) {
                	editThisTextContainer();
                }
                return true;
            }
        });
    }

    /**
     * Copies font, size, color and text from another box. Rotation, scale, position and the other
     * view properties stay as they are.
     */
    public void copyProp(ContainerTextOnPhoto ct){
    	setCurrentValue(PROPERTIES.TEXTFONT, ct.getCurrentStringValue(PROPERTIES.TEXTFONT));
    	setCurrentValue(PROPERTIES.TEXTSIZE, ct.getCurrentValue(PROPERTIES.TEXTSIZE));
    	setCurrentValue(PROPERTIES.TEXTCOLOR, ct.getCurrentValue(PROPERTIES.TEXTCOLOR));
    	viewTxt.setText(ct.viewTxt.getText());
    }
    
	public void frontOfCollage(){
    	Log.d(TAG, "debug frontOfCollage");
		containerLayout.bringToFront();
    }
    /**
     * Both values are raised to at least MIN_SIZE_OF_VIEW, but only the width is written to the
     * layout params; requestLayout then measures the text view again.
     */
    private void reSize(float x, float y){
    	if(x<ListProperties.MIN_SIZE_OF_VIEW){
    		x = ListProperties.MIN_SIZE_OF_VIEW;
    	}
    	if(y<ListProperties.MIN_SIZE_OF_VIEW){
    		y = ListProperties.MIN_SIZE_OF_VIEW;
    	}
    	viewTxt.getLayoutParams().width = (int) x;
    	viewTxt.requestLayout();
    }
    
    /**
     * For example, initScale 1.5 and scale 2 give 3.0. A result of 12 is cut to 10, and 0.1 is
     * raised to 0.2. Both axes get the same factor.
     */
    public void reScale(float scale) {
       	mScaleFactor = initScale * scale;
        mScaleFactor = Math.max(.2f, 
            	     Math.min(mScaleFactor, 10.0f));
        containerLayout.setScaleX(mScaleFactor);
        containerLayout.setScaleY(mScaleFactor);
    }

    /**
     * A new menu is built on each tap. Its items run edit, copy, rotate or close, and an unknown
     * id returns false so the click is not consumed.
     */
    public void showMenu(View view){
	    PopupMenu popupMenu = new PopupMenu(mContext, view);
	    popupMenu.inflate(R.menu.popup_menu_text);
	    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
		        switch (item.getItemId()) {
		            case R.id.menuEditText:
	                	editThisTextContainer();
		                return true;
		            case R.id.menuCopyText:
	                	copyContainerText();
		                return true;
		            case R.id.pictureMenuClose:
		            	popupMenu.dismiss();
		                return true;
		            case R.id.menuRotateText:
		            	startRotate();
		                return true;
				}
				return false;
			}
	    });
	    popupMenu.show();
    }
    /**
     * Hides all five handles and clears the frame background; showContainerAttribute reverses
     * both.
     */
    public void hideContainerAttribute(){
    	editButton.setVisibility(View.GONE);
    	deleteButton.setVisibility(View.GONE);
    	rotateButton.setVisibility(View.GONE);
    	scaleButton.setVisibility(View.GONE);
    	sizeButton.setVisibility(View.GONE);
    	containerLayout.setBackgroundResource(0);
    }
    public void showContainerAttribute(){
    	editButton.setVisibility(View.VISIBLE);
    	deleteButton.setVisibility(View.VISIBLE);
    	rotateButton.setVisibility(View.VISIBLE);
    	scaleButton.setVisibility(View.VISIBLE);
    	sizeButton.setVisibility(View.VISIBLE);
    	containerLayout.setBackgroundResource(R.drawable.viewbck);
    }
	/**
	 * The children are removed before the activity is told, so the frame is already empty whatever
	 * the activity then does with this box.
	 */
	public void deleteThisTextContainer() {
		containerLayout.removeAllViews();
		((MainActivity)mContext).deleteTextContainer(this);
	}

	/**
	 * Selecting first makes this box the activity's current one before the activity starts
	 * editing.
	 */
	public void editThisTextContainer() {
		selectContainer();
		((MainActivity)mContext).editTextContainer();
	}
	public void startRotate() {
		selectContainer();
		((MainActivity)mContext).startRotateTextContainer();
	}

	public void copyContainerText() {
		selectContainer();
		((MainActivity)mContext).copyContainerText();
	}

	/**
	 * Multiplies the current factor directly, with no bounds applied, unlike reScale. For example,
	 * calling it with 2 and then with 0.5 brings it back to where it started.
	 */
	public void changeScale(float scale) {
       	mScaleFactor *= scale;
        containerLayout.setScaleX(mScaleFactor);
        containerLayout.setScaleY(mScaleFactor);
	}

	/**
	 * Each action path passes through here, so the activity knows the current box before it acts.
	 */
	public void selectContainer(){
		((MainActivity)mContext).selectTextContainer(this);
		showContainerAttribute();
	}
	public void show(){
		containerLayout.setVisibility(View.VISIBLE);
	}
	public void hide(){
		containerLayout.setVisibility(View.GONE);
	}
	public FrameLayout getView(){
		return containerLayout;
	}
	/**
	 * The view is sized in pixels, but txtSize stores the value in dip. For example, 40 at
	 * density 2 is stored as 20.
	 */
	public void setTextSizeInPx(float size){
		viewTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size); 
		txtSize = size / mContext.getResources().getDisplayMetrics().density;
	}
	/**
	 * TEXTSIZE is taken as dip and kept in txtSize. ROTATETEXT rotates the whole frame, handles
	 * included. Every other property is passed to the text view. The view is invalidated in each
	 * case.
	 */
	public void setCurrentValue(PROPERTIES prop, int value){
    	if(prop==PROPERTIES.TEXTSIZE){
	    	viewTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value); 
	    	txtSize = value;
    	}else{
    		if(prop == ListProperties.PROPERTIES.TEXTCOLOR){
        		viewTxt.setCurrentValue(prop, value);
    		}else{
        		if(prop == ListProperties.PROPERTIES.ROTATETEXT){
        			containerLayout.setRotation(value);
        		}else{
	    			viewTxt.setCurrentValue(prop, value);
        		}
    		}
    	}
    	viewTxt.invalidate();
    }
    /**
     * Only TEXTFONT is handled, and other properties are ignored. The name is stored before
     * loading, so getCurrentStringValue returns the requested name even if loading the font fails.
     */
    public void setCurrentValue(PROPERTIES prop, String value){
    	if(prop == ListProperties.PROPERTIES.TEXTFONT){
    		fontName = value;
    		setFont(viewTxt, value);
    	}
    }
	/**
	 * Builds the asset path from the fonts folder, a slash and the name, and keeps the current
	 * typeface if loading throws.
	 */
	private void setFont(TextView txt, String font){
		if(font!="" && font!="fonts/"){
			try{
				Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
											fontsFromAsset.fontsPath + "/" + font);
				txt.setTypeface(tf);
			}catch(Exception e){

			}
		}
	}
    /**
     * Size and rotation are truncated to int, so a rotation of 37.8 degrees reads back as 37.
     * Other properties come from the text view.
     */
    public int getCurrentValue(PROPERTIES prop){
    	if(prop==ListProperties.PROPERTIES.TEXTSIZE){
    		return (int)txtSize;
    	}
    	if(prop==ListProperties.PROPERTIES.ROTATETEXT){
    		return (int)containerLayout.getRotation();
    	}
    	return viewTxt.getCurrentValue(prop);
    }
    public String getCurrentStringValue(PROPERTIES prop){
    	if(prop==ListProperties.PROPERTIES.TEXTFONT){
    		return fontName;
    	}
    	return "";
    }
    public void focus(){
    	viewTxt.requestFocus();
    }
    /**
     * Offsets the frame's translation by the margin_textview dimension, truncated to whole pixels.
     */
    public float getPosX(){
    	int margin = (int)(mContext.getResources().getDimension(R.dimen.margin_textview));
    	return containerLayout.getTranslationX()+margin;
    }
    public float getPosY(){
    	int margin = (int)(mContext.getResources().getDimension(R.dimen.margin_textview));
    	return containerLayout.getTranslationY()+margin;
    }
    /**
     * This is the text view's measured size in pixels, without the frame's scale, and it is 0
     * before layout.
     */
    public float getWidth(){
    	if(viewTxt != null){
    		return viewTxt.getWidth();
    	}
    	return 0;
    }
    public float getHeight(){
    	if(viewTxt != null){
    		return viewTxt.getHeight();
    	}
    	return 0;
    }
    public float getAngle(){
    	return containerLayout.getRotation();
    }
    public float getTopPadding(){
    	Log.d(TAG,"getTotalPaddingTop "+viewTxt.getTotalPaddingTop());
    	Log.d(TAG,"getTotalPaddingRight "+viewTxt.getTotalPaddingRight());
    	return viewTxt.getTotalPaddingTop();
    }
   	public float getLeftPadding(){
    	Log.d(TAG,"getTotalPaddingTop "+viewTxt.getTotalPaddingTop());
    	Log.d(TAG,"getTotalPaddingRight "+viewTxt.getTotalPaddingRight());
    	return viewTxt.getTotalPaddingLeft();
    }
	/**
	 * Only the right and bottom bounds are enforced. A translation past a bound is moved 10 px
	 * inside it, so x 820 with a width of 800 becomes 790. Negative values are left unchanged.
	 */
	public void checkPosition(float containerWidth, float containerHeight) {
		mContainerWidth = containerWidth;
		mContainerHeight = containerHeight;
		if(containerLayout.getTranslationX()>mContainerWidth){
			containerLayout.setTranslationX(mContainerWidth-10);
		}
		if(containerLayout.getTranslationY()>mContainerHeight){
			containerLayout.setTranslationY(mContainerHeight-10);
		}
	}
	public String getText(){
		return viewTxt.getText().toString();
	}
	public void addText(Editable str){
		viewTxt.setText(str.toString());
	}
	public void addText(String str){
		viewTxt.setText(str);
	}
	public void addHintText(String str){
		viewTxt.setHint(str);
	}
	public TextPaint getPaint(){
		return viewTxt.getPaint();
	}
	public float getScale(){
		return mScaleFactor;
	}
	/**
	 * Draws only the text, centred, with its color, size and font, on a transparent bitmap the
	 * size of the view times factor times scale, plus one pixel of width. Background, shadow and
	 * outline are not drawn.
	 */
	public Bitmap getBitmap2(float factor) {
		float bitmapWidth =(float)Math.ceil(viewTxt.getWidth() * factor * mScaleFactor) + 1 ;
		float bitmapHeight = (float)Math.ceil(viewTxt.getHeight() * factor * mScaleFactor);
		int m = (int)(mContext.getResources().getDimension(R.dimen.margin_textview));
 	   	// The view must already be laid out, because a zero width or height makes createBitmap
 	   	// throw.
 	   	Bitmap bmp = Bitmap.createBitmap((int)bitmapWidth, (int)bitmapHeight, Bitmap.Config.ARGB_8888);
 	   	Canvas canvas = new Canvas(bmp);

 	   	TextPaint txtPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
 	   	txtPaint.setColor(getCurrentValue(ListProperties.PROPERTIES.TEXTCOLOR));
 	   	// getTextSize is in pixels and is scaled like the bitmap, so the text keeps the same
 	   	// proportion to the box as on screen.
 	   	txtPaint.setTextSize(viewTxt.getTextSize()*factor * mScaleFactor);
 	   	Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;  
        if(!fontName.equals("") && !fontName.equals("fonts/")){
			try{
				Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
											fontsFromAsset.fontsPath + "/" + fontName);
				txtPaint.setTypeface(tf);
			}catch(Exception e){

			}
		}
        // StaticLayout wraps the text at the bitmap width, with the standard line spacing and
        // padding included.
        StaticLayout  textLayout   = new StaticLayout (viewTxt.getText(), txtPaint, (int)bitmapWidth, alignment, 1.0F, 0.0F, true);  
        textLayout.draw(canvas);
    	return bmp;
	}

	/**
	 * Draws the box as it looks on screen: an optional background, then the text with its shadow,
	 * then an optional outline. For example, a 100 px view with factor 2 and scale 1.5 gives
	 * ceil(300) + 5 = 305 px of width.
	 */
	public Bitmap getBitmap(float factor) {
		float bitmapWidth =(float)Math.ceil(viewTxt.getWidth() * factor * mScaleFactor) + 5 ;
		float bitmapHeight = (float)Math.ceil(viewTxt.getHeight() * factor * mScaleFactor);
 	   	Bitmap bmp = Bitmap.createBitmap((int)bitmapWidth, (int)bitmapHeight, Bitmap.Config.ARGB_8888);
 	   	Canvas canvas = new Canvas(bmp);
        // The background fills the whole bitmap, padding included.
        if(viewTxt.isWithBck()){
			canvas.drawColor(viewTxt.getMixedBckColor());
        }
        // Moves the drawing origin by the background padding, scaled like the text; a padding of 4
        // with the example above shifts it by 12 px.
        canvas.translate(viewTxt.getBckPadding()*factor*mScaleFactor, 
        					viewTxt.getBckPadding()*factor*mScaleFactor);
        // The text wraps inside the padding on both sides, so in the example the layout width is
        // 305 - 24 = 281.
        bitmapWidth = bitmapWidth - viewTxt.getBckPadding()*2*factor*mScaleFactor;
 	   	TextPaint txtPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
 	   	txtPaint.setColor(getCurrentValue(ListProperties.PROPERTIES.TEXTCOLOR));
 	   	txtPaint.setTextSize(viewTxt.getTextSize()*factor * mScaleFactor);
 	   	Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;  
        if(!fontName.equals("") && !fontName.equals("fonts/")){
			try{
				Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
											fontsFromAsset.fontsPath + "/" + fontName);
				txtPaint.setTypeface(tf);
			}catch(Exception e){

			}
		}
        //add shadow
        if(viewTxt.getShadowSize()>0){
        	// The shadow radius and offset are scaled by factor and scale, so they match the size
        	// of the exported text.
        	txtPaint.setShadowLayer(viewTxt.getShadowSize()*factor*mScaleFactor,
        			viewTxt.getShadowShift()*factor*mScaleFactor, 
        			viewTxt.getShadowShift()*factor*mScaleFactor, 
        			viewTxt.getMixedShadowColor());
        }
        StaticLayout  textLayout   = new StaticLayout (viewTxt.getText(), 
        									txtPaint, (int)bitmapWidth, alignment, 1.0F, 0.0F, true);  
        textLayout.draw(canvas);
        
        // The outline is a second pass over the same text. Its shadow is cleared so it is not
        // drawn twice, and the paint is switched to stroke with the outline color, leaving the
        // filled text below it.
        if(viewTxt.getOutlineSize()>0){
        	txtPaint.clearShadowLayer();
        	txtPaint.setStyle(Paint.Style.STROKE);
        	txtPaint.setStrokeWidth(viewTxt.getOutlineSize()*factor * mScaleFactor);
        	txtPaint.setColor(viewTxt.getMixedOutlineColor());
            textLayout   = new StaticLayout (viewTxt.getText(), 
									txtPaint, (int)bitmapWidth, alignment, 1.0F, 0.0F, true); 
	        textLayout.draw(canvas);
        }
    	return bmp;
	}

	public void setFlipHorizontal() {
		viewTxt.setFlipHorizontal();
	}

	public void setFlipVertical() {
		viewTxt.setFlipVertical();
	}

	public boolean getFlipHorizontal() {
		return viewTxt.getFlipHorizontal();
	}

	public boolean getFlipVertical() {
		return viewTxt.getFlipVertical();
	}
}

/*
 * Represents one cell of a photo collage. It holds the cell's geometry, frame, transparency, blur,
 * flip and angle settings, and inflates a container layout around a ShaderImageView that draws the
 * photo. Most setters store the value in a field, pass it to imageView, then call
 * imageView.update() to redraw. A touch listener uses STATE to decide what a tap does: open the
 * file chooser, finish a replace, or start a drag that moves either the photo or the whole
 * container. Photos load with Picasso first and fall back to Glide, and results are reported to
 * MainActivity. Every call through mContext casts it to MainActivity, so the context must be that
 * activity.
 */
package com.branelor.photocollage.photocollage.forms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.branelor.photocollage.photocollage.GlideApp;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.branelor.photocollage.photocollage.utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class itemOfCollage {
    // data
    private int mForm;
    /**
     * Position is applied as the container's translation and is updated by dragging. Width and
     * height are the container's layout size, and also the target size when an image is loaded;
     * width is also the base for converting relative border and padding units.
     */
    private float mPositionXinPx, mPositionYinPx, mWidthInPx, mHeightInPx;
    /**
     * Container rotation in whole degrees, applied with setRotation on the container view.
     */
    private int mAngle = 0;
    /**
     * setScale keeps this between 1 and 10, but setRateScale stores its value without clamping.
     */
    private float mScale = 1;           //scale of photo
    /**
     * setFormScale keeps this between 0.5 and 10. It only scales the view, so mWidthInPx and
     * mHeightInPx keep their values.
     */
    private float mFormScale = 1;       //scale of container

    /**
     * Border width in relative units, turned into pixels by calcToPixel; 0 means no frame.
     */
    private int mBorderWidth = 0;
    /**
     * A value of 0 counts as no colour, and setBorderWidth then picks black.
     */
    private int mBorderColor = 0;
    private int mBorderTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private int mPhotoTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private int mRadiusBlurEdges = ListProperties.BLURRING_DEFAULT;
    /**
     * When non-null, the frame is drawn with this gradient; setBorderColor sets it back to null.
     */
    private GradientCollage mGradientCollage = null;

    private int mAnglePhoto = 0;                // angle of photo
    private boolean mPhotoFlipVertical = false;
    private boolean mPhotoFlipHorizontal = false;
    private boolean mContainerFlipVertical = false;
    private boolean mContainerFlipHorizontal = false;

    // reference to views
    public ShaderImageView imageView = null;
    /**
     * Cast to MainActivity wherever the item reports to or asks the activity.
     */
    private Context mContext;
    private RelativeLayout containerLayout;
    private TextView tvReplaceHere;
    private ImageButton buttonRotate;
    private ImageButton buttonMenu;
    private LinearLayout layoutLoad;

    // variables
    public float mPhotoDx, mPhotoDy;
    /**
     * Padding in the same relative units as the border, turned into pixels by calcToPixel.
     */
    private int mIndent = 0;

    // states
    public enum STATE {NONE, PHOTO, CONTAINER, REPLACE}

    /**
     * NONE means no photo, so a tap opens the chooser. PHOTO means a drag shifts the photo.
     * CONTAINER means a drag moves the container and setScale scales it. REPLACE means a tap makes
     * this cell the target of a swap.
     */
    STATE mState = STATE.NONE;

    public enum MOVESTATE {NONE, DRAG, ZOOM, ROTATE}

    /**
     * Shared by the container listener and the rotate-button listener, so a rotation gesture and a
     * drag gesture overwrite each other's mode.
     */
    MOVESTATE moveState = MOVESTATE.NONE;

    /**
     * Last raw screen point of the finger; it is reset after each move so each delta is measured
     * from the previous event.
     */
    PointF start = new PointF();
    /**
     * Time of the drag-starting ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    long startTime;
    /**
     * Container centre in raw screen coordinates, taken at the start of a rotation.
     */
    float centreX, centreY;
    /**
     * Difference between the finger's angle and the container's rotation when the rotate button is
     * pressed.
     */
    float initAngle = 0;
    float buttonRotateInitScale = 1;
    float buttonRotateBiggerScale = 1.5f;

    /**
     * Path of the loaded photo, or null when there is none. It is cleared by deletePhoto and by a
     * failed Glide load.
     */
    String nameFile = null;
    /**
     * Set only by loadFile(Uri), which leaves nameFile unchanged.
     */
    Uri mUriFile = null;

    /**
     * Copies every argument into its field, inflates the view, pushes each setting into imageView,
     * starts loading the photo, then attaches the touch listeners. Border and padding arrive in
     * relative units and are converted against widthInPx.
     */
    public itemOfCollage(
            Context context,
            int form,
            float posXinPx,             // left top angle of container
            float posYinPx,
            float widthInPx,            // width of container
            float heightInPx,           // height of container
            int angle,                  // angle of container
            int anglePhoto,             // angle of photo
            boolean flipContainerVertical,
            boolean flipContainerHorizontal,
            boolean flipPhotoVertical,
            boolean flipPhotoHorizontal,
            int borderColor,
            int borderWidth,
            int padding,
            int transparencyFrame,
            GradientCollage gradientCollage,
            int transparencyPhoto,
            int blurringEdges,
            float dx, float dy,
            float scaleOfPhoto,
            float formScale,
            boolean constShifts,
            String nameFile,
            ViewGroup rootView){
        mScale = scaleOfPhoto;
        mContext = context;
        mForm = form;
        mPositionXinPx = posXinPx;
        mPositionYinPx = posYinPx;
        mWidthInPx = widthInPx;
        mHeightInPx = heightInPx;
        mAngle = angle;
        mAnglePhoto = anglePhoto;
        mContainerFlipHorizontal = flipContainerHorizontal;
        mContainerFlipVertical = flipContainerVertical;
        mPhotoFlipHorizontal = flipPhotoHorizontal;
        mPhotoFlipVertical = flipPhotoVertical;
        mBorderColor = borderColor;
        mBorderWidth = borderWidth;
        mPhotoDx = dx;
        mPhotoDy = dy;
        mIndent = padding;
        mGradientCollage = gradientCollage;
        mBorderTransparency = transparencyFrame;
        mRadiusBlurEdges = blurringEdges;
        mPhotoTransparency = transparencyPhoto;

        // 1. set layout of view
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching to rootView. The layout params are replaced just below by a
        // LinearLayout.LayoutParams of the container size.
        containerLayout = (RelativeLayout) inflater.inflate(R.layout.item_view, rootView, false);
        // container
        containerLayout.setLayoutParams(
                new LinearLayout.LayoutParams((int)mWidthInPx, (int)mHeightInPx));
        // Position uses translation, not margins; ACTION_MOVE later rewrites the same translation.
        containerLayout.setTranslationX(mPositionXinPx);
        containerLayout.setTranslationY(mPositionYinPx);
        tvReplaceHere = containerLayout.findViewById(R.id.tvReplaceHere);
        buttonRotate = containerLayout.findViewById(R.id.buttonRotate);

        // load from file
        layoutLoad = containerLayout.findViewById(R.id.tapLoadFile);
        // photo view
        imageView = containerLayout.findViewById(R.id.imageViewPhoto);
        imageView.setForm(mForm);

        if (constShifts) imageView.setConstShifts();

        imageView.setContainerFlipHorizontal(flipContainerHorizontal);
        imageView.setContainerFlipVertical(flipContainerVertical);
        imageView.setFlipVertical(mPhotoFlipVertical);
        imageView.setFlipHorizontal(mPhotoFlipHorizontal);
        // Padding in relative units becomes pixels proportional to the container width.
        imageView.setDynamicPadding(calcToPixel(mIndent));
        // The rotation is on the container view, so the frame, the photo and the buttons turn
        // together.
        containerLayout.setRotation(mAngle);

        // rotation of photo
        imageView.setPhotoAngle(mAnglePhoto);
        imageView.setBorderWidth(calcToPixel(mBorderWidth));
        imageView.setBorderColor(mBorderColor);
        // At construction the gradient gets the container's pixel size; setFrameGradient later
        // passes 0, 0.
        if (mGradientCollage != null) imageView.setFrameGradient(mGradientCollage,(int) widthInPx, (int) heightInPx);
        imageView.setFrameTransparency(mBorderTransparency);
        imageView.setPhotoTransparency(mPhotoTransparency);
        // Blur is only applied for a positive radius, and the photo shift only when one of its
        // parts is non-zero.
        if (mRadiusBlurEdges>0) imageView.setBlurEdges(mRadiusBlurEdges);
        if (dx !=0 || dy!=0) imageView.setPhotoShift(dx, dy);
        imageView.changeScale(mScale);

        // With a path, the load goes through Picasso and then, on failure, Glide. Without one, a
        // gray placeholder is shown and mState stays NONE, so the first tap opens the chooser.
        if (nameFile != null) loadFile(nameFile);
        else loadEmptyImage();

        // One redraw after all settings are applied; the asynchronous loads redraw again when
        // their image arrives.
        imageView.update();

        layoutLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChoicer();
            }
        });
        containerLayout.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent motionEvent){
                // Masking removes the pointer index, so events for a second finger match the
                // POINTER cases.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    // A second finger in container mode switches to ZOOM. ACTION_MOVE only acts on
                    // DRAG, so moving stops until the next ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (mState == STATE.CONTAINER) {
                            moveState = MOVESTATE.ZOOM;
                            Log.d("ContentValues", "mode=ZOOM");
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // checkTouch reads the alpha of imageView's pixel under the finger.
                        // Returning false leaves the gesture for views underneath, so a cell only
                        // reacts where its shape is opaque.
                        if (!checkTouch((int)motionEvent.getX(), (int)motionEvent.getY())) return false;
                        if (mState == STATE.NONE){
                            showFileChoicer();
                        }
                        else if (mState == STATE.REPLACE){
                            replaceWith();
                        }
                        else {
                            // In PHOTO or CONTAINER state the cell becomes the selected one, and
                            // the press time and raw point are recorded for tap detection and drag
                            // deltas.
                            selectContainer();
                            startTime = System.currentTimeMillis();
                            start.set(motionEvent.getRawX(), motionEvent.getRawY());
                            Log.d("ContentValues", "mode=DRAG");
                            moveState = MOVESTATE.DRAG;
                        }
                        break;
                    // Example: a down at 1000 ms and an up at 1400 ms give 400, which is at most
                    // 500, so the menu opens. Setting startTime back to 0 makes the difference
                    // huge for an up whose down did not record a time, as in NONE or REPLACE
                    // state, so that up opens no menu.
                    case MotionEvent.ACTION_UP:
                        moveState = MOVESTATE.NONE;
                        // a short tap opens the menu
                        if (System.currentTimeMillis() - startTime <= 500) {
                            startTime = 0;
                            selectContainer();
                            // The rotate button's screen position is used as the menu's horizontal
                            // anchor.
                            showMenu(buttonRotate);
                        }
                        break;
                    // Lifting any finger ends the gesture, so the remaining finger does not go on
                    // dragging.
                    case MotionEvent.ACTION_POINTER_UP:
                        moveState = MOVESTATE.NONE;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mState == STATE.CONTAINER) {
                            if (moveState == MOVESTATE.DRAG) {
                                // getX() is the left edge plus translation. Example with left 0:
                                // getX 100, previous raw x 300 and new raw x 310 give a
                                // translation of 110, so the container follows the finger's raw
                                // delta.
                                mPositionXinPx = containerLayout.getX() - start.x + motionEvent.getRawX();
                                mPositionYinPx = containerLayout.getY() - start.y + motionEvent.getRawY();
                                containerLayout.setTranslationX(mPositionXinPx);
                                containerLayout.setTranslationY(mPositionYinPx);
                                // Resetting the reference point makes the next move compute only
                                // the new delta.
                                start.set(motionEvent.getRawX(), motionEvent.getRawY());
                            }
                        }
                        else
                            if (mState == STATE.PHOTO){
                                if (moveState == MOVESTATE.DRAG) {
                                    // Deltas in raw screen pixels since the previous move event;
                                    // imageView applies them.
                                    float dx = (motionEvent.getRawX() - start.x);
                                    float dy = (motionEvent.getRawY() - start.y);
                                    imageView.setPhotoShift(dx, dy);
                                    imageView.update();
                                    start.set(motionEvent.getRawX(), motionEvent.getRawY());
                                }
                            }
                        break;
                }
                // Once ACTION_DOWN is accepted, all later events of the gesture are consumed here.
                return true;
            }
        });
        buttonRotate.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent ev){
                final int action = ev.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Centre of the container on screen, like the raw touch, used as the pivot
                        // when measuring the finger's angle.
                        PointF centre = utils.centreOnScreen(containerLayout);
                        centreX = centre.x;
                        centreY = centre.y;
                        // Finger angle around the centre, in degrees. Screen y grows downward, so
                        // the angle grows clockwise, the same direction as View rotation. A
                        // negative result is mapped into 0..360.
                        initAngle = (float) (Math.atan2(ev.getRawY() - centreY,ev.getRawX() - centreX) * 180/Math.PI);
                        if (initAngle < 0) initAngle = 360 + initAngle;
                        // Example: a container at 30° pressed with the finger at 90° gives an
                        // offset of 60. Moving the finger to 120° later sets the rotation to 120 −
                        // 60 = 60°.
                        initAngle -= containerLayout.getRotation();
                        moveState = MOVESTATE.ROTATE;
                        // The button is enlarged while held and restored on ACTION_UP.
                        buttonRotate.setScaleX(buttonRotateBiggerScale);
                        buttonRotate.setScaleY(buttonRotateBiggerScale);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (moveState == MOVESTATE.ROTATE) {
                            float cangle = (float) (Math.atan2(ev.getRawY() - centreY, ev.getRawX() - centreX) * 180 / Math.PI);
                            // The move angle is not normalised, so the result may be negative; the
                            // int cast drops the fraction of a degree.
                            setContainerRotation((int) (cangle - initAngle));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        moveState = MOVESTATE.NONE;
                        buttonRotate.setScaleX(buttonRotateInitScale);
                        buttonRotate.setScaleY(buttonRotateInitScale);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Drops the image but keeps the child views. clear below also removes them from the container.
     */
    public void clearForSaving(){
        imageView.setImageResource(0);
        imageView.setImageDrawable(null);
    }

    public void clear(){
        imageView.setImageResource(0);
        imageView.setImageDrawable(null);
        containerLayout.removeAllViews();
    }

    /**
     * A gray placeholder loaded through Picasso; it does not change mState or nameFile.
     */
    public void loadEmptyImage(){
        Picasso.get().load(R.drawable.bck_gray)
                .into(imageView);
    }

    public GradientCollage getGradient(){
        return (mGradientCollage);
    }

    public void setFrameGradient(GradientCollage gradient){
        // A gradient needs a visible frame, so a zero width becomes 3 units. That call can set a
        // solid colour, which clears the gradient, so the gradient is stored after it.
        if (mBorderWidth == 0) setBorderWidth(3);
        mGradientCollage = gradient;
        // This call passes 0, 0 as the size, where the constructor passes the container size.
        imageView.setFrameGradient(gradient, 0, 0);
        imageView.update();
    }

    /**
     * Same pattern for each setter below: store the value, hand it to imageView, then redraw.
     */
    public void setFrameTransparency(int transparency){
        mBorderTransparency = transparency;
        imageView.setFrameTransparency(transparency);
        imageView.update();
    }

    public void setPhotoTransparency(int transparency){
        mPhotoTransparency = transparency;
        imageView.setPhotoTransparency(transparency);
        imageView.update();
    }

    public void setBlurringEdges(int radius){
        mRadiusBlurEdges = radius;
        imageView.setBlurEdges(radius);
        imageView.update();
    }

    public void checkAndAddAcceleration(){
        imageView.checkAndAddAcceleration();
    }
    public void checkAndRemoveAcceleration(){
        imageView.checkAndRemoveAcceleration();
    }

    public int getBlurringEdges(){
        return (mRadiusBlurEdges);
    }
    public int getPhotoTransparency(){
        return (mPhotoTransparency);
    }

    /**
     * The assignment inside the argument flips the field and passes the new value, so each call
     * toggles.
     */
    public void setPhotoFlipVertical(){
        imageView.setFlipVertical(mPhotoFlipVertical = !mPhotoFlipVertical);
        imageView.update();
    }

    public void setPhotoFlipHorizontal(){
        imageView.setFlipHorizontal(mPhotoFlipHorizontal = !mPhotoFlipHorizontal);
        imageView.update();
    }

    public void setContainerFlipVertical(){
        imageView.setContainerFlipVertical(mContainerFlipVertical = !mContainerFlipVertical);
        imageView.update();
    }

    public void setContainerFlipHorizontal(){
        imageView.setContainerFlipHorizontal(mContainerFlipHorizontal = !mContainerFlipHorizontal);
        imageView.update();
    }

    /**
     * Reads the live shift from imageView. mPhotoDx and mPhotoDy only hold a snapshot taken at
     * construction or by showPlaceForReplace.
     */
    public float getPhotoDx(){
        return(imageView.getPhotoDx());
    }
    public float getPhotoDy(){
        return(imageView.getPhotoDy());
    }

    public boolean getPhotoFlipVertical(){
        return(mPhotoFlipVertical);
    }
    public boolean getPhotoFlipHorizontal(){
        return(mPhotoFlipHorizontal);
    }
    public boolean getContainerFlipVertical(){
        return(mContainerFlipVertical);
    }
    public boolean getContainerFlipHorizontal(){
        return(mContainerFlipHorizontal);
    }

    public void setPhotoAngle(int angle){
        mAnglePhoto = angle;
        imageView.setPhotoAngle(angle);
        imageView.update();
    }

    /**
     * Only a view property changes here, so there is no imageView.update().
     */
    public void setContainerRotation(int angle){
        mAngle = angle;
        containerLayout.setRotation(angle);
    }

    /**
     * Converts relative units into pixels using the container width, with the result truncated to
     * int.
     */
    public int calcToPixel( int width){
        return ((int)utils.calcBorderFromRelUnit(mWidthInPx, width));
    }

    // set border width
    public void setBorderWidth(int width){
        // The width is stored before any call to setBorderColor. That call returns to this method
        // only when the width is 0, so the mutual calls stop after one step.
        mBorderWidth = width;
        imageView.setBorderWidth(calcToPixel(width));
        // Example: with width 0 and colour 0, setBorderColor(0) calls setBorderWidth(2), which
        // sees colour 0 and calls setBorderColor(BLACK). That call finds width 2 and stops,
        // leaving a 2-unit black frame with no gradient.
        if (mBorderColor == 0) setBorderColor(Color.BLACK);
        imageView.update();
    }
    public void setBorderColor(int color){
        // Any solid colour replaces the gradient frame.
        mGradientCollage = null;
        mBorderColor = color;
        imageView.setBorderColor(color);
        if (mBorderWidth == 0) setBorderWidth(2);
        imageView.update();
    }

    public int getBorderWidth(){
        return(mBorderWidth);
    }
    public int getBorderTransparency(){
        return(mBorderTransparency);
    }
    public int getBorderColor(){
        return(mBorderColor);
    }

    public int getPadding(){
        return (mIndent);
    }

    public int getPhotoAngle(){
        return (mAnglePhoto);
    }

    public void setStatePhoto(){
        // Only leaves container mode; the other states stay as they are.
        if (mState == STATE.CONTAINER) mState = STATE.PHOTO;
    }


    public void showMenu(View view){
        MainActivity activity = (MainActivity)(mContext);
        // Only the anchor's X is moved to the view's left edge; its Y is unchanged.
        RelativeLayout anchorLayout = activity.findViewById(R.id.anchorLayout);
        // move the anchor under the view
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        anchorLayout.setTranslationX(viewRect.left);
        PopupMenu popup = new PopupMenu(mContext, anchorLayout);
        popup.inflate(R.menu.popup_menu_picture);
       // set new listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every choice first returns to PHOTO state. transformItem and replacePhoto then
                // set their own state.
                mState = STATE.PHOTO;
                switch (item.getItemId()){
                    case R.id.pictureMenuClose:
                        popup.dismiss();
                        return true;
                    case R.id.pictureMenuRotate:
                        startRotate();
                        return true;
                    case R.id.pictureMenuScale:
                        startScale();
                        return true;
                    case R.id.pictureMenuChangePhoto:
                        showFileChoicer();
                        return true;
                    case R.id.pictureMenuChangeFrame:
                        showFrameProp();
                        return true;
                    case R.id.pictureMenuChangeForm:
                        showChangeForm();
                        return true;
                    case R.id.pictureMenuDeletePhoto:
                        deletePhoto();
                        return true;
                    case R.id.pictureMenuTransparency:
                        showTransparencyProp();
                        return true;
                    case R.id.pictureMenuReplacePhoto:
                        replacePhoto();
                        return true;
                    case R.id.pictureTransformItem:
                        transformItem();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    public void setPadding(int value){
        mIndent = value;
        imageView.setDynamicPadding(calcToPixel(mIndent));
        imageView.update();
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size. A view with width or height 0
     * makes createBitmap throw. layout() sets the view's bounds to start at 0, 0.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);
        return b;
    }

    public Bitmap getBitmap(){
        return(loadBitmapFromView(imageView));
    }

    // a touch counts only on a non-transparent pixel
    private boolean checkTouch(int x, int y){
        Bitmap bitmap = loadBitmapFromView(imageView);
        int pixel = bitmap.getPixel(x,y);
        Color.red(pixel);
        Color.blue(pixel);
        Color.green(pixel);
        // Alpha 0 means a fully transparent pixel, which does not count as a touch.
        return(Color.alpha(pixel)!=0);
    }

    public void showChangeForm(){
        // Each of these actions selects this cell first, so the activity's panel applies to it.
        selectContainer();
        ((MainActivity)(mContext)).showChangeForm();
    }
    public void startRotate(){
        selectContainer();
        ((MainActivity)(mContext)).showRotateProp();
    }

    public void startScale(){
        selectContainer();
        ((MainActivity)(mContext)).showScaleProp();
    }

    public void showFrameProp(){
        selectContainer();
        ((MainActivity)(mContext)).showFrameProp();
    }

    public void showTransparencyProp(){
        selectContainer();
        ((MainActivity)(mContext)).showTransparencyProp();
    }

    /**
     * Unlike setForm, this also passes the form to imageView and redraws.
     */
    public void changeForm(int form){
        mForm = form;
        imageView.setForm(form);
        imageView.update();
    }

    /**
     * The factor multiplies the current scale. In container mode it scales the container;
     * otherwise it scales the photo, clamped to 1..10. Example: 8 × 1.5 = 12 becomes 10.
     */
    public void setScale(float factor){
        if (mState == STATE.CONTAINER){
            setFormScale(factor);
        }
        else{
            mScale *= factor;
            if (mScale < 1) mScale = 1;
            else if (mScale > 10) mScale = 10;
            if (imageView != null) {
                imageView.changeScale(mScale);
                imageView.update();
            }
        }
    }

    public void setFormScale(float factor){
        mFormScale *= factor;
        if (mFormScale < 0.5) mFormScale = 0.5f;
        if (mFormScale > 10) mFormScale = 10.0f;
        // View scaling works around the view's pivot and does not change its layout size.
        containerLayout.setScaleX(mFormScale);
        containerLayout.setScaleY(mFormScale);
        imageView.update();
    }

    public void selectContainer(){
        MainActivity activity = (MainActivity) (mContext);
        // Tells the activity this cell is now the current one.
        activity.selectContainer(this);
    }

    public void setDrawable(BitmapDrawable drawable){
        imageView.setImageDrawable(drawable);
    }

    public void loadFile(Uri uri) {
        mUriFile = uri;
        // The state and load area change before the null checks, so even a null uri marks the cell
        // as holding a photo.
        mState = STATE.PHOTO;
        layoutLoad.setVisibility(View.GONE);
        if (uri == null) return;
        if (imageView == null) return;
        // Resized to fit inside the container while keeping the aspect ratio, and not kept in
        // Picasso's memory cache. No callback is given, so doneLoad is not called.
        Picasso.get()
                .load(uri)
                .resize((int)mWidthInPx, (int)mHeightInPx)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(imageView);
        imageView.update();
    }

    public void loadFile(String nameOfFile) {
        loadFilePicasso(nameOfFile);
    }

    public void loadFilePicasso(final String nameOfFile){
        // Stored before the null check, so a null argument clears the path.
        nameFile = nameOfFile;
        if (nameOfFile == null) return;
        if (imageView == null) return;
        Uri uri = Uri.fromFile(new File(nameOfFile));
        // Asynchronous: the update() below runs before the image arrives. On failure Picasso shows
        // the gray error drawable and calls onError.
        Picasso.get()
                .load(uri)
                .resize((int)mWidthInPx, (int)mHeightInPx)
                .centerInside()
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .error(R.drawable.bck_gray)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        layoutLoad.setVisibility(View.GONE);
                        mState = STATE.PHOTO;
                        MainActivity activity = (MainActivity) (mContext);
                        activity.doneLoad(true, null);
                        // Reapplies the stored shift once the image exists.
                        if (mPhotoDx != 0 || mPhotoDy != 0) imageView.setPhotoShift(mPhotoDx, mPhotoDy);
                    }
                    @Override
                    public void onError(Exception e) {
                        // fall back to Glide
                        loadFileGlide(nameOfFile);
                    }
                });
        imageView.update();
    }

    public void loadFileGlide(final String nameOfFile) {
        nameFile = nameOfFile;
        if (nameOfFile == null) return;
        if (imageView == null) return;
        Uri uri = Uri.fromFile(new File(nameOfFile));
        // Glide hands the decoded drawable to this target, which sets it on imageView through
        // setDrawable.
        SimpleTarget simpleTarget = new SimpleTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable drawable, Transition<? super BitmapDrawable> transition) {
                layoutLoad.setVisibility(View.GONE);
                mState = STATE.PHOTO;
                setDrawable(drawable);
                MainActivity activity = (MainActivity) (mContext);
                activity.doneLoad(true, null);
                if (mPhotoDx != 0 || mPhotoDy != 0) imageView.setPhotoShift(mPhotoDx, mPhotoDy);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Log.d("debug", "onLoadFailed " + nameFile);
                MainActivity activity = (MainActivity)mContext;
                // Reports the failed path before nameFile is cleared, so the activity receives it.
                // mState is left unchanged, while the load area becomes visible again.
                activity.doneLoad(false, nameFile);
                nameFile = null;
                layoutLoad.setVisibility(View.VISIBLE);
            }
        };
        // Fits the container size with no animation and no disk cache; on failure the gray error
        // drawable is used.
        GlideApp
                .with(mContext)
                .load(uri)
                .override((int)mWidthInPx, (int)mHeightInPx)
                .centerInside()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.bck_gray)
                .into(simpleTarget);
        imageView.update();
    }

    /**
     * Translation plus half the image width. getWidth is an int, so division truncates: a width of
     * 301 adds 150. Rotation and view scale are not taken into account.
     */
    public float getPosXCenter() {
        // return the center of ImageView
        return(containerLayout.getTranslationX() + imageView.getWidth() / 2);
    }

    public float getPosYCenter() {
        // return the center of ImageView
        return(containerLayout.getTranslationY() + imageView.getHeight()/2);
    }

    /**
     * Back to NONE with the placeholder and load area, so the next tap opens the chooser.
     */
    public void deletePhoto(){
        nameFile = null;
        loadEmptyImage();
        mState = STATE.NONE;
        layoutLoad.setVisibility(View.VISIBLE);
    }

    public void transformItem(){
        // In CONTAINER state drags move the whole cell and setScale scales the container.
        mState = STATE.CONTAINER;
        selectContainer();
        MainActivity activity = (MainActivity) (mContext);
        activity.transformItem();
    }
    // return path to image file
    public String getNameFile(){
        return(nameFile);
    }
    /**
     * Called when this cell is tapped in REPLACE state; the activity receives it as the swap
     * target.
     */
    public void replaceWith(){
        MainActivity activity = (MainActivity) (mContext);
        activity.replaceWith(this);
    }

    // actions
    public void replacePhoto(){
        // This cell becomes the swap source and the activity is told a replace has started.
        mState = STATE.REPLACE;
        selectContainer();
        MainActivity activity = (MainActivity) (mContext);
        activity.replacePhoto();
    }
    public void showPlaceForReplace(){
        mState = STATE.REPLACE;
        // Saves the live photo shift so the reload in hidePlaceForReplace can reapply it in
        // onSuccess.
        mPhotoDx = imageView.getPhotoDx();
        mPhotoDy = imageView.getPhotoDy();
        // The photo is covered by a black image and the replace label is shown.
        imageView.setImageResource(R.drawable.black_bck);
        tvReplaceHere.setVisibility(View.VISIBLE);
        layoutLoad.setVisibility(View.GONE);
    }
    public void hidePlaceForReplace(){
        tvReplaceHere.setVisibility(View.GONE);
        // Reloads the saved path, or returns to the empty state when there is none.
        if (nameFile != null) {
            loadFile(nameFile);
        }
        else deletePhoto();
    }

    private void showFileChoicer(){
        // Selects this cell so the image chosen in the activity's chooser goes to it.
        selectContainer();
        MainActivity activity = (MainActivity) (mContext);
        activity.showImageChoicer();
    }

    public int getForm(){
        return (mForm);
    }
    public float getPositionX(){
        return (mPositionXinPx);
    }
    public float getPositionY(){
        return (mPositionYinPx);
    }
    public float getWidthInPx(){
        return (mWidthInPx);
    }
    public float getHeightInPx(){
        return (mHeightInPx);
    }
    public int getAngle(){
        return (mAngle);
    }
    public float getScale(){
        return (mScale);
    }
    /**
     * Scale times SCALE_RATE as an int. setRateScale divides back, so a round trip can lose the
     * truncated fraction.
     */
    public int getRateScale(){
        return((int)(mScale * ListProperties.SCALE_RATE));
    }
    public void setRateScale(int progress) {
        mScale = (float) progress / ListProperties.SCALE_RATE;
        if (imageView != null) {
            imageView.changeScale(mScale);
            imageView.update();
        }
    }
    public float getFormScale(){
        return (mFormScale);
    }
    /**
     * Stores the form only; imageView is not told and nothing is redrawn, unlike changeForm.
     */
    public void setForm(int form){
        mForm = form;
    }

    /**
     * The container view, which holds the photo, the buttons and the labels.
     */
    public RelativeLayout getView(){
        return(containerLayout);
    }

}

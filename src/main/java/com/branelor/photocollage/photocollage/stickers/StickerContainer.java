/*
 * Wraps one sticker image in an inflated frame with rotate, scale and delete handles, and places
 * that frame by translation so the user can drag, rotate and resize it. The touch listeners share
 * the mode field and the captured reference values (start, centreX/centreY, initAngle, initScale):
 * each gesture records its references and sets its mode on ACTION_DOWN, and ACTION_MOVE acts only
 * while mode still holds that gesture's value. mScaleFactor is the one scale shared by the scale
 * handle, changeScale, setCurrentValue, getCurrentValue and getScale. Selection, deletion, copy
 * and rotate requests go through the context cast to MainActivity.
 */
package com.branelor.photocollage.photocollage.stickers;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.utils;
import com.squareup.picasso.Picasso;

/**
 *  class containing a selected sticker image
 */
public class StickerContainer {
    /**
     * Root of the inflated layout; moves, rotations and scales are applied to it, so the image and
     * its handles transform together.
     */
    FrameLayout containerLayout;
    ImageButton rotateButton;
    ImageButton scaleButton;
    ImageButton deleteButton;
    /**
     * Cast to MainActivity by deleteStickerContainer, startRotate, copyContainer and
     * selectContainer, so the context passed in must be that activity for those calls to work.
     */
    Context mContext;
    public ImageView imgView;

    public String mPathUrl;
    /**
     * Image source: a resource id of 0 or more is used instead of mPathUrl.
     */
    public int mResourceId;

    // remember some things for zooming
    static final int NONE = 0;
    /**
     * Values for mode; a listener's ACTION_MOVE branch only acts while mode holds its own value,
     * and no branch acts on ZOOM.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int ROTATE = 3;
    static final int SCALE = 4;

    /**
     * In milliseconds, compared with the press length on the image's ACTION_UP.
     */
    static final int MAX_DURATION = 500;

    int mode = NONE;
    /**
     * Last raw touch point while dragging; the press point while scaling.
     */
    PointF start = new PointF();
    /**
     * Screen position of the container's centre, captured when a handle is pressed and reused
     * until release.
     */
    float centreX, centreY;
    float initAngle=0, handleInitScale = 1f, handlePressedScale = 1.25f;
    /**
     * Current uniform scale of the container; the scale handle keeps it between 0.2 and 5, but
     * changeScale and setCurrentValue do not clamp it.
     */
    private float mScaleFactor = 1.f;
    /**
     * Bounds last passed to checkPosition.
     */
    float mContainerWidth, mContainerHeight;
    long startTime = 0;
    boolean mFlipVertical = false;
    boolean mFlipHorizontal = false;
    boolean mAddWithTemplate;

    private String TAG = "StickerClass";
    /**
     * mScaleFactor at the moment the scale handle was pressed; each move scales from this base
     * rather than from the previous move.
     */
    private float initScale = 1.f;

    public StickerContainer(Context context, float x, float y, float w, float h, String pathUrl,
                            int resourceId, boolean addWithTemplate) {

        mContext = context;
        mPathUrl = pathUrl;
        mResourceId = resourceId;
        mAddWithTemplate  = addWithTemplate;
        //initialize
        containerLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.container_sticker, null, false);

        containerLayout.setTranslationX(x);
        containerLayout.setTranslationY(y);
        int  width, height;
        // WRAP_CONTENT is a negative constant, so a size of 0 lets the view take the image's own
        // size; other sizes are truncated, e.g. 120.7 becomes 120.
        width = (int) ( w == 0? ViewGroup.LayoutParams.WRAP_CONTENT : w);
        height = (int) ( h == 0? ViewGroup.LayoutParams.WRAP_CONTENT : h);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        imgView = new ImageView(mContext);
        imgView.setLayoutParams(params);

        // Picasso takes a size of 0 as "keep the aspect ratio", so the given sizes are passed as
        // they are. A non-negative resource id wins over the path. With a negative id and an
        // empty path, no image is loaded.
        if (resourceId >= 0) {
            Picasso
                    .get()
                    .load(resourceId)
                    .resize((int) w, (int) h)
                    .centerInside()
                    .into(imgView);
        } else {
            if (pathUrl.length() > 0) {
                Picasso
                        .get()
                        .load(pathUrl)
                        .resize((int) w, (int) h)
                        .centerInside()
                        .into(imgView);
            }
        }

        // The image view goes into the RelativeLayout inside the frame, which also holds the
        // handles.
        RelativeLayout containerForImage = containerLayout.findViewById(R.id.containerImgView);
        containerForImage.addView(imgView);
        rotateButton =  containerLayout.findViewById(R.id.buttonRotate);
        deleteButton = containerLayout.findViewById(R.id.buttonDelete);
        scaleButton = containerLayout.findViewById(R.id.buttonScale);

        // detecting drag and zoom -----------------------------------------------
        imgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN: //first finger down only

                        // Raw screen coordinates are used because the view itself moves during the
                        // drag, so coordinates relative to it would shift under the finger.
                        start.set(event.getRawX(), event.getRawY());
                        Log.d(TAG, "mode=DRAG");
                        mode = DRAG;
                        selectContainer();
                        startTime = System.currentTimeMillis();

                        break;
                    case MotionEvent.ACTION_UP: //first finger lifted

                        // A press of at most MAX_DURATION clears startTime; mode returns to NONE
                        // either way.
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration <= MAX_DURATION) {
                            startTime = 0;
                        }
                        mode = NONE;
                        break;

                    // Lifting a second finger also ends the drag, so the remaining finger moves
                    // nothing until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP: //second finger lifted
                        mode = NONE;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN: //first and second finger down

                        mode = ZOOM;
                        Log.d(TAG, "mode=ZOOM");

                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (mode == DRAG) { //movement of first finger

                            // New position is the current position plus the finger's movement
                            // since the last event, e.g. getX 100, start.x 300, raw x 310 gives
                            // 110. getX adds the layout's left edge to the translation, so writing
                            // it back as translation keeps the position only while that edge is 0.
                            float x = containerLayout.getX() - start.x + event.getRawX();
                            float y = containerLayout.getY() - start.y + event.getRawY();

                            containerLayout.setTranslationX(x);
                            containerLayout.setTranslationY(y);

                            // Resetting start makes each move incremental instead of relative to
                            // the press point.
                            start.set(event.getRawX(), event.getRawY());
                        }
                        break;
                }
                return true;
            }
        });

        rotateButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // The rotation pivot is taken once, at press time, and reused for every
                        // move until release. It is on screen, like the raw touch.
                        PointF centre = utils.centreOnScreen(containerLayout);
                        centreX  = centre.x;
                        centreY = centre.y;
                        // Angle of the finger around the centre in degrees, from -180 to 180;
                        // because screen y grows downward, a finger straight right gives 0 and
                        // straight below gives 90.
                        initAngle = (float) (Math.atan2(event.getRawY()-centreY, event.getRawX()-centreX)*180/Math.PI);

                        // Subtracting the current rotation stops the sticker from jumping on the
                        // first move: rotation 30 with the finger at 90 gives initAngle 60, and
                        // moving the finger to 100 sets rotation 40.
                        initAngle = initAngle - containerLayout.getRotation();
                        mode = ROTATE;
                        // The handle is enlarged while held and restored to handleInitScale
                        // on ACTION_UP.
                        rotateButton.setScaleX(handlePressedScale);
                        rotateButton.setScaleY(handlePressedScale);
                        break;

                    case MotionEvent.ACTION_UP: //first finger lifted
                        mode = NONE;
                        rotateButton.setScaleX(handleInitScale);
                        rotateButton.setScaleY(handleInitScale);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (mode == ROTATE) {
                            float angle = (float) (Math.atan2(event.getRawY()-centreY, event.getRawX()-centreX)*180/Math.PI);
                            containerLayout.setRotation(angle - initAngle);
                        }
                        break;
                }
                return true;
            }
        });

        deleteButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the confirmation dialog; the sticker is deleted only from
                // its positive button.
                if ((event.getAction() & MotionEvent.ACTION_MASK) ==  MotionEvent.ACTION_DOWN) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(R.string.message_deletesticker);
                    builder.setPositiveButton(R.string.message_delete, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            deleteStickerContainer();
                        }
                    });
                    builder.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }

                return true;
            }
        });
        scaleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        mode = SCALE;
                        scaleButton.setScaleX(handlePressedScale);
                        scaleButton.setScaleY(handlePressedScale);
                        // The centre on screen, like the raw touch.
                        PointF centre = utils.centreOnScreen(containerLayout);
                        centreX  = centre.x;
                        centreY = centre.y;

                        // The press point and the scale at press time are the references for every
                        // move until release.
                        start.set(event.getRawX(), event.getRawY());
                        initScale = mScaleFactor;
                        break;

                    case MotionEvent.ACTION_UP: //first finger lifted
                        mode = NONE;
                        scaleButton.setScaleX(handleInitScale);
                        scaleButton.setScaleY(handleInitScale);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (mode == SCALE) {
                            // Ratio of the finger's current vertical distance from the centre to
                            // that distance at press, e.g. pressed 100 px below the centre and now
                            // 150 px below gives 1.5, so initScale 1 becomes 1.5. Crossing to the
                            // other side of the centre makes the ratio negative, which the lower
                            // clamp turns into 0.2.
                            float yRatio = (event.getRawY() - centreY)/(start.y -centreY);

                            mScaleFactor =initScale * yRatio;
                            if (mScaleFactor > 5) mScaleFactor = 5;
                            if (mScaleFactor < .2f) mScaleFactor= .2f;
                            reScale(mScaleFactor);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Hides the three handles and clears the frame's background (resource 0 removes it), leaving
     * only the image visible.
     */
    public void hideContainerAttribute() {
        deleteButton.setVisibility(View.GONE);
        rotateButton.setVisibility(View.GONE);
        scaleButton.setVisibility(View.GONE);
        containerLayout.setBackgroundResource(0);

    }

    /**
     * Restores the handles and the selection background; called by selectContainer.
     */
    public void showContainerAttribute() {
        deleteButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        scaleButton.setVisibility(View.VISIBLE);
        containerLayout.setBackgroundResource(R.drawable.viewbck);
    }

    /**
     * Empties the frame of its child views and then hands this instance to the activity's
     * deleteStickerContainer.
     */
    public void deleteStickerContainer() {
        containerLayout.removeAllViews();
        ((MainActivity)mContext).deleteStickerContainer(this);
    }

    public void startRotate() {
        selectContainer();
        ((MainActivity)mContext).startRotateTextContainer();
    }

    public void copyContainer() {
        selectContainer();
        ((MainActivity)mContext).copyContainerText();
    }

    /**
     * Multiplies the current scale without clamping, e.g. 2 then 0.5 returns to the starting
     * scale.
     */
    public void changeScale(float multFactor) {
        mScaleFactor *= multFactor;
        containerLayout.setScaleX(mScaleFactor);
        containerLayout.setScaleY(mScaleFactor);

        float[] f = new float[9];
        imgView.getImageMatrix().getValues(f);

        // Get the translation
        float transX = f[Matrix.MTRANS_X];
        float transY = f[Matrix.MTRANS_Y];

    }

    /**
     * Tells the activity this sticker is selected, then shows its handles.
     */
    public void selectContainer() {

        ((MainActivity)mContext).selectStickerContainer(this);
        showContainerAttribute();
    }

    /**
     * SIZESTICKER maps value against SIZESTICKER_DEFAULT, so a value equal to the default gives
     * scale 1 and twice the default gives 2; ROTATESTICKER sets the rotation in degrees; other
     * properties are ignored.
     */
    public void setCurrentValue(ListProperties.PROPERTIES property, int value) {

        if (property == ListProperties.PROPERTIES.SIZESTICKER) {
            mScaleFactor = (float)value / (float)ListProperties.SIZESTICKER_DEFAULT;
            reScale(mScaleFactor);

        } else if (property == ListProperties.PROPERTIES.ROTATESTICKER) {
            containerLayout.setRotation(value);
        }
    }

    private void reScale( float scale) {
        containerLayout.setScaleX(scale);
        containerLayout.setScaleY(scale);
    }

    /**
     * Inverse of setCurrentValue, truncated toward zero by the int cast; properties other than the
     * two handled ones return 0.
     */
    public int getCurrentValue(ListProperties.PROPERTIES property) {
        float value;
        if (property == ListProperties.PROPERTIES.SIZESTICKER) {
            value = mScaleFactor * ListProperties.SIZESTICKER_DEFAULT;
        } else if (property == ListProperties.PROPERTIES.ROTATESTICKER) {
            value = containerLayout.getRotation();
        } else {
            return 0;
        }
        return (int) value;
    }

    /**
     * Flips are negative scales on the image view only, so the frame and handles are not mirrored
     * and the flip is independent of mScaleFactor; each call toggles.
     */
    public void setFlipVertical() {
        mFlipVertical = !(mFlipVertical);
        if (imgView != null) {
            if (mFlipVertical) {

                imgView.setScaleY(-1);
            } else {
                imgView.setScaleY(1);
            }
        }
    }

    public void setFlipHorizontal() {
        mFlipHorizontal = !(mFlipHorizontal);
        if (imgView != null) {
            if (mFlipHorizontal) {
                imgView.setScaleX(-1);
            } else {
                imgView.setScaleX(1);
            }
        }
    }

    public boolean getFlipVertical() {
        return mFlipVertical;
    }
    public boolean getFlipHorizontal() {
        return mFlipHorizontal;
    }

    public void show() {
        containerLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        containerLayout.setVisibility(View.GONE);
    }

    public FrameLayout getView() {
        return containerLayout;
    }

    /**
     * Position is the translation alone, the same value the constructor and drag set.
     */
    public float getPosX() {
        return  containerLayout.getTranslationX();
    }

    public float getPosY() {
        return  containerLayout.getTranslationY();
    }

    /**
     * Layout width of the image view, so 0 before layout, and not multiplied by the container's
     * scale.
     */
    public float getWidth() {
        float width = 0;
        if (imgView != null) {
            width = imgView.getWidth();
        }
        return width;
    }

    public float getHeight() {
        float height = 0;
        if (imgView != null) {
            height = imgView.getHeight();
        }
        return height;
    }

    public float getAngle() {
        return containerLayout.getRotation();
    }

    /**
     * Only the far edges are checked: a translation past a bound is pulled back to 10 px inside
     * it, and negative translations are left as they are.
     */
    public void checkPosition(float containerWidth, float containerHeight) {
        mContainerWidth = containerWidth;
        mContainerHeight = containerHeight;
        if (containerLayout.getTranslationX() > mContainerWidth) {
            containerLayout.setTranslationX(mContainerWidth-10);
        }
        if (containerLayout.getTranslationY() > mContainerHeight) {
            containerLayout.setTranslationY(mContainerHeight-10);
        }
    }

    public float getScale() {
        return mScaleFactor;
    }

    /**
     * Sizes the bitmap from the frame's layout size times scaleFactor, e.g. 200x100 at 1.5 gives
     * 300x150; a frame not yet laid out has size 0, and createBitmap throws for a zero width or
     * height.
     */
    public Bitmap getBitmap( float scaleFactor) {
        int width = (int) ( containerLayout.getWidth() * scaleFactor);
        int height = (int) ( containerLayout.getHeight() * scaleFactor);
        int margin = (int) mContext.getResources().getDimension(R.dimen.margin_textview);
        Bitmap bitmap = Bitmap.createBitmap(width , height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        return bitmap;
    }
}

/*
 * Builds one full-size image of a collage, writes it as a JPEG and then offers preview and share.
 * save allocates a blank bitmap at mScale, stepping down to smaller scales if that fails, and
 * draws the background. Backgrounds are loaded asynchronously (Picasso, with Glide as a fallback
 * for files) or filled in place. Callbacks then draw each photo item through an offscreen layout
 * one at a time, then each sticker, then all text in savingLastStep, and finally save the file.
 * Every step shares mBitmap, mCanvas, mScale and the index cursor, and each step starts only from
 * the previous step's callback. isSaving blocks a second save until savingLastStep or onError
 * runs.
 */
package com.branelor.photocollage.photocollage.save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.branelor.photocollage.photocollage.GlideApp;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.MainActivity;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundCollage;
import com.branelor.photocollage.photocollage.forFiles.FroyoAlbumDirFactory;
import com.branelor.photocollage.photocollage.forFiles.WorkWithFiles;
import com.branelor.photocollage.photocollage.forms.itemOfCollage;
import com.branelor.photocollage.photocollage.stickers.StickerCollage;
import com.branelor.photocollage.photocollage.stickers.StickerContainer;
import com.branelor.photocollage.photocollage.texts.ContainerTextOnPhoto;
import com.branelor.photocollage.photocollage.texts.TextCollage;
import com.branelor.photocollage.photocollage.utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Holds all per-save state in fields, so one instance runs one save at a time and later steps read
 * what earlier ones stored.
 */
public class SaveCollage {

    private static final String TAG = "ContentValues";

    /**
     * Context of the current save; the code casts it to MainActivity wherever it checks
     * isFinishing, so it must be that activity.
     */
    private Context mContext;
    /**
     * Output JPEG path. On Q and later it is replaced by the path of the MediaStore copy once that
     * copy succeeds, and preview and share use whatever it holds at that point.
     */
    private String mPathImgForSave;

    private ArrayList<itemOfCollage> mItems;
    private TextCollage mTxtCollage;
    private StickerCollage mStickerCollage;

    /**
     * Unscaled collage size. The output pixel size is this times mScale, truncated to int.
     */
    private float mWidth;
    private float mHeight;

    /**
     * Cleared by onError and at the end of savingLastStep; while set, save returns at once.
     */
    private boolean isSaving = false; // for disable double click
    /**
     * Counts dots appended since the progress text was last reset; changeSavingScreen cycles it
     * through 0 to 3.
     */
    private int mSavingStep = 0;

    /**
     * Offscreen host where each photo item's view is added so it gets laid out and rendered before
     * being drawn; it is emptied after each item.
     */
    private RelativeLayout mLayoutForSaving;
    private RelativeLayout mSavingScreen;
    private TextView mTextOnSavingScreen;
    /**
     * Used as a holder: its tag keeps the current Picasso Target referenced, and its image is
     * cleared when the save ends.
     */
    private ImageView mImgView;


    /**
     * Collects the outcome and the warning or error text of the current save; save creates a new
     * one each time.
     */
    private ResultSaving result;

    /**
     * Resets both the text and the dot counter so that progress starts fresh for each save.
     */
    public void showSavingScreen() {
        mSavingScreen.setVisibility(View.VISIBLE);
        mTextOnSavingScreen.setText(R.string.saving);
        mSavingStep = 0;
    }

    public void hideSavingScreen() {
        mSavingScreen.setVisibility(View.GONE);
    }

    /**
     * The first three calls after a reset each append a dot to the current text; the fourth
     * restores the plain saving string and zeroes the counter, so the dots cycle from none to
     * three.
     */
    public void changeSavingScreen() {
        mSavingStep++;
        String text = mTextOnSavingScreen.getText().toString();
        if (mSavingStep == 4) {
            mSavingStep = 0;
            mTextOnSavingScreen.setText(mContext.getString(R.string.saving));
        } else {
            mTextOnSavingScreen.setText(text + ".");
        }
    }

    /**
     * Starts a save and returns right away; the rest runs from load callbacks. width and height
     * are the unscaled collage size, layout is the offscreen host for photo items, imgView holds
     * the Picasso target, and savingScreen with its text view shows progress.
     */
    public void save(Context context, String pathForSave,
                     float width, float height,
                     BackgroundCollage bckCollage, ArrayList<itemOfCollage> items,
                     TextCollage textCollage, StickerCollage stickerCollage,
                     RelativeLayout layout, ImageView imgView,
                     RelativeLayout savingScreen, TextView textOnSavingScreen) {

        // Start time for showLogTime. It is set before the guard, so even a call that is rejected
        // moves it.
        timestamp = System.currentTimeMillis();

        // A save already in progress makes this call do nothing.
        if (isSaving) return;
        isSaving = true;

        result = new ResultSaving();
        mContext = context;
        mPathImgForSave = pathForSave;

        mSavingScreen = savingScreen;
        mTextOnSavingScreen = textOnSavingScreen;

        mWidth = width;
        mHeight = height;

        mItems = items;
        mTxtCollage = textCollage;
        mStickerCollage = stickerCollage;
        mLayoutForSaving = layout;
        mImgView = imgView;

        showSavingScreen();
        Log.d("TAG1", "all screen " + "mWidth " + mWidth + " mHeight " + mHeight + " mScale " + mScale);

        // A null from getEmptyBitmap is treated as "could not allocate". The code retries at scale
        // 1.0 and then at 0.65, and each retry adds a lower-quality warning to result. For
        // example, a failure at 2.0 retries at 1.0, and a second failure retries at 0.65.
        mBitmap = bckCollage.getEmptyBitmap(mWidth, mHeight, mScale);

        if (mBitmap == null) {
            mScale = 1.0f;
            mBitmap = bckCollage.getEmptyBitmap(mWidth, mHeight, mScale);
            result.setMessage("Warring! Quality was decrease");
        }

        if (mBitmap == null) {
            mScale = 0.65f;
            mBitmap = bckCollage.getEmptyBitmap(mWidth, mHeight, mScale);
            result.setMessage("Warring! Quality was decrease");
        }

        // All three sizes failed, so the save ends here with an error and nothing is drawn.
        if (mBitmap == null) {
            result.setResult(ResultSaving.RESULT.ERROR);
            result.setMessage("Error! Not enough memory");
            onError();
            return;
        }
        {

            mCanvas = new Canvas(mBitmap);

            // The blur radius grows with the output scale and is truncated to int. For example,
            // radius 10 gives 20 at scale 2 and 6 at scale 0.65.
            int blurRadius = (int) (bckCollage.getBlurRadius() * mScale);
            int blurScale = bckCollage.getBlurScale();

            ListProperties.TYPE_BACKGROUND typeBck = bckCollage.getTypeBck();
            ListProperties.TYPE_PICTURE typePicture = bckCollage.getTypePicture();

            // Target size for the loaded background. For example, 1080 x 1920 at scale 1.5 becomes
            // 1620 x 2880.
            int newWidth = (int) (mWidth * mScale);
            int newHeight = (int) (mHeight * mScale);


            // Glide fallback shared by both file-background branches; it converts the drawable to
            // a bitmap and then takes the same path as a Picasso success.
            SimpleTarget targetGlide = new SimpleTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super BitmapDrawable> transition) {


                    Bitmap bitmap = utils.drawableToBitmap(resource);
                    savingBck(bitmap, blurRadius, newWidth, newHeight, bckCollage);

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    onError();
                }
            };

            // Default Picasso target for the resource and http backgrounds; a failed load ends the
            // save through onError.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    savingBck(bitmap, blurRadius, newWidth, newHeight, bckCollage);

                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d(TAG, "stringUrl FAILED");
                    onError();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Picasso keeps targets only weakly, so the tag holds a strong reference until the
            // load calls back.
            mImgView.setTag(target);

            // A file background tries Picasso first and falls back to Glide with the same size and
            // crop when Picasso fails.
            if (typeBck == ListProperties.TYPE_BACKGROUND.PICTURE_PATH) {
                Uri imgForSaving = Uri.fromFile(new File(bckCollage.mStringPath));

                // With no blur, no transformation is added, so savingBck draws the loaded bitmap
                // as it is.
                if (blurRadius == 0) {

                    target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            savingBck(bitmap, blurRadius, newWidth, newHeight, bckCollage);

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            Log.d("debug", "stringUrl FAILED");
                            //загрузка через Glide
                            if (mContext != null && !((MainActivity) mContext).isFinishing()) {
                                //loading by Glide
                                GlideApp
                                        .with(mContext)
                                        .load(imgForSaving)
                                        .override(newWidth, newHeight)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(targetGlide);


                            }

                        }


                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    // The tag is replaced so the new target, not the default one, stays
                    // referenced.
                    mImgView.setTag(target);
                    Picasso.get()
                            .load(imgForSaving)
                            .resize(newWidth, newHeight)
                            .centerCrop()
                            .noFade()
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .into(target);

                } else {//with the blur


                    // In the Glide fallback, MultiTransformation crops first and then blurs the
                    // cropped result.
                    target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            savingBck(bitmap, blurRadius, newWidth, newHeight, bckCollage);

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            Log.d("debug", "stringUrl FAILED");
                            //loading via Glide
                            if (mContext != null && !((MainActivity) mContext).isFinishing()) {
                                GlideApp
                                        .with(mContext)
                                        .load(imgForSaving)
                                        .override(newWidth, newHeight)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .transform(new MultiTransformation(
                                                new CenterCrop(),
                                                new BlurTransformation(blurRadius, blurScale)
                                        ))
                                        .into(targetGlide);
                            }

                        }


                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    mImgView.setTag(target);

                    Picasso.get()
                            .load(imgForSaving)
                            .resize(newWidth, newHeight)
                            .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(mContext, blurRadius, blurScale))
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .centerCrop()
                            .noFade()
                            .into(target);

                }

            } else
            if (typeBck == ListProperties.TYPE_BACKGROUND.PICTURE_RESOURCE && typePicture == ListProperties.TYPE_PICTURE.WHOLE) {

                // Resource pictures are loaded here only when their type is WHOLE; other resource
                // types reach the fill branch below.
                if (blurRadius == 0) {
                    Picasso.get()
                            .load(bckCollage.mResId)
                            .resize(newWidth, newHeight)
                            .centerCrop()
                            .noFade()
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .into(target);
                } else {
                    Picasso.get()
                            .load(bckCollage.mResId)
                            .resize(newWidth, newHeight)
                            .centerCrop()
                            .noFade()
                            .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(mContext, blurRadius, blurScale))
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .into(target);
                }

            } else
            if (typeBck == ListProperties.TYPE_BACKGROUND.PICTURE_HTTP) {

                // Remote background loaded from its URL with the same size, crop and optional blur
                // as the other cases.
                if (blurRadius == 0) {
                    Picasso.get()
                            .load(bckCollage.mUrl)
                            .resize(newWidth, newHeight)
                            .centerCrop()
                            .noFade()
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .into(target);
                } else {
                    Picasso.get()
                            .load(bckCollage.mUrl)
                            .resize(newWidth, newHeight)
                            .centerCrop()
                            .noFade()
                            .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(mContext, blurRadius, blurScale))
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .into(target);
                }

            } else {

                // Any other background is drawn in place by getFillBitmap, so the chain moves on
                // without waiting for a callback.
                mBitmap = bckCollage.getFillBitmap(mBitmap);

                showLogTime("saving background");
                afterSavingBck();
            }
        }


    }

    /**
     * Draws the loaded background onto mCanvas and then continues the chain. Every successful
     * background load, from Picasso or Glide, ends here.
     */
    public void savingBck(Bitmap bitmap, int blurRadius,
                          int newWidth, int newHeight,
                          BackgroundCollage bckCollage) {

        // A blurred bitmap is rescaled to exactly newWidth x newHeight before drawing; an
        // unblurred one is drawn as loaded.
        if (blurRadius != 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);

        }

        Matrix matrix = bckCollage.getTransformMatrix(newWidth, newHeight);

        //filling emptiness with color
        if (bckCollage.mFillingColor != Color.WHITE) {

            // White counts as "no fill". The fill rectangle has the bitmap's size and is rotated
            // by the background angle about the bitmap's centre. save and restore undo that
            // rotation so the picture itself is placed only by its own matrix.
            mCanvas.save();
            mCanvas.rotate(bckCollage.mAngle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

            Paint p = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            p.setStyle(Paint.Style.FILL);
            p.setColor(bckCollage.mFillingColor);

            mCanvas.drawRect(rect, p);
            mCanvas.restore();
        }

        // Drawn after the fill so the picture covers it wherever the two overlap.
        mCanvas.drawBitmap(bitmap, matrix, null);
        Log.d(TAG, "debug onBitmapLoaded into target");

        afterSavingBck();
    }


    /**
     * Renders an image view to a new bitmap by measuring and laying it out at its natural size and
     * copying its drawing cache.
     */
    public Bitmap getBitmapFromImageView(ImageView ImgView) {

        // Get current dimensions AND the desired bounding box
        int width = 0;
        int height = 0;
        ImgView.setDrawingCacheEnabled(true);
        // Size 0 with UNSPECIFIED lets the view report the size it wants.
        ImgView.measure(View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                        height,
                        View.MeasureSpec.UNSPECIFIED));

        width = ImgView.getMeasuredWidth();
        height = ImgView.getMeasuredHeight();
        // Layout at the measured size is needed before the drawing cache has anything to copy.
        ImgView.layout(0, 0, width, height);
        ImgView.buildDrawingCache(true);

        // Creates a new bitmap based off the drawing cache
        return Bitmap.createBitmap(ImgView.getDrawingCache());
    }


    /**
     * The background is on the canvas; photo items come next, or stickers if there are no items.
     */
    public void afterSavingBck() {

        changeSavingScreen();

        if (mItems.size() > 0) {

            saveNextItem();

        } else {
            saveAfterItems();
        }

    }

    /**
     * Ends a save that cannot go on: the saving screen goes and the next save is allowed again.
     */
    public void onError() {
        Log.d(TAG, "debug onerror");
        hideSavingScreen();
        isSaving = false;
        // The dialog shows only a generic text; the details in result are not shown on this path.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Error");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Restarts the clock so that each call measures from the previous call, or from the start of
     * save.
     */
    private void showLogTime(String title) {

        Long timestampLast = System.currentTimeMillis();

        Long execTime = timestampLast - timestamp;

        timestamp = System.currentTimeMillis();
    }

    private Long timestamp;
    /**
     * Shared cursor, first into mItems and then into the sticker list; savingStickers resets it
     * between the two passes.
     */
    private int index = 0;
    /**
     * Output bitmap that every step draws into; set to null when the save ends.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Scaled copy of the photo item currently being rendered offscreen.
     */
    private itemOfCollage itemForSaving;
    /**
     * Output resolution factor. A fallback in save lowers it, and the lowered value stays for
     * later saves unless setScale is called again.
     */
    private float mScale = 1.0f;
    private String lastFileName = null;

    /**
     * Renders the item at index: it builds a scaled copy, adds its view offscreen, waits for
     * layout, loads the photo into it and then draws it in savingPostLoad.
     */
    public void saveNextItem() {
        itemOfCollage item = mItems.get(index);

        showLogTime("saving item " + index + " step 1");

        float newX = item.getPositionX() * mScale;
        float newY = item.getPositionY() * mScale;

        // formScale enlarges the item about its centre, so the origin moves back by half the extra
        // size. For example, width 100, mScale 2 and formScale 1.2 give deltaX = 100*2*0.2/2 = 20
        // and a new width of 240.
        float deltaX = item.getWidthInPx() * mScale * (item.getFormScale() - 1) / 2;
        float deltaY = item.getHeightInPx() * mScale * (item.getFormScale() - 1) / 2;

        itemForSaving = null;
        lastFileName = null;

        // Position, size, blur and photo offset are multiplied by mScale. Border width and padding
        // are multiplied only by formScale.
        itemForSaving = new itemOfCollage(mContext, item.getForm(),
                newX - deltaX, newY - deltaY,
                item.getWidthInPx() * mScale * item.getFormScale(),
                item.getHeightInPx() * mScale * item.getFormScale(),
                item.getAngle(), item.getPhotoAngle(),
                item.getContainerFlipVertical(), item.getContainerFlipHorizontal(),
                item.getPhotoFlipVertical(), item.getPhotoFlipHorizontal(),
                item.getBorderColor(), (int) (item.getBorderWidth() * item.getFormScale()),
                (int) (item.getPadding() * item.getFormScale()),
                item.getBorderTransparency(), item.getGradient(), item.getPhotoTransparency(),
                (int) (item.getBlurringEdges() * mScale),
                item.getPhotoDx() * mScale * item.getFormScale(),
                item.getPhotoDy() * mScale * item.getFormScale(), item.getScale(), item.getFormScale(),
                true, null,
                mLayoutForSaving);


        lastFileName = item.getNameFile();

        // An item without a photo file is skipped, and nothing of it is drawn.
        if (lastFileName == null) {
            nextStepOrFinish();
            return;
        }

        mLayoutForSaving.addView(itemForSaving.getView());

        ViewTreeObserver vto = mLayoutForSaving.getViewTreeObserver();
        // The photo can only be loaded once the view has a size, so the load waits for the next
        // layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that this load runs only once for this item.
                mLayoutForSaving.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                if (lastFileName != null) {
                    Uri filePhoto = Uri.fromFile(new File(lastFileName));
                    if (mContext != null && !((MainActivity) mContext).isFinishing()) {
                        // The photo is fitted inside the item's scaled size, keeping its aspect
                        // ratio.
                        Picasso.get()
                                .load(filePhoto)
                                .resize((int) itemForSaving.getWidthInPx(), (int) itemForSaving.getHeightInPx())
                                .centerInside()
                                .memoryPolicy(MemoryPolicy.NO_STORE)
                                .noFade()
                                .into(itemForSaving.imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        savingPostLoad();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Glide retries with the same size. If Glide also fails,
                                        // the item is skipped rather than ending the save.
                                        SimpleTarget targetGlide = new SimpleTarget<BitmapDrawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super BitmapDrawable> transition) {
                                                itemForSaving.setDrawable(resource);
                                                savingPostLoad();
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                nextStepOrFinish();
                                            }
                                        };

                                        if (mContext != null && !((MainActivity) mContext).isFinishing()) {
                                            GlideApp
                                                    .with(mContext)
                                                    .load(filePhoto)
                                                    .override((int) itemForSaving.getWidthInPx(), (int) itemForSaving.getHeightInPx())
                                                    .centerInside()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(targetGlide);
                                        }


                                    }
                                });
                    }

                }


            }
        });

    }

    /**
     * Draws the item that has just been loaded onto mCanvas and then moves to the next item.
     */
    public void savingPostLoad() {

        if (mContext != null && !((MainActivity) mContext).isFinishing()) {

            changeSavingScreen();

            Bitmap bitmap = itemForSaving.getBitmap();
            Picasso.get().getSnapshot();

            Matrix matrix = new Matrix();

            // Rotates about the bitmap's centre before translating, so the rotation does not move
            // the item's origin.
            if (itemForSaving.getAngle() != 0)
                matrix.preRotate(itemForSaving.getAngle(), bitmap.getWidth() / 2, bitmap.getHeight() / 2);

            // Position already holds mScale and the formScale shift from saveNextItem.
            matrix.postTranslate(itemForSaving.getPositionX(), itemForSaving.getPositionY());

            mCanvas.drawBitmap(bitmap, matrix, null);

            // Clears the item and the layout so that the offscreen layout holds only one item at a
            // time.
            itemForSaving.clear();
            mLayoutForSaving.removeAllViews();

            nextStepOrFinish();
        }
    }

    /**
     * Advances the item cursor; once past the last item it moves on to stickers.
     */
    private void nextStepOrFinish() {
        index = index + 1;
        if (index < mItems.size()) {
            saveNextItem();
        } else {
            saveAfterItems();
        }
    }

    public void saveAfterItems() {

        savingStickers();

    }

    /**
     * Begins the sticker pass and goes straight to the last step when there are no stickers.
     */
    void savingStickers() {
        index = 0;

        if (mStickerCollage == null || mStickerCollage.listStikerContainers.size() == 0) {
            savingLastStep();
        } else {
            savingOneSticker();
        }

    }

    /**
     * Loads the sticker at index at output size. The draw happens in savingPostLoadSticker, and a
     * failed load skips the sticker.
     */
    private void savingOneSticker() {
        changeSavingScreen();



        // get sticker for saving
        StickerContainer item = mStickerCollage.listStikerContainers.get(index);

        // get angle and position

        float[] imageMatrixValues = new float[9];
        // The image matrix holds the sticker's offset inside its own view, which
        // savingPostLoadSticker adds to the sticker position.
        item.imgView.getImageMatrix().getValues(imageMatrixValues);

        final float dX = imageMatrixValues[Matrix.MTRANS_X];
        final float dY = imageMatrixValues[Matrix.MTRANS_Y];

        final float angle = item.getAngle();


        final boolean flipVertical = item.getFlipVertical();
        final boolean flipHorizontal = item.getFlipHorizontal();

        // load sticker

        Target target = new Target() {
            @Override

            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                savingPostLoadSticker(bitmap, dX, dY, angle, flipVertical, flipHorizontal);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                nextStepSavingStickerOrFinish();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };


        // A resource id of 0 or more takes precedence; otherwise a non-empty path or URL is used.
        if (item.mResourceId >= 0) {

            // For example, width 80, sticker scale 1.5 and mScale 2 load the sticker at 240 px
            // wide.
            Picasso.get()
                    .load(item.mResourceId)
                    .resize((int) (item.getWidth() * item.getScale() * mScale), (int) (item.getHeight() * item.getScale() * mScale))
                    .centerInside()
                    .noFade()
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .into(target);
        } else if (item.mPathUrl.length() > 0) {

            Picasso.get()
                    .load(item.mPathUrl)
                    .resize((int) (item.getWidth() * item.getScale() * mScale), (int) (item.getHeight() * item.getScale() * mScale))
                    .centerInside()
                    .noFade()
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .into(target);

        }

        // Keeps the Picasso target strongly referenced until it calls back.
        mImgView.setTag(target);


    }

    /**
     * Draws one sticker: it flips and rotates about the bitmap's centre, then translates to the
     * scaled position.
     */
    private void savingPostLoadSticker(Bitmap bitmap, float dX, float dY, float angle, boolean flipVertical, boolean flipHorizontal) {


        Matrix matrix = new Matrix();

        if (flipVertical || flipHorizontal) {

            float flipScaleX = 1;
            float flipScaleY = 1;

            if (flipVertical)
                flipScaleY = -1;

            if (flipHorizontal)
                flipScaleX = -1;

            matrix.preScale(flipScaleX, flipScaleY, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }



        matrix.postRotate(angle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        float scale = mStickerCollage.listStikerContainers.get(index).getScale();

        float widthUp = mScale * mStickerCollage.listStikerContainers.get(index).getWidth();
        // Sticker scaling is about its centre, so the origin moves back by half the growth at
        // output scale.
        float deltaX = widthUp * (scale - 1) / 2;

        float heightUp = mScale * mStickerCollage.listStikerContainers.get(index).getHeight();
        float deltaY = heightUp * (scale - 1) / 2;


        float newX = mStickerCollage.listStikerContainers.get(index).getWidth() * scale;
        float newY = mStickerCollage.listStikerContainers.get(index).getHeight() * scale;


        // The in-view offset is multiplied by both mScale and the sticker scale. For example, posX
        // 50, dX 5, mScale 2, scale 1.5 and width 80 give deltaX = 160*0.5/2 = 40, so translateX =
        // 100 + 15 - 40 = 75.
        float translateX = mStickerCollage.listStikerContainers.get(index).getPosX() * mScale + dX * mScale * scale - deltaX;
        float translateY = mStickerCollage.listStikerContainers.get(index).getPosY() * mScale + dY * mScale * scale - deltaY;


        matrix.postTranslate(translateX, translateY);

        mCanvas.drawBitmap(bitmap, matrix, null);


        nextStepSavingStickerOrFinish();

    }

    /**
     * Advances the sticker cursor, then finishes with savingLastStep after the last sticker.
     */
    private void nextStepSavingStickerOrFinish() {
        index++;
        if (index < mStickerCollage.listStikerContainers.size()) {
            savingOneSticker();
        } else {
            //finish task
            savingLastStep();
        }
    }

    /**
     * Creates an empty MediaStore image entry named IMG_ plus a yyyyMMdd_HHmmss stamp plus .jpg,
     * and returns its Uri. ContentResolver.insert can return null, and the caller checks for that.
     */
    public static Uri uriForApi30(Context context) {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + JPEG_FILE_SUFFIX;
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = null;
        // From Q on, the collection for the primary external volume is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY); // getContentUri from collection
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);

        return contentResolver.insert(contentUri, values);
    }


    /**
     * Copies the private JPEG into the MediaStore entry in 1 KB chunks.
     */
    public static void copyFileApi30(Context context, String srcPath, Uri destUri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();

        InputStream input = new FileInputStream(srcPath);
        try {
            OutputStream output = contentResolver.openOutputStream(destUri);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = input.read(buf)) > 0) {
                    output.write(buf, 0, len);
                }
            } finally {
                // Both streams are closed in finally blocks, so an exception during the copy still
                // closes them.
                output.close();
            }
        } finally {
            input.close();
        }
    }

    /**
     * Returns the app's own folder on external storage when it is mounted, otherwise the internal
     * files folder; neither needs a storage permission.
     */
    public static File getPrivatePath(Context context) {
        File folder = null;
        if (isExternalStorageWritable()) {
            // app-specific directory on external storage
            folder = context.getExternalFilesDir(null);
        } else {
            // app-specific directory on internal storage
            folder = context.getFilesDir();
        }

        return folder;
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";


    /**
     * Draws the text, writes the JPEG and publishes it, then shows the result dialog and clears
     * the state of this save.
     */
    private void savingLastStep() {
        changeSavingScreen();

        // Text is drawn last, so it lies above the background, the photos and the stickers.
        savingText();
        String message = saveToPath(mBitmap, mPathImgForSave);
        result.setMessage(message);
        // saveToPath returns an empty string on success, so any text at all marks the save as
        // failed.
        if (message.length() > 0) result.setResult(ResultSaving.RESULT.ERROR);

        // From Q on, the file is written privately first and then copied into MediaStore. The
        // private copy is deleted, and the path switches to the one resolved from the new Uri, so
        // preview and share open the public copy. If there is no entry or the copy throws, the
        // path stays on the private file and the save is reported as failed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri newUri = uriForApi30(mContext);

            try {
                if (newUri == null) throw new IOException("No MediaStore entry for the collage");
                copyFileApi30(mContext, mPathImgForSave, newUri);
                File fileDelete = new File(mPathImgForSave);
                fileDelete.delete();

                mPathImgForSave = WorkWithFiles.getPath(mContext, newUri);

            } catch (IOException e) {
                e.printStackTrace();
                result.setResult(ResultSaving.RESULT.ERROR);
                result.setMessage(e.toString());
            }

        }


        // Before Q, the file is already in the album folder and only needs a media scan so that
        // galleries list it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            galleryAddPic(mContext, mPathImgForSave);
        }


        hideSavingScreen();

        String strMessage = "";
        // The success line comes before the warnings and errors collected in result.
        if (result.getResult() == ResultSaving.RESULT.SUCCESS)
            strMessage = strMessage + mContext.getString(R.string.message_file_was_saved) + "\n";

        strMessage = strMessage + result.getMessage();

        // The dialog offers OK, Preview and Share; Preview and Share read mPathImgForSave when
        // they are tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(strMessage);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.message_preview, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                Intent intentPreview = new Intent(mContext, PreviewActivity.class);
                intentPreview.putExtra("pathImg", mPathImgForSave);
                mContext.startActivity(intentPreview);

                dialog.cancel();
            }
        });


        builder.setNeutralButton(R.string.main_share, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                ShareOnSocialmedia.share(mContext, mPathImgForSave);

            }
        });

        builder.show();

        // Releases the output bitmap and canvas and resets the cursor so the next save starts
        // clean.
        isSaving = false;
        mImgView.setImageResource(0);
        mImgView.setImageDrawable(null);
        index = 0;
        itemForSaving = null;
        mBitmap = null;
        mCanvas = null;

        mTxtCollage = null;
        mStickerCollage = null;
    }

    /**
     * Draws every text container onto mCanvas at once, with no loading step. mTxtCollage must not
     * be null.
     */
    public void savingText() {
        for (ContainerTextOnPhoto item : mTxtCollage.listTextContainers) {
            // get tranform
            Matrix matrix = new Matrix();

            // Output-scale size of the text, used as the pivot for flipping and rotating.
            final float newWidth = item.getWidth() * mScale * item.getScale();
            final float newHeight = item.getHeight() * mScale * item.getScale();

            // The text is rendered directly at output scale rather than scaled up from the screen
            // size.
            Bitmap bitmap = item.getBitmap(mScale);

            if (item.getFlipVertical() || item.getFlipHorizontal()) {

                float flipScaleX = 1;
                float flipScaleY = 1;

                if (item.getFlipVertical())
                    flipScaleY = -1;

                if (item.getFlipHorizontal())
                    flipScaleX = -1;

                // A factor of -1 mirrors the text about its centre on that axis.
                matrix.preScale(flipScaleX, flipScaleY, newWidth / 2, newHeight / 2);
            }


            // get angle and position

            float angle = item.getAngle();

            matrix.postRotate(angle, newWidth / 2, newHeight / 2);

            // Half the growth from scaling. For example, width 200, mScale 1.5 and scale 1.2 give
            // delX = 1.5*200*0.2/2 = 30.
            float delX = mScale * item.getWidth() * (item.getScale() - 1) / 2;
            float delY = mScale * item.getHeight() * (item.getScale() - 1) / 2;

            matrix.postTranslate(
                    item.getPosX() * mScale - delX,
                    item.getPosY() * mScale - delY
            );


            mCanvas.drawBitmap(bitmap, matrix, null);

        }

    }

    /**
     * Asks the media scanner to index the file at photoPath.
     */
    public static void galleryAddPic(Context context, String photoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    public static String saveToPath(Bitmap bitmap, String pathSave) {

        return saveBitmap(bitmap, pathSave);
    }

    /**
     * Writes bitmap as a JPEG. It returns an empty string on success, otherwise the messages of
     * any exceptions, including one thrown on close.
     */
    public static String saveBitmap(Bitmap bitmap, String pathSave) {
        String message = "";
        FileOutputStream fileOutputStream = null;

        try {

            fileOutputStream = new FileOutputStream(pathSave);
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
            // A null exception message is appended as the text "null", so the result is still
            // non-empty and still counts as an error.
            message = message + e.getMessage();

        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    message = message + e.getMessage();
                }
            }
        }

        return message;
    }

    /**
     * Builds a new output path named IMG_ plus a yyyyMMdd_HHmmss stamp plus _.jpg; names from
     * saves within the same second are the same.
     */
    public static String getNewPath(Context context) {

        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";

        File folder;

        // From Q on, the file goes to the private folder first, because savingLastStep then copies
        // it into MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folder = getPrivatePath(context);

        } else {
            folder = getAlbumDir(context);
        }

        return folder + "/" + imageFileName + JPEG_FILE_SUFFIX;
    }


    /**
     * Returns a named folder under the app's external Pictures directory.
     */
    public static File getAlbumStorageDir(Context context, String albumName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this only logs.
        if (!file.mkdirs()) {
            Log.d(TAG, "Directory not created");
        }
        return file;
    }

    /**
     * Returns the public album folder, creating it if needed, or null when storage is not mounted
     * or the folder cannot be created.
     */
    public static File getAlbumDir(Context context) {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            FroyoAlbumDirFactory albumDirFactory = new FroyoAlbumDirFactory();
            storageDir = albumDirFactory.getAlbumStorageDir(getAlbumName(context));


            Log.d(TAG, "storageDir " + storageDir);
            if (storageDir != null) {
                // A false mkdirs is a failure only when the folder still does not exist
                // afterwards.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        Log.d(TAG, "failed to create directory");
                        return null;
                    }
                }
            }

        } else {
            Log.d(context.getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
        }

        return storageDir;
    }

    public static String getAlbumName(Context context) {

        return context.getString(R.string.app_save_folder);
    }

    /**
     * Sets the output scale for the next save; save lowers it if the bitmap at this scale cannot
     * be allocated.
     */
    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }
}

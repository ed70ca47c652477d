/*
 * Holds the current collage background (a solid color, a gradient, or a picture from a file path,
 * a drawable resource or a URL) together with rotation, flip, blur and filling-color settings
 * shared by all kinds. Each setter updates this state and then calls showBackgroundPicture, which
 * renders a preview into the given ImageView; rotation and flips are applied to the view itself
 * through mImgView rather than to pixels. For output, a caller makes a bitmap with getEmptyBitmap
 * and passes it to getFillBitmap, which paints the color, gradient or tiled resource with the same
 * rotation and flips baked into the pixels. setImgView must be called before the flip and rotate
 * methods, which use mImgView directly. Pictures load through Picasso, with Glide as a second
 * attempt for file paths.
 */
package com.branelor.photocollage.photocollage.backgrounds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.branelor.photocollage.photocollage.GlideApp;
import com.branelor.photocollage.photocollage.ListProperties;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class BackgroundCollage {

    //дополнительные свойства, которые применяются ко всем видам задников фона
    public float mAngle;//угол поворота по часовой стрелке
    /**
     * The flip flags are toggled by setFlipVertical and setFlipHorizontal. They mirror the
     * ImageView preview, and through getTransformMatrix and transformCanvas they also mirror the
     * pixels made by getFillBitmap.
     */
    private boolean mFlipVertical = false;//отразить вертикально, развернуть
    private boolean mFlipHorizontal = false;

    public String mStringPath = null;//путь, если указана картинка из сохраненных
    public String mUrl = null; //если картинка загружается по url
    public int mResId = 0;//если используем в качестве задника ресурс.drawable
    private int mColor = Color.WHITE; //цвет Color.WHITE
    public int mFillingColor = Color.WHITE;//цвет, который заполняет место в фоновой картинке, которая не покрыта ею

    public ImageView mImgView=null;//чтобы изменять сам фон, а не у imageview, когда происходит вращение или отражения

    /**
     * Set only by setBckGradient and read whenever mTypeBck is GRADIENT, so it must be non-null
     * before that type is shown or filled.
     */
    private GradientCollage mGradient;
    private Context mContext;
    /**
     * Blur radius in preview pixels; 0 means no blur, and every picture branch checks it before
     * adding a BlurTransformation.
     */
    private int mBlurRadius=0;
    /**
     * Which kind of background is active. It is null until a setter runs, and then
     * showBackgroundPicture and getFillBitmap match no branch and draw nothing.
     */
    private ListProperties.TYPE_BACKGROUND mTypeBck=null;

    //для битмап или url
    private ListProperties.TYPE_PICTURE mTypePicture = ListProperties.TYPE_PICTURE.WHOLE;//оригинальный размер

    /**
     * Sampling factor passed to the Picasso and Glide blur transformations for whole pictures; the
     * picture is downsampled by this factor before blurring.
     */
    private int scaleBlur=4;
    /**
     * Sampling used when blurring tiled resources; 1 blurs the tile at its own resolution.
     */
    private int tileScaleBlur=1;

    /**
     * Ratio between export size and preview size, set by setBckPicture. The preview shrinks tiles
     * by 1/mScale, while the export multiplies the blur radius by mScale. With mScale 2, a 200px
     * tile shows as 100px on screen with radius 10, and as 200px in the export with radius 20.
     */
    private float mScale=1f;//на сколько уменьшена картинка для задника

    /**
     * The context is used to read resources, build blur transformations and start Glide loads.
     */
    public BackgroundCollage(Context context) {
        mContext=context;
    }

    /**
     * Must be set before setFlipVertical, setFlipHorizontal or rotateBckPicture, which act on this
     * view.
     */
    public void setImgView(ImageView imgView){
        mImgView=imgView;
    }

    public ListProperties.TYPE_BACKGROUND getTypeBck(){
        return mTypeBck;
    }

    public ListProperties.TYPE_PICTURE getTypePicture() {
        return mTypePicture;
    }

    public int getBlurRadius(){
        return mBlurRadius;
    }

    /**
     * Returns the sampling factor used for whole-picture blur, not a radius.
     */
    public int getBlurScale(){
        return scaleBlur;
    }

    //БАЗОВЫЕ МЕТОДЫ
    public void setBckPath(String strPath, ImageView imgView){
        // A file-path picture always fills the page and is never tiled, so a TILE layout left from
        // an earlier picture is reset here; mScale is left unchanged.
        mTypePicture = ListProperties.TYPE_PICTURE.WHOLE;//на всю страницу

        mStringPath = strPath;
        mTypeBck = ListProperties.TYPE_BACKGROUND.PICTURE_PATH;
        showBackgroundPicture(imgView);
    }

    /**
     * Returns a white ARGB_8888 bitmap of width*scale by height*scale, truncated to ints; for
     * 1000x800 at scale 0.5 that is 500x400. Returns null when memory runs out, so callers must
     * check the result before passing it to getFillBitmap.
     */
    public Bitmap getEmptyBitmap(float width, float height, float scale){
        //создаем пустой битмап и заполняем его белым
        int widthCanvas = (int)(width * scale);//ширина холста
        int heightCanvas = (int)(height * scale);//высота холста
        Bitmap emptyBitmap=null;
        try {
            emptyBitmap = Bitmap.createBitmap(widthCanvas, heightCanvas, Bitmap.Config.ARGB_8888);
            // The white shows wherever a rotated fill in getFillBitmap does not reach.
            emptyBitmap.eraseColor(Color.WHITE);
            return emptyBitmap;
        }catch (OutOfMemoryError er){
            return null;
        }
    }

    /**
     * Builds the flip-then-rotate matrix used for the tiled fill. preScale mirrors about the
     * center first, then postRotate turns the result by mAngle about the same center. For a
     * 400x300 bitmap with a horizontal flip and 90 degrees, a point is mirrored across x=200 and
     * then turned about (200,150). With neither flip nor angle set, the identity matrix is
     * returned.
     */
    public Matrix getTransformMatrix(float width, float height){
        Matrix matrix=new Matrix();
        if(mFlipVertical | mFlipHorizontal){
            float scaleY=mFlipVertical ? -1:1;
            float scaleX = mFlipHorizontal?-1:1;
            matrix.preScale(scaleX, scaleY, width / 2, height / 2);
        }
        if(mAngle!=0) {
            matrix.postRotate(mAngle, width / 2, height / 2);
        }
        return matrix;
    }

    /*
    * Поворачивает и отражает холст, canvas, относительно его центра
    * * */
    public Canvas transformCanvas(Canvas canvas, float width, float height){
        // Canvas calls apply to later drawing in reverse order, so content is flipped first and
        // then rotated, matching getTransformMatrix. Callers save the canvas before this call and
        // restore it after; the same canvas instance is returned.
        if(mAngle!=0)
            canvas.rotate(mAngle, width / 2, height / 2);

        if(mFlipVertical | mFlipHorizontal){
            float scaleY=mFlipVertical ? -1:1;
            float scaleX = mFlipHorizontal?-1:1;
            //отражаем по середине
            canvas.scale(scaleX, scaleY, width / 2, height / 2);
        }
        return canvas;
    }

    /**
     * Paints the active background into emptyBitmap in place and returns that same bitmap, with
     * rotation and flips applied to the pixels. COLOR and GRADIENT transform the canvas itself,
     * while a tiled resource builds an upright sheet and draws it through getTransformMatrix.
     */
    public Bitmap getFillBitmap(Bitmap emptyBitmap){
        //смотрим, какие на фоне задники фона и создаем их так, чтобы можно было повернуть или отразить
        if(mTypeBck==ListProperties.TYPE_BACKGROUND.COLOR){
            Canvas canvasBckPictureTrans = new Canvas(emptyBitmap);//битмап для первоначального фона
            //создаем первоначальный фон
            canvasBckPictureTrans.save();
            //поворачиваем фон
            canvasBckPictureTrans=transformCanvas(canvasBckPictureTrans, emptyBitmap.getWidth(), emptyBitmap.getHeight());

            Paint paint=new Paint();
            Rect rect = new Rect(0, 0, emptyBitmap.getWidth(), emptyBitmap.getHeight());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mColor);
            canvasBckPictureTrans.drawRect(rect, paint);

            // Restoring pairs with the save above, so the rotation and flip do not stay on the
            // canvas.
            canvasBckPictureTrans.restore();

        }
        else if(mTypeBck==ListProperties.TYPE_BACKGROUND.GRADIENT){

            //сам градиент
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Shader shader=null;
            // Type 0 selects a linear gradient; any other value selects a radial one.
            if(mGradient.getType() == 0) {
                // If the orientation matches none of the eight cases, all four coordinates stay 0
                // and the gradient line has no length.
                float x0=0, y0=0, x1=0, y1=0;

                //начало и конец прямой, которая определяет направление градиента
                if (mGradient.getOrientation() == GradientDrawable.Orientation.LEFT_RIGHT) {
                    // Horizontal and vertical cases run through the middle of the bitmap. For
                    // example, a 600x400 LEFT_RIGHT gradient goes from (0,200) to (600,200); the
                    // halves use integer division, so a height of 401 also gives 200.
                    x0 = 0;
                    y0 = emptyBitmap.getHeight() / 2;
                    x1 = emptyBitmap.getWidth();
                    y1 = emptyBitmap.getHeight() / 2;
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.RIGHT_LEFT) {
                    x0 = emptyBitmap.getWidth();
                    y0 = emptyBitmap.getHeight() / 2;
                    x1 = 0;
                    y1 = emptyBitmap.getHeight() / 2;
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.TOP_BOTTOM) {
                    x0 = emptyBitmap.getWidth() / 2;
                    y0 = 0;
                    x1 = emptyBitmap.getWidth() / 2;
                    y1 = emptyBitmap.getHeight();
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.BOTTOM_TOP) {
                    x0 = emptyBitmap.getWidth() / 2;
                    y0 = emptyBitmap.getHeight();
                    x1 = emptyBitmap.getWidth() / 2;
                    y1 = 0;
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.BL_TR) {
                    // Diagonal cases run corner to corner; BL_TR starts bottom-left at (0,height)
                    // and ends top-right at (width,0).
                    x0 = 0;
                    y0 = emptyBitmap.getHeight();
                    x1 = emptyBitmap.getWidth();
                    y1 = 0;
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.BR_TL) {
                    x0 = emptyBitmap.getWidth();
                    y0 = emptyBitmap.getHeight();
                    x1 = 0;
                    y1 = 0;
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.TL_BR) {
                    x0 = 0;
                    y0 = 0;
                    x1 = emptyBitmap.getWidth();
                    y1 = emptyBitmap.getHeight();
                }
                else if (mGradient.getOrientation() == GradientDrawable.Orientation.TR_BL) {
                    x0 = emptyBitmap.getWidth();
                    y0 = 0;
                    x1 = 0;
                    y1 = emptyBitmap.getHeight();
                }

                // Null positions spread the colors evenly along the line, and CLAMP extends the
                // end colors beyond it.
                shader = new LinearGradient(x0, y0, x1, y1,
                        mGradient.getArrayColors(), null, android.graphics.Shader.TileMode.CLAMP);

            }else{
                // The radial gradient is centered in the bitmap with a radius of half the width,
                // for example 300 for a 600x400 bitmap; beyond that radius, CLAMP keeps the last
                // color.
                shader = new RadialGradient(emptyBitmap.getWidth()/2, emptyBitmap.getHeight()/2, emptyBitmap.getWidth()/2,
                        mGradient.getArrayColors(), null, Shader.TileMode.CLAMP);
            }

            Canvas canvasPuctureTrans = new Canvas(emptyBitmap);

            //сохраняем параметры холста, он еще обычный, не повернут
            canvasPuctureTrans.save();
            // Transforming the canvas rather than the shader lets the single drawRect below carry
            // both the flip and the rotation.
            canvasPuctureTrans = transformCanvas(canvasPuctureTrans, emptyBitmap.getWidth(), emptyBitmap.getHeight());

            //полученный битмап сохранится по первоначальному адресу
            paint.setShader(shader);
            canvasPuctureTrans.drawRect(0, 0, emptyBitmap.getWidth(), emptyBitmap.getHeight(), paint);

            canvasPuctureTrans.restore();

        }else if(mTypeBck==ListProperties.TYPE_BACKGROUND.PICTURE_RESOURCE) {

           // Only the tiled layout of a resource is painted here.
           if(mTypePicture==ListProperties.TYPE_PICTURE.TILE)
           {
                // The tile is decoded at full resource size, unlike the preview, which shrinks it
                // by 1/mScale.
                Bitmap resource = BitmapFactory.decodeResource(mContext.getResources(), mResId);
                Bitmap bitmapFinal=resource;

                if(mBlurRadius>0){
                    // The radius is multiplied by mScale to match the blur seen on the shrunken
                    // preview tile: radius 8 with mScale 2.5 becomes 20. The int cast truncates,
                    // so 8*2.3=18.4 becomes 18.
                    BlurTransformation blurTransformation=
                            new BlurTransformation(mContext, (int)(mBlurRadius * mScale), tileScaleBlur);
                    bitmapFinal=blurTransformation.transform(resource);

                    Log.d("ContentValues", "debug blurTransformation");
                }

                //теперь полученной плиткой заполняем эту форму
                Canvas canvasPuctureTrans = new Canvas(emptyBitmap);

                //закрашиваем прямоугольник тем цветом, который потом будет показываться на незакрытых местах
                Bitmap bitmapPuctureTrans = Bitmap.createBitmap(emptyBitmap, 0, 0, emptyBitmap.getWidth(), emptyBitmap.getHeight());

                // This sheet is painted upright and rotated only when it is drawn onto
                // emptyBitmap, so the tile grid stays aligned to the sheet.
                Canvas canvasPuctureTrans2 = new Canvas(bitmapPuctureTrans);

                Paint paint=new Paint();
                Rect rect = new Rect(0, 0, emptyBitmap.getWidth(), emptyBitmap.getHeight());
                paint.setStyle(Paint.Style.FILL);
                // The filling color goes down first, so transparent parts of the tiles show
                // mFillingColor.
                paint.setColor(mFillingColor);
                canvasPuctureTrans2.drawRect(rect, paint);

                //сдвигаем, для заполнения плиткой
                Matrix matrix=new Matrix();
                float tileX=0;
                float tileY=0;

                // Integer division already floors. The loops below run to <= count, so one extra
                // tile is drawn in each direction to cover the remainder. For example, width 1000
                // and tile 300 give tilesAcross 3, and tiles are drawn at 0, 300, 600 and 900.
                int tilesAcross=emptyBitmap.getWidth()/bitmapFinal.getWidth();
                int tilesDown=emptyBitmap.getHeight()/bitmapFinal.getHeight();

                //создаем заготовку, чтобы при повороте не было прорех
                for(int i=0; i<=tilesAcross; i++){
                    for(int ii=0; ii<=tilesDown; ii++){
                        tileX=i*bitmapFinal.getWidth();
                        tileY=ii*bitmapFinal.getHeight();

                        // setTranslate replaces the whole matrix on each pass, so tile offsets do
                        // not accumulate.
                        matrix.setTranslate(tileX, tileY);

                        canvasPuctureTrans2.drawBitmap(bitmapFinal, matrix, null);
                    }
                }

                //полученный квадратик с плиткой рисуем с учетом поворота и отражения
                canvasPuctureTrans.drawBitmap(bitmapPuctureTrans, getTransformMatrix(emptyBitmap.getWidth(), emptyBitmap.getHeight() ), null);
            }
        }

        return emptyBitmap;
    }

    /**
     * Switches to a solid color and redraws; rotation and flips are kept.
     */
    public void setBckColor(int color, ImageView imgView){
        mTypeBck=ListProperties.TYPE_BACKGROUND.COLOR;

        mColor=color;

        showBackgroundPicture(imgView);
    }

    /**
     * Also overwrites mColor, so a COLOR background changes to this color too, while the
     * background type stays as it was.
     */
    public void setFillingColor(int color, ImageView imgView){

        mFillingColor=color;
        mColor=color;
        showBackgroundPicture(imgView);
    }

    /**
     * The gradient is stored by reference and read again on every redraw and fill.
     */
    public void setBckGradient(GradientCollage gradient, ImageView imgView){

        mTypeBck=ListProperties.TYPE_BACKGROUND.GRADIENT;
        mGradient=gradient;

        showBackgroundPicture(imgView);
    }

    /**
     * Flipping changes the ImageView's scale for the preview, and the flag also drives the
     * exported pixels in getFillBitmap. Two calls return to the unflipped state.
     */
    public void setFlipVertical(){
        //фиксируем чтобы не повернуть всем фоном
        mImgView.setRotation(0);

        mFlipVertical=!mFlipVertical;
        if(mImgView!=null) {
            if (mFlipVertical)
                mImgView.setScaleY(-1);
            else
                mImgView.setScaleY(1);
        }
        mImgView.setRotation(mAngle);//вернули угол поворота
    }

    /**
     * Same sequence as setFlipVertical, on the X axis; each call toggles mFlipHorizontal.
     */
    public void setFlipHorizontal(){
        //фиксируем чтобы не повернуть всем фоном
        mImgView.setRotation(0);

        mFlipHorizontal=!mFlipHorizontal;
        if(mImgView!=null){
            if(mFlipHorizontal)
                mImgView.setScaleX(-1);
            else
                mImgView.setScaleX(1);
        }
        mImgView.setRotation(mAngle);//вернули угол поворота
    }

    /**
     * Sets an absolute clockwise angle, not a change from the current one. The preview view is
     * rotated now, and getFillBitmap later uses the same angle.
     */
    public void rotateBckPicture(float angle){
        mAngle=angle;
        mImgView.setRotation(mAngle);
    }

    /**
     * An empty picture falls back to COLOR with the current mColor and keeps the previous layout
     * and scale. Otherwise a non-empty URL takes priority, and only an empty URL string leads to
     * the resource id from getDetailIdResource.
     */
    public void setBckPicture(BackgroundPicture bckPic, ImageView imgView, float scale){

        if(!bckPic.isEmpty()) {
            mTypePicture=bckPic.getTypePicture();
            mScale=scale;

            if (bckPic.getDetailUrl().length() > 0) {
                mUrl = bckPic.getDetailUrl();
                mTypeBck = ListProperties.TYPE_BACKGROUND.PICTURE_HTTP;
            } else {
                mResId = bckPic.getDetailIdResource();
                mTypeBck = ListProperties.TYPE_BACKGROUND.PICTURE_RESOURCE;
            }
            showBackgroundPicture(imgView);
        }
        else{
            //как обычный цвет
            mTypeBck= ListProperties.TYPE_BACKGROUND.COLOR;

            showBackgroundPicture(imgView);
        }
    }

    /**
     * Changing the radius redraws the current background; the COLOR and GRADIENT branches never
     * read it.
     */
    public void setBlurRadius(int blurRadius, ImageView imgView){
        mBlurRadius=blurRadius;
        showBackgroundPicture(imgView);
    }


    /**
     * Draws a preview of the active background into imageView, sized to the view's current width
     * and height, while rotation and flips stay on the view. For pictures, the view's background
     * color is set to mFillingColor first, so it shows wherever the picture does not cover the
     * view.
     */
    public void showBackgroundPicture(final ImageView imageView){
        if(mTypeBck==ListProperties.TYPE_BACKGROUND.COLOR){
            //говорим что ресурса или картинки нет, только цвет
            imageView.setImageResource(0);
            //показываем цвет фона
            imageView.setBackgroundColor(mColor);
        }else if(mTypeBck==ListProperties.TYPE_BACKGROUND.GRADIENT){

            // Clears any previous image before the gradient drawable replaces it; the drawable is
            // built from the view's width only.
            imageView.setImageResource(0);
            imageView.setImageDrawable(mGradient.getDrawable(imageView.getWidth()));
        }
        else if(mTypeBck==ListProperties.TYPE_BACKGROUND.PICTURE_PATH){
            //просто путь
            imageView.setBackgroundColor(mFillingColor);

            // Built once and captured by the Glide retry in both callbacks.
            final Uri uri = Uri.fromFile(new File(mStringPath));

            // The unblurred and blurred loads differ only in the blur transformation; each one
            // retries with Glide when Picasso reports an error.
            if(mBlurRadius==0)
                Picasso.get().load(uri)
                    .resize(imageView.getWidth(), imageView.getHeight())
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(Exception e) {
                            //если Picasso не смог загрузить, пробуем через Glide
                            GlideApp
                                    .with(mContext)
                                    .load(uri)
                                    .override(imageView.getWidth(), imageView.getHeight())
                                    .centerCrop()
                                    .into(imageView);
                        }
                    });
                else
                    Picasso.get().load(uri)
                            .resize(imageView.getWidth(), imageView.getHeight())
                            .transform( new BlurTransformation(mContext, mBlurRadius, scaleBlur))
                            .centerCrop()
                            .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        // MultiTransformation applies center crop before blur, the same order
                        // Picasso uses, because Picasso applies its resize and crop before custom
                        // transformations.
                        @Override
                        public void onError(Exception e) {
                            //если Picasso не смог загрузить, пробуем через Glide
                            GlideApp
                                    .with(mContext)
                                    .load(uri)
                                    .override(imageView.getWidth(), imageView.getHeight())
                                    .transform(new MultiTransformation(new CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(mBlurRadius, scaleBlur)))
                                    .into(imageView);

                        }
                    });

        }else if(mTypeBck==ListProperties.TYPE_BACKGROUND.PICTURE_RESOURCE){
            imageView.setBackgroundColor(mFillingColor);

            // A tiled resource is built here as a repeating BitmapDrawable instead of going
            // through Picasso.
            if(mTypePicture==ListProperties.TYPE_PICTURE.TILE) {

                //плитка, повторяется по всей странице
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), mResId);
                if(mScale!=1) {
                    Log.d("ContentValues", "debug mScale " + mScale);

                    // Shrinks the tile to preview size: with mScale 2, a 300x200 tile becomes
                    // 150x100, and the int casts can drop a fraction of a pixel.
                    float scaleDown=1/mScale;
                    bitmap= Bitmap
                            .createScaledBitmap(bitmap,
                                    (int)(bitmap.getWidth()*scaleDown), (int)(bitmap.getHeight()*scaleDown), false);

                }

                Bitmap newBmpBck=bitmap;

                if(mBlurRadius>0){
                    // Unlike getFillBitmap, the radius is not multiplied by mScale here, because
                    // the tile has already been shrunk by that factor.
                    BlurTransformation blurTransformation=new BlurTransformation(mContext,mBlurRadius, tileScaleBlur);
                    newBmpBck=blurTransformation.transform(newBmpBck);
                    }
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), newBmpBck);
                // REPEAT in both directions tiles the bitmap across the drawable's bounds, and
                // FIT_XY makes those bounds span the whole view.
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(drawable);
            }else{

                // A whole-page resource is center-cropped to the view and blurred only when a
                // radius is set.
                if(mBlurRadius==0)
                    Picasso.get().load(mResId)
                            .resize(imageView.getWidth(), imageView.getHeight())
                            .centerCrop()
                            .into(imageView);
                else
                    Picasso.get().load(mResId)
                            .resize(imageView.getWidth(), imageView.getHeight())
                            .centerCrop()
                            .transform( new BlurTransformation(mContext, mBlurRadius, scaleBlur))
                            .into(imageView);

            }
        }else if(mTypeBck==ListProperties.TYPE_BACKGROUND.PICTURE_HTTP){

            // Same sequence as the whole-page resource, but the picture is loaded from mUrl.
            imageView.setBackgroundColor(mFillingColor);

            if(mBlurRadius==0)
                Picasso.get().load(mUrl)
                        .resize(imageView.getWidth(), imageView.getHeight())
                        .centerCrop()
                        .into(imageView);
            else {

                Picasso.get().load(mUrl)
                        .resize(imageView.getWidth(), imageView.getHeight())
                        .centerCrop()
                        .transform( new BlurTransformation(mContext, mBlurRadius, scaleBlur))
                        .into(imageView);
            }
        }
    }
}

package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.TemplatesSingelot;
import com.branelor.photocollage.photocollage.fontsFromAsset;
import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.forms.itemOfPreview;
import com.branelor.photocollage.photocollage.stickers.StickerInTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;
import com.branelor.photocollage.photocollage.texts.TextInTemplate;
import com.branelor.photocollage.photocollage.utils;
import com.squareup.picasso.Picasso;

import java.util.List;

// Создаем адаптер, передав конструктору наш список шаблонов
// и слушателя нажатий
public class HorizontalAdapter extends
        RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

    /**
     * Stored by reference. It may be null, and then the adapter shows no rows.
     */
    private final List<collageTemplate> items; // Здесь хранятся наши данные
    private final OnItemClickListener listener; // Здесь хранится слушатель нажатий

    /**
     * Конструктор класса.
     *
     * @param arrayCards Список с данными, которые нужно вывести в RecyclerView
     * @param listener Слушатель нажатий
     */
    public HorizontalAdapter(List<collageTemplate> arrayCards,
                             OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }


    // Этот класс хранит в себе View-элементы,
    // из которых состоит каждый пункт нашего списка
    static class ViewHolder extends RecyclerView.ViewHolder  {
        // Поля для хранения размеров предпросмотра
        private int mWidth = 0;
        /**
         * Both sizes are recomputed on every bind from the template's scale, so one holder can
         * show templates of different shapes.
         */
        private int mHeight = 0;

        // Поля
        private RelativeLayout container;

        // Конструктор класса.
        // В нем находим по идентификаторам все необходимые View-элементы пункта
        public ViewHolder(View itemView) {
            super(itemView);
            // On each bind, the preview layout, the paid badges and the new badge are added into
            // this containerView.
            container = itemView.findViewById(R.id.containerView);
        }

        // А в этом методе мы привязываем данные к нашим View-элементам
        public void bind(final collageTemplate item, final OnItemClickListener listener, final int position) {

            // The base value is item_height_template. The width is reduced below for the narrower
            // ratios, and any other scale keeps the full value.
            mWidth = (int)itemView.getResources().getDimension(R.dimen.item_height_template);
            // Ширина предпросмотра зависит от соотношения сторон коллажа
            if(item.getScale() == ListProperties.SCALE.THREE_TO_FOUR) {
                // Dividing as double before multiplying truncates only once. A 120 px base gives
                // 90 here.
                mWidth = (int) (mWidth / 4.0 * 3);
            }
            else if(item.getScale() == ListProperties.SCALE.TWO_TO_THREE) {
                mWidth = (int) (mWidth / 3.0 * 2);
            }
            else if(item.getScale() == ListProperties.SCALE.NINE_TO_SIXTEEN) {
                // A 120 px base gives 67, which is 67.5 truncated. Integer division first would
                // give 7 * 9 = 63.
                mWidth = (int) (mWidth / 16.0 * 9);
            }

            // The height is derived from the width and the scale, so the width must be final
            // before this call.
            mHeight = (int)TemplatesSingelot.getHeightOneItem(mWidth,item.getScale());

            // Создаем RelativeLayout, на котором размещаем формы, тексты и стикеры
            final RelativeLayout imageLayout = new RelativeLayout(itemView.getContext());
            // Зададим Layoutparams
            imageLayout.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
            // Добавим его в контейнер, убрав то, что осталось от прошлой привязки
            container.removeAllViews();
            container.addView(imageLayout);

            // Добавляем формы
            for(formInTemplate itemForm : item.getItems()){

                // Определяем получившиеся размеры формы

                RectF formRect = utils.getRectForItem(
                        mWidth,
                        mHeight,
                        item.getScale(),
                        itemForm.getPositionX(),
                        itemForm.getPositionY(),
                        itemForm.getWidth(),
                        itemForm.getHeight());

                // Определяем позицию и размер формы
                float formLeft = formRect.left;
                // The rectangle is read with bottom as the upper edge and top minus bottom as the
                // height. All three loops use this same reading, so change them together.
                float formTop = formRect.bottom;
                float formWidth = formRect.right - formRect.left;
                float formHeight = formRect.top - formRect.bottom;

                // Создаем эту форму с рамкой, цветом, шириной и другими параметрами

                itemOfPreview itemPreview = new itemOfPreview(itemView.getContext(),
                        itemForm.getForm(),
                        formLeft,
                        formTop,
                        formWidth,
                        formHeight,
                        itemForm.getAngleContainer(),
                        itemForm.getFlipVertical(),
                        itemForm.getFlipHorizontal(),
                        itemForm.getColorBorder(),
                        itemForm.getWidthBorder());

                // Добавляем на раскладку
                imageLayout.addView(itemPreview.getView());
            }

            // Добавляем текст из template

            for(TextInTemplate itemText: item.getTextItems()){

                // Определяем получившиеся размеры текста

                RectF textRect = utils.getRectForItem(
                        mWidth,
                        mHeight,
                        item.getScale(),
                        itemText.getPositionX(),
                        itemText.getPositionY(),
                        itemText.getWidth(),
                        itemText.getHeight());

                // Определяем позицию и размер текста
                float textLeft = textRect.left;
                // Uses the same edge reading as the forms loop.
                float textTop = textRect.bottom;
                float textWidth = textRect.right - textRect.left;
                float textHeight = textRect.top - textRect.bottom;

                // Создаем textView на раскладке

                TextView  layoutText = new TextView(itemView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        (int)textWidth, (int)textHeight);
                layoutText.setLayoutParams(lp);
                layoutText.setText(itemText.getText());
                layoutText.setTextColor(itemText.getTextColor());
                // Зададим стиль шрифта, получив его из ассетов
                AssetManager am = itemView.getContext().getAssets();
                // A Typeface is loaded from assets for every text item on every bind. The font
                // name must be a file under fontsPath, or createFromAsset throws.
                Typeface typeface = Typeface.createFromAsset(am, fontsFromAsset.fontsPath + "/" + itemText.getFont());
                layoutText.setTypeface(typeface);
                // Зададим размер шрифта
                float koeff = ListProperties.KOEFF;
                // The text size is set in px as the stored size divided by koeff, times the
                // preview height, so text scales with the preview. With a stored size equal to
                // koeff, the text is mHeight px. FOUR_TO_THREE divides by BIG_KOEFF instead.
                if(item.getScale() == ListProperties.SCALE.FOUR_TO_THREE){koeff = ListProperties.BIG_KOEFF;}
                layoutText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        itemText.getTextSize()/koeff * mHeight);
                // Передвигаем текст на необходимые координаты
                layoutText.setTranslationX(textLeft);
                // Position comes only from translation. The layout params carry just the size, so
                // before translation the view sits at the layout's origin.
                layoutText.setTranslationY(textTop);

                layoutText.setGravity(Gravity.CENTER_HORIZONTAL);
                // Добавляем текст на раскладку
                imageLayout.addView(layoutText);


            }

            // Добавляем стикеры из template
            for(StickerInTemplate itemSticker: item.getStickerItems()){

                 // Определяем получившиеся размеры стикера

                RectF stickerRect = utils.getRectForItem(
                        mWidth,
                        mHeight,
                        item.getScale(),
                        itemSticker.getPositionX(),
                        itemSticker.getPositionY(),
                        itemSticker.getWidth(),
                        itemSticker.getHeight());

                // Определяем позицию и размер стикера

                float stickerLeft = stickerRect.left;
                // Uses the same edge reading as the forms loop.
                float stickerTop = stickerRect.bottom;
                float stickerWidth = stickerRect.right - stickerRect.left;
                float stickerHeight = stickerRect.top - stickerRect.bottom;

                // Создаем ImageView на раскладке

                ImageView  imgSticker = new ImageView(itemView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        (int)stickerWidth, (int)stickerHeight);
                imgSticker.setLayoutParams(lp);
                imgSticker.setTranslationX(stickerLeft);
                imgSticker.setTranslationY(stickerTop);

                // Определяем источник картинки стикера: ресурс или ссылка
                int imageResource = itemSticker.getSticker().getDetailIdResource();
                // A resource id of 0 or more wins over the URL. With a negative id, getDetailUrl
                // must not be null. If the URL is also empty, the sticker view is still added but
                // shows no image.
                String imageUrl = itemSticker.getSticker().getDetailUrl();

                // Если есть ресурс, то просто ставим картинку из ресурса
                if(imageResource >= 0) {
                    // Picasso scales the picture to fit inside the sticker box while keeping its
                    // aspect ratio.
                    Picasso.get().load(imageResource).resize((int) stickerWidth, (int) stickerHeight).centerInside().into(imgSticker);
                }
                // Иначе загружаем её по ссылке
                else if(imageUrl.length() > 0) {

                    Picasso.get().load(imageUrl).resize((int)stickerWidth, (int)stickerHeight).centerInside().into(imgSticker);
                }

                imageLayout.addView(imgSticker);

            }

            // Добавляем Картинку для платной категории, которой принадлежит темплейт
            if(item.getPaid().size() > 0)
            {
                // Цикл добавления картинки
                for(ListProperties.PAID category: item.getPaid()) {

                    // Every paid category of the template needs an entry in paidCatalogs. Each
                    // badge is square, a third of item_height_template on each side, and gets no
                    // offset, so all badges sit at the container's origin.
                    int imageResourceId =
                            TemplatesSingelot.getInstance().paidCatalogs.get(category).getResPicture();
                    ImageView view = new ImageView(itemView.getContext());
                    view.setLayoutParams(new RelativeLayout.LayoutParams(
                            (int) itemView.getResources().getDimension(R.dimen.item_height_template)/3,
                            (int) itemView.getResources().getDimension(R.dimen.item_height_template)/3));
                    view.setImageResource(imageResourceId);

                    container.addView(view);
                }
            }

            // Добавляем картинку new, если этот темплейт новый
            if(item.isNew()){

                // The new badge is square, a third of item_height_template on each side, and is
                // moved by translation. The offsets below depend on the scale.
                ImageView imageNew = new ImageView(itemView.getContext());
                imageNew.setLayoutParams(new RelativeLayout.LayoutParams(
                        (int) itemView.getResources().getDimension(R.dimen.item_height_template)/3,
                        (int) itemView.getResources().getDimension(R.dimen.item_height_template)/3));

                float top, left;

                // Картинка сдвигается на разное соотношение сторон

                if(item.getScale() == ListProperties.SCALE.ONE_TO_ONE){

                    // Для соотношения 1 на 1
                    left = itemView.getResources().getDimension(R.dimen.item_height_template) * 2 / 3;
                    // With a 120 px base this gives left 80 and top 88, so a 40 px badge ends at x
                    // 120.
                    top = itemView.getResources().getDimension(R.dimen.item_height_template) * 2.2f / 3;
                }
                else if(item.getScale() == ListProperties.SCALE.FOUR_TO_THREE){
                    // Для соотношения 4 на 3
                    left = itemView.getResources().getDimension(R.dimen.item_height_template) * 2 / 3;
                    // With a 120 px base this gives left 80 and top 56.
                    top = itemView.getResources().getDimension(R.dimen.item_height_template) * 0.4666667f;
                }
                else{
                    // Для остальных соотношений сторон
                    top = itemView.getResources().getDimension(R.dimen.item_height_template) * 2.2f / 3;
                    // With a 120 px base this gives top 88 and left 53.
                    left = itemView.getResources().getDimension(R.dimen.item_height_template) * 0.4416667f;
                }

                imageNew.setTranslationX(left);
                imageNew.setTranslationY(top);

                imageNew.setImageResource(R.drawable.category_new);

                // Badges go into container, not imageLayout, so their offsets are relative to the
                // container rather than to the preview.
                container.addView(imageNew);
            }


            // Устанавливаем слушатель на наш itemView
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // position is the adapter position captured at bind time.
                    listener.onItemClick(position, item);

                }
            });

        }
    }

    // Интерфейс для обработки нажатий
    public interface OnItemClickListener {
        void onItemClick(int position, collageTemplate item);
    }

    // Этот метод создает View-элемент (на основе нашего файла разметки)
    // и создает ViewHolder для этого View-элемента
    @Override
    public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Получаем контекст родительского View-элемента
        Context context = parent.getContext();
        // По контексту получаем Layout Inflater,
        // а с помощью Layout Inflater получаем View-элемент
        // из файла recycler_item.xml
        View view = LayoutInflater.from(context).inflate(
                R.layout.recycler_item, parent, false);

        // Возвращаем кастомный ViewHolder и отдаем View-элемент его конструктору
        return new HorizontalAdapter.ViewHolder(view);
    }

    // Этот метод привязывает View-элемент к ViewHolder-у
    @Override
    public void onBindViewHolder(final HorizontalAdapter.ViewHolder viewHolder, final int position) {
        // Передаем объект ViewHolder-у и позицию для заполнения View-элемента данными
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }



}

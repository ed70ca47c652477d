package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.fontsFromAsset;

import java.util.ArrayList;

// Создаем адаптер, передав конструктору наш список шрифтов
// и слушателя нажатий
public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {

    private final OnItemClickListener listener; // Здесь хранится слушатель нажатий

    private final ArrayList<String> items;  // Здесь хранятся наши данные

    /**
     * Конструктор класса.
     *
     * @param arrayCards Список с данными, которые нужно вывести в RecyclerView
     * @param listener Слушатель нажатий
     */
    public FontsAdapter(ArrayList<String> arrayCards,
                        OnItemClickListener listener) {
        // The list is stored by reference, not copied. A null list makes getItemCount throw, so
        // pass an empty list instead.
        items = arrayCards;
        this.listener = listener;
    }

    // Этот класс хранит в себе View-элементы,
    // из которых состоит каждый пункт нашего списка
    static class ViewHolder extends RecyclerView.ViewHolder  {
        // Поле для хранения ширины элемента
        private int mWidth = 0;

        // Поля
        private RelativeLayout container;

        // Конструктор класса.
        // В нем находим по идентификаторам все необходимые View-элементы пункта
        public ViewHolder(View itemView) {
            super(itemView);
            // The tile width is fixed once per holder from item_height_template, so every font
            // tile is as wide as that dimension. The height follows the parent.
            mWidth = (int)itemView.getResources().getDimension(R.dimen.item_height_template);
            container = itemView.findViewById(R.id.containerView);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    mWidth,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // А в этом методе мы привязываем данные к нашим View-элементам
        public void bind(final String nameFont, final OnItemClickListener listener, final int position) {
            // The tag keeps the font file name on the container. The sample Typeface is created
            // from fontsPath + "/" + name on every bind, and Typeface.createFromAsset throws if no
            // such asset exists, so each name must match a file in that assets folder.
            container.setTag(nameFont);
            // Получаем текстовую область, отображающую образец шрифта
            TextView textFont = container.findViewById(R.id.fontText);
            // Зададим ей значение (для отображении шрифта)
            textFont.setText("Abc");
            // Зададим стиль шрифта, получив его из ассетов
            AssetManager am = container.getContext().getAssets();
            // Загружаем шрифт по имени из ассета и привязываем его к текстовому полю
            textFont.setTypeface(Typeface.createFromAsset(am, fontsFromAsset.fontsPath + "/" + nameFont));

            // Устанавливаем слушатель на наш itemView
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // position is the adapter position at bind time. Each bind replaces the
                    // previous listener on this itemView.
                    listener.onItemClick(position, nameFont);

                }
            });

        }
    }


    // Интерфейс для обработки нажатий
    public interface OnItemClickListener {
        /**
         * position is the list position and nameFont is the file name within fontsPath.
         */
        void onItemClick(int position, String nameFont);
    }

    // Этот метод создает View-элемент (на основе нашего файла разметки)
    // и создает ViewHolder для этого View-элемента
    @Override
    public FontsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Получаем контекст родительского View-элемента
        Context context = parent.getContext();
        // По контексту получаем Layout Inflater,
        // а с помощью Layout Inflater получаем View-элемент
        // из файла recycler_item_font.xml
        View view = LayoutInflater.from(context).inflate(
                R.layout.recycler_item_font, parent, false);
        // Возвращаем кастомный ViewHolder и отдаем View-элемент его конструктору
        return new ViewHolder(view);
    }

    // Этот метод привязывает View-элемент к ViewHolder-у
    @Override
    public void onBindViewHolder(final FontsAdapter.ViewHolder viewHolder, final int position) {
        // Передаем объект ViewHolder-у и позицию для заполнения View-элемента данными
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

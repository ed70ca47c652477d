package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.ourapps.AnotherApp;

import java.util.ArrayList;

// Создаем адаптер, передав конструктору наш список приложений
// и слушателя нажатий
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    // Поля
    private ArrayList<AnotherApp> items; // Здесь хранятся наши данные
    private final OnItemClickListener listener; // Здесь хранится слушатель нажатий

    /**
     * Конструктор класса.
     *
     * @param context Контекст
     * @param arrayCards Список с данными, которые нужно вывести в RecyclerView
     * @param listener Слушатель нажатий
     */
    public AppAdapter(Context context, ArrayList<AnotherApp> arrayCards,
                      OnItemClickListener listener) {
        // The caller's list is stored by reference, not copied, so later changes to it reach the
        // screen only after the adapter is notified. The context argument is not stored.
        items = arrayCards;
        this.listener = listener;
    }

    // Интерфейс для обработки нажатий
    public interface OnItemClickListener {
        /**
         * position is the adapter position the row had when it was last bound.
         */
        void onItemClick(int position, AnotherApp item);
    }

    // Этот метод создает View-элемент (на основе нашего файла разметки)
    // и создает ViewHolder для этого View-элемента
    @Override
    public AppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Получаем контекст родительского View-элемента
        Context context = parent.getContext();
        // По контексту получаем Layout Inflater,
        // а с помощью Layout Inflater получаем View-элемент
        // из файла recycle_application.xml
        View view = LayoutInflater.from(context).inflate(
                R.layout.recycle_application, parent, false);
        // Возвращаем кастомный ViewHolder и отдаем View-элемент его конструктору
        return new AppAdapter.ViewHolder(view);
    }

    // Этот метод привязывает View-элемент к ViewHolder-у
    @Override
    public void onBindViewHolder(final AppAdapter.ViewHolder viewHolder, final int position) {
        // Передаем объект ViewHolder-у и позицию для заполнения View-элемента данными
        viewHolder.bind(items.get(position),listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Этот класс хранит в себе View-элементы,
    // из которых состоит каждый пункт нашего списка
    class ViewHolder extends RecyclerView.ViewHolder {
        // Поля
        private LinearLayout container;
        private ImageView appPreviewView;
        private TextView appTitle;
        private ImageView appNew;
        private TextView aboutNewApp;

        // Конструктор класса.
        // В нем находим по идентификаторам все необходимые View-элементы пункта
        public ViewHolder(View itemView) {
            super(itemView);
            // Clicks are taken on containerView, not on the whole row, so taps outside that view
            // do nothing.
            container = itemView.findViewById(R.id.containerView);
            appPreviewView = itemView.findViewById(R.id.appPreviewView);
            appTitle = itemView.findViewById(R.id.appTitle);
            appNew = itemView.findViewById(R.id.appNew);
            aboutNewApp = itemView.findViewById(R.id.about_new_app);
        }

        // А в этом методе мы привязываем данные к нашим View-элементам
        public void bind(final AnotherApp item,
                         final OnItemClickListener listener, final int position) {
            appTitle.setText(item.getName());
            appPreviewView.setImageResource(item.getIdPreview());
            // Only an entry whose developer name equals "Maker3", ignoring case, shows the new
            // badge and its caption. getNameForDevelopers must not return null here.
            if(item.getNameForDevelopers().equalsIgnoreCase("Maker3")){
                appNew.setVisibility(View.VISIBLE);
                aboutNewApp.setVisibility(View.VISIBLE);
            }
            else {
                // Both branches set visibility because holders are reused. Without this branch a
                // recycled row would keep the badge of an earlier item.
                appNew.setVisibility(View.GONE);
                aboutNewApp.setVisibility(View.GONE);
            }
            // Устанавливаем слушатель на наш контейнер в пункте, который также содержит
            // TextView и ImageView, для этого пункта списка
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The listener is replaced on every bind, so a click reports the item and
                        // position from the latest bind. The listener passed to the adapter must
                        // not be null.
                        listener.onItemClick(position, item);
                }
            });
        }
    }
}

/*
 * Passes every call through to one InventoryRepository, so view models built by one factory share
 * its per-product LiveData and its billing observer. The factory is there because
 * ViewModelProvider needs a way to build a view model whose constructor takes an argument.
 */
package com.branelor.photocollage.photocollage.invertory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * MainActivity's view of the purchases kept by the InventoryRepository.
 */
public class MainActivityViewModel extends ViewModel {
    private final InventoryRepository inventoryRepository;

    public MainActivityViewModel(InventoryRepository inventoryRepository) {
        this.inventoryRepository = inventoryRepository;
    }

    /** String resource ids of messages for the user. */
    public LiveData<Integer> getMessages() {
        return inventoryRepository.getMessages();
    }

    public LifecycleObserver getBillingLifecycleObserver() {
        return inventoryRepository.getBillingLifecycleObserver();
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return inventoryRepository.isPurchased(sku);
    }

    public static class MainActivityViewModelFactory implements ViewModelProvider.Factory {
        private final InventoryRepository inventoryRepository;

        public MainActivityViewModelFactory(InventoryRepository inventoryRepository) {
            this.inventoryRepository = inventoryRepository;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked: a MainActivityViewModel comes back whatever class is
            // asked for, so the factory serves only this class.
            return (T) new MainActivityViewModel(inventoryRepository);
        }
    }
}

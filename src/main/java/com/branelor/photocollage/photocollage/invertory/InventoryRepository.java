/*
 * Each product id asked for through isPurchased gets one LiveData, made on first request and
 * shared after that, and publish writes true or false to every one of them. The billing observer
 * acts only on ON_CREATE: it starts the helper's setup, then queries the inventory, and a failure
 * at either step publishes null, which sets every known product to false. A product first asked
 * for after a publish has no value until the next ON_CREATE.
 */
package com.branelor.photocollage.photocollage.invertory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.branelor.photocollage.photocollage.util.IabHelper;
import com.branelor.photocollage.photocollage.util.Inventory;

import java.util.HashMap;
import java.util.Map;

/**
 * Purchase state of the products, read from the billing helper when the observing screen is
 * created. A product is unpaid unless the inventory owns it.
 */
public class InventoryRepository {
    private final IabHelper iabHelper;
    private final MutableLiveData<Integer> messages = new MutableLiveData<>();
    private final Map<String, MutableLiveData<Boolean>> purchases = new HashMap<>();

    public InventoryRepository(IabHelper iabHelper) {
        this.iabHelper = iabHelper;
    }

    LiveData<Integer> getMessages() {
        return messages;
    }

    LiveData<Boolean> isPurchased(String sku) {
        if (!purchases.containsKey(sku)) {
            purchases.put(sku, new MutableLiveData<>());
        }
        return purchases.get(sku);
    }

    LifecycleObserver getBillingLifecycleObserver() {
        return (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                iabHelper.startSetup(result -> {
                    if (result.isFailure()) {
                        publish(null);
                        return;
                    }
                    try {
                        iabHelper.queryInventoryAsync((queryResult, inventory) ->
                                publish(queryResult.isSuccess() ? inventory : null));
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        publish(null);
                    }
                });
            }
        };
    }

    private void publish(Inventory inventory) {
        for (Map.Entry<String, MutableLiveData<Boolean>> purchase : purchases.entrySet()) {
            purchase.getValue().setValue(inventory != null && inventory.getPurchase(purchase.getKey()) != null);
        }
    }
}

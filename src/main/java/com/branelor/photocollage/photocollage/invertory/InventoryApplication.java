package com.branelor.photocollage.photocollage.invertory;

import android.app.Application;

import com.branelor.photocollage.photocollage.util.IabHelper;

/**
 * The app's Application; its container holds the objects shared by the screens.
 */
public class InventoryApplication extends Application {

    public AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        appContainer = new AppContainer();
    }

    public class AppContainer {
        public final InventoryRepository inventoryRepository =
                new InventoryRepository(new IabHelper(InventoryApplication.this, ""));
    }
}

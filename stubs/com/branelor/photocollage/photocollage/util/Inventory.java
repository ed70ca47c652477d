// Stand-in for the in-app billing helper's Inventory (Play Billing is not served): it owns every
// product only when a test has set the helper to paid, otherwise none.
package com.branelor.photocollage.photocollage.util;

public class Inventory {

    private final boolean mPaid;

    Inventory(boolean paid) {
        mPaid = paid;
    }

    public Purchase getPurchase(String sku) {
        return mPaid ? new Purchase(sku) : null;
    }
}

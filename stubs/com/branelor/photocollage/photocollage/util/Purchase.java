// Stand-in for the in-app billing helper's Purchase (Play Billing is not served).
package com.branelor.photocollage.photocollage.util;

public class Purchase {

    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}

/*
 * Stand-in for the MSA device-identifier SDK, which is a device service and is served by no
 * registry. It answers at once with an id it makes itself, one per process. Not packaged.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final String OAID = UUID.randomUUID().toString();

    public static void InitSdk(Context context, boolean isSdkLog, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }
        });
    }
}

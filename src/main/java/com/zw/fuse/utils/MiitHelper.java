/*
 * Construct it with the updater, then call CallFromReflect with a context. The id comes back only
 * through OnSupport, which hands the updater whatever getOAID returns and does not check
 * isSupport.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Gets the OAID from the MSA device-identifier SDK and hands it to an AppIdsUpdater.
 */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater mListener;

    public MiitHelper(AppIdsUpdater callback) {
        mListener = callback;
    }

    public void CallFromReflect(Context context) {
        // Passes this object as the listener, so OnSupport below is the only path to mListener.
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        mListener.OnIdsAvalid(supplier.getOAID());
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}

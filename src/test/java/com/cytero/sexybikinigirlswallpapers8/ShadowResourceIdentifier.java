package com.cytero.sexybikinigirlswallpapers8;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric's resource lookup does not skip a leading '@' as Android's does, so
 * getIdentifier("@drawable/name", null, pkg) would give 0; this drops the '@' first.
 */
@Implements(AssetManager.class)
public class ShadowResourceIdentifier extends ShadowArscAssetManager14 {
    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        // A name without '@' passes through unchanged, and a null name throws here.
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr,
                name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}

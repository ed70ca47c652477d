package com.branelor.photocollage.photocollage.forFiles;

import android.os.Environment;

import java.io.File;

/**
 * The album folder in the public Pictures directory.
 */
public class FroyoAlbumDirFactory extends AlbumStorageDirFactory {
    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}

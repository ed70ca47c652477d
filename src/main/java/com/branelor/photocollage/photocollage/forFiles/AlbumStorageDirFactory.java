/*
 * Abstract factory whose implementations return a storage directory for an album name.
 */
package com.branelor.photocollage.photocollage.forFiles;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}

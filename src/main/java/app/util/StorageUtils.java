/*
 * Chooses where app files go: a named folder under external storage when the media is mounted and
 * write permission is granted, and otherwise the app cache directory.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
	public static boolean hasStoragePermission(Context context){
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED;
	}

	public static File getStorageDirectory(Context context,String dir){
		File directory=null;
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())&&hasStoragePermission(context)){
			directory=new File(Environment.getExternalStorageDirectory(),dir);
		}
		// fall back to the app cache when external storage is unusable
		if(directory==null||(!directory.exists()&&!directory.mkdirs())){
			directory=context.getCacheDir();
		}
		return directory;
	}
}

/*
 * Copies one bundled asset byte for byte into a subfolder of the app's external files directory
 * and returns the absolute path of the copy, or null when the folder cannot be made or any read or
 * write throws.
 */
package app.assets;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {

    /**
     * Copies an asset into a folder under the external files dir.
     *
     * @return the absolute path of the copy, or null on failure
     */
    public String copyAssetToFiles(Context context, String fromAssetPath, String toPath) {
        // The asset path is reused as the file name inside the target folder, so an asset path
        // that contains subfolders needs those folders to exist already, or opening the output
        // stream throws and null is returned.
        File chromeFolder = new File(context.getExternalFilesDir(""), toPath);
        if (!chromeFolder.exists()) {
            boolean mkdirs = chromeFolder.mkdirs();
            // When mkdirs returns false the folder is still missing, so nothing is written.
            if (!mkdirs)
                return null;
        }

        File outfile = new File(chromeFolder, fromAssetPath);
        byte[] buffer;
        FileOutputStream fos = null;
        InputStream is = null;

        try {
            buffer = new byte[1024];
            fos = new FileOutputStream(outfile);
            is = context.getAssets().open(fromAssetPath);

            int count;
            // read returns -1 only at the end of the asset, and the last chunk can be shorter than
            // 1024 bytes, so only count bytes are written each time.
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }

            return outfile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or threw, after the success
            // path has already settled its return value.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}

package com.caldarix.vin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetUtils {

	public static void copyAssetIfMissing(Context context,
			String assetSourcePath, String assetTargetPath,
			String assetFileName) {
		String fullAssetFile = assetTargetPath + "/" + assetFileName;

		/* Check for, and create if necessary */
		File mFolder = new File(assetTargetPath);
		if (!mFolder.exists()) {
			// mkdir creates only the last folder, so the parent of assetTargetPath must already
			// exist.
			mFolder.mkdir();
		}

		try {
			// An existing target file is kept as it is and never overwritten.
			if (!(new File(fullAssetFile)).exists()) {
				InputStream is = context.getResources().getAssets()
						.open(assetSourcePath);
				FileOutputStream fos = new FileOutputStream(fullAssetFile);

				byte[] buffer = new byte[7 * 1024];
				int byteCount = 0;
				while ((byteCount = is.read(buffer)) > 0) {
					fos.write(buffer, 0, byteCount);
				}
				fos.close();
				is.close();
			}
		} catch (Exception e) {
			// Failures are only printed; the caller gets no signal. A partial copy is removed, so the
			// next start copies again.
			e.printStackTrace();
			new File(fullAssetFile).delete();
		}

	}

}

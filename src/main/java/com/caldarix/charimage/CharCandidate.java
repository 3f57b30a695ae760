/*
 * Holds one candidate character: its image Mat, its rectangle in the source image, and the text
 * and confidence that recognition assigns.
 */
package com.caldarix.charimage;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class CharCandidate {
	public Mat mat;
	public Rect rect;
	public String text = "";
	public float confidence = 0;
	
	public CharCandidate(Mat mat_, Rect rect_) {
		rect = rect_;
		mat = mat_;
	}
	
	public Bitmap toBitmap() {
	    // The bitmap takes the Mat's size, with cols as width and rows as height.
	    Bitmap bmp = Bitmap.createBitmap(mat.cols() , mat.rows(), Bitmap.Config.ARGB_8888);
	    Utils.matToBitmap(mat, bmp);
	    return bmp;
	}

	
}

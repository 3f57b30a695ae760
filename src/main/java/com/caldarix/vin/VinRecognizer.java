/*
 * Finds and reads a 17-character VIN in a camera frame, using OpenCV to isolate characters and
 * Tesseract to recognise them. recognizeVin rotates the source bitmap 180 degrees and converts it
 * to grey. It then thresholds it with a series of offsets until one yields 17 character contours,
 * and it adapts text polarity and threshold type for the next frame from the count it found. When
 * 15 to 19 candidates appear, runRecognition reads each one alone, splits or trims them to 17, and
 * cross-checks the set with a single-line read of the whole spread-out image. The caller must set
 * sourceBitmap and startTime first, because elapsed time relaxes the confidence rules.
 */
package com.caldarix.vin;

import android.graphics.Bitmap;
import android.util.Log;

import com.caldarix.charimage.CharCandidate;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Range;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class VinRecognizer {
	private ArrayList pendingCandidates = new ArrayList();
	/**
	 * The list leaves out I, O and Q.
	 */
	private String whitelist = "ABCDEFGHJKLMNPRSTUVWXYZ1234567890";// 允许识别的字符
	private double targetHeight = 800;// 目标高度

	/**
	 * 标识识别的字符是黑色还是白色
	 */
	public boolean whiteTextModel = true;
	/**
	 * Grey image from the last recognizeVin call; thresholdAndFindChars always starts from a copy
	 * of it.
	 */
	private Mat processedMat;
	/**
	 * Keyed by the box x coordinate after thresholdAndFindChars, and by 0-based reading order
	 * after recognizeCharacters; the values are CharCandidate objects.
	 */
	public HashMap charRects = new HashMap(); // 紧致框
	/**
	 * 1 selects a global threshold and 2 an adaptive one; recognizeVin toggles it between frames.
	 */
	private int thresholdType = 1;// 阈值类型
	private int lastCount = 0;
	private double lastScore = 0;
	/**
	 * Milliseconds since the epoch at the start of a scan; used to measure elapsed time.
	 */
	public long startTime = 0;

	private TessBaseAPI tessApi = new TessBaseAPI();

	/**
	 * Binary image of the kept characters, spread 1.5 times wider, which recognizeWhole reads as
	 * one line.
	 */
	public Bitmap resultBitmap;
	private Bitmap sourceBitmap;

	private String resultText;

	/**
	 * 初始化识别器
	 * 
	 * @param dataPath
	 *            数据集的路径
	 * @param language
	 *            识别的语言
	 */
	public VinRecognizer(String dataPath, String language) {
		// dataPath is joined directly to "tessdata/", so it needs its trailing separator.
		File dir = new File(dataPath + "tessdata/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		tessApi.init(dataPath, language);// 初始化

		// 设置Tesseract引擎只识别数字和大写字母
		tessApi.setVariable("tessedit_char_whitelist", whitelist);
		// Loads the OpenCV native library before the first Mat is created.
		OpenCVLoader.initDebug();
		processedMat = new Mat();
	}

	/**
	 * 识别整个图片
	 * @return
	 */
	private boolean recognizeWhole() {
		tessApi.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_LINE);
		tessApi.setImage(resultBitmap);
		String fullText = tessApi.getUTF8Text();
		int fullConfidence = tessApi.meanConfidence();

		resultText = "";
		// Each character is trimmed on its own, so spaces, control characters and '*' are dropped
		// and the rest are joined.
		for (char c : fullText.toCharArray()) {
			if (c == '*')
				c = ' ';
			resultText += ("" + c).trim();
		}

		boolean matchSuccess = false;
		// Accepts the whole-line read only when it has exactly 17 characters and a mean confidence
		// of at least 65.
		if (resultText.length() == 17 && fullConfidence >= 65) {
			matchSuccess = true;

			// Position i of the string replaces candidate i only if that candidate's own
			// confidence is not higher; this relies on the candidates being keyed 0 to 16.
			for (int i = 0; i < charRects.size(); i++) {
				if (((CharCandidate) charRects.get(i)).confidence > fullConfidence)
					continue;
				((CharCandidate) charRects.get(i)).text = "" + resultText.charAt(i);
				((CharCandidate) charRects.get(i)).confidence = fullConfidence;
			}
		}
		return matchSuccess;
	}

	/**
	 * 识别单个字符
	 * @return
	 */
	private boolean recognizeCharacters() {
		// Works from a copy because charRects is rebuilt below under new index keys.
		HashMap rects = (HashMap) charRects.clone();
		Object[] keys = rects.keySet().toArray();
		// The keys are the box x coordinates, so sorting puts the candidates in left-to-right
		// order.
		Arrays.sort(keys);

		tessApi.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_LINE);
		resultText = "";
		charRects.clear();

		long currentTime = new Date().getTime();
		int timeUsed = (int) (currentTime - startTime);

		int itemsOverConfidence = 0;
		int idx = 0;
		for (int i = 0; i < rects.size(); i++) {
			CharCandidate charInfo = (CharCandidate) rects.get(keys[i]);

			tessApi.setImage(charInfo.toBitmap());

			String detectedText = tessApi.getUTF8Text().trim();// 获取识别文字

			charInfo.text = detectedText;
			charInfo.confidence = tessApi.meanConfidence();

			// good character
			if (detectedText.length() == 1) {
				charRects.put(idx, charInfo);
				Log.i("charRects adding", detectedText);
				// 根据识别时间逐渐降低置信度阈值
				float confThresh = 80 - timeUsed/300;
				confThresh = confThresh < 65 ? 65 : confThresh; 
				if (charInfo.confidence > confThresh) {
					itemsOverConfidence++;
				} else {
					if (charInfo.text.length() == 0)
						charInfo.text = " ";// 空字符
				}
				resultText += charInfo.text;
				idx++;
			} else {
				// 根据识别出的长度切总图
				if (charInfo.confidence > 75 && detectedText.length() > 1) {
					Rect origRect = charInfo.rect;
					Mat origImg = charInfo.mat.clone();
					int origWidth = origImg.width();
					float origConfidence = charInfo.confidence;

					for (int j = 0; j < detectedText.length(); j++) {

						Range charStart = new Range(0, origImg.height());
						Range charEnd = new Range(j * (origWidth / detectedText.length()), (j + 1)
								* (origWidth / detectedText.length()));

						Mat img2 = new Mat(origImg, charStart, charEnd);

						Rect rect2 = new Rect(
								origRect.x + (origRect.width / detectedText.length()) * j,
								origRect.y, origRect.width / detectedText.length(), origRect.height);
						Mat mat2 = img2.clone();
						CharCandidate newCandidate = new CharCandidate(mat2, rect2.clone());
						newCandidate.text = "" + detectedText.charAt(j);
						newCandidate.confidence = origConfidence;
						charRects.put(idx, newCandidate);
						resultText += newCandidate.text;
						itemsOverConfidence++;
						idx++;
					}
				} else {
					// Unreadable candidates keep a slot but add nothing to resultText.
					charRects.put(idx, charInfo);
					idx++;
				}
			}
		}
		// 大约滤除15~19个字符，如果超过19个，图片处理效果不好
		if (itemsOverConfidence <= 15 || itemsOverConfidence >= 19)
			return false;

		// 根据置信度对于过长的字符进行过滤，使最终字符集字符长度为17
		while (charRects.size() > 17) {
			if (((CharCandidate) charRects.get(0)).confidence > ((CharCandidate) charRects
					.get(charRects.size() - 1)).confidence) {
				charRects.remove(charRects.size() - 1);
			} else {
				// Shifts every entry down one key; the last key receives null and is then removed.
				for (int i = 0; i < charRects.size(); i++) {
					charRects.put(i, charRects.get(i + 1));
				}
				charRects.remove(charRects.size() - 1);
			}
		}
		
		if (charRects.size() == 17) {
			String charactersText = resultText;
			// On a failed whole-line read, resultText keeps the per-character text instead of what
			// recognizeWhole cleared it to.
			if (!recognizeWhole())
				resultText = charactersText;
		}

		return true;
	}
	
	public int computeThreshold(double mean) {
		// Maps a mean grey level above itself within 0 to 255. For example, a mean of 100 gives
		// 160, 200 gives 243 and 255 gives 255.
		return (int)(2 * mean - 2 * mean * mean / 511);
	}
	
/**
 * 返回原图
 * @return
 */
	public Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	public Mat preprocessImage(Mat image) {
		Mat newImage = new Mat();
		Imgproc.cvtColor(image, newImage, Imgproc.COLOR_RGB2GRAY);
		return newImage;
	}

	public void thresholdAndFindChars(int type, int param) {
		charRects.clear();
		// The copy keeps processedMat unchanged across the repeated calls from recognizeVin.
		Mat targetImage = processedMat.clone();

		// Inverting makes dark text bright, so THRESH_BINARY and the contour search always look
		// for light characters.
		if (!whiteTextModel)
			Core.bitwise_not(targetImage, targetImage);

		double meanGray = Core.mean(targetImage, new Mat()).val[0];
		
		if (type == 1) {
			int threshold = computeThreshold(meanGray);
			Imgproc.threshold(targetImage, targetImage, threshold + param, 255.0, Imgproc.THRESH_BINARY);
		} else if (type == 2) {
			// The block size is half the image height, made odd. For example, 101 rows gives 50,
			// which becomes 49.
			int sz = (int) (targetImage.rows() * 0.5);
			if (sz % 2 == 0)
				sz = sz - 1;
			Imgproc.adaptiveThreshold(targetImage, targetImage, 255.0,
					Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, sz,  param);
		}
		Mat contour = targetImage.clone();

		ArrayList<MatOfPoint> contours = new ArrayList<MatOfPoint>();
		Mat hierarchy = new Mat();
		hierarchy.convertTo(hierarchy, CvType.CV_32S);
		Imgproc.findContours(contour, contours, hierarchy,
				Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
		Log.i("process", "findContours");
		// Only boxes that cross this horizontal middle line are counted as characters.
		int centerline = contour.rows() / 2;
		int avgHeight = 0;
		int hitCount = 0;
		if (contours != null && contours.size() > 0) {
			for (MatOfPoint cnt : contours) {
				Rect rect = Imgproc.boundingRect(cnt);
				if (rect.width < 3 || rect.height < 3)
					continue;
				if (rect.y > centerline || (rect.y+rect.height) < centerline)
					continue;
				avgHeight += rect.height;
				hitCount++;
			}
		}
		// Guards the division when no box qualifies; the average height is then 0.
		hitCount = hitCount == 0 ? 1 : hitCount;
		avgHeight = avgHeight / hitCount;
		
		// Each kept box is copied at 1.5 times its x position, which widens the gaps between
		// characters; since x + width is at most cols, the box fits.
		Mat result = Mat.zeros(new Size(targetImage.cols() * 1.5, targetImage.rows()),
				targetImage.type());
		if (contours != null && contours.size() > 0) {
			for (MatOfPoint cnt : contours) {
				Rect rect = Imgproc.boundingRect(cnt);

				if (rect.width < 3 || rect.height < 3)
					continue;
				if (rect.y > centerline || (rect.y+rect.height) < centerline)
					continue;
				// Keeps heights within 30% of the average. For example, an average of 40 keeps
				// heights 28 to 52.
				if (rect.height < avgHeight*0.7 || rect.height > avgHeight*1.3)
					continue;

				Mat img = targetImage.submat(rect);

				img.copyTo(result.submat(new Rect((int) (rect.x * 1.5), rect.y, rect.width,
						rect.height)));
				// Places the character at (1.5w, 1.5h) in a 4w by 4h black canvas, which leaves an
				// equal margin on every side for single-character OCR.
				Rect rect2 = new Rect(
						(int) (rect.width * 1.5), (int) (rect.height * 1.5),
						rect.width, rect.height);

				Mat scaleForDisplay = Mat.zeros(
						new Size(rect.width * 4, rect.height * 4), img.type());
				img.copyTo(scaleForDisplay.submat(rect2));

				CharCandidate candidateChar = new CharCandidate(scaleForDisplay, rect);
				// Two boxes with the same x share a key, so the later one replaces the earlier.
				charRects.put(rect.x, candidateChar);
			}
		}
		Log.i("charRects size inner", "" + charRects.size());

		resultBitmap = Bitmap.createBitmap(result.cols(), result.rows(),
				Bitmap.Config.ARGB_8888);
		Utils.matToBitmap(result, resultBitmap);
	}
	
	public void setSourceBitmap(Bitmap b) {
		sourceBitmap = b;
	}

	public String getResultText() {
		return resultText;
	}
	
	public boolean runRecognition() {
		long currentTime = new Date().getTime();
		int timeUsed = (int) (currentTime - startTime);// 使用的时间
		Log.i("timeUsed", "" + timeUsed);

		if (!recognizeCharacters()) {
				// After 1500 ms, with exactly 17 candidates, the whole-line read alone can decide
				// the result.
				if (timeUsed > 1500 && charRects.size() == 17)
					return recognizeWhole();
				else
					return false;
		}

		return true;
	}

	/**
	 * 识别VIN码所在区域
	 * 
	 * @return boolean isFound 是否识别成功
	 */

	public boolean recognizeVin() {
		boolean isFound = false;
		Mat img = new Mat();
		Utils.bitmapToMat(sourceBitmap, img);
		// Flipping on both axes rotates the image 180 degrees; the rotated pixels are written
		// back, so getSourceBitmap returns the rotated image.
		Core.flip(img, img, -1);
		Utils.matToBitmap(img, sourceBitmap);

		processedMat = preprocessImage(img);// 预处理

		// 识别
		Log.i("thresholdType", "" + thresholdType);
		Log.i("picWhiteTextModel", "" + whiteTextModel);
		if (thresholdType == 1) {
			// Offsets are tried in order and stop at the first that yields exactly 17 candidates;
			// otherwise charRects holds the last attempt.
			int[] thresholds = { 0, -10, 10, -20, 20, 0 };
			for (int i = 0; i < thresholds.length; i++) {
				thresholdAndFindChars(thresholdType, thresholds[i]);
				Log.i("param", "" + thresholds[i]);
				if (charRects.size() == 17) {
					break;
				}
			}
		} else {
			int[] thresholds = { -10 };
			for (int i = 0; i < thresholds.length; i++) {
				thresholdAndFindChars(thresholdType, thresholds[i]);
				Log.i("param", "" + thresholds[i]);
				if (charRects.size() == 17) {
					break;
				}
			}
		}

		int matchedChars = charRects.size();

		// A count that is far off suggests the text polarity is wrong, so the next frame tries the
		// other one.
		if (matchedChars > 25 || matchedChars < 4)
			whiteTextModel = !whiteTextModel;
		if (matchedChars < 14 || matchedChars > 20)
			thresholdType = thresholdType == 1 ? 2 : 1;// 当检测到VIN码内的字符数小于14或大于20时更改

		// OCR runs only for 15 to 19 candidates; counts of 14 and 20 change nothing and return
		// false.
		if (matchedChars > 14 && matchedChars < 20)
			isFound = runRecognition(); // 做OCR识别
		return isFound;
	}

}

/*
 * Full-screen landscape camera activity that reads a VIN from live preview frames. onCreate
 * prepares the recognizer's trained data and the views. surfaceCreated then opens the camera, and
 * setupCamera picks a preview size, computes the crop rectangle once and starts the preview, while
 * a timer keeps refocusing. While scanEnabled is true, every second frame is turned into a bitmap,
 * cut to cropBounds and passed to the recognizer. On success the annotated image is saved under
 * cacheDir and VinShowResult is started with the text, the HTML and the image path; the camera is
 * released on back, on stop or when the surface is destroyed.
 */
package com.caldarix.orderim.business.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldarix.orderim.vin_only.R;
import com.caldarix.charimage.CharCandidate;
import com.caldarix.vin.AssetUtils;
import com.caldarix.vin.VinRecognizer;
import com.caldarix.view.ViewfinderView;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VinScanCamera extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

	/**
	 * Folder for saved result images on external storage; saveBitmap creates it when it is absent.
	 */
	public static final String cacheDir = Environment.getExternalStorageDirectory().toString()+"/vin/Cache/";
    Camera camera;
	private SurfaceView previewView;
	RelativeLayout cameraLayout;
	private SurfaceHolder surfaceHolder;//surface holder
    private ImageButton backButton,flashButton;//返回按钮，闪光灯按钮
    ViewfinderView overlay;
    private VinRecognizer ocrEngine;//vin字符识别
    private Bitmap lastBitmap;//上次识别的图象
    private int screenWidth, screenHeight;//屏宽，屏高
    private TimerTask	scanTask;//自动对焦定时任务
    private Timer	timer;
    private Vibrator vibrator;
    ToneGenerator toneGenerator;
    private int vinAppType;//启动此activity类型
    private int previewWidth = 0;//预览宽度
    private int previewHeight = 0;//预览高度
    private boolean layoutReady = false;//扫描框布局是否已完成
    private String htmlResult = "";//识别结果的HTML
    private boolean isFourThree = false;//屏幕比例是否为4:3
    /**
     * Crop rectangle in preview-image pixels, stored as left, top, right, bottom; setupCamera
     * fills it once and onPreviewFrame cuts every frame with it.
     */
    private int[] cropBounds = {0,0,0,0};//预览图象上显示预览框的四个点坐标
    
    private boolean ready = false;
   
	/**
	 * Reads the screen size, sizes and places the back and flash buttons from it, registers this
	 * activity as the surface callback, and shows the one-time tip unless the "vin_tip" preference
	 * is already true.
	 */
	private void initViews(){
		this.previewView = (SurfaceView) findViewById(R.id.surfaceViwe); 
		this.cameraLayout = (RelativeLayout) findViewById(R.id.re_c);
		this.backButton = (ImageButton) findViewById(R.id.back_camera);
		this.flashButton = (ImageButton) findViewById(R.id.flash_camera);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Exact 4:3 test by cross-multiplying: 1024x768 gives 3072 == 3072 and sets the flag,
		// while 1280x720 gives 3840 vs 2880 and leaves it false.
		if(screenWidth*3 == screenHeight*4){
			isFourThree = true;
		}
		
	    RelativeLayout.LayoutParams layoutParams;
	     
	    int backHeight=(int) (screenWidth * 0.066796875);
	    int backWidth=backHeight * 1;
	    layoutParams = new RelativeLayout.LayoutParams(backWidth,backHeight);//设置返回按钮大小
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	    int standHeight = screenHeight;
	    if(isFourThree)
	    	standHeight = (int) (screenHeight * 0.75);
	    // Worked for 1280x720 (not 4:3): backHeight is (int)(1280*0.066796875) = 85 and
	    // standHeight is 720, so leftMargin = (int)(1280 - 720*0.06*1.585 - 85) = 1126 and
	    // bottomMargin = (int)(720*0.10486...) = 75.
	    layoutParams.leftMargin = (int) (screenWidth - standHeight * 0.060 * 1.585 -backWidth);
	    layoutParams.bottomMargin = (int) (screenHeight * 0.10486111111111111);
	    this.backButton.setLayoutParams(layoutParams);
	    
	    // The flash button gets the same size and left margin as the back button but is pinned to
	    // the top, so the two mirror each other vertically.
	    backHeight=(int) (screenWidth * 0.066796875);
	    backWidth=backHeight * 1;
	    layoutParams = new RelativeLayout.LayoutParams(backWidth,backHeight);//设置闪光灯按钮大小
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    standHeight = screenHeight;
	    if(isFourThree)
	    	standHeight = (int) (screenHeight * 0.75);
	    layoutParams.leftMargin = (int) (screenWidth - standHeight * 0.060 * 1.585 - backWidth);
	    layoutParams.topMargin = (int) (screenHeight * 0.10486111111111111);
	    this.flashButton.setLayoutParams(layoutParams);
	    
	
	    int shutterWidth=(int) (screenWidth * 0.105859375);
	    int shutterHeight=shutterWidth * 1;
	    
	    layoutParams = new RelativeLayout.LayoutParams(shutterWidth,shutterHeight);//设置快门按钮的大小及位置
	    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	    layoutParams.rightMargin = (int)(((screenWidth - standHeight * 1.58577 * 0.8) / 2.0 - shutterWidth) / 2);
	    
	    surfaceHolder = this.previewView.getHolder();//获取surfaceview管理对象
	    // This registration is what triggers surfaceCreated, which opens the camera; without it no
	    // preview would ever start.
	    surfaceHolder.addCallback(this);//设置当前Activity为此SurfaceHolder的回调
        // Push-buffer surfaces are required for camera preview on old Android releases; newer
        // releases ignore this call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	    
        this.backButton.setOnClickListener(new VinScanCloseClickListener(this));
		
	    this.flashButton.setOnClickListener(new VinScanFlashClickListener(this));
	    
	    ImageView tipImage = (ImageView) findViewById(R.id.imageView4);
		// tipShown has to be read here, before setupCamera runs, because setupCamera adds the
		// viewfinder overlay only when it is true.
		SharedPreferences preferences = getSharedPreferences("tip", Context.MODE_PRIVATE);
		tipShown = preferences.getBoolean("vin_tip", false); 
	    if (!tipShown) {
		    tipImage.setVisibility(View.VISIBLE);
		    findViewById(R.id.scan_tip_text).setVisibility(View.VISIBLE);
		    tipImage.setOnClickListener(new VinScanTipClickListener(this, preferences, tipImage));
	    } else {
	    	tipImage.setVisibility(View.GONE);
	    }
	}
    
    /**
     * 将边框及识别字符显示在上面
     */
    public Bitmap drawCharRects(Bitmap bitmap, HashMap charMap) {
    	// Draws onto the bitmap it is given and returns that same object, so the bitmap must be
    	// mutable or the Canvas constructor throws; it also rebuilds htmlResult, so the drawn
    	// boxes and the HTML come from the same charMap.
    	Resources resource = getResources();
    	int laserColor = resource.getColor(R.color.viewfinder_laser);
    	int charRectColor = resource.getColor(R.color.viewfinder_char_rect);
    	int frameColor = resource.getColor(R.color.viewfinder_frame);
    	Canvas canvas = new Canvas(bitmap);
    	Paint mRectPaint = new Paint();
    	Paint mBackPaint = new Paint();
    	mBackPaint.setColor(Color.BLACK);
    	mBackPaint.setStyle(Paint.Style.FILL);
    	
    	// Reset first so that an empty map yields "" rather than text left over from an earlier
    	// call.
    	htmlResult = "";
    	if(charMap.size()>0){
    		mRectPaint.setStyle(Paint.Style.STROKE);
    		mRectPaint.setStrokeWidth(2);
    		CharCandidate cand;
    		for(int i=0;i<charMap.size();i++){
    			// Entries are fetched with Integer keys 0..size-1, so the map must be keyed by
    			// consecutive indexes starting at 0; a missing key returns null, and
    			// cand.confidence would then throw.
    			cand = (CharCandidate) charMap.get(i);
    			float left,top,right,bottom;
    			//根据可信度选择不同的颜色，并格式化HTML
    			String html;
    			// Confidence above 80 keeps the plain text and the char-rect color; above 65 up to
    			// 80 wraps the text in one font color and uses the frame color; anything else
    			// wraps it in another font color and uses the laser color. For example, 72 takes
    			// the middle branch.
    			if(cand.confidence > 80){
    				html = cand.text;
    				mRectPaint.setColor(charRectColor);
    			}else if(cand.confidence > 65){
    				html = "<font color=\"#ffcc00\">" + cand.text + "</font>";
    				mRectPaint.setColor(frameColor);
    			}else{
    				html = "<font color=\"#ec4b14\">" + cand.text + "</font>";
    				mRectPaint.setColor(laserColor);
    			}
    			htmlResult += html;
    			
    			left = cand.rect.x;
    			top = cand.rect.y;
    			right = cand.rect.x + cand.rect.width;
    			bottom = cand.rect.y + cand.rect.height;
    			Log.i("draw rect", "left:" + left + " top" + top +  " right" + right + " bottom" + bottom);
    			canvas.drawRect(new RectF(left,top,right,bottom), mRectPaint);
    			//绘制识别字符
    			mRectPaint.setTextSize(16);
    			mRectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    			// The 16 px label starts 8 px left of the box center and its baseline sits 3 px
    			// above the box top. Near the top edge y is clamped to 16: a top of 10 gives 7,
    			// and since 7-16 < 0 it becomes 16.
    			float x = left + (cand.rect.width/2 - 8);
    			float y = top - 3;
    			y = (y - 16 < 0) ? 16 : y;
    			//绘制底色
    			canvas.drawRect(new RectF(x - 1,y - 16 - 1,x + 16 + 1,y + 1), mBackPaint);
    			 canvas.drawText(cand.text, x, y, mRectPaint);
    		}
    	}
        return bitmap;
    }

	
    @Override
    protected void onCreate(Bundle icicle) {
    	super.onCreate(icicle);
		// Reverse landscape is requested before the layout is set; the orientation check below
		// looks at the configuration as it is now.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);//设置横竖屏幕
		Log.i("onCreate","start");
		// The recognizer is built only when the current configuration is already landscape;
		// otherwise ocrEngine stays null at this point.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)  //仅在横屏时初始化识别类
		{
			if (ocrEngine == null) {
				String tessDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/tesseract/";
				File tessdata = new File(tessDir + "tessdata/");
				if(!tessdata.exists()){
					tessdata.mkdirs();
				}
				String engDataPath = tessdata.getPath() + "/eng.traineddata";
				File engFile = new File(engDataPath);
				// The trained data is copied from assets on first use. If the file still does not
				// exist afterwards, the activity shows a toast and finishes before any layout is
				// set, and the return skips the rest of onCreate.
				if(!engFile.exists()){
					AssetUtils.copyAssetIfMissing(this, "eng.traineddata", tessdata.getPath(), "eng.traineddata");
					engFile = new File(engDataPath);
					if(!engFile.exists()){
						Log.i("VinScanCamera", "写入数据!");
						Toast.makeText(this, "您的手机不支持写入数据,扫码数据无法写入!", Toast.LENGTH_LONG).show();
						finish();
						return;
					}
				}
				ocrEngine = new VinRecognizer(tessDir, "eng");//初始化识别类
				// startTime is recorded now and reset again in onResume.
				ocrEngine.startTime = new Date().getTime();
			}
		}

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//full screen mode	
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        //keep screen light when scanning
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_scan_camera);
		Intent i = getIntent();
		// Defaults to -1 when the extra is absent; the value is forwarded unchanged to
		// VinShowResult.
		vinAppType =i.getIntExtra("VINAPP",-1);//获取启动标识
		
		initViews();
    }
    
    /**
     * Preview frames are recognized only while this is true.
     */
    boolean scanEnabled = false;
    private boolean ocrRunning = false;//正在识别VIN字符
    boolean tipShown=false;
    /**
     * Shutter callback object that receives this activity.
     */
    private Camera.ShutterCallback shutterCallback = new VinScanShutterCallback(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back releases the camera before finishing, and camera is set to null so that onStop and
    	// surfaceDestroyed skip a second release; any exception is only printed.
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
			try{
				if(camera != null){
	    			camera.setPreviewCallback(null);
	    			camera.stopPreview();
	    			camera.release();
	    			camera = null;
	    			
	    		}
			}catch (Exception e) {
				e.printStackTrace();
			}
    		finish();
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }
    
    private int frameCounter = 0;//帧计数器
    private int spareCounter = 0;//补充帧计数器
    private boolean spareFlag = false;//定时器启动计数器

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The size used for the YUV conversion is read from the camera's current parameters, so it
		// matches the preview size set in setupCamera.
		Camera.Parameters parameters = camera.getParameters();
		
	    // Skips frames while scanning is off or while a recognition is still marked as running.
	    if(!scanEnabled || ocrRunning) return;

		// The counter goes 1 (skip), then 2 (reset to 0 and process), so only every second frame
		// that passes the guard is recognized.
		frameCounter++;
		if(frameCounter >1){
			frameCounter=0;
		}else{
			return;
		}
		Log.i("ocring:", ocrRunning + "");
		// ocrRunning stays true until recognition fails or throws; on success it is left set, so
		// no further frames are handled while the result screen starts.
		ocrRunning = true;
		try {
			// image format ImageFormat.NV21
			int w = parameters.getPreviewSize().width;
			int h = parameters.getPreviewSize().height;
			ByteArrayOutputStream outstr = new ByteArrayOutputStream();
			Rect rect = new Rect(0, 0, w, h);
			// The NV21 preview bytes are compressed to a full-frame JPEG at quality 100 and
			// decoded back, which yields an ARGB Bitmap the recognizer can take.
			YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, w, h, null);
			yuvimage.compressToJpeg(rect, 100, outstr);
			Bitmap bmp = BitmapFactory.decodeByteArray(outstr.toByteArray(), 0, outstr.size());
			// Keeps the full, uncropped frame; onRestart and onStop recycle it.
			lastBitmap = bmp;
			//VIN识别
			Log.i("process", "Thread ready to run");
            
			// With cropBounds {181,216,778,323} this cuts a 597x107 region. Bounds that fall
			// outside the frame make createBitmap throw, which the catch below handles by clearing
			// ocrRunning.
			bmp = Bitmap.createBitmap(bmp, cropBounds[0], cropBounds[1], cropBounds[2] - cropBounds[0], cropBounds[3] - cropBounds[1]);	
			ocrEngine.setSourceBitmap(bmp);
			Log.i("process", "setSrcBitmap");
			boolean result = ocrEngine.recognizeVin();	
			// HashMap.clone gives a shallow copy, so the overlay gets its own map that later
			// changes to the engine's charRects cannot alter, although the entries themselves are
			// shared.
			HashMap<Object, Object> rects = (HashMap<Object, Object>) ocrEngine.charRects.clone();
			overlay.setPictureWidth(cropBounds[2] - cropBounds[0]);
			overlay.setCharRects(rects);
			Log.i("charRects size", "" + rects.size());
			// Success path: vibrate for 100 ms, draw the boxes on the engine's source bitmap, save
			// it with the "M" prefix and hand everything to the result screen.
			if(result){
				String str = ocrEngine.getResultText();
				vibrator=(Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				Bitmap resultBitmap = ocrEngine.getSourceBitmap();
				resultBitmap = drawCharRects(resultBitmap, rects);
				String picUrl = saveBitmap(resultBitmap, "M");
				Intent intent = new Intent(this, VinShowResult.class);
				intent.putExtra("PicUrl", picUrl);
				intent.putExtra("StringR", str);
				intent.putExtra("HtmlR", htmlResult);//传递HTML格式的识别结果
				// Fixed status value 2 that marks a recognized result for the receiver.
				intent.putExtra("Success", 2);
				intent.putExtra("VINAPP", vinAppType);
			    
			    // Forward-result passes any pending result request from this activity's caller on
			    // to VinShowResult, since this activity finishes right away.
			    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				Log.i("flag", "setted");
		    	// Preview is stopped before the result screen starts so that no more frames
		    	// arrive.
		    	camera.stopPreview();
		    	startActivity(intent);
				finish();
			}else{
				// On a failed attempt the flag is cleared so the next eligible frame is tried.
				ocrRunning = false;
			}
				
		} catch (Exception e) {
			ocrRunning = false;
			e.printStackTrace();
		}
			
	}
    
	@Override
	protected void onRestart() {
		// The last frame is no longer needed after the activity comes back; recycling it frees its
		// pixels early.
		if (lastBitmap != null) {
			lastBitmap.recycle();
			lastBitmap = null;
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(this);
        // Clears the previous HTML and restarts the recognizer's timing for a fresh scan;
        // ocrEngine can be null if it was not built in onCreate.
        htmlResult = "";
        if(ocrEngine!=null){
        	//重置开始时间
			ocrEngine.startTime = new Date().getTime();
        }
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The focus task and its timer are cancelled first so they stop touching the camera before
		// it is released below.
		if (scanTask != null) {
			scanTask.cancel();
			scanTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (lastBitmap != null) {
			lastBitmap.recycle();
			lastBitmap = null;
		}
		// Same release steps as on back; exceptions here are swallowed.
		try{
			if(camera != null){
    			camera.setPreviewCallback(null);
    			camera.stopPreview();
    			camera.release();
    			camera = null;
    			
    		}
		}catch (Exception e) {

		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {	
		// Starts one autofocus pass with the current holder whenever the surface changes; nothing
		// happens if the camera failed to open.
		if(camera != null) {				
			camera.autoFocus(new VinScanFocusCallback(this, holder));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// An existing camera is reused; Camera.open opens the first back-facing camera.
		if (camera == null) {
			try {
				camera = Camera.open();
			}catch(Exception e){
				e.printStackTrace();	
				String toastMsg = getResources().getString(R.string.toast_camera);
				Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_LONG).show();
				// On failure a toast is shown and camera stays null, so the preview and the focus
				// timer are never started.
				return;
			}
		}
		try {
			camera.setPreviewDisplay(holder);
			setupCamera(holder);
			
			// Any earlier timer is cancelled so only one focus timer runs at a time.
			if (timer != null)
				timer.cancel();
			timer = new Timer();
			scanTask = new VinScanAutoFocusTask(this);//定时自动对焦，间隔2500ms
			// The first focus run comes after 500 ms, then one every 2500 ms.
			timer.schedule(scanTask, 500, 2500);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
	

	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	final void setupCamera(SurfaceHolder holder) {

		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes(); //获取支持的预览尺寸
		
		// A single supported size is taken as is; otherwise the search below runs, starting from
		// 640x480.
		if(previewSizes.size() == 1){
			Camera.Size s = previewSizes.get(0);
			previewWidth = s.width;
			previewHeight = s.height;
		}else{
			int w = 640,h = 480;
			int chosenIndex = -1;
			for(int i=0;i<previewSizes.size();i++){
				Camera.Size s = previewSizes.get(i);
				//选择与屏幕比例一致且宽度大于800的预览尺寸
				if(s.width * screenHeight == s.height * screenWidth && s.width > 800){
					if(s.width == screenWidth && chosenIndex == -1){
						chosenIndex = i;
					}else if(s.width < screenWidth){
						chosenIndex = i;
					}
				}
			}
			if(chosenIndex>-1){
				Camera.Size s = previewSizes.get(chosenIndex);
				w = s.width;
				h = s.height;
		    }
			previewWidth = w;
			previewHeight = h;
		}
		
		// The crop rectangle and overlay are computed only once; later surface creations reuse
		// them.
		if(!layoutReady){
			int scanWidth = 0, scanHeight = 0, scanLeft = 0, scanTop = 0,scanRight = 0,scanBottom = 0;
			// For a 1280x720 screen: scanHeight 90, scanTop 270, scanBottom 450, scanWidth
			// (int)(540*1.585) = 855, scanLeft 212, scanRight 1068, and the inner box comes to
			// 242, 289, 1038, 431.
			scanHeight = screenHeight / 8;
			scanTop = screenHeight * 3 / 8;
			scanBottom = screenHeight - scanTop;
			scanWidth = (int) ((screenHeight - scanHeight - scanHeight) * 1.585);
			scanLeft = (screenWidth - scanWidth) / 2;
			scanRight = screenWidth - scanLeft;
			int innerOffset = 30;
			int innerTopOffset = 19;
			int innerLeft = scanLeft + innerOffset;
			int innerTop = scanTop + innerTopOffset;
			int innerRight = scanRight - innerOffset;
			int innerBottom = scanBottom - innerTopOffset;
			// On 4:3 screens the frame spans the middle fifth of the height, and the inner box
			// equals the outer frame with no inset.
			if(isFourThree){
				scanHeight = screenHeight / 5;
				scanTop = screenHeight * 2 / 5;
				scanBottom = screenHeight - scanTop; 
				scanWidth = (int) ((screenHeight - scanHeight - scanHeight) * 1.585);
				scanLeft = (screenWidth - scanWidth) / 2;
				scanRight = screenWidth - scanLeft;
				innerLeft = scanLeft;
				innerTop = scanTop;
				innerRight = scanRight;
				innerBottom = scanBottom;
			}
			//按预览尺寸换算裁剪区域
			double ratioWidth = (double)screenWidth / (double)previewWidth;
			double ratioHeight = (double)screenHeight / (double)previewHeight;
			innerLeft = (int) (innerLeft / ratioWidth);
			innerRight = (int) (innerRight / ratioWidth);
			innerTop = (int) (innerTop / ratioHeight);
			innerBottom = (int) (innerBottom / ratioHeight);
			cropBounds[0] = innerLeft;
			cropBounds[1] = innerTop;
			cropBounds[2] = innerRight;
			cropBounds[3] = innerBottom;
			layoutReady = true;
			// The overlay is drawn for the same screen size, using the 4:3 variant when the flag
			// is set.
			if(isFourThree)
				overlay = new ViewfinderView(this,screenWidth, screenHeight,isFourThree);//布局增加扫描框
			else
				overlay = new ViewfinderView(this,screenWidth, screenHeight);
			// The overlay is added only if the tip has already been shown.
			if(tipShown){
				cameraLayout.addView(overlay);
			}
			}
		
		parameters.setPictureFormat(ImageFormat.JPEG);//设置图片格式 
		
		parameters.setPreviewSize(previewWidth, previewHeight);
		// 自动对焦
		List<String> focusModes = parameters.getSupportedFocusModes();  
        // Later checks override earlier ones, so the last supported mode wins: macro over extended
        // depth of field over auto.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){  
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);  
        }
        // 扩展景深  
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_EDOF))  
         parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);

        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO))  
         parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
   
		// The preview callback is registered before startPreview so that the first frames already
		// reach onPreviewFrame.
		camera.setPreviewCallback(this);
		camera.setParameters(parameters);
		
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	    Camera.CameraInfo info = new Camera.CameraInfo();
	    // For example, an orientation of 0 gives (0-180+360)%360 = 180, and 90 gives 270.
	    int degrees = (info.orientation - 180 + 360) % 360;
	    camera.setDisplayOrientation(degrees);  
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
			try{
				// Same release steps as in onStop; exceptions are ignored.
				if(camera != null){
	    			camera.setPreviewCallback(null);
	    			camera.stopPreview();
	    			camera.release();
	    			camera = null;
	    			
	    		}
			}catch (Exception e) {

			}
	}
    
	/**
	 * 格式化现在时间，格式为yyyyMMdd_HHmmss
	 */
	public String formatTimestamp(){
		// For month index 2, day 5 and time 09:07:03, the result ends in "0305_090703", with each
		// field below 10 padded by a leading zero.
		Time nowTime = new Time();
		nowTime.setToNow();
		int year = nowTime.year;
		// Time.month counts from 0, hence the +1.
		int month = nowTime.month + 1;
		int day = nowTime.monthDay;

		int hour = nowTime.hour;
		int minute = nowTime.minute;
		int sec = nowTime.second;
		String timeStr;
		if (month < 10)
			timeStr = String.valueOf(year) + "0" + String.valueOf(month);
		else
			timeStr = String.valueOf(year) + String.valueOf(month);
		if (day < 10)
			timeStr += "0" + String.valueOf(day + "_");
		else
			timeStr += String.valueOf(day + "_");
		
		if(hour < 10)
			timeStr += "0" + String.valueOf(hour);
		else
			timeStr += String.valueOf(hour);
		if(minute < 10)
			timeStr += "0" + String.valueOf(minute);
		else
			timeStr += String.valueOf(minute);
		if(sec <10)
			timeStr += "0" + String.valueOf(sec);
		else
			timeStr += String.valueOf(sec);
		return timeStr;
	}
	
	public String saveBitmap(Bitmap bitmap, String remark){
		String timeStamp = formatTimestamp();
		// The remark comes first, e.g. "M_VIN_<timestamp>.jpgpic", although the content is JPEG
		// data.
		String fileName = remark + "_VIN_" + timeStamp + ".jpgpic";
		String url = cacheDir + fileName;
		File filePath = new File(cacheDir);
		
		if(!filePath.exists())
			filePath.mkdirs();
		File file = new File(url);
		// Two saves in the same second share a name, so the older file is deleted and replaced.
		if(file.exists())
			file.delete();	
		try {
			file.createNewFile();
			// try-with-resources closes the stream even if compress or flush throws.
			try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);  
				bos.flush();  
			}
		} catch (IOException e) {
			// After a failed write a toast is shown, but the path is still returned.
			Toast.makeText(getApplicationContext(), "图片存储失败,请检查SD卡", Toast.LENGTH_SHORT).show();
		}
		return url;
	}
    
}

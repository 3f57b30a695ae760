/*
 * Portrait screen that shows a scanned VIN for checking. onCreate reads the image path, plain
 * text, HTML text and start type placed in the intent by the scanner, lays out the views and fills
 * the editable field from the HTML so each character keeps its confidence color. The saved image
 * is decoded from its path; onStop recycles it and onResume decodes it again. Rescan and confirm
 * clicks, along with input filtering and length watching, are handled by separate helper classes
 * that are given this activity.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldarix.orderim.vin_only.R;

/**
 * 录VIN码结果页
 */
public class VinShowResult extends Activity {

    private ImageButton backButton,okButton;
    private TextView wordView;
    TextView errorHintView;
    private ImageView bitmapView;
    EditText vinEditText;
    private String picUrl;
    private Bitmap bitmap;
    private String stringResult;//ocr识别结果文字
    private String htmlResult;//格式化的识别结果

    int vinAppType;
    
    /**
     * Trimmed plain result; it stays "" when no StringR extra arrived.
     */
    String trimmedResult = "";
    InputFilter capsFilter = new VinInputFilter(this);
    TextWatcher textWatcher = new VinLengthWatcher(this);


	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
		backButton = (ImageButton) findViewById(R.id.back_showR);
		
		wordView = (TextView) findViewById(R.id.word_show);
		bitmapView = (ImageView) findViewById(R.id.showbitmap);
		vinEditText = (EditText) findViewById(R.id.vinText);
		vinEditText.setBackgroundResource(R.drawable.bg_edittext_good);
		vinEditText.setTextColor(Color.BLACK);
		vinEditText.addTextChangedListener(textWatcher);
		// setFilters replaces any existing filters, so only the all-caps filter applies and typed
		// letters become uppercase.
		vinEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		
		okButton = (ImageButton) findViewById(R.id.OK_show);
		
	    RelativeLayout.LayoutParams layoutParams;
	    // The back button is sized and placed from the screen height: for a height of 1280 it is
	    // 85x85, 99 px from the top and 69 px from the left.
	    int backHeight=(int) (screenHeight * 0.066796875);
	    int backWidth=backHeight * 1;
	    layoutParams = new RelativeLayout.LayoutParams(backWidth,backHeight);//设置返回按钮大小
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    layoutParams.topMargin = (int) (screenHeight * 0.07734375);
	    layoutParams.leftMargin = (int) (screenHeight * 0.054296875);
	    
	    backButton.setLayoutParams(layoutParams);
	    
	    int displayWidth = screenWidth * 1;
	    // Full screen width with a height one fifth of it, e.g. 720 wide gives 144 tall.
	    layoutParams = new RelativeLayout.LayoutParams(displayWidth, (int)(displayWidth * 0.2));
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    layoutParams.topMargin = (int) (screenHeight * 0.23828125);
	    bitmapView.setLayoutParams(layoutParams);
	    
	    // For a width of 720: okWidth is (int)583.5 = 583 and its height is (int)(583*0.1533...) =
	    // 89.
	    int okWidth = (int) (screenWidth * 0.8104166666666667);
	    layoutParams = new RelativeLayout.LayoutParams(okWidth, (int)(okWidth * 0.1533847472150814));
	    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	    layoutParams.topMargin = (int) (screenHeight * 0.63375);
	    okButton.setLayoutParams(layoutParams);  
	    
	    backButton.setOnClickListener(new VinShowRescanClickListener(this));
		
	    okButton.setOnClickListener(new VinShowConfirmClickListener(this));
	    
	    errorHintView = (TextView) findViewById(R.id.errorHint);
	}
	
    @Override  
    public boolean dispatchKeyEvent(KeyEvent ev) {  
        // Enter and Back both hide the soft keyboard, and the event is still dispatched
        // afterwards, so Back keeps its normal effect.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_ENTER ||ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {  
            
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));  
            
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
                      
        }  
        
        return super.dispatchKeyEvent(ev);  
    }  
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //full screen mode  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置横竖屏幕
		setContentView(R.layout.activity_show_result);
		Intent i = getIntent();
		picUrl =i.getStringExtra("PicUrl");//提取数据
		stringResult =i.getStringExtra("StringR");
		htmlResult = i.getStringExtra("HtmlR");
		vinAppType =i.getIntExtra("VINAPP",-1);
		initViews();
		// The field is filled from the HTML only when the plain result is present.
		if(stringResult!=null){
			trimmedResult = stringResult.trim();
			vinEditText.setText(Html.fromHtml(htmlResult));
		}
		if(picUrl != null){
			// decodeFile returns null when the file cannot be read or decoded, which leaves the
			// image view empty.
			bitmap = BitmapFactory.decodeFile(picUrl);
			bitmapView.setImageBitmap(bitmap);
		}		
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// This reloads the image after onStop has recycled it and set it to null.
		if(picUrl != null&&bitmap == null){
			bitmap = BitmapFactory.decodeFile(picUrl);
			bitmapView.setImageBitmap(bitmap);
		}	
	}
	
	@Override
	protected void onStop() {

		super.onStop();
		// Frees the pixel memory while the screen is hidden; clearing the field is what lets
		// onResume decode the image again.
		if(bitmap!=null){
			bitmap.recycle();
			bitmap = null;
		}
	}

}

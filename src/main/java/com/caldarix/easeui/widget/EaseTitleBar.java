/*
 * Inflates a fixed layout into itself and caches the two side areas, their images and the title
 * view once in the constructor. It then fills them from the styled attributes given in XML. Later
 * calls only forward to those cached views, so they depend on the layout ids the constructor looks
 * up.
 */
package com.caldarix.easeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldarix.easeui.R;

/**
 * Title bar with a clickable area on each side and a centred title. Title, side images, the
 * words on them and background come from the EaseTitleBar XML attributes.
 */
public class EaseTitleBar extends RelativeLayout {

    private RelativeLayout leftLayout;
    private ImageView leftImage;
    private RelativeLayout rightLayout;
    private ImageView rightImage;
    private TextView titleView;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // the findViewById calls below find them; the lookups must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        leftImage = (ImageView) findViewById(R.id.left_image);
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
        rightImage = (ImageView) findViewById(R.id.right_image);
        titleView = (TextView) findViewById(R.id.tv_title);

        // Reads only attributes declared for EaseTitleBar; the array must be released with recycle
        // after the last read, and nothing may read it after that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
        // getString gives null for an attribute left out, and TextView shows null as empty text,
        // so a missing title or side text simply blanks that view.
        titleView.setText(ta.getString(R.styleable.EaseTitleBar_titleBarTitle));
        ((TextView) findViewById(R.id.left_text)).setText(ta.getString(R.styleable.EaseTitleBar_titleBarLeftText));
        ((TextView) findViewById(R.id.right_text)).setText(ta.getString(R.styleable.EaseTitleBar_titleBarRightText));
        // Attributes left out of the XML keep the layout's defaults.
        Drawable leftDrawable = ta.getDrawable(R.styleable.EaseTitleBar_titleBarLeftImage);
        if (leftDrawable != null) {
            leftImage.setImageDrawable(leftDrawable);
        }
        Drawable rightDrawable = ta.getDrawable(R.styleable.EaseTitleBar_titleBarRightImage);
        if (rightDrawable != null) {
            rightImage.setImageDrawable(rightDrawable);
        }
        Drawable background = ta.getDrawable(R.styleable.EaseTitleBar_titleBarBackground);
        if (background != null) {
            setBackground(background);
        }
        ta.recycle();
    }

    /**
     * The listener goes on the whole left area rather than the image, so a tap anywhere in that
     * area counts.
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /**
     * Hands out the right area itself, for changes such as its visibility that the setters here do
     * not cover.
     */
    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    /**
     * Overrides any title set from the XML attribute.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}

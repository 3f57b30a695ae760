/*
 * Builds a compound button from XML. The constructor inflates the my_image_button layout, reads an
 * icon and a label from the styled attributes, and hands them to the setters, which store each
 * value and show it in the inner image and text views.
 */
package com.caldarix.orderim.business.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldarix.orderim.vin_only.R;

public class MyImageButton extends RelativeLayout {

    private Context context;

    private Drawable icon;

    private String text;

    public MyImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.my_image_button, this, true);
        // Indexes 0 and 1 follow the order of the MyImageButton styleable attributes. A missing
        // attribute yields null, which is passed straight to the setters.
        TypedArray a = context.obtainStyledAttributes(attrs, com.easemob.caldarix.R.styleable.MyImageButton);
        setBtnIcon(a.getDrawable(0));
        setBtnText(a.getString(1));
        // The TypedArray has to be recycled once it has been read.
        a.recycle();
    }

    /**
     * Resolves a drawable resource id through the context kept by the constructor.
     */
    public void setBtnIcon(int id) {
        this.icon = ContextCompat.getDrawable(context, id);
        ((ImageView)this.findViewById(R.id.button_icon)).setImageDrawable(icon);
    }

    public void setBtnIcon(Drawable icon) {
        this.icon = icon;
        ((ImageView)this.findViewById(R.id.button_icon)).setImageDrawable(icon);
    }

    public void setBtnText(String text) {
        this.text = text;
        ((TextView)this.findViewById(R.id.button_text)).setText(text);
    }
}

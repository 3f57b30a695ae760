/*
 * Shows one labelled field as a row. The constructor inflates the car_info_line layout into this
 * LinearLayout and then pushes the name and value into its two text views through the setters,
 * which can also be called later to change them.
 */
package com.caldarix.orderim.business.Views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldarix.orderim.vin_only.R;

public class CarInfoLine extends LinearLayout {

    private String fieldName = "";
    private String fieldValue = "";

    public CarInfoLine(final Context context, final String fieldName, final String fieldValue) {
        super(context);
        // Inflating with attachToRoot true has to happen before the setters, because they find the
        // child views by id.
        LayoutInflater.from(context).inflate(R.layout.car_info_line, this, true);
        this.setFieldName(fieldName);
        this.setFieldValue(fieldValue);
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        ((TextView)this.findViewById(R.id.field_name)).setText(this.fieldName);
    }

    public void setFieldValue(String value) {
        this.fieldValue = value;
        ((TextView)this.findViewById(R.id.field_value)).setText(this.fieldValue);
    }
}

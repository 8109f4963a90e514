package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.taldetia.ezappframework.device.ScreenDimens;

// Text View that draws its text rotated by 90 degrees.
//
public class VerticalTextView extends TextView {
    private boolean textTopDown = false;

    //****************************************************
    //                  onDraw()
    @Override 
    public void onDraw (Canvas canvas) { 
        TextPaint textPaint = getPaint(); 
        // Always draws black outlined strokes, whatever text colour is set on the view.
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.setStrokeWidth(ScreenDimens.ratioLarge);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.drawableState = getDrawableState();
    
        // Rotate by 90 degrees:
        canvas.save();
        if(textTopDown) {
            // Translate first, then rotate about the new origin. Rotating +90 at the right edge
            // reads top-down, and -90 at the bottom reads bottom-up.
            canvas.translate(this.getWidth(), 0);            // From Top down.
            canvas.rotate(90);
        }
        else {      
            canvas.translate( 0, this.getHeight() );        // From bottom up
            canvas.rotate(-90);
        }
        // Padding is applied after rotation, so it is measured in the text's own direction.
        canvas.translate( this.getCompoundPaddingLeft(), this.getExtendedPaddingTop() );
        this.getLayout().draw(canvas);
        canvas.restore();
    }
    
    //****************************************************
    //                  onMeasure()
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        // Measures with the width and height specs swapped, so the text is laid out along the
        // view's long side.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec); 
        // Swaps the result back to fit the rotated drawing. For example, text measuring 200x40
        // reports 40x200.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth()); 
    } 

    //*********************************************************************
    //                       setTextTopDown()
    // By default, we will write bottom-up. You can change that here.
    //  style: TRUE,  from top     to bottom->Down
    //             FALSE, from bottom to top->Up
    public void setTextTopDown(boolean downward){
        // Top-down only takes effect when the gravity has a vertical component. Otherwise text
        // stays bottom-up.
        textTopDown = Gravity.isVertical(getGravity()) && downward;
    }
    
    //****************************************************
    //                  VerticalTextView()
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
} //*** END CLASS VerticalTextView ***

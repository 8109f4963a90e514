/*
 * Shows a popup with an optional title, two labelled text fields, confirm and cancel buttons, and
 * an optional show-password button, all built from an inflated layout passed to AlertPopupWindow.
 * The constructor fills in labels and preset values, tags each button with a private integer and
 * routes every click to onClick. Confirming copies both fields into firstValue and secondValue and
 * sets confirmed before dismissing, so the caller's dismiss listener can then read isConfirmed and
 * the getters. Cancelling dismisses and leaves them unchanged.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;

/********************************************************************************
 *
 *
 *	Popup window which prompts user for two fields,
 *		typically the Userid and Password
 *
 *
 ********************************************************************************/	
public class TwoFieldInputPrompter extends AlertPopupWindow
				implements View.OnClickListener
{
	
	// Input values
	private boolean confirmed = false;
	/**
	 * Looked up once in the constructor and read in onClick when the user confirms.
	 */
	private EditText firstField = null;
	private EditText secondField = null;
	private ImageButton positiveButton = null;
	private ImageButton negativeButton = null;
	
	// Set when password view button is pressed
	private boolean passwordVisible = false;
	
	// Output values, in case called externally
	private String firstValue = null;
	private String secondValue = null;
	
	// Button tags
	private static final int confId = 1089;
	/**
	 * Tags that identify the buttons in onClick; setTag autoboxes them to Integer and the switch
	 * unboxes them.
	 */
	private static final int cancelId = 1090;
	private static final int visiblePwdId = 1091;
	
	
	public TwoFieldInputPrompter(
				Context context,
				// Desired width and height
				int widthInPixels,
				int heightInPixels,
				int promptTextId,
				int firstLabelId,
				int secondLabelId,
				PopupWindow.OnDismissListener dismissListener,
				// Pre-set values
				String firstValue,
				String secondValue,
				// Show toggle
				boolean showPasswordToggle
			)
	{
		// Call super, with default inflated view
		super(
			context, 
			View.inflate(context, LayoutIds.two_field_input_prompt_layout, null),
			widthInPixels, 
			heightInPixels, 
			true, 
			true
		);
		
		// Set up the two fields
		LinearLayout mainLayout = (LinearLayout)getContentView();
		
		// An id of 0 skips the title, and the same rule skips each label below, leaving the
		// layout's own text in place.
		if (promptTextId!=0)
		{
			CustomTitleBar.createFromView(mainLayout, promptTextId);
		}
		
		if (firstLabelId!=0)
		{
			TextView firstLabelText = (TextView)mainLayout.findViewById(ViewIds.firstFieldLabelId);
			firstLabelText.setText(firstLabelId);
		}
		firstField = (EditText)mainLayout.findViewById(ViewIds.firstFieldTextId);
		// A null or empty preset leaves the field as it was inflated.
		if (firstValue != null && !firstValue.isEmpty())
		{
			firstField.setText(firstValue);
		}
		
		if (secondLabelId!=0)
		{
			TextView secondLabelText = (TextView)mainLayout.findViewById(ViewIds.secondFieldLabelId);
			secondLabelText.setText(secondLabelId);
		}
		secondField = (EditText)mainLayout.findViewById(ViewIds.secondFieldTextId);
		if (secondValue != null && !secondValue.isEmpty())
		{
			secondField.setText(secondValue);
		}
		
		
		// For the button events
		positiveButton = (ImageButton)mainLayout.findViewById(ViewIds.posButton);
		positiveButton.setTag(confId);
		positiveButton.setOnClickListener(this);

		negativeButton = (ImageButton)mainLayout.findViewById(ViewIds.negButton);
		negativeButton.setTag(cancelId);
		negativeButton.setOnClickListener(this);
		
		CustomImageButton pwdViewButton = 
								(CustomImageButton)mainLayout.findViewById(ViewIds.pwdViewButton);
		// Without the toggle, the button is hidden with GONE and gets no tag or listener.
		if (showPasswordToggle)
		{
			pwdViewButton.setTag(visiblePwdId);
			pwdViewButton.setOnClickListener(this);
		}
		else
		{
			pwdViewButton.setVisibility(View.GONE);
		}
		
		// Set the dismiss listener
		setOnDismissListener(dismissListener);
	}
	
	/**
	 * Both stay null until confirm is pressed, because cancel never sets them.
	 */
	public String getFirstValue()		{ return firstValue; }
	public String getSecondValue()		{ return secondValue; }
	
	public boolean isConfirmed()		{ return confirmed; }
	
	
	@Override
	public void onClick(View view)
	{
		// Dispatches on the Integer tag that the constructor set on each button.
		switch ( (Integer) view.getTag() )
		{
		// Confirm stores the flag and both texts first, then falls through to the cancel case, so
		// they are already set when dismiss is called.
		case confId:
			confirmed = true;
			firstValue = firstField.getText().toString();
			secondValue = secondField.getText().toString();
			
			// Fall through to dismiss
		case cancelId:
			dismiss();
			break;
			
		case visiblePwdId:
			// passwordVisible starts false, so the first press shows the second field as typed
			// (HideReturnsTransformationMethod) and the next press masks it again
			// (PasswordTransformationMethod).
			passwordVisible = !passwordVisible;
			
			if (passwordVisible)
			{
				secondField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			else
			{
				secondField.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
			
		default:
			break;
		}
	}
}

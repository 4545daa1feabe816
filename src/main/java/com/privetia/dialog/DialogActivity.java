/*
 * Builds and shows a popup dialog in code, using settings read from the static getters of
 * cutedialog. LizaShow first checks a show counter kept in the default SharedPreferences. It then
 * lays out, top to bottom, an image, a title, a message and a row of two buttons. The first button
 * dismisses the dialog and the second opens a link with an ACTION_VIEW intent. The two touch
 * listeners recolor each button's own GradientDrawable while it is pressed. Everything is static,
 * so the Activity subclass is never instantiated here.
 */
package com.privetia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogActivity extends Activity
{
	/**
	 * Throws Throwable because most cutedialog getters declare it. The context has to be able to
	 * host a dialog window, such as an Activity, because Dialog.show needs a window token.
	 */
	public static void LizaShow(Context context) throws Throwable {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Starts at 0 on a fresh install and counts every dialog shown by this method so far.
		int currentCount = sharedPreferences.getInt("dialog_count", 0);
		// isAlwaysShowDialog currently returns true, so the limit is skipped. If it returned
		// false, with getShowCount() at 1 the first call sees 0 < 1 and shows, stores 1, and every
		// later call returns here.
		if (!cutedialog.isAlwaysShowDialog()) {
			int showCount = cutedialog.getShowCount();
			if (currentCount >= showCount) {
				return;
			}
		}


		// All three fonts must exist under assets, or createFromAsset throws before any view is
		// built.
		Typeface typenew_title = Typeface.createFromAsset(context.getAssets(), "dialog_title.ttf");
		Typeface typenew_mesg = Typeface.createFromAsset(context.getAssets(), "dialog_mesg.ttf");
		Typeface typenew_btn = Typeface.createFromAsset(context.getAssets(), "dialog_button.ttf");

		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside taps do not close the dialog, so the first button is the only
		// control here that dismisses it.
		dialog.setCancelable(false);


		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setElevation(5);
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		// Resim
		ImageView imageView = new ImageView(context);

		int padding = 10;
		imageView.setPadding(padding, padding, padding, padding);

		String imageData = cutedialog.getImage();
		// Keeps only the text between the first and second comma. An image string with no comma
		// throws ArrayIndexOutOfBoundsException.
		String base64String = imageData.split(",")[1]; // Sadece veri kısmını al
		byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
		imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));

		// Raw pixels, 245 by 245 with the current getters, not density-scaled.
		LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
				cutedialog.getImageWidth(),
				cutedialog.getImageHeight()
		);
		
		imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		imageViewParams.topMargin = 30;
		imageView.setLayoutParams(imageViewParams);
		
		mainLayout.addView(imageView);


		



		// Başlık
		TextView titleTextView = new TextView(context);
		
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		titleLayoutParams.topMargin = 20;
		titleLayoutParams.bottomMargin = 10;
		titleTextView.setTextSize(cutedialog.getTitleTextSize());
		titleTextView.setTextColor(cutedialog.getTitleColor());
		titleTextView.setTypeface(typenew_title);
		titleTextView.setLayoutParams(titleLayoutParams);
		titleTextView.setText(cutedialog.getDialogTitle());
		titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.addView(titleTextView);

		// Mesaj
		TextView messageTextView = new TextView(context);
		
		LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		messageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		messageTextView.setTextSize(cutedialog.getMesgTextSize());
		messageTextView.setTypeface(typenew_mesg);
		messageTextView.setTextColor(cutedialog.getMesgColor());
		messageTextView.setLayoutParams(messageLayoutParams);
		messageTextView.setText(cutedialog.getDialogMesg());
		messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.addView(messageTextView);


		//btn layout
		LinearLayout btnLayout = new LinearLayout(context);
		btnLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		// Margins and padding set on these layout params are raw pixels.
		ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		layoutParams.topMargin = 20;
		
		btnLayout.setLayoutParams(layoutParams);
		
		GradientDrawable background5 = new GradientDrawable();
		background5.setColor(cutedialog.getButtonsBGColor());
		btnLayout.setBackground(background5);
		
		btnLayout.setPadding(20, 20, 20, 20);
		
		
		// Buton 1
		Button button1 = new Button(context);
		button1.setText(cutedialog.getbtn1Title());
		
		// Width 0 with weight 1 on both buttons splits the row evenly. With a 756 px dialog, 20 px
		// padding on each side leaves 716, and the margins of 30+10 and 10+30 leave 636, so each
		// button is 318 px wide.
		ViewGroup.MarginLayoutParams button1LayoutParams = new LinearLayout.LayoutParams(
				0,
				ViewGroup.LayoutParams.WRAP_CONTENT
				, 1.0f
		);

		
		button1LayoutParams.setMargins(30, 10, 10, 10);
		// Overrides the WRAP_CONTENT height passed above with a fixed 100 px.
		button1LayoutParams.height = 100;
		button1.setLayoutParams(button1LayoutParams);

		button1.setWidth(0);

		GradientDrawable background0 = new GradientDrawable();
		background0.setCornerRadius(cutedialog.getbtn1Radius());
		background0.setColor(cutedialog.getbtn1BackColor());
		button1.setBackground(background0);
		// A stroke width of 0 draws no outline, whatever color is passed.
		background0.setStroke(0, cutedialog.getbtn1StrokeColor());
		button1.setTextColor(cutedialog.getbtn1Color());
		button1.setTextSize(cutedialog.getbtn1TextSize());
		button1.setTypeface(typenew_btn);
		// The listener gets the same drawable object as the background, so changing its color
		// repaints this button.
		button1.setOnTouchListener(new Button1TouchListener(background0, button1));
		btnLayout.addView(button1);
		
		// Buton 2
		Button button2 = new Button(context);
		button2.setText(cutedialog.getbtn2Title());
		
		ViewGroup.MarginLayoutParams button2LayoutParams = new LinearLayout.LayoutParams(
				0,
				ViewGroup.LayoutParams.WRAP_CONTENT
				, 1.0f
		);


		button2LayoutParams.setMargins(10, 10, 30, 0);
		button2LayoutParams.height = 100;
		button2.setLayoutParams(button2LayoutParams);

		button2.setWidth(0);

		GradientDrawable background01 = new GradientDrawable();
		background01.setCornerRadius(cutedialog.getbtn2Radius());
		background01.setColor(cutedialog.getbtn2BackColor());
		button2.setBackground(background01);
		button2.setTypeface(typenew_btn);
		button2.setTextSize(cutedialog.getbtn1TextSize());
		button2.setTextColor(cutedialog.getbtn2Color());

		button2.setOnTouchListener(new Button2TouchListener(background01, button2));
		btnLayout.addView(button2);
		
		
		mainLayout.addView(btnLayout);

		dialog.setContentView(mainLayout);

		WindowManager.LayoutParams  params2 = new WindowManager.LayoutParams();
		// Copies the current window attributes so that only width and height change below.
		params2.copyFrom(dialog.getWindow().getAttributes());
		// For example, a 1080 px wide screen gives (int)(1080 * 0.7) = 756 px.
		params2.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7); // 70% of screen width
		params2.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.getWindow().setAttributes(params2);

		button1.setOnClickListener(new DismissClickListener(dialog));

		// Opening the link leaves the dialog open, since this listener never dismisses it.
		button2.setOnClickListener(new LinkClickListener(context));

		// Diyalogu göster
		dialog.show();

		// The count grows even in always-show mode. apply() writes in the background, so a read
		// soon after may still see the old value in a new process.
		currentCount++;
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("dialog_count", currentCount);
		editor.apply();

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(cutedialog.getDialogBackgroundColor());
		gradientDrawable.setCornerRadius(cutedialog.getDialogRadius());
		// Replaces the window background after show with a rounded, colored shape.
		dialog.getWindow().setBackgroundDrawable(gradientDrawable);

	}




	/**
	 * Keeps a reference to the dialog it closes, so the dialog lives at least as long as this
	 * listener.
	 */
	static class DismissClickListener implements View.OnClickListener {
		private final Dialog dialog;

		DismissClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	static class LinkClickListener implements View.OnClickListener {
		private final Context context;

		LinkClickListener(Context context) {
			this.context = context;
		}

		@Override
		public void onClick(View view) {
			String url = cutedialog.getLink();
			Intent openlink = new Intent(Intent.ACTION_VIEW);
			openlink.setData(Uri.parse(url));
			// startActivity throws ActivityNotFoundException when no app can handle the URI.
			context.startActivity(openlink);
		}
	}
	static class Button1TouchListener implements View.OnTouchListener {
		private final GradientDrawable button1Background;
		private final Button button1;

		Button1TouchListener(GradientDrawable button1Background, Button button1) {
			this.button1Background = button1Background;
			this.button1 = button1;
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only down and up change the color. Other actions leave the current color in place.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// Parmak butona dokunduğunda arka plan rengini değiştir
				button1Background.setColor(cutedialog.getBtn1HoverColor()); // Hover arka plan rengi
				button1.setBackground(button1Background);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				// Parmak butondan çekildiğinde orijinal arka plan rengini geri al
				button1Background.setColor(cutedialog.getbtn1BackColor()); // Orijinal arka plan rengi
				button1.setBackground(button1Background);
			}
			// Returning false leaves the event unconsumed, so the button's own click handling
			// still runs and onClick fires.
			return false;
		}
	}

	static class Button2TouchListener implements View.OnTouchListener {
		private final GradientDrawable button2Background;
		private final Button button2;

		Button2TouchListener(GradientDrawable button2Background, Button button2) {
			this.button2Background = button2Background;
			this.button2 = button2;
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Same press feedback as Button1TouchListener, applied to the second button's
			// drawable.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// Parmak butona dokunduğunda arka plan rengini değiştir
				button2Background.setColor(cutedialog.getBtn1HoverColor()); // Hover arka plan rengi
				button2.setBackground(button2Background);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				// Parmak butondan çekildiğinde orijinal arka plan rengini geri al
				button2Background.setColor(cutedialog.getbtn2BackColor()); // Orijinal arka plan rengi
				button2.setBackground(button2Background);
			}
			return false;
		}
	}
}

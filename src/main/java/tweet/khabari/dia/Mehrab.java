/*
 * Shows a popup, built entirely in code, that invites the user to open a Telegram channel. The
 * static get method counts its own displays in private SharedPreferences and returns early once
 * that count equals showTime. The title, message and button labels are Base64 AES ciphertexts that
 * decrypt turns into text, using a key that generateKey derives from a passphrase. The popup is a
 * vertical LinearLayout on a rounded white background, and its two text buttons either just close
 * it or close it and open the channel link.
 */
package tweet.khabari.dia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Mehrab {

	/**
	 * Number of times the dialog may appear; with 1, the first call finds 0, stores 1 and shows
	 * it, and every later call finds 1 and returns at once.
	 */
	private static final int showTime = 1;

	/**
	 * Base64-decodes the text, decrypts it with AES under the key from generateKey and builds a
	 * String with the platform default charset; any exception, such as a wrong key or malformed
	 * input, is swallowed and the initial empty string is returned.
	 */
	private static String decrypt(String text, String keys) {
		String str = "";
		try {
			SecretKeySpec skeyspec = (SecretKeySpec) generateKey(keys);
			Cipher cipher = Cipher.getInstance("AES");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(2, skeyspec);
			// Flag 0 is Base64.DEFAULT.
			byte[] decrypted = cipher.doFinal(Base64.decode(text, 0));
			str = new String(decrypted);
		} catch (Exception e) {
		}
		return str;
	}

	// AES key is the SHA-256 digest of the passphrase
	private static SecretKey generateKey(String Salt) throws Exception {
		MessageDigest messageDigest;
		messageDigest = MessageDigest.getInstance("SHA-256");
		// Hashing the UTF-8 bytes makes the same passphrase always yield the same 32-byte digest,
		// which serves directly as a 256-bit AES key.
		byte[] digestOfPassword = Salt.getBytes("UTF-8");
		messageDigest.update(digestOfPassword, 0, digestOfPassword.length);
		byte[] Keys = messageDigest.digest();
		SecretKey secreteKey_2 = new SecretKeySpec(Keys, "AES");
		return secreteKey_2;
	}


	/**
	 * Needs a Context able to show dialogs and start activities; each call that passes the counter
	 * check builds a fresh dialog and shows it immediately.
	 */
	public static void get(final Context context) {

		// Show the dialog only until the counter reaches showTime
		if (context.getSharedPreferences("", Activity.MODE_PRIVATE).getInt("ShowBlahBlahBotX", 0) == showTime) {
			return;
		}
		// The counter is incremented and committed synchronously before the dialog is built, so
		// the dialog counts as shown even if the user never taps a button.
		context.getSharedPreferences("", Activity.MODE_PRIVATE).edit().putInt("ShowBlahBlahBotX", context.getSharedPreferences("", Activity.MODE_PRIVATE).getInt("ShowBlahBlahBotX", 0) + 1).commit();

		final android.app.AlertDialog alert = new android.app.AlertDialog.Builder(context).create();
		LinearLayout layout = new LinearLayout(context);
		TextView inneralertTitle = new TextView(context);
		TextView inneralertMessage = new TextView(context);
		LinearLayout inneralertButtonsLayout = new LinearLayout(context);
		TextView inneralertButtonx = new TextView(context);
		TextView inneralertButtonx2 = new TextView(context);
		TextView spacer = new TextView(context);

		// Labels are decrypted at display time; when decryption fails the view just receives an
		// empty string.
		inneralertTitle.setText(decrypt("tPV2RYAVInCrc52NJbHJBHiKlyGaCd/b9w+TZ8kx5Fok1TD5TneYvJUWcjy6fDONtAh+nxax6z26JlFm8Mqlfw==", "❤️سلام رفیق متن پایین رو بخون ❤️"));
		inneralertMessage.setText(decrypt("JvAFNL16EElZTN1C+te4sRl6MysPpDjPlIlDONj0oBbtLAiHS0mcwot92N7Gf8p/aZSKW/+c6NwAqVGRqeTWAeqGtRB90Ygb5DHDGIdkGh2YBYTCO2U719Adq2aw3brX1QFQq497rFYIb+oo/ZPzfisd5w9gP926c0IAiBfUcUk15IyBIbwiZEvH6WHa1AS+S6lzEuWRdzyX7K7Vsikj1m0KMOt4zLAUOh/EMUZrNeIspXD158rHnBDOOIBHmM1hKsZH9eNAEaFvqqU5iktAPq+zP6rXs6HU1RkwjbSAyxrIcwkfAcUYomW87r3Qw38XDndsARJQ00RfR7tliB5ecA==", "دوست عزیزم برای فعال شدن و استفاده از فیلترشکن و حمایت از ما ابتدا داخل کانال تلگرامی ما عضو شوید و بعد برگردید تا فیلترشکن برای شما فعال شه!"));
		inneralertButtonx.setText(decrypt("7gfB4oZ3EEsMtGAilBNOew==", "\u200c"));
		inneralertButtonx2.setText(decrypt("HFf8V2XNjcTEB35J5cTACFNrHF1X4h24VK+WAi7TWX4Ido8b8Dq61WrvkoaFIQDjv9ICHvRy0/d0DkLOAVGmQQ==", "(⚡️عضویت درکانال تلگرام⚡️)"));

		inneralertTitle.setPadding(0, 0, 0, 50);
		inneralertTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		inneralertMessage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		inneralertTitle.setGravity(Gravity.CENTER);
		inneralertMessage.setGravity(Gravity.CENTER);
		inneralertMessage.setPadding(0, 0, 0, 50);
		inneralertTitle.setTextSize(18);
		inneralertTitle.setTextColor(Color.parseColor("#FF009509"));
		// Fonts come from the app assets; if any file is missing, createFromAsset throws and all
		// four views fall back to sans-serif together, including those whose font had already
		// loaded.
		try {
			inneralertTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "title.ttf"), Typeface.BOLD);
			inneralertMessage.setTypeface(Typeface.createFromAsset(context.getAssets(), "message.ttf"), Typeface.NORMAL);
			inneralertButtonx.setTypeface(Typeface.createFromAsset(context.getAssets(), "button.ttf"), Typeface.NORMAL);
			inneralertButtonx2.setTypeface(Typeface.createFromAsset(context.getAssets(), "button.ttf"), Typeface.NORMAL);
		} catch (Exception e) {
			inneralertTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			inneralertMessage.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			inneralertButtonx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			inneralertButtonx2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		}
		inneralertMessage.setTextSize(16);
		inneralertMessage.setTextColor(Color.parseColor("#FF000000"));
		inneralertButtonx.setTextSize(15);
		inneralertButtonx.setPadding(20, 0, 20, 0);
		inneralertButtonx.setTextColor(Color.parseColor("#FFFFFFFF"));
		inneralertButtonx2.setTextSize(15);
		inneralertButtonx2.setPadding(30, 0, 30, 0);
		inneralertButtonx2.setTextColor(Color.parseColor("#FFFF0000"));


		// The button row holds an empty spacer, then the close button stretched by weight 1 and
		// left-aligned, then the channel button at its natural width.
		inneralertButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		par1.gravity = Gravity.CENTER_VERTICAL;
		par1.weight = 1f;
		par1.setMargins(20, 0, 20, 0);
		LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		par2.gravity = Gravity.RIGHT;
		par2.weight = 1f;
		inneralertButtonsLayout.setLayoutParams(par2);
		inneralertButtonx.setLayoutParams(par2);
		inneralertButtonx.setGravity(Gravity.LEFT);


		// Add all views
		inneralertButtonsLayout.addView(spacer, 0);
		inneralertButtonsLayout.addView(inneralertButtonx, 1);
		inneralertButtonsLayout.addView(inneralertButtonx2, 2);
		layout.addView(inneralertTitle, 0);
		layout.addView(inneralertMessage, 1);
		layout.addView(inneralertButtonsLayout, 2);


		// Style the dialog
		layout.setPadding(50, 50, 50, 50);
		layout.setElevation(0);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Local GradientDrawable subclass whose getIns sets corner radius and fill colour on
		// itself and returns itself, so it can be configured and attached in one expression.
		class RoundedBackground extends GradientDrawable {
			public GradientDrawable getIns(int radius, String color) {
				setCornerRadius(radius);
				setColor(Color.parseColor(color));
				return this;
			}
		}
		RoundedBackground background = new RoundedBackground();
		layout.setBackgroundDrawable(background.getIns(100, "#FFFFFFFF"));
		layout.setLayoutParams(par1);
		// A transparent window background inset by 20 pixels lets the rounded corners of the
		// layout show instead of the default dialog frame.
		alert.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
		alert.setView(layout, 20, 0, 20, 0);
		// Back presses and outside taps cannot close the dialog; only the two buttons dismiss it.
		alert.setCancelable(false);
		// Removing the title feature has to happen before show, because show installs the window
		// content.
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The dialog is dismissed first, then the channel link is handed to whatever app handles
		// ACTION_VIEW for it.
		inneralertButtonx2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleChannel"));
				context.startActivity(viewIntent);
			}});
		inneralertButtonx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
			}});


		alert.show();
	}
}

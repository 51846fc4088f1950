/*
 * Static helpers for dates, money strings and a font span, plus notification channel names,
 * notification ids and type keys. loggingEnabled is the switch that DebugLog reads. The currency
 * formatters prefix the R.string.Rs text, format the absolute value to two decimals and write zero
 * as 0.0.
 */
package com.selletor.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import selletor.khatagram.R;

public class AppUtils {
	/**
	 * Read by DebugLog. While it is true, every DebugLog call reaches Logcat.
	 */
	static boolean loggingEnabled=true;
	public static String CHANNEL_REMINDER_SIMPLE="selletor_reminder_simple";
	public static String CHANNEL_REMINDER_MONEY="selletor_reminder_money";
	public static String CHANNEL_FOREGROUND="selletor_forground";
    public static String TYPE_ACCOUNT="account";
    public static String TYPE_PARTY="party";
    public static String TYPE_MONEY="money";

	public static int NOTIFICATION_ID_13=13;
	public static int NOTIFICATION_ID_12=12;
	public static int NOTIFICATION_ID_14=14;
	public static int NOTIFICATION_ID_15=15;
	public static String getCurrentDate(){
		Calendar calendar = Calendar.getInstance();
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, hence the +1. Fields are not zero-padded, so day 5 of the
		// third month gives "5_3_" followed by the year.
		int month=calendar.get(Calendar.MONTH)+1;
		int year=calendar.get(Calendar.YEAR);
		String date=day+"_"+month+"_"+year;
		return date;
	}

	/**
	 * Create a custom font on a SpannableString
	 * @param context Activity of Fragment context
	 * @param text    The string to stylize
	 * @param color   The text color
	 * @return        SpannableString with Typeface.
	 */
	public static SpannableString createFontSpan(Context context,
												 String text, int color) {
		SpannableString spannableString=new SpannableString(text);
		// The span covers the whole string. CustomTypefaceSpan loads the font from
		// fonts/p_regular.ttf in the assets.
		spannableString.setSpan(new CustomTypefaceSpan(context, "p_regular.ttf",color),
				0, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;
	}


	public static String getDefaultDate() {
		return "1970-01-01";
	}

	public static String getPreviousDayDate(int year, int month, int day) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// month goes straight into Calendar.MONTH, so it is zero-based. Adding -1 day rolls over:
		// day 1 gives the last day of the month before, and day 1 of month 0 gives the last day of
		// the previous year.
		c.set(Calendar.MONTH, month);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.DATE, day);
		c.add(Calendar.DATE, -1);
		return dateFormat.format(c.getTime());
	}

	/*
	Format amount with Rs
	*/
	public static String formatAmountWithCurrency(Context context,double amount) {
		String formattedAmount;
		if(amount==0) {
			formattedAmount = (context.getResources().getString(R.string.Rs)+" "+0.0);
		}else {
			// When a pattern has several grouping separators, DecimalFormat uses only the last
			// interval, so digits are grouped by threes. For example, -1234567.5 gives
			// "1,234,567.50" after the currency text, and 0.5 gives ".50" because the integer
			// digit is optional.
			DecimalFormat decimalFormat = new DecimalFormat("#,##,##,###.00");
			formattedAmount= (context.getResources().getString(R.string.Rs)+" "+decimalFormat.format(Math.abs(amount)));
		}

		return formattedAmount;

	}

	/*
	Format amount
	*/
	public static String formatAmountStringWithCurrency(Context context,String amount) {
		String formattedAmount;
		if(amount==null||amount.length()==0)
			amount="0.0";
		// A null or empty string counts as zero. Any other text must parse as a double, or
		// Double.valueOf throws NumberFormatException.
		if(Double.valueOf(amount)==0.0) {
			formattedAmount = (context.getResources().getString(R.string.Rs)+" "+0.0);
		}else {
			DecimalFormat decimalFormat = new DecimalFormat("#,##,##,###.00");
			formattedAmount= (context.getResources().getString(R.string.Rs)+" "+decimalFormat.format(Math.abs(Double.valueOf(amount))));
		}

		return formattedAmount;

	}

	/*
	Format amount without Rs
	*/
	public static String formatAmount(double amount) {
		String formattedAmount;
		if(amount==0) {
			formattedAmount = (""+0.0);
		}else {
			// No grouping is applied, so 1234.5 gives "1234.50". Math.abs drops the sign.
			DecimalFormat decimalFormat = new DecimalFormat("########.00");
			formattedAmount= decimalFormat.format(Math.abs(amount));
		}
		return formattedAmount;

	}

	/*
	Date Converter
	*/
	public static String convertDateFormat(String dateString){
		Date d=null;
		// Reorders a year-month-day string into day-month-year, keeping the same zero-padded
		// fields.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			 d=sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat fmt2 = new SimpleDateFormat("dd-MM-yyyy");

		return fmt2.format(d);
	}
}

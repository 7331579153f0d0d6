/*
 * Static helpers shared by the screens: date re-formatting, price text, checks on typed input,
 * hiding the soft keyboard and asking whether a package is installed. Every date overload ends in
 * the four-argument formatDate, which reads the text with an English-locale parser and writes it
 * in the locale asked for. Nothing is shared between calls; each call builds its own formatter.
 */
package net.telbelor.sindibadservices.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/** The small helpers of the screens: dates, prices, input checks and the keyboard. */
public class AppUtils {

    /** Re-reads a date from one pattern into another; an unreadable date comes back as it was. */
    public static String formatDate(String date, String inPattern, String outPattern) {
        return formatDate(date, inPattern, outPattern, Locale.getDefault());
    }

    public static String formatDate(String date, String inPattern, String outPattern, Locale locale) {
        // A null date gives an empty string, while a date that does not parse is handed back
        // unchanged, so callers can show the result either way.
        if (date == null) {
            return "";
        }
        try {
            // Parsing always uses Locale.ENGLISH, whatever the output locale, so month or day
            // names in the input pattern are read as English words.
            Date parsed = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outPattern, locale).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** A server date (dd/MM/yyyy) shown in full, in Arabic when the layout is right to left. */
    public static String formatDate(String date, boolean rightToLeft) {
        return formatDate(date, rightToLeft, false);
    }

    /** A server date (dd/MM/yyyy) shown with the short month name. */
    public static String formatDate(String date, boolean rightToLeft, boolean shortMonth) {
        // Text in dd/MM/yyyy comes back as day, month name and year; the month name is Arabic when
        // rightToLeft is true and English otherwise, abbreviated when shortMonth is set.
        return formatDate(date, "dd/MM/yyyy", shortMonth ? "dd MMM yyyy" : "dd MMMM yyyy", rightToLeft ? new Locale("ar") : Locale.ENGLISH);
    }

    public static String convertDateFormat(String date, String from, String to) {
        return formatDate(date, from, to, Locale.ENGLISH);
    }

    public static String formatPrice(double price) {
        // DecimalFormat rounds to at most two decimals and drops trailing zeros: 1234.567 gives
        // "1,234.57" and 1000.0 gives "1,000". The grouping and decimal signs follow the default
        // locale.
        return new DecimalFormat("#,###.##").format(price);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(CharSequence phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Spaces, hyphens and brackets are removed before the check. "+213 (555) 12-34" becomes
        // "+2135551234": ten digits after an optional leading plus, inside the allowed 6 to 15.
        String digits = phone.toString().replaceAll("[\\s\\-()]", "");
        return digits.matches("\\+?\\d{6,15}");
    }

    public static boolean isNumeric(String text) {
        // At least one ASCII digit is required, so "" is false, and so are signs, decimal points
        // and spaces.
        return text != null && text.matches("\\d+");
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A successful lookup means the package exists; NameNotFoundException is the only case
            // that is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Static, stateless helpers that turn raw values into display text: bolding a search match,
 * space-grouped prices with a currency, mm:ss and hh:mm:ss clock strings, email checks, and
 * relative "time ago" labels. formatRelativeDate delegates to formatRelativeDateOrPattern, which
 * parses a timestamp, measures its distance from now and picks a string resource. formatPriceLabel
 * builds on formatPrice. Every SimpleDateFormat and DecimalFormat is created per call.
 */
package com.obdafen.renrabex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ma.renrabex.R;

public class FormatUtils {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    public static SpannableStringBuilder highlightMatch(String fullText, String query) {

        SpannableStringBuilder result = new SpannableStringBuilder();

        // Null input yields an empty builder rather than null, so callers can always set it as
        // text.
        if (fullText == null || query == null) {
            return result;
        }

        result.append(fullText);

        // The search ignores case and finds only the first occurrence; start is -1 when the query
        // is absent.
        int start = fullText.toLowerCase().indexOf(query.toLowerCase());

        // When start is -1 the spans get a negative range, setSpan throws, and the catch returns
        // the text unstyled.
        try {

            StyleSpan styleSpanBold = new StyleSpan(Typeface.BOLD);
            result.setSpan(styleSpanBold, start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            result.setSpan(foregroundColorSpan, start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatPrice(float currentPrice) {
        DebugLog.log("currentPrice", currentPrice);

        String formattedPrice;

        // Whole values get digit grouping with commas turned into spaces (1234567 gives "1 234
        // 567" where the locale groups with commas). Values with a fraction are printed as is, so
        // 12.5 gives "12.5".
        if ((currentPrice - (int) currentPrice) == 0) {
            DecimalFormat df = new DecimalFormat("#,###,###");
            formattedPrice = df.format(currentPrice);
            formattedPrice = formattedPrice.replaceAll(",", " ");
        } else {
            formattedPrice = String.valueOf(currentPrice);
        }

        return formattedPrice;
    }

    public static String formatDuration(long time) {

        // Hours are dropped; only minutes within the hour and seconds within the minute are shown.
        // For example, 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
        return String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        );
    }

    public static String formatRelativeDate(Context context, String dateStr) {
        // A null pattern means the result is always a relative label or the fallback.
        return formatRelativeDateOrPattern(context, dateStr, null);
    }

    public static String formatRelativeDateOrPattern(Context context, String dateStr, String formatPattern) {

        // Null or empty input, and input that fails to parse below, both give an empty string
        // rather than a label.
        if (dateStr == null || dateStr.equals("")) {
            return "";
        }

        // Input must carry milliseconds and a numeric zone offset such as +0000.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.FRENCH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        String now = context.getString(R.string.now);

        // The current time is formatted to seconds and parsed back with the same default zone, so
        // it keeps the same instant with milliseconds dropped.
        SimpleDateFormat simpleNowDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRENCH);
        String strNowDate = simpleNowDateFormat.format(new Date());

        try {
            Date currentDate = simpleNowDateFormat.parse(strNowDate);
            // The absolute value makes a future timestamp read the same as a past one at equal
            // distance.
            long difference = Math.abs(currentDate.getTime() - date.getTime());
            // The difference is split into whole days plus remaining hours, minutes and seconds.
            // For example, 90,061,000 ms gives 1 day, 1 h, 1 min and 1 s.
            long days = difference / (24 * 60 * 60 * 1000);
            long hours = (difference % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((difference % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
            long seconds = (((difference % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
            long milliseconds = (((difference % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) % 1000;

            // A non-null pattern takes precedence over every relative label and formats the parsed
            // date in the device's default zone.
            if (formatPattern != null) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat(formatPattern, Locale.FRENCH);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Date date1 = calendar.getTime();
                String dd_MM_yyyy = dateFormatter.format(date1);

                return "" + dd_MM_yyyy;
            }

            // Exactly one day gives "yesterday" and 2–29 days give days_ago. Each following 29-day
            // band adds one month (100 days falls in 88–116, so 3 months), 349–360 gives 12, and
            // 361–720 gives one year.
            if (days != 0) {
                if (days <= 29) {
                    if (days == 1) {
                        return context.getString(R.string.yesterday);
                    }
                    return String.format(context.getString(R.string.days_ago), days);
                } else if (days > 29 && days <= 58) {
                    return String.format(context.getString(R.string.month_ago), 1);
                } else if (days > 58 && days <= 87) {
                    return String.format(context.getString(R.string.month_ago), 2);
                } else if (days > 87 && days <= 116) {
                    return String.format(context.getString(R.string.month_ago), 3);

                } else if (days > 116 && days <= 145) {
                    return String.format(context.getString(R.string.month_ago), 4);
                } else if (days > 145 && days <= 174) {
                    return String.format(context.getString(R.string.month_ago), 5);
                } else if (days > 174 && days <= 203) {
                    return String.format(context.getString(R.string.month_ago), 6);
                } else if (days > 203 && days <= 232) {
                    return String.format(context.getString(R.string.month_ago), 7);
                } else if (days > 232 && days <= 261) {
                    return String.format(context.getString(R.string.month_ago), 8);
                } else if (days > 261 && days <= 290) {
                    return String.format(context.getString(R.string.month_ago), 9);
                } else if (days > 290 && days <= 319) {
                    return String.format(context.getString(R.string.month_ago), 10);
                } else if (days > 319 && days <= 348) {
                    return String.format(context.getString(R.string.month_ago), 11);
                } else if (days > 348 && days <= 360) {
                    return String.format(context.getString(R.string.month_ago), 12);
                } else if (days > 360 && days <= 720) {
                    return String.format(context.getString(R.string.year_ago), 1);
                } else if (days > 360) {
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.FRENCH);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    Date date1 = calendar.getTime();
                    String dd_MM_yyyy = dateFormatter.format(date1);

                    return "" + dd_MM_yyyy;
                } else {
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd, HH:mm", Locale.FRENCH);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    Date date1 = calendar.getTime();
                    String dd_MM = dateFormatter.format(date1);

                    return "" + dd_MM;
                }
            } else if (hours != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return String.format(context.getString(R.string.hours_ago), hours);
            } else if (min != 0) {
                return String.format(context.getString(R.string.minutes_ago), min);
            } else if (seconds < 0) {
                return "0 s";
            } else if (days > 0 && seconds < 59) {
                return context.getString(R.string.now);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A difference under one minute lands here with the "now" string, as does a failure
        // parsing the current time.
        return now;
    }

    public static String formatPriceLabel(String currencyCode, long price, Boolean isCurrencyFirst) {

        if (isCurrencyFirst == null) {
            isCurrencyFirst = false;
        }

        String priceLabel = "";
        StringBuilder priceWithCurrency = new StringBuilder();
        // Zero means no price and always gives "Négociable", whatever the currency or order.
        if (price == 0) {
            priceWithCurrency.append("Négociable");
        } else {
            // A null order flag means the currency goes after the amount, and a null currency
            // becomes "DH". For example, (null, 1500, null) gives "1 500 DH" where the locale
            // groups with commas.
            if (isCurrencyFirst) {
                priceWithCurrency.append(currencyCode == null ? "DH" : currencyCode).append(" ").append(priceLabel = priceLabel + FormatUtils.formatPrice(price));
            } else {
                priceWithCurrency.append(priceLabel = priceLabel + FormatUtils.formatPrice(price)).append(" ").append(currencyCode == null ? "DH" : currencyCode);
            }
        }

        priceLabel = priceWithCurrency.toString();

        return priceLabel;
    }

    public static boolean isValidEmail(String email) {
        // A null email makes Pattern.matcher throw NullPointerException.
        return EMAIL_PATTERN.matcher(email).matches();
    }

    public static String formatClockTime(long time) {
        StringBuilder formattedClockTime = new StringBuilder();

        // Days are computed but not shown; hours wrap at 24, so 90,000,000 ms (25 h) gives
        // "01:00:00".
        long seconds = time / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        // Each field is zero-padded when its decimal form is one character long, so 3,725,000 ms
        // gives "01:02:05".
        if (String.valueOf(hours % 24).length() == 1) {
            formattedClockTime.append("0");
        }

        formattedClockTime.append(hours % 24).append(":");

        if (String.valueOf(minutes % 60).length() == 1) {
            formattedClockTime.append("0");
        }
        formattedClockTime.append(minutes % 60).append(":");

        if (String.valueOf(seconds % 60).length() == 1) {
            formattedClockTime.append("0");
        }

        formattedClockTime.append(seconds % 60);

        return formattedClockTime.toString();
    }
}

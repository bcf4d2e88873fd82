/*
 * Formats date-time strings for display as day, Thai month abbreviation and Buddhist-era year. It
 * also names weekdays in Thai or English by the stored language, and checks whether a slot is far
 * enough ahead of the device clock. Each string is broken into pieces with o_2.P, and the pieces
 * are read by position, so input must follow the year-month-day and hour-first order the indexes
 * assume. formatDateTime and formatTimeRange share getThaiMonthAbbr for the month piece.
 */
package app.image;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.SharedPreferences;

import com.priravio.cpfreshmart.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import u.d_2;

import wh.j_2;
import wh.o_2;

public final class DateFormatHelper {
    /**
     * When o_2.P yields at least two pieces for "T", pieces 0, 1 and 2 of the first are read as
     * year, month and day and printed as "day abbr(month) year+543". Pieces 0 and 1 of the second
     * become "hour.minute" plus the time-unit string, and the seconds are dropped. With a single
     * piece, the input comes back unchanged.
     */
    public final String formatDateTime(String dateTime, Context context) {
        d_2.k(dateTime, "dateTime");
        List parts = o_2.P(dateTime, new String[]{"T"}, false, 0, 6);
        if (parts.size() > 1) {
            List dateParts = o_2.P((CharSequence) parts.get(0), new String[]{"-"}, false, 0, 6);
            List timeParts = o_2.P((CharSequence) parts.get(1), new String[]{":"}, false, 0, 6);
            if (dateParts.size() > 2) {
                // Thai Buddhist year is the Gregorian year plus 543
                dateTime = ((String) dateParts.get(2)) + " " + getThaiMonthAbbr((String) dateParts.get(1)) + " " + (Integer.parseInt((String) dateParts.get(0)) + 543);
            } else {
                // Too few date pieces leave the date empty, so the result then starts with a space
                // before the time. A non-numeric year piece makes Integer.parseInt throw.
                dateTime = "";
            }
            if (timeParts.size() > 2) {
                dateTime = dateTime + " " + ((String) timeParts.get(0)) + "." + ((String) timeParts.get(1)) + " " + context.getString(R.string.text_time_unit);
            }
        }
        return dateTime;
    }

    /**
     * Builds "date start - end unit" from two inputs that each need a second piece for " ". Only
     * the start's date is printed. If either input lacks a second piece, startRange is returned
     * unchanged.
     */
    public final String formatTimeRange(String startRange, String endRange, Context context) {
        List startParts = o_2.P(startRange, new String[]{" "}, false, 0, 6);
        List endParts = o_2.P(endRange, new String[]{" "}, false, 0, 6);
        if (startParts.size() > 1 && endParts.size() > 1) {
            List dateParts = o_2.P((CharSequence) startParts.get(0), new String[]{"-"}, false, 0, 6);
            String date;
            if (dateParts.size() > 2) {
                date = ((String) dateParts.get(2)) + " " + getThaiMonthAbbr((String) dateParts.get(1)) + " " + (Integer.parseInt((String) dateParts.get(0)) + 543);
            } else {
                date = "";
            }
            // Each time piece goes through j_2.u with ":" and "." before substring keeps five
            // characters, so a result of 08.00.00 prints as 08.00. Anything shorter than five
            // characters throws StringIndexOutOfBoundsException.
            String startTime = j_2.u((String) startParts.get(1), ":", ".", false, 4).substring(0, 5);
            d_2.h(startTime, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String endTime = j_2.u((String) endParts.get(1), ":", ".", false, 4).substring(0, 5);
            d_2.h(endTime, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            startRange = date + " " + startTime + " - " + endTime + " " + context.getString(R.string.text_time_unit);
        }
        return startRange;
    }

    public final String getDayName(int day, Context context) {
        // The language comes from the "language" entry of the app's language preferences and
        // defaults to "th". Any exception while reading leaves it empty, which selects the English
        // names.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmartlanguage", 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
        String language;
        try {
            language = sharedPreferences.getString("language", "th");
            if (language == null) {
                d_2.o();
                throw null;
            }
        } catch (Exception unused) {
            language = "";
        }
        // Days 1 to 7 run from Sunday to Saturday. The Thai name is returned only when d_2.b holds
        // for language and "th". Any day outside 1..7 gives an empty string.
        if (day == 1) {
            return d_2.b(language, "th") ? "อาทิตย์" : "Sun";
        }
        if (day == 2) {
            return d_2.b(language, "th") ? "จันทร์" : "Mon";
        }
        if (day == 3) {
            return d_2.b(language, "th") ? "อังคาร" : "Tue";
        }
        if (day == 4) {
            return d_2.b(language, "th") ? "พุธ" : "Wed";
        }
        if (day == 5) {
            return d_2.b(language, "th") ? "พฤหัสบดี" : "Thu";
        }
        if (day == 6) {
            return d_2.b(language, "th") ? "ศุกร์" : "Fri";
        }
        if (day != 7) {
            return "";
        }
        return d_2.b(language, "th") ? "เสาร์" : "Sat";
    }

    public final String getThaiMonthAbbr(String str) {
        d_2.k(str, "month");
        // Dispatches on hashCode and confirms with equals, so only "1" to "12" and the zero-padded
        // "01" to "09" map to an abbreviation. Any other text, such as "13" or " 5", gives an
        // empty string.
        switch (str.hashCode()) {
            case 49:
                return str.equals("1") ? "ม.ค." : "";
            case 50:
                return str.equals("2") ? "ก.พ." : "";
            case 51:
                return str.equals("3") ? "มี.ค." : "";
            case 52:
                return str.equals("4") ? "เม.ย." : "";
            case 53:
                return str.equals("5") ? "พ.ค." : "";
            case 54:
                return str.equals("6") ? "มิ.ย." : "";
            case 55:
                return str.equals("7") ? "ก.ค." : "";
            case 56:
                return str.equals("8") ? "ส.ค." : "";
            case 57:
                return str.equals("9") ? "ก.ย." : "";
            case 1537:
                return str.equals("01") ? "ม.ค." : "";
            case 1538:
                return str.equals("02") ? "ก.พ." : "";
            case 1539:
                return str.equals("03") ? "มี.ค." : "";
            case 1540:
                return str.equals("04") ? "เม.ย." : "";
            case 1541:
                return str.equals("05") ? "พ.ค." : "";
            case 1542:
                return str.equals("06") ? "มิ.ย." : "";
            case 1543:
                return str.equals("07") ? "ก.ค." : "";
            case 1544:
                return str.equals("08") ? "ส.ค." : "";
            case 1545:
                return str.equals("09") ? "ก.ย." : "";
            case 1567:
                return str.equals("10") ? "ต.ค." : "";
            case 1568:
                return str.equals("11") ? "พ.ย." : "";
            case 1569:
                return str.equals("12") ? "ธ.ค." : "";
            default:
                return "";
        }
    }

    /**
     * Expects the first o_2.P piece for " " to hold year-month-day and the second an hour-first
     * time. A missing second piece makes get(1) throw IndexOutOfBoundsException, and a non-numeric
     * piece makes parseInt throw. Minutes are never compared.
     */
    public final boolean isTimeValid(String dateTime) {
        List parts = o_2.P(dateTime, new String[]{" "}, false, 0, 6);
        List dateParts = o_2.P((CharSequence) parts.get(0), new String[]{"-"}, false, 0, 6);
        List timeParts = o_2.P((CharSequence) parts.get(1), new String[]{":"}, false, 0, 6);
        // The current date is formatted as dd-MM-yyyy, so its pieces are read as day at index 0,
        // month at 1 and year at 2, the reverse of the input's order.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        if (Reflection.getOrCreateKotlinClass(DateFormatHelper.class).getSimpleName() == null) {
            d_2.o();
            throw null;
        }
        d_2.c(currentDate, "currentDate");
        d_2.k("currentDate:" + o_2.P(currentDate, new String[]{":"}, false, 0, 6), "log");
        List currentDateParts = o_2.P(currentDate, new String[]{"-"}, false, 0, 6);
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        d_2.c(currentTime, "currentTime");
        List currentTimeParts = o_2.P(currentTime, new String[]{":"}, false, 0, 6);
        int currentYear = Integer.parseInt((String) currentDateParts.get(2));
        int year = Integer.parseInt((String) dateParts.get(0));
        int currentMonth = Integer.parseInt((String) currentDateParts.get(1));
        int month = Integer.parseInt((String) dateParts.get(1));
        int currentDay = Integer.parseInt((String) currentDateParts.get(0));
        int day = Integer.parseInt((String) dateParts.get(2));
        int currentHour = Integer.parseInt((String) currentTimeParts.get(0));
        int hour = Integer.parseInt((String) timeParts.get(0));
        // A slot in a later year, month or day than now is valid, and an earlier one is not; only
        // the same day reaches the hour test.
        if (currentYear <= year) {
            if (currentYear == year && currentMonth >= month) {
                if (currentMonth != month) {
                    return false;
                } else if (currentDay >= day) {
                    if (currentDay != day) {
                        return false;
                    }
                    if (Reflection.getOrCreateKotlinClass(DateFormatHelper.class).getSimpleName() == null) {
                        d_2.o();
                        throw null;
                    }
                    d_2.k("hour: " + currentHour + " <--> " + hour, "log");
                    // on the same day at least one full hour must remain
                    if (currentHour >= hour - 1) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}

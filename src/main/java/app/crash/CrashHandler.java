/*
 * Wraps the previous uncaught exception handler. Before delegating, it records crashes whose stack
 * traces contain com.facebook frames. uncaughtException walks the throwable's cause chain, passes
 * any match to b_2 and to a c_2 crash report, and then calls the wrapped handler if there is one.
 * submitPendingReports loads report files from h_2's directory and keeps those that c_2 accepts.
 * It sorts them by g in descending order and sends at most five under "crash_reports". After a
 * successful response it passes each loaded report's a field to h_2.a.
 */
package app.crash;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import l8.t_2;

import m8.b_2;
import m8.c_2;
import m8.g_2;
import m8.h_2;

import org.json.JSONArray;
import org.json.JSONException;

import x7.q_2;
import x7.u_2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = CrashHandler.class.getCanonicalName();
    public static CrashHandler instance;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean shouldSend = false;

        if (e != null) {
            Throwable toCheck = e;
            // Tracking previous ends the walk when a throwable names itself as its cause, which
            // would otherwise loop forever.
            Throwable previous = null;
            // Walk the cause chain looking for frames from the Facebook SDK
            while (toCheck != null && toCheck != previous) {
                for (StackTraceElement element : toCheck.getStackTrace()) {
                    if (element.getClassName().startsWith("com.facebook")) {
                        shouldSend = true;
                        // This break leaves only the frame loop; the walk still goes on through
                        // the remaining causes.
                        break;
                    }
                }
                previous = toCheck;
                toCheck = toCheck.getCause();
            }
        }

        if (shouldSend) {
            b_2.a(e);
            new c_2(e, c_2.b_2.CrashReport, null).b();
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }

    public static void submitPendingReports() {
        if (t_2.x()) {
            return;
        }

        File directory = h_2.b();

        // A missing directory or a failed listing becomes an empty array, so the request below is
        // still made, with an empty list.
        File[] listFiles = directory != null ? directory.listFiles(new g_2()) : null;
        if (listFiles == null) {
            listFiles = new File[0];
        }

        List<c_2> reports = new ArrayList<c_2>();
        for (File f : listFiles) {
            c_2 r = new c_2(f, null);
            if (r.a()) {
                reports.add(r);
            }
        }

        // Sort newest to oldest crash
        Collections.sort(reports, new Comparator<c_2>() {
            @Override
            public int compare(c_2 lhs, c_2 rhs) {
                if (lhs.g == null) {
                    return -1;
                } else if (rhs.g == null) {
                    return 1;
                }
                // Comparing rhs to lhs reverses the natural order, so larger g values come first.
                return rhs.g.compareTo(lhs.g);
            }
        });

        JSONArray reportsJson = new JSONArray();
        // At most five reports are sent; with three loaded, i stops at 3.
        for (int i = 0; i < reports.size() && i < 5; i++) {
            reportsJson.put(reports.get(i));
        }

        h_2.d("crash_reports", reportsJson, new q_2.c_2() {
            @Override
            public void b(u_2 response) {
                try {
                    // Reports are handled only when response.c is null and the body's success is
                    // true; a missing success key throws JSONException, which is swallowed, so
                    // nothing is passed to h_2.a.
                    if (response.c == null && response.b.getBoolean("success")) {
                        for (int i = 0; i < reports.size(); i++) {
                            h_2.a(reports.get(i).a);
                        }
                    }
                } catch (JSONException e) {
                    // ignored
                }
            }
        });
    }
}

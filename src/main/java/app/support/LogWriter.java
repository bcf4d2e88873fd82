/*
 * Adapts a Writer to Logcat: it buffers characters and logs each completed line at debug level
 * under mTag. flush and close emit any partial line.
 */
package app.support;

import android.util.Log;

import java.io.Writer;

public class LogWriter extends Writer {

    public final String mTag;
    public StringBuilder mBuilder = new StringBuilder(128);

    public LogWriter(String s) {
        mTag = s;
    }

    public final void flushLine() {
        if (mBuilder.length() > 0) {
            Log.d(mTag, mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] arr, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = arr[off + i];
            // Example: "ab\n\nc" logs "ab", skips the empty second line, and keeps "c" until flush
            // or close.
            if (c == '\n') {
                flushLine();
            } else {
                mBuilder.append(c);
            }
        }
    }
}

package app.filter;

import cache.ErrorNotifier;

import com.onesignal.o2_2;
import com.onesignal.q2_2;

import common.CharTable;

import event.ElementEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

import json.JsonStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import parse.StreamParser;

/**
 * Each constructor fixes what pool holds, and each method casts pool to the type it needs. Matches
 * needs a filter, read needs a reader, and obtain or release need the queue from a kind other than
 * 2. A mismatch throws ClassCastException.
 */
public abstract class BaseFilter implements Filter, StreamParser {

    /** The wrapped filter, the parser or the queue of pooled entries, depending on the constructor. */
    public Object pool;

    public BaseFilter(int kind) {
        // Every kind except 2 gets an entry queue sized for the 20-entry cap; kind 2 gets a
        // reader.
        if (kind != 2) {
            // reading the table makes sure CharTable is initialised
            char[] chars = CharTable.CHARS;
            pool = new ArrayDeque<>(20);
            return;
        }
        pool = new JsonStreamReader(2, null);
    }

    public BaseFilter(o2_2 pool) {
        this.pool = pool;
    }

    /**
     * Instantiates a new base filter.
     *
     * @param filter the filter
     */
    public BaseFilter(Filter filter) {
        this.pool = filter;
    }

    public BaseFilter(JsonStreamReader reader) {
        this.pool = reader;
    }

    /**
     * Returns a flag indicating if the element correspond to defined criterion.
     *
     * @param key the element to be checked
     * @return true, if the element is relevant, otherwise - false
     */
    @Override
    public boolean matches(ElementEvent key) {
        return ((Filter) pool).matches(key);
    }

    /**
     * Parses the object specified in the stream.
     *
     * @param stream an input stream
     * @return the object
     * @throws IOException Signals that an I/O exception has occurred.
     */
    @Override
    public Object read(InputStream stream) throws IOException {
        try {
            // JSONException is rethrown as IOException with the original as its cause, so callers
            // handle one checked type.
            return parse(((JsonStreamReader) pool).readObject(stream));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Called only by obtain, when the pool is empty.
     */
    public abstract ErrorNotifier create();

    /** Takes a pooled entry, or creates one when the pool is empty. */
    public ErrorNotifier obtain() {
        // Poll returns null on an empty queue, which sends the call to create().
        ErrorNotifier entry = (ErrorNotifier) ((Queue) pool).poll();
        return entry == null ? create() : entry;
    }

    /** Returns an entry to the pool while it holds fewer than 20 entries. */
    public void release(ErrorNotifier entry) {
        // The 21st release onto a full pool drops the entry. An ArrayDeque pool rejects null, so
        // release(null) throws NullPointerException.
        if (((Queue) pool).size() < 20) {
            ((Queue) pool).offer(entry);
        }
    }

    /**
     * Parses the object from the JSON object.
     *
     * @param json the JSON object
     * @return the object
     * @throws JSONException the JSON exception
     */
    public abstract Object parse(JSONObject json) throws JSONException;

    public abstract void apply(JSONObject json, q2_2 target);
}

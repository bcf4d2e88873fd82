package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int startingSize) {
        super();
        this.pool = pool;
        // Asks the pool for at least 256 bytes, even when startingSize is smaller.
        buf = pool.getBuf(Math.max(startingSize, 256));
    }

    /**
     * Swaps in a pooled buffer twice the needed size when the current one
     * cannot take {@code min} more bytes.
     */
    public final void ensureCapacity(int min) {
        if (count + min <= buf.length) return;
        byte[] oldBuffer = this.buf;
        // Doubles the total needed size, e.g. count 100 and min 50 requests 300 bytes.
        int wanted = (count + min) * 2;
        byte[] newBuffer = pool.getBuf(wanted);
        System.arraycopy(oldBuffer, 0, newBuffer, 0, count);
        // The old array goes back to the pool only after its bytes are copied out, and is not
        // touched again.
        pool.returnBuf(oldBuffer);
        buf = newBuffer;
    }

    /**
     * Returns the buffer to the pool and closes this output stream.
     */
    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        // Drops the reference so this stream stops holding the array it has returned.
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }


    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

}

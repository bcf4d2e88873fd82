/*
 * Encodes a run of message characters as a length-prefixed, position-randomised codeword segment,
 * and also carries smaller layout, byte-copy, file-write and task-result helpers behind the
 * interfaces it implements. The int mode, fixed at construction, only affects isWithinBounds,
 * where it chooses a vertical or a horizontal canvas check. The other methods share no state with
 * each other.
 */
package app.image;

import android.util.Log;

import api.StatusException;
import barcode.EncodingContext;
import barcode.SymbolEncoder;
import breaker.RowBreaker;
import buffers.ByteBufferWriter;
import bytestring.ByteArrayCopier;
import bytestring.ByteStringBase;
import com.priravio.cpfreshmart.controller.main.StringBuilders;
import com.google.android.gms.common.api.Status;
import criteria.FinishingCriteria;
import datamatrix.EncodationPlanner;
import encoding.DataEncoder;
import encoding.EncodeOptions;
import layout.GravityMath;
import layout.RowStrategy;
import layouter.LayoutItem;
import layouter.Layouter;
import tasks.TaskCallback;
import tasks.TaskHandle;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class ByteBufferEncoder implements RowStrategy, FinishingCriteria, RowBreaker, DataEncoder, TaskCallback, ByteArrayCopier, SymbolEncoder {
    /**
     * Mode 2 makes isWithinBounds test vertical overflow; every other value tests horizontal
     * overflow.
     */
    public int mode;

    public ByteBufferEncoder(int mode) {
        this.mode = mode;
    }

    /**
     * Sets mode to 10, so isWithinBounds takes its horizontal default branch.
     */
    public ByteBufferEncoder(ByteStringBase iBillCash) {
        mode = 10;
    }

    @Override
    public void encodeAscii(EncodingContext context) {
        // The leading '\0' reserves slot 0 for the length header filled in below; if no header is
        // needed it stays 0.
        StringBuilder sb = StringBuilders.of('\0');
        while (context.hasMoreCharacters()) {
            sb.append(context.getCurrentChar());
            context.pos = context.pos + 1;
            // Copying continues only while the lookahead still answers 5; any other answer
            // switches the next encoding to 0 and stops at the current position.
            int c = EncodationPlanner.lookAhead(context.message, context.pos, 5);
            if (c != 5) {
                context.newEncoding = 0;
                break;
            }
        }
        // Subtracting 1 leaves out the reserved header slot, so len counts only the copied
        // characters.
        int len = sb.length() - 1;
        // The codewords needed once this segment is added: those already present, the len data
        // characters and one header slot.
        int mode = context.getCodewordCount() + len + 1;
        context.updateSymbolInfo(mode);
        boolean restInAscii = context.symbolInfo.dataCapacity - mode > 0;
        // A length header is needed if characters remain or the symbol still has spare data
        // capacity.
        if (context.hasMoreCharacters() || restInAscii) {
            if (len <= 249) {
                sb.setCharAt(0, (char) len);
            } else if (len <= 1555) {
                // For len 300 this writes 249 + 1 = 250 into the header slot and inserts 300 % 250
                // = 50 after it.
                sb.setCharAt(0, (char) (249 + (len / 250)));
                sb.insert(1, (char) (len % 250));
            } else {
                // At 1555 the first byte reaches 249 + 6 = 255, so longer segments cannot be
                // expressed in two bytes.
                throw new IllegalStateException("Message length not in valid ranges: " + len);
            }
        }
        // Each codeword is randomised by its position before it is written
        int filler;
        for (int i = 0, c = sb.length(); i < c; i++) {
            // The filler is computed as (149 × (count + 1)) mod 255, plus 1; with a count of 0 it
            // is 150, so a char 120 gives 270, which is written as 14.
            filler = (149 * (context.getCodewordCount() + 1) % 255) + 1;
            int tempVariable = sb.charAt(i) + filler;
            // Sums above 255 wrap by subtracting 256, which keeps each codeword inside one byte.
            if (tempVariable <= 255) {
                context.codewords.append((char) tempVariable);
            } else {
                context.codewords.append((char) (tempVariable - 256));
            }
        }
    }

    @Override
    public void offsetBounds(Layouter image, List<LayoutItem> points) {
        // Half the vertical gap is added to both edges of every item, which moves each rectangle
        // down without changing its height.
        int offset = GravityMath.getVerticalGap(image) / 2;
        for (LayoutItem point : points) {
            point.viewRect.top += offset;
            point.viewRect.bottom += offset;
        }
    }

    @Override
    public boolean isWithinBounds(Layouter image) {
        switch (mode) {
            case 2:
                // Fits only if the content height is below the canvas height and its bottom edge
                // is above the canvas bottom.
                return !(image.bottom - image.top >= image.getCanvasHeight() || image.bottom >= image.getCanvasBottom());
            default:
                return image.right < image.getCanvasRight() && image.right - image.left < image.getCanvasWidth();
        }
    }

    @Override
    public boolean matches(Layouter image) {
        return false;
    }

    @Override
    public byte[] copyBytes(byte[] data, int start, int length) {
        byte[] copy = new byte[length];
        // A negative length fails at allocation, and a range running past the end of data makes
        // arraycopy throw.
        System.arraycopy(data, start, copy, 0, length);
        return copy;
    }

    @Override
    public boolean writeBufferToFile(Object data, File file, EncodeOptions options) {
        boolean success = false;
        // Callers must pass a ByteBuffer, otherwise the cast throws ClassCastException before any
        // write.
        ByteBuffer bytes = (ByteBuffer) data;
        try {
            ByteBufferWriter.writeToFile(bytes, file);
            success = true;
        } catch (IOException e) {
            // A write failure is only logged, and only when debug logging is enabled for this tag;
            // the caller sees just the false result.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    @Override
    public Object then(TaskHandle task) throws StatusException {
        // A false task result is turned into a StatusException with status code 13; a true result
        // yields null.
        if (!(boolean) task.getResult()) {
            throw new StatusException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}

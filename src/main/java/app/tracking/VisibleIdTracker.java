package app.tracking;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class VisibleIdTracker implements IdTracker {

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Positions of the first item of each tracked set of visible items.
     */
    public NavigableSet<Integer> ids = new TreeSet<>();

    /**
     * Positions of the last item of each tracked set of visible items.
     */
    public NavigableSet<Integer> visibleIds = new TreeSet<>();

    /**
     * Size above which the lowest tracked id is dropped before adding a new one.
     */
    public int limit = 1000;

    public boolean enabled;

    public VisibleIdTracker(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.enabled = true;
    }

    /**
     * Returns the greatest tracked header position at or below id, or id itself when there is
     * none. For example, with {0, 10, 25}, floorId(17) is 10 and floorId(-3) is -3.
     */
    public int floorId(int id) {
        Integer key = ids.floor(id);
        return key == null ? id : key;
    }

    /**
     * Get the highest visible ID tracked by this tracker.
     * @return the highest tracked visible ID,
     *         otherwise null if no visible ID was tracked thus far
     */
    public Integer getLastId() {
        return visibleIds.isEmpty() ? null : visibleIds.last();
    }

    /**
     * Removes all tracked ids from the given <code>id</code> onwards.
     * @param id the lowest id to stop tracking
     */
    public void removeFrom(int id) {
        // Does nothing while no footer has been tracked, even if ids holds entries.
        if (visibleIds.isEmpty()) {
            return;
        }

        // tailSet is a live view, so removing through its iterator deletes from ids itself.
        Set<Integer> invisibleIds = ids.tailSet(id, true);
        Iterator<Integer> invisibleIdsIterator = invisibleIds.iterator();
        while(invisibleIdsIterator.hasNext()) {
            invisibleIdsIterator.next();
            invisibleIdsIterator.remove();
        }

        // Footers are cut inclusively from the highest header below id, or from id when none
        // exists. For example, ids {0, 10, 25} and removeFrom(20) leave ids {0, 10} and drop every
        // footer of 10 or more.
        Integer lastId = ids.lower(id);
        if (lastId == null) {
            lastId = id;
        }

        Set<Integer> invisibleFooterIds = visibleIds.tailSet(lastId, true);
        Iterator<Integer> invisibleFooterIdsIterator = invisibleFooterIds.iterator();
        while(invisibleFooterIdsIterator.hasNext()) {
            invisibleFooterIdsIterator.next();
            invisibleFooterIdsIterator.remove();
        }
    }

    /**
     * Track the given list item ids appropriately.
     * @param itemRects {@link android.util.Pair} with key: {@link android.graphics.Rect}
     *                                      and value: {@link android.view.View}
     */
    public void track(List<Pair<Rect, View>> itemRects) {
        // Disabled trackers and empty lists leave both sets untouched.
        if (!enabled || itemRects.isEmpty()) {
            return;
        }

        Pair<Rect, View> header = itemRects.get(0);
        Pair<Rect, View> footer = itemRects.get(itemRects.size() - 1);

        // The first and last pairs give the header and footer positions from the layout manager.
        final int headerId = layoutManager.getPosition(header.second);
        final int footerId = layoutManager.getPosition(footer.second);

        // clear the first entry if our limit is exceeded
        if (ids.size() > limit) {
            ids.remove(ids.first());
        }

        if (visibleIds.size() > limit) {
            visibleIds.remove(visibleIds.first());
        }

        // append the entries at the end
        ids.add(headerId);
        visibleIds.add(footerId);
    }
}

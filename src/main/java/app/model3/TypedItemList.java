/*
 * TypedItemList is an ArrayList of LocationServiceItem. Its Object-taking lookups and remove
 * report "not found" for any argument that is not a LocationServiceItem, without calling the
 * ArrayList versions.
 */
package app.model3;

import java.util.ArrayList;

public final class TypedItemList extends ArrayList<LocationServiceItem> {
    @Override
    public final boolean contains(Object object) {
        // null fails instanceof, so contains(null) is false and indexOf(null) and
        // lastIndexOf(null) return -1 even if the list holds a null element.
        if (object instanceof LocationServiceItem) {
            return super.contains((LocationServiceItem)object);
        }
        return false;
    }

    @Override
    public final int indexOf(Object object) {
        if (object instanceof LocationServiceItem) {
            return super.indexOf((LocationServiceItem)object);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object instanceof LocationServiceItem) {
            return super.lastIndexOf((LocationServiceItem)object);
        }
        return -1;
    }

    /**
     * Only remove(Object) is overridden. remove(int) by index still uses the ArrayList version,
     * while a boxed Integer argument lands here and returns false.
     */
    @Override
    public final boolean remove(Object object) {
        if (object instanceof LocationServiceItem) {
            return super.remove((LocationServiceItem)object);
        }
        return false;
    }
}

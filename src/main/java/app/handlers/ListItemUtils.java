/*
 * Returns the element offset places from the list's end, so offset 1 gives the last.
 */
package app.handlers;

import java.util.ArrayList;

public final class ListItemUtils {
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }
}

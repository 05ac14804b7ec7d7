// Stand-in for the swipemenulistview library (not served on Maven Central): builds the menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    /** Called once for every row view the list creates; add the row's items to the menu. */
    void create(SwipeMenu menu);
}

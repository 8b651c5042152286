package swipe.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement for the swipe-to-reveal library behind the minified a.a.b_2, which no registry here
 * serves: a row that SwipeHelper can slide sideways to uncover what lies under its swipe view.
 */
public interface SwipeableViewHolder {

    /** How far the swipe view slides toward the start (left), in pixels; 0 disables it. */
    float getSwipeLimit();

    /** How far the swipe view slides toward the end (right), in pixels; 0 disables it. */
    float getReverseSwipeLimit();

    View getSwipeView();

    RecyclerView.ViewHolder getViewHolder();

    void onSwipeOpened();

    void onSwipeClosed();
}

package swipe.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Replacement for the swipe-to-reveal library behind the minified a.a.b_2, which no registry here
 * serves: lets the user drag the swipe view of a SwipeableViewHolder row sideways, up to its
 * limit, and leaves the row open when let go past half of it. Rows opened this way keep their
 * state while they scroll out of view and back.
 */
public class SwipeHelper implements RecyclerView.OnItemTouchListener,
        RecyclerView.OnChildAttachStateChangeListener {

    /** Swiping toward the start (left) and toward the end (right), as in ItemTouchHelper. */
    public static final int START = 16;
    public static final int END = 32;

    private static final long DURATION = 200;

    /** Which ways rows may be swiped. */
    public static class Callback {
        final int swipeDirections;

        public Callback(int swipeDirections) {
            this.swipeDirections = swipeDirections;
        }
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private boolean singleOpen;
    private int openPosition = RecyclerView.NO_POSITION;
    private float openTranslation;
    private SwipeableViewHolder swiping;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeHelper(Callback callback) {
        this.callback = callback;
    }

    /** Starts handling swipes on the list; null stops. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnItemTouchListener(this);
            this.recyclerView.removeOnChildAttachStateChangeListener(this);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnItemTouchListener(this);
            recyclerView.addOnChildAttachStateChangeListener(this);
        }
    }

    /** When true, opening a row closes the one open before. */
    public void setSingleOpen(boolean singleOpen) {
        this.singleOpen = singleOpen;
    }

    /** Slides the row at that adapter position back closed. */
    public void closePosition(int position) {
        if (position == openPosition) {
            openPosition = RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView == null ? null
                : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof SwipeableViewHolder
                && ((SwipeableViewHolder) holder).getSwipeView().getTranslationX() != 0) {
            settle((SwipeableViewHolder) holder, 0);
        }
    }

    private float clamp(SwipeableViewHolder holder, float translation) {
        float min = (callback.swipeDirections & START) != 0 ? -holder.getSwipeLimit() : 0;
        float max = (callback.swipeDirections & END) != 0 ? holder.getReverseSwipeLimit() : 0;
        return Math.max(min, Math.min(max, translation));
    }

    private void settle(SwipeableViewHolder holder, float translation) {
        boolean open = translation != 0;
        int position = holder.getViewHolder().getAdapterPosition();
        if (open) {
            if (singleOpen && openPosition != position && openPosition != RecyclerView.NO_POSITION) {
                closePosition(openPosition);
            }
            openPosition = position;
            openTranslation = translation;
        } else if (position == openPosition) {
            openPosition = RecyclerView.NO_POSITION;
        }
        holder.getSwipeView().animate().translationX(translation).setDuration(DURATION);
        if (open) {
            holder.onSwipeOpened();
        } else {
            holder.onSwipeClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = null;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                View child = rv.findChildViewUnder(downX, downY);
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (holder instanceof SwipeableViewHolder
                        && Math.abs(dx) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(dy)) {
                    swiping = (SwipeableViewHolder) holder;
                    startTranslation = swiping.getSwipeView().getTranslationX();
                    downX = event.getX();
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        if (swiping == null) {
            return;
        }
        float translation = clamp(swiping, startTranslation + event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                swiping.getSwipeView().setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float limit = translation < 0 ? clamp(swiping, -Float.MAX_VALUE)
                        : clamp(swiping, Float.MAX_VALUE);
                settle(swiping, limit != 0 && Math.abs(translation) > Math.abs(limit) / 2 ? limit : 0);
                swiping = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** A recycled row takes the state of the position it now shows. */
    @Override
    public void onChildViewAttachedToWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof SwipeableViewHolder) {
            View swipeView = ((SwipeableViewHolder) holder).getSwipeView();
            swipeView.animate().cancel();
            swipeView.setTranslationX(holder.getAdapterPosition() == openPosition ? openTranslation : 0);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}

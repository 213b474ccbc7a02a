package ir.zendetro.studio.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;

public final class RvAutoCycle extends RecyclerView {

    private int position;
    /** The running cycle's timer; null while the view is detached. */
    private Timer timer;

    public RvAutoCycle(Context context) {
        super(context);
        startCycle();
    }

    public RvAutoCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        startCycle();
    }

    public RvAutoCycle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startCycle();
    }

    private void startCycle() {
        // The first tick comes 2 s after construction, then one every 5 s at a fixed rate, on the
        // timer's own thread (and so again after each new attach); the scroll itself is posted to
        // the view's (UI) thread.
        timer = new Timer();
        timer.scheduleAtFixedRate(new AutoScrollTask(), 2000, 5000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again (a recycled row, a screen shown again), the view starts a new cycle.
        if (timer == null) startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detached, the view stops its timer, whose thread would hold the view and its context.
        timer.cancel();
        timer = null;
    }

    public final class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            if (getAdapter() != null){
                // Advances one item per tick and restarts at 0 once position is no longer below
                // the last item's index.
                if (position < getAdapter().getItemCount() - 1 && getAdapter().getItemCount() > 0) position++; else {
                    position = 0;
                }
                post(() -> smoothScrollToPosition(position));
            }

        }
    }
}

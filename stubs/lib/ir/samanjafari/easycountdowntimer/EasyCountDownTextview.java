/*
 * Stand-in for the unserved library ir.samanjafari.easycountdowntimer, written from the app's
 * calls only. A text view that counts down from two minutes as mm:ss once startTimer() is called,
 * reports each second to its CountDownInterface and calls onFinish() at zero.
 */
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class EasyCountDownTextview extends TextView {
    private static final long DURATION_MS = 2 * 60 * 1000L;

    private CountDownInterface listener;
    private CountDownTimer timer;

    public EasyCountDownTextview(Context context) {
        super(context);
        showTime(DURATION_MS);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime(DURATION_MS);
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    /**
     * Starts from the full time again, dropping a count already running.
     */
    public void startTimer() {
        stopTimer();
        showTime(DURATION_MS);
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                showTime(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No callbacks after the screen is gone.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}

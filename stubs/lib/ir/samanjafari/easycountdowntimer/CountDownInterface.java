/*
 * Stand-in for the unserved library ir.samanjafari.easycountdowntimer, written from the app's
 * calls only. Callbacks of an EasyCountDownTextview.
 */
package ir.samanjafari.easycountdowntimer;

public interface CountDownInterface {
    void onTick(long time);

    void onFinish();
}

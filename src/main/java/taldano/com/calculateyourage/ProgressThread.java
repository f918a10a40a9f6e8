package taldano.com.calculateyourage;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import taldano.com.calculateyourage.views.ArcProgress;

/**
 * Counts from limit up to all on a worker thread and posts each value, so an ArcProgress is
 * animated up to all.
 */
public class ProgressThread extends Thread implements Runnable {
    // A long, so the last step past a total near Integer.MAX_VALUE does not wrap round.
    long limit;
    int all;
    FragmentActivity ctx;
    ArcProgress arc;

    public ProgressThread(int limit, int all, FragmentActivity ctx, ArcProgress arc) {
        super();
        this.limit = limit;
        this.all = all;
        this.ctx = ctx;
        this.arc = arc;
        arc.setMax(all);

    }

    @Override
    public void run() {
        super.run();

        // Totals up to 99 step by one, so the run takes all+1 ticks of about 10 ms.
        if (all <= 99) {
            while (limit <= all && !isInterrupted()) {
                try {
                    limit++;
                    Message msg = new Message();
                    msg.arg1 = (int) Math.min(limit, all);
                    handler.sendMessage(msg);
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            // Large totals advance in steps of one percent
            while (limit <= all && !isInterrupted()) {
                try {
                    // Integer division: all=250 gives steps of 2, and all=150 gives steps of 1.
                    limit = limit + all / 100;
                    Message msg = new Message();
                    msg.arg1 = (int) Math.min(limit, all);
                    handler.sendMessage(msg);
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }

        }
    }

    /**
     * This is built during construction, so it uses the constructing thread's Looper, and that
     * thread must have one.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The last step overshoots (all=250 ends at 252), so progress is clamped to
                    // all. The step's own value is read, not the worker's counter, which may be
                    // further on.
                    if (msg.arg1 >= all) {
                        arc.setProgress(all);

                    } else {
                        arc.setProgress(msg.arg1);
                    }
                }
            });

            return false;
        }
    });
}

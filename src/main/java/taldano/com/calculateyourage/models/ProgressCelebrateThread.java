/*
 * Animates an ArcProgress from a starting value up to a target on a background thread. The
 * constructor sets the arc's maximum, run() raises the count every 10 ms and sends it in a message
 * to a Handler, and the Handler applies it to the arc on the UI thread. The loop ends once the
 * count passes all, or when the thread is interrupted.
 */
package taldano.com.calculateyourage.models;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import taldano.com.calculateyourage.views.ArcProgress;

public class ProgressCelebrateThread extends Thread implements Runnable {
    int limit;
    int all;
    FragmentActivity ctx;
    ArcProgress arc;
    int max;
    public ProgressCelebrateThread(int limit,int all,FragmentActivity ctx,ArcProgress arc,int max){
        this.limit=limit;
        this.all=all;
        this.ctx=ctx;
        this.arc=arc;
        this.max = max;
        arc.setMax(max);
    }
    /**
     * The worker thread cannot touch views, so each step is posted to the UI thread. Once a step
     * has passed all, the arc is held at all.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(msg.arg1>=all) {
                        arc.setProgress(all);
                    } else {
                        arc.setProgress(msg.arg1);
                    }


                }
            });
            return false;
        }
    });

    @Override
    public void run() {
        super.run();
        // The count goes up before it is sent, so the last value sent is all + 1, which the
        // handler holds at all; e.g. limit 0 and all 3 send 1, 2, 3, 4.
        while (limit<=all&&!isInterrupted()) {
            try {
                limit++;
                Message message = new Message();
                message.arg1 = limit;
                handler.sendMessage(message);
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}

/*
 * A panel wrapping a JProgressBar whose value is driven by a timer thread, not by real work. The
 * constructor starts the thread. Every 200 ms the thread adds 10 up to 200, reads the bar on the
 * event thread, and queues an update when the value differs. When the value reaches 200, the
 * queued update closes the owning monitor, may repopulate its right-side contents, and sets done
 * so the loop exits.
 */
package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.common.EccLogger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class EccProgressBar extends JPanel {
    /**
     * Uses JProgressBar's default range of 0 to 100, so values above 100 are clamped. At tick 11
     * the value is 110 but the bar reads back 100, so the comparison in run keeps queueing updates
     * until 200.
     */
    private JProgressBar progressBar = new JProgressBar();
    /**
     * Static, so it holds only the most recently started thread; each new bar replaces the
     * reference.
     */
    public static EccProgressThread progressThread;
    public LorririaProgressMonitor progressMonitor;
    /**
     * Static, so it is shared by the constructor and the thread, and keeps the text of whichever
     * failure came last.
     */
    private static String errorMsg = null;
    public EccProgressBar(LorririaProgressMonitor em) {
        try{
        progressMonitor = em;
        progressBar.setLayout(new BorderLayout());
        progressBar.setBorder(BorderFactory.createLoweredBevelBorder());
        progressBar.setBackground(UIManager.getColor(this));
        progressBar.setPreferredSize(new Dimension(300,22));
        this.add(progressBar,BorderLayout.CENTER);
        // The same panel is passed as both owner and bar. Ticking begins as soon as the
        // constructor runs.
        progressThread = new EccProgressThread(this,this);
        progressThread.start();
        }catch(Exception e){
           // Failures are logged rather than thrown, so the caller still gets a panel even if the
           // thread never started.
           errorMsg=e.toString();
           EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.EcsProgressBar",
           "EccProgressBar","Error in constructor: "+errorMsg);
        }
    }//End constructor

    public JProgressBar getProgressBar(){
        return progressBar;
    }

    static class EccProgressThread extends Thread {
        Runnable getValue;
        Runnable setValue;
        int value;
        int currentValue;
        int lengthOfTask;
        final EccProgressBar owner;
        /**
         * Volatile because it is set on the event thread and read by the background loop.
         */
        volatile boolean done;

        public EccProgressThread(final EccProgressBar owner,final EccProgressBar bar) {
            this.owner = owner;
            // At 10 per 200 ms tick, reaching 200 takes 20 ticks, about four seconds.
            lengthOfTask = 200;
            getValue = new Runnable() {
                public void run() {
                    JProgressBar progressBar = bar.getProgressBar();
                    // invokeAndWait blocks until this has run, so the worker compares against the
                    // value read on this tick.
                    currentValue = progressBar.getValue();
                }//End run()
            };
            setValue = new Runnable() {
                public void run() {
                    bar.getProgressBar().setValue(value);
                    // Runs on the event thread once the bar is full, and only once (the bar's
                    // maximum is 100, so the full value can be queued twice): ends this thread's
                    // loop, closes the monitor, and repopulates only when sAddDeleteFlag is "1".
                    if(value == 200 && !EccProgressThread.this.done){
                        EccProgressThread.this.done = true;
                        owner.progressMonitor.disposeMonitor();
                        if(owner.progressMonitor.sAddDeleteFlag.equalsIgnoreCase("1"))
                            owner.progressMonitor.populateRightSideContents();
                    }
               }//End run()
            };//End Runnable setValue
        }//End constructor
        public void run() {
            while(!done){
            try {
                Thread.sleep(200);
                // Example: after tick 20 the value is 200; later additions are capped back to 200
                // by the next line.
                value += 10;
                if (value > lengthOfTask)
                    value = lengthOfTask;
                try {
                    // Failures here are only printed. The loop goes on using the previous
                    // currentValue.
                    SwingUtilities.invokeAndWait(getValue);
                } catch (InvocationTargetException e) {
                     e.printStackTrace();
                } catch (InterruptedException e) {
                     e.printStackTrace();
                }
                // Skips queueing when the bar already shows the value. Past 100 this never
                // happens, because the bar is clamped.
                if(currentValue != value){
                    SwingUtilities.invokeLater(setValue);
                 }
            }
            catch (InterruptedException e) {
                // An interrupted sleep is logged and the loop continues; only done ends it.
                errorMsg=e.toString();
                EccLogger.printLog(EccLogger.m_severe,"com.lorriria.ecs.client.framework.EcsProgressBar",
                    "run","Error in Thread running: "+errorMsg);
                e.printStackTrace();
            }
           }//End while(!done) loop
       }//End run()
    }//End class EccProgressThread
}

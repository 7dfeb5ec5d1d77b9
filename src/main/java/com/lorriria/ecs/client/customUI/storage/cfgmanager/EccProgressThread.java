/*
 * Runs a timed progress display over a vector of two-element String arrays. A worker loop raises a
 * counter by 10 each second, appends each entry's first string to a text area and shows its second
 * in a label. Each time the counter reaches 100 it moves on to the next entry. Bar reads go
 * through invokeAndWait and bar writes through invokeLater. After the last entry reaches 100, a
 * completion dialog chosen by the mode is scheduled, the cancel button is enabled and the loop
 * stops.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * This is the thread for progress bar and message display
 */

public class EccProgressThread extends Thread
{
    /**
     * Both are built by init: the first copies the bar's value into m_iCurrentValue, the second
     * writes m_iValue to the bar.
     */
    protected Runnable m_getValueRunnable,m_setValueRunnable;
    /**
     * Step value for the current entry, going 0, 10, …, 100, and reset to 0 when the next entry
     * begins.
     */
    protected int m_iValue = 0;
    /**
     * Last value read back from the bar, compared with m_iValue so the bar is only written when it
     * differs.
     */
    protected int m_iCurrentValue = 100;
    protected Vector m_vecProgressMessage;
    /**
     * Index of the entry currently shown in the message vector.
     */
    protected int m_iVecCounter = 0;
    /**
     * Loop flag, cleared after the final entry completes or through setIsRunning.
     */
    protected boolean m_isRunning = true;
    protected EccProgressInterface m_eccProgressInterface;

    /**
     * Picks the completion dialog; the one-argument constructor leaves it 0, and other values are
     * matched against the constants below.
     */
    int i_iMode = 0;
    public static final int	m_s_f_iLOGICAL_DEVICE_CONFIG 			= 2;
    public static final int	m_s_f_iCONFIG_DEVICE_DEF 				= 3;
    public static final int	m_s_f_iDEVICE_PROTECT_DEF 				= 4;


    /**
     * constructor
     * @param eccProgressInterface - Interface object
     * containing references of the GUI componenet that needs to display progress
     */
    public EccProgressThread(EccProgressInterface eccProgressInterface)
    {
        m_eccProgressInterface = eccProgressInterface;
        // The vector reference is fetched once here and used for every later elementAt and size
        // check.
        m_vecProgressMessage = m_eccProgressInterface.getProgressMessage();
        // init must run before run(), or the two bar runnables would still be null.
        this.init();
    }
    public EccProgressThread(EccProgressInterface eccProgressInterface,int mode )
    {
        m_eccProgressInterface = eccProgressInterface;
        m_vecProgressMessage = m_eccProgressInterface.getProgressMessage();
        i_iMode = mode;
        this.init();
    }
    /**
     * This method initializes the runnable instances
     */

    public void init()
    {
        m_getValueRunnable = new Runnable()
        {
            public void run()
            {
                JProgressBar progressBar = m_eccProgressInterface.getProgressBar();
                m_iCurrentValue = progressBar.getValue();
            }
        };
        m_setValueRunnable = new Runnable()
        {
            public void run()
            {
                JProgressBar progressBar = m_eccProgressInterface.getProgressBar();
                progressBar.setValue(m_iValue);
            }
        };
    }
    /**
     * This thread method displays the progress bar and the progress messages
     */

    public void run()
    {
        String text = "";
        Object[] viewport=null;
        String[] progressMessage = null;
        JTextArea textArea = m_eccProgressInterface.getTextArea();
        JLabel progressLabel = m_eccProgressInterface.getProgressLabel();
        while(m_isRunning)
        {
            try
            {
                // Text is appended only while the step is 0, so each entry is shown once, at the
                // start of its cycle. An empty vector makes elementAt throw here, and that
                // exception is not caught by this loop.
                if(m_iValue == 0)
                {
                    progressMessage = (String[]) m_vecProgressMessage.elementAt(m_iVecCounter);
                    text = text + '\n' + progressMessage[0];
                    // These final copies let the anonymous Runnable capture a snapshot of the text
                    // and components.
                    final String shownText = text;
                    final String labelText = progressMessage[1];
                    final JTextArea area = textArea;
                    final JLabel label = progressLabel;
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            area.setText(shownText);
                            // Moving the caret to the end scrolls the area to the newest line.
                            area.setCaretPosition(area.getText().length());
                            area.updateUI();
                            label.setText(labelText);
                        }
                    });
                }
                Thread t = Thread.currentThread();
                // Each step lasts one second; an interrupt during the sleep jumps to the catch at
                // the end of the loop.
                t.sleep(1000);


                m_iValue+=10;
                // With three entries, entries 0 and 1 each take ten steps and then advance, and
                // entry 2 reaches 100 and falls to the finish check, about 30 seconds in all.
                if(m_iValue == 100 && m_iVecCounter < m_vecProgressMessage.size()-1)
                {
                    m_iValue = 0;
                    m_iVecCounter++;
                    final JLabel label = progressLabel;
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            label.setText("");
                        }
                    });
                }
                // Holds only for the last entry at 100, which is the single point where the
                // session finishes.
                if( m_iVecCounter==m_vecProgressMessage.size()-1 && m_iValue ==100)
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // Runs on the event thread after the final step.
                            m_eccProgressInterface.updateXMLTree();
                            String message ="Changes Commited Successfully!";
                            if(i_iMode ==m_s_f_iDEVICE_PROTECT_DEF)
                            {
                                JOptionPane.showMessageDialog(
                                        m_eccProgressInterface.getMainFrame(),
                                        message,
                                        "Device Protection Definition",
                                        JOptionPane.INFORMATION_MESSAGE);
                                m_eccProgressInterface.getCancelButton().setText("Close");


                            }
                            else if(i_iMode == m_s_f_iCONFIG_DEVICE_DEF)
                            {
                                JOptionPane.showMessageDialog(
                                        m_eccProgressInterface.getMainFrame(),
                                        message,
                                        "Message",
                                        JOptionPane.INFORMATION_MESSAGE);

                                m_eccProgressInterface.getCancelButton().setText("Close");



                            }
                            else if(i_iMode ==0)
                            {
                                JOptionPane.showConfirmDialog(
                                        m_eccProgressInterface.getMainFrame(),
                                        "Changes Commited Successfully!",
                                        "Meta Device Configuration - commit",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.INFORMATION_MESSAGE);

                                m_eccProgressInterface.getCancelButton().setText("Close");

                            }
                            else if(i_iMode ==2)
                            {
                                String str="";
                                // Joins the node names with commas, so nodes A and B give "A,B".
                                for(int i=0;i<EccConfigProgressDlg.	m_s_vecNewNodes.size();i++)
                                {
                                    if(i==0)
                                        str+=	EccConfigProgressDlg.	m_s_vecNewNodes.get(i).toString();

                                    else
                                        str+=","+	EccConfigProgressDlg.	m_s_vecNewNodes.get(i).toString();
                                }
                                JOptionPane.showMessageDialog(
                                        m_eccProgressInterface.getMainFrame(),
                                        message+"\n Devices created: "+str,
                                        "Logical Device Configuration Session Error",
                                        JOptionPane.INFORMATION_MESSAGE);
                                m_eccProgressInterface.getCancelButton().setText("Close");
                                // Empties the shared static vector so the next session lists only
                                // its own new nodes.
                                EccConfigProgressDlg.	m_s_vecNewNodes.setSize(0);






                            }

                        }
                    });
                    // The loop exits at its next check, so the final bar update below still runs
                    // once.
                    m_isRunning = false;
                    m_eccProgressInterface.getCancelButton().setEnabled(true);
                }
                try
                {
                    // Blocks until the event thread has read the bar; if the read fails,
                    // m_iCurrentValue keeps its previous value.
                    SwingUtilities.invokeAndWait(m_getValueRunnable);
                }
                catch (InvocationTargetException e)
                {
                }
                catch (InterruptedException e)
                {
                }
                if (m_iCurrentValue != m_iValue)
                    SwingUtilities.invokeLater(m_setValueRunnable);
            }
            catch(InterruptedException e)
            {
                // On interrupt the loop flag is left unchanged, so the loop keeps running after
                // this dialog.
                System.out.println("Error"+e.getMessage());
                JOptionPane.showMessageDialog(m_eccProgressInterface.getMainFrame(),
                        "Changes Commited Successfully!",
                        "Device Configuration",
                        JOptionPane.INFORMATION_MESSAGE);
                m_eccProgressInterface.getCancelButton().setEnabled(true);
            }
        }
    }
    public void setProgressText()
    {
    }

    /**
     * Setting false stops the loop at its next check, which comes after the current sleep and the
     * rest of that iteration.
     */
    public void setIsRunning(boolean boo)
    {
        m_isRunning = boo;
    }
}

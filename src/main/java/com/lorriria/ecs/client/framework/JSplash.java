/*
 * Shows an undecorated splash window owned by the main frame while the main frame is built in the
 * background. The constructor lays out fixed labels over a splash image, centers the window on its
 * screen, shows it and starts a worker thread. That thread posts each startup status message to
 * the status label on the event thread, sleeping between steps. At the last message it asks the
 * event thread to have the parent frame build its components, dispose the splash, and then show
 * the parent frame.
 */
package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.customUI.TreeTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class JSplash extends JWindow implements Runnable, ActionListener {
	
	
    JLabel lblSplashImage = new JLabel();
    JLabel lblVersion     = new JLabel();
    JLabel lblCC          = new JLabel();
    JLabel lblConsole     = new JLabel();
    JLabel lblStatusText  = new JLabel();
    private JLabel                 picture;
    private boolean                runThread;
    private ImageIcon              imgArray;
    private Dimension              screensize;
    JLabel lblCopyRight   = new JLabel();
    /**
     * Seven messages, one per loop step in run; index 6 is the step that triggers main window
     * creation, so adding or removing entries moves that trigger.
     */
    private static String[]        statusString ={ "Initializing plugin Remote Session Manager",
                                               "Initializing plugin EccDataDictionaryClientManager",
                                               "Initializing plugin Client DbView Refresh Service",
                                               "Starting: SymBcv plugin",
                                               "Starting: Base MO Plugin",
                                               "Staring: Agent Manager Client",
                                               "Creating main window "};
    ImageIcon icon = new ImageIcon("images/splash/cc_splash.jpg");
    EcsMainFrame parentFrame;
    Vector toolVector;
    TreeTableModel treeTableModel;
    private Image image;
    /**
     * length only sets the one-shot timer delay as 50 ms per unit, so 500 gives a 25000 ms delay
     * before the no-op actionPerformed runs.
     */
    public JSplash(EcsMainFrame parentFrame, String str, int length ) {
        super(parentFrame);
        this.parentFrame=parentFrame;
        lblSplashImage.setText("");
        lblSplashImage.setBounds(new Rectangle(5, 5, 385, 350));
        lblSplashImage.setIcon(icon);
        // With no layout manager every child is placed purely by its setBounds rectangle.
        getContentPane().setLayout(null);
       
        lblVersion.setFont(new java.awt.Font("Dialog", 0, 11));
        lblVersion.setForeground(Color.white);
        lblVersion.setText("Simulation Version 4.0");
        lblVersion.setBounds(new Rectangle(18, 158, 152, 19));
        lblCC.setFont(new java.awt.Font("Dialog", 1, 18));
        lblCC.setForeground(new Color(0, 49, 156));
        lblCC.setText("Sample ControlCenter");
        lblCC.setBounds(new Rectangle(17, 199, 237, 35));
        lblConsole.setFont(new java.awt.Font("Dialog", 1, 24));
        lblConsole.setForeground(new Color(0, 49, 156));
        lblConsole.setText("Console");
        lblConsole.setBounds(new Rectangle(16, 237, 195, 36));
        lblStatusText.setFont(new java.awt.Font("Dialog", 0, 11));
        lblStatusText.setForeground(new Color(0, 49, 156));
        lblStatusText.setText("Status");
        lblStatusText.setBounds(new Rectangle(18, 280, 283, 21));
        lblCopyRight.setFont(new java.awt.Font("Dialog", 0, 11));
        lblCopyRight.setForeground(new Color(0, 49, 156));
        lblCopyRight.setText("<html>Copyright @ 2004 Sample Storage Inc<br>Unpublished - All Rights Reserved</html>");
        lblCopyRight.setBounds(new Rectangle(18, 305, 239, 32));
       
        // Labels are added before the image; in Swing the lower child index paints on top, so the
        // text appears over the picture.
        getContentPane().add(lblVersion, null);
        getContentPane().add(lblCC, null);
        getContentPane().add(lblConsole, null);
        getContentPane().add(lblStatusText, null);
        getContentPane().add(lblCopyRight, null);
        getContentPane().add(lblSplashImage, null);

        ImageIcon icon = new ImageIcon("images/splash/cc_splash.jpg");
        // The icon size plus a 5 px margin gives a first centered bounds; setSize and setLocation
        // below replace it with a fixed 395x360 window.
        int w = icon.getIconWidth() + 5;
        int h = icon.getIconHeight() + 5;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-w) / 2, (screenSize.height-h) / 2, w, h);
        Thread t = new Thread (this);
        // The flag must be true before start, or the thread could test it while still false and
        // end at once.
        runThread = true;
        t.start();
        // Fires once after the initial delay and calls actionPerformed, which does nothing.
        Timer t1 = new Timer(0,this);
        t1.setRepeats(false);
        t1.setInitialDelay(50*length);
        t1.start();
        setSize(new Dimension(395, 360));
        Rectangle rr =getGraphicsConfiguration().getBounds();
       
        // Centers on the current screen; for a 1280x1024 screen, (1280-395)/2 = 442 and
        // (1024-360)/2 = 332 give location (442, 332).
        setLocation((int)(rr.getWidth()-getWidth())/2,(int)(rr.getHeight()-getHeight())/2 );
        show();
    }
    public void actionPerformed(ActionEvent e) {
    }
    /**
     * Runs on the thread started by the constructor, one status step per pass, and ends after
     * index 6.
     */
    public void run()
    {
        int i =0;
        int timeSlept = 0;
        while(runThread && i<statusString.length)
        {
            try{
                final String status = statusString[i];
                // The label is only changed through invokeLater so Swing is touched on the event
                // thread; status is a final copy of the element for the inner class.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        lblStatusText.setText(status);
                    }
                });
                // Steps 4 and 6 wait 2500 ms and the others 1500 ms, so steps 0 to 5 take 10000 ms
                // before the main window step is posted.
                switch(i){
                    case 0:
                        timeSlept = 1500;
                        break;
                    case 1:
                        timeSlept = 1500;
                        break;
                    case 2:
                        timeSlept = 1500;
                        break;
                    case 3:
                        timeSlept = 1500;
                        break;
                    case 4:
                        timeSlept = 2500;
                        break;
                    case 5:
                        timeSlept = 1500;
                        break;
                    case 6:
                        timeSlept = 2500;
                        break;
                    default:
                        timeSlept = 1500;
                        break;
                }
                // The last step builds the tool vector and tree model, passes them to
                // createComponent, disposes the splash, then pauses the event thread one second
                // before showing the main frame.
                if (i==6){
                    
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                        try{
                            toolVector=parentFrame.getToolVector();
                            treeTableModel=parentFrame.createModel();
                            System.out.println("Came here ");
                            parentFrame.createComponent(toolVector,treeTableModel);
                            dispose();
                            hide();
                            Thread.sleep(1000);
                            parentFrame.show();
                         			}
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        
                        }
                    });    
                }
                Thread.sleep(timeSlept);
                i++;
            }
            catch(Exception e){
                e.printStackTrace();
            }   //End of try .. catch
        }     //End of while loop
    }     //End of method run
}

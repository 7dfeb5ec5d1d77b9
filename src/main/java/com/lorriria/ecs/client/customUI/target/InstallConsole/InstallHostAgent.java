/*
 * Shows a small confirmation dialog for one host. Install opens a HostAgent dialog for the same
 * host and main frame and hides this one, and Cancel only hides it. The host label shows the
 * converted node name with a fixed suffix, or stays blank when no host is given.
 */
package com.lorriria.ecs.client.customUI.target.InstallConsole;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class InstallHostAgent extends JDialog implements ActionListener
{

    private JButton install_button = null;
    private JButton cancel_button = null;
    private JPanel meta_volume_pane = null;
    private JLabel host_label = null;
    private JLabel hostdata_label = null;
    private JLabel status_label = null;
    protected  EcsMainFrame main_frame ;
    protected LorririaTreeXMLDAO selectedHost;


    
    /**
     * Used by main; selectedHost and main_frame stay null here, so the host label gets no text.
     */
    public InstallHostAgent(String title)
    {
        super(new JFrame());
        initialize();
    }
    /**
     * The node must be a LorririaTreeXMLDAO or the cast throws; it is stored before initialize
     * builds the label that reads it.
     */
    public InstallHostAgent(EcsMainFrame parent,DefaultMutableTreeNode node)
    {
        super(parent);
        this.main_frame = parent;
        selectedHost = (LorririaTreeXMLDAO) node;
        initialize();
    }

    private JButton getInstallButton()
    {
        install_button = new JButton();
      
        install_button.setName("install_button");
        install_button.setText("Install");
        install_button.setMnemonic('I');
        install_button.addActionListener(this);
        return install_button;
    }
    
    private JButton getCancelButton()
    { 
        cancel_button = new JButton();
      
        cancel_button.setName("cancel_button");
        cancel_button.setText("Cancel");
        cancel_button.setMnemonic('C');
        cancel_button.addActionListener(this);
        return cancel_button;
    }
    
    private JLabel getHostLabel()
    {
        host_label = new JLabel();
      
        host_label.setName("host_label");
        host_label.setText("Host:");
        return host_label;
    }
    private JLabel getHostDataLabel()
    {
        hostdata_label = new JLabel();
      
        hostdata_label.setName("hostdata_label");
        // Without a host the label keeps no text, unlike HostAgent, which then shows the suffix
        // alone.
        if (selectedHost != null)
        {
            String hostName =  CommonClass.convertHTML2Node(selectedHost.toString());
            hostdata_label.setText(hostName + ".00b0d0405916");
        }
        return hostdata_label;
    }
    private JLabel getStatusLabel()
    {
        status_label = new JLabel();
      
        status_label.setName("status_label");
        status_label.setText("Please click the Install button to continue.");
        return status_label;
    }

    
    /**
     * Built once; the getters it calls create the buttons that actionPerformed compares against,
     * so those fields exist only after initialize.
     */
    private JPanel getMetaVolumePane()
    {
        if(meta_volume_pane == null)
        {
            try
            {
                meta_volume_pane = new JPanel();
                meta_volume_pane.setName("meta_volume_pane");
                
                meta_volume_pane.setPreferredSize(new Dimension(280, 130));
                Layouter l = new Layouter(meta_volume_pane);
                
                                    
                l.add(getHostLabel(), 20, 60, 150, 160, true, 0, 0, 0, 0, 0);
                l.add(getHostDataLabel(), 155, 60, 850, 160, true, 0, 0, 0, 0, 0);
                l.add(new LorririaLine(Color.white,Color.white,3,3,3), 30, 330, 950, 336, true, 0, 0, 0, 0, 0);
                l.add(getStatusLabel(), 70, 430, 900, 570, true, 0, 0, 0, 0, 0);

                l.add(getInstallButton(), 445, 750, 700, 980, true, 0, 0, 0, 0, 0);
                l.add(getCancelButton(), 710, 750, 980, 980, true, 0, 0, 0, 0, 0);
                
                   }
            catch (Throwable t)
            {
                handleException(t);
                t.printStackTrace();
            }
        }
        return meta_volume_pane;
    }
    
    private void handleException(Throwable t){}

    /**
     * Called last by both constructors; no window listener is added, so showing this dialog starts
     * nothing by itself.
     */
    private void initialize()
    {
        this.setName("iha");
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setSize(280,130);
        this.setTitle("Install Agent for Windows Installer");
        this.getContentPane().add(getMetaVolumePane());
    }
    
    public static void main(String args[])
    {
        try {
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
            
            InstallHostAgent instagentforwindows = new InstallHostAgent("Execute");
            instagentforwindows.setLocation(300,250);
            instagentforwindows.addWindowListener(new WindowAdapter(){
                        public void windowClosed(WindowEvent e){
                        System.exit(0);
                        }});
            instagentforwindows.setVisible(true);
        
        } catch (Throwable t){
              System.err.println("Exception occurred in main() of exe");
                t.printStackTrace(System.out);
        }
    }
    
public void actionPerformed(ActionEvent ae)
{

    // Compared by identity with the buttons from getMetaVolumePane, each of which registered this
    // dialog as its listener.
    if(ae.getSource() == this.install_button)
    {
            System.out.println("Install Button Pressed");
            // setVisible comes before setLocation and setSize, so the new dialog first appears at
            // the size set in initialize and is then moved; its windowOpened starts the log read,
            // and the title set below replaces the one initialize gave.
            HostAgent hostAgentframe = new HostAgent(this.main_frame,selectedHost);
            hostAgentframe.setVisible(true);                                                       
            hostAgentframe.setLocation(200,150);
            hostAgentframe.setSize(600,300);
            String hostName =  CommonClass.convertHTML2Node(selectedHost.toString());
            hostAgentframe.setTitle("Host Agent for Windows on " + hostName + ".00b0d0405916");

            // Hidden rather than disposed, so this instance stays alive and can be shown again.
            this.setVisible(false);
        
    }
    if(ae.getSource() == this.cancel_button)
    {
            System.out.println("Cancel Button Pressed");
            this.setVisible(false);
        
    }


}
}

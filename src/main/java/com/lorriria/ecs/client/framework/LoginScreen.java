/*
 * Runs the console login window and hands off to the main frame after a successful logon. main
 * loads the INI data, installs the look and feel, and opens a fixed-size centered frame whose
 * closing does nothing. OK checks the user name and password against a text file of name=password
 * lines; on success the login frame is disposed, an EcsMainFrame is created with the user name and
 * login time, and a JSplash is shown that later builds and displays it. On failure an error dialog
 * appears and both fields are cleared. Cancel exits the JVM and Help opens the shared help.
 */
package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.gui.lookandfeel.EccLookandFeel;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class LoginScreen extends JFrame implements KeyListener {
    private JPanel jPanel1 = new JPanel();
    private JPanel imagePanel = new JPanel();
    private JPanel inputPanel = new JPanel();
    private JLabel lblImage;
    /**
     * Shared static so the image loaded in jbInit is the frame icon.
     */
    private static Image ECCLogo;
    private JLabel lblPass = new JLabel();
    private JLabel lblUserName = new JLabel();
    private JLabel lblUseSaved = new JLabel();
    JTextField txtuser = new JTextField();
    private JCheckBox jCheckBox1 = new JCheckBox();
    private JButton btnOk = new JButton();
    private JButton btnOk1 = new JButton();
    private JButton btnOk2 = new JButton();
    /**
     * Set only after a successful login; null before that.
     */
    private JSplash splash;
    private JPasswordField txtPass = new JPasswordField();
    /**
     * Text of the last look-and-feel install failure, kept with the logged message.
     */
    private static String errorMsg = null;
    
    /**
     * Created only when checkUser succeeds; JSplash later fills and shows it.
     */
    EcsMainFrame mainFrame;
    private JLabel lblCopyRgt1 = new JLabel();
    private JLabel lblCopyRgt = new JLabel();
    JLabel lblVersion = new JLabel();
    JLabel lblTradeMark = new JLabel();
    JLabel lblConsole = new JLabel();
    
    /**
     * Any exception from jbInit is only printed, so the frame can be partly built.
     */
    public LoginScreen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /* Installs the ECC look and feel, logging any failure
     */
    private static void setLookAndFeel() {
        try {
            UIManager.setLookAndFeel(new EccLookandFeel());
        } catch(Exception exc) {
            errorMsg = exc.toString();
            EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.framework.LoginScreen", "setLookAndFeel", "Error in in setting the look and feel: " + errorMsg);
        }
    }
    
    //Method where the Login screen is launched
    
    public static void main(String[] args) {
        // Runs before the look and feel is installed and before the frame exists, because
        // UIManager only affects components created afterwards.
        ReadWriteINI.setDataVector();
        setLookAndFeel();
        LoginScreen LoginFrame = new LoginScreen();
        LoginFrame.setSize(332, 330);
        Rectangle rr =LoginFrame.getGraphicsConfiguration().getBounds();
        // Centers on the screen; a 1280x1024 screen gives ((1280-332)/2, (1024-330)/2) = (474,
        // 347).
        LoginFrame.setLocation((int)(rr.getWidth()-LoginFrame.getWidth())/2,(int)(rr.getHeight()-LoginFrame.getHeight())/2 );
        // Closing the window is ignored; only Cancel ends the program.
        LoginFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        LoginFrame.setVisible(true);
        LoginFrame.show();
    }
    
    private void jbInit() throws Exception {
        // All panels use null layouts, so every child relies on its absolute bounds.
        jPanel1.setLayout(null);
        imagePanel.setBackground(new Color(255, 254, 254));
        imagePanel.setBounds(new Rectangle(3, 0, 318, 184));
        imagePanel.setLayout(null);
        inputPanel.setBackground(new Color(255, 254, 254));
        inputPanel.setBounds(new Rectangle(6, 194, 317, 121));
        inputPanel.setLayout(null);
        lblImage = new JLabel(new ImageIcon("images/splash/Logonbg.jpg"),SwingConstants.CENTER);
        lblImage.setBounds(new Rectangle(-2, 2, 326, 166));
        lblImage.setBackground(new Color(255, 254, 254));
        this.setResizable(false);
        this.setTitle("Console Logon");
        lblPass.setText("Password :");
        lblPass.setBounds(new Rectangle(12, 28, 73, 17));
        lblUserName.setBounds(new Rectangle(13, 0, 73, 17));
        lblUserName.setText("User Name :");
        lblUseSaved.setBounds(new Rectangle(104, 59, 163, 17));
        lblUseSaved.setText("Use saved window preferences");
        txtuser.setToolTipText("");
        txtuser.setSelectionStart(8);
        // The user and password fields start filled in and OK starts enabled, so Enter works
        // without typing.
        txtuser.setText("eccadmin");
        txtuser.setBounds(new Rectangle(90, 0, 195, 23));
        jCheckBox1.setBackground(new Color(255, 254, 254));
        jCheckBox1.setSelected(true);
        jCheckBox1.setBounds(new Rectangle(272, 58, 18, 19));
        btnOk.setBounds(new Rectangle(175, 88, 35, 21));
        btnOk.setEnabled(true);
        btnOk.setHorizontalAlignment(SwingConstants.LEFT);
        btnOk.setText("OK");
        btnOk.setMargin(new Insets(5, 5, 5, 5));
        // Only the password field drives the OK button; keys in the user field do not change its
        // state.
        txtPass.addKeyListener(this);
        txtuser.setRequestFocusEnabled(true);
        // Enter anywhere in the frame activates OK.
        this.getRootPane().setDefaultButton(btnOk);
        this.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                // Focus goes to the user name field once the window first opens.
                txtuser.requestFocus();
            }
        });
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOk_actionPerformed(e);
            }
        });
        btnOk1.setText(" Cancel");
        btnOk1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOk1_actionPerformed(e);
            }
        });
        btnOk1.setBounds(new Rectangle(215, 88, 55, 21));
        btnOk1.setHorizontalAlignment(SwingConstants.LEFT);
        btnOk1.setMargin(new Insets(5, 5, 5, 5));
        btnOk2.setText("Help");
        btnOk2.setBounds(new Rectangle(275, 88, 40, 21));
        btnOk2.setHorizontalAlignment(SwingConstants.LEFT);
        btnOk2.setMargin(new Insets(5, 5, 5, 5));
        txtPass.setText("eccadmin");
        txtPass.setBounds(new Rectangle(90, 27, 195, 23));
        btnOk2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOk2_actionPerformed(e);
            }
        });
        lblCopyRgt1.setBounds(new Rectangle( 1, 92, 175, 21));
        lblCopyRgt1.setFont(new java.awt.Font("Arial", 0, 10));
        lblCopyRgt1.setText("<html><font color='#6569a'>Unpublished - All Rights Reserved</font></html>");
        lblCopyRgt.setFont(new java.awt.Font("Arial", 0, 10));
        lblCopyRgt.setText("<html><font color='#6569a'>Copyright @ 2004 Sample Storage Inc</font></html>");
        lblCopyRgt.setBounds(new Rectangle(1, 75, 175, 25));
        jPanel1.setBackground(new Color(255, 254, 254));
        lblVersion.setFont(new java.awt.Font("Dialog", 0, 11));
        lblVersion.setForeground(new Color(0, 49, 156));
        lblVersion.setText("Simulation Version 4.0");
        lblVersion.setBounds(new Rectangle(1, 46, 127, 27));
        lblTradeMark.setFont(new java.awt.Font("Dialog", 1, 16));
        lblTradeMark.setForeground(new Color(0, 49, 156));
        lblTradeMark.setText("<html>Sample ControlCenter</html>");
        lblTradeMark.setBounds(new Rectangle(3, 92, 159, 35));
        lblConsole.setFont(new java.awt.Font("Dialog", 1, 24));
        lblConsole.setForeground(new Color(0, 49, 156));
        lblConsole.setText("Console");
        lblConsole.setBounds(new Rectangle(5, 128, 182, 33));
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(imagePanel, null);
        // The labels are added before lblImage so they paint above the background image.
        imagePanel.add(lblConsole, null);
        imagePanel.add(lblTradeMark, null);
        imagePanel.add(lblVersion, null);
        imagePanel.add(lblImage, null);
        jPanel1.add(inputPanel, null);
        inputPanel.add(btnOk, null);
        inputPanel.add(btnOk1, null);
        inputPanel.add(btnOk2, null);
        inputPanel.add(lblCopyRgt, null);
        inputPanel.add(lblCopyRgt1, null);
        inputPanel.add(txtuser, null);
        inputPanel.add(txtPass, null);
        inputPanel.add(lblUseSaved, null);
        inputPanel.add(jCheckBox1, null);
        inputPanel.add(lblUserName, null);
        inputPanel.add(lblPass, null);
        ECCLogo = new ImageIcon("images/ECCLogo.gif").getImage();
        this.setIconImage(ECCLogo);
    }
    
    /**
     * Both inputs are trimmed before checkUser, but the stored loginUserName is the untrimmed
     * field text.
     */
    void btnOk_actionPerformed(ActionEvent e) {
        if(checkUser(txtuser.getText().trim(), new String(txtPass.getPassword()).trim())) {
            this.dispose();
            this.setVisible(false);
            mainFrame = new EcsMainFrame();
            mainFrame.loginUserName = txtuser.getText();
            String loginTime = null;
            // Login time uses day name, month name, day, 24-hour time, zone and year, taken from
            // the current clock.
            DateFormat currentDate= new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy");
            java.util.Date tempDate = new Date(System.currentTimeMillis());
            mainFrame.loginTime = currentDate.format(tempDate) ;
            mainFrame.setSize(900,680) ;
            // The main frame is only sized here; JSplash shows it after its status sequence, and
            // 500 makes the splash timer delay 25000 ms.
            splash=new JSplash(mainFrame, "images/splash/cc_splash.jpg" , 500 );
            splash.setVisible (true);
            // Install failures here are ignored, unlike setLookAndFeel, which logs them.
            try {
                UIManager.setLookAndFeel(new EccLookandFeel());
            }
            catch(Exception exc) {}
        } else {
            // Clearing the password does not fire key events, so OK keeps its enabled state until
            // the next key in the password field.
            JOptionPane.showMessageDialog(this, "User " + txtuser.getText() + " is not an ECC user", "Authentication failure", JOptionPane.ERROR_MESSAGE);
            txtuser.setText("");
            txtPass.setText("");
            txtuser.requestFocus();
        }
    }
    
    void btnOk1_actionPerformed(ActionEvent e) {
        // Ends the whole JVM, not just this window.
        System.exit(0);
    }
    
    void btnOk2_actionPerformed(ActionEvent e) {
       CommonClass.showHelp();
    }
    
    public JWindow getSplashScreen()
    {
        return splash;
    }
    public void keyTyped(KeyEvent e){
        enableDisableButton(e);
    }
    public void keyPressed(KeyEvent e){
        enableDisableButton(e);
    }
    public void keyReleased(KeyEvent e){
        enableDisableButton(e);
    }
    /**
     * OK is enabled only while the password field is non-empty; the field text changes after
     * pressed and typed events reach listeners, so the keyReleased call settles the state, e.g.
     * the first character enables OK on release.
     */
    protected void enableDisableButton(KeyEvent e){
        char c = e.getKeyChar();
        if (txtPass.getPassword().length > 0)
            btnOk.setEnabled(true);
        else
            btnOk.setEnabled(false);
    } //End of function enableDisableButton
    /**
     *@param strUser user name as input from the user
     *@param strPass password as entered by the user
     *@return boolean true or false suggesting whether authentication succeeded or not
     */
    public static boolean checkUser(String strUser, String strPass) {
        // Each line of the user file is split on '=' into name and password; the name matches
        // case-insensitively, the password exactly, and the scan stops at the first line where
        // both match.
        BufferedReader in = null;
        StringTokenizer st;
        String line;
        boolean foundUser = false;
        boolean foundPass = false;
        try {
            in= new BufferedReader(new FileReader("xmlfiles/ECCUser.txt"));
            while((line = in.readLine()) != null) {
                st = new StringTokenizer(line, "=");
                // Tokens are read in pairs, so with more pairs the last pair decides; a line with
                // an odd token count throws, and the catch returns false.
                while(st.hasMoreElements()) {
                    if(st.nextToken().equalsIgnoreCase(strUser))
                        foundUser = true;
                    else
                        foundUser = false;
                    if(st.nextToken().equals(strPass))
                        foundPass = true;
                    else
                        foundPass = false;
                }
                if(foundUser && foundPass) {
                    break; //from while
                }
            }
            in.close();
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch(Exception closeEx) {}
            }
        }
        // Returns the flags from the last line examined; an empty line leaves the previous line's
        // flags unchanged.
        if(foundUser && foundPass) {
            return true;
        } else {
            return false;
        }
    }
}

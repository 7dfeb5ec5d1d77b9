package com.lorriria.ecs.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <p>Restores the xml files by copying the xmlbackup directory under the working
 * directory into the xmlfiles directory, including subdirectories.</p>
 * <p>Subdirectories are copied on separate threads of one thread group, up to a
 * maximum thread count; beyond that they are copied recursively on the current thread.</p>
 */
public class ECCPersistant  {
    static final int BUFF_SIZE = 1048576;

    File source;
    File target;
    int sourcePrefixLength;
    int maxThreadCount;
    ThreadGroup dircopythreads;
    volatile boolean failed;

    /**
     * Main program
     * @param args not used
     */
    public static void main(String args[])  {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            ECCPersistant e =  new ECCPersistant();

			String backupDir=System.getProperty("user.dir")+"/xmlbackup";
			String xmlDir=System.getProperty("user.dir")+"/xmlfiles";

			e.copy(new File(backupDir), new File(xmlDir), 1000);
        } catch (Throwable t)  {
            t.printStackTrace();
        }
    }

    /**
     * Copies an xml directory to another xml directory.
     * @param source xml source directory
     * @param target xml directory target
     * @param maxThreadCount maximum thread count
     */
    public void copy(File source, File target, int maxThreadCount)  {
        try  {
            this.source = source;
            this.target = target;
            this.sourcePrefixLength = this.source.getAbsolutePath().length();
            this.maxThreadCount = maxThreadCount;
            this.dircopythreads = new ThreadGroup("ControlCenter Persistant");

            go();
        } catch(Exception e)  {}
    }

    /**
     * Make Persistant.
     * @exception java.lang.Exception  if there is a failure
     */
    public void go() throws Exception {
        System.currentTimeMillis();
        (new Thread(this.dircopythreads,  new SubdirCopy(this.source), "Control Center Persistant")).start();
        while(this.dircopythreads.activeCount() != 0)  {
            this.dircopythreads.list();
            Thread.currentThread().sleep(400);
        }

        JFrame frame = new JFrame();
        frame.setIconImage( new ImageIcon(System.getProperty("user.dir")+"/"+"images/ECCLogo.gif").getImage());
        //Tell the user whether the reset completed, then exit.
        if (this.failed)
            JOptionPane.showMessageDialog(frame,"Data reset did not complete; some files could not be copied. Please click OK to exit ", " Reset Control Center Simulator.",JOptionPane.ERROR_MESSAGE);
        else
            JOptionPane.showMessageDialog(frame,"Data reset completed. Please click OK to exit ", " Reset Control Center Simulator.",JOptionPane.INFORMATION_MESSAGE);
        System.exit(0);
    }

    /**
     * Copies from a subdirectory to another.
     * @see ECCPersistant
     */
    class SubdirCopy implements Runnable {
        File subdirectory;
        byte buffer[] = new byte[BUFF_SIZE];

        SubdirCopy(File subdirectory)  {
            this.subdirectory = subdirectory;
        }

        public void run()  {
            recurse(this.subdirectory);
        }

        public void copyfile(File source, File target)  {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(source);
                out = new FileOutputStream(target);
                while(true)  {
                    int bytesRead = in.read(buffer);
                    if (bytesRead == -1) break;
                    out.write(buffer, 0, bytesRead);
                }
                out.close();
                in.close();
            } catch(Exception e)  {
                ECCPersistant.this.failed = true;
                e.printStackTrace();
            } finally {
                try { if (out != null) out.close(); } catch (Exception e) {}
                try { if (in != null) in.close(); } catch (Exception e) {}
            }
        }

        public void recurse(File sourcedir) {
            File f[] = sourcedir.listFiles();
            if (f == null)  {
                ECCPersistant.this.failed = true;
                return;
            }
            for(int i = 0; i < f.length; i++)  {
                if (f[i].isDirectory())  {
                    if (ECCPersistant.this.dircopythreads.activeCount()<ECCPersistant.this.maxThreadCount)
                        (new Thread(ECCPersistant.this.dircopythreads,
                                    new SubdirCopy(f[i]),
                                    "Thread assigned to " + f[i])).start();
                    else
                        recurse(f[i]);
                }
                else  {
                    File targetfile = new File(ECCPersistant.this.target, f[i].getAbsolutePath().substring(ECCPersistant.this.sourcePrefixLength));
                    targetfile.getParentFile().mkdirs();
                    copyfile(f[i], targetfile);
                }
            }
        }
    }
}

/*
 * Rolls a random number from 1 to 20 and shows it in a small borderless window centered on the
 * screen. The window closes on a mouse press, or after about three seconds through a background
 * thread. Both paths hide and dispose the window. The thread checks visibility first, so it does
 * nothing if a click already closed it. Setup errors are printed to standard error.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class D20 {

    public static void main(String[] args) {
        try {
            final Window window = new Window(null);

            int n = new Random().nextInt(20) + 1;

            // Single digits get a leading space, so 7 becomes " 7" and takes the same width as
            // two-digit rolls like 20.
            String strNumber = (n > 9 ? "" : " ") + n;

            final JLabel label = new JLabel(" " + strNumber);
            
            label.setBorder(BorderFactory.createLineBorder(Color.BLUE));
            
            label.setFont(label.getFont().deriveFont(18f));
            window.add(label);

            window.setSize(36, 30);

            showCenteredOnScreen(window);

            window.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    window.setVisible(false);
                    window.dispose();
                }

            });

            new Thread(new Runnable() {

                public void run() {
                    synchronized (this) {
                        try {
                            // Nothing ever notifies this Runnable, so the wait works as a timed
                            // three-second pause. An interrupt only ends it early.
                            wait(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (window.isVisible()) {
                        window.setVisible(false);
                        window.dispose();
                    }
                }


            }).start();


        } catch (Throwable t) {
            t.printStackTrace(System.err);
        }
    }


    public static void showCenteredOnScreen(Window window) {
        Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
        double x = Math.max((screenDimension.getWidth() - window.getWidth()) / 2, 0);
        // Subtracting 10 lifts the window slightly above center, and Math.max keeps it on screen
        // when it is larger than the screen. For example, on a 1920x1080 screen with this 36x30
        // window, x is (1920-36)/2 = 942 and y is (1080-30)/2 - 10 = 515.
        double y = Math.max((screenDimension.getHeight() - window.getHeight()) / 2 - 10, 0);
        window.setLocation((int) x, (int) y);
        window.setVisible(true);
    }

}

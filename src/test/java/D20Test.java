/*
 * Tests call D20.main, find the one visible window it opened, and check the label's roll, where
 * the window sits, and both ways it closes. Every test leaves windows behind, so an @After step
 * disposes all of them; otherwise the next test would see more than one visible window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class D20Test {

    /**
     * Fails when more than one window is visible after main returns, or when none is.
     */
    private static Window startAndFindWindow() {
        D20.main(new String[0]);
        Window shown = null;
        for (Window window : Window.getWindows()) {
            if (window.isVisible()) {
                assertEquals("one window showing", null, shown);
                shown = window;
            }
        }
        assertTrue("a window showing", shown != null);
        return shown;
    }

    private static void assertClosed(Window window) {
        assertFalse(window.isVisible());
        assertFalse(window.isDisplayable());
    }

    @After
    public void disposeWindows() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    @Test
    public void mainShowsTheRollCentred() {
        Window window = startAndFindWindow();
        JLabel label = (JLabel) window.getComponent(0);
        // trim is needed because the label pads the roll to a leading space and two digits, so 7
        // shows as " 7".
        int roll = Integer.parseInt(label.getText().trim());
        assertTrue(roll >= 1 && roll <= 20);
        assertEquals(String.format(" %2d", roll), label.getText());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The expected spot is centred, then raised 10 pixels: a 1920-wide screen and a 100-wide
        // window give x = 910.
        assertEquals(new Point((screen.width - window.getWidth()) / 2,
                (screen.height - window.getHeight()) / 2 - 10), window.getLocation());
        // Putting in the widest roll checks that the window is wide enough for any value.
        label.setText(" 20");
        assertTrue(label.getPreferredSize().width <= window.getWidth());
    }

    @Test
    public void mousePressClosesTheWindow() {
        Window window = startAndFindWindow();
        window.dispatchEvent(new MouseEvent(window, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false));
        assertClosed(window);
    }

    @Test
    public void windowClosesItselfAfterThreeSeconds() throws InterruptedException {
        Window window = startAndFindWindow();
        // The two sleeps bracket the three-second close: the window is still visible at 2.0 s and
        // closed by 3.8 s.
        Thread.sleep(2000);
        assertTrue(window.isVisible());
        Thread.sleep(1800);
        assertClosed(window);
    }

    @Test
    public void windowLargerThanTheScreenGoesToTheCorner() {
        Window window = new Window(null);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        window.setSize(screen.width + 100, screen.height + 100);
        D20.showCenteredOnScreen(window);
        // Centring would give (-50, -60) here, but the expected location is the origin.
        assertEquals(new Point(0, 0), window.getLocation());
        assertTrue(window.isVisible());
    }

}

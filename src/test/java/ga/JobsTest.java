/*
 * Drives the whole program the way a user does, with one test per job. Before each test,
 * mainApp.main opens a new mainFrame. Every click and button press is sent through
 * SwingUtilities.invokeAndWait, so it has finished on the event thread before the test checks
 * anything. Species dialogs are found as windows owned by the frame. Their scores are checked
 * against movesToGoal, a separate scorer that the tests define themselves. After each test,
 * pressing Stop pauses any evolution threads, and then the frame is disposed.
 */
package ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job of the program, each started through ga.mainApp and driven as a user does.
 */
public class JobsTest {
    /**
     * The mainFrame opened for the current test, set in start and used by every helper and test.
     */
    mainFrame frame;

    @Before
    public void start() throws Exception {
        // Frame.getFrames also returns frames opened by earlier tests, so they are recorded first;
        // only a mainFrame missing from this set is taken.
        Set<Frame> before = new HashSet<Frame>(Arrays.asList(Frame.getFrames()));
        mainApp.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            if ((f instanceof mainFrame) && !before.contains(f)) {
                frame = (mainFrame) f;
            }
        }
        // An empty task run through invokeAndWait returns only after the events queued by opening
        // the window have been handled.
        onEdt(() -> { });
    }

    @After
    public void close() throws Exception {
        // Stop is pressed before dispose so the evolution threads stop changing the dialogs while
        // the frame is torn down.
        press(frame.StopB);
        onEdt(() -> frame.dispose());
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void press(AbstractButton b) throws Exception {
        onEdt(() -> b.doClick());
    }

    static void click(JTextField tile) throws Exception {
        // The event is a single click at (5, 5) inside the tile. dispatchEvent on the event thread
        // delivers it to the tile's mouse listeners before invokeAndWait returns.
        onEdt(() -> tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /**
     * The tiles are in row order, so index i holds board cell i + 1.
     */
    JTextField[] tiles() {
        return new JTextField[] {frame.p1, frame.p2, frame.p3, frame.p4, frame.p5, frame.p6,
                frame.p7, frame.p8, frame.p9};
    }

    /**
     * Joins the tile texts, for example "12345678x" for the solved board with the blank shown as
     * x.
     */
    String board() {
        StringBuilder s = new StringBuilder();
        for (JTextField t : tiles()) {
            s.append(t.getText());
        }
        return s.toString();
    }

    /**
     * Each press of Create Thread in these tests adds one Species dialog owned by the frame.
     */
    List<Species> species() {
        List<Species> all = new ArrayList<Species>();
        for (Window w : frame.getOwnedWindows()) {
            if (w instanceof Species) {
                all.add((Species) w);
            }
        }
        return all;
    }

    /**
     * Moves the blank by the genes (0=U, 1=D, 2=L, 3=R; none past the edge) on a copy of board
     * cells 1..9 and returns how many it takes to reach the goal, 300 when it never does.
     */
    static int movesToGoal(byte[] board, DNA dna) {
        // The board is copied so the frame's board stays unchanged. Cell 0 is unused, and the goal
        // puts the blank in cell 9.
        byte[] p = board.clone();
        byte[] goal = {0, 1, 2, 3, 4, 5, 6, 7, 8, 0};
        for (int i = 0; i < 300; i++) {
            int b = 1;
            // The blank is searched for again on every gene because each move shifts it. The board
            // must hold a 0 somewhere in cells 1..9.
            while (p[b] != 0) {
                b++;
            }
            int g = dna.chromosome[i];
            // For example, with the blank at b = 8, gene 3 gives to = 9. Since 8 % 3 is 2, the
            // move is not at an edge, so tile 8 moves to cell 8 and the blank reaches 9, which is
            // the goal, so the result is 1.
            int to = (g == 0) ? b - 3 : (g == 1) ? b + 3 : (g == 2) ? b - 1 : b + 1;
            // U is blocked on the top row (1..3), D on the bottom row (7..9), L on the left column
            // (1, 4, 7) and R on the right column (3, 6, 9).
            boolean edge = (g == 0 && b <= 3) || (g == 1 && b >= 7) || (g == 2 && b % 3 == 1)
                    || (g == 3 && b % 3 == 0);
            if (!edge) {
                p[b] = p[to];
                p[to] = 0;
            }
            // The goal is checked after every gene, blocked ones included, so the count is the
            // index of the first gene that finishes the puzzle.
            if (Arrays.equals(p, goal)) {
                return i + 1;
            }
        }
        return 300;
    }

    /**
     * Polls every 50 ms until the condition holds or the time runs out, then returns one last
     * check.
     */
    static boolean waitFor(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /**
     * Joins the dialog's run indicator and its five counters into one string so that snapshots can
     * be compared.
     */
    static String counters(Species s) {
        return s.runon.getText() + " " + s.fitC.getText() + " " + s.genC.getText() + " "
                + s.crossC.getText() + " " + s.mutaC.getText() + " " + s.reproC.getText();
    }

    @Test
    public void startOpensSolvedBoardWithControls() {
        assertTrue(frame.isShowing());
        assertEquals("Puzzle solve with Genetic Algorithm", frame.getTitle());
        assertEquals("12345678x", board());
        // The columns are 58 px apart and the rows 56 then 55 px apart; each tile is 38x34.
        int[] xs = {30, 88, 146};
        int[] ys = {27, 83, 138};
        for (int i = 0; i < 9; i++) {
            assertEquals(new Rectangle(xs[i % 3], ys[i / 3], 38, 34), tiles()[i].getBounds());
        }
        assertEquals("Create Thread", frame.threadC.getText());
        assertEquals(new Rectangle(30, 189, frame.threadC.getPreferredSize().width, 23),
                frame.threadC.getBounds());
        assertEquals("Start", frame.StartB.getText());
        assertEquals(new Rectangle(new Point(31, 227), frame.StartB.getPreferredSize()),
                frame.StartB.getBounds());
        assertEquals("Stop", frame.StopB.getText());
        assertEquals(new Rectangle(new Point(100, 227), frame.StopB.getPreferredSize()),
                frame.StopB.getBounds());
        assertTrue(frame.statusBar.isShowing());
        assertEquals("Puzzle solve with Genetic Algorithm", frame.statusBar.getText());
    }

    @Test
    public void clickBesideBlankSlidesTileOthersDoNothing() throws Exception {
        // p8 is next to the blank in cell 9, so it slides. p1 is not next to the blank, so nothing
        // changes. p5 is above the blank, now in cell 8, so it slides down.
        click(frame.p8);
        assertEquals("1234567x8", board());
        assertEquals(0, frame.p[8]);
        click(frame.p1);
        assertEquals("1234567x8", board());
        click(frame.p5);
        assertEquals("1234x6758", board());
    }

    @Test
    public void createThreadOpensSpeciesDialogs() throws Exception {
        click(frame.p8);
        press(frame.threadC);
        press(frame.threadC);
        List<Species> all = species();
        assertEquals(2, all.size());
        // Gives the dialogs and their threads time to show their first values.
        Thread.sleep(1100);
        for (Species s : all) {
            assertTrue(s.isShowing());
            assertEquals("species Puzzle solve", s.getTitle());
            assertTrue(s.bodyGene.getText().matches("[UDLR]{300}"));
            // The dialog's score must match the test's own scoring of its chromosome on the
            // current board.
            assertEquals(String.valueOf(movesToGoal(frame.p, s.specy)), s.fitC.getText());
            // Before Start, the indicator reads "*" and every counter except fitness is 0.
            assertEquals("* " + s.fitC.getText() + " 0 0 0 0", counters(s));
            assertEquals(new Rectangle(47, 46, 72, 17), s.fitC.getBounds());
            assertEquals(new Rectangle(new Point(7, 49), s.jLabel2.getPreferredSize()),
                    s.jLabel2.getBounds());
            boolean running = false;
            // Searches all live threads for an Evolution thread whose spe field is this dialog.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                running |= (t instanceof Evolution) && ((Evolution) t).spe == s && t.isAlive();
            }
            assertTrue(running);
        }
    }

    @Test
    public void startEvolvesToASolution() throws Exception {
        // six moves from the goal, so a fresh chromosome almost never solves it yet
        for (JTextField tile : new JTextField[] {frame.p8, frame.p5, frame.p4, frame.p1, frame.p2,
                frame.p3}) {
            click(tile);
        }
        press(frame.threadC);
        Species s = species().get(0);
        // the evolution thread must change the dialog's components on the event thread only
        AtomicBoolean offEdt = new AtomicBoolean();
        // compareAndSet from false keeps the flag true once any change has happened off the event
        // thread.
        Runnable seen = () -> offEdt.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
        onEdt(() -> s.runon.addPropertyChangeListener("text", e -> seen.run()));
        onEdt(() -> s.genC.getDocument().addUndoableEditListener(e -> seen.run()));
        press(frame.StartB);
        // A score below 300 means some prefix of the genes reaches the goal.
        assertTrue(waitFor(() -> s.fitness < 300, 30000));
        press(frame.StopB);
        // Waits for the paused thread to settle before its values are read.
        Thread.sleep(1200);
        assertFalse(offEdt.get());
        assertEquals(s.fitness, movesToGoal(frame.p, s.specy));
        assertEquals(String.valueOf(s.fitness), s.fitC.getText());
        // Every generation is counted as exactly one crossover, mutation or reproduction, so the
        // three counters add up to the generation count.
        long sum = Long.parseLong(s.crossC.getText()) + Long.parseLong(s.mutaC.getText())
                + Long.parseLong(s.reproC.getText());
        assertEquals(String.valueOf(sum), s.genC.getText());
    }

    @Test
    public void stopPausesEveryDialogAndStartResumes() throws Exception {
        click(frame.p8);
        press(frame.threadC);
        press(frame.threadC);
        press(frame.StartB);
        for (Species s : species()) {
            // The indicator moving away from "*" shows that the thread has started.
            assertTrue(waitFor(() -> !s.runon.getText().equals("*"), 5000));
        }
        press(frame.StopB);
        Thread.sleep(1200);
        List<String> paused = new ArrayList<String>();
        for (Species s : species()) {
            paused.add(counters(s));
        }
        // While paused, none of the counters may change for 1.5 s.
        Thread.sleep(1500);
        for (int i = 0; i < paused.size(); i++) {
            assertEquals(paused.get(i), counters(species().get(i)));
        }
        press(frame.StartB);
        for (Species s : species()) {
            // After Start resumes the dialogs, each indicator must change again.
            String indicator = s.runon.getText();
            assertTrue(waitFor(() -> !s.runon.getText().equals(indicator), 5000));
        }
    }
}

/*
 * Shows one evolving candidate for the 3x3 sliding puzzle and scores candidates against the
 * starting values in the main frame. Each gene from 0 to 3 moves the empty cell up, down, left or
 * right, and fitFunc replays the genes on a copy and returns how many moves reach the goal. The
 * Frame constructor creates a random candidate, scores it and starts an Evolution thread that
 * overwrites the candidate, score and counters; closing the window interrupts that thread. The
 * thread calls showrun and updateINFO on the event thread to redraw.
 */
package ga;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Species extends JDialog {
    
    mainFrame mainF;
    
    /**
     * Chromosome length; also the number of letters shown and the score returned when no prefix of
     * the genes solves the board.
     */
    int size = 300;
    /**
     * Generation and the three counters below are raised only by the Evolution thread, once per
     * accepted improvement.
     */
    long generation = 0;
    /**
     * Score of specy; lower is better.
     */
    int fitness = 0;
    int crossCC = 0;
    int mutaCC = 0;
    int reproCC = 0;
    
    DNA specy;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainP = new JPanel();
    JLabel statusBar = new JLabel();
    JPanel infoP = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField genC = new JTextField();
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel2 = new JLabel();
    JTextField fitC = new JTextField();
    JTextArea bodyGene = new JTextArea();
    JLabel reText = new JLabel();
    JTextField reproC = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField mutaC = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField crossC = new JTextField();
    JLabel spacer = new JLabel();
    JPanel westP = new JPanel();
    JPanel eastP = new JPanel();
    JPanel northP = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    JLabel runon = new JLabel();

    /**
     * If jbInit throws, the trace is printed and the dialog is still sized and returned, possibly
     * with widgets missing.
     */
    public Species(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            this.setSize(new Dimension(360, 250));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds only the widgets; mainF and specy stay null, so updateINFO and fitFunc need the Frame
     * constructor.
     */
    public Species() {
        this(null, "", false);
    }
    
    public Species(Frame frame) {
        this(frame, "species Puzzle solve", false);
        
        // The frame must be a mainFrame, or this cast throws ClassCastException before any thread
        // starts.
        mainF = (mainFrame)frame;
        
        // A max of 3 gives genes 0 to 3, exactly the four values that showDNA and moveP act on.
        specy = new DNA(3, size);
        fitness = fitFunc(specy);

        updateINFO();
        
        // The thread reads and writes this dialog's fields directly. Closing the dialog ends it.
        Evolution ee = new Evolution(this);
        ee.setPriority(Thread.NORM_PRIORITY);
        ee.start();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                ee.interrupt();
            }
        });

        show();
    }

    // Component initialization
    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        
        panel1.setLayout(borderLayout1);
        
        statusBar.setFont(new java.awt.Font("Dialog", Font.PLAIN, 15));
        statusBar.setForeground(Color.black);
        statusBar.setText("Species for Puzzle solve");

        panel1.setBackground(Color.pink);
        mainP.setLayout(borderLayout2);
        jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        jLabel1.setText("Generation");
        genC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        genC.setEditable(false);
        genC.setText("0");
        infoP.setLayout(xYLayout1);
        jLabel2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        jLabel2.setText("Fitness");
        fitC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        fitC.setEditable(false);
        fitC.setText("0");
        bodyGene.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        bodyGene.setBorder(BorderFactory.createLineBorder(Color.black));
        bodyGene.setEditable(false);
        bodyGene.setMargin(new Insets(0, 0, 0, 0));
        bodyGene.setText("Chromosome");
        bodyGene.setLineWrap(true);
        bodyGene.setTabSize(8);
        bodyGene.setWrapStyleWord(true);
        reText.setText("Reproduction");
        reText.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        reproC.setText("0");
        reproC.setEditable(false);
        reproC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        jLabel4.setText("Mutation");
        jLabel4.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        mutaC.setText("0");
        mutaC.setEditable(false);
        mutaC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        jLabel5.setText("Crossover");
        jLabel5.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        crossC.setText("0");
        crossC.setEditable(false);
        crossC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        spacer.setText("");
        runon.setFont(new java.awt.Font("Dialog", Font.BOLD, 15));
        runon.setText("*");
        getContentPane().add(panel1);
        panel1.add(mainP, BorderLayout.CENTER);
        mainP.add(infoP,  BorderLayout.SOUTH);
        panel1.add(statusBar, BorderLayout.SOUTH);
        infoP.add(fitC, new XYConstraints(47, 46, 72, 17));
        infoP.add(jLabel2, new XYConstraints(7, 49, -1, -1));
        infoP.add(crossC, new XYConstraints(58, 10, 45, 17));
        infoP.add(reproC, new XYConstraints(287, 10, 45, 17));
        infoP.add(reText,  new XYConstraints(213, 13, -1, -1));
        infoP.add(mutaC, new XYConstraints(160, 10, 45, 17));
        infoP.add(jLabel4,  new XYConstraints(111, 13, -1, -1));
        infoP.add(jLabel5,  new XYConstraints(7, 13, -1, -1));
        mainP.add(bodyGene, BorderLayout.CENTER);
        mainP.add(westP, BorderLayout.WEST);
        infoP.add(spacer,     new XYConstraints(337, 58, 24, 13));
        infoP.add(genC, new XYConstraints(193, 46, 72, 17));
        infoP.add(jLabel1,  new XYConstraints(129, 49, -1, -1));
        infoP.add(runon, new XYConstraints(272, 38, 72, 27));
        mainP.add(eastP, BorderLayout.EAST);
        mainP.add(northP, BorderLayout.NORTH);
    }

    // running indicator cycling through "*", "o" ... "ooooo"
    void showrun() {
        // Text outside the six known states is left as it is, and the cycle stops there.
        String tag = runon.getText();
        if (tag.equals("*"))
            runon.setText("o");
        else if (tag.equals("o"))
            runon.setText("oo");
        else if (tag.equals("oo"))
            runon.setText("ooo");
        else if (tag.equals("ooo"))
            runon.setText("oooo");
        else if (tag.equals("oooo"))
            runon.setText("ooooo");
        else if (tag.equals("ooooo"))
            runon.setText("*");
    }

    void updateFitness() {
        fitC.setText(String.valueOf(fitness));
    }
    
    /**
     * Reads fields that the Evolution thread writes; after the first call in the constructor, it
     * is called only on the event thread after each pass.
     */
    void updateINFO() {
        showDNA();
        
        updateFitness();
        
        genC.setText(String.valueOf(generation));
        crossC.setText(String.valueOf(crossCC));
        reproC.setText(String.valueOf(reproCC));
        mutaC.setText(String.valueOf(mutaCC));
    }
    
    /**
     * Maps genes 0, 1, 2 and 3 to U, D, L and R, and any other value adds no letter; with size 300
     * the text area gets 300 letters and wraps them.
     */
    void showDNA() {
        String dnaText = "";
        
        for (int i=0; i<size; i++) {
           if (specy.chromosome[i]==0) {
               dnaText = dnaText.concat("U");
           }
           else if (specy.chromosome[i]==1) {
               dnaText = dnaText.concat("D");
           }
           else if (specy.chromosome[i]==2) {
               dnaText = dnaText.concat("L");
           }
           else if (specy.chromosome[i]==3) {
               dnaText = dnaText.concat("R");
           }
        }
        bodyGene.setText(dnaText);
    }
    
    //////////////////////////////////////////////////////////////////////////
    //Evolution
    
    // position (1-9) of the empty tile, or 0 if there is none
    int findX(byte p[]) {
        int pos;
        
        // Index 0 is never read; cells 1 to 9 form the grid in row order, with 1-3 on top and 7-9
        // at the bottom.
        for (pos=1; pos<10; pos++) {
            if (p[pos]==0) {
                return pos;
            }
        }
        return 0;
    }
    
    /**
     * pos is the empty cell, and it swaps with the cell one row above; for example, an empty cell
     * at 5 moves to 2, and the tile from 2 drops to 5. On the top row nothing moves, yet the gene
     * is still spent.
     */
    void moveUP(byte p[], int pos) {
        if ((pos==1)|(pos==2)|(pos==3)) {
            
        }
        else {
            int newpos = pos-3;
            byte temp = p[pos];
            p[pos] = p[newpos];
            p[newpos] = temp;
        }
    }
    
    /**
     * Swaps the empty cell with the one a row below (pos+3); on the bottom row 7-9 nothing moves.
     */
    void moveDOWN(byte p[], int pos) {
        if ((pos==7)|(pos==8)|(pos==9)) {
            
        }
        else {
            int newpos = pos+3;
            byte temp = p[pos];
            p[pos] = p[newpos];
            p[newpos] = temp;
        }
    }
    
    /**
     * Swaps with pos-1; cells 1, 4 and 7 form the left column, where nothing moves.
     */
    void moveLEFT(byte p[], int pos) {
        if ((pos==1)|(pos==4)|(pos==7)) {
            
        }
        else {
            int newpos = pos-1;
            byte temp = p[pos];
            p[pos] = p[newpos];
            p[newpos] = temp;
        }
    }
    
    /**
     * Swaps with pos+1; cells 3, 6 and 9 form the right column, where nothing moves.
     */
    void moveRIGHT(byte p[], int pos) {
        if ((pos==3)|(pos==6)|(pos==9)) {
            
        }
        else {
            int newpos = pos+1;
            byte temp = p[pos];
            p[pos] = p[newpos];
            p[newpos] = temp;
        }
    }
    
    /**
     * Applies gene i of the candidate passed in, not the dialog's own specy, which this parameter
     * hides; values other than 0-3 leave the board unchanged.
     */
    void moveP(int i, byte p[], int pos, DNA specy) {
        int gene = specy.chromosome[i];
        
        if (gene==0) {
            moveUP(p, pos);
        }
        else if (gene==1) {
            moveDOWN(p, pos);
        }
        else if (gene==2) {
            moveLEFT(p, pos);
        }
        else if (gene==3) {
            moveRIGHT(p, pos);
        }
    }

    /**
     * The goal is tiles 1 to 8 in order, with the empty cell last at 9.
     */
    boolean isGoal(byte p[]) {
        if ((p[1]==1)&(p[2]==2)&(p[3]==3)&(p[4]==4)&(p[5]==5)&
            (p[6]==6)&(p[7]==7)&(p[8]==8)&(p[9]==0)) {
            return true;
        }
        return false;
    }
    
    // number of moves needed to reach the goal; lower is better
    public int fitFunc(DNA specy) {
        // Cells 1-9 are copied into a fresh array on each call, so the moves here never write to
        // mainF.p, and every candidate starts from the same values.
        byte[] p = new byte[10];
        int i;
        int pos;
        
        for (i=1; i<10; i++) {
            p[i] = mainF.p[i];
        }
        
        for (i=0; i<size; i++) {
            // The empty cell is searched again before each move because the previous move may have
            // shifted it.
            pos = findX(p);
            
            if (pos==0) {
                // A board without a 0 in cells 1-9 gives this score to every candidate, so they
                // all tie and none is accepted.
                return 9999999;
            }
            
            // The move is applied before the goal test, so even an already solved board scores 1,
            // not 0.
            moveP(i, p, pos, specy);
            
            if (isGoal(p)) {
                // Returns the number of moves used; for example, reaching the goal after genes 0
                // to 4 gives 5.
                return (i+1);
            }
        }
        
        // No prefix solved the board; the result equals size, which is 300 here.
        return size;
    }
}

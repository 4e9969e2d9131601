/*
 * Shows a 3x3 sliding puzzle in a fixed-size window and lets the user move tiles by clicking them.
 * The board lives in the byte array p: slots 1 to 9 are in row-major order, and 0 marks the gap.
 * Each tile's click handler swaps its slot with a neighbouring empty slot, then calls updatePad to
 * copy the array into the nine text fields. Start and Stop only set or clear the evo flag, and
 * Create Thread constructs a Species with this frame. Separate adapter classes route each Swing
 * event to the matching handler here.
 */
package ga;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class mainFrame extends JFrame
{
  //-- Auxiliar Variables --
   boolean evo = false;
   
  //-- 0 is empty byte --
   byte p[] = new byte[10];
   
  //-- Border Layout --
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel MainP = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JTextField p1 = new JTextField();
  JTextField p2 = new JTextField();
  JTextField p3 = new JTextField();
  JTextField p4 = new JTextField();
  JTextField p5 = new JTextField();
  JTextField p6 = new JTextField();
  JTextField p7 = new JTextField();
  JTextField p8 = new JTextField();
  JTextField p9 = new JTextField();
  JButton StartB = new JButton();
  JLabel statusBar = new JLabel();
  JButton threadC = new JButton();
  JButton StopB = new JButton();
  
  //-- Construct the frame --
  public mainFrame()
  {
    // Needed so processWindowEvent receives window events even though no WindowListener is
    // registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      // If jbInit throws, the trace is printed and the frame is still returned, possibly
      // half-built, and p stays all zeros because it is filled last.
      e.printStackTrace();
    }
  }
  
  //-- Component initialization --
  private void jbInit() throws Exception
  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setResizable(false);
    this.setSize(new Dimension(250, 330));
    this.setTitle("Puzzle solve with Genetic Algorithm");
    MainP.setLayout(xYLayout1);
    p1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p1.setEditable(false);
    p1.setText("1");
    p1.addMouseListener(new mainFrame_p1_mouseAdapter(this));
    p2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p2.setEditable(false);
    p2.setText("2");
    p2.addMouseListener(new mainFrame_p2_mouseAdapter(this));
    p3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p3.setEditable(false);
    p3.setText("3");
    p3.addMouseListener(new mainFrame_p3_mouseAdapter(this));
    p4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p4.setEditable(false);
    p4.setText("4");
    p4.addMouseListener(new mainFrame_p4_mouseAdapter(this));
    p5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p5.setEditable(false);
    p5.setText("5");
    p5.addMouseListener(new mainFrame_p5_mouseAdapter(this));
    p6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p6.setEditable(false);
    p6.setText("6");
    p6.addMouseListener(new mainFrame_p6_mouseAdapter(this));
    p7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p7.setEditable(false);
    p7.setText("7");
    p7.addMouseListener(new mainFrame_p7_mouseAdapter(this));
    p8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p8.setEditable(false);
    p8.setText("8");
    p8.addMouseListener(new mainFrame_p8_mouseAdapter(this));
    p9.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    p9.setEditable(false);
    p9.setText("x");
    p9.addMouseListener(new mainFrame_p9_mouseAdapter(this));
    MainP.setFont(new java.awt.Font("SansSerif", Font.BOLD, 10));
    StartB.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    StartB.setText("Start");
    StartB.addActionListener(new mainFrame_StartB_actionAdapter(this));
    statusBar.setFont(new java.awt.Font("Dialog", Font.PLAIN, 15));
    statusBar.setForeground(Color.red);
    statusBar.setRequestFocusEnabled(true);
    statusBar.setText("Puzzle solve with Genetic Algorithm");
    contentPane.setBackground(SystemColor.info);
    threadC.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    threadC.setText("Create Thread");
    threadC.addActionListener(new mainFrame_threadC_actionAdapter(this));
    StopB.setText("Stop");
    StopB.addActionListener(new mainFrame_StopB_actionAdapter(this));
    StopB.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    // XYLayout places each field at an absolute x,y with size 38x34. Columns at x 30, 88 and 146
    // and rows at y 27, 83 and 138 put p1 to p9 in row-major order, and the neighbour checks in
    // the click handlers rely on that order.
    MainP.add(p5, new XYConstraints(88, 83, 38, 34));
    MainP.add(p9, new XYConstraints(146, 138, 38, 34));
    MainP.add(p6, new XYConstraints(146, 83, 38, 34));
    MainP.add(p3, new XYConstraints(146, 27, 38, 34));
    MainP.add(p2, new XYConstraints(88, 27, 38, 34));
    MainP.add(p8, new XYConstraints(88, 138, 38, 34));
    MainP.add(p7, new XYConstraints(30, 138, 38, 34));
    MainP.add(p4, new XYConstraints(30, 83, 38, 34));
    MainP.add(p1, new XYConstraints(30, 27, 38, 34));
    contentPane.add(MainP, BorderLayout.CENTER);
    MainP.add(threadC, new XYConstraints(30, 189, -1, 23));
    MainP.add(StartB, new XYConstraints(31, 227, -1, -1));
    MainP.add(StopB, new XYConstraints(100, 227, -1, -1));
    contentPane.add(statusBar, BorderLayout.SOUTH);
    //-- Start default puzzle --
    for (byte i=1;i < 9; i++)
    {
    	// Builds the solved layout: slots 1 to 8 hold tiles 1 to 8 and slot 9 is the gap. This
    	// matches the texts already set on the fields, so updatePad is not needed here.
    	p[i] = i;
    }
    p[9] = 0;    
  }
  //-- Overridden so we can exit when window is closed --
  protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // Ends the whole JVM, not just this window, so any other running threads stop as well.
      System.exit(0);
    }
  }
  void p6_mouseClicked(MouseEvent e) 
  {
	    
    // Only slots 3, 5 and 9 share an edge with slot 6, and the first empty one found is swapped
    // with it. If none is empty, nothing moves, but updatePad still rewrites the fields.
    if (p[3] == 0)
    {
      byte temp = p[6];
      p[6] = p[3];
      p[3] = temp;
    }
    else if(p[5] == 0)
    {
      byte temp = p[6];
      p[6] = p[5];
      p[5] = temp;
    }
    else if(p[9]== 0)
    {
      byte temp = p[6];
      p[6] = p[9];
      p[9] = temp;
    }
    updatePad();
  }
  void p1_mouseClicked(MouseEvent e) 
  {
	    
    // Corner slot 1 borders only slots 2 and 4.
    if (p[2] == 0)
    {
      byte temp = p[1];
      p[1] = p[2];
      p[2] = temp;
    }
    else if(p[4] == 0)
    {
      byte temp = p[1];
      p[1] = p[4];
      p[4] = temp;
    }  
    updatePad();
  }
  void p2_mouseClicked(MouseEvent e) 
  {
	    
    // Slot 2 borders slots 1, 3 and 5.
    if (p[1] == 0)
    {
      byte temp = p[2];
      p[2] = p[1];
      p[1] = temp;
    }
    else if(p[5] == 0)
    {
      byte temp = p[2];
      p[2] = p[5];
      p[5] = temp;
    }
    else if(p[3] == 0)
    {
      byte temp = p[2];
      p[2] = p[3];
      p[3] = temp;
    }
    updatePad();
  }
  void p3_mouseClicked(MouseEvent e) 
  {
	    
    // Corner slot 3 borders only slots 2 and 6.
    if (p[2] == 0)
    {
      byte temp = p[3];
      p[3] = p[2];
      p[2] = temp;
    }
    else if(p[6] == 0)
    {
      byte temp = p[3];
      p[3] = p[6];
      p[6] = temp;
    }   
    updatePad();
  }
  void p4_mouseClicked(MouseEvent e) 
  {
	    
    // Slot 4 borders slots 1, 5 and 7.
    if (p[1] == 0)
    {
      byte temp = p[4];
      p[4] = p[1];
      p[1] = temp;
    }
    else if(p[5] == 0)
    {
      byte temp = p[4];
      p[4] = p[5];
      p[5] = temp;
    }
    else if(p[7] == 0)
    {
      byte temp = p[4];
      p[4] = p[7];
      p[7] = temp;
    }
    updatePad();
  }
  void p5_mouseClicked(MouseEvent e) 
  {
	    
    // The centre slot is the only one with four neighbours: slots 2, 4, 6 and 8.
    if (p[2] == 0)
    {
      byte temp = p[5];
      p[5] = p[2];
      p[2] = temp;
    }
    else if(p[4] == 0)
    {
      byte temp = p[5];
      p[5] = p[4];
      p[4] = temp;
    }
    else if(p[6] == 0)
    {
      byte temp = p[5];
      p[5] = p[6];
      p[6] = temp;
    }
    else if(p[8] == 0)
    {
      byte temp = p[5];
      p[5] = p[8];
      p[8] = temp;
    }
    updatePad();
  }
  void p7_mouseClicked(MouseEvent e) 
  {
	    
    // Corner slot 7 borders only slots 4 and 8.
    if (p[4] == 0)
    {
      byte temp = p[7];
      p[7] = p[4];
      p[4] = temp;
    }
    else if(p[8] == 0)
    {
      byte temp = p[7];
      p[7] = p[8];
      p[8] = temp;
    }   
    updatePad();
  }
  void p8_mouseClicked(MouseEvent e) 
  {
	    
    // Example from the start layout: slots 5 and 7 hold 5 and 7, and slot 9 is 0. The third branch
    // swaps them, leaving p[8]=0 and p[9]=8, so field p8 shows x and p9 shows 8.
    if (p[5] == 0)
    {
      byte temp = p[8];
      p[8] = p[5];
      p[5] = temp;
    }
    else if(p[7] == 0)
    {
      byte temp = p[7];
      p[7] = p[8];
      p[8] = temp;
    } 
    else if(p[9] == 0)
    {
      byte temp = p[8];
      p[8] = p[9];
      p[9] = temp;
    }  
    updatePad();
  }
  void p9_mouseClicked(MouseEvent e) 
  {
	    
    // Clicking the gap itself moves nothing: there is only one 0, so when p[9] is 0, slots 6 and 8
    // are non-zero.
    if (p[6] == 0)
    {
      byte temp = p[9];
      p[9] = p[6];
      p[6] = temp;
    }
    else if(p[8] == 0)
    {
      byte temp = p[9];
      p[9] = p[8];
      p[8] = temp;
    }    
    updatePad();
  }
  void threadC_actionPerformed(ActionEvent e) 
  {
	  // Constructs a Species with this frame and keeps no reference, so each click creates another
	  // one.
	  new Species(this);
  }
  void StartB_actionPerformed(ActionEvent e) {
	  evo = true;
  }
  
  /**
   * Clearing the flag pauses every Species; their threads keep waiting until Start sets it again.
   */
  void StopB_actionPerformed(ActionEvent e) 
  {
	  evo = false;
  }
  void updatePad()
  {
	  // Rewrites all nine fields from p, showing 0 as "x" and any other value as its number. Every
	  // click handler ends with this call, so the fields match the array after each move.
	  if (p[1] == 0)
	      p1.setText("x");
	  else
	      p1.setText(String.valueOf(p[1]));
	  if (p[2] == 0)
	      p2.setText("x");
	  else
	      p2.setText(String.valueOf(p[2]));
	  if (p[3] == 0)
	      p3.setText("x");
	  else
	      p3.setText(String.valueOf(p[3]));
	  if (p[4] == 0)
	      p4.setText("x");
	  else
	      p4.setText(String.valueOf(p[4]));
	  if (p[5] == 0)
	      p5.setText("x");
	  else
	      p5.setText(String.valueOf(p[5]));
	  if (p[6] == 0)
	      p6.setText("x");
	  else
	      p6.setText(String.valueOf(p[6]));
	  if (p[7] == 0)
	      p7.setText("x");
	  else
	      p7.setText(String.valueOf(p[7]));
	  if (p[8] == 0)
	      p8.setText("x");
	  else
	      p8.setText(String.valueOf(p[8]));
	  if (p[9] == 0)
	      p9.setText("x");
	  else
	      p9.setText(String.valueOf(p[9]));
  }
}

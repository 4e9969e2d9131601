/*
 * Forwards Stop button clicks to the frame's StopB_actionPerformed, which clears the evo flag.
 */
package ga;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class mainFrame_StopB_actionAdapter implements ActionListener {
  mainFrame adaptee;

  mainFrame_StopB_actionAdapter(mainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.StopB_actionPerformed(e);
  }
}

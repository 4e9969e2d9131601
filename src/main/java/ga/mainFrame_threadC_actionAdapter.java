/*
 * Forwards Create Thread button clicks to threadC_actionPerformed, which constructs a new Species
 * from the frame.
 */
package ga;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class mainFrame_threadC_actionAdapter implements ActionListener {
  mainFrame adaptee;

  mainFrame_threadC_actionAdapter(mainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.threadC_actionPerformed(e);
  }
}

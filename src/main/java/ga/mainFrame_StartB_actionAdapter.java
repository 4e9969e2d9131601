/*
 * Forwards Start button clicks to the frame's StartB_actionPerformed, which sets the evo flag.
 */
package ga;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class mainFrame_StartB_actionAdapter implements ActionListener {
  mainFrame adaptee;

  mainFrame_StartB_actionAdapter(mainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.StartB_actionPerformed(e);
  }
}

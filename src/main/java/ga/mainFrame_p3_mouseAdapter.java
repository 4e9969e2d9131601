/*
 * Passes each mouse click on field p3 to the frame's p3_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p3_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p3_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p3_mouseClicked(e);
  }
}

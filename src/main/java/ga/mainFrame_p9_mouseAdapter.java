/*
 * Passes each mouse click on field p9 to the frame's p9_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p9_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p9_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p9_mouseClicked(e);
  }
}

/*
 * Passes each mouse click on field p5 to the frame's p5_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p5_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p5_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p5_mouseClicked(e);
  }
}

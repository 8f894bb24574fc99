/*
 * Offers zoom, pan and undo choices for one coordinate view and forwards each to the
 * CoordinatesWithZoom that owns the popup. Unlike the menu bar and toolbar, it passes no DOMAIN or
 * RANGE argument, because the owning view already fixes which coordinates are meant.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class ZMapPopupMenu extends JPopupMenu
  implements ActionListener {

  private JMenuItem zoomIn       = new JMenuItem( "Zoom In" );
  private JMenuItem zoomOut      = new JMenuItem( "Zoom Out" );
  private JMenuItem panLeft      = new JMenuItem( "Pan Left" );
  private JMenuItem panRight     = new JMenuItem( "Pan Right" );
  private JMenuItem panUp        = new JMenuItem( "Pan Up" );
  private JMenuItem panDown      = new JMenuItem( "Pan Down" );
  private JMenuItem undoZoomPan  = new JMenuItem( "Undo Zoom/Pan" );

  private CoordinatesWithZoom parent = null;

  public ZMapPopupMenu( CoordinatesWithZoom parent ) {
    super();

    this.parent = parent;
    this.add( this.zoomIn );
    this.add( this.zoomOut );
    this.add( new JSeparator() );
    this.add( this.panLeft );
    this.add( this.panRight );
    this.add( this.panUp );
    this.add( this.panDown );
    this.add( new JSeparator() );
    this.add( this.undoZoomPan );
    this.add( new JSeparator() );
    // The Cancel item has no listener, so choosing it only closes the popup, as a JPopupMenu does
    // after any item is chosen.
    this.add( new JMenuItem( "Cancel" ) );

    this.zoomIn.addActionListener( this );
    this.zoomOut.addActionListener( this );
    this.panLeft.addActionListener( this );
    this.panRight.addActionListener( this );
    this.panUp.addActionListener( this );
    this.panDown.addActionListener( this );
    this.undoZoomPan.addActionListener( this );

    // Undo starts disabled; the owner enables it through setUndoMenuEnabled.
    this.undoZoomPan.setEnabled( false );
  }
  
  public void setUndoMenuEnabled( boolean state ) {
    this.undoZoomPan.setEnabled( state );
  }

  public void actionPerformed( ActionEvent ae ) {
    // Sources are matched by reference, and pan directions are lower-case words as in the menu
    // bar.
    if ( ae.getSource() == this.zoomOut ) {
      this.parent.zoomOut();
    } else if ( ae.getSource() == this.zoomIn ) {
      this.parent.zoomIn();
    } else if ( ae.getSource() == this.panLeft ) {
      this.parent.pan( "left" );
    } else if ( ae.getSource() == this.panRight ) {
      this.parent.pan( "right" );
    } else if ( ae.getSource() == this.panUp ) {
      this.parent.pan( "up" );
    } else if ( ae.getSource() == this.panDown ) {
      this.parent.pan( "down" );
    } else if ( ae.getSource() == this.undoZoomPan ) {
      this.parent.undoZoomPan();
    }
  }

}

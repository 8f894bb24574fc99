/*
 * Builds the tool bar of a ZMap window: a function entry field, draw and stop buttons, four
 * line-type check boxes, options buttons, zoom and undo buttons for domain and range, a
 * drawing-delay slider and help. Every control reports to this one object, which forwards actions
 * to the owning ZMapper. For the function field, the draw button and the check boxes, it also asks
 * the parent to redraw the graph. The parent reads the function text through getFunction, which
 * normalises it, and keeps the check boxes in step through the get/set pairs; slider changes reach
 * the parent as a delay only once dragging ends.
 */
import bgw.util.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ZMapToolbar extends JToolBar
    implements ActionListener, ChangeListener {
  
  // CONSTANTS
  
  private static final Font CHECKBOX_FONT = new Font( "Serif", Font.PLAIN, 10 );
  private static final Font FUNCTION_FONT = new Font( "Serif", Font.PLAIN, 11 );
  private static final Insets ZERO_INSETS = new Insets( 0, 0, 0, 0 );

  // TOOL BAR WIDGETS

  private JButton draw            = null;
  private JButton stop            = null;
  private JButton zoomOutDomain   = null;
  private JButton zoomOutRange    = null;
  private JButton zoomInDomain    = null;
  private JButton zoomInRange     = null;
  private JButton zoomUndoDomain  = null;
  private JButton zoomUndoRange   = null;
  private JButton optionsWindow   = null;
  private JButton optionsLines    = null;
  private JButton optionsPolar    = null;
  private JButton help            = null;

  private JLabel  functLabel      = new JLabel( "f(z) = " );

  private JCheckBox graphHoriz      = new JCheckBox( "H-lines", true );
  private JCheckBox graphVert       = new JCheckBox( "V-lines", true );
  private JCheckBox graphRadii      = new JCheckBox( "Radii" );
  private JCheckBox graphArcs       = new JCheckBox( "Arcs" );
  /**
   * Ten columns wide; pressing Enter fires an action, and actionPerformed redraws the graph in
   * response.
   */
  private JTextField zExpression    = new JTextField( 10 );
  /**
   * The delay runs from 0 to 2000 and starts at Constants.DELAY; major ticks every 400 give six
   * marks: 0, 400, 800, 1200, 1600 and 2000.
   */
  private JSlider    delay          = new JSlider( JSlider.HORIZONTAL, 0, 2000, Constants.DELAY );

  private ZMapper    parent         = null;

  // CONSTRUCTOR
  
  public ZMapToolbar( ZMapper parent ) {
    super( "zMap 2.2 Tool Bar" );
    // parent must be set before the first makeButton call, because makeButton reads
    // this.parent.getApplet().
    this.parent = parent;

    this.draw = this.makeButton( "icons/check.gif",
                                 "Start drawing" );

    this.stop = this.makeButton( "icons/cancel.gif",
                                 "Stop drawing" );

    this.optionsWindow = this.makeButton( "icons/zmap-opt-window.gif",
                                          "Global options" );

    this.optionsLines = this.makeButton( "icons/zmap-opt-lines.gif",
                                         "Rectangle options" );

    this.optionsPolar = this.makeButton( "icons/zmap-opt-polar.gif",
                                         "Polar options" );

    this.help = this.makeButton( "icons/help.gif",
                                 "ZMap help" );

    this.zoomOutDomain = this.makeButton( "icons/zoom-out-domain.gif",
                                          "Domain zoom out" );

    this.zoomOutRange = this.makeButton( "icons/zoom-out-range.gif",
                                         "Range zoom out" );

    this.zoomInDomain = this.makeButton( "icons/zoom-in-domain.gif",
                                         "Domain zoom in" );

    this.zoomInRange = this.makeButton( "icons/zoom-in-range.gif",
                                        "Range zoom in" );

    this.zoomUndoDomain = this.makeButton( "icons/zoom-undo-domain.gif",
                                           "Domain undo zoom/pan" );

    this.zoomUndoRange = this.makeButton( "icons/zoom-undo-range.gif",
                                          "Range undo zoom/pan" );

    this.functLabel.setFont( CHECKBOX_FONT );

    this.zExpression.setFont( FUNCTION_FONT );
    this.zExpression.setMargin( ZERO_INSETS );
    this.zExpression.setToolTipText( "Enter function here" );
    this.zExpression.addActionListener( this );
    this.zExpression.setText( "0.1*z^2 +0.5*z" );

    this.graphHoriz.setFont( CHECKBOX_FONT );
    this.graphHoriz.addActionListener( this );
    this.graphHoriz.setToolTipText( "Draw horizontal lines" );

    this.graphVert.setFont( CHECKBOX_FONT );
    this.graphVert.addActionListener( this );
    this.graphVert.setToolTipText( "Draw vertical lines" );

    this.graphRadii.setFont( CHECKBOX_FONT );
    this.graphRadii.addActionListener( this );
    this.graphRadii.setToolTipText( "Draw radii" );

    this.graphArcs.setFont( CHECKBOX_FONT );
    this.graphArcs.addActionListener( this );
    this.graphArcs.setToolTipText( "Draw arcs or circles" );

    this.delay.addChangeListener( this );
    this.delay.setPreferredSize( new Dimension( 100, 10 ) );
    this.delay.setMajorTickSpacing( 400 );
    this.delay.setPaintTicks( true );
    this.delay.setToolTipText( "Drawing delay" );

    // Controls appear left to right in the order added, grouped by addSeparator.
    this.add( this.functLabel );
    this.add( this.zExpression );
    this.add( this.draw );
    this.add( this.stop );
    this.addSeparator();
    this.add( this.graphHoriz );
    this.add( this.graphVert );
    this.addSeparator();
    this.add( this.graphRadii );
    this.add( this.graphArcs );
    this.addSeparator();
    this.add( this.optionsWindow );
    this.add( this.optionsLines );
    this.add( this.optionsPolar );
    this.addSeparator();
    this.add( this.zoomInDomain );
    this.add( this.zoomOutDomain );
    this.add( this.zoomUndoDomain );
    this.addSeparator();
    this.add( this.zoomInRange );
    this.add( this.zoomOutRange );
    this.add( this.zoomUndoRange );
    this.addSeparator();
    this.add( this.delay );
    this.addSeparator();
    this.add( this.help );

    // empty panel filling the remaining space of the tool bar
    JPanel box = new JPanel( new BorderLayout() );
    box.add( "Center", new JLabel( "" ) );
    this.add( box );

    // Disable the undo buttons when starting out
    this.zoomUndoDomain.setEnabled( false );
    this.zoomUndoRange.setEnabled( false );
  }

  // METHODS

  public boolean getGraphHoriz() {
    return this.graphHoriz.isSelected();
  }

  /**
   * setSelected fires no ActionEvent, so these setters update the box without notifying the parent
   * or redrawing.
   */
  public void setGraphHoriz( boolean b ) {
    this.graphHoriz.setSelected( b );
  }

  public boolean getGraphVert() {
    return this.graphVert.isSelected();
  }

  public void setGraphVert( boolean b ) {
    this.graphVert.setSelected( b );
  }

  public boolean getGraphRadii() {
    return this.graphRadii.isSelected();
  }

  public void setGraphRadii( boolean b ) {
    this.graphRadii.setSelected( b );
  }

  public boolean getGraphArcs() {
    return this.graphArcs.isSelected();
  }

  public void setGraphArcs( boolean b ) {
    this.graphArcs.setSelected( b );
  }

  /*************************************************************************
   *
   *  Enables/disables the undo buttons (0 = domain, 1 = range).
   */
  public void setUndoButtonEnabled( int coordinates, boolean state ) {
    // Values other than DOMAIN and RANGE leave both undo buttons unchanged.
    if ( coordinates == CoordinatesWithZoom.DOMAIN ) {
      this.zoomUndoDomain.setEnabled( state );
    } else if ( coordinates == CoordinatesWithZoom.RANGE ) {
      this.zoomUndoRange.setEnabled( state );
    }
  }

  public String getFunction() {
    // The text is trimmed and lower-cased, and an empty entry becomes z; for example "  Z^2+1 "
    // becomes "z^2+1", and a blank field becomes "z".
    String f = this.zExpression.getText().trim().toLowerCase();
    if ( ( f == null ) || f.equals( "" ) ) {
      f = "z";
    }
    // The normalised text is written back, so the field shows exactly what the parent receives.
    this.zExpression.setText( f );
    return f;
  }

  /**
   * Stores the text as given, without the trimming and lower-casing that getFunction applies.
   */
  public void setFunction( String function ) {
    this.zExpression.setText( function );
  }

  // EVENT HANDLING

  public void actionPerformed( ActionEvent ae ) {
    // The first chain forwards at most one action by source identity; draw and zExpression match
    // none of its branches and are handled only by the redraw check below.
    Object source = ae.getSource();

    if ( source == this.graphHoriz ) {
      this.parent.setGraphHoriz( this.graphHoriz.isSelected() );
    } else if ( source == this.graphVert ) {
      this.parent.setGraphVert( this.graphVert.isSelected() );
    } else if ( source == this.graphRadii ) {
      this.parent.setGraphRadii( this.graphRadii.isSelected() );
    } else if ( source == this.graphArcs ) {
      this.parent.setGraphArcs( this.graphArcs.isSelected() );
    } else if ( source == this.stop ) {
      // Stop only tells the parent to stop; it is not in the redraw list.
      this.parent.stop();
    } else if ( source == this.optionsWindow ) {
      this.parent.showOptions( 0 );
    } else if ( source == this.optionsLines ) {
      this.parent.showOptions( 1 );
    } else if ( source == this.optionsPolar ) {
      this.parent.showOptions( 2 );
    } else if ( source == this.zoomOutDomain ) {
      this.parent.zoomOut( CoordinatesWithZoom.DOMAIN );
    } else if ( source == this.zoomOutRange ) {
      this.parent.zoomOut( CoordinatesWithZoom.RANGE );
    } else if ( source == this.zoomInDomain ) {
      this.parent.zoomIn( CoordinatesWithZoom.DOMAIN );
    } else if ( source == this.zoomInRange ) {
      this.parent.zoomIn( CoordinatesWithZoom.RANGE );
    } else if ( source == this.zoomUndoDomain ) {
      this.parent.zoomUndo( CoordinatesWithZoom.DOMAIN );
    } else if ( source == this.zoomUndoRange ) {
      this.parent.zoomUndo( CoordinatesWithZoom.RANGE );
    } else if ( source == this.help ) {
      this.parent.showHelp();
    }
    // This check runs separately from the chain above, so a check box click first updates the
    // parent's flag and then redraws, while Enter in the field or the draw button only redraws.
    if ( ( source == this.zExpression ) ||
         ( source == this.draw ) ||
         ( source == this.graphHoriz ) ||
         ( source == this.graphVert ) ||
         ( source == this.graphRadii ) ||
         ( source == this.graphArcs ) ) {
      this.parent.redrawGraph();
    }
  }

  public void stateChanged( ChangeEvent ce ) {
    // The cast holds because this listener is added only to the delay slider.
    JSlider source = ( JSlider )ce.getSource();
    // While the user drags, getValueIsAdjusting is true and the event is skipped, so the parent
    // gets one setDelay call with the final value, such as 800, instead of every step.
    if ( ! source.getValueIsAdjusting() ) {
      this.parent.setDelay( source.getValue() );
    }
  }

  // PRIVATE METHODS

  private JButton makeButton( String file, String tip ) {
    // Builds a borderless, margin-free icon button with a tooltip and registers this toolbar as
    // its listener, so a button does something only if actionPerformed has a branch for it.
    JButton button = new JButton( new ImageIcon( Utilities.getURLFor( file, this.parent.getApplet() ) ) );
    button.addActionListener( this );
    button.setBorderPainted( false );
    button.setMargin( ZERO_INSETS );
    button.setToolTipText( tip );
    return button;
  }

}

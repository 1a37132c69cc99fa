/*
 * Immutable record of the four corner sizes of a shape, with a shared zero-size corner for square
 * corners.
 */
package app.ui;

import shape.CornerSize;
import shape.FixedCornerSize;

/** Holds the four corner sizes of a shape. */
public final class CornerSizes {

  public static final FixedCornerSize ZERO_CORNER = new FixedCornerSize(0.0f);

  public final CornerSize topLeftCorner;
  public final CornerSize topRightCorner;
  public final CornerSize bottomLeftCorner;
  public final CornerSize bottomRightCorner;

  /**
   * Parameters run top-left, bottom-left, top-right, bottom-right, unlike the field order, so
   * callers must pass the left pair before the right pair.
   */
  public CornerSizes(
      CornerSize topLeftCorner,
      CornerSize bottomLeftCorner,
      CornerSize topRightCorner,
      CornerSize bottomRightCorner) {
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.bottomLeftCorner = bottomLeftCorner;
  }
}

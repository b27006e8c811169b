/*
 * Builds the offset matrix of the parent MatrixTransformer from the viewport's insets, with a
 * horizontal mirror when flipping.
 */
package o;

public class FlipMatrixHelper extends MatrixTransformer {
  @Override
  public void prepareOffsetMatrix(boolean shouldFlip) {
    matrix.reset();

    if (!shouldFlip) {
      matrix.postTranslate(viewPort.getViewLeft(), viewPort.getChartHeight() - viewPort.getViewBottom());
    } else {
      // With the scale after the translate, a point x lands at (chartWidth - viewRight) - x, so x
      // = 0 sits at the right inset.
      matrix.setTranslate(-(viewPort.getChartWidth() - viewPort.getViewRight()), viewPort.getChartHeight() - viewPort.getViewBottom());
      matrix.postScale(-1, 1);
    }
  }

  public FlipMatrixHelper(ViewPort viewController) {
    super(viewController);
  }
}

/*
 * Single-method interface that supplies a restoreMarginLayoutParams through layout().
 */
package o;

interface LayoutProvider {
    restoreMarginLayoutParams layout();
}

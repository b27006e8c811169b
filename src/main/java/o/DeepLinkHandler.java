/*
 * Concrete class implementing ActionListener that declares no fields or methods of its own.
 */
package o;

public class DeepLinkHandler implements ActionListener {
}

/*
 * A jsoup Element that also keeps a side list of elements passed to addChild. It drops a node from
 * that list whenever jsoup removes it as a child.
 */
package app;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class GroupElement
extends Element {
    private final Elements elements = new Elements();

    public GroupElement(Tag tag, String baseUri, Attributes attributes) {
        super(tag, baseUri, attributes);
    }

    /**
     * Only records the element in the side list. It does not attach the element to the DOM.
     */
    public GroupElement addChild(Element element) {
        this.elements.add(element);
        return this;
    }

    @Override
    protected void removeChild(Node node) {
        super.removeChild(node);
        this.elements.remove(node);
    }
}

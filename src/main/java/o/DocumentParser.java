package o;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.ParseErrorList;

/**
 * Use a {@code DocumentParser} to process HTML into a {@code Document}, optionally with error tracking, or to parse
 * a fragment of HTML into nodes.
 */
public class DocumentParser {
    /**
     * Tracking is on only when this is above zero.
     */
    private int maxErrors = 0; // by default, error tracking is disabled.
    private ParseErrorList errorList;
    private TreeBuilder parser; // the configured tree builder
    /**
     * The settings are taken once from the tree builder when this parser is constructed.
     */
    private ParseSettings treeBuilder;

    /**
     * Create a new DocumentParser that will use the supplied tree builder.
     */
    public DocumentParser(TreeBuilder parser) {
        this.parser = parser;
        this.treeBuilder = parser.defaultSettings();
    }

    /**
     * Parse HTML into a Document.
     *
     * @param html HTML to parse
     * @param baseUri base URI for relative links
     *
     * @return a Document
     */
    public Document parseInput(String html, String baseUri) {
        // Replaced on every parse, so it holds errors from the latest parse only.
        errorList = isTrackingErrors() ?
            ParseErrorList.tracking(maxErrors) :
            ParseErrorList.noTracking();
        return parser.parse(new StringReader(html), baseUri, errorList, treeBuilder);
    }

    /**
     * Parse HTML to a Document.
     *
     * @param input HTML to parse
     * @param baseUri base URI for relative links
     *
     * @return Document
     */
    public Document parseInput(Reader input, String baseUri) {
        errorList = isTrackingErrors() ?
            ParseErrorList.tracking(maxErrors) :
            ParseErrorList.noTracking();
        return parser.parse(input, baseUri, errorList, treeBuilder);
    }

    /**
     * Test if the parser is tracking errors.
     * @return current track error state.
     */
    public boolean isTrackingErrors() {
        // Zero or a negative limit both mean no tracking.
        return maxErrors > 0;
    }

    /**
     * Parse a fragment of HTML into a list of nodes.
     *
     * @param fragment HTML fragment to parse
     * @param context element that the HTML is being parsed for, used as context for the parse.
     * @param baseUri base URI for relative elements
     * @return list of nodes parsed from input HTML.
     */
    public static List<ParsedNode> parseFragment(String fragment, Element context,
                                                 String baseUri) {
        // Uses a fresh HTML builder with default settings and no error tracking. This does not
        // depend on any DocumentParser instance.
        HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        return treeBuilder.parseFragment(fragment, context, baseUri, ParseErrorList.noTracking(), treeBuilder.defaultSettings());
    }

    /**
     * Create a new DocumentParser using an HTML tree builder.
     */
    public static DocumentParser create() {
        return new DocumentParser(new HtmlTreeBuilder());
    }

    /**
     * Create a new DocumentParser using an XML tree builder.
     */
    public static DocumentParser createXml() {
        return new DocumentParser(new XmlTreeBuilder());
    }

}

package common;

/**
 * The link-preview service handed out by the service graph.
 */
public class UrlPreviewService {
}

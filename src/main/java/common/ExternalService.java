package common;

/**
 * The partner services handed out by the service graph.
 */
public class ExternalService {
}

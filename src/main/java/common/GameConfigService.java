package common;

/**
 * The games configuration service handed out by the service graph.
 */
public class GameConfigService {
}

package o;

/**
 * A GraphQL operation as ResponseMapperCache sees it: it makes the mapper of its responses.
 */
public interface GraphqlOperation {
    ResponseMapper responseFieldMapper();
}

package common;

/**
 * One entry of an OperationRequest's "operations" list. No file reads its fields, so none is
 * declared.
 */
public class Operation {
}

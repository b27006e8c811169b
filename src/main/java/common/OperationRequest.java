/*
 * Data holder whose fields are bound to the JSON names operations and url, exposed through getters
 * only; operations starts as null.
 */
package common;

import java.util.ArrayList;

import o.JsonField;

public class OperationRequest {
    @JsonField(name = "operations")
    private ArrayList<Operation> operations = null;
    @JsonField(name = "url")
    private String url;

    public String getUrl() {
        return this.url;
    }

    public ArrayList<Operation> getOperations() {
        return this.operations;
    }
}

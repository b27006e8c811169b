/*
 * Read-only holder for three strings: action metadata, action type and a JS template. Each field
 * carries a JsonName key equal to its name.
 */
package o;

public class ActionPayload {
    @JsonName(value = "actionMetadata")
    private String actionMetadata;
    @JsonName(value = "actionType")
    private String actionType;
    @JsonName(value = "jsTemplate")
    private String jsTemplate;

    public String getJsTemplate() {
        return this.jsTemplate;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getActionMetadata() {
        return this.actionMetadata;
    }
}

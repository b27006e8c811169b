/*
 * Immutable value that holds an id, a user GUID, a team name and a Handler, with getters for each.
 * The nested Handler receives a GUID string, a selected id or a cancel.
 */
package o;

/**
 * User GUID data class
 *
 * @param id numeric identifier
 * @param userGuid User GUID
 * @param teamName Team name
 * @param handler Callback handler
 */
public final class ListItemSelectionBounds {
  private final int id;
  private final String userGuid;
  private final String teamName;
  private final Handler handler;

  public interface Handler {
    void onUserGuid(final String guid);
    void onSelect(final int id);
    void onCancel();
  }

  public final Handler getHandler() {
    return this.handler;
  }

  public ListItemSelectionBounds(int id, String userGuid, String teamName, Handler handler) {
    // The three references go with their names to ExpressionChecks.InstrumentAction before any
    // field is set; the primitive id is not passed.
    ExpressionChecks.InstrumentAction((Object) userGuid, "userGuid");
    ExpressionChecks.InstrumentAction((Object) teamName, "teamName");
    ExpressionChecks.InstrumentAction(handler, "handler");
    this.id = id;
    this.userGuid = userGuid;
    this.teamName = teamName;
    this.handler = handler;
  }

  public final String getUserGuid() {
    return this.userGuid;
  }

  public final int getId() {
    return this.id;
  }

  public final String getTeamName() {
    return this.teamName;
  }
}

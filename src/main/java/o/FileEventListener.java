/*
 * Callback interface with one method per file event, from attach and open through copy and detach,
 * each receiving an EventBundle.
 */
package o;

public interface FileEventListener {
    void onAttach(EventBundle bundle);

    void onOpen(EventBundle bundle);

    void onMove(EventBundle bundle);

    void onCreate(EventBundle bundle);

    void onDelete(EventBundle bundle);

    void onModify(EventBundle bundle);

    void onClose(EventBundle bundle);

    void onRename(EventBundle bundle);

    void onCopy(EventBundle bundle);

    void onDetach(EventBundle bundle);
}

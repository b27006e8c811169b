/*
 * Callback interface for a StorylyView's lifecycle: load results or failures, showing and
 * dismissal, group opening, story clicks, user interactions and analytics events. Each method
 * receives the view that raised it, so one listener can serve several views.
 */
package o;

import com.fentavio.storyly.StorylyDataSource;
import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.analytics.StorylyEvent;

import java.util.List;

public interface StorylyEventListener {
    void onShown(StorylyView storylyView);

    void onStoryClicked(StorylyView storylyView, StoryItem story);

    void onEvent(StorylyView storylyView, StorylyEvent event, StoryGroupItem groupItem, StoryItem story, StoryComponentData storyComponent);

    void onLoadFailed(StorylyView storylyView, String error);

    void onGroupOpened(StorylyView storylyView, String groupId);

    void onLoaded(StorylyView storylyView, List<StoryGroupItem> list, StorylyDataSource storylyDataSource);

    void onUserInteracted(StorylyView storylyView, StoryGroupItem groupItem, StoryItem story, StoryComponentData storyComponent);

    void onDismissed(StorylyView storylyView);
}
